package com.wellatro.ads.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.wellatro.ads.YDAdSdk;

/**
 * The device's last known position, read only when the app's config lets the SDK use location
 * and the permission is granted; 0 otherwise.
 */
public class LocationMgr {
    public double mLatitude;
    public double mLongitude;

    public static LocationMgr getInstance() {
        LocationMgr instance = Holder.INSTANCE;
        instance.refresh();
        return instance;
    }

    @SuppressLint("MissingPermission")
    private synchronized void refresh() {
        Context context = ContextUtils.getApplicationContext();
        if (context == null || !YDAdSdk.getInstance().getConfig().isCanUseLocation()
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return;
        }
        Location best = null;
        for (String provider : lm.getProviders(true)) {
            Location location = lm.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best != null) {
            mLatitude = best.getLatitude();
            mLongitude = best.getLongitude();
        }
    }

    public static class Holder {
        public static final LocationMgr INSTANCE = new LocationMgr();
    }
}
