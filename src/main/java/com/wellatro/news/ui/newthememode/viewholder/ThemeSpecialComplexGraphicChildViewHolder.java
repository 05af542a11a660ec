/*
 * Binds one card as a full-width tile for the single-column shared-graphic layout. init looks up
 * the views, sizes the root to the screen width less two margins at a 16:9 ratio, and applies both
 * dimensions once. onBind runs the inherited onBindData first. It then sets the title, the theme
 * tag when the helper allows it, the image and the video button.
 */
package com.wellatro.news.ui.newthememode.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newthememode.ThemeItemData;
import com.wellatro.news.ui.newthememode.presenter.ThemeSpecialTopicActionHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.thor.util.TextUtils;

/**
 * 分享图文在单列时的布局
 */
public class ThemeSpecialComplexGraphicChildViewHolder extends ThemeBaseViewHolder {

    public TextView mThemeTag;
    public YdTextView tvTitle;
    public YdRelativeLayout rlRoot;
    public int mPicContainerWidth = DensityUtil.dp2px(45);
    public int mPicContainerHeight = DensityUtil.dp2px(45);
    public YdImageView video_play_button;

    public ThemeSpecialComplexGraphicChildViewHolder(View itemView) {
        super(itemView);
        init();
    }

    public final void init() {
        mThemeTag = (TextView) itemView.findViewById(2131366556);
        tvTitle = (YdTextView) itemView.findViewById(2131366817);
        video_play_button = (YdImageView) itemView.findViewById(2131367291);
        rlRoot = (YdRelativeLayout) itemView.findViewById(2131365587);
        // Dividing by 1 leaves the width unchanged. For example, a 1080 px screen with 30 px
        // margins gives a width of 1020 px and a height of 1020 / 16 * 9 = 573.75, truncated to
        // 573 px.
        mPicContainerWidth = (int) ((mScreenWith - 2 * ITEM_DEFAULT_MARGIN) * 1.0 / 1);
        mPicContainerHeight = (int) ((mPicContainerWidth / 16.f) * 9);
        adjustViewLayout();
    }

    public final void adjustViewLayout() {
        ViewGroup.LayoutParams layoutParams = rlRoot.getLayoutParams();
        layoutParams.width = mPicContainerWidth;
        layoutParams.height = mPicContainerHeight;
        rlRoot.setLayoutParams(layoutParams);
    }

    public void onBind(ThemeItemData data, int position, ThemeSpecialTopicActionHelper helper) {
        onBindData(data, position, helper);
        Card card = data.data;
        tvTitle.setText(card.title);
        // The tag comes from the topic card of the helper as it stands after onBindData, and a
        // string resource replaces it when it is null or empty. When the helper is of another
        // type, the tag view is left exactly as it was.
        if (mHelper instanceof ThemeSpecialTopicActionHelper) {
            String tagStr = ((ThemeSpecialTopicActionHelper) mHelper).getThemeSpecialTopicCard().themeInfo.showTag;
            if (TextUtils.isEmpty(tagStr)) {
                tagStr = ResourceUtil.getString(2131887990);
            }
            mThemeTag.setVisibility(View.VISIBLE);
            mThemeTag.setText(tagStr);
        }
        showGif(ivImage, card.image, mPicContainerWidth, mPicContainerHeight);
        showVideoButton(card, video_play_button);
    }

}
