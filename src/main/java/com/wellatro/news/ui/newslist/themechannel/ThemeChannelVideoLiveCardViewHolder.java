/*
 * Shows a live video card in the theme channel list, using its own title view and bottom panel and
 * hiding the base class's video title and title container. A tap on the title marks it read and
 * opens the card through clickTitle. The base onClick then handles that tap like any other.
 */
package com.wellatro.news.ui.newslist.themechannel;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelView;
import com.wellatro.news.ui.newslist.cardWidgets.video.VideoLiveBaseViewHolder;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.VideoLiveCardViewActionHelper;

/**
 * 直播视频卡片
 */
public class ThemeChannelVideoLiveCardViewHolder extends VideoLiveBaseViewHolder<VideoLiveCard> {

    /**
     * Field initializers run after the superclass constructor, so the layout is already inflated
     * when this lookup runs.
     */
    public final TextView mNewsTitle = (TextView) findViewById(R.id.tv_news_title);
    public final IBottomPanelView<VideoLiveCard> bottomPanelView;

    public ThemeChannelVideoLiveCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_style_places_video_live, VideoLiveCardViewActionHelper.createFrom());
        mNewsTitle.setOnClickListener(this);
        this.bottomPanelView = (IBottomPanelView) this.findViewById(R.id.bottomPanel);
    }

    @Override
    public void showItemData() {
        setBottomPanelData();
        // When the divider exists, it is hidden for the first adapter position and shown for every
        // other one.
        if(middleDivider != null)
            if(getAdapterPosition() == 0)
                middleDivider.setVisibility(View.INVISIBLE);
            else
                middleDivider.setVisibility(View.VISIBLE);
        mVideoTitle.setVisibility(View.GONE);
        findViewById(R.id.ll_news_title_container).setVisibility(View.GONE);


        // title
        if (!TextUtils.isEmpty(mCard.title)) {
            mNewsTitle.setVisibility(View.VISIBLE);
            mNewsTitle.setText(mCard.title);
            mNewsTitle.setTextSize(ThemeChannelUtil.getListTextSize());
        } else {
            mNewsTitle.setVisibility(View.GONE);
        }

        setTitleColor(mNewsTitle, hasRead());
    }

    public final void setBottomPanelData() {
        this.bottomPanelView.onBindData(card, true);
        this.bottomPanelView.onBindActionHelper(actionHelper, null);
    }

    @Override
    public void onClick(View v) {
        // Returns before any handling, including the base class's, when forbidClick reports clicks
        // are blocked.
        if (forbidClick()) {
            return;
        }
        if (v.getId() == R.id.tv_news_title) {
            // With no card, the play position passed is 1.
            clickTitle(mCard, mCard == null ? 1 : mCard.getPlayPosition(), mCard != null && mCard.isFromHot);
        }
        super.onClick(v);
    }

    @Override
    public void clickTitle(VideoLiveCard videoLiveCard, int playPosition, boolean isFromHot) {
        // The title is recoloured as read before the base class handles the click.
        setTitleColor(mNewsTitle, true);
        super.clickTitle(videoLiveCard, playPosition, isFromHot);
    }

    public String mViewName = "video_live";

    public int mSourceType = 1;
}
