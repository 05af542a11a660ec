/*
 * Standalone splash screen that hands display decisions to a LaunchScreenStateHandler and closes
 * itself either when that handler reports it is finished or when a polling timer finds it can move
 * on. The session type, push flag and document id come from the launch intent; a push entry point
 * builds that intent. A second entry point runs the same handler inside an existing activity
 * without opening this screen. On close it records and reports splash timing, then returns
 * RESULT_OK.
 */
package com.wellatro.ad.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.wellatro.ad.R;
import com.wellatro.ad.util.SplashTimeRecordUtil;
import com.wellatro.news.ui.IFragmentBackHandler;
import com.wellatro.notchtools.NotchTools;

import java.lang.ref.WeakReference;

public class SplashActivity extends FragmentActivity {

    /**
     * First poll is 2000 ms after onCreate; later polls use DURATION - 1000, which is 1000 ms.
     */
    private static final int DURATION = 2000;
    private static final String TAG = "SplashActivity";

    private static final String SESSION_TYPE = "session_type";

    private static final String IS_PUSH_SPLASH = "is_push_splash";
    private static final String PUSH_DOC_ID = "push_doc_id";


    /**
     * Handler on the creating thread's looper; onDestroy clears its setup and polling runnables.
     */
    private final Handler mHandler = new Handler();

    /**
     * Starts at 2 but is overwritten in the posted setup, with 1 as the default, whenever the
     * activity has an intent.
     */
    private int mSessionType = 2;
    private long mStartTime;
    private LaunchScreenStateHandler mLaunchScreenHelper;
    private boolean isPushSplash;
    private String pushDocId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_guide_layout);
        NotchTools.getFullScreenTools().fullScreenDontUseStatusForActivityOnCreate(this);
        // Posted, not run inline, so setup happens after onCreate returns. It is queued before the
        // delayed LaunchRunnable, so mLaunchScreenHelper is set before the first poll reads it.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Intent i = getIntent();
                if (null != i) {
                    mSessionType = i.getIntExtra(SESSION_TYPE, 1);
                    isPushSplash = i.getBooleanExtra(IS_PUSH_SPLASH, false);
                    pushDocId = i.getStringExtra(PUSH_DOC_ID);
                }
                mLaunchScreenHelper = new LaunchScreenStateHandler(SplashActivity.this);
                mLaunchScreenHelper.setSplashType(mSessionType);
                mLaunchScreenHelper.setIsPushSplash(isPushSplash);
                mLaunchScreenHelper.setPushDocId(pushDocId);
                mLaunchScreenHelper.setLaunchScreenFinishListener(new LaunchScreenDelegate.LaunchScreenFinishListener() {
                    @Override
                    public void onSplashFinished() {
                        closeActivity();
                    }
                });
                Log.d(TAG, "run: aaaaaaaaa");
                mLaunchScreenHelper.checkLaunchScreen();
            }
        });
        // Fallback timer so the screen is closed by polling even if the finish listener is never
        // called.
        mHandler.postDelayed(new LaunchRunnable(this), DURATION);
    }

    /**
     * Polls the helper: it closes when canGoNextScreen is true and otherwise checks again in 1000
     * ms, so the checks come at 2 s, 3 s, 4 s and so on until ready.
     */
    private void tryToCloseActivity() {
        if (mLaunchScreenHelper.canGoNextScreen()) {
            closeActivity();
        } else {
            mHandler.postDelayed(new LaunchRunnable(this), DURATION - 1000);
        }
    }

    /**
     * Records the end time before reporting, so the report includes this show; the exit transition
     * is applied after finish.
     */
    private void closeActivity() {
        SplashTimeRecordUtil.setSplashShowEndTime(System.currentTimeMillis());
        SplashTimeRecordUtil.reportSplashTime();
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.hold, R.anim.slide_out_right);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start of the visible period.
        mStartTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        String t = "SplashActivity onStop." + (System.currentTimeMillis() - mStartTime) + "ms.";
    }

    @Override
    public void onPause() {
        super.onPause();
        String t = "SplashActivity onPause." + (System.currentTimeMillis() - mStartTime) + "ms.";
    }

    @Override
    public void onBackPressed() {
        // Gives a SplashScreenFragment in the container a chance to handle back first; the default
        // back handling still runs afterwards.
        Fragment fragment =
                this.getSupportFragmentManager().findFragmentById(R.id.fragment_container1);
        if (fragment instanceof SplashScreenFragment) {
            IFragmentBackHandler handler = (IFragmentBackHandler) fragment;
            handler.onFragmentBackPressed();
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending setup and poll runnables so none of them touches a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        if (mLaunchScreenHelper != null) {
            mLaunchScreenHelper.destoryAllHandlerAndMessages();
        }
    }

    /**
     * Holds the activity weakly so a queued poll does not keep a finished activity in memory; once
     * the activity is collected, the poll does nothing.
     */
    public static final class LaunchRunnable implements Runnable {
        public final WeakReference<SplashActivity> mActivity;

        private LaunchRunnable(SplashActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            SplashActivity activity = mActivity.get();
            if (activity != null) {
                activity.tryToCloseActivity();
            }
        }
    }

    /**
     * Runs the splash flow as type 1 inside the caller's activity instead of this screen; the
     * returned handler lets the caller manage and tear it down.
     */
    public static LaunchScreenStateHandler launchSplashForStartup(FragmentActivity activity, final LaunchScreenDelegate.LaunchScreenFinishListener listener) {
        LaunchScreenStateHandler launchScreenStateHandler = new LaunchScreenStateHandler(activity);
        launchScreenStateHandler.setSplashType(1);
        launchScreenStateHandler.setIsPushSplash(false);
        launchScreenStateHandler.setLaunchScreenFinishListener(listener);
        launchScreenStateHandler.checkLaunchScreen();
        return launchScreenStateHandler;
    }


    /**
     * Opens this screen for a push with request code 1; closeActivity sets RESULT_OK for the
     * caller's onActivityResult.
     */
    public static void launchSplashForPush(Activity activity, String docId) {
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.putExtra(SESSION_TYPE, 1);
        intent.putExtra(IS_PUSH_SPLASH, true);
        intent.putExtra(PUSH_DOC_ID, docId);
        activity.startActivityForResult(intent, 1);
        //不显示splash的默认出入场动画
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Full-screen mode is set again on each focus gain, because dialogs or system UI can reset
        // it.
        if (hasFocus) {
            NotchTools.getFullScreenTools().fullScreenDontUseStatusForOnWindowFocusChanged(this);

        }
    }

}
