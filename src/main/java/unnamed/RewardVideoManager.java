/*
 * Holds the one shared reward video ad and the last reward outcome, and after each finished video
 * either drops the ad and signals the layout, or starts loading the next ad for the vendor.
 * getInstance creates the instance lazily with double-checked locking on the class.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.news.util.DensityUtil;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.greenrobot.eventbus.EventBus;
import com.wellatro.news.util.LogUtils;
import com.wellatro.ad.util.AdExperimentConfig;

public class RewardVideoManager {
    public static final String TAG = "uf1";

    public static volatile RewardVideoManager instance;
    public boolean rewarded;
    public TTRewardVideoAd rewardAd;

    public static RewardVideoManager getInstance() {
        if (instance == null) {
            synchronized (RewardVideoManager.class) {
                if (instance == null) {
                    instance = new RewardVideoManager();
                }
            }
        }
        return instance;
    }

    public TTRewardVideoAd getRewardAd() {
        return rewardAd;
    }

    public boolean isRewarded() {
        return rewarded;
    }

    /**
     * The flag is stored first in every case. When the experiment config disables this ad source,
     * the ad is dropped and AdLayoutEvent(0) is posted; otherwise a non-empty code id for the
     * vendor starts a fresh load with a listener bound to that vendor, and an empty id does
     * nothing more.
     */
    public void onVideoComplete(boolean rewarded, int vendor) {
        this.rewarded = rewarded;
        if (!AdExperimentConfig.getInstance().isTtEnable()) {
            rewardAd = null;
            LogUtils.d(TAG, "onVideoComplete");
            EventBus.getDefault().post(new AdLayoutEvent(0));
        } else if (!TextUtils.isEmpty(AdExperimentConfig.getInstance().getTtRewardCodeId(vendor))) {
            TtRewardVideoLoader loader = new TtRewardVideoLoader();
            loader.loadRewardVideo(AdExperimentConfig.getInstance().getTtRewardCodeId(vendor), new RewardAdLoadListener(vendor), 1, DensityUtil.getScreenWidth(), 0.0F);
        }
    }

    /**
     * Attaches the interaction listener at once, so a null argument throws.
     */
    public void setRewardAd(TTRewardVideoAd rewardAd) {
        this.rewardAd = rewardAd;
        this.rewardAd.setRewardAdInteractionListener(new RewardVideoAdListener());
    }
}
