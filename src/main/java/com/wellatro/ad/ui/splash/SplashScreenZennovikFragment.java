/*
 * Loads a splash ad from the com.synovan SDK, lets that SDK draw it into this fragment's
 * container, and swaps in SplashScreenFragment when loading or showing fails. onCreateView starts
 * the load. When the ad is ready, the load callback keeps it, sends a win notice, attaches an
 * interaction listener and shows it; otherwise it falls back. A click, close, skip or time-over
 * each end the splash through mHelper, and every error path calls fallbackToOwnTemplate. The
 * fallback is posted through mHandler, and onDestroyView clears that handler and destroys the kept
 * ad, so neither outlives the view.
 */
package com.wellatro.ad.ui.splash;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synovan.main.info.SplashAdInfo;
import com.synovan.main.info.ZennovikGroupAdSplashInteractionListener;
import com.synovan.start.ZennovikGroupMobiInterface;
import com.synovan.start.ZennovikGroupSplashAdLoader;
import com.wellatro.ad.AdvertisementModule;
import com.wellatro.ad.R;
import com.wellatro.ad.data.SplashScreenConfig;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.ad.util.SplashTimeRecordUtil;
import com.wellatro.news.ui.BaseFragment;
import com.wellatro.news.ui.IFragmentBackHandler;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.video.VideoManager;

/**
 * 星河 开屏 Fragment
 * 直接使用星河SDK渲染开屏广告（不使用内部模板）
 * 加载失败时降级到内部模板
 */
public class SplashScreenZennovikFragment extends BaseFragment implements IFragmentBackHandler {

    private static final String TAG = SplashScreenZennovikFragment.class.getSimpleName();

    private SplashAdInfo mSplashAd;
    private View rootView;
    private ViewGroup mContainer;
    private SplashScreenConfig mConfig;
    private LaunchScreenStateHandler mHelper;
    private ISplashStateListener mSplashStateListener;
    /**
     * Built with the looper of the thread that creates the fragment; it is used only to post the
     * fallback, so the fragment transaction runs later on that looper rather than inside the SDK
     * callback.
     */
    private Handler mHandler = new Handler();

    /**
     * Mutates the passed config with the helper's session and push flag, and captures the splash
     * state listener once from the module singleton.
     */
    public static SplashScreenZennovikFragment newInstance(@NonNull SplashScreenConfig config, @Nullable LaunchScreenStateHandler helper) {
        SplashScreenZennovikFragment fragment = new SplashScreenZennovikFragment();
        if (helper != null) {
            config.session = helper.getSplashType();
            config.isPushSplash = helper.getIsPushSplash();
        }
        fragment.mConfig = config;
        fragment.mHelper = helper;
        fragment.mSplashStateListener = AdvertisementModule.getInstance().getSplashStateListener();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtils.d("AdvertisementLog", "SplashScreenZennovikFragment onCreateView");
        rootView = inflater.inflate(R.layout.ad_splash_sdk_fragment, container, false);
        mContainer = rootView.findViewById(R.id.container);

        // Loading starts before the show-time records are written; a fallback fragment that
        // replaces this one reuses the same config object.
        loadZennovikSplashAd();

        SplashTimeRecordUtil.setSplashShowConfig(mConfig);
        SplashTimeRecordUtil.setHasSplashShow(true);
        SplashTimeRecordUtil.setSplashShowStartTime(System.currentTimeMillis());
        return rootView;
    }

