/*
 * Shows a full-screen popup that tracks an app update download and lets the user install the
 * result. The constructor inflates the content view and looks up the DownloadManager; showPopup
 * then dims the activity and shows the window. As a download callback, onStart hides the hint and
 * error text and starts the spinner. onComplete shows the success view, hides the spinner and
 * error, logs an event, and stores the file path that the download button later installs from.
 */
package unnamed;

import com.wellatro.ad.util.InstallPackageFileUtil;

import com.jalrelia.wellatro.R;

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

import java.io.File;
import com.wellatro.news.util.DensityUtil;

public class DownloadProgressPopup implements AppUpdateManager.DownloadCallback {

    /**
     * Shared by every instance; a linear interpolator keeps the spinner at a constant speed.
     */
    public static final Interpolator linearInterpolator = new LinearInterpolator();

    public final Activity activity;
    public final ViewGroup decorView; //-- view to add background dimming view

    public final DownloadManager downloadManager;               //-- for accessing downloaded file
    public final OnActionClickListener clickListener;   //-- handle click action.
    public PopupWindow popupWindow;
    public final View rootView;
    public View dimView;
    public View closeButton;
    public View hintView;
    public View spinnerView;
    public View successView;
    public View errorView;
    public View downloadButton;

    public Animation spinAnimation;

    public DownloadProgressPopup(Activity activity, OnActionClickListener listener) {
        this.activity = activity;
        decorView = (ViewGroup) activity.getWindow().getDecorView();

        clickListener = listener;
        rootView = createContentView(activity);
        downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    @Override
    public void onStart(boolean isForceUpdate) {
        if (hintView != null) {
            hintView.setVisibility(View.GONE);
            if (errorView != null) {
                errorView.setVisibility(View.GONE);
            }
        }

        // spinAnimation is built in createContentView during construction, so it already exists
        // when any callback arrives.
        spinnerView.setAnimation(spinAnimation);
        spinnerView.startAnimation(spinAnimation);
    }

    @Override
    public void onProgress(int progress, boolean isForceUpdate) {

    }

    @Override
    public void onComplete(String file, boolean isForceUpdate) {
        if (successView != null) {
            successView.setVisibility(View.VISIBLE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        if (spinnerView != null) {
            spinnerView.setVisibility(View.GONE);
        }
        //-- report event.
        EventLogger.reportSimpleEventWithValue(3152, 0x11);

        // openDownloadedFile installs from this path, and only if a file exists there.
        filePath = file;
    }

    @Override
    public void onFailure(boolean isForceUpdate) {

    }

    @Override
    public void onCancel(boolean isForceUpdate) {

    }

    public final Animation createSpinAnimation() {
        // Two full turns every 2000 ms about the view's centre (0.5 of its own size on both axes),
        // which is 360 degrees per second. A repeat count of -1 means it never stops, and RESTART
        // jumps back to 0, which looks seamless because 720 ends where 0 starts.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        rotateAnimation.setInterpolator(linearInterpolator);
        rotateAnimation.setDuration(2000);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setRepeatMode(Animation.RESTART);

        return rotateAnimation;
    }

    /**
     * Runs inside the constructor before the DownloadManager lookup. The click handlers set here
     * read downloadManager and clickListener only at click time, after construction has finished.
     */
    public final View createContentView(Activity activity) {
        //-- root popup menu view
        View view = LayoutInflater.from(activity).inflate(2131560001, null, false);

        closeButton = view.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, a close tap does nothing and no event is logged. The handler
                // itself never dismisses the popup.
                if (clickListener != null) {
                    clickListener.onClick(v);
                    EventLogger.reportSimpleEventWithValue(3151, 0x11);
                }
            }
        });

        hintView = view.findViewById(R.id.tv_downloading_hint);
        // The view starts in the downloading state: hint shown, error and success hidden until a
        // callback changes them.
        hintView.setVisibility(View.VISIBLE);

        errorView = view.findViewById(R.id.tv_downloading_error);
        errorView.setVisibility(View.GONE);

        spinnerView = view.findViewById(R.id.iv_downloading);
        spinAnimation = createSpinAnimation();  //-- create spin animation

        successView = view.findViewById(R.id.btn_downloaded);
        successView.setVisibility(View.GONE);

        downloadButton = view.findViewById(R.id.btn_download);
        // The handler reads downloadId when the button is tapped, not when the listener is
        // created.
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //-- open downloaded file
                openDownloadedFile(downloadId, activity);
            }
        });

        return view;
    }

    public void showPopup () {
        //-- what if activity is being destroy/destroyed.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        //-- create dialog window.
        if (popupWindow == null) {
            // The window is created on the first call only and sized to the full screen, so later
            // calls reuse it.
            popupWindow = new PopupWindow(rootView, DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight());
        }

        //-- dim background.
        dimView = new View(activity);
        dimView.setBackgroundColor(activity.getResources().getColor(2131100685));
        // The dimming view is a plain View coloured from a resource and added straight onto the
        // decor view, above the activity content.
        decorView.addView(dimView);


        if (popupWindow.isShowing()) {
            return;
        }

        popupWindow.showAtLocation(decorView, Gravity.CENTER, 0, 0);
    }

    /**
     * Receives close-button taps; any dismissing of the popup is left to the implementer.
     */
    public interface OnActionClickListener {
        void onClick(View view);
    }

    public long downloadId;
    public String filePath = "";

    /**
     * 打开文件
     */
    public final void openDownloadedFile(long id, Context context) {
        if (downloadManager == null) {
            return;
        }
        // The id only gates the call by not being -1; the file that gets installed comes from
        // filePath.
        if (id == -1) {
            return;
        }
        if (new File(filePath).exists()) {
            InstallPackageFileUtil.nonSilentInstall(filePath, context, false);
        }

    }


}
