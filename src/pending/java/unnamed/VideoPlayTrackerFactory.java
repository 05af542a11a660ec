/*
 * Turns a video player's state callbacks into analytics and ad-monitor reports for one playback at
 * a time. The outer class holds a log tag and a factory method. Each VideoPlayTracker keeps
 * per-playback state that its callbacks update in sequence: loading timers, seek and drag
 * positions, report-once flags, and quartile and per-second monitor flags. A typical flow is:
 * onVideoLoading or onVideoReady stamps the start, onVideoStart resets state through startPlay and
 * reports the load cost, and onProgress drives reportProgress for ad milestones. Then
 * onVideoComplete, onVideoRelease or onDestroy sends one finish or end report. Ad cards are
 * reported through AdEventReporter and third-party monitor URLs; VideoLiveCard videos go to
 * offline doc events, play-time actions and media elements.
 */
package unnamed;

import com.wellatro.ad.monitor.AdMonitorHelper;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import com.wellatro.ad.bean.SNMonitorBean;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.AllVideoParamData;
import com.wellatro.news.api.misc.KuaishouFeedbackApi;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.video.VideoManager;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.util.JsonUtil;
import com.wellatro.news.util.TimeUtil;

/**
 * Holds the debug tag and newTracker; all tracking state and logic live in the nested tracker
 * class.
 */
public class VideoPlayTrackerFactory {
    /**
     * Tag passed to LogUtils.debug by logDebug for every debug line the tracker writes.
     */
    public static final String TAG = "a56";

    /**
     * A tracker serves video after video, so its fields outlive a single playback; startPlay,
     * onVideoRebind and resetProgressFlags each clear a different subset before the next video is
     * tracked.
     */
    public static class VideoPlayTracker implements IVideoPresenter.VideoStateListener {

        public final String playTag = "playVideoWithoutWIFI";
        /**
         * resetState leaves one zero entry here, and onProgress overwrites the newest entry with
         * the play time since segmentStart.
         */
        public final List<Long> progressSegments = new ArrayList<>();
        public final int sourcePage;
        /**
         * Each rebuffer interval in milliseconds that lasted at least 10 ms; these are joined with
         * commas into the end or finish report for live cards.
         */
        public final List<Long> loadingDurations;
        public View itemView;
        public IVideoData currentVideo;
        public long lastPosition;
        public long totalLoadingTime;
        /**
         * Millisecond stamp from System.nanoTime set by markLoadingStart; 0 means no interval is
         * open, and elapsedLoadingTime then returns 0.
         */
        public long loadingStartTime;
        /**
         * Stays -1 until markPlayStart runs; while it is -1, onVideoStart skips the load-cost
         * report.
         */
        public long startTime;
        public long segmentStart;
        /**
         * Position where the current drag began; -1 before any seek, and both drag-time formulas
         * subtract it from the new position.
         */
        public long dragBasePosition;
        /**
         * Stamp taken at buffering start; -1 when no buffering is pending, so onBufferingEnd only
         * runs its 10-second timeout check once per buffering.
         */
        public long prepareTime;
        public long seekPosition;
        /**
         * Set by seek callbacks unless retrying; while set it blocks new loading marks and the
         * first-frame capture, and the next accumulateLoading turns it into the seeking flag.
         */
        public boolean stalled;
        public boolean seeking;
        public boolean playing;
        /**
         * Ensures at most one finish or end report per playback across onVideoComplete,
         * onVideoRelease and onDestroy.
         */
        public boolean finishReported;
        public boolean playCompleted;
        /**
         * Suppresses repeated pause reports until resume, error, release or startPlay clears it.
         */
        public boolean pauseReported;
        public boolean dragging;
        public boolean wasAtDragEnd;
        /**
         * Set by onVideoRetry; the next onVideoStart converts it into isRetry before restarting
         * tracking.
         */
        public boolean retryPending;
        /**
         * When true, the next ad progress update records the begin position and the
         * played-from-first-frame flag.
         */
        public boolean firstFrame;
        public int loadingCount;
        public int page;
        public boolean isRetry;
        public boolean firstQuartileReported;
        public boolean midpointReported;
        public boolean thirdQuartileReported;
        public boolean s5Reported;
        public boolean s15Reported;
        public boolean s30Reported;
        public int s5Second = 5;
        public int s15Second = 15;
        public int s30Second = 30;
        /**
         * Built lazily from the card's snMonitorUrls seconds and indexed in step with snReported.
         */
        public int[] monitorSeconds;
        public boolean[] snReported;
        public int snReportCount;
        /**
         * Index of the sN monitor just fired; reportEvent reads it to pick that monitor's URL
         * list.
         */
        public int snIndex = -1;
        public boolean scaleReported;
        public boolean zoomEndReported;
        public AllVideoParamData reportParams;
        public PushMeta pushMeta;
        public ThirdAdController overlayHelper;
        /**
         * True until markPlayStart runs; onVideoRelease sets it again so the next onVideoReady
         * records a fresh start time.
         */
        public boolean startPending;

        /**
         * Starts on the shared NullVideoData instance, so callbacks that arrive before any start
         * stop at the isNullable guards instead of meeting a null reference.
         */
        public VideoPlayTracker(int sourcePage, int page) {
            this.seekPosition = -1;
            this.currentVideo = NullVideoData.getInstance();
            this.loadingDurations = new ArrayList<>();
            this.startTime = -1;
            this.dragBasePosition = -1;
            this.prepareTime = -1;
            this.pauseReported = false;
            this.reportParams = new AllVideoParamData();
            this.firstFrame = true;
            this.startPending = true;
            this.sourcePage = sourcePage;
            this.page = page;
        }

        /**
         * Maps event names to the numeric event codes used by reportOffline; any other name,
         * including video_fail, falls back to the same code as video_start.
         */
        public final int getEventType(String event) {
            if ("video_start".equals(event))
                return 0xc9;
            if ("video_pause".equals(event))
                return 0xca;
            if ("video_forward".equals(event))
                return 0xce;
            if ("video_resume".equals(event))
                return 0xcb;
            if ("video_loading".equals(event))
                return 0xcc;
            if ("video_end".equals(event) || "video_finish".equals(event))
                return 0xcd;
            return 0xc9;
        }

