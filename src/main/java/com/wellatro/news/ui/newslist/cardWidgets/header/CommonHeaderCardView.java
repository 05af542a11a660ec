/*
 * Renders a general list header from a card's display info: an optional background image, an icon,
 * a name and a title with optional custom colors, a headline background chosen by card type and
 * night mode, and an information label with an arrow shown only for listed action types.
 * BaseHeaderView.setItemData calls initWidgets, which finds the child views and caches the default
 * text colors once. It then calls showItemData, which sets each part in turn; the action check
 * runs last and can clear the headline background.
 */
package com.wellatro.news.ui.newslist.cardWidgets.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.AudioListCard;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;

/**
 * Description: Common list header
 */
public class CommonHeaderCardView extends BaseHeaderView {

    public TextView display_information;
    public ImageView ImgArrow;
    public YdNetworkImageView ivIcon;
    public TextView tvName;
    public TextView tvTitle;
    public View divider;
    public View viewHeadLine;
    public YdNetworkImageView viewHeaderBg;
    public boolean mbViewInited;
    private ColorStateList mDefaultNameColors;
    private ColorStateList mDefaultTitleColors;

    public CommonHeaderCardView(Context context) {
        this(context, null);
    }

    public CommonHeaderCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CommonHeaderCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initWidgets() {
        if (mbViewInited) {
            return;
        }
        mbViewInited = true;
        ivIcon = findViewById(R.id.icon);
        tvName = findViewById(2131363764);
        tvTitle = findViewById(R.id.title);
        // The default colors are captured before any bind changes them, so a recycled view that
        // showed a custom color can be reset when the next card has none.
        mDefaultNameColors = tvName.getTextColors();
        mDefaultTitleColors = tvTitle.getTextColors();
        divider = findViewById(2131363773);
        display_information = findViewById(2131363134);
        ImgArrow = findViewById(2131362126);
        viewHeadLine = findViewById(2131363766);
        viewHeaderBg = findViewById(2131363770);
    }

    @Override
    public void showItemData() {
        // With no card or no display info, every child keeps the state left by the previous bind.
        if(mCardData != null && mCardData.mDisplayInfo != null)  {
            // The five listed card types get a day or night headline drawable. All other types
            // have the headline background cleared, using setBackground(null) on API 16 and up and
            // a transparent color below that.
            if ("qalist".equals(mCardData.cType) || "weibo".equals(mCardData.cType) ||
                    "baike".equals(mCardData.cType) || "itinerary".equals(mCardData.cType) || "music_card".equals(mCardData.cType)) {
                //先判断当前夜间模式还是非夜间模式，根据夜间模式选择不同的图片
                if(mbNightMode) {
                    //夜间模式
                    viewHeadLine.setBackgroundResource(2131233563);
                }else {
                    viewHeadLine.setBackgroundResource(2131233562);
                }
            }
            else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    viewHeadLine.setBackground(null);
                } else {
                    viewHeadLine.setBackgroundColor(Color.parseColor("#00000000"));
                }

            }

            String headerBgUrl = mCardData.mDisplayInfo.headerBgImage;
            // An empty or null URL hides the background image; any other value is loaded as given,
            // without the base-URL prefixing used for the icon.
            if(TextUtils.isEmpty(headerBgUrl)){
                viewHeaderBg.setVisibility(GONE);
            } else {
                viewHeaderBg.setImageUrl(headerBgUrl, 0, false);
                viewHeaderBg.setVisibility(VISIBLE);
            }


