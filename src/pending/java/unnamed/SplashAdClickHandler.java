/*
 * Handles taps on a splash-screen ad. It picks the click settings, routes by click type to an
 * in-app page, web view, deeplink, mini program or action, reports the click, and then has the
 * splash controller skip ahead. handleClickAt selects a section's settings from the shared config
 * and calls handleClick, which blocks further taps, stops the video and ends in notifyClickResult;
 * any exception falls back to re-enabling taps. The controller, fragment and state listener are
 * shared across these steps, and two delayed Handler posts finish the hand-off after a click.
 * Download callbacks forward status text to the controller.
 */
package unnamed;

import com.wellatro.ad.monitor.AdMonitorHelper;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.SplashScreenConfig;
import com.wellatro.ad.thirdad.AllClickParamData;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.ad.ui.splash.ISplashStateListener;
import com.wellatro.ad.ui.splash.SplashScreenFragment;
import com.wellatro.ad.ui.splash.SplashVideoView;
import com.wellatro.news.data.Channel;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.DeviceInfoUtil;

public class SplashAdClickHandler {

    public SplashScreenConfig config;
    public SplashScreenController controller;
    public SplashScreenFragment fragment;
    public ISplashStateListener stateListener;
    public ClickTracker tracker;

    public SplashAdClickHandler(SplashScreenConfig config,
                                SplashScreenController controller,
                                ISplashStateListener stateListener,
                                SplashScreenFragment fragment) {
        this.config = config;
        this.controller = controller;
        this.stateListener = stateListener;
        this.fragment = fragment;
        this.tracker = new ClickTracker();
    }

    /**
     * Tells the controller whether the splash may move on; without a controller this does nothing.
     */
    public final void setViewClickable(boolean clickable) {
        if (controller != null) {
            controller.setCanGoNext(clickable);
        }
    }

