/*
 * Static helpers that read colors from theme attributes and combine them. getThemeColor and
 * getViewThemeColorOr resolve through ThemeAttributes and fall back to a default, while the other
 * two readers use its require variants. blendColors builds on compositeColor, and blendThemeColors
 * feeds it two view theme colors.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

/**
 * 主题颜色转换工具类，颜色转换，复合，混合等
 */
public class ThemeColorUtils {

    /**
     * 颜色转换透明度
     *
     * @param color 要改变透明度的颜色
     * @param alpha 透明度系数，0-255（0为全透明，255保持原透明度）
     * @return 新颜色
     */
    public static @ColorInt
    int setAlpha(@ColorInt int color, @IntRange(from = 0, to = 255) int alpha) {
        // Scales the existing alpha instead of replacing it, and integer division truncates: alpha
        // 200 with factor 128 gives 25600 / 255 = 100.
        return ColorUtils.setAlphaComponent(color, Color.alpha(color) * alpha / 255);
    }

    /**
     * 获得当前主题下指定属性的原生的值
     * 此设置并不会改变默认值，即通过此方法获得的为当前主题下对应的颜色值
     *
     * @return 属性可解析时返回对应颜色值，否则返回默认颜色
     */
    public static @ColorInt
    int getThemeColor(@NonNull Context context, @AttrRes int attrRes, @ColorInt int defaultColor) {
        TypedValue typedValue = ThemeAttributes.resolveAttr(context, attrRes);
        // Returns the raw data field as it is, without checking that the attribute actually holds
        // a color.
        return typedValue != null ? typedValue.data : defaultColor;
    }

    public static @ColorInt
    int getThemeColorByName(Context context, @AttrRes int attrRes, String colorName) {
        return ThemeAttributes.requireAttr(context, attrRes, colorName);
    }

    /**
     * 获得当前主题下指定属性的原生的值
     * 此设置并不会改变默认值，即通过此方法获得的为当前主题下对应的颜色值
     */
    public static @ColorInt
    int getViewThemeColor(@NonNull View view, @AttrRes int attrRes) {
        return ThemeAttributes.requireViewAttr(view, attrRes);
    }

    /**
     * 获得当前主题下指定属性的原生的值
     * 此设置并不会改变默认值，即通过此方法获得的为当前主题下对应的颜色值
     *
     * @return 属性可解析时返回对应颜色值，否则返回默认颜色
     */
    public static @ColorInt
    int getViewThemeColorOr(@NonNull View view, @AttrRes int attrRes, @ColorInt int defaultColor) {
        return getThemeColor(view.getContext(), attrRes, defaultColor);
    }

    public static boolean isLightColor(@ColorInt int color) {
        // Transparent is ruled out first; any other color needs luminance strictly above 0.5, so a
        // color at exactly 0.5 counts as dark.
        return color != Color.TRANSPARENT && ColorUtils.calculateLuminance(color) > 0.5;
    }

    /**
     * 通过叠加透明度变化颜色复合
     *
     * @param background 背景色，必须为非透明颜色
     * @param foreground 前景色，可以为非透明颜色
     * @return 不透明
     */
    public static @ColorInt
    int compositeColor(@ColorInt int background, @ColorInt int foreground) {
        // compositeColors takes the foreground first, which is why the arguments are passed in
        // swapped order.
        return ColorUtils.compositeColors(foreground, background);
    }

    public static @ColorInt
    int blendColors(@ColorInt int from, @ColorInt int to, @FloatRange(from = 0.0f, to = 1.0f) float ratio) {
        // Fades to by ratio and lays it over from: an opaque to with ratio 0.4 gets alpha
        // round(102.0) = 102, giving about 40% of to over 60% of from.
        return compositeColor(
                from,
                ColorUtils.setAlphaComponent(
                        to,
                        Math.round(Color.alpha(to) * ratio)
                )
        );
    }

    public static @ColorInt
    int blendThemeColors(@NonNull View view, @AttrRes int attrFrom, @AttrRes int attrTo,  @FloatRange(from = 0.0f, to = 1.0f) float ratio) {
        return blendColors(
                getViewThemeColor(view, attrFrom),
                getViewThemeColor(view, attrTo),
                ratio
        );
    }

}
