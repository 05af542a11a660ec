/*
 * Fills time and offset macros in a third-party click URL with the values of one click.
 * updateThirdPartyClickUrl returns the URL unchanged when it is empty or no ad data is given;
 * otherwise it uses the data's click data. generalParameterReplacement first checks cheaply
 * whether any of the four known macros is present, and only then scans the URL with Util.PATTERN
 * and substitutes each known macro it finds.
 */
package com.wellatro.ad.thirdad;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.monitor.ClickData;
import com.wellatro.ad.util.Util;

import java.util.regex.Matcher;

public class Ad360MonitorHelper extends ThirdAdMonitorHelper {

    public Ad360MonitorHelper(AdvertisementCard advertisementClickReportData) {
        super(advertisementClickReportData);
    }

    @Override
    public String updateThirdPartyClickUrl(String oldUrl, ThirdAdData adPartyData) {
        if (TextUtils.isEmpty(oldUrl) || adPartyData == null) {
            return oldUrl;
        }
        return generalParameterReplacement(oldUrl, adPartyData.getClickData());
    }

    /**
     * Plain substring test used to skip the regex scan when none of the four macros is present.
     */
    public final boolean hasMacroToReplace(@NonNull String originUrl) {
        if (TextUtils.isEmpty(originUrl)) {
            return false;
        }
        return originUrl.contains("__EVENT_TIME_START__") || originUrl.contains("__EVENT_TIME_END__") ||
                originUrl.contains("__OFFSET_X__") || originUrl.contains("__OFFSET_Y__");
    }

    /**
     * 宏替换
     *
     * @param originUrl 原始地址
     */
    public final String generalParameterReplacement(@NonNull String originUrl, ClickData data) {
        if (TextUtils.isEmpty(originUrl) || !hasMacroToReplace(originUrl) || data == null) {
            return originUrl;
        }

        StringBuffer buffer = new StringBuffer();
        // Matches of Util.PATTERN that are not one of the four names get no appendReplacement
        // call. The next appendReplacement or appendTail still copies them, so they stay in the
        // URL as they were.
        Matcher matcher = Util.PATTERN.matcher(originUrl);
        while (matcher.find()) {
            String key = matcher.group();
            if ("__EVENT_TIME_START__".equals(key)) {
                // For example, "a?t=__EVENT_TIME_START__&x=__OFFSET_X__" with start time 5000 and
                // offset x 12 becomes "a?t=5000&x=12".
                matcher.appendReplacement(buffer, String.valueOf(data.getStartTime()));
            } else if ("__EVENT_TIME_END__".equals(key)) {
                matcher.appendReplacement(buffer, String.valueOf(data.getEndTime()));
            } else if ("__OFFSET_X__".equals(key)) {
                matcher.appendReplacement(buffer, String.valueOf(data.getOffsetX()));
            } else if ("__OFFSET_Y__".equals(key)) {
                matcher.appendReplacement(buffer, String.valueOf(data.getOffsetY()));
            }
        }

        // Copies the text after the last match; without it everything after the final macro would
        // be lost.
        matcher.appendTail(buffer);
        return buffer.toString();
    }
}
