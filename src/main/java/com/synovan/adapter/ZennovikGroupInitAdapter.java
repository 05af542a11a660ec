/*
 * Base for an ad platform. Its init sets up the platform SDK from the app config and reports
 * through the callback, and its id is the key the registry stores it under. The four factory
 * methods each return a server object for one ad format: splash, reward video, interstitial or
 * native.
 */
package com.synovan.adapter;

import android.content.Context;

import com.synovan.config.AppConfig;
import com.synovan.core.adapter.ZennovikGroupInterstitialBaseServer;
import com.synovan.core.adapter.ZennovikGroupNativeBaseServer;
import com.synovan.core.adapter.ZennovikGroupRewardVideoBaseServer;
import com.synovan.core.adapter.ZennovikGroupSplashBaseServer;

public abstract class ZennovikGroupInitAdapter {

    public abstract void init(Context context, AppConfig zennovikGroupAppConfig, PlatformInitCallback platformInitCallback);

    public abstract String getPlatformId();

    public abstract ZennovikGroupSplashBaseServer createSplashAdapter();

    public abstract ZennovikGroupRewardVideoBaseServer createRewardAdapter();

    public abstract ZennovikGroupInterstitialBaseServer createInterstitialAdapter();

    public abstract ZennovikGroupNativeBaseServer createNativeAdapter();
}
