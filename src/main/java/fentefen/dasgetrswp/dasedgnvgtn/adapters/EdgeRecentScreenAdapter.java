/*
 * Shows a row of edge screens, each with its name and an icon, reusing the layout of the reorder
 * list. The icon is picked by name through Utils.getEdgeScreenIcon and loaded with Glide. A tap
 * reports the bound entity and its position to OnEdgeScreenClick. The adapter holds no state of
 * its own besides the list and callback references, so the caller decides what a tap does.
 */
package fentefen.dasgetrswp.dasedgnvgtn.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import fentefen.dasgetrswp.dasedgnvgtn.R;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.EdgeScreenEntity;
import fentefen.dasgetrswp.dasedgnvgtn.interfaces.OnEdgeScreenClick;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Utils;

import java.util.List;

public class EdgeRecentScreenAdapter extends RecyclerView.Adapter<EdgeRecentScreenAdapter.EdgeRecentScreenViewHolder> {

    Context context;
    List<EdgeScreenEntity> edgeScreenEntityList;
    OnEdgeScreenClick onEdgeScreenClick;

    public EdgeRecentScreenAdapter(Context context, List<EdgeScreenEntity> edgeScreenEntityList, OnEdgeScreenClick onEdgeScreenClick) {
        this.context = context;
        this.edgeScreenEntityList = edgeScreenEntityList;
        this.onEdgeScreenClick = onEdgeScreenClick;
    }

    @NonNull
    @Override
    public EdgeRecentScreenViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates the same item layout as EdgeScreenReorderAdapter, so both lists share the ids
        // tvEdgeName, flEdgeScreen and ivEdgeScreen.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_edge_reorder_screen_item, parent, false);
        return new EdgeRecentScreenViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EdgeRecentScreenViewHolder holder, int position) {

        final EdgeScreenEntity edgeScreenEntity = edgeScreenEntityList.get(position);

        holder.tvEdgeName.setText(edgeScreenEntity.getEDGE_SCREEN_NAME());
        // The icon is resolved from the screen name alone, so the icon an entry shows depends on
        // its name as Utils matches it.
        Glide.with(context).load(Utils.getEdgeScreenIcon(edgeScreenEntity.getEDGE_SCREEN_NAME())).into(holder.ivEdgeScreen);

        holder.flEdgeScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time. It matches the list only while
                // the list is not changed without a rebind.
                onEdgeScreenClick.onEdgeScreenClick(edgeScreenEntity, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return edgeScreenEntityList.size();
    }

    /**
     * Resolves the label, the clickable frame and the icon once per inflated item.
     */
    public class EdgeRecentScreenViewHolder extends RecyclerView.ViewHolder {

        TextView tvEdgeName;
        FrameLayout flEdgeScreen;
        ImageView ivEdgeScreen;

        public EdgeRecentScreenViewHolder(@NonNull View itemView) {
            super(itemView);

            tvEdgeName = itemView.findViewById(R.id.tvEdgeName);
            flEdgeScreen = itemView.findViewById(R.id.flEdgeScreen);
            ivEdgeScreen = itemView.findViewById(R.id.ivEdgeScreen);
        }
    }
}
