/*
 * Fetches pre-payment parameters with a GET to a caller-supplied URL and exposes the returned
 * fields through getters. setParams must be called before the task runs, to append the order's
 * query string. parseResponseContent then copies each string from the response's "data" object
 * into its own field.
 */
package com.wellatro.news.api.pay;

import androidx.annotation.NonNull;

import com.wellatro.news.HipuConstants;
import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.tasks.BaseTaskListener;

import org.json.JSONObject;

public class AliPrePayApi extends BaseAPITask {

    public String mService;

    public String mPartner;

    public String mInputCharset;

    public String mSignType;

    public String mSign;

    public String mNotifyUrl;

    public String mOutTradeNo;

    public String mSubject;

    public String mPaymentType;

    public String mSellerId;

    public String mTotalFee;

    public String mBody;

    public String mItBPay;

    public String rnCheck;

    /**
     * Base URL kept unchanged so that setParams can rebuild the full path from it.
     */
    public final String mFullUrl;

    public AliPrePayApi(String url, BaseTaskListener listener){
        super(listener);
        // The path is empty because the request always goes to the full URL set below, and again
        // in setParams.
        mApiRequest = new APIRequest("");
        mApiRequest.setFullPath(url);
        mFullUrl = url;
        mApiName = "ali-pre-pay";
        mApiRequest.setMethod("GET");
    }

    @Override
    public void parseResponseContent(JSONObject jsonObject) {
        // Fields are set only when both the response and its "data" object exist; otherwise they
        // keep earlier values, which are null before any response. Keys missing from "data" yield
        // an empty string through org.json optString.
        if(jsonObject != null){
            JSONObject data = jsonObject.optJSONObject("data");
            if(data != null){
                mService = data.optString("service");
                mPartner = data.optString("partner");
                mInputCharset = data.optString("inputCharset");
                mSignType = data.optString("signType");
                mSign = data.optString("sign");
                mNotifyUrl = data.optString("notifyUrl");
                mOutTradeNo = data.optString("outTradeNo");
                mSubject = data.optString("subject");
                mPaymentType = data.optString("paymentType");
                mSellerId = data.optString("sellerId");
                mTotalFee = data.optString("totalFee");
                mBody = data.optString("body");
                mItBPay = data.optString("itBPay");
                rnCheck = data.optString("rn_check");
            }
        }
    }

    /**
     * Builds the URL from the stored base rather than the current path, so a second call replaces
     * the query string instead of adding another. Values are appended as given: payUid 7 and fee
     * 100 give "?pay_uid=7&...&fee=100". The app value is 2 when HipuConstants.ZIXUN_VERSION is
     * set and 1 otherwise.
     */
    public void setParams(long payUid,long mediaId,@NonNull String docId,@NonNull String title,int fee,String payName,int isAnonymous,String date){
        StringBuilder sb = new StringBuilder(mFullUrl);
        sb.append("?pay_uid=").append(payUid);
        sb.append("&media_id=").append(mediaId);
        sb.append("&doc_id=").append(docId);
        sb.append("&title=").append(title);
        sb.append("&fee=").append(fee);
        sb.append("&pay_name=").append(payName);
        sb.append("&app=").append(HipuConstants.ZIXUN_VERSION ? 2 : 1);
        sb.append("&is_anonymous=").append(isAnonymous);
        sb.append("&date=").append(date);

        mApiRequest.setFullPath(sb.toString());
    }

    /**
     * Each getter returns whatever the last parse stored. mService, mInputCharset, mSignType,
     * mPaymentType and rnCheck have no getter and can be read only as public fields.
     */
    public String getSign(){
        return mSign;
    }

    public String getPartner(){
        return mPartner;
    }

    public String getTotalFee(){
        return mTotalFee;
    }

    public String getSellerId(){
        return mSellerId;
    }

    public String getSubject(){
        return mSubject;
    }

    public String getOutTradeNo(){
        return mOutTradeNo;
    }

    public String getNotifyUrl(){
        return mNotifyUrl;
    }

    public String getBody(){
        return mBody;
    }

    public String getItBPay() {
        return mItBPay;
    }

}
