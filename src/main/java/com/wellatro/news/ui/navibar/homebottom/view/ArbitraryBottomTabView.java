/*
 * Bottom-tab view whose icons are fetched from the tab data's theme icon URLs rather than built
 * from skin drawables. Both Drawable getters return null. Instead, setIconDrawable and
 * setHighIconDrawable load mItemData's raw themeIconUrl and themeIconHighlightUrl into the network
 * image views, then tint them according to the current skin. Its red dot and update count stay
 * hidden whatever count is passed.
 */
package com.wellatro.news.ui.navibar.homebottom.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.wellatro.news.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.navibar.homebottom.bean.BottomTabItemData;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.ui.skin.data.SkinHomeBottomTabData;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

/**
 * 任意tab的view
 */
public class ArbitraryBottomTabView extends BaseBottomTabView {

    public ArbitraryBottomTabView(Context context) {
        super(context);
    }

    public ArbitraryBottomTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ArbitraryBottomTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayout() {
        return R.layout.view_arbitrary_bottom_tab;
    }

    @Override
    public void onTabClick() {
        // A click only re-hides the badges, since updateRedDot ignores its count.
        updateRedDot(0);

    }

    @Override
    public void updateRedDot(int count) {
        mRedDot.setVisibility(GONE);
        mUpdateCount.setVisibility(GONE);
    }

    @Override
    public Drawable getIconDrawable(SkinHomeBottomTabData skinHomeBottomTabData, BottomTabItemData itemData) {
        return null;
    }

    @Override
    public void setIconDrawable() {
        SkinHomeBottomTabData skinHomeBottomTabData = SkinLoaderProvider.getInstance().getSkinHomeBottomTabData();
        // With no item data the icon is not loaded, but the tint below is still applied.
        if (mItemData != null)
            loadImage(mAppIcon,mItemData.themeIconUrl);


        // When the skin asks for color-filter tinting, the normal icon gets default_red in night
        // mode and no tint in day mode. Otherwise any tint is removed.
        if (skinHomeBottomTabData.isIconShouldUseColorFilterChangeDrawableColor()) {
            if (NightModeConfig.getInstance().getNightMode()) {
                mAppIcon.setColorFilter(ResourceUtil.getColor(R.color.default_red));
            } else {
                mAppIcon.clearColorFilter();
            }
        } else {
            mAppIcon.clearColorFilter();
        }

    }

    @Override
    public Drawable getHighIconDrawable(SkinHomeBottomTabData skinHomeBottomTabData, BottomTabItemData itemData) {
        return null;
    }

    @Override
    public void setHighIconDrawable() {

        // Unless the highlight view is a YdNetworkImageView, the method returns without loading or
        // tinting.
        if (!(mAppIconHighLight instanceof YdNetworkImageView)){
            return;
        }

        if (mItemData != null)
            loadImage(mAppIconHighLight,mItemData.themeIconHighlightUrl);

        SkinHomeBottomTabData skinHomeBottomTabData = SkinLoaderProvider.getInstance().getSkinHomeBottomTabData();
        // The highlighted icon is tinted with the skin's primary color rather than the night-mode
        // red.
        if (skinHomeBottomTabData.isIconShouldUseColorFilterChangeDrawableColor()){
            mAppIconHighLight.setColorFilter(SkinLoaderProvider.getInstance().getPrimaryColor());
        }else{
            mAppIconHighLight.clearColorFilter();
        }
    }

    @Override
    public void loadImage(YdNetworkImageView imageView, String url) {

        if (imageView == null)
            return;

        if (TextUtils.isEmpty(url)) {
            // An empty or null URL falls back to the built-in arbitrary-tab icon.
            imageView.setImageResource(R.drawable.ic_tab_arbitrary);
        } else {
            // URLs beginning with http, https included, are marked as direct before the request is
            // built. Other strings are passed through without that flag.
            if (url.startsWith("http"))
                imageView.withDirectUrl(true);

            imageView.withImageUrl(url).build();
        }
    }
}
