/*
 * Binds a news card whose images scroll horizontally as snapping pages, with a tab strip acting as
 * page dots and an expandable area above an indicator. bind() builds one tab per image and creates
 * the image adapter once per holder. onAttach() resets to the first image and then takes one of
 * two paths: multi-image cards start a one-second carousel driven by AutoPlayHandler messages, and
 * single-image cards with auto-play on post a three-second task that advances audio playback.
 * Dragging, pressing or tapping an image stops the carousel, and onDetach() cancels pending
 * messages, the posted task and the music observer. Page snaps and tab selections keep each other
 * in step, and onScrollOffset() resizes the image list between recorded height bounds.
 */
package unnamed;

import com.wellatro.news.common.util.StorageUtil;

import com.jalrelia.wellatro.R;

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
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.newthememode.TouchEventDealSelfRecyclerView;
import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.ui.share2.business.ShareUtil;
import com.wellatro.news.ui.share2.business.adapter.ImageShareDataAdapter;
import com.wellatro.news.ui.widgets.textview.ClickableTextView;
import com.wellatro.player.bean.dto.PlayingMusic;

import java.io.File;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.news.util.LogUtils;

public class VineImageHolder extends VineHolder<News> implements View.OnClickListener {
    
    public final TabLayout tabLayout;
    
    public final TouchEventDealSelfRecyclerView imageList;
    
    public ImageAdapter adapter;
    
    public LinearLayoutManager layoutManager;
    
    public GestureDetector gestureDetector;
    
    public ClickableTextView titleView;
    
    public News news;
    
    /**
     * Bounds used by onScrollOffset(): a new list height is posted only when the reported space
     * lies between them, and maxSpaceHeight is captured from the list height on the first title
     * click.
     */
    public float minSpaceHeight = 0;
    public float maxSpaceHeight = 0;
    
    /**
     * Index of the image currently snapped into place, kept in 0..imageCount-1 by onPageSnapped().
     */
    public int currentIndex;
    
    /**
     * X of the last ACTION_DOWN seen by onLastItemTouch(), compared with the ACTION_UP X to
     * measure swipe distance.
     */
    public float touchStartX;
    
    /**
     * Number of image URLs on the bound card; it sets the tab count, the carousel's last-image
     * check and whether the card counts as multi-image.
     */
    public int imageCount;
    
    public View expandView;
    
    public View indicatorView;
    
    // 是否正在自动播放图片
    public boolean autoPlaying = true;
    
    /**
     * Posted on itemView with a 3000 ms delay for single-image cards; callers remove any earlier
     * post first, so only one is pending at a time.
     */
    public Runnable autoPlayTask = () -> tryAutoPlayNext();
    
    /**
     * Registered in onAttach() and removed in onDetach(), so audio progress is watched only while
     * the card is attached.
     */
    public Observer<PlayingMusic> musicObserver = status -> onMusicChanged(status);
    
    public final AutoPlayHandler autoPlayHandler;
    
    /**
     * Runs the carousel: message 1 advances one page and re-sends itself after 1000 ms, and
     * message 2 drops any queued message 1.
     */
    public static class AutoPlayHandler extends WeakReferenceHandler<VineImageHolder> {
        
        public AutoPlayHandler(VineImageHolder holder) {
            super(holder);
        }
        
        @Override
        public void onMessage(Message msg, @NonNull VineImageHolder holder) {
            switch (msg.what) {
                // 切换到下一张图片
                case 1: {
                    int curIndex = holder.layoutManager.findFirstCompletelyVisibleItemPosition();
                    int itemCount = holder.adapter.getItemCount();
                    // On the last image, with video auto-play enabled and the audio button tagged
                    // paused, the card hands off to the next item instead of looping, and no
                    // further message 1 is queued.
                    if (GlobalPrefs.getInstance().isVideoAutoPlay() && curIndex == holder.imageCount - 1 && holder.audioPlayButton
                        .getTag().toString().equals("AudioPlayStatePause")) {
                        //轮播结束自动播放下一个
                        LogUtils.d("VineImageHolder", "自动播放下一页");
                        holder.playerController.autoPlayNext();
                    } else {
                        // Wraps to the start, e.g. at position 2 with 3 items (2 + 1) % 3 = 0.
                        // Re-sending message 1 keeps the carousel going until message 2 or the
                        // hand-off branch stops it.
                        int nextIndex = (curIndex + 1) % itemCount;
                        LogUtils.d("VineImageHolder", "切换下一图片：" + nextIndex);
                        holder.imageList.smoothScrollToPosition(nextIndex);
                        sendEmptyMessageDelayed(1, 1000);
                    }
                    break;
                }
                // 停止轮播
                case 2: {
                    // Stopping takes effect when this message is handled; a later
                    // scheduleAutoPlay() starts the loop again.
                    removeMessages(1);
                    break;
                }
            }
        }
    }
    
