/*
 * Loads and shows a video ad for a reward, interstitial or feed listener. execute takes a context,
 * an ad object, the ad info and one listener. For a reward listener it stores that listener in a
 * static map under the first data entry's request id. It then has the main-thread handler prepare
 * a MediaPlayer for the video URL and pools the prepared player in a second static map under the
 * same id. show opens ZennoVikRewardVideoActivity only when that listener is still registered and,
 * for http(s) URLs, a player is pooled. Playback events come back through executeResult and are
 * routed by posRequestId, and onDestroy drops both map entries.
 */
package com.zennovik;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.zennovik.core.adapter.ZennoVikBaseCommend;
import com.zennovik.infos.AdBaseInfoDTOX;
import com.zennovik.infos.AdConversionInfoDTO;
import com.zennovik.infos.AdInfoDTOX;
import com.zennovik.infos.AdMaterialInfoDTOX;
import com.zennovik.infos.ConvUrlDTOX;
import com.zennovik.infos.DataDTOX;
import com.zennovik.infos.ZennoVikAdInfo;
import com.zennovik.interfaces.ImageCallBack;
import com.zennovik.main.ZennoVikMobiDispatcher;
import com.zennovik.main.ZennoVikMobiNative;
import com.zennovik.main.info.ZennoVikMobiAD;
import com.zennovik.main.info.ZennoVikMobiInterstitialAd;
import com.zennovik.model.ZennoVikAdError;
import com.zennovik.model.ZennoVikGlobal;
import com.zennovik.renders.video.video.OkHttpMediaDataSource;
import com.zennovik.renders.video.video.ZennoVikRewardVideoActivity;
import com.zennovik.sdkutils.AesUtils;
import com.zennovik.start.XhMobiLogUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Serves as the interstitial ad handed to listeners and as the image callback; image success or
 * error only reaches the interstitial listener.
 */
public final class RewardVideoCacheAd extends ZennoVikBaseCommend implements ZennoVikMobiInterstitialAd, ImageCallBack {

    public Context context;
    public ZennoVikAdInfo adInfo;//返回数据
    public ZennoVikMobiAD adObject;
    /**
     * Created anew on each execute with this as its listener, so download callbacks land in the
     * onDownload methods below; onDestroy detaches it.
     */
    public FileDownloader bridge;
    /**
     * execute clears all three listener fields and then sets at most one of them from the fourth
     * data slot.
     */
    public ZennoVikMobiNative.ZennoVikMobiInterstitialADListener interstitialListener;
    public ZennoVikMobiNative.ZennoVikRewardVideoAdListener rewardListener;
    public ZennoVikMobiNative.ZennoVikFeedAdListener feedListener;

    /**
     * Set by winNotice, passed to the activity as finalPrice in show, and reset to 0 in onDestroy.
     */
    public int winPrice = 0;

    /**
     * Feed loading and video preloading are posted here, so MediaPlayer is created on the main
     * thread; onDestroy removes pending posts so a preload not yet started never runs.
     */
    public final MessageHandler mainHandler = new MessageHandler(Looper.getMainLooper());

    /** 视频预加载器：requestId → 已 prepared 的 MediaPlayer，show 时据此判断视频是否已缓存 */
    public static final HashMap<String, MediaPlayer> preloadedPlayerMap = new HashMap<>();

    /** 预加载中的播放器引用 */
    public MediaPlayer currentPlayer;

    /**
     * Only set on the reward path, so it stays null for interstitial and feed listeners;
     * notifyCacheError and onDestroy key their removals on it.
     */
    public String requestId;

    /**
     * Static and shared by every instance, keyed by request id; an entry's presence decides
     * whether a prepared player is pooled, whether show proceeds and where events are routed.
     */
    public static final HashMap<String, ZennoVikMobiNative.ZennoVikRewardVideoAdListener> rewardListenerMap = new HashMap<>();

