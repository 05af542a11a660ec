/*
 * Gives ad loaders an ad-native object built at construction from the shared ad manager and the
 * app context; it stays null when no manager exists.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;

public abstract class BaseAdLoader
{

    public TTAdNative mTTAdNative;


    public BaseAdLoader() {
        TTAdManager ttAdManager = AdSdkManager.getInstance().getAdManager();
        if (ttAdManager != null) {
            mTTAdNative = ttAdManager.createAdNative(AdSplashManager.getAppContext());
        }
    }

    public TTAdNative getAdNative() {
        return mTTAdNative;
    }
}
