package com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase;

import com.wellatro.cleanmvp.UseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.RealEstateLocationRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.UI;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

/**
 * Switches the city of a real estate channel. Emits the channel id once the server has taken the
 * switch. Work is subscribed on the IO scheduler and results are delivered on the UI scheduler.
 */
public class SwitchRealEstateLocationUseCase extends UseCase<SwitchRealEstateLocationUseCase.RequestParams, String> {

    private final RealEstateLocationRepository repository;

    @Inject
    public SwitchRealEstateLocationUseCase(RealEstateLocationRepository repository,
                                           @IO Scheduler subscribeScheduler,
                                           @UI Scheduler postScheduler) {
        super(subscribeScheduler, postScheduler);
        this.repository = repository;
    }

    @Override
    public Observable<String> buildUserCaseObservable(RequestParams params) {
        return repository.switchRealEstateLocation(params);
    }

    public static final class RequestParams {
        private final String groupId;
        private final String channelId;
        private final String channelFromId;

        private RequestParams(String groupId, String channelId, String channelFromId) {
            this.groupId = groupId;
            this.channelId = channelId;
            this.channelFromId = channelFromId;
        }

        public static RequestParams create(String groupId, String channelId, String channelFromId) {
            return new RequestParams(groupId, channelId, channelFromId);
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
    }
}
