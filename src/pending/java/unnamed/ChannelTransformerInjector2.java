/*
 * Hands the set of ChannelResponse transformers to a ChannelPresenter through its setter, as a
 * member-injection step.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class ChannelTransformerInjector2 implements MembersInjector<ChannelPresenter> {

    public static void injectTransformers(ChannelPresenter presenter, Set<ObservableTransformer<ChannelResponse, ChannelResponse>> transformers) {
        presenter.setTransformers(transformers);
    }
}
