/*
 * Requests anonymous device identifiers (OAID, VAID, AAID) through the identifier SDK and reports
 * them to one callback. The constructor loads the native library unless the ABI is x86.
 * requestDeviceIds then initializes the certificate once, sets a timeout and starts the SDK with
 * this object as listener. Results reach onSupport either from the SDK or directly from
 * requestDeviceIds on failure codes; onSupport records the support flags before invoking the
 * callback. Timing is kept in static fields shared by all instances.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import com.wellatro.news.util.LogUtils;

public class OaidHelper implements IIdentifierListener {

    private static final String TAG = "YdOaidHelper";

    /**
     * 证书 init 是否成功
     */
    public boolean certInitialized = false;

    /**
     * 设备是否支持获取匿名编号
     */
    public boolean archSupported = false;

    /**
     * 匿名设备标识符是否支持
     */
    public boolean supported = false;

    /**
     * 是否限制获取匿名设备标识符
     */
    public boolean limited = false;

    /**
     * 是否需要开发者配置权限申请
     */
    public boolean supportRequestPermission = false;

    public boolean debugMode = false;

    public final OaidCallback callback;

    /**
     * These fields are static, so repeated requests on any instance overwrite the same start and
     * end times.
     */
    public static long startNanos;
    public static long endNanos;

    public interface OaidCallback {
        void onOaidResult(boolean isSupported, boolean isLimit, String oaid, String vaid, String aaid);
    }

    public OaidHelper(OaidCallback callback, String libName) {
        // loadNativeLibrary sets archSupported, which the version check and onSupport read. It
        // stays false when the lookup throws before the ABI test or when the ABI contains x86.
        loadNativeLibrary(libName);
        // A version mismatch is only logged; construction continues either way.
        if (archSupported && MdidSdkHelper.SDK_VERSION_CODE != 20230919) {
            LogUtils.w(TAG, "SDK version not match.");
        }

        this.callback = callback;
    }

    public static String readPemFromAssets(Context context, String fileName) {
        InputStream is = null;
        // Lines are rejoined with '\n', so the result ends with a newline even if the file does
        // not; an IOException yields an empty string.
        try {
            is = context.getAssets().open(fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));

            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append('\n');
            }
            return builder.toString();
        } catch (IOException e) {
            LogUtils.e(TAG, "loadPemFromAssetFile failed");
        }
        return "";
    }

    public void requestDeviceIds(Context context, boolean isOaid, boolean isVaid, boolean isAaid) {
        startNanos = System.nanoTime();

        // certInitialized stays true once set, so only requests before the first successful
        // initialization run this block.
        if (!certInitialized) {
            try {
                startNanos = System.nanoTime();
                // Only Error subclasses are caught here; an exception thrown by the SDK call
                // propagates to the caller.
                certInitialized = MdidSdkHelper.InitCert(context, readPemFromAssets(context, "com.jalrelia.wellatro.cert.pem"));
            } catch (Error error) {
                error.printStackTrace();
            }

            if (!certInitialized) {
                LogUtils.w(TAG, "getDeviceIds: cert init failed");
            }
        }

        try {
            MdidSdkHelper.setGlobalTimeout(5000);
        } catch (Error error) {
            error.printStackTrace();
        }

        // If InitSdk throws an Error, code stays 0 and ends in the unknown-code branch, where
        // onSupport is not called.
        int code = 0;
        try {
            code = MdidSdkHelper.InitSdk(context, debugMode, isOaid, isVaid, isAaid, this);
        } catch (Error error) {
            error.printStackTrace();
        } finally {
            // endNanos is set only in onSupport, so this difference uses whatever end time that
            // field holds at this point.
            LogUtils.d(TAG, "Time Consume:" + (endNanos - startNanos));
        }

        // The codes logged as failures pass this new supplier straight to onSupport, so the
        // callback still runs. The async-delay and sync-ok codes make no call here, leaving
        // onSupport to the listener passed to InitSdk.
        IdSupplierImpl _supplier = new IdSupplierImpl();

        if (code == 1008616) {
            LogUtils.w(TAG, "cert not init or check not pass");
            this.onSupport(_supplier);
        } else if (code == 1008612) {
            LogUtils.w(TAG, "device not supported");
            this.onSupport(_supplier);
        } else if (code == 1008613) {
            LogUtils.w(TAG, "failed to load config file");
            this.onSupport(_supplier);
        } else if (code == 1008611) {
            LogUtils.w(TAG, "manufacturer not supported");
            this.onSupport(_supplier);
        } else if (code == 1008614) {
            LogUtils.i(TAG, "result delay (async)");

        } else if (code == 1008615) {
            LogUtils.w(TAG, "sdk call error");
            this.onSupport(_supplier);
        } else if (code == 1008610) {
            LogUtils.i(TAG, "result ok (sync)");

        } else {
            LogUtils.w(TAG, "getDeviceIds: unknown code: " + code);
        }
    }

    /**
     * 加载原生库
     */
    public String loadNativeLibrary(String libName) {

        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class, String.class);
            // Reads the ro.product.cpu.abi system property through reflection. Any Throwable from
            // the lookup or from loading the library is ignored, and the flag keeps whatever value
            // it had at that point.
            String value = (String) method.invoke(clazz, "ro.product.cpu.abi", "");
            LogUtils.e(TAG, "loadLibrary value = " + value);

            if (value.contains("x86")) {
                archSupported = false;
            } else {
                archSupported = true;
                System.loadLibrary(libName);
            }
        } catch (Throwable thr) {
        }

        if (!archSupported) {
            return "Arch: x86\n";
        }
        return "Arch: Not x86";
    }

    /**
     * 设置限制状态
     */
    public boolean setLimited(boolean limited) {
        this.limited = limited;
        return limited;
    }

    /**
     * 设置硬件支持状态
     */
    public boolean setSupported(boolean supported) {
        this.supported = supported;
        return supported;
    }

    /**
     * 设置是否支持权限申请
     */
    public void setSupportRequestPermission(boolean supportRequestPermission) {
        this.supportRequestPermission = supportRequestPermission;
    }

    @Override
    public void onSupport(IdSupplier supplier) {
        if (supplier == null) {
            LogUtils.w(TAG, "onSupport: supplier is null");
            return;
        }

        if (callback == null) {
            LogUtils.w(TAG, "onSupport: callbackListener is null");
            return;
        }

        endNanos = System.nanoTime();

        String oaid = "", vaid = "", aaid = "";
        boolean limit = false, support = false;
        // Without a supported architecture the supplier is not asked for ids, and the callback
        // receives false flags and empty strings.
        if (archSupported) {
            support = supplier.isSupported();
            limit = supplier.isLimited();
            oaid = supplier.getOAID();
            vaid = supplier.getVAID();
            aaid = supplier.getAAID();
            if (TextUtils.isEmpty(oaid)) {
                // An empty or null OAID is replaced with a fixed all-zero string before it is
                // reported.
                oaid = "000000000000000";
            }
        }

        // The cast happens before the division, so fractions survive: 2,500,000 ns becomes 2.5 ms.
        float timeConsume = (float) (endNanos - startNanos) / 1000000;

        LogUtils.d(TAG, "onSupport: ids: \n" +
                "support: " + (support ? "true" : "false") + "\n" +
                "limit: " + (limit ? "true" : "false") + "\n" +
                "Is arch Support: " + (archSupported ? "true" : "false") + "\n" +
                "OAID: " + oaid + "\n" +
                "VAID: " + vaid + "\n" +
                "AAID: " + aaid + "\n" +
                "Time Consume: " + timeConsume + "ms\n");

        this.setSupported(support);
        this.setLimited(limit);
        // The permission flag is read from the supplier even when the architecture is unsupported.
        this.setSupportRequestPermission(supplier.isSupportRequestOAIDPermission());

        callback.onOaidResult(support, limit, oaid, vaid, aaid);
    }
}
