package com.wellatro.share2.helper;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.wellatro.share2.OnShareListener;
import com.wellatro.share2.YdShareConfiguration;
import com.wellatro.share2.YdSocialMedia;
import com.wellatro.share2.sharedata.IShareData;

/**
 * Sends one share to one target and reports the outcome to the listener.
 */
public interface IShareHelper {
    void share(Activity activity,
               YdShareConfiguration configuration,
               IShareData shareData,
               YdSocialMedia media,
               @Nullable OnShareListener listener);
}
