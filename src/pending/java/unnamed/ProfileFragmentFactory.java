/*
 * Picks the fragment for one profile tab from the item's template: web view fragments for
 * NAVI_LEVEL1 and AGGREGATE, a vertical list for VERTICAL, a feed for TREND, and an empty fragment
 * for anything else.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.wellatro.news.profile.business.presentation.BProfileFeedFragment;
import com.wellatro.news.profile.business.presentation.BProfileOtherFragment;
import com.wellatro.news.profile.business.presentation.BProfileVineFragment;
import com.wellatro.news.profile.client.CProfileFeedFragment;
import com.wellatro.news.profile.data.ProfileUserItem;
import com.wellatro.news.profile.viewholder.ProfileEmptyFragment;
import com.wellatro.news.ui.YdWebViewFragment;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalData;
import com.wellatro.news.util.LogUtils;

public class ProfileFragmentFactory {
    public static Fragment createFragment(FullContentNaviItem item, boolean isHeaderGone, boolean isNormalTabBar, String profileId, ProfileUserItem userItem) {
        Fragment fragment = null;
        Bundle bundle = new Bundle();
        // Without a user item the rank filter is the empty string.
        String filterRankIds = userItem != null ? userItem.wemediaUserInfo.channelId : "";
        LogUtils.d("profile_log", "ProfilePageFragmentFactory title = " + item.title + " , template = " + item.template + " , itemId md5 = " + ExtraKeyParser.getMd5(item.itemId));
        // Each case either assigns fragment or returns directly.
        switch (item.template) {
            case NAVI_LEVEL1:
                fragment = new YdWebViewFragment();
                // The two web cases differ only in the part query value; both append profileId to
                // the page address.
                bundle.putString("url", "http://m.newsapp.example/hybrid/main/channel?part=matrix&id=" + profileId);
                fragment.setArguments(bundle);
                break;
            case AGGREGATE:
                fragment = new YdWebViewFragment();
                bundle.putString("url", "http://m.newsapp.example/hybrid/main/channel?part=aggregate&id=" + profileId);
                fragment.setArguments(bundle);
                break;
            case VERTICAL:
                // The VerticalData also carries the source and channel held by the CommonModule
                // singleton, read when the fragment is created.
                VerticalData data = VerticalData.newBuilder().setActionId(item.actionId).setProfileId(profileId).setFilterRankIds(filterRankIds).setFromSource(CommonModule.getInstance().fromSource).setChannelId(CommonModule.getInstance().channelId).setItemIdMd5(ExtraKeyParser.getMd5(item.itemId)).build();
                // Items whose title equals one fixed string, ignoring case, get
                // BProfileVineFragment with the header flag and rank filter; others get
                // BProfileOtherFragment built from the data alone.
                fragment = "\u5c0f\u89c6\u9891".equalsIgnoreCase(item.title) ? BProfileVineFragment.newInstance(data, isHeaderGone, filterRankIds) : BProfileOtherFragment.newInstance(data);
                break;
            case TREND:
                // A "video" tab, in any case, uses CProfileFeedFragment with the fixed arguments 0
                // and "video"; other tabs pass their tab name, both flags, both profile ids, the
                // rank filter and the getMd5 result.
                if ("video".equalsIgnoreCase(item.tab)) {
                    fragment = CProfileFeedFragment.newInstance(item.profileId, 0, "video", isHeaderGone);
                    break;
                } else {
                    fragment = BProfileFeedFragment.newInstance(item.profileId, item.tab, isHeaderGone, isNormalTabBar, profileId, filterRankIds, ExtraKeyParser.getMd5(item.itemId));
                    break;
                }
            default:
                // Returns early because the empty fragment takes no bundle.
                return ProfileEmptyFragment.newInstance();
        }
        return fragment;
    }
}
