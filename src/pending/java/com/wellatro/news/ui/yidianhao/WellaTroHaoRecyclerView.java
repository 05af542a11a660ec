/*
 * Shows a pull-to-refresh list whose rows come from a content loader, and refetches that content
 * only when the app flags a change or the last fetch is over two minutes old. setParams must run
 * first: its first call builds the adapter and layout manager, and every call swaps in a new
 * loader wired to this view and the adapter. loadContent then starts a fetch, and onFetchComplete
 * redraws the list when the adapter reports changed data. The fetch timestamp and update flag live
 * on the application object, so they are shared beyond this view.
 */
package com.wellatro.news.ui.yidianhao;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.wellatro.news.HipuApplication;

import unnamed.ContentLoader;
import unnamed.LoaderFactory;
import unnamed.WellaTroHaoAdapter;

public class WellaTroHaoRecyclerView extends PullToRefreshRecyclerView implements ContentLoader.FetchCompleteListener {
    private ContentLoader loader = null;
    private boolean initialized = false;
    private WellaTroHaoAdapter adapter;
    private String channelName;
    private String channelId;
    private String url;

    public WellaTroHaoRecyclerView(Context context) {
        super(context);
    }

    public WellaTroHaoRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WellaTroHaoRecyclerView(Context context, Mode mode) {
        super(context, mode);
    }

    public WellaTroHaoRecyclerView(Context context, Mode mode,
                                 AnimationStyle style) {
        super(context, mode, style);
    }

    @Override
    public void onFetchComplete(int docIdOnChange, boolean doReload, int dataVersion) {
        refreshAdapterIfNeeded();
    }

    private void refreshAdapterIfNeeded() {
        if (adapter.needsRefresh()) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setParams(Bundle args) {
        if (!initialized) {
            initialized = true;
            setupRecyclerView();

        }

        // The previous loader is stopped and unhooked first so its late results no longer reach
        // this view.
        if (loader != null) {
            loader.stop();
            loader.setFetchCompleteListener((ContentLoader.FetchCompleteListener) null);
        }

        loader = null;

        // With null arguments the channel id, name and url keep their earlier values.
        if (args != null) {
            channelId = args.getString("channelid");
            channelName = args.getString("channelname");
            url = args.getString("url");

        }

        loader = LoaderFactory.create(27, args);
        if (loader != null) {
            loader.bind(this, null);
            adapter.setLoader(loader, url);
            adapter.notifyDataSetChanged();
        }
    }

    public void loadContent(boolean fromCache) {
        // When the update flag is set, the || short-circuits, so isFetchExpired is not called and
        // its timestamp side effect does not happen.
        if (HipuApplication.getApplication().weMediaUpdated || isFetchExpired()) {
            loader.fetch(0, ContentLoader.DEFAULT_MODE, fromCache);
            HipuApplication.getApplication().lastYidianhaoFetchContentApiTs = System.currentTimeMillis();
            HipuApplication.getApplication().weMediaUpdated = false;
        }
    }

    private void setupRecyclerView() {
        RecyclerView recyclerView = getRefreshableView();
        adapter = new WellaTroHaoAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private boolean isFetchExpired() {
        boolean isFetchExpired = true;
        // A stored time below 100 counts as never fetched: the current time is recorded and the
        // fetch counts as expired.
        if (HipuApplication.getApplication().lastYidianhaoFetchContentApiTs < 100) {
            HipuApplication.getApplication().lastYidianhaoFetchContentApiTs = System.currentTimeMillis();
        } else if (System.currentTimeMillis() - HipuApplication.getApplication().lastYidianhaoFetchContentApiTs <= 2 * 60 * 1000) {
            isFetchExpired = false;
        }

        return isFetchExpired;
    }

    /**
     * The released loader stays referenced until the next setParams replaces it.
     */
    public void releaseLoader() {
        if (loader != null) {
            loader.release();
        }
    }
}
