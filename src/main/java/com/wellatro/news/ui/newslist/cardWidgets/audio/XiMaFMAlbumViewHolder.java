/*
 * Binds an album card into a cover image and a vertical content layout showing title, summary,
 * listener count and episode count. The card is kept in mCard, and a click passes it with the
 * context to the XimaAlbumActiomHelper.
 */
package com.wellatro.news.ui.newslist.cardWidgets.audio;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.XiMaFMAlbumCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.fm.XimaAlbumActiomHelper;
import com.wellatro.news.util.PlayUtil;
import com.wellatro.news.widget.xima.XiMaFMVerticalChildListContentLayout;

public class XiMaFMAlbumViewHolder extends BaseItemViewHolderWithExtraData<XiMaFMAlbumCard, XimaAlbumActiomHelper> implements View.OnClickListener {
    public YdNetworkImageView ivImage;
    public XiMaFMVerticalChildListContentLayout contentLayout;

    public XiMaFMAlbumCard mCard;

    public XiMaFMAlbumViewHolder(ViewGroup parent) {
        super(parent, 2131559103, new XimaAlbumActiomHelper());
        init();
    }

    @Override
    public void onBindViewHolder(XiMaFMAlbumCard card, @Nullable ActionHelperRelatedData extraData) {
        // A null card skips the whole bind, so the views and mCard keep whatever the previous bind
        // put there.
        if (null == card) {
            return;
        }
        super.onBindViewHolder(card, extraData);
        mCard = card;

        // The cover uses image size type 5 with a custom size of 272 by 272, and direct URLs
        // turned off.
        ivImage.withImageUrl(mCard.image)
                .withImageSize(5)
                .withCustomizedImageSize(272, 272)
                .withDirectUrl(false)
                .build();
        contentLayout.setTitle(mCard.title)
                .setContent(mCard.summary, 2)
                .setListeners(PlayUtil.getPlayCount(mCard.playNumber))
                .setEpisodes(PlayUtil.getEpisodesCount(mCard.includeTrackCount));
    }

    public final void init() {
        ivImage = (YdNetworkImageView) findViewById(2131364178);
        contentLayout = (XiMaFMVerticalChildListContentLayout) findViewById(2131362989);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The guard makes a click before any successful bind do nothing.
        if (actionHelper != null && mCard != null) {
            actionHelper.onclick(getContext(), mCard);
        }
    }
}
