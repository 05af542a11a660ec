/*
 * Banner-style list for the lock-screen feed. Every constructor ends in the three-argument one,
 * which installs a non-looping BannerLayoutManager and a CenterSnapHelper. When the snap helper
 * reports a centre view, the listener passes that view and its two neighbours to
 * LockScreenFeedAdapter.setSnapView to toggle the cover masks. Dagger builds the view through the
 * Context constructor and then calls setRefreshAdapter.
 */
package com.wellatro.news.lockscreen.feed.presentation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;

import com.wellatro.news.lockscreen.view.BannerLayoutManager;
import com.wellatro.news.ui.newslist.newstructure.common.list.RefreshRecyclerView;
import com.wellatro.news.ui.widgets.CenterSnapHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshList;

import javax.inject.Inject;

@RefreshScope
public class LockScreenFeedRefreshListView extends RefreshRecyclerView implements IRefreshList {
    @Inject
    public LockScreenFeedRefreshListView(Context context) {
        this(context, null);
    }

    public LockScreenFeedRefreshListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockScreenFeedRefreshListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final BannerLayoutManager bannerLayoutManager = new BannerLayoutManager(getContext(), 0, false);

        bannerLayoutManager.setInfinite(false);
        // 12 dp converted to pixels for the current screen density.
        bannerLayoutManager.setItemSpace(DensityUtil.dp2px(12.0f));
        bannerLayoutManager.setMoveSpeed(1f);
        bannerLayoutManager.setSmoothScrollInterpolator(new AccelerateDecelerateInterpolator());
        bannerLayoutManager.setCenterScale(1.13f);
        setLayoutManager(bannerLayoutManager);

        final CenterSnapHelper snapHelper = new CenterSnapHelper();
        snapHelper.setFindSnapViewListener(new CenterSnapHelper.FindSnapViewListener() {
            @Override
            public void centerView(final View centerView) {
                // Mask updates apply only when the lock-screen adapter is attached; any other
                // adapter is left alone.
                if (getAdapter() instanceof LockScreenFeedAdapter) {
                    // Positions one before and one after the centre may have no laid-out view, for
                    // example at either end; setSnapView skips null views.
                    int adapterPosition = getChildAdapterPosition(centerView);
                    ((LockScreenFeedAdapter) getAdapter()).setSnapView(centerView,
                            bannerLayoutManager.findViewByPosition(adapterPosition - 1), bannerLayoutManager.findViewByPosition(adapterPosition + 1));
                }
            }

        });
        // Attaching the snap helper last means the listener is in place before any snapping
        // happens.
        snapHelper.attachToRecyclerView(this);
    }

    @Inject
    public void setRefreshAdapter(LockScreenFeedAdapter adapter) {
        setAdapter(adapter);
    }
}
