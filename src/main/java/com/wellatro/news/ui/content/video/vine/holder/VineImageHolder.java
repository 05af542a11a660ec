/*
 * Shows an image-set news card as a horizontal, center-snapping RecyclerView pager with one tab
 * indicator per image. setData builds the adapter, listeners and tabs. onAttach reloads the images
 * and returns to page 0, then either starts AutoPlayHandler's one-second page ticks or, for a
 * single image with autoplay on, posts a three-second runnable that moves to the next card.
 * onDetach undoes this and must pair with onAttach. Dragging, long pressing or touching a page
 * stops the ticks, and title taps open a floating panel whose callbacks resize the pager.
 */
package com.wellatro.news.ui.content.video.vine.holder;

import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.wellatro.news.R;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.vine.VineAutoPlayEvent;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.newthememode.TouchEventDealSelfRecyclerView;
import com.wellatro.news.ui.offline.BlockedImageDownloadApi;
import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.ui.share2.business.ShareUtil;
import com.wellatro.news.ui.share2.business.adapter.ImageShareDataAdapter;
import com.wellatro.news.ui.widgets.CenterSnapHelper;
import com.wellatro.news.ui.widgets.textview.ClickableTextView;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.WeakHandler;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.player.bean.dto.PlayingMusic;

import java.io.File;

public class VineImageHolder extends VineHolder<News> implements View.OnClickListener {
    public final TabLayout tabLayout;
    public final TouchEventDealSelfRecyclerView vineViewPager;
    public ClickableTextView clickableTextView;
    public LinearLayoutManager mLayoutManager;
    public VineImagePagerAdapter adapter;
    /**
     * Index of the fully visible page. The snap listener keeps it below mPagerRealCount and
     * mirrors it in the selected tab.
     */
    public int mCurrentIndex;
    /**
     * Number of image URLs on the bound card. A count above one enables auto-switching and the tab
     * strip.
     */
    public int mPagerRealCount;
    public View llyRight;
    public View vineTabLayoutBg;
    public GestureDetector gestureDetector;
    /**
     * Height bounds for startScaleAnimator. minH is 0 or the offset of the last behavior-6 call,
     * and maxH is the pager height captured on the first title tap.
     */
    public float minH = 0;
    public float maxH = 0;
    /**
     * A float field separate from the int downX declared in VineBaseHolder. Only the last-page
     * swipe check reads and writes this one.
     */
    public float downX;
    public News mNews;
    /**
     * Cleared by onDetach and switchManualMode and set by onAttach for multi-image cards. The tick
     * chain itself stops only through MSG_STOP.
     */
    public boolean isAutoswitching = true;
    /**
     * Moves on to the next card for single-image cards. It acts only if autoplay is still on when
     * it runs and the audio button's tag reads the paused state.
     */
    public Runnable runnable = () -> {
        if (GlobalConfig.getInstance().getVideoAutoPlay() && TextUtils.equals(mAudioPlayButton.getTag().toString
                (), "AudioPlayStatePause")) {
            mView.autoPlayNext();
        }
    };


