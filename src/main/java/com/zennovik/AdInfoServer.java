/*
 * Builds an encrypted ad request from a Context, a ZennoVikMobiAD and a listener, posts it through
 * AppHttpClient and turns the response into a render step for one of four ad kinds: splash, reward
 * video, feed or interstitial. execute fills the shared fields (context, mobiAd, listener fields,
 * requestParams, lastArgs), and onError and onSuccess later read them, so they rely on execute
 * having run first. onError retries up to three times, each after a two-second delay on the main
 * looper. Each stage also dispatches a BuryingPointUploader event: ad_request_start,
 * ad_request_success or ad_request_failed.
 */
package com.zennovik;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.zennovik.core.adapter.ZennoVikBaseServer;
import com.zennovik.infos.ZennoVikAdInfo;
import com.zennovik.main.ZennoVikMobiDispatcher;
import com.zennovik.main.ZennoVikMobiNative;
import com.zennovik.main.info.ZennoVikMobiAD;
import com.zennovik.model.SDKCache;
import com.zennovik.model.ZennoVikAdError;
import com.zennovik.model.ZennoVikGlobal;
import com.zennovik.renders.ShowRenderSplash;
import com.zennovik.renders.interstitial.ShowZennoVikInterstitialView;
import com.zennovik.sdkutils.AesUtils;
import com.zennovik.start.XhMobiLogUtil;

import java.util.UUID;

import org.json.JSONObject;

/**
 * One instance holds the state of one request. A listener field set by an earlier execute call is
 * not cleared by a later one, so onSuccess may still see it.
 */
public final class AdInfoServer extends ZennoVikBaseServer {
    private static final String TAG = "GetAdInfoServer";
    public String requestParams = "";
    public Context context;

