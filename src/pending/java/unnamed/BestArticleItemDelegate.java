/*
 * Recycler adapter for the items of a best-article recommendation card. Each row's view type is
 * the item's own type; items whose type is not 0 get a title, a source, an optional comment count
 * and an image, and a tap on them reports the click, opens the article in NewsActivity and sends a
 * user action report.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.BestArticleRecCard;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newsmain.NewsActivity;

public class BestArticleItemDelegate extends BaseRecyclerAdapter<BestArticleRecCard.RecCardItem> {
    public Card card;
    public RefreshData refreshData;

    public BestArticleItemDelegate(Context context, BaseRecyclerAdapter.ItemCallback itemCallback, RefreshData refreshData, Card card) {
        super(context, itemCallback);
        this.card = card;
        this.refreshData = refreshData;
    }

    @Override
    public void bindItemHolder(CardViewHolder cardViewHolder, final BestArticleRecCard.RecCardItem recCardItem, int position) {
        // Rows of type 0 are left as created, with no text, image or click listener set here.
        if (recCardItem.type != 0) {
            cardViewHolder.setText2(2131366833, recCardItem.title);
            cardViewHolder.setText2(2131366821, recCardItem.source);
            // The count view is hidden when the count is 0 or less, so a recycled row never keeps
            // a count from an earlier item.
            if (recCardItem.commentCount > 0) {
                cardViewHolder.setText2(2131366823, String.format(this.context.getString(2131887252), Integer.valueOf(recCardItem.commentCount)));
                cardViewHolder.setVisible(2131366823, true);
            } else {
                cardViewHolder.setVisible(2131366823, false);
            }
            cardViewHolder.setImage(2131366839, recCardItem.image, 5, false, 300, 200);
            cardViewHolder.setClickListener(new CardViewHolder.ItemClickListener() {
                @Override
                public void onItemClick() {
                    CardClickReporter.getInstance().reportClick(BestArticleItemDelegate.this.refreshData.uniqueId, BestArticleItemDelegate.this.card, recCardItem);
                    // The context is cast to Activity here, so this adapter must be built with an
                    // Activity context for taps to work.
                    NewsActivity.launchActivity((Activity) BestArticleItemDelegate.this.context, recCardItem, 0, 0, null, null, null, Card.PageType.News, -1, null, null);
                    // The item is read as a Card for its channel and doc ids; when no channel
                    // matches, the report carries an empty channel id instead of failing.
                    Channel channel = ChannelManager.getInstance().getChannelById(((Card) recCardItem).channelFromId);
                    new UserActionReporter.Builder(26).pageId(17).cardType(1003).fromChannelId(((Card) recCardItem).channelFromId).channelId(channel != null ? channel.id : "").docId(((Card) recCardItem).id).sourceChannelId(CommonModule.getInstance().channelId).sourceFrom(CommonModule.getInstance().fromSource).impId(recCardItem.impId).send();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the raw item type, which is what makes type 0 rows a separate view type from the
        // bound ones.
        return this.items.get(position).type;
    }
}
