/*
 * Lists edge screens with a preview icon, a selection ring and an edit control. The ring only
 * mirrors the entity's stored selected flag. Tapping it just reports the entity and position to
 * OnEdgeScreenClick, so the caller must change the flag and notify the adapter before the ring
 * changes. The edit control appears only for screens whose name is in the EdgeScreenSettings
 * string array, which the constructor loads once. Taps on the edit control go to
 * onEdgeScreenEditClick on the same callback.
 */
package fentefen.dasgetrswp.dasedgnvgtn.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import fentefen.dasgetrswp.dasedgnvgtn.R;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.EdgeScreenEntity;
import fentefen.dasgetrswp.dasedgnvgtn.interfaces.OnEdgeScreenClick;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EdgeScreenAdapter extends RecyclerView.Adapter<EdgeScreenAdapter.EdgeScreenViewHolder> {

    Context context;
    List<EdgeScreenEntity> edgeScreenEntities;
    /**
     * Holds the names of screens that show the edit control. It is filled once in the constructor,
     * so bind only does a lookup.
     */
    List<String> nameList  = new ArrayList<>();

    OnEdgeScreenClick onEdgeScreenClick;

    public EdgeScreenAdapter(Context context, List<EdgeScreenEntity> edgeScreenEntities, OnEdgeScreenClick onEdgeScreenClick) {
        this.context = context;
        this.edgeScreenEntities = edgeScreenEntities;
        this.onEdgeScreenClick = onEdgeScreenClick;

        // The strings are resolved once here, with the resources of the context passed in. Later
        // bindings compare against these exact strings.
        String [] strings = context.getResources().getStringArray(R.array.EdgeScreenSettings);
        nameList.addAll(Arrays.asList(strings));
    }

    @NonNull
    @Override
    public EdgeScreenViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_edge_screen_item_home, parent, false);
        return new EdgeScreenViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EdgeScreenViewHolder holder, int position) {

        final EdgeScreenEntity edgeScreenEntity = edgeScreenEntities.get(position);

        holder.tvEdgeScreenName.setText(edgeScreenEntity.getEDGE_SCREEN_NAME());
        Glide.with(context).load(Utils.getEdgeScreenIconWithOutBg(edgeScreenEntity.getEDGE_SCREEN_NAME())).into(holder.ivPreview);

        // The ring is drawn from the stored flag. This adapter never flips the flag itself, so a
        // tap only changes the ring after the caller updates the entity and rebinds.
        holder.cbEdgeScreen.setImageResource(edgeScreenEntity.isEDGE_SCREEN_NAME_SELECTED() ? R.drawable.ic_selected_primary : R.drawable.unselected_ring);

        holder.cbEdgeScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEdgeScreenClick.onEdgeScreenClick(edgeScreenEntity, position);
            }
        });

        // INVISIBLE rather than GONE keeps the edit control's space, so rows with and without it
        // keep the same layout.
        holder.llEdgeEdit.setVisibility(checkName(edgeScreenEntity.getEDGE_SCREEN_NAME()) ? View.VISIBLE : View.INVISIBLE);
        holder.llEdgeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the entity and its bind-time position, which matches the list only while
                // it is not changed without a rebind.
                onEdgeScreenClick.onEdgeScreenEditClick(edgeScreenEntity, position);
            }
        });


    }

    /**
     * Uses List.contains, so it is an exact, case-sensitive equals check against every loaded
     * name. A null name is looked up like any other value.
     */
    private boolean checkName(String name){

        return nameList.contains(name);
    }

    @Override
    public int getItemCount() {
        return edgeScreenEntities.size();
    }

    /**
     * Resolves the item's views once per inflated row, so bind only sets their content and
     * listeners.
     */
    public class EdgeScreenViewHolder extends RecyclerView.ViewHolder {

        ImageView  ivPreview, cbEdgeScreen;
        ImageView ivEdgeScreen;
        TextView tvEdgeScreenName;
        LinearLayout llEdgeEdit, flEdgeScreenRoot;
        public EdgeScreenViewHolder(@NonNull View itemView) {
            super(itemView);

            cbEdgeScreen = itemView.findViewById(R.id.cbEdgeScreen);
            tvEdgeScreenName = itemView.findViewById(R.id.tvEdgeScreenName);
            ivEdgeScreen = itemView.findViewById(R.id.ivEdgeScreen);
            ivPreview = itemView.findViewById(R.id.ivPreview);
            flEdgeScreenRoot = itemView.findViewById(R.id.flEdgeScreenRoot);
            llEdgeEdit = itemView.findViewById(R.id.llEdgeEdit);
        }
    }

}
