/*
 * Drives an audio player card in a RecyclerView. It fills the title, cover, time labels and seek
 * bar from the shared XimaPlayerHelper singleton, and sends play/pause, previous/next, seek, tempo
 * and sleep-timer actions back to that helper. The constructor calls bindViews once to look up
 * views, attach listeners and capture the collapsed and expanded ConstraintSets; bind then sets
 * per-card state (albumId, trackId, playParams) that later clicks and reports read.
 * PlayerStatusListener, attached through addPlayerListener and detached through
 * removePlayerListener, keeps icons and progress in step with playback for this card's album only.
 * The speed button toggles an expanded panel, which autoHideTask collapses once lastTouchMillis is
 * older than hideDelay.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.extensions.ximalaya.XimalayaCustomizedTimerFragment;
import com.wellatro.news.extensions.ximalaya.XimalayaTempoSelectFragment;
import com.wellatro.news.extensions.ximalaya.XimalayaTimerSelectFragment;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XimaAudioCard;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation.PlayListBottomFragment;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.nightmode.widget.YdCheckedTextView;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.TimeUtil;

public class AudioCardHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final int playIconRes;
    public final int pauseIconRes;
    /**
     * Track length in seconds. It starts at a large placeholder until updateTrackViews or
     * onPlayProgress replaces it, and seekRelative clamps against it.
     */
    public int maxDuration;
    /**
     * Playback position in seconds. It is read by seekRelative and seeds the seek bar's drag
     * value.
     */
    public int position;
    public ConstraintLayout mainLayout;
    public ConstraintLayout expandedLayout;
    public ConstraintSet collapsedSet;
    public ConstraintSet expandedSet;
    public TransitionSet showTransition;
    public TransitionSet hideTransition;
    /**
     * Set by bind; onClick ignores taps until this is true, because playParams and card are still
     * unset before that.
     */
    public boolean bound;
    public Card card;
    public NewsActivity activity;
    public XimaPlayerHelper.PlayReportInfo playParams;
    public int playState;
    public MediaReportElement reportElement;
    public XimalayaCustomizedTimerFragment customizedTimerFragment;
    public XimalayaTimerSelectFragment timerSelectFragment;
    public XimalayaTempoSelectFragment tempoSelectFragment;
    public ImageView prevButton;
    public ImageView nextButton;
    public ImageView playButton;
    public View speedButton;
    public YdTextView timerLabel;
    public YdCheckedTextView tempoLabel;
    public View timerButton;
    public YdImageView timerIcon;
    public ImageView extraButton;
    public TextView currentTimeText;
    public TextView totalTimeText;
    public TextView combinedTimeText;
    public SeekBar progressBar;
    public YdTextView titleView;
    public YdNetworkImageView coverImage;
    public YdNetworkImageView miniCover;

    public YdFrameLayout panelContainer;

    public ImageView speedIcon;
    public ImageView rewindButton;
    public ImageView forwardButton;
    public View panel;

    public RotateAnimation spinAnimation;
    public long albumId;
    public boolean albumPaid;
    public int defaultMargin;
    public long trackId;
    public Track track;
    public EmptyProgressListener coverCallback;
    public Bitmap coverBitmap;

    // Ticker to update hide-panel after some time
    public Handler handler = new Handler();
    /**
     * Milliseconds without a touch in the expanded panel before autoHideTask collapses it.
     */
    public long hideDelay = 5000L;
    /**
     * Re-arms itself until the last touch is hideDelay old. Example: expanded at t=0 and touched
     * at t=3000, the task runs at 5000, sees 2000 < 5000, and reposts after 3000 - 5000 + 5000 =
     * 3000 ms, so it runs again at 8000, exactly hideDelay after the touch.
     */
    public Runnable autoHideTask = new Runnable() {
        @Override
        public void run() {
            // toggleExpanded may already have collapsed the panel; a pending run then does
            // nothing.
            if (!expanded) {
                return;
            }
            long now = System.currentTimeMillis();
            if (now - lastTouchMillis >= hideDelay) {
                TransitionManager.beginDelayedTransition(mainLayout, hideTransition);
                collapsedSet.applyTo(mainLayout);
                // Puts back the unblurred cover that toggleExpanded replaced with a blurred copy.
                coverImage.setImageBitmap(coverBitmap);
                expanded = false;
                lastTouchMillis = 0L;
            } else {
                handler.postDelayed(this, lastTouchMillis - now + hideDelay);
            }
        }
    };
    /**
     * Written by the panel's click handlers and toggleExpanded, and read by autoHideTask.
     */
    public volatile long lastTouchMillis = 0L;
    public volatile boolean expanded = false;

    /**
     * Creates the two ConstraintSets before calling bindViews, because bindViews clones layouts
     * into them.
     */
    public AudioCardHolder(View itemView) {
        super(itemView);
        playIconRes = R.drawable.icon_playerbutton_play;
        pauseIconRes = R.drawable.icon_playerbutton_stop;
        maxDuration = 1000000;
        position = 0;
        collapsedSet = new ConstraintSet();
        expandedSet = new ConstraintSet();
        bound = false;
        playState = 0;

        bindViews(itemView);
        // Given to the cover image load in updateTrackViews. It keeps the loaded drawable as a
        // bitmap so toggleExpanded can blur it and a collapse can restore it.
        coverCallback = new EmptyProgressListener() {
            @Override
            public void onFinished(Drawable drawable) {
                super.onFinished(drawable);
                coverBitmap = BitmapScaler.drawableToBitmap(drawable);
            }
        };
        // Lets code that holds only the item view get back to this holder.
        itemView.setTag(this);
    }

    /**
     * Reports an album exposure for XimaAudioCard cards, using the albumId and the track id that
     * bind copied from the card.
     */
    public final void reportAlbumShow() {
        if (card instanceof XimaAudioCard) {
            if (!TextUtils.isEmpty(String.valueOf(this.albumId))) {
                new UserActionReporter.Builder(2301).page(6027).contentType("Album").docId(String.valueOf(this.albumId)).extra("album_id", String.valueOf(this.albumId)).extraLong("track_id", ((XimaAudioCard) this.card).mTrackId).report();
            }
        }
    }

    /**
     * Builds one action report. Xima cards are tagged with the album id and track id; other cards
     * use their own cType and pageId. A null or empty actionType leaves the action source unset.
     */
    public final void reportEvent(int actionId, String actionType) {
        UserActionReporter.Builder builder = new UserActionReporter.Builder(actionId).page(302);
        if (!TextUtils.isEmpty(actionType)) builder.actionSource(actionType);
        if (this.card instanceof XimaAudioCard) {
            builder.cardType(114).contentType("Album").docId(String.valueOf(this.albumId)).channel("\u7535\u53f0").extraLong("track_id", ((XimaAudioCard) this.card).mTrackId).report();
        } else {
            builder.cardType(CardTypeMapper.cardTypeOf(this.card)).contentType(this.card.cType).pageId(this.card.pageId).report();
        }
    }

    /**
     * The countdown only takes effect once the user confirms a minute value. The value is then
     * written into the countdown and stored through applyTimer.
     */
    public final void showCustomTimer(final CustomizeCountdown countdown) {
        customizedTimerFragment = XimalayaCustomizedTimerFragment.newInstance(new XimalayaCustomizedTimerFragment.OnCustomTimeListener() {
            @Override
            public void onTimeSet(int minute) {
                countdown.setStartValue(minute);
                applyTimer(countdown);
            }
        });
        customizedTimerFragment.show(activity.getSupportFragmentManager(), null);
    }

    /**
     * Opens the playlist sheet with the album id, paid flag, card id and the reportElement saved
     * by bind, so it has to run after bind.
     */
    public final void showPlaylist() {
        reportEvent(801, "audio_list");
        PlayListBottomFragment fragment = PlayListBottomFragment.newInstance(
                new PlayListBottomFragment.Builder()
                .albumId(String.valueOf(this.albumId))
                .albumPaid(this.albumPaid)
                .docId(((Card)this.card).id)
                .reportElement(this.reportElement)
        );
        fragment.show(activity.getSupportFragmentManager(), null);
    }

    /**
     * The dialog's callback updates, in order, the player speed and tempo field, the speed icon
     * and the tempo label. getTempo hands the dialog the tempo field last set by bind or
     * applyTempo.
     */
    public final void showTempoSelect() {
        tempoSelectFragment = XimalayaTempoSelectFragment.newInstance(new XimalayaTempoSelectFragment.TempoCallback() {
            @Override
            public void onTempoSelected(int tempoLevel) {
                applyTempo(tempoLevel);
                updateSpeedIcon(tempoLevel);
                refreshTempoLabel(tempoLevel);
            }

            @Override
            public int getTempo() {
                return tempo;
            }
        });
        tempoSelectFragment.show(activity.getSupportFragmentManager(), null);
    }

    /**
     * A CustomizeCountdown choice goes through showCustomTimer to collect minutes first; every
     * other timer is applied at once. The report is sent when the dialog opens, whatever the user
     * then picks.
     */
    public final void showTimerSelect() {
        timerSelectFragment = XimalayaTimerSelectFragment.newInstance(new XimalayaTimerSelectFragment.TimerCallback() {
            @Override
            public SleepTimer getCurrentTimer() {
                return XimaPlayerHelper.getInstance().sleepTimer;
            }

            @Override
            public void onTimerSelected(final SleepTimer timer) {
                if (timer instanceof CustomizeCountdown) {
                    showCustomTimer((CustomizeCountdown) timer);
                } else {
                    applyTimer(timer);
                }
            }
        });
        timerSelectFragment.show(activity.getSupportFragmentManager(), null);
        new UserActionReporter.Builder(801)
                .cardType(114).page(302)
                .extraLong("track_id", this.trackId)
                .actionSource("timed_close")
                .contentType("Album")
                .docId(((Card) this.card).id)
                .report();
    }

    /**
     * Expanding animates mainLayout to the expanded constraints, shows the panel, blurs the cached
     * cover if one has loaded, and starts the auto-hide countdown. Collapsing reverses the layout
     * and cover, while the panel itself is hidden by HideTransitionSet once its animation ends.
     */
    public final void toggleExpanded() {
        reportEvent(801, "speed_choose");
        if (!expanded) {
            TransitionManager.beginDelayedTransition(mainLayout, showTransition);
            expandedSet.applyTo(mainLayout);
            panel.setVisibility(View.VISIBLE);
            // coverBitmap stays null until the first cover load finishes; the cover is then left
            // unblurred.
            if (coverBitmap != null) {
                Bitmap blurred = BlurUtils.blur(coverBitmap, 2, 25);
                coverImage.setImageBitmap(blurred);
            }
            updateSpeedIcon(tempo);
            expanded = true;
            // Counts as the first touch, so autoHideTask collapses hideDelay after expanding
            // unless later taps refresh this value.
            lastTouchMillis = System.currentTimeMillis();
            handler.postDelayed(autoHideTask, hideDelay);
        } else {
            TransitionManager.beginDelayedTransition(mainLayout, hideTransition);
            collapsedSet.applyTo(mainLayout);
            coverImage.setImageBitmap(coverBitmap);
            expanded = false;
            lastTouchMillis = 0L;
        }
    }

    /**
     * Moves by whole seconds and clamps the result before converting it to milliseconds for
     * seekTo. Example: at position 10, a step of -15 gives -5, clamped to 0, so seekTo(0). At 595
     * of 600, a step of +15 gives 610, clamped to 599, so seekTo(599000).
     */
    public final void seekRelative(int seconds) {
        int newPos = position + seconds;
        if (newPos < 0) {
            newPos = 0;
        } else if (newPos > maxDuration) {
            newPos = maxDuration - 1;
        }
        XimaPlayerHelper.getInstance().seekTo(newPos * 1000);
    }

    /**
     * The level is a percentage: 125 becomes a player tempo of 1.25f.
     */
    public final void applyTempo(int tempoLevel) {
        tempo = tempoLevel;
        XimaPlayerHelper.getInstance().setTempo(tempoLevel * 1.0f / 100f);
    }

    /**
     * Any level without its own icon, including unknown values, shows the 100 icon.
     */
    public final void updateSpeedIcon(int tempoLevel) {
        switch (tempoLevel) {
            case 50:
                this.speedIcon.setImageResource(R.drawable.icon_player_speed_50);
                break;
            case 75:
                this.speedIcon.setImageResource(R.drawable.icon_player_speed_75);
                break;
            case 100:
            default:
                this.speedIcon.setImageResource(R.drawable.icon_player_speed_100);
                break;
            case 125:
                this.speedIcon.setImageResource(R.drawable.icon_player_speed_125);
                break;
            case 150:
                this.speedIcon.setImageResource(R.drawable.icon_player_speed_150);
                break;
            case 200:
                this.speedIcon.setImageResource(R.drawable.icon_player_speed_200);
                break;
        }
    }

    /**
     * Matches the level against SPEED_PERCENTS and shows the label at the same index in
     * SPEED_LABELS_LOWER. With no match the label becomes INVISIBLE, which still keeps its space
     * in the layout.
     */
    public final void refreshTempoLabel(int tempoLevel) {
        boolean set = false;
        for (int i = 0; i < SpeedTimerOptions.SPEED_PERCENTS.length; i++) {
            if (tempoLevel == SpeedTimerOptions.SPEED_PERCENTS[i]) {
                tempoLabel.setVisibility(View.VISIBLE);
                tempoLabel.setText(SpeedTimerOptions.SPEED_LABELS_LOWER[i]);
                set = true;
            }
        }
        if (!set) {
            tempoLabel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A null track returns at once and leaves every view showing the previous track.
     */
    public final void updateTrackViews(final Track track) {
        if (track == null) {
            return;
        }
        titleView.setText(track.getTrackTitle());
        String coverUrl = track.getCoverUrlLarge();
        // Loads the cover at the view's current size. The callback caches the bitmap used by the
        // blur.
        coverImage.setCustomizedImageSize(coverImage.getWidth(), coverImage.getHeight());
        coverImage.setImageUrl(coverUrl, 5, true, false,
                coverCallback);
        miniCover.withImageUrl(coverUrl)
                .withUrlType(ImageUrlBuilder.urlTypeOf(coverUrl))
                .withSize(60, 24)
                .build();
        maxDuration = track.getDuration();
        // The last played point is in milliseconds and is turned into seconds. A value past the
        // end restarts the display at 0.
        position = track.getLastPlayedMills() / 1000;
        if (position >= maxDuration + 1) {
            position = 0;
        }
        String psn = TimeUtil.getFormatVideoTime(position);
        String tot = TimeUtil.getFormatVideoTime(maxDuration);
        currentTimeText.setText(psn);
        totalTimeText.setText(tot);
        // Scales seconds to the bar's range, using 1 as divisor when the duration is 0. Example:
        // with a max of 1000, position 30 of 120 gives 250.
        int pgType = position * progressBar.getMax() / (maxDuration == 0 ? 1 : maxDuration);
        progressBar.setProgress(pgType);

        final List<Track> playList = XimaPlayerHelper.getInstance().getPlayList();
        // Previous is dimmed to half opacity only when this track is the first in the helper's
        // playlist, and next (below) only when it is the last. A null or empty list keeps both
        // fully opaque.
        if (playList == null || playList.isEmpty() || track.getDataId() != playList.get(0).getDataId()) {
            this.prevButton.setAlpha(1.0f);
        } else {
            this.prevButton.setAlpha(0.5f);
        }
        if (playList == null || playList.isEmpty() || track.getDataId() != playList.get(playList.size() - 1).getDataId()) {
            this.nextButton.setAlpha(1.0f);
        } else {
            this.nextButton.setAlpha(0.5f);
        }
        // The activity's buy bar shows only for a paid track that is neither free nor authorized.
        if (track.isPaid() && !track.isFree() && !track.isAuthorized()) {
            activity.showFloatBottomForBuy(true);
        } else {
            activity.showFloatBottomForBuy(false);
        }
    }

    public void addPlayerListener() {
        XimaPlayerHelper.getInstance().addListener(playerListener);
    }

    @Override
    public void onClick(View view) {
        // Taps before bind are dropped, since playParams would still be null.
        if (!bound) {
            return;
        }
        switch (view.getId()) {
            case R.id.play_pause:
                // The play report info is tagged with the play_widget source before the player is
                // touched.
                XimaPlayerHelper.getInstance().setReportInfo(playParams.setPageSource("play_widget"));
                reportEvent(801, "play_widget");
                // The choice depends on the helper's status code: 5 or 0 starts playback, 3
                // pauses, 6 shows a fixed prompt, and any other code only shows the network prompt
                // when offline.
                this.playState = XimaPlayerHelper.getInstance().getPlayerStatus();
                if ((this.playState == 5) || this.playState == 0) {
                    XimaPlayerHelper.getInstance().play();
                    this.playButton.setImageResource(pauseIconRes);
                } else if (this.playState == 3) {
                    XimaPlayerHelper.getInstance().pause();
                    this.playButton.setImageResource(playIconRes);
                } else if (this.playState == 6) {
                    CustomizedToastUtil.showPrompt("\u97f3\u9891\u64ad\u653e\u7ed3\u675f", false);
                } else {
                    if (!NetworkChecker.isNetworkAvailable()) {
                        CustomizedToastUtil.showNetworkPrompt();
                    }
                }
                break;
            case R.id.player_speed:
                toggleExpanded();
                break;
            case R.id.player_preB:
                playPrev();
                break;
            case R.id.player_nextB:
                playNext();
            default:
                break;
        }
    }

    /**
     * Attached to the shared player through addPlayerListener. It mirrors playback state into this
     * card's views.
     */
    public class PlayerStatusListener implements IXmPlayerStatusListener {

        @Override
        public void onPlayStart() {
            playButton.setImageResource(pauseIconRes);
        }

        @Override
        public void onPlayPause() {
            playButton.setImageResource(playIconRes);
            // With no sleep timer set, the timer label goes back to the same fixed text that
            // applyTimer uses for an empty description.
            if (XimaPlayerHelper.getInstance().sleepTimer instanceof NoTimerOption) {
                timerLabel.setText("\u5b9a\u65f6\u5173\u95ed");
            }
        }

        @Override
        public void onPlayStop() {
            playButton.setImageResource(playIconRes);
        }

        @Override
        public void onSoundPlayComplete() {
            playButton.setImageResource(playIconRes);
        }

        @Override
        public void onSoundPrepared() {

        }

        @Override
        public void onSoundSwitch(PlayableModel last, PlayableModel current) {
            // A null current track ends handling here. Before that, the fixed purchase prompt is
            // shown if the previous track was an audition track and the status is 0.
            final Track t = (Track) current;
            if (t == null) {
                if (((Track) last).isAudition() && XimaPlayerHelper.getInstance().getPlayerStatus() == 0) {
                    CustomizedToastUtil.showPrompt("\u8d2d\u4e70\u624d\u53ef\u4ee5\u64ad\u653e\u54e6~", true);
                }
                return;
            }
            // Tracks from another album are ignored; a track with no album is still accepted.
            if (t.getAlbum() != null && t.getAlbum().getAlbumId() != albumId) {
                return;
            }
            track = t;
            updateTrackViews(track);
        }

        @Override
        public void onBufferingStart() {

        }

        @Override
        public void onBufferingStop() {

        }

        @Override
        public void onBufferProgress(int i) {

        }

        /**
         * The player reports milliseconds. Labels use whole seconds, while the bar uses the
         * millisecond values for finer steps. Example: with a max of 1000, 45000 of 180000 gives
         * 250.
         */
        @Override
        public void onPlayProgress(int current, int total) {
            Track t = (Track) XimaPlayerHelper.getInstance().getCurrentSound();
            if (t != null && t.getAlbum() != null && t.getAlbum().getAlbumId() == albumId) {
                maxDuration = total / 1000;
                position = current / 1000;
                String psn = TimeUtil.getFormatVideoTime(position);
                String tot = TimeUtil.getFormatVideoTime(maxDuration);
                currentTimeText.setText(psn);
                totalTimeText.setText(tot);
                progressBar.setProgress(current * progressBar.getMax() / (total == 0 ? 1 : total));
                // Update for expanded layout
                combinedTimeText.setText(psn + " / " + tot);

                // Refreshed on every progress tick, so a running countdown description stays
                // current.
                String timerDesc = XimaPlayerHelper.getInstance().sleepTimer.getDescription();
                if (!TextUtils.isEmpty(timerDesc)) {
                    timerLabel.setText(timerDesc);
                }
            }

        }

        @Override
        public boolean onError(XmPlayerException e) {
            // Returns false and makes no other change on errors.
            return false;
        }
    };
    /**
     * A single instance per holder, so addPlayerListener and removePlayerListener register and
     * remove the same object.
     */
    public PlayerStatusListener playerListener = new PlayerStatusListener();

    /**
     * Delivered by EventBus on the main thread, where changing layout params is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NotifyEvent event) {
        updateButtonMargins();
    }

    /**
     * Screens narrower than 700dp get 15dp margins around the previous and next buttons. Wider
     * screens go back to defaultMargin, which bindViews read from the layout before any change.
     */
    public final void updateButtonMargins() {
        if (DensityUtil.getScreenWidthDp() < 700) {
            int marginSubx = DensityUtil.dp2px(15f);
            ConstraintLayout.LayoutParams preBLp = (ConstraintLayout.LayoutParams) prevButton.getLayoutParams();
            preBLp.rightMargin = marginSubx;
            prevButton.setLayoutParams(preBLp);
            ConstraintLayout.LayoutParams nextlp = (ConstraintLayout.LayoutParams) nextButton.getLayoutParams();
            nextlp.leftMargin = marginSubx;
            nextButton.setLayoutParams(nextlp);
        } else {
            ConstraintLayout.LayoutParams preBLp = (ConstraintLayout.LayoutParams) prevButton.getLayoutParams();
            preBLp.rightMargin = defaultMargin;
            prevButton.setLayoutParams(preBLp);
            ConstraintLayout.LayoutParams nextlp = (ConstraintLayout.LayoutParams) nextButton.getLayoutParams();
            nextlp.leftMargin = defaultMargin;
            nextButton.setLayoutParams(nextlp);
        }
    }

    /**
     * Full turns around the view's own centre (type 1 is relative to self), repeating without end
     * (-1), at 750 ms per turn.
     */
    public final void initSpinAnimation() {
        this.spinAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        this.spinAnimation.setInterpolator(new LinearInterpolator());
        this.spinAnimation.setRepeatCount(-1);
        this.spinAnimation.setDuration(750L);
    }

    public final void bindViews(final View view) {
        // The item's context must be a NewsActivity, because the dialogs and the buy bar are
        // opened through it.
        activity = (NewsActivity) view.getContext();
        titleView = (YdTextView) view.findViewById(R.id.player_musicNK);
        currentTimeText = (TextView) view.findViewById(R.id.player_time);
        totalTimeText = (TextView) view.findViewById(R.id.player_timeTPAL);
        prevButton = (ImageView) view.findViewById(R.id.player_preB);
        nextButton = (ImageView) view.findViewById(R.id.player_nextB);
        playButton = (ImageView) view.findViewById(R.id.play_pause);
        extraButton = (ImageView) view.findViewById(R.id.player_extraB);
        coverImage = (YdNetworkImageView) view.findViewById(R.id.player_image);
        miniCover = (YdNetworkImageView) view.findViewById(R.id.iv_ad_logo);
        progressBar = (SeekBar) view.findViewById(R.id.player_seekbar);
        playButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        ConstraintLayout.LayoutParams preBLp = (ConstraintLayout.LayoutParams) prevButton.getLayoutParams();
        // Read before updateButtonMargins runs at the end of bindViews, so it keeps the layout's
        // own margin.
        defaultMargin = preBLp.rightMargin;

        speedButton = (View) view.findViewById(R.id.player_speed);
        speedButton.setOnClickListener(this);
        view.findViewById(R.id.player_playlist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPlaylist();
            }
        });
        tempoLabel = (YdCheckedTextView) view.findViewById(R.id.tempo_label);

        timerLabel = (YdTextView) view.findViewById(R.id.timer_label);
        timerIcon = (YdImageView) view.findViewById(R.id.timer_ic);
        timerButton = (View) view.findViewById(R.id.player_timer);
        timerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimerSelect();
            }
        });
        // Shows the shared timer's description when a timer is already running, so new cards match
        // the others.
        if (!(XimaPlayerHelper.getInstance().sleepTimer instanceof NoTimerOption)) {
            timerLabel.setText(XimaPlayerHelper.getInstance().sleepTimer.getDescription());
        }

        // On touch down, asks the parent not to intercept, so dragging the bar inside a scrolling
        // list does not scroll it. Returning false still lets the SeekBar handle the event;
        // onStopTrackingTouch releases the lock.
        progressBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public int seekValue;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                if (fromUser) {
                    // Turns user progress into seconds. Example: 500 of a 1000 max with
                    // maxDuration 240 gives 120 s, shown live while dragging.
                    seekValue = progress * maxDuration / seekBar.getMax();
                    currentTimeText.setText(TimeUtil.getFormatVideoTime(seekValue));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Seeded with the current position, so a tap with no movement seeks back to where
                // playback already is.
                seekValue = position;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                progressBar.getParent().requestDisallowInterceptTouchEvent(false);
                // Seeks only when the drag ends, converting seconds to milliseconds.
                XimaPlayerHelper.getInstance().seekTo(seekValue * 1000);
            }
        });
        initSpinAnimation();

        panel = view.findViewById(R.id.bottom_panel_container);
        panelContainer = (YdFrameLayout) view.findViewById(R.id.layout_expanded_container);
        // The expanded panel is inflated into its container first, so the findViewById calls below
        // can reach its buttons and combined time label.
        View.inflate(view.getContext(), R.layout.layout_expanded_audio_panel, panelContainer);
        combinedTimeText = (TextView) view.findViewById(R.id.time_combined);
        speedIcon = (ImageView) view.findViewById(R.id.speed_button);
        speedIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTempoSelect();
                lastTouchMillis = System.currentTimeMillis();
            }
        });
        rewindButton = (ImageView) view.findViewById(R.id.rewind_button);
        rewindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seekRelative(-15);
                lastTouchMillis = System.currentTimeMillis();
            }
        });
        forwardButton = (ImageView) view.findViewById(R.id.forward_button);
        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seekRelative(15);
                lastTouchMillis = System.currentTimeMillis();
            }
        });

        mainLayout = (ConstraintLayout) view.findViewById(R.id.constraint_layout);
        // Inflated with no parent only so its constraints can be cloned. expandedSet is later
        // applied to mainLayout, matching views by id.
        expandedLayout = (ConstraintLayout) LayoutInflater.from(view.getContext())
                .inflate(R.layout.layout_expanded_audio_player, null);
        collapsedSet.clone(mainLayout);
        expandedSet.clone(expandedLayout);
        showTransition = new ShowTransitionSet();
        hideTransition = new HideTransitionSet();
        updateButtonMargins();
    }

    /**
     * Returns true when the network is available. Otherwise it shows the network prompt, pauses
     * playback and resets the play icon.
     */
    public final boolean ensureLoggedIn() {
        if (NetworkChecker.isNetworkAvailable()) {
            return true;
        }
        CustomizedToastUtil.showNetworkPrompt();
        XimaPlayerHelper.getInstance().pause();
        playButton.setImageResource(playIconRes);
        return false;
    }

    /**
     * Treats a tap as rapid when ClickUtils.isRapidClick(500L) says so. Rapid taps block track
     * switching.
     */
    public final boolean isNotRapidClick() {
        return !ClickUtils.isRapidClick(500L);
    }

    /**
     * Playback speed as a percentage level, set by bind and applyTempo.
     */
    public int tempo;

    public void bind(final AudioCard card, final MediaReportElement reportElement) {
        this.reportElement = reportElement;
        bound = true;
        this.card = card;
        // Album and track fields are copied only from XimaAudioCard cards; for other cards this
        // block leaves them untouched.
        if (card instanceof XimaAudioCard) {
            XimaAudioCard xCard  = (XimaAudioCard) this.card;
            this.albumId = xCard.mAlbumId;
            this.albumPaid = xCard.mAlbumIsPaid;
            this.trackId = xCard.mTrackId;
        }
        // Rebuilt on every bind, so later page-source tags are added to this card's settings.
        this.playParams = new XimaPlayerHelper.PlayReportInfo().setActionId(302).setPageType(114);
        if (this.card instanceof XimaAudioCard) {
            this.playParams.setContentType("Album").setSourceName("\u7535\u53f0");
        } else {
            this.playParams.setContentType(this.card.cType).setSourceName(this.card.pageId);
        }
        reportEvent(2301, null);

        Track track = (Track) XimaPlayerHelper.getInstance().getCurrentSound();
        boolean playing = false;
        if (track != null) {
            if (track.getDataId() < this.trackId) {
                playing = false;
            } else if (track.getDataId() == this.trackId) {
                playing = true;
            } else {
                playing = false;
            }
        }
        // The play icon follows the helper's status alone: status 3 shows the pause icon.
        playing = XimaPlayerHelper.getInstance().getPlayerStatus() == 3;
        playButton.setImageResource(playing ? pauseIconRes : playIconRes);
        // Turns the player's float tempo into the nearest level, so the label matches the speed
        // the player is actually using.
        tempo = toTempoLevel(XimaPlayerHelper.getInstance().getTempo());
        refreshTempoLabel(tempo);

        this.track = track;
        updateTrackViews(track);
        reportAlbumShow();
    }

    /**
     * Runs only when online and not a rapid tap. The report element and the switch_audio source
     * are set before the player changes tracks.
     */
    public final void playNext() {
        if (ensureLoggedIn() && isNotRapidClick()) {
            XimaPlayerHelper.getInstance().selectReportElement(albumId);
            XimaPlayerHelper.getInstance().setReportInfo(this.playParams.setPageSource("switch_audio"));
            XimaPlayerHelper.getInstance().playNext();
            reportEvent(104, null);
        }
    }

    /**
     * Same guards and report setup as playNext, but moves to the previous track.
     */
    public final void playPrev() {
        if (ensureLoggedIn() && isNotRapidClick()) {
            XimaPlayerHelper.getInstance().selectReportElement(albumId);
            XimaPlayerHelper.getInstance().setReportInfo(this.playParams.setPageSource("switch_audio"));
            XimaPlayerHelper.getInstance().playPrevious();
            reportEvent(105, null);
        }
    }

    /**
     * A null timer is ignored. Only real timers are reported, while every timer, including
     * NoTimerOption, is stored in the shared helper, so other holders and onPlayProgress read it.
     */
    public final void applyTimer(SleepTimer timer) {
        if (timer == null) {
            return;
        }
        if (!(timer instanceof NoTimerOption)) {
            new UserActionReporter.Builder(108)
                    .page(302)
                    .extraLong("track_id", this.trackId)
                    .extra("timer_type", timer.getId())
                    .docId(((Card)this.card).id)
                    .report();
        }
        XimaPlayerHelper.getInstance().sleepTimer = timer;
        String desc = timer.getDescription();
        if (!TextUtils.isEmpty(desc)) {
            timerLabel.setText(desc);
        } else {
            // An empty description falls back to the fixed default timer text.
            timerLabel.setText("\u5b9a\u65f6\u5173\u95ed");
        }
    }

    public void removePlayerListener() {
        XimaPlayerHelper.getInstance().removeListener(playerListener);
    }

    /**
     * Maps a speed multiplier onto the nearest level. Example: 1.25f gives 125, 0.8f gives 75, and
     * anything outside [0.4, 2.5) gives 100.
     */
    public static int toTempoLevel(float tempo) {
        if (0.4 <= tempo && tempo < 0.6) {
            return 50;
        } else if (0.6 <= tempo && tempo < 0.9) {
            return 75;
        } else if (0.9 <= tempo && tempo < 1.15) {
            return 100;
        } else if (1.15 <= tempo && tempo < 1.35) {
            return 125;
        } else if (1.35 <= tempo && tempo < 1.7) {
            return 150;
        } else if (1.7 <= tempo && tempo < 2.5) {
            return 200;
        }
        return 100;
    }

    /**
     * Fades in and slides at the same time. It is an inner class to match HideTransitionSet, which
     * needs the holder's panel.
     */
    public class ShowTransitionSet extends TransitionSet {
        public ShowTransitionSet() {
            setOrdering(TransitionSet.ORDERING_TOGETHER);
            addTransition(new Fade(Fade.IN)).addTransition(new Slide());
        }
    }

    /**
     * Fades out and slides at the same time. The panel is set to GONE only when the animation
     * ends, so it stays visible while it fades.
     */
    public class HideTransitionSet extends TransitionSet {
        public HideTransitionSet() {
            setOrdering(TransitionSet.ORDERING_TOGETHER);
            addTransition(new Fade(Fade.OUT)).addTransition(new Slide())
                    .addListener(new Transition.TransitionListener() {
                        @Override
                        public void onTransitionStart(@NonNull Transition transition) {

                        }

                        @Override
                        public void onTransitionEnd(@NonNull Transition transition) {
                            panel.setVisibility(View.GONE);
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
}
