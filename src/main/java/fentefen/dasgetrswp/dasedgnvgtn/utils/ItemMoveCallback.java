/*
 * Lets a RecyclerView reorder rows by long-press drag along the horizontal axis, with swiping
 * turned off. ItemTouchHelper drives the callbacks below, and each one forwards to the adapter
 * through the ItemTouchHelperContract it was given: the two positions on every move, and the row's
 * holder when a drag starts and when it ends. Only holders of type
 * EdgeScreenReorderAdapter.MyViewHolder get the start and end calls.
 */
package fentefen.dasgetrswp.dasedgnvgtn.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import fentefen.dasgetrswp.dasedgnvgtn.adapters.EdgeScreenReorderAdapter;

public class ItemMoveCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperContract mAdapter;

    public ItemMoveCallback(ItemTouchHelperContract adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Only LEFT and RIGHT are allowed, so a row can be dragged sideways but not up or down;
        // swipe flags of zero mean onSwiped is never reached.
        final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        final int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper the move happened, so the adapter's onRowMoved has
        // to move its own data to match the two positions.
        mAdapter.onRowMoved(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }


    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        // When a drag ends, ItemTouchHelper reports ACTION_STATE_IDLE, often with a null holder,
        // so only the start of a drag reaches onRowSelected.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof EdgeScreenReorderAdapter.MyViewHolder) {
                EdgeScreenReorderAdapter.MyViewHolder myViewHolder =
                        (EdgeScreenReorderAdapter.MyViewHolder) viewHolder;
                mAdapter.onRowSelected(myViewHolder);
            }

        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        if (viewHolder instanceof EdgeScreenReorderAdapter.MyViewHolder) {
            EdgeScreenReorderAdapter.MyViewHolder myViewHolder =
                    (EdgeScreenReorderAdapter.MyViewHolder) viewHolder;
            mAdapter.onRowClear(myViewHolder);
        }
    }

    public interface ItemTouchHelperContract {

        void onRowMoved(int fromPosition, int toPosition);

        void onRowSelected(EdgeScreenReorderAdapter.MyViewHolder myViewHolder);

        void onRowClear(EdgeScreenReorderAdapter.MyViewHolder myViewHolder);

    }
}
