/*
 * Loads the next page by calling the repository's fetchNextPage and chaining the registered
 * transformers over the result. In the set that addTransformer creates, the first-added
 * transformer is applied first. Threading and disposal are left to AutoDisposalUseCase through the
 * two schedulers. Transformer handling matches the refresh and list use cases; only the repository
 * call differs.
 */
package com.wellatro.thor.domain;

import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 加载更多UseCase
 */

public class LoadMoreUseCase<Item, Request extends RefreshRequest, Response extends RefreshResponse<Item>>
        extends AutoDisposalUseCase<Request, Response> {

    private final IRefreshListRepository<Item, Request, Response> repository;
    /**
     * When addTransformer creates this set it is a LinkedHashSet, so adding the same instance
     * again changes neither the order nor the count.
     */
    private Set<ObservableTransformer<Response, Response>> transformers;

    public LoadMoreUseCase(IRefreshListRepository<Item, Request, Response> repository,
                           Scheduler threadScheduler, Scheduler postThreadScheduler) {
        super(threadScheduler, postThreadScheduler);
        this.repository = repository;
    }

    public void addTransformer(ObservableTransformer<Response, Response> transformer) {
        if (transformers == null) {
            transformers = new LinkedHashSet<>();
        }
        transformers.add(transformer);
    }

    /**
     * The caller's set is kept by reference, so later changes to it affect every build after them.
     */
    public void setTransformers(Set<ObservableTransformer<Response, Response>> transformers) {
        this.transformers = transformers;
    }

    @Override
    public Observable<Response> buildUserCaseObservable(Request request) {
        // The request goes straight to fetchNextPage, and this class keeps no paging state of its
        // own.
        Observable<Response> observable = repository.fetchNextPage(request);
        if (transformers != null && !transformers.isEmpty()) {
            for (ObservableTransformer<Response, Response> transformer : transformers) {
                observable = observable.compose(transformer);
            }
        }
        return observable;
    }
}
