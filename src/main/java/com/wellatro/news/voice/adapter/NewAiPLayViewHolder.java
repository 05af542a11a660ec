/*
 * Drives one page of a full-screen audio player inside a RecyclerView: the constructor finds the
 * views, enlarges the toolbar and navigation-bar spacer to clear the system bars, and wires the
 * click and seek listeners. bind records the item and its card and shows the title and cover.
 * attached greys out the seek bar and subscribes three observers to PlayerManager LiveData under
 * the hosting activity; detached removes them. Each observer reacts only when the player's current
 * item matches the bound card's docid or actionParamsDocid. The item view's context must be a
 * FragmentActivity, since it is cast to Activity, FragmentActivity and LifecycleOwner.
 */
package com.wellatro.news.voice.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.voice.bean.NewsAlbum;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.news.voice.ui.AudioPlayTimerSelectFragment;
import com.wellatro.news.voice.ui.AuduiPlayListBottomFragment;
import com.wellatro.news.voice.views.AiScrollView;
import com.wellatro.nightmode.widget.YdSeekBar;
import com.wellatro.player.bean.dto.PlayingMusic;
import com.wellatro.player.bean.timer.Cmd;
import com.wellatro.player.helper.CallBackState;

/**
 * Abstract player page holder; subclasses supply bingSurfaceView and the gotoNews navigation, and
 * are expected to call bind before attached so that mCard is set before any observer runs.
 */
