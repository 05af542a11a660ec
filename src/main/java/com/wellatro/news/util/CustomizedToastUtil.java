/*
 * Shows centered, short toasts with custom layouts. Most prompts go through showCustomizedToast,
 * which alternates between two cached views, sets the message and a success or failure icon, and
 * hands a new Toast to ToastUtils.showToast. The coin, reward-ad and label-free toasts inflate a
 * fresh view on each call. Network prompts appear only when their check fails, and error codes 700
 * to 704 map to string resources. Exceptions are caught; showCustomizedToast logs them and the
 * others drop them silently.
 */
package com.wellatro.news.util;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.wellatro.news.common.R;
import com.wellatro.news.common.util.ToastUtils;

public class CustomizedToastUtil {

    /**
     * Flipped by each showCustomizedToast call to choose which cached view to fill, so two
     * consecutive toasts never reuse the same view object.
     */
    public static boolean sUseNext;
    @SuppressLint("StaticFieldLeak")
    public static View sToastView;
    @SuppressLint("StaticFieldLeak")
    public static View sNextToastView;

    /**
     * A failed resource lookup is swallowed; unlike the String overload, there is no check for an
     * empty message.
     */
    public static void showPrompt(int resId, boolean succeed) {
        try {
            String message = ContextUtil.getContext().getText(resId).toString();
            showCustomizedToast(message, succeed);
        } catch (Exception e) {

        }
    }

    /**
     * Shows the message without a success or failure icon.
     */
    public static void showPromptWithoutImage(CharSequence message){
        showCustomizedToastWithoutLabel(message);
    }