        /**
         * Status code sent with each offline event: video_end 2, video_fail 3, video_start and
         * video_finish 1, everything else 0.
         */
        public final int getEventStatus(String event) {
            if ("video_end".equals(event))
                return 2;
            if ("video_fail".equals(event))
                return 3;
            if ("video_start".equals(event) || "video_finish".equals(event))
                return 1;
            return 0;
        }

        /**
         * The checks run in order, so a live-display card wins over looping and looping wins over
         * article type; for example, a looping article video returns 140, not 34.
         */
        public final int getSceneCode() {
            if (isLiveCard(currentVideo)) return 0x81;
            if (hasCdnFlag(currentVideo)) return 140;
            if (isArticleData(currentVideo)) return 34;
            return 17;
        }

        public final boolean isLiveCard(IVideoData data) {
            return data.getCard() instanceof VideoLiveCard
                    && ((VideoLiveCard) data.getCard()).displayType == 26;
        }

        /**
         * Decides only by the video's looping flag.
         */
        public final boolean hasCdnFlag(IVideoData data) {
            return data.isLooping();
        }

        public final boolean isArticleData(IVideoData data) {
            IVideoData.VideoType type = data.getVideoType();
            return type == IVideoData.VideoType.ARTICLE_SCROLL || type == IVideoData.VideoType.ARTICLE_STICK;
        }

        /**
         * A video counts as an ad if its card is an AdvertisementCard, its type is one of the
         * listed ad or VR types, or it is an inter-ad; null is never an ad.
         */
        public final boolean isAdData(IVideoData data) {
            if (data == null) return false;
            Card card = data.getCard();
            IVideoData.VideoType type = data.getVideoType();
            return card instanceof AdvertisementCard
                    || type == IVideoData.VideoType.AD_ARTICLE
                    || type == IVideoData.VideoType.AD_FLOW
                    || type == IVideoData.VideoType.AD_LARGE
                    || type == IVideoData.VideoType.AD_FLOW_SCALE_CHANGE
                    || type == IVideoData.VideoType.AD_FLOW_VINE
                    || type == IVideoData.VideoType.VR
                    || type == IVideoData.VideoType.VR_FULL
                    || data.isInterAd();
        }

        /**
         * Unlike a bare !isAdData, this returns false for null, so a null video is treated as
         * neither ad nor non-ad.
         */
        public final boolean isNonAd(IVideoData data) {
            if (data == null) return false;
            return !isAdData(data);
        }

        /**
         * Closes the loading interval opened by checkLoadingTimeout and is ignored during a retry.
         * A pending stall becomes the seeking flag. Intervals under 10 ms are dropped: 8 ms is
         * ignored, while 250 ms raises loadingCount by one and adds 250 to totalLoadingTime and to
         * loadingDurations.
         */
        public final void accumulateLoading() {
            if (isRetry) {
                return;
            }
            if (stalled) {
                stalled = false;
                seeking = true;
            }
            // loadingStartTime is not cleared here, so a second call without a new mark measures
            // again from the same start.
            long duration = elapsedLoadingTime("loading_tag");
            if (duration >= 10L) {
                loadingCount++;
                totalLoadingTime += duration;
                loadingDurations.add(duration);
            }
        }

        /**
         * Only opens a loading interval by stamping its start; it does nothing while a seek stall
         * or a retry is in progress.
         */
        public final void checkLoadingTimeout() {
            if (stalled) {
                return;
            }
            if (isRetry) {
                return;
            }
            markLoadingStart("loading_tag");
        }

        public final void markLoadingStart(String key) {
            if ("loading_tag".equals(key)) {
                // Milliseconds from the monotonic clock, so the difference is not affected by
                // wall-clock changes.
                loadingStartTime = System.nanoTime() / 1000000;
            }
        }

        public final long elapsedLoadingTime(String key) {
            if ("loading_tag".equals(key)) {
                // A start of 0 means nothing has been marked since resetState, so the elapsed time
                // reported is 0.
                if (loadingStartTime == 0) return 0;
                return System.nanoTime() / 1000000 - loadingStartTime;
            }
            return 0;
        }

        /**
         * Logs the raw event name through ReportProxy, then sends a doc event with type, status
         * and scene codes. Live-display cards use the variant that takes the extra argument 49.
         */
        public final void reportOffline(String event, ContentValues contentValues) {
            logDebug("offlineReport: " + event + " : " + contentValues);
            ReportProxy.logEvent(null, event);
            if (isLiveCard(currentVideo)) {
                EventLogger.reportDocEvent(getEventType(event), getEventStatus(event), getSceneCode(), contentValues, 49, currentVideo != null ? currentVideo.getCard() : null);
            } else {
                EventLogger.reportDocEventForCard(getEventType(event), getEventStatus(event), getSceneCode(), contentValues, currentVideo != null ? currentVideo.getCard() : null);
            }
        }

        /**
         * Records that playback is starting: it clears startPending, fills the play-type and begin
         * fields, sets status 1 and stamps startTime so onVideoStart can compute the load cost.
         */
        public final void markPlayStart(IVideoData video) {
            startPending = false;
            updatePlayType(video);
            reportParams.setStatus(1);
            startTime = System.nanoTime() / 1000000;
        }

        @Override
        public void onVideoLoading(IVideoData video) {
            markPlayStart(video);
        }

        @Override
        public void onBufferingStart(IVideoData video) {
            // This stamp feeds the 10-second timeout check in onBufferingEnd.
            prepareTime = System.nanoTime() / 1000000;
            reportParams.setStatus(1);
            checkLoadingTimeout();
        }

