/*
 * Holds the ordered list of bottom navigation tab configs as a lazily created singleton and
 * answers lookups by tab type. Construction loads the tabs from AppConfigManager and marks them as
 * from the server. If fewer than three tabs are present, resetDefaultTabs replaces them with a
 * fixed four-tab default and clears that flag. The index lookups return the position of the first
 * non-null tab of the wanted type, or -1, so results follow list order. refreshTabs downloads each
 * tab's icon, selected icon and background, but only when GlobalPrefs allows it.
 */
package unnamed;

import com.wellatro.news.ui.navibar.homebottom.BottomTabType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BottomTabManager3 {

    /**
     * The constructor replaces this with the list from AppConfigManager; if that is null,
     * resetDefaultTabs supplies an ArrayList.
     */
    public List<BottomTabConfig> tabs = Collections.synchronizedList(new ArrayList<>());
    /**
     * True when the tabs came from AppConfigManager; set to false when resetDefaultTabs installs
     * the defaults.
     */
    public boolean fromServer;

    public BottomTabManager3() {
        initTabs(BottomTabType.HOME_PAGE);
    }

    /**
     * The holder class is initialized on the first getInstance call, so the constructor and its
     * AppConfigManager read run then, once, under the JVM's class-initialization locking.
     */
    public static class InstanceHolder {
        public static BottomTabManager3 instance = new BottomTabManager3();
    }

    public static BottomTabManager3 getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Nothing is downloaded unless the permission check passes, and an empty list does nothing.
     */
    public void refreshTabs() {
        if (!GlobalPrefs.getInstance().isAllowGxbPermission()) {
            return;
        }

        if (tabs != null && !tabs.isEmpty()) {
            // The count is read once, so the loop assumes the list is not changed while it runs.
            int defaultTabCount = tabs.size();
            BottomTabConfig tab;
            for (int i = 0; i < defaultTabCount; i++) {
                tab = tabs.get(i);
                tab.download(tab.iconUrl);
                tab.download(tab.selectedIconUrl);
                tab.download(tab.backgroundUrl);
            }
        }
    }

    /**
     * Looks for BOIL_POINT, but the default tabs use BOIL_POINT_VIDEO, so with the defaults this
     * returns -1.
     */
    public int getBoilPointIndex() {
        BottomTabConfig t;
        for (int i = 0, length = tabs.size(); i < length; i++) {
            t = tabs.get(i);
            if (t == null) {
                continue;
            }

             if (t.tabType == BottomTabType.BOIL_POINT) {
                 return i;
            }
        }
        return -1;
    }

    /**
     * With the default tabs, BOIL_POINT_VIDEO is at index 1.
     */
    public int getBoilPointVideoIndex() {
        BottomTabConfig t;
        for (int i = 0, length = tabs.size(); i < length; i++) {
            t = tabs.get(i);
            if (t == null) {
                continue;
            }

            if (t.tabType == BottomTabType.BOIL_POINT_VIDEO) {
                return i;
            }
        }
        return -1;
    }

    public List<BottomTabConfig> getTabs() {
        return tabs;
    }

    public int getTabCount() {
        return tabs == null ? 0 : tabs.size();
    }

    /**
     * A null type returns null at once instead of matching a tab whose type is null; the first
     * match wins.
     */
    public BottomTabConfig getTab(BottomTabType tabType) {
        if (tabType == null) {
            return null;
        }

        BottomTabConfig t;
        for (int i = 0, length = tabs.size(); i < length; i++) {
            t = tabs.get(i);
            if (t == null) {
                continue;
            }

            if (tabType == t.tabType) {
                return t;
            }
        }
        return null;
    }

    public int getFmIndex() {
        BottomTabConfig t;
        for (int i = 0, length = tabs.size(); i < length; i++) {
            t = tabs.get(i);
            if (t == null) {
                continue;
            }

            if (t.tabType == BottomTabType.FM) {
                return i;
            }
        }
        return -1;
    }

    public int getNewHeatIndex() {
        BottomTabConfig t;
        for (int i = 0, length = tabs.size(); i < length; i++) {
            t = tabs.get(i);
            if (t == null) {
                continue;
            }

            if (t.tabType == BottomTabType.NEW_HEAT) {
                return i;
            }
        }
        return -1;
    }

    public int getShortVideoIndex() {
        BottomTabConfig t;
        for (int i = 0, length = tabs.size(); i < length; i++) {
            t = tabs.get(i);
            if (t == null) {
                continue;
            }

            if (t.tabType == BottomTabType.SHORT_VIDEO) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Matches VIDEO only; the default list holds NEW_VIDEO, which this does not find.
     */
    public int getVideoIndex() {
        BottomTabConfig t;
        for (int i = 0, length = tabs.size(); i < length; i++) {
            t = tabs.get(i);
            if (t == null) {
                continue;
            }

            if (t.tabType == BottomTabType.VIDEO) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Unlike getTab, this does not reject a null tabType, which would match a tab whose type is
     * null.
     */
    public boolean hasTab(BottomTabType tabType) {
        BottomTabConfig t;
        for (int i = 0, length = tabs.size(); i < length; i++) {
            t = tabs.get(i);
            if (t == null) {
                continue;
            }

            if (t.tabType == tabType) {
                return true;
            }
        }
        return false;
    }

    public boolean isFromServer() {
        return fromServer;
    }

    /**
     * Keeps any list with three or more tabs. For a null, empty, one-tab or two-tab list it fills
     * in home, news (BOIL_POINT_VIDEO), video (NEW_VIDEO) and profile in that order, so a two-tab
     * server config is dropped entirely.
     */
    public final void resetDefaultTabs(BottomTabType defTabType) {
        if (tabs == null || tabs.isEmpty() || tabs.size() < 3) {
            if (tabs == null) {
                tabs = new ArrayList<>();
            }

            if (!tabs.isEmpty()) {
                // The existing list is cleared in place rather than replaced.
                tabs.clear();
            }

            fromServer = false;
            BottomTabConfig myHome = new BottomTabConfig().setUrl("g181").setTabType(BottomTabType.HOME_PAGE).setTitle("首页").setType("group");
            BottomTabConfig mine = new BottomTabConfig().setUrl("g401").setTabType(BottomTabType.PROFILE).setTitle("我的").setType("mine");
            BottomTabConfig boilPoint = new BottomTabConfig().setUrl("g248").setTabType(BottomTabType.BOIL_POINT_VIDEO).setTitle("新闻").setType("group");
            BottomTabConfig video = new BottomTabConfig().setUrl("g249").setTabType(BottomTabType.NEW_VIDEO).setTitle("视频").setType("group");

            tabs.add(myHome);
            tabs.add(boilPoint);
            if (video != null) {
                tabs.add(video);
            }
            tabs.add(mine);
        }
    }

    public boolean hasFollowTab() {
        BottomTabConfig t;
        for (int i = 0, length = tabs.size(); i < length; i++) {
            t = tabs.get(i);
            if (t == null) {
                continue;
            }
            // Null entries are skipped, but every other entry must have a non-null tabType for
            // isFollow to be called on it.
            if (t.tabType.isFollow()) {
                return true;
            }
        }
        return false;
    }

    public boolean hasThemeTab() {
        BottomTabConfig t;
        for (int i = 0, length = tabs.size(); i < length; i++) {
            t = tabs.get(i);
            if (t == null) {
                continue;
            }
            if (t.tabType.isTheme()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Order matters: the list is taken and flagged as from the server first, and then
     * resetDefaultTabs decides whether to keep it.
     */
    public void initTabs(BottomTabType defTabType) {
        tabs = AppConfigManager.getInstance().getBottomTabs();
        fromServer = true;
        resetDefaultTabs(defTabType);
    }
}
