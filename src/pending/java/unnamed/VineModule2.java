/*
 * Dagger module that carries a vine view plus launch arguments read from a Bundle, and supplies
 * the vine presenter with the use cases it needs. The presenter receives the view and stored
 * arguments together with four use cases, all built around the same VineApiClient. Every provider
 * method here is annotated @RefreshScope.
 */
package unnamed;

import android.os.Bundle;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.vine.VineContract$Presenter;
import com.wellatro.news.ui.content.video.vine.VineContract$View;
import com.wellatro.news.ui.content.video.vine.VineEmptyPresenter;
import com.wellatro.news.ui.content.video.vine.VineHotTrackingPresenter;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import dagger.Provides;

import io.reactivex.Scheduler;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.content.video.vine.VineContract;

@dagger.Module
public class VineModule2 {

    public VineContract$View view;
    public String playCardId;
    public int fromSource;
    public String actionDocId;

    /**
     * Defaults are null, 0 and an empty string; with a bundle, Bundle.getString returns null for
     * an absent key, so actionDocId can end up null rather than empty, while fromSource still
     * falls back to 0.
     */
    public VineModule2(VineContract$View view, Bundle bundle) {
        this.view = view;
        this.playCardId = null;
        this.fromSource = 0;
        this.actionDocId = "";

        if (bundle != null) {
            this.playCardId = bundle.getString("vine_play_card_id");
            this.fromSource = bundle.getInt("vine_from_source", 0);
            this.actionDocId = bundle.getString("vine_action_docid");
        }
    }


    /**
     * The use-case parameter names differ from their types: vineRequest is the increase use case,
     * vineUseCase the decrease one and vineTracker the card-list one. They go to the presenter in
     * that order after the stored arguments, with null in the second slot.
     */
    @Provides
    @RefreshScope
    public VineContract$Presenter providePresenter(
        RepositoryUseCase2<Card, TextHolder, RefreshResponse<Card>> vineHotTrackingUseCase,
        IncreaseRefCountUseCase vineRequest,
        DecreaseRefCountUseCase vineUseCase,
        CardListUseCase vineTracker) {

        // if view is null, return an empty presenter
        if (view == null) {
            return VineEmptyPresenter.getInstance();
        }
        return new VineHotTrackingPresenter(view,
            null,
            vineHotTrackingUseCase,
            actionDocId,
            playCardId,
            fromSource,
            vineRequest,
            vineUseCase,
            vineTracker);
    }


    /**
     * Both scheduler arguments of the decrease use case receive the UI scheduler, whereas the
     * data-source and card-list providers below pass the IO scheduler first.
     */
    @Provides
    @RefreshScope
    public DecreaseRefCountUseCase provideVineUseCase(VineApiClient apiClient,
                                                           @UI Scheduler uiScheduler) {
        return new DecreaseRefCountUseCase(apiClient, uiScheduler, uiScheduler);
    }

    @Provides
    @RefreshScope
    public IncreaseRefCountUseCase provideVineRequest(VineApiClient apiClient,
                                                          @UI Scheduler uiScheduler) {
        return new IncreaseRefCountUseCase(apiClient, uiScheduler, uiScheduler);
    }


    @Provides
    @RefreshScope
    public RepositoryUseCase2<Card, TextHolder, RefreshResponse<Card>> provideVineDataSource(VineApiClient apiClient,
                                                                                                                               @IO Scheduler ioScheduler,
                                                                                                                            @UI Scheduler uiScheduler) {
        return new RepositoryUseCase2<>(apiClient, ioScheduler, uiScheduler);
    }

    @Provides
    @RefreshScope
    public CardListUseCase provideVineTracker(VineApiClient apiClient,
                                              @IO Scheduler ioScheduler,
                                              @UI Scheduler uiScheduler) {
        return new CardListUseCase(apiClient, ioScheduler, uiScheduler);
    }

}
