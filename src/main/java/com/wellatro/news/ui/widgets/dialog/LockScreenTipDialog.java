/*
 * Prompt that offers to open the lock-screen settings page. Creating its view submits report event
 * 2501. Each button tap with a listener submits event 2502 tagged "button" or "close", always on
 * page 17 and card 6543. The OK button opens the settings through LockScreenManager with the
 * owning activity, and both buttons end in dismiss. The builder will not create a dialog without a
 * click listener.
 */
package com.wellatro.news.ui.widgets.dialog;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.wellatro.news.lockscreen.base.LockScreenManager;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.Report;

/**
 * 锁屏阅读
 */
public class LockScreenTipDialog extends Dialog {
    public ClickListener mListener;

    //接口，用户点击之后的回调函数
    public interface ClickListener {
        public void onBtnOkClick(Dialog self);
        public void onBtnCloseClick(Dialog self);
    }

    public final View.OnClickListener mOnClickListener = new View.OnClickListener(){

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.ok){
                // The settings page opens even when no listener is set; only the callback and the
                // report depend on the listener.
                LockScreenManager.getInstance().goToSettingPage(activity);
                if (mListener != null) {
                    mListener.onBtnOkClick(LockScreenTipDialog.this);
                    new Report.Builder(2502)
                            .page(17)
                            .card(6543)
                            .extraParams("action_id", "button")
                            .actionId("button")
                            .submit();
                }
            } else if (v.getId() == R.id.close){
                if (mListener != null){
                    mListener.onBtnCloseClick(LockScreenTipDialog.this);
                    new Report.Builder(2502)
                            .page(17)
                            .card(6543)
                            .extraParams("action_id", "close")
                            .actionId("close")
                            .submit();
                }
            }
            // Reached for either button, so the dialog closes whether or not a listener exists.
            dismiss();
        }

    };

    /**
     * Kept from the constructor because goToSettingPage takes an Activity, not just the dialog's
     * context.
     */
    public Activity activity;
    public LockScreenTipDialog(Activity context) {
        super(context, R.style.ydtheme_dialog);

        activity = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lock_screen_tip);
        if (NightModeConfig.getInstance().getNightMode()) {
            findViewById(R.id.forground).setVisibility(View.VISIBLE);
        }
        else {
            findViewById(R.id.forground).setVisibility(View.GONE);
        }

        View ok = findViewById(R.id.ok);
        ok.setOnClickListener(mOnClickListener);

        View close = findViewById(R.id.close);
        close.setOnClickListener(mOnClickListener);
        // Outside taps are ignored, leaving the buttons and the back key as the user's ways out.
        setCanceledOnTouchOutside(false);

        // Submitted from onCreate, so it fires when the dialog's view is first built rather than
        // when the dialog is constructed.
        new Report.Builder(2501)
                .page(17)
                .card(6543)
                .submit();
    }

    public static class LockScreenTipsDialogBuilder {
        public ClickListener mListener;

        public LockScreenTipsDialogBuilder() {
        }

        public LockScreenTipsDialogBuilder setClickListener(ClickListener listener) {
            mListener = listener;
            return this;
        }

        public LockScreenTipDialog createDialog(Activity context) {
            // Returns null without a listener, so callers must check the result before showing it.
            if (mListener == null) {
                return null;
            }

            // instantiate the dialog with the custom Theme
            LockScreenTipDialog dialog = new LockScreenTipDialog(context);
            dialog.mListener = mListener;
            return dialog;
        }
    }
}
