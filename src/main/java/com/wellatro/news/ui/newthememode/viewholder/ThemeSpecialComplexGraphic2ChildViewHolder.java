/*
 * Binds one card as a fixed-width tile for the two-column shared-graphic layout. init looks up the
 * views, removes the corner rounding and stroke of the inherited image, computes the tile size
 * from the screen width, and applies the width to the root. onBind first runs the inherited
 * onBindData. It then sets the title and loads the image and video button at the size computed
 * when the holder was built.
 */
package com.wellatro.news.ui.newthememode.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newthememode.ThemeItemData;
import com.wellatro.news.ui.newthememode.presenter.ThemeSpecialTopicActionHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;

/**
 * 分享图文在双列时的布局
 */
public class ThemeSpecialComplexGraphic2ChildViewHolder extends ThemeBaseViewHolder {

    public YdTextView tvTitle;
    public ViewGroup rlRoot;
    public int mPicContainerWidth = DensityUtil.dp2px(45);
    public int mPicContainerHeight = DensityUtil.dp2px(45);
    public final int ITEM_DIVIDE = DensityUtil.dp2pxUsingDimenId(2131166395);
    public YdImageView video_play_button;

    public ThemeSpecialComplexGraphic2ChildViewHolder(View itemView) {
        super(itemView);
        init();
    }

    public final void init() {
        tvTitle = (YdTextView) itemView.findViewById(2131366817);
        video_play_button = (YdImageView) itemView.findViewById(2131367291);
        rlRoot = (ViewGroup) itemView.findViewById(2131365587);
        ivImage.setThumbImageRoundRadius(0);
        ivImage.setThumbImageStrokeWidth(0);
        // The width is the screen width less one margin and one divider, divided by 1.5, and the
        // height keeps a 16:9 ratio. For example, 900 px available gives a width of 600 px and a
        // height of 600 / 16 * 9 = 337.5, truncated to 337 px.
        mPicContainerWidth = (int) ((mScreenWith - ITEM_DEFAULT_MARGIN - ITEM_DIVIDE) * 1.0 / 1.5);
        mPicContainerHeight = (int) ((mPicContainerWidth / 16.f) * 9);
        adjustViewLayout();
    }



    /**
     * Only the width is set here, so the root height stays as the layout defines it.
     */
    public final void adjustViewLayout() {
        ViewGroup.LayoutParams layoutParams = rlRoot.getLayoutParams();
        layoutParams.width = mPicContainerWidth;
        rlRoot.setLayoutParams(layoutParams);
    }

    public void onBind(ThemeItemData data, int position, ThemeSpecialTopicActionHelper helper) {
        onBindData(data, position, helper);
        Card card = data.data;
        tvTitle.setText(card.title);
        showGif(ivImage, card.image, mPicContainerWidth, mPicContainerHeight);
        showVideoButton(card, video_play_button);
    }

}