    /**
     * Null or empty messages show nothing.
     */
    public static void showPrompt(String message, boolean succeed) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        showCustomizedToast(message, succeed);
    }

    /**
     * Shows the not-on-Wi-Fi reminder only when NewNetworkUtil reports no Wi-Fi connection.
     */
    public static void showNotWifiNetworkPrompt() {
        if (!NewNetworkUtil.isWifiNetwork()) {
            String message = ContextUtil.getContext().getText(R.string.audio_play_network_not_wifi_remind).toString();
            showCustomizedToast(message, false);
        }
    }

    /**
     * Uses NetworkUtil for the availability check, while showAudioNetworkPrompt uses
     * NewNetworkUtil.
     */
    public static void showNetworkPrompt() {
        if(!NetworkUtil.isNetworkAvailable()) {
            String message = ContextUtil.getContext().getText(R.string.network_disconnected).toString();
            showCustomizedToast(message, false);
        }
    }

    public static void showAudioNetworkPrompt() {
        if (!NewNetworkUtil.isNetworkAvailable()) {
            String message = ContextUtil.getContext().getText(R.string.audio_play_network_error).toString();
            showCustomizedToast(message, false);
        }
    }

    /**
     * Each of the two slots is inflated lazily, once, with no parent. After that, each call only
     * rebinds the text and icon of the chosen slot.
     */
    public static void showCustomizedToast(CharSequence message, boolean succeed) {
        try {
            if (!sUseNext && sToastView == null) {
                sToastView = LayoutInflater.from(ContextUtil.getContext())
                        .inflate(R.layout.customized_toast_layout, null);
            }

            if (sUseNext && sNextToastView == null) {
                sNextToastView = LayoutInflater.from(ContextUtil.getContext())
                        .inflate(R.layout.customized_toast_layout, null);
            }
            View toastView = sUseNext ? sNextToastView : sToastView;
            // Flipped after the view is chosen, so the next call takes the other slot.
            sUseNext = !sUseNext;

            TextView txt = (TextView) toastView.findViewById(R.id.toastTxt);
            txt.setText(message);
            // The icon is set as a left compound drawable at its intrinsic size.
            if (succeed) {
                txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.notice_succeed, 0, 0, 0);
            } else {
                txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.notice_failure, 0, 0, 0);
            }

            Toast toast = new Toast(ContextUtil.getContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastView);
            toast.setGravity(Gravity.CENTER, 0, 0);
            ToastUtils.showToast(toast);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Each show*CoinToast wraps showCoinToast with a fixed task label, which appears before the
     * points amount.
     */
    public static void showDocCoinToast(int coinNum) {
        String taskName = "阅读文章";
        showCoinToast(taskName, coinNum);
    }

    public static void showVideoCoinToast(int coinNum) {
        String taskName = "观看视频";
        showCoinToast(taskName, coinNum);
    }

    public static void showShareCoinToast(int coinNum) {
        String taskName = "分享成功";
        showCoinToast(taskName, coinNum);
    }

    public static void showCommentCoinToast(int coinNum) {
        String taskName = "评论成功";
        showCoinToast(taskName, coinNum);
    }

    public static void showEditUserInfoCoinToast(int coinNum) {
        String taskName = "完善个人信息";
        showCoinToast(taskName, coinNum);
    }

    public static void showMobileBindCoinToast(int coinNum) {
        String taskName = "绑定手机号";
        showCoinToast(taskName, coinNum);
    }

    public static void showChooseInterestCoinToast(int coinNum) {
        String taskName = "完成兴趣选择";
        showCoinToast(taskName, coinNum);
    }

    /**
     * isFinish chooses between the finished and unfinished layouts. The root view itself is cast
     * to TextView, so both layouts must have a TextView as their root. count is shown exactly as
     * passed.
     */
    public static void showJiLiAdToast(boolean isFinish, String count) {
        try {
            View toastView;
            if (isFinish) {
                toastView = LayoutInflater.from(ContextUtil.getContext())
                        .inflate(R.layout.jili_ad_toast_layout, null);
            } else {
                toastView = LayoutInflater.from(ContextUtil.getContext())
                        .inflate(R.layout.jili_ad_unfinish_toast_layout, null);
            }
            TextView txt = (TextView) toastView;
            txt.setText(count);
            Toast toast = new Toast(ContextUtil.getContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastView);
            toast.setGravity(Gravity.CENTER, 0, 0);
            ToastUtils.showToast(toast);
        } catch (Exception e) {
        }
    }

    public static void showJiLiAdTaskingToast(String count) {
        try {
            View toastView = LayoutInflater.from(ContextUtil.getContext()).inflate(R.layout.jili_ad_tasking_toast, null);
            TextView txt = (TextView) toastView;
            txt.setText(count);
            Toast toast = new Toast(ContextUtil.getContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastView);
            toast.setGravity(Gravity.CENTER, 0, 0);
            ToastUtils.showToast(toast);
        } catch (Exception e) {
        }
    }

    /**
     * A fresh view is inflated on each call, and its root must be a TextView.
     */
    public static void showCoinToast(CharSequence taskName, int coinNum) {
        try {
            View toastView = LayoutInflater.from(ContextUtil.getContext())
                    .inflate(R.layout.customized_coin_toast_layout, null);
            TextView txt = (TextView) toastView;

            // Example: "阅读文章" and 5 give "阅读文章+5积分", with "+5积分" colored from taskName.length() to the
            // end.
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(taskName + "+" + coinNum + "积分");
            int startPos = taskName.length();
            // The color is a fixed opaque orange ARGB value; with EXCLUSIVE_INCLUSIVE, text typed
            // at the end would also take the color.
            stringBuilder.setSpan(new ForegroundColorSpan(0xFFFFB63F), startPos, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            txt.setText(stringBuilder);

            Toast toast = new Toast(ContextUtil.getContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastView);
            toast.setGravity(Gravity.CENTER, 0, 0);
            ToastUtils.showToast(toast);
        } catch (Exception e) {

        }
    }

    public static void showApiFailed(int resultCode) {

        String msg = getCommenErrorMsg(resultCode);
        showPrompt(msg, false);
    }

    /**
     * Codes not listed keep server_error: 701 gives network_timeout, and 500 gives server_error.
     */
    public static String getCommenErrorMsg(int resultCode) {
        int resourceId = R.string.server_error;
        switch (resultCode) {
            case 700:
                resourceId = R.string.server_failed;
                break;
            case 701:
                resourceId = R.string.network_timeout;
                break;
            case 702:
                resourceId = R.string.webservice_issue;
                break;
            case 703:
                resourceId = R.string.empty_response;
                break;
            case 704:
                resourceId = R.string.network_error_retry;
                break;
        }
        return ResourceUtil.getString(resourceId);
    }

    /**
     * An empty message falls back to the edit_info_error resource.
     */
    public static void showEditInfoErrorToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            showPrompt(message, false);
        } else {
            showPrompt(R.string.edit_info_error, false);
        }
    }

    /**
     * A view is inflated fresh on each call, with no icon and no shared view state.
     */
    public static void showCustomizedToastWithoutLabel(CharSequence message) {
        try {
            View toastView = LayoutInflater.from(ContextUtil.getContext())
                    .inflate(R.layout.customized_toast_without_label_layout, null);
            TextView txt = (TextView) toastView.findViewById(R.id.toastTxt);
            txt.setText(message);

            Toast toast = new Toast(ContextUtil.getContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastView);
            toast.setGravity(Gravity.CENTER, 0, 0);
            ToastUtils.showToast(toast);
        } catch (Exception e) {

        }
    }
}
