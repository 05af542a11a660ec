/*
 * Model of an action result that Gson fills from the result object of a raw JSONObject response.
 * fromJson extracts that object and decodes the annotated fields with a Gson that skips the
 * @Expose(deserialize = false) field. It then fills that field separately by parsing
 * next_gain_order with TacitNode.fromJson. Amounts arrive as integer hundredths and become
 * two-decimal strings on demand, and isSuccessful combines the inherited code and status.
 */
package com.wellatro.apidatasource.api.lovereward.response;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.wellatro.apidatasource.api.BaseBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONObject;

/**
 * 后台推送喜悦值和答题奖励接口
 */
@Keep
public class TacitActionResponse extends BaseBean implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("type")
    public int type;
    /**
     * addAmount and amount are integer hundredths; the String getters divide by 100 for display.
     */
    @SerializedName("add_amount")
    private int addAmount;
    @SerializedName("amount")
    private int amount;
    @SerializedName("tacit")
    public int tacit;
    @SerializedName("h5_url")
    public String url;
    @SerializedName("answer_num")
    public int answerNum;
    @SerializedName("question_info")
    public TacitQABean tacitQABean;
    @SerializedName("tacit_text")
    public String tacitText;
    @SerializedName("is_finish_task")
    public boolean isFinishTodayTask;

    @Expose(serialize = false, deserialize = false) // 自定义的字段，不进行序列化和反序列化操作
    public TacitNode gainTacitNod; //下一个结点，没有时为null


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public String getAmountString() {
        // The product is printed as a double string and then rounded to two places with HALF_UP,
        // so an amount of 150 gives 1.5 and then "1.50".
        return String.valueOf(new BigDecimal(String.valueOf(getAmount() * 0.01)).setScale(2, RoundingMode.HALF_UP));
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getAddAmount() {
        return addAmount;
    }

    public String getAddAmountString() {
        return String.valueOf(new BigDecimal(String.valueOf(getAddAmount() * 0.01)).setScale(2, RoundingMode.HALF_UP));
    }

    public void setAddAmount(int addAmount) {
        this.addAmount = addAmount;
    }

    /**
     * Returns the same url field as getUrl despite the is prefix.
     */
    public String isUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getAnswerNum() {
        return answerNum;
    }

    public void setAnswerNum(int answerNum) {
        this.answerNum = answerNum;
    }

    public String getTacitText() {
        return tacitText;
    }

    public void setTacitText(String tacitText) {
        this.tacitText = tacitText;
    }

    public String getUrl() {
        return url;
    }

    public int getTacit() {
        return tacit;
    }

    public void setTacit(int tacit) {
        this.tacit = tacit;
    }

    public TacitQABean getTacitQABean() {
        return tacitQABean;
    }

    public void setTacitQABean(TacitQABean tacitQABean) {
        this.tacitQABean = tacitQABean;
    }

    /**
     * code 为 0 且 status 为 success 时成功
     */
    public boolean isSuccessful() {
        // TextUtils.equals is null-safe, so a missing status gives false rather than an exception.
        return this.getCode() == 0 && TextUtils.equals(this.getStatus(), "success");
    }

    public boolean isFinishTodayTask() {
        return isFinishTodayTask;
    }

    public void setFinishTodayTask(boolean finishTodayTask) {
        isFinishTodayTask = finishTodayTask;
    }

    public TacitNode getGainTacitNod() {
        return gainTacitNod;
    }

    public void setGainTacitNod(TacitNode gainTacitNod) {
        this.gainTacitNod = gainTacitNod;
    }

    public static TacitActionResponse fromJson(JSONObject response) {
        // A null response, or one without a result object, yields null, so callers must check the
        // return value before use.
        if (response == null || response.optJSONObject("result") == null) {
            return null;
        }
        TacitActionResponse actionResponse = new TacitActionResponse();
        String result = response.optJSONObject("result").toString();
        // A fresh Gson is built on each call. Its strategy skips fields whose @Expose disables
        // deserialization, which in this class is gainTacitNod.
        Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                Expose expose = f.getAnnotation(Expose.class);
                return expose != null && !expose.deserialize();
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).create();
        actionResponse = gson.fromJson(result, TacitActionResponse.class);
        // Runs on the instance Gson returned, so it must follow the decode. A missing
        // next_gain_order reaches TacitNode.fromJson as null, and the exception caught there
        // leaves gainTacitNod null.
        actionResponse.setGainTacitNod(TacitNode.fromJson(response.optJSONObject("result").optJSONObject("next_gain_order")));

        return actionResponse;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
