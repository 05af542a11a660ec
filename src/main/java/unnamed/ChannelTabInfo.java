/*
 * Holds one date-type column tab, converting its timestamp from seconds to milliseconds once and
 * deriving a short date label and a weekday text from it, while its type string is tested against
 * four fixed names.
 */
package unnamed;

import com.wellatro.news.util.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期型栏目信息
 */
public class ChannelTabInfo {

    public final String tabId;

    public final String title;

    public final long timestampMs;

    public final String type;

    public ChannelTabInfo(String tabId, String title, long timestamp, String type) {
        this.tabId = tabId;
        this.title = title;
        // Seconds become milliseconds here, e.g. 86400 becomes 86400000, and both date getters
        // build their Date from this value.
        this.timestampMs = timestamp * 1000;
        this.type = type;
    }

    public String getDateLabel() {
        // Months and days print without zero padding, and the text follows the device's default
        // time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/M/d");
        return format.format(new Date(timestampMs));
    }

    public String getDateText() {
        Date date = new Date(timestampMs);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return TimeUtil.getDayOfWeek(calendar);
    }

    public String getTitle() {
        return title;
    }

    public String getTabId() {
        return tabId;
    }

    /**
     * Each type check ignores case, and a null type makes all four checks false.
     */
    public boolean isZaobao() {
        return "zaobao".equalsIgnoreCase(type);
    }

    public boolean isWubao() {
        return "wubao".equalsIgnoreCase(type);
    }

    public boolean isJingxuan() {
        return "jingxuan".equalsIgnoreCase(type);
    }

    public boolean isLiebiao() {
        return "liebiao".equalsIgnoreCase(type);
    }
}
