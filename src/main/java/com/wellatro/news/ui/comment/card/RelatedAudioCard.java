/*
 * Renders one related-audio row inside an article card and keeps its look in step with the shared
 * audio player. onBind stores the activity, the related item, its parent AudioCard, a service
 * provider and a runnable. It then either reads the live player status or, when no
 * AudioPlayerService is available yet, registers with the provider. Status changes arrive through
 * onStatusChanged, and every status path ends in setTitleColor and setPlayingTag, with 0 passed
 * whenever the player's current audio is not this row's URL. A tap replaces the player's playlist
 * with the parent card, indexed at this row's position, and reports the entry.
 */
package com.wellatro.news.ui.comment.card;

import android.app.Activity;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalrelia.wellatro.R;
import com.wellatro.news.HipuApplication;
import com.wellatro.news.extensions.audio.service.Audio;
import com.wellatro.news.extensions.audio.service.AudioPlayerService;
import com.wellatro.news.extensions.audio.service.PlayList;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.report.ReportProxy;

import java.math.BigDecimal;
import java.util.ArrayList;

public class RelatedAudioCard extends RecyclerView.ViewHolder implements AudioPlayerService.Callback {
    public final TextView title;
    public final TextView playingTitle;
    public final LottieAnimationView ivPlayTag;
    public final YdImageView ivPayFMPay;
    public final YdImageView ivPayFMFree;
    public Activity mActivity;
    public AudioCard.RelatedAudio relatedAudio;
    public AudioPlayerServiceProvider mServiceProvider;
    public AudioCard mAudioNews;
    /**
     * Runs on bind and on some status changes, but only while the player's current audio is this
     * row; when null, nothing runs.
     */
    public Runnable mRunnable;
    /**
     * Set to true by onBind when the parent card carries ad info; once true, setTitleColor uses
     * the night title color even in day mode.
     */
    public boolean mForceUsingNightMode;
    public int cardLogId = 101;
    /**
     * Returns the activity from the latest onBind, so it is null before the first bind.
     */
    @Override
    public Activity getAudioRunActivity() {
        return mActivity;
    }

