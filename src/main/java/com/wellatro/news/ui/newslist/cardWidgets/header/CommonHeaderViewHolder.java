/*
 * Holder form of the general list header. The constructor looks up every child view and saves the
 * layout's default text colors. showItemData, called from BaseHeaderViewHolder.onBindViewHolder
 * after mCardData is set, fills in the headline background, background image, icon, name, title
 * and action label from the card's display info. Each part is shown or hidden on every bind, so a
 * reused holder carries nothing over unless the card or its display info is null. The action check
 * runs last and may clear the headline background set earlier.
 */
package com.wellatro.news.ui.newslist.cardWidgets.header;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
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
public class CommonHeaderViewHolder extends BaseHeaderViewHolder {

    public TextView display_information;
    public ImageView ImgArrow;
    public YdNetworkImageView ivIcon;
    public TextView tvName;
    public TextView tvTitle;
    public View divider;
    public View viewHeadLine;
    public YdNetworkImageView viewHeaderBg;
    private final ColorStateList mDefaultNameColors;
    private final ColorStateList mDefaultTitleColors;

    public CommonHeaderViewHolder(ViewGroup parent) {
        super(parent, 2131558949);
        ivIcon = (YdNetworkImageView) findViewById(R.id.icon);
        tvName = (TextView) findViewById(2131363764);
        tvTitle = (TextView) findViewById(R.id.title);
        divider = findViewById(2131363773);
        display_information = (TextView) findViewById(2131363134);
        ImgArrow = (ImageView) findViewById(2131362126);
        viewHeadLine = findViewById(2131363766);
        viewHeaderBg = (YdNetworkImageView) findViewById(2131363770);
        // These are saved as final at construction, before any bind sets a custom color, so later
        // binds without a color can restore the layout's defaults.
        mDefaultNameColors = tvName.getTextColors();
        mDefaultTitleColors = tvTitle.getTextColors();
    }

    @Override
    public void showItemData() {
        if(mCardData != null && mCardData.mDisplayInfo != null)  {
            // For the five listed card types the headline uses the night or day drawable, chosen
            // by the mbNightMode value sampled at construction; other types get no headline
            // background.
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
            // The background URL is used unmodified; only the icon gets the base-URL prefix.
            if(TextUtils.isEmpty(headerBgUrl)){
                viewHeaderBg.setVisibility(View.GONE);
            } else {
                viewHeaderBg.setImageUrl(headerBgUrl, 0, false);
                viewHeaderBg.setVisibility(View.VISIBLE);
            }


            if (TextUtils.isEmpty(mCardData.mDisplayInfo.headerIcon)) {
                ivIcon.setVisibility(View.GONE);
            } else {
                // Prefixing writes back into the card's display info. Because the prefix starts
                // with the host tested below, every relative icon path ends up in the 24dp branch.
                if (!mCardData.mDisplayInfo.headerIcon.startsWith("http")) {
                    mCardData.mDisplayInfo.headerIcon = "http://static.example/c/" + mCardData.mDisplayInfo.headerIcon;
                }
                ivIcon.setVisibility(View.VISIBLE);
                ivIcon.setDefaultImageResId(2131231624);
                // The pixel size is density times 24 or 28, truncated: at density 3.0 that is 72
                // px for base-host icons and 84 px for others.
                if (mCardData.mDisplayInfo.headerIcon.startsWith("http://static.example")) {
                    // Header Icon Height: 24dp
                    ivIcon.setImageUrl(mCardData.mDisplayInfo.headerIcon, 0, true);
                    ViewGroup.LayoutParams lp = ivIcon.getLayoutParams();
                    lp.height = lp.width = (int) (DensityUtil.getDensity() * 24f);
                    ivIcon.setLayoutParams(lp);
                } else {
                    // AudioListCard icons use the four-argument overload with an extra true; every
                    // other card uses the three-argument call.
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
                // The font size is FontUtil.getListTextSize() minus 3, then adjusted and applied
                // in sp; for example 16 becomes 13 before adjustment.
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                        FontUtil.getAdjustFixedFontSize(FontUtil.getListTextSize() - 3));
            }
            // When there is no title, the divider is hidden as well.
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

            // This needs both a non-empty action and an actionType equal to one of the five
            // strings; a null actionType fails every TextUtils.equals check.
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
                // This clearing also overrides the drawable chosen for the five card types above,
                // so the order of the two blocks decides the final headline.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    viewHeadLine.setBackground(null);
                } else {
                    viewHeadLine.setBackgroundColor(Color.parseColor("#00000000"));
                }

            }


        }
    }
}
