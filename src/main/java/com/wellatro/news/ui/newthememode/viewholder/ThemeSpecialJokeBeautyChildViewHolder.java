/*
 * Binds one card as a square-image tile in the two-column joke and picture layout. init looks up
 * the views, makes the logo circular, and computes one width from the screen size. It uses that
 * width for the root and for both sides of the image frame, then picks the root background by
 * night mode once. onBind runs the inherited onBindData and loads the image at that square size.
 * It then fills the label, the author row and the summary from whichever card subtype it receives,
 * and finally sets up the video button.
 */
package com.wellatro.news.ui.newthememode.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.newslist.data.IUgcInfo;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newthememode.ThemeItemData;
import com.wellatro.news.ui.newthememode.presenter.ThemeSpecialTopicActionHelper;
import com.wellatro.news.ui.pinch2zoom.MathUtils;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaHeader;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.List;

/**
 * 段子美图双列布局
 */
public class ThemeSpecialJokeBeautyChildViewHolder extends ThemeBaseViewHolder {

    public YdTextView tvTitleName;
    public YdTextView tvLabel;
    public YdRelativeLayout rlRoot;
    public YdTextView tvSummary;
    public int mPicContainerWidth = DensityUtil.dp2px(45);
    public final int ITEM_DIVIDE = DensityUtil.dp2pxUsingDimenId(2131166397);
    public YdFrameLayout flImageLayout;
    public YdRoundedImageView ivLogo;
    public YdImageView video_play_button;

    public ThemeSpecialJokeBeautyChildViewHolder(View itemView) {
        super(itemView);
        init();
    }

    public final void init() {
        tvTitleName = (YdTextView) itemView.findViewById(2131366818);
        tvLabel = (YdTextView) itemView.findViewById(2131366793);
        rlRoot = (YdRelativeLayout) itemView.findViewById(2131365587);
        tvSummary = itemView.findViewById(2131366809);
        flImageLayout = itemView.findViewById(2131363535);
        ivLogo = itemView.findViewById(2131364180);
        ivLogo.withRoundAsCircle(true);
        video_play_button = (YdImageView) itemView.findViewById(2131367291);
        // The width is the screen width less one margin and one divider, divided by 2.5. With 900
        // px left, the tile is 360 px wide and the image frame is 360 by 360 px.
        mPicContainerWidth = (int) ((mScreenWith - ITEM_DEFAULT_MARGIN - ITEM_DIVIDE) * 1.0 / 2.5);
        adjustViewLayout();
        // The background is chosen only here, when the holder is constructed.
        if (NightModeConfig.getInstance().getNightMode()) {
            rlRoot.setBackgroundResource(2131233237);
        } else {
            rlRoot.setBackgroundResource(2131233236);
        }
    }

    public final void adjustViewLayout() {
        ViewGroup.LayoutParams layoutParams = rlRoot.getLayoutParams();
        layoutParams.width = mPicContainerWidth;
        rlRoot.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams flParams = flImageLayout.getLayoutParams();
        flParams.width = flParams.height = mPicContainerWidth;
        flImageLayout.setLayoutParams(flParams);
    }

    public void onBind(ThemeItemData baseData, int position, ThemeSpecialTopicActionHelper helper) {
        onBindData(baseData, position, helper);
        Card card = baseData.data;
        showGif(ivImage, card.image, mPicContainerWidth, mPicContainerWidth);
        if (card instanceof ContentCard) {
            List<String> imageUrls = ((ContentCard) card).imageUrls;
            // More than one image URL shows the fixed multi-image label. Zero or one URL hides it
            // with INVISIBLE, which keeps its space in the layout.
            if (null != imageUrls && imageUrls.size() > 1) {
                tvLabel.setText("多图");
                tvLabel.setVisibility(View.VISIBLE);
            } else {
                tvLabel.setVisibility(View.INVISIBLE);
            }
        } else {
            tvLabel.setVisibility(View.INVISIBLE);
        }
        // The author row comes from the WeMedia channel, otherwise from UGC info, otherwise from a
        // fixed name and a built-in logo. When the card is an IUgcInfo whose info is null, neither
        // view is touched, so both keep the state from their previous binding.
        if (card instanceof WeMediaHeader) {
            tvTitleName.setVisibility(View.VISIBLE);
            ivLogo.setVisibility(View.VISIBLE);
            tvTitleName.setText(((WeMediaHeader) card).getWeMediaChannel().name);
            ivLogo.setImageUrl(((WeMediaHeader) card).getWeMediaChannel().image, 0, false, true);
        } else if (card instanceof IUgcInfo) {
            IUgcInfo ugcInfo = ((IUgcInfo) card);
            if (null != ugcInfo.getUgcInfo()) {
                tvTitleName.setVisibility(View.VISIBLE);
                ivLogo.setVisibility(View.VISIBLE);
                tvTitleName.setText(ugcInfo.getUgcInfo().nikeName);
                ivLogo.setImageUrl(ugcInfo.getUgcInfo().profile, 0, false, true);
            }
        } else {
            tvTitleName.setText("美图段子");
            tvTitleName.setVisibility(View.VISIBLE);
            ivLogo.setImageResource(2131231189);
            ivLogo.setVisibility(View.VISIBLE);
        }
        // The summary text is used when the card is a ContentCard with a non-empty summary, and
        // every other case falls back to the title.
        if (card instanceof ContentCard && !TextUtils.isEmpty(((ContentCard) card).summary)) {
            tvSummary.setText(((ContentCard) card).summary);
        } else {
            tvSummary.setText(card.title);
        }
        // This step runs after the image-count step, so for a VideoLiveCard the label shows the
        // formatted duration instead. The label is GONE when that duration string is empty.
        if (card instanceof VideoLiveCard) {
            String videoDuration = MathUtils.getDurationString(((VideoLiveCard) card).videoDuration);
            tvLabel.setText(videoDuration);
            tvLabel.setVisibility(TextUtils.isEmpty(videoDuration) ? View.GONE : View.VISIBLE);
        }
        showVideoButton(card, video_play_button);
    }

}
