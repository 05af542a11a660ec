/*
 * View holder form of the theme list header that inflates its layout in the constructor and fills
 * an icon and a title from mCardData.mDisplayInfo. The constructor binds both views and saves the
 * title's starting colors, so showItemData can run right after construction. Each part is hidden
 * when its string is empty.
 */
package com.wellatro.news.ui.newslist.cardWidgets.header;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.ColorUtil;

public class ThemeListHeaderViewHolder extends BaseHeaderViewHolder {

    public YdNetworkImageView ivIcon;
    public TextView tvTitle;
    /**
     * Captured once after inflation so that a holder whose title got a custom color can go back to
     * the layout's color.
     */
    private final ColorStateList mDefaultTitleColors;

    public ThemeListHeaderViewHolder(ViewGroup parent) {
        super(parent, 2131559064);
        ivIcon = (YdNetworkImageView) findViewById(R.id.icon);
        tvTitle = (TextView) findViewById(R.id.title);
        mDefaultTitleColors = tvTitle.getTextColors();
    }

    @Override
    public void showItemData() {
        if (mCardData == null || mCardData.mDisplayInfo == null)
            return;
        //显示header icon
        if (TextUtils.isEmpty(mCardData.mDisplayInfo.headerIcon)) {
            ivIcon.setVisibility(View.GONE);
        } else {
            if (!mCardData.mDisplayInfo.headerIcon.startsWith("http")) {
                // Adds the host prefix to a bare path such as "abc.png" and stores the result back
                // into the card, so a second bind does not add it again.
                mCardData.mDisplayInfo.headerIcon = "http://s.go2yd.com/c/" + mCardData.mDisplayInfo.headerIcon;
            }
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setDefaultImageResId(2131231624);
            // Prefixed paths always land here with (0, true), while any other http URL uses (4,
            // false).
            if (mCardData.mDisplayInfo.headerIcon.startsWith("http://s.go2yd.com")) {
                ivIcon.setImageUrl(mCardData.mDisplayInfo.headerIcon, 0, true);
            } else {
                ivIcon.setImageUrl(mCardData.mDisplayInfo.headerIcon, 4, false);
            }
        }

        //显示header title
        if (TextUtils.isEmpty(mCardData.mDisplayInfo.headerTitle)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            // With no color string, the title takes the layout's default color again.
            if (!TextUtils.isEmpty(mCardData.mDisplayInfo.headerTitleColor)) {
                int color = ColorUtil.getIntColor(mCardData.mDisplayInfo.headerTitleColor, Color.WHITE);
                tvTitle.setTextColor(color);
            } else {
                tvTitle.setTextColor(mDefaultTitleColors);
            }
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(mCardData.mDisplayInfo.headerTitle);
        }
    }
}
