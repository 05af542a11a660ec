/*
 * Turns video player callbacks into analytics events for ordinary feed videos and for ad videos. A
 * VideoReportListener is handed to the player as its IVideoPresenter.VideoPlayerListener. Each
 * callback updates state the listener keeps for the video in play: the current video data, start,
 * complete and end-reported flags, loading and drag counters, and the shared AllVideoParamData.
 * Most events then pass through reportEventWithStatus. It sends AdvertisementCard events to
 * AdvertisementUtil and the card's third-party monitor URLs. It sends VideoLiveCard events to
 * doReport and, on end or finish, to the offline and online completion logs. A play or replay must
 * run doWhenStartPlay first, because reportEventWithStatus drops every event while mbStart is
 * false.
 */
package com.wellatro.news.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.monitor.AdMonitorHelper;
import com.wellatro.ad.thirdad.AllVideoParamData;
import com.wellatro.ad.thirdad.ThirdAdDataFactory;
import com.wellatro.ad.ui.content.base.ViewReportManager;
import com.wellatro.ad.ui.event.AdVideoScaleEvent;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.api.misc.KuaishouFeedbackApi;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.XyVodExperiment;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;
import com.wellatro.video.VideoManager;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.model.NullableVideoData;
import com.wellatro.video.presenter.IVideoPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 视频播放事件上报：普通视频的离线/在线打点，以及广告视频的进度与第三方监测上报
 */
public class VideoEventReportUtil {

    /**
     * Log tag used by printLog for every debug line this listener writes.
     */
    public static final String TAG = "VideoEventReportUtil";

    /**
     * 生成一个上报AMS的监听类
     *
     * @param page           离线打点所在的页面
     * @param fromONLinePage 在线打点所在的页面
     * @return ams视频事件上报
     */
    public static VideoReportListener generateVideoReportListener(int page, int fromONLinePage) {
        // Each call returns a new listener with its own state, so one listener should serve one
        // player.
        return new VideoReportListener(page, fromONLinePage);
    }

    /**
     * Holds per-playback state between callbacks. mVideoData is the video the listener reports on.
     * It is replaced by doWhenStartPlay and afterVideoSwitch and set to the nullable placeholder
     * by beforeVideoSwitch. Most callbacks check that placeholder first and do nothing while it is
     * set.
     */
    public static class VideoReportListener implements IVideoPresenter.VideoPlayerListener {

        ///// 视频烂打点关键依赖变量信息 Start
        public final int mPage;
        public final String withoutWIFIEventName = "playVideoWithoutWIFI";
        /**
         * Set by onAdShow even when the video carries no ad info. onProgress measures it on each
         * tick to compute visibility.
         */
        public View adView;//当前广告的view
        /**
         * Stays null until onAdShow finds ad info. While it is null, onProgress skips exposure
         * reporting.
         */
        public ViewReportManager adViewReportManager;

        /**
         * Page code for the online log. reportOnlineLog can overwrite a value of 1 with 2 or 3
         * based on the card's group, and the change stays on this listener for later reports.
         */
        public int mOnlinePage;
        /**
         * When set, reportOnlineLog uses this push meta instead of the card's own pushMeta. The
         * offline log only looks at the card's.
         */
        public PushMeta pushMeta;
        // 1. 一次有效的点击是要准备了后才可以有效播放
        public boolean jumpedPreparing = true;
        // 2. 广告视频定时上报实时位置上报
        public boolean adStartTimeRecord = true;
        // 3. 广告视频信息
        public AllVideoParamData adParamData = new AllVideoParamData();
        // 4. 自动/手动 暂停消重
        public boolean preventDoubleReportPause = false;
        // 5. 是否为重播
        public boolean isReplay;
        /**
         * Set together with isReplay by onVideoReplay. The next onVideoPlay consumes it and sets
         * isReplay again, so replay mode survives the isReplay reset that follows a video_end or
         * video_finish report.
         */
        public boolean replayFlag;
        ///// 视频烂打点关键依赖变量信息 End

        /**
         * 视频数据对象
         */
        public IVideoData mVideoData = NullableVideoData.getInstance();
        /**
         * 视频播放开始标志位
         * 播放，恢复，切换视频 -》设置为true
         * 播放完成，释放     -》设置为false
         * 播放错误，        -》设置为false
         */
        public boolean mbStart;
        /**
         * 视频播放完成
         */
        public boolean mComplete;
        /**
         * 完成事件是否已打点
         */
        public boolean mHasReportEndEvent;
        /**
         * Quartile flags are cleared in doWhenStartPlay for ad videos only. Each one is set the
         * first time reportVideoPosition passes its threshold, so each quartile reports once per
         * play.
         */
        public boolean mHasReportFirstQuartile;
        public boolean mHasReportMidPoint;
        public boolean mHasReportThirdQuartile;
        /**
         * 播放到 5S的时候,打点
         */
        public boolean mHasReportS5;
        /**
         * Like mHasReportS5, this flag is also set to true up front when the card's sN monitor
         * list contains that second, so the sN path reports that second instead of the fixed one.
         */
        public boolean mHasReportS15;
        public boolean mHasReportS30;
        /**
         * Parallel to reportSeconds: entry i turns true once second reportSeconds[i] has been
         * reported. resetAdVideoTimeFlag sets it to null, which makes reportVideoPosition rebuild
         * both arrays from the card.
         */
        public boolean[] mHasReportSeconds;
        /**
         * Seconds taken from the card's snMonitorUrls, in list order, so an index here is also an
         * index into that list.
         */
        public int[] reportSeconds;
        /**
         * Counts sN reports since the last reset. reportVideoPosition stops checking sN seconds
         * once it reaches 3.
         */
        public int mReportSecondsCount;
        /**
         * Fixed thresholds compared directly with the progress position. Each fires only when the
         * position lies in the window from threshold to threshold plus 1.
         */
        public int s5 = 5;
        public int s15 = 15;
        public int s30 = 30;
        /**
         * Index of the sN entry just hit. reportVideoPosition sets it right before
         * reportEventWithStatus reads it to pick which snMonitorUrls entry to ping.
         */
        public int reportSnIndex = -1;//监测链接中的sN
        /**
         * Position where the current continuous play segment began. onProgress moves it on every
         * jump.
         */
        public long playStartStamp;
        /**
         * Position from the previous onProgress call. The jump check compares the new position
         * with it.
         */
        public long lastPosition;
        /**
         * Lengths of the continuous play segments; only the last entry changes. Example: ticks at
         * 1 and 2 make it [2]. A tick at 10 then opens a new segment that starts at 10, and a tick
         * at 11 gives [2, 1].
         */
        public final List<Long> playTime = new ArrayList<>();
        //拖动
        public boolean isDrag;
        /**
         * Set by onVideoDragEnd for normal videos. The next onVideoBufferEnd consumes it to add
         * the distance moved since the drag ended to the drag total.
         */
        public boolean onDragEnd;
        /**
         * Playback positions at the last drag start and end, or -1 before any drag. Their
         * difference feeds the video's accumulated drag time.
         */
        public long mDragStartTime = -1;
        public long mDragEndTime = -1;
        //上一次是否拖动到结尾
        public boolean isLastEnd;
        /**
         * Number of buffering stalls of at least 10 ms counted by endRecordLoading. It is sent as
         * video_process_c_loading.
         */
        public int loadingCount;
        /**
         * Becomes true after the first buffer end that follows a seek. It is reported as
         * video_seeking 1 or 0.
         */
        public boolean hasDrag;
        /**
         * Millisecond timestamp when the current stall began, or 0 when no stall is being timed.
         */
        public long loadingTime;
        /**
         * Sum of all counted stall durations. The list below keeps each one, in order, for the
         * comma-joined field.
         */
        public long totalLoadingTime;
        public final List<Long> totalLoadingDurations = new ArrayList<>();
        /**
         * Millisecond timestamp of the last prepare, or -1 before any. It is never cleared, so
         * each onVideoPlay measures loading from the most recent prepare.
         */
        public long mbStartTime = -1;
        /**
         * Millisecond timestamp of the last buffer start. onVideoBufferEnd sets it back to -1 so a
         * stall is timed only once.
         */
        public long mBufferStartTime = -1;
        //广告 横屏缩放
        public boolean mHasScaled;
        /**
         * Together with mHasScaled, makes doAdViewScale post each scale event once. Both are
         * cleared by resetAdVideoTimeFlag.
         */
        public boolean mHasZooming;

