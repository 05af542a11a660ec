package com.wellatro.ad.util.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.ad.JiLi.JiLiAdManager;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.download.AdDownloadUtil;
import com.wellatro.ad.monitor.AdMonitorHelper;
import com.wellatro.ad.thirdad.AllClickParamData;
import com.wellatro.ad.thirdad.IOpenLandingPageInterceptor;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.ad.util.JumpToWeChatUtil;
import com.wellatro.news.arouter.ARouterWrapper;
import com.wellatro.news.data.Channel;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.SchemeUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * What a click on an ad does. The landing page is tried as a deep link into the advertised app
 * first; otherwise the card's type decides: a channel (1), an article (2), a WeChat mini program
 * (4), or else the ad web page. {@link #newInstance} picks the helper for the device.
 */
public class AdActionHelper {
    /**
     * Clicks closer together than this are dropped by {@link #checkButtonDuration()}.
     */
    private static final long MIN_CLICK_INTERVAL_MS = 500L;
    private static long sLastClickTime;

    public AdvertisementCard adCard;

    public AdActionHelper(@NonNull AdvertisementCard adCard) {
        this.adCard = adCard;
    }

    /**
     * The mini-card helper where the system landing-page service is available, the generic one
     * elsewhere.
     */
    public static AdActionHelper newInstance(@NonNull AdvertisementCard adCard) {
        if (XiaomiAdActionHelper.supportMiniCard()) {
            return new XiaomiAdActionHelper(adCard);
        }
        return new GenericAdActionHelper(adCard);
    }

    public void setAdCard(AdvertisementCard adCard) {
        this.adCard = adCard;
    }

    /**
     * Releases what the helper holds; the generic helper holds nothing beyond its card.
     */
    public void destroy() {
    }

    /**
     * True when enough time has passed since the last accepted click.
     */
    public final boolean checkButtonDuration() {
        long now = SystemClock.elapsedRealtime();
        synchronized (AdActionHelper.class) {
            if (sLastClickTime != 0L && now - sLastClickTime < MIN_CLICK_INTERVAL_MS) {
                return false;
            }
            sLastClickTime = now;
        }
        return true;
    }

    public boolean openLandingPage(Context context) {
        return openLandingPage(context, null, null);
    }

    /**
     * Reports the click, with extraParams and the click position data, then opens the ad.
     */
    public boolean openLandingPage(Context context, @Nullable Map<String, String> extraParams,
                                   @Nullable AllClickParamData clickParamData) {
        if (adCard == null || context == null || !checkButtonDuration()) {
            return false;
        }
        AdvertisementUtil.reportClickEvent(adCard, true, DeviceInfoUtil.getYdUUID(), true,
                extraParams == null ? null : new HashMap<>(extraParams), clickParamData);
        if (openWithDeepLink(context)) {
            return true;
        }
        openLink(context, adCard.getClickUrl());
        return true;
    }

    /**
     * For third-party ads: the interceptor reports the click and may handle it itself, for example
     * through the advertiser's deep link; otherwise the ad opens as usual.
     */
    public boolean openThirdAdLandingPage(Context context, @Nullable IOpenLandingPageInterceptor interceptor) {
        if (adCard == null || context == null || !checkButtonDuration()) {
            return false;
        }
        if (interceptor != null && interceptor.doSomeThing()) {
            return true;
        }
        openLink(context, adCard.getClickUrl());
        return true;
    }

    /**
     * Reports the click, with the click position data, then opens the dialer on the card's phone
     * number.
     */
    public void openDial(Context context, @Nullable AllClickParamData clickParamData) {
        if (adCard == null || context == null || TextUtils.isEmpty(adCard.phoneNumber) || !checkButtonDuration()) {
            return;
        }
        AdvertisementUtil.reportClickEvent(adCard, true, DeviceInfoUtil.getYdUUID(), true, null, clickParamData);
        SchemeUtil.openDialWithUrl(context, "tel:" + adCard.phoneNumber);
    }

    /**
     * Opens the card's deep link. False when it has none or no app takes it.
     */
    public boolean openWithDeepLink(Context context) {
        if (adCard == null || context == null || TextUtils.isEmpty(adCard.getDeeplinkUrl())) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adCard.getDeeplinkUrl()));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                return false;
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void openLink(Context context, String url) {
        processAdAction(context, url);
    }

    /**
     * Opens what the card's type stands for; the web page gets url with its macros filled.
     */
    public void processAdAction(Context context, String url) {
        if (adCard == null || context == null) {
            return;
        }
        switch (adCard.getType()) {
            case 1: {
                Channel channel = new Channel();
                channel.fromId = channel.id = adCard.getAdChannelId();
                channel.name = adCard.getAdChannelName();
                channel.type = adCard.getAdChannelType();
                channel.image = adCard.getAdChannelImage();
                ARouterWrapper.getInstance().build("/m/channel")
                        .withBoolean("key_ad", true)
                        .withSerializable("key_channel", channel)
                        .withLong("key_cid", System.currentTimeMillis())
                        .navigation(context);
                return;
            }
            case 2:
                ARouterWrapper.getInstance().build("/m/article")
                        .withString("docid", adCard.getDocId())
                        .withLong("cid", System.currentTimeMillis())
                        .navigation(context);
                return;
            case 4:
                if (!TextUtils.isEmpty(adCard.getMiniProgramId())
                        && JumpToWeChatUtil.jumpToMiniProgram(adCard.getMiniProgramId(), adCard.getMiniProgramPath())) {
                    return;
                }
                openWebPage(context, url);
                return;
            default:
                openWebPage(context, url);
        }
    }

    private void openWebPage(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ARouterWrapper.getInstance().build("/m/adwebview")
                .withSerializable("ad_card", adCard)
                .withString("url", AdMonitorHelper.updateGeneralMacroUrl(url, String.valueOf(adCard.getAid())))
                .withLong("cid", System.currentTimeMillis())
                .navigation(context);
    }

    /**
     * Starts the download of the advertised app.
     */
    public void downloadApk(@NonNull Context context, int downloadSource, @Nullable AdDownloadUtil.RealDownloadListener listener) {
        if (adCard == null) {
            return;
        }
        if (!checkButtonDuration()) {
            return;
        }
        AdDownloadUtil.downloadAd(context, adCard, downloadSource, listener);
    }

    /**
     * Opens the installed advertised app, by its deep link when it has one, else by its launcher
     * entry, and reports the launch.
     */
    public void directOpenApk(Context context) {
        if (adCard == null || context == null) {
            return;
        }
        AdvertisementUtil.reportAppLaunchStartEvent(adCard, 1);
        boolean opened = openWithDeepLink(context);
        if (!opened && !TextUtils.isEmpty(adCard.getPackageName())) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(adCard.getPackageName());
            if (intent != null) {
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                try {
                    context.startActivity(intent);
                    opened = true;
                } catch (Exception e) {
                    opened = false;
                }
            }
        }
        if (opened) {
            AdvertisementUtil.reportAppLaunchSuccessEvent(adCard, 1);
        } else {
            AdvertisementUtil.reportAppLaunchFailEvent(adCard, 1);
        }
    }

    /**
     * Opens a reward task ad: the advertised app when it can be opened, else its web page. The
     * reward manager is told which, so it can check the task when the user comes back.
     * requestSource tells where the task was started from (0 web page, 1 icon).
     */
    public void openJiLiPage(Context context, int requestSource) {
        if (adCard == null || context == null) {
            return;
        }
        if (AdvertisementUtil.appCanOpen(adCard, context) || openWithDeepLink(context)) {
            if (AdvertisementUtil.appCanOpen(adCard, context)) {
                directOpenApk(context);
            }
            JiLiAdManager.getInstance().openAppSuccess = true;
            return;
        }
        JiLiAdManager.getInstance().openJiLiH5 = true;
        openLink(context, adCard.getClickUrl());
    }

    /**
     * Sends a sign-up (reserve) with the user's name and phone number, with the click that sent
     * it.
     */
    public void eventReserve(String name, String phoneNumber, Context context, @Nullable AllClickParamData clickParamData) {
        if (adCard == null) {
            return;
        }
        AdvertisementUtil.reportClickEvent(adCard, true, DeviceInfoUtil.getYdUUID(), true, null, clickParamData);
        AdvertisementUtil.reportReserveEvent(adCard, name, phoneNumber, DeviceInfoUtil.getYdUUID());
    }
}
