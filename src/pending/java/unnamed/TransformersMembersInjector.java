/*
 * Member injector that gives a TransformerHost its set of observable transformers, each of which
 * maps a card refresh response to another card refresh response.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import com.wellatro.thor.domain.bean.RefreshResponse;

public final class TransformersMembersInjector implements MembersInjector<TransformerHost> {

/**
 * Hands the injected transformer set to the host through setTransformers.
 */
public static void injectTransformers(TransformerHost instance, Set<ObservableTransformer<RefreshResponse<Card>,RefreshResponse<Card>>> transformers) {
    instance.setTransformers(transformers);
  }


}
