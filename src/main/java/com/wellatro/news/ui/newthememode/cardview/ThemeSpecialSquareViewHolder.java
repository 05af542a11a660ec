/*
 * View holder form of the square themed card. It binds the first content card's title, a 111 dp
 * square image, a video badge, the comment count and a gallery label, and fills the header from
 * the card's display info. The constructor looks up the views once through initWidgets_2.
 * _showItemData rebinds them and also stores the first card as exposed. Taps on the content area
 * and on the square item launch the first card through actionHelper with different report codes.
 * The two nested subclasses let the factory map display types 81 and 82 to distinct classes.
 */
package com.wellatro.news.ui.newthememode.cardview;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdGifView;
import com.wellatro.news.ui.newslist.data.PictureGalleryCard;
import com.wellatro.news.ui.newslist.data.VideoCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newthememode.presenter.ThemeSpecialTopicActionHelper;
import com.wellatro.news.ui.newthememode.widget.ThemeSpecialSquareItem;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.ArrayList;
import java.util.List;

public class ThemeSpecialSquareViewHolder extends ThemeSpecialBaseViewHolder {

    public YdGifView mGifView;
    public ThemeSpecialSquareItem mSquareItem;
    public YdTextView mCommentCount;
    public ImageView mVideoTag;
    public ImageView mBottomFbButton;
    public YdTextView tvTitle, tvLabel;
    public YdRelativeLayout rlContentLayout;

    public ThemeSpecialSquareViewHolder(ViewGroup parent) {
        super(parent, R.layout.layout_theme_special_top_square_card_view, ThemeSpecialTopicActionHelper.createFrom());
        // Private and called only here, so subclasses cannot replace the view lookup.
        initWidgets_2();
    }

    private void initWidgets_2() {
        mGifView = (YdGifView) findViewById(R.id.image_iv);
        mVideoTag = (ImageView) findViewById(R.id.video_icon);
        mSquareItem = (ThemeSpecialSquareItem) findViewById(R.id.ll_item_container);
        mCommentCount = (YdTextView) findViewById(R.id.tv_comment_count);
        tvTitle = (YdTextView) findViewById(R.id.tv_group_title_head);
        rlContentLayout = (YdRelativeLayout) findViewById(R.id.rl_content_layout);
        tvLabel = (YdTextView) findViewById(R.id.item_label);
        mBottomFbButton = (ImageView) findViewById(R.id.tv_fb_button);
        // Only the feedback button is wired here; the other listeners are set on every bind.
        mBottomFbButton.setOnClickListener(this);
    }

    @Override
    public void _showItemData() {
        Card card = mCardData.contentList.get(0);
        if (mCardData.contentList != null && mCardData.contentList.size() >= 1) {
            tvTitle.setText(card.title);
            showGif(mGifView, card.image, DensityUtil.dp2pxUsingDimenId(R.dimen.dp_111), DensityUtil.dp2pxUsingDimenId(R.dimen.dp_111));
            if (card instanceof VideoLiveCard || card instanceof VideoCard) {
                mVideoTag.setVisibility(View.VISIBLE);
            } else {
                mVideoTag.setVisibility(View.GONE);
            }
            // Shows the raw count with a fixed suffix, for example 7 becomes "7评".
            mCommentCount.setText(String.valueOf(card.commentCount) + "评");
            // Wraps the single shown card in a one-element list for exposure storage; this runs
            // only when the content list holds at least one card.
            List<Card> exposeCards = new ArrayList<>();
            exposeCards.add(card);
            storageCardExposeOnlineInfo(exposeCards);
        }
        // Count label when the gallery has more than one image, a generic tip for zero or one
        // image, hidden when the array is absent or the card is not a gallery.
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
        // Set again on each bind so the handlers act on the current card data.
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
     * Always launches the first content card with the given report code: 2502 from the content
     * area, 300 from the square item.
     */
    public final void reportData(int report) {
        actionHelper.launchChannelOrVideo(getContext(), mCardData.contentList.get(0), null, 0, report);
    }

    @Override
    public void onClick(View v) {
        // The feedback button opens feedback anchored at itself; all other views go to the base
        // class handler.
        if (v.getId() == R.id.tv_fb_button) {
            clickFeedBack(mBottomFbButton);
        } else {
            super.onClick(v);
        }
    }

    /**
     * Adds no behaviour; a separate class gives display type 81 its own view holder type with the
     * same layout.
     */
    public static class ThemeSpecialSquareDtype81CardParentViewHolder extends ThemeSpecialSquareViewHolder {
        public ThemeSpecialSquareDtype81CardParentViewHolder(ViewGroup parent) {
            super(parent);
        }
    }

    /**
     * Same as above, for display type 82.
     */
    public static class ThemeSpecialSquareDtype82CardParentViewHolder extends ThemeSpecialSquareViewHolder {
        public ThemeSpecialSquareDtype82CardParentViewHolder(ViewGroup parent) {
            super(parent);
        }
    }
}