        /**
         * Push meta passed here takes precedence over the card's push meta in the online log.
         */
        public void setPushMeta(PushMeta pushMeta) {
            this.pushMeta = pushMeta;
        }

        /**
         * page goes into the offline report and fromONLinePage into the online report.
         */
        public VideoReportListener(int page, int fromONLinePage) {
            mPage = page;
            mOnlinePage = fromONLinePage;
        }

        /**
         * Reports the end event when the player is released. It reports when the video did not
         * already complete, or when it is a replay, and no end event has gone out yet. Example:
         * after onVideoComplete has reported video_finish, mComplete is true and isReplay false,
         * so nothing more is sent here.
         */
        @Override
        public void onVideoRelease(IVideoData videoData) {
            preventDoubleReportPause = false;
            //安全性检查
            if (mVideoData.isNullable()) {
                //播放媒体出错，未收到延时数据
                return;
            }
            //已播放完成且不是重播状态，或事件已上报，不上报结束事件
            if ((!mComplete || isReplay) && !mHasReportEndEvent) {
                // Whether this is a finish or a manual exit is read from the released videoData,
                // while the guard above reads mVideoData.
                if (videoData.isComplete()) {
                    //播放完成关闭
                    reportEventWithStatus(videoData, "video_finish", "video_finish");
                } else {
                    //手动关闭(手动退出)
                    reportEventWithStatus(videoData, "video_end", "video_end");
                }
                // Marks the end event as reported so onDestroy and onVideoComplete do not send
                // another one for this play.
                mHasReportEndEvent = true;
            }

            // jumpedPreparing goes back to true so that, on the next load, onVideoPrepared runs
            // doWhenPreparing if no onVideoPreparing call comes first.
            mbStart = false;
            mComplete = false;
            jumpedPreparing = true;
        }

        /**
         * Same end-event logic as onVideoRelease, but always against mVideoData, with an extra
         * zero-duration skip. It does not reset the start and complete flags.
         */
        @Override
        public void onDestroy() {
            //安全性检查
            if (mVideoData.isNullable()) {
                //播放媒体出错，未收到延时数据
                return;
            }

            // A zero duration means no playback information has arrived, so there is nothing to
            // report.
            if (mVideoData.getVideoDuration() == 0) {
                return;
            }

            //已播放完成，且不是重播状态，不应上报结束事件
            if (mComplete && !isReplay) {
                return;
            }
            //事件已上报，不重复上报
            if (mHasReportEndEvent) {
                return;
            }
            // video_finish is chosen when the stored video reports completion, otherwise
            // video_end.
            if (mVideoData.isComplete()) {
                //播放完成关闭
                reportEventWithStatus(mVideoData, "video_finish", "video_finish");
            } else {
                //手动关闭
                reportEventWithStatus(mVideoData, "video_end", "video_end");
            }
            mHasReportEndEvent = true;
        }

        /**
         * Enters replay mode and restarts reporting through doWhenStartPlay. Replays are left out
         * of loading timing and carry type 3 in the ad parameters.
         */
        @Override
        public void onVideoReplay(IVideoData videoData) {
            isReplay = true;
            replayFlag = true;
            //当广告重播的时候将位置置为-1
            if (videoData.isAd()) {
                // Storing -1 as the played position makes setAdParamDataWhenStart treat the next
                // start as a replay. reportVideoPosition clamps the value back to 0 when it reads
                // it.
                videoData.setCurrentPosition(-1);
                VideoManager.getInstance().recordADPlayedPosition(videoData);
            }
            doWhenStartPlay(videoData);
        }

        /**
         * Clears the loading, drag and segment counters at the start of each play, so the
         * end-of-play fields cover only that play.
         */
        public final void initLoadingVariables() {
            isDrag = false;

            /**视频播放start****/
            loadingCount = 0;
            hasDrag = false;
            loadingTime = 0;
            totalLoadingTime = 0;
            totalLoadingDurations.clear();
            /**视频播放end****/
            //播放开始时间
            playStartStamp = 0;
            // The list is seeded with one 0 segment so onProgress always has a last entry to
            // overwrite.
            playTime.clear();
            playTime.add(0L);
        }

        /**
         * 开查起播动作
         *
         * @param videoData
         */
        public final void doWhenStartPlay(IVideoData videoData) {
            // 统计播放时间，所以在播放时归零
            ReportProxy.reportVideoPlayState("start_play");
            // Clearing the pause flag lets the first pause of the new play report.
            preventDoubleReportPause = false;
            initLoadingVariables();
            // mVideoData is assigned even for the nullable placeholder, so later callbacks see it
            // and stop at their guards.
            mVideoData = videoData;
            if (videoData.isNullable()) {
                return;
            }
            // Re-arms the end event and marks the play as started. reportEventWithStatus needs
            // mbStart to be true before it reports anything.
            mHasReportEndEvent = false;
            mbStart = true;
            mComplete = false;
            onDragEnd = false;
            isLastEnd = false;
            mVideoData.setDragTime(0);
            mVideoData.setPlayTime(0);

            // Ad branch: re-arms the quartile, second-based and scale flags, then reports
            // video_start to the ad card. The normal branch sends video_start through doReport
            // instead.
            if (isAdVideo(videoData)) {

                mHasReportFirstQuartile = false;
                mHasReportMidPoint = false;
                mHasReportThirdQuartile = false;

                resetAdVideoTimeFlag();
                // isAdVideo can be true from the video type alone. In that case the card may not
                // be an AdvertisementCard, and no start event is sent.
                AdvertisementCard card = videoData.getCard() instanceof AdvertisementCard ? (AdvertisementCard) videoData.getCard() : null;
                if (card == null) {
                    return;
                }
                // Status 0 means playing. Status 1 is set while preparing or buffering, and 2 on
                // failure.
                adParamData.setStatus(0);
                if (isReplay) {
                    adParamData.setType(3);
                }
                // Makes the next non-drag progress tick record the begin position and first-frame
                // flag.
                adStartTimeRecord = true;
                AdvertisementUtil.reportVideoEvent(card, "video_start", null);
            } else {
                // Precondition: any non-ad video's card is a VideoLiveCard or null.
                VideoLiveCard card = (VideoLiveCard) videoData.getCard();
                if (card == null) {
                    return;
                }
                //埋点
                ContentValues contentValues = getCommonContentValues(videoData);
                // Start event fields: the card's duration, quality, codec type and the card's play
                // type, added on top of the common docId, type and actionSrc.
                contentValues.put("duration", String.valueOf(card.videoDuration));
                contentValues.put("quality", videoData.getQuality());
                contentValues.put("code_type", videoData.getType());
                contentValues.put("play_type", videoData.getCard().playType);

                doReport("video_start", contentValues);
            }

        }


