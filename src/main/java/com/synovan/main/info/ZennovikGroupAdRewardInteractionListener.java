/*
 * Events across a rewarded ad's life, from show and playback to reward delivery as a string-keyed
 * map, errors, close and click.
 */
package com.synovan.main.info;

import java.util.Map;

public interface ZennovikGroupAdRewardInteractionListener {
    void onReward(Map<String,Object> rewardInfo);//激励视频奖励

    void onAdShow();

    void onAdPlayStart();//开始播放

    void onAdPlayEnd();//播放完毕

    void onAdError(String errorMsg);//出错

    void onADClosed();//广告被关闭

    void onADClicked();//广告被点击
}
