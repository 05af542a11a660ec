/*
 * Shows a splash ad from the com.qq.e SDK inside this fragment and tells the launch-screen handler
 * when the splash should end. The work is split in two steps: onCreateView builds the SplashAD and
 * only fetches it, and the SDK's onADLoaded callback later shows it in the container, in full
 * screen when the config's isFullScreen is 1. A dismiss, a missing ad, a click or a back press
 * each end the splash through mHelper, while exposure and click events go to the reporting
 * helpers. mConfig is assigned only in newInstance and is read without a null check on the fetch
 * path.
 */
package com.wellatro.ad.ui.splash;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.wellatro.ad.AdvertisementModule;
import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.SplashScreenConfig;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.ad.util.SplashTimeRecordUtil;
import com.wellatro.news.ui.BaseFragment;
import com.wellatro.news.ui.IFragmentBackHandler;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.video.VideoManager;

public class SplashScreenSDKFragment extends BaseFragment implements IFragmentBackHandler, SplashADListener {
    private static final String TAG = SplashScreenSDKFragment.class.getSimpleName();

    private SplashAD splashAD;
    private View rootView;
    private ViewGroup sdkContainer;
    /**
     * Shared config read by fetch, show and every report; newInstance writes the helper's session
     * and push flag into this same object, so the reports carry those values.
     */
    private SplashScreenConfig mConfig;
    /**
     * Optional; each exit path checks it for null before ending the splash.
     */
    private LaunchScreenStateHandler mHelper;
    private ISplashStateListener mSplashStateListener;

    /**
     * Mutates the passed config rather than copying it: when a helper is present, session and
     * isPushSplash are overwritten from the helper.
     */
    public static SplashScreenSDKFragment newInstance(@NonNull SplashScreenConfig config, @Nullable LaunchScreenStateHandler helper, long durationMils) {
        SplashScreenSDKFragment fragment = new SplashScreenSDKFragment();
        if (helper != null) {
            config.session = helper.getSplashType();
            config.isPushSplash = helper.getIsPushSplash();
        }
        fragment.mConfig = config;
        fragment.mHelper = helper;
        // The listener is captured once, at creation, from the module singleton, so a listener
        // registered later is not seen by this fragment.
        fragment.mSplashStateListener = AdvertisementModule.getInstance().getSplashStateListener();
        return fragment;
    }

    public static SplashScreenSDKFragment newInstance(@NonNull SplashScreenConfig config, @Nullable LaunchScreenStateHandler helper) {
        return newInstance(config, helper, -1L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtils.d("AdvertisementLog", "SplashScreenFragment onCreateView");
        rootView = inflater.inflate(R.layout.ad_splash_sdk_fragment, container, false);
        sdkContainer = rootView.findViewById(R.id.container);
        // The request starts before the show-time records are written, so the recorded start time
        // is taken just after the fetch is issued, not when the ad appears.
        requestTencentAd();
        SplashTimeRecordUtil.setSplashShowConfig(mConfig);
        SplashTimeRecordUtil.setHasSplashShow(true);
        SplashTimeRecordUtil.setSplashShowStartTime(System.currentTimeMillis());
        return rootView;
    }


    private void requestTencentAd() {
        // A fetch delay of 0 is passed; the position id comes from the experiment config and the
        // bidding token from the splash config.
        splashAD = getSplashAd(getActivity(),
                AdExperimentConfig.getInstance().getTencentSplashId(), this,
                0,
                mConfig.tencentToken);
        // Only fetches here and never shows; display waits for onADLoaded, which picks the show
        // call that matches this fetch variant.
        if (mConfig.isFullScreen == 1) {
            splashAD.fetchFullScreenAdOnly();
        } else {
            splashAD.fetchAdOnly();
        }
    }

    public SplashAD getSplashAd(Activity activity, String posId, SplashADListener listener,
                                Integer fetchDelay, String bidToken) {
        LogUtils.d(TAG, "getSplashAd: BiddingToken "+bidToken);
        SplashAD splashAD;
        // A null or empty token selects the constructor without bidding; a null fetchDelay is
        // treated as 0 in both branches.
        if (TextUtils.isEmpty(bidToken)) {
            splashAD = new SplashAD(activity, posId, listener, fetchDelay != null ? fetchDelay : 0);
        } else {
            splashAD = new SplashAD(activity, posId, listener, fetchDelay == null ? 0 : fetchDelay, bidToken);
        }
        if(mConfig.isFullScreen == 1){
            splashAD.setDeveloperLogo(R.drawable.ad_splash_logo_default);
        }
        return splashAD;
    }

    private void reportOfflineLog(@NonNull AdvertisementCard adCard) {
        // Any exception from the listener is swallowed, so onADExposure still goes on to
        // reportThirdAdViewEvent.
        try {
            if (mSplashStateListener != null) {
                mSplashStateListener.onShowSplashSuccess(String.valueOf(adCard.getAid()), adCard.getTid(), adCard.getTemplate());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies the immersive flags that hide the status and navigation bars only on API levels
        // 19 to 22, from KitKat up to but not including Marshmallow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        VideoManager.getInstance().onFragmentResume(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
    }

    @Override
    public boolean onFragmentBackPressed() {
        // The skip event is recorded before the splash ends, and it is sent even when no helper is
        // attached.
        if (mConfig != null) {
            AdvertisementUtil.reportSkipEvent(mConfig);
        }
        if (mHelper != null) {
            mHelper.finishShowingSplashScreen();
        }
        return false;
    }

    @Override
    public void onADPresent() {

    }

    @Override
    public void onADDismissed() {
        if (mHelper != null) {
            mHelper.finishShowingSplashScreen();
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        if (mHelper != null) {
            mHelper.finishShowingSplashScreen();
        }
    }

    @Override
    public void onADClicked() {
        if (mHelper != null) {
            mHelper.finishShowingSplashScreen();
        }
        // The helper is told to finish first, and the click report is still sent when mHelper is
        // null.
        AdvertisementUtil.reportTencentClickEvent(mConfig, true, DeviceInfoUtil.getYdUUID(), null, null);
    }

    @Override
    public void onADExposure() {
        // mConfig is passed to reportOfflineLog as the AdvertisementCard, which supplies the aid,
        // tid and template values.
        reportOfflineLog(mConfig);
        AdvertisementUtil.reportThirdAdViewEvent(mConfig);
    }

    @Override
    public void onADTick(long millisUntilFinished) {

    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        // Skipped if the view was never created or the ad object is missing; the choice of show
        // method mirrors the fetch call in requestTencentAd.
        if (splashAD != null && sdkContainer != null) {
            if(mConfig.isFullScreen == 1){
                splashAD.showFullScreenAd(sdkContainer);
            }else{
                splashAD.showAd(sdkContainer);
            }
        }
    }
}
