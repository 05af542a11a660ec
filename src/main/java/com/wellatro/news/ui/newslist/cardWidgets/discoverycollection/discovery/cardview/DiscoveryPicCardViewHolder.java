/*
 * Runs an auto-advancing picture carousel inside a feed card. Binding builds a
 * DiscoveryPicPageAdapter with 100 times as many pages as pictures, and pager positions wrap back
 * onto the picture list. On attach the pager jumps to the middle of that range, and a runnable
 * posted on the pager moves it one page forward after 8000 ms. Each page selection records
 * exposure for the picture shown and restarts that delay, which also keeps the cycle going. The
 * timer stops on detach, recycle, picture click and a PAUSE lifecycle event, and restarts on
 * RESUME; EventBus registration follows attach and detach.
 */
package com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.cardview;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.ubix.ssp.R;
import com.wellatro.customwidgets.viewpager.ScalePageTransformer;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.action.DiscoveryPicGalleryCardActionHelper;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.cardview.widgets.DiscoveryPicPageAdapter;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.DiscoveryGalleryPicCard;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.event.DiscoveryLifeCycleEvent;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.rxlifecycle.LifecycleEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscoveryPicCardViewHolder
        extends BaseItemViewHolderWithExtraData<DiscoveryGalleryPicCard, DiscoveryPicGalleryCardActionHelper>
        implements View.OnClickListener {

    public final ViewPager mViewPager;
    /**
     * Delay in milliseconds before each automatic page advance.
     */
    public final int delayMillis = 8000;
    /**
     * The card bound last; the runnable and onAttach read its picture count to know the page
     * range.
     */
    public DiscoveryGalleryPicCard mCardData;

    /**
     * Advances one page, wrapping to 0 at the end of the range. With 3 pictures the range is 300
     * pages, so from page 299 the next index 300 becomes 0. The runnable does not repost itself:
     * the page change fires onPageSelected, which schedules the next run.
     */
    public final Runnable mAnimationRunnable = new Runnable() {
        @Override
        public void run() {
            if (mViewPager != null) {
                int currentIndex = mViewPager.getCurrentItem() + 1;
                if (currentIndex >= mCardData.contentList.size() * 100) {
                    currentIndex = 0;
                }
                mViewPager.setCurrentItem(currentIndex);
            }
        }
    };

    public DiscoveryPicCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.discovery_card_big_pic, new DiscoveryPicGalleryCardActionHelper());
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mViewPager.setPageMargin(DensityUtil.dp2pxUsingDimenId(R.dimen.page_padding_gap));
        mViewPager.setPageTransformer(true, new ScalePageTransformer(mViewPager));
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.v("DiscoveryPicCardViewHolder", "position=" + position);
                // The adapter is only set in onBindViewHolder, so this check skips work before the
                // first bind.
                if (mViewPager.getAdapter() instanceof DiscoveryPicPageAdapter) {
                    DiscoveryPicPageAdapter adapter = (DiscoveryPicPageAdapter) mViewPager.getAdapter();
                    // Record the exposure of the newly selected picture
                    int index = adapter.getDataIndex(position);
                    // getData maps its argument again with a modulo, but an index already below
                    // the list size maps to itself, so the same picture is reported.
                    actionHelper.storageCardExposeOnlineInfo(adapter.getData(index), index);
                }
                // Removing before posting leaves at most one pending advance, so manual swipes
                // reset the 8000 ms wait instead of stacking extra advances.
                stopAnimation();
                startAnimation();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public final void startAnimation() {
        if (mViewPager != null) {
            mViewPager.postDelayed(mAnimationRunnable, delayMillis);
        }
    }

    public final void stopAnimation() {
        if (mViewPager != null) {
            mViewPager.removeCallbacks(mAnimationRunnable);
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
        if (mViewPager != null && mCardData != null && mCardData.contentList != null) {
            // size * 100 / 2 equals size * 50, always a multiple of the size, so the carousel
            // opens on the first picture with about 50 full cycles to swipe back through. With 3
            // pictures this is page 150, and 150 % 3 = 0.
            mViewPager.setCurrentItem((mCardData.contentList.size() * 100) / 2);
            startAnimation();
        }
        // onAttach can run more than once, and EventBus rejects registering the same subscriber
        // twice, so the check comes first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        stopAnimation();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
        // A recycled holder must not keep advancing a pager that is about to show other data.
        stopAnimation();
    }

    @Override
    public void onBindViewHolder(DiscoveryGalleryPicCard data, ActionHelperRelatedData makeupData) {
        super.onBindViewHolder(data, makeupData);
        this.mCardData = data;
        actionHelper.setDiscoveryGalleryPicCard(data);
        actionHelper.setPosInPage(getAdapterPosition());
        // The page count is derived from the list size, so an empty list gives a pager with no
        // pages.
        DiscoveryPicPageAdapter pageAdapter = new DiscoveryPicPageAdapter(data.contentList, data.contentList.size() * 100, actionHelper);
        // Clicking a picture stops auto-advance until the next page selection, attach or RESUME
        // event starts it again.
        pageAdapter.SetOnClickPicListener(new DiscoveryPicPageAdapter.OnClickPicListener() {
            @Override
            public void onClickPic() {
                stopAnimation();
            }
        });
        mViewPager.setAdapter(pageAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_layout:
                if (actionHelper != null) {
                    actionHelper.onClickHeader();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread because the handler posts to and removes from the pager view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DiscoveryLifeCycleEvent event) {
        if (event == null) {
            return;
        }
        if (LifecycleEvent.RESUME.equals(event.getEvent())) {
            startAnimation();
        } else if (LifecycleEvent.PAUSE.equals(event.getEvent())) {
            stopAnimation();
        }
    }
}
