/*
 * A LinearLayoutManager that stops exceptions from RecyclerView scrolling and layout from
 * propagating. scrollVerticallyBy swallows any Exception and reports 0 pixels scrolled.
 * onLayoutChildren catches only IndexOutOfBoundsException and passes it to the listener set
 * through setScrollErrorListener, if there is one.
 */
package androidx.appcompat.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 吞掉纵向滚动时抛出的异常，并把布局时的
 * {@link IndexOutOfBoundsException} 交给 {@link ScrollErrorListener} 的 LinearLayoutManager
 */
public class SafeLinearLayoutManager extends LinearLayoutManager {
    private static final String TAG = "SafeLinearLayoutManager";
    private final Context mContext;

    public SafeLinearLayoutManager(Context context) {
        super(context);
        this.mContext = context;
    }

    public SafeLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.mContext = context;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            return super.scrollVerticallyBy(dy, recycler, state);
        } catch (Exception ignore) {
        }

        // Returning 0 reports to RecyclerView that none of dy was consumed in this call.
        return 0;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // With no listener set, the exception is dropped silently and this layout pass ends
            // where it failed.
            if (mListener != null) {
                mListener.onError(e);
            }
        }
    }

    private ScrollErrorListener mListener;

    public void setScrollErrorListener(ScrollErrorListener listener) {
        mListener = listener;
    }

    public interface ScrollErrorListener {
        void onError(Exception e);
    }
}
