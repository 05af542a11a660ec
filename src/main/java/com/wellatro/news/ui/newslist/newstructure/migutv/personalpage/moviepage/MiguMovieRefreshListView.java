/*
 * A vertical RecyclerView for the movie list. Every constructor ends in the three-argument one,
 * which sets a linear layout manager and 15 dp spacing between rows. Dagger builds it through the
 * one-argument constructor and then calls setRefreshAdapter to attach the adapter.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.moviepage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.wellatro.news.ui.newslist.cardWidgets.VerticalSpaceItemDecoration;
import com.wellatro.news.ui.newslist.newstructure.common.list.CrashCatcherLinearLayoutManager;
import com.wellatro.news.ui.newslist.newstructure.common.list.RefreshRecyclerView;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshList;

import javax.inject.Inject;

@RefreshScope
public class MiguMovieRefreshListView extends RefreshRecyclerView implements IRefreshList {
    @Inject
    public MiguMovieRefreshListView(Context context) {
        this(context, null);
    }

    public MiguMovieRefreshListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiguMovieRefreshListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set in the constructor so every instance is laid out before an adapter arrives.
        setLayoutManager(new CrashCatcherLinearLayoutManager(getContext()));
        addItemDecoration(new VerticalSpaceItemDecoration(DensityUtil.dp2px(15.0f)));
    }

    @Inject
    public void setRefreshAdapter(MiguMovieAdapter adapter) {
        setAdapter(adapter);
    }
}
