/*
 * Builds its stream from the repository's fetchChangedItemList and runs it through the registered
 * transformers before the LifecycleUseCase base schedules it. Transformers are kept in a
 * LinkedHashSet, so they apply in insertion order, and adding the same instance twice has no
 * further effect.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.LinkedHashSet;
import java.util.Set;
import com.wellatro.thor.domain.bean.UpdateResponse;

public class RepositoryUseCase<Item> extends LifecycleUseCase<RequestParam, UpdateResponse<Item>> {
    public DataRepository2<Item> repository;
    private Set<ObservableTransformer<UpdateResponse<Item>, UpdateResponse<Item>>> transformers;

    public RepositoryUseCase(DataRepository2<Item> dataRepository,
                             Scheduler subscribeScheduler,
                             Scheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        this.repository = dataRepository;
    }

    public void addTransformer(ObservableTransformer<UpdateResponse<Item>, UpdateResponse<Item>> transformer) {
        if (transformers == null) {
            transformers = new LinkedHashSet<>();
        }
        transformers.add(transformer);
    }

    @Override
    public Observable<UpdateResponse<Item>> buildUserCaseObservable(RequestParam requestParam) {
        Observable<UpdateResponse<Item>> observable = this.repository.fetchChangedItemList();
        if (transformers != null && !transformers.isEmpty()) {
            // Each transformer wraps the previous result, so the first one added is innermost.
            // With A added before B, items pass through A and then B.
            for (ObservableTransformer<UpdateResponse<Item>, UpdateResponse<Item>> transformer : transformers) {
                observable = observable.compose(transformer);
            }
        }
        return observable;
    }

    public void setTransformers(Set<ObservableTransformer<UpdateResponse<Item>, UpdateResponse<Item>>> transformers) {
        // Replaces the whole set, including any transformers added earlier. The set is kept by
        // reference, so later addTransformer calls add to the caller's set, and a null set means
        // no transformers.
        this.transformers = transformers;
    }
}
