/*
 * Holds mutable display settings for a tip view: background, icon, paddings, width, text color and
 * whether the top and bottom parts are visible. Every setter returns this so calls can chain,
 * which the constructor uses to fill in the defaults from resources and screen density.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.DensityUtil;

public class TipViewConfig {

    public Drawable background;
    public Drawable icon;
    public int leftPadding;
    public int rightPadding;
    public int width;
    /**
     * The initializer sets true, but the constructor then overrides this to false, so a new config
     * starts with top hidden and bottom shown.
     */
    public boolean topVisible = true;
    public boolean bottomVisible = true;
    public int textColor;

    public TipViewConfig() {
        // Pixel sizes are density times a dp constant, truncated by the int cast. At density 3
        // this gives left padding 60, width 240 and right padding 33. textColor stores the int
        // returned by ResourceUtil.getColor.
        this.setBackground(ResourceUtil.getDrawable(R.drawable.theme_tip_bg))
                .setLeftPadding((int) (20f * DensityUtil.getDensity()))
                .setWidth((int) (80f * DensityUtil.getDensity()))
                .setRightPadding((int) (11f * DensityUtil.getDensity()))
                .setTopVisible(false)
                .setIcon(ResourceUtil.getDrawable(R.drawable.nav_arrow))
                .setTextColor(ResourceUtil.getColor(R.color.navi_bar_tip_default_color))
                .setBottomVisible(true);
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getTextColor() {
        return textColor;
    }

    public Drawable getBackground() {
        return background;
    }

    public int getLeftPadding() {
        return leftPadding;
    }

    public int getRightPadding() {
        return rightPadding;
    }

    public int getWidth() {
        return width;
    }

    public boolean isTopVisible() {
        return topVisible;
    }

    public boolean isBottomVisible() {
        return bottomVisible;
    }

    public TipViewConfig setTopVisible(boolean topVisible) {
        this.topVisible = topVisible;
        return this;
    }

    public TipViewConfig setIcon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    public TipViewConfig setTextColor(@ColorRes int textColor) {
        this.textColor = textColor;
        return this;
    }

    public TipViewConfig setBackground(Drawable background) {
        this.background = background;
        return this;
    }

    public TipViewConfig setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
        return this;
    }

    public TipViewConfig setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
        return this;
    }

    public TipViewConfig setWidth(int width) {
        this.width = width;
        return this;
    }

    public TipViewConfig setBottomVisible(boolean bottomVisible) {
        this.bottomVisible = bottomVisible;
        return this;
    }
}
