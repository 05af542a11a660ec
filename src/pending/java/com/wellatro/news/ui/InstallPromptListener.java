package com.wellatro.news.ui;

import android.app.Dialog;

import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.util.SchemeUtil;

import java.util.HashMap;

import unnamed.ReportProxy;
import unnamed.ToastUtils;

public class InstallPromptListener implements SimpleDialog.ButtonClickListener {
    public final YdWebViewClient client;
    public final String url;
    public final String appName;

    public InstallPromptListener(YdWebViewClient client, final String url, final String appName) {
        this.client = client;
        this.url = url;
        this.appName = appName;
    }

    @Override
    public void onBtnLeftClick(Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onBtnRightClick(Dialog dialog) {
        HashMap<String, String> params = new HashMap<>();
        if (SchemeUtil.tryOpenScheme(client.host.getContext(), url)) {
            params.put("status", "h5_app_install_yes");
        } else {
            ToastUtils.showToastWithFlag("抱歉，" + appName + "客户端打开失败", false);
            params.put("status", "h5_app_install_no");
        }
        params.put("btn", "ok");
        ReportProxy.logEventWithParams(null, "H5OpenApp", params);
        dialog.dismiss();
    }
}
