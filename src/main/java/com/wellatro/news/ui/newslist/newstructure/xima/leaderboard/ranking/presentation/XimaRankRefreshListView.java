/*
 * A refresh-capable RecyclerView for the rank list. Every constructor chains to the three-argument
 * one, which sets a CrashCatcherLinearLayoutManager. Dagger then builds it with only a Context and
 * attaches the adapter through the injected setRefreshAdapter method.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.presentation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.wellatro.news.ui.newslist.newstructure.common.list.CrashCatcherLinearLayoutManager;
import com.wellatro.news.ui.newslist.newstructure.common.list.RefreshRecyclerView;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshList;

import javax.inject.Inject;

@RefreshScope
public class XimaRankRefreshListView extends RefreshRecyclerView implements IRefreshList {
    @Inject
    public XimaRankRefreshListView(Context context) {
        // Passes null attributes and a style attribute of 0 down the chain, so code-built and
        // XML-built views get the same setup.
        this(context, null);
    }

    public XimaRankRefreshListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XimaRankRefreshListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Setting the layout manager in the constructor means every construction path has one
        // before an adapter is attached.
        setLayoutManager(new CrashCatcherLinearLayoutManager(getContext()));
    }

    /**
     * Dagger calls this method injection after construction; it is the only place shown that sets
     * the adapter.
     */
    @Inject
    public void setRefreshAdapter(XimaRankAdapter adapter) {
        setAdapter(adapter);
    }
}
