/*
 * Runs the full-screen audio player screen. It copies PlayerManager's shared state into the views
 * and turns taps into player commands. onCreate inflates the layout and wires click listeners
 * through initView. It then observes four LiveData streams from PlayerManager.instance: current
 * track, pause state, sleep timer and playback position. onDestroy removes those observers again.
 * The position observer records the latest breakpoint key in curTimestamp, which the segment back
 * and forward labels later use to seek, while the speed, timer, voice and playlist buttons open
 * bottom sheets whose callbacks write back to PlayerManager.
 */
package com.wellatro.news.voice.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.voice.bean.NewsAlbum;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.nightmode.widget.YdSeekBar;
import com.wellatro.player.bean.base.BaseMusicItem;
import com.wellatro.player.bean.timer.Cmd;
import com.wellatro.player.bean.timer.NoTimerCmd;
import com.wellatro.report.OnlineReport;
import com.wellatro.report.Report;

import java.util.TreeMap;

public class AudioPlayActivity extends HipuBasedCommentActivity implements View.OnClickListener {
    private ImageView ivPlayBack;
    private ImageView ivPlayMore;
    private TextView tvPlayTitle;
    private ImageView ivPlayNews;
    private YdNetworkImageView ivPlayIcon;
    private YdNetworkImageView backgroundImageView;
    private View ivPlayList;
    private View ivPlayTime;
    private TextView tvPlayTime;
    private View ivPlaySpeed;
    private TextView tvPlaySpeed;
    private View ivPlayAudioType;
    private TextView tvPlayAudioType;

    private YdSeekBar seekBar;
    private TextView audioNow;
    private TextView audioLength;

    private TextView tvPlayPrevious;
    private ImageView ivPlayPrevious;
    private ImageView ivPlayPause;
    private ImageView ivPlayNext;
    private TextView tvPlayNext;

    /**
     * Public, and reassigned each time the matching sheet is opened, so each field holds the most
     * recently created instance of its sheet.
     */
    public AudioPlayVncSelectFragment audioPlayVncSelectFragment;
    public AudioPlayTimerSelectFragment timerSelectFragment;
    public AudioPlayTempoSelectFragment tempoSelectFragment;

    /**
     * Breakpoint key of the segment the playback position last fell in, in the breakpoint map's
     * units (player position times 1000). It is -1 until the position observer finds a key, and it
     * keeps its old value whenever a lookup returns null.
     */
    private int curTimestamp = -1;

