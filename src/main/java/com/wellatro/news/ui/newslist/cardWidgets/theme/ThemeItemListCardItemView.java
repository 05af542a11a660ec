/*
 * Draws one theme entry of a theme list card: a theme name with an optional hot flag, which opens
 * that theme when tapped. setData fills the name and flag, and setThemeNameMaxLine caps the name's
 * width using the wrapper width that a global layout listener records after each layout pass. A
 * tap turns the bound entry into a Channel and passes it to ThemeDiffContentActionHelper to start
 * the theme screen.
 */
package com.wellatro.news.ui.newslist.cardWidgets.theme;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.wellatro.news.data.Channel;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.ThemeItemListCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.ThemeDiffContentActionHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.thor.util.TextUtils;

public class ThemeItemListCardItemView extends RelativeLayout implements View.OnClickListener {

    public TextView themeName;
    public YdNetworkImageView hotFlag;
    public ThemeItemListCard.ThemeItemListBean themeItemListBean;
    public ThemeDiffContentActionHelper mActionHelper;
    public int rootWidth;

    /**
     * Pixel sizes from 15, 9 and 23 dp, fixed at construction and subtracted from the wrapper
     * width when capping the name.
     */
    public final int marginLeft;
    public final int paddingRight;
    public final int hotFlagWidthAddMarginLeft;

    public ThemeItemListCardItemView(Context context) {
        super(context);
        marginLeft = DensityUtil.dp2px(15);
        paddingRight = DensityUtil.dp2px(9);
        hotFlagWidthAddMarginLeft = DensityUtil.dp2px(23);
        init(context);
    }


    public ThemeItemListCardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        marginLeft = DensityUtil.dp2px(15);
        paddingRight = DensityUtil.dp2px(9);
        hotFlagWidthAddMarginLeft = DensityUtil.dp2px(23);
        init(context);
    }

    public ThemeItemListCardItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        marginLeft = DensityUtil.dp2px(15);
        paddingRight = DensityUtil.dp2px(9);
        hotFlagWidthAddMarginLeft = DensityUtil.dp2px(23);
        init(context);
    }

    public final void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.card_homepage_theme_item_list_item, this);
        initWidgets();
    }

    public final void initWidgets() {
        themeName = findViewById(R.id.tv_theme_name);
        hotFlag = findViewById(R.id.hot_flag);
        setOnClickListener(this);
        mActionHelper = new ThemeDiffContentActionHelper();

        ViewGroup root = findViewById(R.id.rl_item_wrapper);
        // The listener stays registered, so rootWidth follows every later layout of the wrapper
        // and the cap is recomputed each time.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rootWidth = root.getWidth();
                setThemeNameMaxLine();
            }
        });
    }


    public void setData(@NonNull ThemeItemListCard.ThemeItemListBean themeBean) {
        themeItemListBean = themeBean;
        themeName.setText(themeItemListBean.themeShowName);
        // When hotIcon is empty the flag is shown without loading a new image URL.
        if (themeItemListBean.showHotIcon) {
            hotFlag.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(themeItemListBean.hotIcon)) {
                hotFlag.setImageUrl(themeItemListBean.hotIcon, 0, false);
            }
        } else {
            hotFlag.setVisibility(View.GONE);
        }
        // Called after the flag's visibility is set, so the flag's width is subtracted only when
        // the flag is visible.
        setThemeNameMaxLine();
    }

    // Limits the name width to the space left beside the margins and the hot flag
    public final void setThemeNameMaxLine() {
        // rootWidth is 0 before the first layout, which leaves maxWidth at 0 and the name
        // uncapped. Example: rootWidth 300 with the three sizes at 30, 18 and 46 px gives 300 - 30
        // - 18 - 46 = 206 with the flag shown, or 252 without it; a non-positive result also lifts
        // the cap.
        int maxWidth = 0;
        if (rootWidth != 0) {
            maxWidth = rootWidth - marginLeft - paddingRight;
            maxWidth = maxWidth - (hotFlag.getVisibility() == VISIBLE ? hotFlagWidthAddMarginLeft : 0);
        }
        if (maxWidth > 0) {
            themeName.setMaxWidth(maxWidth);
        } else {
            themeName.setMaxWidth(Integer.MAX_VALUE);
        }
    }


    @Override
    public void onClick(View v) {
        // setData must have run first, and the view's context must be an Activity for the cast
        // below.
        Channel channel = new Channel();
        channel.name = themeItemListBean.themeName;
        channel.fromId = themeItemListBean.themeFromId;
        channel.contentType = themeItemListBean.themeType;
        mActionHelper.launchThemeActivity(((Activity) getContext()), channel);
    }
}
