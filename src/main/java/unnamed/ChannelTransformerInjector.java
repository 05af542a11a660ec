/*
 * Members injector for RefreshNormalChannelUseCase that hands a set of ChannelResponse stream
 * transformers to the use case.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class ChannelTransformerInjector implements MembersInjector<RefreshNormalChannelUseCase> {

    /**
     * Passes the whole set to setTransformers as one call, so the use case receives every bound
     * transformer together.
     */
    public static void injectTransformers(RefreshNormalChannelUseCase instance,
                                          Set<ObservableTransformer<ChannelResponse, ChannelResponse>> transformerSet) {
        instance.setTransformers(transformerSet);
    }
}
