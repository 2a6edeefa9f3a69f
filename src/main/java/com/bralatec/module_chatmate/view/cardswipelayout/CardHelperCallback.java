/*
 * Lets the user fling only the top card of the stack CardManager draws, sideways and never by
 * drag-reorder. A finished swipe removes that item from the list given here, refreshes the whole
 * adapter, and reports the removed item with SWIPED_LEFT or SWIPED_RIGHT. If nothing is left after
 * that, it then calls onSwipedClear. A dragged card tilts with its horizontal offset, and the tilt
 * is reset when the drag ends. Positions index both the adapter and the list, so the list must be
 * the one the adapter shows.
 */
package com.bralatec.module_chatmate.view.cardswipelayout;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Swipes the top card of a CardManager stack away to the left or the right; the card's item leaves
 * the list and the listener is told with SWIPED_LEFT or SWIPED_RIGHT.
 */
public class CardHelperCallback<T> extends ItemTouchHelper.Callback {

    public static final int SWIPED_LEFT = 1;
    public static final int SWIPED_RIGHT = 4;

    public interface OnItemTouchCallbackListener<T> {
        void onSwiped(RecyclerView.ViewHolder viewHolder, T data, int direction);

        /** The list became empty. */
        void onSwipedClear();
    }

    private final RecyclerView.Adapter<?> adapter;
    private final List<T> dataList;
    private OnItemTouchCallbackListener<T> listener;

    public CardHelperCallback(RecyclerView.Adapter<?> adapter, List<T> dataList) {
        this.adapter = adapter;
        this.dataList = dataList;
    }

    public void setListener(OnItemTouchCallbackListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // The top card is the list's last item, so only that position gets swipe directions; with
        // 5 items only position 4 can move and the others report no flags.
        boolean top = viewHolder.getBindingAdapterPosition() == dataList.size() - 1;
        return makeMovementFlags(0, top ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getBindingAdapterPosition();
        // A holder no longer bound to the adapter reports a negative position; such a swipe is
        // dropped without touching the list.
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        T data = dataList.remove(position);
        adapter.notifyDataSetChanged();
        if (listener != null) {
            // Any direction other than LEFT is reported as SWIPED_RIGHT.
            listener.onSwiped(viewHolder, data, direction == ItemTouchHelper.LEFT ? SWIPED_LEFT : SWIPED_RIGHT);
            if (dataList.isEmpty()) {
                listener.onSwipedClear();
            }
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // Tilt grows with drag distance: on a 1000 px wide list, dragging 500 px right rotates the
        // card 7.5 degrees; max(1, width) keeps a zero width from dividing by zero.
        viewHolder.itemView.setRotation(15 * dX / Math.max(1, recyclerView.getWidth()));
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Holders are reused, so the angle goes back to 0 or a recycled card would keep its last
        // tilt.
        viewHolder.itemView.setRotation(0);
    }
}
