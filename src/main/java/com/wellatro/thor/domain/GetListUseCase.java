/*
 * Fetches a list for a request through the repository's getItemList and runs the result through
 * the registered transformers in iteration order. The two constructors differ only in whether a
 * LifecycleOwner is passed to AutoDisposalUseCase along with the schedulers. The repository is
 * fixed at construction. Transformers can be added or replaced at any time and are read again on
 * each build.
 */
package com.wellatro.thor.domain;

import androidx.lifecycle.LifecycleOwner;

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
 * 获取列表UseCase
 */

public class GetListUseCase<Item, Request extends RefreshRequest, Response extends RefreshResponse<Item>>
        extends AutoDisposalUseCase<Request, Response> {

    private final IRefreshListRepository<Item, Request, Response> repository;
    /**
     * Null until the first add or set call; a null set and an empty set both return the repository
     * stream unchanged.
     */
    private Set<ObservableTransformer<Response, Response>> transformers;

    /**
     * Passes the lifecycle owner on to AutoDisposalUseCase; the other constructor supplies none.
     */
    public GetListUseCase(IRefreshListRepository<Item, Request, Response> repository,
                          LifecycleOwner lifecycleOwner,
                          Scheduler threadScheduler,
                          Scheduler postThreadScheduler) {
        super(lifecycleOwner, threadScheduler, postThreadScheduler);
        this.repository = repository;
    }

    public GetListUseCase(IRefreshListRepository<Item, Request, Response> repository,
                          Scheduler threadScheduler,
                          Scheduler postThreadScheduler) {
        super(threadScheduler, postThreadScheduler);
        this.repository = repository;
    }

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
        Observable<Response> observable = repository.getItemList(request);
        if (transformers != null && !transformers.isEmpty()) {
            for (ObservableTransformer<Response, Response> transformer : transformers) {
                // compose takes effect when the chain is assembled, so a transformer added after
                // this method returns does not reach the Observable it returned.
                observable = observable.compose(transformer);
            }
        }
        return observable;
    }
}
