/*
 * A switch row that chooses whether the web app uses its debug server. Its starting position comes
 * from WebAppManager.isUsedDebugServer(), and each toggle shows a short toast before calling
 * setUseDebugServer with the new state.
 */
package com.wellatro.news.test.module.network;

import com.wellatro.customwidgets.button.YdSwitchButton;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.test.module.SwitchableTest;
import com.wellatro.news.webapp.WebAppManager;

public class HybridTest extends SwitchableTest {
    private static final long serialVersionUID = -6602364162038741228L;

    @Override
    public void onCheckChange(YdSwitchButton view, boolean isChecked) {
        if (isChecked) {
            ToastUtils.showShort(view.getContext(), "使用远程服务器");
        } else {
            ToastUtils.showShort(view.getContext(), "使源");
        }
        // WebAppManager holds the state, so this row and checkedInitially agree only through that
        // singleton.
        WebAppManager.getInstance().setUseDebugServer(isChecked);
    }

    @Override
    public boolean checkedInitially() {
        return WebAppManager.getInstance().isUsedDebugServer();
    }

    @Override
    public String id() {
        return "Hybrid remote";
    }

    @Override
    public String name() {
        return "Hybrid 使用远程";
    }
}
