/*
 * Obtains the device's OAID, VAID and AAID identifiers through the MdidSdkHelper SDK and hands
 * them to an AppIdsUpdater. The constructor reads the CPU ABI first and loads the named native
 * library only on non-x86 devices. That step sets isArchSupport, which later decides whether
 * onSupport reads any ids at all. getDeviceIds initialises the certificate from an asset, sets a
 * timeout and starts the SDK with this object as its listener. Either the SDK calls onSupport, or
 * getDeviceIds calls it itself with an empty supplier for the codes it logs as failures. onSupport
 * records the support flags on the instance and forwards the ids to the updater.
 */
package com.wellatro.news.data.provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;
import com.wellatro.news.util.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class YdOaidHelper implements IIdentifierListener {

    private static final String TAG = "YdOaidHelper";

    /**
     * Stays false until InitCert succeeds, so getDeviceIds retries the certificate step on every
     * call until then.
     */
    public boolean isCertInit = false;
    /**
     * Written only by loadLibrary. It is false on x86 ABIs, and also when reading the property
     * throws before any assignment, because the catch leaves the default.
     */
    public boolean isArchSupport = false;
    /**
     * Passed straight to InitSdk; nothing in this class changes it from false.
     */
    public boolean isSDKLogOn = false;
    /**
     * These three mirror the values seen by the latest onSupport and stay false until a callback
     * arrives.
     */
    public boolean isSupported = false;
    public boolean isLimited = false;
    public boolean isSupportRequestOAIDPermission = false;

    /**
     * Static, so all instances share them. Both hold System.nanoTime readings: the start is
     * stamped in getDeviceIds and the end in onSupport, so their difference is in nanoseconds.
     */
    public static long startTimeMillis;
    public static long endTimeMillis;

    /**
     * Receives the ids; onSupport returns early, touching no state, when this is null.
     */
    public final AppIdsUpdater appIdsUpdater;

    /**
     * Loads the library before anything else so that isArchSupport is known; the version check
     * below only logs and never stops construction.
     */
    public YdOaidHelper(final AppIdsUpdater appIdsUpdater, final String name) {
        loadLibrary(name);
        if (isArchSupport) {
            long l = MdidSdkHelper.SDK_VERSION_CODE;
            // A mismatch with the fixed expected version code is only logged as a warning.
            if (l != 20230919) {
                LogUtils.w(TAG, "SDK version not match.");
            }
        }
        this.appIdsUpdater = appIdsUpdater;
    }

    /**
     * The three flags go to InitSdk unchanged and choose which ids the SDK gathers. The result can
     * reach the updater synchronously, later from the SDK, or through the explicit onSupport calls
     * below, so callers should wait on AppIdsUpdater rather than on this method's return.
     */
    public void getDeviceIds(Context cxt, boolean oaidEnable, boolean vaidEnable, boolean aaidEnable) {
        startTimeMillis = System.nanoTime();
        int errCode = 0;

        if (!isCertInit) {
            // Catching Error keeps a native or linkage failure from escaping, and execution still
            // goes on to InitSdk. The PEM text is an empty string when the asset cannot be read.
            try {
                startTimeMillis = System.nanoTime();
                isCertInit = MdidSdkHelper.InitCert(cxt, loadPemFromAssetFile(cxt, "com.jalrelia.wellatro.cert.pem"));
            } catch (Error e) {
                e.printStackTrace();
            }
            if (!isCertInit) {
                LogUtils.w(TAG, "getDeviceIds: cert init failed");
            }
        }

        try {
            MdidSdkHelper.setGlobalTimeout(5000L);
        } catch (Error e) {
            e.printStackTrace();
        }

        // If InitSdk throws, errCode stays 0. That value falls into the unknown-code branch below,
        // which notifies no one.
        try {
            errCode = MdidSdkHelper.InitSdk(cxt, isSDKLogOn, oaidEnable, vaidEnable, aaidEnable, this);
        } catch (Error e) {
            e.printStackTrace();
        } finally {
            // endTimeMillis holds whatever the latest onSupport stamped, which belongs to this
            // call only if the SDK answered before InitSdk returned.
            LogUtils.d(TAG, "Time Consume:" + (endTimeMillis - startTimeMillis));
        }

        // 失败的返回码通过 onSupport 回调不支持的结果
        IdSupplierImpl supplier = new IdSupplierImpl();

        // Each code logged as a failure routes an empty IdSupplierImpl through onSupport so that
        // the updater is still notified. The codes logged as async delay and sync success do
        // nothing here and leave the callback to the SDK.
        if (errCode == 1008616) {
            LogUtils.w(TAG, "cert not init or check not pass");
            onSupport(supplier);
        } else if (errCode == 1008614) {
            LogUtils.i(TAG, "result delay (async)");
        } else if (errCode == 1008612) {
            LogUtils.w(TAG, "device not supported");
            onSupport(supplier);
        } else if (errCode == 1008613) {
            LogUtils.w(TAG, "failed to load config file");
            onSupport(supplier);
        } else if (errCode == 1008611) {
            LogUtils.w(TAG, "manufacturer not supported");
            onSupport(supplier);
        } else if (errCode == 1008615) {
            LogUtils.w(TAG, "sdk call error");
            onSupport(supplier);
        } else if (errCode == 1008610) {
            LogUtils.i(TAG, "result ok (sync)");
        } else {
            // An unrecognised code, including 0 after a thrown Error, calls no onSupport.
            LogUtils.w(TAG, "getDeviceIds: unknown code: " + errCode);
        }
    }

    /**
     * Reached both as the SDK listener and from getDeviceIds. When isArchSupport is false, no id
     * is read from the supplier, so the updater gets false flags and empty strings.
     */
    @Override
    public void onSupport(IdSupplier ids) {
        if (ids == null) {
            LogUtils.w(TAG, "onSupport: supplier is null");
            return;
        }
        if (appIdsUpdater == null) {
            LogUtils.w(TAG, "onSupport: callbackListener is null");
            return;
        }
        // Stamped only after both null checks pass, so an early return keeps the previous end
        // time.
        endTimeMillis = System.nanoTime();

        String oaid = "";
        String vaid = "";
        String aaid = "";

        boolean isSupport = false;
        boolean isLimited = false;
        if (isArchSupport) {

            isSupport = ids.isSupported();
            isLimited = ids.isLimited();
            oaid = ids.getOAID();
            vaid = ids.getVAID();
            aaid = ids.getAAID();

            // A null or empty OAID is swapped for a fixed all-zero string, so on supported ABIs
            // the updater never receives an empty OAID.
            if (TextUtils.isEmpty(oaid)) {
                oaid = "000000000000000";
            }
        }

        final String idInfo = "onSupport: ids: \n" +
                "support: " + (isSupport ? "true" : "false") + "\n" +
                "limit: " + (isLimited ? "true" : "false") + "\n" +
                "Is arch Support: " + (isArchSupport ? "true" : "false") + "\n" +
                "OAID: " + oaid + "\n" +
                "VAID: " + vaid + "\n" +
                "AAID: " + aaid + "\n";

        // Dividing the nanosecond difference by 1,000,000 gives milliseconds; for example,
        // 2,500,000 ns is logged as 2.5ms.
        float t1 = (float) (endTimeMillis - startTimeMillis) / 1000000;
        LogUtils.d(TAG, idInfo + "Time Consume: " + t1 + "ms\n");

        setIsSupported(isSupport);
        setIsLimited(isLimited);
        // Read from the supplier even when isArchSupport is false, unlike the other values.
        setSupportRequestOAIDPermission(ids.isSupportRequestOAIDPermission());

        appIdsUpdater.onIdsValid(isSupport, isLimited, oaid, vaid, aaid);
    }

    /**
     * Re-joins the lines with '\n', so CRLF endings become LF and a trailing newline is always
     * present. It returns an empty string when the asset cannot be opened or read.
     */
    public static String loadPemFromAssetFile(Context context, String certName) {
        try (InputStream is = context.getAssets().open(certName);
             BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        ) {
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line)
                        .append('\n');
            }
            return builder.toString();
        } catch (IOException e) {
            LogUtils.e(TAG, "loadPemFromAssetFile failed");
        }
        return "";
    }


    /**
     * Reads the hidden SystemProperties.get through reflection, hence the lint suppression. The
     * Class passed as receiver is ignored for this static method. Any Throwable, including a
     * failed System.loadLibrary, is swallowed, and the constructor ignores the returned label.
     */
    @SuppressLint("PrivateApi")
    public String loadLibrary(String name) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class, String.class);
            // With the empty default, a missing property counts as non-x86 and triggers the
            // library load.
            final String value = (String) method.invoke(clazz, "ro.product.cpu.abi", "");
            LogUtils.e(TAG, "loadLibrary value = " + value);
            if (value.contains("x86")) {
                isArchSupport = false;
            } else {
                isArchSupport = true;
                System.loadLibrary(name);
            }
        } catch (Throwable e) {
        }
        return !isArchSupport ? "Arch: x86\n" : "Arch: Not x86";
    }

    /**
     * Returns the value it was given so the call can be used inside a condition.
     */
    public boolean setIsSupported(boolean isSupported) {
        this.isSupported = isSupported;
        return isSupported;
    }

    public boolean setIsLimited(boolean isLimited) {
        this.isLimited = isLimited;
        return isLimited;
    }

    public void setSupportRequestOAIDPermission(boolean supportRequestOAIDPermission) {
        isSupportRequestOAIDPermission = supportRequestOAIDPermission;
    }

    //新版本sdk 内部是异步模式，需要使用类实现回调进行OAID获取
    public interface AppIdsUpdater {
        /**
         * Called by onSupport once its null checks pass. When isArchSupport is false, it receives
         * false flags and empty id strings.
         */
        void onIdsValid(boolean support, boolean limit, String oaid, String vaid, String aaid);
    }
}
