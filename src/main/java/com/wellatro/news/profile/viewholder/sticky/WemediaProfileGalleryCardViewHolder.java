/*
 * Shows a card's pictures in an endless, auto-advancing gallery with a dot indicator.
 * onBindViewHolder stores the card, sizes the indicator, hands the pictures to the inner adapter
 * and puts the pager on the card's saved index. Page-change callbacks copy the selected index back
 * into the card and pass scroll progress to the indicator. A Handler message advances the card's
 * index and scrolls forward every three seconds. It is queued on attach, on resume and after a
 * drag, and dropped on detach, on pause and while the user drags; both the timer and the callbacks
 * read and write the card's current index.
 */
package com.wellatro.news.profile.viewholder.sticky;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager.widget.ViewPager;

import com.wellatro.news.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.profile.viewholder.sticky.circular.CircularPagerAdapter;
import com.wellatro.news.profile.viewholder.sticky.circular.CircularViewPager;
import com.wellatro.news.profile.viewholder.sticky.circular.IndicatorView;
import com.wellatro.news.ui.newslist.data.WemediaProfileGalleryCard;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.report.Report;
import com.wellatro.terra.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WemediaProfileGalleryCardViewHolder extends BaseViewHolder<WemediaProfileGalleryCard> implements LifecycleObserver {
    /**
     * Milliseconds between automatic advances, and also the wait before the first advance after
     * attach, resume or a drag.
     */
    private static final long TRANSITION_INTERVAL = 3000L;
    private static final int MSG_NEXT = 1;

    private final CircularViewPager mCircularViewPager;
    private final IndicatorView mIndicatorView;
    /**
     * Null until the first non-null bind; because the index lives on the card, it survives
     * rebinding of this holder.
     */
    private WemediaProfileGalleryCard mCard;
    private final Handler mHandler;

    public WemediaProfileGalleryCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.wemedia_profile_gallery_live_item);
        mCircularViewPager = findViewById(R.id.mCircularViewPager);
        mIndicatorView = findViewById(R.id.mIndicatorView);

        ViewGroup.LayoutParams layoutParams = mCircularViewPager.getLayoutParams();
        // 9/16 of the screen width, matching the 0.5625 ratio set on each poster; e.g. a 1080 px
        // screen gives 607 px, since the cast truncates 607.5.
        layoutParams.height = (int) (DensityUtil.getScreenWidth() * 9.f / 16);
        mCircularViewPager.setLayoutParams(layoutParams);

        mCircularViewPager.setAdapter(new GalleryPagerAdapter());
        // The pager wraps this listener, so positions arriving here are already real picture
        // indexes. mHandler is read only when a callback fires, after the constructor has assigned
        // it.
        mCircularViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (null != mCard && mCard.getGallery().size() > 1) {
                    mIndicatorView.setCurrentItem(position, positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the card's index in step with manual swipes, so the timer continues from
                // where the user stopped.
                mCard.setCurrentIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Autoplay stops while a finger drags and is requested again on idle or settling;
                // sendMessage refuses a second pending message, so repeated state changes do not
                // stack advances.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mHandler.removeMessages(MSG_NEXT);
                } else {
                    sendMessage();
                }
            }
        });
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                if (msg.what == MSG_NEXT) {
                    // Passing true makes smoothScrollTo always move forward around the loop, so a
                    // lower new index still animates one page ahead; an index at or past the
                    // picture count is clamped to the last picture.
                    mCard.incrementIndex();
                    mCircularViewPager.smoothScrollTo(mCard.getCurrentIndex(), true);
                    // The message being handled has already left the queue, so hasMessages does
                    // not block re-arming here.
                    sendMessage();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Only a LifecycleOwner context gets the observer; otherwise pause and resume are not seen and
     * autoplay stops only on detach.
     */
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

    /**
     * Keeps at most one advance pending and only for two or more pictures. It dereferences mCard,
     * so it relies on a card having been bound first.
     */
    private void sendMessage() {
        if (mCard.getGallery() != null && mCard.getGallery().size() > 1 && !mHandler.hasMessages(MSG_NEXT)) {
            mHandler.sendEmptyMessageDelayed(MSG_NEXT, TRANSITION_INTERVAL);
        }
    }

    @Override
    public void onAttach() {
        addLifecycleObserver();
        sendMessage();
    }

    @Override
    public void onDetach() {
        removeLifecycleObserver();
        mHandler.removeMessages(MSG_NEXT);
    }

    @Override
    public void onBindViewHolder(WemediaProfileGalleryCard data) {
        if (null == data) {
            return;
        }
        mCard = data;
        // setItemCount resets the indicator to the first dot, so the saved index is restored right
        // after.
        mIndicatorView.setItemCount(data.getGallery() == null ? 0 : data.getGallery().size());
        mIndicatorView.setCurrentItem(mCard.getCurrentIndex(), 0);
        ((GalleryPagerAdapter) mCircularViewPager.getAdapter()).setData(mCard.getGallery());
        // Must follow setData, because the pager places this real index in the middle of a virtual
        // range computed from the new page count.
        mCircularViewPager.setCurrentItem(mCard.getCurrentIndex());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        sendMessage();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        mHandler.removeMessages(MSG_NEXT);
    }

    /**
     * Builds one freshly inflated page per picture; the base class turns virtual positions into
     * indexes of mGallery before calling onInstantiateItem and onDestroyItem.
     */
    public class GalleryPagerAdapter extends CircularPagerAdapter {
        public final List<WemediaProfileGalleryCard.Picture> mGallery;

        private GalleryPagerAdapter() {
            mGallery = new ArrayList<>();
        }

        public void setData(List<? extends WemediaProfileGalleryCard.Picture> gallery) {
            // List.equals compares element by element, so rebinding the same pictures skips
            // rebuilding every page; a null argument never matches, so it clears the pages.
            if (mGallery.equals(gallery)) {
                return;
            }
            mGallery.clear();
            if (gallery != null && !gallery.isEmpty()) {
                mGallery.addAll(gallery);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getRealCount() {
            return mGallery.isEmpty() ? 0 : mGallery.size();
        }

        @NonNull
        @Override
        public Object onInstantiateItem(@NonNull ViewGroup container, final int position) {
            final WemediaProfileGalleryCard.Picture picture = mGallery.get(position);
            View pageView = LayoutInflater.from(container.getContext()).inflate(R.layout.wemedia_profile_gallery_live_wrapper_item, container, false);
            final YdRatioImageView imageView = pageView.findViewById(R.id.mPoster);
            View mMaskView = pageView.findViewById(R.id.mMaskView);
            TextView textView = pageView.findViewById(R.id.mTitle);
            View mTitleLayout = pageView.findViewById(R.id.mTitleLayout);

            imageView.withStrokeWidth(0);
            imageView.withStrokeWidth(0);
            imageView.setLengthWidthRatio(0.5625f);
            imageView.withCancelCrossFade();

            imageView.setImageUrl(picture.getPicUrl(), 0, false);

            if (picture.showTitle() && !TextUtils.isEmpty(picture.getTitle())) {
                textView.setText(picture.getTitle());
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }

            if (picture instanceof WemediaProfileGalleryCard.GalleryItem && ((WemediaProfileGalleryCard.GalleryItem) picture).getWemediaType() == 17) {
                mMaskView.setVisibility(View.VISIBLE);
            } else {
                mMaskView.setVisibility(View.GONE);
            }

            // A page without a doc id gets no click listener, and since each page is newly
            // inflated, no earlier listener remains.
            if (!TextUtils.isEmpty(picture.getDocId())) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The context is cast to Activity, so the holder must live inside an
                        // Activity.
                        NewsActivity.launchActivity((Activity) imageView.getContext(),
                                picture.getDocId(),
                                null,
                                ((Card) mCard).displayType,
                                null,
                                null);
                        new Report.Builder(2502)
                                .card(picture instanceof WemediaProfileGalleryCard.GalleryItem ? 728 : 729)
                                .channelFromId(((Card) mCard).channelFromId)
                                .channelId(((Card) mCard).channelId)
                                .submit();
                    }
                });
            }

            // With a visible title the layout gets height 0 and its top tied to the title's top,
            // so its constraints size it from the title down; otherwise it becomes a fixed 28 dp
            // strip with that top constraint cleared.
            if (picture.showTitle() && !TextUtils.isEmpty(picture.getTitle())) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTitleLayout.getLayoutParams();
                layoutParams.height = 0;
                layoutParams.topToTop = R.id.mTitle;
                mTitleLayout.setLayoutParams(layoutParams);
                mTitleLayout.setVisibility(View.VISIBLE);
            } else if (getRealCount() > 0) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTitleLayout.getLayoutParams();
                layoutParams.height = DensityUtil.dp2px(28);
                layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
                mTitleLayout.setLayoutParams(layoutParams);
                mTitleLayout.setVisibility(View.VISIBLE);
            } else {
                mTitleLayout.setVisibility(View.GONE);
            }

            // The page view itself is the returned key, which is why isViewFromObject compares by
            // identity and onDestroyItem removes it directly.
            container.addView(pageView);
            return pageView;
        }

        @Override
        public void onDestroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
