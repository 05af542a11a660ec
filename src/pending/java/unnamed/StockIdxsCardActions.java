/*
 * Carries out the actions of a stock-index card: opening the channel of one listed index or the
 * card's parent channel, removing the card when the user dislikes it, and logging its exposure.
 * The helper's context, adapter and refreshData, which this class does not declare, supply the
 * Activity to launch from, the row to remove and the channel id sent with the dislike. Both open
 * methods use findStockItem and differ only in how an optional-stock channel opens.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.card.helper.BaseCardViewActionHelper;

import com.wellatro.cleanmvp.DefaultDisposableObserver;

import android.app.Activity;
import android.content.ContentValues;
import android.view.View;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.ui.app.AppPreviewActivity;
import com.wellatro.news.ui.newslist.data.StockIdxsCard;
import com.wellatro.news.ui.newslist.data.StockIndexItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.wellatro.report.ReportProxy;

public class StockIdxsCardActions extends BaseCardViewActionHelper<StockIdxsCard> {
    public static StockIdxsCardActions create() {
        return new StockIdxsCardActions();
    }

    /**
     * 打开股票频道
     */
    public void openStockChannel(com.wellatro.news.data.card.Card card, int idx) {
        if (card == null)
            return;

        final Channel channel = new Channel();
        // Only a positive idx selects a listed item, so idx 0 always opens the parent channel even
        // though findStockItem accepts 0; idx 2 builds the channel from items[2].
        if (idx > 0) { // 打开某个股票频道
            StockIndexItem item = findStockItem(card, idx);
            if (item == null)
                return;
            channel.name = item.name;
            channel.id = channel.fromId = item.fromId;
            channel.type = item.type;
        } else { // 打开股票父频道
            if (!(card instanceof StockIdxsCard))
                return;
            // The parent channel gets only its id and fromId, both from the card's fromId; name
            // and type stay unset.
            channel.id = channel.fromId = ((StockIdxsCard)card).fromId;
        }
        // Nothing is reported or launched when both fromId and name are empty; context must be an
        // Activity for the cast to succeed.
        if (!StringUtils.isNullOrEmpty(channel.fromId) || !StringUtils.isNullOrEmpty(channel.name)) {
            EventLogger.reportChannelSearch(17, 28, card.pageId,
                    channel, CommonModule.getInstance().fromSource, CommonModule.getInstance().channelId);
            ChannelNavigator.launchStockChannel((Activity) context, channel, false);
        }
    }

    public void openStockChannelOrOptional(com.wellatro.news.data.card.Card card, int idx) {
        if (card == null)
            return;

        final Channel channel = new Channel();
        if (idx > 0) { // 打开某个股票频道
            StockIndexItem item = findStockItem(card, idx);
            if (item == null)
                return;
            channel.name = item.name;
            channel.id = channel.fromId = item.fromId;
            channel.type = item.type;
        } else { // 打开股票父频道
            if (!(card instanceof StockIdxsCard))
                return;
            channel.id = channel.fromId = ((StockIdxsCard)card).fromId;
        }

        if (!StringUtils.isNullOrEmpty(channel.fromId) || !StringUtils.isNullOrEmpty(channel.name)) {
            EventLogger.reportChannelSearch(17, 28, card.pageId,
                    channel, CommonModule.getInstance().fromSource, CommonModule.getInstance().channelId);
            // An optional-stock channel opens a preview screen for a fake group instead of the
            // stock channel itself.
            if (Channel.isOptionalStockChannel(channel)) {
                Group group = new Group();
                group.id = group.fromId = Group.FROMID_FAKE;
                group.grouptype = "group_fake";
                group.name = "示例行情";
                group.type = "group";
                AppPreviewActivity.launchActivity(context, group);
            } else {
                ChannelNavigator.launchStockChannel((Activity) context, channel, false);
            }
        }
    }

    /**
     * 卡片不感兴趣
     */
    public void removeCardRequest(View view, com.wellatro.news.data.card.Card card, DislikeMenuItem menu) {
        if (card == null)
            return;
        // The row is removed at once, before the dislike request runs on the IO scheduler and is
        // observed on the main thread; refreshData and its channel must be non-null.
        adapter.removeRow(view);
        new DislikeNewsUseCase(adapter.getPresenter().getLifecycleOwner(), Schedulers.io(), AndroidSchedulers.mainThread()).
                execute(DislikeNewsUseCase.DislikeRequest.newBuilder()
                        .card(card).channelId(refreshData.channel.id)
                        .sourceType(refreshData.sourceType).menuItemId(menu.getItemId())
                        .build(), new DefaultDisposableObserver());
    }

    public final StockIndexItem findStockItem(com.wellatro.news.data.card.Card card, int idx) {
        if (!(card instanceof StockIdxsCard))
            return null;
        StockIndexItem[] items = ((StockIdxsCard)card).items;
        // Returns null for another card type, a card without items, or an index outside 0 to
        // length minus one.
        if (items == null || idx < 0 || idx >= items.length) {
            return null;
        }
        return items[idx];
    }

    public void logStockExposure(com.wellatro.news.data.card.Card card) {
        if (card == null)
            return;
        ContentValues v = new ContentValues();
        // impid is added only when non-empty, while itemid and logmeta are always put, even when
        // null.
        if (!StringUtils.isNullOrEmpty(card.impId))
            v.put("impid", card.impId);
        v.put("itemid", card.id);
        v.put("logmeta", card.log_meta);
        EventLogger.reportEventWithLog(3032, v);
        ReportProxy.logEvent(context, "showStockIdxCard");
    }
}
