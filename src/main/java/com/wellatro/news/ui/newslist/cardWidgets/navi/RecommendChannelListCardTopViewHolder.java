/*
 * Renders a flat recommended-channel card by reusing the full-content navigation holder on this
 * holder's own item view. On bind, each RecommendChannelCard becomes a FullContentNaviItem with
 * the CHANNEL template, copying the name, image, id, log meta, page id and impression id. The
 * resulting FullContentNaviCard goes to the nested holder with card log id 34.
 */
package com.wellatro.news.ui.newslist.cardWidgets.navi;

import android.view.ViewGroup;

import com.wellatro.news.data.RecommendChannelCard;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.FullContentNaviCard;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.newslist.data.RecommendChannelListCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IActionHelper;

import java.util.ArrayList;

public class RecommendChannelListCardTopViewHolder
        extends BaseItemViewHolderWithExtraData<RecommendChannelListCard, IActionHelper<RecommendChannelListCard>> {
    public final FullContentNaviCardViewHolder naviTabViewHolder;
    public RecommendChannelListCardTopViewHolder(ViewGroup parent) {
        super(parent, 2131558913, null);
        // The nested holder is built on this holder's own itemView, so both read from one inflated
        // layout.
        this.naviTabViewHolder = new FullContentNaviCardViewHolder(itemView);
        this.naviTabViewHolder.cardLogId = 34;

    }

    @Override
    public void onBindViewHolder(RecommendChannelListCard card, ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(card, relatedData);
        ArrayList<RecommendChannelCard> data = card.contentList;
        // With a null list the nested holder is not rebound and keeps showing its previous
        // content.
        if (data != null) {
            int count = data.size();
            final FullContentNaviCard fullContentNaviCard = new FullContentNaviCard();
            fullContentNaviCard.contentList = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                // Reads through card.contentList, which is the same list as data, so count and the
                // indexes match.
                final RecommendChannelCard src = card.contentList.get(i);
                FullContentNaviItem item = new FullContentNaviItem();
                item.template = FullContentNaviItem.TEMPLATE.CHANNEL;
                item.title = src.name;
                item.icon = src.image;
                item.actionId = src.id;
                item.log_meta = src.log_meta;
                item.pageId = src.pageId;
                item.impId = src.impId;

                fullContentNaviCard.contentList.add(item);

            }
            // Set again before every bind, so the nested holder always reports 34 even if its
            // value was changed in the meantime.
            this.naviTabViewHolder.cardLogId = 34;
            this.naviTabViewHolder.onBindViewHolder(fullContentNaviCard, relatedData);
        }
    }
}
