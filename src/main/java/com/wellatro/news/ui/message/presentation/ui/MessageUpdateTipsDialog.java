/*
 * Shows a pending message-update tip as a floating, non-modal panel near the bottom of the screen.
 * newInstance returns a dialog only when UpdateFlagsUtil holds non-empty tip text and both
 * PopupTipsManager and AdImpressionManager allow a popup. It then copies the tip into static
 * fields, clears it from UpdateFlagsUtil and marks the popup as shown. onCreateDialog builds the
 * window and views. onResume renders the tip as plain or emotion text and registers a night-mode
 * receiver, which onPause removes. Tapping the panel opens MessageListActivity, while the close
 * button only dismisses. Closing tells a NavibarHomeActivity host that the tip is no longer
 * active.
 */
package com.wellatro.news.ui.message.presentation.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.R;
import com.wellatro.ad.ui.AdImpressionManager;
import com.wellatro.customwidgets.textview.ShrinkTextView2BackUp;
import com.wellatro.news.ui.comment.emotion.EmotionHelper;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.ui.message.presentation.data.MessageUpdateBean;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.util.BroadcastReceiverUtil;
import com.wellatro.news.util.CommentUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.report.Report;

public class MessageUpdateTipsDialog extends DialogFragment implements View.OnClickListener {
    public NightBroadcastReceiver receiver = null;
    public View container;
    public boolean isNight;
    public boolean isActive = false;
    public YdImageView close;
    public ShrinkTextView2BackUp message;
    /**
     * Static, so the tip copied by saveTips outlives the cleared bean and is what showMessage
     * renders. The next saveTips overwrites it.
     */
    public static String tips;
    /**
     * Set when the tip contains the "#gif#" marker. It chooses which of the two text views
     * showMessage uses.
     */
    public static boolean isWithGif;
    public TextView messageWithGif;

