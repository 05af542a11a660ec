/*
 * Binds a hot-tracking card to a tile with a vertical image, a play-count line, a title and an
 * optional label, and opens a video viewer for the card's document when tapped. The click listener
 * is set once in the constructor and uses whichever card was bound last, so onBindViewHolder must
 * have run before the first tap.
 */
package com.wellatro.news.ui.newslist.cardWidgets.hottracking;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardLabel;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.content.video.vine.VineNavigator;
import com.wellatro.news.ui.newslist.data.HotTrackingCard;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.terra.BaseViewHolder;

public class HotTrackingVerticalImageViewHolder extends BaseViewHolder<HotTrackingCard> implements View.OnClickListener {
    public HotTrackingCard mCard;
    public YdRatioImageView mImageView;
    public final TextView mViewCount;
    public final YdTextView mTitle;
    public final TextView mVideoThumbUp;
    public YdTextView labelTextView;

    public HotTrackingVerticalImageViewHolder(ViewGroup parent) {
        super(parent, 2131559478);
        mImageView = (YdRatioImageView) itemView.findViewById(R.id.image);
        mViewCount = itemView.findViewById(2131367311);
        mVideoThumbUp = itemView.findViewById(2131367304);
        mTitle = (YdTextView) itemView.findViewById(R.id.title);
        labelTextView = (YdTextView) itemView.findViewById(2131362549);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(HotTrackingCard card) {
        mCard = card;

        mImageView.setLengthWidthRatio(1.6f);
        // The tile is half the screen width less 2 pixels; on a 1080-pixel screen that is 539
        // wide, and the requested height is (int)(1.6 × 539) = 862, matching the ratio set just
        // above.
        int size = (DensityUtil.getScreenWidth() - 2) / 2;
        mImageView.withImageUrl(mCard.getDocInfo().banner_vertical_media)
                .withDirectUrl(false)
                .withCustomizedImageSize(size, (int) (1.6f * size))
                .withImageSize(7)
                .build();

        String playNumDesc = mCard.getDocInfo().vineTopicPlayNumDesc;
        // An empty play-count description hides the view instead of leaving a blank line.
        boolean hasPlayNum = !TextUtils.isEmpty(playNumDesc);
        mViewCount.setVisibility(hasPlayNum ? View.VISIBLE : View.GONE);
        mViewCount.setText(playNumDesc);

        mTitle.setText(((Card) mCard.getDocInfo()).title);
        CardLabel cardLabel = mCard.cardLabel;
        // The label is shown only when its text is non-empty and is hidden otherwise, so a
        // recycled tile never keeps the previous card's label.
        if (cardLabel != null && !TextUtils.isEmpty(cardLabel.text)) {
            labelTextView.setText(mCard.cardLabel.text);
            labelTextView.setVisibility(View.VISIBLE);
        } else {
            labelTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Reads mCard at click time to get the docid for the viewer.
        new VineNavigator(getContext(), 6)
                .fromHotTracking()
                .setActionDocid(((Card) mCard.getDocInfo()).docid)
                .navigate(getContext());
    }
}
