/*
 * Decides whether home-screen shortcuts may be offered and publishes them as dynamic shortcuts,
 * either a fixed set of four or up to four built from channels. The decision is cached in the
 * shared static sAllowValue, where -1 means not yet decided, 0 means no, and 1 or 2 come from an
 * A/B test value on devices that RomUtil reports as Oppo or Huawei. After a successful publish,
 * both add methods set sAllowValue to 0. The fixed set also stores "shortcuts_added" = 1 in
 * preferences, so a later first check that would give 1 gives 0 instead.
 */
package com.wellatro.news.util.shortcuts;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.wellatro.localabtest.LocalAbtestManager;
import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.EntryActivity;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.RomUtil;
import com.wellatro.news.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class ShortcutsUtil {

    /**
     * 是否允许手机桌面添加快捷方式，-1 表示尚未判断
     */
    public static int sAllowValue = -1;

    /**
     * Only the first call with a non-null context can return 1 or 2; once sAllowValue is no longer
     * -1, every later call returns 0 without re-checking. Example: first call on an Oppo device at
     * API 26, A/B value 0, no stored flag gives 1; with "shortcuts_added" already 1 it gives 0.
     */
    public static int allowAddShortcuts(Context context){
        if (context == null) {
            return 0;
        }
        if (sAllowValue != -1){
            return 0;
        }
        // N_MR1 is API 25, the level that introduced ShortcutManager, so older devices are
        // recorded as not allowed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1){
            sAllowValue = 0;
            return sAllowValue;
        }

        if(RomUtil.isOppo() || RomUtil.isHuawei()){
            if (LocalAbtestManager.getInstance().fakedAbTestForShortcutStyle() == 0){
                sAllowValue = 1;
            }else{
                sAllowValue = 2;
            }

            // Style 1 is withdrawn once the fixed shortcuts were recorded as added; style 2
            // ignores the stored flag.
            if (sAllowValue == 1){
                int i = SPUtils.getInt(context, "shortcuts_added", 0);
                if (i == 1){
                    sAllowValue = 0;
                }
            }
            return sAllowValue;
        }

        sAllowValue = 0;
        return sAllowValue;
    }

    /**
     * 添加固定的快捷方式
     */
    @TargetApi(Build.VERSION_CODES.N_MR1)
    public static void addShortcutsFixed(Context context) {
        // Returns early when ContextUtil.isActivityFinish reports the context as finished, before
        // any system service is requested.
        if (ContextUtil.isActivityFinish(context)) {
            return;
        }
        boolean success = false;
        ShortcutManager shortcutManager = null;
        shortcutManager = context.getSystemService(ShortcutManager.class);
        // create shortcuts
        String[] shortcutIds = {
                "wellatro.shortcut.action_hot",
                "wellatro.shortcut.action_hot_v",
                "wellatro.shortcut.action_search",
                "wellatro.shortcut.action_today",
        };
        String[] shortcutShortLabels = {
                "\u6700\u70ed\u8bdd\u9898",//最热话题
                "\u70ed\u95e8\u89c6\u9891",//热门视频
                "\u65b0\u95fb\u641c\u7d22",//新闻搜索
                "\u4eca\u65e5\u70ed\u70b9",//今日热点
        };
        // 快捷方式图标资源
        int[] iconids = {2131233842, 2131233845, 2131233844, 2131233843};
        // shortcutIds, shortcutShortLabels and iconids are index-aligned; each shortcut gets id
        // "shortcut_id_" plus its index, so the ids run 0 to 3.
        List<ShortcutInfo> infos = new ArrayList<ShortcutInfo>();
        for (int i = 0; i < shortcutIds.length; i++) {
            Class<?> cls=NavibarHomeActivity.class;
            // Index 2, the search action, opens EntryActivity; the others open
            // NavibarHomeActivity. The intent action carries the shortcut id so the target can
            // tell which shortcut was tapped.
            if(i==2){
                cls=EntryActivity.class;
            }
            Intent shortcutIntent = new Intent(context, cls);
            shortcutIntent.setAction(shortcutIds[i]);
            infos.add(new ShortcutInfo.Builder(context, "shortcut_id_" + String.valueOf(i))
                    .setShortLabel(shortcutShortLabels[i]).setLongLabel(shortcutShortLabels[i]).setIcon(Icon.createWithResource(context, iconids[i]))
                    .setIntent(shortcutIntent).build());
        }
        if (shortcutManager != null) {
            try {
                // setDynamicShortcuts replaces any dynamic shortcuts already published and returns
                // false when rate-limited; a thrown exception is also treated as failure.
                success = shortcutManager.setDynamicShortcuts(infos);
            } catch (Exception e) {
                success = false;
            }
        }
        // The preference flag is written only on success, so a failed publish leaves a later first
        // check free to return 1 again.
        if (success) {
            SPUtils.setInt(context,"shortcuts_added",1);
            sAllowValue = 0;
        }
    }

    /**
     * 添加快捷方式
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void addShortcutsFromChannels(final Context context, List<Channel> channelList) {
        // Uses the same "shortcut_id_0" to "shortcut_id_3" ids as the fixed set, and because
        // setDynamicShortcuts replaces the whole list, a successful publish here replaces those
        // fixed shortcuts.
        if (ContextUtil.isActivityFinish(context)) {
            return ;
        }
        if (channelList == null || channelList.isEmpty()) {
            return;
        }
        boolean success = false;

        // Caps the shortcuts at four: 6 channels give 4 shortcuts, 2 channels give 2.
        int count = 4;
        if (count >= channelList.size()) {
            count = channelList.size();
        }
        List<ShortcutInfo> infos = new ArrayList<ShortcutInfo>();
        for (int i = 0; i < count; i++) {
            // Every channel shortcut opens EntryActivity with a search action and the channel name
            // as the "search" extra, and all share one icon resource.
            Intent shortcutIntent = new Intent(context, EntryActivity.class);
            shortcutIntent.setAction("wellatro.shortcut.action.search.content");
            shortcutIntent.putExtra("search", channelList.get(i).name);
            infos.add(new ShortcutInfo.Builder(context, "shortcut_id_" + String.valueOf(i))
                    .setShortLabel(channelList.get(i).name).setLongLabel(channelList.get(i).name).setIcon(Icon.createWithResource(context, 2131233844))
                    .setIntent(shortcutIntent).build());
        }
        ShortcutManager shortcutManager = null;
        try {
            shortcutManager = context.getSystemService(ShortcutManager.class);
            if (shortcutManager != null) {
                success = shortcutManager.setDynamicShortcuts(infos);
            }
        } catch (Exception e) {
            success = false;
        }
        // Unlike the fixed set, success here does not write the "shortcuts_added" preference; it
        // only clears the cached decision to 0.
        if (success) {
            sAllowValue = 0;
        }
    }
}
