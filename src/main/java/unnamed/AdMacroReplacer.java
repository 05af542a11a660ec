/*
 * Fills click-time placeholders in an ad click URL with values from the recorded click, as the
 * tracker's buildClickUrl step. The four known tokens are swapped for the click's start time, end
 * time and x and y offsets. The URL comes back unchanged when it is empty, has no click data or
 * contains none of the tokens.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.monitor.ClickData;
import com.wellatro.ad.thirdad.ThirdAdData;

import java.util.regex.Matcher;

public class AdMacroReplacer extends AdvertisementTracker {

    public AdMacroReplacer(AdvertisementCard card) {
        super(card);
    }

    @Override
    public String buildClickUrl(String rawUrl, ThirdAdData thirdAdData) {
        if (TextUtils.isEmpty(rawUrl) || thirdAdData == null) {
            return rawUrl;
        }
        return replaceClickMacros(rawUrl, thirdAdData.getClickData());
    }

    public final String replaceClickMacros(@NonNull String clickUrl, ClickData clickData) {
        if (!TextUtils.isEmpty(clickUrl) && containsMacro(clickUrl) && clickData != null) {
            StringBuffer sb = new StringBuffer();
            // Matches of the shared macro pattern are handled in order. A match that is none of
            // the four tokens gets no appendReplacement call, so it is copied through unchanged by
            // the next append. For example "t=__EVENT_TIME_START__&x=__OFFSET_X__", with start
            // 1200 and offset 35, becomes "t=1200&x=35".
            Matcher matcher = MacroPatterns.MACRO_PATTERN.matcher(clickUrl);
            while (matcher.find()) {
                String macro = matcher.group();
                if ("__EVENT_TIME_START__".equals(macro)) {
                    matcher.appendReplacement(sb, String.valueOf(clickData.getStartTime()));
                } else if ("__EVENT_TIME_END__".equals(macro)) {
                    matcher.appendReplacement(sb, String.valueOf(clickData.getEndTime()));
                } else if ("__OFFSET_X__".equals(macro)) {
                    matcher.appendReplacement(sb, String.valueOf(clickData.getOffsetX()));
                } else if ("__OFFSET_Y__".equals(macro)) {
                    matcher.appendReplacement(sb, String.valueOf(clickData.getOffsetY()));
                }
            }
            matcher.appendTail(sb);
            return sb.toString();
        }

        return clickUrl;
    }

    public final boolean containsMacro(@NonNull String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        return url.contains("__EVENT_TIME_START__")
                || url.contains("__EVENT_TIME_END__")
                || url.contains("__OFFSET_X__")
                || url.contains("__OFFSET_Y__");
    }
}
