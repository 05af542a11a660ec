/*
 * Shows a live video card as a single image with a title and a bottom panel built by a
 * display-scope factory. onBindViewHolder fills in a missing cover image from the card's image and
 * binds the action helper to this holder. It then sets the duration corner tag and hands the card,
 * the image and the helper to the composite view. onClick marks the title read and shows the
 * feedback hint. It then records where the action came from, using the refresh data, before the
 * base click handling runs.
 */
package com.wellatro.news.ui.newslist.cardWidgets.video;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.ui.newslist.cardWidgets.IVideoCardView;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.BottomPanelFactoryAccordingToDisplayScope;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.SingleImageWithDynamicBottomPanelView;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.VideoLiveWIthSmallImageCardViewHelper;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.pinch2zoom.MathUtils;
import com.wellatro.news.util.DensityUtil;

public class VideoLiveWithSmallImageViewHolder
        extends NewsBaseViewHolder<VideoLiveCard, VideoLiveWIthSmallImageCardViewHelper>
        implements IVideoCardView {
    /**
     * All title, image and bottom-panel views are reached through this composite view, which is
     * why the IVideoCardView getters delegate to it.
     */
    public SingleImageWithDynamicBottomPanelView<VideoLiveCard, VideoLiveWIthSmallImageCardViewHelper,
            VideoLiveWIthSmallImageCardViewHelper> singleImageWithDynamicBottomPanelView;

    public final TextView cornerTextView;

    public VideoLiveWithSmallImageViewHolder(ViewGroup parent) {
        super(parent, R.layout.video_live_small_image_item, new VideoLiveWIthSmallImageCardViewHelper());

        singleImageWithDynamicBottomPanelView = findViewById(R.id.video_small_image_news);
        singleImageWithDynamicBottomPanelView.setBottomPanelFactory(new BottomPanelFactoryAccordingToDisplayScope<>());

        cornerTextView = singleImageWithDynamicBottomPanelView.getCornerTextTag();

        itemView.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(VideoLiveCard card, ActionHelperRelatedData sData) {
        super.onBindViewHolder(card, sData);

        // Example: coverImage empty and image "a" gives coverImage "a". The card object itself is
        // changed, so later binds of the same card skip this fallback.
        if (TextUtils.isEmpty(card.coverImage) && !TextUtils.isEmpty(card.image)) {
            card.coverImage = card.image;
        }

        // The helper is bound to this holder before the composite view gets it; it is passed in
        // twice, once for each helper parameter.
        actionHelper.bindCardView(this);
        // The duration is turned into display text by MathUtils.getDurationString, with the video
        // icon drawn to its left and 2dp between them.
        cornerTextView.setText(String.valueOf(MathUtils.getDurationString(card.videoDuration)));
        cornerTextView.setCompoundDrawablePadding(DensityUtil.dp2px(2));
        cornerTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_corner_video, 0, 0, 0);
        cornerTextView.setIncludeFontPadding(false);

        singleImageWithDynamicBottomPanelView.onBindData(card, card.coverImage, actionHelper, actionHelper);

    }

    @Override
    public void onClick(View view) {
        singleImageWithDynamicBottomPanelView.getTitleView().changeReadState(true);
        singleImageWithDynamicBottomPanelView.getBottomPanelView().showFeedbackHint();
        // The action source is set on the card before super.onClick, so any report built during
        // base handling carries it.
        setOnlineReportActionSrc(card);
        super.onClick(view);
    }

    public final void setOnlineReportActionSrc(VideoLiveCard card) {
        // A non-empty keyword wins and gives "search_page" whatever the channel. With no keyword,
        // a channel whose fromId is "-999" gives "topNewsListView" and any other channel gives
        // "newsListView". With no keyword and a null channel, actionSrc is left unchanged.
        RefreshData pdata = relatedData.refreshData;
        if (!TextUtils.isEmpty(pdata.keyword)) {
            card.onlineReportData.actionSrc = "search_page";
        } else if (pdata.channel != null) {
            card.onlineReportData.actionSrc = "-999".equals(pdata.channel.fromId) ? "topNewsListView" : "newsListView";
        }
    }

    /**
     * Stores the flag on the card, then reruns the base class's showItemData so the card is
     * redrawn with the new flag.
     */
    public void newsShowFeedBackForbidden(boolean booleanExtra) {
        card.newsFeedBackFobidden = booleanExtra;
        super.showItemData();
    }

    public void updateComplexListCardPadding() {
        // Only the right padding is set to zero; left, top and bottom keep their current values.
        singleImageWithDynamicBottomPanelView
                .setPadding(singleImageWithDynamicBottomPanelView.getPaddingLeft(),
                        singleImageWithDynamicBottomPanelView.getPaddingTop(),
                        0,
                        singleImageWithDynamicBottomPanelView.getPaddingBottom());
        super.showItemData();
    }

    @Override
    public void onClickTitle() {
        actionHelper.openDoc(card);
    }

    @Override
    public ImageView getVideoImageView() {
        return singleImageWithDynamicBottomPanelView.getNewsImage();
    }

    @Override
    public ImageView getPlayButton() {
        return singleImageWithDynamicBottomPanelView.getNewsImage();
    }

    @Override
    public BaseVideoLiveCard getCard() {
        return card;
    }
}
