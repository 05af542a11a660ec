/*
 * Runs the city picker: loads the list through CityRefreshPresenter and handles the user's choice.
 * initialize requests the full list with an empty keyword, and filter requests the list for the
 * current search text. When a load succeeds, this class fills a missing current-city cid by
 * matching names and then notifies the fragment. switchCity returns the choice as an activity
 * result in request-only mode. Otherwise it asks the server to switch the local channel, or just
 * closes the screen if that channel is already booked. The lifecycle hooks are empty.
 */
package com.wellatro.news.ui.settings.city.presentation;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.wellatro.apidatasource.api.BaseBean;
import com.wellatro.apidatasource.api.channel.ChannelApi;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.City;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.local.LocalChannelPresenter;
import com.wellatro.news.ui.settings.city.domain.CityRequest;
import com.wellatro.news.ui.settings.city.domain.CityResponse;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class CityPresenter implements IRefreshPagePresenter<City>, RefreshPresenter.OnRefreshCompleteListener<City, CityResponse> {
    private CityRefreshPresenter refreshPresenter;
    private RefreshView<City> refreshView;
    /**
     * May start empty and be filled from the first successful load whose results contain a city
     * matching currentCityName.
     */
    private String currentCityCid;
    private String currentCityName;
    private CityFragment view;
    private AppCompatActivity context;
    private boolean requestCityOnly;

    /**
     * Registers for refresh completion in the constructor; setView must run before the first
     * successful load, because onRefreshSuccess calls the view.
     */
    @Inject
    public CityPresenter(CityRefreshPresenter refreshPresenter, AppCompatActivity context,
                         City city, boolean requestCityOnly) {
        this.refreshPresenter = refreshPresenter;
        refreshPresenter.addOnRefreshCompleteListener(this);
        this.context = context;
        this.requestCityOnly = requestCityOnly;
        currentCityCid = city.cityCid;
        currentCityName = city.cityName;
    }

    public void setView(CityFragment view) {
        this.view = view;
    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView<City> refreshView) {
        refreshPresenter.setView(refreshView);
        this.refreshView = refreshView;

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void initialize() {
        // An empty keyword asks for the unfiltered city list.
        refreshPresenter.refreshDataWithRequest(new CityRequest(""));
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // The hosting activity serves as the lifecycle owner.
        return context;
    }

    @Override
    public void updateData() {

    }

    @Override
    public void clickRefresh() {

    }

    @Override
    public void onRefreshSuccess(CityResponse response) {
        // The lookup runs only when the cid is empty and a name is known, and it scans whatever
        // was loaded, including filtered results. If several entries share the name, the last
        // one's cid is kept.
        if (response != null && response.itemList != null && !response.itemList.isEmpty()) {
            if (TextUtils.isEmpty(currentCityCid) && !TextUtils.isEmpty(currentCityName)) {
                for (int i = 0; i < response.itemList.size(); i++) {
                    City city = response.itemList.get(i);
                    if (TextUtils.equals(currentCityName, city.cityName)) {
                        currentCityCid = city.cityCid;
                    }
                }
            }
            view.filterGetResult();
        }
    }

    @Override
    public void onRefreshFail(Throwable throwable) {

    }

    /**
     * Each keyword sends a new request without showing the pull animation.
     */
    public void filter(String keyword) {

        refreshPresenter.refreshWithoutPullAnimation(new CityRequest(keyword));
    }

    //选中城市
    public void switchCity(City city) {
        // A city without a name is ignored and the screen stays open.
        if (city == null || TextUtils.isEmpty(city.cityName)) {
            return;
        }
        // The chosen city becomes a "local" channel whose fromId is the city's cid.
        Channel channel = new Channel();
        channel.name = city.cityName;
        channel.fromId = city.cityCid;
        channel.type = "local";
        // In request-only mode the caller gets the Channel under "channel" and the City under
        // "new_city", and nothing is sent to the server.
        if (requestCityOnly) {
            Intent intent = new Intent();
            intent.putExtra("channel", channel);
            intent.putExtra("new_city", city);
            context.setResult(Activity.RESULT_OK, intent);
            context.finish();
        } else if (!GroupDataManager.getInstance().isChannelBooked(channel)) {
            _switchCity(city);
        } else {
            context.finish();
        }
    }

    private void _switchCity(final City city) {
        // The switch flag, the previous channel and the time are cached before the request, so
        // they are kept even if the request fails.
        String from = currentCityCid;
        CacheUtil.setLocationSwitched(true);
        CacheUtil.setLastLocationSwitchedChannel(from);
        CacheUtil.setLastLocationSwitchedTime(System.currentTimeMillis());
        ApiGenerator.createApi(ChannelApi.class)
                .swithLocation(from, city.cityCid, city.cityName, "")
                .compose(ApiDispatcher.<BaseBean>applyObserveOnMainThreadWithDefaultRetry(context))
                .subscribe(new ApiListenerWrapper<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean result) {
                        // Looks in the current group for a channel whose id equals currentCityCid;
                        // if one is found, it marks the local channel as changed and asks
                        // GroupDataManager to recheck user data.
                        List<Channel> channelList = GroupDataManager.getInstance().getGroupChannelList(CommonBusinessModule.getInstance().currentGroupId);
                        if (channelList != null) {
                            for (int i = 0; i < channelList.size(); i++) {
                                Channel channel = channelList.get(i);
                                if (channel.id.equals(currentCityCid)) {
                                    LocalChannelPresenter.isCityChanged = true;
                                    GroupDataManager.getInstance().checkUserData(true);
                                    break;
                                }
                            }
                        }

                        ReportProxy.logEvent(context, "resetCitySuccess");
                        new Report.Builder(3075).submit();
                        // Opens the home screen at the channel id held in currentCityCid, then
                        // closes this screen.
                        NavibarHomeActivity.launchToChannel(context, currentCityCid, true);
                        context.finish();
                    }

                    @Override
                    public void onFail(Throwable error) {
                        ReportProxy.logEvent(context, "resetCityFailed");
                        CustomizedToastUtil.showPrompt(ResourceUtil.getString(R.string.location_failed), false);

                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
