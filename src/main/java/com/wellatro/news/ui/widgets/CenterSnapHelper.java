/*
 * Snaps a RecyclerView one page at a time, as PagerSnapHelper does, and reports each view it picks
 * as the snap target to an optional listener. The listener is set through setFindSnapViewListener
 * and is consulted inside findSnapView.
 */
package com.wellatro.news.ui.widgets;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CenterSnapHelper extends PagerSnapHelper {

    public FindSnapViewListener snapViewListener;

    public void setFindSnapViewListener(FindSnapViewListener findSnapViewListener) {
        this.snapViewListener = findSnapViewListener;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // super can return null, for example when the layout manager has no children, and the
        // listener receives that null too.
        View view = super.findSnapView(layoutManager);
        if (snapViewListener != null) {
            snapViewListener.centerView(view);
        }
        return view;
    }

    public interface FindSnapViewListener {
        void centerView(View centerView);
    }
}
