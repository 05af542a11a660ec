/*
 * Wraps LinearLayoutManager so that an IllegalArgumentException thrown while laying out children
 * is caught and reported as an analytics event instead of propagating. Other exceptions from
 * layout are caught as well.
 */
package com.wellatro.news.ui.newslist.newstructure.common.list;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.report.ReportProxy;

public class CrashCatcherLinearLayoutManager extends LinearLayoutManager {

    public CrashCatcherLinearLayoutManager(Context context) {
        super(context);
    }

    public CrashCatcherLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CrashCatcherLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IllegalArgumentException e) {
            String mess = e.getMessage();
            if (mess != null) {
                int len = mess.length();
                // Caps the reported text at 85 characters. A 120-character message is sent as its
                // first 85 characters, and a 40-character one is sent whole.
                len = len <= 85 ? len : 85;
                ReportProxy.logEvent(null,"NewsRecyclerViewIllegalArgument", mess.substring(0,len));
            } else {
                // A null message still produces an event, with fixed text.
                ReportProxy.logEvent(null,"NewsRecyclerViewIllegalArgument", "crash!!!");
            }
        } catch (Exception ex) {

        }
    }

}
