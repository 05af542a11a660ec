/*
 * RecyclerView-based list for TV program cards. Every constructor passes through the
 * three-argument one, which installs a vertical linear layout manager and a 15 dp vertical spacing
 * decoration between items. The adapter is not passed to a constructor: Dagger hands it over
 * through the injected setRefreshAdapter after construction.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.tvprogrampage;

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

/**
 *  电视节目单的listview
 */
@RefreshScope
public class MiguTVProgramRefreshListView extends RefreshRecyclerView implements IRefreshList {
    @Inject
    public MiguTVProgramRefreshListView(Context context) {
        // The injected path passes null attributes and style 0 down the chain.
        this(context, null);
    }

    public MiguTVProgramRefreshListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiguTVProgramRefreshListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new CrashCatcherLinearLayoutManager(getContext()));
        // DensityUtil converts 15 dp to pixels once, at construction time.
        addItemDecoration(new VerticalSpaceItemDecoration(DensityUtil.dp2px(15.0F)));
    }

    /**
     * Method injection: Dagger calls this after the constructor, so the list has no adapter until
     * then.
     */
    @Inject
    public void setRefreshAdapter(MiguTVProgramAdapter refreshAdapter) {
        setAdapter(refreshAdapter);
    }
}
