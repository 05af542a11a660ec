/*
 * Handles a theme recommendation card by its display info: the action type picks the destination,
 * and the action string is the target passed to CardNavigation. Nothing happens for a null card,
 * missing display info, empty action or unknown action type.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.card.helper.BaseCardViewActionHelper;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.CardDisplayInfo;
import com.wellatro.news.ui.newslist.data.ThemeRecommendSingleImageCard;

public class ThemeSingleImageCardActions extends BaseCardViewActionHelper<ThemeRecommendSingleImageCard> {
    public static ThemeSingleImageCardActions create() {
        return new ThemeSingleImageCardActions();
    }

    public void handleCardAction(com.wellatro.news.data.card.Card card) {
        if (card != null && card.mDisplayInfo != null) {

            CardDisplayInfo cardDisplayInfo = card.mDisplayInfo;
            String actionType = cardDisplayInfo.actionType;
            String action = cardDisplayInfo.action;

            if (TextUtils.isEmpty(action)) {
                return;
            }
            // actionType must be non-null here once action is non-empty, since switching on a null
            // String throws NullPointerException.
            switch (actionType) {
                case "full_screen_immersive":
                    CardNavigation.openArticle(context, action, null);
                    break;
                case "url":
                    CardNavigation.openWebView(context, action);
                    break;
                case "article":
                    CardNavigation.openNewsActivity(context, action);
                    break;
                case "channel":
                    openChannelPage(action);
                    break;
                case "immersion":
                    // Immersion cards open a video feed for a new Channel whose fromId is the
                    // action and whose name is the card title.
                    openChannelFromCard(card, action);
                    break;
                default:
                    break;
            }
        }
    }
    public final void openChannelPage(String fromId) {
        CardNavigation.openSimpleThemeChannel(context, fromId);
    }

    public final void openChannelFromCard(com.wellatro.news.data.card.Card card, String action) {
        Channel channel = new Channel();
        channel.fromId = action;
        channel.name = card.title;
        CardNavigation.openVideoImmerse(context, channel, null);
    }
}
