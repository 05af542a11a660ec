/*
 * Caches the privacy-permission dialog state and uses it to decide whether the system permission
 * dialog may be shown. The state is read once from GlobalConfig and written back on each update.
 * canPopSystemPermissionDlg picks one of two rules, depending on whether the privacy-text
 * experiment value equals 1, and combines the cached state or first-launch status with experiment
 * values.
 */
package com.wellatro.news.ui.guide.welcomFragment;

import com.wellatro.news.common.util.FtueManager;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.SystemPermissionExperiment;
import com.wellatro.news.experiment.XiaomiPrivacyExperiment;
import com.wellatro.news.preference.GlobalConfig;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @description 缓存隐私权限弹窗的状态
 **/
public final class PrivacyPermissionHelper {

    @Retention(RetentionPolicy.SOURCE)
    public @interface PrivacyPermissionState {
    }

    public int mPrivacyPermissionState;

    public static class InstanceHolder {
        public final static PrivacyPermissionHelper instance = new PrivacyPermissionHelper();
    }

    private PrivacyPermissionHelper() {
        // -1 is the default when no state has been stored, and
        // usingSystemPermissionWhenUsingPrivacy treats it as allowing the dialog.
        mPrivacyPermissionState = GlobalConfig.getInstance().getPrivacyPermissionState(-1);
    }

    public static PrivacyPermissionHelper getInstance() {
        return InstanceHolder.instance;
    }

    public void updatePrivacyPermissionState(@PrivacyPermissionState int state) {
        mPrivacyPermissionState = state;
        GlobalConfig.getInstance().setPrivacyPermissionState(state);
    }

    @PrivacyPermissionState
    public int getPrivacyPermissionState() {
        return mPrivacyPermissionState;
    }

    //用户是否使用隐私协议文案
    public boolean usingPrivacy() {
        return ExperimentManager.getInstance().getExperiment(XiaomiPrivacyExperiment.class).getXiaomiPrivacy() == 1;
    }


    //是否可以弹出系统权限申请框
    public boolean canPopSystemPermissionDlg() {
        if (usingPrivacy()) {
            return usingSystemPermissionWhenUsingPrivacy();
        } else {
            return usingSystemPermissionWhenNotUsingPrivacy();
        }
    }

    //用户使用隐私协议文案情况下
    public final boolean usingSystemPermissionWhenUsingPrivacy() {
        // The dialog is allowed when the state is 1, when the state is still the unset -1, or once
        // the stored pop count exceeds 2. For example, state 0 with a count of 3 gives true, but
        // state 0 with a count of 2 gives false.
        return mPrivacyPermissionState == 1 || mPrivacyPermissionState == -1 ||
                (GlobalConfig.getInstance().getPrivacyPermissionPopTimes() > 2);
    }

    //用户使用非隐私协议文案情况下
    public final boolean usingSystemPermissionWhenNotUsingPrivacy() {
        // The dialog is allowed on any launch that FtueManager does not report as the first, or
        // when the system-permission experiment value is 0.
        return !FtueManager.getInstance().isFirstTime() ||
                ExperimentManager.getInstance().getExperiment(SystemPermissionExperiment.class).getSystemPermission() == 0;
    }
}
