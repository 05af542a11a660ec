/*
 * Shows a gallery card's sub-images as an endlessly looping, auto-rotating ViewPager carousel. The
 * adapter reports size × 100 virtual pages and starts in the middle, so position % size gives the
 * real image and the pager jumps back to the middle at either end. A Handler posts MSG_NEXT every
 * 4500 ms to advance one page. Rotation starts on attach and resume and stops on drag, pause and
 * detach. Page changes update the indicator and the exposure report, and taps go to
 * GalleryCardViewHolderHelper.
 */
package com.wellatro.news.ui.newslist.cardWidgets.gallery;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.R;
import com.wellatro.customwidgets.viewpager.ScalePageTransformer;
import com.wellatro.customwidgets.viewpager.ViewPagerScroller;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.ui.ConfigurationChangedEvent;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.card.CardExposeReporter;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.GalleryCard;
import com.wellatro.news.ui.widgets.IndicatorView;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.terra.BaseViewHolderWithExtraData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GalleryCardViewHolderMini extends BaseViewHolderWithExtraData<GalleryCard, ActionHelperRelatedData> implements LifecycleObserver {

    /**
     * Handler message that advances the carousel one page; sendMessage keeps at most one pending.
     */
    private static final int MSG_NEXT = 1;
    private static final long TRANSITION_INTERVAL = 4500;
    /**
     * Multiplier for the virtual page count. With 4 images the pager has 400 pages and starts at
     * 200.
     */
    private static final int RATIO = 100;

    private final ViewPager mPager;
    private final IndicatorView mIndicator;

    private final Handler mHandler;
    private GalleryCard mCard;
    /**
     * Always true, so the end-of-range jumps in onPageSelected always run.
     */
    private final boolean rotateForward = true;
    private GalleryCardViewHolderHelper holderHelper;

    private ActionHelperRelatedData relatedData;
    public int cardLogId = 51;

    public GalleryCardViewHolderMini(ViewGroup parent) {
        super(parent, 2131558820);
        mPager = (ViewPager) findViewById(R.id.view_pager);
        ViewGroup.LayoutParams layoutParams = mPager.getLayoutParams();
        // Height is 0.416 of the shorter screen side minus two dimension offsets. For a 1080 px
        // side and 60 px of offsets this gives (1080 − 60) × 0.416 = 424.32, truncated to 424 px.
        layoutParams.height = (int) ((Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight()) - DensityUtil.dp2pxUsingDimenId(2131166181)
                - DensityUtil.dp2pxUsingDimenId(2131166183)) * 0.416f);
        mPager.setLayoutParams(layoutParams);
        mPager.setPageMargin(DensityUtil.dp2pxUsingDimenId(2131165618));
        mPager.setPageTransformer(true, new ScalePageTransformer(mPager));
        mIndicator = (IndicatorView) findViewById(R.id.indicator);

        ViewPagerScroller scroller = new ViewPagerScroller(getContext());
        scroller.initViewPagerScroll(mPager);

        mIndicator.setPadding(12);
        mIndicator.setCircle(4, 6);
        mIndicator.setAlignRight(true, 0);
        mIndicator.setColors(ResourceUtil.getColor(2131101401), getResources().getColor(2131100293));


        // Each MSG_NEXT advances the pager, and rotateSlideView posts the next one, so the
        // carousel keeps ticking until the message is removed.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == MSG_NEXT) {
                    rotateSlideView();
                    return true;
                }
                return false;
            }
        });
        holderHelper = new GalleryCardViewHolderHelper();
    }

    @Override
    public void onBindViewHolder(GalleryCard item, ActionHelperRelatedData extraData) {
        // relatedData must be set before updateViewPager, because updateViewPager reports exposure
        // through relatedData.refreshData.
        relatedData = extraData;
        updateViewPager(item);
        // The indicator shows only when there are two or more images; with zero or one it is GONE.
        if (mCard.size() <= 1) {
            mIndicator.setVisibility(View.GONE);
        } else  {
            mIndicator.setVisibility(View.VISIBLE);
        }
    }

    private void updateViewPager(Card card) {
        // Compared by reference, so rebinding the same card object keeps the current page and
        // adapter, while a new card resets to image 0.
        if (card != mCard) {
            mCard = (GalleryCard) card;
            mIndicator.setTotalCount(mCard.size());
            mIndicator.setCurrentIndex(0);
            storageCardExposeOnlineInfo(0);
            mPager.setAdapter(new SlidePageAdapter());
            mPager.setOnPageChangeListener(mPageListener);
            // size × 50 is always a multiple of size, so the start page maps to image 0. For 5
            // images that is page 250, and 250 % 5 = 0.
            mPager.setCurrentItem(mCard.size() * RATIO / 2);
        }
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
    }

    private void rotateSlideView() {
        // Past the last virtual page this wraps to 0, and onPageSelected then moves position 0
        // back to the middle.
        int index = mPager.getCurrentItem() + 1;
        if (index >= mCard.size() * RATIO) {
            index = 0;
        }
        mPager.setCurrentItem(index, true);
        // The handled message has already left the queue, so the hasMessages guard in sendMessage
        // lets this reschedule.
        sendMessage();
    }

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float offset, int offsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Maps the virtual position to a real image index: with 3 images, position 151 gives
            // index 1.
            int index = position % mCard.size();
            if (rotateForward) {
                // Both jumps land on a middle page with the same real index. With 3 images, page
                // 299 (index 2) moves to 149 (149 % 3 = 2), so the user sees no change of image.
                if (position == 0) {
                    mPager.setCurrentItem(mCard.size() * RATIO / 2);
                } else if (position == mCard.size() * RATIO - 1) {
                    mPager.setCurrentItem(mCard.size() * RATIO / 2 - 1);
                }
            }
            mIndicator.setCurrentIndex(index);
            storageCardExposeOnlineInfo(index);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // A drag cancels the pending auto-advance. Settling or idle restarts it, and the
            // hasMessages guard stops a second timer from being queued.
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                mHandler.removeMessages(MSG_NEXT);
            } else {
                sendMessage();
            }
        }
    };

    public class SlidePageAdapter extends PagerAdapter {
        /**
         * Keeps the one view last removed in destroyItem so the next instantiateItem reuses it
         * instead of inflating; only a single view is held at a time.
         */
        public View viewCache;

        public SlidePageAdapter() {
        }

        @Override
        public int getCount() {
            // Zero pages before any card is bound.
            if (mCard == null) {
                return 0;
            }
            return mCard.size() * RATIO;
        }

        @Override
        public boolean isViewFromObject(View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());

            View view = null;
            if (viewCache == null) {
                view = layoutInflater.inflate(2131559437, container, false);
            } else {
                view = viewCache;
                viewCache = null;
            }

            YdNetworkImageView imageView = view.findViewById(com.ubix.ssp.R.id.image);
            YdImageView mask = view.findViewById(R.id.mask);
            TextView title = view.findViewById(com.ubix.ssp.R.id.title);

            changeBackGround(view);

            // Several virtual positions share one sub-card; finalPos is the real index, kept final
            // for the click listener.
            final int finalPos = position % mCard.size();
            Card item = mCard.getSubImageCard(finalPos);
            if (item == null) {
                return null;
            }
            imageView.withImageUrl(item.image).withDirectUrl(true).build();

            if (TextUtils.isEmpty(item.title)) {
                mask.setVisibility(View.INVISIBLE);
                title.setVisibility(View.INVISIBLE);
            } else {
                mask.setVisibility(View.VISIBLE);
                title.setVisibility(View.VISIBLE);
                title.setText(item.title);
            }
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) title.getLayoutParams();
            // With one image the title keeps a 12 dp right margin; otherwise 90 dp, the case in
            // which the right-aligned indicator is visible.
            if (mCard.size() <= 1) {
                params.rightMargin = DensityUtil.dp2px(12.0F);
                title.setLayoutParams(params);
            } else {
                params.rightMargin = DensityUtil.dp2px(90.0F);
                title.setLayoutParams(params);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sub-card is looked up again at tap time and a null result ignores the
                    // tap. The helper receives the virtual position, not finalPos.
                    Card subImageCard = mCard.getSubImageCard(finalPos);
                    if (subImageCard == null) {
                        return;
                    }
                    holderHelper.onClick(getContext(), mCard, subImageCard, relatedData, position);
                }
            });
            try {
                // Added at index 0. Any exception here makes the method return null instead of the
                // view.
                container.addView(view, 0);
            } catch (Exception e) {
                return null;
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            // The removed view goes into viewCache for reuse by the next instantiateItem.
            viewCache = (View) object;
            container.removeView(viewCache);
        }

    }

    private void changeBackGround(View view) {
        if (view == null) {
            return;
        }
        YdFrameLayout layout = view.findViewById(R.id.layout);
        // TextUtils.equals tolerates a null channelFromId. Only this channel id gets the 1.5 dp
        // padded, attribute-themed frame; every other channel gets no padding and a fixed colour.
        if (TextUtils.equals(mCard.channelFromId, "t12041")) {
            layout.setPadding(DensityUtil.dp2px(1.5F), DensityUtil.dp2px(1.5F),
                    DensityUtil.dp2px(1.5F), DensityUtil.dp2px(1.5F));
            layout.setBackgroundAttr(2130969960);
            layout.clearStableAttrs(1L);
        } else {
            layout.setPadding(0, 0, 0, 0);
            layout.addStableAttrs(1L);
            layout.setBackgroundColor(ResourceUtil.getColor(2131101248));
        }
    }

    private void storageCardExposeOnlineInfo(int index) {
        // Reports exposure only for an index inside contentList, so an index beyond it is skipped
        // rather than throwing.
        if (mCard.contentList.size() > index) {
            CardExposeReporter.getInstance().storageCardViewInfo(relatedData.refreshData, getLayoutPosition(), mCard, index, mCard.contentList.get(index));
        }
    }


    @Override
    public void onAttach() {
        super.onAttach();
        addLifecycleObserver();
        // Auto-rotation runs only with two or more images.
        if (mCard.size() > 1) {
            sendMessage();
        }
        // The isRegistered check keeps repeated attaches from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        removeLifecycleObserver();
        // Removes any pending advance so a detached holder stops rotating.
        mHandler.removeMessages(MSG_NEXT);
        EventBus.getDefault().unregister(this);
    }

    private void addLifecycleObserver() {
        Context context = itemView.getContext();
        // Lifecycle hooks are added only when the item's context is a LifecycleOwner; otherwise
        // resume and pause are never called.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner)context).getLifecycle().addObserver(this);
        }
    }

    private void removeLifecycleObserver() {
        Context context = itemView.getContext();
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner)context).getLifecycle().removeObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        // Restarts rotation after the host resumes, again only for two or more images.
        if (mCard.size() > 1) {
            sendMessage();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        mHandler.removeMessages(MSG_NEXT);
    }

    private void sendMessage() {
        // Keeps at most one MSG_NEXT queued, so calls from attach, resume and scroll-state changes
        // do not speed up the rotation.
        if (!mHandler.hasMessages(MSG_NEXT)) {
            mHandler.sendEmptyMessageDelayed(MSG_NEXT, TRANSITION_INTERVAL);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        // Only configuration changes are handled; other IBaseEvent types are ignored.
        if (event instanceof ConfigurationChangedEvent) {
            ViewGroup.LayoutParams layoutParams = mPager.getLayoutParams();
            // 5 / 12 ≈ 0.4167, close to the constructor's 0.416, and also based on the shorter
            // screen side.
            layoutParams.height = (int) ((Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight()) - DensityUtil.dp2pxUsingDimenId(2131166181)
                    - DensityUtil.dp2pxUsingDimenId(2131166183)) * 5 /12.0f);
            mPager.setLayoutParams(layoutParams);
        }
    }
}