        @Override
        public void onBufferingEnd(IVideoData video) {
            // Guards against callbacks that arrive after onVideoCleared, when currentVideo is the
            // null object.
            if (currentVideo.isNullable()) return;
            reportParams.setStatus(0);
            accumulateLoading();
            if (prepareTime != -1) {
                // For example, buffering from 1000 ms to 12500 ms lasts 11500 ms, which is over
                // 10000, so timeout_10s is reported once; prepareTime is then cleared either way.
                if (System.nanoTime() / 1000000 - prepareTime > 10000L) {
                    ReportProxy.reportVideoPlayState("timeout_10s");
                    new UserActionReporter.Builder(3725)
                            .addParam("error_code", "timeout_10s")
                            .submit();
                }
                prepareTime = -1;
            }
            // A buffer end after a seek completes the drag. The start time becomes lastPosition
            // plus the distance dragged; for example, lastPosition 0, dragBasePosition 30000 and a
            // new position of 50000 give 20000.
            if (dragging) {
                long base = currentVideo.getLastPosition();
                seekPosition = currentVideo.getCurrentPosition();
                long dragTime = base + seekPosition - dragBasePosition;
                currentVideo.setStartTime(dragTime);
                logDebug("total drag time" + dragTime);
                dragging = false;
            } else {
                // A buffer end that is not part of a drag re-arms the first-frame capture, so the
                // next ad progress update recomputes the begin position.
                firstFrame = true;
            }
        }

        /**
         * Enters retry mode and, for ad videos, discards the saved position (buffered position -1,
         * then resetPlayPosition) so replay starts from zero. It then restarts tracking through
         * startPlay; isRetry keeps loading stats out of reports until an end or finish report
         * clears it.
         */
        @Override
        public void onVideoRetry(IVideoData video) {
            isRetry = true;
            retryPending = true;
            if (video.isAd()) {
                video.setBufferedPosition(-1);
                VideoManager.getInstance().resetPlayPosition(video);
            }
            startPlay(video);
        }

        /**
         * Adopts a video that is already playing. Unlike startPlay, it keeps loading stats, does
         * not zero positions and sends no video_start.
         */
        @Override
        public void onVideoRebind(IVideoData video) {
            currentVideo = video;
            if (video.isNullable()) return;
            updatePlayType(video);
            reportParams.setStatus(0);
            finishReported = false;
            playing = true;
            playCompleted = false;
            dragging = false;
            wasAtDragEnd = false;
        }

        @Override
        public void onSeekComplete(IVideoData video) {
            // Runs before the null check, so s5/s15/s30 and sN monitors can fire again after any
            // seek; the cleared snReported forces the monitor arrays to be rebuilt.
            resetProgressFlags();
            if (currentVideo.isNullable()) return;
            if (isNonAd(currentVideo)) {
                long base = currentVideo.getLastPosition();
                seekPosition = currentVideo.getCurrentPosition();
                // Counts as the end only when the seek lands exactly on the video duration.
                boolean isEnd = (seekPosition == currentVideo.getVideoDuration());
                // When the previous seek also ended at the video end and this one does too,
                // nothing new is recorded.
                if (wasAtDragEnd && isEnd) {
                    wasAtDragEnd = true;
                    return;
                }
                // Same drag-time formula as in onBufferingEnd: last position plus the distance
                // from the drag base to the new position.
                long dragTime = base + seekPosition - dragBasePosition;
                currentVideo.setStartTime(dragTime);
                logDebug("total drag time" + dragTime);
                wasAtDragEnd = isEnd;
                dragging = true;
                // The next drag is measured from where this seek landed.
                dragBasePosition = seekPosition;
            }
        }

        /**
         * Begins tracking a new playback: resets loading stats and per-play flags, zeroes the
         * video's start and last positions, then sends video_start as an ad event or as an offline
         * doc event. onVideoStart and onVideoRetry call it.
         */
        public final void startPlay(IVideoData video) {
            // Reported before the null check, so even a null-object start records the start_play
            // state.
            ReportProxy.reportVideoPlayState("start_play");
            pauseReported = false;
            resetState();
            currentVideo = video;
            if (video.isNullable()) return;
            finishReported = false;
            playing = true;
            playCompleted = false;
            dragging = false;
            wasAtDragEnd = false;
            currentVideo.setStartTime(0L);
            currentVideo.setLastPosition(0L);
            // Ad playback clears the quartile flags and the per-second flags so each milestone can
            // fire once in this play.
            if (isAdData(video)) {
                firstQuartileReported = false;
                midpointReported = false;
                thirdQuartileReported = false;
                resetProgressFlags();
                AdvertisementCard card = (AdvertisementCard) video.getCard();
                if (card == null) return;
                reportParams.setStatus(0);
                // A retried ad start is marked with play type 3 in the report params.
                if (isRetry)
                    reportParams.setType(3);
                firstFrame = true;
                AdEventReporter.reportVideoEvent(card, "video_start", null);
            } else {
                // The non-ad branch reads the card as a VideoLiveCard to take its duration.
                BaseVideoLiveCard liveCard = (VideoLiveCard) video.getCard();
                if (liveCard == null) return;
                ContentValues values = buildValues(video);
                values.put("duration", String.valueOf(liveCard.videoDuration));
                values.put("quality", video.getCommentCount());
                values.put("code_type", video.getType());
                values.put("play_type", video.getCard().playType);
                reportOffline("video_start", values);
            }
        }

        /**
         * Builds the base values shared by offline reports: docId when a card exists, the video
         * type's ordinal, and actionSrc. actionSrc comes from the live card, or is "doc" for
         * article videos and "channel" otherwise.
         */
        public final ContentValues buildValues(IVideoData data) {
            ContentValues values = new ContentValues();
            if (data.getCard() != null) {
                values.put("docId", data.getCard().id);
            }
            if (data.getVideoType() != null) {
                values.put("type", String.valueOf(data.getVideoType().ordinal()));
            }
            if (data.getCard() instanceof VideoLiveCard) {
                values.put("actionSrc", ((VideoLiveCard) data.getCard()).actionSrc);
            } else {
                if (isArticleData(data)) {
                    values.put("actionSrc", "doc");
                } else {
                    values.put("actionSrc", "channel");
                }
            }
            return values;
        }

