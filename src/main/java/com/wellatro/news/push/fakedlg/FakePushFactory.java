package com.wellatro.news.push.fakedlg;

import android.content.Context;
import android.os.Build;

import com.wellatro.news.push.fakedlg.base.FwndLocalConfig;
import com.wellatro.news.push.fakedlg.base.IFWindow;
import com.wellatro.news.push.fakedlg.bean.PushInfo;
import com.wellatro.news.push.fakedlg.fwnd.SettingsCompat;
import com.wellatro.news.push.fakedlg.imp.FakeFloatPush;
import com.wellatro.news.push.fakedlg.imp.FakeToastPush;
import com.wellatro.news.util.RomUtil;

public class FakePushFactory {
    public static void show(Context context, PushInfo pushInfo){
        IFWindow iWindow = FakePushFactory.createWindowView(context, pushInfo);
        if (!iWindow.isShowing()) {
            iWindow.onCreate(context);
        }
    }

    public static IFWindow createWindowView(Context context, PushInfo pushInfo) {
        IFWindow iWindow;
        if (SettingsCompat.canDrawOverlays(context)
                && FwndLocalConfig.getInstance().checkOverlayPermission()) {
            iWindow = new FakeFloatPush();
        } else {
            if(RomUtil.isHuawei() && Build.VERSION.SDK_INT <=Build.VERSION_CODES.N_MR1 || RomUtil.isSamsung() || RomUtil.isOppo()){
                iWindow = new FakeFloatPush();
            }else{
                iWindow = new FakeToastPush();
            }
        }
        iWindow.setPushInfo(pushInfo);
        iWindow.setDuration(6);
        return iWindow;
    }
}
