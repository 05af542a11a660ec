/*
 * Shows a full-screen popup over an activity that walks through an app upgrade: a start page with
 * a confirm button, a downloading page with a spinning icon, and a finished page with an install
 * button. The confirm click goes to the caller's listener. Page swaps are driven by the download
 * callbacks that reach this object as its OnDownloadUiListener. onDownloadSucceeded stores the
 * file path that the install button later hands to InstallPackageFileUtil.
 */
package com.wellatro.news.ui.widgets;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.PopupWindow;

import com.wellatro.ad.util.InstallPackageFileUtil;
import com.wellatro.news.image.R;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.util.CheckAvailableUpdateUtil;
import com.wellatro.news.util.DensityUtil;

import java.io.File;

/**
 * pop up dialog
 */
public class UpgradePopUpWindow implements CheckAvailableUpdateUtil.OnDownloadUiListener {
    /**
     * Inflated once in the constructor and reused by every show.
     */
    public final View mView;

    public View mConfirmButton;
    public View mBeforeUpdate;
    public View mUpdateGoing;
    public View mUpdateFinish;
    public View mUpdateInstall;
    public View mUpdatingProgress;


    public Animation mAnimation;
    /**
     * Linear pacing keeps the spin speed even through each turn.
     */
    public final static Interpolator ANIMATION_INTERPOLATOR = new LinearInterpolator();


    public interface OnConfirmButtonClickListener {
        void onClick(View v);
    }

    public final ViewGroup mParent;
    public PopupWindow mPopupWindow;

    /**
     * update confim button listener
     */
    public final OnConfirmButtonClickListener mListener;
    public final DownloadManager mDownloadManager;
    public final Activity mActivity;

    public long mDownLoadId;
    public String mFilePath = "";
    public View mMask;

    public UpgradePopUpWindow(Activity activity, OnConfirmButtonClickListener listener) {
        mActivity = activity;
        // The decor view hosts the dim mask and anchors the popup.
        mParent = (ViewGroup) activity.getWindow().getDecorView();
        mListener = listener;

        // The install click reads mDownloadManager when clicked, after this constructor has set
        // it.
        mView = initView(activity);
        mDownloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public final View initView(final Activity activity) {
        // Inflated with no parent, so the popup window supplies the size.
        final View view = LayoutInflater.from(activity).inflate(R.layout.upgrade_pop_up_layout, null, false);

        mConfirmButton = view.findViewById(R.id.update_pop_up_confirm);
        mConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback and the report both happen only when a listener was given.
                if (mListener != null) {
                    mListener.onClick(v);
                    YdReportHelper.reportSimpleAction(3151, 17);
                }
            }
        });

        mBeforeUpdate = view.findViewById(R.id.update_pop_up_page_before);
        // Only the start page is visible at first; the download callbacks switch pages.
        mBeforeUpdate.setVisibility(View.VISIBLE);

        mUpdateGoing = view.findViewById(R.id.update_pop_up_page_on_going);
        mUpdateGoing.setVisibility(View.GONE);

        mUpdatingProgress = view.findViewById(R.id.update_pop_up_icon_refresh);
        // Built here but started only by onStart.
        mAnimation = initDownloadingAnimation();

        mUpdateFinish = view.findViewById(R.id.update_pop_up_page_on_finish);
        mUpdateFinish.setVisibility(View.GONE);

        mUpdateInstall = view.findViewById(R.id.update_pop_up_install);
        // Reads mDownLoadId when clicked, not when the listener is made.
        mUpdateInstall.setOnClickListener(v -> onInstallButtonClicked(mDownLoadId, activity));
        return view;
    }

    /**
     * when Install Button Clicked
     */
    public final void onInstallButtonClicked(long downLoadId, Context context) {
        // Returns without installing when the download service is absent, the id is -1, or no file
        // exists at mFilePath, which gets a download path only in onDownloadSucceeded.
        if (mDownloadManager == null) {
            return;
        }
        if (downLoadId == -1) {
            return;
        }
        File file = new File(mFilePath);
        if (file.exists()) {
            InstallPackageFileUtil.nonSilentInstall(mFilePath, context, false);
        }

    }

    /**
     * 显示升级弹窗
     */
    public void show() {
        // Skips showing when the activity is gone or finishing.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        if (mPopupWindow == null) {
            // Created lazily once at full screen size, so later shows reuse the same window.
            mPopupWindow = new PopupWindow(mView, DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight());
        }

        // Returning here also keeps a second mask from being added.
        if (mPopupWindow.isShowing()) {
            return;
        }

        // FIXME: this isn't probably a good way to create and add the mask to layout
        mMask = new View(mActivity);
        mMask.setBackgroundColor(mActivity.getResources().getColor(R.color.transparent_bg));
        // The mask goes into the decor view before the popup appears, dimming the activity content
        // beneath it.
        mParent.addView(mMask);
        mPopupWindow.showAtLocation(mParent, Gravity.CENTER, 0, 0);
    }



    public final Animation initDownloadingAnimation(){
        // Two full turns about the view's centre every 2000 ms, one turn per second, restarting
        // forever.
        Animation mAnimation = new RotateAnimation(0.0f, 720.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setInterpolator(ANIMATION_INTERPOLATOR);
        mAnimation.setDuration(2000);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.RESTART);
        return mAnimation;
    }

    @Override
    public void onStart(boolean isProgressive) {
        // The ongoing page appears only if the start page was found; the spinner starts either
        // way.
        if (mBeforeUpdate != null) {
            mBeforeUpdate.setVisibility(View.GONE);
            if (mUpdateGoing != null) {
                 mUpdateGoing.setVisibility(View.VISIBLE);
            }
        }
        mUpdatingProgress.setAnimation(mAnimation);
        mUpdatingProgress.startAnimation(mAnimation);
    }

    @Override
    public void onDownloadProgress(int progress, boolean isProgressive) {
        // progress is shown by the rotating animation
    }

    @Override
    public void onDownloadSucceeded(String fullFileName, boolean isProgressive) {
        // Swaps to the finished page and stops showing the spinner.
        if (mUpdateFinish != null) {
            mUpdateFinish.setVisibility(View.VISIBLE);
        }
        if (mUpdateGoing != null) {
            mUpdateGoing.setVisibility(View.GONE);
        }
        if (mUpdatingProgress != null) {
            mUpdatingProgress.setVisibility(View.GONE);
        }
        YdReportHelper.reportSimpleAction(3152, 17);
        // Kept for the install button.
        mFilePath = fullFileName;
    }

    /**
     * A failure leaves the downloading page and spinner showing.
     */
    @Override
    public void onDownloadFailed(boolean isProgressive) {
    }

    /**
     * Pausing changes nothing on screen.
     */
    @Override
    public void onPause(boolean isProgressive) {
    }


}
