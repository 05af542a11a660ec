package unnamed;

import dagger.internal.Factory;

import android.content.Context;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import javax.inject.Provider;

/**
 * Each get() builds a new AdvertisementCardHelper, taking one value from each of the two providers
 * at that moment. Nothing is cached between calls.
 */
public final class CardRefreshPresenterFactory implements Factory<AdvertisementCardHelper> {
    public final Provider<Context> contextProvider;

    public final Provider<IRefreshPagePresenter<Card>> presenterProvider;

    public CardRefreshPresenterFactory(Provider<Context> contextProvider, Provider<IRefreshPagePresenter<Card>> presenterProvider) {
        this.contextProvider = contextProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public AdvertisementCardHelper get() {
        return newInstance(contextProvider, presenterProvider);
    }

    public static CardRefreshPresenterFactory create(Provider<Context> contextProvider, Provider<IRefreshPagePresenter<Card>> presenterProvider) {
        return new CardRefreshPresenterFactory(contextProvider, presenterProvider);
    }

    public static AdvertisementCardHelper newInstance(Provider<Context> contextProvider, Provider<IRefreshPagePresenter<Card>> presenterProvider) {
        return new AdvertisementCardHelper(contextProvider.get(), presenterProvider.get());
    }
}
