/*
 * Resolves and caches the device identifiers the app reports. Each getter checks its in-memory
 * field first, then the value saved through getString, then a system source or a generated
 * fallback, and saves the result with commitString so later runs return the same id. getAndroidId
 * and getEncodedAndroidId answer empty strings unless GlobalPrefs allows the Gxb permission or
 * PermissionBypass is enabled. OAID, VAID and AAID arrive asynchronously: getOaid starts
 * requestOaidSecure, YdOaidHelper answers through onIdsValid, and oaidRequested keeps a second
 * request from starting while one is open.
 */
package unnamed;

import com.wellatro.news.thread.ThreadUtils;

import android.annotation.SuppressLint;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.aaid.markproject.MarkTools;
import com.wellatro.news.data.provider.YdOaidHelper;

import java.util.Random;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.SettingsUtil;

/**
 *  设备相关 id 的获取及缓存
 */
public class DeviceIdProvider extends  BaseDeviceIdProvider implements YdOaidHelper.AppIdsUpdater{

    /**
     * Encoded form of fifteen zeros; getEncodedImei treats a cached value equal to it as missing
     * and also answers it when encoding gives nothing.
     */
    public static final String ZERO_ID = EncodeUtil.encode("000000000000000");
    public String androidId;
    public  String encodedAndroidId;
    public  String wellatroId;
    public String encodedWellatroId;
    public  String encodedOaidId;
    public  String hardwareId;
    public String hashedDeviceId;
    public  String uniqueDeviceId;
    public String userAgent;
    public String hardwareIdCache;

    // oaid 相关
    public  volatile String oaid;
    public  volatile String vaid;
    public  volatile String aaid;
    public volatile boolean oaidEnabled = true;
    public volatile boolean oaidRequested; // 防重复提交
    public YdOaidHelper oaidSecurityHelper;
    public volatile boolean oaidSecureFlag = false;
    public boolean userAgentRequested;


    @Override
    public String getAaid() {
        if (!TextUtils.isEmpty(aaid)) {
            return aaid;
        }
        aaid = getString("aaid", "");
        return aaid;
    }

    @Override
    @SuppressLint({"HardwareIds"})
    public String getAndroidId() {
        // Without either permission the method returns before touching the cache, so an id loaded
        // earlier is not handed out either.
        if (!GlobalPrefs.getInstance().isAllowGxbPermission() && !PermissionBypass.getInstance().isEnabled()) {
            return "";
        }
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        // A stored id wins over the system one, so once saved the id stays fixed even if the
        // system value changes.
        androidId = getString("android_id", "");
        if (TextUtils.isEmpty(androidId)) {
            try {
                androidId = Settings.Secure.getString(ContextUtil.getContext().getContentResolver(),
                        "android_id");
            } catch (Throwable th) {
                androidId = "";
            }
            // An empty or "0" Android id is replaced by a random one, which is saved like a real
            // id and so survives restarts.
            if (TextUtils.isEmpty(androidId) || "0".equals(androidId)) {
                androidId = generateRandomId();
            }
            commitString("android_id", androidId);
        }

        return androidId;
    }

    // 获取联想OAID, 只取第一行, 为 null 时返回空串
    @Override
    public String getLenovoOaid() {
        MarkTools mMarkTools = new MarkTools();
        String lenovoOaid = mMarkTools.getLenovoOaid();
        if (lenovoOaid != null) {
            int index = lenovoOaid.indexOf('\n');
            // index > 0 keeps the text before the first line break, so "abc\nxyz" becomes "abc"; a
            // string that begins with a line break is kept whole.
            if (index > 0) {
                lenovoOaid = lenovoOaid.substring(0, index);
            }
        }
        if (lenovoOaid == null) {
            lenovoOaid = "";
        }
        return lenovoOaid;
    }

