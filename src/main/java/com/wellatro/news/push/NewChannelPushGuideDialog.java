/*
 * Shows a small strip anchored to the bottom of the screen, without dimming, that prompts the user
 * to turn on push after adding a channel. onCreateDialog configures the window and inflates the
 * layout, and initWidget wires the clicks. onClick either sends the user to the system
 * notification settings and enables in-app push, or just closes. Both paths submit a report tagged
 * with the static channelId, which the caller sets before showing the dialog.
 */
package com.wellatro.news.push;

import android.graphics.PixelFormat;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.ubix.ssp.R;
import com.wellatro.news.api.push.PushBindXiaomiTokenApi;
import com.wellatro.news.lockscreen.permission.PermissionSettingUtil;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.PushHelper;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

@SuppressLint({"UseDialog"})
public class NewChannelPushGuideDialog extends DialogFragment implements View.OnClickListener {
    // Static, so one value is shared by every instance; it is read only when a report is
    // submitted.
    public static String channelId;
    public YdImageView closeView;
    public YdTextView buttonView;
    public YdTextView titleView;

    public NewChannelPushGuideDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back presses go to the host activity, so back acts on the activity rather than only
        // closing this dialog.
        Dialog dialog = new Dialog(getActivity()) {
            @Override
            public void onBackPressed() {
                getActivity().onBackPressed();
            }
        };
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams winParams = window.getAttributes();
            // requestFeature has to run before setContentView below, or the framework throws.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            // NOT_TOUCH_MODAL lets touches outside the strip reach the activity behind it, and
            // clearing DIM_BEHIND keeps that activity undimmed.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            winParams.format = PixelFormat.TRANSLUCENT;
            winParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            // With BOTTOM gravity, this y offset lifts the strip 52dp above the bottom edge.
            winParams.y = DensityUtil.dp2px(52);
            window.setAttributes(winParams);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ViewGroup view = (ViewGroup) getActivity().getLayoutInflater().inflate(R.layout.new_channel_push_guide, null);
        dialog.setContentView(view);
        if (window != null) {
            // Sized after setContentView: full screen width less 30dp, and 39dp high. For example,
            // a 1080px-wide screen at density 3 gives 1080 - 90 = 990px by 117px.
            window.setLayout(DensityUtil.getScreenWidth() - DensityUtil.dp2px(30f), DensityUtil.dp2px(39f));
        }
        initWidget(view);
        return dialog;
    }

    public final void initWidget(ViewGroup parent) {
        // The root itself listens for clicks, so a tap on the strip that no child consumes runs
        // the enable branch of onClick; only the close view takes the other branch.
        parent.setOnClickListener(this);
        closeView = parent.findViewById(R.id.close);
        closeView.setOnClickListener(this);
        titleView = parent.findViewById(R.id.title);
        buttonView = parent.findViewById(R.id.confirm);
    }

    @Override
    public void onClick(View v) {
        // Ignores clicks that arrive after the fragment is detached, when there is no host
        // activity to work with.
        if (!isAdded()) {
            return;
        }
        if (v.getId() != R.id.close) {
            // Opens the system notification settings and records that detour in UserConfig. Any
            // exception from the settings jump is swallowed, so the rest of the click still runs.
            if (!YdPushUtil.isNotificationsEnabled()) {
                try {
                    if (getActivity() != null) {
                        PermissionSettingUtil.GoNotificationSetting(getActivity());
                        UserConfig.getInstance().setIsFormSystem(true);
                    }
                } catch (Exception e) {
                }
            }
            // Enabling happens only when the app-level push flag is off and system notifications
            // are already on. If notifications are still off, for example right after the settings
            // jump above, the else branch only dismisses.
            if (!PushHelper.getInstance().isPushEnabled() && YdPushUtil.isNotificationsEnabled()) {
                PushHelper.getInstance().setPushEnabled(true);
                UserConfig.getInstance().setEnablePush(true);
                // The token-binding API is dispatched only when the delegate's pushType is
                // xiaomiPush; other clients are just resumed.
                if (TextUtils.equals("xiaomiPush", IPushDelegate.getInstance().getPushType())) {
                    new PushBindXiaomiTokenApi(null).dispatch();
                }
                PushHelper.getInstance().resumePushService();
                CustomizedToastUtil.showPrompt("成功开启推送提醒", true);
                dismiss();
            } else {
                dismiss();
            }
            // Also covers the case where push and notifications were both already on before the
            // tap.
            if (YdPushUtil.isNotificationsEnabled() && PushHelper.getInstance().isPushEnabled()) {
                CustomizedToastUtil.showPrompt("成功开启推送提醒", true);
                dismiss();
            }
            // Event 1904 marks the enable path and 1906 below marks the close path; both carry the
            // same card, type and channelId.
            new Report.Builder(1904)
                    .card(6514)
                    .extraParams("type", "SelfAddChannel")
                    .channelId(channelId)
                    .submit();
        } else {
            new Report.Builder(1906)
                    .card(6514)
                    .extraParams("type", "SelfAddChannel")
                    .channelId(channelId)
                    .submit();
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Activity activity = getActivity();
        if (activity instanceof NavibarHomeActivity) {
            if (!activity.isFinishing()) {
            }
        }
    }
}
