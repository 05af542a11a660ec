/*
 * Supplies a fixed green theme of type local to ThemeDrawableProvider. Its label, description,
 * action and hint string resources switch to progress variants when the flag is set. It gives
 * green primary and hint colors, and a green background replaced by the provider's night drawable
 * in night mode. Back-button drawables are fixed, and subtitle, tag and suffix are empty strings.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import com.wellatro.news.util.ResourceUtil;

public class LocalGreenTheme extends ThemeDrawableProvider {
    @Override
    public String getColorName() {
        return "green";
    }

    @Override
    public String getType() {
        return "local";
    }

    @Override
    public String getSubtitle() {
        return "";
    }

    @Override
    public String getTag() {
        return "";
    }

    @Override
    public String getSuffix() {
        return "";
    }

    /**
     * Each of the four string-resource methods picks one of two resources; for example,
     * getLabelRes(true) gives label_maintain_progress and getLabelRes(false) gives label_maintain.
     */
    @Override
    public int getLabelRes(boolean isProgress) {
        return isProgress ? R.string.label_maintain_progress : R.string.label_maintain;
    }

    @Override
    public int getDescriptionRes(boolean isProgress) {
        return isProgress ? R.string.description_maintain_progress : R.string.description_maintain;
    }

    @Override
    public int getActionRes(boolean isProgress) {
        return isProgress ? R.string.action_maintain_progress : R.string.action_maintain;
    }

    @Override
    public int getHintRes(boolean isProgress) {
        return isProgress ? R.string.maintain_hint1_progress : R.string.maintain_hint1;
    }

    @Override
    public Drawable getBackgroundDrawable2() {
        // isNightMode is checked on every call, so the result follows the current mode rather than
        // the mode at creation.
        if (isNightMode()) {
            return ThemeDrawableProvider.getNightBackgroundDrawable();
        }
        // The forum_color_green color resource is requested as a drawable, the same color
        // getPrimaryColor returns.
        return ResourceUtil.getDrawable(R.color.forum_color_green);
    }

    @ColorInt
    @Override
    public int getPrimaryColor() {
        return ResourceUtil.getColor(R.color.forum_color_green);
    }

    @ColorInt
    @Override
    public int getSecondaryColor() {
        return ResourceUtil.getColor(R.color.forum_color_hint_green);
    }

    @Override
    public int getPressedDrawableRes() {
        return R.drawable.back_button_press2;
    }

    @Override
    public int getNormalDrawableRes() {
        return R.drawable.title_back_button2;
    }

    /**
     * The disabled and pressed states share back_button_press2, which getIconD also returns.
     */
    @Override
    public int getDisabledDrawableRes() {
        return R.drawable.back_button_press2;
    }

    @Override
    public int getIconA() {
        return R.drawable.title_back_button2;
    }

    @Override
    public int getIconB() {
        return R.drawable.title_xiaoshi_button2;
    }

    @Override
    public int getIconC() {
        return R.drawable.title_back_button_nature;
    }

    @Override
    public int getIconD() {
        return R.drawable.back_button_press2;
    }

    @Override
    public int getIconE() {
        return R.drawable.title_left_icon_nature;
    }
}