    public VineImageHolder(View itemView) {
        super(itemView);
        clickableTextView = itemView.findViewById(R.id.vine_text);
        vineViewPager = itemView.findViewById(R.id.vine_viewPager);
        tabLayout = itemView.findViewById(R.id.vine_tabLayout);
        llyRight = itemView.findViewById(R.id.layout_right);
        mLayoutManager = new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false);
        vineViewPager.setLayoutManager(mLayoutManager);
        vineTabLayoutBg = itemView.findViewById(R.id.vine_tabLayout_bg);
        CenterSnapHelper snapHelper = new CenterSnapHelper();
        snapHelper.setFindSnapViewListener(view -> {
            // A position of -1 means no page is fully visible, so nothing changes. A page at or
            // past mPagerRealCount is treated as a wrap: the pager jumps to page 0 and the index
            // becomes 0.
            int pos = mLayoutManager.findFirstCompletelyVisibleItemPosition();
            if (pos >= 0) {
                if (pos >= mPagerRealCount) {
                    vineViewPager.scrollToPosition(0);
                    mCurrentIndex = 0;
                } else {
                    mCurrentIndex = pos;
                }
                LogUtils.d("VineImageHolder", "切换完成,当前position = " + pos + " ,mCurrentIndex = " + mCurrentIndex);
                selectTab(mCurrentIndex);
            }
        });
        snapHelper.attachToRecyclerView(vineViewPager);
        // The start of a drag is the manual-switch trigger, so the first finger scroll stops the
        // automatic ticks.
        vineViewPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        //触发手动切换
                        LogUtils.d("VineImageHolder", "触发手动切换");
                        switchManualMode();
                        break;
                }
            }
        });
        // Calls onSwipe when a swipe ends on the last page. With a down at x 300 and an up at x
        // 250, dx is 50, which passes the 20-pixel threshold in either direction. It also needs a
        // single visible item whose fully visible position is the adapter's last index.
        vineViewPager.setOnLastItemVisibleListener((event, lastVisibleItemPosition, firstVisibleItemPosition) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {//the down point getX.
                downX = event.getX();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                float upX = event.getX();
                float dx = Math.abs(downX - upX);
                int pos = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (dx > 20 && lastVisibleItemPosition == firstVisibleItemPosition && pos == mLayoutManager.getItemCount() - 1) {
                    onSwipe();
                }
            }
        });
        gestureDetector = new GestureDetector(itemView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                doubleClickDoPraise(e.getX(), e.getY());
                return true;
            }
        });
        // Every touch is fed to the gesture detector while the pager decides whether to intercept.
        // A double tap returns true, so the pager takes that gesture from the page views and it
        // becomes a praise at the tap point.
        vineViewPager.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                return gestureDetector.onTouchEvent(e);
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        if (clickableTextView != null) {
            clickableTextView.setOnClickListener(new ClickableTextView.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Captured only once, before the panel first shrinks the pager, so maxH holds
                    // the full height that behavior 5 restores.
                    if (maxH == 0) {
                        maxH = vineViewPager.getHeight();
                    }
                    // The panel height is 1.34 times the screen width, so a 1080-pixel-wide screen
                    // gives (int) 1447.2 = 1447. Offset changes are forwarded as behavior 1, which
                    // changes neither minH nor the visibility of the right column.
                    NewsActivity.launchFloatNews(itemView.getContext(), mNews, (int) (DensityUtil.getScreenWidth() * 1.34f), new NewsActivity.IBehaviorChanged
                            () {
                        @Override
                        public void changedState(float awayOffset, int behavior) {
                            startScaleAnimator(behavior, awayOffset);
                        }

                        @Override
                        public void changedOffset(float awayOffset, float offset) {
                            startScaleAnimator(1, awayOffset);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void startScaleAnimator(int behavior, float freeSpaceHeight) {
        // The right column is shown, with the tab background hidden, only for behavior 5 while it
        // is gone. For any other call, a visible right column is hidden and the tab background is
        // shown.
        if (behavior == 5 && llyRight.getVisibility() == View.GONE) {
            llyRight.setVisibility(View.VISIBLE);
            vineTabLayoutBg.setVisibility(View.GONE);
        } else if (llyRight.getVisibility() == View.VISIBLE) {
            llyRight.setVisibility(View.GONE);
            vineTabLayoutBg.setVisibility(View.VISIBLE);
        }
        // Behavior 6 raises the floor to the given offset. Behavior 5 clears it and sets the
        // height back to maxH at once.
        if (behavior == 6) {
            minH = freeSpaceHeight;
        } else if (behavior == 5) {//恢复初始高度
            minH = 0;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vineViewPager.getLayoutParams();
            layoutParams.height = (int) maxH;
            vineViewPager.setLayoutParams(layoutParams);
        }
        // With maxH 1200 and a behavior-6 call at 500, the height becomes 500 and minH becomes
        // 500. A later offset of 400 is then ignored, while 800 resizes the pager to 800.
        if (freeSpaceHeight >= minH && freeSpaceHeight <= maxH && vineViewPager != null) {
            LogUtils.d("VineImageHolder", "freeSpaceHeight = " + freeSpaceHeight + " ,vineViewPager.getHeight() = " + vineViewPager
                    .getHeight());
            // The new height is posted, so it is applied later from the pager's message queue
            // rather than inside the panel callback.
            vineViewPager.post(new Runnable() {
                @Override
                public void run() {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout
                            .LayoutParams) vineViewPager.getLayoutParams();
                    layoutParams.height = (int) freeSpaceHeight;
                    vineViewPager.setLayoutParams(layoutParams);
                }
            });
        }
    }


    public final void selectTab(int position) {
        // Out-of-range positions, including -1, are ignored, as is a missing tab.
        if ((position < tabLayout.getTabCount()) && position >= 0) {
            TabLayout.Tab tab = tabLayout.getTabAt(position);
            if (tab != null) {
                tab.select();
            }
        }
    }


    @Override
    public void setData(News data) {
        super.setData(data);
        if (data == null) {
            return;
        }
        this.mNews = data;
        if (clickableTextView != null) {
            clickableTextView.setText(data.title);
        }

        // The bound News must be a ContentCard, or these casts throw.
        mPagerRealCount = ((ContentCard) mNews).imageUrls.size();
        // The adapter and its listeners are created on the first bind only. Later binds keep them,
        // and onAttach pushes the current image lists into the adapter.
        if (adapter == null) {
            adapter = new VineImagePagerAdapter(itemView.getContext(), mNews, ((ContentCard) mNews).imageUrls, ((ContentCard)
                    mNews).imageSizeMap, getCardType());
            vineViewPager.setAdapter(adapter);
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        customView.findViewById(R.id.vine_indicator).setBackground(ContextCompat.getDrawable(itemView
                                .getContext(), R
                                .drawable.vine_indicator_selected));
                    }
                    int pos = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                    // Scrolls only when the selected tab differs from the fully visible page.
                    // "No full page" is excluded, so a tab change made while no page is fully
                    // visible does not scroll.
                    if (pos >= 0 && pos < mPagerRealCount && pos != tab.getPosition()) {
                        LogUtils.d("VineImageHolder", "click tabLayout tab.getPosition() = " + tab.getPosition() + " " +
                                ",pos = " + pos);
                        vineViewPager.smoothScrollToPosition(tab.getPosition());
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        customView.findViewById(R.id.vine_indicator).setBackground(ContextCompat.getDrawable(itemView
                                .getContext(), R
                                .drawable.vine_indicator_unselected));
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // A long press opens the share sheet with the cached path of the pressed image, which
            // needs the context to be a FragmentActivity. It then switches to manual mode, as does
            // a touch-down on a page.
            adapter.setOnLongClickListener(new VineImagePagerAdapter.OnLongClickListener() {
                @Override
                public void onLongClick(View view, String imageUrl) {
                    ShareFragment.newInstance(new ShareFragment.ArgumentBuilder()
                            .shareDataAdapter(new ImageShareDataAdapter("图片分享", downloadImage(imageUrl), ""))
                            .scenario(19)).show(((FragmentActivity) itemView.getContext
                            ()).getSupportFragmentManager
                            (), null);
                    LogUtils.d("VineImageHolder", "触发手动切换2");
                    switchManualMode();
                }

                @Override
                public void onTouch(View view, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        switchManualMode();
                    }
                }
            });
        }
        // The tab strip shows only for more than one image. Its background also needs card type
        // 10, which this class's getCardType never returns, so it stays hidden unless a subclass
        // overrides getCardType.
        if (isCanAutoswitch()) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
        if (getCardType() == 10 && isCanAutoswitch()) {
            vineTabLayoutBg.setVisibility(View.VISIBLE);
        } else {
            vineTabLayoutBg.setVisibility(View.GONE);
        }
        // Tabs are rebuilt on each bind, one per image. Adding the first tab to an empty TabLayout
        // selects it, which runs the selection listener.
        tabLayout.removeAllTabs();
        for (int i = 0; i < mPagerRealCount; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(R.layout.vine_tab_custom_view_layout);
            tabLayout.addTab(tab);
        }
    }

    /**
     * Returns the cache path whether or not that file exists yet. A missing file only triggers the
     * download call. An empty full URL returns an empty path.
     */
    public final String downloadImage(String imageUrl) {
        String fullImageUrl = ShareUtil.getFullImageUrl(imageUrl, false);
        String localFilePath = "";
        if (!TextUtils.isEmpty(fullImageUrl)) {
            String fileFullName = StorageUtil.getCacheFileName(fullImageUrl, 0, null);
            File imgFile = new File(fileFullName);
            if (!imgFile.exists()) {
                new BlockedImageDownloadApi().asyncDownloadImage(fullImageUrl, fileFullName, false);
            }
            localFilePath = fileFullName;
        }
        return localFilePath;
    }

    @Override
    public void onDetach() {
        LogUtils.d("VineImageHolder", "onDetach CurrentPosition = " + getAdapterPosition());
        // Stops the tick chain, drops a pending next-card runnable and removes the music observer,
        // mirroring everything onAttach starts.
        isAutoswitching = false;
        stopAutoswitching();
        itemView.removeCallbacks(runnable);
        PlayerManager.instance.getPlayingMusicLiveData().removeObserver(playingMusicLiveObserver);
        super.onDetach();

        LogUtils.d("VineImageHolder", "---------------------------------------------------");
    }


    @Override
    public void onAttach() {
        LogUtils.d("VineImageHolder", "onAttach CurrentPosition = " + getAdapterPosition());
        // Each attach restarts from the first image and tab, so a recycled holder never resumes
        // mid-set.
        showDraggingStatus(false);

        if (adapter != null && mNews != null) {
            adapter.setData(((ContentCard) mNews).imageUrls, ((ContentCard) mNews).imageSizeMap);
            vineViewPager.scrollToPosition(0);
            selectTab(0);
        }
        // Multi-image cards run the page ticks. Single-image cards instead schedule the next-card
        // runnable when autoplay is on, and any earlier pending copy is removed first so only one
        // stays queued.
        if (isCanAutoswitch()) {
            isAutoswitching = true;
            startAutoswitching();
        } else {
            if (GlobalConfig.getInstance().getVideoAutoPlay()) {
                itemView.removeCallbacks(runnable);
                itemView.postDelayed(runnable, 3 * 1000);
            }
        }
        // The context must be a LifecycleOwner for this cast. The observer is also removed in
        // onDetach.
        PlayerManager.instance.getPlayingMusicLiveData().observe((LifecycleOwner) itemView.getContext(),
                playingMusicLiveObserver);
        super.onAttach();
    }

    /**
     * Moves to the next card when autoplay is on, the audio button's tag reads the playing state,
     * and this card's audio is under two seconds from its end. Duration 30000 with position 29000
     * gives 30 − 29 = 1 and triggers. Position 28000 gives 2 and does not.
     */
    public Observer<PlayingMusic> playingMusicLiveObserver = music -> {
        if (GlobalConfig.getInstance().getVideoAutoPlay() && TextUtils.equals(mAudioPlayButton.getTag().toString(),
                "AudioPlayStatePlaying")) {
            if (music != null && (music.getDuration() / 1000 - music.getPlayerPosition() / 1000 < 2) &&
                    music.getMusicId().equals(((Card) mNews).docid)) {
                LogUtils.d("audioplay", "VineImageHolder LiveData ChangeMusic autoPlayNext");
                mView.autoPlayNext();
            }
        }
    };

    @Override
    public void onEventMainThread(IBaseEvent event) {
        super.onEventMainThread(event);
        // Only single-image cards react, by rescheduling or cancelling the three-second runnable.
        // Multi-image ticks read the autoplay setting on each tick instead.
        if (event instanceof VineAutoPlayEvent && itemView != null) {
            if (!isCanAutoswitch()) {
                if (((VineAutoPlayEvent) event).isAutoPlay) {
                    itemView.removeCallbacks(runnable);
                    itemView.postDelayed(runnable, 3 * 1000);
                } else {
                    itemView.removeCallbacks(runnable);
                }
            }
        }
    }

    /**
     * Used by drags, long presses and page touches. After it runs, the pager only moves by hand
     * until the next onAttach.
     */
    public final void switchManualMode() {
        isAutoswitching = false;
        stopAutoswitching();
        if (adapter != null) {
            adapter.removeData();
        }
    }

    public final boolean isCanAutoswitch() {
        return mPagerRealCount > 1;
    }

    /**
     * The stop is itself a queued message, so pending page ticks are removed only when the handler
     * processes MSG_STOP.
     */
    public final void stopAutoswitching() {
        if (mAutoPlayHandler != null) {
            mAutoPlayHandler.sendEmptyMessage(AutoPlayHandler.MSG_STOP);
        }
    }

    /**
     * The first tick comes one second after the call, and each tick queues the next.
     */
    public final void startAutoswitching() {
        mAutoPlayHandler.sendEmptyMessageDelayed(AutoPlayHandler.MSG_SWITCHER, 1000);
    }

    /**
     * Drives auto-switching on the holder passed in as referent. Each MSG_SWITCHER tick either
     * hands off to the next card or advances one page and queues another tick, while MSG_STOP
     * clears queued ticks.
     */
    public static class AutoPlayHandler extends WeakHandler<VineImageHolder> {

        private static final int MSG_SWITCHER = 1;
        private static final int MSG_STOP = 2;

        public AutoPlayHandler(VineImageHolder ref) {
            super(ref);
        }

        @Override
        public void handleMessage(Message msg, @NonNull VineImageHolder referent) {
            switch (msg.what) {
                case MSG_SWITCHER:
                    // If no page is fully visible, pos is -1 and the next tick target is page 0.
                    int pos = referent.mLayoutManager.findFirstCompletelyVisibleItemPosition();
                    int size = referent.adapter.getItemCount();
                    // Reaching the last real image with autoplay on and audio paused ends the
                    // chain and moves to the next card, without queuing another tick.
                    if (GlobalConfig.getInstance().getVideoAutoPlay() && pos == referent.mPagerRealCount - 1 &&
                            TextUtils.equals(referent.mAudioPlayButton.getTag().toString(), "AudioPlayStatePause")) {
                        LogUtils.d("VineImageHolder", "自动播放下一页");
                        referent.mView.autoPlayNext();
                    } else {
                        // With three items, pos 0 goes to 1 and pos 1 goes to 2. pos 2 wraps to 0
                        // unless the hand-off above applies.
                        int next = (pos + 1) % size;
                        LogUtils.d("VineImageHolder", "切换下一图片：" + next);
                        referent.vineViewPager.smoothScrollToPosition(next);
                        sendEmptyMessageDelayed(MSG_SWITCHER, 1000);
                    }
                    break;
                case MSG_STOP:
                    removeMessages(MSG_SWITCHER);
                    break;
            }
        }
    }

    public final AutoPlayHandler mAutoPlayHandler = new AutoPlayHandler(this);

    /**
     * Passed to the adapter and compared with 10 in setData. Subclasses can override it.
     */
    public int getCardType() {
        return 8;
    }
}
