/*
 * Holds the session cookie in memory and persists it through AccountApiServiceImpl's key-value
 * storage. Reads fall back from that store to a legacy "cookie" preferences file, then, when
 * allowed, to a copy kept by AccountPersistenceManager. Writes also hand the cookie and current
 * account to that manager. setAccountApiServiceImpl must run before any other method, since every
 * read and write goes through that reference.
 */
package com.wellatro.account.apiservice.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.wellatro.beehive.annotation.scope.ApplicationScope;
import com.wellatro.news.data.persistence.AccountPersistenceManager;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DeviceInfoUtil;

import java.util.Calendar;

import javax.inject.Inject;

@ApplicationScope
public class AccountCookieManager {
    public HipuAccountManager hipuAccountManager;
    public AccountApiServiceImpl accountApiService;//used to persist data

    /**
     * Null or empty means not loaded; getCookie then reads storage again on each call.
     */
    public String cookie;

    @Inject
    public AccountCookieManager(HipuAccountManager hipuAccountManager) {
        this.hipuAccountManager = hipuAccountManager;
    }

    public void setAccountApiServiceImpl(AccountApiServiceImpl accountApiService) {
        this.accountApiService = accountApiService;
    }

    public void initializeCookie() {
        readCookie();
    }

    /**
     * Stores the value in memory, in service storage, and with the current account in
     * AccountPersistenceManager; an empty value is written as is, so the next getCookie reads
     * again.
     */
    public void setCookie(String setCookie) {
        cookie = setCookie;
        accountApiService.commitString("cookie", cookie);
        AccountPersistenceManager.getInstance().saveSessionFromGuest(hipuAccountManager.getAccount(), cookie);
    }

    public String getCookie() {
        if (TextUtils.isEmpty(cookie)) {
            readCookie();
        }
        return cookie;
    }

    //Take out Cookie
    public final void readCookie() {
        cookie = accountApiService.getString("cookie", "");
        if (TextUtils.isEmpty(cookie)) {//Move the cookie over from the legacy "cookie" preferences file
            SharedPreferences pref = ContextUtil.getContext().getSharedPreferences("cookie", Context.MODE_PRIVATE);
            cookie = pref.getString("cookie", "");
            // The migrated value is committed even when empty, and the legacy key is then removed,
            // so the legacy file supplies data at most once.
            accountApiService.commitString("cookie", cookie);
            pref.edit().remove("cookie").apply();
        }
        // A found cookie turns the persisted-copy fallback off for good. An empty one uses that
        // fallback only while the flag is still true and today is not this device's reset day.
        if (TextUtils.isEmpty(cookie)) {
            if (shouldReadSdCardCookie() && !shouldResetAccount()) {
                cookie = AccountPersistenceManager.getInstance().forceReadSessionFromPersistence();
            }
        } else {
            forbidReadSdCardCookie();
        }
    }

    public void forbidReadSdCardCookie() {
        accountApiService.commitBoolean("should_read_sd_cookie"
                , false);
    }

    public boolean shouldReadSdCardCookie() {

        return accountApiService.getBoolean("should_read_sd_cookie", true);
    }

    public boolean shouldResetAccount() {
        final int CIRCLE = 30;
        String deviceId = DeviceInfoUtil.getUniqueDeviceId();
        // Maps the device id hash to a day from 1 to 30. For example, a hash of 95 gives 1 + 95 %
        // 30 = 6, so the fallback is skipped on the 6th of each month; day 31 never matches.
        int remainder = 1 + Math.abs(deviceId.hashCode()) % CIRCLE;
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        return remainder == day;

    }
}
