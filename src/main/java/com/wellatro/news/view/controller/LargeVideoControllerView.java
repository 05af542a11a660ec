/*
 * Adds a title bar, back button, image mask and slide-in related-video list to
 * BaseVideoControllerView. Entering full screen enlarges the title; for a VideoLiveCard it also
 * registers with EventBus and posts a NewsRelatedEvent. A NewsRelatedDataEvent reply fills
 * mRelatedVideo, which show uses to decide whether the recommend button appears and which that
 * button passes to showRelatedVideos. Leaving full screen closes the list and unregisters.
 * Registration is dropped on detach and restored on reattach if still full screen.
 */
package com.wellatro.news.view.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.BasicCard;
import com.wellatro.news.ContinuePlayVideoCard;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.comment.data.BaseHolder;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.nightmode.widget.YdRecyclerView;
import com.wellatro.video.R;
import com.wellatro.video.VideoManager;
import com.wellatro.video.ViewUtils;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.controller.BaseVideoControllerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LargeVideoControllerView extends BaseVideoControllerView implements View.OnTouchListener {

    public RelativeLayout rlInfo;
    public YdRecyclerView lvRecommend;

    public TextView tvShowRecommend;
    public RecommendVideoAdapter mAdapter;
    public TranslateAnimation showListAnimation;
    public TranslateAnimation hideListAnimation;
    public List<IVideoData> mRelatedVideo;

    public View mTitleBarContainer;
    public TextView mTitleView;
    public View mBackBtn;
    public ImageView mVideoImageMask;
    public View mTitleBackground;
    /**
     * Whether this view was registered with EventBus when it was detached; the next attach reads
     * it and then resets it to false.
     */
    private boolean mRegisterOnAttach;

    public LargeVideoControllerView(@NonNull Context context) {
        super(context);
    }

    public LargeVideoControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LargeVideoControllerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPresenter(IVideoPresenter presenter) {
        // The presenter stored here is what the back button later calls to leave full screen.
        mVideoPresenter = presenter;
    }

    @Override
    public void inflateLayout() {
        // Attaching to this view lets the findViewById calls in inflateWidgets find the inflated
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.video_large_controller_view, this, true);
    }

    @Override
    public void inflateWidgets() {
        super.inflateWidgets();
        rlInfo = (RelativeLayout) findViewById(R.id.rlInfo);
        tvShowRecommend = (TextView) findViewById(R.id.tvRecommendVideo);

        mTitleBarContainer = findViewById(R.id.titleBarContainer);
        mTitleView = (TextView) findViewById(R.id.tvTitle);
        mBackBtn = findViewById(R.id.backBtn);

        mVideoImageMask = (ImageView) findViewById(R.id.video_live_large_mask);

        mMediaControllerBar.setBackgroundResource(R.drawable.video_base_controller_bg);
        mTitleBackground = findViewById(R.id.title_background);
        // Sizes the title background once the layout is done and the title has a real height.
        // Example: a 48 px title at density 2 gives 48 + 120 = 168 px; an empty title leaves a 1
        // dp strip. The listener removes itself, so a title set later does not resize the
        // background.
        mTitleBackground.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams layoutParams = mTitleBackground.getLayoutParams();
                if (!TextUtils.isEmpty(mTitleView.getText())) {
                    layoutParams.height = mTitleView.getHeight() + DensityUtil.dp2px(60);
                } else {
                    layoutParams.height = DensityUtil.dp2px(1);
                }
                mTitleBackground.setLayoutParams(layoutParams);
                // removeOnGlobalLayoutListener exists from API 16; older releases only have the
                // deprecated removeGlobalOnLayoutListener.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mTitleBackground.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mTitleBackground.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });

    }

    @Override
    public void initWidgets() {
        super.initWidgets();

        mBackBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mVideoPresenter.disableFullScreen();
            }
        });

        tvShowRecommend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes whatever list has arrived by click time; a null list still shows the
                // adapter's title row.
                showRelatedVideos(mRelatedVideo);
            }
        });

        // The title parts stay hidden until show makes them visible.
        mTitleBackground.setVisibility(View.GONE);
        mTitleBarContainer.setVisibility(View.GONE);

        initPlayButton();

    }

    public final void initPlayButton() {
        // mPlayButton may be null, so it is checked before being hidden.
        if (mPlayButton != null) {
            mPlayButton.setVisibility(GONE);
        }
        setLastPlayVisible(GONE);

    }

    @Override
    public void switchNormalScreen(IVideoData dataInfo, boolean isShowMobileAlert) {
        // Returns the title to 16 scaled units on two lines, hides the back button, recommend
        // button and list at once, and stops receiving related-data events.
        super.switchNormalScreen(dataInfo, isShowMobileAlert);
        ViewUtils.doGoneView(mBackBtn);
        ViewUtils.doGoneView(mTitleView);
        if (mTitleView != null) {
            mTitleView.setTextSize(FontUtil.getScaleTextSize(16f));
            mTitleView.setMaxLines(2);
        }
        tvShowRecommend.setVisibility(View.GONE);
        hideRelatedVideos(false);
        EventBus.getDefault().unregister(this);
        hideRelatedVideos(false);
    }

    @Override
    public void switchFullScreen(IVideoData dataInfo, boolean isShowMobileAlert) {
        super.switchFullScreen(dataInfo, isShowMobileAlert);

        // These are made invisible rather than gone, so show can bring them back.
        ViewUtils.doInvisibleView(mTitleBarContainer);
        ViewUtils.doInvisibleView(mTitleBackground);
        ViewUtils.doShowView(mBackBtn);
        ViewUtils.doShowView(mTitleView);

        if (mTitleView != null) {
            mTitleView.setTextSize(FontUtil.getScaleTextSize(18f));
            mTitleView.setMaxLines(1);
        }
        if (mBackBtn.getVisibility() == VISIBLE) {
        }
        Card mCard = dataInfo.getCard();
        // The old list is dropped so show hides the recommend button until data for this card
        // arrives; cards that are not VideoLiveCard keep it null.
        mRelatedVideo = null;
        if (mCard instanceof VideoLiveCard) {
            // EventBus throws if the same subscriber registers twice, hence the check.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            // The reply is handled by getNewsRelatedData.
            EventBus.getDefault().post(new NewsRelatedEvent(mCard));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers only if the view was registered when detached and playback is still full
        // screen.
        if (mRegisterOnAttach && VideoManager.getInstance().isFullScreen()
                && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mRegisterOnAttach = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Records the state before unregistering, so a detached view gets no events but can resume
        // them on reattach.
        mRegisterOnAttach = EventBus.getDefault().isRegistered(this);
        if (mRegisterOnAttach) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onVideoPrepared() {
        super.onVideoPrepared();
        // Controls are hidden without animation as soon as the video is ready.
        hide(false);
    }

    @Override
    public void onPreProcessVideoUrl(IVideoData info) {
        super.onPreProcessVideoUrl(info);
        mTitleView.setText(info.getVideoTitle());
    }

    @Override
    public void onVideoResume(IVideoData videoData) {
        updatePlayPauseIcon();
        String title = videoData.getVideoTitle();
        // An existing title is kept; the data's title fills it only when it is empty.
        if (TextUtils.isEmpty(mTitleView.getText()) && !TextUtils.isEmpty(title)) {
            mTitleView.setText(title);
        }

    }

    @Override
    public void onVideoPause() {
        updatePlayPauseIcon();
        // The mask is shown on pause; hide clears it only while a video is playing.
        mVideoImageMask.setVisibility(View.VISIBLE);
    }

    @Override
    public void onVideoComplete(IVideoData videoData) {
        super.onVideoComplete(videoData);
        updatePlayPauseIcon();
        // After completion the controls are shown with 5000 as the delay.
        show(false, 5000);

    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false so touches pass on without being consumed.
        return false;
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public void onSingleTap() {

    }

    @Override
    public void onDoubleTap(MotionEvent e) {

    }

    @Override
    public void show(boolean smoothly, int delay) {
        // Brings the title parts in, with a fade when smoothly is true. In full screen the back
        // button and title appear, and the recommend button shows only for a non-empty
        // mRelatedVideo. Any open list is slid away, and the mask is shown.
        super.show(smoothly, delay);
        if (smoothly) {
            doFadeInAnimation(mTitleBarContainer);
            doFadeInAnimation(mTitleBackground);
        } else {
            ViewUtils.doShowView(mTitleBarContainer);
            ViewUtils.doShowView(mTitleBackground);

        }
        if (VideoManager.getInstance().isFullScreen()) {
            mBackBtn.setVisibility(VISIBLE);
            mTitleView.setVisibility(VISIBLE);
            if (mRelatedVideo != null && mRelatedVideo.size() > 0) {
                tvShowRecommend.setVisibility(View.VISIBLE);
            } else {
                tvShowRecommend.setVisibility(View.GONE);
            }
        } else {
            mBackBtn.setVisibility(GONE);
            mTitleView.setVisibility(GONE);
            tvShowRecommend.setVisibility(View.GONE);
        }
        if (lvRecommend != null && lvRecommend.getVisibility() == VISIBLE) {
            hideRelatedVideos(true);
        }
        mVideoImageMask.setVisibility(VISIBLE);

    }

    @Override
    public void hide(boolean smoothly) {
        // With smoothly true the title parts fade to invisible, and the recommend button fades
        // only if it was visible. Otherwise all three turn invisible at once. The mask is cleared
        // only while playing, so it stays over a paused frame.
        super.hide(smoothly);
        if (smoothly) {
            doFadeInvisibleAnimation(mTitleBarContainer);
            doFadeInvisibleAnimation(mTitleBackground);
            if (tvShowRecommend.getVisibility() == VISIBLE) {
                doFadeInvisibleAnimation(tvShowRecommend);
            }
        } else {
            ViewUtils.doInvisibleView(mTitleBarContainer);
            ViewUtils.doInvisibleView(mTitleBackground);
            ViewUtils.doInvisibleView(tvShowRecommend);

        }
        if (VideoManager.getInstance().isVideoPlaying()) {
            mVideoImageMask.setVisibility(INVISIBLE);
        }
    }

    /**
     * Runs on the main thread and only stores the list; the recommend button reflects it on the
     * next show.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewsRelatedData(NewsRelatedDataEvent newsRelatedDataEvent) {
        mRelatedVideo = newsRelatedDataEvent.mRelatedVideo;
    }

    public void showRelatedVideos(List<IVideoData> dataVideoInfoList) {
        // The list and adapter are built on first use only; until then hideRelatedVideos returns
        // at once.
        if (lvRecommend == null) {
            lvRecommend = (YdRecyclerView) findViewById(R.id.lvRecommend);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            lvRecommend.setLayoutManager(manager);
            mAdapter = new RecommendVideoAdapter(getContext());
            lvRecommend.setAdapter(mAdapter);
            lvRecommend.setVisibility(GONE);
        }

        // Each call replaces the adapter's data and slides the list in again.
        mAdapter.setDataList(dataVideoInfoList);
        lvRecommend.setVisibility(VISIBLE);

        if (showListAnimation == null) {
            // Slides in from 170 dp to the right over 420 ms; at density 3 that is 510 px.
            showListAnimation = new TranslateAnimation(DensityUtil.dp2px(170), 0, 0, 0);
            showListAnimation.setDuration(420);
        }
        lvRecommend.startAnimation(showListAnimation);

    }

    public void hideRelatedVideos(boolean needAnimate) {
        if (lvRecommend == null) {
            return;
        }
        // Without animation the list goes at once; with it, the list slides 170 dp right and turns
        // GONE when the animation ends. The listener is made once and reused.
        if (!needAnimate) {
            lvRecommend.setVisibility(GONE);
            return;
        } else {
            if (hideListAnimation == null) {
                hideListAnimation = new TranslateAnimation(0, DensityUtil.dp2px(170), 0, 0);
                hideListAnimation.setDuration(420);
                hideListAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        lvRecommend.setVisibility(GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
            lvRecommend.startAnimation(hideListAnimation);
        }
    }

    /**
     * Row 0 is a title row and rows 1..n show the videos, so n videos give n + 1 rows.
     */
    public class RecommendVideoAdapter extends RecyclerView.Adapter {
        public LayoutInflater mInflater;
        public Context mContext;
        public List<IVideoData> dataList;

        public RecommendVideoAdapter(Context mContext) {
            if (mContext != null) {
                this.mContext = mContext;
                this.mInflater = LayoutInflater.from(mContext);
            }

        }

        @Nullable
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // mInflater is set only when the constructor got a non-null context.
            if (mInflater == null) {
                return null;
            }
            RecyclerView.ViewHolder holder = null;
            View v = null;
            switch (viewType) {
                case 0:
                    v = mInflater.inflate(R.layout.video_recommend_continue_title,
                            parent, false);
                    holder = new BasicCard(v);
                    break;

                case 1:
                    v = mInflater.inflate(R.layout.video_recommend_continue, parent, false);
                    holder = new ContinuePlayVideoCard(v);
                    break;
                default:
                    holder = new BaseHolder(parent.getContext());
                    break;

            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (holder == null) {
                return;
            }
            int viewType = getItemViewType(position);

            switch (viewType) {

                case 0:
                    break;
                case 1:
                    // Example: position 1 binds dataList item 0, and position 3 binds item 2.
                    int index = position - 1;
                    // the first item is the title row, so shift by one
                    if (dataList != null && index >= 0 && index < dataList.size()) {
                        final IVideoData data = dataList.get(index);
                        // Sets the type on the shared data object itself, not on a copy.
                        data.setVideoType(IVideoData.VideoType.LARGE);
                        ((ContinuePlayVideoCard) holder).onBind(mContext, data);
                        ((ContinuePlayVideoCard) holder).setPaddingBottom(DensityUtil.dp2px(15));
                        holder.itemView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closes the list at once, then asks VideoManager to play the
                                // chosen video; mContext must be an Activity for the cast.
                                hideRelatedVideos(false);
                                VideoManager.getInstance().autoNextVideo((Activity) mContext, null, null, 0, 0,
                                        data);
                            }
                        });
                    }
                    break;
            }

        }

        @Override
        public int getItemViewType(int position) {
            // Only position 0 is the title; every other row is a video item.
            if (position == 0) {
                return 0;
            }
            return 1;
        }

        @Override
        public int getItemCount() {
            // A null list still yields one row, the title; 4 videos give 5 rows.
            return dataList != null ? dataList.size() + 1 : 1;
        }

        public void setDataList(List<IVideoData> dataList) {
            this.dataList = dataList;
            notifyItemRangeChanged(0, getItemCount());
            notifyDataSetChanged();
        }
    }
}
