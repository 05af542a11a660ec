/*
 * Presenter for the real-estate channel, built on the shared normal-channel presenter. A pull
 * refresh sends a request ranked by "search". After a successful refresh it may offer a city
 * switch in a dialog when the response carries both a city name and a source channel id. Accepting
 * runs SwitchRealEstateLocationUseCase, whose observer either opens the returned channel and
 * refreshes again, or shows a prompt on an APIException. setRealEstateChannelView must be called
 * before refresh results arrive, because the switch handling reads the stored view.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.realestate;

import android.app.Activity;
import android.app.Dialog;

import com.wellatro.news.api.APIException;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.SwitchRealEstateLocationUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.BaseNormalChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.NotifyRepositorySomeDataChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import com.wellatro.news.ui.widgets.dialog.LocationSwitchSimpleDialog;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.report.Report;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.util.TextUtils;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

@RefreshScope
public class RealEstateChannelPresenter extends BaseNormalChannelPresenter {

    /**
     * Held for the presenter's lifetime and disposed in destroy, which ends any pending switch
     * subscription.
     */
    private final SwitchRealEstateLocationUseCase switchRealEstateLocationUseCase;
    /**
     * Concrete fragment reference used for visibility checks and context; null until
     * setRealEstateChannelView runs.
     */
    private RealEstateChannelFragment view;

    @Inject
    public RealEstateChannelPresenter(ChannelData channelData, SwitchRealEstateLocationUseCase switchRealEstateLocationUseCase, ChannelBookStateChangeUseCase bookStateChangeUseCase, IncreaseRefCountUseCase increaseRefCountUseCase, DecreaseRefCountUseCase decreaseRefCountUseCase, ReportViewedIdsInNewsListUseCase reportViewedIdsInNewsListUseCase, NotifyRepositorySomeDataChangeUseCase notifyRepositorySomeDataChangeUseCase, NormalRefreshPresenter refreshPresenter) {
        super(channelData, bookStateChangeUseCase, increaseRefCountUseCase, decreaseRefCountUseCase, reportViewedIdsInNewsListUseCase, notifyRepositorySomeDataChangeUseCase, refreshPresenter);
        this.switchRealEstateLocationUseCase = switchRealEstateLocationUseCase;
    }

    public void setRealEstateChannelView(RealEstateChannelFragment realEstateChannelView) {
        setBaseNormalChannelView(realEstateChannelView);
        this.view = realEstateChannelView;
    }

    @Override
    public void destroy() {
        // The base cleanup runs first; the switch use case is then disposed so a late result
        // cannot reach a torn-down view.
        super.destroy();
        switchRealEstateLocationUseCase.dispose();
    }

    @Override
    public void sendRequestWhenPullRefresh() {
        NormalChannelRequest request = NormalChannelRequest.newBuilder(channelData).ranker("search").build();
        refreshPresenter.refreshDataWithRequest(request);
    }

    @Override
    public void onRefreshSuccess(ChannelResponse response) {
        // The base handling of the refreshed data runs before the switch check, so the dialog
        // appears over the updated list.
        super.onRefreshSuccess(response);
        processLocationSwitch(response.switchRealEstateName, response.switchRealEstateFromId);
    }

    /**
     * Synchronized on the presenter, so two refresh results cannot run the checks and show dialogs
     * at the same time.
     */
    private synchronized void processLocationSwitch(String cityName, final String channelId) {
        // No dialog is shown unless the fragment is active, visible and attached.
        if (!view.isActive() || view.isHidden() || view.isDetached()) {
            return;
        }
        // Both values are required; for example, a city name with an empty channel id shows
        // nothing.
        if (TextUtils.isEmpty(cityName) || TextUtils.isEmpty(channelId)) {
            return;
        }
        // The city name is formatted into the second message string. The left button only records
        // a "no" report, while the right button starts the switch and then records "yes".
        new LocationSwitchSimpleDialog.LocationSwitchSimpleDialogBuilder()
                .setMessage(ResourceUtil.getString(2131887247), ResourceUtil.getString(2131887248, cityName))
                .setLeftBtnStr(ResourceUtil.getString(2131887592))
                .setRightBtnStr(ResourceUtil.getString(2131887593))
                .setSimpleListener(new LocationSwitchSimpleDialog.SimpleListener() {
                    @Override
                    public void onBtnLeftClick(Dialog dialog) {
                        new Report.Builder(801).page(17).card(137).actionId("no").submit();
                    }

                    @Override
                    public void onBtnRightClick(Dialog dialog) {
                        locationSwitch(channelId);
                        new Report.Builder(801).page(17).card(137).actionId("yes").submit();
                    }
                }).createDialog(view.context()).show();
        // This report is sent every time the dialog is shown, whichever button is later pressed.
        new Report.Builder(2501).page(17).card(137).submit();
    }

    private void locationSwitch(String channelId) {
        // The request carries the group id, the current channel id and the target channel id, and
        // the result arrives in a new SwitchCityObserver.
        switchRealEstateLocationUseCase.execute(SwitchRealEstateLocationUseCase.RequestParams.create(channelData.groupId, channelData.channel.id, channelId), new SwitchCityObserver());
    }

    private void onCitySwitchSuccess(String channelId) {
        // Navigates with the id emitted by the use case, not the one offered in the dialog, and
        // requires the view's context to be an Activity.
        NavibarHomeActivity.launchToChannel((Activity) view.context(), channelId, true);
        // resend request
        sendRequestWhenPullRefresh();
    }

    private void onCitySwitchFailed() {
        CustomizedToastUtil.showPrompt(view.context().getString(2131887237), false);
    }

    /**
     * The private constructor means only this presenter can create the observer.
     */
    public final class SwitchCityObserver extends DisposableObserver<String> {
        private SwitchCityObserver() {
        }

        @Override
        public void onNext(String catId) {
            // Each emitted id triggers one navigation and one new request.
            onCitySwitchSuccess(catId);
        }

        @Override
        public void onError(Throwable e) {
            // Only API errors show the failure prompt; any other error ends the subscription with
            // no message.
            if (e instanceof APIException) {
                onCitySwitchFailed();
            }
        }

        @Override
        public void onComplete() {
        }
    }
}
