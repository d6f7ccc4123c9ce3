/*
 * Lists chosen contacts, and each row is a coloured circle with the contact's first character, the
 * full name and a remove button. Remove taps give the ContactEntity to OnContactDeleteClick. The
 * adapter never alters the list it was given, so removal and refresh belong to the caller. It
 * inflates the same delete-item layout as the browser URL list, so both rows look alike.
 */
package fentefen.dasgetrswp.dasedgnvgtn.adapters;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fentefen.dasgetrswp.dasedgnvgtn.R;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.ContactEntity;
import fentefen.dasgetrswp.dasedgnvgtn.interfaces.OnContactDeleteClick;
import fentefen.dasgetrswp.dasedgnvgtn.views.CircleImageView;

import java.util.List;

public class SelectedContactAdapter extends RecyclerView.Adapter<SelectedContactAdapter.SelectedAppViewHolder> {

    Context context;
    /**
     * Held by reference from the caller, and its size is the row count.
     */
    List<ContactEntity> contactEntityList;
    OnContactDeleteClick onContactDeleteClick;

    boolean showLabel;

    public SelectedContactAdapter(Context context, List<ContactEntity> contactEntityList, OnContactDeleteClick onContactDeleteClick) {
        this.context = context;
        this.contactEntityList = contactEntityList;
        this.onContactDeleteClick = onContactDeleteClick;
    }

    @NonNull
    @Override
    public SelectedAppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_contact_item_delete, parent, false);
        return new SelectedAppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedAppViewHolder holder, int position) {

        ContactEntity contactEntity = contactEntityList.get(position);
        holder.tvPeopleName.setText(contactEntity.getCONTACT_NAME());
        // CONTACT_NAME must be non-empty, because substring(0, 1) throws on an empty string. For
        // example, "contact" gives "c".
        holder.tvPeopleNamePrefix.setText(contactEntity.getCONTACT_NAME().substring(0, 1));
        // The stored colour int becomes a solid fill for the circle behind the initial.
        holder.civPeopleIconLayout.setImageDrawable(new ColorDrawable(contactEntity.getCONTACT_COLOR()));

        // Rebuilt on each bind so a recycled row deletes the contact it currently shows.
        holder.btnContactRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContactDeleteClick.onDelete(contactEntity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return contactEntityList.size();
    }


    /**
     * Caches the views of one contact delete row once per inflated layout.
     */
    public class SelectedAppViewHolder extends RecyclerView.ViewHolder {

        CircleImageView civPeopleIconLayout;
        TextView tvPeopleNamePrefix, tvPeopleName;
        LinearLayout llContactRoot;
        ImageView btnContactRemove;

        public SelectedAppViewHolder(View view) {
            super(view);

            civPeopleIconLayout = view.findViewById(R.id.civPeopleIconLayout);
            tvPeopleNamePrefix = view.findViewById(R.id.tvPeopleNamePrefix);
            tvPeopleName = view.findViewById(R.id.tvPeopleName);
            llContactRoot = view.findViewById(R.id.llContactRoot);
            btnContactRemove = view.findViewById(R.id.btnContactRemove);
        }
    }


}