    /**
     * Does nothing for a null context or an activity that is already finishing, so a late call
     * from a closing screen opens no player.
     */
    public static void launch(Context context) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }
        }
        Intent intent = new Intent(context, AudioPlayActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_play);
        // The toolbar container is hidden; back and more actions come from ivPlayBack and
        // ivPlayMore in this layout instead.
        getToolBarContainer().setVisibility(View.GONE);
        initView();
        PlayerManager playerManager = PlayerManager.instance;

        // Runs on each track change. It refreshes the cover and blurred background, using the
        // default album drawable when the track has no image, then the title, document id, card,
        // voice name and speed label.
        playerManager.getChangeMusicLiveData().observe(this, changeMusic -> {
            LogUtils.d("audioplay", "AudioPlayActivity ChangeMusic");
            if (!TextUtils.isEmpty(changeMusic.getImg())) {
                ivPlayIcon.withImageUrl(changeMusic.getImg()).build();
                backgroundImageView.withImageUrl(changeMusic.getImg()).
                        withBlurEffect(60, 24).build();
            } else {
                ivPlayIcon.withImage(R.drawable.bg_album_default).build();
                backgroundImageView.withImage(R.drawable.bg_album_default).
                        withBlurEffect(60, 24).build();
            }
            tvPlayTitle.setText(changeMusic.getTitle());
            mDocId = changeMusic.getMusicId();
            // mCard is replaced only when the item is a NewsMusic, so for any other item it keeps
            // the previous track's card.
            if (changeMusic.getMusicItem() instanceof NewsAlbum.NewsMusic) {
                mCard = ((NewsAlbum.NewsMusic) changeMusic.getMusicItem()).getCard();
            }
            tvPlayAudioType.setText(GlobalConfig.getInstance().getAudioPLayVoiceName());
            // 快讯没有可跳转的文章时隐藏入口
            if (mCard != null && mCard.cType.equals("quick_news") && (TextUtils.isEmpty(mCard.action) || TextUtils.isEmpty(mCard.actionParams))) {
                ivPlayNews.setVisibility(View.INVISIBLE);
            } else {
                ivPlayNews.setVisibility(View.VISIBLE);
            }
            updateTempoText(PlayerManager.instance.getCurrentSpeed());
        });
        playerManager.getPauseLiveData().observe(this, pause -> {
            LogUtils.d("audioplay", "AudioPlayActivity Pause = " + pause);
            // While paused the button shows the play icon, and while playing it shows the pause
            // icon, so it always displays the action a tap performs.
            if (pause) {
                ivPlayPause.setImageDrawable(getResources().getDrawable(R.drawable.ic_common_video_play));
            } else {
                ivPlayPause.setImageDrawable(getResources().getDrawable(R.drawable.ic_common_video_pause));
            }
        });

        // The emitted value is not used; the label is re-read from PlayerManager's current timer
        // command, and the fixed timer label is shown when no remaining time is reported.
        playerManager.getTimerLiveData().observe(this, timer -> {
            String timeStr = PlayerManager.instance.getTimerCmd().getLeftInfo();
            if (!TextUtils.isEmpty(timeStr)) {
                tvPlayTime.setText(timeStr);
            } else {
                tvPlayTime.setText("定时");
            }
        });

        playerManager.getPlayingMusicLiveData().observe(this, playingMusic -> {
            int currPosition = playingMusic.getPlayerPosition();
            // Max is the duration and progress the current position, so a seek bar value can be
            // passed straight to setSeek.
            seekBar.setMax(playingMusic.getDuration());
            seekBar.setProgress(currPosition);
            audioNow.setText(playingMusic.getNowTime());
            audioLength.setText(playingMusic.getAllTime());

            BaseMusicItem entity = PlayerManager.instance.getCurrentPlayingMusic();
            if (entity != null) {
                TreeMap<Integer, String> breakPointInfo = entity.getBreakpointInfo();
                if (breakPointInfo != null) {
                    // Breakpoint keys are 1000 times the position units, hence the multiply. With
                    // keys {0, 30000, 65000} and position 42, floorKey(42000) is 30000, so
                    // curTimestamp becomes 30000, the start of the current segment.
                    Integer lastTimestamp = breakPointInfo.floorKey(currPosition * 1000);
                    if (lastTimestamp != null) {
                        curTimestamp = lastTimestamp;
                    }
                }
            }
        });

        // Submitted in onCreate, so a page-view report is sent each time the activity is created,
        // including recreation.
        new OnlineReport.Builder(2).page(78).submit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PlayerManager playerManager = PlayerManager.instance;

        // Detaches the four streams observed in onCreate; this list must change together with
        // those registrations.
        playerManager.getChangeMusicLiveData().removeObservers(this);
        playerManager.getPauseLiveData().removeObservers(this);
        playerManager.getPlayingMusicLiveData().removeObservers(this);
        playerManager.getTimerLiveData().removeObservers(this);
    }

    private void initView() {
        ivPlayBack = findViewById(R.id.iv_play_back);
        ivPlayMore = findViewById(R.id.iv_play_more);
        tvPlayTitle = findViewById(R.id.tv_play_title);

        ivPlayNews = findViewById(R.id.iv_play_news);
        ivPlayIcon = findViewById(R.id.iv_play_icon);
        backgroundImageView = findViewById(R.id.iv_background);

        ivPlayList = findViewById(R.id.iv_play_list);

        ivPlayTime = findViewById(R.id.iv_play_time);
        tvPlayTime = findViewById(R.id.tv_play_time);

        ivPlaySpeed = findViewById(R.id.iv_play_speed);
        tvPlaySpeed = findViewById(R.id.tv_play_speed);

        ivPlayAudioType = findViewById(R.id.iv_play_audio_type);
        tvPlayAudioType = findViewById(R.id.tv_play_audio_type);


        seekBar = findViewById(R.id.sb_progress_play_voice);
        audioNow = findViewById(R.id.audio_now);
        audioLength = findViewById(R.id.audio_length);

        tvPlayPrevious = findViewById(R.id.tv_play_previous);
        ivPlayPrevious = findViewById(R.id.iv_play_previous);
        ivPlayPause = findViewById(R.id.iv_play_pause);
        ivPlayNext = findViewById(R.id.iv_play_next);
        tvPlayNext = findViewById(R.id.tv_play_next);

        ivPlayBack.setOnClickListener(this);
        ivPlayMore.setOnClickListener(this);

        ivPlayPause.setOnClickListener(this);
        ivPlayNext.setOnClickListener(this);
        ivPlayPrevious.setOnClickListener(this);
        tvPlayPrevious.setOnClickListener(this);

        ivPlayNews.setOnClickListener(this);
        tvPlayNext.setOnClickListener(this);
        ivPlayList.setOnClickListener(this);
        ivPlayTime.setOnClickListener(this);
        ivPlaySpeed.setOnClickListener(this);
        ivPlayAudioType.setOnClickListener(this);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the finger lifts, so dragging moves the thumb without changing
                // playback until release.
                PlayerManager.instance.setSeek(seekBar.getProgress());
                clickReport(6667);
            }
        });
        // Sets the speed label at startup so it is right before the first track-change event
        // arrives.
        updateTempoText(PlayerManager.instance.getCurrentSpeed());
    }

    @Override
    public void onClick(View v) {
        if (v == ivPlayPause) {
            PlayerManager playerManager = PlayerManager.instance;

            // The report is chosen before togglePlay, so it reflects the state the tap changes:
            // 6686 when playing, 6687 when paused.
            if (playerManager.isPlaying()) {
                clickReport(6686);
            } else {
                clickReport(6687);
            }

            playerManager.togglePlay();
        } else if (v == ivPlayNext) {
            PlayerManager.instance.playNext();
            clickReport(6670);
        } else if (v == ivPlayPrevious) {
            PlayerManager.instance.playPrevious();
            clickReport(6671);
        } else if (v == tvPlayPrevious) {
            PlayerManager playerManager = PlayerManager.instance;
            BaseMusicItem entity = playerManager.getCurrentPlayingMusic();
            if (entity != null) {
                TreeMap<Integer, String> breakPointInfo = entity.getBreakpointInfo();
                if (breakPointInfo != null) {
                    LogUtils.d("audioplay", "curTimestamp : " + curTimestamp);
                    // Subtracting 1000 steps past the start of the current segment. With keys {0,
                    // 30000, 65000} and curTimestamp 30000, floorKey(29000) is 0 and the seek goes
                    // to 0. With curTimestamp -1 no key is found, so the first-segment toast is
                    // shown.
                    Integer lastTimestamp = breakPointInfo.floorKey(curTimestamp - 1000);
                    if (lastTimestamp != null) {
                        LogUtils.d("audioplay", "lastTimestamp : " + lastTimestamp + " ,value: " + breakPointInfo.get(lastTimestamp));
                        // Converts the millisecond-scale key back to player position units, e.g.
                        // 30000 seeks to 30.
                        playerManager.setSeek(lastTimestamp / 1000);
                    } else {
                        ToastUtils.showLong(this, "当前为第一段");
                    }
                }
            }
            // Submitted even when there is no playing item or breakpoint map and nothing seeks.
            clickReport(6668);
        } else if (v == tvPlayNext) {
            PlayerManager playerManager = PlayerManager.instance;
            BaseMusicItem entity = playerManager.getCurrentPlayingMusic();
            if (entity != null) {
                TreeMap<Integer, String> breakPointInfo = entity.getBreakpointInfo();
                if (breakPointInfo != null) {
                    LogUtils.d("audioplay", "curTimestamp : " + curTimestamp);
                    // Adding 1000 skips the current segment's own key. From 30000,
                    // ceilingKey(31000) is 65000 and the seek goes to 65. With curTimestamp -1 the
                    // lookup starts at 999, so a key of 0 is passed over. When no later key
                    // exists, the last-segment toast is shown.
                    Integer nextTimestamp = breakPointInfo.ceilingKey(curTimestamp + 1000);
                    if (nextTimestamp != null) {
                        LogUtils.d("audioplay", "nextTimestamp : " + nextTimestamp + " ,value: " + breakPointInfo.get(nextTimestamp));
                        playerManager.setSeek(nextTimestamp / 1000);
                    } else {
                        ToastUtils.showLong(this, "当前为最后一段");
                    }
                }
            }
            clickReport(6669);
        } else if (v == ivPlayMore) {
            onMoreClicked(ivPlayMore);
        } else if (v == ivPlayBack) {
            finish();
        } else if (v == ivPlayList) {
            showPlayListFragment();
            clickReport(6663);
        } else if (v == ivPlayTime) {
            showTimerSelectFragment();
            clickReport(6664);
        } else if (v == ivPlaySpeed) {
            showTempoSelectFragment();
            clickReport(6665);
        } else if (v == ivPlayAudioType) {
            showVncSelectFragment();
            clickReport(6666);
        } else if (v == ivPlayNews) {
            // Without a card there is nothing to open, and no report is sent either.
            if (mCard == null) {
                return;
            }
            Intent intent = new Intent(this, NewsActivity.class);
            // A doc action with a doc id opens that document; any other card opens the playing
            // track's id instead.
            if (TextUtils.equals(mCard.action, "doc") && !TextUtils.isEmpty(mCard.actionParamsDocid)) {
                intent.putExtra("docid", mCard.actionParamsDocid);
            } else {
                intent.putExtra("docid", mDocId);
            }
            intent.putExtra("channel_from_id", mCard.channelFromId);
            // REORDER_TO_FRONT brings an existing NewsActivity in this task forward instead of
            // stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);

            clickReport(6662);
        }
    }

    @Override
    public boolean isAttachFloatingView() {
        return false;
    }

    /**
     * Every click report uses the same event and page numbers and varies only by card. It attaches
     * mDocId as it is at tap time, i.e. the current track.
     */
    private void clickReport(int card) {
        Report.Builder builder = new Report.Builder(2502).page(6101).card(card).docId(mDocId);
        builder.submit();
    }

    private void showPlayListFragment() {
        AuduiPlayListBottomFragment.newInstance().show(getSupportFragmentManager(), null);
    }

    private void showTimerSelectFragment() {
        // The callback reads the timer from PlayerManager and routes the chosen command through
        // processTimerCmd, so the label is set right away as well as by the timer observer.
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
        timerSelectFragment.show(getSupportFragmentManager(), null);
    }

    /**
     * Ignores null. Otherwise it stores the command in PlayerManager and sets the label from its
     * remaining-time text, or the fixed timer label when that text is empty.
     */
    private void processTimerCmd(Cmd cmd) {
        if(cmd==null)
            return;
        boolean isNoTimerOrReset = cmd instanceof NoTimerCmd ;
        PlayerManager.instance.setTimerCmd(cmd);
        String timeStr = cmd.getLeftInfo();
        if (!TextUtils.isEmpty(timeStr)) {
            tvPlayTime.setText(timeStr);
        } else {
            tvPlayTime.setText("定时");
        }
    }

    private void showTempoSelectFragment() {
        tempoSelectFragment = AudioPlayTempoSelectFragment.newInstance(new AudioPlayTempoSelectFragment.PlayTempoAction() {
            @Override
            public float getTempo() {
                return PlayerManager.instance.getCurrentSpeed();
            }

            @Override
            public void setTempo(float tempo) {
                // Applies the speed to the player first, then updates the label with the same
                // value, so both match without waiting for a track change.
                PlayerManager.instance.setSpeed(tempo);
                updateTempoText(tempo);

            }
        });
        tempoSelectFragment.show(getSupportFragmentManager(), null);
    }


    private void updateTempoText(float tempo) {
        // Both 0 and 1.0 show the plain speed label, so 0 is treated like normal speed. Any other
        // value prints as float plus X, e.g. 1.5 gives "1.5X" and 2.0 gives "2.0X".
        if (tempo == 0.0F || tempo == 1.0f) {
            tvPlaySpeed.setText("倍速");
        } else {
            tvPlaySpeed.setText(tempo + "X");
        }
    }

    private void showVncSelectFragment() {
        // Unlike the timer and speed sheets, this one is given no callback.
        audioPlayVncSelectFragment = AudioPlayVncSelectFragment.newInstance();
        audioPlayVncSelectFragment.show(getSupportFragmentManager(), null);
    }

    @Override
    public String getActionSrc() {
        return null;
    }
}