        /**
         * Each tick mirrors the position into the video's buffered position, updates the current
         * play segment, drives ad milestone reporting, refreshes overlay exposure for ad videos
         * and checks zoom events.
         */
        @Override
        public void onProgress(Context context, IVideoData video, long current, long total) {
            if (currentVideo.isNullable()) return;
            video.setBufferedPosition(current);
            // each segment holds the time played since its start position
            if (current - lastPosition < 0 || current > 1) {
                segmentStart = current;
                progressSegments.add(0L);
            }
            // Ensures there is a last entry to overwrite even if resetState has not run.
            if (progressSegments.isEmpty()) {
                progressSegments.add(0L);
            }
            progressSegments.set(progressSegments.size() - 1, current - segmentStart);
            lastPosition = current;
            reportProgress(currentVideo, current, total);
            // The overlay exists only after onAdViewAttached created it for an ad video.
            if (overlayHelper != null && isAdVideo(video)) {
                updateProgressAnim(getVisibleRatio(itemView));
            }
            checkZoomEvent(currentVideo, current);
        }

        /**
         * For template-64 ad cards, posts one AdEvent with code 0 when progress enters the range
         * from videoScaleTime up to videoZoomingTime, and one with code 1 once it reaches
         * videoZoomingTime. With scale time 3000 and zooming time 6000, progress 4000 posts 0 and
         * progress 6000 posts 1; resetProgressFlags re-arms both.
         */
        public final void checkZoomEvent(IVideoData data, long current) {
            AdvertisementCard card = getAdCard(data);
            if (card == null) return;
            if (card.getTemplate() == 64) {
                if (card.videoScaleTime <= current && card.videoZoomingTime > current) {
                    if (!scaleReported) {
                        scaleReported = true;
                        EventBus.getDefault().post(new AdEvent(card.getAid(), 0));
                    }
                } else if (card.videoZoomingTime <= current && !zoomEndReported) {
                    zoomEndReported = true;
                    EventBus.getDefault().post(new AdEvent(card.getAid(), 1));
                }
            }
        }

        /**
         * Fraction of the view's height that is on screen, and 0 for a null or zero-height view;
         * for example, 120 px visible of 400 px gives 0.3.
         */
        public final double getVisibleRatio(View view) {
            if (view == null || view.getHeight() == 0) return 0;
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            return (float) rect.height() / view.getHeight();
        }

        /**
         * Clears pause dedupe and marks playback stopped before handing video_fail to reportEvent.
         */
        @Override
        public void onVideoError(IVideoData video) {
            pauseReported = false;
            if (currentVideo.isNullable()) return;
            playing = false;
            reportEvent(currentVideo, "video_fail", "video_fail");
        }

        /**
         * Never consumes player events.
         */
        @Override
        public boolean interceptEvent(IVideoData video) {
            return false;
        }

        /**
         * Sends finish once; playCompleted then stops release and destroy from sending another end
         * report, unless a retry is active.
         */
        @Override
        public void onVideoComplete(IVideoData video) {
            if (currentVideo.isNullable()) return;
            if (!finishReported) {
                reportEvent(currentVideo, "video_finish", "video_finish");
                finishReported = true;
            }
            playing = false;
            playCompleted = true;
        }

        /**
         * Reports at most one pause until resume, error, release or a new start clears
         * pauseReported.
         */
        @Override
        public void onVideoPause(IVideoData video) {
            if (pauseReported) return;
            if (currentVideo.isNullable()) return;
            pauseReported = true;
            reportEvent(currentVideo, "video_pause", "video_pause");
        }

        @Override
        public void onVideoResume(IVideoData video) {
            // Cleared before the null check so a later pause is reported again.
            pauseReported = false;
            if (currentVideo.isNullable()) return;
            playing = true;
            reportEvent(currentVideo, "video_resume", "video_resume");
        }

        /**
         * Marks a stall, except during a retry, so no loading interval starts around the seek. For
         * non-ad videos it saves the drag base and sends video_forward, then video_pause with the
         * play time so far; lastPosition 10000 and position 25000 give playtime 15000.
         */
        @Override
        public void onSeekStart(IVideoData video) {
            if (currentVideo.isNullable()) return;
            if (!isRetry) {
                stalled = true;
            }
            if (isNonAd(currentVideo)) {
                dragBasePosition = currentVideo.getCurrentPosition();
                ContentValues values = buildValues(currentVideo);
                reportOffline("video_forward", values);
                values.put("playtime", String.valueOf(dragBasePosition - currentVideo.getLastPosition()));
                reportOffline("video_pause", values);
            }
        }

        /**
         * Reports user action 211 on page 34 for a backward gesture seek, and also marks a stall
         * unless retrying.
         */
        @Override
        public void onGestureSeekBackward(IVideoData video) {
            if (video != null && video.getCard() != null) {
                if (!isRetry) {
                    stalled = true;
                }
                new UserActionReporter.Builder(211)
                        .page(34)
                        .docId(video.getCard().id)
                        .submit();
            }
        }

        /**
         * Same as the backward gesture, but with action 210.
         */
        @Override
        public void onGestureSeekForward(IVideoData video) {
            if (video != null && video.getCard() != null) {
                if (!isRetry) {
                    stalled = true;
                }
                new UserActionReporter.Builder(210)
                        .page(34)
                        .docId(video.getCard().id)
                        .submit();
            }
        }

        /**
         * Keeps the view for later visibility checks. For ad videos it creates a fresh overlay
         * controller bound to the ad-info card and runs an initial exposure update with the
         * current visible ratio.
         */
        @Override
        public void onAdViewAttached(IVideoData video, View view) {
            itemView = view;
            if (isAdVideo(video)) {
                overlayHelper = new ThirdAdController();
                overlayHelper.bindAdCard((AdvertisementCard) video.getAdInfo().getCard());
                updateProgressAnim(getVisibleRatio(itemView));
            }
        }

        /**
         * Reports action 212 with the scene from getVideoScene and the old and new quality values.
         */
        @Override
        public void onQualityChanged(IVideoData video, int src, int dst) {
            if (video != null && video.getCard() != null) {
                new UserActionReporter.Builder(212)
                        .page(getVideoScene(video))
                        .docId(video.getCard().id)
                        .addIntParam("src_quality", src)
                        .addIntParam("to_quality", dst)
                        .submit();
            }
        }

        /**
         * Only ad videos report a skip, with the card chosen by getAdCard.
         */
        @Override
        public void onAdSkip(IVideoData video, String action) {
            if (isAdVideo(video)) {
                AdEventReporter.reportSkipWithTime(getAdCard(video), action);
            }
        }