    public VineImageHolder(View itemView) {
        super(itemView);
        
        autoPlayHandler = new AutoPlayHandler(this);
        
        titleView = itemView.findViewById(R.id.title);
        
        imageList = itemView.findViewById(R.id.image_list);
        tabLayout = itemView.findViewById(R.id.tab_layout);
        expandView = itemView.findViewById(R.id.call_view);
        layoutManager = new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false);
        imageList.setLayoutManager(layoutManager);
        
        indicatorView = itemView.findViewById(R.id.indicator);
        // Each finished snap calls onPageSnapped(), which keeps currentIndex and the selected tab
        // in step with the visible image.
        CenteringSnapHelper snapHelper = new CenteringSnapHelper();
        snapHelper.setListener(view -> onPageSnapped(view));
        snapHelper.attachToRecyclerView(imageList);
        
        imageList.addOnScrollListener(new androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
                int newState) {
                // Only the start of a user drag stops the carousel; smooth scrolls started by the
                // handler settle without dragging and leave it running.
                if (newState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING) {
                    LogUtils.d("VineImageHolder", "触发手动切换");
                    stopAutoPlay();
                }
            }
        });
        
        // Reports touches while the last item is visible, so a swipe past the final image can
        // trigger onSwitchClick().
        imageList.setOnLastItemVisibleListener((event, curViewPosition, maxPosition) -> onLastItemTouch(event, curViewPosition, maxPosition));
        
        // Only double taps are handled here, forwarded to handleTouchUp() with the tap
        // coordinates.
        gestureDetector = new GestureDetector(itemView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent event) {
                handleTouchUp(event.getX(), event.getY());
                return true;
            }
        });
        
        imageList.addOnItemTouchListener(new androidx.recyclerview.widget.RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull androidx.recyclerview.widget.RecyclerView rv, @NonNull MotionEvent e) {
                // Intercepts the touch stream whenever the detector reports the event as handled,
                // such as the second tap of a double tap; other events reach the list normally.
                return gestureDetector.onTouchEvent(e);
            }
            
            @Override
            public void onTouchEvent(@NonNull androidx.recyclerview.widget.RecyclerView rv, @NonNull MotionEvent e) {
            
            }
            
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            
            }
        });
        
        if (titleView != null) {
            titleView.setOnClickListener(new ClickableTextView.ClickListener() {
                @Override
                public void onClick(View view) {
                    // The list height at the first title click becomes the upper bound for
                    // onScrollOffset(); later clicks keep that first value.
                    if (maxSpaceHeight == 0) {
                        maxSpaceHeight = imageList.getHeight();
                    }
                    
                    // The floating view width is 1.34 times the screen width truncated to int,
                    // e.g. 1080 px gives 1447. Space changes are forwarded as status 1, status
                    // changes with their own status code.
                    NewsActivity.launchFloatNews(itemView.getContext(), news, (int) (ScreenUtil.getScreenWidth() * 1.34F), new NewsActivity.FloatNewsCallback() {
                        @Override
                        public void onSpaceChanged(float space, float maxSpace) {
                            onScrollOffset(1, space);
                        }
                        
                        @Override
                        public void onStatusChanged(float space, int status) {
                            onScrollOffset(status, space);
                        }
                    });
                }
            });
        }
    }
    
    /**
     * bind() shows the indicator only for type 10, so with 8 returned here it is hidden at bind
     * time unless a subclass overrides this.
     */
    public int getItemType() {
        return 8;
    }
    
    /**
     * Maps an image URL to its share URL and a cache path, starting a download when that file does
     * not exist yet; the path is returned either way, and an empty share URL yields an empty
     * string.
     */
    public final String getLocalImagePath(String url) {
        String shareUrl = ShareUtil.getShareImageUrl(url, false);
        if (!TextUtils.isEmpty(shareUrl)) {
            String filePath = StorageUtil.getCacheFileName(shareUrl, 0, null);
            File file = new File(filePath);
            if (!file.exists()) {
                new FileDownloader().download(shareUrl, filePath, false);
            }
            return filePath;
        } else {
            return "";
        }
    }
    
    /**
     * Runs after the 3000 ms delay and advances to the next item only if auto-play is enabled and
     * the audio button is tagged paused.
     */
    private void tryAutoPlayNext() {
        if (GlobalPrefs.getInstance().isVideoAutoPlay()) {
            if (TextUtils.equals(audioPlayButton.getTag().toString(), "AudioPlayStatePause")) {
                playerController.autoPlayNext();
            }
        }
    }
    
    /**
     * A negative position means no item is fully visible, so nothing changes; positions at or past
     * imageCount jump back to 0 so currentIndex always names a real image.
     */
    private void onPageSnapped(View view) {
        int curPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (curPosition < 0) {
            return;
        }
        if (curPosition >= imageCount) {
            imageList.scrollToPosition(0);
            currentIndex = 0;
        } else {
            currentIndex = curPosition;
        }
        LogUtils.d("VineImageHolder", "切换完成,当前position = " + curPosition + " ,mCurrentIndex = " + currentIndex);
        selectTab(currentIndex);
    }
    
    /**
     * Ends the card when the finger moved more than 20 px horizontally, e.g. down at x=300 and up
     * at x=270 gives 30, while the reported current position equals the max and the last adapter
     * item is fully visible.
     */
    private void onLastItemTouch(MotionEvent event, int curViewPosition, int maxPosition) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchStartX = event.getX();// 手指按下的X坐标
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float moveX = event.getX();// 手指离开的X坐标
            float offset = Math.abs(touchStartX - moveX);
            int position = layoutManager.findFirstCompletelyVisibleItemPosition();
            if (offset > 20 && maxPosition == curViewPosition && position == layoutManager.getItemCount() - 1) {
                onSwitchClick();
            }
        }
    }
    
    // 监听music变化，判断是否需要自动播放
    private void onMusicChanged(PlayingMusic status) {
        // Acts only while auto-play is enabled and the audio button is tagged playing.
        if (GlobalPrefs.getInstance().isVideoAutoPlay() && TextUtils.equals(audioPlayButton.getTag().toString(),
            "AudioPlayStatePlaying")) {
            // Fires when the track is under 2 units from its end after dividing both values by
            // 1000, e.g. duration 60000 and position 59000 give 60 − 59 = 1; the id check stops
            // other cards' tracks from advancing this one.
            if (status != null && status.getDuration() / 1000 - status.getPlayerPosition() / 1000 < 2) {
                if (status.getMusicId().equals(((Card) news).docid)) {
                    LogUtils.d("audioplay", "VineImageHolder LiveData ChangeMusic autoPlayNext");
                    playerController.autoPlayNext();
                }
            }
        }
    }
    
    public final boolean hasMultipleImages() {
        return imageCount > 1;
    }
    
    @Override
    public void bind(News item) {
        super.bind(item);
        // A null item still reaches super.bind() but leaves this holder's fields from the previous
        // bind untouched.
        if (item == null) {
            return;
        }
        this.news = item;
        if (titleView != null) {
            titleView.setText(news.title);
        }
        // Casts to ContentCard, so every bound News must be one.
        imageCount = ((ContentCard) news).imageUrls.size();
        // The adapter and its listeners are built once per holder with the first card's images;
        // onAttach() later swaps in the current card's images through updateImages().
        if (adapter == null) {
            adapter = new ImageAdapter(itemView.getContext(), news, ((ContentCard) news).imageUrls, ((ContentCard) news).imageSizeMap, getItemType());
            imageList.setAdapter(adapter);
            
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    View view = tab.getCustomView();
                    if (view != null) {
                        (view.findViewById(R.id.tab_indicator)).setBackground(ContextCompat.getDrawable(itemView.getContext(),
                            2131234357));
                    }
                    int pos = layoutManager.findFirstCompletelyVisibleItemPosition();
                    // Scrolls only when the visible position is in 0..imageCount-1 and differs
                    // from the tab. When selectTab is called from onPageSnapped the two match, so
                    // no second scroll starts.
                    if (pos >= 0 && pos < imageCount && pos != tab.getPosition()) {
                        LogUtils.d("VineImageHolder", "click tabLayout tab.getPosition() = " + tab.getPosition() + " ,pos = " + pos);
                        imageList.smoothScrollToPosition(tab.getPosition());
                    }
                }
                
                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    View view = tab.getCustomView();
                    if (view != null) {
                        (view.findViewById(R.id.tab_indicator)).setBackground(ContextCompat.getDrawable(itemView.getContext(),
                            2131234358));
                    }
                }
                
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                
                }
            });
            
            //监听图片点击
            adapter.setImageListener(new ImageAdapter.Listener() {
                @Override
                public void onImageClick(View imageView, String url) {
                    // Shares the tapped image from its local cache path; the context must be a
                    // FragmentActivity for the share sheet to be shown, and opening it also stops
                    // the carousel.
                    ImageShareDataAdapter shareDataAdapter =
                        new ImageShareDataAdapter("图片分享",
                            getLocalImagePath(url), "");
                    int windowScene = 19;
                    ShareFragment.ShareOptionsBuilder builder =
                        new ShareFragment.ShareOptionsBuilder()
                            .setShareDataAdapter(shareDataAdapter)
                            .setScene(windowScene);
                    ShareFragment.newInstance(builder)
                        .show(((FragmentActivity) itemView.getContext()).getSupportFragmentManager(), null);
                    LogUtils.d("VineImageHolder", "触发手动切换2");
                    stopAutoPlay();
                }
                
                @Override
                public void onTouch(View v, MotionEvent event) {
                    // Any press on an image stops the carousel; release does nothing.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        stopAutoPlay();
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    
                    }
                }
            });
        }
        // The tab strip works as page dots, so it is shown only when there is more than one image.
        if (hasMultipleImages()) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
        if (getItemType() == 10 && hasMultipleImages()) {
            indicatorView.setVisibility(View.VISIBLE);
        } else {
            indicatorView.setVisibility(View.GONE);
        }
        // Tabs are cleared and re-added on every bind so there is exactly one per image of the
        // current card.
        tabLayout.removeAllTabs();
        for (int i = 0; i < imageCount; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(2131559705);
            tabLayout.addTab(tab);
        }
    }
    
    @Override
    public void onAttach() {
        LogUtils.d("VineImageHolder", "onAttach CurrentPosition = " + getAdapterPosition());
        setPlaybackVisible(false);
        // Resets the list and tab to the first image each time the card is attached, using the
        // current card's images.
        if (adapter != null && news != null) {
            adapter.updateImages(((ContentCard) news).imageUrls, ((ContentCard) news).imageSizeMap);
            imageList.scrollToPosition(0);
            selectTab(0);
        }
        // Multi-image cards start the one-second carousel; single-image cards with auto-play on
        // get one 3000 ms delayed hand-off to the next item instead.
        if (hasMultipleImages()) {
            autoPlaying = true;
            scheduleAutoPlay();
        } else if (GlobalPrefs.getInstance().isVideoAutoPlay()) {
            // 当前页面呈现三秒后自动播放下一个音频
            itemView.removeCallbacks(autoPlayTask);
            itemView.postDelayed(autoPlayTask,
                3000);
        }
        // The context must be a LifecycleOwner; the observer is removed again in onDetach().
        PlayerManager.INSTANCE.getPlayingMusicLiveData().observe(((LifecycleOwner) itemView.getContext()), musicObserver);
        
        super.onAttach();
    }
    
    @Override
    public void onDetach() {
        LogUtils.d("VineImageHolder", "onDetach CurrentPosition = " + getAdapterPosition());
        // Clears both auto-advance paths started in onAttach() and the music observer, so neither
        // fires after the card leaves the screen.
        autoPlaying = false;
        cancelAutoPlayMessages();
        itemView.removeCallbacks(autoPlayTask);
        PlayerManager.INSTANCE.getPlayingMusicLiveData().removeObserver(musicObserver);
        super.onDetach();
        LogUtils.d("VineImageHolder", "---------------------------------------------------");
    }
    
    @Override
    public void onEventMainThread(IBaseEvent iBaseEvent) {
        super.onEventMainThread(iBaseEvent);
        if (iBaseEvent instanceof AutoPlaySwitchEvent) {
            if (itemView != null) {
                // Multi-image cards ignore the switch because their carousel handles the hand-off;
                // for single-image cards, enabling re-posts the 3000 ms task and disabling cancels
                // it.
                if (hasMultipleImages()) {
                    return;
                }
                if (((AutoPlaySwitchEvent) iBaseEvent).enabled) {
                    itemView.removeCallbacks(autoPlayTask);
                    // 当前页面呈现三秒后自动播放下一个音频
                    itemView.postDelayed(autoPlayTask,
                        3000);
                } else {
                    itemView.removeCallbacks(autoPlayTask);
                }
            }
        }
    }
    
    public final void selectTab(int index) {
        // Out-of-range indexes, including -1, are ignored.
        if (index < tabLayout.getTabCount() && index >= 0) {
            TabLayout.Tab tab = tabLayout.getTabAt(index);
            if (tab != null) {
                tab.select();
            }
        }
    }
    
    public final void scheduleAutoPlay() {
        // Starts the carousel; each handled message 1 re-sends itself, so one call keeps it
        // running.
        autoPlayHandler.sendEmptyMessageDelayed(1, 1000);
    }
    
    /**
     * Stops the carousel and tells the adapter to stop playback; called on drag, image press and
     * image click.
     */
    public final void stopAutoPlay() {
        autoPlaying = false;
        cancelAutoPlayMessages();
        if (adapter != null) {
            adapter.stopPlayback();
        }
    }
    
    public final void cancelAutoPlayMessages() {
        if (autoPlayHandler != null) {
            // Queued message 1 entries are dropped when the handler processes this message 2.
            autoPlayHandler.sendEmptyMessage(2);
        }
    }
    
    @Override
    public void onScrollOffset(int status, float space) {
        // Status 5 shows the expand view and hides the indicator when the expand view is hidden;
        // any other call with the expand view showing hides it and shows the indicator again.
        if (status == 5 && expandView.getVisibility() == View.GONE) {
            expandView.setVisibility(View.VISIBLE);
            indicatorView.setVisibility(View.GONE);
        } else if (expandView.getVisibility() == View.VISIBLE) {
            expandView.setVisibility(View.GONE);
            indicatorView.setVisibility(View.VISIBLE);
        }
        // Status 6 records space as the lower bound; status 5 clears it and restores the list to
        // maxSpaceHeight right away.
        if (status == 6) {
            minSpaceHeight = space;
        } else if (status == 5) {
            minSpaceHeight = 0;
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageList.getLayoutParams();
            params.height = (int) maxSpaceHeight;
            imageList.setLayoutParams(params);
        }
        // Height changes apply only within [minSpaceHeight, maxSpaceHeight], e.g. with bounds 300
        // and 800, space 500 resizes the list and 200 is ignored. Before the first title click
        // both bounds are 0, so only a space of 0 passes. The posted change runs after the status
        // 5 reset above, so its height wins.
        if (space >= minSpaceHeight && space <= maxSpaceHeight) {
            if (imageList != null) {
                LogUtils.d("VineImageHolder",
                    "freeSpaceHeight = " + space + " ,vineViewPager.getHeight() = " + imageList.getHeight());
                imageList.post(new Runnable() {
                    @Override
                    public void run() {
                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageList
                            .getLayoutParams();
                        params.height = (int) space;
                        imageList.setLayoutParams(params);
                    }
                });
            }
        }
    }
}