        /**
         * Starts a new play, then reports loading time measured from the last prepare, with a
         * separate timeout report above 10 seconds.
         */
        @Override
        public void onVideoPlay(IVideoData videoData) {
            // Turns a pending replay flag back into isReplay for this play. doWhenStartPlay then
            // reads isReplay to set ad type 3.
            if (replayFlag) {
                replayFlag = false;
                isReplay = true;
            }

            doWhenStartPlay(videoData);

            // time is milliseconds since doWhenPreparing. Example: prepared at 5000 and playing at
            // 5800 gives a loading time of 800.
            if (mbStartTime != -1) {
                long time = (System.nanoTime() / 1000000) - mbStartTime;
                if (isAdVideo(mVideoData)) {
                    AdvertisementCard card = mVideoData.getCard() instanceof AdvertisementCard ? (AdvertisementCard) mVideoData.getCard() : null;
                    if (card == null) {
                        return;
                    }
                    // The card carries the loading time only for this one report and is set back
                    // to 0 right after.
                    card.loadingTime = time;
                    AdvertisementUtil.reportEvent(card, "video_loading", true);
                    card.loadingTime = 0;
                } else {
                    //埋点
                    ContentValues contentValues = getCommonContentValues(mVideoData);
                    contentValues.put("loading", String.valueOf(time));

                    // The partner label depends on the XyVod experiment switch and is always the
                    // default one for vine-type videos.
                    boolean isXunLeiVideo = ExperimentManager.getInstance().getExperiment(XyVodExperiment.class).xyvodSdkEnable();

                    contentValues.put("video_partner", isXunLeiVideo && !videoData.isVineType() ? "cdn_xunlei" : "cdn_default");
                    doReport("video_loading", contentValues);
                }

                // Loading longer than 10000 ms also sends the 3725 timeout report. An ad video
                // whose card is not an AdvertisementCard has already returned above and skips it.
                if (time > 10000) {
                    String partner = ExperimentManager.getInstance().getExperiment(XyVodExperiment.class).xyvodSdkEnable() && !videoData.isVineType() ? "cdn_xunlei" : "cdn_default";
                    ReportProxy.reportVideoPlayState("timeout_10s");
                    new Report.Builder(3725)
                            .extraParams("error_code", "timeout_10s")
                            .extraParams("video_partner", partner)
                            .submit();
                }
            }

        }


        /**
         * While the switch is in progress, mVideoData is the placeholder, so callbacks during the
         * switch do nothing.
         */
        @Override
        public void beforeVideoSwitch(IVideoData videoData) {
            mVideoData = NullableVideoData.getInstance();
        }


        /**
         * Takes the new video without resetting loading counters or ad progress flags, and sends
         * no start event. It only refreshes the ad parameters and re-arms the start and end flags.
         */
        @Override
        public void afterVideoSwitch(IVideoData videoData) {
            mVideoData = videoData;
            if (videoData.isNullable()) {
                return;
            }
            // Begin time, first-frame flag and play type are derived from the position
            // VideoManager stored for this video.
            setAdParamDataWhenStart(videoData);
            adParamData.setStatus(0);
            mHasReportEndEvent = false;
            mbStart = true;
            mComplete = false;
            onDragEnd = false;
            isLastEnd = false;

        }

        /**
         * Always records prepare time and sets ad status 1.
         */
        @Override
        public void onVideoPreparing(IVideoData videoData) {
            doWhenPreparing(videoData);
        }

        /**
         * 针对 onVideoPrepared,一连串的 重复提交的时候，影响上报统计，这里把 setAdParamDataWhenStart 变成一次性的！
         * 不过设置的值是一致的！
         *
         * @param videoData
         */
        @Override
        public void onVideoPrepared(IVideoData videoData) {
            // Runs the prepare step only if no onVideoPreparing arrived since the last release or
            // startup, so repeated prepared callbacks do not re-stamp the start time.
            if (jumpedPreparing) {
                doWhenPreparing(videoData);
            }
            // Prepared means ready, so the ad status goes back to 0 even when the prepare step was
            // skipped.
            adParamData.setStatus(0);
        }

        /**
         * Clears the pause flag so the next pause reports again, and sets mbStart again so the
         * resume event gets through reportEventWithStatus.
         */
        @Override
        public void onVideoResume(IVideoData videoData) {
            preventDoubleReportPause = false;
            if (mVideoData.isNullable()) {
                return;
            }
            mbStart = true;
            reportEventWithStatus(mVideoData, "video_resume", "video_resume");
        }

        /**
         * Reports video_pause at most once until a resume, play, release or error clears the flag.
         */
        @Override
        public void onVideoPause(IVideoData videoData) {
            if (preventDoubleReportPause) {
                return;
            }
            if (mVideoData.isNullable()) {
                return;
            }
            preventDoubleReportPause = true;
            reportEventWithStatus(mVideoData, "video_pause", "video_pause");
        }


        /**
         * Reports video_finish once per play. Setting mComplete afterwards makes release and
         * destroy skip their end report unless the play is a replay.
         */
        @Override
        public void onVideoComplete(IVideoData videoData) {
            //安全检查
            if (mVideoData.isNullable()) {
                //播放媒体出错，未收到延时数据
                return;
            }
            //上报过完成事件，不重复上报
            if (mHasReportEndEvent) {
                return;
            }
            //播放完成事件只上报一次
            reportEventWithStatus(mVideoData, "video_finish", "video_finish");
            mHasReportEndEvent = true;
            mbStart = false;
            mComplete = true;
        }

        /**
         * Only the "loading_tag" tag is timed; any other tag does nothing.
         */
        public final void startRecordTime(String tag) {
            if ("loading_tag".equals(tag)) {
                loadingTime = System.nanoTime() / 1000000;
            }
        }

        /**
         * Returns the elapsed milliseconds and clears the start time, so a second call without a
         * new start returns 0. It also returns 0 for other tags or when timing was never started.
         */
        public final long endRecordTime(String tag) {
            long interval = 0L;
            if ("loading_tag".equals(tag)) {
                if (loadingTime == 0L) {
                    return 0L;
                }
                interval = (System.nanoTime() / 1000000) - loadingTime;
                loadingTime = 0L;
            }
            return interval;
        }

        /**
         * 记录Loading开始时间
         */
        public final void startRecordLoading() {

            // Stalls during a replay or right after a seek are not timed.
            if (!isReplay && !isDrag) {
                startRecordTime("loading_tag");
            }
        }

        /**
         * 记录loading结束，统计时间，累加loading次数
         */
        public final void endRecordLoading() {
            // Replays are left out entirely. After a seek, the first buffer end only consumes the
            // drag flag and marks hasDrag; the stall it closes was not started, so it usually adds
            // nothing.
            if (!isReplay) {
                if (isDrag) {
                    isDrag = false;
                    hasDrag = true;
                }
                //统计video_process_loading_duration
                long loadingDuration = endRecordTime("loading_tag");
                // Stalls under 10 ms are dropped. Example: an 8 ms stall is ignored, while a 250
                // ms stall raises loadingCount by 1 and adds 250 to the total and to the list.
                if (loadingDuration >= 10) {
                    loadingCount++;
                    totalLoadingTime += loadingDuration;
                    totalLoadingDurations.add(loadingDuration);
                }
            }
        }

        /**
         * Stamps the buffer start without checking mVideoData, and sets ad status 1 while
         * buffering.
         */
        @Override
        public void onVideoBufferStart(IVideoData videoData) {
            mBufferStartTime = System.nanoTime() / 1000000;
            adParamData.setStatus(1);
            startRecordLoading();
        }

        /**
         * Ends a stall: sets ad status back to 0, closes loading timing, checks the 10 second
         * timeout and settles any drag still open.
         */
        @Override
        public void onVideoBufferEnd(IVideoData videoData) {

            if (mVideoData.isNullable()) {
                // 播放媒体出错，未收到延时数据
                return;
            }

            adParamData.setStatus(0);

            // Loading must be closed here, before the timeout and drag handling, so that isDrag is
            // cleared for the next stall.
            endRecordLoading();

            // A stall over 10000 ms sends the 3725 timeout report without a partner label.
            if (mBufferStartTime != -1) {
                long time = (System.nanoTime() / 1000000) - mBufferStartTime;
                if (time > 10000) {
                    ReportProxy.reportVideoPlayState("timeout_10s");
                    new Report.Builder(3725)
                            .extraParams("error_code", "timeout_10s")
                            .submit();
                }
                mBufferStartTime = -1;
            }
            //是否拖动完成
            if (onDragEnd) {
                mDragEndTime = mVideoData.getCurrentPosition();
                long totalDragTime = mVideoData.getDragTime() + mDragEndTime - mDragStartTime;
                mVideoData.setDragTime(totalDragTime);
                printLog("total drag time" + totalDragTime);
                onDragEnd = false;
            } else {
                //这里不做播放开始的打点上报，开始播放仅放到 onVideoPlay 中做打点上报
                adStartTimeRecord = true;
            }
        }