    public static MessageUpdateTipsDialog newInstance() {
        // Returns null when no dialog should show, so callers must check the result before calling
        // show.
        if (needDialog() && allowShowOnMainPage()) {
            MessageUpdateTipsDialog dialog = new MessageUpdateTipsDialog();
            // saveTips reads the tip and then clears it from the bean, so later checks by
            // needDialog fail until a new tip arrives.
            saveTips();
            PopupTipsManager.getInstance().markMessageUpdatePopup();
            return dialog;
        }
        return null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity()) {
            @Override
            public boolean onTouchEvent(@NonNull MotionEvent event) {
                // Because FLAG_WATCH_OUTSIDE_TOUCH is set below, touches outside the window arrive
                // as ACTION_OUTSIDE and close the dialog.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                }
                return super.onTouchEvent(event);
            }

            @Override
            public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
                if (getActivity() != null) {
                    // Back is passed to the host activity and consumed here, so it does not cancel
                    // the dialog through the default path.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        getActivity().onBackPressed();
                        return true;
                    }
                }
                return super.onKeyDown(keyCode, event);
            }
        };

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // requestFeature must run before setContentView below, or the framework throws.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            // Because the window is not touch-modal, outside touches reach the activity
            // underneath. The dim is cleared so the screen behind stays fully visible.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            lp.format = PixelFormat.TRANSLUCENT;
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER;
            // With BOTTOM gravity, y lifts the panel 52dp above the bottom edge.
            lp.y = DensityUtil.dp2px(52);
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ViewGroup rootView = (ViewGroup)getActivity().getLayoutInflater().inflate(2131559803, null);
        dialog.setContentView(rootView);
        if (window != null) {
            // The width leaves 11dp on each side of the screen. For example, a 1080px screen at 3x
            // density gives 1080 - 66 = 1014px.
            window.setLayout(DensityUtil.getScreenWidth() - DensityUtil.dp2px(22), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        initWidget(rootView);
        return dialog;
    }

    public final void initWidget(ViewGroup rootView) {
        container = rootView.findViewById(R.id.container);
        close = rootView.findViewById(2131362776);
        message = rootView.findViewById(com.ubix.ssp.R.id.message);
        messageWithGif = rootView.findViewById(2131364703);

        // Plain tip text is capped at two lines and ends with the highlighted suffix set here.
        message.setMaxLines(2);
        message.setHighlightText("详情 >>");
        message.setHightlightColor(getResources().getColor(2131101039));
        message.setHightLightTextSize(DensityUtil.dp2px(14));

        // The panel and the close button share onClick, which tells them apart by view id.
        rootView.setOnClickListener(this);
        close.setOnClickListener(this);

        updateView();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        _onCloseDialog();
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        _onCloseDialog();
        super.onDismiss(dialog);
    }

    /**
     * Runs on both cancel and dismiss. The host is updated only when it is a NavibarHomeActivity
     * that is not finishing.
     */
    public final void _onCloseDialog() {
        Activity host = getActivity();
        if (host instanceof NavibarHomeActivity && !host.isFinishing()) {
            ((NavibarHomeActivity) host).setMessageUpdateTipsActive(false);
        }
    }

    public void show(FragmentManager manager, String tag) {
        // Each show submits a display report after the framework's show call.
        super.show(manager, tag);
        showDialogReport();
    }


    public void showDialogReport() {
        new Report.Builder(2301)
                .card(1000)
                .submit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Night mode may have changed while the dialog was paused, so the background is refreshed
        // when the mode differs from the recorded isNight.
        if (NightModeConfig.getInstance().getNightMode() != isNight) {
            updateView();
        }
        showMessage();
        // A new receiver is created on each resume and unregistered in onPause, so registrations
        // stay paired.
        receiver = new NightBroadcastReceiver();
        receiver.register(getActivity());
    }

    public void showMessage() {
        // Tips with the gif marker go through EmotionHelper and then CommentUtil into the plain
        // TextView. The result of getEmotionText is cast to String before CommentUtil converts it.
        if (isWithGif) {
            message.setVisibility(View.GONE);
            messageWithGif.setVisibility(View.VISIBLE);
            messageWithGif.setText(CommentUtil.getCommentStringWithoutClick((String) EmotionHelper.getEmotionText(tips, messageWithGif.getTextSize()), messageWithGif.getTextSize()));
        } else {
            messageWithGif.setVisibility(View.GONE);
            message.setVisibility(View.VISIBLE);
            message.setText(EmotionHelper.getEmotionText(tips, message.getTextSize()));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        receiver.unregister(getActivity());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The close button only dismisses. Any other clicked view, such as the root panel,
            // opens the message list before dismissing.
            case 2131362776:
                break;
            default:
                enterMessageList();
        }
        dismiss();
    }

    public final void updateView() {
        // Records the mode that was applied, so onResume and the receiver can detect a later
        // switch.
        isNight = NightModeConfig.getInstance().getNightMode();
        if (isNight) {
            container.setBackgroundDrawable(getResources().getDrawable(2131231354));
        } else {
            container.setBackgroundDrawable(getResources().getDrawable(2131231357));
        }
    }

    public void enterMessageList() {
        new Report.Builder(2502)
                .card(1000)
                .submit();
        Activity activity = getActivity();
        // The launch intent carries the current bean's msgTipAction. Nothing starts if the
        // activity is gone or finishing.
        if (activity != null && !activity.isFinishing()) {
            Intent intent = MessageListActivity.generateLaunchIntent(activity, UpdateFlagsUtil.getInstance().getMessageUpdateBean().msgTipAction);
            activity.startActivity(intent);
            activity.overridePendingTransition(2130772094, 2130772107);
        }
    }

    public static boolean needDialog() {
        MessageUpdateBean bean = UpdateFlagsUtil.getInstance().getMessageUpdateBean();
        return bean != null && !TextUtils.isEmpty(bean.updateTips);
    }

    public static boolean allowShowOnMainPage() {
        // All four conditions must hold: the popup manager allows the popup, and none of the three
        // ad types is ongoing.
        return PopupTipsManager.getInstance().allowShowMessageUpdatePopup() && !AdImpressionManager.getInstance().isBolssomAdOngoing() && !AdImpressionManager.getInstance().isFloatingAdOngoing() && !AdImpressionManager.getInstance().isBuyoAdOngoing();
    }

    public static void saveTips() {
        tips = UpdateFlagsUtil.getInstance().getMessageUpdateBean().updateTips;
        // For example, the tip "hi #gif#" sets isWithGif to true, while "hi" sets it to false.
        isWithGif = tips.indexOf("#gif#") != -1;
        UpdateFlagsUtil.getInstance().clearMessageUpdateTips();
    }

    public class NightBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Refreshes only while isActive is true and the current mode differs from the one last
            // applied.
            if (isActive && isNight != NightModeConfig.getInstance().getNightMode()) {
                updateView();
            }
        }

        public void register(Context context) {
            // Listens for the night-mode switch action through the local broadcast helper.
            IntentFilter filter = new IntentFilter("com.wellatro.nightmode.util.ACTION_NIGHTMODE_SWITCH");
            BroadcastReceiverUtil.registerLocal(context, this, filter);
        }

        public void unregister(Context context) {
            BroadcastReceiverUtil.unRegisterLocal(context, this);
        }
    }
}
