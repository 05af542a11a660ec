/*
 * Holds the current skin ID, the current festival (non-local) skin ID and whether a festival skin
 * is enabled, persisting each to UserConfig. init loads the stored values and re-applies the
 * current ID. updateSkin uses UpdateFlagsUtil's festival window and download state to choose
 * between switching to a festival skin and falling back to a local one. Every switch goes through
 * updateCurrentSkinTypeUsingId, which writes both IDs to UserConfig, pushes the ID into
 * SkinLoaderProvider and posts a SkinLoaderEvent. The fields start null/false, so init should run
 * before the getters are relied on.
 */
package com.wellatro.news.ui.skin;

import android.text.TextUtils;

import com.skin.SkinConstantsUtil;
import com.wellatro.news.event.doc.SkinLoaderEvent;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.util.NightModeUtil;
import com.wellatro.report.ReportProxy;

import org.greenrobot.eventbus.EventBus;

/**
 * 皮肤管理类
 *
 * @see SkinConstantsUtil 这里定义了当前包含的所有皮肤类型
 */
public final class SkinLoaderManager {
    /**
     * Last result of updateFestivalSkinEnable; updateSkin writes it to UserConfig on each
     * successful run.
     */
    public boolean mFestivalSkinEnable;
    public String mCurrentSkinTypeId;
    /**
     * Changes only when a non-local ID is applied, so it keeps the last festival ID while a local
     * skin is active.
     */
    public String mCurrentSpecialTypeId;//当前的节假日皮肤ID

    public static SkinLoaderManager getInstance() {
        return InstanceHolder.instance;
    }

    private SkinLoaderManager() {
    }

    public void init() {
        // "red" is the fallback when nothing is stored, the same ID that isDefaultSkinId and
        // setDefaultSkinTheme treat as the default.
        mCurrentSkinTypeId = UserConfig.getInstance().getCurrentSkinTypeId("red");
        mCurrentSpecialTypeId = UserConfig.getInstance().getCurrentSpecialSkinTypeId("red");
        mFestivalSkinEnable = UserConfig.getInstance().getSpecialSkinEnable();

        // Re-applying the stored ID at startup also syncs SkinLoaderProvider and notifies
        // subscribers.
        updateCurrentSkinTypeUsingId(mCurrentSkinTypeId);
    }

    /**
     * 功能描述:手动切换皮肤
     *
     * @param skinTypeId 皮肤id
     */
    public void ManualChangeCurrentSkinType(String skinTypeId) {
        // Unlike a timed updateSkin run, a manual change always refreshes the skin mode
        // afterwards.
        updateCurrentSkinTypeUsingId(skinTypeId);
        NightModeUtil.switchSkinMode();
    }

