/*
 * Shows a feed card for a video that is still uploading, with a mask over the cover that switches
 * between uploading, succeeded and failed states. onBindViewHolder caches the decoded cover on the
 * card and detaches this holder's task callback by tag. It then resets the mask and either jumps
 * to the finished state or registers the callback. Each task callback posts to the UI thread to
 * change the overlay. Success fades the success text, then makes the cover open the video through
 * the action helper and the avatar launch the source page. The callback is removed on recycle and
 * on the lifecycle owner's ON_DESTROY, which this holder observes only between onAttach and
 * onDetach.
 */
package com.wellatro.news.ui.newslist.cardWidgets.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.ubix.ssp.R;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.event.uploadvideo.UploadVideoFinishedEvent;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ugcvideo.CircularDisappearView;
import com.wellatro.news.ugcvideo.CommonUploadVideoTaskManager;
import com.wellatro.news.ugcvideo.UploadVideoCard;
import com.wellatro.news.ugcvideo.mediainfo.EditVideoInfo;
import com.wellatro.news.ugcvideo.task.AbsTask;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.IVideoCardView;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IVideoSourceHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.VideoLiveCardViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.VideoSourceActionHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdTextView;

import java.text.NumberFormat;

import org.greenrobot.eventbus.EventBus;

/**
 * 支持作为普通文章播放的上传视频的基类，支持放弃上传、上传失败重试、从文章播放
 */
public abstract class BaseUploadingVideoViewHolder extends BaseItemViewHolderWithExtraData<UploadVideoCard, VideoLiveCardViewActionHelper<UploadVideoCard>> implements View.OnClickListener, IVideoCardView<UploadVideoCard>, LifecycleObserver {
    /**
     * Percent format for upload progress. The fraction 0.25 becomes a percentage string, shown as
     * "25%" in an English locale.
     */
    private final NumberFormat mPercentNumberFormat = NumberFormat.getPercentInstance();
    /**
     * This initializer runs after the super constructor has returned, so itemView is already
     * available.
     */
    private final YdRoundedImageView mAvatarImageView = itemView.findViewById(R.id.avatar);
    private final YdRatioImageView mCoverImageView;
    private final View mUploadingView;
    private final TextView mUploadingProgressTextView;
    private final View mUploadingSuccessfulView;
    private final View mUploadingFailedView;
    private final View mGiveUpView;
    private final View mRetryView;
    private final CircularDisappearView mMaskView;
    /**
     * Spins the loading icon one full turn every 600 ms without end. showUploadingView starts it;
     * the other states and onRecycled cancel it.
     */
    private final ObjectAnimator mRotationAnimator;

    /**
     * Returned by the callback's tag() and passed to removeCallback, so this holder can detach
     * exactly the callback it registered.
     */
    private final String mTag;
    private final AbsTask.Callback mCallback;
    private final IVideoSourceHelper mVideoSourceHelper;
    /**
     * The currently bound card, null until the first bind. The callbacks and click handlers read
     * it when they run, not when they were created.
     */
    private UploadVideoCard mCard;

    private View mBottomView;
    private YdTextView mTitleView;

    public BaseUploadingVideoViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
        super(parent, layoutId, new VideoLiveCardViewActionHelper<>());

        mAvatarImageView.setVisibility(View.GONE);
        mCoverImageView = itemView.findViewById(R.id.cover);

        mUploadingView = itemView.findViewById(R.id.uploading_flag_text_layout);
        mUploadingProgressTextView = itemView.findViewById(R.id.uploading_progress);
        mUploadingSuccessfulView = itemView.findViewById(R.id.uploading_successful_text);
        mUploadingFailedView = itemView.findViewById(R.id.uploading_failed_layout);
        mGiveUpView = itemView.findViewById(R.id.discard);
        mRetryView = itemView.findViewById(R.id.retry);
        mMaskView = itemView.findViewById(R.id.uploading_mask);
        View loadingIconView = itemView.findViewById(R.id.loading);
        // Puts the pivot at the centre of a 35dp square so the icon rotates in place.
        loadingIconView.setPivotX(DensityUtil.dp2px(35) / 2f);
        loadingIconView.setPivotY(DensityUtil.dp2px(35) / 2f);
        mRotationAnimator = ObjectAnimator.ofFloat(loadingIconView, "rotation", 0, 360);
        mRotationAnimator.setInterpolator(new LinearInterpolator());
        mRotationAnimator.setDuration(600);
        mRotationAnimator.setRepeatMode(ValueAnimator.RESTART);
        mRotationAnimator.setRepeatCount(ValueAnimator.INFINITE);