    /**获取本地缓存能拿到当前的ECPM**/
    @Override
    public final int getEcpm() {
        // Reads the price of the first ad of the first data entry with no checks, so an empty list
        // or missing base info throws.
        return adInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getPrice();
    }

    /**业务失败上报**/
    @Override
    public final void failNotice(int errorCode, String errorMsg) {
        try{
            // Reports the first data entry with the error code; any failure, such as a null
            // adInfo, is swallowed.
            ZennoVikMobiDispatcher.dispatcherResult("uploadFailNotice", new Object[]{adInfo.getData().get(0),errorCode});//失败通知上报
        }catch (Exception ignored){
        }
    }

    /**获赢通知**/
    @Override
    public final void winNotice(int finalPrice, int secondPrice) {
        // The price is stored before dispatching, so it still reaches show even if the report
        // throws.
        winPrice = finalPrice;
        try{
            ZennoVikMobiDispatcher.dispatcherResult("uploadWinNotice", new Object[]{adInfo.getData().get(0),finalPrice});//获赢通知上报
        }catch (Exception ignored){
        }
    }

    /** 预加载出错：清空当前播放器引用并移出缓存池 */
    private boolean onPreloadError(String posRequestId, MediaPlayer mp, int what, int extra) {
        // Runs as the MediaPlayer error listener set in preloadVideo, with the request id captured
        // when the preload started.
        XhMobiLogUtil.d("AdWinRewardViewCacheAda", "preloadVideo onError: what=" + what + " extra=" + extra);
        // A player already taken by ZennoVikRewardVideoActivity belongs to it, and returning false
        // goes on to the completion callback the activity has set.
        if (mp != currentPlayer && preloadedPlayerMap.get(posRequestId) != mp) {
            return false;
        }
        // Clearing the reference and the pool entry before release keeps preloadVideo and
        // onDestroy from releasing this player a second time.
        currentPlayer = null;
        preloadedPlayerMap.remove(posRequestId);
        mp.release();
        // Removing the listener means a later show for this id finds no entry and reports the
        // empty-listener status instead of opening the activity.
        ZennoVikMobiNative.ZennoVikRewardVideoAdListener listener = rewardListenerMap.remove(posRequestId);
        if (listener != null) {
            ZennoVikAdError.cacheFailed("what=" + what + " extra=" + extra).notify(listener);
        }
        // The reward listener is notified and dropped, and returning true keeps MediaPlayer from
        // going on to its completion callback.
        return true;
    }

