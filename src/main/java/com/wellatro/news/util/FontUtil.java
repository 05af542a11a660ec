/*
 * Keeps the app's font-size level (0 to 3) and the system font scale, and turns them into text
 * sizes. getFontSize loads the level lazily from settings into the shared mFontSize field.
 * getScaleTextSize offsets a dp base by that level. setFontSize changes the level only in memory
 * and notifies listeners held through weak references.
 */
package com.wellatro.news.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.annotation.Dimension;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public class FontUtil {
    /**
     * Set to -1 until getFontSize has loaded the level from settings.
     */
    public static int mFontSize = -1;
    // Default system font scale factor is 1.0f.
    public static float systemFontScale = 1.0f;

    /**
     * Held weakly, so registering here never keeps a listener alive; cleared entries are pruned
     * during notify and remove.
     */
    public static final List<WeakReference<OnFontSizeChangeListener>> listeners = new LinkedList<>();

    public static void readSystemFontScale() {
        final Resources resources = ContextUtil.getContext().getResources();
        if (resources != null) {
            DisplayMetrics metrics = resources.getDisplayMetrics();
            // The ratio is the user's system font scale, e.g. scaledDensity 3.3 / density 3.0 =
            // 1.1. If resources are null, the previous value stays.
            systemFontScale = metrics.scaledDensity / metrics.density;
        }
    }

    /**
     * 获取系统字体缩放比例
     */
    public static float getSystemFontScale() {
        return systemFontScale;
    }

    public static float getAdjustedFontSize(float fontSize) {
        // Scales within 0.2 of 1 are left alone. Otherwise the size is divided by a damped scale:
        // at 1.3 the divisor is 1.1, so 22 becomes 20; at 0.7 it is 0.75.
        if (Math.abs(systemFontScale - 1f) > 0.2f) {
            fontSize = fontSize / (systemFontScale < 1f ? systemFontScale + 0.05f
                    : systemFontScale - 0.20f);
        }
        return fontSize;
    }

    public static float getAdjustFixedFontSize(float fontSize) {
        // Fully cancels the system scale, e.g. 26 at scale 1.3 becomes 20; a scale of 0.2 or less
        // leaves the size unchanged.
        if (systemFontScale > 0.2f) {
            fontSize = fontSize / systemFontScale;
        }
        return fontSize;
    }


    /**
     * 获取大小 （0，1，2，3） 为小到大，未设置时默认为1
     */
    public static int getFontSize() {
        if (mFontSize < 0) {
            mFontSize = SettingsUtil.readIntWithWantedDefault("font_size", -1);
        }
        // No stored value either, so the default level 1 is persisted, and later calls skip the
        // settings read.
        if (mFontSize < 0) {
            mFontSize = 1;
            SettingsUtil.writeInt("font_size", 1);
        }
        return mFontSize;
    }

    public static void setFontSize(final int size) {
        mFontSize = size;
        if (!listeners.isEmpty()) {
            // Walking backwards lets remove(i) drop cleared references without skipping the next
            // entry.
            for (int i = listeners.size() - 1; i >= 0; i--) {
                OnFontSizeChangeListener listener = listeners.get(i).get();
                if (listener == null) {
                    listeners.remove(i);
                } else {
                    listener.onFontSizeChange();
                }
            }
        }
    }

    @Dimension(unit = Dimension.DP)
    public static float getListTextSize() {
        return getScaleTextSize(17f);
    }

    @Dimension(unit = Dimension.DP)
    public static float getWeiboTextSize() {
        return getScaleTextSize(16f);
    }

    @Dimension(unit = Dimension.DP)
    public static float getScaleTextSize(@Dimension(unit = Dimension.DP) float base) {
        int size = getFontSize();
        // Levels 0, 2 and 3 shift the base by -2, +2 and +4 dp, e.g. 17 at level 3 gives 21; level
        // 1 or any unknown level keeps the base.
        switch (size) {
            case 2:
                return base + 2f;
            case 3:
                return base + 4f;
            case 0:
                return base - 2f;
            case 1:
            default:
                return base;
        }
    }

    public static void addFontSizeChangeListener(OnFontSizeChangeListener listener) {
        listeners.add(new WeakReference<>(listener));
    }

    public static void removeFontSizeChangeListener(OnFontSizeChangeListener listener) {
        if (listeners.isEmpty()) {
            return;
        }

        for (int i = listeners.size() - 1; i >= 0; i--) {
            OnFontSizeChangeListener l = listeners.get(i).get();
            // Matches by identity, so every registration of this listener is removed.
            if (l == null || l == listener) {
                listeners.remove(i);
            }
        }
    }

    public interface OnFontSizeChangeListener {
        void onFontSizeChange();
    }
}
