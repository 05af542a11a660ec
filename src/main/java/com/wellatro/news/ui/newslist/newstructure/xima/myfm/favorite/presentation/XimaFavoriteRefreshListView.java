/*
 * Vertical list view used as the favorites refresh list. Every constructor ends in the
 * three-argument one, which installs a LinearLayoutManager. Dagger then calls setRefreshAdapter to
 * attach the injected adapter. With the context-only constructor, attrs is null and defStyleAttr
 * is 0.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.wellatro.news.ui.newslist.newstructure.common.list.RefreshRecyclerView;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshList;

import javax.inject.Inject;

@RefreshScope
public class XimaFavoriteRefreshListView extends RefreshRecyclerView implements IRefreshList {


    @Inject
    public XimaFavoriteRefreshListView(Context context) {
        this(context, null);
    }

    public XimaFavoriteRefreshListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XimaFavoriteRefreshListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Method injection runs after construction, so the layout manager is already set when the
     * adapter is attached.
     */
    @Inject
    public void setRefreshAdapter(XimaFavoriteAdapter adapter) {
        setAdapter(adapter);
    }
}
