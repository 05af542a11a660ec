/*
 * Holds a process-wide enter-app status and picks the welcome strategy. The status is read from
 * GlobalConfig when the singleton is first built, with -1 as the default when nothing is stored,
 * and it is written back to GlobalConfig on every update.
 */
package com.wellatro.news.ui.guide.welcomFragment;

import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.ui.guide.IWelComeStrategy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @description 标记当前进入app的状态
 **/
public final class EnterAppHelper {

    @Retention(RetentionPolicy.SOURCE)
    public @interface EnterStatus {
    }

    public int mEnterStatus;

    /**
     * Holder-class idiom: the instance, and so the GlobalConfig read, is created only on the first
     * getInstance call.
     */
    public static class InstanceHolder {
        public final static EnterAppHelper instance = new EnterAppHelper();
    }

    private EnterAppHelper() {
        mEnterStatus = GlobalConfig.getInstance().getEnterAppStatus(-1);
    }

    public static EnterAppHelper getInstance() {
        return InstanceHolder.instance;
    }

    @EnterStatus
    public int getEnterStatus() {
        return mEnterStatus;
    }

    public void updateEnterStatus(@EnterStatus int enterStatus) {
        // The cached field is set before persisting, so getEnterStatus returns the new value
        // without rereading GlobalConfig.
        mEnterStatus = enterStatus;
        GlobalConfig.getInstance().setEnterAppStatus(enterStatus);
    }

    /**
     * 是否可以直接启动首页
     */
    public boolean canDirectEnterHomeActivity() {
        return true;
    }

    public IWelComeStrategy getWelComeStrategy() {
        return canDirectEnterHomeActivity() ? new oppoWelcomeFragment() : new WelcomeFragment();
    }
}
