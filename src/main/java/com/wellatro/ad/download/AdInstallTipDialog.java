/*
 * Bottom-anchored, non-modal dialog fragment that offers to install a downloaded ad app and closes
 * itself after 60 seconds of resumed time. The card arrives serialized under "ad_card" in the
 * arguments. It reports "popup" on creation, "accept" on a button click and "reject" on any
 * dismiss without one. The countdown is saved in onPause and restarted with the remaining time in
 * onResume. dismiss hands the home popup slot back to PopupTipsManager. When layout inflation
 * throws, createFailed skips all setup and the fragment dismisses itself on resume.
 */
package com.wellatro.ad.download;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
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

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.widget.AdDownloadBtnWrapper;
import com.wellatro.ad.ui.widget.AdDownloadProgressButton;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.util.PopupTipsManager;

import java.lang.ref.WeakReference;

public class AdInstallTipDialog extends DialogFragment implements View.OnClickListener {
    public TextView message;
    public AdDownloadBtnWrapper adDownloadBtnWrapper;
    public View close;
    public AdvertisementCard adCard;

    /**
     * Ticks every 5000 ms, and timeRemain changes only on ticks, so a pause saves the value from
     * the last tick. Example: pausing 12 s in saves about 50000, so the resumed timer runs about
     * 50 s more.
     */
    public static class SixtySecondsTimer extends CountDownTimer {
        public long timeRemain;
        /**
         * The timer holds the fragment only weakly, so a pending countdown does not keep a
         * dismissed fragment alive.
         */
        public final WeakReference<AdInstallTipDialog> weakReference;

        public SixtySecondsTimer(AdInstallTipDialog dialog) {
            this(dialog, 60000);
        }

        public SixtySecondsTimer(AdInstallTipDialog dialog, long millisInFuture) {
            super(millisInFuture, 5000);
            timeRemain = millisInFuture;
            weakReference = new WeakReference<>(dialog);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            timeRemain = millisUntilFinished;
            PopupTipsManager.getInstance().timeMarkForHomeActivity();
        }

        @Override
        public void onFinish() {
            AdInstallTipDialog adInstallTipDialog = weakReference.get();
            if (adInstallTipDialog != null && adInstallTipDialog.isActive) {
                adInstallTipDialog.dismiss();
            }
        }

        /**
         * Stops the countdown and returns the remaining time recorded at the last tick.
         */
        public long pause() {
            cancel();
            return timeRemain;
        }
    }
    public SixtySecondsTimer timer;

    /**
     * Expects args holding the card under "ad_card", as AdDownloadUtil.showAdInstallTip builds it.
     */
    public static AdInstallTipDialog newInstance(Bundle args) {
        AdInstallTipDialog fragment = new AdInstallTipDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            adCard = (AdvertisementCard) getArguments().getSerializable("ad_card");
            AdvertisementUtil.reportAppInstallPopup(adCard, "popup");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // After a failed inflation the default dialog is used. Otherwise the dialog passes the
        // back key to the activity and consumes it.
        if (createFailed) {
            return super.onCreateDialog(savedInstanceState);
        }
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
                if (getActivity() == null) { return super.onKeyDown(keyCode, event); }

                if  (keyCode == KeyEvent.KEYCODE_BACK) {
                    getActivity().onBackPressed();
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            }
        };
    }

    public boolean createFailed;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Any inflation exception is caught and recorded in createFailed, which onViewCreated,
        // onResume, onPause and dismiss all check.
        try {
            createFailed = false;
            return inflater.inflate(R.layout.ad_install_tip_dialog, container, false);
        } catch (Exception e){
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
        // With cancelable off, the back key and outside touches do not close the dialog; only the
        // close button, the timer or a finished install do.
        setCancelable(false);
        message = view.findViewById(R.id.message);
        AdDownloadProgressButton downloadBtn = view.findViewById(R.id.downloadBtn);
        close = view.findViewById(R.id.close);
        adDownloadBtnWrapper = new AdDownloadBtnWrapper(downloadBtn);

        // These settings let touches outside pass through to the screen behind, remove the dim,
        // pin the window to the bottom and make its background transparent.
        Window window = getDialog().getWindow();
        if( window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams params = window.getAttributes();

            params.format = PixelFormat.TRANSLUCENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        updateView();
        close.setOnClickListener(this);
    }

    /**
     * Runs on view creation and again on every resume, so the button is rebound to the card's
     * current state. A click sets acceptInstall, which stops dismiss from reporting "reject". A
     * finished install closes the dialog.
     */
    public final void updateView() {
        if (adCard == null) {
            return;
        }
        message.setText(String.format("%s还未安装，是否立即安装", adCard.getSource()));
        adDownloadBtnWrapper.bindData(adCard, null, 4);
        adDownloadBtnWrapper.setPage("dialog");
        adDownloadBtnWrapper.setDownloadBtnClickListener(new AdDownloadBtnWrapper.DownloadBtnClickListener() {
            @Override
            public void onButtonClick(AdvertisementCard mAdCard) {
                acceptInstall = true;
                AdvertisementUtil.reportAppInstallPopup(mAdCard, "accept");
            }

            @Override
            public void onInstallFinish() {
                AdInstallTipDialog.this.dismiss();
            }
        });
    }

    /**
     * True only between onResume and onPause; the timer's onFinish checks it before dismissing.
     */
    public boolean isActive;
    @Override
    public void onResume() {
        super.onResume();
        if (createFailed) {
            dismiss();
            return;
        }
        updateView();
        isActive = true;
        // show() already started a full 60 s timer, so the first resume keeps it. Later resumes
        // restart from the time saved in onPause. With no timer and timeRemain still 0, a full
        // 60 s timer starts.
        if (timer == null) {
            // Example: timeRemain 50000 saved by onPause starts a 50 s timer. A value of 0 starts
            // a full 60 s one.
            timer = timeRemain > 0 ? new SixtySecondsTimer(this, timeRemain) : new SixtySecondsTimer(this);
            timer.start();
        }
        close.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (createFailed) {
            return;
        }
        // Clearing timer here lets the next onResume build a new one from the saved time.
        isActive = false;
        if (timer != null ) {
            timeRemain = timer.pause();
            timer = null;
        }
    }

    /**
     * Stays 0 until the first onPause saves the remaining countdown.
     */
    public long timeRemain;
    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        timer = new SixtySecondsTimer(this);
        timer.start();
    }

    //默认false
    public boolean acceptInstall;
    @Override
    public void onClick(View v) {
        // Only the close button is wired to this listener.
        if (v.getId() == R.id.close) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // The parent dismiss runs first. After a failed inflation, none of the bookkeeping below
        // happens.
        super.dismiss();
        if (createFailed) {
            return;
        }
        PopupTipsManager.getInstance().timeMarkForHomeActivity();
        // This clears the flag that showAdInstallTip set when it showed the dialog.
        PopupTipsManager.getInstance().setHomeTipShowing(false);
        if (!acceptInstall) {
            AdvertisementUtil.reportAppInstallPopup(adCard, "reject");
        }
        // Cancelling stops a later onFinish from dismissing the dialog a second time.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
