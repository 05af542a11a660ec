/*
 * Shows a gallery card as an auto-rotating, seemingly endless ViewPager of images with a page
 * indicator. The adapter repeats the card's images RATIO times and the pager starts in the middle,
 * so swiping either way finds more pages; the page listener jumps back to the middle when either
 * end is reached. A single pending MSG_NEXT message on mHandler advances the pager every
 * TRANSITION_INTERVAL ms. Drag, detach and lifecycle pause cancel that message, and idle scroll
 * state, attach and resume schedule it again. Each newly selected image is reported for exposure,
 * and a bind must come before attach, since attach, resume and the listener all read mCard.
 */
package com.wellatro.news.ui.newslist.cardWidgets.gallery;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ubix.ssp.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.card.CardExposeReporter;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.GalleryCard;
import com.wellatro.news.ui.widgets.IndicatorView;
import com.wellatro.news.ui.widgets.YdViewPager;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.terra.BaseViewHolderWithExtraData;

/**
 * Gallery card view holder.
 */

public class GalleryCardViewHolder extends BaseViewHolderWithExtraData<GalleryCard, ActionHelperRelatedData> implements LifecycleObserver {
    public int cardLogId = 51;

    /**
     * What the handler callback matches on; sendMessage keeps at most one such message queued.
     */
    private static final int MSG_NEXT = 1;
    private static final long TRANSITION_INTERVAL = 4500;
    /**
     * Number of times the images repeat in the adapter. Because RATIO/2 is whole, size*RATIO/2 is
     * always a multiple of size and so always shows image 0: with 3 images the pager has 300 pages
     * and starts at 150.
     */
    private static final int RATIO = 100;
    private final IndicatorView mIndicator;
    /**
     * Built on the looper of the constructing thread; it runs rotateSlideView when MSG_NEXT
     * arrives, and rotateSlideView queues the next one.
     */
    private final Handler mHandler;
    private final YdViewPager mPager;


    /**
     * Always true, so rotateSlideView only ever advances to the next page.
     */
    private final boolean rotateForward = true;
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // Maps the repeated page back onto an image, e.g. with 3 images page 151 is image 1.
            int imageIndex = position % mCard.size();
            // Reaching either end jumps to the same image in the middle: page 0 (image 0) goes to
            // size*50, and the last page (image size-1) goes to size*50-1, so the visible image
            // does not change. With 3 images, 0 goes to 150 and 299 goes to 149.
            if (position == 0) {
                mPager.setCurrentItem(mCard.size() * RATIO / 2);
            } else if (position == mCard.size() * RATIO - 1) {
                mPager.setCurrentItem(mCard.size() * RATIO / 2 - 1);
            }
            mIndicator.setCurrentIndex(imageIndex);

