/*
 * Parses a user's medal detail from JSON into the user's basic info, a list of medals and a medal
 * count. fromJSON returns the shared EMPTY_USER_ITEM for null input; otherwise it builds a new
 * object from the keys "user_info", "medal_info" and "medal_count". A missing or non-array
 * "medal_info" gives an empty list, and a missing count gives 0.
 */
package com.wellatro.news.profile.data;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MedalDetailInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The same instance is returned for every null input, and it is mutable, so calling a setter
     * on it changes what every holder of the empty item sees. Its medalInfoList stays null,
     * whereas a parsed item always has a list.
     */
    public static MedalDetailInfo EMPTY_USER_ITEM = new MedalDetailInfo();

    private NormalUserInfo normalUserInfo;
    private List<MedalInfo> medalInfoList;
    private int medalCount;

    public MedalDetailInfo() {
        normalUserInfo = NormalUserInfo.EMPTY_NORMAL_USER;
    }

    public static MedalDetailInfo fromJSON(@Nullable JSONObject json) {
        if (json != null) {
            MedalDetailInfo user = new MedalDetailInfo();
            user.setNormalUserInfo(NormalUserInfo.fromJSON(json.optJSONObject("user_info")));
            JSONArray medalInfoJson = json.optJSONArray("medal_info");
            List<MedalInfo> medalInfoList = new ArrayList<>();
            if (medalInfoJson != null) {
                for (int i = 0; i < medalInfoJson.length(); i++) {
                    // Each array slot is read with optJSONObject, which yields null for a slot
                    // that is not an object; that null is passed into MedalInfo.fromJSON.
                    medalInfoList.add(MedalInfo.fromJSON(medalInfoJson.optJSONObject(i)));
                }
            }
            // optInt returns 0 when the key is absent or not numeric.
            user.setMedalCount(json.optInt("medal_count"));
            user.setMedalInfoList(medalInfoList);
            return user;
        }
        return EMPTY_USER_ITEM;
    }

    public NormalUserInfo getNormalUserInfo() {
        return normalUserInfo;
    }

    public void setNormalUserInfo(NormalUserInfo normalUserInfo) {
        this.normalUserInfo = normalUserInfo;
    }

    public int getMedalCount() {
        return medalCount;
    }

    public void setMedalCount(int medalCount) {
        this.medalCount = medalCount;
    }

    public List<MedalInfo> getMedalInfoList() {
        return medalInfoList;
    }

    public void setMedalInfoList(List<MedalInfo> medalInfoList) {
        this.medalInfoList = medalInfoList;
    }
}
