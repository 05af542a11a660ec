/*
 * Turns a splash ad click into navigation and reporting. clickLaunchActivity first fills macros in
 * the click URL and returns early for click targets that have nothing to open. It then blocks the
 * next-screen transition, marks the fragment clicked, and routes by click type to a VR page, web
 * view or deeplink, channel, article, WeChat mini program or template route. Each branch sets
 * whether it opened something, whether it already reported and a status code.
 * finishShowingSplashScreen uses these to report once, notify the listener and close the splash.
 * For multi-click pages, updateClickParam first copies the chosen entry into the shared config.
 */
package com.wellatro.ad.ui.splash;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.wellatro.ad.AdGlobalConfig;
import com.wellatro.ad.AdvertisementModule;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.SplashScreenConfig;
import com.wellatro.ad.monitor.AdClickMonitorHelper;
import com.wellatro.ad.monitor.AdMonitorHelper;
import com.wellatro.ad.thirdad.AllClickParamData;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.ad.thirdad.ThirdAdDataFactory;
import com.wellatro.ad.thirdad.ThirdAdMonitorHelper;
import com.wellatro.ad.ui.event.AdTemplateEvent;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.ad.util.JumpToWeChatUtil;
import com.wellatro.ad.util.action.AdActionHelper;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.VrManager;
import com.wellatro.news.arouter.ARouterWrapper;
import com.wellatro.news.data.Channel;
import com.wellatro.news.event.channel.DeferredRefreshEventForDeepLink;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SplashScreenPresenter {

    public LaunchScreenStateHandler mHelper;
    public SplashScreenConfig mConfig;
    public ISplashStateListener mSplashStateListener;
    public SplashScreenFragment fragment;
    public SplashVideoPlayerProvider playerProvider;

    public SplashScreenPresenter(SplashScreenConfig config, LaunchScreenStateHandler helper, ISplashStateListener listener, SplashScreenFragment fragment) {
        this.mConfig = config;
        this.mHelper = helper;
        this.mSplashStateListener = listener;
        this.fragment = fragment;
        this.playerProvider = new SplashVideoPlayerProvider();
    }

    // click types: -1 no jump, 0 in-app page, 1 channel, 2 article, 3 VR, 4 WeChat mini program, 8 template page
    public void clickLaunchActivity(final SplashScreenConfig splashCard, SplashVideoView mSplashVideoView, String mClickUrl, AllClickParamData adParameter) {
        try {
            // With no card there is nothing to open, so the splash is allowed to move on.
            if (splashCard == null) {
                canGoNextScreen(true);
                return;
            }

            String clickUrl = mClickUrl;
            // The replaced URL is written back to the card so later steps and reports see it. The
            // local copy is the one the web view branches load.
            if (AdClickMonitorHelper.hasMacroToReplace(clickUrl)) {
                clickUrl = AdClickMonitorHelper.generalParameterReplacement(clickUrl, adParameter);
                splashCard.setClickUrl(clickUrl);
            }

            // The three early exits tell the listener why nothing opened: 100 for no jump, 101 for
            // an empty in-app URL and 102 for VR with no panorama URL. They leave the next-screen
            // and clicked flags untouched, and only the no-jump exit reports the click.
            if (splashCard.getType() == -1) {
                reportClickEvent(splashCard, null, adParameter);
                if (mSplashStateListener != null) {
                    mSplashStateListener.onShowLandingPage(100, "");
                }
                return;
            } else if (splashCard.getType() == 0 &&
                    TextUtils.isEmpty(clickUrl)) {
                if (mSplashStateListener != null) {
                    mSplashStateListener.onShowLandingPage(101, "");
                }
                return;
            } else if (splashCard.getType() == 3 &&
                    TextUtils.isEmpty(splashCard.getPanoramaUrl())) {
                if (mSplashStateListener != null) {
                    mSplashStateListener.onShowLandingPage(102, "");
                }
                return;
            }

            Log.e("AdvertisementLog", "on click");
            // Blocks the normal transition while the landing page opens. failedToLaunchLandingPage
            // and the catch block turn it back on.
            canGoNextScreen(false);
            fragment.setHasClicked(true);
            if (mSplashVideoView != null) {
                mSplashVideoView.releaseVideoAndReportEvent(false);
            }

            FragmentActivity activity = fragment.getActivity();
            // With no activity the failure flags are set, and execution still continues into the
            // branches below.
            if (activity == null) {
                failedToLaunchLandingPage();
            }

            // For third-party ads, the card's click URL is rewritten with data built from the
            // click parameters before any branch navigates.
            if (ThirdAdData.isThirdAd(splashCard)) {
                ThirdAdData thirdAdData = ThirdAdDataFactory.generateThirdAdData(splashCard, adParameter);
                String updatedClickUrl = ThirdAdMonitorHelper.newInstance(splashCard).updateThirdPartyClickUrl(splashCard.getClickUrl(), thirdAdData);
                splashCard.setClickUrl(updatedClickUrl);
            }

            //是否成功打开着陆页
            boolean ifLaunchSuccessfully = false;
            //防止重复上报事件的flag
            boolean ifReported = false;
            //日志上报参数
            int launchStatus = -1;
            // VR also needs device support. If it is missing, no branch matches, the status stays
            // -1 and the splash is not finished, though the click is still reported.
            if (splashCard.getType() == 3 &&
                    VrManager.supportVr()) {
                // Sets the card's click URL back to the macro-filled value before the card is
                // passed to the VR page.
                splashCard.setClickUrl(clickUrl);
                AdvertisementUtil.reportVideoClickEvent(splashCard, DeviceInfoUtil.getYdUUID());
                ARouterWrapper.getInstance().build("/m/vr")
                        .withSerializable("card", splashCard)
                        .withLong("cid", System.currentTimeMillis())
                        .navigation(activity, 304);

                // ifReported stays false, so finishShowingSplashScreen reports the click for this
                // branch.
                ifLaunchSuccessfully = true;
                ifReported = false;
                launchStatus = 100;

            } else if (splashCard.getType() == 0) {
                final HashMap<String, String> events = new HashMap<>();
                if (!TextUtils.isEmpty(splashCard.getDeeplinkUrl())) {
                    try {
                        Uri uri = Uri.parse(splashCard.getDeeplinkUrl());
                        String scheme = uri.getScheme();
                        if (scheme != null) {
                            scheme = scheme.toLowerCase();
                        }
                        // Any non-Zixun build tries the deeplink. A Zixun build tries it only when
                        // the lower-cased scheme is in the splash whitelist, so a Zixun build with
                        // an unlisted scheme goes straight to the web view.
                        boolean ifRefreshZixun = !AdvertisementModule.getInstance().isZixunBuild() || AdGlobalConfig.getInstance().getSplashSchemeWhiteList().contains(scheme);
                        if (ifRefreshZixun && AdActionHelper.newInstance(splashCard).openWithDeepLink(activity)) {
                            events.put("open_link_type", "deeplink");
                            reportClickEvent(splashCard, events, adParameter);
                            // On deeplink success the click is reported here with the deeplink
                            // tag, and finishing passes ifReported true so it is not reported
                            // twice.
                            finishShowingSplashScreen(true, 105, true, splashCard, false, adParameter);
                            return;
                        }
                    } catch (Exception e) {
                        LogUtils.printStackTrace(e);
                    }
                    // Reached when the deeplink was skipped, returned false or threw, so the web
                    // view fallback is tagged as a failed deeplink.
                    events.put("open_link_type", "h5_deeplink_fail");
                } else {
                    events.put("open_link_type", "h5_no_deeplink");
                }
                // A progressBar value of 1 selects the fullscreen toolbar. Any other value selects
                // the top one.
                String toolbarType = splashCard.getProgressBar() == 1 ? "fullscreen" : "top";
                ARouterWrapper.getInstance().build("/m/adwebview")
                        .withSerializable("ad_card", splashCard)
                        .withString("url", AdMonitorHelper.updateGeneralMacroUrl(clickUrl, String.valueOf(splashCard.getAid())))
                        .withBoolean("launchScreen", true)
                        .withLong("cid", System.currentTimeMillis())
                        .withString("webview_toolbar_type", toolbarType)
                        .withString("bg_color", splashCard.getBgColor())
                        .navigation(activity, 304);

                // Reported here so the open_link_type tag goes with the event, which is why
                // ifReported is set to true below.
                reportClickEvent(splashCard, events, adParameter);
                ifLaunchSuccessfully = true;
                ifReported = true;
                launchStatus = 101;

            } else if (splashCard.getType() == 1) {
                Channel channel = new Channel();
                // Both id and fromId of the channel receive the ad channel id.
                channel.fromId = channel.id = splashCard.getAdChannelId();
                channel.name = splashCard.getAdChannelName();
                channel.type = splashCard.getAdChannelType();
                channel.image = splashCard.getAdChannelImage();
                ARouterWrapper.getInstance().build("/m/channel")
                        .withBoolean("key_ad", true)
                        .withSerializable("key_channel", channel)
                        .withLong("key_cid", System.currentTimeMillis())
                        .navigation(activity, 304);

                ifLaunchSuccessfully = true;
                ifReported = false;
                launchStatus = 103;

            } else if (splashCard.getType() == 2) {
                ARouterWrapper.getInstance().build("/m/article")
                        .withString("docid", splashCard.getDocId())
                        .withLong("cid", System.currentTimeMillis())
                        .navigation(activity, 304);

                ifLaunchSuccessfully = true;
                ifReported = false;
                launchStatus = 104;

            } else if (splashCard.getType() == 4) {
                final HashMap<String, String> events = new HashMap<>();
                // Unlike type 0, this deeplink attempt has no build or scheme whitelist check.
                if (AdActionHelper.newInstance(splashCard).openWithDeepLink(activity)) {
                    events.put("open_link_type", "deeplink");
                    reportClickEvent(splashCard, events, adParameter);
                    finishShowingSplashScreen(true, 105, true, splashCard, false, adParameter);
                    return;
                }

                // 若deeplink未成功，则尝试进行小程序的唤醒
                if (!TextUtils.isEmpty(splashCard.getMiniProgramId()) &&
                        JumpToWeChatUtil.jumpToMiniProgram(splashCard.getMiniProgramId(), splashCard.getMiniProgramPath())) {
                    // A mini program launch reports status 100, the same code the VR branch uses.
                    ifLaunchSuccessfully = true;
                    ifReported = false;
                    launchStatus = 100;
                } else {
                    // 否则，加载h5页面
                    events.put("open_link_type", "h5_deeplink_fail");
                    String toolbarType = splashCard.getProgressBar() == 1 ? "fullscreen" : "top";
                    ARouterWrapper.getInstance().build("/m/adwebview")
                            .withSerializable("ad_card", splashCard)
                            .withString("url", AdMonitorHelper.updateGeneralMacroUrl(clickUrl, String.valueOf(splashCard.getAid())))
                            .withBoolean("launchScreen", true)
                            .withLong("cid", System.currentTimeMillis())
                            .withString("webview_toolbar_type", toolbarType)
                            .withString("bg_color", splashCard.getBgColor())
                            .navigation(activity, 304);

                    reportClickEvent(splashCard, events, adParameter);
                    ifLaunchSuccessfully = true;
                    ifReported = true;
                    launchStatus = 101;
                }

            } else if (splashCard.getType() == 8) {
                //组件化桥接页
                if(splashCard.session == 2) {
                    // Session 2 hands the action to the template router when one exists and does
                    // nothing otherwise. Other sessions post a sticky event so that a subscriber
                    // registering later still receives it. Both paths count as a successful
                    // launch.
                    if(CommonBusinessModule.getInstance().getTemplateRouter() != null) {
                        CommonBusinessModule.getInstance().getTemplateRouter().process(activity, splashCard, splashCard.getAction(), splashCard.getActionParams());
                    }
                } else {
                    EventBus.getDefault().postSticky(new AdTemplateEvent(splashCard,splashCard.getAction(),splashCard.getActionParams()));
                }

                ifLaunchSuccessfully = true;
                ifReported = false;
                launchStatus = 108;

            }

            //重新刷新频道和文章列表
            if (!TextUtils.isEmpty(splashCard.getAdMessage())) {
                // Posted as sticky, so the refresh request stays available to a subscriber that
                // registers later.
                EventBus.getDefault().postSticky(new DeferredRefreshEventForDeepLink(splashCard.getAdMessage()));
            }

            // Only type 8 closes the splash directly. A type no branch handles arrives here with
            // ifLaunchSuccessfully false and status -1, so the click is reported but the splash is
            // not finished.
            finishShowingSplashScreen(ifLaunchSuccessfully, launchStatus, ifReported, splashCard, splashCard.getType() == 8, adParameter);
        } catch (Exception e) {
            // Any exception turns the next-screen transition back on and clears the clicked state
            // on the handler.
            failedToLaunchLandingPage();
        }
    }

    public void clickLaunchActivity(SplashVideoView splashVideoView, int clickFrom, AllClickParamData clickParamData) {
        // clickFrom selects the multi-click entry whose target is copied into the shared config.
        // The normal click flow then runs with that config's click URL.
        SplashScreenConfig config = updateClickParam(clickFrom);
        clickLaunchActivity(config, splashVideoView, config.getClickUrl(), clickParamData);
    }


    public SplashScreenConfig updateClickParam(int clickFrom) {
        // An index at or past the entry count leaves the config unchanged. For example, clickFrom
        // 3 with three entries keeps whatever target was set last. A successful copy overwrites
        // the shared config for all later clicks.
        if (clickFrom < mConfig.multiClickType.size()) {
            AdvertisementCard.MultiClickTypeEntity entity = mConfig.multiClickType.get(clickFrom);
            mConfig.setDeeplinkUrl(entity.deepLinkUrl);
            mConfig.setClickUrl(entity.url);
            mConfig.setType(entity.clickType);
            mConfig.setAdChannelType(entity.channelType);
            mConfig.setAdChannelId(entity.channelId);
            mConfig.setAdChannelName(entity.channelName);
            mConfig.setAdChannelImage(entity.channelImage);
            mConfig.setDocId(entity.docId);
        }
        return mConfig;
    }

    public void closeSplash(String localPath) {
        if (mHelper != null) {
            mHelper.finishShowingSplashScreen();
            // A non-empty path marks a failed material download. After the splash is finished, the
            // reason is recorded and that file is deleted.
            if (!TextUtils.isEmpty(localPath)) {
                mHelper.addSplashFailReason("download_fail");
                mHelper.deleteProblematicMateriel(localPath);
            }
        }
    }

    public void deleteProblematicMateriel(String problematicMaterielPath, boolean ifOnlyDeleteProblematic) {
        if (mHelper != null) {
            mHelper.deleteProblematicMateriel(problematicMaterielPath, ifOnlyDeleteProblematic);
        }
    }

    public final void failedToLaunchLandingPage() {
        // Undoes the click state set earlier: the splash may move on and is no longer treated as
        // clicked.
        canGoNextScreen(true);

        if (mHelper != null) {
            mHelper.setSplashScreenHasBeenClicked(false);
        }
    }

    public final void canGoNextScreen(boolean canGoNextScreen) {
        if (mHelper != null) {
            mHelper.setCanGoNextScreen(canGoNextScreen);
        }
    }

    public final void finishShowingSplashScreen(boolean ifLaunchSuccessfully, int launchStatus, boolean ifReported, AdvertisementCard card, final boolean closeDirectly, AllClickParamData adParameter) {
        // Reports only when the caller has not already done so, which keeps each click to one
        // report.
        if (!ifReported) {
            reportClickEvent(card, null, adParameter);
        }
        if (ifLaunchSuccessfully){
            if (mSplashStateListener != null) {
                mSplashStateListener.onShowLandingPage(launchStatus, String.valueOf(card.getAid()));
            }
            // Session 3 closes the splash after a 500 ms delay. Other sessions close it at once.
            if(card.session == 3){
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHelper.finishShowingSplashScreen(true, closeDirectly);
                    }
                },500);
            }else {
                mHelper.finishShowingSplashScreen(true, closeDirectly);
            }

            // One second after a successful launch, the splash background is shown again, but only
            // if the fragment still has it and is attached to an activity.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (fragment.getSplashBg() != null && fragment.getActivity() != null) {
                        fragment.getSplashBg().setVisibility(View.VISIBLE);
                    }
                }
            },1000);
        }
    }

    public final void reportClickEvent(AdvertisementCard card, HashMap<String, String> events, AllClickParamData adParameter) {
        // Tencent ads use their own reporting call, with click data built from the click
        // parameters, and the events map is not passed to it. All other ads use the general
        // report, which receives the events map.
        if (ThirdAdData.isTencentAd(card)) {
            ThirdAdData thirdAdData = ThirdAdDataFactory.generateThirdAdData(card, adParameter);
            AdvertisementUtil.reportTencentClickEvent(card, true, DeviceInfoUtil.getYdUUID(), thirdAdData.getClickData(), adParameter);
        } else {
            AdvertisementUtil.reportClickEvent(card, true, null, true, events, adParameter);
        }
    }
}
