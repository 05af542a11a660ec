/*
 * Publishes Android launcher shortcuts and caches a decision about them in the static
 * shortcutState. resolveShortcutState fills the state once: 0 on old, phone or already-covered
 * devices, 1 when ChannelManager counts no channels, and 2 when it counts some. createShortcuts
 * installs four fixed app shortcuts, and createChannelShortcuts installs up to four search
 * shortcuts named after channels. Success on either path sets the state to 0.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.EntryActivity;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;

import java.util.ArrayList;
import java.util.List;

public class ShortcutHelper {
    /**
     * -1 means resolveShortcutState has not decided yet; both create methods overwrite it with 0
     * on success.
     */
    public static int shortcutState = -1;

    @TargetApi(Build.VERSION_CODES.N_MR1)
    public static void createShortcuts(Context context) {
        if (AppContext.isBlocked(context)) {
            return;
        }

        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
        // actions, names and icons are parallel arrays that the loop indexes together. An entry
        // added to one must go into all three at the same position.
        String[] actions = new String[]{
                "wellatro.shortcut.action_hot",
                "wellatro.shortcut.action_hot_v",
                "wellatro.shortcut.action_search",
                "wellatro.shortcut.action_today"
        };
        String[] names = new String[]{
                "最热话题",
                "热门视频",
                "新闻搜索",
                "今日热点"
        };
        int[] icons = new int[]{
                2131233692,
                2131233695,
                2131233694,
                2131233693,
        };
        List<ShortcutInfo> shortcutInfos = new ArrayList<>();
        for (int i = 0; i < actions.length; i++) {
            // Index 2, the search action, opens EntryActivity; the other three open
            // NavibarHomeActivity.
            Class targetActivity = i == 2 ? EntryActivity.class : NavibarHomeActivity.class;
            Intent intent = new Intent(context, targetActivity);
            intent.setAction(actions[i]);
            // Ids run from shortcut_id_0 to shortcut_id_3, the same ids that
            // createChannelShortcuts uses.
            ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(context, "shortcut_id_" + String.valueOf(i))
                    .setShortLabel(names[i])
                    .setLongLabel(names[i])
                    .setIcon(Icon.createWithResource(context, icons[i]))
                    .setIntent(intent)
                    .build();
            shortcutInfos.add(shortcutInfo);
        }
        boolean result = false;
        try {
            // A null manager or any exception leaves result false, so on failure neither the
            // preference nor shortcutState changes.
            result = shortcutManager != null && shortcutManager.setDynamicShortcuts(shortcutInfos);
        } catch (Exception e) {
        }
        if (result) {
            PreferenceUtil.putInt(context, "shortcuts_added", 1);
            shortcutState = 0;
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static void createChannelShortcuts(Context context, List<Channel> channelList) {
        if (AppContext.isBlocked(context)) {
            return;
        }
        if (channelList == null || channelList.isEmpty()) {
            return;
        }
        // Caps the shortcut count at four: a list of 6 channels yields 4 shortcuts, and a list of
        // 2 yields 2.
        int channelCount = 4;
        if (4 >= channelList.size()) {
            channelCount = channelList.size();
        }
        List<ShortcutInfo> shortcutInfos = new ArrayList<>();
        for (int i = 0; i < channelCount; i++) {
            Class targetActivity = EntryActivity.class;
            Intent intent = new Intent(context, targetActivity);
            intent.setAction("wellatro.shortcut.action.search.content");
            String channelName = channelList.get(i).name;
            // Each shortcut carries the channel name to EntryActivity as the "search" extra.
            intent.putExtra("search", channelName);
            ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(context, "shortcut_id_" + String.valueOf(i))
                    .setShortLabel(channelList.get(i).name)
                    .setLongLabel(channelList.get(i).name)
                    .setIcon(Icon.createWithResource(context, 2131233694))
                    .setIntent(intent)
                    .build();
            shortcutInfos.add(shortcutInfo);
        }
        boolean result = false;
        try {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            result = shortcutManager != null && shortcutManager.setDynamicShortcuts(shortcutInfos);
        } catch (Exception e) {
        }
        // Unlike createShortcuts, success here does not write the shortcuts_added preference.
        if (result) {
            shortcutState = 0;
        }
    }

    public static int resolveShortcutState(Context context) {
        if (context == null) {
            return 0;
        }
        // Once a state is cached, later calls return 0 rather than the cached value.
        if (shortcutState != -1) {
            return 0;
        }
        // Dynamic shortcuts need API level 25 (N_MR1), so older devices are fixed at 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            shortcutState = 0;
            return shortcutState;
        }
        // Only devices that DeviceTypeUtil reports as tablets or foldables go on to the channel
        // check; all others get 0.
        if (!DeviceTypeUtil.isTablet() && !DeviceTypeUtil.isFoldable()) {
            shortcutState = 0;
            return shortcutState;
        }
        if (ChannelManager.getInstance().getCount() == 0) {
            shortcutState = 1;
        } else {
            shortcutState = 2;
        }
        // If there are no channels and the preference records a successful createShortcuts, the
        // state drops from 1 to 0. A state of 2 is kept whatever the preference says.
        if (shortcutState == 1 && PreferenceUtil.getInt(context, "shortcuts_added", 0) == 1) {
            shortcutState = 0;
        }
        return shortcutState;
    }
}
