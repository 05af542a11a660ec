/*
 * View holder for a special topic child shown two per row, with a 16:10 picture. The constructor
 * computes the picture size from the portrait screen width and applies the height to the image
 * frame. onBind binds through the base class, then draws the image, title, a type-specific label
 * and the video badge from the bound card.
 */
package com.wellatro.news.ui.newthememode.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.ui.newslist.data.PictureGalleryCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newthememode.ThemeItemData;
import com.wellatro.news.ui.newthememode.presenter.ThemeSpecialTopicActionHelper;
import com.wellatro.news.ui.pinch2zoom.MathUtils;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;

public class ThemeSpecialArticlePicChildViewHolder extends ThemeBaseViewHolder {

    public int mPicContainerWidth;
    public int mPicContainerHeight;
    public YdTextView tvTitle;
    public YdTextView tvLabel;
    public YdImageView video_play_button;
    public Card mCard;
    public YdFrameLayout flImageLayout;

    public ThemeSpecialArticlePicChildViewHolder(View view) {
        super(view);
        // A 45dp square starting value that init recomputes straight away.
        mPicContainerWidth = DensityUtil.dp2px(45f);
        mPicContainerHeight = mPicContainerWidth;
        init();
    }

    public final void init() {
        tvTitle = (YdTextView) itemView.findViewById(2131366817);
        tvLabel = (YdTextView) itemView.findViewById(2131366793);
        video_play_button = (YdImageView) itemView.findViewById(2131367291);
        flImageLayout = (YdFrameLayout) itemView.findViewById(2131363535);

        // two pictures per row, 16:10 aspect ratio
        int padding = DensityUtil.dp2pxUsingDimenId(FeedUiController.getInstance().applyCardPadding());
        int margin = DensityUtil.dp2pxUsingDimenId(2131166393);
        // Half of what is left after the margin and both side paddings. With a 1080px screen, a
        // 30px margin and 45px padding, the width is (1080 - 30 - 90) / 2 = 480 and the height 480
        // * 10 / 16 = 300.
        mPicContainerWidth = (int) ((mScreenWith - margin - 2 * padding) * 1.0 / 2);
        mPicContainerHeight = (int) (mPicContainerWidth * 10 / 16f);

        adjustViewLayout();
    }

    /**
     * Only the frame height is set; the computed width is used just as the image request size.
     */
    public final void adjustViewLayout() {
        ViewGroup.LayoutParams lpPic = flImageLayout.getLayoutParams();
        lpPic.height = mPicContainerHeight;
        flImageLayout.setLayoutParams(lpPic);
    }

    /**
     * The position handed to the base is shifted by 2, and onClick passes that shifted value to
     * the special topic helper.
     */
    public void onBind(ThemeItemData itemData, int position, ThemeSpecialTopicActionHelper helper) {
        onBindData(itemData, position + 2, helper);
        mCard = itemData.data;
        showWidgets();
    }


    /**
     * Requires onBind to have set mCard first.
     */
    public final void showWidgets() {
        showGif(ivImage, mCard.image, this.mPicContainerWidth, mPicContainerHeight);
        tvTitle.setText(mCard.title);

        // Video cards show their duration, and the label is hidden when the formatted string is
        // empty.
        if (mCard instanceof VideoLiveCard) {
            String duration = MathUtils.getDurationString(((BaseVideoLiveCard) mCard).videoDuration);
            tvLabel.setText(duration);
            tvLabel.setVisibility(TextUtils.isEmpty(duration) ? View.GONE : View.VISIBLE);
        } else if (mCard instanceof PictureGalleryCard) {
            // For a gallery card with no item array, the label is hidden. More than one item shows
            // a count string; zero or one item shows a fixed string. Every other card type hides
            // the label.
            if (((PictureGalleryCard) mCard).gallery_items == null) {
                tvLabel.setVisibility(View.GONE);
            } else {
                int count = ((PictureGalleryCard) mCard).gallery_items.length;
                if (count > 1) {
                    tvLabel.setText(ResourceUtil.getString(2131887480, String.valueOf(count)));
                } else {
                    tvLabel.setText(ResourceUtil.getString(2131887478));
                }
                tvLabel.setVisibility(View.VISIBLE);
            }
        } else {
            tvLabel.setVisibility(View.GONE);
        }

        showVideoButton(mCard, video_play_button);

    }

}
