// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which no registry serves. Billing
// that answers unpaid: no Alipay service is reached, so every order ends as a failed payment
// (status 4000) in Alipay's raw answer form resultStatus={..};memo={..};result={..}.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={4000};memo={支付宝服务不可用};result={}";
    }
}
