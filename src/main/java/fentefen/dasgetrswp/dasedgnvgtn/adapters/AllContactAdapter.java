/*
 * Shows ContactEntity rows with the contact's name and its first character drawn over a
 * solid-colour circle. Taps are forwarded, together with the tapped view, to OnContactSelectClick.
 * RecyclerView inflates layout_contact_item per holder and binds each position from
 * contactEntities. updateList and filterList both replace that list reference and redraw every
 * row, so getItemCount always follows the most recently supplied list.
 */
package fentefen.dasgetrswp.dasedgnvgtn.adapters;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fentefen.dasgetrswp.dasedgnvgtn.R;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.ContactEntity;
import fentefen.dasgetrswp.dasedgnvgtn.interfaces.OnContactSelectClick;
import fentefen.dasgetrswp.dasedgnvgtn.views.CircleImageView;

import java.util.List;

public class AllContactAdapter extends RecyclerView.Adapter<AllContactAdapter.AllContactViewHolder> {

    Context context;
    List<ContactEntity> contactEntities;
    OnContactSelectClick onContactSelectClick;

    public AllContactAdapter(Context context, List<ContactEntity> contactEntities, OnContactSelectClick onContactSelectClick) {
        this.context = context;
        this.contactEntities = contactEntities;
        this.onContactSelectClick = onContactSelectClick;
    }

    @NonNull
    @Override
    public AllContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_contact_item, parent, false);
        return new AllContactViewHolder(view);
    }

    /**
     * Same effect as filterList. The new list becomes the data source and all rows are rebound.
     */
    public void updateList(List<ContactEntity> list) {
        contactEntities = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AllContactViewHolder holder, int position) {

        ContactEntity contactEntity = contactEntities.get(position);
        holder.tvPeopleName.setText(contactEntity.getCONTACT_NAME());
        // The initial is substring(0, 1). A null name throws NullPointerException, and an empty
        // name throws StringIndexOutOfBoundsException, so CONTACT_NAME must be non-null and at
        // least one character long.
        holder.tvPeopleNamePrefix.setText(contactEntity.getCONTACT_NAME().substring(0, 1));
        // CONTACT_COLOR is used as an ARGB int that fills the whole circle. For example,
        // 0xFFFF0000 gives an opaque red disc, while an alpha byte of 00 makes it fully
        // transparent.
        holder.civPeopleIconLayout.setImageDrawable(new ColorDrawable(contactEntity.getCONTACT_COLOR()));
        holder.llContactRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes v, the tapped llContactRoot, together with the entity captured for this
                // bind.
                onContactSelectClick.onClick(v, contactEntity);
            }
        });

    }

    @Override
    public int getItemCount() {
        return contactEntities.size();
    }

    /**
     * Replaces the list reference without copying. Later changes the caller makes to the same list
     * appear only after the next notify.
     */
    public void filterList(List<ContactEntity> filterdNames) {
        this.contactEntities = filterdNames;
        notifyDataSetChanged();
    }

    public class AllContactViewHolder extends RecyclerView.ViewHolder {

        CircleImageView civPeopleIconLayout;
        TextView tvPeopleNamePrefix, tvPeopleName;
        LinearLayout llContactRoot;

        public AllContactViewHolder(View itemView) {
            super(itemView);
            civPeopleIconLayout = itemView.findViewById(R.id.civPeopleIconLayout);
            tvPeopleNamePrefix = itemView.findViewById(R.id.tvPeopleNamePrefix);
            tvPeopleName = itemView.findViewById(R.id.tvPeopleName);
            llContactRoot = itemView.findViewById(R.id.llContactRoot);
        }
    }

}