        /**
         * 拖动条按下
         *
         * @param videoData
         */
        @Override
        public void onVideoDragStart(IVideoData videoData) {

            // Drag start: marks seeking outside replays. For normal videos it reports
            // video_forward and then video_pause.
            if (mVideoData.isNullable()) {
                //播放媒体出错，未收到延时数据
                return;
            }

            // 播放seeking
            if (!isReplay) {
                // isDrag stops the next stall from being timed and stops reportVideoPosition from
                // recording an ad begin time.
                isDrag = true;
            }

            if (isNormalVideo(mVideoData)) {
                // The start position is kept for onVideoDragEnd to compute the distance dragged.
                mDragStartTime = mVideoData.getCurrentPosition();
                ContentValues contentValues = getCommonContentValues(mVideoData);
                doReport("video_forward", contentValues);

                // The same ContentValues are reused, so the pause report carries the forward
                // fields plus playtime. playtime is the position minus the drag time so far; for
                // example, position 40 with 10 already dragged gives 30.
                long playtime = mDragStartTime - mVideoData.getDragTime();
                contentValues.put("playtime", String.valueOf(playtime));

                doReport("video_pause", contentValues);
            }

        }

        /**
         * 拖动条结束
         *
         * @param videoData
         */
        @Override
        public void onVideoDragEnd(IVideoData videoData) {
            // Runs before the guard, so any seek on an ad video re-arms the 5, 15 and 30 second
            // reports, the sN list and the scale events.
            resetAdVideoTimeFlag();

            if (mVideoData.isNullable()) {
                //播放媒体出错，未收到延时数据
                return;
            }

            if (isNormalVideo(mVideoData)) {
                long totalDragTime = mVideoData.getDragTime();

                mDragEndTime = mVideoData.getCurrentPosition();
                // A drag counts as reaching the end only if its end position equals the video
                // duration exactly.
                boolean isEnd = mDragEndTime == mVideoData.getVideoDuration();
                // A second drag to the end in a row adds no more drag time.
                if (isLastEnd && isEnd) {
                    //连续两次拖动结束
                    isLastEnd = true;
                } else {
                    // Example: drag from 20 to 50 with 0 already dragged stores 30. The start
                    // moves to 50, so buffer-end handling only adds movement after this point.
                    totalDragTime += (mDragEndTime - mDragStartTime);
                    mVideoData.setDragTime(totalDragTime);
                    printLog("total drag time" + totalDragTime);
                    isLastEnd = isEnd;
                    onDragEnd = true;
                    mDragStartTime = mDragEndTime;
                }
            }
        }

        /**
         * Error: clears the pause flag and marks the play as no longer started.
         */
        @Override
        public void onVideoError(IVideoData videoData) {

            // Runs before the guard, so a pause after the error will report again.
            preventDoubleReportPause = false;
            //安全检查
            if (mVideoData.isNullable()) {
                return;
            }
            mbStart = false;

            reportEventWithStatus(mVideoData, "video_fail", "video_fail");
        }

        /**
         * 播放进度回调
         *
         * @param position 当前播放位置
         * @param duration 视频总时长
         */
        @Override
        public void onProgress(Context context, IVideoData videoData, long position, long duration) {
            // Progress tick: stores the position, updates play segments, then runs ad progress
            // reports, ad exposure and ad scale handling.
            if (mVideoData.isNullable()) {
                return;
            }

            // The position is written to the callback's videoData. The reports below read
            // mVideoData.
            videoData.setCurrentPosition(position);

            //播放位置回退时，加入新的时间段
            if (((position - lastPosition) < 0) || (position - lastPosition) > 1) {
                playStartStamp = position;
                playTime.add(0L);
            }
            // initLoadingVariables seeds the list; this keeps it from being empty in any case.
            if (playTime.isEmpty()) {
                playTime.add(0L);
            }
            playTime.set(playTime.size() - 1, position - playStartStamp);
            lastPosition = position;


            //广告视频的进度埋点
            reportVideoPosition(mVideoData, position, duration);

            //广告的曝光上报
            if (adViewReportManager != null && hasAdInfo(videoData)) {
                // Exposure is rechecked on each tick, using the share of the view's height that is
                // visible.
                double videoViewPercent = getVisiblePercentage(adView);
                doAdViewReport(videoViewPercent);
            }

            // 横屏缩放
            doAdViewScale(mVideoData, position);
        }

        /**
         * 准备起播时记录开始时间与广告参数
         *
         * @param videoData VideoData
         */
        public final void doWhenPreparing(IVideoData videoData) {
            // Clearing jumpedPreparing first stops onVideoPrepared from repeating this step. The
            // timestamp is what onVideoPlay uses to measure loading.
            jumpedPreparing = false;
            setAdParamDataWhenStart(videoData);
            adParamData.setStatus(1);
            mbStartTime = System.nanoTime() / 1000000;
        }

        ///// 曝光 & 广告统计需要的部分信息 Start /////

        /**
         * @param view 传递一个广告view进来，计算view的可见部分的size
         * @return 0.0 未出现在屏幕上，1.0 全部可见
         */
        public final double getVisiblePercentage(View view) {
            // A null or zero-height view counts as invisible, which also avoids dividing by zero.
            if (view == null || view.getHeight() == 0) {
                return 0;
            }
            Rect rect = new Rect();
            // getGlobalVisibleRect fills rect with the part of the view visible on screen. Only
            // its height is used.
            view.getGlobalVisibleRect(rect);

            float visibleHeight = rect.height();
            //计算百分比
            double viewVisibleHeightPercentage = visibleHeight / view.getHeight();
            return viewVisibleHeightPercentage;
        }

        /**
         * Two thresholds on each call: above 0 the view and third-party view events fire,
         * otherwise they are cancelled. Above 0.5 a second delayed report is scheduled for 1000
         * ms, otherwise it is cancelled. Example: 0.4 reports the view but cancels the second
         * delayed report.
         */
        public final void doAdViewReport(double videoViewPercent) {
            //延迟上报view数据
            adViewReportManager.doViewDelayReport(AdExperimentConfig.getInstance().getViewExposeTime() * 1000);
            //可见时上报view，不可见时取消
            if (videoViewPercent > 0.0) {
                // These run after the delayed view report is scheduled with the configured
                // exposure time in seconds times 1000.
                adViewReportManager.reportAdViewEvent();
                adViewReportManager.reportThirdAdViewEvent();
            } else {
                adViewReportManager.cancelAdViewEvent();
            }
            //可见超过一半时进行延迟上报，否则取消
            if (videoViewPercent > 0.5) {
                adViewReportManager.doTencentViewDelayReport(1000);
            } else {
                adViewReportManager.cancelTencentViewDelayReport();
            }
        }

        ///// 曝光 & 广告统计需要的部分信息 End /////

        /**
         * 横屏缩放 adapter 接入
         *
         * @param videoData
         * @param current
         */
        public final void doAdViewScale(IVideoData videoData, long current) {
            // Ad scaling only applies to template 64 cards. The first event type 0 is posted once
            // when the position is at or past videoScaleTime but before videoZoomingTime. Event
            // type 1 is posted once at or past videoZoomingTime. Example: scale time 3 and zoom
            // time 8 post type 0 at 5 and type 1 at 9.
            AdvertisementCard card = extractAdCard(videoData);
            if (card == null) {
                return;
            }
            if (card.getTemplate() == 64) {
                if (card.videoScaleTime <= current && card.videoZoomingTime > current && !mHasScaled) {
                    mHasScaled = true;
                    EventBus.getDefault().post(new AdVideoScaleEvent(card.getAid(), 0));
                } else if (card.videoZoomingTime <= current && !mHasZooming) {
                    mHasZooming = true;
                    EventBus.getDefault().post(new AdVideoScaleEvent(card.getAid(), 1));
                }
            }
        }

