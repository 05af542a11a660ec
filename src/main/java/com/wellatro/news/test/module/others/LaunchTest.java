/*
 * A switch entry that stores a launch-test mode flag in GlobalConfig and confirms the change with
 * a toast; its initial position is read back from the same flag.
 */
package com.wellatro.news.test.module.others;

import com.wellatro.customwidgets.button.YdSwitchButton;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.test.module.SwitchableTest;

public class LaunchTest extends SwitchableTest {
    private static final long serialVersionUID = 2911860082964306808L;

    @Override
    public String id() {
        return "LaunchTest";
    }

    @Override
    public String name() {
        return "Launch Test";
    }

    @Override
    public void onCheckChange(YdSwitchButton switchButton, boolean isChecked) {
        final GlobalConfig globalConfig = GlobalConfig.getInstance();
        // The flag is saved before the toast, and the toast echoes isChecked directly; for
        // example, turning the switch on shows "enable launch test".
        globalConfig.setLaunchTestMode(isChecked);
        ToastUtils.showShort(switchButton.getContext(), (isChecked ? "enable" : "disable") + " launch test");
    }


    @Override
    public boolean checkedInitially() {
        return GlobalConfig.getInstance().isLaunchTestMode();
    }
}