    /**
     * Entry point for a load; argument validation, listener registration, preload start and event
     * subscription all happen here in that order.
     */
    @Override
    public final void execute(String action, Object o) {
        try {
            // Expected layout is Context, ZennoVikMobiAD, ZennoVikAdInfo, then one listener. A missing
            // slot or a wrong type ends up in the catch below.
            Object[] data = (Object[]) o;
            context = (Context) data[0];
            adObject = (ZennoVikMobiAD) data[1];
            adInfo = (ZennoVikAdInfo) data[2];
            // Resetting every listener and the request id keeps a reused instance from routing to
            // a previous call's listener.
            rewardListener = null;
            interstitialListener = null;
            feedListener=null;
            requestId=null;

            // The reward path checks the data first because it needs the request id to register
            // the listener before anything else runs.
            if (data[3] instanceof ZennoVikMobiNative.ZennoVikRewardVideoAdListener) {
                rewardListener = (ZennoVikMobiNative.ZennoVikRewardVideoAdListener) data[3];
                List<DataDTOX> dataDTOXList=adInfo!=null?adInfo.getData():null;
                if (dataDTOXList == null || dataDTOXList.isEmpty()) {
                    notifyCacheError("\u6fc0\u52b1\u5e7f\u544a\u6570\u636e\u7f3a\u5931");
                    return;
                }
                DataDTOX dataDTOX=dataDTOXList.get(0);
                if(dataDTOX==null){
                    notifyCacheError("\u6fc0\u52b1\u5e7f\u544a\u6570\u636e\u5bf9\u8c61\u7f3a\u5931");
                    return;
                }
                requestId=dataDTOX.getRequestId();
                Log.d("AdWinRewardViewCacheAda", "execute: posIdRequestId:"+requestId);
                // A second execute with the same request id replaces the earlier listener; a null
                // id is also accepted as a key by HashMap.
                rewardListenerMap.put(requestId,rewardListener);
            } else if (data[3] instanceof ZennoVikMobiNative.ZennoVikMobiInterstitialADListener) {
                interstitialListener = (ZennoVikMobiNative.ZennoVikMobiInterstitialADListener) data[3];
            }else if (data[3] instanceof ZennoVikMobiNative.ZennoVikFeedAdListener) {
                feedListener = (ZennoVikMobiNative.ZennoVikFeedAdListener) data[3];
            }
            Log.d("AdWinRewardViewCacheAda", "execute: zennoVikRewardVideoAdListenerHashMap:"+rewardListenerMap.size());
            bridge = new FileDownloader();
            bridge.listener = this;

            // Feed ads skip the load callbacks, video preloading and event subscriptions entirely.
            if(feedListener!=null){
                mainHandler.post(new FeedAdLoadRunnable(this));
                return;
            }

            // The load callback fires before the video is ready; the cached callback comes later,
            // either directly below or from onPrepared.
            if (rewardListener != null) {
                rewardListener.onRewardVideoAdLoad(this);
            } else if (interstitialListener != null) {
                interstitialListener.onInterstitialAdLoad(this);
            }
            // These checks repeat for the interstitial path, but notifyCacheError does nothing
            // without a reward listener, so missing interstitial data just returns.
            List<DataDTOX> dataDTOXList=adInfo!=null?adInfo.getData():null;
            if (dataDTOXList == null || dataDTOXList.isEmpty()) {
                notifyCacheError("\u6fc0\u52b1\u5e7f\u544a\u6570\u636e\u7f3a\u5931");
                return;
            }
            DataDTOX dataDTOX=dataDTOXList.get(0);
            if(dataDTOX==null){
                notifyCacheError("\u6fc0\u52b1\u5e7f\u544a\u6570\u636e\u5bf9\u8c61\u7f3a\u5931");
                return;
            }
            List<AdInfoDTOX> adInfoDTOXList=dataDTOX.getAdInfo();
            if (adInfoDTOXList == null || adInfoDTOXList.isEmpty()) {
                notifyCacheError("\u6fc0\u52b1\u5e7f\u544a\u4fe1\u606f\u7f3a\u5931");
                return;
            }
            AdInfoDTOX adInfoDTOX=adInfoDTOXList.get(0);
            if(adInfoDTOX==null){
                notifyCacheError("\u6fc0\u52b1\u5e7f\u544a\u4fe1\u606f\u5bf9\u8c61\u7f3a\u5931");
                return;
            }

            AdMaterialInfoDTOX adMaterialInfoDTOX=adInfoDTOX.getAdMaterialInfo();
            if(adMaterialInfoDTOX==null){
                notifyCacheError("\u6fc0\u52b1\u7d20\u6750\u5bf9\u8c61\u7f3a\u5931");
                return;
            }
            String videoUrl = adMaterialInfoDTOX.getVideoUrl();
            XhMobiLogUtil.d("AdWinRewardViewCacheAda", "execute: videoUrl:"+videoUrl);
            if (videoUrl != null && !videoUrl.isEmpty() && videoUrl.startsWith("http")) {
                preloadVideoOnMainThread(videoUrl,requestId);
            } else {
                // 无网络视频 URL（本地视频或无效URL）直接回调缓存完成
                if (rewardListener != null) {
                    rewardListener.onRewardVideoCached();
                } else if (interstitialListener != null) {
                    interstitialListener.onInterstitialCached();
                }
            }
            // Subscriptions are only made when none of the checks above returned early, and each
            // call adds this instance again.
            ZennoVikMobiDispatcher.addListener("onVideoComplete", this);//监听播放完成
            ZennoVikMobiDispatcher.addListener("onAdShow", this);//监听展示
            ZennoVikMobiDispatcher.addListener("onAdVideoBarClick", this);//监听点击
            ZennoVikMobiDispatcher.addListener("onRewardVerify", this);//监听激励回调
            ZennoVikMobiDispatcher.addListener("onVideoAdClose",this);//监听关闭

        } catch (Exception e) {
            // A wrong slot type or missing slot in the data array lands here and is only printed.
            e.printStackTrace();
        }
    }


