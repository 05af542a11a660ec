/*
 * Supplies FMContentListPresenter instances through Dagger's Factory contract. The four providers
 * are stored on construction and resolved only when get runs. Each get call builds a fresh
 * presenter from whatever the providers return at that moment, so any scoping or reuse of the id,
 * refresh presenter and ref-count use cases comes from the providers, not from this class. create
 * wraps providers in a factory, while newInstance builds one presenter directly from them.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMContentListPresenter;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMContentListRefreshPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;

public final class FMContentListPresenterFactory implements Factory<FMContentListPresenter> {

    /**
     * Held unresolved; each provider is asked for a value again on every get call.
     */
    public final Provider<String> idProvider;
    public final Provider<FMContentListRefreshPresenter> refreshPresenterProvider;
    public final Provider<IncreaseRefCountUseCase> increaseRefCountProvider;
    public final Provider<DecreaseRefCountUseCase> decreaseRefCountProvider;

    public FMContentListPresenterFactory(Provider<String> idProvider,
                                         Provider<FMContentListRefreshPresenter> refreshPresenterProvider,
                                         Provider<IncreaseRefCountUseCase> increaseRefCountProvider,
                                         Provider<DecreaseRefCountUseCase> decreaseRefCountProvider) {
        this.idProvider = idProvider;
        this.refreshPresenterProvider = refreshPresenterProvider;
        this.increaseRefCountProvider = increaseRefCountProvider;
        this.decreaseRefCountProvider = decreaseRefCountProvider;
    }

    public static FMContentListPresenterFactory create(Provider<String> idProvider,
                                                       Provider<FMContentListRefreshPresenter> refreshPresenterProvider,
                                                       Provider<IncreaseRefCountUseCase> increaseRefCountProvider,
                                                       Provider<DecreaseRefCountUseCase> decreaseRefCountProvider) {
        return new FMContentListPresenterFactory(idProvider, refreshPresenterProvider, increaseRefCountProvider, decreaseRefCountProvider);
    }

    public static FMContentListPresenter newInstance(Provider<String> idProvider,
                                                     Provider<FMContentListRefreshPresenter> refreshPresenterProvider,
                                                     Provider<IncreaseRefCountUseCase> increaseRefCountProvider,
                                                     Provider<DecreaseRefCountUseCase> decreaseRefCountProvider) {
        // Each provider is resolved here in constructor order (id, refresh presenter, increase use
        // case, decrease use case), and the presenter receives the resolved values, not the
        // providers.
        return new FMContentListPresenter(idProvider.get(), refreshPresenterProvider.get(), increaseRefCountProvider.get(), decreaseRefCountProvider.get());
    }

    @Override
    public FMContentListPresenter get() {
        // Nothing is cached, so every call returns a new presenter instance.
        return newInstance(idProvider, refreshPresenterProvider, increaseRefCountProvider, decreaseRefCountProvider);
    }
}
