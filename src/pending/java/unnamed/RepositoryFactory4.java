/*
 * Supplies ComicChapterPresenter2 instances to Dagger from a ComicChapterPresenter provider and a
 * CardOperationUseCase provider. The constructor and create only keep the two providers. get
 * forwards them to the static provideInstance, which pulls one value from each and passes them to
 * the constructor in that order.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Each get() builds a new ComicChapterPresenter2 and resolves both providers again on that call.
 * Nothing is cached here.
 */
public final class RepositoryFactory4 implements Factory<ComicChapterPresenter2> {
    public final Provider<ComicChapterPresenter> serviceProvider;
    public final Provider<CardOperationUseCase> dataProvider;

    public RepositoryFactory4(Provider<ComicChapterPresenter> serviceProvider, Provider<CardOperationUseCase> dataProvider) {
        this.serviceProvider = serviceProvider;
        this.dataProvider = dataProvider;
    }

    public static RepositoryFactory4 create(Provider<ComicChapterPresenter> serviceProvider, Provider<CardOperationUseCase> dataProvider) {
        return new RepositoryFactory4(serviceProvider, dataProvider);
    }

    /**
     * serviceProvider is resolved before dataProvider, because Java evaluates arguments from left
     * to right.
     */
    public static ComicChapterPresenter2 provideInstance(Provider<ComicChapterPresenter> serviceProvider, Provider<CardOperationUseCase> dataProvider) {
        return new ComicChapterPresenter2(serviceProvider.get(), dataProvider.get());
    }

    @Override
    public ComicChapterPresenter2 get() {
        return provideInstance(serviceProvider, dataProvider);
    }
}
