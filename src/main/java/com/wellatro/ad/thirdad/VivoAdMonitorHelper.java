/*
 * Rewrites monitoring URLs for the cards that newInstance assigns to this subclass. Event URL
 * arrays get the current time for __TS__, and click URLs get coordinates and time from the
 * ThirdAdData's ClickData.
 */
package com.wellatro.ad.thirdad;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.monitor.AdMonitorHelper;
import com.wellatro.ad.monitor.ClickData;
import com.wellatro.ad.util.Util;

import java.util.regex.Matcher;

public class VivoAdMonitorHelper extends ThirdAdMonitorHelper {
    public VivoAdMonitorHelper(@NonNull AdvertisementCard adCard) {
        super(adCard);
    }

    public String[] updateVivoUrlRview(String[] urls) {
        // Edits the passed array in place and returns it, so the caller's array also holds the
        // stamped URLs.
        for (int i = 0; i < urls.length; i++) {
            if (!TextUtils.isEmpty(urls[i])) {
                urls[i] = urls[i].replace("__TS__", String.valueOf(System.currentTimeMillis()));
            }
        }
        return urls;
    }

    @Override
    public void reportThirdPartyEvents(String[] urls) {
        // Only this one-argument overload adds timestamps. The inherited two-argument form sends
        // URLs as given.
        super.reportThirdPartyEvents(urls == null ? null : updateVivoUrlRview(urls), false);
    }

    @Override
    public String updateThirdPartyClickUrl(String url,ThirdAdData thirdAdData){
        // Without ThirdAdData the URL comes back untouched, and the base class's prefix strip does
        // not run.
        if (TextUtils.isEmpty(url) || thirdAdData == null)  return url;
        url = generalParameterReplacement(url,thirdAdData.getClickData());
        return url;
    }

    public final String generalParameterReplacement(@NonNull String url, ClickData clickParamData) {

        if (!TextUtils.isEmpty(url) && AdMonitorHelper.hasMacroToReplace(url) && clickParamData != null) {
            StringBuffer stringBuffer = new StringBuffer();
            Matcher matcher = Util.PATTERN.matcher(url);
            // Macros other than the three handled ones are not replaced, so they are copied
            // through unchanged. For example, __X__ with downX 120 becomes 120.
            while (matcher.find()) {
                String macro = matcher.group();
                if ("__X__".equals(macro)) {
                    matcher.appendReplacement(stringBuffer, String.valueOf(clickParamData.getDownX()));
                } else if ("__Y__".equals(macro)) {
                    matcher.appendReplacement(stringBuffer, String.valueOf(clickParamData.getDownY()));
                } else if ("__TS__".equals(macro)) {
                    matcher.appendReplacement(stringBuffer, String.valueOf(System.currentTimeMillis()));
                }

            }
            matcher.appendTail(stringBuffer);
            url = stringBuffer.toString();
        }
        return url;
    }
}