        // Built from this holder's hashCode, so each holder instance uses its own tag on a shared
        // task.
        mTag = String.valueOf(hashCode());
        mCallback = new AbsTask.CallbackAdapter() {
            @Override
            public void onSucceed(AbsTask<?, ?> task) {
                // Every callback event is posted to the UI thread before it touches any view.
                ThreadUtils.post2UI(new Runnable() {
                    @Override
                    public void run() {
                        // Runs the same inflate step as bind does for an already finished task,
                        // then shows the success text and starts the fade. The fade ends in
                        // onUploadSucceed.
                        mCard.inflate();
                        showSuccessfulView();
                        startAnimateMaskView();
                    }
                });
            }

            @Override
            public void onFail(AbsTask<?, ?> task) {
                ThreadUtils.post2UI(new Runnable() {
                    @Override
                    public void run() {
                        showFailedView();
                    }
                });
            }

            @Override
            public void onProcess(AbsTask<?, ?> task) {
                ThreadUtils.post2UI(new Runnable() {
                    @Override
                    public void run() {
                        showUploadingView();
                    }
                });
            }

            @Override
            public void onProgressChange(AbsTask<?, ?> task, final int finished, final int max) {
                ThreadUtils.post2UI(new Runnable() {
                    @Override
                    public void run() {
                        // The progress is computed in double, so finished 30 of max 120 gives
                        // 0.25, which is formatted into the string resource. A max of 0 yields NaN
                        // or Infinity rather than an exception.
                        mUploadingProgressTextView.setText(itemView.getContext().getString(2131888256, mPercentNumberFormat.format((double) finished / max)));
                    }
                });
            }

            @Override
            public String tag() {
                return mTag;
            }
        };

        mVideoSourceHelper = new VideoSourceActionHelper(getContext());

