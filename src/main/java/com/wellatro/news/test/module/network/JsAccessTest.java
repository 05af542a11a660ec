/*
 * A switch row driving WebAppManager's JS access flag: checkedInitially reads isAccessJs(), and
 * each toggle shows a short toast and then stores the new state with setAccessJs.
 */
package com.wellatro.news.test.module.network;

import com.wellatro.customwidgets.button.YdSwitchButton;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.test.module.SwitchableTest;
import com.wellatro.news.webapp.WebAppManager;

public class JsAccessTest extends SwitchableTest {
    private static final long serialVersionUID = -6602364162038741228L;

    @Override
    public void onCheckChange(YdSwitchButton view, boolean isChecked) {
        if (isChecked) {
            ToastUtils.showShort(view.getContext(), "禁止校验JS");
        } else {
            ToastUtils.showShort(view.getContext(), "开启校验JS");
        }
        // The checked state is passed unchanged, and the row's label and its checked toast both
        // describe a true value as turning JS validation off.
        WebAppManager.getInstance().setAccessJs(isChecked);
    }

    @Override
    public boolean checkedInitially() {
        return WebAppManager.getInstance().isAccessJs();
    }

    @Override
    public String id() {
        return "JS ACCESS";
    }

    @Override
    public String name() {
        return "禁止校验JS";
    }
}
