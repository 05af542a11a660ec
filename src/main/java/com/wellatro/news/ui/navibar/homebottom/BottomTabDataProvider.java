/*
 * Holds the single shared list of bottom navigation tabs and answers lookups on it. Construction
 * loads the list through updateBottomTabInfo. That method takes the tabs from UpdateFlagsUtil and
 * marks them as API data, then lets setDefaultBottomTab put in a built-in four-tab set when fewer
 * than three arrived. After any update the list is non-null, which the lookups rely on because
 * they read it without a null check. Each lookup scans in order, skips null entries and returns
 * the first match, or -1, false or null when none matches.
 */
package com.wellatro.news.ui.navibar.homebottom;

import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.ui.navibar.homebottom.bean.BottomTabItemData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 底部Tab的数据提供类
 */
public class BottomTabDataProvider {

    /**
     * True while bottomTabList holds the tabs from UpdateFlagsUtil, and false once the built-in
     * defaults have replaced them.
     */
    public boolean bottomDataFromApi;
    public List<BottomTabItemData> bottomTabList;

    /**
     * Holder idiom: the instance is created when InstanceHolder is first initialised, on the first
     * getInstance call, and JVM class initialisation makes that happen once.
     */
    public static class InstanceHolder {
        public static BottomTabDataProvider instance = new BottomTabDataProvider();
    }

    public static BottomTabDataProvider getInstance() {
        return InstanceHolder.instance;
    }

    private BottomTabDataProvider() {
        bottomTabList = Collections.synchronizedList(new ArrayList<BottomTabItemData>());
        updateBottomTabInfo(BottomTabType.HOME_PAGE);
    }

    /**
     * 第一次的时候设置个默认值
     */
    public void updateBottomTabInfo(BottomTabType thirdDesiredTab) {
        // The list is replaced wholesale by whatever UpdateFlagsUtil returns; setDefaultBottomTab
        // then handles a null or short result.
        bottomTabList = UpdateFlagsUtil.getInstance().getBottomList();
        bottomDataFromApi = true;
        setDefaultBottomTab(thirdDesiredTab);
    }

    //见updateBottomTabInfo注释
    public final void setDefaultBottomTab(BottomTabType thirdDesiredTab) {
        // A list with one or two tabs is not padded but cleared and refilled with the four
        // defaults, so a partial layout is never kept.
        if (bottomTabList == null || bottomTabList.isEmpty() || bottomTabList.size() < 3) {
            //不足三个tab时使用默认的tab
            if (bottomTabList == null) {
                bottomTabList = new ArrayList<>();
            }
            if (!bottomTabList.isEmpty()) {
                bottomTabList.clear();
            }
            bottomDataFromApi = false;
            // The defaults in order are HOME_PAGE as group g181, which
            // HomebottomUtils.makeNewBottomTab builds as a PopularBottomTabView, then
            // BOIL_POINT_VIDEO and NEW_VIDEO as other groups, built as GroupBottomTabView. Last
            // comes PROFILE with type "mine", which reaches the PROFILE case of that method's
            // switch.
            BottomTabItemData homeItem = new BottomTabItemData().setGroupId("g181").setId(BottomTabType.HOME_PAGE).setName("首页").setType("group");
            BottomTabItemData newsItem = new BottomTabItemData().setGroupId("g248").setId(BottomTabType.BOIL_POINT_VIDEO).setName("新闻").setType("group");
            BottomTabItemData themeItem = new BottomTabItemData().setGroupId("g249").setId(BottomTabType.NEW_VIDEO).setName("视频").setType("group");
            BottomTabItemData homeProfileItem = new BottomTabItemData().setGroupId("g401").setId(BottomTabType.PROFILE).setName("我的").setType("mine");
            bottomTabList.add(homeItem);
            bottomTabList.add(newsItem);
            if (themeItem != null) {
                bottomTabList.add(themeItem);
            }

            // 这个东西是我的
            bottomTabList.add(homeProfileItem);
        }
    }

    /**
     * Returns the field itself, so changes a caller makes to it are seen by every lookup here.
     */
    public List<BottomTabItemData> getBottomTabList() {
        return bottomTabList;
    }

    public int getBottomTabListSize() {
        if (bottomTabList == null) {
            return 0;
        } else {
            return bottomTabList.size();
        }
    }

