/*
 * Abstract skin source that supplies the theme background, tip-view visibility and drawables with
 * rounded corners. Subclasses provide the disabled, pressed and normal drawable resources, along
 * with getPrimaryDrawableRes and getSecondaryDrawableRes. applyCornerRadius rounds a
 * GradientDrawable in place, or builds a new StateListDrawable from the three subclass resources
 * with the radius applied. getCornerDrawable and getRoundDrawable load a resource and pass it
 * through applyCornerRadius.
 */
package unnamed;

import com.wellatro.nightmode.preference.NightModeConfig;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import androidx.core.content.ContextCompat;

import com.wellatro.news.HipuApplication;
import com.wellatro.news.util.ResourceUtil;

public abstract class ThemeDrawableProvider implements Skin, SkinSource {
    /**
     * Empty state set; it is added last to the StateListDrawable so it matches any state the
     * earlier entries did not catch.
     */
    public static final int[] EMPTY_STATE = new int[0];

    public static Drawable getBackgroundDrawable() {
        // Reads night mode from NightModeConfig, while isNightMode below reads it from
        // SkinManager.
        if (NightModeConfig.getInstance().getNightMode()) {
            return ResourceUtil.getDrawable(2131100930);
        }
        return ResourceUtil.getDrawable(2131100929);
    }

    @Override
    public SkinConfig createConfig() {
        return new SkinConfig();
    }

    public abstract int getDisabledDrawableRes();

    public abstract int getNormalDrawableRes();

    public abstract int getPressedDrawableRes();

    @Override
    public boolean isNightMode() {
        return SkinManager.getInstance().isNightMode();
    }

    @Override
    public TipViewConfig buildStyle() {
        // Night mode shows both the top and the bottom. Day mode hides the top and shows the
        // bottom only when the tip style preference is 1.
        final boolean isNight = isNightMode();
        final TipViewConfig tipViewConfig = new TipViewConfig();
        if (isNight) {
            tipViewConfig.setTopVisible(true);
            tipViewConfig.setBottomVisible(true);
        } else {
            tipViewConfig.setTopVisible(false);
            if (GlobalPrefs.getInstance().getTipStyle() == 1) {
                tipViewConfig.setBottomVisible(true);
            } else {
                tipViewConfig.setBottomVisible(false);
            }
        }
        return tipViewConfig;
    }

    @Override
    public void setPageEnumId(String pageEnumid) {

    }

    public final Drawable applyCornerRadius(Drawable sourceDrawable, int radius) {
        Drawable drawable = sourceDrawable;
        // mutate is called before the radius changes so the change does not reach other drawables
        // that share the same state. A negative radius is clamped to 0, so -4 becomes 0.
        if (sourceDrawable instanceof GradientDrawable) {
            GradientDrawable background = (GradientDrawable) sourceDrawable;
            background.mutate();
            background.setCornerRadius((float) ((radius >= 0) ? radius : 0));
        } else if (sourceDrawable instanceof StateListDrawable) {

            // The source StateListDrawable is left untouched. A new one is built from the three
            // subclass resources, so only their states are kept.
            Drawable disabledDrawable = ContextCompat.getDrawable(HipuApplication.getInstance().getApplication(), this.getDisabledDrawableRes());
            Drawable pressedDrawable = ContextCompat.getDrawable(HipuApplication.getInstance().getApplication(), this.getPressedDrawableRes());

            Drawable normalDrawable = ContextCompat.getDrawable(HipuApplication.getInstance().getApplication(), this.getNormalDrawableRes());

            // If any of the three is not a GradientDrawable, the source is returned unchanged.
            if ((disabledDrawable instanceof GradientDrawable) && (pressedDrawable instanceof GradientDrawable) && (normalDrawable instanceof GradientDrawable)) {
                disabledDrawable.mutate();
                pressedDrawable.mutate();
                normalDrawable.mutate();

                ((GradientDrawable) disabledDrawable).setCornerRadius(radius < 0 ? 0 : radius);
                ((GradientDrawable) pressedDrawable).setCornerRadius(radius < 0 ? 0 : radius);
                ((GradientDrawable) normalDrawable).setCornerRadius(radius >= 0 ? radius : 0);

                StateListDrawable stateListDrawable = new StateListDrawable();
                // The first matching state wins. So the not-enabled state takes precedence over
                // pressed, and EMPTY_STATE, added last, catches everything else.
                stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, disabledDrawable);
                stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
                stateListDrawable.addState(EMPTY_STATE, normalDrawable);
                drawable = stateListDrawable;
            }
        }
        // Any other drawable type is returned as it is, without rounding.
        return drawable;
    }

    public Drawable getCornerDrawable(int radius) {
        // Rounds the drawable from getPrimaryDrawableRes.
        return applyCornerRadius(ContextCompat.getDrawable(HipuApplication.getInstance().getApplication(), this.getPrimaryDrawableRes()), radius);
    }

    public Drawable getRoundDrawable(int radius) {
        // Rounds the drawable from getSecondaryDrawableRes.
        return applyCornerRadius(ContextCompat.getDrawable(HipuApplication.getInstance().getApplication(), this.getSecondaryDrawableRes()), radius);
    }
}