            if (TextUtils.isEmpty(mCardData.mDisplayInfo.headerIcon)) {
                ivIcon.setVisibility(View.GONE);
            } else {
                // A path without "http" at the start gets the base URL in front and is stored back
                // on the card, so it always passes the host check below and gets the 24dp size.
                if (!mCardData.mDisplayInfo.headerIcon.startsWith("http")) {
                    mCardData.mDisplayInfo.headerIcon = "http://static.example/c/" + mCardData.mDisplayInfo.headerIcon;
                }
                ivIcon.setVisibility(View.VISIBLE);
                ivIcon.setDefaultImageResId(2131231624);
                // Icons on the base host are sized 24dp square and all others 28dp, with the pixel
                // value truncated: density 2.625 gives 63 px and 73 px (73.5 truncated).
                if (mCardData.mDisplayInfo.headerIcon.startsWith("http://static.example")) {
                    // Header Icon Height: 24dp
                    ivIcon.setImageUrl(mCardData.mDisplayInfo.headerIcon, 0, true);
                    ViewGroup.LayoutParams lp = ivIcon.getLayoutParams();
                    lp.height = lp.width = (int) (DensityUtil.getDensity() * 24f);
                    ivIcon.setLayoutParams(lp);
                } else {
                    // Audio list cards use the overload with an extra true argument; other cards
                    // use the three-argument form.
                    if (mCardData instanceof AudioListCard) {
                        ivIcon.setImageUrl(mCardData.mDisplayInfo.headerIcon, 4, false, true);
                    } else {
                        ivIcon.setImageUrl(mCardData.mDisplayInfo.headerIcon, 4, false);
                    }
                    ViewGroup.LayoutParams lp = ivIcon.getLayoutParams();
                    lp.height = lp.width = (int) (DensityUtil.getDensity() * 28f);
                    ivIcon.setLayoutParams(lp);
                }
            }

            if (TextUtils.isEmpty(mCardData.mDisplayInfo.headerName)) {
                tvName.setVisibility(View.GONE);
            } else {
                //如果颜色不为空，写特殊颜色值，否则默认
                if (!TextUtils.isEmpty(mCardData.mDisplayInfo.headerNameColor)) {
                    int color = ColorUtil.getIntColor(mCardData.mDisplayInfo.headerNameColor, 0xFFFFFFFF);
                    tvName.setTextColor(color);
                } else {
                    tvName.setTextColor(mDefaultNameColors);
                }

                tvName.setVisibility(View.VISIBLE);
                tvName.setText(mCardData.mDisplayInfo.headerName);
                // The size is the list text size minus 3, passed through FontUtil's adjustment and
                // applied in sp; a list size of 17 gives 14 before adjusting.
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                        FontUtil.getAdjustFixedFontSize(FontUtil.getListTextSize() - 3));
            }
            if (TextUtils.isEmpty(mCardData.mDisplayInfo.headerTitle)) {
                tvTitle.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            } else {
                //如果颜色不为空，写特殊颜色值，否则默认
                if (!TextUtils.isEmpty(mCardData.mDisplayInfo.headerTitleColor)) {
                    int headcolor = ColorUtil.getIntColor(mCardData.mDisplayInfo.headerTitleColor, 0xFFFFFFFF);
                    tvTitle.setTextColor(headcolor);
                } else {
                    tvTitle.setTextColor(mDefaultTitleColors);
                }

                tvTitle.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                        FontUtil.getAdjustFixedFontSize(FontUtil.getListTextSize() - 3));
                tvTitle.setText(mCardData.mDisplayInfo.headerTitle);
            }

            // The label and arrow appear only when the action is non-empty and actionType equals
            // one of the five listed strings; TextUtils.equals treats a null type as no match.
            if (!TextUtils.isEmpty(mCardData.mDisplayInfo.action)
                    && (TextUtils.equals(mCardData.mDisplayInfo.actionType, "channelId")
                    || TextUtils.equals(mCardData.mDisplayInfo.actionType, "channel")
                    || TextUtils.equals(mCardData.mDisplayInfo.actionType, "url")
                    || TextUtils.equals(mCardData.mDisplayInfo.actionType, "vertical")
                    || TextUtils.equals(mCardData.mDisplayInfo.actionType, "article"))) {
                display_information.setVisibility(View.VISIBLE);
                ImgArrow.setVisibility(View.VISIBLE);
            }else {
                display_information.setVisibility(View.GONE);
                ImgArrow.setVisibility(View.GONE);
                // This runs after the card-type branch above, so even qalist or weibo cards lose
                // their day or night headline drawable when their action type is not listed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    viewHeadLine.setBackground(null);
                } else {
                    viewHeadLine.setBackgroundColor(Color.parseColor("#00000000"));
                }

            }


        }
    }

    @Override
    public int getLayoutResId() {
        return 2131558949;
    }

    @Override
    public void adjustCardViewPadding() {

    }
}
