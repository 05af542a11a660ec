/*
 * Builds a floating, expandable audio player view for a host activity, wires its buttons to the
 * shared player helper singleton, and turns status codes into what the view shows. A caller first
 * gets an instance from one of the two factory methods, which return null when the target
 * FrameLayout cannot be found. It then installs the control callback with setAudioPlayerService
 * and drives the view through setStatus. setStatus attaches the view to the parent layout on
 * demand, detaches it for SHOW_NOTHING, and updates the buoy ad flag so ads know whether audio is
 * playing. Track details in the view are read fresh from the helper's current sound on each status
 * change.
 */
package com.wellatro.news.extensions.audio.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.wellatro.ad.buoy.BuoyAdEntry;
import com.wellatro.ad.buoy.BuoyAdManager;
import com.wellatro.news.extensions.audio.AudioPlayerEntry;
import com.wellatro.news.extensions.audio.service.AudioPlayerService;
import com.wellatro.news.extensions.ximalaya.service.XmPlayerCustomService;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaAudioPlayerEntry;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaPlayerHelper;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;

import static com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaAudioPlayerEntry.AudioUIStatus.SHOW_LOADING;
import static com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaAudioPlayerEntry.AudioUIStatus.SHOW_NOTHING;
import static com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaAudioPlayerEntry.AudioUIStatus.SHOW_PAUSED;
import static com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaAudioPlayerEntry.AudioUIStatus.SHOW_PLAYING;

public class AudioPlayerInList {
    /**
     * Set only by the factories; setStatus adds mAudioPlayer to this layout and removes it again.
     */
    public FrameLayout mParentFrameLayout;
    public ExpandablePlayer mAudioPlayer;
    public Context mContext;
    /**
     * True while mAudioPlayer is a child of mParentFrameLayout; setStatus sets it on attach and
     * clears it on SHOW_NOTHING.
     */
    public boolean mAudioPlayerIsAdded;
    /**
     * Filled only by generateAudioPlayerInList2 and passed to the helper when the track is
     * clicked; instances from the first factory keep it null.
     */
    public Activity mActivity;

    public AudioPlayerInList() {
    }

    /**
     * The entry's context must be an Activity: a failed cast or lookup is caught and, like a
     * missing id, makes the method return null rather than a half-built instance.
     */
    public static AudioPlayerInList generateAudioPlayerInList(AudioPlayerEntry audioPlayerEntry) {
        ExpandablePlayer audioPlayer;
        AudioPlayerInList audioPlayerInList = new AudioPlayerInList();
        audioPlayerInList.mContext = audioPlayerEntry.getContext();
        FrameLayout frameLayout = null;
        try {
            frameLayout = ((Activity) audioPlayerInList.mContext).findViewById(audioPlayerEntry.getInsertedFrameLayoutResourceId());
        } catch (Exception ex) {
            frameLayout = null;
        }

        if (frameLayout == null) {
            return null;
        } else {
            audioPlayerInList.mParentFrameLayout = frameLayout;
        }
        // Inflated without a parent, so no layout params are applied here; setStatus supplies them
        // when it attaches the view.
        audioPlayer = (ExpandablePlayer) LayoutInflater.from(audioPlayerInList.mContext).inflate(2131558714, null);
        audioPlayerInList.mAudioPlayer = audioPlayer;

        return audioPlayerInList;
    }


    /**
     * Works like generateAudioPlayerInList, but also records the entry's run activity so
     * clickPlayableModel can pass it on.
     */
    public static AudioPlayerInList generateAudioPlayerInList2(XimaAudioPlayerEntry audioPlayerEntry) {
        ExpandablePlayer audioPlayer;
        AudioPlayerInList audioPlayerInList = new AudioPlayerInList();
        audioPlayerInList.mActivity = audioPlayerEntry.getAudioRunActivity();
        audioPlayerInList.mContext = audioPlayerEntry.getContext();
        FrameLayout frameLayout = null;
        try {
            frameLayout = ((Activity) audioPlayerInList.mContext).findViewById(audioPlayerEntry.getInsertedFrameLayoutResourceId());
        } catch (Exception ex) {
            frameLayout = null;
        }

        if (frameLayout == null) {
            return null;
        } else {
            audioPlayerInList.mParentFrameLayout = frameLayout;
        }
        audioPlayer = (ExpandablePlayer) LayoutInflater.from(audioPlayerInList.mContext).inflate(2131558714, null);
        audioPlayerInList.mAudioPlayer = audioPlayer;

        return audioPlayerInList;
    }

