/*
 * Gson-mapped album detail, each field filled from the JSON key named in its SerializedName
 * annotation, including a list of per-item sub entries. Keys absent from the response leave Java
 * defaults: false, 0, 0.0 or null.
 */
package com.wellatro.news.data.payfm;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlbumDetailData {
    /**
     * Read from is_user_need_buy; false when the key is missing.
     */
    @SerializedName("is_user_need_buy")
    public boolean isUserNeedBuy;
    @SerializedName("programDetails")
    public String programDetails;
    @SerializedName("ratingStar")
    public int ratingStar;
    @SerializedName("cp_number")
    public String cpNumber;
    @SerializedName("img640_640")
    public String img640640;
    @SerializedName("price")
    public double price;
    @SerializedName("programName")
    public String programName;
    @SerializedName("rid")
    public String rid;
    @SerializedName("global_id")
    public String globalId;
    @SerializedName("expectResNum")
    public int expectResNum;
    @SerializedName("suitable")
    public String suitable;
    @SerializedName("purchaseNotes")
    public String purchaseNotes;
    @SerializedName("reward")
    public String reward;
    @SerializedName("presenter")
    public String presenter;
    @SerializedName("recommendedReason")
    public String recommendedReason;
    /**
     * Null, not empty, when sub_info is absent from the response.
     */
    @SerializedName("sub_info") public List<SubInfoEntity> subInfo;

    /**
     * One element of the sub_info array; updateTime and duration are kept as the server's strings
     * without parsing.
     */
    public static class SubInfoEntity {

        @SerializedName("is_resource_free") public boolean isResourceFree;
        @SerializedName("updateTime") public String updateTime;
        @SerializedName("title") public String title;
        @SerializedName("duration") public String duration;
    }
}
