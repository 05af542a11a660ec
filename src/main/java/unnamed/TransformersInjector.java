/*
 * Member injector that gives a ReadCacheUseCase for cards its set of cache-response transformers
 * by calling setTransformers.
 */
package unnamed;

import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.thor.domain.ReadCacheUseCase;
import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class TransformersInjector implements MembersInjector<ReadCacheUseCase<Card>> {

  public static void injectTransformers(ReadCacheUseCase<Card> instance,
      Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> transformers) {
    instance.setTransformers(transformers);
  }
}