        @Override
        public void onVideoClick(IVideoData video) {
            new UserActionReporter.Builder(208)
                    .submit();
        }

        /**
         * Records a start only if onVideoLoading has not already done so since the last release;
         * status is set to 0 either way.
         */
        @Override
        public void onVideoReady(IVideoData video) {
            if (startPending) {
                markPlayStart(video);
            }
            reportParams.setStatus(0);
        }

        @Override
        public void onVideoCreated(IVideoData video) {
        }

        @Override
        public void onVideoStopped(IVideoData video) {
        }

        @Override
        public void onVideoReplay(IVideoData video) {
        }

        @Override
        public void onRelatedCardsShown(Card card, List<Card> cards) {
            try {
                String impId = null;
                JSONArray array = new JSONArray();
                if (cards == null || cards.isEmpty()) return;
                for (int i = 1; i < cards.size(); i++) {
                    Card item = cards.get(i);
                    if (TextUtils.isEmpty(impId)) {
                        impId = item.impId;
                    }
                    if (item instanceof VideoLiveCard) {
                        JSONObject obj = new JSONObject();
                        obj.put("docid", item.id);
                        obj.put("pos", String.valueOf(i));
                        obj.put("factor", item.factor);
                        obj.put("trans_info", JsonUtil.toJson(item.transInfo));
                        array.put(obj);
                    }
                }
            } catch (Exception e) {
                LogUtils.printException(e);
            }
        }

        /**
         * Returning to the null object makes later callbacks stop at their isNullable guards.
         */
        @Override
        public void onVideoCleared(IVideoData video) {
            currentVideo = NullVideoData.getInstance();
        }


        /**
         * Milestone reporting for ads only. The first progress after a start records the begin
         * frame; every tick updates the end time. Quartiles fire once each, then per-second sN
         * monitors from the card, then the fixed s5/s15/s30 marks; positions are compared directly
         * with the monitor seconds.
         */
        public final void reportProgress(IVideoData data, long current, long total) {
            if (!isAdData(data)) return;
            // The begin frame is not captured while a seek stall is pending.
            if (firstFrame && !stalled) {
                firstFrame = false;
                VideoManager manager = VideoManager.getInstance();
                int begin = (int) manager.getStartPosition(data);
                begin = Math.max(begin, 0);
                // A saved start ahead of actual progress is clamped to the current position; for
                // example, saved 8 and current 3 give begin 3. Ads also save that position.
                if (begin > current) {
                    if (data.isAd()) {
                        data.setBufferedPosition(current);
                        manager.savePlayPosition(data);
                    }
                    begin = (int) current;
                }
                // Begin 0 is reported as having played from the first frame.
                reportParams.setPlayFirstFrame(begin > 0 ? 0 : 1);
                reportParams.setBeginTime(begin);
            }
            reportParams.setEndTime((int) current);
            // Thresholds are truncated to int: total 10 gives 2, 5 and 7. The first quartile fires
            // at current 2 or more and the midpoint at 5 or more, while the third quartile needs
            // current strictly above 7.
            int threshold3 = (int) (0.50 * total);
            int threshold1 = (int) (0.25 * total);
            int threshold2 = (int) (0.75 * total);
            if (!firstQuartileReported && threshold1 <= current) {
                reportEvent(data, "first_quartile", "first_quartile");
                firstQuartileReported = true;
                logDebug("mHasReportFirstQuartile");
            }
            if (!midpointReported && threshold3 <= current) {
                reportEvent(data, "midpoint", "midpoint");
                midpointReported = true;
                logDebug("mHasReportMidPoint");
            }
            if (!thirdQuartileReported && threshold2 < current) {
                reportEvent(data, "third_quartile", "third_quartile");
                thirdQuartileReported = true;
                logDebug("mHasReportThirdQuartile");
            }
            if (data.getCard() instanceof AdvertisementCard) {
                AdvertisementCard card = (AdvertisementCard) data.getCard();
                // per-second monitors from the card; the fixed s5/s15/s30 reports are skipped when covered here
                if (monitorSeconds == null || snReported == null) {
                    ArrayList<SNMonitorBean> beans = card.snMonitorUrls;
                    if (beans != null && !beans.isEmpty()) {
                        int count = card.snMonitorUrls.size();
                        monitorSeconds = new int[count];
                        snReported = new boolean[count];
                        for (int i = 0; i < count; i++) {
                            int sec = card.snMonitorUrls.get(i).second;
                            monitorSeconds[i] = sec;
                            if (sec == s5Second) {
                                s5Reported = true;
                            } else if (sec == s15Second) {
                                s15Reported = true;
                            } else {
                                if (sec == s30Second) {
                                    s30Reported = true;
                                }
                            }
                        }
                    }
                }
                // At most 3 sN reports between resets, and at most one per progress tick because
                // of the break below.
                boolean assist = snReportCount < 3;
                if (assist && snReported != null) {
                    for (int i = 0; monitorSeconds != null && i < monitorSeconds.length; i++) {
                        int sec = monitorSeconds[i];
                        // A monitor fires only when current is between its second and one unit
                        // after it; second 10 fires at 10 or 11 but is skipped if progress jumps
                        // to 12.
                        if (!snReported[i] && sec <= current && current - sec <= 1) {
                            snReported[i] = true;
                            snIndex = i;
                            snReportCount++;
                            reportEvent(data, "sN", String.valueOf(sec));
                            logDebug("setProgress:mHasReportS" + sec + "true");
                            break;
                        }
                    }
                }
            }
            // The fixed marks use the same one-unit window, so a progress gap can skip them for
            // good.
            if (!s5Reported && s5Second <= current && current - s5Second <= 1) {
                reportEvent(data, "s5", "s5");
                s5Reported = true;
                logDebug("setProgress:mHasReportS5");
            }
            if (!s15Reported && s15Second <= current && current - s15Second <= 1) {
                reportEvent(data, "s15", "s15");
                s15Reported = true;
                logDebug("setProgress:mHasReportS15");
            }
            if (!s30Reported && s30Second <= current && current - s30Second <= 1) {
                reportEvent(data, "s30", "s30");
                s30Reported = true;
                logDebug("setProgress:mHasReportS30");
            }
        }

