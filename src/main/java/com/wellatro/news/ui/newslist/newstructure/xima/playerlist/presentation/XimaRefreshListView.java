/*
 * RecyclerView-based track list that always uses a vertical LinearLayoutManager. The manager is
 * set in the three-argument constructor, which the other two chain to with null attributes and
 * style 0. Injection builds it through the one-argument constructor, then calls setRefreshAdapter
 * to attach the adapter. The fragment scrolls it through getLinearLayoutManager.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.wellatro.news.ui.newslist.newstructure.common.list.RefreshRecyclerView;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshList;

import javax.inject.Inject;

/**
 * Purpose : Refresh列表控件
 */
@RefreshScope
public class XimaRefreshListView extends RefreshRecyclerView implements IRefreshList {

    @Inject
    public XimaRefreshListView(Context context) {
        this(context, null);
    }

    public XimaRefreshListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XimaRefreshListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Inject
    public void setRefreshAdapter(XimalayaPlayListAdapter adapter) {
        setAdapter(adapter);
    }

    /**
     * The cast holds only while the manager set in the constructor is still in place. Installing
     * another manager type makes it throw ClassCastException.
     */
    public LinearLayoutManager getLinearLayoutManager() {
        return (LinearLayoutManager) getLayoutManager();
    }
}
