/*
 * A switch row for verbose network logging: it reads the boolean setting
 * "enabled_network_verbose_log" and writes through NetworkVerboseLogUtil.setEnabledPermanent, and
 * its prompts say the change applies after the process restarts.
 */
package com.wellatro.news.test.module.log;

import com.wellatro.customwidgets.button.YdSwitchButton;
import com.wellatro.news.test.module.SwitchableTest;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.NetworkVerboseLogUtil;
import com.wellatro.news.util.SettingsUtil;

/**
 * 网络日志上报开关，目前已经废弃
 */
@Deprecated
public class NetLogTest extends SwitchableTest {

    private static final long serialVersionUID = -7854815091852595124L;

    @Override
    public boolean checkedInitially() {
        // The key read here must match whatever setEnabledPermanent stores, or the switch will not
        // show the saved choice when the row is built again.
        return SettingsUtil.readBoolean("enabled_network_verbose_log");
    }

    @Override
    public void onCheckChange(final YdSwitchButton view, boolean isChecked) {
        if (isChecked) {
            CustomizedToastUtil.showPrompt("网络日志上报已打开(重启进程有效) ", true);
        } else {
            CustomizedToastUtil.showPrompt("网络日志上报已关闭(重启进程有效)", true);
        }
        NetworkVerboseLogUtil.getInstance().setEnabledPermanent(isChecked);
    }

    @Override
    public String name() {
        return "网络日志 @Deprecated";
    }

    @Override
    public String id() {
        return "net_log";
    }
}
