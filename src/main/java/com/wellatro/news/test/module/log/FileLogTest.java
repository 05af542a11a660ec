/*
 * A switch row that turns file logging on or off: its starting position comes from
 * LogUtils.canLogToFile(), and each toggle shows a prompt and then passes the new state to
 * LogUtils.enableLogToFile.
 */
package com.wellatro.news.test.module.log;

import com.wellatro.customwidgets.button.YdSwitchButton;
import com.wellatro.news.test.module.SwitchableTest;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.LogUtils;

public class FileLogTest extends SwitchableTest {

    private static final long serialVersionUID = -5954305218676382556L;

    @Override
    public String name() {
        return "文件持久化日志";
    }

    @Override
    public String id() {
        return "offline_log";
    }

    @Override
    public boolean checkedInitially() {
        return LogUtils.canLogToFile();
    }

    @Override
    public void onCheckChange(YdSwitchButton view, boolean isChecked) {
        if (isChecked) {
            CustomizedToastUtil.showPrompt("日志写入文件--开启！", true);
        } else {
            CustomizedToastUtil.showPrompt("日志写入文件--关闭！", true);
        }
        // The row keeps no switch state of its own, so checkedInitially shows whatever LogUtils
        // holds after this call.
        LogUtils.enableLogToFile(isChecked);
    }
}
