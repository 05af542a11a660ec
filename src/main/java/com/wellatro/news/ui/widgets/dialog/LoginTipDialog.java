/*
 * Shows a small login prompt as a non-modal, undimmed panel near the bottom of the screen, with a
 * close button and a login button that opens the login screen. show() reports the impression,
 * starts a 60 s countdown, records that the tip was shown and registers a local receiver for
 * night-mode switches. When the countdown runs out while the dialog is resumed, it dismisses the
 * dialog. onPause saves the remaining time and drops the timer, and onResume restarts it from that
 * remainder, while dismiss() cancels the timer, unregisters the receiver and marks the time with
 * PopupTipsManager. A failed inflate sets createFailed, which makes onResume dismiss the dialog
 * and the other callbacks skip their work.
 */
package com.wellatro.news.ui.widgets.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ubix.ssp.R;
import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.util.BroadcastReceiverUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.Report;

import java.lang.ref.WeakReference;

public class LoginTipDialog extends DialogFragment implements View.OnClickListener {
    public TextView message;
    public TextView login;
    public View container;
    public View close;

    /**
     * Night-mode state the current colors were applied for; onResume and the receiver compare it
     * with the live setting to decide whether to recolor.
     */
    public boolean isNight;
    /**
     * Milliseconds left when the last onPause stopped the timer; it stays zero until then, which
     * makes onResume start a full 60 s.
     */
    public long timeRemain;
    /**
     * Running countdown, or null after onPause or dismiss.
     */
    public SixtySecondsTimer timer;

    /**
     * Registered in show() and unregistered in dismiss(), which sets it back to null.
     */
    public NightBroadcastReceiver receiver;

    // set when inflating the layout fails
    public boolean createFailed;
    /**
     * True only between onResume and onPause; the timer's finish and the night-mode receiver act
     * only while it is set.
     */
    public boolean isActive;