    private void loadZennovikSplashAd() {
        ZennovikGroupSplashAdLoader adLoader = new ZennovikGroupSplashAdLoader(
                getActivity(),
                "ZENNOVIK_SPLASH_AD_ID",
                new ZennovikGroupMobiInterface.SplashListener() {
                    @Override
                    public void onSplashADLoad(SplashAdInfo ad) {
                        LogUtils.d(TAG, "ZennoVik splash onSplashADLoad ecpm=" + ad.getEcpm());
                        // An ad that is not ready is never stored or shown; it goes straight to
                        // the fallback.
                        if (ad.isReady()) {
                            mSplashAd = ad;
                            // The win notice price is 80% of eCPM, truncated to an int: an eCPM of
                            // 125.6 gives 100.48, which is sent as 100.
                            ad.winNotice((int) (ad.getEcpm() * 0.8), 20);
                            // The listener is attached before show is called, so callbacks fired
                            // during show reach it.
                            ad.setSplashInteractionListener(new ZennovikGroupAdSplashInteractionListener() {
                                @Override
                                public void onAdShow() {
                                    LogUtils.d(TAG, "onAdShow");
                                }

                                @Override
                                public void onAdClicked() {
                                    LogUtils.d(TAG, "onAdClicked");
                                    if (mHelper != null) {
                                        mHelper.finishShowingSplashScreen();
                                    }
                                    // The helper is told to finish before the click is reported;
                                    // the report goes out even when mHelper is null.
                                    AdvertisementUtil.reportTencentClickEvent(
                                            mConfig, true,
                                            DeviceInfoUtil.getYdUUID(),
                                            null, null);
                                }

                                @Override
                                public void onAdClosed() {
                                    LogUtils.d(TAG, "onAdClosed");
                                    if (mHelper != null) {
                                        mHelper.finishShowingSplashScreen();
                                    }
                                }

                                @Override
                                public void onAdSkip() {
                                    LogUtils.d(TAG, "onAdSkip");
                                    if (mHelper != null) {
                                        mHelper.finishShowingSplashScreen();
                                    }
                                }

                                @Override
                                public void onAdTimeOver() {
                                    LogUtils.d(TAG, "onAdTimeOver");
                                    if (mHelper != null) {
                                        mHelper.finishShowingSplashScreen();
                                    }
                                }

                                @Override
                                public void onAdError(String s) {
                                    LogUtils.d(TAG, "onAdError: " + s);
                                    // An error after a ready ad has been shown also falls back,
                                    // replacing the view the SDK drew.
                                    fallbackToOwnTemplate();
                                }
                            });

                            // Show is skipped if the activity is gone or finishing; the ad stays
                            // in mSplashAd and is destroyed in onDestroyView.
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                ad.show(getActivity(), mContainer);
                            }
                        } else {
                            fallbackToOwnTemplate();
                        }
                    }

                    @Override
                    public void onAdError(String s) {
                        LogUtils.d(TAG, "ZennoVik splash onAdError: " + s);
                        fallbackToOwnTemplate();
                    }
                });
        adLoader.load();
    }

    /**
     * 广告加载失败时，降级到内部模板
     */
    private void fallbackToOwnTemplate() {
        // Posting defers the swap; if onDestroyView runs first, removeCallbacksAndMessages drops
        // it and no fallback happens.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Checked again at run time, because the activity may have started finishing
                // between the post and this run.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    SplashScreenFragment fallback = SplashScreenFragment.newInstance(mConfig, mHelper);
                    // Replaces whatever sits in fragment_container1 of the host activity, so the
                    // swap removes this fragment only if it lives in that container.
                    // commitNowAllowingStateLoss runs the swap at once and does not throw once
                    // state has been saved.
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragment_container1, fallback, "zennovik-fallback")
                            .commitNowAllowingStateLoss();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        VideoManager.getInstance().onFragmentResume(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing pending posts first stops a queued fallback from swapping fragments after this
        // view is gone.
        mHandler.removeCallbacksAndMessages(null);
        if (mSplashAd != null) {
            // Nulling the ad after destroying it keeps a later onDestroyView from destroying it a
            // second time.
            mSplashAd.onDestroy();
            mSplashAd = null;
        }
    }

    @Override
    public boolean onFragmentBackPressed() {
        // The skip event is reported before the splash ends, whether or not a helper exists.
        if (mConfig != null) {
            AdvertisementUtil.reportSkipEvent(mConfig);
        }
        if (mHelper != null) {
            mHelper.finishShowingSplashScreen();
        }
        return false;
    }
}