    public void handleClick(SplashScreenConfig clickConfig, SplashVideoView videoView, String clickUrl,
                            AllClickParamData paramMap) {
        try {
            // A null config re-enables taps and stops without reporting anything.
            if (clickConfig == null) {
                setViewClickable(true);
                return;
            }
            SplashScreenConfig card = clickConfig;

            // Macros are replaced before any branch reads the URL. The result is written back to
            // the config, so later getClickUrl calls see the replaced URL.
            if (ClickUrlMacroReplacer.containsMacro(clickUrl)) {
                clickUrl = ClickUrlMacroReplacer.replaceMacros(clickUrl, paramMap);
                card.setClickUrl(clickUrl);
            }
            // Type -1 only reports the click and sends result 100 to the listener; no page opens
            // and taps are not disabled.
            if (card.getType() == -1) {
                openAd(card, null, paramMap);
                if (stateListener != null) {
                    stateListener.onClickResult(100, "");
                }
                return;
            }
            // Types 0 and 3 need a target. An empty click URL for type 0 reports 101, and an empty
            // panorama URL for type 3 reports 102. Both happen before taps are disabled, so the
            // user can tap again.
            if (card.getType() == 0) {
                if (TextUtils.isEmpty(clickUrl)) {
                    if (stateListener != null) {
                        stateListener.onClickResult(101, "");
                    }
                    return;
                }
            } else if (card.getType() == 3) {
                if (TextUtils.isEmpty(card.getPanoramaUrl())) {
                    if (stateListener != null) {
                        stateListener.onClickResult(102, "");
                    }
                    return;
                }
            }

            Log.log("AdvertisementLog", "on click");

            // From here on taps stay blocked and the fragment is marked as clicked. After this
            // point only showFallback re-enables them in this class.
            setViewClickable(false);
            fragment.setHasClicked(true);

            if (videoView != null) {
                videoView.stopPlayback(false);
            }

            // showFallback re-enables taps when the fragment has no activity.
            FragmentActivity context = fragment.getActivity();
            if (context == null) {
                showFallback();
            }

            AdvertisementCard advertisementCard = card;
            // These defaults hold for a type with no branch below, for example 5: clicked false,
            // code 100 and no jump. notifyClickResult then only reports the click.
            int eventCode = 100;
            boolean needAddJump = false;
            boolean hasClicked = false;

            // For third-party ads, the click URL stored on the card is rewritten with tracking
            // parameters before any branch runs.
            if (ThirdAdData.isThirdAd(advertisementCard)) {
                ThirdAdData thirdAdData = ThirdAdDataBuilder.buildThirdAdData(advertisementCard, paramMap);
                AdvertisementTracker advertisementTracker = AdvertisementTracker.create(advertisementCard);
                String url = advertisementCard.getClickUrl();
                String urlWithTrackingParams = advertisementTracker.buildClickUrl(url, thirdAdData);
                advertisementCard.setClickUrl(urlWithTrackingParams);
            }

            // This branch needs both type 3 and a version above KitKat; below that, type 3 falls
            // through every branch like an unknown type. It writes the local clickUrl back to the
            // card, replacing any tracking URL stored just above, before routing to the panorama
            // page.
            if (card.getType() == 3 && VersionUtils.isAboveKitKat()) {
                card.setClickUrl(clickUrl);
                AdEventReporter.reportVideoClick(advertisementCard, DeviceInfoUtil.getDeviceId());
                RouterBuilder.getInstance().build("/m/vr").withObject("card", card).withLong("cid", System.currentTimeMillis()).navigation(context, 304);
                eventCode = 100;
                hasClicked = true;
            } else if (card.getType() == 0) {
                // open_link_type records which path opened the ad: the deeplink, the web view
                // after a failed deeplink, or the web view when there is no deeplink.
                HashMap<String, String> extraParam = new HashMap<>();
                if (!TextUtils.isEmpty(card.getDeeplinkUrl())) {
                    try {
                        String scheme = Uri.parse(card.getDeeplinkUrl()).getScheme();
                        String lowerCaseScheme = scheme == null ? null : scheme.toLowerCase();

                        if ((!AdSplashManager.getInstance().isPreloaded() ||
                                DeeplinkWhitelist.getInstance().getSchemes().contains(lowerCaseScheme))
                                && AdClickHandler2.create(advertisementCard).openDeeplink(context)) {
                            extraParam.put("open_link_type", "deeplink");
                            openAd(card, extraParam, paramMap);
                            // The click was already reported by openAd, so addJump is true to keep
                            // notifyClickResult from reporting it again; the result code is 105.
                            notifyClickResult(true, 105, true, card, false, paramMap);
                            return;
                        }
                    } catch (Exception e) {
                        // A parse or open failure is logged and handled as a failed deeplink, so
                        // control falls through to the web view.
                        LogUtils.printStackTrace(e);
                    }
                    extraParam.put("open_link_type", "h5_deeplink_fail");
                } else {
                    extraParam.put("open_link_type", "h5_no_deeplink");
                }
                // Progress bar value 1 selects a fullscreen web view toolbar; any other value
                // keeps "top".
                String barType = "top";
                if (card.getProgressBar() == 1) {
                    barType = "fullscreen";
                }
                // The web view gets the local clickUrl with general macros updated for this ad id,
                // not the tracking URL that may be stored on the card.
                RouterBuilder.getInstance().build("/m/adwebview").withObject("ad_card", card)
                        .withString("url", AdMonitorHelper.updateGeneralMacroUrl(clickUrl, String.valueOf(card.getAid())))
                        .withBoolean("launchScreen", true)
                        .withLong("cid", System.currentTimeMillis())
                        .withString("webview_toolbar_type", barType)
                        .withString("bg_color", card.getBgColor())
                        .navigation(context, 304);

                // The click is reported here with the extra params, and needAddJump is set so
                // notifyClickResult does not report it a second time.
                openAd(card, extraParam, paramMap);
                eventCode = 101;
                hasClicked = true;
                needAddJump = true;
            } else if (card.getType() == 1) {
                Channel channel = new Channel();
                // The ad channel id is used for both id and fromId.
                channel.fromId = channel.id = card.getAdChannelId();
                channel.name = card.getAdChannelName();
                channel.type = card.getAdChannelType();
                channel.image = card.getAdChannelImage();
                RouterBuilder.getInstance().build("/m/channel").withBoolean("key_ad", true).withObject("key_channel", channel)
                        .withLong("key_cid", System.currentTimeMillis()).navigation(context, 304);
                eventCode = 103;
                hasClicked = true;
            } else if (card.getType() == 2) {
                RouterBuilder.getInstance().build("/m/article")
                        .withString("docid", card.getDocId())
                        .withLong("cid", System.currentTimeMillis()).navigation(context, 304);
                eventCode = 104;
                hasClicked = true;
            } else if (card.getType() == 4) {
                HashMap<String, String> extraParam = new HashMap<>();
                // Type 4 tries the deeplink first, without the whitelist check. Next it tries a
                // mini program if an id is set, and only then falls back to the same web view as
                // type 0. A launched mini program ends with code 100 and leaves the report to
                // notifyClickResult.
                if (AdClickHandler2.create(advertisementCard).openDeeplink(context)) {
                    extraParam.put("open_link_type", "deeplink");
                    openAd(card, extraParam, paramMap);
                    notifyClickResult(true, 105, true, card, false, paramMap);
                    return;
                } else if (TextUtils.isEmpty(card.getMiniProgramId()) ||
                        !WeChatHelper.launchMiniProgram(card.getMiniProgramId(), card.getMiniProgramPath())) {
                    extraParam.put("open_link_type", "h5_deeplink_fail");

                    needAddJump = true;
                    String barType = "top";
                    if (card.getProgressBar() == 1) {
                        barType = "fullscreen";
                    }
                    RouterBuilder.getInstance().build("/m/adwebview").withObject("ad_card", card)
                            .withString("url", AdMonitorHelper.updateGeneralMacroUrl(clickUrl, String.valueOf(card.getAid())))
                            .withBoolean("launchScreen", true)
                            .withLong("cid", System.currentTimeMillis())
                            .withString("webview_toolbar_type", barType)
                            .withString("bg_color", card.getBgColor())
                            .navigation(context, 304);

                    openAd(card, extraParam, paramMap);
                    eventCode = 101;
                    hasClicked = true;
                } else {
                    eventCode = 100;
                    hasClicked = true;
                }
            } else if (card.getType() == 8) {
                // Session 2 hands the action straight to the location module when one exists.
                // Other sessions post a sticky FloatingAdEvent2 instead. Type 8 also sets hideBg
                // for the controller's skip call.
                if (card.session == 2) {
                    if (CommonModule.getInstance().getLocationInfo() != null) {
                        CommonModule.getInstance().getLocationInfo().handleAction(context, card, card.getAction(), card.getActionParams());
                    }
                } else {
                    EventBus.getDefault().postSticky(new FloatingAdEvent2(card, card.getAction(), card.getActionParams()));
                }
                eventCode = 108;
                hasClicked = true;
            }

            if (!TextUtils.isEmpty(card.getAdMessage())) {
                // Posted as sticky, so a subscriber that registers later still receives the ad
                // message.
                EventBus.getDefault().postSticky(new AdMessageEvent(card.getAdMessage()));
            }

            notifyClickResult(hasClicked, eventCode,
                    needAddJump, card, card.getType() == 8, paramMap);
        } catch (Exception e) {
            // Any exception, including one thrown by navigation or reporting, re-enables taps and
            // clears the skip flag instead of propagating.
            showFallback();
        }
    }