        /**
         * Needs a non-null overlayHelper; both callers check this. It reschedules the exposure
         * task with the configured expose time times 1000. Any visible part reports the impression
         * and native ad, while nothing visible resets the impression flag. Over half visible
         * schedules the 1000 delay task, otherwise it is cancelled; ratio 0.3 reports the
         * impression but cancels that task.
         */
        public final void updateProgressAnim(double visibleRatio) {
            overlayHelper.scheduleExposureTask(AppConfig3.getInstance().getViewExposeTime() * 1000);
            if (visibleRatio > 0) {
                overlayHelper.reportImpression();
                overlayHelper.reportNativeAd();
            } else {
                overlayHelper.resetImpressionFlag();
            }
            if (visibleRatio > 0.5) {
                overlayHelper.scheduleTencentTask(1000);
            } else {
                overlayHelper.cancelTencentTask();
            }
        }

        /**
         * Sends one playback event. It returns early without a card or when playback is not marked
         * playing. eventType selects the ad event and monitor URL list; extra selects the
         * live-card event name and end handling. Callers pass the same string for both except sN,
         * where extra is the monitor second.
         */
        public final void reportEvent(IVideoData data, String eventType, String extra) {
            if (data == null) return;
            Card card = data.getCard();
            if (card == null) return;
            if (!playing) return;
            long current = -1;
            try {
                current = data.getCurrentPosition();
                // Integer.MAX_VALUE marks a finished video
                if (eventType.equals("video_finish")) {
                    // Forced after the position read, so a finish is always treated as played to
                    // the end.
                    current = Integer.MAX_VALUE;
                }
            } catch (Exception e) {
                LogUtils.printException(e);
            }
            // A position of -1 means the read threw; then only the retry reset and failure
            // reporting below still run.
            if (current != -1) {
                if (card instanceof AdvertisementCard) {
                    AdvertisementCard adCard = (AdvertisementCard) card;
                    if (current == Integer.MAX_VALUE) {
                        // A finish reports the full ad duration as the ad card's position.
                        adCard.currentPosition = adCard.getAdDuration();
                    } else {
                        adCard.currentPosition = (int) current;
                    }
                    HashMap<String, String> extras = null;
                    // sN carries its second as parameter N.
                    if ("sN".equals(eventType)) {
                        extras = new HashMap<>();
                        extras.put("N", extra);
                    } else if ("video_finish".equals(eventType) || "video_end".equals(eventType) || "video_fail".equals(eventType)) {
                        // Downloaded videos get behavior 1, others 2; the end-of-play fields are
                        // filled before thirdAdData is built from them.
                        reportParams.setBehavior(data.isDownloaded() ? 1 : 2);
                        reportParams.setVideoTime((int) (data.getVideoDuration()));
                        setSceneType(VideoManager.getInstance().isLivePlaying(), data);
                        if ("video_finish".equals(eventType)) {
                            reportParams.setPlayLastFrame(1);
                            reportParams.setEndTime((int) (data.getVideoDuration()));
                        } else if ("video_end".equals(eventType)) {
                            reportParams.setPlayLastFrame(0);
                        } else {
                            reportParams.setPlayLastFrame(0);
                            reportParams.setStatus(2);
                        }
                        adCard.thirdAdData = ThirdAdDataBuilder.buildThirdAdVideoData(adCard, reportParams);
                    }
                    AdEventReporter.reportVideoEvent(adCard, eventType, extras);
                    // Position is zeroed after the report so later events do not reuse it.
                    adCard.currentPosition = 0;
                    if ("first_quartile".equals(eventType)) {
                        AdMonitorHelper.reportThirdPartyEvents(adCard.firstMonitorUrls, String.valueOf(adCard.getAid()), false);
                    } else if ("midpoint".equals(eventType)) {
                        AdMonitorHelper.reportThirdPartyEvents(adCard.midMonitorUrls, String.valueOf(adCard.getAid()), false);
                    } else if ("third_quartile".equals(eventType)) {
                        AdMonitorHelper.reportThirdPartyEvents(adCard.thirdMonitorUrls, String.valueOf(adCard.getAid()), false);
                    } else if ("s5".equals(eventType)) {
                        AdMonitorHelper.reportThirdPartyEvents(adCard.s5MonitorUrls, String.valueOf(adCard.getAid()), false);
                    } else if ("s15".equals(eventType)) {
                        AdMonitorHelper.reportThirdPartyEvents(adCard.s15MonitorUrls, String.valueOf(adCard.getAid()), false);
                    } else if ("s30".equals(eventType)) {
                        AdMonitorHelper.reportThirdPartyEvents(adCard.s30MonitorUrls, String.valueOf(adCard.getAid()), false);
                    } else if ("sN".equals(eventType)) {
                        // snIndex was set by reportProgress just before it called this method.
                        AdMonitorHelper.reportThirdPartyEvents(adCard.snMonitorUrls.get(snIndex).monitorUrls, String.valueOf(adCard.getAid()), false);
                    }
                    logDebug("advertisementReport: reportEvent event:" + eventType + " playtime = " + current);
                } else if (card instanceof VideoLiveCard) {
                    VideoLiveCard liveCard = (VideoLiveCard) card;
                    ContentValues values = buildValues(currentVideo);
                    long duration;
                    // video_end reports the full video duration plus docId and quality; other
                    // events use getDuration.
                    if ("video_end".equals(extra)) {
                        duration = data.getVideoDuration();
                        values.put("docId", card.id);
                        values.put("quality", data.getCommentCount());
                    } else {
                        duration = data.getDuration();
                    }
                    values.put("duration", String.valueOf(duration));
                    values.put("code_type", data.getType());
                    // Play time since the last position, measured against the card duration for a
                    // finish, then clamped to between 0 and getDuration(); for example, last 20000
                    // and current 50000 give 30000 unless getDuration is smaller.
                    long playTime = current == Integer.MAX_VALUE ? liveCard.videoDuration - data.getLastPosition() : current - data.getLastPosition();
                    playTime = playTime < 0 ? 0 : playTime;
                    playTime = playTime > data.getDuration() ? data.getDuration() : playTime;
                    values.put("playtime", String.valueOf(playTime));

                    if ("video_end".equals(extra) || "video_finish".equals(extra)) {
                        // Loading and seek stats go out only for a non-retry playback.
                        if (!isRetry) {
                            // Play time multiplied by 1000.
                            values.put("video_play_duration", 1000L * playTime);
                            values.put("video_process_loading", totalLoadingTime);
                            if (!loadingDurations.isEmpty()) {
                                StringBuilder sb = new StringBuilder(String.valueOf(loadingDurations.get(0)));
                                for (int i = 1; i < loadingDurations.size(); i++) {
                                    sb.append(',');
                                    sb.append(loadingDurations.get(i));
                                }
                                values.put("video_process_loading_duration", sb.toString());
                            }
                            values.put("video_process_c_loading", loadingCount);
                            values.put("video_seeking", seeking ? 1 : 0);

                            boolean needXunlei = ExperimentManager.getInstance().getExperiment(XunleiCdnExperiment.class).isEnabled();
                            values.put("video_partner", needXunlei && !data.isLooping() ? "cdn_xunlei" : "cdn_default");
                        }
                    }
                    // extra is the event name passed to reportOffline.
                    reportOffline(extra, values);
                    if ("video_end".equals(extra) || "video_finish".equals(extra)) {
                        // End and finish also set the popup flag and send the feedback, play-time
                        // and media-element reports.
                        PopupTipsManager.getInstance().popupPending = true;
                        reportFeedback(liveCard, card.id, playTime, data.getVideoDuration(), data.getViewCount());
                        logDebug("readDocReport: " + extra + " : " + values);
                        reportPlayTime(liveCard, duration, playTime);
                        reportMediaElement(liveCard, duration, playTime);
                    }
                }
            }
            // An end or finish closes retry mode, even when the position could not be read.
            if ("video_end".equals(extra) || "video_finish".equals(extra)) {
                isRetry = false;
            }
            // A failure always records the play_error state and action 3725, whatever the card
            // type.
            if ("video_fail".equalsIgnoreCase(eventType) || "video_fail".equalsIgnoreCase(extra)) {
                ReportProxy.reportVideoPlayState("play_error");
                new UserActionReporter.Builder(3725)
                        .addParam("error_code", "play_error")
                        .submit();
            }
        }

