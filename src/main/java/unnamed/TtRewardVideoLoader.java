/*
 * Requests reward video ads from the ByteDance open ad SDK and forwards the outcome to a
 * DataCallback. A load error goes to onError with its code and message, and each loaded ad goes to
 * onItemResult.
 */
package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class TtRewardVideoLoader extends BaseAdLoader {


    public void loadRewardVideo(String codeId, final DataCallback callback, int sum , float w , float h) {
        // Returns without calling the callback at all when there is no TTAdNative or the code id
        // is empty, so callers receive no error in that case.
        if (getAdNative() == null || TextUtils.isEmpty(codeId))
            return;

        // sum sets how many ads are requested. The accepted image size is fixed at 960 by 540 and
        // the orientation at vertical.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(960, 540)
                .setAdCount(sum)
                .setUserID("")
                .setOrientation(TTAdConstant.VERTICAL)
                .build();

        getAdNative().loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                callback.onError(code,message);
            }

            // Cache notifications are ignored; the callback is driven only by load and error
            // events.
            @Override
            public void onRewardVideoCached() { }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
                callback.onItemResult(rewardVideoAd);
            }
        });
    }

}