    @Override
    public final void success(Bitmap bitmap, int width, int height) {
        // Image load success counts as cached for interstitials only; reward listeners are not
        // told here.
        XhMobiLogUtil.d("AdWinRewardViewCacheAda", "success: bitmap is not null");
        if (interstitialListener != null) {
            interstitialListener.onInterstitialCached();
        }
    }

    @Override
    public final void error(String error) {
        XhMobiLogUtil.d("AdWinRewardViewCacheAda", "error:"+error);
        // Image load failure is reported to the interstitial listener whether or not it is set.
        ZennoVikAdError.cacheFailed(error).notify(interstitialListener);
    }

    @Override
    public final void executeResult(String action, Object data) {
        // Dispatcher callback: data is expected to be a Map carrying "posRequestId"; with null
        // data the lookup key stays the text "null", which normally matches no registered
        // listener.
        XhMobiLogUtil.d("AdWinRewardViewCacheAda", "executeResult: eventType:"+action);
            Map map = null;
            String posRequestId="null";
            if (data != null) {
                map = (Map) data;
                posRequestId=(String) map.get("posRequestId");
                Log.d("AdWinRewardViewCacheAda", "executeResult: posRequestId:"+posRequestId);
            }
            // Tracker upload results need no listener callback and are ignored.
            if (action.equals("upLoadClicktrackers")) {
                return;
            }
            if (action.equals("upLoadImptrackers")) {
                return;
            }
            // Completion is forwarded only to a registered reward listener; interstitials get
            // nothing.
            if (action.equals("onVideoComplete")) {
                if(rewardListenerMap.get(posRequestId) != null){
                    XhMobiLogUtil.d("AdWinRewardViewCacheAda", "executeResult: \u56de\u8c03 \u64ad\u653e\u5b8c\u6210\u52a8\u4f5c");
                    rewardListenerMap.get(posRequestId).onVideoComplete();
                }
                return;
            }
            // This branch has no return, so execution falls through the later action checks, none
            // of which match.
            if (action.equals("onAdShow")) {
                if(rewardListenerMap.get(posRequestId) != null){
                    Log.d("AdWinRewardViewCacheAda", "executeResult: \u56de\u8c03\u5c55\u793a");
                    XhMobiLogUtil.d("AdWinRewardViewCacheAda", "executeResult: \u56de\u8c03 \u5c55\u793a\u52a8\u4f5c");
                    rewardListenerMap.get(posRequestId).onAdShow();
                }else {
                    interstitialListener.onAdShow();
                }
            }
            if (action.equals("onAdVideoBarClick")) {
                if(rewardListenerMap.get(posRequestId) != null){
                    XhMobiLogUtil.d("AdWinRewardViewCacheAda", "executeResult: \u56de\u8c03 \u70b9\u51fb\u52a8\u4f5c");
                    rewardListenerMap.get(posRequestId).onAdVideoBarClick();
                }else {
                    interstitialListener.onAdClick();
                }
            }
            // The "reward" entry of the event map is passed to the listener unchanged and reused
            // for the server report below.
            if (action.equals("onRewardVerify")) {
                XhMobiLogUtil.d("AdWinRewardViewCacheAda", "executeResult: \u56de\u8c03 \u5956\u52b1\u52a8\u4f5c");
                Map reward = (Map) map.get("reward");
                if( rewardListenerMap.get(posRequestId) != null){
                    Log.d("AdWinRewardViewCacheAda", "executeResult: \u56de\u8c03\u63a5\u53e3\u4e3a\u4e0d\u4e3anull");
                    rewardListenerMap.get(posRequestId).onReward(reward);
                }else {
                    Log.d("AdWinRewardViewCacheAda", "executeResult: \u56de\u8c03\u63a5\u53e3\u4e3anull");
                }
                // 后端回调：奖励校验通过后向广告方 serverUrl 发送上报
                try {
                    // 仅当广告方配置了 isRewardIsServerCallback=true 且 rewardServerCallbackUrl 非空时才上报
                    ConvUrlDTOX convUrlDTOX = this.adInfo.getData().get(0)
                            .getAdInfo().get(0).getAdBaseInfo().getConvUrl();
                    // The conversion URL object is serialized only so it can be logged.
                    Gson gson = new Gson();
                    String json = gson.toJson(convUrlDTOX);
                    Log.d("AdWinRewardViewCacheAda", "executeResult: convUrl="+json);
                    if (convUrlDTOX.isRewardIsServerCallback()) {
                        String cbUrl = convUrlDTOX.getRewardServerCallbackUrl();
                        Log.d("AdWinRewardViewCacheAda", "executeResult: cbUrl:"+cbUrl);
                        if (cbUrl != null && !cbUrl.isEmpty()) {
                            // A null reward becomes an empty JSON object; the JSON text is run
                            // through AesUtils.sign and posted to the callback URL, with the
                            // response handed to LogCallback.
                            JSONObject rewardJson = new JSONObject(reward != null ? reward : new HashMap<>());
                            String encryptedData = AesUtils.sign(rewardJson.toString());
                            AppHttpClient.sendPost(
                                    cbUrl,
                                    encryptedData,
                                    null,
                                    new LogCallback(),
                                    null
                            );
                        }
                    }
                } catch (Exception reportEx) {
                    // Report failures are only logged; the listener was already given the reward
                    // above.
                    XhMobiLogUtil.e("AdWinRewardViewCacheAda", "reward server callback error: " + reportEx.getMessage());
                }

                return;
            }
            if (action.equals("onVideoAdClose")) {
                if( rewardListenerMap.get(posRequestId) != null){
                    XhMobiLogUtil.d("AdWinRewardViewCacheAda", "executeResult: \u56de\u8c03 \u5173\u95ed\u52a8\u4f5c");
                    rewardListenerMap.get(posRequestId).onAdClose();
                }else {
                    interstitialListener.onAdClosed();
                }
                return;
            }
            // The Interstitial_ actions come from the interstitial rendering path rather than the
            // reward video activity.
            if (action.equals("Interstitial_showAd")) {
                if(interstitialListener==null){
                    return;
                }
                interstitialListener.onAdShow();
                return;
            }
            if (action.equals("Interstitial_onAdError")) {
                ZennoVikAdError.interstitialLoadFailed().notify(interstitialListener);
                return;
            }
            if (action.equals("Interstitial_ad_native_error")) {
                // The raw event data is turned into text and used as the error message.
                ZennoVikAdError.cacheFailed(String.valueOf(data)).notify(interstitialListener);
                return;
            }
            if (action.equals("Interstitial_onADExposure")) {
                return;
            }

            if (action.equals("Interstitial_onADClicked")) {
                interstitialListener.onAdClick();
                return;
            }
            // Without an interstitial listener, the reward listener for this id is told and then
            // unregistered, so later events for the id reach nobody.
            if (action.equals("Interstitial_onADClosed")) {
                if(interstitialListener==null){
                    if(rewardListenerMap.get(posRequestId) != null){
                        rewardListenerMap.get(posRequestId).onAdClose();
                        rewardListenerMap.remove(posRequestId);
                    }
                }else {
                    interstitialListener.onAdClosed();
                }
                return;
            }

        }

