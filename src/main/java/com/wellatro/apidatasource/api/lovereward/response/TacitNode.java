/*
 * Progress node parsed by hand from a JSONObject with optInt, so missing keys read as 0 and a null
 * input becomes a null node through the caught exception. Parsers set totalAmount afterwards, as
 * TacitProgressBean.fromJson does. Amounts are hundredths shown by dividing by 100, and equality
 * and hashing use only the five server fields.
 */
package com.wellatro.apidatasource.api.lovereward.response;

import com.google.gson.annotations.SerializedName;
import com.wellatro.apidatasource.api.BaseBean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 喜悦任务进度
 */
public class TacitNode extends BaseBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 奖励项
     * 第几个奖励
     */
    @SerializedName("order")
    public int order;
    /**
     * 奖励项
     * 喜悦红包金额
     */
    @SerializedName("amount")
    public int amount;
    /**
     * 喜悦红包可领喜悦值
     */
    @SerializedName("node_tacit")
    public int nodeTacit;
    /**
     * 此项的状态
     * 0为未达标，1为达标，2为已领取
     */
    @SerializedName("status")
    public int status;
    /**
     * 类型：
     * 1为每日看剧
     * 2为亲密任务
     * 3为集齐喜悦集
     */
    @SerializedName("type")
    public int type;

    /**
     * Not read by fromJson; it is copied in from the parent progress total so each node can
     * display it.
     */
    public int totalAmount; // 总金额

    /**
     * Never set during parsing, so it stays false until a caller flags the node.
     */
    private boolean isFirstStatus;


    public static TacitNode fromJson(JSONObject jsonObject) {
        try {
            TacitNode nodeListResponse = new TacitNode();
            nodeListResponse.order = jsonObject.optInt("order");
            nodeListResponse.amount = jsonObject.optInt("amount");
            nodeListResponse.nodeTacit = jsonObject.optInt("node_tacit");
            nodeListResponse.status = jsonObject.optInt("status");
            nodeListResponse.type = jsonObject.optInt("type");
            return nodeListResponse;
        } catch (Exception e) {
            return null;
        }
    }

    public String getAmountString() {
        // No scale is fixed, so 150 prints as "1.5" and 100 as "1.0".
        return String.valueOf(amount * 0.01);
    }

    /**
     * @return 返回总金额的字符串
     */
    public String getTotalAmountString() {
        return String.valueOf(totalAmount * 0.01);
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public boolean isFirstStatus() {
        return isFirstStatus;
    }

    public void setFirstStatus(boolean firstStatus) {
        isFirstStatus = firstStatus;
    }

    @Override
    public String toString() {
        return "TacitNode{" +
                "order=" + order +
                ", amount=" + amount +
                ", nodeTacit=" + nodeTacit +
                ", status=" + status +
                ", type=" + type +
                '}';
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over the same five fields that equals compares; order 1 with
        // every other field 0 gives 923521.
        int result = order;
        result = 31 * result + amount;
        result = 31 * result + nodeTacit;
        result = 31 * result + status;
        result = 31 * result + type;
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a TacitNode.
        if (o == null || getClass() != o.getClass()) return false;

        TacitNode that = (TacitNode) o;

        // totalAmount and isFirstStatus are ignored, so nodes differing only in those fields
        // compare equal.
        if (order != that.order) return false;
        if (amount != that.amount) return false;
        if (nodeTacit != that.nodeTacit) return false;
        if (status != that.status) return false;
        return type == that.type;
    }
}
