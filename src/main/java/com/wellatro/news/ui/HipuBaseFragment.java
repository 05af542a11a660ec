/*
 * Base fragment that refreshes group ids from CommonBusinessModule on each resume and drives
 * stay-time reporting from user visibility, telling both the optional stayElement and
 * BottomTabTimeUtil when the fragment becomes visible or hidden. getTagCompat maps the
 * bottomTabTag value to another label.
 */
package com.wellatro.news.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.report.BottomTabTimeUtil;
import com.wellatro.news.report.StayReportElement;

public class HipuBaseFragment extends BaseFragment {

    public String currentGroupId;
    public String currentGroupFromId;
    public String pageName = "undefined"; // init to undefined
    public StayReportElement stayElement;
    public String bottomTabTag;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Read on every resume, so the ids follow the shared module's latest values.
        currentGroupId = CommonBusinessModule.getInstance().currentGroupId;
        currentGroupFromId = CommonBusinessModule.getInstance().currentGroupFromId;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Stay timing follows onVisibleToUser and onInVisibleToUser, not onResume and onPause.
     */
    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        if (stayElement != null) {
            stayElement.onPageVisible();
        }
        BottomTabTimeUtil.getInstance().onResume(this);
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        if (stayElement != null) {
            stayElement.onPageInVisible();
        }
        BottomTabTimeUtil.getInstance().onPause(this);
    }


    /**
     * An empty or null tag gives an empty string; known tags map to fixed labels, for example
     * "shouye" becomes "main", and unknown tags are returned unchanged.
     */
    public String getTagCompat() {
        if (TextUtils.isEmpty(bottomTabTag)) {
            return "";
        }
        switch (bottomTabTag) {
            case "shouye":
                return "main";
            case "reboot":
                return "reboot";
            case "hot_news":
                return "hot_news";
            case "youliao":
                return "youliao";
            case "zhuti":
                return "Discovery";
            case "boiling":
                return "boilpoint";
            case "xiaoshipin":
                return "shortVideo";
            case "shipin":
                return "Video";
            case "diantai":
                return "fm";
            case "novel":
                return "novel";
            case "guanzhu":
                return "NavibarWemedia";
            case "wode":
                return "profile";
            default:
                return bottomTabTag;
        }
    }

}
