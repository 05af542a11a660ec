package com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase;

import com.wellatro.cleanmvp.UseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.LocationRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.UI;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

/**
 * Switches the city of a local channel. Emits the channel id once the server has taken the
 * switch. Work is subscribed on the IO scheduler and results are delivered on the UI scheduler.
 */
public class SwitchLocationUseCase extends UseCase<SwitchLocationUseCase.RequestParams, String> {

    private final LocationRepository repository;

    @Inject
    public SwitchLocationUseCase(LocationRepository repository,
                                 @IO Scheduler subscribeScheduler,
                                 @UI Scheduler postScheduler) {
        super(subscribeScheduler, postScheduler);
        this.repository = repository;
    }

    @Override
    public Observable<String> buildUserCaseObservable(RequestParams requestParams) {
        return repository.switchLocation(requestParams);
    }

    public static final class RequestParams {
        private final String cityName;
        private final String groupId;
        private final String channelId;
        private final String channelFromId;
        private final boolean needSwitch;

        private RequestParams(String cityName, String groupId, String channelId, String channelFromId,
                              boolean needSwitch) {
            this.cityName = cityName;
            this.groupId = groupId;
            this.channelId = channelId;
            this.channelFromId = channelFromId;
            this.needSwitch = needSwitch;
        }

        public static RequestParams create(String cityName, String groupId, String channelId,
                                           String channelFromId, boolean needSwitch) {
            return new RequestParams(cityName, groupId, channelId, channelFromId, needSwitch);
        }

        public String cityName() {
            return cityName;
        }

        public String groupId() {
            return groupId;
        }

        public String channelId() {
            return channelId;
        }

        public String channelFromId() {
            return channelFromId;
        }

        public boolean needSwitch() {
            return needSwitch;
        }
    }
}
