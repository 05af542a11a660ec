/*
 * Marks an advertisement card as deleted by recording it in the ad impression manager's deleted-ad
 * list and removing it from the top card-list repository. Both side effects run inside
 * buildUserCaseObservable, when the observable is built and before anything subscribes. The
 * returned observable then emits a single EmptyResponse and completes.
 */
package com.wellatro.news.ui.newslist.newstructure.domain.adcard;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.AdImpressionManager;
import com.wellatro.cleanmvp.EmptyResponse;
import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.ui.newslist.newstructure.common.UpdatableRepositoryManager;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class AdDeleteUseCase extends AutoDisposalUseCase<AdDeleteUseCase.AdParam, EmptyResponse> {

    public AdDeleteUseCase(LifecycleOwner owner, Scheduler threadScheduler, Scheduler postThreadScheduler) {
        super(owner, threadScheduler, postThreadScheduler);
    }

    public static final class AdParam {
        /**
         * The card to delete. AdParam.create is the only place that sets it, and
         * buildUserCaseObservable reads it for both the impression manager and the repository.
         */
        public AdvertisementCard mAdCard;

        public static AdParam create(AdvertisementCard adCard) {
            AdParam param = new AdParam();
            param.mAdCard = adCard;
            return param;
        }
    }

    @Override
    public Observable<EmptyResponse> buildUserCaseObservable(AdParam adParam) {
        // The ad is added to the deleted list before the repository removal. Both calls take the
        // same card instance from the param.
        AdImpressionManager.getInstance().addToDeletedAdList(adParam.mAdCard);
        UpdatableRepositoryManager.getInstance().peekRepository().deleteCard(adParam.mAdCard);
        return Observable.just(EmptyResponse.create());
    }
}
