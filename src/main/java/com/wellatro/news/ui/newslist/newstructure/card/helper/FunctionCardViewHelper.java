package com.wellatro.news.ui.newslist.newstructure.card.helper;

import android.app.Activity;
import android.view.View;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardDisplayInfo;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.thor.util.TextUtils;

/**
 * Action helper of the function cards (headers, footers, settings and tip cards): removing a row,
 * refreshing the list and following the action of a header or footer.
 */
public class FunctionCardViewHelper<T extends Card> extends BaseCardViewActionHelper<T> {

    public static <T extends Card> FunctionCardViewHelper<T> createFrom() {
        return new FunctionCardViewHelper<>();
    }

    public void deleteCurrentRow(View view, T card) {
        deleteItem(view, card);
    }

    public void refreshNews() {
        if (adapter != null && adapter.getPresenter() != null) {
            adapter.getPresenter().clickRefresh();
        }
    }

    /**
     * The editor's hot topic card asks for fresh editor news: the list is refreshed.
     */
    public void refreshEditorNews() {
        refreshNews();
    }

    /**
     * The channel of the list the card is shown in, or null when unknown.
     */
    public Channel getCurrentChannel() {
        return refreshData != null ? refreshData.channel : null;
    }

    public void handleCommonHeader(Card card) {
        handleDisplayInfoAction(card);
    }

    public void handleCommonFooter(Card card) {
        handleDisplayInfoAction(card);
    }

    /**
     * Follows the display info's action: "url" opens the action in the web view, "channel" opens
     * the channel whose id is the action. Any other action type is left alone.
     */
    public final void handleDisplayInfoAction(Card card) {
        if (card == null || card.mDisplayInfo == null || context == null) {
            return;
        }
        CardDisplayInfo displayInfo = card.mDisplayInfo;
        if (TextUtils.isEmpty(displayInfo.action)) {
            return;
        }
        if ("url".equalsIgnoreCase(displayInfo.actionType)) {
            HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(context)
                    .url(displayInfo.action)
                    .toolbarType("top")
                    .title("")
                    .logMata(card.log_meta)
                    .impId(card.impId));
        } else if ("channel".equalsIgnoreCase(displayInfo.actionType) && context instanceof Activity) {
            Channel channel = new Channel();
            channel.id = displayInfo.action;
            channel.fromId = displayInfo.action;
            channel.name = displayInfo.targetName;
            ChannelRouter.launchNormalChannel((Activity) context, channel, "");
        }
    }
}
