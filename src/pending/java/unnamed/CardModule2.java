/*
 * Dagger module that holds one card and supplies a refresh-scoped CardPageLoader built from that
 * card plus the injected refresh use case and config.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;

@dagger.Module
public class CardModule2 {
    public final Card card;

    public CardModule2(Card card) {
        this.card = card;
    }

    @RefreshScope
    @Provides
    public CardPageLoader provideCardInteractor(CardRefreshUseCase10 refreshUseCase, CardRefreshConfig refreshConfig) {
        return new CardPageLoader(card, refreshUseCase, refreshConfig);
    }
}