    public RelatedAudioCard(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.btn_related_news);
        playingTitle = itemView.findViewById(R.id.btn_related_news_playing_title);
        ivPayFMFree = itemView.findViewById(R.id.ivPayFMFree);
        ivPayFMPay = itemView.findViewById(R.id.ivPayFMPay);
        ivPlayTag = itemView.findViewById(R.id.ivPlayTag);
        // The Lottie asset is loaded once per holder; a repeat count of -1 is Lottie's infinite
        // repeat, so a resumed animation loops until it is paused or cancelled.
        ivPlayTag.setAnimation("anims/audio_playing.json");
        ivPlayTag.setProgress(0f);
        ivPlayTag.setRepeatCount(-1);
        // Field initializers run right after super() and before this body, so mRelatedNewsListener
        // is already assigned here even though it is declared further down.
        itemView.findViewById(R.id.ll_related_news).setOnClickListener(mRelatedNewsListener);
    }

    @Override
    public void onStatusChanged(int oldStatus, int newStatus) {
        // The runnable fires only for this row, and only when the new status is 3 or the status
        // goes from 0 straight to 4; for example, a change from 2 to 4 only updates the views.
        boolean playingMyself = checkIfPlayingMyself();
        if (playingMyself && mRunnable != null && newStatus == 3) {
            mRunnable.run();
        } else if (playingMyself && mRunnable != null && newStatus == 4 && oldStatus == 0) {
            mRunnable.run();
        }

        // Rows whose audio is not loaded are reset with 0, which hides the tag and shows the plain
        // title.
        setTitleColor(playingMyself ? newStatus : 0);
        setPlayingTag(playingMyself ? newStatus : 0);
    }

    @Override
    public void onError(int errorCode, String msg) {

    }

    @Override
    public void askForMoney(String docId, String info, BigDecimal money, String rid) {

    }

    /**
     * Must be called before any click or callback, since those read mServiceProvider, mAudioNews
     * and relatedAudio, which are set here; the bottom flag is not read.
     */
    public void onBind(Activity activity, AudioCard.RelatedAudio relatedAudio, AudioCard item,
                       AudioPlayerServiceProvider audioPlayerServiceProvider, boolean bottom, Runnable runnable) {
        this.mActivity = activity;
        this.relatedAudio = relatedAudio;
        title.setText(relatedAudio.mTitle);
        playingTitle.setText(relatedAudio.mTitle);
        title.setVisibility(View.VISIBLE);
        playingTitle.setVisibility(View.INVISIBLE);
        // Neither price badge appears without an rid; with one, exactly one of the pay and free
        // badges shows, chosen by isFree.
        if (TextUtils.isEmpty(relatedAudio.rid)){
            ivPayFMPay.setVisibility(View.GONE);
            ivPayFMFree.setVisibility(View.GONE);
        }else {
            ivPayFMPay.setVisibility(relatedAudio.isFree?View.GONE:View.VISIBLE);
            ivPayFMFree.setVisibility(relatedAudio.isFree?View.VISIBLE:View.GONE);
        }
        mServiceProvider = audioPlayerServiceProvider;
        mAudioNews = item;
        mRunnable = runnable;
        if (item.mAdInfo != null) {
            mForceUsingNightMode = true;
        }

        // When the service exists, the views follow its current status, but a status of 0 is drawn
        // as idle even if the URL matches.
        if (audioPlayerServiceProvider.getAudioService() != null) {
            audioPlayerServiceProvider.getAudioService().registerCallback(this);
            int status = audioPlayerServiceProvider.getAudioService().getStatus();
            boolean playingMyself = checkIfPlayingMyself();
            setTitleColor(status != 0 && playingMyself ? status : 0);
            setPlayingTag(status != 0 && playingMyself ? status : 0);
            if (playingMyself && mRunnable != null) {
                mRunnable.run();
            }
        } else {
            setTitleColor(0);
            setPlayingTag(0);
            // Without a service the row is drawn idle, and the callback is handed to the provider
            // instead of the service.
            audioPlayerServiceProvider.registerCallback(this);
        }
    }

    /**
     * True when the player holds an Audio whose mUrl equals this row's mAudioUrl; TextUtils.equals
     * also counts two null URLs as equal. It returns false before onBind or while no service is
     * available.
     */
    public final boolean checkIfPlayingMyself() {
        if (mServiceProvider != null && mServiceProvider.getAudioService() != null) {
            Audio audio = mServiceProvider.getAudioService().getAudio();
            return audio != null && relatedAudio != null && TextUtils.equals(audio.mUrl, relatedAudio.mAudioUrl);
        } else {
            return false;
        }
    }

    /**
     * Any nonzero status hides title and shows playingTitle, and 0 reverses that; the night or
     * forced-night color is applied to title only.
     */
    public final void setTitleColor(int status) {
        title.setVisibility(View.VISIBLE);
        playingTitle.setVisibility(View.INVISIBLE);
        int textColor = (NightModeConfig.getInstance().getNightMode() || mForceUsingNightMode) ? R.color.night_item_title_font_color : R.color.item_title_font_color;
        if (status != 0) {
            title.setVisibility(View.INVISIBLE);
            playingTitle.setVisibility(View.VISIBLE);
        }
        if (title != null) {
            title.setTextColor(HipuApplication.getInstance().getApplication().getResources().getColor(textColor));
        }
    }

    /**
     * Only statuses 0 to 4 have a case, so any other value leaves the tag as it is. 3 shows and
     * resumes the animation, 1 and 2 show it stopped, 4 shows it paused, and 0 hides and stops it.
     */
    public final void setPlayingTag(int status) {
        switch (status) {
            case 3:
                ivPlayTag.setVisibility(View.VISIBLE);
                ivPlayTag.resumeAnimation();
                break;
            case 1:
            case 2:
                ivPlayTag.setVisibility(View.VISIBLE);
                ivPlayTag.cancelAnimation();
                break;
            case 4:
                ivPlayTag.setVisibility(View.VISIBLE);
                ivPlayTag.pauseAnimation();
                break;
            case 0:
                ivPlayTag.setVisibility(View.INVISIBLE);
                ivPlayTag.cancelAnimation();
                break;
        }
    }

    /**
     * Re-registers the callback, then redraws with status 3 whenever this row's audio is loaded,
     * without reading the service's actual status. It needs a prior onBind because
     * mServiceProvider is read without a null check.
     */
    public void onResume() {
        if (mServiceProvider.getAudioService() != null) {
            mServiceProvider.getAudioService().registerCallback(this);
        } else {
            mServiceProvider.registerCallback(this);
        }

        setTitleColor(checkIfPlayingMyself() ? 3 : 0);
        setPlayingTag(checkIfPlayingMyself() ? 3 : 0);
    }


    public final View.OnClickListener mRelatedNewsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (title.getContext() == null) {
                return;
            }
            // The window is one second, measured from the last accepted click.
            if (TimeUtil.isFastClick(1 * DateUtils.SECOND_IN_MILLIS)) {//防止快速点击
                return;
            }
            // Nothing happens when no service is available yet.
            if (mServiceProvider != null && mServiceProvider.getAudioService() != null) {
                AudioPlayerService audioService = mServiceProvider.getAudioService();
                Audio audio = audioService.getAudio();
                int caseForAudioNews = 0;
                // Ownership is decided by comparing mBelongsToDocId with the parent card's id,
                // ignoring case, so mAudioNews.id must be non-null here.
                if (audio == null) {
                    //当前没有音频
                    caseForAudioNews = 0;
                } else if (mAudioNews.id.equalsIgnoreCase(audio.mBelongsToDocId)) {
                    //当前音频属于本文
                    caseForAudioNews = 1;
                } else {
                    //当前音频属于其他文章
                    caseForAudioNews = 2;
                }

                // Every case builds a one-item playlist holding the parent AudioCard, with
                // relatedAudio.mPos as the index, so the related row is addressed as a position
                // inside its parent card.
                switch (caseForAudioNews) {
                    case 0: {
                        ArrayList<AudioCard> playList = new ArrayList<>();
                        playList.add(mAudioNews);
                        audioService.setPlayList(new PlayList(playList, relatedAudio.mPos));
                        YdReportHelper.reportAudioEventEntry( 101, 34, 101, null);
                        ReportProxy.logEvent(null, "audioPlayer", "relatedAudioInCase0");
                        break;
                    }
                    case 1:
                    case 2: {
                        // When some audio is already loaded, it is stopped with true before the
                        // new playlist is set; the no-audio case skips this step.
                        audioService.stop(true);
                        ArrayList<AudioCard> playList = new ArrayList<>();
                        playList.add(mAudioNews);
                        audioService.setPlayList(new PlayList(playList, relatedAudio.mPos));
                        // Both branches send the same entry report, and only the logged event
                        // label differs.
                        if (caseForAudioNews == 1) {
                            YdReportHelper.reportAudioEventEntry( 101, 34, 101, null);
                            ReportProxy.logEvent(null, "audioPlayer", "relatedAudioInCase1");
                        } else {
                            YdReportHelper.reportAudioEventEntry( 101, 34, 101, null);
                            ReportProxy.logEvent(null, "audioPlayer", "relatedAudioInCase2");
                        }
                        break;
                    }
                }
            }
        }
    };

    /**
     * Supplies the player service, which may be null; the holder calls registerCallback on the
     * provider itself while getAudioService returns null.
     */
    public interface AudioPlayerServiceProvider {
        void registerCallback(AudioPlayerService.Callback callback);

        AudioPlayerService getAudioService();
    }
}
