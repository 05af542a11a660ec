/*
 * Shows a video card in the immersive list using the standard large-image live card view, switched
 * to its immersive style. The constructor takes the info bar, image and play button from that view
 * only when itemView is a VideoLiveWithLargeImageCardView. setData passes the card and the
 * RefreshData source type to the view, so setRefreshData has to be called before setData. Info-bar
 * clicks go to the action helper, and image and play-button clicks ask the contract view to play.
 */
package com.wellatro.news.ui.content.video.holder;

import android.view.View;
import android.widget.ImageView;

import com.wellatro.news.data.ListViewItemData;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.VideoImmerseContract;
import com.wellatro.news.ui.newslist.cardWidgets.video.VideoLiveWithLargeImageCardView;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.VideoLiveCardViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.widgets.video.VideoInfoPartViewFlow;

public class VideoNormalHolder extends BaseHolderIV<Card> implements View.OnClickListener {
    public VideoLiveWithLargeImageCardView cardView;
    //底部信息条
    public VideoInfoPartViewFlow mVideoInfo;
    public ImageView mVideoImage;
    //沉浸式页面的卡片
    public VideoLiveCard mCard;
    public ImageView mPlayButton;
    public VideoImmerseContract.View immerseView;

    //回传
    public VideoLiveCardViewActionHelper mActionHelper;
    //回传refreshData
    public RefreshData refreshData;

    public VideoNormalHolder(View itemView) {
        super(itemView);
        // For any other item view, every view field stays null and setData records only mCard.
        if (itemView instanceof VideoLiveWithLargeImageCardView) {
            cardView = (VideoLiveWithLargeImageCardView) itemView;
            mVideoInfo = cardView.getInfoPart();
            mVideoInfo.setOnClickListener(this);
            mVideoImage = cardView.getVideoImageView();
            mVideoImage.setOnClickListener(this);
            mPlayButton = cardView.getPlayButton();
            mPlayButton.setOnClickListener(this);
        }

    }

    @Override
    public void onBindViewHolder(Card card, Object extraData) {
    }

    public void setData(Card data, int position) {

        // The immersive style is applied before the type check, so it also takes effect when the
        // card is not a VideoLiveCard.
        if (mVideoInfo != null) {
            mVideoInfo.setImmerStyle();
        }

        if (!(data instanceof VideoLiveCard)) {
            return;
        }

        mCard = (VideoLiveCard) data;

        if (cardView != null) {
            //绑定数据
            cardView.setItemData(new ListViewItemData(ListViewItemData.DISPLAY_CARD.VIDEO_LIVE_LARGE, data),
                    position, false, refreshData.sourceType, false);
        }

    }

    public void setRefreshData(RefreshData refreshData) {
        this.refreshData = refreshData;
    }


    public void setImmerseView(VideoImmerseContract.View immerseView) {
        this.immerseView = immerseView;
    }

    /**
     * The same helper is given to the card view and to the info bar, each only if it exists.
     */
    public void setActionHelper(VideoLiveCardViewActionHelper actionHelper) {
        this.mActionHelper = actionHelper;
        if (cardView != null) {
            cardView.setVideoCardViewActionHelper(actionHelper);
        }
        if (mVideoInfo != null) {
            mVideoInfo.setVideoLiveCardViewActionHelper(actionHelper);
        }
    }

    /**
     * An info-bar tap opens the card through the action helper at the current adapter position.
     * Taps on the image or play button go to immerseView.playVideo with true instead.
     */
    @Override
    public void onClick(View v) {
        if (v == mVideoInfo) {
            mActionHelper.doClick(mCard, cardView, getAdapterPosition(), true);
        } else {
            if (immerseView != null) {
                immerseView.playVideo(itemView, mCard, true);
            }
        }
    }
}
