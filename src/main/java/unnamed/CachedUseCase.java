/*
 * Use case that reads a list response from a CacheReader and passes it through an optional chain
 * of transformers; scheduling is left to the LifecycleUseCase parent through the two schedulers.
 */
package unnamed;

import com.wellatro.thor.domain.bean.ReadCacheRequest;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.LinkedHashSet;
import java.util.Set;

@SuppressWarnings("UnusedDeclaration")
public class CachedUseCase<Item> extends LifecycleUseCase<ReadCacheRequest, FlaggedListResponse<Item>> {
  private final CacheReader<Item> repository;
  private Set<ObservableTransformer<FlaggedListResponse<Item>, FlaggedListResponse<Item>>> transformers;

  public CachedUseCase(CacheReader<Item> repository,
      Scheduler subscribeScheduler,
      Scheduler observeScheduler) {
    super(subscribeScheduler, observeScheduler);
    this.repository = repository;
  }

  /**
   * Creates the set on first use; a LinkedHashSet keeps insertion order and ignores a transformer
   * added twice.
   */
  public void addTransformer(
      ObservableTransformer<FlaggedListResponse<Item>, FlaggedListResponse<Item>> transformer) {
    if (transformers == null) {
      transformers = new LinkedHashSet<>();
    }
    transformers.add(transformer);
  }

  /**
   * Replaces the whole set, dropping any added earlier; null means no transformers.
   */
  public void setTransformers(
      Set<ObservableTransformer<FlaggedListResponse<Item>, FlaggedListResponse<Item>>> transformers) {
    this.transformers = transformers;
  }

  @Override
  public Observable<FlaggedListResponse<Item>> buildUserCaseObservable(ReadCacheRequest url) {
    Observable<FlaggedListResponse<Item>> observable = repository.readCache(url);

    if ((transformers != null) && !transformers.isEmpty()) {
      // Applied in set order, so adding A then B yields B applied to the output of A.
      for (ObservableTransformer<FlaggedListResponse<Item>, FlaggedListResponse<Item>> transformer : transformers) {
        observable = observable.compose(transformer);
      }
    }

    return observable;
  }
}
