/*
 * Builds comment texts that end in a tappable settings link and turns push notifications on. The
 * shared link span forwards taps to the static callback, which must be set before any tap.
 * enablePushNotification opens the system notification settings when they are off. When the system
 * allows notifications but the app's push switch is off, it switches push on and resumes the push
 * service.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.wellatro.news.lockscreen.permission.PermissionSettingUtil;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.DensityUtil;

public class NotificationSettingsHelper {
    public static CommentCache.Callback callback;

    public static NoUnderlineClickableSpan settingsClickListener = new NoUnderlineClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            callback.onSettingsRequested();
        }
    };

    public static CharSequence createStyledText(@NonNull String commentsText, @NonNull String settingsText, NoUnderlineClickableSpan clickListener, int linkColor, int textSizePx) {
        SpannableStringBuilder styledText = new SpannableStringBuilder(commentsText);
        styledText.append(settingsText);
        // spanStart equals the length of commentsText, so each span covers exactly the appended
        // settingsText. For example, "abc" plus "set" styles indices 3 to 6. Flag 33 is
        // SPAN_EXCLUSIVE_EXCLUSIVE.
        int spanStart = styledText.length() - settingsText.length();
        // A zero color or zero size leaves that style out, and a null clickListener leaves the
        // link without a tap action.
        if (linkColor != 0) {
            styledText.setSpan(new ForegroundColorSpan(linkColor), spanStart, settingsText.length() + spanStart, 33);
        }
        if (textSizePx != 0) {
            // The true argument makes AbsoluteSizeSpan read the size in dip.
            styledText.setSpan(new AbsoluteSizeSpan(textSizePx, true), spanStart, settingsText.length() + spanStart, 33);
        }
        if (clickListener != null) {
            styledText.setSpan(clickListener, spanStart, settingsText.length() + spanStart, 33);
        }
        return styledText;
    }

    public static CharSequence createIconText(@NonNull String commentText, @NonNull String settingText, boolean isNotificationEnabled) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // The 11-character "placeholder" exists to carry the icon span, which covers exactly
        // indices 0 to 11.
        ssb.append((CharSequence) "placeholder");
        String padText = "  " + commentText;
        if (isNotificationEnabled) {
            Drawable comment = ResourceUtil.getDrawable(2131232596);
            // The bounds start 4 dp in and end 5 dp past the icon's minimum width. The two
            // branches differ only in the drawable.
            comment.setBounds(DensityUtil.dp2px(4.0f), 0, DensityUtil.dp2px(5.0f) + comment.getMinimumWidth(), comment.getMinimumHeight());
            ssb.setSpan(new RoundedIconSpan(comment), 0, 11, 33);
            ssb.append((CharSequence) padText);
            if (!TextUtils.isEmpty(settingText)) {
                ssb.append((CharSequence) settingText);
            }
        } else {
            Drawable comment2 = ResourceUtil.getDrawable(2131232592);
            comment2.setBounds(DensityUtil.dp2px(4.0f), 0, DensityUtil.dp2px(5.0f) + comment2.getMinimumWidth(), comment2.getMinimumHeight());
            ssb.setSpan(new RoundedIconSpan(comment2), 0, 11, 33);
            ssb.append((CharSequence) padText);
            if (!TextUtils.isEmpty(settingText)) {
                ssb.append((CharSequence) settingText);
            }
        }
        return ssb;
    }

    public static boolean isNotificationEnabled() {
        // Push counts as on only when both the system setting and the app's push switch allow it.
        return YdPushUtil.isSystemNotificationEnabled() && PushHelper.getInstance().isPushEnabled();
    }

    public static void enablePushNotification(Activity activity) {
        // An exception from opening the settings screen is swallowed, and the steps below still
        // run.
        if (!YdPushUtil.isSystemNotificationEnabled() && activity != null) {
            try {
                PermissionSettingUtil.GoNotificationSetting(activity);
                AppSession.getInstance().setFormSystem(true);
            } catch (Exception e) {
            }
        }
        // Only when system notifications are allowed does this switch the app's push flag on and
        // store it in AppSession. It then binds again if the push type equals the checked literal,
        // and resumes the push service.
        if (!PushHelper.getInstance().isPushEnabled() && YdPushUtil.isSystemNotificationEnabled()) {
            PushHelper.getInstance().setPushEnabled(true);
            AppSession.getInstance().setPushEnabled(true);
            if (TextUtils.equals("xiaomiPush", PushManager2.getInstance().getPushType())) {
                XiaomiPushBindingTask pushBindingTask = new XiaomiPushBindingTask(null);
                pushBindingTask.bind();
            }
            PushHelper.getInstance().resumePushService();
            CustomizedToastUtil.showPrompt("成功开启推送提醒", true);
        }
        if (YdPushUtil.isSystemNotificationEnabled() && PushHelper.getInstance().isPushEnabled()) {
            CustomizedToastUtil.showPrompt("成功开启推送提醒", true);
        }
    }
}
