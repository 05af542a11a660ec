/*
 * Static actions for the "set as home channel" card. clickSetAsHomeButton sends a set-as-home
 * request on main-thread schedulers with the default retry. On success it shows a toast, reloads
 * the groups from the server, records the channel as current, notifies the optional callback and
 * logs two success events. On error it shows a failure toast, forwards the error and logs a
 * failure event. A click report is submitted as soon as the request is subscribed, whatever the
 * outcome. clickCloseButton writes an expiry for the channel, calls the optional close callback
 * and reports the close.
 */
package com.wellatro.news.ui.newslist.cardWidgets.navi;

import com.wellatro.apidatasource.api.EmptyBean;
import com.wellatro.apidatasource.api.channel.ChannelApi;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.HomePageSettingConfig;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class HomePageSettingActionHelper {

    /**
     * The callback may be null, and each forward checks for it. A caller such as a view holder
     * passes one to keep the Disposable and to update its UI.
     */
    public static void clickSetAsHomeButton(final String channelFromId, String groupFromId, final Callback callback) {
        ApiGenerator.createApi(ChannelApi.class)
                .setAsHome(channelFromId, groupFromId)
                .compose(ApiDispatcher.applyMainThreadSchedulers())
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .subscribe(new Observer<EmptyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (null != callback) {
                            callback.onSubscribe(d);
                        }
                    }

                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        CustomizedToastUtil.showPrompt("设置成功", true);
                        // The group refresh starts before the caller's callback runs. The callback
                        // usually removes the card.
                        GroupDataManager.getInstance().updateGroupsFromServer();
                        // Recorded before callback.onNext, so the callback already sees the new
                        // home channel.
                        HomePageSettingConfig.currentChannelId = channelFromId;
                        if (null != callback) {
                            callback.onNext(emptyBean);
                        }
                        new Report.Builder(4003)
                                .page(17)
                                .card(1059)
                                .channelFromId(channelFromId)
                                .submit();
                        HashMap<String, String> params = new HashMap<>();
                        params.put("channelFromId", channelFromId);
                        params.put("success", "true");
                        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "click_HomeSettingCard", params);
                    }

                    @Override
                    public void onError(Throwable e) {
                        CustomizedToastUtil.showPrompt("设置失败，请重试", true);
                        if (null != callback) {
                            callback.onError(e);
                        }
                        HashMap<String, String> params = new HashMap<>();
                        params.put("channelFromId", channelFromId);
                        params.put("success", "false");
                        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "click_HomeSettingCard", params);
                    }

                    @Override
                    public void onComplete() {
                        if (null != callback) {
                            callback.onComplete();
                        }
                    }
                });

        // Runs synchronously right after subscribing, before any response, so one Set report is
        // submitted for every tap, including taps that later fail.
        new Report.Builder(801)
                .page(17)
                .card(1059)
                .actionId("Set")
                .channelFromId(channelFromId)
                .submit();

    }

    public static void clickCloseButton(String channelFromId, CloseCallback callback) {
        // The expiry is written before the callback, so a callback that removes the card runs
        // after the channel's config has changed.
        HomePageSettingConfig.getInstance().setChannelExpiredTime(channelFromId, -1L);

        if (null != callback) {
            callback.onClose();
        }

        new Report.Builder(801)
                .page(17)
                .card(1059)
                .actionId("Shut")
                .channelFromId(channelFromId)
                .submit();

        ReportProxy.logEventWithParam(ContextUtil.getContext(), "close_HomeSettingCard", "channelFromId", channelFromId);
    }

    /**
     * Notified synchronously from clickCloseButton.
     */
    public interface CloseCallback {
        void onClose();
    }

    /**
     * Mirrors the Observer events of the set-as-home request. A successful request ends with
     * onComplete after onNext. A failed one ends with onError and no onComplete.
     */
    public interface Callback {
        void onSubscribe(Disposable disposable);

        void onNext(EmptyBean emptyBean);

        void onError(Throwable e);

        void onComplete();
    }
}
