/*
 * Builds a use case's response stream by asking the repository for an item list and chaining each
 * registered transformer onto that stream in insertion order. Transformers can be added one at a
 * time, which creates an ordered set on first use, or the whole set can be replaced by one the
 * caller supplies. Both constructors pass the schedulers to the parent, and one also binds a
 * lifecycle owner.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.LinkedHashSet;
import java.util.Set;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

public class BaseViewModel<Item, Request extends DefaultRefreshPresenter, Response extends RefreshResponse<Item>> extends LifecycleUseCase<Request, Response> {

    private final IRefreshListRepository<Item, Request, Response> repository;

    private Set<ObservableTransformer<Response,Response>> transformers;


    public BaseViewModel(IRefreshListRepository<Item, Request, Response> repository, LifecycleOwner owner, Scheduler workerScheduler, Scheduler postExecuteScheduler) {
        super(owner, workerScheduler, postExecuteScheduler);
        this.repository = repository;
    }

    public BaseViewModel(IRefreshListRepository<Item, Request, Response> repository, Scheduler workerScheduler, Scheduler postExecuteScheduler) {
        super(workerScheduler, postExecuteScheduler);
        this.repository = repository;
    }

    public void addTransformer(ObservableTransformer<Response,  Response> transformer) {
        if (transformers == null) {
            // LinkedHashSet keeps insertion order, which is the order compose applies the
            // transformers. Adding the same transformer twice keeps a single copy.
            transformers = new LinkedHashSet<>();
        }
        transformers.add(transformer);
    }

    public void setTransformers(Set<ObservableTransformer<Response, Response>> transformers) {
        // Replaces the set by reference: later addTransformer calls add into the passed set, and
        // passing null clears every transformer.
        this.transformers = transformers;
    }

    @Override
    public Observable<Response> buildUserCaseObservable(Request request) {
        Observable<Response> responseObservable = repository.getItemList(request);
        if (transformers != null && !transformers.isEmpty()) {
            for (ObservableTransformer<Response, Response> transformer : transformers) {
                // Each compose wraps the stream built so far, so transformers A then B yield B
                // applied to A applied to the repository stream.
                responseObservable = responseObservable.compose(transformer);
            }
        }
        return responseObservable;
    }


}
