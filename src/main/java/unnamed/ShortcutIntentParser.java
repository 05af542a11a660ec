/*
 * Maps a shortcut Intent's action, compared case-insensitively with three fixed strings, to a
 * bottom tab and, for one action, a channel id, logging a shortcutClick event for each match. An
 * unknown or null action gives a parser whose tab is NONE, so hasTab is false; a null intent gives
 * null.
 */
package unnamed;

import android.content.Intent;

import com.wellatro.news.ui.navibar.homebottom.BottomTabDataProvider;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.report.ReportProxy;

public class ShortcutIntentParser {

    public BottomTabType tabType = BottomTabType.NONE;
    public String channelId;

    public static ShortcutIntentParser parse(Intent intent) {
        if (intent == null) {
            return null;
        }

        ShortcutIntentParser parser = new ShortcutIntentParser();
        BottomTabType tabType = BottomTabType.NONE;

        String action = intent.getAction();
        if ("wellatro.shortcut.action_hot".equalsIgnoreCase(action)) {
            // The hot action opens THEME when the third tab is a theme tab, otherwise REBOOT.
            tabType = BottomTabDataProvider.getInstance().thirdTabIsTheme() ? BottomTabType.THEME : BottomTabType.REBOOT;
            ReportProxy.logEvent(null, "shortcutClick", "thirdTab");
        } else if ("wellatro.shortcut.action_hot_v".equalsIgnoreCase(action)) {
            tabType = BottomTabType.SHORT_VIDEO;
            ReportProxy.logEvent(null, "shortcutClick", "shortVideo");
        } else if ("wellatro.shortcut.action_today".equalsIgnoreCase(action)) {
            tabType = BottomTabType.HOME_PAGE;
            // Only the today action sets a channel; the others leave channelId null.
            parser.channelId = "-998";
            ReportProxy.logEvent(null, "shortcutClick", "hotChannel");
        }

        parser.tabType = tabType;
        return parser;
    }

    public BottomTabType getTabType() {
        return tabType;
    }

    public String getChannelId() {
        return channelId;
    }

    public boolean hasTab() {
        return tabType != BottomTabType.NONE;
    }
}
