/*
 * Process-wide holder of the app skin: the current skin name, the special skin id, and whether the
 * festival skin is active, reached through a singleton built on first use. loadSkinSettings
 * restores these values from AppSession and applies the name. applySkin stores them again,
 * switches SkinLoaderProvider and posts a SkinLoaderEvent. updateSkin uses AppConfigManager's
 * festival window and download state to either switch to a festival skin or leave one for the last
 * manual local skin, or for "red" when none was saved.
 */
package unnamed;

import android.text.TextUtils;

import com.skin.SkinConstantsUtil;
import com.wellatro.news.event.doc.SkinLoaderEvent;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.util.TimeUtil;

import org.greenrobot.eventbus.EventBus;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.util.LogUtils;

public final class SkinManager {

    /**
     * The stored-key argument and the default skin name share the value "red".
     */
    private static final String KEY_SKIN_TYPE = "red";
    private static final String SKIN_TYPE_RED = "red";

    public String skinName;
    public String skinId;
    public boolean festivalActive;

    public SkinManager() {
    }

    public static SkinManager getInstance() {
        return SkinManagerHolder.instance;
    }

    /**
     * Enabled only when config turns it on, the server-adjusted time lies strictly between start
     * and end, the name is non-empty and the tab bar background is downloaded; the tab image check
     * is logged but not part of the result.
     */
    public static boolean isFestivalSkinEnabled(String sname) {
        boolean enableFestival = AppConfigManager.getInstance().isFestivalSkinEnabled();
        long startTime = AppConfigManager.getInstance().getFestivalSkinStartTime();
        long endTime = AppConfigManager.getInstance().getFestivalSkinEndTime();
        long currentTime = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());
        LogUtils.d("ydSkin",
                "updateFestivalSkinEnable enableFestival = " + enableFestival
                        + ", currentTime > festivalStartTime = " + (currentTime > startTime)
                        + ", currentTime < festivalEndTime = " + (currentTime < endTime)
                        + ", !TextUtils.isEmpty(skinName) = " + (!TextUtils.isEmpty(sname))
                        + ", checkTabbarBgDownloaded = " + AppConfigManager.getInstance().isTabBarBgDownloaded()
                        + ", checkImgIsDownloaded = " + AppConfigManager.getInstance().allTabImagesDownloaded());
        return enableFestival && currentTime > startTime && currentTime < endTime && !TextUtils.isEmpty(sname) && AppConfigManager.getInstance().isTabBarBgDownloaded();
    }

    /**
     * Unlike loadSkinSettings, setSkin also sends the night mode broadcast after applying.
     */
    public void setSkin(String skinName2) {
        applySkin(skinName2);
        NightModeHelper.sendNightModeBroadcast();
    }

    public String getSkinName() {
        return skinName;
    }

    public String getSkinId() {
        return skinId;
    }

    public boolean getFestivalActive() {
        return festivalActive;
    }

    public void loadSkinSettings() {
        skinName = AppSession.getInstance().getSkinTypeId(SKIN_TYPE_RED);
        skinId = AppSession.getInstance().getSpecialSkinType(KEY_SKIN_TYPE);
        festivalActive = AppSession.getInstance().isSpecialSkinEnabled();
        // Re-applying the loaded name writes it back to AppSession and posts a SkinLoaderEvent, so
        // listeners load the restored skin.
        applySkin(skinName);
    }

    public boolean isDefaultSkin() {
        // The comparison ignores case, so a skin named "Red" also counts as default.
        return "red".equalsIgnoreCase(skinName);
    }

    public final void resetToDefault() {
        // Nothing is applied or logged when the default is already in use.
        if (!"red".equalsIgnoreCase(skinName)) {
            applySkin("red");
            ReportProxy.logEvent(null, "autoChangedSkinId", "red");
        }
    }

    /**
     * A normal skin changes only the name. Any other name also becomes the special skin id. Both
     * are then stored, the resource path is switched and a SkinLoaderEvent is posted.
     */
    public final void applySkin(String name) {
        if (SkinConstantsUtil.isInLocalSKinTypes(name)) {
            skinName = name;
        } else {
            skinName = name;
            skinId = name;
        }
        // For a local skin, skinId keeps its previous value and is stored again unchanged.
        AppSession.getInstance().setSpecialSkinType(skinId);
        AppSession.getInstance().setSkinTypeId(skinName);
        SkinLoaderProvider.getInstance().setCurrentSkinTypeId(skinName);
        EventBus.getDefault().post(new SkinLoaderEvent());
    }

    public void updateSkin(boolean updateSource, String value) {
        try {
            // The festival state is recomputed on every call from the passed name and the current
            // time.
            festivalActive = isFestivalSkinEnabled(value);
            boolean allowSet = AppSession.getInstance().isAllowSetSpecialSkin();
            // && binds before ||, so permission is forced on when an active festival skin differs
            // from the current special id, and always when updateSource is false.
            if (festivalActive && !TextUtils.equals(skinId, value) || !updateSource) {
                AppSession.getInstance().setAllowSetSpecialSkin(true);
                allowSet = true;
            }
            // Switching happens only while the festival is active and setting a special skin is
            // allowed, either stored earlier or forced on above.
            if (festivalActive && allowSet) {
                // The current local skin is saved before switching so it can be restored when the
                // festival ends; a festival skin in use is not saved.
                if (SkinConstantsUtil.isInLocalSKinTypes(skinName)) {
                    AppSession.getInstance().setLastNormalManualSkinTypeId(skinName);
                }
                AppConfigManager.getInstance().setFestivalSkinNameValue(value);
                applySkin(value);
                ReportProxy.logEvent(null, "autoChangedSkinId", value + "_" + updateSource);
            } else if (!festivalActive && !SkinConstantsUtil.isInLocalSKinTypes(skinName)) {
                String lastSkinId = AppSession.getInstance().getLastNormalManualSkinTypeId();
                if (!TextUtils.isEmpty(lastSkinId)) {
                    applySkin(lastSkinId);
                } else {
                    resetToDefault();
                }
            }
            // With no festival, permission is reopened and the stored special id is cleared; the
            // in-memory skinId keeps its value.
            if (!festivalActive) {
                AppSession.getInstance().setAllowSetSpecialSkin(true);
                AppSession.getInstance().setSpecialSkinType(null);
            }
            AppSession.getInstance().setSpecialSkinEnable(festivalActive);
            // Calls with updateSource false also send the night mode broadcast.
            if (!updateSource) {
                NightModeHelper.sendNightModeBroadcast();
            }
        } catch (Exception e) {
            // Any exception is only logged, and fields assigned before it keep their new values.
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * The JVM builds the instance when getInstance first touches this holder, giving one instance
     * without explicit locking.
     */
    public static class SkinManagerHolder {
        public static final SkinManager instance = new SkinManager();
    }
}