    public ZennoVikMobiNative.ZennoVikMobiInterstitialADListener interstitialListener;
    public ZennoVikMobiAD mobiAd;
    /**
     * Counts retries of the current request; onError compares it with MAX_RETRY_COUNT, and success
     * or final failure resets it to 0.
     */
    public int retryCount = 0;
    private static final int MAX_RETRY_COUNT = 3;
    public String requestAction = "";
    /**
     * The argument array of the last execute call, kept so that a repeated call with the same
     * array is treated as a retry.
     */
    public Object[] lastArgs = null;
    public ZennoVikMobiNative.XhMobiSplashListener splashListener;
    public ZennoVikMobiNative.ZennoVikRewardVideoAdListener rewardVideoListener;
    public ZennoVikMobiNative.ZennoVikFeedAdListener feedListener;
    @Override
    public final void execute(String component, Object mContext) {
        try {
            // Expects [0] a Context, [1] the ZennoVikMobiAD, [2] a listener. A bad cast is caught
            // below and reported as ad_request_failed.
            Object[] contextRefs = (Object[])mContext;
            
            // 重置重试计数器 - 全新的请求或不同的广告请求
            if (lastArgs != contextRefs) {
                // The check is by reference: an equal but newly built array counts as a new
                // request and resets the counter.
                retryCount = 0;
                Log.d(TAG, "execute: 开始新的广告请求");
            } else {
                Log.d(TAG, "execute: 执行重试请求，当前重试次数: " + retryCount);
            }
            
            this.requestAction = component;
            this.lastArgs = contextRefs;
            this.context = (Context) contextRefs[0];
            this.mobiAd = (ZennoVikMobiAD) contextRefs[1];

            Log.d(TAG, "execute: width:" + mobiAd.getWidth());
            Log.d(TAG, "execute: height:" + mobiAd.getHeight());
            // A request is only built when SDKCache holds a non-empty "userId"; otherwise the
            // listener gets an error and a failure event is sent, with no network call.
            String value = SDKCache.getInstance().getValue("userId");
            if(value == null || value.isEmpty()){
                Log.e(TAG,"execute: OAID 未获取成功，无法请求广告");
                XhMobiLogUtil.e(TAG,"execute: OAID 异常，初始化失败");
                ZennoVikAdError.oaidNotReady().notify(contextRefs[2]);
                Object[] callbackArgs = new Object[]{this.context, "ad_request_failed", this.mobiAd};
                ZennoVikMobiDispatcher.dispatcher(new BuryingPointUploader(),callbackArgs);
                return;
            }
            // A new UUID is made on every call, so each retry attempt carries its own request id.
            String requestId = UUID.randomUUID().toString();
            mobiAd.setRequestId(requestId);
            // The listener's type picks the show type: splash 0, reward video 9, feed 1,
            // interstitial 4. If none matches, requestParams keeps its previous value, which is ""
            // on the first call.
            if (contextRefs[2] instanceof ZennoVikMobiNative.XhMobiSplashListener) {
                splashListener = (ZennoVikMobiNative.XhMobiSplashListener) contextRefs[2];
                mobiAd.setShowType(0);
                JSONObject adInfo = buildAdInfo(this.context, this.mobiAd, this.mobiAd.getCodeId(),requestId);
                requestParams = adInfo.toString();
            } else if (contextRefs[2] instanceof ZennoVikMobiNative.ZennoVikRewardVideoAdListener) {
                rewardVideoListener = (ZennoVikMobiNative.ZennoVikRewardVideoAdListener) contextRefs[2];
                mobiAd.setShowType(9);
                JSONObject adInfo = buildAdInfo(this.context, this.mobiAd, this.mobiAd.getCodeId(),requestId);
                requestParams = adInfo.toString();
            } else if (contextRefs[2] instanceof ZennoVikMobiNative.ZennoVikFeedAdListener) {
                mobiAd.setShowType(1);
                feedListener = (ZennoVikMobiNative.ZennoVikFeedAdListener) contextRefs[2];
                JSONObject adInfo = buildAdInfo(this.context, this.mobiAd, this.mobiAd.getCodeId(),requestId);
                requestParams = adInfo.toString();
            } else if (contextRefs[2] instanceof ZennoVikMobiNative.ZennoVikMobiInterstitialADListener) {
                mobiAd.setShowType(4);
                interstitialListener = (ZennoVikMobiNative.ZennoVikMobiInterstitialADListener) contextRefs[2];
                JSONObject adInfo = buildAdInfo(this.context, this.mobiAd, this.mobiAd.getCodeId(),requestId);
                requestParams = adInfo.toString();
            }

            Log.d(TAG, "execute: signParams:" + requestParams);
            // 对请求参数进行 AES 加密，生成 ad_encrypted_info
            String ad_encrypted_info = AesUtils.sign(requestParams);
            Log.d(TAG, "requestXhAdConfig: ".concat(ad_encrypted_info));
            Log.d(TAG, "execute: ZennoVikGlobal.getInstance().getAdXhAdUrl:" + ZennoVikGlobal.getInstance().getAdXhAdUrl);
            String simStatus = DeviceInfoUtil2.getSimStatus(this.context);
            // Passes this server as the callback target and the original argument array as the
            // request arguments.
            AppHttpClient.sendPost(ZennoVikGlobal.getInstance().getAdXhAdUrl, ad_encrypted_info, simStatus, this, contextRefs);
            // The start event is sent after sendPost returns, not after the response arrives.
            Object[] callbackArgs = new Object[]{this.context, "ad_request_start", this.mobiAd};
            ZennoVikMobiDispatcher.dispatcher(new BuryingPointUploader(),callbackArgs);
        }catch (Exception e){
            e.printStackTrace();
            XhMobiLogUtil.e(TAG,e.getMessage());

            // If the cast at the top failed, context and mobiAd still hold values from an earlier
            // call, or null.
            Object[] failureArgs = new Object[]{context, "ad_request_failed", mobiAd};
            ZennoVikMobiDispatcher.dispatcher(new BuryingPointUploader(),failureArgs);
        }
    }

    @Override
    public final void executeResult(String mCode, Object object) {
        super.executeResult(mCode, object);
    }


    @Override
    public final void onError(String errInfo,int errrorCode,int i,Object[] args) {
        super.onError(errInfo, errrorCode,i,args);
        XhMobiLogUtil.e(TAG,"onError: 接口 请求 失败");
        XhMobiLogUtil.e(TAG,"onError: errInfo:" + errInfo);
        XhMobiLogUtil.e(TAG,"onError: errrorCode" + errrorCode);

        // 检查是否需要重试
        if (retryCount < MAX_RETRY_COUNT) {
            retryCount++;
            Log.d(TAG, "onError: 广告请求失败，准备第 " + retryCount + " 次重试，错误信息: " + errInfo);
            XhMobiLogUtil.d(TAG, "onError: 第 " + retryCount + " 次重试，错误码: " + errrorCode);
            
            // 延迟 2 秒后重试
            Handler mainHandler = new Handler(Looper.getMainLooper());
            // The retry runs 2000 ms later on the main thread, whatever thread reported the error.
            mainHandler.postDelayed(new RetryRunnable(this), 2000);
        } else {
            Log.d(TAG, "onError: 已达到最大重试次数(" + MAX_RETRY_COUNT + ")，广告请求最终失败");
            XhMobiLogUtil.e(TAG, "onError: 最终失败 - " + errInfo + " (已重试" + MAX_RETRY_COUNT + "次)");
            Object[] callbackArgs = new Object[]{context, "ad_request_failed", mobiAd};
            ZennoVikMobiDispatcher.dispatcher(new BuryingPointUploader(),callbackArgs);
            
            // 超过重试次数，通知所有监听器错误
            ZennoVikAdError adError = ZennoVikAdError.networkRetryFailed(MAX_RETRY_COUNT);
            // The error is passed to all four listener fields, whichever of them are set.
            adError.notify(rewardVideoListener);
            adError.notify(splashListener);
            adError.notify(feedListener);
            adError.notify(interstitialListener);
            
            // 重置重试计数器
            retryCount = 0;
        }
    }


