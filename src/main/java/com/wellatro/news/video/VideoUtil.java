/*
 * Builds the player callbacks and cache helpers used for inline and full-screen video playback.
 * Static methods either return a listener or attach one to an IVideoPresenter: a global listener
 * that switches buoy ads with the screen mode, wires the full-screen subscribe and author buttons,
 * and grants rewards after the halfway mark; back-flow, replay, get-more and URL-conversion
 * listeners; and a shared ListPlayNextListener singleton that weakly holds the current play-next
 * helper and card view. The caching methods choose a byte budget for each kind of card and pass
 * URLs to the YDDownloadManager singleton. cacheUrl stops the same flow video from being queued
 * twice until clearCache empties it.
 */
package com.wellatro.news.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.wellatro.ad.VideoDataFactory;
import com.wellatro.ad.buoy.BuoyAdEntry;
import com.wellatro.ad.buoy.BuoyAdManager;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.AllClickParamData;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.ad.thirdad.ThirdAdInterceptorFactory;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.ad.util.action.AdActionHelper;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.event.video.VideoInsertEvent;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.InlineAutoPlayExperiment;
import com.wellatro.news.presenter.ISubscribeChannelListener;
import com.wellatro.news.presenter.ListenerCallbackInterface;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.test.MiguShortVideoErrorManager;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.lovereward.util.TacitTaskUpdateHelper;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.cardWidgets.IVideoCardView;
import com.wellatro.news.ui.newslist.cardWidgets.kuaixun.QuickNewsCardViewHelper;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.ui.newslist.data.QuickNewsCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.data.YoukuVideoCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IVideoSourceHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.PlayNextVideoHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.VideoSourceActionHelper;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.widgets.video.infrastructure.ChannelSubscribeImplement;
import com.wellatro.news.ui.widgets.video.infrastructure.ChannelSubscribeInterface;
import com.wellatro.news.util.CoinHelper;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.video.migu.MiguShortVideoManager;
import com.wellatro.news.video.youku.YouKuManager;
import com.wellatro.report.OriginVideoClickData;
import com.wellatro.report.Report;
import com.wellatro.thor.presentation.RefreshView;
import com.wellatro.video.VideoManager;
import com.wellatro.video.VideoPlayerListenerBridge;
import com.wellatro.video.ViewUtils;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.yddownload.download.DownloadEntityBuilder;
import com.wellatro.yddownload.download.YDDownloadListener;
import com.wellatro.yddownload.download.YDDownloadManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoUtil {

  /**
   * Returns a new listener on each call. Each instance owns its own CoinHelper, tacit helper,
   * subscribe implementation and CompositeDisposable, so a subscription started from one listener
   * is tracked only in that listener's mDisposables.
   */
  public static IVideoPresenter.VideoPlayerListener generateGlobalVideoPlayerListener() {
    return new VideoPlayerListenerBridge() {
      public final CoinHelper coinHelper = new CoinHelper();
      public final TacitTaskUpdateHelper tacitUpdateHelper = new TacitTaskUpdateHelper(null);
      public final ChannelSubscribeInterface channelSubscribeImp = new ChannelSubscribeImplement();
      // Collects the Disposable of each subscribe request, which doOnSubscribe hands over when the
      // request starts.
      public final CompositeDisposable mDisposables = new CompositeDisposable();

      @Override
      public void switchNormalScreen(IVideoData videoData) {
        // The flag is cleared before resend runs, so the static state and the resend argument
        // agree when the buoy manager reacts.
        BuoyAdEntry.isVideoFullWorking = false;
        BuoyAdManager.getInstance().resend(false);
      }

      @Override
      public void switchFullScreen(IVideoData videoData) {
        BuoyAdEntry.isVideoFullWorking = true;
        BuoyAdManager.getInstance().resend(true);
        VideoManager videoManager = VideoManager.getInstance();
        // The subscribe listener is installed only when showSubInfoView approves this video.
        // Otherwise the listener VideoManager already holds stays in place.
        if (ViewUtils.showSubInfoView(videoData)) {
          videoManager.setOnVideoSubscribeClickListener(new ISubscribeChannelListener() {
            @SuppressLint("CheckResult")
            @Override
            public void subScribeChannel(BaseVideoLiveCard card,
                                         final ListenerCallbackInterface resIterface) {
              if (card == null) {
                return;
              }
              // Only fromId is copied from the card. name is never assigned here, so the booked
              // event posted on success carries whatever a new Channel holds for it.
              final Channel channel = new Channel();
              channel.fromId = card.sourceFromId;
              // The report is submitted before the subscribe request starts, so the click is
              // recorded whether or not subscribing succeeds.
              new Report.Builder(301)
                      .channelFromId(card.sourceFromId)
                      .channelId(card.sourceId)
                      .groupFromId(card.groupFromId)
                      .pageId(card.pageId)
                      .docId(card.docid)
                      .page(156)
                      .srcType(35)
                      .submit();
              // observeOn moves the result and error handlers to the Android main thread, so the
              // callback and the toast below run on the UI thread.
              channelSubscribeImp.subScribeChannel(channel).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {
                  mDisposables.add(disposable);
                }
              }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean subscribeResult) throws Exception {
                  // A true result tells the caller it succeeded and broadcasts a
                  // ChannelBookedEvent stamped with the current time. A false result reports
                  // failure and shows the prompt.
                  if (subscribeResult) {
                    resIterface.result(true);
                    EventBus.getDefault().post(new ChannelBookedEvent(channel.fromId,
                            channel.name, true, System.currentTimeMillis()));
                  } else {
                    resIterface.result(false);
                    CustomizedToastUtil.showPrompt(
                            "\u5173\u6ce8\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5", false);
                  }
                }
              }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                  // An error is handled the same way as a false result: the callback gets false
                  // and the same prompt text is shown.
                  resIterface.result(false);
                  CustomizedToastUtil.showPrompt(
                          "\u5173\u6ce8\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5", false);
                }
              });
            }

            @Override
            public void launchAuthorInfo(Context context, BaseVideoLiveCard baseVideoLiveCard) {
              if (baseVideoLiveCard == null) {
                return;
              }
              // The author page opens only for a non-empty authorDType other than "source",
              // compared case-insensitively. For example, "" or "SOURCE" does nothing and sends no
              // report, while "ugc" reports and then navigates.
              if (TextUtils.isEmpty(baseVideoLiveCard.authorDType)
                      || "source".equalsIgnoreCase(baseVideoLiveCard.authorDType)) {
                // do nothing
              } else {
                new Report.Builder(3001)
                        .channelFromId(baseVideoLiveCard.sourceFromId)
                        .channelId(baseVideoLiveCard.sourceId)
                        .groupFromId(baseVideoLiveCard.groupFromId)
                        .pageId(baseVideoLiveCard.pageId)
                        .docId(baseVideoLiveCard.docid)
                        .page(156)
                        .srcType(35)
                        .submit();

                // The report above is sent even when context is not an Activity. Only the
                // navigation step requires an Activity.
                if (context instanceof Activity) {
                  IVideoSourceHelper iVideoSourceHelper = new VideoSourceActionHelper(context);
                  // Whether ugcInfo is present decides which page opens: the UGC source page when
                  // it is set, the wemedia channel when it is not.
                  boolean isUGCWemedia = baseVideoLiveCard.getUgcInfo() != null;
                  if (isUGCWemedia) {
                    iVideoSourceHelper.launchUGCSource(baseVideoLiveCard);
                  } else {
                    iVideoSourceHelper.launchWemediaChannel(baseVideoLiveCard);
                  }
                }
              }
            }

            @Override
            public boolean queryUserChannelSubscribedByFromId(String fromId) {
              // A null or empty fromId returns false without querying the subscribe
              // implementation.
              if (!TextUtils.isEmpty(fromId)) {
                Channel channel = channelSubscribeImp.queryUserChannelByFromId(fromId);
                return channelSubscribeImp.isChannelSubscribed(channel);
              } else {
                return false;
              }
            }
          });
        }
      }

      @Override
      public void onVideoComplete(IVideoData videoData) {
        super.onVideoComplete(videoData);
      }

      @Override
      public void onProgress(Context context, IVideoData videoData, long progress, long duration) {
        // The midpoint is duration shifted right by one, which rounds down. For example, duration
        // 60000 gives half 30000, so progress 29999 returns here and progress 30000 continues.
        // Duration 7 gives half 3.
        long half = duration >> 1;
        if (half > progress) {
          return;
        }
        Card card = videoData.getCard();
        if (card == null) {
          return;
        }
        // Nothing in this method stops repeat calls, so both helpers receive the card id on every
        // progress callback after the midpoint. The context is set before tryGetTacitForVideo so
        // that helper has one to work with.
        coinHelper.tryGetCoinForVideo(card.id);
        tacitUpdateHelper.setContext(context);
        tacitUpdateHelper.tryGetTacitForVideo(card.id);

        // The early return has already guaranteed progress >= half, so only the card type decides
        // this branch.
        if (progress >= half && card instanceof VideoLiveCard) {
          VideoLiveCard videoLiveCard = (VideoLiveCard) card;
          // All three conditions must hold: the card has not yet requested a recommendation, its
          // playType is exactly "inline" (TextUtils.equals is case-sensitive), and the experiment
          // allows insertion. The flag is set before posting, so later ticks for the same card
          // skip the event.
          if (!videoLiveCard.hasGetRecommendVideo
                  && TextUtils.equals("inline", card.playType)
                  && ExperimentManager
                  .getInstance()
                  .getExperiment(InlineAutoPlayExperiment.class)
                  .supportInsertVideo()) {
            videoLiveCard.hasGetRecommendVideo = true;
            EventBus.getDefault().post(new VideoInsertEvent(videoLiveCard));
          }
        }
      }
    };
  }

  /**
   * Does nothing when the presenter or the context is null. The context is captured in the
   * listener and used later when a back-flow action opens.
   */
  public static void setVideoBackFlowListener(final Context context, IVideoPresenter newVideoPresenter) {
    if (newVideoPresenter == null || context == null) {
      return;
    }
    newVideoPresenter.setBackFlowListener(
            new IVideoPresenter.BackFlowListener() {
              @Override
              public void openBackFlow(final IVideoData videoData) {
                if (videoData == null) {
                  return;
                }
                final Card card = videoData.getCard();
                if (card instanceof VideoLiveCard) {
                  // The switch handles a single provider string. Video cards from any other
                  // provider neither open nor report anything.
                  switch (videoData.getSdkProvider()) {
                    case "youku": {
                      final YoukuVideoCard youkuCard = ((VideoLiveCard) card).youkuCard;
                      YouKuManager.getInstance().openYouKuAction(context,
                              youkuCard,
                              new YouKuManager.YouKuActionListener() {
                                @Override
                                public void onClick(boolean success, String msg) {
                                  // On success the click is reported with a flag that is true only
                                  // when msg equals the literal "open_youku_from_app". On failure
                                  // msg is only logged under YouKuManager.TAG.
                                  if (success) {
                                    YouKuManager.getInstance().reportYouKuClick(
                                            youkuCard.title, card.id,
                                            "open_youku_from_app".equals(msg));
                                  } else {
                                    LogUtils.e(YouKuManager.TAG, msg);
                                  }
                                }
                              }, false);
                      break;
                    }
                  }
                }
              }

              @Override
              public void showBackFlow(IVideoData videoData) {
                // Showing the back-flow only reports a view for the card's title and id. Opening
                // is handled separately in openBackFlow.
                Card card = videoData.getCard();
                if (card instanceof VideoLiveCard) {
                  switch (videoData.getSdkProvider()) {
                    case "youku": {
                      YouKuManager.getInstance().reportYouKuView(
                              ((VideoLiveCard) card).youkuCard.title, card.id);
                      break;
                    }
                  }
                }
              }
            });
  }

  /**
   * Installs two listeners on the presenter, one for the replay button and one for the get-more
   * button, and does nothing when either argument is null.
   */
  public static void setVideoGetMoreButtonClickListener(final Context context, IVideoPresenter newVideoPresenter) {
    if (newVideoPresenter == null || context == null) {
      return;
    }
    newVideoPresenter.setOnReplayButtonClickListener(new IVideoPresenter.OnReplayButtonClickListener() {
      @Override
      public void onReplay(IVideoData videoData) {
        if (videoData == null) {
          return;
        }
        Card card = videoData.getCard();
        // A replay sends a video click report with the device UUID, and only for advertisement
        // cards. Other card types are ignored.
        if (card instanceof AdvertisementCard) {
          AdvertisementUtil.reportVideoClickEvent((AdvertisementCard) card,
                  DeviceInfoUtil.getYdUUID());
        }
      }
    });

    newVideoPresenter.setOnGetMoreButtonClickListener(
            new IVideoPresenter.OnGetMoreButtonClickListener() {
              @Override
              public void onClick(IVideoData videoData, final OriginVideoClickData clickData) {
                Card card = videoData.getCard();
                if (card instanceof AdvertisementCard) {
                  AdvertisementCard adCard = (AdvertisementCard) card;
                  AllClickParamData data = new AllClickParamData(clickData);
                  // Third-party ads open through an interceptor built from the context, the card
                  // and the click data. All other ads use openLandingPage with the optional extra
                  // parameters built below.
                  if (ThirdAdData.isThirdAd(adCard)) {
                    AdActionHelper.newInstance(adCard)
                            .openThirdAdLandingPage(context,
                                    ThirdAdInterceptorFactory
                                            .getThirdAdInterceptor(context, adCard, data)
                            );
                  } else {
                    // appendParams stays null when clickData is null or its click type is empty.
                    // For example, a click type of "button" produces the map {click_type=button}.
                    HashMap<String, String> appendParams = null;
                    if (clickData != null
                            && !TextUtils.isEmpty(clickData.getClickType())) {
                      appendParams = new HashMap<>();
                      appendParams.put("click_type", clickData.getClickType());
                    }
                    AdActionHelper.newInstance(adCard).openLandingPage(context, appendParams, data);
                  }
                } else if (card instanceof QuickNewsCard) {
                  QuickNewsCardViewHelper quickNewsCardViewHelper = new QuickNewsCardViewHelper();
                  quickNewsCardViewHelper.generalAction(context, ((QuickNewsCard) card).action,
                          ((QuickNewsCard) card).actionParams);
                } else if (card instanceof VideoLiveCard) {
                  // Video cards pick a destination in priority order: the user's video group, then
                  // the matching channel inside group "g181", then a channel search by name. Each
                  // earlier match returns before the later ones are tried. Every path casts
                  // context to Activity.
                  Group group = getVideoGroup();
                  if (group != null) {
                    NavibarHomeActivity.launchToGroup((Activity) context, group.id, null, false);
                    YdReportHelper.reportGroupEventWithGroupId(1101,
                            17, 49, group.id,
                            group.fromId, null);
                    return;
                  }
                  Channel channel = getVideoChannel();
                  if (channel != null) {
                    NavibarHomeActivity.launchToGroup((Activity) context, "g181",
                            channel.id, false);
                    YdReportHelper.reportClickChannel(17,
                            49, channel, card, null, card.id, null);
                    return;
                  }

                  // search video channel plan
                  Channel searchChannel = new Channel();
                  // The fallback Channel carries only the same name literal that getVideoChannel
                  // looks for, and the search runs on that name.
                  searchChannel.name = "\u89c6\u9891";
                  ChannelRouter.searchChannel((Activity) context, searchChannel);
                }
              }
            });
  }

  /**
   * Scans the "g181" channel list in order and returns the first non-null channel whose name
   * equals the literal case-insensitively. Returns null when the list is null or empty, or when no
   * channel matches.
   */
  public static Channel getVideoChannel() {
    List<Channel> videoChannels = GroupDataManager.getInstance().getGroupChannelList("g181");
    if (videoChannels != null && videoChannels.size() >= 1) {
      for (int i = 0; i < videoChannels.size(); i++) {
        Channel channel = videoChannels.get(i);
        if (channel != null && "\u89c6\u9891".equalsIgnoreCase(channel.name)) {
          return channel;
        }
      }
    }
    return null;
  }

  /**
   * Returns the first of the default user's groups whose fromId equals Group.FROMID_VIDEO, or null
   * when there are no groups or no match. The constant is on the left of equals, so a group with a
   * null fromId simply fails to match.
   */
  public static Group getVideoGroup() {
    List<Group> groups = GlobalDataCache.getInstance().getDefaultUserData().getUserGroups();
    if (groups != null && groups.size() >= 1) {
      for (Group group : groups) {
        if (Group.FROMID_VIDEO.equals(group.fromId)) {
          return group;
        }
      }
    }
    return null;
  }

  /**
   * The hook returns true only after starting an asynchronous request that will later call
   * onProcessVideoUrlSuccess or onProcessVideoUrlFailed on this same presenter. For any other card
   * it returns false and starts nothing.
   */
  public static void setGetConvertedVideoUrlListener(final Context context, final IVideoPresenter newVideoPresenter) {
    if (newVideoPresenter == null || context == null) {
      return;
    }

    newVideoPresenter.setGetConvertedVideoUrlListener(new IVideoPresenter.GetConvertedVideoUrlListener() {
      @Override
      public boolean getVideoUrl(final IVideoData videoData) {
        if (videoData.getCard() instanceof VideoLiveCard
                && ((VideoLiveCard) videoData.getCard()).isMiguShortVideo()) {
          MiguShortVideoManager.getInstance().requestMiguShortVideoUrl(
                  ((VideoLiveCard) videoData.getCard()).mSdkVideoId,
                  new MiguShortVideoManager.OnUrlConvertListener() {
                    @Override
                    public void onSuccess(String videoUrl) {
                      newVideoPresenter.onProcessVideoUrlSuccess(videoData, videoUrl);
                      // Both outcomes are recorded with the error manager against the card:
                      // success passes the converted URL, failure passes the error message.
                      MiguShortVideoErrorManager.getInstance().addMiguErrorInfo(videoData.getCard(), videoUrl);
                    }

                    @Override
                    public void onError(String msg) {
                      newVideoPresenter.onProcessVideoUrlFailed();
                      MiguShortVideoErrorManager.getInstance().addMiguErrorInfo(videoData.getCard(), msg);
                    }
                  }
          );
          return true;
        } else {
          return false;
        }
      }
    });
  }

  /**
   * Cards that are not advertisements are ignored. Templates map to a video type and a boolean
   * flag for the factory, and the resulting origin URL is cached up to 2 MiB (2097152 bytes) with
   * validate 0.
   */
  public static void cacheAdVideos(Card card) {
    if (!(card instanceof AdvertisementCard)) {
      return;
    }

    AdvertisementCard adCard = (AdvertisementCard) card;
    IVideoData videoData = null;

    // Templates come in pairs that share settings. For example, 7 and 207 both produce AD_LARGE
    // with true, while 127 and 141 produce AD_FLOW with false, unlike 41 and 241. Any template not
    // listed leaves videoData null, so nothing is cached.
    switch (adCard.getTemplate()) {
      case 7:
      case 207:
        videoData = VideoDataFactory.createAdVideoData(adCard, IVideoData.VideoType.AD_LARGE, true);
        break;
      case 41:
      case 241:
        videoData = VideoDataFactory.createAdVideoData(adCard, IVideoData.VideoType.AD_FLOW, true);
        break;
      case 127:
      case 141:
        videoData = VideoDataFactory.createAdVideoData(adCard, IVideoData.VideoType.AD_FLOW, false);
        break;
      case 112:
        videoData = VideoDataFactory.createAdVideoData(adCard, IVideoData.VideoType.AD_VINE, false);
        break;
      case 64:
        videoData = VideoDataFactory.createAdVideoData(adCard, IVideoData.VideoType.AD_FLOW_SCALE_CHANGE, true);
        break;
      case 22:
        videoData = VideoDataFactory.createAdVideoData(adCard, IVideoData.VideoType.AD_FLOW_VINE, true);
        break;
      default:
        break;
    }

    if (videoData != null)
      doCacheVideo(videoData.getVideoOriginUrl(), 2 * 1024 * 1024);
  }

  /**
   * Caches video-live cards only on a "wifi" network type, up to 3 MiB (3145728 bytes) with
   * validate 0, through doCacheVideo, which skips URLs that are already cached.
   */
  public static void cacheNormalVideos(Card card) {
    if (card instanceof VideoLiveCard) {
      IVideoData videoData = com.wellatro.news.data.VideoDataFactory.createArticleVideoData(card);
      if (videoData != null) {
        if ("wifi".equalsIgnoreCase(NetworkUtil.getNetworkType())) {
          doCacheVideo(videoData.getVideoOriginUrl(), 3 * 1024 * 1024);
        }
      }
    }
  }

  /**
   * Holds the origin URLs that cacheFlowVideos has already queued. contains is a linear scan. The
   * list is written by the logic-thread task in cacheFlowVideos and emptied only by clearCache.
   */
  public static final ArrayList<String> cacheUrl = new ArrayList<>();

  public static void cacheFlowVideos(final Card card) {
    // The work is posted to the logic thread, so this call returns at once and the card is read
    // later inside the Runnable.
    ThreadUtils.post2Logic(new Runnable() {
      @Override
      public void run() {
        if (card instanceof VideoLiveCard) {
          IVideoData videoData = com.wellatro.news.data.VideoDataFactory.createArticleVideoData(card);
          String videoUrl = ((VideoLiveCard) card).videoUrl;
          if (!TextUtils.isEmpty(videoUrl)) {
            if ("wifi".equalsIgnoreCase(NetworkUtil.getNetworkType())) {
              // Duplicates are detected by the origin URL from the created video data, while the
              // download itself uses the card's videoUrl field.
              if (!cacheUrl.contains(videoData.getVideoOriginUrl())) {
                cacheUrl.add(videoData.getVideoOriginUrl());
                // Sets validate to the current time plus 86400000 ms (24*60*60*1000), one day
                // ahead, with a 2 MiB cap. doCacheFlowVideo does not check isCached, so cacheUrl
                // is the only guard against queuing the same video twice.
                doCacheFlowVideo(videoUrl, System.currentTimeMillis() + 24 * 60 * 60 * 1000L, 2 * 1024 * 1024);
              }
            }
          }
        }
      }
    });
  }

  /**
   * Builds VINE video data and caches its playback URL (getVideoUrl, not the origin URL) up to 512
   * KiB (524288 bytes). There is no network-type check.
   */
  public static void cacheVineVideos(Card card) {
    if (card instanceof VideoLiveCard) {
      LogUtils.i("VINE'S HIGH", "cache Vine Videos");
      IVideoData videoData = com.wellatro.news.data.VideoDataFactory.createVideoData(card, IVideoData.VideoType.VINE, false);
      if (videoData != null) {
        doCacheVideo(videoData.getVideoUrl(), 512 * 1024);
      }
    }
  }

  /**
   * Queues a proxied cache download with the given expiry and length cap and no listener. Unlike
   * doCacheVideo, it queues the URL even when the URL is already cached.
   */
  public static void doCacheFlowVideo(String url, long validate, long size) {
    if (!TextUtils.isEmpty(url)) {
      YDDownloadManager manager = YDDownloadManager.Companion.getInstance();
      if (!TextUtils.isEmpty(url)) {
        manager.addTask(new DownloadEntityBuilder().setUrl(url).setMaxLength(size).setIsCache(true)
                .setUseProxy(true).setValidate(validate).build(), null);
      }
    }
  }

  /**
   * All other doCacheVideo overloads delegate here. The task is added only when the manager
   * reports that fewer than size bytes of the URL are cached. The listener is passed to the
   * manager together with the task.
   */
  public static void doCacheVideo(String url, long validate, long size, YDDownloadListener listener) {
    if (!TextUtils.isEmpty(url)) {
      YDDownloadManager manager = YDDownloadManager.Companion.getInstance();
      // skip urls whose first `size` bytes are already cached
      if (!manager.isCached(url, size) && !TextUtils.isEmpty(url)) {
        manager.addTask(new DownloadEntityBuilder().setUrl(url).setMaxLength(size).setIsCache(true)
                .setUseProxy(true).setValidate(validate).build(), listener);
      }
    }
  }

  /**
   * Caches with validate 0 and no listener.
   */
  public static void doCacheVideo(String url, long size) {
    doCacheVideo(url, 0, size, null);
  }

  public static void doCacheVideo(String url, long validate, long size) {
    doCacheVideo(url, validate, size, null);
  }

  /**
   * Uses the default cap of 512 KiB (524288 bytes) with validate 0.
   */
  public static void doCacheVideo(String url, YDDownloadListener listener) {
    doCacheVideo(url, 0, 512 * 1024, listener);
  }

  /**
   * Stops a cache download by pausing the manager's task for the URL. Empty or null URLs are
   * ignored.
   */
  public static void cancelCacheVideo(String url) {
    if (!TextUtils.isEmpty(url)) {
      YDDownloadManager.Companion.getInstance().pause(url);
    }
  }

  /**
   * Resets both weak references before returning the singleton's listener. Every call returns the
   * same listener object, and after this call both references exist (wrapping null), so the
   * callbacks can safely call get() on them.
   */
  public static IVideoPresenter.VideoPlayerListener generatePlayNextListener() {
    ListPlayNextListener listener = ListPlayNextListener.getInstance();
    listener.setVideoHelper(null);
    listener.setCardView(null);
    return listener.getPlayerListener();
  }

  public static void updatePlayNextVideoHelper(PlayNextVideoHelper helper) {
    // The helper is stored only while the inline auto-play experiment is on. Otherwise the
    // previous reference stays, including the null one set by generatePlayNextListener.
    if (ExperimentManager.getInstance().getExperiment(InlineAutoPlayExperiment.class).inlineAutoPlay()) {
      ListPlayNextListener listener = ListPlayNextListener.getInstance();
      listener.setVideoHelper(helper);
    }
  }

  public static void updateVideoCardView(IVideoCardView cardView) {
    ListPlayNextListener listener = ListPlayNextListener.getInstance();
    listener.setCardView(cardView);
  }

  /**
   * The float view attaches to the parent fragment when the container is nested, and to the host
   * activity otherwise. In both cases the refresh layout is the anchor.
   */
  public static void bindVideoViewToRefreshLayout(Fragment container, RefreshView refreshView) {
    if (container.getParentFragment() != null) {
      VideoManager.getInstance().attachFloatViewToView(container.getParentFragment(), refreshView.getRefreshLayout());
    } else {
      VideoManager.getInstance().attachFloatViewToView(container.getActivity(), refreshView.getRefreshLayout());
    }
  }

  /**
   * Empties both the list of queued URLs and the manager's whole cache, so flow videos seen before
   * can be queued again.
   */
  public static void clearCache() {
    cacheUrl.clear();
    YDDownloadManager.Companion.getInstance().clearCache();
  }

  /**
   * A process-wide singleton holding the play-next helper and card view only through weak
   * references, so the singleton does not keep them alive. Once either is collected, its get()
   * returns null and the matching callback does nothing.
   */
  public static class ListPlayNextListener {
    public volatile static ListPlayNextListener sInstance;
    public WeakReference<PlayNextVideoHelper> mListWeakReference;
    public WeakReference<IVideoCardView> mCardViewWeakReference;

    /**
     * Double-checked locking. sInstance is volatile, so a thread that skips the lock cannot see a
     * partly constructed instance.
     */
    public static ListPlayNextListener getInstance() {
      if (sInstance == null) {
        synchronized (ListPlayNextListener.class) {
          if (sInstance == null) {
            sInstance = new ListPlayNextListener();
          }
        }
      }
      return sInstance;
    }

    public void setVideoHelper(PlayNextVideoHelper helper) {
      // Passing the same target keeps the existing reference object. Any different target,
      // including null, replaces it. When no reference exists yet, even a null helper creates a
      // WeakReference to null.
      if (mListWeakReference != null && mListWeakReference.get() == helper) {
        return;
      }
      mListWeakReference = new WeakReference<>(helper);
    }

    public void setCardView(IVideoCardView cardView) {
      if (mCardViewWeakReference != null && mCardViewWeakReference.get() == cardView) {
        return;
      }
      mCardViewWeakReference = new WeakReference<>(cardView);
    }

    public final IVideoPresenter.VideoPlayerListener mPlayerListener = new VideoPlayerListenerBridge() {
      @Override
      public void onVideoComplete(IVideoData videoData) {
        // Completion is ignored in full screen, so no next video starts there.
        if (VideoManager.getInstance().isFullScreen()) {
          return;
        }
        // When a completed video is not a video-live card, both stored targets are cleared. The
        // helper is cleared only while the experiment is on, because updatePlayNextVideoHelper
        // checks it.
        if (!(videoData.getCard() instanceof VideoLiveCard)) {
          updatePlayNextVideoHelper(null);
          updateVideoCardView(null);
          return;
        }
        // The helper may already have been collected. In that case get() returns null and nothing
        // plays.
        PlayNextVideoHelper playNextVideoHelper = mListWeakReference.get();
        if (playNextVideoHelper != null) {
          playNextVideoHelper.playVideo();
        }
      }

      @Override
      public boolean onAutoPlayClick(IVideoData videoData) {
        // The card is marked as a silent auto-switch play before onClickTitle runs, so its
        // reporting fields are already set when the click handling starts. Returns true when a
        // card view handled the click and false when the view is gone.
        IVideoCardView cardView = mCardViewWeakReference.get();
        if (cardView != null) {
          if (cardView.getCard() instanceof BaseVideoLiveCard) {
            BaseVideoLiveCard card = (BaseVideoLiveCard) cardView.getCard();
            card.actionSrc = "silentVideo";
            card.onlineReportData.playMode = "silent";
            card.onlineReportData.playMethod = "auto_switch";
          }
          cardView.onClickTitle();
          return true;
        }
        return false;
      }
    };


    public IVideoPresenter.VideoPlayerListener getPlayerListener() {
      return mPlayerListener;
    }
  }
}