            // Every selection, including those made by auto rotation, reports the shown image.
            storageCardExposeOnlineInfo(imageIndex);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // A finger on the pager cancels the pending
            // rotation, and idle or settling schedules it again, so a swipe restarts the 4.5 s
            // wait.
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                mHandler.removeMessages(MSG_NEXT);
            } else {
                if (mCard.size() > 1) {
                    sendMessage();
                }
            }
        }
    };

    private ActionHelperRelatedData relatedData;
    /**
     * Card last given to updateViewPager; compared by reference so rebinding the same object does
     * not rebuild the pager.
     */
    private GalleryCard mCard;
    private GalleryCardViewHolderHelper holderHelper;

    public GalleryCardViewHolder(ViewGroup parentView) {
        super(parentView, 2131558818);
        mPager = (YdViewPager) findViewById(R.id.pager);
        mIndicator = (IndicatorView) findViewById(R.id.indicator);
        mIndicator.setAlignRight(true);
        mIndicator.setColors(ResourceUtil.getColor(2131101401),
                getResources().getColor(2131100293));
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what == MSG_NEXT) {
                    rotateSlideView();
                    return true;
                }
                return false;
            }
        });
        holderHelper = new GalleryCardViewHolderHelper();
    }

    @Override
    public void onBindViewHolder(GalleryCard card, ActionHelperRelatedData relatedData) {
        // Stored before updateViewPager because its exposure report reads relatedData.refreshData.
        this.relatedData = relatedData;
        updateViewPager(card);
        // The indicator is pinned to the bottom of the FrameLayout; with no params yet, a
        // full-width zero-height set is made and its height filled in below.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mIndicator.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        layoutParams.gravity = Gravity.BOTTOM;
        FrameLayout.LayoutParams mPagerLayoutParams = (FrameLayout.LayoutParams) mPager.getLayoutParams();
        if (mPagerLayoutParams == null) {
            mPagerLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Pager height follows screen width: on a 1080 px screen this branch gives 540 px and the
        // other 449 px (1080 × 0.416). The branches also differ in indicator dot sizes, margins,
        // padding and colours.
        if (card.displayType == 93) {
            mPagerLayoutParams.height = (DensityUtil.getScreenWidth() / 2);// 高度为宽的一半大
            layoutParams.height = DensityUtil.dp2px(8f);
            layoutParams.bottomMargin = DensityUtil.dp2px(6f);
            mIndicator.setCircle(7, 3);
            mIndicator.setAlignRight(true, 15);
            mIndicator.setColors(getResources().getColor(2131101450), getResources().getColor(2131101361));
        } else {
            mPagerLayoutParams.height = (int) (DensityUtil.getScreenWidth() * 0.416f);// 276:663 图片比例
            layoutParams.height = DensityUtil.dp2px(8f);
            layoutParams.bottomMargin = DensityUtil.dp2px(7f);
            layoutParams.rightMargin = DensityUtil.dp2px(12f);
            mIndicator.setPadding(12);
            mIndicator.setCircle(4, 6);
            mIndicator.setAlignRight(true, 0);
            mIndicator.setColors(ResourceUtil.getColor(2131101401), getResources().getColor(2131100293));
        }
        mPager.setLayoutParams(mPagerLayoutParams);
        mIndicator.setLayoutParams(layoutParams);
        itemView.invalidate();
    }

    private void updateViewPager(Card card) {
        // Only a different card instance resets indicator, adapter and position; rebinding the
        // same object keeps the current page.
        if (card != mCard) {
            mCard = (GalleryCard) card;
            mIndicator.setTotalCount(mCard.size());
            mIndicator.setCurrentIndex(0);

            storageCardExposeOnlineInfo(0);

            // The fresh adapter is set before moving to the middle page, since setCurrentItem is
            // bounded by the adapter's count.
            mPager.setAdapter(new SlidePageAdapter());
            mPager.setOnPageChangeListener(mPageListener);
            mPager.setCurrentItem(mCard.size() * RATIO / 2);
            // With one image there is nothing to swipe to, so touch is disabled and the indicator
            // hidden; the size checks around sendMessage also keep such a card from rotating.
            if (mCard.size() <= 1) {
                mPager.setEnableTouch(false);
                mIndicator.setVisibility(View.GONE);
            } else {
                mPager.setEnableTouch(true);
                mIndicator.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
    }

    private void rotateSlideView() {
        if (mCard.size() > 1) {
            // Advances one page; stepping past the last page wraps to page 0, which onPageSelected
            // then moves to the middle.
            int cItem = mPager.getCurrentItem() + (rotateForward ? 1 : -1);
            if (cItem >= mCard.size() * RATIO) {
                cItem = 0;
            }
            mPager.setCurrentItem(cItem, true);
            // Rotation re-arms itself here, so one message keeps the cycle going until something
            // removes it.
            sendMessage();
        }
    }

    //上报
    private void storageCardExposeOnlineInfo(int position) {
        // Only positions that exist in contentList are reported; others are skipped.
        if (mCard.contentList.size() > position) {
            CardExposeReporter.getInstance().
                    storageCardViewInfo(relatedData.refreshData, getLayoutPosition(), mCard, position, mCard.contentList.get(position));
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // Observing the host's lifecycle lets pause and resume stop and restart rotation; this
        // only happens when the view's context is a LifecycleOwner.
        addLifecycleObserver();
        if (mCard.size() > 1) {
            sendMessage();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        removeLifecycleObserver();
        // Drops any queued rotation so a detached holder's pager is not advanced.
        mHandler.removeMessages(MSG_NEXT);
    }

    private void addLifecycleObserver() {
        Context context = itemView.getContext();
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
    }

    private void removeLifecycleObserver() {
        Context context = itemView.getContext();
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().removeObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        if (mCard.size() > 1) {
            sendMessage();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        mHandler.removeMessages(MSG_NEXT);
    }

    private void sendMessage() {
        // Checking first keeps repeated calls from attach, resume and scroll-state changes from
        // stacking messages, which would rotate faster than one page per interval.
        if (!mHandler.hasMessages(MSG_NEXT)) {
            mHandler.sendEmptyMessageDelayed(MSG_NEXT, TRANSITION_INTERVAL);
        }
    }

    public class SlidePageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Zero before a card is bound; otherwise every image repeated RATIO times.
            return mCard == null ? 0 : mCard.size() * RATIO;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            final View view = LayoutInflater.from(container.getContext()).inflate(2131559436, container, false);
            YdNetworkImageView image = (YdNetworkImageView) view.findViewById(R.id.image);
            // currentPos is the image index this page shows; the click handler reuses it.
            final int currentPos = position % mCard.size();
            final Card galleryCard = mCard.getSubImageCard(currentPos);
            if (galleryCard == null) {
                return null;
            }
            ImageView imageBg = (YdImageView) view.findViewById(R.id.ydv);
            TextView title = (YdTextView) view.findViewById(R.id.title);
            // The title and its background are hidden for an empty title and for comic albums.
            if (TextUtils.isEmpty(galleryCard.title) || galleryCard instanceof ComicAlbum) {
                imageBg.setVisibility(View.INVISIBLE);
                title.setVisibility(View.INVISIBLE);
            } else {
                imageBg.setVisibility(View.VISIBLE);
                title.setVisibility(View.VISIBLE);
                title.setText(galleryCard.title);
            }
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) title.getLayoutParams();
            // With several images the title keeps 90 dp clear on its right, the side where the
            // right-aligned indicator sits; with one image the indicator is gone, so 12 dp is
            // used.
            if (mCard.size() <= 1) {
                layoutParams.rightMargin = DensityUtil.dp2px(12f);
                title.setLayoutParams(layoutParams);
            } else {
                layoutParams.rightMargin = DensityUtil.dp2px(90f);
                title.setLayoutParams(layoutParams);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Card card = mCard.getSubImageCard(currentPos);
                    if (card == null) {
                        return;
                    }
                    // Hands over the pager position, not the image index, together with the tapped
                    // sub-card.
                    holderHelper.onClick(getContext(), mCard, card, relatedData, position);
                }
            });
            int specialHeight = (int) (DensityUtil.getScreenWidth() * 0.416f);// 276:663 图片比例
            // Comic albums load operationalImage; other cards load image, requested at screen
            // width by 0.416 of it.
            if (galleryCard instanceof ComicAlbum) {
                image.withImageUrl(((ComicAlbum) galleryCard).operationalImage).withDirectUrl(false).withImageSize(1).build();
            } else {
                image.withImageUrl(galleryCard.image).withDirectUrl(false).withImageSize(5)
                        .withCustomizedImageSize(DensityUtil.getScreenWidth(), specialHeight).build();
            }
            try {
                // The page goes in at index 0; if adding throws, no view is returned.
                container.addView(view, 0);
                return view;
            } catch (Exception e) {
                // 添加失败时返回 null
            }
            return null;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity is the match.
            return view == object;
        }
    }

}
