/*
 * A debug entry that passes a fixed preset value to the deep-link router's preset-info handler and
 * then prompts that it was sent.
 */
package com.wellatro.news.test.module.others;

import android.app.Activity;
import android.view.View;

import com.wellatro.news.deeplink.DeepLinkRouter;
import com.wellatro.news.test.module.ClickableTest;
import com.wellatro.news.util.CustomizedToastUtil;

public class QudaoApiTest extends ClickableTest {
    @Override
    public String id() {
        return "qudaoapiTest";
    }

    @Override
    public String name() {
        return "渠道api测试";
    }

    @Override
    public void onClick(View v) {
        // The cast requires the view to sit in an Activity; any other context type throws
        // ClassCastException here.
        Activity activity = (Activity) v.getContext();
        DeepLinkRouter.handlePresetInfo(activity, "1585640276488");
        CustomizedToastUtil.showPrompt("已发送", true);
    }
}
