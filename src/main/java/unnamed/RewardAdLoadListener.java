/*
 * Handles a reward-video ad load. On success it stores the ad in the RewardVideoManager singleton
 * and posts an AdLayoutEvent with 1 and the reward type. On error it logs the code and message and
 * posts an AdLayoutEvent with 0. List results are ignored.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.wellatro.news.util.LogUtils;

public class RewardAdLoadListener implements DataCallback<TTRewardVideoAd> {

    public static final String TAG = "tf1";

    public int rewardType;

    public RewardAdLoadListener(int rewardType) {
        this.rewardType = rewardType;
    }

    @Override
    public void onItemResult(TTRewardVideoAd rewardVideoAd) {
        LogUtils.d(TAG,"onTouTiaoRewardAdLoad");
        // The ad is stored before posting, so a subscriber that reads the manager when the event
        // arrives finds this ad.
        RewardVideoManager.getInstance().setRewardAd(rewardVideoAd);
        EventBus.getDefault().post(new AdLayoutEvent(1, rewardType));
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.d(TAG, "onTouTiaoRewardAdLoad" + " error: code: " + code + " message: " + message);
        EventBus.getDefault().post(new AdLayoutEvent(0));
    }

    @Override
    public void onListResult(List<TTRewardVideoAd> list) {
    }
}