    public void setAudioPlayerService(final AudioPlayerService audioPlayerService) {
        // Each button of the view is routed to the player helper singleton.
        mAudioPlayer.setCallback(new ExpandablePlayer.AudioControlCallback() {

            @Override
            public boolean playNext() {
                // With no next track it returns false and nothing changes. Otherwise the report
                // element stored under the current album id is copied, with its play method and
                // page overridden, before the helper advances, so the next play is reported
                // against it.
                if (XimaPlayerHelper.getInstance().hasNext()) {
                    PlayableModel playableModel = XimaPlayerHelper.getInstance().getCurrSound();
                    if (playableModel instanceof Track) {
                        Track track = (Track) playableModel;
                        if (track.getAlbum() != null) {
                            long albumId = track.getAlbum().getAlbumId();
                            MediaReportElement mediaReportElement = MediaReportElement.newInstance().fromMediaReportElement(
                                    XimaPlayerHelper.getInstance().getMediaReportElement(albumId)).playMethod(2).page(47);
                            XimaPlayerHelper.getInstance().putMediaReportElement(albumId, mediaReportElement);
                        }
                    }
                    XimaPlayerHelper.getInstance().playNext();
                    return true;
                }
                return false;
            }

            @Override
            public void pause() {
                XimaPlayerHelper.getInstance().pause();
            }

            @Override
            public void play() {
                XimaPlayerHelper.getInstance().play();
            }

            @Override
            public void powerOff() {
                // Order matters: playback is paused and power-off is flagged before setStatus, so
                // the buoy check sees power off, and SHOW_NOTHING then detaches the view. The
                // notification-close request goes to the custom service 500 ms later on the UI
                // thread, and any failure to start it is only logged.
                XimaPlayerHelper.getInstance().pause();
                XimaPlayerHelper.getInstance().setPowerOff();
                setStatus(XimaAudioPlayerEntry.AudioUIStatus.SHOW_NOTHING);
                XimaPlayerHelper.getInstance().clearMediaReportElement();
                ThreadUtils.postDelayed2UI(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Intent intent = new Intent(ContextUtil.getContext(), XmPlayerCustomService.class);
                            intent.setAction("wellatro.ximalaya.ACTION_CLOSE_NOTIFY");
                            ContextUtil.getContext().startService(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 500);
            }

            @Override
            public void clickPlayableModel() {
                // Acts only when a current track with an album exists; it reopens that track in
                // its album using the helper's last played doc id, type and paid flag plus the
                // album's stored report element.
                Track track = (Track) XimaPlayerHelper.getInstance().getCurrSound();
                if (track != null && track.getAlbum() != null) {
                    MediaReportElement mediaReportElement = XimaPlayerHelper.getInstance().getMediaReportElement(track.getAlbum().getAlbumId());
                    XimaPlayerHelper.getInstance().click_Nth_Track_In_Album(mActivity, true, track.getAlbum().getAlbumId(),
                            XimaPlayerHelper.getInstance().lastPlayDocIdIsPaid,
                            track.getDataId(),
                            track.getOrderNum(),
                            1,
                            XimaPlayerHelper.getInstance().lastPlayDocId,
                            XimaPlayerHelper.getInstance().lastPlayDocCtype,
                            null,
                            mediaReportElement);
                }
            }
        });
    }

    public void shrinkPlayer() {
        mAudioPlayer.shrinkPlayer();
    }

    public void extendPlayer() {
        mAudioPlayer.extendPlayer();
    }

    public boolean isLeftToRightAnimationRun() {
        return mAudioPlayer.isLeftToRightAnimationRun;
    }

    /**
     * Writes straight into the view's canShirk field.
     */
    public void setCanShirk(boolean bCan) {
        mAudioPlayer.canShirk = bCan;
    }

    public boolean isExtend() {
        return mAudioPlayer.isExtend();
    }

    public int getStatus() {
        return mAudioPlayer.mStatus;
    }

    public void setStatus(int newStatus) {
        // The view is attached bottom-right with wrap-content size and zero margins whenever it is
        // not marked as added, so even a SHOW_NOTHING call attaches it briefly before removing it
        // again.
        if (!mAudioPlayerIsAdded) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            lp.rightMargin = DensityUtil.dp2px(0);
            lp.bottomMargin = DensityUtil.dp2px(0);
            mParentFrameLayout.removeView(mAudioPlayer);//先移除再加确保已经被添加的就不会再进来重新添加了
            mAudioPlayer.setVisibility(View.VISIBLE);
            mParentFrameLayout.addView(mAudioPlayer, lp);
            mAudioPlayerIsAdded = true;
        }

        // Buoy flag trace: SHOW_NOTHING clears it. SHOW_LOADING or SHOW_PAUSED clear it only when
        // power-off is set and otherwise leave it unchanged. SHOW_PLAYING always sets it, even
        // after power-off.
        if (newStatus == SHOW_NOTHING || (newStatus != SHOW_PLAYING && XimaPlayerHelper.getInstance().getPowerOff())) {
            BuoyAdEntry.isAudioWorking = false;
            BuoyAdManager.getInstance().resend(false);
        } else if (newStatus == SHOW_PLAYING) {
            BuoyAdEntry.isAudioWorking = true;
            BuoyAdManager.getInstance().resend(true);
        }

        if (newStatus == SHOW_LOADING) {
            mAudioPlayer.showLoading();
        } else if (newStatus == SHOW_PAUSED) {
            mAudioPlayer.showPause(getCurrentPlayingAudioBelongsToDocId(), getCurrentPlayingAudioAlbumImage(),
                    getCurrentPlayingAudioTitle(), getCurrentPlayingAudioBelongsToRid());
        } else if (newStatus == SHOW_NOTHING) {
            // Hiding also detaches the view and resets mAudioPlayerIsAdded, so the next status
            // other than SHOW_NOTHING reattaches it.
            mAudioPlayer.showNothing();
            mAudioPlayer.setVisibility(View.GONE);
            mParentFrameLayout.removeView(mAudioPlayer);
            mAudioPlayerIsAdded = false;
        } else if (newStatus == SHOW_PLAYING) {
            // audioIsAvailable always returns true, so SHOW_PLAYING always refreshes the view with
            // the current track.
            if (audioIsAvailable()) {
                mAudioPlayer.showPlaying(getCurrentPlayingAudioBelongsToDocId(), getCurrentPlayingAudioAlbumImage(),
                        getCurrentPlayingAudioTitle(), getCurrentPlayingAudioBelongsToRid(), getCurrentPlayingAudioAdInfo());
            }
        }
    }

