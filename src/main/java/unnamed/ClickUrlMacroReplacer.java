/*
 * Fills tracking macros in an ad click URL with touch coordinates, view size and playback values
 * taken from AllClickParamData. replaceMacros first uses containsMacro as a quick substring test,
 * then walks the MacroPatterns.MACRO_PATTERN matches and swaps each recognized macro for its
 * number. Every non-empty result, replaced or not, is passed through
 * AdvertisementTracker.stripMacroPrefix.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.ad.thirdad.AllClickParamData;

import java.util.regex.Matcher;

/**
 * 广告点击URL宏替换工具类 (支持  __DOWN_X__、__DOWN_Y__  __UP_X__、__UP_Y__  __WIDTH__、__HEIGHT__  __P_DURATION__、__P_RATE__)
 */
public class ClickUrlMacroReplacer {

    /**
     * 替换点击URL中的宏标记
     *
     * @param clickUrl 原始点击地址
     * @param trackUrlParams 点击参数信息
     * @return 替换后的点击地址
     */
    public static String replaceMacros(@NonNull String clickUrl, AllClickParamData trackUrlParams) {
        // 空值检查
        if (TextUtils.isEmpty(clickUrl)) {
            // An empty or null URL is returned as it is, without the prefix stripping that the
            // other paths apply.
            return clickUrl;
        }
        // Skips the regex pass when none of the eight macros occurs as a substring.
        if (!containsMacro(clickUrl)) {
            return AdvertisementTracker.stripMacroPrefix(clickUrl);
        }
        // 参数为null，不替换
        if (trackUrlParams == null) {
            return AdvertisementTracker.stripMacroPrefix(clickUrl);
        }
        // Matcher.appendReplacement writes into a StringBuffer. Each number from String.valueOf
        // holds no '$' or '\', so it is copied literally. Example: "a=__DOWN_X__&b=__UP_Y__" with
        // downX 120 and upY 300 becomes "a=120&b=300".
        StringBuffer result = new StringBuffer();
        Matcher matcher = MacroPatterns.MACRO_PATTERN.matcher(clickUrl);
        while (matcher.find()) {
            String macro = matcher.group();
            if ("__DOWN_X__".equals(macro)) {
                matcher.appendReplacement(result, String.valueOf(trackUrlParams.getDownX()));
            } else if ("__DOWN_Y__".equals(macro)) {
                matcher.appendReplacement(result, String.valueOf(trackUrlParams.getDownY()));
            } else if ("__UP_X__".equals(macro)) {
                matcher.appendReplacement(result, String.valueOf(trackUrlParams.getUpX()));
            } else if ("__UP_Y__".equals(macro)) {
                matcher.appendReplacement(result, String.valueOf(trackUrlParams.getUpY()));
            } else if ("__WIDTH__".equals(macro)) {
                matcher.appendReplacement(result, String.valueOf(trackUrlParams.getWidth()));
            } else if ("__HEIGHT__".equals(macro)) {
                matcher.appendReplacement(result, String.valueOf(trackUrlParams.getHeight()));
            } else if ("__P_DURATION__".equals(macro)) {
                // A negative duration gets no appendReplacement, so the macro text is carried into
                // the output unchanged by the next append call. The same holds for a negative rate
                // and for any match not listed here.
                if (trackUrlParams.getPDuration() >= 0L) {
                    matcher.appendReplacement(result, String.valueOf(trackUrlParams.getPDuration()));
                }
            } else if ("__P_RATE__".equals(macro)) {
                if (trackUrlParams.getPRate() >= 0) {
                    matcher.appendReplacement(result, String.valueOf(trackUrlParams.getPRate()));
                }
            }
        }
        // Copies the text after the last replaced match, including any macros left in place.
        matcher.appendTail(result);
        return AdvertisementTracker.stripMacroPrefix(result.toString());
    }

    /**
     * 包含 WIDTH HEIGHT DOWN_X DOWN_Y UP_X UP_Y P_DURATION P_RATE 宏时返回true
     *
     * @param url
     * @return 不包含上述宏时返回false
     */
    public static boolean containsMacro(@NonNull String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        return (url.contains("__WIDTH__") ||
                url.contains("__HEIGHT__") ||
                url.contains("__DOWN_X__") ||
                url.contains("__DOWN_Y__") ||
                url.contains("__UP_X__") ||
                url.contains("__UP_Y__") ||
                url.contains("__P_DURATION__") ||
                url.contains("__P_RATE__"));
    }
}
