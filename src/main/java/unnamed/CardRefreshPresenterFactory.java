/*
 * Dagger factory that builds AdFeedBackListenerImpl objects from a Context and a card refresh
 * presenter, both taken from injected providers.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdFeedBackListenerImpl;
import dagger.internal.Factory;

import android.content.Context;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import javax.inject.Provider;

/**
 * Each get() builds a new AdFeedBackListenerImpl, taking one value from each of the two providers
 * at that moment. Nothing is cached between calls.
 */
public final class CardRefreshPresenterFactory implements Factory<AdFeedBackListenerImpl> {
    public final Provider<Context> contextProvider;

    public final Provider<IRefreshPagePresenter<Card>> presenterProvider;

    public CardRefreshPresenterFactory(Provider<Context> contextProvider, Provider<IRefreshPagePresenter<Card>> presenterProvider) {
        this.contextProvider = contextProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public AdFeedBackListenerImpl get() {
        // Delegates to the static newInstance, so injected and manual construction share one code
        // path.
        return newInstance(contextProvider, presenterProvider);
    }

    /**
     * Static entry point for generated code. The providers are stored as given and are not
     * resolved until get() is called.
     */
    public static CardRefreshPresenterFactory create(Provider<Context> contextProvider, Provider<IRefreshPagePresenter<Card>> presenterProvider) {
        return new CardRefreshPresenterFactory(contextProvider, presenterProvider);
    }

    public static AdFeedBackListenerImpl newInstance(Provider<Context> contextProvider, Provider<IRefreshPagePresenter<Card>> presenterProvider) {
        // Resolves the context provider first, then the presenter provider, and passes both values
        // straight to the constructor.
        return new AdFeedBackListenerImpl(contextProvider.get(), presenterProvider.get());
    }
}
