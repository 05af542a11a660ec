package com.synovan.interfaces;

/**
 * 竞价结果回调
 */
public interface ZennovikGroupBiddingNotice {
    /**
     * 出价成功回调
     */
    void winNotice(int winEcpm, int sdkCount);
    /**
     * 出价失败回调
     */
    void failNotice(int decideEcpm, String decideReason);

}
