/*
 * Pairs a payment result code with a description from the pay-order listener's code table. It
 * falls back to a fixed default text when the code has no entry, or only an empty one.
 */
package unnamed;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmpayordersdk.IXmPayOrderListener;

public class PayFinishModel {
    public int code;
    public String description;//描述

    public PayFinishModel(int code, String des) {
        this.code = code;
        this.description = des;
    }

    /**
     * TextUtils.isEmpty treats both a missing (null) entry and an empty string as absent.
     */
    public static PayFinishModel fromCode(int code) {
        String des = IXmPayOrderListener.a.get(code);
        if (TextUtils.isEmpty(des)) {
            des = "网络错误";
        }
        return new PayFinishModel(code, des);
    }


    @Override
    public String toString() {
        return "PayFinishModel{" +
                "code=" + code +
                ", des='" + description + '\'' +
                '}';
    }
}
