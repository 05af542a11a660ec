/*
 * Members injector that passes the CardListState transformer set into
 * ChannelPresenter.setTransformers.
 */
package unnamed;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class AdapterTransformersInjector implements MembersInjector<ChannelPresenter> {

    public static void injectTransformers(ChannelPresenter presenter, Set<ObservableTransformer<CardListState, CardListState>> set) {
        presenter.setTransformers(set);
    }
}
