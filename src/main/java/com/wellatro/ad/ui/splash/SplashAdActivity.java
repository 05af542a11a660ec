/*
 * Ad splash screen that reads a SplashScreenConfig from the intent, picks a display time from its
 * template and local media, and shows it through SplashScreenFragment with a
 * LaunchScreenStateHandler. Most templates also get a fixed timer that closes the screen after
 * that time. Templates 85 and 86 and multi-image configs rely only on the handler's finish
 * listener. A computed delay of 0, or an IllegalStateException during setup, closes the screen at
 * once.
 */
package com.wellatro.ad.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.wellatro.ad.R;
import com.wellatro.ad.data.SplashScreenConfig;
import com.wellatro.ad.util.SplashTimeRecordUtil;
import com.wellatro.news.ui.BaseActivity;
import com.wellatro.news.ui.IFragmentBackHandler;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.RomUtil;
import com.wellatro.notchtools.NotchTools;

public class SplashAdActivity extends BaseActivity {
    /**
     * Upper limit in ms for the ad duration in the fallback image branch.
     */
    private static final long MAX_DURATION = 3000;

    private final Handler mUiHandler = new Handler(Looper.getMainLooper());

    private LaunchScreenStateHandler mLaunchScreenHelper;

    private final Handler mHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this runs ahead of
        // super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_guide_layout);
        // Samsung devices use the layout that leaves the status bar area unused; others keep the
        // status bar in the full-screen layout.
        if (!RomUtil.isSamsung()) {
            NotchTools.getFullScreenTools().fullScreenUseStatus(this);
        } else {
            NotchTools.getFullScreenTools().fullScreenDontUseStatusForActivityOnCreate(this);
        }
        Intent intent = getIntent();
        SplashScreenConfig splashScreenConfig = (SplashScreenConfig) intent.getSerializableExtra("splashConfig");
        // In test mode the ad duration is used as-is, ahead of every template rule.
        boolean test = intent.getBooleanExtra("test", false);
        SplashScreenFragment splashScreenFragment = null;
        if (splashScreenConfig != null) {
            long delay = 0L;
            if (test) {
                delay = splashScreenConfig.getAdDuration();
            } else if (splashScreenConfig.getTemplate() == 16 && !TextUtils.isEmpty(splashScreenConfig.getLocalImageFilePath())) {
                delay = splashScreenConfig.getSplashDuration();
            } else if ((splashScreenConfig.getTemplate() == 36) && !TextUtils.isEmpty(splashScreenConfig.getVideoLocalPath())
                    || splashScreenConfig.getTemplate() == 86) {
                delay = splashScreenConfig.getSplashDuration();
            } else if (splashScreenConfig.getTemplate() == 106) {
                delay = splashScreenConfig.getSplashDuration();
            } else if (!TextUtils.isEmpty(splashScreenConfig.getLocalImageFilePath())) {
                if (splashScreenConfig.getAdDuration() > MAX_DURATION) {
                    delay = MAX_DURATION;
                } else {
                    delay = splashScreenConfig.getAdDuration();
                }
            }
            try {
                if (delay > 0) {
                    mLaunchScreenHelper = new LaunchScreenStateHandler(this);
                    // Passes the config's session as the splash type, unlike SplashActivity, which
                    // reads it from the intent.
                    mLaunchScreenHelper.setSplashType(splashScreenConfig.session);
                    mLaunchScreenHelper.setLaunchScreenFinishListener(new LaunchScreenDelegate.LaunchScreenFinishListener() {
                        @Override
                        public void onSplashFinished() {
                            closeActivity();
                        }
                    });
                    splashScreenFragment = SplashScreenFragment.newInstance(splashScreenConfig, mLaunchScreenHelper, delay);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    fragmentManager.beginTransaction()
                            .replace(R.id.fragment_container1, splashScreenFragment)
                            .commit();
                    // Only other templates get a timer here; for 85, 86 and multi-image configs,
                    // closing depends on the fragment and helper calling onSplashFinished.
                    if (splashScreenConfig.getTemplate() != 86 && !splashScreenConfig.isMultiImage() && splashScreenConfig.getTemplate() != 85) {
                        mUiHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                closeActivity();
                            }
                        }, delay);
                    }
                } else {
                    closeActivity();
                }
            } catch (IllegalStateException e) {
                Log.e("AdvertisementLog", String.valueOf(e.getMessage()));
                e.printStackTrace();
                closeActivity();
            }
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment =
                this.getSupportFragmentManager().findFragmentById(R.id.fragment_container1);
        if (fragment instanceof SplashScreenFragment) {
            IFragmentBackHandler handler = (IFragmentBackHandler) fragment;
            handler.onFragmentBackPressed();
        }
        super.onBackPressed();
    }

    /**
     * Clears the shown flag rather than reporting timing, unlike SplashActivity, and sets no
     * custom exit transition.
     */
    private void closeActivity() {
        SplashTimeRecordUtil.resetHasSplashShow();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending close timer so it cannot call finish after destroy.
        mUiHandler.removeCallbacksAndMessages(null);
        if (mLaunchScreenHelper != null) {
            mLaunchScreenHelper.destoryAllHandlerAndMessages();
        }
    }

    @Override
    public boolean setStatusBarTransparentBaseOnBaseActivity() {
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (!RomUtil.isSamsung()) {
                NotchTools.getFullScreenTools().fullScreenUseStatus(this);
            } else {
                NotchTools.getFullScreenTools().fullScreenDontUseStatusForOnWindowFocusChanged(this);

            }
        }
    }

    @Override
    public boolean allowSwipeBack() {
        return false;
    }

    @Override
    public boolean implementTranslucentBarBaseOnBaseActivity() {
        return false;
    }
}
