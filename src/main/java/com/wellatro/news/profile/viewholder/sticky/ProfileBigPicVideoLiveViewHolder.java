/*
 * Shows a video live card as a large picture with a title and a duration string. It reuses the
 * base news holder's click handling and adds a report after it. It uses the same layout and view
 * ids as the plain video holder and differs only in the card type it binds.
 */
package com.wellatro.news.profile.viewholder.sticky;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.ui.pinch2zoom.MathUtils;
import com.wellatro.news.util.EnhanceImgUtil;
import com.wellatro.report.Report;

public class ProfileBigPicVideoLiveViewHolder extends NewsBaseViewHolder<VideoLiveCard, CommonNewsCardViewHelper<VideoLiveCard>> {

    public final TextView mTitleTextView;
    public final YdNetworkImageView mImageView;
    public final TextView mDurationTextView;

    public ProfileBigPicVideoLiveViewHolder(ViewGroup parent) {
        super(parent, 2131559003, CommonNewsCardViewHelper.<VideoLiveCard>createFrom());
        mTitleTextView = (TextView) findViewById(2131362585);
        mImageView = (YdNetworkImageView) findViewById(2131362584);
        mImageView.withStrokeWidth(0);
        mImageView.withStrokeWidth(0);
        mDurationTextView = (TextView) findViewById(2131362583);
    }

    @Override
    public void showItemData() {
        // With an image, the view is sized 960 by 540 and loads the enhanced URL; with none, an
        // empty URL clears any picture left from an earlier card.
        if (!TextUtils.isEmpty(card.image)) {
            mImageView.setCustomizedImageSize(960, 540);
            mImageView.setImageUrl(EnhanceImgUtil.urlBaseEnhanceTransformer(card.image), 5, false);
        } else {
            mImageView.setImageUrl("", 0, false);
        }
        mTitleTextView.setText(card.title);
        mDurationTextView.setText(MathUtils.getDurationString(card.videoDuration));
    }

    @Override
    public void clickDoc() {
        // The base click handling runs first, then the report is submitted.
        super.clickDoc();
        new Report.Builder(2502).card(725).channelFromId(card.channelFromId)
                .channelId(card.channelId).submit();

    }
}
