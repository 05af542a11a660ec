/*
 * Acts as a process-wide singleton that owns the screen broadcast receiver and answers each
 * ILockScreenSupport question by delegating to a brand-specific implementation. The receiver for
 * screen off, screen on and user present is registered and unregistered through
 * BroadcastReceiverUtil. Whether the receiver field is null is what marks registration as active
 * or not. The delegate is chosen from the device brand on the first query and kept from then on.
 */
package com.wellatro.news.lockscreen.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.wellatro.news.lockscreen.control.ILockScreenSupport;
import com.wellatro.news.lockscreen.control.imp.HuaweiLockScreenSupport;
import com.wellatro.news.lockscreen.control.imp.NormalLockScreenSupport;
import com.wellatro.news.lockscreen.control.imp.OppoLockScreenSupport;
import com.wellatro.news.lockscreen.control.imp.VivoLockScreenSupport;
import com.wellatro.news.lockscreen.control.imp.XiaomiLockScreenSupport;
import com.wellatro.news.util.BroadcastReceiverUtil;
import com.wellatro.notchtools.helper.DeviceBrandTools;

// 锁屏总管
public class LockScreenManager implements ILockScreenSupport {
    /**
     * Double-checked creation: the outer check skips the lock once the instance exists, and the
     * inner one stops two threads that both saw null from each creating one.
     */
    public static LockScreenManager getInstance() {
        if (sLockScreenManager == null) {
            synchronized (LockScreenManager.class) {
                if (sLockScreenManager == null) {
                    sLockScreenManager = new LockScreenManager();
                }
            }
        }
        return sLockScreenManager;
    }

    private static LockScreenManager sLockScreenManager;

    public void startRegisterLockReceiver(Context context) {
        // Returns early when already registered, so repeated calls never register a second
        // receiver.
        if (mLockscreenReceiver != null) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        mLockscreenReceiver = new LockScreenReceiver();
        BroadcastReceiverUtil.register(context, mLockscreenReceiver, filter);
    }

    public void unRegisterLockReceiver(Context context) {
        if (mLockscreenReceiver != null) {
            BroadcastReceiverUtil.unRegister(context, mLockscreenReceiver);
            // Nulling the field lets a later startRegisterLockReceiver register again.
            mLockscreenReceiver = null;
        }
    }

    @Override
    public boolean canShowLockScreenTipDlgInNaviBarHome() {
        // Each delegating method calls checkLockScreenSupport first, so lockScreenSupport is
        // non-null at the call.
        checkLockScreenSupport();
        return lockScreenSupport.canShowLockScreenTipDlgInNaviBarHome();
    }

    @Override
    public boolean canShowLockScreenTipDlgInSettingPage(Activity baseActivity) {
        checkLockScreenSupport();
        return lockScreenSupport.canShowLockScreenTipDlgInSettingPage(baseActivity);
    }

    @Override
    public boolean lockScreenEnable() {
        checkLockScreenSupport();
        return lockScreenSupport.lockScreenEnable();
    }

    @Override
    public boolean lockScreenSettingUiEnable() {
        checkLockScreenSupport();
        return lockScreenSupport.lockScreenSettingUiEnable();
    }

    @Override
    public boolean canLockScreenSettingShow() {
        checkLockScreenSupport();
        return lockScreenSupport.canLockScreenSettingShow();
    }

    @Override
    public void goToSettingPage(Activity activity) {
        checkLockScreenSupport();
        lockScreenSupport.goToSettingPage(activity);
    }

    private void checkLockScreenSupport() {
        if (lockScreenSupport != null) {
            return;
        }
        DeviceBrandTools tools = DeviceBrandTools.getInstance();
        // Checked in order, so a device matching several tests gets the first match; anything
        // unmatched falls back to NormalLockScreenSupport.
        if (tools.isHuaWei()) {
            lockScreenSupport = new HuaweiLockScreenSupport();
        } else if (tools.isMiui()) {
            lockScreenSupport = new XiaomiLockScreenSupport();
        } else if (tools.isOppo()) {
            lockScreenSupport = new OppoLockScreenSupport();
        } else if (tools.isVivo()) {
            lockScreenSupport = new VivoLockScreenSupport();
        } else {
            lockScreenSupport = new NormalLockScreenSupport();
        }
    }

    /**
     * Null until the first delegating call and not replaced after that.
     */
    private ILockScreenSupport lockScreenSupport;
    private BroadcastReceiver mLockscreenReceiver;
}
