/*
 * Builds the fragment for one profile tab, choosing it by the tab's template and then by its tab
 * name or title. Trend tabs become feed fragments, vertical tabs get a VerticalData built from the
 * tab and the shared CommonBusinessModule group ids, and aggregate and navigation tabs load a web
 * page. Any other template gets an empty-state fragment.
 */
package com.wellatro.news.profile;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.profile.business.presentation.BProfileFeedFragment;
import com.wellatro.news.profile.business.presentation.BProfileOtherFragment;
import com.wellatro.news.profile.business.presentation.BProfileVineFragment;
import com.wellatro.news.profile.client.CProfileFeedFragment;
import com.wellatro.news.profile.data.ProfileUserItem;
import com.wellatro.news.profile.viewholder.ProfileEmptyFragment;
import com.wellatro.news.ui.YdWebViewFragment;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalData;
import com.wellatro.news.util.EncryptUtil;
import com.wellatro.news.util.LogUtils;

/**
 * ProfilePageFragment得工厂类
 */
public class ProfilePageFragmentFactory {
    /**
     * tabItem must be non-null, since its fields are read before the switch. data may be null, and
     * then the channel id stays an empty string.
     */
    public static Fragment create(FullContentNaviItem tabItem, boolean isSelf, boolean isH5, String currentActionID, final ProfileUserItem data) {
        Bundle bundle = new Bundle();
        String profileChannelId = "";
        if(data != null)
            profileChannelId = data.wemediaUserInfo.channelId;

        // The item id is logged only as its 32-character MD5 digest, the same hash later passed on
        // to the trend and vertical fragments.
        LogUtils.d("profile_log", "ProfilePageFragmentFactory title = " + tabItem.title + " , template = " + tabItem.template + " , itemId md5 = " + EncryptUtil.getMD5_32(tabItem.itemId));
        switch (tabItem.template) {
            case TREND: {
                String itemIdEncode = EncryptUtil.getMD5_32(tabItem.itemId);
                // A trend tab named "video" in any letter case opens the client feed with a fixed
                // 0 and "video". Every other tab name opens the business feed.
                if("video".equalsIgnoreCase(tabItem.tab))
                    return CProfileFeedFragment.newInstance(tabItem.profileId, 0, "video", isSelf);
                else
                    return BProfileFeedFragment.newInstance(tabItem.profileId, tabItem.tab, isSelf, isH5, currentActionID, profileChannelId, itemIdEncode);
            }
            case VERTICAL:
                final VerticalData vData = VerticalData.newBuilder()
                        .verticalId(tabItem.actionId)
                        .channelId(currentActionID)
                        .channelFromid(profileChannelId)
                        .groupId(CommonBusinessModule.getInstance().currentGroupId)
                        .groupFromId(CommonBusinessModule.getInstance().currentGroupFromId)
                        .channelChildFromId(EncryptUtil.getMD5_32(tabItem.itemId))
                        .build();
                // The title must equal this text apart from case, so a title with extra text falls
                // to the generic vertical fragment.
                if ("小视频".equalsIgnoreCase(tabItem.title))
                    return BProfileVineFragment.newInstance(vData, isSelf, profileChannelId);
                else
                    return BProfileOtherFragment.newInstance(vData);

            case AGGREGATE:
                // Only the part parameter differs from the navigation case. Both cases pass the
                // URL to the web-view fragment under the "url" key.
                String url1 = "http://m.portal.example/hybrid/main/channel?part=aggregate&id=" + currentActionID;
                Fragment fragment1 = new YdWebViewFragment();
                bundle.putString("url", url1);
                fragment1.setArguments(bundle);
                return fragment1;

            case NAVI_LEVEL1:
                String url2 = "http://m.portal.example/hybrid/main/channel?part=matrix&id=" + currentActionID;
                Fragment fragment2 = new YdWebViewFragment();
                bundle.putString("url", url2);
                fragment2.setArguments(bundle);
                return fragment2;

            default:
                // 空白提醒页面
                return ProfileEmptyFragment.newInstance();
        }
    }
}
