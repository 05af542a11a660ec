/*
 * Activity progress parsed by hand from a JSONObject: scalar fields come from snake_case keys with
 * opt defaults, and the list array becomes TacitNode objects. Each node receives a copy of
 * total_amount so it can format the total on its own. Any exception during parsing, including a
 * null input, makes fromJson return null and discards the partial result.
 */
package com.wellatro.apidatasource.api.lovereward.response;

import com.wellatro.apidatasource.api.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TacitProgressBean extends BaseBean implements Serializable {
    private static final long serialVersionUID = -1444946291487009467L;

    /**
     * 活动状态
     */
    public int activeStatus;

    public String url;
    /**
     * 活动开始时间
     */
    public String startTime;
    /**
     * 活动结束时间
     */
    public String endTime;
    /**
     * 是否参加活动资格
     */
    public boolean isAllow;
    /**
     * 共多少金额，单位为分
     */
    public int totalAmount;
    /**
     * 共多少喜悦值
     * total tacit
     */
    public int tacit;
    /**
     * 是否购买项链
     */
    public boolean isBuyNecklace;

    public List<TacitNode> tacitNodeList; //喜悦任务进度集合

    public static TacitProgressBean fromJson(JSONObject jsonObject) {
        try {
            TacitProgressBean nodeListResponse = new TacitProgressBean();
            // optInt and optBoolean give 0 and false for missing keys, and optString gives an
            // empty string, so the scalar fields here are never null.
            nodeListResponse.activeStatus = jsonObject.optInt("active_status");
            nodeListResponse.startTime = jsonObject.optString("start_time");
            nodeListResponse.endTime = jsonObject.optString("end_time");
            nodeListResponse.isAllow = jsonObject.optBoolean("is_allow");
            nodeListResponse.totalAmount = jsonObject.optInt("total_amount");
            nodeListResponse.tacit = jsonObject.optInt("tacit");
            nodeListResponse.isBuyNecklace = jsonObject.optBoolean("is_buy_necklace");
            nodeListResponse.url = jsonObject.optString("url");
            JSONArray jsonArray = jsonObject.optJSONArray("list");
            // Without a list array, tacitNodeList stays null rather than empty, so callers must
            // null-check it.
            if (jsonArray != null) {
                List<TacitNode> temp = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // optJSONObject returns null for a non-object entry, TacitNode.fromJson then
                    // returns null, and that entry is dropped instead of aborting the whole parse.
                    TacitNode gameAward = TacitNode.fromJson(jsonArray.optJSONObject(i));
                    if (gameAward != null) {
                        // With total_amount 500, every node's getTotalAmountString() returns
                        // "5.0".
                        gameAward.setTotalAmount(nodeListResponse.totalAmount);
                        temp.add(gameAward);
                    }
                }
                nodeListResponse.tacitNodeList = temp;
            }
            return nodeListResponse;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "TacitNodeListResponse{" +
                "activeStatus=" + activeStatus +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", isAllow=" + isAllow +
                ", totalAmount=" + totalAmount +
                ", tacit=" + tacit +
                ", isBuyNecklace=" + isBuyNecklace +
                ", url='" + url + '\'' +
                ", tacitNodeList=" + tacitNodeList +
                '}';
    }
}
