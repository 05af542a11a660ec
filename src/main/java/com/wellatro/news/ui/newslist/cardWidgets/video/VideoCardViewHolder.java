/*
 * Binds a VideoCard through one composite view that holds the cover, title, bottom panel and
 * corner tag. The constructor looks up that view, gives it a bottom-panel factory, sends its
 * clicks to this holder and keeps its corner TextView. onBindViewHolder fills the corner with the
 * duration and then hands the card, the cover and the action helper to the composite view.
 */
package com.wellatro.news.ui.newslist.cardWidgets.video;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.BottomPanelFactoryAccordingToDisplayScope;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.SingleImageWithDynamicBottomPanelView;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.VideoCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.ui.pinch2zoom.MathUtils;
import com.wellatro.news.util.DensityUtil;

public class VideoCardViewHolder extends NewsBaseViewHolder<VideoCard, CommonNewsCardViewHelper<VideoCard>> {
    public SingleImageWithDynamicBottomPanelView
            <VideoCard, CommonNewsCardViewHelper<VideoCard>, CommonNewsCardViewHelper<VideoCard>> singleImageWithDynamicBottomPanelView;
    public final TextView cornerTextView;

    public VideoCardViewHolder(ViewGroup parent) {
        super(parent, 2131560259, new CommonNewsCardViewHelper<>());
        singleImageWithDynamicBottomPanelView = findViewById(2131366160);
        singleImageWithDynamicBottomPanelView.setBottomPanelFactory(new BottomPanelFactoryAccordingToDisplayScope<>());
        singleImageWithDynamicBottomPanelView.setOnClickListener(this);
        cornerTextView = singleImageWithDynamicBottomPanelView.getCornerTextTag();
    }

    @Override
    public void onBindViewHolder(VideoCard videoCard, ActionHelperRelatedData actionHelperRelatedData) {
        super.onBindViewHolder(videoCard, actionHelperRelatedData);
        // When the card has no cover, its image is used instead. This writes into the card itself,
        // so later binds and any other reader of the card see the copied value.
        if (TextUtils.isEmpty(videoCard.coverImage) && !TextUtils.isEmpty(videoCard.image)) {
            videoCard.coverImage = videoCard.image;
        }

        // duration shown in the corner tag
        cornerTextView.setText(String.valueOf((MathUtils.getDurationString(videoCard.videoDuration))));
        // The icon is drawn to the left of the duration with a 2dp gap, and font padding is turned
        // off.
        cornerTextView.setCompoundDrawablePadding(DensityUtil.dp2px(2));
        cornerTextView.setCompoundDrawablesWithIntrinsicBounds
                (2131232298, 0, 0, 0);
        cornerTextView.setIncludeFontPadding(false);
        singleImageWithDynamicBottomPanelView.onBindData(videoCard, videoCard.coverImage, actionHelper, actionHelper);
    }

    @Override
    public void onClick(View view) {
        // The composite view may return no title or no bottom panel, so each is checked before
        // marking the title read or showing the feedback hint.
        if (singleImageWithDynamicBottomPanelView.getTitleView() != null) {
            singleImageWithDynamicBottomPanelView.getTitleView().changeReadState(true);
        }
        if (singleImageWithDynamicBottomPanelView.getBottomPanelView() != null) {
            singleImageWithDynamicBottomPanelView.getBottomPanelView().showFeedbackHint();
        }
        super.onClick(view);
    }
}
