/*
 * Binds a plain related-news row whose layout depends on relatedDocDisplayStyle(). Style 2 shows
 * an optional thumbnail and a corner tag, and every other style collapses to a text-only row. The
 * tag, filled by setNewsTag, shows a video's duration or a gallery's picture count, and is hidden
 * for any other card type or empty value.
 */
package com.wellatro.news.ui.comment.card;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.ui.newslist.data.PictureGalleryCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.pinch2zoom.MathUtils;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.nightmode.widget.YdRelativeLayout;

public class RelatedNewsCard extends BaseRelatedNewsCard {
    public YdNetworkImageView imgView;
    public View imgContainer;
    public View titleFrame;

    public TextView mTag;
    public final YdRelativeLayout itemLayout;

    /**
     * Defaults to 1 so that layout previews in edit mode, which skip DensityUtil, still get a
     * usable px-per-dp factor.
     */
    public float mDensity = 1;

    public RelatedNewsCard(View itemView) {
        super(itemView);

        imgView = (YdNetworkImageView) itemView.findViewById(R.id.img);
        imgContainer = itemView.findViewById(R.id.img_container);
        titleFrame = itemView.findViewById(R.id.title_frame);
        itemLayout = (YdRelativeLayout) itemView.findViewById(R.id.card_item);
        mTag = (TextView) itemView.findViewById(R.id.tag);
        if (!itemView.isInEditMode()) {
            mDensity = DensityUtil.getDensity();
        }
    }

    @Override
    public void onBind() {
        // Every style other than 2 hides the image, divider and tag and removes the minimum
        // height, so the row shrinks to the title.
        switch (relatedDocDisplayStyle()) {
            default:
                imgView.setVisibility(View.GONE);
                imgContainer.setVisibility(View.GONE);
                titleFrame.setMinimumHeight(0);
                bottomDivider.setVisibility(View.GONE);
                mTag.setVisibility(View.GONE);
                break;
            case 1:
                imgView.setVisibility(View.GONE);
                imgContainer.setVisibility(View.GONE);
                titleFrame.setMinimumHeight(0);
                bottomDivider.setVisibility(View.GONE);
                mTag.setVisibility(View.GONE);
                break;
            case 2:
                itemLayout.setBackgroundColor(0);
                itemLayout.addStableAttrs(1L);
                // The thumbnail shows only when the item has an image URL and ImageUtil allows
                // image downloads. Otherwise the row falls back to text-only with no minimum
                // height.
                if (!TextUtils.isEmpty(mNewsData.image) && ImageUtil.shouldDownloadImage()) {
                    imgView.setVisibility(View.VISIBLE);
                    imgContainer.setVisibility(View.VISIBLE);
                    imgView.setImageUrl(mNewsData.image, 3, false);
                    // Converts 46 dp to pixels by hand. For example, at density 3.0 the minimum
                    // height is 138 px, which keeps the title frame as tall as the thumbnail.
                    titleFrame.setMinimumHeight((int) (mDensity * 46));
                } else {
                    imgView.setVisibility(View.GONE);
                    imgContainer.setVisibility(View.GONE);
                    titleFrame.setMinimumHeight(0);
                }
                setNewsTag(mNewsData);
                break;
        }
    }

    /**
     * Looks up the tag view again on each call and does nothing if the layout has no tag view.
     */
    public final void setNewsTag(Card newsData) {
        mTag = (TextView) itemView.findViewById(R.id.tag);
        if (mTag == null) {
            return;
        }
        if (newsData instanceof VideoLiveCard) {
            String duration = MathUtils.getDurationString(((BaseVideoLiveCard) newsData).videoDuration);
            if (TextUtils.isEmpty(duration)) {
                mTag.setVisibility(View.GONE);
            } else {
                mTag.setVisibility(View.VISIBLE);
                mTag.setText(duration);
            }
        } else if (newsData instanceof PictureGalleryCard) {
            // A null gallery array counts as zero pictures, which hides the tag. For example, 4
            // entries show "4" followed by the measure-word suffix.
            PictureGalleryCard.ImageEntry[] images = ((PictureGalleryCard) newsData).gallery_items;
            int count = 0;
            if (images != null) {
                count = images.length;
            }
            if (count == 0) {
                mTag.setVisibility(View.GONE);
            } else {
                mTag.setVisibility(View.VISIBLE);
                mTag.setText(String.valueOf(count) + "张");
            }
        } else {
            mTag.setVisibility(View.GONE);
        }
    }
}
