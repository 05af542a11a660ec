/*
 * Holds the author shown on a profile feed card: avatar, nickname, token, area, follow flag, scope
 * and review state. fromJSON picks between two JSON layouts, one nested under author_info and one
 * flat on the item. The review predicates wrap the integer state in a new ReviewStateDelegate on
 * each call. Sharing, favoriting and reading history are allowed only once review has passed, and
 * the wemedia subclass overrides the name, avatar, follow and V-plus getters.
 */
package com.wellatro.news.ui.profile.data;

import com.wellatro.news.ui.newslist.data.IReviewState;
import com.wellatro.news.ui.newslist.data.ReviewStateDelegate;
import com.wellatro.news.ui.newslist.data.UgcInfo;

import org.json.JSONObject;

public class ProfileInfo extends UgcInfo implements IReviewState {
    private static final long serialVersionUID = 1L;
    public static final String SCOPE_UGC = "ugc";
    public String feedId;
    public String scope;
    /**
     * Starts at the delegate's default, so an instance built without a state key still answers the
     * review predicates.
     */
    public int state = ReviewStateDelegate.getDefaultState();
    private final boolean hasFollow;

    public ProfileInfo(boolean hasFollow) {
        this.hasFollow = hasFollow;
    }

    public static ProfileInfo fromJSON(JSONObject object) {
        if (object == null) return null;
        // An author_info object selects the nested layout; otherwise author fields are read
        // directly from the item. Any non-null object yields a new instance.
        if (object.optJSONObject("author_info") != null) {
            return _fromJSON(object);
        } else {
            return _fromPreBcUnionJSON(object);
        }
    }


    private static ProfileInfo _fromJSON(JSONObject object) {
        JSONObject authorInfo = object.optJSONObject("author_info");
        // following is read as an int, and any non-zero value means followed. state, profile_scope
        // and area are still read from the outer object, not from author_info.
        ProfileInfo info = new ProfileInfo(authorInfo.optInt("following", 0) != 0);
        info.profile = authorInfo.optString("profile");
        info.nikeName = authorInfo.optString("nickname");//用户名
        info.utk = authorInfo.optString("utk");
        info.state = object.optInt("state", ReviewStateDelegate.getDefaultState());
        info.scope = object.optString("profile_scope");
        info.area = object.optString("area");
        return info;
    }

    private static ProfileInfo _fromPreBcUnionJSON(JSONObject object) {
        ProfileInfo info = new ProfileInfo(object.optInt("following", 0) != 0);
        info.profile = object.optString("profile");
        info.nikeName = object.optString("nickname");//用户名
        info.utk = object.optString("utk");
        // The flat layout never sets scope, so requireMoreOption returns false for it.
        info.state = object.optInt("state", ReviewStateDelegate.getDefaultState());
        info.area = object.optString("area");
        return info;
    }

    public String getProfile() {
        return this.profile;
    }

    public String getName() {
        return this.nikeName;
    }

    public boolean hasFollowed() {
        return hasFollow;
    }

    public boolean requireMoreOption() {
        return SCOPE_UGC.equalsIgnoreCase(scope);
    }

    @Override
    public boolean isUnderReview() {
        return new ReviewStateDelegate(state).isUnderReview();
    }

    @Override
    public boolean isPassReview() {
        return new ReviewStateDelegate(state).isPassReview();
    }

    @Override
    public boolean isReviewFailed() {
        return new ReviewStateDelegate(state).isReviewFailed();
    }

    public boolean isShareAllowed() {
        return isPassReview();
    }

    public boolean isFavoriteAllowed() {
        return isPassReview();
    }

    public boolean isReadingHistoryAllowed() {
        return isPassReview();
    }

    public int getVPlus() {
        return 0;
    }

    public boolean requireFollowState() {
        return true;
    }

    public boolean isWemedia() {
        return false;
    }
}
