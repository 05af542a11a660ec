/*
 * A RecyclerView for the category list. Its three-argument constructor, which the other two reach
 * by chaining, always installs a CrashCatcherLinearLayoutManager. Injection builds it from a
 * Context and then calls setRefreshAdapter, which attaches the adapter.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.list.presentation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.wellatro.news.ui.newslist.newstructure.common.list.CrashCatcherLinearLayoutManager;
import com.wellatro.news.ui.newslist.newstructure.common.list.RefreshRecyclerView;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshList;

import javax.inject.Inject;

@RefreshScope
public class XimaCategoryListRefreshListView extends RefreshRecyclerView
        implements IRefreshList {


    @Inject
    public XimaCategoryListRefreshListView(Context context) {
        this(context, null);
    }

    public XimaCategoryListRefreshListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XimaCategoryListRefreshListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set here so every construction path, including inflation from XML, has a layout manager
        // before the presenter's getFirstVisiblePos reads it.
        setLayoutManager(new CrashCatcherLinearLayoutManager(getContext()));
    }

    @Inject
    public void setRefreshAdapter(XimaCategoryListAdapter adapter) {
        setAdapter(adapter);
    }


}
