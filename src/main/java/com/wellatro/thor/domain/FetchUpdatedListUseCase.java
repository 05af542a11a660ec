/*
 * Builds the stream of changed items by asking the repository for its changed list and running the
 * result through the registered transformers in their iteration order. AutoDisposalUseCase
 * receives the two schedulers and handles threading and disposal. The set is read each time the
 * stream is built, and the UpdateRequest argument plays no part in it.
 */
package com.wellatro.thor.domain;

import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.thor.domain.bean.UpdateRequest;
import com.wellatro.thor.domain.bean.UpdateResponse;
import com.wellatro.thor.domain.repository.IUpdatableListRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 负责获取上次更新后发生变化的Item
 */

public class FetchUpdatedListUseCase<Item> extends AutoDisposalUseCase<UpdateRequest, UpdateResponse<Item>> {

    /**
     * Null until addTransformer or setTransformers is called. A LinkedHashSet keeps insertion
     * order and ignores an instance added twice.
     */
    private Set<ObservableTransformer<UpdateResponse<Item>, UpdateResponse<Item>>> transformers;
    public IUpdatableListRepository<Item> repository;

    public FetchUpdatedListUseCase(IUpdatableListRepository<Item> repository, Scheduler threadScheduler, Scheduler postThreadScheduler) {
        super(threadScheduler, postThreadScheduler);
        this.repository = repository;
    }

    public void addTransformer(ObservableTransformer<UpdateResponse<Item>, UpdateResponse<Item>> transformer) {
        if (transformers == null) {
            transformers = new LinkedHashSet<>();
        }
        transformers.add(transformer);
    }

    /**
     * Replaces the whole set and drops earlier additions. Later addTransformer calls then add to
     * the caller's set, and its iteration order decides the composition order.
     */
    public void setTransformers(Set<ObservableTransformer<UpdateResponse<Item>, UpdateResponse<Item>>> transformers) {
        this.transformers = transformers;
    }

    @Override
    public Observable<UpdateResponse<Item>> buildUserCaseObservable(UpdateRequest updateRequest) {
        Observable<UpdateResponse<Item>> observable = repository.fetchChangedItemList();
        if (transformers != null && !transformers.isEmpty()) {
            for (ObservableTransformer<UpdateResponse<Item>, UpdateResponse<Item>> transformer : transformers) {
                // Each compose wraps the previous result, so with A then B registered the data
                // flows from the repository through A and then B.
                observable = observable.compose(transformer);
            }
        }
        return observable;
    }
}