public abstract class NewAiPLayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public LayoutInflater inflater;
    public View toolbar;
    public View ivPlayList;
    public View ivPlayTime;
    public View llPlay;
    public View navigationBar;
    public ImageView ivPlayPrevious;
    public ImageView ivPlayPause;
    public ImageView ivPlayNext;
    public int itemHeight = DensityUtil.dp2px(40);

    public static int AI_PLAY_STATE_BLANK = 0;
    public static int AI_PLAY_STATE_ABSTRACT = 2;
    public static int AI_PLAY_STATE_PROBLEM = 3;
    /**
     * Starts blank; nothing in this class changes it, so any transition to the abstract or problem
     * states happens in subclasses.
     */
    public int aiPlayState = AI_PLAY_STATE_BLANK;
    //init views
    public AiScrollView svContent;
    public LinearLayout llContent;
    public YdNetworkImageView ivPlayIcon;
    public YdNetworkImageView backgroundImageView;
    public YdSeekBar seekBar;
    public TextView audioNow;
    public TextView audioLength;
    public TextView tvPlayTitle;
    public Card mCard;
    public AudioPlayTimerSelectFragment timerSelectFragment;
    public NewsAlbum.NewsMusic mNewsMusic;
    public View btnPlayNews;

    @SuppressLint("ClickableViewAccessibility")
    public NewAiPLayViewHolder(@NonNull View itemView) {
        super(itemView);
        inflater = LayoutInflater.from(itemView.getContext());
        tvPlayTitle = itemView.findViewById(R.id.audiotitle);
        ivPlayIcon = itemView.findViewById(R.id.audioImg);
        backgroundImageView = itemView.findViewById(R.id.bgAudioImg);
        toolbar = itemView.findViewById(R.id.toolbar);
        //toolbar高度加上状态栏高度和45dp
        int margin = SystemBarUtils.getStatusBarHeight() + DensityUtil.dp2px(45);
        ConstraintLayout.LayoutParams linearLayoutParams = (ConstraintLayout.LayoutParams) toolbar.getLayoutParams();
        // Adds to the layout's declared height instead of replacing it: for a 24px status bar at
        // density 3, the toolbar grows by 24 + 135 = 159px. The cast requires the toolbar's parent
        // to be a ConstraintLayout.
        linearLayoutParams.height += margin;
        toolbar.setLayoutParams(linearLayoutParams);

        seekBar = itemView.findViewById(R.id.audioPlayProgress);

        audioNow = itemView.findViewById(R.id.audioNow);
        audioLength = itemView.findViewById(R.id.audioLength);
        ivPlayPrevious = itemView.findViewById(R.id.ivPlayPrevious);
        ivPlayPause = itemView.findViewById(R.id.ivPlayPause);
        ivPlayNext = itemView.findViewById(R.id.ivPlayNext);
        ivPlayList = itemView.findViewById(R.id.ivPlayList);
        ivPlayTime = itemView.findViewById(R.id.ivPlayTime);
        btnPlayNews = itemView.findViewById(R.id.btnPlayNews);
        llPlay = itemView.findViewById(R.id.llPlay);
        // All six controls share this holder as their listener, and onClick tells them apart by
        // identity.
        ivPlayPause.setOnClickListener(this);
        ivPlayNext.setOnClickListener(this);
        ivPlayPrevious.setOnClickListener(this);
        ivPlayList.setOnClickListener(this);
        ivPlayTime.setOnClickListener(this);
        btnPlayNews.setOnClickListener(this);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the finger lifts, so a drag sends one seek instead of one per
                // step; progress uses the same units as the max that setPlayingInfo takes from the
                // duration.
                PlayerManager.instance.setSeek(seekBar.getProgress());
            }
        });
        // Checked once, at construction: if the navigation bar is hidden at that moment, no spacer
        // height is added later.
        if (isNavigationBarVisible((Activity) itemView.getContext())) {
            navigationBar = itemView.findViewById(R.id.nav_bar);
            int navBarHeight = SystemBarUtils.getNavBarHeight(itemView.getContext());
            // The cast requires nav_bar's parent to be a LinearLayout; the spacer grows by the
            // navigation bar height.
            LinearLayout.LayoutParams lpToolbar = (LinearLayout.LayoutParams) navigationBar.getLayoutParams();
            lpToolbar.height += navBarHeight;
            navigationBar.setLayoutParams(lpToolbar);
        }

        svContent = itemView.findViewById(R.id.svContent);
        llContent = itemView.findViewById(R.id.llContent);
    }


    public void bind(NewsAlbum.NewsMusic newsMusic) {
        mNewsMusic = newsMusic;
        mCard = newsMusic.getCard();
        tvPlayTitle.setText(newsMusic.getTitle());
        // A missing or empty cover URL falls back to the bundled default album art, for both the
        // icon and the blurred background.
        if (!TextUtils.isEmpty(newsMusic.getCoverImg())) {
            ivPlayIcon.withImageUrl(newsMusic.getCoverImg()).build();
            backgroundImageView.withImageUrl(newsMusic.getCoverImg()).withBlurEffect(60, 24).build();
        } else {
            ivPlayIcon.withImage(R.drawable.bg_album_default).build();
            backgroundImageView.withImage(R.drawable.bg_album_default).withBlurEffect(60, 24).build();
        }
    }

    /**
     * Left to subclasses; nothing in this class calls it.
     */
    public abstract void bingSurfaceView();

    public final boolean isNavigationBarVisible(Activity activity) {
        View decorView = activity.getWindow().getDecorView();

        // On API 30 and above visibility comes from the root window insets, which are null while
        // the decor view is not attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 and above
            WindowInsets insets = decorView.getRootWindowInsets();
            if (insets != null) {
                return insets.isVisible(WindowInsets.Type.navigationBars());
            }
        } else {
            // Android 10 and below
            int uiVisibility = decorView.getSystemUiVisibility();
            // Below API 30 the bar counts as visible unless the hide-navigation flag is set, so
            // other flags don't affect the result.
            return (uiVisibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0;
        }
        // Reached only on API 30 and above when insets are null, so an unattached window reports
        // the bar as hidden.
        return false;
    }

    public void setPlayingInfo(PlayingMusic playingMusic) {
        int nowTime = playingMusic.getPlayerPosition();
        // Max is set before progress, so a position beyond the old max is not clamped to it.
        seekBar.setMax(playingMusic.getDuration());
        seekBar.setProgress(nowTime);
        // Both labels show text that PlayingMusic already formats, so no time formatting happens
        // here.
        audioNow.setText(playingMusic.getNowTime());
        audioLength.setText(playingMusic.getAllTime());
    }

    public final void resetSeekBar(boolean canSeek) {
        // Does nothing while the seek bar is off-screen, so a recycled, detached page keeps its
        // current look.
        if (!seekBar.isAttachedToWindow()) {
            return;
        }
        if (canSeek) {
            seekBar.setEnabled(true);
            seekBar.setProgressDrawable(itemView.getContext().getResources().getDrawable(R.drawable.seekbar_repeat_style_night));
            seekBar.setThumb(itemView.getContext().getResources().getDrawable(R.drawable.seekbar_thumb_night));
            audioNow.setAlpha(0.4f);
            audioLength.setAlpha(0.4f);
        } else {
            // The disabled state zeroes progress and both labels and dims them to 0.12 alpha; the
            // enabled state restores the active drawables and 0.4 alpha but leaves progress and
            // text for setPlayingInfo.
            seekBar.setProgress(0);
            seekBar.setProgressDrawable(itemView.getContext().getResources().getDrawable(R.drawable.progress_style_night));
            seekBar.setThumb(itemView.getContext().getResources().getDrawable(R.drawable.seekbar_thumb_disable_night));
            seekBar.setEnabled(false);
            audioNow.setText("00:00");
            audioLength.setText("00:00");
            audioNow.setAlpha(0.12f);
            audioLength.setAlpha(0.12f);
        }
    }


    public void setPauseOrStart(Boolean aBoolean) {
        // True shows the suspend drawable and false the play drawable; a null value would fail on
        // unboxing.
        if (aBoolean) {
            ivPlayPause.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.bottombutton_suspend_night));
        } else {
            ivPlayPause.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.bottombutton_play_night));
        }
    }

    public Observer<Boolean> pauseObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            PlayerManager playerManager = PlayerManager.instance;
            // Every page holder observes the same LiveData, so this docid match keeps pages for
            // other items from reacting to the current track.
            if (playerManager.isCurrentPlayingMusic(mCard.docid) || playerManager.isCurrentPlayingMusic(mCard.actionParamsDocid)) {
                LogUtils.d("audioplay", "AiPLayViewHolder pauseObserver" + aBoolean);
                setPauseOrStart(aBoolean);
            }
        }
    };

    public Observer<PlayingMusic> playingMusicObserver = new Observer<PlayingMusic>() {
        @Override
        public void onChanged(PlayingMusic playingMusic) {
            PlayerManager playerManager = PlayerManager.instance;
            if (playerManager.isCurrentPlayingMusic(mCard.docid) || playerManager.isCurrentPlayingMusic(mCard.actionParamsDocid)) {
                setPlayingInfo(playingMusic);
            }
        }
    };

    public Observer<CallBackState> playbackStateChangedObserver = new Observer<CallBackState>() {
        @Override
        public void onChanged(CallBackState callBackState) {
            PlayerManager playerManager = PlayerManager.instance;
            if (playerManager.isCurrentPlayingMusic(mCard.docid) || playerManager.isCurrentPlayingMusic(mCard.actionParamsDocid)) {
                LogUtils.d("audioplay", "AiPLayViewHolder playbackStateChangedObserver" + callBackState.toString());
                // Only PREPARE re-enables seeking; other states are logged and otherwise ignored.
                if (callBackState == CallBackState.PREPARE) {
                    if (seekBar.isAttachedToWindow()) resetSeekBar(true);
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (v == ivPlayPause) {
            PlayerManager.instance.togglePlay();
        } else if (v == ivPlayNext) {
            PlayerManager.instance.playNext();
        } else if (v == ivPlayPrevious) {
            PlayerManager.instance.playPrevious();
        } else if (v == ivPlayList) {
            showPlayListFragment();
        } else if (v == ivPlayTime) {
            showTimerSelectFragment();
        } else if (v == btnPlayNews) {
            // Guards against taps before bind has set a card.
            if (mCard == null) {
                return;
            }
            gotoNews();
        }
    }

    //跳转到原文阅读页面
    public abstract void gotoNews();

    public final void showPlayListFragment() {
        AuduiPlayListBottomFragment.newInstance().show(((FragmentActivity) itemView.getContext()).getSupportFragmentManager(), null);
    }

    public final void showTimerSelectFragment() {
        // The fragment reads the current timer command from PlayerManager and writes its choice
        // back through processTimerCmd, which ignores null. Each tap builds a new fragment and
        // overwrites the field.
        timerSelectFragment = AudioPlayTimerSelectFragment.newInstance(new AudioPlayTimerSelectFragment.TimerAction() {
            @Override
            public Cmd getTimerCmd() {
                return PlayerManager.instance.getTimerCmd();
            }

            @Override
            public void setTimerCmd(Cmd cmd) {
                processTimerCmd(cmd);
            }
        });
        timerSelectFragment.show(((FragmentActivity) itemView.getContext()).getSupportFragmentManager(), null);
    }

    public final void processTimerCmd(Cmd cmd) {
        if (cmd == null) {
            return;
        }
        PlayerManager.instance.setTimerCmd(cmd);
        cmd.getLeftInfo();
    }

    public void attached() {
        // Seeking starts disabled and is re-enabled only when this card's track reports PREPARE.
        resetSeekBar(false);
        PlayerManager playerManager = PlayerManager.instance;
        // LiveData delivers its latest value right away once the owner is active, so pause state
        // and position appear immediately; the seek bar still stays disabled.
        playerManager.getPauseLiveData().observe((LifecycleOwner) itemView.getContext(), pauseObserver);
        playerManager.getPlayingMusicLiveData().observe((LifecycleOwner) itemView.getContext(), playingMusicObserver);
        playerManager.getPlaybackStateChangedLiveData().observe((LifecycleOwner) itemView.getContext(), playbackStateChangedObserver);
    }

    public void detached() {
        PlayerManager playerManager = PlayerManager.instance;
        // Must follow each attached call, because the observers are tied to the activity's
        // lifecycle and would otherwise keep firing for this holder until the activity is
        // destroyed.
        playerManager.getPauseLiveData().removeObserver(pauseObserver);
        playerManager.getPlayingMusicLiveData().removeObserver(playingMusicObserver);
        playerManager.getPlaybackStateChangedLiveData().removeObserver(playbackStateChangedObserver);
    }

}
