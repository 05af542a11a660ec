/*
 * Holds the session cookie in memory and saves it through the LoginPresenter3 prefs, with a copy
 * written to SdCookieStore under the account id. getCookie loads lazily when the in-memory value
 * is empty. loadCookie tries prefs first, then moves a value over from an old preferences file,
 * and only then may read SdCookieStore. setPrefs must be called before saving, loading or touching
 * the SD flag, because those paths use prefs.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.wellatro.beehive.annotation.scope.ApplicationScope;

import java.util.Calendar;

import javax.inject.Inject;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DeviceInfoUtil;

@ApplicationScope
public class CookieManager {

    public LoginPresenter3 prefs;

    public String cookie;
    public AccountStore appContext;

    @Inject
    public CookieManager(AccountStore acct) {
        appContext = acct;
    }

    public void setPrefs(LoginPresenter3 prefs) {
        this.prefs = prefs;
    }

    public void saveCookie(String cookie) {
        this.cookie = cookie;
        prefs.commitString("cookie", cookie);
        SdCookieStore.getInstance().write(appContext.getAccountId(), cookie);
    }

    public void clearSdCookieFlag() {
        prefs.commitBoolean("should_read_sd_cookie", false);
    }

    public boolean shouldReadSdCookie() {
        return prefs.getBoolean("should_read_sd_cookie", true);
    }

    public boolean isSdCookieDay() {
        // Maps the device id to a day of the month from 1 to 30. For example, a value of 7 makes
        // the 8th the device's day, and the 31st never matches. A hash of Integer.MIN_VALUE stays
        // negative under Math.abs, so such a device never matches.
        int v = Math.abs(DeviceInfoUtil.getDeviceId().hashCode()) % 30;
        return v + 1 == Calendar.getInstance().get(Calendar.DATE);
    }

    public String getCookie() {
        if (TextUtils.isEmpty(cookie)) {
            loadCookie();
        }
        return cookie;
    }

    public void reloadCookie() {
        loadCookie();
    }

    public final void loadCookie() {
        cookie = prefs.getString("cookie", "");
        if (TextUtils.isEmpty(cookie)) {
            // Move the cookie over from the old "cookie" preferences file.
            SharedPreferences oldPrefs = ContextUtil.getContext().getSharedPreferences("cookie", Context.MODE_PRIVATE);
            cookie = oldPrefs.getString("cookie", "");
            // The migrated value is committed to prefs even when it is empty, and the old entry is
            // removed, so a cookie that is found is moved only once.
            prefs.commitString("cookie", cookie);
            oldPrefs.edit().remove("cookie").apply();
        }
        // A non-empty cookie turns off later SD reads. SdCookieStore is read only while the flag
        // is still set and today is not the device's day.
        if (!TextUtils.isEmpty(cookie)) {
            clearSdCookieFlag();
        } else if (shouldReadSdCookie() && !isSdCookieDay()) {
            cookie = SdCookieStore.getInstance().read();
        }
    }
}
