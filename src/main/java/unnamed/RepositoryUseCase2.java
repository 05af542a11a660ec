/*
 * Fetches a refreshable item list from a repository and passes the result through an optional
 * chain of response transformers. Transformers are gathered one at a time through addTransformer
 * or replaced as a whole through setTransformers. Each call to buildUserCaseObservable uses
 * whatever set is current at that moment, in that set's iteration order.
 */
package unnamed;

import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.bean.RefreshRequest;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.LinkedHashSet;
import java.util.Set;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

public class RepositoryUseCase2<Item, Request extends RefreshRequest, Response extends RefreshResponse<Item>>
        extends LifecycleUseCase<Request, Response> {

    private final IRefreshListRepository<Item, Request, Response> repository;
    /**
     * Null until the first add or set; a LinkedHashSet keeps insertion order and drops a
     * transformer added twice.
     */
    private Set<ObservableTransformer<Response, Response>> transformers;

    public RepositoryUseCase2(IRefreshListRepository<Item, Request, Response> repository,
                              Scheduler subscribeOn, Scheduler observeOn) {
        super(subscribeOn, observeOn);
        this.repository = repository;
    }

    public void addTransformer(ObservableTransformer<Response, Response> transformer) {
        if(transformers == null)
            transformers = new LinkedHashSet<>();
        transformers.add(transformer);
    }

    /**
     * Drops any transformers added earlier and keeps the caller's set, with its own iteration
     * order.
     */
    public void setTransformers(Set<ObservableTransformer<Response, Response>> transformers) {
        this.transformers = transformers;
    }

    @Override
    public Observable<Response> buildUserCaseObservable(Request request) {
        Observable<Response> observable = repository.fetchItemList(request);
        // With no transformers the repository observable is returned unchanged; otherwise
        // composition builds up, so with A added before B the subscriber sees B applied to A's
        // output.
        if(transformers != null && !transformers.isEmpty()) {
            for(ObservableTransformer<Response, Response> transformer : transformers) {
                observable = observable.compose(transformer);
            }
        }
        return observable;
    }
}
