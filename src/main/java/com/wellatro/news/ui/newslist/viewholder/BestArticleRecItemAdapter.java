/*
 * Binds best-article recommendation items into a RecyclerView, using each item's type as its view
 * type. Items of type 0 are left unbound. Other items get a title, source, comment count and
 * image, plus a click handler. The handler reports the click, opens the article and submits a
 * Report event with the channel and group ids.
 */
package com.wellatro.news.ui.newslist.viewholder;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.data.BestArticleRecCard;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.viewholder.base.RecyclerViewAdapter;
import com.wellatro.news.ui.newslist.viewholder.base.RecyclerViewHolder;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.report.Report;

public class BestArticleRecItemAdapter extends RecyclerViewAdapter<BestArticleRecCard.RecCardItem> {
    public RefreshData refreshData;
    public Card parentCard;

    public BestArticleRecItemAdapter(Context context, MultiItemType multiItemType, RefreshData refreshData, Card parentCard) {
        super(context, multiItemType);
        this.parentCard = parentCard;
        this.refreshData = refreshData;
    }

    @Override
    public void onConvert(RecyclerViewHolder holder, final BestArticleRecCard.RecCardItem item, int position) {
        // Type 0 items get no text, image or click handler from this method.
        if (item.type != 0) {
            holder.setText(R.id.rec_news_title, item.title);
            holder.setText(R.id.tv_news_source, item.source);
            // The comment count view is hidden unless the count is positive, so a recycled view
            // does not keep a stale count.
            if (item.commentCount > 0) {
                holder.setText(R.id.tv_news_comment,
                        String.format(mContext.getString(R.string.comment_count), item.commentCount));
                holder.setVisible(R.id.tv_news_comment, true);
            } else {
                holder.setVisible(R.id.tv_news_comment, false);
            }
            holder.setImageByUrl(R.id.rec_news_img, item.image, 5, false, 300, 200);

            holder.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener() {
                @Override
                public void onItemClick() {
                    // mContext must be an Activity, or the cast in the launch call below throws
                    // ClassCastException.
                    CardClickReporter.getInstance().reportClickEvent(refreshData.uniqueId, parentCard, item);
                    NewsActivity.launchActivity((Activity) mContext, item, 0, 0, null,
                            null, null, Card.PageType.News, -1, null, null);
                    String channelFromId = item.channelFromId;
                    Channel userChannel = GroupDataManager.getInstance().getUserChannel(channelFromId);
                    // An empty channel id is reported when the item's channelFromId matches no
                    // user channel.
                    String channelId = userChannel != null ? userChannel.id : "";
                    new Report.Builder(26).page(17).card(1003).channelFromId(item.channelFromId).channelId(channelId).docId(item.id)
                            .groupFromId(CommonBusinessModule.getInstance().currentGroupFromId).groupId(CommonBusinessModule.getInstance().currentGroupId).impressionId(item.impId).submit();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView passes this value back when it creates views, so each item type can have
        // its own layout.
        return mDatas.get(position).type;
    }
}
