/*
 * Lets the user put edge screens into a new order by dragging. A long press on an item passes its
 * holder to StartDragListener to begin the drag. As the item moves, ItemMoveCallback calls
 * onRowMoved. That method swaps entries in the list reference given to the constructor, so the
 * caller's own list holds the new order when the drag ends. Rows show each screen's name and the
 * icon Utils.getEdgeScreenIcon picks for that name.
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
import fentefen.dasgetrswp.dasedgnvgtn.utils.ItemMoveCallback;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Utils;

import java.util.Collections;
import java.util.List;

public class EdgeScreenReorderAdapter extends RecyclerView.Adapter<EdgeScreenReorderAdapter.MyViewHolder>  implements ItemMoveCallback.ItemTouchHelperContract {

    Context context;
    List<EdgeScreenEntity> edgeScreenEntities;
    StartDragListener startDragListener;

    public EdgeScreenReorderAdapter(Context context, List<EdgeScreenEntity> edgeScreenEntities, StartDragListener startDragListener) {
        this.context = context;
        this.edgeScreenEntities = edgeScreenEntities;
        this.startDragListener = startDragListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_edge_reorder_screen_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {

        final EdgeScreenEntity edgeScreenEntity = edgeScreenEntities.get(position);

        holder.tvEdgeName.setText(edgeScreenEntity.getEDGE_SCREEN_NAME());
        Glide.with(context).load(Utils.getEdgeScreenIcon(edgeScreenEntity.getEDGE_SCREEN_NAME())).into(holder.ivEdgeScreen);

        // Returning true consumes the long press, so it is not handled as a normal click as well.
        // The holder passed on identifies which row to drag.
        holder.flEdgeScreen.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                startDragListener.requestDrag(holder);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return edgeScreenEntities.size();
    }

    /**
     * Implemented by the host. It receives the holder of the long-pressed row so it can start
     * dragging that row.
     */
    public interface StartDragListener {
        void requestDrag(RecyclerView.ViewHolder viewHolder);
    }

    @Override
    public void onRowMoved(int fromPosition, int toPosition) {
        // Adjacent swaps move one entry and shift the ones between it and the target by one place.
        // E.g. moving 1 to 3 in [A,B,C,D] gives [A,C,B,D], then [A,C,D,B]. When the positions are
        // equal, neither loop runs and the list stays the same.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(edgeScreenEntities, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(edgeScreenEntities, i, i - 1);
            }
        }
        // One notifyItemMoved matches the single-item move that the swaps produce, so RecyclerView
        // can animate it without a full rebind.
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Left empty, so a row gets no extra look while it is being dragged.
     */
    @Override
    public void onRowSelected(MyViewHolder myViewHolder) {

    }

    /**
     * Left empty, so nothing is reset when a dragged row is released.
     */
    @Override
    public void onRowClear(MyViewHolder myViewHolder) {

    }

    /**
     * Looks up the name, the long-press frame and the icon once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvEdgeName;
        FrameLayout flEdgeScreen;
        ImageView ivEdgeScreen;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tvEdgeName = itemView.findViewById(R.id.tvEdgeName);
            flEdgeScreen = itemView.findViewById(R.id.flEdgeScreen);
            ivEdgeScreen = itemView.findViewById(R.id.ivEdgeScreen);
        }
    }
}
