/*
 * Serves skin colors, drawables and settings from one shared instance by choosing between a
 * replaceable custom skin and a fixed default skin. setSkinPath is the only place the choice
 * changes: it records the path, recomputes customEnabled through SkinUtils, builds a new custom
 * skin through SkinFactory and passes the path on to the default skin. Most color getters always
 * read the custom skin, while name, type, drawable, font, typeface and default-skin checks follow
 * customEnabled.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;

/**
 * 皮肤资源：启用自定义皮肤时使用自定义皮肤，否则使用默认皮肤
 */

public final class SkinResource implements Skin, SkinSource {

    /**
     * Not final because setSkinPath replaces it; the constructor starts it as a CustomSkinImpl
     * until a path is set.
     */
    public ThemeDrawableProvider customSkin;
    public final SkinSource defaultSkin;
    public boolean customEnabled;
    public String skinPath;

    public SkinResource() {
        customSkin = new CustomSkinImpl();
        defaultSkin = new DefaultSkinImpl();
    }

    public static SkinResource getInstance() {
        return SkinHolder.instance;
    }

    /**
     * The nested holder class is initialized on the first getInstance call, and JVM class
     * initialization runs once, so every caller shares a single SkinResource.
     */
    public static class SkinHolder {
        public static final SkinResource instance = new SkinResource();
    }


    @Override
    public int getDividerColor(boolean night) {
        return customSkin.getDividerColor(night);
    }

    @Override
    public int getHighlightColor(boolean night) {
        return customSkin.getHighlightColor(night);
    }

    @Override
    @ColorInt
    public int getBackgroundColor() {
        return customSkin.getBackgroundColor();
    }

    @Override
    public SkinConfig getSkinConfig() {
        // Unlike the other switches, this also takes the custom config when ThemeManager reports
        // skinPath as a custom theme while customEnabled is false.
        if (!(customEnabled || ThemeManager.getInstance().isCustomTheme(skinPath))) {
            return defaultSkin.getSkinConfig();
        }
        return customSkin.getSkinConfig();
    }

    @Override
    @ColorInt
    public int getTextColor() {
        return customSkin.getTextColor();
    }

    @Override
    public int getIconColor() {
        return customSkin.getIconColor();
    }

    @Override
    public String getSkinName() {
        SkinSource provider = customEnabled ? customSkin : defaultSkin;
        return provider.getSkinName();
    }

    @Override
    public String getType() {
        SkinSource provider = customEnabled ? customSkin : defaultSkin;
        return provider.getType();
    }

    @Override
    public int getAccentColor() {
        return customSkin.getAccentColor();
    }

    @Override
    public int getBorderColor() {
        return customSkin.getBorderColor();
    }

    @Override
    public int getLinkColor(boolean night) {
        return customSkin.getLinkColor(night);
    }

    @Override
    public void setSkinPath(String skinPath) {
        this.skinPath = skinPath;
        customEnabled = SkinUtils.isCustomSkin(skinPath);
        customSkin = SkinFactory.create(skinPath);
        // The default skin is kept and updated in place, since defaultSkin is final.
        defaultSkin.setSkinPath(skinPath);
    }

    @Override
    public Drawable getDrawable() {
        return (customEnabled ? customSkin : defaultSkin).getDrawable();
    }

    @Override
    public int getShadowColor() {
        return customSkin.getShadowColor();
    }

    @Override
    public boolean isDefaultSkin() {
        return customEnabled ? customSkin.isDefaultSkin() : defaultSkin.isDefaultSkin();
    }

    @Override
    public int getErrorColor(boolean night) {
        return customSkin.getErrorColor(night);
    }

    @Override
    public TipViewConfig getTypefaceConfig() {
        return customEnabled ? customSkin.getTypefaceConfig() : defaultSkin.getTypefaceConfig();
    }

    @Override
    public String getFontPath() {
        SkinSource provider = customEnabled ? customSkin : defaultSkin;
        return provider.getFontPath();
    }

    @Override
    public String getCustomPath() {
        return customSkin.getCustomPath();
    }

    @Override
    public String getSkinType() {
        SkinSource provider = customEnabled ? customSkin : defaultSkin;
        return provider.getSkinType();
    }

    /**
     * Both helpers go to the custom skin whatever customEnabled holds.
     */
    public Drawable getCustomDrawable(int id) {
        return customSkin.getCornerDrawable(id);
    }

    public Drawable getCustomIcon(int id) {
        return customSkin.getRoundDrawable(id);
    }
}
