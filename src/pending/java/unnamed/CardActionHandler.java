package unnamed;

import android.content.Context;

import com.wellatro.news.data.card.Card;

public class CardActionHandler implements AdActionHandler2 {

    @Override
    public boolean handle(Context context, Card card, String adId, String adButtonType) {
        // The action always counts as handled, whatever the router does.
        DeepLinkRouter.openCardAction(context, card, adId, adButtonType);

        return true;
    }
}
