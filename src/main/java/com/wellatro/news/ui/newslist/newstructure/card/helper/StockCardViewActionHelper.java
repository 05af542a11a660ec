/*
 * Action helper for stock-index cards. It reports impressions, resolves a tapped index into a
 * Channel, reports the click, and opens either the stock channel or a preview of a placeholder
 * group; it also removes rows on dislike. clickStockGroup and clickChannel resolve the channel the
 * same way: a positive stockPos picks that entry from the card's items, while 0 or a negative
 * value uses the card's own fromId. deleteRow removes the row from the adapter first, then sends
 * DislikeDocUseCase.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper;

import android.app.Activity;
import android.content.ContentValues;
import android.view.View;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.app.AppPreviewActivity;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.newslist.data.StockIdxsCard;
import com.wellatro.news.ui.newslist.data.StockIndexItem;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.newslist.newstructure.domain.card.DislikeDocUseCase;
import com.wellatro.report.ReportProxy;
import com.wellatro.thor.util.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StockCardViewActionHelper extends BaseCardViewActionHelper<StockIdxsCard> {

    public static StockCardViewActionHelper createFrom() {
        return new StockCardViewActionHelper();
    }

    /**
     * Sends impression action 3032. impid is added only when non-empty, while itemid and logmeta
     * are always put.
     */
    public void reportShowing(Card card) {
        if (card == null) return;
        ContentValues contentValues = new ContentValues();
        if (!TextUtils.isEmpty(card.impId)) {
            contentValues.put("impid", card.impId);
        }
        contentValues.put("itemid", card.id);
        contentValues.put("logmeta", card.log_meta);
        YdReportHelper.reportSimpleActionWithContentValues(3032, contentValues);

        ReportProxy.logEvent(context, "showStockIdxCard");
    }

    /**
     * Returns null for a non-stock card, a null items array or an out-of-range position; with 3
     * items, positions 0 to 2 are valid and 3 returns null.
     */
    public final StockIndexItem getIndividualStockItem(Card card, int stockPos) {
        if (!(card instanceof StockIdxsCard))
            return null;

        StockIndexItem[] items = ((StockIdxsCard) card).items;
        if (items == null || stockPos < 0 || stockPos >= items.length) {
            return null;
        }
        return items[stockPos];
    }

    public void clickStockGroup(Card card, int stockPos) {
        if (card == null) return;

        Channel channel = new Channel();
        // Only positive positions use an item, so position 0 reads the card-level fromId instead
        // of items[0].
        if (stockPos > 0) {
            StockIndexItem item = getIndividualStockItem(card, stockPos);
            if (item == null) {
                return;
            }
            channel.name = item.name;
            channel.id = channel.fromId = item.fromId;
            channel.type = item.type;
        } else if (card instanceof StockIdxsCard) {
            channel.id = channel.fromId = ((StockIdxsCard) card).fromId;
        } else {
            return;
        }

        // The card-level branch never sets a name, so it proceeds only when fromId is non-empty.
        if (TextUtils.isEmpty(channel.fromId) && TextUtils.isEmpty(channel.name)) {
            return;
        }

        // Attaches the current group id and fromId from CommonBusinessModule to the click report.
        YdReportHelper.reportClickChannel(17, 28, card.pageId,
                channel, CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId);

        // An optional-stock channel is not opened directly; a preview of a fixed placeholder group
        // is launched instead.
        if (com.wellatro.news.data.Channel.isOptionalStockChannel(channel)) {
            Group group = new Group();
            group.fromId = group.id = Group.FROMID_FAKE;
            group.grouptype = "group_fake";
            group.name = "财经频道";
            group.type = "group";
            AppPreviewActivity.launchActivity(context, group);
            return;
        }

        // context must be an Activity, or this cast throws.
        ChannelRouter.launchStockChannel((Activity) context, channel, false);
    }

    /**
     * Same channel resolution and click report as clickStockGroup, but always opens the stock
     * channel.
     */
    public void clickChannel(Card card, int stockPos) {
        if (card == null) return;

        Channel channel = new Channel();
        if (stockPos > 0) {
            StockIndexItem item = getIndividualStockItem(card, stockPos);
            if (item == null) {
                return;
            }
            channel.name = item.name;
            channel.id = channel.fromId = item.fromId;
            channel.type = item.type;
        } else if (card instanceof StockIdxsCard) {
            channel.id = channel.fromId = ((StockIdxsCard) card).fromId;
        } else {
            return;
        }

        if (TextUtils.isEmpty(channel.fromId) && TextUtils.isEmpty(channel.name)) {
            return;
        }

        YdReportHelper.reportClickChannel(17, 28, card.pageId,
                channel, CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId);
        ChannelRouter.launchStockChannel((Activity) context, channel, false);
    }

    public void deleteRow(View view, Card card, BadFeedbackReason reason) {
        if (card == null) return;

        // The row disappears before the request is sent, so the list does not wait on the network.
        // reason and refreshData.channel must be non-null.
        adapter.removeRow(view);

        DislikeDocUseCase aduc = new DislikeDocUseCase(adapter.getPresenter().getLifecycleOwner(), Schedulers.io(), AndroidSchedulers.mainThread());
        DislikeDocUseCase.Request request = DislikeDocUseCase.Request.newBuilder()
                .card(card)
                .channelId(refreshData.channel.id)
                .dataType(refreshData.sourceType)
                .finalReason(reason.getDlkreason())
                .build();
        // The default observer discards the result, and any failure does not bring the row back.
        aduc.execute(request, new DefaultDisposableObserver<>());
    }
}
