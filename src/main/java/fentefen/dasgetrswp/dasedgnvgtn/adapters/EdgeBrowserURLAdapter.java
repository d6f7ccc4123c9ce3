/*
 * Shows saved links as rows in the contact-row layout. Each row shows the link's name, the name's
 * first character as a badge, and a circle filled with the link's stored color. Tapping a row
 * hands the bound BrowserEntity to the OnURLClick callback given at construction. The adapter
 * keeps no selection or other state, so what a tap does is decided entirely by that callback.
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
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.BrowserEntity;
import fentefen.dasgetrswp.dasedgnvgtn.interfaces.OnURLClick;
import fentefen.dasgetrswp.dasedgnvgtn.views.CircleImageView;

import java.util.List;

public class EdgeBrowserURLAdapter extends RecyclerView.Adapter<EdgeBrowserURLAdapter.AllBrowserURLViewHolder> {

    Context context;
    List<BrowserEntity> browserEntityList;
    OnURLClick onURLClick;

    public EdgeBrowserURLAdapter(Context context, List<BrowserEntity> browserEntityList, OnURLClick onURLClick) {
        this.context = context;
        this.browserEntityList = browserEntityList;
        this.onURLClick = onURLClick;
    }

    @NonNull
    @Override
    public AllBrowserURLViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_contact, parent, false);
        return new AllBrowserURLViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AllBrowserURLViewHolder holder, int position) {

        // Declared final so the anonymous click listener can capture it. The callback therefore
        // receives the entity as it was at the last bind of this row.
        final BrowserEntity browserEntity = browserEntityList.get(position);

        holder.tvPeopleName.setText(browserEntity.getURL_NAME());
        // Takes the first character as the badge, e.g. "News" gives "N". An empty name makes
        // substring throw StringIndexOutOfBoundsException, so names must have at least one
        // character.
        holder.tvPeopleNamePrefix.setText(browserEntity.getURL_NAME().substring(0,1));
        // The color int is treated as ARGB. The circle view supplies the round shape, and the
        // badge text sits over the color.
        holder.civPeopleIconLayout.setImageDrawable(new ColorDrawable(browserEntity.getURL_COLOR()));

        holder.llContactRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onURLClick.onClick(browserEntity);
            }
        });


    }

    @Override
    public int getItemCount() {
        return browserEntityList.size();
    }

    /**
     * Looks up the row's circle, both text views and the clickable root once per inflated row, so
     * binding only fills them in.
     */
    public class AllBrowserURLViewHolder extends RecyclerView.ViewHolder {

        CircleImageView civPeopleIconLayout;
        TextView tvPeopleName, tvPeopleNamePrefix;
        LinearLayout llContactRoot;


        public AllBrowserURLViewHolder(@NonNull View itemView) {
            super(itemView);

            civPeopleIconLayout = itemView.findViewById(R.id.civPeopleIconLayout);
            tvPeopleNamePrefix = itemView.findViewById(R.id.tvPeopleNamePrefix);
            tvPeopleName = itemView.findViewById(R.id.tvPeopleName);
            llContactRoot = itemView.findViewById(R.id.llContactRoot);
        }
    }
}
