/*
 * Runs items through ProcessingStep and then ResultStep, so ResultStep only ever sees what
 * ProcessingStep emits; swapping the compose calls changes that order.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * 一个 {@link ObservableTransformer} 链
 */
public class ReactiveTransformerChain implements
        ObservableTransformer<DataHolder2.DataItem, DataHolder2.DataItem> {
    @Override
    public ObservableSource<DataHolder2.DataItem> apply(Observable<DataHolder2.DataItem> upstream) {
        return upstream.compose(new ProcessingStep())
                .compose(new ResultStep());
    }
}
