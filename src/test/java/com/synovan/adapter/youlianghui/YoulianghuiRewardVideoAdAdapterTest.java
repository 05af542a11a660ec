package com.synovan.adapter.youlianghui;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.synovan.main.info.ZennovikGroupAdRewardInteractionListener;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The reward video adapter of this network: what the SDK reports about a loaded ad reaches the
 * app's interaction listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YoulianghuiRewardVideoAdAdapterTest {

    @Test
    public void anErrorOfTheLoadedAdReachesTheInteractionListener() {
        List<String> errors = new ArrayList<>();
        YoulianghuiRewardVideoAdAdapter adapter = new YoulianghuiRewardVideoAdAdapter();
        adapter.ad.setRewardAdInteractionListener((ZennovikGroupAdRewardInteractionListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{ZennovikGroupAdRewardInteractionListener.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onAdError")) {
                        errors.add((String) args[0]);
                    }
                    return null;
                }));
        adapter.startBiddingRequest(RuntimeEnvironment.getApplication(), "tag", 0);
        RewardVideoADListener sdk = ReflectionHelpers.getField(adapter.rewardVideoAD, "listener");

        sdk.onADLoad();
        sdk.onError(new AdError(5002, "video play failed"));

        assertEquals(Collections.singletonList("video play failed"), errors);
    }
}
