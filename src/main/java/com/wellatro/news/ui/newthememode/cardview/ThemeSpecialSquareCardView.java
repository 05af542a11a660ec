/*
 * Renders a themed card around the first entry of its content list: a title, a square image, a
 * video badge, a comment count and, for picture galleries, an image-count label. _initWidgets
 * looks up the child views in the layout named by getLayoutResId and wires the feedback button.
 * _showItemData fills those views from mCardData and fills the header from the card's display
 * info. Taps on the content area and on the square item both launch the first card through
 * mHelper; the only difference is the report code passed.
 */
package com.wellatro.news.ui.newthememode.cardview;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdGifView;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.PictureGalleryCard;
import com.wellatro.news.ui.newslist.data.VideoCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newthememode.widget.ThemeSpecialSquareItem;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;

public class ThemeSpecialSquareCardView extends ThemeSpecialBaseCardView implements FeedUiController.ISupportPaddingAdjustment {

    public YdGifView mGifView;
    public ThemeSpecialSquareItem mSquareItem;
    public YdTextView mCommentCount;
    public ImageView mVideoTag;
    public ImageView mBottomFbButton;
    public YdTextView tvTitle, tvLabel;
    public YdRelativeLayout rlContentLayout;

    public ThemeSpecialSquareCardView(Context context) {
        super(context);
    }

    public ThemeSpecialSquareCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void _initWidgets() {
        mGifView = (YdGifView) findViewById(R.id.image_iv);
        mVideoTag = (ImageView) findViewById(R.id.video_icon);
        mSquareItem = (ThemeSpecialSquareItem) findViewById(R.id.ll_item_container);
        mCommentCount = (YdTextView) findViewById(R.id.tv_comment_count);
        tvTitle = (YdTextView) findViewById(R.id.tv_group_title_head);
        rlContentLayout = (YdRelativeLayout) findViewById(R.id.rl_content_layout);
        tvLabel = (YdTextView) findViewById(R.id.item_label);
        mBottomFbButton = (ImageView) findViewById(R.id.tv_fb_button);
        mBottomFbButton.setOnClickListener(this);
    }

    @Override
    public void _showItemData() {
        Card card = mCardData.contentList.get(0);
        if (mCardData.contentList != null && mCardData.contentList.size() >= 1) {
            tvTitle.setText(card.title);
            // The image is requested as a 111 dp square.
            showGif(mGifView, card.image, DensityUtil.dp2pxUsingDimenId(R.dimen.dp_111), DensityUtil.dp2pxUsingDimenId(R.dimen.dp_111));
            if (card instanceof VideoLiveCard || card instanceof VideoCard) {
                mVideoTag.setVisibility(View.VISIBLE);
            } else {
                mVideoTag.setVisibility(View.GONE);
            }
            // Shows the raw count followed by a fixed suffix, for example 12 becomes "12评".
            mCommentCount.setText(String.valueOf(card.commentCount) + "评");
        }
        // A gallery with more than one image shows the formatted count, and one with zero or one
        // image shows a generic tip. A gallery without an image array, and any non-gallery card,
        // hides the label.
        if (card instanceof PictureGalleryCard) {
            PictureGalleryCard.ImageEntry[] gallery_items = ((PictureGalleryCard) card).gallery_items;
            if (gallery_items != null) {
                int count = gallery_items.length;
                if (count > 1) {
                    tvLabel.setText(ResourceUtil.getString(R.string.picture_gallery_count, String.valueOf(count)));
                } else {
                    tvLabel.setText(ResourceUtil.getString(R.string.picture_gallery_tip));
                }
                tvLabel.setVisibility(View.VISIBLE);
            } else {
                tvLabel.setVisibility(View.GONE);
            }
        } else {
            tvLabel.setVisibility(View.GONE);
        }
        header.setThemeIcon(mCardData.mDisplayInfo.headerIcon, -2, -2, false)
                .setTitle(mCardData.mDisplayInfo.headerName, false)
                .showMoreArrow(true, mCardData.mDisplayInfo.footerTitle);

        mSquareItem.updateInfo(mCardData);
        // Listeners are set again on every bind, so they always act on the current mCardData.
        rlContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportData(2502);
            }
        });
        mSquareItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportData(300);
            }
        });
        // Hidden when feedback is forbidden for this card.
        mBottomFbButton.setVisibility(mCardData.newsFeedBackFobidden ? View.GONE : View.VISIBLE);

    }

    /**
     * Always launches the first content card; the int is the report code, 2502 from the content
     * area and 300 from the square item.
     */
    public final void reportData(int report) {
        mHelper.launchChannelOrVideo(mContext, mCardData.contentList.get(0), null, 0,report);
    }

    @Override
    public void adjustCardViewPadding() {
        // Delegates to the feed controller singleton, passing this view for adjustment.
        FeedUiController.getInstance().adjustCardViewPadding(this);
    }

    @Override
    public void onClick(View v) {
        // The feedback button opens feedback anchored at that button; every other view goes to the
        // base class handling.
        if (v.getId() == R.id.tv_fb_button) {
            clickFeedBack(mBottomFbButton);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_theme_special_top_square_card_view;
    }
}