    public void handleClickAt(SplashVideoView videoView, int sectionIndex, AllClickParamData paramMap) {
        // selectClickType returns the shared config, possibly rewritten for this section, and its
        // click URL becomes the URL passed to handleClick.
        SplashScreenConfig selectedConfig = selectClickType(sectionIndex);
        handleClick(selectedConfig, videoView, selectedConfig.getClickUrl(), paramMap);
    }

    public void onDownloadFailed(String message) {
        if (controller != null) {
            // Marks the splash as shown; a non-empty message also records the download failure
            // reason and displays the message.
            controller.onSplashShown();
            if (!TextUtils.isEmpty(message)) {
                controller.addFailReason("download_fail");
                controller.showSplashMessage(message);
            }
        }
    }

    public void onDownloadProgress(String s, boolean b) {
        if (controller != null) {
            controller.notifySplashMessage(s, b);
        }
    }

    public final void showFallback() {
        setViewClickable(true);
        if (controller != null) {
            controller.setSkipFlag(false);
        }
    }

    /**
     * Worked case: a type 2 click gives clicked true, code 104 and addJump false. The click is
     * reported here, the listener gets 104 with the ad id, and the skip flags are set.
     */
    public final void notifyClickResult(boolean clicked, int eventCode, boolean addJump,
                                   AdvertisementCard card, boolean hideBg, AllClickParamData paramMap) {
        // addJump true means the caller already reported through openAd. False means the report
        // happens here, even when nothing was clicked.
        if (!addJump) {
            openAd(card, null, paramMap);
        }
        if (clicked) {
            if (stateListener != null) {
                stateListener.onClickResult(eventCode, String.valueOf(card.getAid()));
            }

            // Session 3 sets the skip flags after 500 ms; other sessions set them at once.
            if (card.session == 3) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getSplashView(SplashAdClickHandler.this)
                                .setSkipFlags(true, hideBg);
                    }
                }, 500);
            } else {
                controller.setSkipFlags(true, hideBg);
            }

            // After 1000 ms the splash background is made visible again, but only if the fragment
            // still has it and is attached to an activity.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getFragment(SplashAdClickHandler.this).getSplashBg() != null &&
                            getFragment(SplashAdClickHandler.this).getActivity() != null) {
                        getFragment(SplashAdClickHandler.this).getSplashBg().setVisibility(View.VISIBLE);
                    }
                }
            }, 1000);
        }
    }


    /**
     * Ads matched by ThirdAdData's dedicated check report through their own path, with click data
     * built from the click params. All other ads use the general click report with the extra
     * params.
     */
    public final void openAd(final AdvertisementCard advertisementCard, final HashMap<String, String> extraParam, final AllClickParamData paramMap) {
        if (ThirdAdData.isTencentAd(advertisementCard)) {
            ThirdAdData thirdAdData = ThirdAdDataBuilder.buildThirdAdData(advertisementCard, paramMap);
            AdEventReporter.reportTencentClick(advertisementCard, true, DeviceInfoUtil.getDeviceId(), thirdAdData.getClickData(), paramMap);
        } else {
            AdEventReporter.reportClickEvent(advertisementCard, true, null, true, extraParam, paramMap);
        }
    }

    /**
     * Copies the section's click settings onto the shared config in place. An index at or past the
     * list size changes nothing, so the config keeps whatever an earlier call wrote. With two
     * entries, index 1 applies the second entry and index 2 leaves the config as it was.
     */
    public SplashScreenConfig selectClickType(int sectionIndex) {
        SplashScreenConfig cardConfig = config;
        if (sectionIndex < cardConfig.multiClickType.size()) {
            AdvertisementCard.MultiClickTypeEntity entity = cardConfig.multiClickType.get(sectionIndex);
            cardConfig.setDeeplinkUrl(entity.deepLinkUrl);
            cardConfig.setClickUrl(entity.url);
            cardConfig.setType(entity.clickType);
            cardConfig.setAdChannelType(entity.channelType);
            cardConfig.setAdChannelId(entity.channelId);
            cardConfig.setAdChannelName(entity.channelName);
            cardConfig.setAdChannelImage(entity.channelImage);
            cardConfig.setDocId(entity.docId);
        }
        return cardConfig;
    }

    /**
     * Static accessors that the delayed runnables in notifyClickResult use to reach the controller
     * and the fragment.
     */
    public static SplashScreenController getSplashView(SplashAdClickHandler adClickHandler) {
        return adClickHandler.controller;
    }

    public static SplashScreenFragment getFragment(SplashAdClickHandler adClickHandler) {
        return adClickHandler.fragment;
    }
}
