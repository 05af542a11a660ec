// Stand-in for DynamicGrid (org.askerov.dynamicgrid; not fetched from any registry here): a grid
// whose items can be reordered by dragging while in edit mode.
package org.askerov.dynamicgrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * In edit mode the item under the finger follows it: each time the finger moves over another
 * position the adapter moves the item there. Lifting the finger drops it.
 */
public class DynamicGridView extends GridView {
    private boolean editMode;
    private boolean wobbleInEditMode = true;
    private int draggingPosition = INVALID_POSITION;
    private int dragStartPosition = INVALID_POSITION;
    private LockableScrollView scrollView;
    private OnDropListener onDropListener;
    private DragListener dragListener;
    private OnSelectedItemBitmapCreationListener bitmapCreationListener;

    public DynamicGridView(Context context) {
        super(context);
    }

    public DynamicGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setWobbleInEditMode(boolean wobble) {
        this.wobbleInEditMode = wobble;
    }

    /** The scroll view around the grid; it is kept from scrolling while an item is dragged. */
    public void setScrollViewIntegation(LockableScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public void setOnDropListener(OnDropListener listener) {
        this.onDropListener = listener;
    }

    public void setDragListener(DragListener listener) {
        this.dragListener = listener;
    }

    public void setOnSelectedItemBitmapCreationListener(OnSelectedItemBitmapCreationListener listener) {
        this.bitmapCreationListener = listener;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void startEditMode() {
        startEditMode(INVALID_POSITION);
    }

    /** Enters edit mode and, for a valid position, starts dragging that item. */
    public void startEditMode(int position) {
        editMode = true;
        if (position != INVALID_POSITION) {
            startDrag(position);
        }
    }

    public void stopEditMode() {
        editMode = false;
        endDrag();
    }

    private void startDrag(int position) {
        if (dragListener != null && !dragListener.canDragAtPosition(position)) {
            return;
        }
        View view = getChildAt(position - getFirstVisiblePosition());
        long id = getAdapter() == null ? INVALID_ROW_ID : getAdapter().getItemId(position);
        if (view != null && bitmapCreationListener != null) {
            bitmapCreationListener.onPreSelectedItemBitmapCreation(view, position, id);
        }
        draggingPosition = position;
        dragStartPosition = position;
        if (view != null) {
            view.setAlpha(0.6f);
        }
        if (view != null && bitmapCreationListener != null) {
            bitmapCreationListener.onPostSelectedItemBitmapCreation(view, position, id);
        }
        if (scrollView != null) {
            scrollView.setScrollingEnabled(false);
        }
        if (dragListener != null) {
            dragListener.onDragStarted(position);
        }
    }

    private void endDrag() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(1f);
        }
        if (draggingPosition != INVALID_POSITION && dragListener != null && dragStartPosition != draggingPosition) {
            dragListener.onDragPositionsChanged(dragStartPosition, draggingPosition);
        }
        draggingPosition = INVALID_POSITION;
        dragStartPosition = INVALID_POSITION;
        if (scrollView != null) {
            scrollView.setScrollingEnabled(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!editMode || draggingPosition == INVALID_POSITION) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                int position = pointToPosition((int) event.getX(), (int) event.getY());
                if (position != INVALID_POSITION && position != draggingPosition
                        && (dragListener == null || dragListener.canDragAtPosition(position))) {
                    moveItem(draggingPosition, position);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                if (onDropListener != null) {
                    onDropListener.onActionDrop();
                }
                return true;
            default:
                return true;
        }
    }

    private void moveItem(int from, int to) {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof BaseDynamicGridAdapter) {
            ((BaseDynamicGridAdapter<?>) adapter).reorderItems(from, to);
            draggingPosition = to;
            post(() -> {
                View moved = getChildAt(draggingPosition - getFirstVisiblePosition());
                if (moved != null) {
                    moved.setAlpha(0.6f);
                }
            });
        }
    }

    public interface OnDropListener {
        void onActionDrop();
    }

    public interface DragListener {
        boolean canDragAtPosition(int position);

        void onDragStarted(int position);

        void onDragPositionsChanged(int oldPosition, int newPosition);
    }

    public interface OnSelectedItemBitmapCreationListener {
        void onPreSelectedItemBitmapCreation(View selectedView, int position, long id);

        void onPostSelectedItemBitmapCreation(View selectedView, int position, long id);
    }
}
