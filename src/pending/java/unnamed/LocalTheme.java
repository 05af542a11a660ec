/*
 * Fixed values for the local theme: constant style, color and drawable resource ids. Each style
 * getter that takes a boolean chooses between two ids, and only getThemeBackground varies at
 * runtime, with night mode. Several getters share ids: the icon and normal drawables match, as do
 * the disabled, selected and pressed drawables, and the content and subtitle styles.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import com.wellatro.news.util.ResourceUtil;

public class LocalTheme extends ThemeDrawableProvider {
    public LocalTheme() {
    }

    @Override
    public int getTitleTextStyle(boolean b) {
        // Each boolean style getter returns its first id when the flag is true and its second when
        // it is false.
        return b ? 2131952858 : 2131952851;
    }

    @Override
    public int getContentTextStyle(boolean b) {
        return b ? 2131952792 : 2131952787;
    }

    @Override
    @ColorInt
    public int getPrimaryColor() {
        return ResourceUtil.getColor(2131101106);
    }

    @Override
    @ColorInt
    public int getSecondaryColor() {
        return ResourceUtil.getColor(2131101119);
    }

    @Override
    public int getIconDrawableRes() {
        return 2131233567;
    }

    @Override
    public int getDisabledDrawableRes() {
        return 2131233572;
    }

    @Override
    public int getSubtitleTextStyle(boolean b) {
        return b ? 2131952792 : 2131952787;
    }

    @Override
    public int getSelectedDrawableRes() {
        return 2131233572;
    }

    @Override
    public int getNormalDrawableRes() {
        return 2131233567;
    }

    @Override
    public int getPressedDrawableRes() {
        return 2131233572;
    }

    @Override
    public String getType() {
        return "local";
    }

    @Override
    public Drawable getThemeBackground() {
        // In night mode this uses the shared background drawable from ThemeDrawableProvider;
        // otherwise it builds a color drawable from the same color resource that getPrimaryColor
        // reads.
        return this.isNightMode() ? ThemeDrawableProvider.getBackgroundDrawable() : ResourceUtil.getColorDrawable(2131101106);
    }

    @Override
    public int getDividerDrawableRes() {
        return 2131233469;
    }

    @Override
    public int getHintTextStyle(boolean b) {
        return b ? 2131952782 : 2131952777;
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public String getBackgroundUrl() {
        return "";
    }

    @Override
    public String getColorName() {
        return "blue";
    }

    @Override
    public String getLabel() {
        return "";
    }

    @Override
    public int getBadgeDrawableRes() {
        return 2131233595;
    }

    @Override
    public int getBackgroundDrawableRes() {
        return 2131233560;
    }
}
