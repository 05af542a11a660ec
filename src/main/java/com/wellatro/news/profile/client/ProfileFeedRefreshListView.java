/*
 * A RecyclerView-based list for profile feeds. Its adapter, layout manager and optional item
 * decoration arrive through @Inject methods after the context-only constructor. The other two
 * constructors take attribute sets, as the standard View constructors used for layout inflation
 * do.
 */
package com.wellatro.news.profile.client;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.newstructure.common.list.RefreshRecyclerView;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshAdapter;

import javax.inject.Inject;

@RefreshScope
public class ProfileFeedRefreshListView extends RefreshRecyclerView {
    @Inject
    public ProfileFeedRefreshListView(Context context) {
        super(context);
    }

    public ProfileFeedRefreshListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileFeedRefreshListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Inject
    public void setRefreshAdapter(ProfileFeedAdapter adapter) {
        // setRefreshAdapter and setNewsAdapter both call setAdapter, so whichever runs last
        // decides the adapter in use.
        setAdapter(adapter);
    }

    @Inject
    public void setNewsAdapter(IRefreshAdapter mAdapter) {
        // The injected IRefreshAdapter must also be a RecyclerView.Adapter, or this cast fails.
        setAdapter((RecyclerView.Adapter) mAdapter);
    }

    @Inject
    public void setNewsLayoutManager(RecyclerView.LayoutManager layoutManager) {
        setLayoutManager(layoutManager);
    }

    @Inject
    public void addNewsItemDecoration(@Nullable RecyclerView.ItemDecoration decor) {
        // A null decoration is accepted and simply skipped.
        if (decor != null) {
            addItemDecoration(decor);
        }
    }
}
