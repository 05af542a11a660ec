/*
 * Fills click-tracking macros in ad URLs before the inherited tracker uses them. buildClickUrl
 * substitutes the click coordinates and the current time from the ad's ClickData through
 * replaceMacros. reportUrls only stamps __TS__ tokens, then hands the array to the inherited
 * two-argument reportUrls with false.
 */
package unnamed;

import com.wellatro.ad.monitor.AdMonitorHelper;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.monitor.ClickData;
import com.wellatro.ad.thirdad.ThirdAdData;

import java.util.regex.Matcher;

public class AdClickMacroReplacer extends AdvertisementTracker {
    @Override
    public String buildClickUrl(String url, ThirdAdData thirdAdData) {
        // An empty URL or a null ad returns the input unchanged; replaceMacros also returns it
        // as-is when getClickData yields null.
        return (TextUtils.isEmpty(url) || thirdAdData == null) ? url : replaceMacros(url, thirdAdData.getClickData());
    }

    @Override
    public void reportUrls(String[] urls) {
        // A null array is forwarded as null; otherwise the caller's own array is rewritten in
        // place before forwarding, so the caller sees the changed entries.
        reportUrls(urls == null ? null : replaceTimestamps(urls), false);
    }

    public AdClickMacroReplacer(@NonNull AdvertisementCard advertisementCard) {
        super(advertisementCard);
    }

    /**
     * Rewrites only when AdMonitorHelper.hasMacroToReplace accepts the URL. A matched token other than the
     * three below gets no appendReplacement, so it is copied through verbatim by the next append.
     * Example: "a__X__b" with downX 120 becomes "a120b". Each __TS__ gets its own
     * currentTimeMillis call.
     */
    public final String replaceMacros(@NonNull String url, ClickData clickData) {
        if (!TextUtils.isEmpty(url) && AdMonitorHelper.hasMacroToReplace(url) && clickData != null) {
            StringBuffer stringBuffer = new StringBuffer();
            Matcher matcher = MacroPatterns.PATTERN.matcher(url);
            while (matcher.find()) {
                String group = matcher.group();
                if ("__X__".equals(group)) {
                    matcher.appendReplacement(stringBuffer, String.valueOf(clickData.getDownX()));
                } else if ("__Y__".equals(group)) {
                    matcher.appendReplacement(stringBuffer, String.valueOf(clickData.getDownY()));
                } else if ("__TS__".equals(group)) {
                    matcher.appendReplacement(stringBuffer, String.valueOf(System.currentTimeMillis()));
                }
            }
            matcher.appendTail(stringBuffer);
            return stringBuffer.toString();
        }
        return url;
    }

    public String[] replaceTimestamps(String[] urls) {
        // Throws on a null array; reportUrls checks for null before calling it.
        for (int i = 0; i < urls.length; i++) {
            if (!TextUtils.isEmpty(urls[i])) {
                // One timestamp per entry: the argument is computed once, so every __TS__ in a
                // single URL gets the same value, unlike replaceMacros where each token reads the
                // clock anew. __X__ and __Y__ are left as they are here.
                urls[i] = urls[i].replace("__TS__", String.valueOf(System.currentTimeMillis()));
            }
        }
        return urls;
    }
}
