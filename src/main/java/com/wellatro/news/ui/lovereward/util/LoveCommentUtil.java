/*
 * Helpers for love-reward comment text and push setup. getSpanText appends a styled, optionally
 * clickable suffix to text, and getSpanTextWithDrawable puts a centered icon before a title and
 * optional content. openPush opens the system notification settings when notifications are off,
 * and turns on app-level push when system notifications are on. isPushEnabled reports both
 * conditions together. textClickSpan forwards taps to the static lisenter.
 */
package com.wellatro.news.ui.lovereward.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.wellatro.customwidgets.textview.CenteredImageSpan;
import com.wellatro.news.api.push.PushBindXiaomiTokenApi;
import com.wellatro.news.lockscreen.permission.PermissionSettingUtil;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.profile.ui.widget.ContentClickableSpan;
import com.wellatro.news.push.IPushDelegate;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.util.CommentUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.PushHelper;
import com.wellatro.news.util.ResourceUtil;

public class LoveCommentUtil {
    /**
     * Shared by every use of textClickSpan, so the last assignment decides which callback runs.
     */
    public static CommentUtil.OnClickSpanLisenter lisenter;

    public static ContentClickableSpan textClickSpan = new ContentClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            // lisenter must be set before the span can be tapped; if it is null, this throws
            // NullPointerException.
            lisenter.onClickSpan();
        }
    };

    public static CharSequence getSpanText(@NonNull String text, @NonNull String moreText,
                                           ContentClickableSpan onClickSpan, int moreTextColor, int textSize) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.append(moreText);

        // Start of the appended suffix. For example, text "abc" plus moreText "..." gives length 6
        // and start 3, so every span below covers 3 to 6.
        int startIndex = builder.length() - moreText.length();

        // A value of 0 means no color span and no size span, so a color value of 0 cannot be
        // applied through this method.
        if (moreTextColor != 0) {
            ForegroundColorSpan span = new ForegroundColorSpan(moreTextColor);
            builder.setSpan(span, startIndex, startIndex + moreText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (textSize != 0) {
            // The true flag makes the size count as dip rather than pixels.
            builder.setSpan(new AbsoluteSizeSpan(textSize, true), startIndex, startIndex + moreText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (onClickSpan != null) {
            builder.setSpan(onClickSpan, startIndex, startIndex + moreText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }


    public static CharSequence getSpanTextWithDrawable(@NonNull String title, @NonNull String content, boolean hasDrawable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("placeholder");
        // The two leading spaces separate the icon from the title.
        String textTop = "  " + title;

        Drawable drawable;
        if (hasDrawable) {
            drawable = ResourceUtil.getDrawable(2131232608);
        } else {
            drawable = ResourceUtil.getDrawable(2131232604);
        }
        // Bounds start 4dp in and end 5dp past the intrinsic minimum width. For example, a
        // 40px-wide icon at density 2 gives left 8 and right 50. The bounds are set here because
        // the image span draws at the drawable's bounds.
        drawable.setBounds(DensityUtil.dp2px(4),
                0,
                drawable.getMinimumWidth() + DensityUtil.dp2px(5),
                drawable.getMinimumHeight()
                );
        // the image replaces the 11-char "placeholder" prefix
        builder.setSpan(new CenteredImageSpan(drawable), 0, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(textTop);
        // Null or empty content is skipped, while the title is appended even when empty.
        if (!TextUtils.isEmpty(content)) {
            builder.append(content);
        }
        return builder;
    }


    public static void openPush(Activity activity) {
        // Opens the system settings only when notifications are off and an activity is given. Any
        // exception from opening the settings screen is caught so the rest of the method still
        // runs.
        if (!YdPushUtil.isNotificationsEnabled() && activity != null) {
            try {
                PermissionSettingUtil.GoNotificationSetting(activity);
                UserConfig.getInstance().setIsFormSystem(true);//通知设置是否是系统打开的
            } catch (Exception e) {
            }
        }
        // Turns on app-level push only when system notifications are already on and app push is
        // off. Both PushHelper and UserConfig are updated.
        if (!PushHelper.getInstance().isPushEnabled() && YdPushUtil.isNotificationsEnabled()) {
            PushHelper.getInstance().setPushEnabled(true);
            UserConfig.getInstance().setEnablePush(true);
            // A Xiaomi push type also triggers the token-binding API before the push service
            // resumes.
            if (TextUtils.equals("xiaomiPush", IPushDelegate.getInstance().getPushType())) {
                new PushBindXiaomiTokenApi(null).dispatch();
            }
            PushHelper.getInstance().resumePushService();
            CustomizedToastUtil.showPrompt("\u6210\u529f\u5f00\u542f\u63a8\u9001\u63d0\u9192", true);
        }
        // Evaluated after the block above, so it also holds when that block has just turned push
        // on.
        if (YdPushUtil.isNotificationsEnabled() && PushHelper.getInstance().isPushEnabled()) {
            CustomizedToastUtil.showPrompt("\u6210\u529f\u5f00\u542f\u63a8\u9001\u63d0\u9192", true);
        }
    }

    public static boolean isPushEnabled() {
        // True only when both system notifications and app-level push are on.
        return YdPushUtil.isNotificationsEnabled() && PushHelper.getInstance().isPushEnabled();
    }

}
