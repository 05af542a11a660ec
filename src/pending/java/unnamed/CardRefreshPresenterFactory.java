package unnamed;

import android.content.Context;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

/**
 * Each get() builds a new AdvertisementCardHelper, taking one value from each of the two providers
 * at that moment. Nothing is cached between calls.
 */
public final class CardRefreshPresenterFactory implements qx6<AdvertisementCardHelper> {
    public final cz6<Context> contextProvider;

    public final cz6<IRefreshPagePresenter<Card>> presenterProvider;

    public CardRefreshPresenterFactory(cz6<Context> contextProvider, cz6<IRefreshPagePresenter<Card>> presenterProvider) {
        this.contextProvider = contextProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public AdvertisementCardHelper get() {
        return newInstance(contextProvider, presenterProvider);
    }

    public static CardRefreshPresenterFactory create(cz6<Context> contextProvider, cz6<IRefreshPagePresenter<Card>> presenterProvider) {
        return new CardRefreshPresenterFactory(contextProvider, presenterProvider);
    }

    public static AdvertisementCardHelper newInstance(cz6<Context> contextProvider, cz6<IRefreshPagePresenter<Card>> presenterProvider) {
        return new AdvertisementCardHelper(contextProvider.get(), presenterProvider.get());
    }
}
