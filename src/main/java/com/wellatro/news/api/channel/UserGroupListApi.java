/*
 * Reads the user info response and writes it into several shared stores. Profile fields go into
 * the active account, which is then saved. The user_channels string goes into groupJson and,
 * through the parser that CommonBusinessModule supplies, into mResultList. The suggested channel,
 * favourite team, check-in coins and invite-code state are updated as well. Each parse of a
 * non-null response ends by posting an InfoEvent on the default EventBus, after every store has
 * been written.
 */
package com.wellatro.news.api.channel;

import android.text.TextUtils;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.Coin;
import com.wellatro.news.data.CoinCache;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.RecommendChannel;
import com.wellatro.news.event.ui.InfoEvent;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.huodong.jili.JiliUtil;
import com.wellatro.news.util.JsonUtil;
import com.wellatro.news.util.RefreshControlUtil;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 获取用户已subscribe的频道列表 (用户的默认分组、分组数据)
 */
public class UserGroupListApi extends BaseAPITask {
    /**
     * Stays null when no group parser is registered or the parser returns null; the group-list
     * refresh time is recorded only when it is non-null.
     */
    public LinkedList<Group> mResultList;
    /**
     * Raw user_channels text; an empty string when the key is missing.
     */
    public String groupJson;

    public UserGroupListApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("user/get-info");
        mApiName = "get-info";
    }

    public LinkedList<Group> getResultList() {
        return mResultList;
    }

    public String getGroupJson() {
        return groupJson;
    }

    @Override
    public void parseResponseContent(JSONObject jResult) {
        if (jResult == null) {
            return;
        }

        String profileImg = JsonUtil.readStringFromJson(jResult, "profile_url");
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        account.profileImage = profileImg;
        account.nickname = jResult.optString("nickname");
        account.username = jResult.optString("username");
        account.utk = jResult.optString("utk");
        account.needrealname = jResult.optBoolean("needrealname");
        account.isbindmobile = jResult.optBoolean("isbindmobile");
        account.maskmobile = jResult.optString("maskmobile");
        account.trdaccountinfo = jResult.optString("trdaccountinfo");
        account.currentCity = jResult.optString("current_city");
        account.currentFromId = jResult.optString("current_fromid");
        account.isBindWechat = jResult.optBoolean("isbindwechat");
        account.openSafe = jResult.optBoolean("comment_protection_setting");
        // -1 marks a missing userid, so an absent field keeps the stored id instead of overwriting
        // it with -1.
        long userid = jResult.optLong("userid", -1);
        if (userid != -1) {
            account.userid = userid;
        }
        account.saveAccount();
        groupJson = jResult.optString("user_channels");

        if (CommonBusinessModule.getInstance().getUserGroupParser() != null) {
            mResultList = CommonBusinessModule.getInstance().getUserGroupParser().parseGroupsFromJson(groupJson);
        }

        if (mResultList != null) {
            RefreshControlUtil.saveLastOperationTime(RefreshControlUtil.OPERATION.GROUP_LIST);
        }

        // The recommendation is replaced only when the field is non-empty and parses to a
        // RecommendChannel; otherwise the cached one is kept.
        String suggestChannelJson = jResult.optString("suggest_channel");
        if (!TextUtils.isEmpty(suggestChannelJson)) {
            RecommendChannel recommendChannel = JsonUtil.fromJson(suggestChannelJson, RecommendChannel.class);
            if (recommendChannel != null)
                GlobalDataCache.getInstance().setRecommendChannel(recommendChannel);
        }

        String favoriteTeam = jResult.optString("team");
        // Written even when team is missing, in which case optString sets an empty string.
        GlobalDataCache.getInstance().getDefaultUserData().setWorldCupFavoriteTeamFromId(favoriteTeam);

        JSONObject checkInJsonObject = jResult.optJSONObject("checkin");
        if (checkInJsonObject != null) {
            int isTodayChecked = checkInJsonObject.optInt("today", 0);
            if (isTodayChecked == 1) {
                CoinCache.setCheckInToday();
            }

            // process is used as a count of coins to mark owned, starting from the first: process
            // 3 marks coins 0, 1 and 2, and later coins keep their state.
            int lastedCheckInDays = checkInJsonObject.optInt("process", 0);
            CoinCache coinCache = GlobalDataCache.getInstance().getCoinCache();
            List<Coin> coins = coinCache.getCoins();
            for (int i = 0; i < lastedCheckInDays; i++) {
                Coin coin = coins.get(i);
                coin.setOwn(true);
            }
            // Listeners are notified even when process is 0 and no coin changed.
            coinCache.notifyCheckInChange();
        }
        //是否绑定邀请码
        boolean isBindingInviteCode = jResult.optBoolean("is_binding_invite_code",true);
        // A missing is_binding_invite_code counts as bound through its default of true, and a
        // missing invite_code is stored as an empty string.
        String inviteCode = jResult.optString("invite_code");
        JiliUtil.setBindInviteCode(isBindingInviteCode);
        JiliUtil.setInviteCode(inviteCode);

        // Posted last, so listeners see every update made above.
        EventBus.getDefault().post(new InfoEvent());
    }
}