    /**下载完成**/
    @Override
    public final void onDownloadComplete(String path) {
        super.onDownloadComplete(path);
        // Looks up by the first data entry's request id, not the requestId field, so reward
        // listeners are preferred and interstitials are the fallback.
        if (rewardListenerMap.get(adInfo.getData().get(0).getRequestId()) != null) {
            rewardListenerMap.get(adInfo.getData().get(0).getRequestId()).onRewardVideoCached();
        } else if (interstitialListener != null) {
            interstitialListener.onInterstitialCached();
        }
    }

    /**下载开始链接**/
    @Override
    public final void onDownloadConnect(int connect) {
        super.onDownloadConnect(connect);
    }

    /**下载出错**/
    @Override
    public final void onDownloadError(String message) {
        super.onDownloadError(message);

        XhMobiLogUtil.d("AdWinRewardViewCacheAda", "onDownloadError:"+message);


        // Same routing as completion: the reward listener registered under the first entry's id
        // wins, otherwise the interstitial listener gets the error.
        String adId=adInfo.getData().get(0).getRequestId();
        Object listener = rewardListenerMap.get(adId);
        ZennoVikAdError error = ZennoVikAdError.cacheFailed(message);
        if (listener != null) {
            error.notify(rewardListenerMap.get(adId));
        } else {
            error.notify(interstitialListener);
        }
    }

