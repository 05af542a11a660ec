/*
 * Binds an album card carried by a comment-list item into a cover image and a text content area.
 * On a tap, it opens that album's detail page and submits a click report. The holder registers
 * itself as the item view's click listener in its constructor. Taps do nothing until onBind has
 * stored an album card in mCard.
 */
package com.wellatro.news.ui.comment.card;

import com.jalrelia.wellatro.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.comment.data.CommentViewItem;
import com.wellatro.news.ui.newslist.data.XiMaFMAlbumCard;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.news.util.PlayUtil;
import com.wellatro.news.widget.xima.XiMaFMVerticalChildListContentLayout;
import com.wellatro.report.Report;

/**
 *  喜马拉雅评论详情页相关专辑的卡片
 */
public class XiMaRelatedAlbumCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * 封面
     */
    public YdNetworkImageView ivImage;

    /**
     * 内容区
     */
    public XiMaFMVerticalChildListContentLayout contentLayout;

    /**
     * Last album card bound by onBind. It stays null until an item whose data is an
     * XiMaFMAlbumCard arrives, and the click handler returns early while it is null.
     */
    public XiMaFMAlbumCard mCard;

    public XiMaRelatedAlbumCardViewHolder(View itemView) {
        super(itemView);
        ivImage = itemView.findViewById(R.id.ivImage);
        contentLayout = itemView.findViewById(R.id.contentLayout);
        itemView.setOnClickListener(this);
    }

    /**
     * Null items and items whose data is not an XiMaFMAlbumCard are ignored, so the views and
     * mCard keep whatever the previous bind left in them.
     */
    public void onBind(CommentViewItem<?> commentViewItem) {
        if (commentViewItem != null) {
            Object data = commentViewItem.data;
            if (data instanceof XiMaFMAlbumCard) {
                mCard = (XiMaFMAlbumCard) data;
                // The cover is requested at a fixed custom size of 272 by 272 and is not marked as
                // a direct URL.
                ivImage.withImageUrl(mCard.image)
                        .withImageSize(5)
                        .withCustomizedImageSize(272, 272)
                        .withDirectUrl(false)
                        .build();

                contentLayout.setTitle(mCard.title);
                contentLayout.setContent(mCard.summary, 2);
                // Play and track counts go through PlayUtil before display, so raw numbers are not
                // written into the layout here.
                contentLayout.setListeners(PlayUtil.getPlayCount(mCard.playNumber));

                contentLayout.setEpisodes(PlayUtil.getEpisodesCount(mCard.includeTrackCount));
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (mCard == null) return;

        // The report element built from the card is passed into the album launch together with the
        // card itself.
        MediaReportElement reportElement = MediaReportElement.newInstance().fromAudioCard(mCard).actionSrc(13);
        XimaRouterActivity.launchToAlbumDetailPage(itemView.getContext(), mCard.docid, mCard.cType, mCard, null, reportElement);

        // The click is reported after the launch call. The report is tagged with the card's type,
        // doc id, page id and channel name.
        new Report.Builder(26)
                .page(302)
                .card(102)
                .cType(mCard.cType)
                .docId(mCard.docid)
                .pageId(mCard.pageId)
                .channelName(mCard.channelName)
                .submit();
    }

}