    /**
     * 功能描述:自动更新皮肤
     *
     * @param isChecked 是否是定时的
     * @param skinName  皮肤名
     */
    public void updateSkin(boolean isChecked, String skinName) {
        try {
            mFestivalSkinEnable = updateFestivalSkinEnable(skinName);
            // 出现新的节日皮肤或手动触发时，允许切换到节日皮肤
            boolean allowSetSpecialSkin = UserConfig.getInstance().getAllowSetSpecialSkin();
            // Example: festival enabled with skinName "x" while the stored special ID is "y"
            // resets the allowance to true. A timed run (isChecked true) with the same skinName
            // keeps whatever allowance is stored. A manual run (isChecked false) always resets it.
            if ((mFestivalSkinEnable && !TextUtils.equals(mCurrentSpecialTypeId, skinName)) || !isChecked) {
                UserConfig.getInstance().setAllowSetSpecialSkin(true);
                allowSetSpecialSkin = true;
            }
            if (mFestivalSkinEnable && allowSetSpecialSkin) {
                // Records the local skin in use before switching, so the branch below can restore it
                // when the festival skin stops being enabled.
                if (SkinConstantsUtil.isInLocalSKinTypes(mCurrentSkinTypeId)) {
                    UserConfig.getInstance().setLastNormalManualSkinTypeId(mCurrentSkinTypeId);
                }
                UpdateFlagsUtil.getInstance().setFestivalSkinName(skinName);// 保存皮肤
                updateCurrentSkinTypeUsingId(skinName);
                ReportProxy.logEvent(null, "autoChangedSkinId", skinName + "_" + isChecked);
            } else if (!mFestivalSkinEnable && !SkinConstantsUtil.isInLocalSKinTypes(mCurrentSkinTypeId)) {
                String preSkinId = UserConfig.getInstance().getLastNormalManualSKinTypeId();
                if (!TextUtils.isEmpty(preSkinId)) {
                    updateCurrentSkinTypeUsingId(preSkinId);
                } else {
                    setDefaultSkinTheme();
                }
            }

            // mFestivalSkinEnable为false时，不再去考虑保留自动切换设置，直接重置
            if (!mFestivalSkinEnable) {
                UserConfig.getInstance().setAllowSetSpecialSkin(true);
                UserConfig.getInstance().setCurrentSpecialSkinTypeId(null);
            }
            // Persisted on every run that reaches here, even when no skin was switched.
            UserConfig.getInstance().setSpecialSkinEnable(mFestivalSkinEnable);

            // 仅手动触发时刷新皮肤模式
            if (!isChecked) {
                NightModeUtil.switchSkinMode();
            }
        } catch (Exception e) {
            // Any exception is only logged, so later steps such as persisting the flag or
            // refreshing the mode may be skipped.
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 判断节日皮肤当前是否可用
     */
    public static boolean updateFestivalSkinEnable(String skinName) {
        boolean ableFestival = UpdateFlagsUtil.getInstance().getEnablefestivalSkin();
        long festivalStartTime = UpdateFlagsUtil.getInstance().getFestivalSkinStartTime();
        long festivalEndTime = UpdateFlagsUtil.getInstance().getFestivalSkinEndTime();

        long currentTime = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());
        // All five must hold. The time test is strict, so a current time exactly equal to the
        // start or end gives false.
        boolean succ = ableFestival && currentTime > festivalStartTime && currentTime < festivalEndTime &&
                !TextUtils.isEmpty(skinName) && UpdateFlagsUtil.getInstance().checkTabbarBgDownloaded();
        // The log also reports checkImgIsDownloaded, which does not affect the result.
        LogUtils.d("ydSkin",
                "updateFestivalSkinEnable enableFestival = " + ableFestival + ", " +
                        "currentTime > festivalStartTime = " + (currentTime > festivalStartTime) + ", " +
                        "currentTime < festivalEndTime = " + (currentTime < festivalEndTime) + ", " +
                        "!TextUtils.isEmpty(skinName) = " + !TextUtils.isEmpty(skinName) + ", " +
                        "checkTabbarBgDownloaded = " + UpdateFlagsUtil.getInstance().checkTabbarBgDownloaded() + ", " +
                        "checkImgIsDownloaded = " + UpdateFlagsUtil.getInstance().checkImgIsDownloaded());
        return succ;
    }

    public final void setDefaultSkinTheme() {
        // Case-insensitive; if red is already current, nothing is switched or reported.
        if (!"red".equalsIgnoreCase(mCurrentSkinTypeId)) {
            updateCurrentSkinTypeUsingId("red");
            ReportProxy.logEvent(null, "autoChangedSkinId", "red");
        }
    }

    public final void updateCurrentSkinTypeUsingId(String pSkinTypeId) {
        // Both branches set the current ID, but only a non-local ID also becomes the special ID,
        // so applying a local skin keeps the previous festival ID stored.
        if (SkinConstantsUtil.isInLocalSKinTypes(pSkinTypeId)) {
            mCurrentSkinTypeId = pSkinTypeId;
            // 本地皮肤不用记录节假日皮肤
        } else {
            mCurrentSkinTypeId = pSkinTypeId;
            mCurrentSpecialTypeId = pSkinTypeId;
        }

        // Both IDs are written on every call, even when unchanged.
        UserConfig.getInstance().setCurrentSpecialSkinTypeId(mCurrentSpecialTypeId);
        UserConfig.getInstance().setCurrentSkinTypeId(mCurrentSkinTypeId);

        //每当更新皮肤ID的时候，同时更新提供皮肤数据的SkinLoaderProvider的皮肤ID
        SkinLoaderProvider.getInstance().setCurrentSkinTypeId(mCurrentSkinTypeId);
        // Posted after the provider is updated so subscribers read resources for the new ID.
        EventBus.getDefault().post(new SkinLoaderEvent());
    }

    public boolean getFestivalSkinEnable() {
        return mFestivalSkinEnable;
    }

    public String getCurrentSpecialTypeId() {
        return mCurrentSpecialTypeId;
    }

    public String getCurrentSkinTypeId() {
        return mCurrentSkinTypeId;
    }

    /**
     * 当前皮肤是否是默认皮肤
     *
     * @return true，是默认皮肤；false，不是默认皮肤
     */
    public boolean isDefaultSkinId() {
        return "red".equalsIgnoreCase(mCurrentSkinTypeId);
    }

    /**
     * The JVM initializes this holder on the first getInstance call, which creates the single
     * instance lazily without locking.
     */
    public static class InstanceHolder {

        public static final SkinLoaderManager instance = new SkinLoaderManager();
    }

}
