/*
 * Injects an UpdateUseCase's set of UpdateResponse<Card> stream transformers by passing the whole
 * set to its setTransformers method.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class TransformerRegistrar implements MembersInjector<UpdateUseCase> {

    public static void applyTransformers(UpdateUseCase instance,Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> transformers){
        instance.setTransformers(transformers);
    }

}
