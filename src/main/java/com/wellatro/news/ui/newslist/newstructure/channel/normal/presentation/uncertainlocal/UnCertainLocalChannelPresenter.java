/*
 * Drives the uncertain-local-city screen: it decides from the stored data whether a current city
 * is known, opens the city picker, and asks SwitchLocationUseCase to move the channel to a
 * confirmed city. setData and setView must be called before fetchCurrentCity, selectCity or
 * switchCity, since each of them reads data or calls the view. A switch result arrives in
 * SwitchCityObserver, which opens the home screen on the returned channel id or shows an error
 * prompt. Each user action, and create, also submits a report.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.uncertainlocal;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.SwitchLocationUseCase;
import com.wellatro.news.ui.settings.city.presentation.NewCityActivity;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.util.TextUtils;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

@RefreshScope
public class UnCertainLocalChannelPresenter implements IUnCertainLocalChannelPresenter {

    private IUnCertainLocalChannelView view;
    private final SwitchLocationUseCase switchLocationUseCase;
    private UnCertainLocalChannelData data;

    @Inject
    public UnCertainLocalChannelPresenter(SwitchLocationUseCase switchLocationUseCase) {
        this.switchLocationUseCase = switchLocationUseCase;
    }

    public void setData(UnCertainLocalChannelData data) {
        this.data = data;
    }

    public void setView(IUnCertainLocalChannelView view) {
        this.view = view;
    }

    @Override
    public void fetchCurrentCity() {
        // TextUtils.isEmpty treats null and an empty name alike, so a missing account and an
        // account with no city both take the failure path.
        if (TextUtils.isEmpty(data.currentCityName)) {
            onCurrentCityNameFetchFailed();
        } else {
            onCurrentCityNameFetchSuccess(data.currentCityName);
        }
    }

    @Override
    public void selectCity() {
        // Does nothing when channel is null; data built by its constructor always has a channel.
        if (data.channel != null) {
            onCitySelectSuccess(data.channel);
        }
    }


    @Override
    public void switchCity(String cityName) {
        // The last argument is passed as true. The report below is submitted as soon as the
        // request is handed off, whatever its outcome.
        switchLocationUseCase.execute(SwitchLocationUseCase.RequestParams.create(cityName,
                data.groupId, data.channelId, data.currentCityFromId, true),
                new SwitchCityObserver());
        reportSwitchCity();
    }

    private void reportSwitchCity() {
        new Report.Builder(801).
                page(95).actionId("ok")
                .submit();
    }

    private void onCurrentCityNameFetchSuccess(String name) {
        view.onCurrentCityNameFetchSuccess(name);
    }

    private void onCurrentCityNameFetchFailed() {
        view.onCurrentCityNameFetchFailed();
    }

    private void onCitySelectSuccess(Channel channel) {
        // Requires view.context() to be an Activity; the fragment returns getActivity().
        NewCityActivity.launch((Activity) view.context(), channel.name, channel.id);
        reportSelectCity();
    }

    private void reportSelectCity() {
        new Report.Builder(801).
                page(95).actionId("Select")
                .submit();
    }
    private void onCitySwitchSuccess(String channelId) {
        NavibarHomeActivity.launchToChannel((Activity) view.context(), channelId, true);
    }

    private void onCitySwitchFailed() {
        CustomizedToastUtil.showPrompt(view.context().getString(R.string.err_default_message), false);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void create() {
        new Report.Builder(3166).
                page(95).actionId("GetIP")
                .submit();
    }

    @Override
    public void destroy() {
        // Calls dispose on the use case; the fragment calls this from onDestroyView.
        switchLocationUseCase.dispose();
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return (LifecycleOwner) view;
    }

    /**
     * The private constructor means only this presenter creates observers. onNext receives the
     * channel id to open, onError shows the default error prompt, and each logs a success or
     * failure event.
     */
    public final class SwitchCityObserver extends DisposableObserver<String> {
        private SwitchCityObserver() {
        }

        @Override
        public void onNext(String channelId) {
            onCitySwitchSuccess(channelId);
            new Report.Builder(3075).submit();
            ReportProxy.logEvent(null, "resetCitySuccess");
        }

        @Override
        public void onError(Throwable e) {
            onCitySwitchFailed();
            ReportProxy.logEvent(null, "resetCityFailed");

        }

        @Override
        public void onComplete() {

        }
    }
}
