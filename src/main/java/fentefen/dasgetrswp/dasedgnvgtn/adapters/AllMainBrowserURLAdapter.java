/*
 * Lists BrowserMainEntity URL entries in rows that reuse the contact row layout. Each row shows
 * the URL name, its first character over a colour circle, and forwards a tap with the entity to
 * OnMainURLClick. RecyclerView inflates one holder per visible row and binds each position from
 * BrowserMainEntityList. filterList replaces that list and triggers a full redraw.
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
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.BrowserMainEntity;
import fentefen.dasgetrswp.dasedgnvgtn.interfaces.OnMainURLClick;
import fentefen.dasgetrswp.dasedgnvgtn.views.CircleImageView;

import java.util.List;

public class AllMainBrowserURLAdapter extends RecyclerView.Adapter<AllMainBrowserURLAdapter.AllBrowserURLViewHolder> {

    Context context;
    /**
     * Holds the list passed to the constructor or to filterList as-is, not a copy.
     */
    List<BrowserMainEntity> BrowserMainEntityList;
    OnMainURLClick onMainURLClick;

    public AllMainBrowserURLAdapter(Context context, List<BrowserMainEntity> browserMainEntity, OnMainURLClick onMainURLClick) {
        this.context = context;
        this.BrowserMainEntityList = browserMainEntity;
        this.onMainURLClick = onMainURLClick;
    }

    @NonNull
    @Override
    public AllBrowserURLViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses layout_contact_item, so the holder looks up the same view ids as
        // AllContactAdapter; those ids must stay in that layout.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_contact_item, parent, false);
        return new AllBrowserURLViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AllBrowserURLViewHolder holder, int position) {

        BrowserMainEntity browserMainEntity = BrowserMainEntityList.get(position);
        holder.tvPeopleName.setText(browserMainEntity.getURL_NAME());
        // The initial comes from substring(0, 1), so URL_NAME must be non-null and non-empty, or
        // binding throws.
        holder.tvPeopleNamePrefix.setText(browserMainEntity.getURL_NAME().substring(0, 1));
        // URL_COLOR is read as an ARGB int. For example, 0xFF0000FF fills the circle with opaque
        // blue.
        holder.civPeopleIconLayout.setImageDrawable(new ColorDrawable(browserMainEntity.getURL_COLOR()));
        holder.llContactRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the entity is passed; unlike the contact adapter, the tapped view is not
                // forwarded.
                onMainURLClick.onClick(browserMainEntity);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Read from the current list, so after filterList the row count matches the new list.
        return BrowserMainEntityList.size();
    }

    public void filterList(List<BrowserMainEntity> filterList) {
        this.BrowserMainEntityList = filterList;
        notifyDataSetChanged();
    }

    public class AllBrowserURLViewHolder extends RecyclerView.ViewHolder {

        CircleImageView civPeopleIconLayout;
        TextView tvPeopleNamePrefix, tvPeopleName;
        LinearLayout llContactRoot;

        public AllBrowserURLViewHolder(View itemView) {
            super(itemView);
            civPeopleIconLayout = itemView.findViewById(R.id.civPeopleIconLayout);
            tvPeopleNamePrefix = itemView.findViewById(R.id.tvPeopleNamePrefix);
            tvPeopleName = itemView.findViewById(R.id.tvPeopleName);
            llContactRoot = itemView.findViewById(R.id.llContactRoot);
        }
    }

}