        // These views may be missing in some layouts, which is why later code checks them for
        // null.
        mBottomView = findViewById(R.id.bottom);
        mTitleView = (YdTextView) findViewById(R.id.title);
    }

    @Override
    public UploadVideoCard getCard() {
        return mCard;
    }

    @Override
    public void onBindViewHolder(UploadVideoCard card, final ActionHelperRelatedData extras) {
        super.onBindViewHolder(card, extras);
        mCard = card;
        AbsTask task = card.getUploadLittleVideoTask();
        EditVideoInfo editVideoInfo = mCard.getPublishVideoInfo();

        // Bind cover
        mCoverImageView.setLengthWidthRatio(1.6f);
        // The cover is decoded only once per card and kept on the card, so rebinding reuses it. If
        // decodeFile returns null, the wrapper drawable is still cached and decoding is not tried
        // again.
        if (mCard.getCoverImageBitmapDrawable() == null) {
            mCard.setCoverImageBitmapDrawable(new BitmapDrawable(BitmapFactory.decodeFile(editVideoInfo.getCoverPath())));
        }
        mCoverImageView.setLocalImageDrawable(mCard.getCoverImageBitmapDrawable());

        // Detaches this holder's earlier callback before it may be added again below, so rebinding
        // to the same task does not register it twice. Clearing the listeners keeps a reused
        // holder from being clickable until the upload succeeds.
        task.removeCallback(mTag);
        mCoverImageView.setOnClickListener(null);
        mAvatarImageView.setOnClickListener(null);
        // Bind mask
        resetMaskView();
        mGiveUpView.setOnClickListener(this);
        mRetryView.setOnClickListener(this);
        // Bind task
        if (task.isSuccessful()) {
            mCard.inflate();
            onUploadSucceed();
        } else {
            task.addCallback(mCallback);
        }
        // The avatar shows the active account's profile image, but the constructor hides this view
        // and no shown code makes it visible again.
        mAvatarImageView.setImageUrl(GlobalDataCache.getInstance().getActiveAccount().profileImage, 4, false);

        if (null != mBottomView) {
            mBottomView.setVisibility(View.VISIBLE);
            if (null != mTitleView && null != mCard) {
                mTitleView.setText(mCard.title);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.discard:
                // Giving up abandons the task and removes it from the shared manager. It then
                // posts UploadVideoFinishedEvent on the default EventBus for any subscribers.
                mCard.getUploadLittleVideoTask().giveUp();
                CommonUploadVideoTaskManager.getInstance().removeUploadVideoTask(mCard.getUploadLittleVideoTask());
                EventBus.getDefault().post(new UploadVideoFinishedEvent());
                break;
            case R.id.retry:
                // After a retry, progress and state changes come back through mCallback if it is
                // still registered.
                mCard.getUploadLittleVideoTask().retry();
                break;
        }
    }

    private void resetMaskView() {
        mMaskView.reset();
        mUploadingSuccessfulView.setAlpha(1f);
        mUploadingSuccessfulView.setVisibility(View.VISIBLE);
    }

    /**
     * Reached directly on bind when the task already succeeded, or at the end of the success fade.
     * The cover click passes the current adapter position to the action helper.
     */
    private void onUploadSucceed() {
        hideMaskView();
        mCoverImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionHelper.doClick(mCard, BaseUploadingVideoViewHolder.this, getAdapterPosition(), true);
            }
        });
        mAvatarImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVideoSourceHelper.launchUGCSource(mCard);
            }
        });
    }

    private void startAnimateMaskView() {
        mMaskView.start();
        // The success text fades to alpha 0 with an accelerating curve while the mask animation
        // runs. The listener then finishes in onUploadSucceed.
        mUploadingSuccessfulView.animate().alpha(0).setInterpolator(new AccelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        onUploadSucceed();
                    }
                });
    }

    private void stopAnimateMaskView() {
        mMaskView.stop();
        mUploadingSuccessfulView.animate().cancel();
    }

    /**
     * This is the only state that starts the spinner. Each state method sets all three overlays
     * and the mask so that no earlier state's views remain visible.
     */
    private void showUploadingView() {
        mUploadingView.setVisibility(View.VISIBLE);
        mUploadingSuccessfulView.setVisibility(View.GONE);
        mUploadingFailedView.setVisibility(View.GONE);
        mMaskView.setVisibility(View.VISIBLE);
        mRotationAnimator.start();
    }

    private void showSuccessfulView() {
        mUploadingView.setVisibility(View.GONE);
        mUploadingSuccessfulView.setVisibility(View.VISIBLE);
        mUploadingFailedView.setVisibility(View.GONE);
        mMaskView.setVisibility(View.VISIBLE);
        mRotationAnimator.cancel();

        // Shows the bottom bar and title again, the same way bind does.
        if (null != mBottomView) {
            mBottomView.setVisibility(View.VISIBLE);
            if (null != mTitleView && null != mCard) {
                mTitleView.setText(mCard.title);
            }
        }
    }

    private void showFailedView() {
        mUploadingView.setVisibility(View.GONE);
        mUploadingSuccessfulView.setVisibility(View.GONE);
        mUploadingFailedView.setVisibility(View.VISIBLE);
        mMaskView.setVisibility(View.VISIBLE);
        mRotationAnimator.cancel();
    }

    private void hideMaskView() {
        mUploadingView.setVisibility(View.GONE);
        mUploadingSuccessfulView.setVisibility(View.GONE);
        mUploadingFailedView.setVisibility(View.GONE);
        mMaskView.setVisibility(View.GONE);
        mRotationAnimator.cancel();
    }

    /**
     * Dereferences mCard without a check, so it expects a card to have been bound first.
     */
    @Override
    public void onRecycled() {
        mCard.getUploadLittleVideoTask().removeCallback(mTag);
        mRotationAnimator.cancel();
        stopAnimateMaskView();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        // The null check covers a holder that was attached but never bound.
        if (mCard != null) {
            mCard.getUploadLittleVideoTask().removeCallback(mTag);
        }
    }

    @Override
    public void onAttach() {
        // The holder is registered only while attached, so destroy is reached only for attached
        // holders.
        getLifecycleOwner().getLifecycle().addObserver(this);
    }

    @Override
    public void onDetach() {
        getLifecycleOwner().getLifecycle().removeObserver(this);
    }

    @Override
    public void onClickTitle() {

    }

    @Override
    public ImageView getVideoImageView() {
        return mCoverImageView;
    }

    @Override
    public ImageView getPlayButton() {
        // This card has no separate play button view.
        return null;
    }
}
