/*
 * Presents a channel from the item's wemedia_info as the author of a profile card. Name, avatar
 * and getVPlus come from the Channel, follow state is never reported or required, and scope and
 * review state are read from the outer item.
 */
package com.wellatro.news.ui.profile.data;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.newslist.data.ReviewStateDelegate;

import org.json.JSONObject;

public class WemediaProfileInfo extends ProfileInfo {
    public Channel mWemediaInfo;

    private WemediaProfileInfo() {
        super(false);
    }

    public static WemediaProfileInfo fromJSON(JSONObject object) {
        WemediaProfileInfo info = new WemediaProfileInfo();
        JSONObject infoObject = object.optJSONObject("wemedia_info");
        info.mWemediaInfo = Channel.fromJSON(infoObject);
        // The channel category is overwritten with media_domain from the same wemedia_info object.
        info.mWemediaInfo.category = infoObject.optString("media_domain");
        info.scope = object.optString("profile_scope");
        info.state = object.optInt("state", ReviewStateDelegate.getDefaultState());
        return info;
    }

    @Override
    public String getProfile() {
        // Each channel-backed getter falls back to an empty string, or 0, when no channel was
        // parsed.
        return mWemediaInfo == null ? "" : mWemediaInfo.image;
    }

    @Override
    public String getName() {
        return mWemediaInfo == null ? "" : mWemediaInfo.name;
    }

    @Override
    public int getVPlus() {
        return mWemediaInfo == null ? 0 : mWemediaInfo.wemediaVPlus;
    }

    @Override
    public boolean hasFollowed() {
        return false;
    }

    @Override
    public boolean requireFollowState() {
        return false;
    }

    @Override
    public boolean isWemedia() {
        return true;
    }

}
