/*
 * Custom-view form of the theme list header that fills an icon and a title from
 * mCardData.mDisplayInfo. initWidgets looks up the two child views once and saves the title's
 * starting text colors. showItemData must run after it, since ivIcon and tvTitle stay null until
 * then. Each part is hidden when its string is empty and shown otherwise.
 */
package com.wellatro.news.ui.newslist.cardWidgets.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.ColorUtil;

public class ThemeListHeaderCardView extends BaseHeaderView {

    /**
     * Set on the first initWidgets call so that later calls return at once and do not look up the
     * views or overwrite the saved colors again.
     */
    public boolean mbViewInited;
    public YdNetworkImageView ivIcon;
    public TextView tvTitle;
    /**
     * Colors the title had when the layout was inflated, kept so that a title given a custom color
     * can go back to them.
     */
    private ColorStateList mDefaultTitleColors;

    public ThemeListHeaderCardView(Context context) {
        this(context, null);
    }

    public ThemeListHeaderCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThemeListHeaderCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initWidgets() {
        if(mbViewInited) {
            return;
        }
        mbViewInited = true;
        ivIcon = (YdNetworkImageView) findViewById(R.id.icon);
        tvTitle = (TextView) findViewById(R.id.title);
        mDefaultTitleColors = tvTitle.getTextColors();
    }

    @Override
    public int getLayoutResId() {
        return 2131559064;
    }

    @Override
    public void showItemData() {
        // With no card or no display info, nothing is changed and the views keep whatever state
        // they had before.
        if(mCardData == null || mCardData.mDisplayInfo == null)
            return;
        //显示header icon
        if(TextUtils.isEmpty(mCardData.mDisplayInfo.headerIcon)) {
            ivIcon.setVisibility(GONE);
        }
        else {
            // A value without a scheme is taken as a path on the image host; for example "abc.png"
            // becomes the prefix plus "abc.png". The result is written back into the card data, so
            // a later call sees a string that starts with "http" and does not add the prefix
            // twice.
            if(!mCardData.mDisplayInfo.headerIcon.startsWith("http")) {
                mCardData.mDisplayInfo.headerIcon = "http://s.go2yd.com/c/" + mCardData.mDisplayInfo.headerIcon;
            }
            ivIcon.setVisibility(VISIBLE);
            ivIcon.setDefaultImageResId(2131231624);
            // URLs that got the prefix above always take this branch with arguments (0, true);
            // other http URLs go to the (4, false) call.
            if(mCardData.mDisplayInfo.headerIcon.startsWith("http://s.go2yd.com")) {
                ivIcon.setImageUrl(mCardData.mDisplayInfo.headerIcon, 0, true);
            }
            else {
                ivIcon.setImageUrl(mCardData.mDisplayInfo.headerIcon, 4, false);
            }
        }

        //显示header title
        if(TextUtils.isEmpty(mCardData.mDisplayInfo.headerTitle)) {
            tvTitle.setVisibility(GONE);
        }
        else {
            // Without a color string the title takes the layout's default color again.
            // Color.WHITE is passed as the fallback.
            if(!TextUtils.isEmpty(mCardData.mDisplayInfo.headerTitleColor)) {
                int color = ColorUtil.getIntColor(mCardData.mDisplayInfo.headerTitleColor, Color.WHITE);
                tvTitle.setTextColor(color);
            } else {
                tvTitle.setTextColor(mDefaultTitleColors);
            }
            tvTitle.setVisibility(VISIBLE);
            tvTitle.setText(mCardData.mDisplayInfo.headerTitle);
        }
    }

    /**
     * Left empty, so this view does no padding adjustment of its own.
     */
    @Override
    public void adjustCardViewPadding() {

    }
}
