/*
 * Static helpers for the bottom navigation. They choose which tab view class to build from a tab's
 * data, join tab keys into a comma-separated string, and read and write red-point state through
 * SPUtils. That state lives in two preference files: one holds an int per tab key, and the other
 * holds a single day string for the boil-point video tab.
 */
package com.wellatro.news.ui.navibar.homebottom;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.ui.navibar.homebottom.bean.BottomTabItemData;
import com.wellatro.news.ui.navibar.homebottom.view.ArbitraryBottomTabViewV2;
import com.wellatro.news.ui.navibar.homebottom.view.BaseBottomTabView;
import com.wellatro.news.ui.navibar.homebottom.view.ChannelBottomTabView;
import com.wellatro.news.ui.navibar.homebottom.view.FollowBottomTabView;
import com.wellatro.news.ui.navibar.homebottom.view.GroupBottomTabView;
import com.wellatro.news.ui.navibar.homebottom.view.PopularBottomTabView;
import com.wellatro.news.ui.navibar.homebottom.view.ProfileBottomTabView;
import com.wellatro.news.ui.navibar.homebottom.view.RebootBottomTabView;
import com.wellatro.news.ui.navibar.homebottom.view.ThemeBottomTabView;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.SPUtils;
import com.wellatro.news.util.TimeUtil;

import java.util.List;

public class HomebottomUtils {

    /**
     * Type wins over id: a "group" or "channel" type with a non-empty groupId picks the view
     * alone, and only otherwise does the id decide. Group g181 becomes PopularBottomTabView and
     * any other group a GroupBottomTabView. The switch needs a non-null id, since switching on a
     * null enum throws NullPointerException. Ids without their own view return null unless the
     * item reports itself arbitrary, so callers must handle null.
     */
    public static BaseBottomTabView makeNewBottomTab(@NonNull Context context, BottomTabItemData bottomTabItemData){
        BottomTabType key = bottomTabItemData.id;
        String type = bottomTabItemData.type;
        if ("group".equalsIgnoreCase(type) && !TextUtils.isEmpty(bottomTabItemData.groupId)) {
            if ("g181".equals(bottomTabItemData.groupId)) {
                return new PopularBottomTabView(context);
            } else {
                return new GroupBottomTabView(context);
            }
        } else if ("channel".equalsIgnoreCase(type) && !TextUtils.isEmpty(bottomTabItemData.groupId)) {
            return new ChannelBottomTabView(context);
        } else {
            switch (key) {
                case FOLLOW:
                    return new FollowBottomTabView(context);
                case PROFILE:
                    return new ProfileBottomTabView(context);
                case THEME:
                    return new ThemeBottomTabView(context);
                case REBOOT:
                    return new RebootBottomTabView(context);
                default:
                    if (bottomTabItemData.isArbitrary()){
                        return new ArbitraryBottomTabViewV2(context);
                    }
                    return null;
            }
        }
    }

    public static String getBottomTabApiIcons(List<BottomTabItemData> bottomTabList){
        // For example, the four default tabs from BottomTabDataProvider give
        // "shouye,feidian,newshipin,wode", with no spaces.
        if (bottomTabList == null || bottomTabList.isEmpty()) {
            return "";
        }
        int count = bottomTabList.size();
        StringBuilder stringBuilder = new StringBuilder();
        // start marks the first entry, so commas appear only between keys.
        boolean start = true;
        for (int i = 0; i < count; i++) {
            if (start) {
                stringBuilder.append(bottomTabList.get(i).id.getValue());
                start = false;
            } else {
                stringBuilder.append(',');
                stringBuilder.append(bottomTabList.get(i).id.getValue());
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Stores the int under the tab's key in the bottom_file preferences; getReadPoint reads it
     * back, with 0 when unset.
     */
    public static void configReadPoint(String bottomtabItemKey, int redPoint) {
        SPUtils.put("bottom_file",
                ContextUtil.getContext(), bottomtabItemKey, redPoint);
    }

    public static int getReadPoint(String bottomtabItemKey) {
        return SPUtils.getInt("bottom_file",
                ContextUtil.getContext(), bottomtabItemKey, 0);
    }

    public static void setBoilPointVideoReadPoint(String readPoint) {
        SPUtils.put("boil_point_video_read_point",
                ContextUtil.getContext(), "boil_point_video",
                readPoint);
    }

    public static String getBoilPointVideoReadPoint() {
        return SPUtils.getString("boil_point_video_read_point",
                ContextUtil.getContext(), "boil_point_video", "");
    }

    /**
     * True whenever the stored value differs from TimeUtil.getCurrentDay(). Writing that day value
     * through setBoilPointVideoReadPoint hides the point until getCurrentDay returns something
     * else.
     */
    public static boolean canShowBoilPointVideoReadPoint() {
        return !TextUtils.equals(getBoilPointVideoReadPoint(), TimeUtil.getCurrentDay());
    }

    public static int getSelectedBottomTextColor() {
        return 2130970335;
    }

    public static int getUnSelectedBottomTextColor() {
        return 2130968834;
    }

}
