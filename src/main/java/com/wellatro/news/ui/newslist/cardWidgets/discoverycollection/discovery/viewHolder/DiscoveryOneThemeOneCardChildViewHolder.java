/*
 * Shared parent of the single-theme child holders. onBindData stores the item, position and
 * helper, casts the data to DiscoveryItemCard, then calls the subclass's _onBindData. The show*
 * helpers all read the first entry of mCard.contentList through getContentListFirstChild, which
 * returns null for a missing or empty list. Clicks go through the helper set at bind time, first
 * to report and then to handle.
 */
package com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.viewHolder;

import android.view.View;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.DiscoveryCollectionUtils;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.Bean.DiscoveryCardItemData;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.action.DiscoveryOneThemeOneCardActionHelper;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.cardview.widgets.DiscoveryCommonTitle;
import com.wellatro.news.ui.newslist.data.DiscoveryCard;
import com.wellatro.thor.util.TextUtils;

public abstract class DiscoveryOneThemeOneCardChildViewHolder extends DiscoveryBaseCardViewHolder implements View.OnClickListener {

    /**
     * This is set only by onBindData, so it stays null until the first bind and clicks before that
     * are ignored.
     */
    public DiscoveryOneThemeOneCardActionHelper mHelper;
    public DiscoveryCard.DiscoveryItemCard mCard;

    public DiscoveryOneThemeOneCardChildViewHolder(View itemView) {
        super(itemView);
        // The listener is attached once per view, while the data it acts on changes with each
        // bind.
        itemView.setOnClickListener(this);
    }

    public void onBindData(DiscoveryCardItemData itemData, int position, DiscoveryOneThemeOneCardActionHelper mHelper) {
        if (itemData == null) return;
        this.itemData = itemData;
        this.mHelper = mHelper;
        this.position = position;
        // itemData.data must be a DiscoveryItemCard; any other non-null type throws
        // ClassCastException here.
        mCard = (DiscoveryCard.DiscoveryItemCard) itemData.data;
        // This runs last so subclasses see the new mCard and position.
        _onBindData();
    }

    public abstract void _onBindData();

    @Override
    public void onClick(View v) {
        if (mHelper != null) {
            mHelper.reportClickViewHolder(mCard, position);
            //处理点击
            mHelper.onClick(mCard, position);
        }
    }

    public void showCommonTitle(DiscoveryCommonTitle faXianCommonTitle) {
        if (faXianCommonTitle == null || mCard == null) return;
        Card firstChild = getContentListFirstChild();

        // A missing first child clears the title rather than keeping the previous one.
        String firstChildTitle = firstChild != null ? firstChild.title : "";
        faXianCommonTitle.setTitle(firstChildTitle);
    }

    public void showCommonCustomPic(YdNetworkImageView imageView, int width, int height) {
        if (imageView == null || mCard == null) return;
        Card firstChild = getContentListFirstChild();
        // The picture comes from the first child's first image URL. If there is none, the parent's
        // contentCover is used, and if that is empty too, null is passed.
        if (firstChild instanceof ContentCard && ((ContentCard) firstChild).imageUrls != null && !((ContentCard) firstChild).imageUrls.isEmpty()) {
            //如果子集里有图片，取子集的图片
            DiscoveryCollectionUtils.showCustomizedImageUrl(imageView, ((ContentCard) firstChild).imageUrls.get(0), width, height);
        } else {
            //如果没有图片，取父级的封面
            if (TextUtils.isEmpty(mCard.contentCover)) {
                DiscoveryCollectionUtils.showCustomizedImageUrl(imageView, null, width, height);
            } else {
                DiscoveryCollectionUtils.showCustomizedImageUrl(imageView, mCard.contentCover, width, height);
            }
        }
    }

    //根据内容类型显示播放按钮，video或者video_live就显示
    public void showVideoButton(View videoPlay) {
        if (mCard == null || videoPlay == null) return;

        Card firstChild = getContentListFirstChild();

        // Only these two cType values show the button. INVISIBLE keeps its layout space.
        if (firstChild != null && ("video_live".equals(firstChild.cType) || "video".equals(firstChild.cType))) {
            videoPlay.setVisibility(View.VISIBLE);
        } else {
            videoPlay.setVisibility(View.INVISIBLE);
        }
    }


    public Card getContentListFirstChild() {
        // A null card, a null list and an empty list all give null, so callers check only for
        // null.
        if (mCard == null) return null;
        if (mCard.contentList == null || mCard.contentList.isEmpty()) {
            return null;
        } else {
            return mCard.contentList.get(0);
        }
    }

}
