/*
 * Handles the buttons of the open-in-app dialog built by YdWebViewClient.handleSchemeLink: the
 * left one only dismisses it, and the right one tries to open url in its app.
 */
package com.wellatro.news.ui;

import android.app.Dialog;

import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.SchemeUtil;
import com.wellatro.report.ReportProxy;

import java.util.HashMap;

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
        // The H5OpenApp event records whether openAppWithUrl succeeded; on failure a prompt naming
        // appName is also shown.
        if (SchemeUtil.openAppWithUrl(client.host.getContext(), url)) {
            params.put("status", "h5_app_install_yes");
        } else {
            CustomizedToastUtil.showPrompt("抱歉，" + appName + "客户端打开失败", false);
            params.put("status", "h5_app_install_no");
        }
        params.put("btn", "ok");
        ReportProxy.logEvent(null, "H5OpenApp", params);
        // Dismissing fires the TimersResumeOnDismiss listener that handleSchemeLink attaches,
        // which resumes paused timers.
        dialog.dismiss();
    }
}
