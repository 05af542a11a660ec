/*
 * Shows a BaseVideoLiveCard as one cover image, using the same layout resource as
 * KuaishouThemeVideoViewHolder. A tap on the item view asks the action helper to play the card
 * through _playVineChannel with the cover view. It then submits a click report built from the
 * card's id, impression and channel fields. mCard is set only in onBindViewHolder, so clicks rely
 * on a bind having happened first.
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
 * Talk vine card
 *
 */
public class TalkVineViewHolder extends BaseItemViewHolderWithExtraData<BaseVideoLiveCard, VideoLiveCardViewActionHelper<BaseVideoLiveCard>> implements View.OnClickListener, IVideoCardView {
    public final IVideoSourceHelper videoSourceHelper;
    public BaseVideoLiveCard mCard;
    public YdRatioImageView mImageView = itemView.findViewById(R.id.image);

    public TalkVineViewHolder(ViewGroup viewGroup) {
        // The base gets a new VideoLiveCardViewActionHelper, which onClick later reaches through
        // actionHelper.
        super(viewGroup, 2131559613, new VideoLiveCardViewActionHelper());
        itemView.setOnClickListener(this);
        videoSourceHelper = new VideoSourceActionHelper(getContext());
    }

    @Override
    public void onBindViewHolder(BaseVideoLiveCard card, ActionHelperRelatedData actionHelperRelatedData) {
        super.onBindViewHolder(card, actionHelperRelatedData);
        mCard = card;
        // 1.5833334f is the float nearest to 19/12, the ratio KuaishouThemeVideoViewHolder writes
        // as 19/12f.
        mImageView.setLengthWidthRatio(1.5833334f);
        mImageView.setImageUrl(mCard.mCoverPicture, 7, false);
    }

    @Override
    public void onClick(View view) {
        // Playback is requested before the report, so both use the same bound mCard.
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
