/*
 * Receives reward-video ad callbacks from the ad SDK and logs each one under the tag "sf1". Close,
 * video error and reward verification also post an AdLayoutEvent on the default EventBus so
 * subscribers can react. The other callbacks only log.
 */
package unnamed;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.wellatro.news.util.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class  RewardVideoAdListener implements TTRewardVideoAd.RewardAdInteractionListener {

  public static final String TAG = "sf1";

  public RewardVideoAdListener() {
  }

  @Override
  public void onAdShow() {
    LogUtils.d(TAG, "onAdShow");
  }

  @Override
  public void onAdVideoBarClick() {
    LogUtils.d(TAG, "onAdVideoBarClick");
  }

  @Override
  public void onAdClose() {
    LogUtils.d(TAG, "onAdClose");
    // Code 6 is posted when the ad closes, whether or not a reward was verified.
    EventBus.getDefault().post(new AdLayoutEvent(6));
  }

  @Override
  public void onVideoComplete() {
    LogUtils.d(TAG, "onVideoComplete");
  }

  @Override
  public void onVideoError() {
    LogUtils.d(TAG, "onVideoError");
    EventBus.getDefault().post(new AdLayoutEvent(2));
  }

  @Override
  public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode,
                             String errorMsg) {
    LogUtils.d(TAG,"onRewardVerify " + rewardVerify);
    // A verified reward posts code 4 and a failed verification posts code 3. The amount, name and
    // error details are ignored.
    if (rewardVerify) {
      EventBus.getDefault().post(new AdLayoutEvent(4));
    } else {
      EventBus.getDefault().post(new AdLayoutEvent(3));
    }
  }

  @Override
  public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

  }

  @Override
  public void onSkippedVideo() {
    LogUtils.d(TAG,"onSkippedVideo");
  }
}