        /**
         * 全屏切换按钮埋点
         *
         * @param videoData
         */
        @Override
        public void switchFullScreen(IVideoData videoData) {
            // Report 208 only; the video data is not attached.
            new Report.Builder(208)
                    .submit();
        }

        /**
         * No report is sent when leaving full screen.
         */
        @Override
        public void switchNormalScreen(IVideoData videoData) {

        }

        /**
         * 拖动条切换画质按钮埋点
         *
         * @param videoData
         * @param from
         * @param to
         */
        @Override
        public void onSwitchQuality(IVideoData videoData, int from, int to) {

            // Report 212 with the source and target quality, and a page chosen by getPage from the
            // video type.
            if (videoData == null || videoData.getCard() == null) {
                return;
            }

            new Report.Builder(212)
                    .page(getPage(videoData))
                    .docId(videoData.getCard().id)
                    .extraParams("src_quality", from)
                    .extraParams("to_quality", to)
                    .submit();
        }


        /**
         * 快进按钮埋点
         *
         * @param videoData
         */
        @Override

        public void doVideoForward(IVideoData videoData) {

            // Skips null data or cards. Outside replays it sets isDrag so the stall after the jump
            // is not timed, then sends report 210 on page 34.
            if (videoData == null || videoData.getCard() == null) {
                return;
            }

            if (!isReplay) {
                isDrag = true;
            }
            new Report.Builder(210)
                    .page(34)
                    .docId(videoData.getCard().id)
                    .submit();

        }


        /**
         * 回退按钮埋点
         *
         * @param videoData
         */
        @Override
        public void doVideoBackward(IVideoData videoData) {

            // Same as forward, with report 211.
            if (videoData == null || videoData.getCard() == null) {
                return;
            }

            if (!isReplay) {
                isDrag = true;
            }

            new Report.Builder(211)
                    .page(34)
                    .docId(videoData.getCard().id)
                    .submit();
        }

        /**
         * CPM 兼容
         *
         * @param videoData
         * @param oneView
         */
        @Override
        public void onAdShow(IVideoData videoData, View oneView) {
            //记录当前广告的view
            adView = oneView;
            // The view is kept even without ad info, but the manager is only created when ad info
            // exists.
            if (!hasAdInfo(videoData)) {
                return;
            }
            // Each show replaces the previous manager. Exposure is evaluated at once and again on
            // every progress tick.
            adViewReportManager = new ViewReportManager();
            adViewReportManager.setAdCard((AdvertisementCard) videoData.getAdInfoData().getCard());
            double videoViewPercent = getVisiblePercentage(adView);
            doAdViewReport(videoViewPercent);
        }

        @Override
        public void onAdSkip(IVideoData videoData, String time) {
            // Reports the skip, with the given time, on the card chosen by extractAdCard.
            if (!hasAdInfo(videoData)) {
                return;
            }
            AdvertisementCard card = extractAdCard(videoData);

            AdvertisementUtil.reportSkipEventWithTime(card, time);
        }

        @Override
        public void onAdClick(IVideoData videoData) {

        }

        /**
         * Returns false on every call.
         */
        @Override
        public boolean onAutoPlayClick(IVideoData videoData) {
            return false;
        }

        @Override
        public void onVideoDragging(IVideoData videoData) {

        }

