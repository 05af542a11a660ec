/*
 * Routes ad download and open actions on MIUI builds through a system landing-page service that
 * shows an app detail card, and falls back to the ordinary download or ad action when that service
 * can't be used. downloadApk and openLink both go through callMiniCardService, which binds the
 * service and caches its proxy in the static mDMService. The MiniCardConnectedAction then runs in
 * one of three ways: at once if a proxy is cached, from onServiceConnected after a bind, or as
 * connectFailed when bindService is refused. showAppDetailCard registers a per-package
 * LandingPageListener, gives the card to MiniCardAdCardStore so status events update it, and asks
 * the service to start the download. Each action first resets the card's startAppStoreStatus to
 * -1, and the service-connected path sets it to 3 or 4.
 */
package com.wellatro.ad.util.action;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.miui.systemAdSolution.landingPage.ILandingPageService;
import com.wellatro.ad.AdvertisementModule;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.download.AdDownloadUtil;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.ad.util.store.LandingPageListener;
import com.wellatro.ad.util.store.MiniCardAdCardStore;
import com.wellatro.news.util.DeviceHelper;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.NetworkUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public class XiaomiAdActionHelper extends AdActionHelper {
    public final HashSet<String> mListenPackage = new HashSet<>(10);
    /**
     * Static, so every helper instance shares one proxy. It is null until a bind completes and
     * again after a disconnect or a failed remote call, and a null value makes the next
     * callMiniCardService bind again.
     */
    public static ILandingPageService mDMService;

    /**
     * whether current mini card service is connected
     */
    public boolean mMiniCardServiceConnected;
    /**
     * Both callbacks receive the app-info JSON built by getAppInfo for the call. connectSuccess
     * runs once a proxy is available, and connectFailed runs when bindService returns false.
     */
    public interface MiniCardConnectedAction {
        void connectSuccess(String appInfoJsonString);
        void connectFailed(String appInfoJsonString);
    }
    /**
     * Created anew on each bind, replacing any earlier binding, so it keeps the action and app info
     * of the latest call. That action is the one run in onServiceConnected.
     */
    public ServiceConnection mSvcConnnection;

    public XiaomiAdActionHelper(@NonNull AdvertisementCard adCard) {
        super(adCard);
    }

    @Override
    public void downloadApk(@NonNull final Context context, int downloadSource, final AdDownloadUtil.RealDownloadListener listener) {
        if (adCard == null) {
            Log.e("AdvertisementLog", "AdvertiseCard or Context is null.");
            return;
        }

        // 检测按钮点击间隔
        if (!checkButtonDuration()) { return; }
        // Cleared first so a 3 left over from an earlier action doesn't survive a call that ends
        // on the fallback download.
        adCard.startAppStoreStatus = -1;
        // With an empty actionUrl the method does nothing at all.
        if (!TextUtils.isEmpty(adCard.actionUrl)) {
            // The plain AdDownloadUtil path is taken only when the mini card is unsupported. On a
            // supporting build where supportDownload is false, nothing is started.
            if(supportMiniCard()) {
                if (AdvertisementUtil.supportDownload(adCard)) {
                        callMiniCardService(adCard, new MiniCardConnectedAction() {
                            @Override
                            public void connectSuccess(String appInfoJsonString) {
                                // autoStart is true, so the service is asked to begin downloading
                                // immediately. Status 3 is set only when the card was actually
                                // shown, and otherwise the normal download runs.
                                if (showAppDetailCard(adCard, appInfoJsonString, MiniCardAdCardStore.getInstance().getLandingPageListener(adCard), true)) {
                                    adCard.startAppStoreStatus = 3;
                                } else {
                                    processXiaomiNormalAdDownload(context, adCard);
                                }
                            }
                            @Override
                            public void connectFailed(String appInfoJsonString) {
                                processXiaomiNormalAdDownload(context, adCard);
                            }
                        });

                }
            } else {
                AdDownloadUtil.downloadAd(context, adCard, downloadSource, listener);
            }
        }
    }

    /**
     * 小米普通广告下载处理
     */
    public static void processXiaomiNormalAdDownload(Context context, AdvertisementCard adCard) {
        AdvertisementUtil.retreiveNameAnddownloadFile(context, adCard, 1);
    }

    /**
     * True only for start-app-store values 3 and 4. openLink additionally treats 4 as permission
     * for a silent install.
     */
    public static boolean useMiniCard(AdvertisementCard adCard){
        return adCard.getStartAppStore() == 3 ||
                adCard.getStartAppStore() == 4;
    }

    public static boolean supportMiniCard() {
        return AdvertisementModule.getInstance().isZixunBuild() && DeviceHelper.getInstance().isMIUI();
    }

    public final void callMiniCardService(@NonNull AdvertisementCard adCard, final MiniCardConnectedAction action) {

        // Built once so the bind intent and both callbacks carry the same JSON.
        final String appInfoJsonString = getAppInfo(adCard);
        // Binding happens only when no proxy is cached. Once bound, later calls run connectSuccess
        // synchronously on the caller's thread.
        if (mDMService == null) {
            final Intent intent = new Intent("miui.intent.action.ad.LANDING_PAGE_SERVICE");
            intent.setPackage("com.miui.systemAdSolution");
            intent.putExtra("appInfo", appInfoJsonString);
            // Unbinds the previous connection so only the newest one stays bound. destroy leaves
            // the field set if unbindService throws, so it is cleared here to force a fresh
            // connection.
            destroy();
            mSvcConnnection = null;
            if (mSvcConnnection == null) {
                mSvcConnnection = new ServiceConnection() {
                    // Android delivers this on the main thread. The proxy is stored statically
                    // before the action runs, because the action's showAppDetailCard reads
                    // mDMService.
                    public void onServiceConnected(ComponentName name, IBinder service) {
                        Log.d("YdLogAdvertisement", "service connected");
                        mDMService = ILandingPageService.Stub.asInterface(service);
                        mMiniCardServiceConnected = true;
                        if (action != null) {
                            action.connectSuccess(appInfoJsonString);
                        }
                    }

                    // Only the cached proxy and flag are cleared, and the binding itself stays. If
                    // the system restarts the service, onServiceConnected runs again and repeats
                    // this connection's action.
                    public void onServiceDisconnected(ComponentName name) {
                        mDMService = null;
                        Log.d("YdLogAdvertisement", "service disconnected");
                        mMiniCardServiceConnected = false;
                    }
                };
            }
            // The application context keeps the binding independent of the caller's lifetime. True
            // only means the bind request was accepted, and the success callback arrives later.
            boolean connected = AdvertisementModule.getApplicationContext().bindService(intent, mSvcConnnection, Context.BIND_AUTO_CREATE);
            if (connected) {
                // 等待 onServiceConnected 触发 callback
                Log.d("AdvertisementLog", "Ad Service connected.");
            } else {
                // A refused bind triggers the fallback synchronously.
                Log.d("AdvertisementLog", "Ad Service not connected.");
                if (action != null) {
                    action.connectFailed(appInfoJsonString);
                }
            }
        } else {
            if (action != null) {
                action.connectSuccess(appInfoJsonString);
            }
        }
    }

    @Override
    public void openLink(final Context context, final String url) {
        // Read before the reset, because the callback needs the original value to decide on silent
        // install.
        final int startAppStore = adCard.getStartAppStore();
        adCard.startAppStoreStatus = -1;
        // All three conditions must hold, or the plain ad action runs.
        if (AdvertisementUtil.supportDownload(adCard) && supportMiniCard() && useMiniCard(adCard) ) {
            // An app that can already be opened is launched directly and no card is shown.
            if (AdvertisementUtil.appCanOpen(adCard, context)) {
                directOpenApk(context);
            }
            else {
                callMiniCardService(adCard, new MiniCardConnectedAction() {
                    @Override
                    public void connectSuccess(String appInfoJsonString) {
                        boolean isWifiConnected = "wifi".equals(NetworkUtil.getNetworkType());
                        // Example: startAppStore 4 on unmetered wifi gives status 4 with
                        // auto-start. The same card on mobile data or metered wifi gives status 3,
                        // and the card is shown without starting the download.
                        boolean silentInstall = isWifiConnected && !NetworkUtil.isNetworkMetered() &&
                                startAppStore == 4;
                        if (silentInstall) {
                            // start silent install
                            adCard.startAppStoreStatus = 4;
                        } else {
                            // start normal download
                            adCard.startAppStoreStatus = 3;
                        }
                        LandingPageListener listener = MiniCardAdCardStore.getInstance().getLandingPageListener(adCard);
                        // processAdAction runs when the card could not be shown, because no proxy
                        // was cached or the remote call failed.
                        if (!showAppDetailCard(adCard, appInfoJsonString, listener , silentInstall)) {
                            processAdAction(context, url);
                        }
                    }
                    @Override
                    public void connectFailed(String appInfoJsonString) {
                        processAdAction(context, url);
                    }
                });
            }
        }
        else {
            processAdAction(context, url);
        }
    }

    /**
     * Returns true only when a proxy is cached and both remote calls complete. A RemoteException
     * clears the static proxy, so the next callMiniCardService binds again.
     */
    public static boolean showAppDetailCard(AdvertisementCard adCard, String appInfoJsonString, LandingPageListener landingPageListener , boolean autoStart) {
        LogUtils.d("YdLogAdvertisement", "showAppDetailCard" + " for :" + adCard.getPackageName() + ", autoDownload：" + autoStart);
        if (mDMService != null) {
            try {
                Bundle args = new Bundle();
                args.putBoolean("startAppFlags", false);
                args.putBoolean("showCancelFlags", true);
                args.putInt("marketDownloadType", 1);
                args.putInt("floatCardPosition", -1);
                // autoStart decides whether the service starts downloading without the user's tap.
                args.putBoolean("startDownload", autoStart);

                // new params
                args.putString("apkChannel", adCard.getApkChannel());
                args.putString("ref", adCard.getAppRef());

                args.putString("appClientId", adCard.getAppClientId());
                args.putString("appSignature", adCard.getAppSignature());
                args.putString("nonce", adCard.getNonce());

                // register callback
                LogUtils.v("YdLogAdvertisement", "register landing page listener");
                if (landingPageListener != null) {
                    // The listener is keyed on the service side by the same app-info JSON later
                    // passed to startDownload.
                    mDMService.registerListener(appInfoJsonString, landingPageListener);
                }
                // The card is watched before the download is requested, so the store is subscribed
                // and holds the card when the listener starts posting events.
                MiniCardAdCardStore.getInstance().watch(adCard);
                mDMService.startDownload(appInfoJsonString, args);
                return true;

            } catch (RemoteException e) {
                mDMService = null;
                LogUtils.e("YdLogAdvertisement", "Cannot connect to connect to remote object. " + e);
                return false;
            }
        }
        return false;
    }


    /**
     * The two URLs are URL-decoded with UTF-8, for example "a%20b" becomes "a b". If a JSON or
     * encoding exception occurs, the keys already put are still returned.
     */
    public static String getAppInfo(@NonNull AdvertisementCard adCard) {
        JSONObject appInfo = new JSONObject();
        try {
            appInfo.put("package", adCard.getPackageName());
            appInfo.put("name", adCard.appName);
            appInfo.put("description", adCard.summary);
            appInfo.put("category", adCard.categoryName);
            appInfo.put("iconUrl", URLDecoder.decode(adCard.iconUrl, "utf-8"));
            appInfo.put("downloadUrl", URLDecoder.decode(adCard.actionUrl, "utf-8"));
            appInfo.put("ex", adCard.getEx());
        } catch (JSONException e) {
            LogUtils.e("YdLogAdvertisement", "getAppInfo error");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return appInfo.toString();
    }

    @Override
    public void destroy() {
        // Only the latest connection is unbound. The field is cleared only on success, and
        // mDMService is not touched here, because unbindService does not trigger
        // onServiceDisconnected.
        if (mSvcConnnection != null) {
            try {
                AdvertisementModule.getApplicationContext().unbindService(mSvcConnnection);
                mSvcConnnection = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isMiniCardServiceConnected() {
        return mMiniCardServiceConnected;
    }
}
