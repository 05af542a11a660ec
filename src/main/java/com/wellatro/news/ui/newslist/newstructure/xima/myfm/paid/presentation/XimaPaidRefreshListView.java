/*
 * RecyclerView-based list for the paid page, laid out vertically by a LinearLayoutManager. The
 * manager is set in the three-argument constructor, which the other two chain into, so every
 * construction path gets one.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.wellatro.news.ui.newslist.newstructure.common.list.RefreshRecyclerView;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshList;

import javax.inject.Inject;

@RefreshScope
public class XimaPaidRefreshListView extends RefreshRecyclerView implements IRefreshList {
    @Inject
    public XimaPaidRefreshListView(Context context) {
        this(context, null);
    }

    public XimaPaidRefreshListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XimaPaidRefreshListView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        setLayoutManager(manager);
    }

    /**
     * Method injection: Dagger calls this after construction, attaching the injected
     * XimaPaidAdapter as the list's adapter.
     */
    @Inject
    public void setRefreshAdapter(XimaPaidAdapter adapter) {
        setAdapter(adapter);
    }
}