    /**
     * Returns null when nothing is playing or the track has no album.
     */
    public final String getCurrentPlayingAudioAlbumImage() {
        Track track = (Track) XimaPlayerHelper.getInstance().getCurrSound();
        if (track != null && track.getAlbum() != null) {
            return track.getAlbum().getCoverUrlMiddle();
        }
        return null;
    }

    /**
     * Returns the current track's title, or null when nothing is playing.
     */
    public final String getCurrentPlayingAudioTitle() {
        Track track = (Track) XimaPlayerHelper.getInstance().getCurrSound();
        if (track != null) {
            return track.getTrackTitle();
        }
        return null;
    }

    /**
     * The current track's data id as a string, so 12345 becomes "12345"; null when nothing is
     * playing.
     */
    public final String getCurrentPlayingAudioBelongsToDocId() {
        Track track = (Track) XimaPlayerHelper.getInstance().getCurrSound();
        if (track != null) {
            return String.valueOf(track.getDataId());
        }
        return null;
    }

    /**
     * Always null, so showPause and showPlaying receive no rid.
     */
    public final String getCurrentPlayingAudioBelongsToRid() {
        return null;
    }

    public boolean audioIsAvailable() {
        return true;
    }

    /**
     * Always null, so showPlaying receives no ad info.
     */
    public final AudioCard.AdInfo getCurrentPlayingAudioAdInfo() {
        return null;
    }
}