    /**
     * 下载进度
     **/
    @Override
    public final void onDownloadUpdate(int progress) {
        super.onDownloadUpdate(progress);
        // The log treats progress as bytes and uses integer division, so 5,000,000 logs as 4 MB.
        XhMobiLogUtil.d("AdWinRewardViewCacheAda", "onDownloadUpdate: pos:"+progress / 1024 / 1024+"MB");
    }

    /** 统一通知缓存失败 */
    public final void notifyCacheError(String error) {
        // Only the reward listener is told; its map entry is removed first, so a preload still in
        // flight releases its player in onPrepared instead of pooling it.
        XhMobiLogUtil.d("AdWinRewardViewCacheAda", "notifyRewardCacheError:".concat(error));
        if (rewardListener == null) {
            return;
        }
        if (requestId != null) {
            rewardListenerMap.remove(requestId);
        }
        ZennoVikAdError.cacheFailed(error).notify(rewardListener);
    }

    /**
     * Must follow the cached callback for http(s) videos, since the pooled player is the sign that
     * preloading finished.
     */
    @Override
    public final void show(Activity activity) {
        try {
            // The first data entry's request id picks both the listener and the pooled player.
            String posRequestId=adInfo.getData().get(0).getRequestId();
            //获取回调实例
            if( rewardListenerMap.get(posRequestId) != null){
                AdInfoDTOX adInfoDTOX = adInfo.getData().get(0).getAdInfo().get(0);
                AdConversionInfoDTO adConversionInfoDTO = adInfoDTOX.getAdConversionInfo();
                AdBaseInfoDTOX adBaseInfoDTO = adInfoDTOX.getAdBaseInfo();

                Intent intent = new Intent(activity, ZennoVikRewardVideoActivity.class);
                // 优先使用本地缓存文件
                String rawVideoUrl = adInfo.getData().get(0).getAdInfo().get(0).getAdMaterialInfo().getVideoUrl();
                String videoUrl = rawVideoUrl;
                // For http(s) URLs a missing pooled player ends the call with onVideoError and no
                // activity; other URLs skip this check.
                if (videoUrl != null && (videoUrl.startsWith("http://") || videoUrl.startsWith("https://"))) {
                    if (!preloadedPlayerMap.containsKey(posRequestId)) {
                        // 没有预加载的播放器，提示开发者在 onRewardVideoCached 之后调用
                        XhMobiLogUtil.d("AdWinRewardViewCacheAda", "\u89c6\u9891\u672a\u7f13\u5b58\u597d\uff0c\u8bf7\u5728 onRewardVideoCached \u4e4b\u540e\u8c03\u7528 show \u65b9\u6cd5");
                        ZennoVikMobiNative.ZennoVikRewardVideoAdListener listener = rewardListenerMap.get(posRequestId);
                        if (listener != null) {
                            listener.onVideoError("\u89c6\u9891\u672a\u7f13\u5b58\u597d\uff0c\u8bf7\u5728 onRewardVideoCached \u4e4b\u540e\u8c03\u7528 show \u65b9\u6cd5");
                        }
                        return;
                    }
                    // 预热视频数据源
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // The warm-up only runs on API 23 and above, matching preloadVideo, which
                        // uses OkHttpMediaDataSource only there because MediaDataSource exists
                        // from that level.
                        OkHttpMediaDataSource.warmUp(videoUrl);
                    }
                }
                if (videoUrl != null && !videoUrl.isEmpty()) {
                    // The cache file name is the hash of the URL bytes plus ".mp4" under the
                    // global path; when it exists and is non-empty its absolute path replaces the
                    // URL, otherwise the URL is passed on.
                    String fileName = HashUtil.hash(videoUrl.getBytes()) + ".mp4";
                    File cacheFile = new File(ZennoVikGlobal.getInstance().path + "/" + fileName);
                    if (cacheFile.exists() && cacheFile.length() > 0) {
                        videoUrl = cacheFile.getAbsolutePath();
                        XhMobiLogUtil.d("AdWinRewardViewCacheAda", "show: \u4f7f\u7528\u7f13\u5b58\u89c6\u9891 " + videoUrl);
                    }
                }


                // Every value the activity needs, including the full ad info, ad object and won
                // price, travels as intent extras.
                intent.putExtra("videoUrl", videoUrl);
                intent.putExtra("adwinCTA", adBaseInfoDTO.getAdActionDescription());
                intent.putExtra("adDesc", adBaseInfoDTO.getAdDescription());
                intent.putExtra("adTitle", adBaseInfoDTO.getAdTitle());
                if (adBaseInfoDTO.getAppInfo() != null) {
                    intent.putExtra("adicon", adBaseInfoDTO.getAppInfo().getAppIconUrl());
                }
                intent.putExtra("actionUrl", adConversionInfoDTO.getDeeplinkUrl());
                intent.putExtra("xhmobiInfo", adInfo);
                intent.putExtra("xhMobiAD", adObject);
                intent.putExtra("adtype", 2);
                intent.putExtra("finalPrice", winPrice);
                activity.startActivity(intent);
                //跳转激励视频广告  1
                Object[] data = {context, "1", "\u8df3\u8f6c\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a"};
                ZennoVikMobiDispatcher.dispatcher(new UploadStatusServer(), data);
            } else {
                Object[] data = {context, "3", "\u8df3\u8f6c\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a\u5b9e\u4f53\u4e3a\u7a7a"};
                ZennoVikMobiDispatcher.dispatcher(new UploadStatusServer(), data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Object[] data = {context, "2", "\u8df3\u8f6c\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a\u5b9e\u4f53\u4e3a\u7a7a:" + e.getMessage()};
            ZennoVikMobiDispatcher.dispatcher(new UploadStatusServer(), data);
        }

    }
    /**
     * Clears pending posts, the static entries for this ad and the pooled player, then drops every
     * reference so the instance holds nothing.
     */
    @Override
    public final void onDestroy() {
        try {
            if(mainHandler!=null){
                mainHandler.removeCallbacksAndMessages(null);
            }

            // With a request id, both the listener and the pooled player are removed and the
            // player released.
            if(requestId!=null){
                rewardListenerMap.remove(requestId);
                MediaPlayer pooled = preloadedPlayerMap.remove(requestId);
                if (pooled != null) { pooled.release(); }
            }else if(adInfo!=null){
                if(adInfo.getData()!=null){
                    if(!adInfo.getData().isEmpty()){
                        rewardListenerMap.remove(adInfo.getData().get(0).getRequestId());
                    }
                }
            }
            rewardListener=null;
            interstitialListener=null;
            feedListener=null;
            adInfo=null;
            adObject=null;
            context=null;
            requestId=null;
            winPrice=0;
            // Detaching the listener stops later download callbacks from reaching this instance.
            if(bridge!=null){
                bridge.listener = null;
                bridge = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /** 在主线程预加载视频：创建 MediaPlayer、设置数据源、异步准备，完成后回调 onRewardVideoCached */
    private void preloadVideo(String posRequestId, String videoUrl) {
        // 释放旧的预加载播放器
        MediaPlayer old = preloadedPlayerMap.remove(posRequestId);
        // Releasing any player pooled under the same id and this instance's still-preparing player
        // keeps at most one per id and per instance.
        if (old != null) { old.release(); }
        if (currentPlayer != null) { currentPlayer.release(); currentPlayer = null; }

        try {
            currentPlayer = new MediaPlayer();
            currentPlayer.reset();
            // API 23 and above stream through OkHttpMediaDataSource; older versions hand the URI
            // to MediaPlayer with the stored context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                currentPlayer.setDataSource(new OkHttpMediaDataSource(videoUrl));
            } else {
                currentPlayer.setDataSource(context, Uri.parse(videoUrl));
            }
            currentPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            currentPlayer.setLooping(false);
            // 捕获 player 本地引用，供回调中使用
            final MediaPlayer player = currentPlayer;
            // The error listener captures the request id so the cleanup in onPreloadError targets
            // the right entries.
            currentPlayer.setOnErrorListener(((mp, what, extra) -> onPreloadError(posRequestId, mp, what, extra)));
            currentPlayer.setOnPreparedListener(mp -> {
                // 使用外层 final 引用，避免 currentPlayer 已被置空或被后续预加载覆盖导致误释放
                currentPlayer = null;

                // A missing entry means notifyCacheError, a close event or onDestroy already
                // unregistered the ad, so the player is released instead of pooled.
                if (!rewardListenerMap.containsKey(posRequestId)) {
                    player.release();
                    XhMobiLogUtil.d("AdWinRewardViewCacheAda", "preloadVideo: listener \u5df2\u79fb\u9664\uff0c\u91ca\u653e\u64ad\u653e\u5668");
                    return;
                }

                // 播放器就绪，放入池中
                preloadedPlayerMap.put(posRequestId, player);

                ZennoVikMobiNative.ZennoVikRewardVideoAdListener listener = rewardListenerMap.get(posRequestId);
                if (listener != null) {
                    listener.onRewardVideoCached();
                    XhMobiLogUtil.d("AdWinRewardViewCacheAda", "preloadVideo: onPrepared \u2192 onRewardVideoCached");
                }
            });
            // prepareAsync returns at once; since the player was created on the main thread,
            // onPrepared or onError later runs there too.
            currentPlayer.prepareAsync();
            XhMobiLogUtil.d("AdWinRewardViewCacheAda", "preloadVideo: prepareAsync " + videoUrl);
        } catch (Exception e) {
            // An exception from setDataSource or prepareAsync is only logged; no cached or error
            // callback is sent from here.
            XhMobiLogUtil.d("AdWinRewardViewCacheAda", "preloadVideo error: " + e.getMessage());
            currentPlayer = null;
        }
    }

    /** 将预加载视频的任务投递到主线程 Handler 执行 */
    public final void preloadVideoOnMainThread(String videoUrl, String posRequestId) {
        // Posting keeps player creation and its callbacks on the main looper; note the argument
        // order differs from preloadVideo.
        mainHandler.post(() -> preloadVideo(posRequestId, videoUrl));
    }

}