        @Override
        public void onViewRelatedVideosReport(Card doc, List<Card> viewVideos) {

            // Walks the related cards from index 1 onward and builds one JSON entry per
            // VideoLiveCard, with its docid, list index as pos, factor and trans_info. Any JSON or
            // conversion error is logged and swallowed.
            try {
                String impid = null;
                JSONArray docArray = new JSONArray();
                if (viewVideos == null || viewVideos.isEmpty()) {
                    return;
                }
                for (int i = 1; i < viewVideos.size(); i++) {
                    Card viewVideo = viewVideos.get(i);
                    // impid comes from the first card visited, whatever its type.
                    if (TextUtils.isEmpty(impid)) {
                        impid = viewVideo.impId;
                    }
                    if (!(viewVideo instanceof VideoLiveCard)) {
                        continue;
                    }
                    JSONObject viewVideoJson = new JSONObject();
                    viewVideoJson.put("docid", viewVideo.id);
                    viewVideoJson.put("pos", String.valueOf(i));
                    viewVideoJson.put("factor", viewVideo.factor);
                    viewVideoJson.put("trans_info", JsonUtil.toJson(viewVideo.transInfo));
                    docArray.put(viewVideoJson);
                }
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }

        /**
         * Article types map to 34, immersive videos to 87 and everything else to 17.
         */
        public final int getPage(IVideoData videoData) {
            if (isInArticle(videoData)) {
                return 34;
            } else {
                if (videoData.getVideoType() == IVideoData.VideoType.IMMERSE) {
                    return 87;
                } else {
                    return 17;
                }
            }
        }

        /**
         * Clears second-based and scale flags, but not quartile flags, so after a seek those
         * repeat but quartiles do not.
         */
        public final void resetAdVideoTimeFlag() {
            mHasReportS5 = false;
            mHasReportS15 = false;
            mHasReportS30 = false;
            mHasReportSeconds = null;
            mReportSecondsCount = 0;
            mHasScaled = false;
            mHasZooming = false;
        }

        /**
         * 广告视频的进度埋点，非广告视频直接返回
         * <p>
         * 播放到四分之一、一半、四分之三时各打点一次，
         * 并在第5秒、第15秒、第30秒以及监测链接指定的秒数进行第三方上报
         *
         * @param videoData
         * @param position
         * @param duration
         */
        public final void reportVideoPosition(IVideoData videoData, long position, long duration) {
            //广告埋点
            if (!isAdVideo(videoData)) {
                return;
            }

            // Only the first tick after a start or buffer end records the begin position, and
            // never while dragging. Later ticks only move the end time forward.
            if (adStartTimeRecord && !isDrag) {
                adStartTimeRecord = false;
                //重启记录定时播放位置
                int beginTime = (int) VideoManager.getInstance().getAdPlayedPosition(videoData);

                // A stored -1 from a replay becomes 0 here, so a replay counts as starting from
                // the first frame.
                beginTime = Math.max(beginTime, 0);
                // A stored position ahead of playback is pulled back to the current one. Example:
                // stored 12 and position 5 give begin 5, and 5 is saved back for ad videos.
                if (beginTime > position) {
                    if (videoData.isAd()) {
                        videoData.setCurrentPosition(position);
                        VideoManager.getInstance().recordPlayedPosition(videoData);
                    }

                    beginTime = (int) position;
                }

                // First frame is 1 only when playback began at 0.
                adParamData.setPlayFirstFrame(beginTime <= 0 ? 1 : 0);
                adParamData.setBeginTime(beginTime);
            }
            // The end time follows every tick. video_finish overwrites it with the full duration.
            adParamData.setEndTime((int) position);

            // Thresholds truncate to int. Example: duration 100 gives 25, 50 and 75. The first two
            // fire at or above their value, the third only strictly above 75.
            int mid = (int) (duration * 0.5);
            int firstQuartile = (int) (duration * 0.25);
            final int thirdQuartile = (int) (duration * 0.75);

            //四分之一
            if (!mHasReportFirstQuartile && position >= firstQuartile) {
                reportEventWithStatus(videoData, "first_quartile", "first_quartile");
                printLog("mHasReportFirstQuartile");
                mHasReportFirstQuartile = true;
            }

            //中点
            if (!mHasReportMidPoint && position >= mid) {
                reportEventWithStatus(videoData, "midpoint", "midpoint");
                printLog("mHasReportMidPoint");
                mHasReportMidPoint = true;
            }
            //四分之三
            if (!mHasReportThirdQuartile && position > thirdQuartile) {
                reportEventWithStatus(videoData, "third_quartile", "third_quartile");
                printLog("mHasReportThirdQuartile");
                mHasReportThirdQuartile = true;
            }

            //指定播放时间进行第三方数据上报，选取5s、15s、30s、sN
            if (videoData.getCard() instanceof AdvertisementCard) {
                // The second-based arrays are built once per reset, from the card's snMonitorUrls,
                // and only when the list is non-empty.
                if (reportSeconds == null || mHasReportSeconds == null) {
                    AdvertisementCard card = (AdvertisementCard) videoData.getCard();
                    if (card.snMonitorUrls != null && !card.snMonitorUrls.isEmpty()) {
                        int snLength = card.snMonitorUrls.size();
                        reportSeconds = new int[snLength];
                        mHasReportSeconds = new boolean[snLength];
                        // When a listed second equals 5, 15 or 30, the matching fixed flag is
                        // preset so that second is reported through sN only.
                        for (int i = 0; i < snLength; i++) {
                            reportSeconds[i] = card.snMonitorUrls.get(i).second;
                            if (reportSeconds[i] == s5) {
                                mHasReportS5 = true;
                            } else if (reportSeconds[i] == s15) {
                                mHasReportS15 = true;
                            } else if (reportSeconds[i] == s30) {
                                mHasReportS30 = true;
                            }
                        }
                    }
                }

                // At most 3 sN reports per reset, and at most one per tick because the loop breaks
                // after a hit.
                if (mReportSecondsCount < 3 && mHasReportSeconds != null) {
                    for (int i = 0; reportSeconds != null && i < reportSeconds.length; i++) {
                        int second = reportSeconds[i];
                        // A second fires when the position is that second or one past it. Example:
                        // second 10 fires at 10 or 11; if no tick lands there, it is missed.
                        if (!mHasReportSeconds[i] && second <= position && (position - second) <= 1L) {
                            mHasReportSeconds[i] = true;
                            reportSnIndex = i;
                            mReportSecondsCount++;
                            reportEventWithStatus(videoData, "sN", String.valueOf(second));
                            printLog("setProgress:mHasReportS" + second + "true");
                            break;
                        }
                    }
                }

            }
            //5S
            if (!mHasReportS5 && s5 <= position && (position - s5) <= 1L) {
                // The fixed 5, 15 and 30 second reports go through reportEventWithStatus, which
                // pings the matching monitor list on the card.
                reportEventWithStatus(videoData, "s5", "s5");
                mHasReportS5 = true;
                printLog("setProgress:mHasReportS5");
            }
            //15S
            if (!mHasReportS15 && s15 <= position && (position - s15) <= 1L) {
                reportEventWithStatus(videoData, "s15", "s15");
                mHasReportS15 = true;
                printLog("setProgress:mHasReportS15");
            }
            //30S
            if (!mHasReportS30 && s30 <= position && (position - s30) <= 1L) {
                reportEventWithStatus(videoData, "s30", "s30");
                mHasReportS30 = true;
                printLog("setProgress:mHasReportS30");
            }
        }


        /**
         * 处理广告事件埋点及状态
         *
         * @param videoData      videoData
         * @param adEventName    广告事件名
         * @param userEventName  用户事件名
         */
        public final void reportEventWithStatus(IVideoData videoData,
                                                String adEventName,
                                                String userEventName) {
            // Sends one event. Ad cards go to the ad reporter and monitor URLs, and VideoLiveCards
            // to doReport plus read and completion logs. Null data or card does nothing.
            if (videoData == null) {
                return;
            }
            Card card = videoData.getCard();
            if (card == null) {
                return;
            }

            // Nothing is reported until a play has started.
            if (!mbStart) {
                return;
            }

            // -1 is kept only when reading the position throws, and then no card report is sent.
            // The replay reset and failure report below still run.
            long playTime = -1;
            try {
                playTime = videoData.getCurrentPosition();
                // video_finish uses Integer.MAX_VALUE as a marker for played to the end. Each
                // branch below swaps it for the full duration.
                if (adEventName.equals("video_finish")) {
                    playTime = Integer.MAX_VALUE;
                }
            } catch (Exception exception) {
                LogUtils.printStackTrace(exception);
            }

            if (playTime != -1) {
                if (card instanceof AdvertisementCard) {
                    AdvertisementCard adCard = (AdvertisementCard) card;
                    // The ad card carries the position only while the event is sent and is set
                    // back to 0 afterwards.
                    if (playTime == Integer.MAX_VALUE) {
                        adCard.currentPosition = adCard.getAdDuration();
                    } else {
                        adCard.currentPosition = (int) playTime;
                    }
                    HashMap<String, String> params = null;
                    // sN events pass the second in parameter N. userEventName holds the second as
                    // text in that case.
                    if ("sN".equals(adEventName)) {
                        params = new HashMap<>();
                        params.put("N", userEventName);
                    } else if ("video_finish".equals(adEventName)
                            || "video_end".equals(adEventName)
                            || "video_fail".equals(adEventName)) {

                        // End, finish and fail events fill in the ad parameters: behavior 1 for
                        // autoplay and 2 otherwise, video length and scene. Third-party data is
                        // then generated from them.
                        adParamData.setBehavior(videoData.isAuto() ? 1 : 2);
                        adParamData.setVideoTime((int) videoData.getVideoDuration());
                        setAdVideoScene(VideoManager.getInstance().isFullScreen(), videoData);
                        // 极速统计
                        if ("video_finish".equals(adEventName)) {
                            // Finish marks the last frame played and sets the end time to the full
                            // duration. Fail sets status 2.
                            adParamData.setPlayLastFrame(1);
                            adParamData.setEndTime((int) videoData.getVideoDuration());
                        } else if ("video_end".equals(adEventName)) {
                            adParamData.setPlayLastFrame(0);
                        } else {
                            adParamData.setPlayLastFrame(0);
                            adParamData.setStatus(2);
                        }
                        // The third-party data is built from adParamData as it is at this moment,
                        // after the fields above are set.
                        adCard.thirdAdData = ThirdAdDataFactory.generateThirdAdData(adCard, adParamData);
                    }
                    AdvertisementUtil.reportVideoEvent(adCard, adEventName, params);
                    // Reset after sending so a later report never reuses a stale position.
                    adCard.currentPosition = 0;

                    // Each progress event pings its own monitor URL list on the card, tagged with
                    // the ad id.
                    if ("first_quartile".equals(adEventName)) {
                        AdMonitorHelper.reportThirdPartyEvents(adCard.firstMonitorUrls, String.valueOf(adCard.getAid()), false);
                    } else if ("midpoint".equals(adEventName)) {
                        AdMonitorHelper.reportThirdPartyEvents(adCard.midMonitorUrls, String.valueOf(adCard.getAid()), false);
                    } else if ("third_quartile".equals(adEventName)) {
                        AdMonitorHelper.reportThirdPartyEvents(adCard.thirdMonitorUrls, String.valueOf(adCard.getAid()), false);
                    } else if ("s5".equals(adEventName)) {
                        AdMonitorHelper.reportThirdPartyEvents(adCard.s5MonitorUrls, String.valueOf(adCard.getAid()), false);
                    } else if ("s15".equals(adEventName)) {
                        AdMonitorHelper.reportThirdPartyEvents(adCard.s15MonitorUrls, String.valueOf(adCard.getAid()), false);
                    } else if ("s30".equals(adEventName)) {
                        AdMonitorHelper.reportThirdPartyEvents(adCard.s30MonitorUrls, String.valueOf(adCard.getAid()), false);
                    } else if ("sN".equals(adEventName)) {
                        // reportSnIndex must point at the sN entry that just fired;
                        // reportVideoPosition sets it just before this call.
                        AdMonitorHelper.reportThirdPartyEvents(adCard.snMonitorUrls.get(reportSnIndex).monitorUrls, String.valueOf(adCard.getAid()), false);
                    }
                    printLog("advertisementReport: reportEvent event:" + adEventName + " playtime = " + playTime);
                } else if (card instanceof VideoLiveCard) {
                    VideoLiveCard videoLiveCard = (VideoLiveCard) card;
                    ContentValues contentValues = getCommonContentValues(mVideoData);

                    // Normal videos report getDuration by default. video_end switches to
                    // getVideoDuration and adds the docId and quality.
                    long duration = videoData.getDuration();

                    //video_end事件使用视频总时长，并附带文档id和画质
                    if ("video_end".equals(userEventName)) {
                        duration = videoData.getVideoDuration();
                        contentValues.put("docId", card.id);
                        contentValues.put("quality", videoData.getQuality());
                    }
                    contentValues.put("duration", String.valueOf(duration));
                    contentValues.put("code_type", videoData.getType());

                    // Played time excludes seeking. Example: finish on a 120 long card with 30
                    // dragged gives 90; a plain event at position 50 with 10 dragged gives 40.
                    if (playTime == Integer.MAX_VALUE) {
                        playTime = videoLiveCard.videoDuration - videoData.getDragTime();
                    } else {
                        playTime = playTime - videoData.getDragTime();
                    }

                    // The result is clamped to between 0 and getDuration.
                    if (playTime < 0) {
                        playTime = 0;
                    }

                    if ((playTime > videoData.getDuration())) {
                        playTime = videoData.getDuration();
                    }


                    contentValues.put("playtime", String.valueOf(playTime));

                    //video_end/video_finish附带加载与拖动信息
                    if (("video_end".equals(userEventName) || "video_finish".equals(userEventName)) && !isReplay) {
                        // Outside replays, end and finish also carry loading totals, stall count,
                        // seek flag and partner label. video_play_duration is the played time
                        // times 1000.
                        contentValues.put("video_play_duration", Long.valueOf(playTime * 1000));
                        contentValues.put("video_process_loading", totalLoadingTime);
                        //时长类别拼接
                        if (!totalLoadingDurations.isEmpty()) {
                            // Stall durations are joined with commas in order. Example: [120, 45]
                            // becomes "120,45".
                            StringBuilder txt = new StringBuilder(String.valueOf(totalLoadingDurations.get(0)));
                            for (int i = 1; i < totalLoadingDurations.size(); i++) {
                                txt.append(',').append(totalLoadingDurations.get(i));
                            }
                            contentValues.put("video_process_loading_duration", txt.toString());
                        }
                        contentValues.put("video_process_c_loading", loadingCount);
                        contentValues.put("video_seeking", hasDrag ? 1 : 0);
                        boolean isXunLeiVideo = ExperimentManager.getInstance().getExperiment(XyVodExperiment.class).xyvodSdkEnable();
                        contentValues.put("video_partner", isXunLeiVideo && !videoData.isVineType() ? "cdn_xunlei" : "cdn_default");
                    }
                    doReport(userEventName, contentValues);


                    // End and finish also mark that a video was just watched, send the read-doc
                    // report and send the offline and online completion logs.
                    if ("video_end".equals(userEventName) || "video_finish".equals(userEventName)) {
                        //标记刚看过视频
                        PopupTipsManager.getInstance().seeVideoJustNow = true;
                        //已读文档上报
                        reportReadDoc(videoLiveCard, card.id, playTime, videoData.getVideoDuration(), videoData.getLoopCount());
                        printLog("readDocReport: " + userEventName + " : " + contentValues);

                        // 离线打点上报
                        reportCompleteOfflineLog(videoLiveCard, duration, playTime);
                        //成功OL打点
                        reportOnlineLog(videoLiveCard, duration, playTime);
                    }
                }
            }

            //播放结束后重置重播状态
            if ("video_end".equals(userEventName) || "video_finish".equals(userEventName)) {
                // Replay mode ends with the play. A pending replayFlag can turn it back on at the
                // next onVideoPlay.
                isReplay = false;
            }
            // Any video_fail event also sends the 3725 play_error report.
            if ("video_fail".equalsIgnoreCase(adEventName)
                    || "video_fail".equalsIgnoreCase(userEventName)) {
                ReportProxy.reportVideoPlayState("play_error");
                new Report.Builder(3725)
                        .extraParams("error_code", "play_error")
                        .submit();
            }
        }

        public final void reportCompleteOfflineLog(VideoLiveCard videoLiveCard, long duration, long playTime) {
            // Double division. Example: 45 of 90 gives 0.5. A zero duration gives an infinite or
            // NaN rate instead of an exception.
            double completeRate = 1.0 * playTime / duration;
            // Videos opened from a push use report 32 on page 34 with the push fields. Other
            // videos use report 31 on the listener's offline page.
            if (videoLiveCard.pushMeta != null) {
                Report.Builder builder = new Report.Builder(32)
                        .page(34)
                        .docId(videoLiveCard.id)
                        .cType(videoLiveCard.cType)
                        .completeRate((int) playTime, (int) duration, completeRate)
                        .extraParams("PT", videoLiveCard.pushMeta.PT)
                        .extraParams("PID", videoLiveCard.pushMeta.pid)
                        .extraParams("log", videoLiveCard.pushMeta.log_meta)
                        .extraParams("rstype", videoLiveCard.pushMeta.rstype)
                        .extraParams("date", TimeUtil.getCurrentTimeForLog());
                // A push with a rid also sends a source doc id and action id.
                if (!TextUtils.isEmpty(videoLiveCard.pushMeta.rid)) {
                    builder.sourceDocId(videoLiveCard.pushMeta.rid)
                            .actionId("clickPushListSubDoc");
                }
                builder.submit();
            } else {
                // Reports played and total length as ints together with the completion rate.
                new Report.Builder(31)
                        .page(mPage)
                        .docId(videoLiveCard.id)
                        .cType(videoLiveCard.cType)
                        .completeRate((int) playTime, (int) duration, completeRate)
                        .submit();
            }
        }

        public final void reportOnlineLog(VideoLiveCard videoLiveCard, long duration, long playTime) {
            double completeRate = 1.0 * playTime / duration;
            // A page of 1 is narrowed once by the card's group id, and the new value is kept on
            // this listener for later plays.
            if (mOnlinePage == 1) {
                if ("g184".equals(videoLiveCard.groupFromId)) {
                    mOnlinePage = 2;
                } else if (Group.FROMID_SHORTVIDEO.equals(videoLiveCard.groupFromId)) {
                    mOnlinePage = 3;
                }
            }
            // The media report receives length and played time times 1000, together with the rate.
            MediaReportElement mediaReportElement = new MediaReportElement()
                    .fromVideoCard(videoLiveCard)
                    .page(mOnlinePage)
                    .completeInfo(duration * 1000L, playTime * 1000L, completeRate);

            // Page 13 also carries action source 8.
            if (mOnlinePage == 13) {
                mediaReportElement.actionSrc(8);
            }

            // Push meta set on the listener wins over the card's.
            if (pushMeta != null) {
                mediaReportElement.pushMeta(pushMeta);
            } else if (videoLiveCard.pushMeta != null) {
                mediaReportElement.pushMeta(videoLiveCard.pushMeta);
            }
            mediaReportElement.report();
        }

        public final void doReport(String action, ContentValues value) {
            // Every action goes to the legacy event log and to the video event reporter, using the
            // method, status and page codes derived below.
            printLog("offlineReport: " + action + " : " + value);

            //旧事件上报
            ReportProxy.logEvent(null, action);
            // Videos with display type 26 are sent with an extra 49 argument; all others use the
            // shorter call.
            if (isJikeVideoCard(mVideoData)) {
                YdReportHelper.reportVideoEvent(
                        getActionMethodFromEvent(action),
                        getActionStatusFromEvent(action),
                        getActionPage(),
                        value,
                        49,
                        mVideoData != null ? mVideoData.getCard() : null);
            } else {
                YdReportHelper.reportVideoEvent(
                        getActionMethodFromEvent(action),
                        getActionStatusFromEvent(action),
                        getActionPage(),
                        value,
                        mVideoData != null ? mVideoData.getCard() : null);
            }
        }

        public final ContentValues getCommonContentValues(IVideoData mVideoData) {
            ContentValues value = new ContentValues();
            // Builds the fields shared by every normal-video report: docId, the ordinal of the
            // video type, and actionSrc.
            if (mVideoData.getCard() != null) {
                value.put("docId", mVideoData.getCard().id);
            }
            if (mVideoData.getVideoType() != null) {
                value.put("type", String.valueOf(mVideoData.getVideoType().ordinal()));
            }
            // VideoLiveCards supply their own actionSrc. Otherwise it is "doc" inside articles and
            // "channel" elsewhere.
            if (mVideoData.getCard() instanceof VideoLiveCard) {
                value.put("actionSrc", ((VideoLiveCard) mVideoData.getCard()).actionSrc);
            } else {
                if (isInArticle(mVideoData)) {
                    value.put("actionSrc", "doc");
                } else {
                    value.put("actionSrc", "channel");
                }
            }

            return value;
        }


        public final void setAdVideoScene(boolean fullScreen, IVideoData videoData) {
            // Full screen maps to scene 4 whatever the video type. Otherwise AD_CONTENT maps to 3,
            // VINE to 2 and any other type to 1.
            if (fullScreen) {
                adParamData.setScene(4);
            } else {
                switch (videoData.getVideoType()) {
                    case AD_CONTENT:
                        adParamData.setScene(3);
                        break;
                    case VINE:
                        adParamData.setScene(2);
                        break;
                    default:
                        adParamData.setScene(1);
                        break;
                }
            }
        }

        public final boolean isInArticle(IVideoData videoData) {
            IVideoData.VideoType type = videoData.getVideoType();
            // Both the scrolling and the sticky article types count as inside an article.
            return type == IVideoData.VideoType.ARTICLE_SCROLL || type == IVideoData.VideoType.ARTICLE_STICK;
        }

        public final boolean isVine(IVideoData videoData) {
            return videoData.isVineType();
        }

        /**
         * 是否是极客视频
         *
         * @param videoData videoData
         * @return true 极客，false 其他
         */
        public final boolean isJikeVideoCard(IVideoData videoData) {
            // True only for a VideoLiveCard whose display type is 26.
            if (!(videoData.getCard() instanceof VideoLiveCard)) {
                return false;
            }
            VideoLiveCard card = (VideoLiveCard) videoData.getCard();
            return card.displayType == 26;
        }

        /**
         * 是否是广告视频，广告逻辑
         *
         * @param videoData videoData
         * @return true 广告，false 其他
         */
        public final boolean isAdVideo(IVideoData videoData) {
            // An ad video is one whose card is an AdvertisementCard, whose type is one of the
            // listed ad or VR types, or which is an inter ad. Any one of these is enough.
            if (videoData == null) {
                return false;
            }
            Card card = videoData.getCard();
            IVideoData.VideoType type = videoData.getVideoType();
            return card instanceof AdvertisementCard ||
                    type == IVideoData.VideoType.AD_ARTICLE ||
                    type == IVideoData.VideoType.AD_FLOW ||
                    type == IVideoData.VideoType.AD_LARGE ||
                    type == IVideoData.VideoType.AD_FLOW_SCALE_CHANGE ||
                    type == IVideoData.VideoType.AD_FLOW_VINE ||
                    type == IVideoData.VideoType.VR ||
                    type == IVideoData.VideoType.VR_FULL ||
                    videoData.isInterAd();
        }

        /**
         * 判断视频是否包含广告信息，兼容插帧广告以及之前的正文视频广告
         *
         * @param videoData videoData
         * @return 是否包含广告信息
         */
        public final boolean hasAdInfo(IVideoData videoData) {
            // Ad info can come from two places: the video's own card for inter ads, or the card
            // inside a non-null, non-placeholder ad info object.
            if (videoData == null || videoData.isNullable()) {
                return false;
            }
            if (videoData.isInterAd() && videoData.getCard() instanceof AdvertisementCard) {
                return true;
            } else if (videoData.getAdInfoData() != null && !videoData.getAdInfoData().isNullable() && videoData.getAdInfoData().getCard() instanceof AdvertisementCard) {
                return true;
            }
            return false;
        }

        public final AdvertisementCard extractAdCard(IVideoData videoData) {
            if (videoData == null || videoData.isNullable()) {
                return null;
            }
            // Same order as hasAdInfo, so the card returned is the one hasAdInfo found, or null.
            if (videoData.isInterAd() && videoData.getCard() instanceof AdvertisementCard) {
                return (AdvertisementCard) videoData.getCard();
            } else if (videoData.getAdInfoData() != null && !videoData.getAdInfoData().isNullable() && videoData.getAdInfoData().getCard() instanceof AdvertisementCard) {
                return (AdvertisementCard) videoData.getAdInfoData().getCard();
            }
            return null;
        }

        public final void setAdParamDataWhenStart(IVideoData videoData) {
            // 根据已播放位置确定首帧、起始时间与播放类型
            int position = (int) VideoManager.getInstance().getAdPlayedPosition(videoData);
            // Example: a stored position of -1 gives first frame 1, begin 0 and type 3. 0 gives
            // first frame 1 and type 1. 7 gives first frame 0, begin 7 and type 2.
            adParamData.setPlayFirstFrame(position <= 0 ? 1 : 0);
            adParamData.setBeginTime(Math.max(position, 0));
            // A replay, or the -1 stored by onVideoReplay, forces type 3.
            if (isReplay || position == -1) {
                adParamData.setType(3);
            } else {
                adParamData.setType(VideoManager.getInstance().getAdPlayedPosition(videoData) > 0 ? 2 : 1);
            }
        }

        /**
         * 是否为正常视频
         *
         * @param videoData
         * @return
         */
        public final boolean isNormalVideo(IVideoData videoData) {
            // Null is neither a normal nor an ad video; any other non-ad video is normal.
            if (videoData == null) {
                return false;
            }
            return !isAdVideo(videoData);
        }

        public final int getActionMethodFromEvent(String event) {

            // Maps an event name to a method code. Unknown names, including video_fail, fall back
            // to 201, and end and finish share 205.
            if ("video_start".equals(event)) {
                return 201;
            } else if ("video_pause".equals(event)) {
                return 202;
            } else if ("video_forward".equals(event)) {
                return 206;
            } else if ("video_resume".equals(event)) {
                return 203;
            } else if ("video_loading".equals(event)) {
                return 204;
            } else if ("video_end".equals(event) || "video_finish".equals(event)) {
                return 205;
            } else {
                return 201;
            }
        }

        public final int getActionStatusFromEvent(String event) {
            // Status codes are 2 for end, 3 for fail, 1 for start and finish, and 0 for the rest.
            if ("video_end".equals(event)) {
                return 2;
            } else if ("video_fail".equals(event)) {
                return 3;
            } else if ("video_start".equals(event) || "video_finish".equals(event)) {
                return 1;
            } else {
                return 0;
            }
        }

        public final int getActionPage() {
            // Checked in order: display type 26 first, then vine, then article, with 17 as the
            // fallback.
            if (isJikeVideoCard(mVideoData)) {
                return 129;
            }

            if (isVine(mVideoData)) {
                return 140;
            }

            if (isInArticle(mVideoData)) {
                return 34;
            } else {
                return 17;
            }
        }

        /**
         * 上报视频阅读结束行为，对特殊尺寸视频追加三方上报
         */
        public final void reportReadDoc(VideoLiveCard card, String docId, long responsePlayTime, long videoDuration, int loopCount) {
            // Only special-size cards send a play feedback event, carrying the card's SDK video id
            // and the current network type.
            if(card == null) {
                return;
            }

            if (card.isSpecialSize()) {
                // 三方视频上报
                new KuaishouFeedbackApi(null).sendFeedback(card.mSdkVideoId, "EVENT_PLAY", NewNetworkUtil.getNetworkType());
            }
        }

        public final void printLog(String log) {
            // Writes every debug line at info level under TAG.
            LogUtils.i(TAG, log);
        }
    }


}