        /**
         * The ratio is play time over duration; 15000 of 60000 gives 0.25. Page 1 is changed once
         * to 2 or 3 by the card's group id and stored, so later reports from this tracker keep it.
         * Times are sent multiplied by 1000, and page 13 adds actionSrc 8.
         */
        public final void reportMediaElement(VideoLiveCard liveCard, long duration, long playTime) {
            double ratio = playTime * 1.0 / duration;
            if (page == 1) {
                if ("g184".equals(liveCard.groupFromId)) page = 2;
                else if (Group.FROMID_SHORTVIDEO.equals(liveCard.groupFromId)) page = 3;
            }
            MediaReportElement element = new MediaReportElement()
                    .fromVideoCard(liveCard)
                    .page(page)
                    .completeInfo(duration * 1000, playTime * 1000, ratio);
            if (page == 13) element.actionSrc(8);
            // The tracker's own pushMeta takes precedence over the card's.
            if (pushMeta != null) element.pushMeta(pushMeta);
            else if (liveCard.pushMeta != null) element.pushMeta(liveCard.pushMeta);
            element.report();
        }

        /**
         * Push-originated cards send action 32 on page 34 with the push fields, adding the request
         * id and source when rid is present; other cards send action 31 on sourcePage. Both
         * truncate times to int.
         */
        public final void reportPlayTime(VideoLiveCard liveCard, long duration, long playTime) {
            double ratio = playTime * 1.0 / duration;
            if (liveCard.pushMeta != null) {
                UserActionReporter.Builder builder = new UserActionReporter.Builder(32)
                        .page(34)
                        .docId(liveCard.id)
                        .cardType(liveCard.cType)
                        .playInfo((int) playTime, (int) duration, ratio)
                        .addParam("PT", liveCard.pushMeta.PT)
                        .addParam("PID", liveCard.pushMeta.pid)
                        .addParam("log", liveCard.pushMeta.log_meta)
                        .addParam("rstype", liveCard.pushMeta.rstype)
                        .addParam("date", TimeUtil.getCurrentDay());
                if (!TextUtils.isEmpty(liveCard.pushMeta.rid)) {
                    builder.requestId(liveCard.pushMeta.rid).source("clickPushListSubDoc");
                }
                builder.submit();
            } else {
                new UserActionReporter.Builder(31)
                        .page(sourcePage)
                        .docId(liveCard.id)
                        .cardType(liveCard.cType)
                        .playInfo((int) playTime, (int) duration, ratio)
                        .submit();
            }
        }

        /**
         * Only special-size cards send an EVENT_PLAY feedback with their SDK video id and the
         * network type.
         */
        public final void reportFeedback(VideoLiveCard card, String id, long playTime, long duration, int count) {
            if (card == null) return;
            boolean isSdk = card.isSpecialSize();
            if (isSdk) {
                new KuaishouFeedbackApi(null).sendFeedback(card.mSdkVideoId, "EVENT_PLAY", NetworkChecker.getNetworkType());
            }
        }

        /**
         * True for a real video that is an inter-ad with an ad card, or whose ad info carries an
         * ad card; the same two cases getAdCard resolves.
         */
        public final boolean isAdVideo(IVideoData data) {
            return data != null && !data.isNullable()
                    && ((data.isInterAd() && data.getCard() instanceof AdvertisementCard)
                    || (data.getAdInfo() != null && !data.getAdInfo().isNullable()
                    && data.getAdInfo().getCard() instanceof AdvertisementCard));
        }

        /**
         * Scene 4 while live playback is active; otherwise VINE gives 2, AD_CONTENT gives 3 and
         * any other type 1.
         */
        public final void setSceneType(boolean isLive, IVideoData data) {
            if (isLive) {
                reportParams.setScene(4);
            } else {
                switch (data.getVideoType()) {
                    case VINE:
                        reportParams.setScene(2);
                        break;
                    case AD_CONTENT:
                        reportParams.setScene(3);
                        break;
                    default:
                        reportParams.setScene(1);
                        break;
                }
            }
        }

