/*
 * RecyclerView-based refresh list that lays items out with a vertical LinearLayoutManager. Dagger
 * builds it through the one-argument constructor, then calls setRefreshAdapter to attach the
 * adapter.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.presentation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.wellatro.news.ui.newslist.newstructure.common.list.RefreshRecyclerView;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshList;

import javax.inject.Inject;

@RefreshScope
public class XimaHistoryRefreshListView extends RefreshRecyclerView implements IRefreshList {
    @Inject
    public XimaHistoryRefreshListView(Context context) {
        this(context, null);
    }

    public XimaHistoryRefreshListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so every instance gets a LinearLayoutManager built from the
     * view's own context.
     */
    public XimaHistoryRefreshListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Method injection: Dagger calls this after construction, so the adapter is set only once the
     * layout manager exists.
     */
    @Inject
    public void setRefreshAdapter(XimaHistoryAdapter adapter) {
        setAdapter(adapter);
    }
}
