/*
 * Shows a short, centred "提交成功" toast built from the ad_submit_toast layout with a success icon
 * above the text, using the application context from ContextUtil.
 */
package com.wellatro.ad.util;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.wellatro.ad.R;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.util.ContextUtil;

public class AdToastUtil {

    public static void showSignUpSuccessToast() {
        try {
            LayoutInflater inflater = LayoutInflater.from(ContextUtil.getContext());
            View toastView = inflater.inflate(R.layout.ad_submit_toast, null);
            TextView tv = (TextView) toastView.findViewById(R.id.toastTxt);
            tv.setText("提交成功");
            tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.notice_succeed, 0, 0);
            Toast toast = new Toast(ContextUtil.getContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastView);
            toast.setGravity(Gravity.CENTER, 0, 0);
            ToastUtils.showToast(toast);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
