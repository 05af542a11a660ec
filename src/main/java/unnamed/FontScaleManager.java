/*
 * Holds process-wide font state in static fields. scale is the ratio of the system font density to
 * the display density, and fontSizeLevel is the user's chosen level, read lazily from settings.
 * Size helpers shift dp sizes by the level and divide pixel sizes by the scale. Listeners are held
 * through weak references and are called when setFontSizeLevel changes the level; cleared
 * references are pruned while the list is walked.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.annotation.Dimension;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.SettingsUtil;

public class FontScaleManager {
    /**
     * Weak references let a listener that was never removed be garbage collected. addListener does
     * not check for duplicates, so a listener added twice is notified twice.
     */
    public static final List<WeakReference<FontSizeListener>> listeners
            = new LinkedList<>();
    public static float scale = 1.0f;
    public static int fontSizeLevel = -1;

    public interface FontSizeListener {
        void onFontSizeChange();
    }

    public static void addListener(FontSizeListener listener) {
        listeners.add(new WeakReference<>(listener));
    }

    public static void removeListener(FontSizeListener fontSizeListener) {
        if (listeners.isEmpty()) {
            return;
        }

        // The list is walked backwards, so removing by index does not skip the next entry. Every
        // matching entry is removed, as well as any cleared reference.
        for (int i = listeners.size() - 1; i >= 0; i--) {
            WeakReference<FontSizeListener> ref = listeners.get(i);
            FontSizeListener l = ref.get();
            if (l == null || l == fontSizeListener) {
                listeners.remove(i);
            }
        }
    }

    /**
     * A scale of 0.2 or less is ignored and the width is returned as is. Example: scale 1.5 turns
     * 30 into 20.
     */
    public static float unscale(float width) {
        if (scale > 0.2f) {
            width = width / scale;
        }
        return width;
    }

    public static void refreshScale() {
        Resources resources = ContextUtil.getContext().getResources();
        if (resources != null) {
            DisplayMetrics dm = resources.getDisplayMetrics();
            // Example: scaledDensity 3.3 and density 3.0 give a scale of 1.1. If resources are
            // null, the previous scale is kept.
            scale = dm.scaledDensity / dm.density;
        }
    }

    public static float compensateScale(float fontSizeInPx) {
        // Only scales more than 0.2 away from 1 are compensated, and only in part. Example: scale
        // 1.3 becomes 1.1, so 22px gives 20px. Scale 0.7 becomes 0.75, so 15px gives 20px. Scale
        // 1.1 leaves the size unchanged.
        if (Math.abs(scale - 1.0f) > 0.2f) {
            float compensatedScale = scale;
            if (scale < 1.0f) {
                compensatedScale += 0.05f;
            } else {
                compensatedScale -= 0.2f;
            }
            fontSizeInPx /= compensatedScale;
        }
        return fontSizeInPx;
    }

    /**
     * 默认的字号
     */
    @Dimension(unit = Dimension.DP)
    public static float getDefaultTextSize() {
        return adjustForLevel(17f);
    }

    /**
     * 默认的小字号
     */
    @Dimension(unit = Dimension.DP)
    public static float getDefaultSmallTextSize() {
        return adjustForLevel(16f);
    }

    /**
     * @param origin 原始大小
     * @return 根据用户手动调整的字号级别调整后的大小
     */
    @Dimension(unit = Dimension.DP)
    public static float adjustForLevel(@Dimension(unit = Dimension.DP) float origin) {
        // Any level outside 0 to 3 falls through and returns origin unchanged. Example: level 2
        // turns 17 into 19.
        switch (getFontSizeLevel()) {
            case 0://小
                return origin - 2f;
            case 1://中
                break;
            case 2://大
                return origin + 2f;
            case 3://超大
                return origin + 4f;
        }
        return origin;
    }

    /**
     * 获取用户设置的自定义字号级别
     *
     * @return 0 小号, 1 中级, 2 大号, 3 超大
     */
    public static int getFontSizeLevel() {
        if (fontSizeLevel < 0) {
            // A negative cached value means the level has not been read yet, so the setting is
            // read once.
            fontSizeLevel = SettingsUtil.readInt("font_size", -1);
        }
        if (fontSizeLevel < 0) {
            // If no level was stored, the medium level 1 is chosen and saved, so later reads find
            // it.
            fontSizeLevel = 1;
            SettingsUtil.writeInt("font_size", fontSizeLevel);
        }
        return fontSizeLevel;
    }

    /**
     * 设置字号级别
     *
     * @param level 0 小号, 1 中级, 2 大号, 3 超大
     */
    public static void setFontSizeLevel(int level) {
        // The level is only cached here and is not written to settings. A negative level makes the
        // next getFontSizeLevel read the setting again.
        fontSizeLevel = level;

        if (!listeners.isEmpty()) {
            // Listeners are called from last added to first, and cleared references are removed in
            // the same pass.
            for (int i = listeners.size() - 1; i >= 0; i--) {
                WeakReference<FontSizeListener> ref = listeners.get(i);
                FontSizeListener l = ref.get();
                if (l == null) {
                    listeners.remove(i);
                } else {
                    l.onFontSizeChange();
                }
            }
        }
    }

    public static float getScale() {
        return scale;
    }
}
