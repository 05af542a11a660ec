/*
 * Stores the experiment bucket name and answers whether a given bucket id applies to the current
 * user.
 */
package com.wellatro.news.experiment;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.util.MobileLoginCardManager;
import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class MobileLoginCardExperiment implements IExperiment {

    public String mobileLoginExp;

    @Override
    public synchronized void parseJson(@NonNull JSONObject json) {
        mobileLoginExp = json.optString("bucket_name");
    }

    @Override
    public synchronized void resetValue() {

    }

    /**
     * True only if the stored bucket equals expID and MobileLoginCardManager reports a guest
     * account. A missing bucket_name is stored as "", which matches only an empty expID.
     */
    public synchronized boolean isShowMobileLoginCard(String expID) {
        return TextUtils.equals(mobileLoginExp, expID)
                && MobileLoginCardManager.getInstance().isGuestAccount();
    }

    @Override
    public String key() {
        return "mobile_login";
    }
}
