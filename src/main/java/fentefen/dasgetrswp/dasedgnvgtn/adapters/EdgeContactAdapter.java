/*
 * Lists contacts in the shared contact-row layout. Each row shows the contact's name, its first
 * character as a badge, and a circle in the contact's stored color. Tapping a row passes both the
 * tapped view and the bound ContactEntity to OnContactSelectClick. The callback therefore gets the
 * row's view as well as its data. No selection state is kept here, so any change after a tap is
 * left to that callback.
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

public class EdgeContactAdapter extends RecyclerView.Adapter<EdgeContactAdapter.SelectedAppViewHolder> {

    Context context;
    List<ContactEntity>  contactEntityList;
    OnContactSelectClick onContactSelectClick;

    public EdgeContactAdapter(Context context, List<ContactEntity> contactEntityList, OnContactSelectClick onContactSelectClick) {
        this.context = context;
        this.contactEntityList = contactEntityList;
        this.onContactSelectClick = onContactSelectClick;
    }

    @NonNull
    @Override
    public SelectedAppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_contact, parent, false);
        return new SelectedAppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedAppViewHolder holder, int position) {


        // Declared final for capture by the listener below. The callback then receives the contact
        // as it was when this row was last bound.
        final ContactEntity contactEntity = contactEntityList.get(position);

        holder.tvPeopleName.setText(contactEntity.getCONTACT_NAME());
        // Shows the first character of the contact name, e.g. "Anna" gives "A". An empty name
        // makes substring throw, so each contact needs a non-empty name.
        holder.tvPeopleNamePrefix.setText(contactEntity.getCONTACT_NAME().substring(0,1));
        holder.civPeopleIconLayout.setImageDrawable(new ColorDrawable(contactEntity.getCONTACT_COLOR()));

        holder.llContactRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // v is the llContactRoot view of this row, passed along so the callback has the
                // exact view that was tapped.
                onContactSelectClick.onClick(v, contactEntity);
            }
        });

    }

    @Override
    public int getItemCount() {
        return contactEntityList.size();
    }

    /**
     * Caches the circle, the two text views and the row root once per inflated row, so bind does
     * not repeat the lookups.
     */
    public class SelectedAppViewHolder extends RecyclerView.ViewHolder {

        CircleImageView civPeopleIconLayout;
        TextView tvPeopleName, tvPeopleNamePrefix;
        LinearLayout llContactRoot;


        public SelectedAppViewHolder(@NonNull View itemView) {
            super(itemView);

            civPeopleIconLayout = itemView.findViewById(R.id.civPeopleIconLayout);
            tvPeopleNamePrefix = itemView.findViewById(R.id.tvPeopleNamePrefix);
            tvPeopleName = itemView.findViewById(R.id.tvPeopleName);
            llContactRoot = itemView.findViewById(R.id.llContactRoot);
        }
    }
}
