package com.wellatro.news.replugin.export.imp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.wellatro.news.HipuService;
import com.wellatro.news.api.push.PushBindHonorTokenApi;
import com.wellatro.news.api.push.PushBindHuaweiTokenApi;
import com.wellatro.news.api.push.PushBindOppoTokenApi;
import com.wellatro.news.api.push.PushBindVivoTokenApi;
import com.wellatro.news.data.PushData;
import com.wellatro.news.plugexport.IPushCallback;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.push.vivo.VivoPushDelegate;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.PushHelper;
import com.wellatro.news.util.PushInfoUtil;

import org.json.JSONObject;

/**
 * Takes the events of the push channels (type 1 xiaomi, 2 huawei, 3 oppo, 4 vivo, 5 honor) from
 * the push plugins and the host's own receivers. Event 0 brings the channel's token under
 * "&lt;vendor&gt;_push_token", which is bound to the account; 5 tells that xiaomi registered; 1 is a
 * message and 4 a clicked notification, both with the push under "&lt;vendor&gt;_push_content"; 6 is
 * a command result under "push_status".
 */
public class PushCallbackImp extends IPushCallback.Stub {
    private static final int EVENT_TOKEN = 0;
    private static final int EVENT_MESSAGE = 1;
    private static final int EVENT_CLICKED = 4;
    private static final int EVENT_REGISTERED = 5;
    private static final int EVENT_COMMAND_RESULT = 6;

    @Override
    public void onPush(int type, int event, Bundle data) {
        String vendor = vendor(type);
        if (vendor == null) {
            return;
        }
        LogUtils.d("ThirdPush", "onPush type = " + type + " event = " + event);
        switch (event) {
            case EVENT_TOKEN:
                if (data != null) {
                    bindToken(type, data.getString(vendor + "_push_token"));
                }
                break;
            case EVENT_REGISTERED:
                if (type == 1) {
                    PushHelper.getInstance().setMiPushRegistered(true);
                    PushHelper.getInstance().bindMiPushToken();
                }
                break;
            case EVENT_MESSAGE:
                showPush(type, parse(vendor, data));
                break;
            case EVENT_CLICKED:
                openPush(parse(vendor, data));
                break;
            case EVENT_COMMAND_RESULT:
                if (data != null) {
                    YdPushUtil.reportResponseToken(vendor, data.getString("push_status"));
                }
                break;
            default:
                break;
        }
    }

    private static String vendor(int type) {
        switch (type) {
            case 1:
                return "xiaomi";
            case 2:
                return "huawei";
            case 3:
                return "oppo";
            case 4:
                return "vivo";
            case 5:
                return "honor";
            default:
                return null;
        }
    }

    /**
     * Keeps a new token where the channel's bind request reads it and binds it to the account.
     */
    private static void bindToken(int type, String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        PushHelper pushHelper = PushHelper.getInstance();
        switch (type) {
            case 2:
                pushHelper.setHuaweiPushRegistered(true);
                new PushBindHuaweiTokenApi(null).dispatch();
                break;
            case 3:
                PushInfoUtil.savePushToken("oppo", token);
                pushHelper.setOppoPushRegistered(true);
                new PushBindOppoTokenApi(null).dispatch();
                break;
            case 4:
                VivoPushDelegate.getInstance().setToken(token);
                pushHelper.setVivoPushRegistered(true);
                new PushBindVivoTokenApi(null).dispatch();
                break;
            case 5:
                pushHelper.setHonorPushRegistered(true);
                new PushBindHonorTokenApi(null).dispatch();
                break;
            default:
                break;
        }
    }

    private static PushData parse(String vendor, Bundle data) {
        String content = data == null ? null : data.getString(vendor + "_push_content");
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            return PushData.fromJson(new JSONObject(content), vendor);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return null;
        }
    }

    /**
     * Hands a message to HipuService, which shows it as a notification. The platform tells the
     * report which channel it came from.
     */
    private static void showPush(int type, PushData pushData) {
        if (pushData == null) {
            return;
        }
        int platform = type == 1 ? 2 : type == 2 ? 8 : type == 5 ? 11 : 0;
        Context context = ContextUtil.getContext();
        Intent intent = new Intent(context, HipuService.class);
        intent.putExtra("service_type", HipuService.SERVICE_PUSH);
        intent.putExtra("push_data", pushData);
        intent.putExtra("push_platform", platform);
        HipuService.launchService(context, intent);
    }

    /**
     * Opens the screen of a clicked notification.
     */
    private static void openPush(PushData pushData) {
        if (pushData == null) {
            return;
        }
        Context context = ContextUtil.getContext();
        Intent intent = YdPushUtil.getLaunchIntent(context, pushData, 1);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
