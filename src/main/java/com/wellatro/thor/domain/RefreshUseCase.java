/*
 * Refreshes a list by calling fetchItemList on the repository for the given request and passing
 * that Observable through each registered transformer. It is built like LoadMoreUseCase and
 * GetListUseCase and differs only in the repository method it calls. The schedulers are passed up
 * to AutoDisposalUseCase.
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
 * 刷新列表UseCase
 */

public class RefreshUseCase<Item, Request extends RefreshRequest, Response extends RefreshResponse<Item>>
        extends AutoDisposalUseCase<Request, Response> {

    private final IRefreshListRepository<Item, Request, Response> repository;
    private Set<ObservableTransformer<Response, Response>> transformers;

    public RefreshUseCase(IRefreshListRepository<Item, Request, Response> repository,
                          Scheduler threadScheduler,
                          Scheduler postThreadScheduler) {
        super(threadScheduler, postThreadScheduler);
        this.repository = repository;
    }

    /**
     * Creates an insertion-ordered set on first use, so a transformer added twice still runs only
     * once per build.
     */
    public void addTransformer(ObservableTransformer<Response, Response> transformer) {
        if (transformers == null) {
            transformers = new LinkedHashSet<>();
        }
        transformers.add(transformer);
    }

    public void setTransformers(Set<ObservableTransformer<Response, Response>> transformers) {
        this.transformers = transformers;
    }

    @Override
    public Observable<Response> buildUserCaseObservable(Request request) {
        // Each call assembles a new chain, so transformers changed between calls affect only later
        // builds.
        Observable<Response> observable = repository.fetchItemList(request);
        if (transformers != null && !transformers.isEmpty()) {
            for (ObservableTransformer<Response, Response> transformer : transformers) {
                observable = observable.compose(transformer);
            }
        }
        return observable;
    }
}
