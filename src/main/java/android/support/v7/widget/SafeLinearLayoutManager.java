/*
 * Wraps LinearLayoutManager so that failures inside the framework's scrolling and layout do not
 * crash the app. A failing scroll is absorbed. An IndexOutOfBoundsException during layout is
 * caught and passed to an optional listener.
 */
package android.support.v7.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SafeLinearLayoutManager extends LinearLayoutManager {
    private static final String TAG = "SafeLinearLayoutManager";

    private final Context mContext;
    private ScrollErrorListener mListener;

    public SafeLinearLayoutManager(Context context) {
        super(context);

        mContext = context;
    }

    public SafeLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);

        mContext = context;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Any exception from the framework scroll is swallowed and reported as zero pixels
        // consumed, so the RecyclerView treats the gesture as having hit an edge.
        try {
            return super.scrollVerticallyBy(dy, recycler, state);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught here; other exceptions still propagate. When no
        // listener is set, the error is dropped silently.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            if (mListener != null) {
                mListener.onError(e);
            }
        }
    }

    public void setScrollErrorListener(ScrollErrorListener listener) {
        mListener = listener;
    }

    public interface ScrollErrorListener {
        void onError(Exception exception);
    }

}
