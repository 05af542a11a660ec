package com.wellatro.news.push.fakedlg.imp;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.wellatro.news.push.fakedlg.base.FWindowParamsBuilder;
import com.wellatro.news.push.fakedlg.bean.PushInfo;
import com.wellatro.news.push.fakedlg.fwnd.FWindowView;
import com.wellatro.news.util.DensityUtil;

public class FakeFloatPush extends FWindowView {
    public PushInfo pushInfo;

    @Override
    public View onCreateView(Context context) {
        FakePushView pushView = new FakePushView(context, pushInfo, new Runnable() {
            @Override
            public void run() {
                onDestroy();
            }
        });

        return pushView;
    }

    @Override
    public FWindowParamsBuilder getParamsBuilder() {
        FWindowParamsBuilder builder = new FWindowParamsBuilder();
        builder.windowParamsGravity = Gravity.TOP | Gravity.CENTER;
        builder.windowParamsWidth = DensityUtil.getScreenWidth() - DensityUtil.dp2px(16);
        builder.windowParamsHeight = WindowManager.LayoutParams.WRAP_CONTENT;
        builder.windowAnimations = android.R.style.Animation_Toast;
        return builder;
    }

    @Override
    public boolean isSystemOverlay() {
        return false;
    }

    @Override
    public void setPushInfo(PushInfo pushInfo) {
        this.pushInfo = pushInfo;
    }
}
