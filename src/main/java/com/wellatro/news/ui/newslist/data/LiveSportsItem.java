/*
 * Parses one sports match from JSON. It returns null when the status is outside the three known
 * values or when any required display field is empty. Scores arrive as strings and become ints,
 * with an empty string meaning 0. The live type number becomes a display label, and
 * setBaseMatchUrl later appends the match id and date to a base URL given by the parent card.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;

import org.json.JSONObject;

public class LiveSportsItem extends Card {
    private static final long serialVersionUID = 1;

    public String matchDate;
    public String matchId;
    public String mComment;

    public String mLiveType;

    public String mGuestTeamName;

    public String mGuestTeamIcon;
    public int mGuestTeamScore;
    public int mStatus;
    public String mStatusComment;
    public String mHostTeamName;
    public String mHostTeamIcon;
    public String matchUrl;

    private static int count;

    /**
     * Status codes accepted by fromJSON; any other status value makes the item invalid.
     */
    public static int STATUS_PLAN = 0;
    public static int STATUS_INPROGRESS = 1;
    public static int STATUS_DONE = 2;

    /**
     * Live type codes. fromJSON maps each one to its own label and any other value to an empty
     * label.
     */
    public static int LIVE_TYPE_WORD = 1;
    public static int LIVE_TYPE_VIDEO = 2;

    public String docId;

    public int mHostTeamScore;

    public int mLiveTypeInt;

    public static LiveSportsItem fromJSON(JSONObject json) {
        final LiveSportsItem item = new LiveSportsItem();
        Card.fromJson(item, json);
        item.matchId = json.optString("id");
        item.matchDate = json.optString("date");
        item.mStatus = json.optInt("status");
        if (item.mStatus != STATUS_PLAN && item.mStatus != STATUS_INPROGRESS && item.mStatus != STATUS_DONE)
            return null;
        item.mStatusComment = json.optString("display_status");
        item.mComment = json.optString("display_name");

        String str = json.optString("host_score");
        // An absent score reads as an empty string and becomes 0; for example, host_score "3"
        // becomes 3.
        item.mHostTeamScore = TextUtils.isEmpty(str) ? 0 : Integer.valueOf(str).intValue();

        str = json.optString("guest_score");
        item.mGuestTeamScore = TextUtils.isEmpty(str) ? 0 : Integer.valueOf(str).intValue();

        item.mHostTeamName = json.optString("host_name");
        item.mHostTeamIcon = json.optString("host_logo");
        item.mGuestTeamName = json.optString("guest_name");
        item.mGuestTeamIcon = json.optString("guest_logo");

        // Every display field and the match id must be present, while the date stays optional.
        if (TextUtils.isEmpty(item.mStatusComment) || TextUtils.isEmpty(item.mComment) ||
                TextUtils.isEmpty(item.mHostTeamName) || TextUtils.isEmpty(item.mHostTeamIcon) ||
                TextUtils.isEmpty(item.mGuestTeamName) || TextUtils.isEmpty(item.mGuestTeamIcon) ||
                TextUtils.isEmpty(item.matchId))
            return null;

        item.impId = json.optString("impid");
        item.log_meta = json.optString("meta");
        item.pageId = json.optString("pageid");
        item.docId = json.optString("docid");

        item.mLiveTypeInt = json.optInt("live_type");
        if (item.mLiveTypeInt == LIVE_TYPE_WORD)
            item.mLiveType = "图文";
        else if (item.mLiveTypeInt == LIVE_TYPE_VIDEO)
            item.mLiveType = "视频";
        else
            item.mLiveType = "";

        return item;
    }

    /**
     * Example: base U and matchId 42 give U?f=android&id=42, and a date value D then appends
     * &date=D; an empty date appends nothing.
     */
    public void setBaseMatchUrl(@NonNull String baseMatchUrl) {
        matchUrl = baseMatchUrl + "?f=android&id=" + matchId;

        if (!TextUtils.isEmpty(matchDate)) {
            matchUrl += "&date=";
            matchUrl += matchDate;
        }
    }
}
