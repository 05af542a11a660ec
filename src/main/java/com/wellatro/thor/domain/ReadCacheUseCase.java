/*
 * Produces cached items for a ReadCacheRequest by calling the cache repository's readCache and
 * applying the registered transformers in order. The schedulers go to AutoDisposalUseCase, which
 * handles threading and disposal. Unlike the list use cases, it takes only Item as a type
 * parameter, because its request and response types are fixed.
 */
package com.wellatro.thor.domain;

import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.thor.domain.bean.ReadCacheRequest;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.thor.domain.repository.IReadCacheRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 读取缓存UseCase，用于获取Cache信息
 */

public class ReadCacheUseCase<Item> extends AutoDisposalUseCase<ReadCacheRequest, ReadCacheResponse<Item>> {

    private final IReadCacheRepository<Item> repository;
    /**
     * Null until the first add or set call; a null or empty set leaves the stream from readCache
     * untouched.
     */
    private Set<ObservableTransformer<ReadCacheResponse<Item>, ReadCacheResponse<Item>>> transformers;

    public ReadCacheUseCase(IReadCacheRepository<Item> repository,
                            Scheduler threadScheduler,
                            Scheduler postThreadScheduler) {
        super(threadScheduler, postThreadScheduler);
        this.repository = repository;
    }

    public void addTransformer(ObservableTransformer<ReadCacheResponse<Item>, ReadCacheResponse<Item>> transformer) {
        if (transformers == null) {
            transformers = new LinkedHashSet<>();
        }
        transformers.add(transformer);
    }

    /**
     * Passing null clears all transformers, because the build step treats null the same as empty.
     */
    public void setTransformers(Set<ObservableTransformer<ReadCacheResponse<Item>, ReadCacheResponse<Item>>> transformers) {
        this.transformers = transformers;
    }

    @Override
    public Observable<ReadCacheResponse<Item>> buildUserCaseObservable(ReadCacheRequest request) {
        Observable<ReadCacheResponse<Item>> observable = repository.readCache(request);
        if (transformers != null && !transformers.isEmpty()) {
            for (ObservableTransformer<ReadCacheResponse<Item>, ReadCacheResponse<Item>> transformer : transformers) {
                // With X and Y added in that order, the result is
                // readCache(request).compose(X).compose(Y), so Y receives X's output.
                observable = observable.compose(transformer);
            }
        }
        return observable;
    }
}
