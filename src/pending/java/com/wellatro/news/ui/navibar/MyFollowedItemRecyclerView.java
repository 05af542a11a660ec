/*
 * Pull-to-refresh RecyclerView that lists followed items from a news data source created per
 * channel. setParams must run first: it builds the adapter once, drops any previous data source
 * and binds a new one to the adapter. refreshContent then fetches through that source, and the
 * source's completion callback decides whether to redraw. While the view is attached to a window,
 * a registered broadcast receiver redraws the list on each broadcast delivered to it.
 */
package com.wellatro.news.ui.navibar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.wellatro.news.HipuApplication;

import unnamed.FollowedItemActions;
import unnamed.FollowedItemAdapter;
import unnamed.Logger;
import unnamed.NewsDataSource;
import unnamed.NewsDataSourceFactory;
import unnamed.ReceiverRegistry;

public class MyFollowedItemRecyclerView extends PullToRefreshRecyclerView implements NewsDataSource.DataSourceListener {
    private static String TAG = MyFollowedItemRecyclerView.class.getSimpleName();
    private FollowedItemAdapter adapter;
    private FollowedItemActions.Listener actionListener;
    private BroadcastReceiver broadcastReceiver;
    private String channelId;
    private NewsDataSource dataSource = null;
    /**
     * Guards setupRecyclerView so that the adapter and layout manager are created only on the
     * first setParams call.
     */
    private boolean initialized = false;
    /**
     * Controls whether the adapter shows entrances. It defaults to true.
     */
    private boolean needEntrances = true;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters the receiver saved in onAttachedToWindow. Each attach registers a fresh one,
        // so attach and detach must stay paired.
        ReceiverRegistry.unregister(getContext(), this.broadcastReceiver);
    }

    @Override
    public void onFetchComplete(int type, boolean hasMore, int optType, int position, int madePullIntoRefresh) {
        // Only hasMore is passed on, and the other fetch details are ignored.
        onDataChanged(hasMore);
    }

    public MyFollowedItemRecyclerView(Context context) {
        super(context);
    }

    public MyFollowedItemRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyFollowedItemRecyclerView(Context context, PullToRefreshBase.Mode mode) {
        super(context, mode);
    }

    public MyFollowedItemRecyclerView(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.AnimationStyle animationStyle) {
        super(context, mode, animationStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.broadcastReceiver = ReceiverRegistry.register(getContext(), new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void onDataChanged(boolean hasMore) {
        Logger.d(TAG, "onDataChanged=" + hasMore);
        // Redraws only when the adapter has a pending update or the source holds no items, so an
        // emptied list is still cleared. adapter and dataSource are dereferenced here, so
        // setParams must have created both.
        if ((this.adapter.hasPendingUpdate()) || (this.dataSource.getItems().size() == 0)) {
            this.adapter.notifyDataSetChanged();
        }
    }

    public void setParams(Bundle args) {
        if (!this.initialized) {
            this.initialized = true;
            setupRecyclerView();
        }
        // The old source is released and its listener cleared, so it no longer calls back into
        // this view.
        if (this.dataSource != null) {
            this.dataSource.release();
            this.dataSource.setListener((NewsDataSource.DataSourceListener) null);
        }
        this.dataSource = null;
        Bundle sourceArgs = new Bundle();
        // When args is null, the previous channelId and needEntrances are kept and reused.
        if (args != null) {
            this.channelId = args.getString("channelid");
            this.needEntrances = args.getBoolean("need_entrances", true);
        }
        sourceArgs.putString("channelid", this.channelId);
        // Asks the factory for source type 28 with only the channel id. If the factory returns
        // null, dataSource stays null and the adapter keeps its earlier binding.
        this.dataSource = NewsDataSourceFactory.create(28, sourceArgs);
        if (this.dataSource != null) {
            this.dataSource.bindListener(this, null);
            this.adapter.bindDataSource(this.dataSource, this.needEntrances);
            this.adapter.notifyDataSetChanged();
        }
    }

    public void refreshContent(boolean paramBoolean) {
        HipuApplication application = HipuApplication.getInstance();
        if (this.dataSource != null) {
            // Does nothing until setParams has produced a source. The boolean is passed straight
            // through to fetch, along with offset 0 and the content fetch type.
            this.dataSource.fetch(0, NewsDataSource.FETCH_TYPE_CONTENT, paramBoolean);
            // The application's fetch timestamp is updated only when a fetch was actually issued.
            application.lastYidianhaoFetchContentApiTs = System.currentTimeMillis();
        }
    }

    private void setupRecyclerView() {
        RecyclerView recyclerView = getRefreshableView();
        this.adapter = new FollowedItemAdapter(this);
        recyclerView.setAdapter(this.adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setActionListener(FollowedItemActions.Listener listener) {
        this.actionListener = listener;
        // adapter is created in setupRecyclerView, so setParams must have run before this is
        // called.
        this.adapter.setActionListener(listener);
    }

    public void cancelLoading() {
        if (this.dataSource != null) {
            // Cancels the current source. Does nothing if setParams has not yet created one.
            this.dataSource.cancel();
        }
    }
}