    @Override
    public final void onSuccess(Object object,int requestId,Object[] params) {
        super.onSuccess(object,requestId,params);
        XhMobiLogUtil.d(TAG,"onSuccess: content:" + object);

        // 成功时重置重试计数器
        retryCount = 0;

        try {
            // The response body is decrypted with AesUtils.unsign and then parsed by Gson. Any
            // exception here, including a null data list, lands in the catch block below.
            String adStr = AesUtils.unsign(object.toString());
            Log.d(TAG, "requestXhAdConfig 解密测试: ".concat(adStr));
            ZennoVikAdInfo ad = new Gson().fromJson(adStr, ZennoVikAdInfo.class);
            // A request counts as a success only when the code is 0 and the data list is
            // non-empty. Example: code 0 with an empty list takes the failure branch.
            if(ad.getCode() == 0 && !ad.getData().isEmpty()){
                Object[] callbackArgs = new Object[]{context, "ad_request_success", mobiAd};
                ZennoVikMobiDispatcher.dispatcher(new BuryingPointUploader(),callbackArgs);
                // What 1001 marks success on the inherited handler. It carries the raw response
                // object, not the decrypted text.
                Message msg = new Message();
                msg.obj = object;
                msg.what = 1001;
                handler.sendMessage(msg);
                // Only one renderer runs, checked in the order splash, reward video, feed,
                // interstitial. The first non-null listener field wins.
                if (splashListener != null) {//开屏广告
                    Object[] renderArgs = {context, mobiAd, ad, splashListener};
                    ZennoVikMobiDispatcher.dispatcher(new ShowRenderSplash(), renderArgs);
                } else if(rewardVideoListener != null) {
                    XhMobiLogUtil.d(TAG,"onSuccess: code:" + ad.getCode());
                    Object[] renderArgs = {context, mobiAd, ad, rewardVideoListener};
                    ZennoVikMobiDispatcher.dispatcher(new RewardVideoCacheAd(), renderArgs);
                } else if (feedListener != null) {
                    Object[] renderArgs = {context, mobiAd, ad, feedListener};
                    // Feed ads go through the same RewardVideoCacheAd step as reward video, with
                    // the feed listener.
                    ZennoVikMobiDispatcher.dispatcher(new RewardVideoCacheAd(), renderArgs);
                } else  if(interstitialListener != null){
                    Object[] renderArgs = {context, mobiAd, ad, interstitialListener};
                    ZennoVikMobiDispatcher.dispatcher(new ShowZennoVikInterstitialView(), renderArgs);
                }
            }else {
                ZennoVikAdError adError = ZennoVikAdError.requestFailed(adStr);
                adError.notify(rewardVideoListener);
                adError.notify(splashListener);
                adError.notify(feedListener);
                adError.notify(interstitialListener);
                Message msg = new Message();
                msg.obj = object;
                // What 1003 marks a failed response on the same handler, again with the raw
                // response object.
                msg.what = 1003;
                handler.sendMessage(msg);
                Object[] callbackArgs = new Object[]{context, "ad_request_failed", mobiAd};
                ZennoVikMobiDispatcher.dispatcher(new BuryingPointUploader(),callbackArgs);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "onSuccess: aaaaaaaaaaaaaaaaaaa");
            // The error message combines a fixed prefix with the exception's message.
            ZennoVikAdError adError = ZennoVikAdError.requestFailed("ad is null:" + e.getMessage());
            adError.notify(rewardVideoListener);
            adError.notify(splashListener);
            adError.notify(feedListener);
            adError.notify(interstitialListener);

            XhMobiLogUtil.d(TAG,"onSuccess: null ...........");
            Object[] callbackArgs = new Object[]{context, "ad_request_failed", mobiAd};
            ZennoVikMobiDispatcher.dispatcher(new BuryingPointUploader(),callbackArgs);
        }
        
    }

}
