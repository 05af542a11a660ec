/*
 * Called from RepluginMgr.onCreate to set up how plugins reach the host. It first registers a
 * host-binder fetcher, picked by ProcessInfo.processFlag: the shared HostBinder, or a new
 * HostBinderDummy that goes through the service. It then registers four hooking entries that tie
 * class names in two plugins to host-side classes.
 */
package com.wellatro.news.replugin;

import android.content.Context;

import com.huawei.hms.support.api.push.PushEventReceiver;
import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.component.dummy.DummyService;
import com.wellatro.news.opi.ProcessInfo;
import com.wellatro.news.push.huawei.HwPushReceiver;

public class PlugInterfaceMgr {

    public static void init(Context context) {
        // 主进程直接注册宿主Binder获取器，其他进程通过HostBinderService代理获取
        if(ProcessInfo.processFlag == 1) {
            RePlugin.registerHostBinder(HostBinder.getInstance());
        }else{
            RePlugin.registerHostBinder(new HostBinderDummy());
        }
        // Each call pairs a class name with a plugin component and a host class that RePlugin uses
        // for it. The two push services map to RePlugin's DummyService placeholder. The two
        // receivers map to real host receiver classes.
        RePlugin.registerHookingClass("com.heytap.mcssdk.PushService",
                 RePlugin.createComponentName("oppoplug", "com.heytap.mcssdk.PushService"),
                DummyService.class);
        RePlugin.registerHookingClass("com.heytap.mcssdk.AppPushService",
                RePlugin.createComponentName("oppoplug", "com.heytap.mcssdk.AppPushService"),
                DummyService.class);
        RePlugin.registerHookingClass("com.wellatro.news.push.huawei.HwPushReceiver",
                RePlugin.createComponentName("huaweiplug", "com.wellatro.news.push.huawei.HwPushReceiver"),
                HwPushReceiver.class);
        RePlugin.registerHookingClass("com.huawei.hms.support.api.push.PushEventReceiver",
                RePlugin.createComponentName("huaweiplug", "com.huawei.hms.support.api.push.PushEventReceiver"),
                PushEventReceiver.class);
    }
}