    public boolean isBottomDataFromApi() {
        return bottomDataFromApi;
    }

    /**
     * 主题Tab
     */
    public boolean thirdTabIsTheme() {
        // True when a THEME tab appears at any position in the list, not only the third.
        int size = bottomTabList.size();
        for (int i = 0; i < size; i++) {
            BottomTabItemData data = bottomTabList.get(i);
            if (data != null) {
                if (data.id.isTheme()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 关注Tab
     */
    public boolean thirdTabIsFollow() {
        // True when a FOLLOW tab appears at any position in the list.
        int size = bottomTabList.size();
        for (int i = 0; i < size; i++) {
            BottomTabItemData data = bottomTabList.get(i);
            if (data != null) {
                if (data.id.isFollow()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 小视频tab位置
     */
    public int getShortVideoPosition() {
        // Index of the first SHORT_VIDEO tab, or -1 when there is none; the other position getters
        // below follow the same pattern for their own type.
        int size = bottomTabList.size();
        for (int i = 0; i < size; i++) {
            BottomTabItemData data = bottomTabList.get(i);
            if (data != null) {
                if (data.id == BottomTabType.SHORT_VIDEO) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 视频tab位置
     */
    public int getVideoPosition() {
        int size = bottomTabList.size();
        for (int i = 0; i < size; i++) {
            BottomTabItemData data = bottomTabList.get(i);
            if (data != null) {
                if (data.id == BottomTabType.VIDEO) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Same scan as getDataByType, but it reports only whether the tab is present.
     */
    public boolean hasTheTab(BottomTabType bottomTabType) {
        int size = bottomTabList.size();
        for (int i = 0; i < size; i++) {
            BottomTabItemData data = bottomTabList.get(i);
            if (data != null) {
                if (data.id == bottomTabType) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 热点tab位置
     */
    public int getNewHeatPosition() {
        int size = bottomTabList.size();
        for (int i = 0; i < size; i++) {
            BottomTabItemData data = bottomTabList.get(i);
            if (data != null) {
                if (data.id == BottomTabType.NEW_HEAT) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void downloadUrl() {
        // Downloads start only when GlobalConfig grants the permission flag and the list is
        // non-empty.
        if (!GlobalConfig.getInstance().getAllowGxbPermission()) {
            return;
        }
        if (bottomTabList == null || bottomTabList.isEmpty()) {
            return;
        }
        int size = bottomTabList.size();
        for (int i = 0; i < size; i++) {
            BottomTabItemData data = bottomTabList.get(i);
            // Each tab fetches three images: the highlighted theme icon, the normal theme icon and
            // the refresh icon.
            data.downloadImg(data.themeIconHighlightUrl);
            data.downloadImg(data.themeIconUrl);
            data.downloadImg(data.refreshIcon);
        }
    }

    /**
     * 沸点tab位置
     */
    public int getBoilPosition() {
        int size = bottomTabList.size();
        for (int i = 0; i < size; i++) {
            BottomTabItemData data = bottomTabList.get(i);
            if (data != null) {
                if (data.id == BottomTabType.BOIL_POINT) {
                    return i;
                }
            }
        }
        return -1;
    }
    public int getBoilVideoPosition() {
        int size = bottomTabList.size();
        for (int i = 0; i < size; i++) {
            BottomTabItemData data = bottomTabList.get(i);
            if (data != null) {
                if (data.id == BottomTabType.BOIL_POINT_VIDEO) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * FM tab位置
     */
    public int getFMPosition() {
        int size = bottomTabList.size();
        for (int i = 0; i < size; i++) {
            BottomTabItemData data = bottomTabList.get(i);
            if (data != null) {
                if (data.id == BottomTabType.FM) {
                    return i;
                }
            }
        }
        return -1;
    }

    public BottomTabItemData getDataByType(BottomTabType bottomTabType) {
        // A null type returns null at once rather than matching a tab whose id is null.
        if (bottomTabType == null) {
            return null;
        }
        int size = bottomTabList.size();
        for (int i = 0; i < size; i++) {
            BottomTabItemData data = bottomTabList.get(i);
            if (data != null && bottomTabType == data.id) {
                return data;
            }
        }
        return null;
    }
}
