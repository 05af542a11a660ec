/*
 * Runs the incentive ad shown as a floating icon, and incentive tasks started from web pages. It
 * requests icon and exposure ads from the ad API, reports clicks, and, once the app comes back to
 * the foreground, reports how long the user was away so a reward can be claimed. One shared
 * instance holds the shown and next icon cards, the web-task card, the click flags and the pending
 * toast messages. Registered callbacks are told which card to show or close. The expected order
 * is: a set…Clicked call, then onAppBackground scheduling the click toasts, then onAppReturn
 * calling reportJiLiTask, whose result drives toasts, EventBus posts and the next icon ad.
 */
package com.wellatro.ad.JiLi;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.collection.ArraySet;

import com.wellatro.ad.buoy.BuoyAdManager;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.JiLiAdCard;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.apidatasource.api.jiliad.JiLiAdApi;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.QueryMap;
import com.wellatro.network.exception.ApiException;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.EncryptUtil;
import com.wellatro.news.util.LogUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public final class JiLiAdManager {
    /**
     * Most recent card pushed to callbacks by sendAdFromAPIOnUIThread; resend and getCurrentAdCard
     * prefer it over mOldAd.
     */
    public JiLiAdCard mNewAd;
    /**
     * This class only ever clears this card; it is read as the fallback when mNewAd is null.
     */
    public JiLiAdCard mOldAd;
    /**
     * ArraySet keeps one entry per callback, so registering the same callback twice notifies it
     * only once.
     */
    public Set<BuoyAdManager.Callback> mCallbacks = new ArraySet<>();
    /**
     * Card currently shown as the icon and the one last clicked; onAppReturn reports it whenever
     * no web task is running.
     */
    public JiLiAdCard mJiLiIconAd;
    /**
     * Result of the latest icon request, or null after a failure or an empty response; it is shown
     * once a task report finishes.
     */
    public JiLiAdCard mNextJiLiIconAd;
    public JiLiAdCard mWebJiLiAd;
    /**
     * While true, a freshly fetched icon ad is only stored in mNextJiLiIconAd and not shown.
     */
    public boolean mJiLiIconAdClicked;
    /**
     * Gate for onAppBackground toasts and onAppReturn reports; this class only ever clears it,
     * never sets it to true.
     */
    public boolean openAppSuccess;
    /**
     * Makes onAppReturn pick mWebJiLiAd instead of mJiLiIconAd and report it as a web task.
     */
    public boolean webTaskGoing;
    public boolean openJiLiH5;
    /**
     * request_source of the last click, sent as request_source when the task is reported.
     */
    public int clickScene;
    /**
     * Toasts for the last click; showToastList consumes them once and then sets this to null.
     */
    public List<JiLiAdCard.ToastEntity> clickToasts;
    /**
     * Every toast runnable is posted here, so removeCallbacksAndMessages(null) cancels all pending
     * toasts at once.
     */
    public Handler mJiLiHandler = new Handler(Looper.getMainLooper());
    public static JiLiAdManager mInstance;

    /**
     * Lazily creates the shared instance with a double check, so the lock is taken only while it
     * is still null.
     */
    public static JiLiAdManager getInstance() {
        if (mInstance == null) {
            synchronized (JiLiAdManager.class) {
                if (mInstance == null) {
                    mInstance = new JiLiAdManager();
                }
            }
        }
        return mInstance;
    }

    public JiLiAdManager() {
    }

    /**
     * Records the web card, scene and toasts, and marks a web task as running before the click is
     * reported.
     */
    public void setWebJiLiAdClicked(JiLiAdCard webJiliAd, int request_source, List<JiLiAdCard.ToastEntity> toastEntities) {
        clickScene = request_source;
        this.clickToasts = toastEntities;
        this.mWebJiLiAd = webJiliAd;
        webTaskGoing = true;
        reportH5JiLiClick(webJiliAd);
    }

    /**
     * Sends id as "aid_tid" and secret as the MD5 of the user id followed by that id. For example,
     * userid 42, aid 7 and tid 3 give id "7_3" and secret MD5("427_3"). The reply is ignored, and
     * failures go to the wrapper's default handling.
     */
    public final void reportH5JiLiClick(JiLiAdCard mWebJiLiAd) {
        if (mWebJiLiAd == null) return;
        final QueryMap queryMap = new QueryMap();
        queryMap.putSafety("id", mWebJiLiAd.getAid() + "_" + mWebJiLiAd.getTid());
        queryMap.putSafety("secret", EncryptUtil.getMD5_32(String.valueOf(GlobalDataCache.getInstance().getActiveAccount().userid) + mWebJiLiAd.getAid() + "_" + mWebJiLiAd.getTid()));
        ApiGenerator.createApi(JiLiAdApi.class).reportH5JiLiAdClick(queryMap)
                .compose(ApiDispatcher.applyMainThreadSchedulers())
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .subscribe(new ApiListenerWrapper<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject ads) {

                    }

                    @Override
                    public void onFail(Throwable t) {
                        super.onFail(t);
                    }
                });
    }

    /**
     * The clicked flag is set before the request, so its reply only fills mNextJiLiIconAd and does
     * not replace the icon being played.
     */
    public void setIconJiLiAdClicked(JiLiAdCard iconJiLiAd, int request_source, List<JiLiAdCard.ToastEntity> toastEntities) {
        clickScene = request_source;
        this.clickToasts = toastEntities;
        mJiLiIconAd = iconJiLiAd;
        mJiLiIconAdClicked = true;
        requestJiLiIconAd(true, iconJiLiAd);
    }

    public JiLiAdCard getIconJiLiAd() {
        return mJiLiIconAd;
    }

    /**
     * Schedules the click toasts only if an app was opened and toasts are still pending;
     * showToastList then clears them, so they play once.
     */
    public synchronized void onAppBackground() {
        if (openAppSuccess && clickToasts != null) {
            getInstance().showToastList(clickToasts);
        }
    }

    public synchronized void onAppReturn(final long unActiveTime) {
        // The card is chosen before any flag is cleared, because clearing webTaskGoing first would
        // switch the choice to the icon card.
        JiLiAdCard jiLiAdCard = webTaskGoing ? mWebJiLiAd : mJiLiIconAd;
        // Cancels toasts still scheduled from the click, so none appear after the user is back.
        mJiLiHandler.removeCallbacksAndMessages(null);
        if (webTaskGoing) {
            webTaskGoing = false;
            if (openAppSuccess) {
                openAppSuccess = false;
                reportJiLiTask(jiLiAdCard, unActiveTime, true);
            }
        }
        // Both branches test openAppSuccess and the first clears it. So if both flags are set,
        // only the web task is reported, but the icon flag is still reset.
        if (mJiLiIconAdClicked) {
            mJiLiIconAdClicked = false;
            if (openAppSuccess) {
                openAppSuccess = false;
                reportJiLiTask(jiLiAdCard, unActiveTime, false);
            }
        }
    }

    /**
     * Each entity's time is taken as seconds from this call, not from the previous toast. Times 0,
     * 3 and 8 show toasts at 0 s, 3 s and 8 s. The list must be non-null.
     */
    public void showToastList(List<JiLiAdCard.ToastEntity> toastEntities) {
        for (int i = 0; i < toastEntities.size(); i++) {
            int finalI = i;
            mJiLiHandler.postDelayed(new Runnable() {
                // Captures the text when the runnable is built, so later changes to the list do
                // not alter a scheduled toast.
                private String message = toastEntities.get(finalI).message;

                @Override
                public void run() {
                    CustomizedToastUtil.showJiLiAdTaskingToast(message);
                }
            }, toastEntities.get(i).time * 1000);
        }
        clickToasts = null;
    }

    public synchronized void requestJiLiExposeAd() {
        // Ten fixed positions, sent through Arrays.toString as "[611, 612, …, 620]".
        final int[] positions = new int[]{611, 612, 613, 614, 615, 616, 617, 618, 619, 620};
        final QueryMap queryMap = new QueryMap();
        queryMap.putSafety("position", Arrays.toString(positions));
        queryMap.putSafety("action", "view");
        // Unlike the other requests, this one does not apply applyMainThreadSchedulers.
        ApiGenerator.createApi(JiLiAdApi.class).getJiLiAd(queryMap, CommonBusinessModule.getInstance().getClientInfoJsonObject())
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .subscribe(new ApiListenerWrapper<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        if (data == null || !data.has("ads")) return;
                        JSONObject ads = data.optJSONObject("ads");
                        if (ads == null) return;
                        // Looks up each position by its decimal key and reports a view event only
                        // for positions that yield a non-null card.
                        for (int i = 0; i < positions.length; i++) {
                            JSONObject adJSONObject = ads.optJSONObject(String.valueOf(positions[i]));
                            JiLiAdCard card = JiLiAdCard.fromJSON(adJSONObject);
                            if (card != null) {
                                AdvertisementUtil.reportViewEvent(card);
                            }
                        }

                    }

                    @Override
                    public void onFail(Throwable t) {
                        super.onFail(t);
                    }
                });
    }

    /**
     * Asks for position 600. A click with a card adds id and secret in the same form as
     * reportH5JiLiClick. Any other call, including isClick with a null card, is sent as a view.
     */
    public synchronized void requestJiLiIconAd(final boolean isClick, AdvertisementCard adCard) {
        final int[] positions = new int[]{600};
        final QueryMap queryMap = new QueryMap();
        queryMap.putSafety("position", Arrays.toString(positions));
        if (isClick && adCard != null) {
            queryMap.putSafety("action", "click");
            queryMap.putSafety("id", adCard.getAid() + "_" + adCard.getTid());
            queryMap.putSafety("secret", EncryptUtil.getMD5_32(String.valueOf(GlobalDataCache.getInstance().getActiveAccount().userid) + adCard.getAid() + "_" + adCard.getTid()));
        } else {
            queryMap.putSafety("action", "view");
        }
        ApiGenerator.createApi(JiLiAdApi.class).getJiLiAd(queryMap, CommonBusinessModule.getInstance().getClientInfoJsonObject())
                .compose(ApiDispatcher.applyMainThreadSchedulers())
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .subscribe(new ApiListenerWrapper<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // Cleared first so that an empty or malformed reply leaves no stale next
                        // ad.
                        mNextJiLiIconAd = null;
                        if (data == null || !data.has("ads")) return;
                        JSONObject ads = data.optJSONObject("ads");
                        if (ads == null) return;
                        JSONObject adJSONObject = ads.optJSONObject(String.valueOf(positions[0]));
                        mNextJiLiIconAd = JiLiAdCard.fromJSON(adJSONObject);
                        // During a click the new card waits in mNextJiLiIconAd until
                        // reportJiLiTask shows it after the task report.
                        if (!mJiLiIconAdClicked) {
                            showJiLiAd(mNextJiLiIconAd);
                        }
                    }

                    @Override
                    public void onFail(Throwable t) {
                        mNextJiLiIconAd = null;
                        super.onFail(t);
                    }
                });

    }

    // 上报激励任务完成情况
    public synchronized void reportJiLiTask(final JiLiAdCard jiLiIconAd, final long duration, final boolean isWebTask) {
        // getTaskFinish serves both as the dwell threshold and as the base reward. With taskFinish
        // 30, a duration of 30 is rejected and 31 goes on to the server report. A rejection is
        // recorded as reward status 0 with value 0.
        if (jiLiIconAd == null) return;
        boolean notReport = duration <= jiLiIconAd.getTaskFinish();
        if (notReport) {
            AdvertisementUtil.reportJiLiReward(jiLiIconAd, 0, 0.0);
            // For an icon task, shows the too-short toast and the next icon ad. For a web task,
            // posts a JSON object with status "failed" and the card's aid and tid through
            // EventBus.
            if (!isWebTask) {
                ThreadUtils.post2UI(new Runnable() {
                    @Override
                    public void run() {
                        CustomizedToastUtil.showJiLiAdToast(false, "浏览时长不够哦\n再体验一次吧");
                    }
                });
                if (mNextJiLiIconAd != null) {
                    showJiLiAd(mNextJiLiIconAd);
                }
            } else {
                try {
                    JSONObject object = new JSONObject();
                    object.put("status", "failed");
                    object.put("aid", jiLiIconAd.getAid());
                    object.put("tid", jiLiIconAd.getTid());
                    EventBus.getDefault().post(new JiLiTaskListener(true, object, true));
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                }
            }
            return;
        }

        // The check code is the MD5 of the three decimal strings joined together. Base 30, extra
        // 60 and duration 75 give MD5("306075").
        final int baseReward = jiLiIconAd.getTaskFinish();
        final int extraReward = jiLiIconAd.getExtraReward();
        String code = EncryptUtil.getMD5_32(String.valueOf(baseReward)
                + String.valueOf(extraReward) + String.valueOf(duration));

        final QueryMap queryMap = new QueryMap();
        queryMap.putSafety("app_name", jiLiIconAd.getAppName());
        queryMap.putSafety("id", jiLiIconAd.id);
        queryMap.putSafety("task_finish", baseReward);
        queryMap.putSafety("extra_reward", extraReward);
        queryMap.putSafety("dwell_time", duration);
        queryMap.putSafety("code", code);
        queryMap.putSafety("request_source", clickScene);
        ApiGenerator.createApi(JiLiAdApi.class).reportJiLiAdPoint(queryMap, CommonBusinessModule.getInstance().getClientInfoJsonObject())
                .compose(ApiDispatcher.applyMainThreadSchedulers())
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .subscribe(new ApiListenerWrapper<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        double point = 0;
                        double extraPoint = 0;
                        // aid and tid are added to the reply so EventBus subscribers can tell
                        // which task it belongs to; a put failure is only logged.
                        if (data != null && data.has("ads")) {
                            try {
                                data.put("aid", jiLiIconAd.getAid());
                                data.put("tid", jiLiIconAd.getTid());
                            } catch (JSONException e) {
                                LogUtils.printStackTrace(e);
                            }
                            JSONObject ads = data.optJSONObject("ads");
                            if (ads != null) {
                                point = ads.optDouble("point", 0);
                                extraPoint = ads.optDouble("extra_point", 0);
                            }
                        }
                        int status;
                        // Status 3 when the duration reaches a positive extra-reward value,
                        // otherwise 2. With extra 60, a duration of 75 gives 3; with extra 0 the
                        // status is always 2.
                        if (duration >= jiLiIconAd.getExtraReward() && jiLiIconAd.getExtraReward() > 0) {
                            status = 3;
                        } else {
                            status = 2;
                        }
                        // For reward type 1 the total is scaled by 100, so point 0.3 plus extra
                        // 0.2 reports 50.0; other types report the raw sum.
                        AdvertisementUtil.reportJiLiReward(jiLiIconAd, status, jiLiIconAd.getRewardType() == 1 ? (point + extraPoint) * 100 : (point + extraPoint));
                        if (isWebTask) {
                            EventBus.getDefault().post(new JiLiTaskListener(true, data, true));
                        } else {
                            String message;
                            // With an extra reward, both amounts are listed. Type 1 prints them as
                            // cash doubles through %s; other types cut them to whole coins.
                            // Without an extra reward, only the base amount is announced.
                            if (extraPoint > 0) {
                                if (jiLiIconAd.getRewardType() == 1) {
                                    message = String.format("太棒了\n完成玩一玩任务，+%s元\n完成额外任务，+%s元", point, extraPoint);
                                } else {
                                    message = String.format("太棒了\n完成玩一玩任务，+%s金币\n完成额外任务，+%s金币", (int) point, (int) extraPoint);
                                }
                            } else {
                                String rewardUnit = jiLiIconAd.getRewardType() == 1 ? "元" : "金币";
                                String rewardValue = jiLiIconAd.getRewardType() == 1 ? String.format("%s", point) : String.valueOf((int) point);
                                message = String.format("恭喜完成任务\n%s%s已到账", rewardValue, rewardUnit);
                            }
                            ThreadUtils.post2UI(new Runnable() {
                                @Override
                                public void run() {
                                    CustomizedToastUtil.showJiLiAdToast(true, message);
                                }
                            });
                            // Shows the next icon ad if one was fetched; otherwise every callback
                            // is told to close the finished card.
                            if (mNextJiLiIconAd != null) {
                                showJiLiAd(mNextJiLiIconAd);
                            } else {
                                for (BuoyAdManager.Callback callback : mCallbacks) {
                                    callback.closeAd(jiLiIconAd);
                                }
                            }
                        }

                    }

                    @Override
                    public void onFail(Throwable t) {
                        super.onFail(t);
                        final boolean isApiException = t instanceof ApiException;
                        // Error code 31 sets noLogin, which picks the login prompt instead of the
                        // too-short message.
                        final boolean noLogin = isApiException && ((ApiException) t).errorCode == 31;
                        if (isApiException) {
                            try {
                                // The error body must be JSON; if it cannot be parsed, the failure
                                // is logged and no EventBus post is made.
                                JSONObject unLoginOrder = new JSONObject(((ApiException) t).content);
                                unLoginOrder.put("aid", jiLiIconAd.getAid());
                                unLoginOrder.put("tid", jiLiIconAd.getTid());
                                EventBus.getDefault().post(new JiLiTaskListener(true, unLoginOrder, isWebTask));
                            } catch (Exception ignored) {
                                LogUtils.printStackTrace(ignored);
                            }
                        }
                        // A failed report is recorded with reward status 1 and value 0, for both
                        // web and icon tasks.
                        AdvertisementUtil.reportJiLiReward(jiLiIconAd, 1, 0.0);
                        if (!isWebTask) {
                            //上报失败不返回现金弹窗
                            final String message;
                            if (noLogin) {
                                if (jiLiIconAd.getRewardType() == 1) {
                                    message = "尚未登录哦！现在登录立领现金～";
                                } else {
                                    message = "尚未登录哦！现在登录立领金币～";
                                }
                            } else {
                                message = "浏览时长不够哦\n再体验一次吧";
                            }
                            ThreadUtils.post2UI(new Runnable() {
                                @Override
                                public void run() {
                                    CustomizedToastUtil.showJiLiAdToast(false, message);
                                }
                            });
                            if (mNextJiLiIconAd != null) {
                                showJiLiAd(mNextJiLiIconAd);
                            }
                        }
                    }
                });

    }

    /**
     * Skips null cards, cards without an image and expired cards. Expiry is compared with
     * System.currentTimeMillis, so getExpireTime is read as epoch milliseconds.
     */
    public synchronized void showJiLiAd(final JiLiAdCard adCard) {
        if (adCard == null || TextUtils.isEmpty(adCard.getImageUrl())
                || adCard.getExpireTime() < System.currentTimeMillis()) {
            return;
        }
        sendAdFromAPIOnUIThread(adCard);
    }

    /**
     * Drops the shown cards but keeps the next ad, the flags and the scheduled toasts, unlike
     * reset.
     */
    public synchronized void clear() {
        mNewAd = null;
        mOldAd = null;
        mJiLiIconAd = null;
    }

    /**
     * Returns every field to its initial state and cancels pending toasts.
     */
    public synchronized void reset() {
        mNewAd = null;
        mOldAd = null;
        mJiLiIconAd = null;
        mNextJiLiIconAd = null;
        mWebJiLiAd = null;
        mJiLiIconAdClicked = false;
        openAppSuccess = false;
        webTaskGoing = false;
        openJiLiH5 = false;
        clickToasts = null;
        mJiLiHandler.removeCallbacksAndMessages(null);
    }

    public synchronized void clearToast() {
        mJiLiHandler.removeCallbacksAndMessages(null);
    }

    /**
     * A null card counts as not shut down.
     */
    public static boolean isShutDown(AdvertisementCard ad) {
        if (ad == null) {
            return false;
        }
        return ad.noAdTag;
    }

    /**
     * Runs on the UI thread. A shut-down card first clears the stored cards, yet it is still
     * passed to every callback. Any other card becomes both the current icon and mNewAd before
     * callbacks see it.
     */
    public final void sendAdFromAPIOnUIThread(final JiLiAdCard ad) {
        CommonBusinessModule.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isShutDown(ad)) {
                    clear();
                    for (BuoyAdManager.Callback cb : mCallbacks) {
                        cb.showAd(ad);
                    }
                } else {
                    mJiLiIconAd = ad;
                    mNewAd = ad;
                    for (BuoyAdManager.Callback cb : mCallbacks) {
                        cb.showAd(ad);
                    }
                }
            }
        });
    }

    /**
     * Does nothing when no callback is registered. While audio plays, it sends a fresh card with a
     * fixed aid. Otherwise it re-sends mNewAd, or mOldAd when mNewAd is null.
     */
    public synchronized void resend(final boolean isAudioPlaying) {
        CommonBusinessModule.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mCallbacks.size() > 0) {
                    if (isAudioPlaying) {
                        AdvertisementCard jiLiIconAd = new AdvertisementCard();
                        jiLiIconAd.setAid(8080808080L);
                        for (BuoyAdManager.Callback cb : mCallbacks) {
                            cb.showAd(jiLiIconAd);
                        }
                    } else {
                        if (mNewAd != null) {
                            for (BuoyAdManager.Callback cb : mCallbacks) {
                                cb.showAd(mNewAd);
                            }
                        } else if (mOldAd != null) {
                            for (BuoyAdManager.Callback cb : mCallbacks) {
                                cb.showAd(mOldAd);
                            }
                        }
                    }
                }
            }
        });
    }

    public void registerCallback(BuoyAdManager.Callback cb) {
        mCallbacks.add(cb);
    }

    public void unRegisterCallback(BuoyAdManager.Callback cb) {
        mCallbacks.remove(cb);
    }

    /**
     * Returns mNewAd, falling back to mOldAd; this is null when both are null.
     */
    public AdvertisementCard getCurrentAdCard() {
        if (mNewAd != null) {
            return mNewAd;
        }
        return mOldAd;
    }
}
