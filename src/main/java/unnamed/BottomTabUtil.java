/*
 * Stores bottom-tab integers and a daily read point through SPUtils, joins tab configs into one
 * comma-separated string, and builds the tab view for a config. Integers use the "bottom_file"
 * store. The read point uses its own store, and the same key is used both to save it and to read
 * it back. createBottomTabView checks config.type and url first and only then switches on tabType.
 * Each call fetches the application context from ContextUtil, so no state is kept in the class.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.navibar.homebottom.view.ArbitraryBottomTabViewV2;
import com.wellatro.news.ui.navibar.homebottom.view.BaseBottomTabView;
import com.wellatro.news.ui.navibar.homebottom.view.ChannelBottomTabView;
import com.wellatro.news.ui.navibar.homebottom.view.FollowBottomTabView;
import com.wellatro.news.ui.navibar.homebottom.view.GroupBottomTabView;
import com.wellatro.news.ui.navibar.homebottom.view.PopularBottomTabView;
import com.wellatro.news.ui.navibar.homebottom.view.ProfileBottomTabView;
import com.wellatro.news.ui.navibar.homebottom.view.RebootBottomTabView;
import com.wellatro.news.ui.navibar.homebottom.view.ThemeBottomTabView;

import java.util.List;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.SPUtils;
import com.wellatro.news.util.TimeUtil;

public class BottomTabUtil {
    /**
     * Compares the saved read point with today's string exactly, so the saved value must use the
     * same format as TimeUtil.getCurrentDay.
     */
    public static boolean isBoilPointStale() {
        return !TextUtils.equals(getBoilPointVideoReadPoint(), TimeUtil.getCurrentDay());
    }

    /**
     * Writes to the "bottom_file" store; getBottomTabInt reads the same store, so a key written
     * here is read back there.
     */
    public static void saveBottomTabInt(String key, int value) {
        SPUtils.put("bottom_file", ContextUtil.getContext(), key, value);
    }

    /**
     * Returns "" when nothing has been saved yet under this file and key.
     */
    public static String getBoilPointVideoReadPoint() {
        return SPUtils.getString("boil_point_video_read_point", ContextUtil.getContext(), "boil_point_video", "");
    }

    /**
     * A null or empty list gives ""; otherwise the values of tabType.getValue() are joined in list
     * order. For example, values A, B and C give "A,B,C", and a single config gives "A" with no
     * comma.
     */
    public static String joinTabValues(List<BottomTabConfig> tabConfig) {
        if (tabConfig == null || tabConfig.isEmpty()) {
            return "";
        }
        StringBuilder navTabs = new StringBuilder();
        int size = tabConfig.size();
        boolean first = true;
        for (int index = 0; index < size; index++) {
            // The first flag adds a comma before every entry except the first, so the string never
            // starts or ends with a comma.
            if (first) {
                first = false;
                navTabs.append(tabConfig.get(index).tabType.getValue());
            } else {
                navTabs.append(',');
                navTabs.append(tabConfig.get(index).tabType.getValue());
            }
        }
        return navTabs.toString();
    }

    public static int getBottomTabLayoutRes() {
        return 2130970325;
    }

    public static int getBottomTabBarRes() {
        return 2130968834;
    }

    /**
     * Returns 0 when the key has never been saved.
     */
    public static int getBottomTabInt(String key) {
        return SPUtils.getInt("bottom_file", ContextUtil.getContext(), key, 0);
    }

    /**
     * config must be non-null, and on the switch path its tabType must also be non-null, because a
     * Java switch on a null enum throws NullPointerException. The result is null when the type is
     * neither group nor channel (or has no url), tabType falls to default, and config.hasUrl() is
     * false.
     */
    public static BaseBottomTabView createBottomTabView(@NonNull Context context, BottomTabConfig config) {
        BaseBottomTabView bottomTabView = null;
        BottomTabType tabType = config.tabType;
        String type = config.type;
        // The type is matched case-insensitively, but url is compared exactly. So "GROUP" with url
        // "g181" gives PopularBottomTabView, while "group" with any other non-empty url gives
        // GroupBottomTabView.
        if ("group".equalsIgnoreCase(type) && !TextUtils.isEmpty(config.url)) {
            if ("g181".equals(config.url)) {
                bottomTabView = new PopularBottomTabView(context);
            } else {
                bottomTabView = new GroupBottomTabView(context);
            }
        } else if ("channel".equalsIgnoreCase(type) && !TextUtils.isEmpty(config.url)) {
            bottomTabView = new ChannelBottomTabView(context);
        } else {
            switch (tabType) {
                case PROFILE:
                    bottomTabView = new ProfileBottomTabView(context);
                    break;
                case REBOOT:
                    bottomTabView = new RebootBottomTabView(context);
                    break;
                case THEME:
                    bottomTabView = new ThemeBottomTabView(context);
                    break;
                case FOLLOW:
                    bottomTabView = new FollowBottomTabView(context);
                    break;
                default:
                    // All tab types not named above end here; only a config with a URL gets a
                    // view.
                    if (config.hasUrl()) {
                        bottomTabView = new ArbitraryBottomTabViewV2(context);
                        break;
                    }
                    break;
            }
        }
        return bottomTabView;
    }

    /**
     * Writes to the same file and key that getBoilPointVideoReadPoint reads, so isBoilPointStale
     * turns false for the rest of the day once today's string is saved.
     */
    public static void saveBoilPointVideoReadPoint(String date) {
        SPUtils.put("boil_point_video_read_point", ContextUtil.getContext(), "boil_point_video", date);
    }
}
