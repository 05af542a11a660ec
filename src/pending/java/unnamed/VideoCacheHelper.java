/*
 * Static helpers for video in a card feed. They pre-download parts of ad, live and vine videos
 * through YDDownloadManager, find the video group or channel to navigate to, and attach
 * URL-resolving, back-flow, replay and get-more listeners to an IVideoPresenter. Most cache calls
 * go through startCacheTask, which skips empty or already cached URLs and otherwise enqueues a
 * resumable, Wi-Fi-only request capped at a byte size. PresenterHolder is a process-wide singleton
 * holding weak references to the current scroll helper and card holder, and its shared listener
 * uses them to switch into a card silently or to scroll on when a live video stops.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.AllClickParamData;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.data.QuickNewsCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.data.YoukuVideoCard;
import com.wellatro.thor.presentation.RefreshView;
import com.wellatro.video.VideoManager;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.yddownload.download.YDDownloadManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.DeviceInfoUtil;

public class VideoCacheHelper {
    /**
     * Holds the getAuthor() values already queued by cacheLiveVideoOnWifi and is checked before
     * each download, so a live video is queued only once; clearCache empties it together with the
     * download store.
     */
    public static final ArrayList<String> cachedUrls = new ArrayList<>();

    public static Group getVideoGroup() {
        return findVideoGroup();
    }

    public static Channel getVideoChannel() {
        return findVideoChannel();
    }

    /**
     * A nested fragment binds the VideoManager to its parent fragment, and a top-level one binds
     * it to its activity; both use the list's refresh layout.
     */
    public static void bindVideoManager(Fragment f, RefreshView listView) {
        Fragment parentFragment = f.getParentFragment();
        if (parentFragment != null) {
            VideoManager.getInstance().attachToFragment(parentFragment, listView.getRefreshLayout());
        } else {
            VideoManager.getInstance().attachToActivity(f.getActivity(), listView.getRefreshLayout());
        }
    }

    /**
     * Maps an ad card's template number to a video type and flag for AdVideoFactory, then caches
     * the first 2 MB (2 * 1024 * 1024 = 2,097,152 bytes) of the data's getAuthor() value. A
     * template not listed, for example 8, leaves adVideoData null, so nothing is cached, and cards
     * that are not ads are ignored.
     */
    public static void cacheAdVideo(Card card) {
        if (card instanceof AdvertisementCard) {
            AdvertisementCard adCard = (AdvertisementCard) card;
            IVideoData adVideoData = null;
            switch (adCard.getTemplate()) {
                case 7:
                case 207: {
                    adVideoData = AdVideoFactory.createVideoData(adCard, IVideoData.VideoType.AD_LARGE, true);
                    break;
                }
                case 41:
                case 241: {
                    adVideoData = AdVideoFactory.createVideoData(adCard, IVideoData.VideoType.AD_FLOW, true);
                    break;
                }
                case 127:
                case 141: {
                    adVideoData = AdVideoFactory.createVideoData(adCard, IVideoData.VideoType.AD_FLOW, false);
                    break;
                }
                case 112: {
                    adVideoData = AdVideoFactory.createVideoData(adCard, IVideoData.VideoType.AD_VINE, false);
                    break;
                }
                case 64: {
                    adVideoData = AdVideoFactory.createVideoData(adCard, IVideoData.VideoType.AD_FLOW_SCALE_CHANGE, true);
                    break;
                }
                case 22: {
                    adVideoData = AdVideoFactory.createVideoData(adCard, IVideoData.VideoType.AD_FLOW_VINE, true);
                    break;
                }
            }
            if (adVideoData != null) {
                cacheVideo(adVideoData.getAuthor(), 2 * 1024 * 1024);
            }
        }
    }

    public static void cacheLiveVideoOnWifi(final Card card) {

        // Conversion and enqueueing run through ThreadUtils.exec, off the caller's thread.
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                if (card instanceof VideoLiveCard) {
                    IVideoData videoData = VideoDataConverter.toVideoData(card);
                    String videoUrl = ((VideoLiveCard) card).videoUrl;
                    // Queues only when the card has a video URL, the feature tag equals "wifi"
                    // ignoring case, and this video's getAuthor() key is not yet recorded. The key
                    // is added before the download starts, so a second call for the same card
                    // stops here.
                    if (!TextUtils.isEmpty(videoUrl) && "wifi".equalsIgnoreCase(DeprecatedCardUtils.getFeatureTag()) && !cachedUrls.contains(videoData.getAuthor())) {
                        cachedUrls.add(videoData.getAuthor());
                        // The expiry is now plus 86,400,000 ms (24 hours), and the size cap is 2
                        // MB; downloadVideo does not make the isCached check.
                        downloadVideo(videoUrl, System.currentTimeMillis() + 86400000, 2 * 1024 * 1024);
                    }
                }
            }
        });
    }

    /**
     * Uses the same "wifi" feature-tag check but runs synchronously and records nothing in
     * cachedUrls, so only startCacheTask's isCached check prevents repeat downloads of this 3 MB
     * prefix.
     */
    public static void cacheLiveVideo(Card card) {
        if (card instanceof VideoLiveCard) {
            IVideoData videoData = VideoDataConverter.toVideoData(card);
            if (videoData != null && "wifi".equalsIgnoreCase(DeprecatedCardUtils.getFeatureTag())) {
                cacheVideo(videoData.getAuthor(), 3 * 1024 * 1024);
            }
        }
    }

    /**
     * Builds VINE-typed data without the flag and caches 512 KB (524,288 bytes) of its
     * getVideoUrl(), while the ad and live paths pass getAuthor().
     */
    public static void cacheVineVideo(Card card) {
        if (card instanceof VideoLiveCard) {
            LogUtils.d("VINE'S HIGH", "cache Vine Videos");
            IVideoData videoData = VideoDataConverter.buildVideoData(card, IVideoData.VideoType.VINE, false);
            if (videoData != null) {
                cacheVideo(videoData.getVideoUrl(), 512 * 1024);
            }
        }
    }

    public static void removeCachedVideo(String url) {
        if (!TextUtils.isEmpty(url)) {
            YDDownloadManager.Companion.getInstance().remove(url);
        }
    }

    /**
     * After both the key list and the download store are emptied, later calls may queue the same
     * videos again.
     */
    public static void clearCache() {
        cachedUrls.clear();
        YDDownloadManager.Companion.getInstance().clear();
    }

    /**
     * Enqueues directly, with no isCached check, passing expire to setInterval; a null or empty
     * URL is ignored.
     */
    public static void downloadVideo(final String url, final long expire, final long size) {
        if (TextUtils.isEmpty(url)) return;
        YDDownloadManager.Companion.getInstance().enqueue(new DownloadRequestBuilder().setUrl(url)
                .setMaxSize(size)
                .setResumable(true)
                .setWifiOnly(true)
                .setInterval(expire).build(), null);
    }

    public static void cacheVideo(final String url, final long size) {
        startCacheTask(url, 0, size, null);
    }

    public static void cacheVideoFrom(final String url, final long offset, final long size) {
        startCacheTask(url, offset, size, null);
    }

    /**
     * Returns early for an empty URL, or when the manager reports size bytes of url already
     * cached. Otherwise it enqueues a resumable, Wi-Fi-only request capped at size, with offset
     * passed to setInterval, the same builder call that downloadVideo uses for its expiry time.
     */
    public static void startCacheTask(final String url, final long offset, final long size,
                                      final DownloadCallback callback) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        YDDownloadManager downloadManager = YDDownloadManager.Companion.getInstance();
        if (downloadManager.isCached(url, size)) {
            return;
        }
        downloadManager.enqueue(new DownloadRequestBuilder().setUrl(url)
                .setMaxSize(size)
                .setResumable(true)
                .setWifiOnly(true)
                .setInterval(offset).build(), callback);
    }

    /**
     * Caches 512 KB from the start and reports to callback. The callback is never handed over when
     * the URL is empty or already cached, because startCacheTask returns before enqueueing.
     */
    public static void cacheVideoWithListener(String url, DownloadCallback callback) {
        startCacheTask(url, 0, 512 * 1024, callback);
    }

    /**
     * Each call creates a new VideoPlaybackListener with its own disposables and trackers, unlike
     * getPresenterListener, which returns one shared listener.
     */
    public static IVideoPresenter.OnVideoPlayListener createPresenterListener() {
        return new VideoPlaybackListener();
    }

    /**
     * Resets both weak references before returning the shared listener, so onSilentSwitch returns
     * false and onVideoStop scrolls nothing until setPresenterCallback and setCardCallback store
     * new targets.
     */
    public static IVideoPresenter.OnVideoPlayListener getPresenterListener() {
        final PresenterHolder presenterHolder = PresenterHolder.getInstance();
        presenterHolder.setPresenter(null);
        presenterHolder.setCard(null);
        return presenterHolder.getListener();
    }

    /**
     * Scans group g181 for the first non-null channel whose name equals the fixed label ignoring
     * case. It returns null when the list is null, empty or has no match.
     */
    public static Channel findVideoChannel() {
        List<Channel> channels = ChannelManager.getInstance().getChannelsByGroupId("g181");
        if (channels == null || channels.size() < 1) {
            return null;
        }

        for (int i = 0; i < channels.size(); i++) {
            Channel channel = channels.get(i);
            if (channel == null) {
                continue;
            }
            if ("视频".equalsIgnoreCase(channel.name)) {
                return channel;
            }
        }
        return null;
    }

    /**
     * Returns the first user group whose fromId equals Group.FROMID_VIDEO, or null when there are
     * no groups or no match.
     */
    public static Group findVideoGroup() {
        List<Group> groups = DataCacheManager.getInstance().getUserDataCache().getUserGroups();
        if (groups == null || groups.size() < 1) {
            return null;
        }

        for (Group group : groups) {
            if (Group.FROMID_VIDEO.equals(group.fromId)) {
                return group;
            }
        }
        return null;
    }

    public static void bindGetConvertedVideoUrlListener(final Context context, final IVideoPresenter presenter) {
        if (presenter != null && context != null) {
            // Handles only live cards for which isMiguShortVideo() is true: it starts async
            // resolution of mSdkVideoId and returns true, while every other card returns false.
            // Both outcomes of the resolution are reported to the presenter and passed to
            // MiguErrorCollector.addError, the resolved URL included.
            presenter.setGetConvertedVideoUrlListener(new IVideoPresenter.GetConvertedVideoUrlListener() {
                @Override
                public boolean onGetConvertedVideoUrl(final IVideoData data) {
                    if (data.getCard() instanceof VideoLiveCard && ((VideoLiveCard) data.getCard()).isMiguShortVideo()) {
                        MiguUrlResolver.getInstance().resolve(((VideoLiveCard) data.getCard()).mSdkVideoId, new MiguUrlResolver.UrlResolveCallback() {

                            @Override
                            public void onError(String message) {
                                presenter.onProcessVideoUrlFailed();
                                MiguErrorCollector.getInstance().addError(data.getCard(), message);
                            }

                            @Override
                            public void onSuccess(String url) {
                                presenter.onProcessVideoUrlSuccess(data, url);
                                MiguErrorCollector.getInstance().addError(data.getCard(), url);
                            }
                        });
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    public static void bindBackFlowListener(final Context context, final IVideoPresenter presenter) {
        if (presenter != null && context != null) {
            // Handles only VideoLiveCard data whose getChannel() is "youku". A show reports the
            // youku card's title with the card id. A click opens the youku card; on success it
            // reports the open, flagging whether errMsg was "open_youku_from_app", and on failure
            // it logs errMsg.
            presenter.setBackFlowListener(new IVideoPresenter.BackFlowListener() {
                @Override
                public void onBackFlowShow(final IVideoData data) {
                    Card backCard = data.getCard();
                    if (backCard instanceof VideoLiveCard) {
                        switch (data.getChannel()) {
                            case "youku": {
                                final YoukuVideoCard youkuCard = ((VideoLiveCard) backCard).youkuCard;
                                YoukuCardHelper.getInstance().reportBackFlow(youkuCard.title, backCard.id);
                                break;
                            }
                        }
                    }
                }

                @Override
                public void onBackFlowClick(final IVideoData data) {
                    if (data == null) {
                        return;
                    }
                    Card backCard = data.getCard();
                    if (backCard instanceof VideoLiveCard) {
                        switch (data.getChannel()) {
                            case "youku": {
                                final YoukuVideoCard youkuCard = ((VideoLiveCard) backCard).youkuCard;
                                YoukuCardHelper.getInstance().openYoukuCard(context, youkuCard, new YoukuCardHelper.YoukuCallback() {
                                    @Override
                                    public void onResult(boolean result, String errMsg) {
                                        if (result) {
                                            YoukuCardHelper.getInstance().onOpenYouku(youkuCard.title, backCard.id, "open_youku_from_app".equals(errMsg));
                                        } else {
                                            LogUtils.e(YoukuCardHelper.TAG, errMsg);
                                        }
                                    }
                                }, false);
                                break;
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Installs two presenter listeners, and does nothing when presenter or context is null.
     */
    public static void bindReplayListeners(final Context context, final IVideoPresenter presenter) {
        if (presenter == null || context == null) {
            return;
        }
        presenter.setOnReplayButtonClickListener(new IVideoPresenter.OnReplayButtonClickListener() {
            @Override
            public void onReplayButtonClick(IVideoData iVideoData) {
                if (iVideoData == null) {
                    return;
                }
                // A replay on an ad card reports a video click with the device id; replays on
                // other cards do nothing.
                Card card = iVideoData.getCard();
                if (card instanceof AdvertisementCard) {
                    AdEventReporter.reportVideoClick((AdvertisementCard) card, DeviceInfoUtil.getDeviceId());
                }
            }
        });

        presenter.setOnGetMoreButtonClickListener(new IVideoPresenter.OnGetMoreButtonClickListener() {
            @Override
            public void onGetMoreButtonClick(IVideoData data, TrackingInfo info) {
                // Routes a "get more" click by card type: ads go through AdClickHandler2,
                // quick-news cards replay their stored action, and live video cards navigate to
                // the video section.
                Card card = data.getCard();
                if (card instanceof AdvertisementCard) {
                    AdvertisementCard adCard = (AdvertisementCard) card;
                    AllClickParamData clickParamData = new AllClickParamData(info);

                    // Third-party ads are clicked through a view built for them. Other ads get a
                    // click_type argument only when info has a non-empty name, and otherwise args
                    // stay null.
                    if (ThirdAdData.isThirdAd(adCard)) {
                        AdClickHandler2 handler = AdClickHandler2.create(adCard);
                        final View adView = ThirdAdViewFactory.createAdView(context, adCard, clickParamData);
                        handler.clickWithCallback(context, adView);
                    } else {
                        Map<String, String> args = null;
                        if (info != null && !TextUtils.isEmpty(info.getName())) {
                            args = new HashMap<>();
                            args.put("click_type", info.getName());
                        }
                        AdClickHandler2.create(adCard).performClick(context, args, clickParamData);
                    }
                } else if (card instanceof QuickNewsCard) {
                    QuickNewsShareHelper helper = new QuickNewsShareHelper();
                    QuickNewsCard quickNewsCard = (QuickNewsCard) card;
                    helper.sendCardAction(context, quickNewsCard.action, quickNewsCard.actionParams);
                } else if (card instanceof VideoLiveCard) {
                    // Tries the user's video group first, then the g181 video channel, and finally
                    // a search for a channel with the fixed label; each branch casts context to
                    // Activity, so it must be one.
                    Group videoGroup = VideoCacheHelper.getVideoGroup();
                    Channel videoChannel;
                    if (videoGroup != null) {
                        NavibarHomeActivity.launchToGroup((Activity) context, videoGroup.id, null, false);
                        EventLogger.reportEventWithAction(1101, 17, 49, videoGroup.id, videoGroup.fromId, null);
                    } else if ((videoChannel = VideoCacheHelper.getVideoChannel()) != null) {
                        NavibarHomeActivity.launchToGroup((Activity) context, "g181", videoChannel.id, false);
                        EventLogger.reportChannelEventWithDefaults(17, 49, videoChannel, card, null, card.id, null);
                    } else {
                        videoChannel = new Channel();
                        videoChannel.name = "视频";
                        ChannelNavigator.launchSearch((Activity) context, videoChannel);
                    }
                }
            }
        });
    }

    /**
     * Stores helper only while VideoExperiment is enabled. Otherwise the stored reference is left
     * as it was, even when null is passed.
     */
    public static void setPresenterCallback(VideoLiveScrollHelper helper) {
        if (ExperimentManager.getInstance().getExperiment(VideoExperiment.class).isEnabled()) {
            final PresenterHolder presenterHolder = PresenterHolder.getInstance();
            presenterHolder.setPresenter(helper);
        }
    }

    /**
     * Stores holder in any case, and passing null clears the target.
     */
    public static void setCardCallback(CardHolder3 holder) {
        final PresenterHolder presenterHolder = PresenterHolder.getInstance();
        presenterHolder.setCard(holder);
    }

    /**
     * Process-wide singleton pairing one playback listener with weak references to the current
     * scroll helper and card holder, so the holder keeps neither alive.
     */
    public static class PresenterHolder {

        /**
         * The field is volatile so that double-checked locking in getInstance publishes a fully
         * built instance to other threads.
         */
        public static volatile PresenterHolder instance;

        public static PresenterHolder getInstance() {
            if (instance == null) {
                synchronized (PresenterHolder.class) {
                    if (instance == null) {
                        instance = new PresenterHolder();
                    }
                }
            }
            return instance;
        }

        /**
         * Null until setPresenter runs; onVideoStop dereferences it for live cards.
         */
        public WeakReference<VideoLiveScrollHelper> presenterRef;

        /**
         * Null until setCard runs; onSilentSwitch calls get() on it directly, so
         * getPresenterListener or setCardCallback must run first.
         */
        public WeakReference<CardHolder3> cardRef;

        public final IVideoPresenter.OnVideoPlayListener listener = new VideoPlaybackAdapter() {
            @Override
            public boolean onSilentSwitch(IVideoData data) {
                // Marks the held card's action source and report data as a silent auto-switch,
                // then clicks its title and returns true; it returns false when the holder has
                // been collected.
                final CardHolder3 holder = cardRef.get();
                if (holder != null) {
                    if (holder.getCard() != null) {
                        holder.getCard().actionSrc = "silentVideo";
                        holder.getCard().onlineReportData.playMode = "silent";
                        holder.getCard().onlineReportData.playMethod = "auto_switch";
                    }
                    holder.onClickTitle();
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onVideoStop(IVideoData data) {
                // Does nothing when auto switch is disabled. A stopped live card moves the helper
                // to the next video, and any other card drops both references, though
                // setPresenterCallback drops its one only while the experiment is enabled.
                if (VideoManager.getInstance().isAutoSwitchDisabled()) {
                    return;
                }
                Card card = data.getCard();
                if (card instanceof VideoLiveCard) {
                    VideoLiveScrollHelper helper = presenterRef.get();
                    if (helper != null) {
                        helper.scrollToNextVideo();
                    }
                } else {
                    // 彻底释放
                    VideoCacheHelper.setPresenterCallback(null);
                    VideoCacheHelper.setCardCallback(null);
                }
            }
        };

        public IVideoPresenter.OnVideoPlayListener getListener() {
            return listener;
        }

        /**
         * Replaces the reference only when holder differs from the one held, so setting the same
         * holder again keeps the existing WeakReference. A collected reference compared with null
         * also counts as the same.
         */
        public void setCard(CardHolder3 holder) {
            final WeakReference<CardHolder3> ref = cardRef;
            if (ref != null && ref.get() == holder) {
                // Do nothing.
            } else {
                cardRef = new WeakReference<>(holder);
            }
        }

        public void setPresenter(VideoLiveScrollHelper helper) {
            final WeakReference<VideoLiveScrollHelper> ref = presenterRef;
            if (ref != null && ref.get() == helper) {
                // Do nothing.
            } else {
                presenterRef = new WeakReference<>(helper);
            }
        }
    }
}
