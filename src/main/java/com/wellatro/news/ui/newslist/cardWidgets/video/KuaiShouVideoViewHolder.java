/*
 * Binds one VideoLiveCard to a tall single video tile and fills in the like count, play count and
 * title. The cover URL is rewritten to ask for an image sized to half the screen width. onClick
 * sends clicks from one fixed view id to the UGC or self-media source launcher and every other
 * click to the base actionHelper's doClick. The view fields are read from itemView during field
 * initialisation, after the superclass constructor has run.
 */
package com.wellatro.news.ui.newslist.cardWidgets.video;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.IVideoCardView;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderTextViewUtil;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IVideoSourceHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.VideoLiveCardViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.VideoSourceActionHelper;
import com.wellatro.news.ui.pinch2zoom.MathUtils;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdTextView;

public class KuaiShouVideoViewHolder extends BaseItemViewHolderWithExtraData<VideoLiveCard, VideoLiveCardViewActionHelper<VideoLiveCard>> implements View.OnClickListener, IVideoCardView {
    public VideoLiveCard mCard;
    public YdRatioImageView mImageView = (YdRatioImageView) itemView.findViewById(R.id.image);
    public final TextView mViewCount = (TextView) itemView.findViewById(R.id.tv_view_count);
    /**
     * The lookup result is checked for null in onBindViewHolder before any use.
     */
    public final TextView mVideoThumbUp = (TextView) itemView.findViewById(2131367304);
    public final YdTextView mTitle = (YdTextView) itemView.findViewById(R.id.title);
    public final IVideoSourceHelper videoSourceHelper;

    public KuaiShouVideoViewHolder(ViewGroup viewGroup) {
        super(viewGroup, 2131559612, new VideoLiveCardViewActionHelper());
        itemView.setOnClickListener(this);
        videoSourceHelper = new VideoSourceActionHelper(getContext());
    }

    @Override
    public void onBindViewHolder(VideoLiveCard card, ActionHelperRelatedData actionHelperRelatedData) {
        super.onBindViewHolder(card, actionHelperRelatedData);
        mCard = card;
        // The 1.6 ratio set here is the same factor used for the requested height. On a
        // 1080-pixel-wide screen, imageWidth is (1080-2)/2 = 539 and the height is (int)(539*1.6)
        // = 862.
        mImageView.setLengthWidthRatio(1.6f);
        int imageWidth = (DensityUtil.getScreenWidth() - 2) / 2;
        String imageUrl = adjustImageUrlToNewSize(mCard.mCoverPicture, mCard.picHeight, mCard.picWidth, (int) (imageWidth * 1.6f), imageWidth);
        mImageView.setImageUrl(imageUrl, 7, false);

        if (mVideoThumbUp != null) {
            int up = mCard.up;
            // A count of zero or less hides the label with INVISIBLE; a positive count is
            // formatted by getPlayTimeString with '万' and gets "赞" appended.
            if (up <= 0) {
                mVideoThumbUp.setVisibility(View.INVISIBLE);
            } else {
                String upString = MathUtils.getPlayTimeString(up, '万');
                mVideoThumbUp.setText(upString + "赞");
                mVideoThumbUp.setVisibility(View.VISIBLE);
            }
        }

        // Uses the same string resource as the two-item card but formats the count with
        // ViewHolderTextViewUtil.formatCount; an empty result hides the view with GONE.
        final String viewCountStr = String.format(getContext().getString(2131888291), ViewHolderTextViewUtil.formatCount(mCard.playTimes));
        boolean hasViewCount = !TextUtils.isEmpty(viewCountStr);
        mViewCount.setVisibility(!hasViewCount ? View.GONE : View.VISIBLE);
        mViewCount.setText(viewCountStr);
        mTitle.setText(mCard.title);
    }

    @Override
    public void onClick(View view) {
        // Only this id goes to the source launchers; clicks on the item view itself go to
        // actionHelper.
        if (view.getId() == 2131366201) {
            boolean isUGCCard = mCard != null && mCard.getUgcInfo() != null;
            if (isUGCCard) {
                videoSourceHelper.launchUGCSource(mCard);
            } else {
                videoSourceHelper.launchWemediaChannel(mCard);
            }
        } else if (actionHelper != null) {
            actionHelper.doClick(mCard, this, getAdapterPosition(), true);
        }
    }

    @Override
    public ImageView getVideoImageView() {
        return mImageView;
    }

    @Override
    public VideoLiveCard getCard() {
        return mCard;
    }

    /**
     * Replaces the "type=..._WxH" size in the image url with the new size and keeps the old one as "type_origin".
     */
    public final String adjustImageUrlToNewSize(String urlString, int originHeight, int originWidth, int newHeight, int newWidth) {
        // A null or empty URL returns null, and that null is passed straight to setImageUrl.
        if (TextUtils.isEmpty(urlString)) {
            return null;
        }
        // The size is written width x height, so originWidth comes first even though the
        // parameters list the height first.
        String originSize = String.valueOf(originWidth) + "x" + String.valueOf(originHeight);
        // Only the first match is rewritten, and only when the size is followed by & or ends the
        // string. With origin 300x500 and new 539x862, "type=thumb_300x500&x=1" becomes
        // "type_origin=thumb_300x500&type=thumb_539x862&x=1". A URL with no match comes back
        // unchanged.
        return urlString.replaceFirst("type=(.*)_" + originSize + "(&|$)",
                "type_origin=$1_" + originSize + "&type=$1_" + String.valueOf(newWidth) + "x" + String.valueOf(newHeight) + "$2");
    }

    @Override
    public ImageView getPlayButton() {
        return null;
    }

    @Override
    public void onClickTitle() {

    }
}
