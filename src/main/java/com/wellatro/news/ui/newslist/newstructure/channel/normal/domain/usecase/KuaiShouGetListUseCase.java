/*
 * Loads a channel's card list through the GetListUseCase pipeline and, if that load fails, falls
 * back to the upload-video cards held by CommonUploadVideoTaskManager. If there are such cards,
 * the failure is replaced by a single response that holds them with hasMore set to false;
 * otherwise the original error goes on to subscribers. The transformer set is supplied after
 * construction through the injected setTransformers override.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ugcvideo.CommonUploadVideoTaskManager;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.thor.annotation.GetListUseCaseTransformers;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.GetListUseCase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

@RefreshScope
public class KuaiShouGetListUseCase extends GetListUseCase<Card, NormalChannelRequest, ChannelResponse> {

    @Inject
    public KuaiShouGetListUseCase(NormalChannelRepository repository,
                                  @UI Scheduler threadScheduler,
                                  @UI Scheduler postThreadScheduler) {
        // Both scheduler parameters carry the @UI qualifier, so the base class gets the UI
        // scheduler as both threadScheduler and postThreadScheduler.
        super(repository, threadScheduler, postThreadScheduler);
    }

    @Inject
    @Override
    public void setTransformers(@GetListUseCaseTransformers Set<ObservableTransformer<ChannelResponse, ChannelResponse>> observableTransformers) {
        super.setTransformers(observableTransformers);
    }

    @Override
    public Observable<ChannelResponse> buildUserCaseObservable(final NormalChannelRequest useCaseRequest) {
        return super.buildUserCaseObservable(useCaseRequest).onErrorResumeNext(new Function<Throwable, ObservableSource<ChannelResponse>>() {
            @Override
            public ObservableSource<ChannelResponse> apply(Throwable throwable) throws Exception {
                ArrayList<Card> localDataCards = new ArrayList<>();
                // Only reached after the repository pipeline has emitted an error; the local
                // upload-video cards then become the candidate result.
                List<? extends Card> cardList = CommonUploadVideoTaskManager.getInstance().getUploadVideoCards();
                if (!cardList.isEmpty()) {
                    for (int index = 0; index < cardList.size(); index++) {
                        // Inserting each card at index 0 reverses the order, so cards [A, B, C]
                        // end up as [C, B, A].
                        localDataCards.add(0, cardList.get(index));
                    }
                    // hasMore(false) marks this local list as the complete result, so no further
                    // page is signalled.
                    return Observable.just(ChannelResponse.newBuilder().newsList(localDataCards).hasMore(false).build());
                }
                // With no local cards, the original throwable is re-emitted, so subscribers see
                // the same failure they would see without the fallback.
                return Observable.error(throwable);
            }
        });
    }
}
