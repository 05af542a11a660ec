/*
 * Routes a share request to a helper chosen for the target social media. Callers must first call
 * init(context) and setConfiguration, because checkIfInited throws a RuntimeException otherwise. A
 * share either takes ready share data or asks an adapter to build it for the target.
 * ShareHelperFactory then picks the helper, which receives the activity, the stored configuration,
 * the data and the listener.
 */
package com.wellatro.share2;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.wellatro.share2.helper.IShareHelper;
import com.wellatro.share2.helper.ShareHelperFactory;
import com.wellatro.share2.sharedata.IShareData;
import com.wellatro.share2.utils.YdShareUtil;

public final class YdShare {

  /**
   * INSTANCE is built when this holder class is initialized, so every getInstance call returns the
   * same object.
   */
  public static class Singleton {
    public static final YdShare INSTANCE = new YdShare();
  }

  public static YdShare getInstance() {
    return Singleton.INSTANCE;
  }

  public static void init(Context context) {
    YdShareUtil.setContext(context);
  }

  public YdShareConfiguration configuration;

  private YdShare() {

  }

  public YdShareConfiguration getConfiguration() {
    checkIfInited();
    return configuration;
  }

  public void setConfiguration(@NonNull YdShareConfiguration configuration) {
    this.configuration = configuration;
  }

  public void share(Activity activity, IShareDataAdapter shareAdapter,
                    YdSocialMedia shareTo, OnShareListener shareListener) {
    if (shareTo == null) {
      throw new IllegalArgumentException("socialMedia cannot be null");
    }
    // The adapter is asked for data before the init checks run, since those checks live in the
    // overload below.
    IShareData data = shareAdapter.getShareData(shareTo);
    share(activity, data, shareTo, shareListener);
  }

  public void share(Activity activity, IShareData data,
                    YdSocialMedia shareTo, OnShareListener shareListener) {
    checkIfInited();
    if (shareTo == null) {
      throw new IllegalArgumentException("socialMedia cannot be null");
    }
    IShareHelper helper = ShareHelperFactory.create(shareTo);
    // A null from the factory for this target ends the call with a RuntimeException before any
    // helper or listener is reached.
    if (helper == null) {
      throw new RuntimeException("unsupported socialMedia: " + shareTo.name() +
          " did you forget to implement method in your shareAdapter");
    }
    helper.share(activity, configuration, data, shareTo, shareListener);
  }


  public final void checkIfInited() {
    if (YdShareUtil.getContext() == null) {
      throw new RuntimeException("init(context) not called");
    }
    if (configuration == null) {
      throw new RuntimeException("configuration not set");
    }
  }
}
