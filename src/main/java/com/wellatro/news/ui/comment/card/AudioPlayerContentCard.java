/*
 * Binds one card to the shared Ximalaya player singleton and keeps a compact player view in step
 * with it: title, cover, blurred background, elapsed and total time, seek bar, play/pause icon,
 * prev/next state, tempo and sleep timer. onBind reads the player's current track and state once,
 * and PlayerStatusListener keeps the view updated while it is registered through
 * addStatusListener. A tempo button toggles a trick panel by applying one of two ConstraintSets to
 * the same layout, and the dismissSoon runnable closes the panel after five seconds without
 * action. Clicks do nothing until onBind has run, because ximaPlayParams and mCard are set there.
 */
package com.wellatro.news.ui.comment.card;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.jalrelia.wellatro.R;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;
import com.wellatro.customwidgets.utils.ClickUtil;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.ui.ConfigurationChangedEvent;
import com.wellatro.news.extensions.ximalaya.XimalayaConstants;
import com.wellatro.news.extensions.ximalaya.XimalayaCustomizedTimerFragment;
import com.wellatro.news.extensions.ximalaya.XimalayaTempoSelectFragment;
import com.wellatro.news.extensions.ximalaya.XimalayaTimerSelectFragment;
import com.wellatro.news.extensions.ximalaya.timer.Cmd;
import com.wellatro.news.extensions.ximalaya.timer.CustomizedTimerCmd;
import com.wellatro.news.extensions.ximalaya.timer.NoTimerCmd;
import com.wellatro.news.glide.listener.imageload.OnWrapperImageResponseStatusListener;
import com.wellatro.news.helper.util.FullImageUrlHelper;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.report.ReportPbUtil;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XimaAudioCard;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaPlayerHelper;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation.PlayListBottomFragment;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.BitmapUtils;
import com.wellatro.news.util.BlurUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.NewNetworkUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.widget.YdCheckedTextView;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioPlayerContentCard extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final int playIcon = R.drawable.ic_xima_play1x;
    public final int pauseIcon = R.drawable.ic_xima_pause1x;


    /**
     * Track length in seconds, compared against mPlayingNow in seconds. It holds this large
     * placeholder until a track is bound or a progress tick arrives.
     */
    public int mCurrentAudioTotalLength = 1000000;
    /**
     * Current position in seconds. Used as the start of a drag and as the base for the 15-second
     * skips.
     */
    public int mPlayingNow = 0;

    // animation
    public ConstraintSet constraintSetGone = new ConstraintSet();
    public ConstraintSet constraintSetShown = new ConstraintSet();

    public TransitionSet transitionSetShown;
    public TransitionSet transitionSetGone;
    public YdNetworkImageView mBackgroundImageView;
    /**
     * The original right margin of the prev icon from the layout. It is captured before
     * changePadding first rewrites it, so wide screens can get the original spacing back.
     */
    public int mPlayIconMagin;

    public long mAlbumId;
    public boolean mAlbumIsPaid;
    public long mTrackId;
    public Track mTrack;

    public ImageView mPrevIcon;
    public ImageView mNextIcon;
    public ImageView mAudioControl;
    public ImageView mAudioLoading;
    public YdNetworkImageView mAudioDisc;
    public SeekBar mSeekBar;
    public Card mCard;
    public NewsActivity mActivity;
    public TextView mCurTime;
    public TextView mTotalTime;
    public YdTextView mTitle;
    public View mTempIcon;
    public RotateAnimation mLoadingAnim;
    /**
     * Set by onBind. onClick ignores every click until then, because the play params and card it
     * needs are still null.
     */
    public boolean onBindAlready = false;
    /**
     * Last player status read in onClick: 0 idle, 3 playing, 5 paused, 6 completed, per the
     * branches there.
     */
    public int xmPlayerStatus = 0;
    public MediaReportElement mediaReportElement;
    public XimaPlayerHelper.XimaPlayEventParams ximaPlayParams;
    public XimalayaTempoSelectFragment tempoSelectFragment;
    public XimalayaTimerSelectFragment timerSelectFragment;
    public Handler mHandler = new Handler();
    /**
     * Idle time in milliseconds after which the trick panel closes itself: 5000.
     */
    public long TIME_TO_DISMISS = 1000 * 5;
    /**
     * Closes the trick panel once TIME_TO_DISMISS has passed since the last panel action.
     * Otherwise it reposts itself for the remaining time. Example: last action at 3000 ms, runs at
     * 5000 ms, so it reposts after 3000 - 5000 + 5000 = 3000 ms. If the panel was already closed
     * by hand, a pending run returns at once.
     */
    public Runnable dismissSoon = new Runnable() {
        @Override
        public void run() {
            if (!trickPlayerIsShown) {
                return;
            }
            long ts = System.currentTimeMillis();
            if (ts - mLastActionTs >= TIME_TO_DISMISS) {
                TransitionManager.beginDelayedTransition(trickPlayerGone, transitionSetGone);
                constraintSetGone.applyTo(trickPlayerGone);
                // Puts back the unblurred cover that trickPlayerToggle replaced with a blurred
                // copy.
                mAudioDisc.setImageBitmap(mAudioBitmap);
                trickPlayerIsShown = false;
                mLastActionTs = 0;
            } else {
                mHandler.postDelayed(this, mLastActionTs - ts + TIME_TO_DISMISS);
            }

        }
    };
    /**
     * Time of the last action in the trick panel, in epoch milliseconds. 0 means the panel is
     * closed. Each panel button refreshes it, which pushes back the auto-dismiss.
     */
    public volatile long mLastActionTs = 0;
    public ConstraintLayout trickPlayerGone;
    public ConstraintLayout trickPlayerShown;
    public TextView mTrackplayerProgress;
    public ImageView mTrackplayerTempo;
    public int mTempo;
    public ImageView mTrackplayerBack15sec;
    public ImageView mTrackplayerForward15sec;
    /**
     * True while the shown constraints are applied. dismissSoon and trickPlayerToggle both read it
     * to pick the direction.
     */
    public volatile boolean trickPlayerIsShown = false;
    public XimalayaCustomizedTimerFragment mXimalayaCustomizedTimerFragment;
    public YdImageView mTimerClock;
    public YdTextView mTimerLeft;
    public YdCheckedTextView mTempTxt;
    public YdFrameLayout container;
    public View mCoverImageMaskView;
    /**
     * Unblurred cover bitmap captured by mAudioImageListener when the cover finishes loading. It
     * stays null until then, so the blur step is skipped.
     */
    public Bitmap mAudioBitmap;
    public View mTimer;

    /**
     * Field initializers such as mHandler and mPlayerStatusListener run before this body, so they
     * are ready inside initView. mAudioImageListener is only assigned after initView, which does
     * not use it.
     */
    public AudioPlayerContentCard(View itemView) {
        super(itemView);
        initView(itemView);
        mAudioImageListener = new OnWrapperImageResponseStatusListener() {
            @Override
            public void onFinished(Drawable response) {
                super.onFinished(response);
                mAudioBitmap = BitmapUtils.drawableToBitmap(response);
            }
        };
        // Stores the holder on its own view, so code holding only the view can get it back.
        itemView.setTag(this);
    }

    public final void initView(final View itemView) {
        // The view must be inflated with a NewsActivity context. The cast fails for any other
        // host, and dialogs and the buy bar depend on this activity.
        mActivity = (NewsActivity) itemView.getContext();

        mTitle = (YdTextView) itemView.findViewById(R.id.title);
        mCurTime = (TextView) itemView.findViewById(R.id.cur_time);
        mTotalTime = (TextView) itemView.findViewById(R.id.total_time);

        mPrevIcon = (ImageView) itemView.findViewById(R.id.prev_icon);
        mNextIcon = (ImageView) itemView.findViewById(R.id.next_icon);
        mAudioControl = (ImageView) itemView.findViewById(R.id.audio_control);
        mAudioLoading = (ImageView) itemView.findViewById(R.id.loading);
        mAudioDisc = (YdNetworkImageView) itemView.findViewById(R.id.disc_audio);
        mBackgroundImageView = (YdNetworkImageView) itemView.findViewById(R.id.background);
        mSeekBar = (SeekBar) itemView.findViewById(R.id.seekbar);

        mAudioControl.setOnClickListener(this);
        mPrevIcon.setOnClickListener(this);
        mNextIcon.setOnClickListener(this);

        // Reads the margin before changePadding at the end of initView replaces it.
        ConstraintLayout.LayoutParams prevIconLP = (ConstraintLayout.LayoutParams) mPrevIcon.getLayoutParams();
        mPlayIconMagin = prevIconLP.rightMargin;

        mTempIcon = itemView.findViewById(R.id.tempo);
        mTempIcon.setOnClickListener(this);

        itemView.findViewById(R.id.pull).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPlayListFragment();
            }
        });

        mTempTxt = itemView.findViewById(R.id.tempo_txt);

        mTimerLeft = itemView.findViewById(R.id.timer_left);
        mTimerClock = itemView.findViewById(R.id.timer_img);
        mTimer = itemView.findViewById(R.id.timer);
        mTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimerSelectFragment();
            }
        });
        // The timer command lives on the helper singleton, so a timer started from another card is
        // already shown here.
        if (!(XimaPlayerHelper.getInstance().timerCmd instanceof NoTimerCmd)) {
            mTimerLeft.setText(XimaPlayerHelper.getInstance().timerCmd.getLeftInfo());
        }

        // On touch-down, stops the parent from taking over the gesture so a horizontal drag stays
        // on the seek bar. Returning false lets the SeekBar still handle the event. The lock is
        // released in onStopTrackingTouch.
        mSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        // 进度条监听
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Target position in seconds, converted to milliseconds only when the drag ends.
            public int wantToJump;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Maps bar progress to seconds. Example: max 100, progress 25, length 240
                    // gives 60, and the label shows that time during the drag.
                    wantToJump = (progress * mCurrentAudioTotalLength) / seekBar.getMax();
                    mCurTime.setText(TimeUtil.timeConvertFromIntToString(wantToJump));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Starts from the current position, so a touch with no progress change seeks to
                // where playback already is.
                wantToJump = mPlayingNow;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mSeekBar.getParent().requestDisallowInterceptTouchEvent(false);
                // The helper's seekTo takes milliseconds: 60 s becomes 60000.
                int duration = wantToJump * 1000;
                XimaPlayerHelper.getInstance().seekTo(duration);
            }
        });

        initLoadingAnimation();

        // animation related
        mCoverImageMaskView = itemView.findViewById(R.id.audio_disc_mask);
        container = (YdFrameLayout) itemView.findViewById(R.id.container);
        // The trick panel layout is inflated into the container first. The views looked up below,
        // including trickPlayerGone, only exist after this.
        View.inflate(itemView.getContext(), R.layout.trick_player, container);

        mTrackplayerProgress = itemView.findViewById(R.id.trickplayer_progress);

        mTrackplayerTempo = itemView.findViewById(R.id.trickplayer_tempo);
        mTrackplayerTempo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTempoSelectFragment();
                mLastActionTs = System.currentTimeMillis();
            }
        });
        mTrackplayerBack15sec = itemView.findViewById(R.id.trickplayer_back15sec);
        mTrackplayerBack15sec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trickplayerSeek(-15);
                mLastActionTs = System.currentTimeMillis();
            }
        });
        mTrackplayerForward15sec = itemView.findViewById(R.id.trickplayer_forward15sec);
        mTrackplayerForward15sec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trickplayerSeek(15);
                mLastActionTs = System.currentTimeMillis();
            }
        });

        trickPlayerGone = itemView.findViewById(R.id.trickplayer_gone);
        // Inflated without a parent. It is only used as a source of constraints for
        // constraintSetShown and is never attached.
        trickPlayerShown = (ConstraintLayout) LayoutInflater.from(itemView.getContext()).inflate(R.layout.trick_shown, null);

        // Both sets describe the same view ids. Applying either one to trickPlayerGone switches
        // its layout between hidden and shown.
        constraintSetGone.clone(trickPlayerGone);
        constraintSetShown.clone(trickPlayerShown);

        transitionSetShown = new CustomTransition();
        transitionSetGone = new CustomTransitionXiaoshi();
        changePadding();
    }

    /**
     * One full turn around the view's centre every 750 ms, at constant speed, repeating forever.
     * It is only built here, not started.
     */
    public final void initLoadingAnimation() {
        mLoadingAnim = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mLoadingAnim.setInterpolator(new LinearInterpolator());
        mLoadingAnim.setRepeatCount(Animation.INFINITE);
        mLoadingAnim.setDuration(750);
    }

    /**
     * Reads playing state, tempo and current track from the player rather than the card, so the
     * view reflects whatever the shared player is doing. Ids from a XimaAudioCard are kept for
     * reports, album filtering and the play list.
     */
    public void onBind(AudioCard card, MediaReportElement mediaReportElement) {
        this.mediaReportElement = mediaReportElement;
        onBindAlready = true;
        mCard = card;
        if (card instanceof XimaAudioCard) {
            XimaAudioCard ximaAudioCard = (XimaAudioCard) card;
            mAlbumId = ximaAudioCard.mAlbumId;
            mAlbumIsPaid = ximaAudioCard.mAlbumIsPaid;
            mTrackId = ximaAudioCard.mTrackId;
        }

        // Play params carry the page and card codes that the helper attaches to later play events.
        // XimaAudioCard gets fixed album values, and other cards use their own cType and pageId.
        ximaPlayParams = new XimaPlayerHelper.XimaPlayEventParams().setPage(302)
                .setCard(114);
        if (mCard instanceof XimaAudioCard) {
            ximaPlayParams.setCType("Album")
                    .setChannelName("电台");
        } else {
            ximaPlayParams.setCType(mCard.cType)
                    .setChannelName(mCard.pageId);
        }

        reportEvent(2301, null);

        Track currSound = (Track) XimaPlayerHelper.getInstance().getCurrSound();
        // 声音一致
        boolean sameTrack = currSound != null && currSound.getDataId() == mTrackId;
        // status 3: playing
        boolean isPlaying = XimaPlayerHelper.getInstance().getPlayerStatus() == 3;
        // 播放状态一致
        mAudioControl.setImageResource(isPlaying ? pauseIcon : playIcon);

        // Turns the player's float speed into one of the integer percent steps used by the tempo
        // icon and text.
        mTempo = getTempoFromFloatToInt(XimaPlayerHelper.getInstance().getTempo());
        updateTempoText(mTempo);

        // Shows the player's current track even if it differs from mTrackId. A null track leaves
        // the view as it was.
        mTrack = currSound;
        updateUIByTrack(currSound);

        reportAlbumId();

    }

    /**
     * String.valueOf of a long is never empty, so the early return happens only when the card is
     * not a XimaAudioCard.
     */
    public final void reportAlbumId() {
        if (!(mCard instanceof XimaAudioCard) ||
                TextUtils.isEmpty(String.valueOf(mAlbumId))) {
            return;
        }

        new Report.Builder(2301)
                .page(6027)
                .cType("Album")
                .docId(String.valueOf(mAlbumId))
                .extraParams("album_id", String.valueOf(mAlbumId))
                .extraParams("track_id", ((XimaAudioCard) mCard).mTrackId)
                .submit();
    }

    /**
     * Sends a report for page 302. The action id is added only when non-empty. XimaAudioCard gets
     * fixed album values, and other cards get a card type mapped by ReportPbUtil plus their own
     * cType and pageId.
     */
    public final void reportEvent(int actionMethod, String actionId) {
        Report.Builder builder = new Report.Builder(actionMethod)
                .page(302);
        if (!TextUtils.isEmpty(actionId)) {
            builder.actionId(actionId);
        }

        if (mCard instanceof XimaAudioCard) {
            builder.card(114)
                    .cType("Album")
                    .docId(String.valueOf(mAlbumId))
                    .channelName("电台")
                    .extraParams("track_id", ((XimaAudioCard) mCard).mTrackId);
        } else {
            builder.card(ReportPbUtil.fromCardToPBCardType(mCard))
                    .cType(mCard.cType)
                    .pageId(mCard.pageId);
        }
        builder.submit();

    }

    /**
     * Refreshes every track-dependent view. A null track returns without changes.
     */
    public final void updateUIByTrack(Track currSound) {
        if (currSound == null) {
            return;
        }
        mTitle.setText(currSound.getTrackTitle());
        String coverUrl = currSound.getCoverUrlLarge();
        mAudioDisc.setCustomizedImageSize(mAudioDisc.getWidth(), mAudioDisc.getHeight());
        // The listener keeps the loaded cover as mAudioBitmap so the trick panel can blur it
        // later.
        mAudioDisc.setImageUrl(coverUrl, 5, true, false, mAudioImageListener);

        //设置底部的模糊处理
        mBackgroundImageView.withImageUrl(coverUrl)
                .withDirectUrl(FullImageUrlHelper.isDirectUrl(coverUrl))
                .withBlurEffect(60, 24)
                .build();

        mCurrentAudioTotalLength = currSound.getDuration();
        // Position is taken in seconds. A value past the length resets to 0. Example: length 300,
        // last played 301 gives 0, while 300 is kept.
        mPlayingNow = currSound.getLastPlayedMills() / 1000;
        if (mPlayingNow >= (mCurrentAudioTotalLength + 1)) {
            mPlayingNow = 0;
        }
        String curTime = TimeUtil.timeConvertFromIntToString(mPlayingNow);
        String total = TimeUtil.timeConvertFromIntToString(mCurrentAudioTotalLength);
        mCurTime.setText(curTime);
        mTotalTime.setText(total);
        // Multiplies before dividing so integer division keeps precision. Example: max 100,
        // position 60, length 300 gives 20. A length of 0 is replaced by 1 to avoid division by
        // zero.
        int progress = mPlayingNow * mSeekBar.getMax();
        progress = progress / ((mCurrentAudioTotalLength == 0) ? 1 : mCurrentAudioTotalLength);
        mSeekBar.setProgress(progress);

        List<Track> playList = XimaPlayerHelper.getInstance().getPlayList();
        // The prev icon is dimmed to half alpha only when the current track is the first in the
        // play list. A null or empty list keeps it fully opaque. The same rule is applied below to
        // the next icon and the last track.
        if (playList == null || playList.isEmpty() || currSound.getDataId() != playList.get(0).getDataId()) {
            mPrevIcon.setAlpha(1.0f);
        } else {
            mPrevIcon.setAlpha(0.5f);
        }

        if (playList == null || playList.isEmpty() || currSound.getDataId() != playList.get(playList.size() - 1).getDataId()) {
            mNextIcon.setAlpha(1.0f);
        } else {
            mNextIcon.setAlpha(0.5f);
        }

        // The buy bar is shown only for a track that is paid, not free and not authorized. Every
        // other track hides it.
        if (currSound.isPaid()
                && !currSound.isFree()
                && !currSound.isAuthorized()) {
            mActivity.showFloatBottomForBuy(true);
        } else {
            mActivity.showFloatBottomForBuy(false);
        }
    }

    /**
     * Entry transition for the trick panel: fade-in and slide run at the same time.
     */
    public class CustomTransition extends TransitionSet {
        public CustomTransition() {
            setOrdering(TransitionSet.ORDERING_TOGETHER);
            addTransition(new Fade(Fade.IN)).
                    addTransition(new Slide());
        }
    }

    /**
     * Exit transition: fade-out and slide together. The cover mask is hidden only when the
     * transition ends, so it stays visible during the animation.
     */
    public class CustomTransitionXiaoshi extends TransitionSet {
        public CustomTransitionXiaoshi() {
            setOrdering(TransitionSet.ORDERING_TOGETHER);
            addTransition(new Fade(Fade.OUT)).
                    addTransition(new Slide()).
                    addListener(new TransitionListener() {
                        @Override
                        public void onTransitionStart(@NonNull Transition transition) {
                        }

                        @Override
                        public void onTransitionEnd(@NonNull Transition transition) {
                            mCoverImageMaskView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onTransitionCancel(@NonNull Transition transition) {

                        }

                        @Override
                        public void onTransitionPause(@NonNull Transition transition) {
                        }

                        @Override
                        public void onTransitionResume(@NonNull Transition transition) {

                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        if (!onBindAlready) {
            return;
        }

        // Only the ids wired to this holder in initView reach here. The tempo id toggles the trick
        // panel rather than opening a dialog.
        switch (v.getId()) {
            case R.id.audio_control:
                // Params are set on the helper before play or pause, so the event the helper
                // reports carries this action id.
                XimaPlayerHelper.getInstance().setXimaPlayParams(ximaPlayParams.setActionId("play_widget"));
                reportEvent(801, "play_widget");
                xmPlayerStatus = XimaPlayerHelper.getInstance().getPlayerStatus();
                // status 5/0: paused or idle, 3: playing, 6: completed
                if (xmPlayerStatus == 5
                        || xmPlayerStatus == 0) {
                    // 播放
                    XimaPlayerHelper.getInstance().play();
                    mAudioControl.setImageResource(pauseIcon);
                } else if (xmPlayerStatus == 3) {
                    // 暂停
                    XimaPlayerHelper.getInstance().pause();
                    mAudioControl.setImageResource(playIcon);
                } else {
                    if (xmPlayerStatus == 6) {
                        CustomizedToastUtil.showPrompt("音频播放结束", false);
                    } else {
                        // Any status other than 0, 3, 5 or 6 changes nothing. It only warns when
                        // the network is down.
                        if (!NewNetworkUtil.isNetworkAvailable()) {
                            CustomizedToastUtil.showAudioNetworkPrompt();
                        }
                    }
                }
                break;
            case R.id.prev_icon:
                onPrevBtnClicked();
                break;
            case R.id.next_icon:
                onNextBtnClicked();
                break;
            case R.id.tempo:
                trickPlayerToggle();
                break;
        }
    }

    /**
     * Checks network first, which pauses on failure, then ignores clicks within 500 ms of the
     * last. The previous media report element is updated before the switch so it still refers to
     * this album. Only the current track id for the view comes later, through onSoundSwitch.
     */
    public final void onNextBtnClicked() {
        if (!isNetworkAvailable()) {
            return;
        }

        if (!notFastClick()) {
            return;
        }

        XimaPlayerHelper.getInstance().updatePreMediaReportElement(mAlbumId);
        XimaPlayerHelper.getInstance().setXimaPlayParams(ximaPlayParams.setActionId("switch_audio"));
        XimaPlayerHelper.getInstance().playNext();
        reportEvent(104, null);
    }

    /**
     * Same guards and order as onNextBtnClicked, but switches to the previous track and reports
     * action 105.
     */
    public final void onPrevBtnClicked() {
        if (!isNetworkAvailable()) {
            return;
        }
        if (!notFastClick()) {
            return;
        }

        XimaPlayerHelper.getInstance().updatePreMediaReportElement(mAlbumId);
        XimaPlayerHelper.getInstance().setXimaPlayParams(ximaPlayParams.setActionId("switch_audio"));
        XimaPlayerHelper.getInstance().playPre();
        reportEvent(105, null);
    }

    /**
     * True when the last click was at least 500 ms ago, per ClickUtil's threshold.
     */
    public final boolean notFastClick() {
        return !ClickUtil.isFastClick(500);
    }

    /**
     * Besides returning false when offline, it pauses the player and resets the icon to play, so
     * callers only need to return.
     */
    public final boolean isNetworkAvailable() {
        if (!NewNetworkUtil.isNetworkAvailable()) {
            CustomizedToastUtil.showAudioNetworkPrompt();
            XimaPlayerHelper.getInstance().pause();
            mAudioControl.setImageResource(playIcon);
            return false;
        }
        return true;
    }

    /**
     * Both directions animate the same trickPlayerGone layout. Opening blurs the cover (once it
     * has loaded), shows the mask and schedules dismissSoon. Closing restores the unblurred cover
     * and resets the timestamp. A dismissSoon still queued from an earlier open then returns at
     * once because the flag is false.
     */
    public final void trickPlayerToggle() {
        reportEvent(801, "speed_choose");
        if (!trickPlayerIsShown) {
            // 显示变速面板
            TransitionManager.beginDelayedTransition(trickPlayerGone, transitionSetShown);
            constraintSetShown.applyTo(trickPlayerGone);
            mCoverImageMaskView.setVisibility(View.VISIBLE);
            if (mAudioBitmap != null) {
                Bitmap bitmap = BlurUtil.doBlur(mAudioBitmap, 2, 25);
                mAudioDisc.setImageBitmap(bitmap);
            }
            updateTempoIconInTrickPlayer(mTempo);
            trickPlayerIsShown = true;
            mLastActionTs = System.currentTimeMillis();
            mHandler.postDelayed(dismissSoon, TIME_TO_DISMISS);
        } else {
            // 不显示变速面板
            TransitionManager.beginDelayedTransition(trickPlayerGone, transitionSetGone);
            constraintSetGone.applyTo(trickPlayerGone);
            mAudioDisc.setImageBitmap(mAudioBitmap);
            mLastActionTs = 0;
            trickPlayerIsShown = false;
        }
    }

    /**
     * Skips by delta seconds and clamps the result. Example: at 10 s, -15 gives 0. With length 300
     * at 295 s, +15 gives 310, which becomes 299. The result is sent in milliseconds.
     */
    public final void trickplayerSeek(int delta) {
        int now = mPlayingNow + delta;
        if (now < 0) {
            now = 0;
        } else if (now > mCurrentAudioTotalLength) {
            now = mCurrentAudioTotalLength - 1;
        }
        XimaPlayerHelper.getInstance().seekTo(now * 1000);
    }

    /**
     * The dialog reads the current percent step through getTempo. A choice updates the player
     * speed, the trick panel icon and the small text together.
     */
    public final void showTempoSelectFragment() {
        tempoSelectFragment = XimalayaTempoSelectFragment.newInstance(new XimalayaTempoSelectFragment.PlayTempoAction() {
            @Override
            public int getTempo() {
                return mTempo;
            }

            @Override
            public void setTempo(int tempo) {
                updateTempo(tempo);
                updateTempoIconInTrickPlayer(tempo);
                updateTempoText(tempo);
            }
        });
        tempoSelectFragment.show(mActivity.getSupportFragmentManager(), null);
    }

    /**
     * A customized command opens a second dialog to pick a duration before it is applied. Every
     * other command is applied immediately. The open itself is reported with the card's id.
     */
    public final void showTimerSelectFragment() {
        timerSelectFragment = XimalayaTimerSelectFragment.newInstance(new XimalayaTimerSelectFragment.TimerAction() {
            @Override
            public Cmd getTimerCmd() {
                return XimaPlayerHelper.getInstance().timerCmd;
            }

            @Override
            public void setTimerCmd(Cmd timerCmd) {
                if (timerCmd instanceof CustomizedTimerCmd) {
                    showCustomizedTimerFragment((CustomizedTimerCmd) timerCmd);
                } else {
                    processTimerCmd(timerCmd);
                }
            }
        });
        timerSelectFragment.show(mActivity.getSupportFragmentManager(), null);
        new Report.Builder(801)
                .card(114)
                .page(302)
                .extraParams("track_id", mTrackId)
                .actionId("timed_close")
                .cType("Album")
                .docId(mCard.id)
                .submit();
    }

    /**
     * Writes the chosen seconds into the passed command, then applies it like any other command.
     */
    public final void showCustomizedTimerFragment(final CustomizedTimerCmd timerCmd) {
        mXimalayaCustomizedTimerFragment = XimalayaCustomizedTimerFragment.newInstance(new XimalayaCustomizedTimerFragment.CustomizedTimerAction() {
            @Override
            public void setTimerCmd(int seconds) {
                timerCmd.setInitSeconds(seconds);
                processTimerCmd(timerCmd);
            }
        });
        mXimalayaCustomizedTimerFragment.show(mActivity.getSupportFragmentManager(), null);
    }

    /**
     * Opens the album play list with the album id, paid flag and report element from onBind.
     */
    public final void showPlayListFragment() {
        reportEvent(801, "audio_list");
        PlayListBottomFragment.newInstance(new PlayListBottomFragment.ArgumentBuilder()
                .albumId(String.valueOf(mAlbumId))
                .setPaidOrNot(mAlbumIsPaid)
                .setAlbumDocId(mCard.id)
                .setMediaReportElement(mediaReportElement)
        ).show(mActivity.getSupportFragmentManager(), null);
    }

    /**
     * Stores the percent step and passes it to the player as a factor. Example: 125 becomes 1.25f.
     */
    public final void updateTempo(int tempo) {
        mTempo = tempo;
        float playerTempo = (1.0f * tempo) / 100;
        XimaPlayerHelper.getInstance().setTempo(playerTempo);
    }

    /**
     * Any value other than 50, 75, 125, 150 or 200 falls back to the 100% icon.
     */
    public final void updateTempoIconInTrickPlayer(int tempo) {
        int res = R.drawable.ic_tempo_100;
        switch (tempo) {
            case 50:
                res = R.drawable.ic_tempo_50;
                break;
            case 75:
                res = R.drawable.ic_tempo_75;
                break;
            case 125:
                res = R.drawable.ic_tempo_125;
                break;
            case 150:
                res = R.drawable.ic_tempo_150;
                break;
            case 200:
                res = R.drawable.ic_tempo_200;
                break;
        }
        mTrackplayerTempo.setImageResource(res);
    }

    /**
     * Shows the short label at the index matching TEMPO_SET. Without a match the text becomes
     * INVISIBLE, so it keeps its layout space.
     */
    public final void updateTempoText(int tempo) {
        boolean isShown = false;;
        for (int i = 0; i < XimalayaConstants.TEMPO_SET.length; ++i) {
            if (tempo == XimalayaConstants.TEMPO_SET[i]) {
                mTempTxt.setVisibility(View.VISIBLE);
                mTempTxt.setText(XimalayaConstants.TEMPO_SET_SMALL_String[i]);
                isShown = true;
            }
        }
        if (!isShown) {
            mTempTxt.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The same mPlayerStatusListener instance is passed to add and remove, so a remove undoes an
     * earlier add on the shared helper.
     */
    public void removeStatusListener() {
        XimaPlayerHelper.getInstance().removePlayerStatusListener(mPlayerStatusListener);
    }

    public void addStatusListener() {
        XimaPlayerHelper.getInstance().addPlayerStatusListener(mPlayerStatusListener);
    }

    /**
     * Forwards player events to this holder's views. Its constructor is private, so the field
     * below holds the only instance.
     */
    public class PlayerStatusListener implements IXmPlayerStatusListener {
        private PlayerStatusListener() {
        }

        @Override
        public void onPlayStart() {
            mAudioControl.setImageResource(pauseIcon);
        }

        @Override
        public void onPlayPause() {
            mAudioControl.setImageResource(playIcon);
            // Restores the default timer label on pause when no sleep timer is set.
            if (XimaPlayerHelper.getInstance().timerCmd instanceof NoTimerCmd) {
                mTimerLeft.setText("定时关闭");
            }
        }

        @Override
        public void onPlayStop() {
            mAudioControl.setImageResource(playIcon);
        }

        @Override
        public void onSoundPlayComplete() {
            mAudioControl.setImageResource(playIcon);
        }

        @Override
        public void onSoundPrepared() {

        }

        @Override
        public void onSoundSwitch(final PlayableModel lastPlayableModel, final PlayableModel curPlayableModel) {
            // A null current model means no next track. If the previous one was an audition clip
            // and the player is idle, a prompt to buy is shown.
            Track track = (Track) curPlayableModel;
            if (track == null) {
                if (((Track) lastPlayableModel).isAudition() &&
                        XimaPlayerHelper.getInstance().getPlayerStatus() == 0) {
                    CustomizedToastUtil.showPrompt("购买才可以播放哦~", true);
                }
                return;
            }
            // 非本专辑的，不处理
            if (track.getAlbum() != null && track.getAlbum().getAlbumId() != mAlbumId) {
                return;
            }

            mTrack = track;
            updateUIByTrack(mTrack);
        }

        @Override
        public void onBufferingStart() {

        }

        @Override
        public void onBufferingStop() {

        }

        @Override
        public void onBufferProgress(int percent) {

        }

        /**
         * Ignores ticks unless the player's current sound belongs to this album. Positions arrive
         * in milliseconds and are stored in seconds.
         */
        @Override
        public void onPlayProgress(int currPos, int duration) {
            Track currSound = (Track) XimaPlayerHelper.getInstance().getCurrSound();
            if (currSound == null || currSound.getAlbum() == null
                    || currSound.getAlbum().getAlbumId() != mAlbumId) {
                return;
            }
            mCurrentAudioTotalLength = duration / 1000;
            mPlayingNow = currPos / 1000;
            String curTime = TimeUtil.timeConvertFromIntToString(mPlayingNow);
            String total = TimeUtil.timeConvertFromIntToString(mCurrentAudioTotalLength);
            mCurTime.setText(curTime);
            mTotalTime.setText(total);
            // Uses the raw milliseconds for better precision. Example: 90000 of 360000 with max
            // 100 gives 25. A zero duration is treated as 1.
            int progress = currPos * mSeekBar.getMax() / (duration == 0 ? 1 : duration);
            mSeekBar.setProgress(progress);
            String trickProgress = curTime + " / " + total;
            mTrackplayerProgress.setText(trickProgress);

            XimaPlayerHelper helper = XimaPlayerHelper.getInstance();
            // The sleep timer label is refreshed on every tick, but only with non-empty info.
            String leftInfo = helper.timerCmd.getLeftInfo();
            if (!TextUtils.isEmpty(leftInfo)) {
                mTimerLeft.setText(leftInfo);
            }
        }

        @Override
        public boolean onError(XmPlayerException e) {
            return false;
        }
    }

    public PlayerStatusListener mPlayerStatusListener = new PlayerStatusListener();

    public OnWrapperImageResponseStatusListener mAudioImageListener;

    /**
     * Recomputes icon margins when a configuration change event is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ConfigurationChangedEvent configurationChangedEvent) {
        changePadding();
    }

    /**
     * On screens narrower than 700 by DensityUtil's measure, prev and next sit 15 dp from the play
     * button. Otherwise the margin captured from the layout is restored.
     */
    public final void changePadding() {
        if (DensityUtil.getScreenWidth() < 700) {
            int padding = DensityUtil.dp2px(15);
            ConstraintLayout.LayoutParams prevIconLP = (ConstraintLayout.LayoutParams) mPrevIcon.getLayoutParams();
            prevIconLP.rightMargin = padding;
            mPrevIcon.setLayoutParams(prevIconLP);

            ConstraintLayout.LayoutParams nextIconLP = (ConstraintLayout.LayoutParams) mNextIcon.getLayoutParams();
            nextIconLP.leftMargin = padding;
            mNextIcon.setLayoutParams(nextIconLP);
        } else {
            ConstraintLayout.LayoutParams prevIconLP = (ConstraintLayout.LayoutParams) mPrevIcon.getLayoutParams();
            prevIconLP.rightMargin = mPlayIconMagin;
            mPrevIcon.setLayoutParams(prevIconLP);

            ConstraintLayout.LayoutParams nextIconLP = (ConstraintLayout.LayoutParams) mNextIcon.getLayoutParams();
            nextIconLP.leftMargin = mPlayIconMagin;
            mNextIcon.setLayoutParams(nextIconLP);
        }
    }

    /**
     * 处理Cmd
     */
    public final void processTimerCmd(Cmd timerCmd) {
        // A null command is ignored. Only real timers are reported, with their command code.
        // Storing the command on the helper makes it visible to every card. An empty
        // remaining-time string shows the default label.
        if (timerCmd == null) {
            return;
        }
        if (!(timerCmd instanceof NoTimerCmd)) {
            new Report.Builder(108)
                    .page(302)
                    .extraParams("track_id", mTrackId)
                    .extraParams("timer_type", timerCmd.getCmd())
                    .docId(mCard.id)
                    .submit();
        }

        XimaPlayerHelper.getInstance().timerCmd = timerCmd;
        String leftInfo = timerCmd.getLeftInfo();
        if (!TextUtils.isEmpty(leftInfo)) {
            mTimerLeft.setText(leftInfo);
        } else {
            mTimerLeft.setText("定时关闭");
        }
    }

    /**
     * Maps a player speed to the nearest percent step by range. Example: 1.25 gives 125 and 1.5
     * gives 150. Anything below 0.4 or at 2.5 and above gives 100.
     */
    public static int getTempoFromFloatToInt(float tempo) {
        int tempoInt = 100;
        if (0.4D <= tempo && tempo < 0.6D) {
            tempoInt = 50;
        } else if (0.6D <= tempo && tempo < 0.9D) {
            tempoInt = 75;
        } else if (0.9D <= tempo && tempo < 1.15D) {
            tempoInt = 100;
        } else if (1.15D <= tempo && tempo < 1.35D) {
            tempoInt = 125;
        } else if (1.35D <= tempo && tempo < 1.7D) {
            tempoInt = 150;
        } else if (1.7D <= tempo && tempo < 2.5D) {
            tempoInt = 200;
        }
        return tempoInt;
    }

}
