/*
 * A RecyclerView for album tracks that sets a linear layout manager on construction and reports
 * scroll state changes over EventBus as AlbumEvent. When the list can still scroll down, it posts
 * the real new scroll state. Once it cannot, it posts 0. The adapter is attached afterwards
 * through the injected setter, not in the constructor.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.presentation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.newstructure.common.list.CrashCatcherLinearLayoutManager;
import com.wellatro.news.ui.newslist.newstructure.common.list.RefreshRecyclerView;
import com.wellatro.news.ui.newslist.newstructure.xima.event.AlbumEvent;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@RefreshScope
public class XimaDetailShowsRefreshListView extends RefreshRecyclerView implements IRefreshList {

    @Inject
    public XimaDetailShowsRefreshListView(Context context) {
        this(context, null);
    }

    public XimaDetailShowsRefreshListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XimaDetailShowsRefreshListView(Context context, @Nullable AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        // Set in the shared constructor, so all three construction paths get the same layout
        // manager.
        setLayoutManager(new CrashCatcherLinearLayoutManager(getContext()));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the bottom is reached. In that case 0,
                // RecyclerView's idle state value, is sent whatever the real state was.
                if (XimaDetailShowsRefreshListView.this.canScrollVertically(1)) {
                    EventBus.getDefault().post(new AlbumEvent(newState));
                } else {
                    EventBus.getDefault().post(new AlbumEvent(0));
                }
            }
        });
    }

    /**
     * Dagger calls this after the constructor, so the adapter is attached only once the layout
     * manager and scroll listener are in place.
     */
    @Inject
    public void setRefreshAdapter(XimaDetailShowsAdapter adapter) {
        setAdapter(adapter);
    }
}
