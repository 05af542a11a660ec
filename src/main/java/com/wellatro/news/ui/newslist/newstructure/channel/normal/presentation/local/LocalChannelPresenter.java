/*
 * Drives the local news channel list and offers to switch the user's city when a refresh reports a
 * different location. A pull refresh builds a request that carries a one-shot location-switch flag
 * read from CacheUtil. A successful refresh passes the response's switched city and from id to
 * processLocationSwitch, which can show a dialog at most once per 30 minutes. The user's choice
 * goes to SwitchLocationUseCase, whose SwitchCityObserver opens the target channel and sets the
 * static isCityChanged flag. The next updateData call consumes that flag and runs one animated
 * pull refresh instead of the default update.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.local;

import android.app.Activity;
import android.app.Dialog;

import com.wellatro.news.api.APIException;
import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.SwitchLocationUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.BaseNormalChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.NotifyRepositorySomeDataChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import com.wellatro.news.ui.widgets.dialog.LocationSwitchSimpleDialog;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.util.TextUtils;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

@RefreshScope
public class LocalChannelPresenter extends BaseNormalChannelPresenter {

    /**
     * Passes the shared dependencies to the base presenter and keeps only the location use case,
     * which this class alone runs and disposes.
     */
    @Inject
    public LocalChannelPresenter(ChannelData channelData,
                                 SwitchLocationUseCase switchLocationUseCase,
                                 ChannelBookStateChangeUseCase channelBookStateChangeUseCase,
                                 IncreaseRefCountUseCase increaseRefCountUseCase,
                                 DecreaseRefCountUseCase decreaseRefCountUseCase,
                                 ReportViewedIdsInNewsListUseCase reportViewedIdsInNewsListUseCase,
                                 NotifyRepositorySomeDataChangeUseCase notifyRepositorySomeDataChangeUseCase,
                                 NormalRefreshPresenter pullRefreshPresenter) {
        super(channelData, channelBookStateChangeUseCase, increaseRefCountUseCase, decreaseRefCountUseCase,
                reportViewedIdsInNewsListUseCase, notifyRepositorySomeDataChangeUseCase, pullRefreshPresenter);

        this.switchLocationUseCase = switchLocationUseCase;
    }

    /**
     * Kept alongside the base view reference so the dialog and navigation code can use fragment
     * state such as isActive and context(); it is null until setLocalChannelView is called.
     */
    private LocalChannelFragment view;
    private final SwitchLocationUseCase switchLocationUseCase;

    /**
     * Static, so every instance of this presenter shares it. It is set after a successful city
     * switch and cleared by the first updateData call that sees it.
     */
    public static boolean isCityChanged;

    @Override
    public void destroy() {
        super.destroy();
        // Disposed after the base teardown so a pending switch request stops delivering results to
        // SwitchCityObserver.
        this.switchLocationUseCase.dispose();
    }

    @Override
    public void updateData() {
        // After a city switch, one updateData call triggers the animated pull refresh and resets
        // the flag, so later calls fall back to the base behaviour.
        if (isCityChanged) {
            refreshPresenter.triggerPullAnimationToRefresh();
            isCityChanged = false;
        } else {
            super.updateData();
        }
    }

    public void setLocalChannelView(LocalChannelFragment view) {
        setBaseNormalChannelView(view);
        this.view = view;
    }

    @Override
    public void sendRequestWhenPullRefresh() {
        //  刚特殊处理过一次定位localswitch的当前频道，本次刷新带上 location switch 标记并清除记录
        boolean isLocationSwitch = CacheUtil.isLocationSwitched() &&
                TextUtils.equals(channelData.channel.id, CacheUtil.getLastLocationSwitchedChannel());
        // Both cache entries are cleared here, so only the first pull refresh of the switched
        // channel carries the flag; a refresh of another channel leaves them untouched.
        if (isLocationSwitch) {
            CacheUtil.setLocationSwitched(false);
            CacheUtil.setLastLocationSwitchedChannel(null);
        }

        NormalChannelRequest request = NormalChannelRequest.newBuilder(channelData)
                .isLocationSwitch(isLocationSwitch)
                .ranker("search")
                .build();
        refreshPresenter.refreshDataWithRequest(request);
    }

    @Override
    public void onRefreshSuccess(ChannelResponse response) {
        super.onRefreshSuccess(response);

        String locationCity = response.switchedLocation;
        String fromId = response.switchedFomId;
        processLocationSwitch(locationCity, fromId);
    }

    private synchronized void processLocationSwitch(final String city, final String fromId) {
        // Each check returns before anything is shown. The fragment must be active, visible and
        // attached, and the response must name both a city and a from id. The city must not
        // already be booked as a local channel, and the 30-minute limit must allow a dialog.
        if (!view.isActive() || view.isHidden() || view.isDetached())
            return;

        if (TextUtils.isEmpty(city) || TextUtils.isEmpty(fromId)) {
            return;
        }

        // A throwaway Channel with only name and type set, built just to ask GroupDataManager
        // whether a local channel for this city is already booked.
        Channel channel = new Channel();
        channel.name = city;
        channel.type = "local";
        if (GroupDataManager.getInstance().isChannelBooked(channel))
            return;

        if (!allowLocationSwitchDlg()) return;
        // The left button declines the switch and the right button accepts it; both send the same
        // city and from id, with followChoice false or true.
        new LocationSwitchSimpleDialog.LocationSwitchSimpleDialogBuilder()
                .setMessage(ResourceUtil.getString(2131887247), ResourceUtil.getString(2131887248, city))
                .setLeftBtnStr(ResourceUtil.getString(2131887270))
                .setRightBtnStr(ResourceUtil.getString(2131888400))
                .setSimpleListener(new LocationSwitchSimpleDialog.SimpleListener() {
                    @Override
                    public void onBtnLeftClick(Dialog dialog) {
                        locationSwitch(false, city, fromId);

                        ReportProxy.logEvent(ContextUtil.getContext(), "locationSwitchNo");
                        new Report.Builder(3084).submit();
                    }

                    @Override
                    public void onBtnRightClick(Dialog dialog) {
                        locationSwitch(true, city, fromId);

                        ReportProxy.logEvent(ContextUtil.getContext(), "locationSwitchYes");
                        new Report.Builder(3082).submit();
                    }})
                .createDialog(view.context()).show();
        // Recorded right after the dialog is shown, whatever the user later picks, so
        // allowLocationSwitchDlg blocks another dialog for the next 30 minutes.
        CacheUtil.setLastLocationSwitchedTime(System.currentTimeMillis());

        new Report.Builder(3101).submit(); //点弹出提示 定位切频道时 新频道未订阅时
        ReportProxy.logEvent(ContextUtil.getContext(), "locationSwitchDialog");
    }

    private boolean allowLocationSwitchDlg() {
        // A stored time below 100 always allows the dialog. Otherwise the gap must exceed 30 * 60
        // * 1000 = 1,800,000 ms; for a dialog shown at t, a refresh at t + 1,000,000 ms is
        // suppressed.
        long lastDialogTime = CacheUtil.getLastLocationSwitchedTime();
        // 超过30分钟
        return lastDialogTime < 100
                || (System.currentTimeMillis() - lastDialogTime) > (30 * 60 * 1000);
    }

    private void locationSwitch(boolean followChoice, String city, String fromId) {
        // Sends the city, this channel's group id and channel id, the from id and the user's
        // choice; the outcome arrives on a new SwitchCityObserver.
        this.switchLocationUseCase.execute(SwitchLocationUseCase.RequestParams
                .create(city, channelData.groupId, channelData.channel.id, fromId, followChoice), new SwitchCityObserver());
    }

    private void onCitySwitchSuccess(String fromId) {
        // Casts the fragment's context to Activity, so the view must be hosted in an Activity.
        // Opens the channel id emitted by the switch request, not the one shown in the dialog.
        NavibarHomeActivity.launchToChannel((Activity) view.context(), fromId, true);
    }

    private void onCitySwitchFailed() {
        CustomizedToastUtil.showPrompt(view.context().getString(2131887237), false);
    }

    public final class SwitchCityObserver extends DisposableObserver<String> {
        /**
         * The private constructor means only this presenter creates observers, one per switch
         * request.
         */
        private SwitchCityObserver() {}

        @Override
        public void onNext(String fromId) {
            // Navigation happens before the flag is set, so the next updateData call on returning
            // triggers the pull refresh.
            onCitySwitchSuccess(fromId);
            isCityChanged = true;

            new Report.Builder(3075).submit();//本地-地理位置-切城市-切成功
            ReportProxy.logEvent(null, "resetCitySuccess");
        }
        @Override
        public void onError(Throwable e) {
            // Only an APIException shows the failure prompt and logs resetCityFailed; any other
            // error ends the request with no prompt.
            if (e instanceof APIException) {
                onCitySwitchFailed();

                ReportProxy.logEvent(null, "resetCityFailed");
            }
        }
        @Override
        public void onComplete() {}
    }
}
