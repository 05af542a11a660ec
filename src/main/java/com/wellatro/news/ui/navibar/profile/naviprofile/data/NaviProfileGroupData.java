/*
 * Groups profile line entries that share a group id. A group is either seeded from its first line,
 * which also supplies the id, name and vertical-category flag, or created from a bare id. Further
 * lines are then appended through addDatas.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile.data;

import android.text.TextUtils;

import com.wellatro.news.ui.navibar.profile.naviprofile.ad.GoatDebugAd;

import java.util.ArrayList;
import java.util.List;

public class NaviProfileGroupData {

    public final String groupId;
    public String groupName;
    public boolean isVerticalCate;
    public List<NaviProfileLineData> datas;
    public GoatDebugAd goatDebugAd;

    /**
     * Seeds the list with the given line and takes the group identity from it. For example, a line
     * of type "vertical_cate" marks the whole group as vertical.
     */
    public NaviProfileGroupData(NaviProfileLineData newLineData) {
        datas = new ArrayList<>();
        datas.add(newLineData);
        isVerticalCate = TextUtils.equals(newLineData.getType(), "vertical_cate");
        groupId = newLineData.getGroupId();
        groupName = newLineData.getGroupName();
    }

    /**
     * Leaves groupName null and isVerticalCate false; only the id is known.
     */
    public NaviProfileGroupData(String groupId) {
        datas = new ArrayList<>();
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public boolean isVerticalCate() {
        return isVerticalCate;
    }

    public List<NaviProfileLineData> getDatas() {
        return datas;
    }

    /**
     * Recreates the list if it has been nulled, since datas is public and can be replaced from
     * outside.
     */
    public void addDatas(NaviProfileLineData data) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        datas.add(data);
    }

    public GoatDebugAd getGoatDebugAd() {
        return goatDebugAd;
    }

    public void setGoatDebugAd(GoatDebugAd goatDebugAd) {
        this.goatDebugAd = goatDebugAd;
    }
}