    @Override
    public String getUserAgent() {
        // Without the permission the cached field is returned as is, which stays null if it was
        // never filled.
        if (!GlobalPrefs.getInstance().isAllowGxbPermission()) {
            return userAgent;
        }

        if (TextUtils.isEmpty(userAgent)) {
            try {
                // loadUserAgent fills the field later on the UI thread; until then the value below
                // is returned without being cached, so each call repeats the lookup. After an
                // exception the field is returned, possibly still empty.
                loadUserAgent();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    return WebSettings.getDefaultUserAgent(ContextUtil.getContext());
                } else {
                    return ChannelInfo.getInstance().getUserAgent();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return userAgent;
    }

    /**
     * 获取设备id, 优先读取存储中的 deviceId, 没有时生成并保存
     */
    @Override
    public String getDeviceId() {
        if (DeviceIdUtil.isValid(deviceId)) {
            return deviceId;
        }

        deviceId = getString("device_id", "");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceIdUtil.generate();
        }
        // A generated id that fails DeviceIdUtil.isValid is still returned but not saved, so the
        // next call generates again.
        if (DeviceIdUtil.isValid(deviceId)) {
            commitString("device_id", deviceId);
        }
        DebugConfig.log(false, "deviceId: " + deviceId);
        return deviceId;
    }

    public String deviceId;

    // 获取系统deviceId, 取不到时用当前时间生成
    @Override
    public String getSystemDeviceId() {
        // hardwareId is overwritten on every call; the time-based fallback is neither saved nor
        // kept, so two calls with no source give different values.
        if (CommonModule.getInstance().isTxSdkReady()) {
            hardwareId = getHardwareId();
        } else {
            hardwareId = GlobalPrefs.getInstance().getSystemDeviceId();
        }
        if (TextUtils.isEmpty(hardwareId)) {
            hardwareId = EncodeUtil.encode(("" + System.currentTimeMillis()));
        }
        return hardwareId;
    }

    // 生成随机 id
    public static String generateRandomId() {
        // Seeding with the current millisecond means two calls in the same millisecond return the
        // same id.
        Random random = new Random(System.currentTimeMillis());
        StringBuilder sb = new StringBuilder();
        int m = random.nextInt(5);

        // nextInt(5) can give 0, and nextInt(0) below would throw, so m is raised to 1.
        if (m == 0) {
            m = 1;
        }

        // The first part is in [m, 2m-1] with m from 10000 to 40000, e.g. m = 30000 gives 30000 to
        // 59999, always 5 digits. The second m is 500000 to 900000 in steps of 100000, giving 6 or
        // 7 digits, so the whole id has 11 or 12 digits.
        m = m * 10000;
        sb.append(random.nextInt(m) + m);

        m = (random.nextInt(5) + 5) * 100000;
        sb.append(random.nextInt(m) + m);

        return sb.toString();
    }


    @Override
    public String getEncodedAndroidId() {
        if (!GlobalPrefs.getInstance().isAllowGxbPermission() && !PermissionBypass.getInstance().isEnabled()) {
            return "";
        }
        // Encoded once and kept; a later change of the Android id is not picked up.
        if (TextUtils.isEmpty(encodedAndroidId)) {
            encodedAndroidId = EncodeUtil.encode(getAndroidId());
        }
        return encodedAndroidId;
    }

    @Override
    public String getEncodedWellatroId() {

        // Re-encoded while wellatroId still holds the account-based fallback, so a real id replaces
        // it once available.
        if (TextUtils.isEmpty(encodedWellatroId) || wellatroId.contains("wellatro")) {
            encodedWellatroId = EncodeUtil.encode(getWellatroId());
        }
        return encodedWellatroId;
    }

    @Override
    public String getMtaDeviceId() {
        return "";
    }

    @Override
    public String getEncodedImei() {
        // Re-encodes while the cache is empty or holds ZERO_ID; an empty encoding makes the method
        // answer ZERO_ID.
        if (TextUtils.isEmpty(encodedOaidId) || TextUtils.equals(encodedOaidId, ZERO_ID)) {
            encodedOaidId = EncodeUtil.encode(getImei());
        }
        return TextUtils.isEmpty(encodedOaidId) ? ZERO_ID : encodedOaidId;
    }

    @Override
    public String getIccid() {
        return "";
    }

    @Override
    public String getOaid() {
        // oaidEnabled turns false when onIdsValid reports the ids unsupported or limited, and from
        // then on this method answers empty strings.
        if (!oaidEnabled) {
            return "";
        }
        if (!TextUtils.isEmpty(oaid)) {
            return oaid;
        }
        oaid = getString("oaid", "");
        // A stored value containing "000000" counts as missing. The request does not change this
        // return; results arrive through onIdsValid.
        if (oaid.contains("000000") || TextUtils.isEmpty(oaid)) {
            // 存储中没有有效 oaid 时向 SDK 请求
            requestOaidSecure();
        }
        return oaid;
    }

    @Override
    public String getImei() {
        return "";
    }

    @Override
    public String getCachedHardwareId() {
        // Only a non-empty hardware id is kept; an empty result is fetched again on the next call.
        if (TextUtils.isEmpty(hardwareIdCache)) {
            hardwareIdCache = getHardwareId();
        }
        return hardwareIdCache;
    }

    @Override
    @SuppressLint({"MissingPermission"})
    public String getImsi() {
        return "";
    }

    @Override
    public String getHashedImei() {
        // The hash of getImei is computed once and kept for the life of this object.
        if (TextUtils.isEmpty(hashedDeviceId)) {
            hashedDeviceId = HashUtil.hash(getImei());
        }
        return hashedDeviceId;
    }

    @Override
    public String getMacAddress() {
        return "";
    }

    @Override
    public String getUniqueDeviceId() {
        if (!TextUtils.isEmpty(uniqueDeviceId)) {
            return uniqueDeviceId;
        }

        // Lookup order is memory, own storage, SettingsUtil, then a new value encoded from the
        // Android id, the two DeviceIdProvider3 parts and Build.BRAND.
        uniqueDeviceId = getString("unique_device_id", "");
        if (!TextUtils.isEmpty(uniqueDeviceId)) {
            return uniqueDeviceId;
        }

        uniqueDeviceId = SettingsUtil.readString("unique_device_id");
        if (TextUtils.isEmpty(uniqueDeviceId)) {
            // getAndroidId gives an empty string without permission, so the composed id depends on
            // the consent state at its first computation; the save below then keeps it fixed.
            uniqueDeviceId = EncodeUtil.encode(
                    getAndroidId() + DeviceIdProvider3.getPrimaryIdPart() + DeviceIdProvider3.getSecondaryIdPart() + Build.BRAND);
        }
        // Saved even when it came from SettingsUtil, so the next call finds it in own storage.
        commitString("unique_device_id", uniqueDeviceId);
        return uniqueDeviceId;
    }

    @Override
    public String getSamsungOaid() {
        MarkTools mMarkTools = new MarkTools();
        String samsungOaid = mMarkTools.getSamsungOaid();
        if (samsungOaid == null) {
            samsungOaid = "";
        }
        return samsungOaid;
    }

    @Override
    public String getVaid() {
        if (!TextUtils.isEmpty(vaid)) {
            return vaid;
        }
        vaid = getString("vaid", "");
        return vaid;
    }

    // 读取不到时使用存储的系统 deviceId
    @SuppressLint({"MissingPermission"})
    public final String getHardwareId() {
        // readHardwareId returns an empty string in this class, so unless a subclass overrides it
        // the value comes from GlobalPrefs.
        String systemId = readHardwareId();
        if (TextUtils.isEmpty(systemId)) {
            systemId = GlobalPrefs.getInstance().getSystemDeviceId();
        }

        return systemId;
    }

    @SuppressLint({"MissingPermission"})
    public String readHardwareId() {
        return "";
    }

    public String getWellatroId() {
        // Values containing "wellatro" are account-based fallbacks; they are never saved with
        // setRealDeviceId and are dropped once a real id appears.
        if (!TextUtils.isEmpty(wellatroId) && !wellatroId.contains("wellatro")) {
            return wellatroId;
        }
        // A real id saved earlier takes priority over the hardware id.
        String deviceToken = GlobalPrefs.getInstance().getRealDeviceId();
        if (!TextUtils.isEmpty(deviceToken)) {
            wellatroId = deviceToken;
            return deviceToken;
        }

        deviceToken = getHardwareId();
        if (TextUtils.isEmpty(deviceToken)) {
            // For example, user id 123 gives "123wellatro", which is returned and cached but not
            // saved.
            deviceToken =
                    DataCacheManager.getInstance().getAccount().userId + "wellatro";
        }

        wellatroId = deviceToken;
        if (!TextUtils.isEmpty(deviceToken) && !wellatroId.contains("wellatro")) {
            GlobalPrefs.getInstance().setRealDeviceId(wellatroId);
        }
        return wellatroId;
    }

    public final void loadUserAgent() {
        // userAgentRequested is set before posting and never cleared, so at most one WebView is
        // created per instance, even if the posted task fails. The WebView is built through
        // post2UI because WebView has to be used on the UI thread.
        if (!userAgentRequested && TextUtils.isEmpty(userAgent)) {
            userAgentRequested = true;
            try {
                ThreadUtils.post2UI(new Runnable() {
                    @Override
                    public void run() {
                        userAgent = new WebView(ContextUtil.getContext()).getSettings().getUserAgentString();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public final void requestOaidSecure() {
        // oaidRequested blocks overlapping requests until onIdsValid clears it.
        if (oaidRequested) {
            return;
        }
        // Both the Gxb and the OAID permission are needed, each also met when PermissionBypass is
        // enabled; if either is missing no flag is set, and the next getOaid tries again.
        boolean isAllowGxbPermission = GlobalPrefs.getInstance().isAllowGxbPermission() || PermissionBypass.getInstance().isEnabled();
        // 需要隐私协议交互及内部oaid权限
        if (isAllowGxbPermission && (GlobalPrefs.getInstance().isAllowOaidPermission() || PermissionBypass.getInstance().isEnabled())) {
            oaidRequested = true;
            // The helper is created on the first request and reused afterwards.
            if (oaidSecurityHelper == null) {
                oaidSecurityHelper = new YdOaidHelper(this, "msaoaidsec");
            }
            oaidSecurityHelper.getDeviceIds(CommonModule.getInstance().getApplicationContext(),
                    true,
                    true,
                    oaidSecureFlag);
        }
    }


    @Override
    public void onIdsValid(boolean supported, boolean limited, String oaidValue, String vaidValue, String aaidValue) {
        final String oaidId = oaidValue;
        // Each id is overwritten in memory even when empty, but only non-empty values are saved,
        // so after an empty result the next getter reloads the stored value.
        oaid = oaidId;
        if (!TextUtils.isEmpty(oaid)) {
            commitString("oaid", oaid);
        }
        vaid = vaidValue;
        if (!TextUtils.isEmpty(vaid)) {
            commitString("vaid", vaid);
        }
        aaid = aaidValue;
        if (!TextUtils.isEmpty(aaid)) {
            commitString("aaid", aaid);
        }
        oaidEnabled = supported && !limited;
        // Clearing the flag last lets a later getOaid start a new request.
        oaidRequested = false;
    }
}