        /**
         * The inter-ad card takes precedence over the ad-info card; returns null when neither
         * holds an AdvertisementCard.
         */
        public final AdvertisementCard getAdCard(IVideoData data) {
            if (data == null || data.isNullable()) return null;
            if (data.isInterAd() && data.getCard() instanceof AdvertisementCard) {
                return (AdvertisementCard) data.getCard();
            }
            if (data.getAdInfo() != null && !data.getAdInfo().isNullable() && data.getAdInfo().getCard() instanceof AdvertisementCard) {
                return (AdvertisementCard) data.getAdInfo().getCard();
            }
            return null;
        }

        /**
         * Scene page for quality reports: article videos 34, immersive 87, everything else 17.
         */
        public final int getVideoScene(IVideoData data) {
            if (isArticleData(data)) {
                return 34;
            }
            if (data.getVideoType() == IVideoData.VideoType.IMMERSE) {
                return 87;
            }
            return 17;
        }

        /**
         * Leaves the quartile flags and monitorSeconds alone; nulling snReported is what triggers
         * the monitor rebuild in reportProgress.
         */
        public final void resetProgressFlags() {
            s5Reported = false;
            s15Reported = false;
            s30Reported = false;
            snReported = null;
            snReportCount = 0;
            scaleReported = false;
            zoomEndReported = false;
        }

        /**
         * Fills first-frame and begin fields from the saved start position, then picks the play
         * type. A retry or start -1 gives type 3, a positive start gives 2, and 0 gives 1; for
         * example, start 12000 gives first frame 0, begin 12000 and type 2.
         */
        public final void updatePlayType(IVideoData data) {
            int begin = (int) VideoManager.getInstance().getStartPosition(data);
            reportParams.setPlayFirstFrame(begin > 0 ? 0 : 1);
            reportParams.setBeginTime(Math.max(begin, 0));
            if (isRetry || begin == -1) {
                reportParams.setType(3);
                return;
            }
            if (VideoManager.getInstance().getStartPosition(data) > 0) {
                reportParams.setType(2);
            } else {
                reportParams.setType(1);
            }
        }

        /**
         * Clears the loading and seek stats for a new playback and leaves progressSegments with
         * one zero entry.
         */
        public final void resetState() {
            stalled = false;
            loadingCount = 0;
            seeking = false;
            loadingStartTime = 0;
            totalLoadingTime = 0;
            loadingDurations.clear();
            segmentStart = 0;
            progressSegments.clear();
            progressSegments.add(0L);
        }

        public void setPushMeta(PushMeta pushMeta) {
            this.pushMeta = pushMeta;
        }

        public final void logDebug(String msg) {
            LogUtils.debug(TAG, msg);
        }

        /**
         * Sends a final report if none was sent and playback did not complete, or did so during a
         * retry. It sends finish when the video reports complete and end otherwise; zero-duration
         * videos are skipped.
         */
        @Override
        public void onDestroy() {
            if (currentVideo.isNullable()) return;
            if (currentVideo.getVideoDuration() == 0L) return;
            if ((!playCompleted || isRetry) && !finishReported) {
                if (currentVideo.isComplete()) {
                    reportEvent(currentVideo, "video_finish", "video_finish");
                } else {
                    reportEvent(currentVideo, "video_end", "video_end");
                }
                finishReported = true;
            }
        }

        /**
         * Same final-report rule as onDestroy, applied to the released video. It then marks
         * playback stopped and re-arms startPending for the next onVideoReady.
         */
        @Override
        public void onVideoRelease(IVideoData video) {
            pauseReported = false;
            if (currentVideo.isNullable()) return;
            if ((!playCompleted || isRetry) && !finishReported) {
                if (video.isComplete()) {
                    reportEvent(video, "video_finish", "video_finish");
                } else {
                    reportEvent(video, "video_end", "video_end");
                }
                finishReported = true;
            }
            playing = false;
            playCompleted = false;
            startPending = true;
        }

        @Override
        public void onVideoStart(IVideoData video) {
            // The pending retry becomes isRetry before startPlay, so a retried ad start gets play
            // type 3.
            if (retryPending) {
                retryPending = false;
                isRetry = true;
            }
            startPlay(video);
            if (startTime == -1) return;
            // Load cost since markPlayStart; for example, startTime 5000 and now 5800 give 800 ms.
            long cost = System.nanoTime() / 1000000 - startTime;
            if (isAdData(currentVideo)) {
                AdvertisementCard card = (AdvertisementCard) currentVideo.getCard();
                if (card == null) return;
                card.loadingTime = cost;
                AdEventReporter.reportEventSimple(card, "video_loading", true);
                // Cleared after the report so the card does not carry a stale loading time into
                // later events.
                card.loadingTime = 0;
            } else {
                ContentValues values = buildValues(currentVideo);
                values.put("loading", String.valueOf(cost));
                boolean needXunlei = ExperimentManager.getInstance().getExperiment(XunleiCdnExperiment.class).isEnabled();
                values.put("video_partner", needXunlei && !video.isLooping() ? "cdn_xunlei" : "cdn_default");
                reportOffline("video_loading", values);
            }
            // A start that took over 10000 ms is also reported as a timeout, with the CDN partner
            // chosen by the experiment and the looping flag.
            if (cost > 10000) {
                boolean needXunlei = ExperimentManager.getInstance().getExperiment(XunleiCdnExperiment.class).isEnabled() && !video.isLooping();
                ReportProxy.reportVideoPlayState("timeout_10s");
                new UserActionReporter.Builder(3725)
                        .addParam("error_code", "timeout_10s")
                        .addParam("video_partner", needXunlei ? "cdn_xunlei" : "cdn_default")
                        .submit();
            }
        }
    }

    /**
     * The second argument becomes the tracker's initial page value.
     */
    public static VideoPlayTracker newTracker(int sourcePage, int sourceChannelId) {
        return new VideoPlayTracker(sourcePage, sourceChannelId);
    }
}
