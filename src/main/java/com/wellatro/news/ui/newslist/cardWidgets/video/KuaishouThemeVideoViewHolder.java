/*
 * Shows a BaseVideoLiveCard as a single cover image. A tap anywhere on the item asks the base
 * action helper to play the card through _playVineChannel, passing the cover view. It then submits
 * a click report built from the card's id, impression and channel fields. mCard is set only in
 * onBindViewHolder, so onClick relies on a bind having happened first.
 */
package com.wellatro.news.ui.newslist.cardWidgets.video;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ubix.ssp.R;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.IVideoCardView;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IVideoSourceHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.VideoLiveCardViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.VideoSourceActionHelper;
import com.wellatro.report.Report;

/**
 * 快手主题合集卡片
 *
 */
public class KuaishouThemeVideoViewHolder extends BaseItemViewHolderWithExtraData<BaseVideoLiveCard, VideoLiveCardViewActionHelper<BaseVideoLiveCard>> implements View.OnClickListener, IVideoCardView {
    public final IVideoSourceHelper videoSourceHelper;
    public BaseVideoLiveCard mCard;
    /**
     * Looked up during field initialisation, which runs after the superclass constructor; the
     * generic findViewById needs no cast here.
     */
    public YdRatioImageView mImageView = itemView.findViewById(R.id.image);

    public KuaishouThemeVideoViewHolder(ViewGroup viewGroup) {
        super(viewGroup, 2131559613, new VideoLiveCardViewActionHelper());
        itemView.setOnClickListener(this);
        videoSourceHelper = new VideoSourceActionHelper(getContext());
    }

    @Override
    public void onBindViewHolder(BaseVideoLiveCard card, ActionHelperRelatedData actionHelperRelatedData) {
        super.onBindViewHolder(card, actionHelperRelatedData);
        mCard = card;
        // 19/12f is float division, about 1.583, and the ratio is set before the image starts
        // loading.
        mImageView.setLengthWidthRatio(19/12f);
        mImageView.setImageUrl(mCard.mCoverPicture, 7, false);
    }

    @Override
    public void onClick(View view) {
        // Playback is requested before the report is built, so the report fields come from the
        // same mCard that was played.
        actionHelper._playVineChannel(mCard, getVideoImageView());
        (new Report.Builder(2502))
                .page(152)
                .docId(mCard.id)
                .impressionId(mCard.impId)
                .channelFromId(mCard.channelFromId)
                .channelName(mCard.channelName)
                .submit();
    }

    @Override
    public ImageView getPlayButton() {
        // This layout has no play button, so IVideoCardView callers get null.
        return null;
    }

    @Override
    public void onClickTitle() {

    }

    @Override
    public ImageView getVideoImageView() {
        return mImageView;
    }

    @Override
    public BaseVideoLiveCard getCard() {
        return mCard;
    }
}
