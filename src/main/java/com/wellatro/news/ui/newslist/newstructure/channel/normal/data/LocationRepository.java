/*
 * Sends a channel's location-switch request to the channel API and turns the outcome into an
 * Observable of the channel id. When the params ask for a switch, it first records the switch in
 * CacheUtil. It then pairs the single response with the params and, in flatMap, checks the group's
 * channel list before emitting the channel id. Otherwise it records only the time and calls the
 * no-switch endpoint, whose success becomes an error. Both paths apply the default error handlers
 * and retry.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.data;

import android.util.Pair;

import com.wellatro.apidatasource.api.EmptyBean;
import com.wellatro.apidatasource.api.channel.ChannelApi;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.SwitchLocationUseCase;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.exception.NullDataException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class LocationRepository implements ILocationRepository {
    @Inject
    public LocationRepository() {

    }

    @Override
    public Observable<String> switchLocation(
            final SwitchLocationUseCase.RequestParams requestParams) {
        // The cache writes in either branch run when the Observable is built, not when it is
        // subscribed, so they are stored even if the request later fails or is never subscribed.
        if (requestParams.needSwitch()) {
            CacheUtil.setLocationSwitched(true);
            CacheUtil.setLastLocationSwitchedChannel(requestParams.channelId());
            CacheUtil.setLastLocationSwitchedTime(System.currentTimeMillis());

            return ApiGenerator.createApi(ChannelApi.class)
                    .swithLocation(requestParams.channelId(),
                            requestParams.channelFromId(),
                            requestParams.cityName(),
                            "")
                    .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                    .zipWith(Observable.just(requestParams), new BiFunction<EmptyBean, SwitchLocationUseCase.RequestParams, Pair<SwitchLocationUseCase.RequestParams, EmptyBean>>() {
                        @Override
                        public Pair<SwitchLocationUseCase.RequestParams, EmptyBean> apply(EmptyBean emptyBean, SwitchLocationUseCase.RequestParams switchLocationReqParams) throws Exception {
                            return new Pair<>(switchLocationReqParams, emptyBean);
                        }
                    })
                    .flatMap(new Function<Pair<SwitchLocationUseCase.RequestParams, EmptyBean>, ObservableSource<String>>() {
                        @Override
                        public ObservableSource<String> apply(@io.reactivex.annotations.NonNull Pair<SwitchLocationUseCase.RequestParams, EmptyBean> switchLocationReqParamsEmptyBeanPair) throws Exception {
                            // A group id missing from the default user data gives a null group and
                            // therefore a null list, which takes the error branch below.
                            Group g = GlobalDataCache.getInstance().getDefaultUserData().getGroupById(requestParams.groupId());
                            List<Channel> channelList = g != null ? g.channels : null;
                            if (channelList != null) {
                                for (int i = 0; i < channelList.size(); i++) {
                                    if (channelList.get(i).id.equals(requestParams.channelId())) {
                                        // The user data check runs only when the switched channel
                                        // is in the group, and only once because of the break; the
                                        // channel id is emitted either way.
                                        GroupDataManager.getInstance().checkUserData(true);
                                        break;
                                    }
                                }
                            } else {
                                // Reaching this branch means subscribers get onError with an
                                // IllegalArgumentException instead of a channel id.
                                return Observable.error(new IllegalArgumentException("channels in group is null"));
                            }
                            return Observable.just(requestParams.channelId());
                        }
                    });
        } else {
            // Only the time is stored here; the switched flag and last switched channel keep their
            // earlier values.
            CacheUtil.setLastLocationSwitchedTime(System.currentTimeMillis());
            return ApiGenerator.createApi(ChannelApi.class).changeLocationWithOutSwitch(
                    requestParams.channelId(),
                    "popup").compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                    .flatMap(new Function<EmptyBean, ObservableSource<String>>() {
                        @Override
                        public ObservableSource<String> apply(@io.reactivex.annotations.NonNull EmptyBean emptyBean) throws Exception {
                            // Success of the no-switch call is deliberately surfaced as a
                            // NullDataException, so subscribers must treat this error as the
                            // normal result of declining the switch.
                            return Observable.error(new NullDataException("no " +
                                    "need to " +
                                    "change city"));
                        }
                    });

        }

    }
}
