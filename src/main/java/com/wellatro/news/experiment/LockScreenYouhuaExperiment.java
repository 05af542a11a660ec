/*
 * Stores the experiment's bucket name. For the "exp" bucket on qualifying devices, it also
 * switches the lock screen feature on once through UserConfig.
 */
package com.wellatro.news.experiment;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.preference.UserConfig;
import com.wellatro.notchtools.helper.DeviceBrandTools;
import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class LockScreenYouhuaExperiment implements IExperiment {

    public String config;

    @Override
    public String key() {
        return "lockscreen_recommendation";
    }

    @Override
    public void parseJson(@NonNull JSONObject json) {
        String bucketName = json.optString("bucket_name");
        config = bucketName;
        if (TextUtils.equals(config, "exp")) {
            // A device qualifies if it is one of two brands detected by DeviceBrandTools, running
            // an Android version below 10 (Q) or below 9 (P) respectively. It also needs no
            // earlier write recorded by getIsSetLockScreen. Setting IsSetLockScreen afterwards
            // makes the write happen at most once, so later parses leave the setting untouched.
            if (((DeviceBrandTools.getInstance().isOppo() && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) ||
                    (DeviceBrandTools.getInstance().isHuaWei() && Build.VERSION.SDK_INT < Build.VERSION_CODES.P))
                    && !UserConfig.getInstance().getIsSetLockScreen()) {
                UserConfig.getInstance().setEnableLockScreen(true);
                UserConfig.getInstance().setIsSetLockScreen(true);
            }
        }
    }

    @Override
    public void resetValue() {
        config = "";
    }

    /**
     * Changes only config. Unlike parseJson, it writes nothing to UserConfig.
     */
    public void setLockScreenForTest(boolean flag) {
        if (flag) {
            config = "exp";
        } else {
            config = "base";
        }
    }

    public boolean openLockScreen() {
        return false;
    }
}
