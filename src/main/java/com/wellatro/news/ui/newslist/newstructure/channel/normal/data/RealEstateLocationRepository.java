/*
 * Asks the server to switch a channel's real-estate location, then emits that channel's from-id.
 * The API call runs with the default error handling and retry, and its response is paired with the
 * request parameters. Afterwards the group is looked up in the default user data of
 * GlobalDataCache. A missing group or channel list fails the stream, and finding the channel id in
 * the group triggers GroupDataManager.checkUserData(true).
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
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.SwitchRealEstateLocationUseCase;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class RealEstateLocationRepository implements IRealEstateLocationRepository {

    @Inject
    public RealEstateLocationRepository() {
    }

    @Override
    public Observable<String> switchRealEstateLocation(final SwitchRealEstateLocationUseCase.RequestParams params) {
        return ApiGenerator.createApi(ChannelApi.class)
                .switchRealEstate(params.channelId(),params.channelFromId())
                .compose(ApiDispatcher.<EmptyBean>applyErrorHandlersWithDefaultRetry())
                .zipWith(Observable.just(params), new BiFunction<EmptyBean, SwitchRealEstateLocationUseCase.RequestParams, Pair<SwitchRealEstateLocationUseCase.RequestParams, EmptyBean>>() {
                    @Override
                    public Pair<SwitchRealEstateLocationUseCase.RequestParams, EmptyBean> apply(EmptyBean response, SwitchRealEstateLocationUseCase.RequestParams request) throws Exception {
                        return new Pair<>(request, response);
                    }
                })
                .flatMap(new Function<Pair<SwitchRealEstateLocationUseCase.RequestParams, EmptyBean>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Pair<SwitchRealEstateLocationUseCase.RequestParams, EmptyBean> pair) throws Exception {
                        // The group lookup runs after the server call succeeds, so it sees the
                        // cache as it stands at that moment.
                        Group group = GlobalDataCache.getInstance().getDefaultUserData().getGroupById(params.groupId());
                        List<Channel> channels = group != null ? group.channels : null;
                        if (channels == null) {
                            return Observable.error(new IllegalArgumentException("channels in group is null"));
                        } else {
                            // Only the first match matters; the loop stops after one checkUserData
                            // call. If the channel is not in the group, nothing is checked but the
                            // from-id is still emitted.
                            for (int i = 0; i < channels.size(); i++) {
                                if (channels.get(i).id.equals(params.channelId())){
                                    GroupDataManager.getInstance().checkUserData(true);
                                    break;
                                }
                            }

                            return Observable.just(params.channelFromId());
                        }
                    }
                });
    }
}
