/*
 * Lists saved browser URLs, and each row has a coloured circle, the name's first character, the
 * full name and a remove button. It reuses the contact delete-item layout, so the holder's fields
 * carry contact-style names while holding URL data. Remove taps pass the BrowserEntity to the
 * OnURLClick callback, and the list itself is left to the caller.
 */
package fentefen.dasgetrswp.dasedgnvgtn.adapters;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import fentefen.dasgetrswp.dasedgnvgtn.R;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.BrowserEntity;
import fentefen.dasgetrswp.dasedgnvgtn.interfaces.OnURLClick;
import fentefen.dasgetrswp.dasedgnvgtn.views.CircleImageView;

import java.util.List;

public class SelectedBrowserURLAdapter extends RecyclerView.Adapter<SelectedBrowserURLAdapter.AllBrowserURLViewHolder> {

    Context context;
    /**
     * Held by reference, so rows reflect whatever the caller has put in it by the time of the last
     * notify.
     */
    List<BrowserEntity> browserEntityList;
    OnURLClick onURLClick;

    public SelectedBrowserURLAdapter(Context context, List<BrowserEntity> browserEntityList, OnURLClick onURLClick) {
        this.context = context;
        this.browserEntityList = browserEntityList;
        this.onURLClick = onURLClick;
    }

    @NonNull
    @Override
    public AllBrowserURLViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_contact_item_delete, parent, false);
        return new AllBrowserURLViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AllBrowserURLViewHolder holder, int position) {
        BrowserEntity browserEntity = browserEntityList.get(position);
        holder.tvPeopleName.setText(browserEntity.getURL_NAME());
        // The name must be non-empty. substring(0, 1) takes its first character, so "news" gives
        // "n", and it throws on an empty string.
        holder.tvPeopleNamePrefix.setText(browserEntity.getURL_NAME().substring(0, 1));
        // A ColorDrawable fills the circle with the entity's stored colour. The prefix letter is
        // set in a separate view.
        holder.civPeopleIconLayout.setImageDrawable(new ColorDrawable(browserEntity.getURL_COLOR()));

        // Rebuilt on each bind so a recycled row reports the URL it shows now.
        holder.btnContactRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reports the tap. Removing the entry and notifying the adapter are up to the
                // callback.
                onURLClick.onClick(browserEntity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return browserEntityList.size();
    }

    /**
     * Holds the delete-item layout's views, and the field names follow that layout's IDs.
     */
    public class AllBrowserURLViewHolder extends RecyclerView.ViewHolder {

        CircleImageView civPeopleIconLayout;
        TextView tvPeopleNamePrefix, tvPeopleName;
        AppCompatImageView btnContactRemove;

        public AllBrowserURLViewHolder(@NonNull View itemView) {
            super(itemView);

            civPeopleIconLayout = itemView.findViewById(R.id.civPeopleIconLayout);
            tvPeopleNamePrefix = itemView.findViewById(R.id.tvPeopleNamePrefix);
            tvPeopleName = itemView.findViewById(R.id.tvPeopleName);
            btnContactRemove = itemView.findViewById(R.id.btnContactRemove);
        }
    }

}
