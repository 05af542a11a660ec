/*
 * Creates MyDiscoveryRefreshUseCase objects from three providers: the repository, a scheduler for
 * the work thread and a scheduler for the post thread. create() only stores the providers. Each
 * get() reads all three and hands them to a new use case in that fixed order.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.domain;

import com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.data.MyDiscoveryRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MyDiscoveryRefreshUseCase_Factory implements Factory<MyDiscoveryRefreshUseCase> {
    public final Provider<MyDiscoveryRepository> repositoryProvider;
    /**
     * The component passes its IO scheduler provider here and its UI scheduler provider as
     * postThreadSchedulerProvider.
     */
    public final Provider<Scheduler> threadSchedulerProvider;
    public final Provider<Scheduler> postThreadSchedulerProvider;

    public MyDiscoveryRefreshUseCase_Factory(Provider<MyDiscoveryRepository> repositoryProvider,
                                             Provider<Scheduler> threadSchedulerProvider,
                                             Provider<Scheduler> postThreadSchedulerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadSchedulerProvider = threadSchedulerProvider;
        this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    }

    @Override
    public MyDiscoveryRefreshUseCase get() {
        return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
    }

    public static MyDiscoveryRefreshUseCase provideInstance(Provider<MyDiscoveryRepository> repositoryProvider,
                                                            Provider<Scheduler> threadSchedulerProvider,
                                                            Provider<Scheduler> postThreadSchedulerProvider) {
        // Both scheduler arguments have the type Scheduler, so swapping them would still compile
        // but would change which scheduler fills each role.
        return new MyDiscoveryRefreshUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    }

    public static MyDiscoveryRefreshUseCase_Factory create(Provider<MyDiscoveryRepository> repositoryProvider,
                                                           Provider<Scheduler> threadSchedulerProvider,
                                                           Provider<Scheduler> postThreadSchedulerProvider) {
        return new MyDiscoveryRefreshUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
    }
}
