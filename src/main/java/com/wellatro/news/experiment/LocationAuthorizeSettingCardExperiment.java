/*
 * Decides whether to show a location permission card from three inputs: the experiment bucket, a
 * UserConfig flag and the current permission state.
 */
package com.wellatro.news.experiment;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.common.util.PermissionUtil;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class LocationAuthorizeSettingCardExperiment implements IExperiment {

    public boolean showLocationAuthorizeSettingCard;

    /**
     * True only when the bucket is "exp1", UserConfig still allows the card and PermissionUtil
     * reports no location permission. The checks short-circuit from left to right, so the later
     * two are queried only in the exp1 bucket.
     */
    public synchronized boolean isShowLocationAuthorizeSettingCard() {
        return showLocationAuthorizeSettingCard
                && UserConfig.getInstance().getLocationAuthorizeCardShow()
                && !PermissionUtil.hasLocationPermission();
    }

    @Override
    public String key() {
        return "authorize_GPS_location";
    }

    @Override
    public synchronized void parseJson(@NonNull JSONObject json) {
        // optString without a fallback gives "" for a missing field, and "" fails the comparison
        // below.
        String bucketName = json.optString("bucket_name");
        showLocationAuthorizeSettingCard = TextUtils.equals(bucketName, "exp1");
    }

    @Override
    public synchronized void resetValue() {
        showLocationAuthorizeSettingCard = false;
    }
}