    /**
     * With checkCondition false a dialog is always returned; otherwise needDialog decides, and the
     * result is null when it answers false.
     */
    public static LoginTipDialog newInstance(boolean checkCondition) {
        if (!checkCondition || needDialog()) {
            return new LoginTipDialog();
        }
        return null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // When inflating has failed, the platform default dialog is used instead of the one that
        // forwards the back key.
        if (createFailed) {
            return super.onCreateDialog(savedInstanceState);
        }
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
                // Back is passed to the host activity instead of closing the dialog, in line with
                // setCancelable(false) in onViewCreated.
                if (getActivity() != null && keyCode == KeyEvent.KEYCODE_BACK) {
                    getActivity().onBackPressed();
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            }
        };
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        try {
            // Reset before each inflate so that a later successful inflate clears an earlier
            // failure.
            createFailed = false;
            return inflater.inflate(2131559743, container);
        } catch (Exception e) {
            // Returning null leaves the dialog without content; the flag makes onResume dismiss it
            // and the other callbacks return early.
            createFailed = true;
            return null;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (createFailed) {
            return;
        }
        setCancelable(false);
        message = view.findViewById(R.id.message);
        login = view.findViewById(2131364334);
        container = view.findViewById(com.google.android.material.R.id.container);
        close = view.findViewById(2131362776);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            // FLAG_NOT_TOUCH_MODAL lets touches outside the panel reach the activity below, and
            // clearing FLAG_DIM_BEHIND keeps that activity undimmed, so the prompt does not block
            // the screen behind it.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.format = PixelFormat.TRANSLUCENT;
            lp.gravity = Gravity.LEFT | Gravity.TOP;
            // Centers a 266 dp wide panel measured from the left edge: on a 1080 px screen at
            // density 3, 266 dp is 798 px, so x is (1080 - 798) / 2 = 141. The next line puts the
            // top edge 108 dp above the screen bottom.
            lp.x = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(266)) / 2;
            lp.y = DensityUtil.getScreenHeight() - DensityUtil.dp2px(108);
            window.setAttributes(lp);
            // A fully transparent window background, so only the layout's own container background
            // shows.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
        updateView();
        login.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    /**
     * Applies the day or night text color and container background and records the mode in
     * isNight; the login text always takes the skin's primary color. The views must already be
     * found, as in onViewCreated.
     */
    public final void updateView() {
        int color = SkinLoaderProvider.getInstance().getPrimaryColor();
        isNight = NightModeConfig.getInstance().getNightMode();
        if (isNight) {
            message.setTextColor(getResources().getColor(2131099797));
            login.setTextColor(color);
            container.setBackgroundDrawable(getResources().getDrawable(2131233233));
        } else {
            message.setTextColor(getResources().getColor(2131101401));
            login.setTextColor(color);
            container.setBackgroundDrawable(getResources().getDrawable(2131233232));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (createFailed) {
            dismiss();
            return;
        }
        isActive = true;
        // Catches a night-mode switch made while paused, because the receiver ignores broadcasts
        // while isActive is false.
        if (NightModeConfig.getInstance().getNightMode() != isNight) {
            updateView();
        }
        // The timer is null only after onPause, or in a recreated dialog. The countdown restarts
        // from the saved remainder, or a full 60 s with none saved; a timer started by show() is kept.
        if (timer == null) {
            timer = timeRemain > 0 ? new SixtySecondsTimer(this, timeRemain) : new SixtySecondsTimer(this);
            timer.start();
        }
        close.setOnClickListener(this);
        login.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (createFailed) {
            return;
        }
        isActive = false;
        if (timer != null) {
            // The saved value comes from the last onTick, so it can lag by up to one 5 s tick:
            // paused 13 s after start, the ticks reported 60000, 55000 and 50000 ms, and onResume
            // restarts from 50 s.
            timeRemain = timer.pause();
            timer = null;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The timer is started here, so the following onResume finds it running and does not
        // replace it.
        super.show(manager, tag);
        new Report.Builder(3233).page(17).card(1028).submit();
        timer = new SixtySecondsTimer(this);
        timer.start();
        GlobalConfig.getInstance().setLoginTipDialogShowed();
        receiver = new NightBroadcastReceiver();
        receiver.register(getActivity());
    }

    @Override
    public void onClick(View v) {
        if (createFailed) {
            return;
        }
        switch (v.getId()) {
            // Close view: reports the close event and dismisses.
            case 2131362776:
                new Report.Builder(3234).page(17).card(1028).submit();
                dismiss();
                break;
            // Login view: reports the click, opens the login screen at the login-tip position,
            // then dismisses.
            case 2131364334:
                new Report.Builder(803).page(17).card(1028).submit();
                ApiServiceManager.get(AccountApiService.class).launchNormalLoginActivity(getActivity(), NormalLoginPosition.LOGIN_TIP, false);
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        // The platform dismiss runs first; after a failed inflate nothing else was set up, so the
        // time mark and cleanup are skipped.
        super.dismiss();
        if (createFailed) {
            return;
        }
        PopupTipsManager.getInstance().timeMarkForHomeActivity();
        // Cancelling and nulling the timer stops its onFinish from calling dismiss a second time.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (receiver != null) {
            receiver.unregister(getActivity());
            receiver = null;
        }
    }

    /**
     * For an account that is not a guest account, it records the tip as already shown and answers
     * false.
     */
    public static boolean needDialog() {
        GlobalConfig config = GlobalConfig.getInstance();
        if (!GlobalDataCache.getInstance().getActiveAccount().isGuestAccount()) {
            config.setLoginTipDialogShowed();
            return false;
        }
        PopupTipsManager.getInstance();
        return false;
    }

    /**
     * Counts down in 5 s steps and keeps the last reported remainder, so pause() can hand it back.
     * It holds the dialog only weakly, so a pending countdown does not keep a dismissed fragment
     * in memory.
     */
    public static class SixtySecondsTimer extends CountDownTimer {

        public final WeakReference<LoginTipDialog> weakReference;
        public long timeRemain;

        public SixtySecondsTimer(LoginTipDialog dialog) {
            this(dialog, 60 * 1000);
        }

        public SixtySecondsTimer(LoginTipDialog dialog, long millisInFuture) {
            super(millisInFuture, 5000);
            // Starts equal to the full duration, so a pause before the first tick returns the
            // whole span.
            timeRemain = millisInFuture;
            weakReference = new WeakReference<>(dialog);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            timeRemain = millisUntilFinished;
            // Each tick also refreshes PopupTipsManager's time mark while the countdown runs.
            PopupTipsManager.getInstance().timeMarkForHomeActivity();
        }

        @Override
        public void onFinish() {
            LoginTipDialog loginTipDialog = weakReference.get();
            // Dismisses only if the dialog object still exists and is resumed.
            if (loginTipDialog != null && loginTipDialog.isActive) {
                loginTipDialog.dismiss();
            }
        }

        /**
         * Stops the countdown and returns the last recorded remainder in milliseconds.
         */
        public long pause() {
            cancel();
            return timeRemain;
        }
    }

    /**
     * Inner class, so it can read isActive and isNight and call updateView on the owning dialog.
     */
    public class NightBroadcastReceiver extends BroadcastReceiver {
        private NightBroadcastReceiver() {
        }

        public void register(Context context) {
            // Registered locally through BroadcastReceiverUtil for the night-mode switch action
            // only.
            IntentFilter filter = new IntentFilter("com.wellatro.nightmode.util.ACTION_NIGHTMODE_SWITCH");
            BroadcastReceiverUtil.registerLocal(context, this, filter);
        }

        public void unregister(Context context) {
            BroadcastReceiverUtil.unRegisterLocal(context, this);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Recolors only while resumed, and only if the mode differs from the one last applied.
            if (isActive && isNight != NightModeConfig.getInstance().getNightMode()) {
                updateView();
            }
        }
    }
}
