/*
 * Keeps one guest user name per process in a static field, backed by a private preferences file
 * that init() opens. getGuestName looks in memory first, then in the preferences, and otherwise
 * makes a new "HG_" name and stores it. Until init() has run, sSp is null: reads return null and
 * writes are skipped, so a new name lives only in memory. saveGuestName replaces the name only
 * while the current account is a valid guest account.
 */
package com.wellatro.news.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.data.HipuAccount;

import java.util.Date;
import java.util.Random;
import java.util.UUID;

public class HideAccountUtil {
    public static final String TAG = HideAccountUtil.class.getSimpleName();
    public static String mGuestName;
    /**
     * Stays null until init(), so every accessor checks it before use.
     */
    public static SharedPreferences sSp;

    public static void init() {
        sSp = ContextUtil.getContext().getSharedPreferences("guest_id", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first callers do not each make and store a different name.
     */
    public static synchronized String getGuestName() {
        // The length rule (more than 6 chars) matches guestUserNameValid; a shorter stored value
        // counts as absent and is replaced.
        if (mGuestName != null && mGuestName.length() > 6) {
            return mGuestName;
        }
        mGuestName = readGuestNameFromCache();
        if (mGuestName != null && mGuestName.length() > 6) {
            return mGuestName;
        }
        try {
            mGuestName = "HG_" + UUID.randomUUID().toString();
        } catch (Exception e) {
            // Fallback name form is "HG_<current millis>-<0..9999>", using a Random seeded with
            // the current time.
            Random r = new Random();
            r.setSeed((new Date()).getTime());
            int rn = r.nextInt(10000);
            mGuestName = "HG_" + System.currentTimeMillis() + "-" + rn;
        }
        Log.d(TAG, "** guest name:" + mGuestName);
        saveGuestNameToCache(mGuestName);
        return mGuestName;
    }

    /**
     * Ignored without notice unless the name passes guestUserNameValid and the current account is
     * both valid and a guest.
     */
    public static void saveGuestName(String guestName) {
        HipuAccount account = ApiServiceManager.get(AccountApiService.class).getAccount();
        if (guestUserNameValid(guestName)
                && account.isValidAccount()
                && account.isGuestAccount()) {
            mGuestName = guestName;
            saveGuestNameToCache(guestName);
        }
    }

    /**
     * Null, empty or up to six characters is invalid, e.g. "HG_abc" (6) is rejected and "HG_abcd"
     * (7) is accepted.
     */
    public static boolean guestUserNameValid(String guestUserName){
        return (!TextUtils.isEmpty(guestUserName) && guestUserName.length() > 6);
    }

    @Deprecated
    public static void saveGuestAccountId(long accountId) {
        if (sSp != null) {
            SharedPreferences.Editor editor = sSp.edit();
            editor.putLong("guest_id", accountId);
            editor.apply();
        }
    }

    /**
     * Writing null through putString removes the key, so the next getGuestName makes a fresh name.
     */
    public static void forceClearGuestName() {
        saveGuestNameToCache(null);
        mGuestName = null;
    }

    public static String readGuestNameFromCache(){
        if (sSp != null) {
            return sSp.getString("guest_name", null);
        }
        return null;
    }

    public static void saveGuestNameToCache(String guestname){
        if (sSp != null) {
            SharedPreferences.Editor editor = sSp.edit();
            editor.putString("guest_name", guestname);
            editor.apply();
        }
    }
}
