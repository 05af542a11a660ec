/*
 * A switch row for Logcat output: it starts from LogUtils.isDebug(), and each toggle shows a
 * prompt, sets the in-memory debug flag and writes the same value into GlobalConfig.
 */
package com.wellatro.news.test.module.log;

import com.wellatro.customwidgets.button.YdSwitchButton;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.test.module.SwitchableTest;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.LogUtils;

public class LogcatTest extends SwitchableTest {

    private static final long serialVersionUID = -7854815091852595124L;

    @Override
    public boolean checkedInitially() {
        return LogUtils.isDebug();
    }

    @Override
    public void onCheckChange(YdSwitchButton view, boolean isChecked) {
        if (isChecked) {
            CustomizedToastUtil.showPrompt("Logcat 开启！", true);
        } else {
            CustomizedToastUtil.showPrompt("Logcat 关闭！", true);
        }
        // 持久化开关
        LogUtils.setDebug(isChecked);
        // Both the runtime flag and the GlobalConfig value receive the same isChecked, so a change
        // to one of these two calls should be mirrored in the other to keep them in step.
        GlobalConfig.getInstance().setYdLogStatus(isChecked);
    }

    @Override
    public String name() {
        return "Android Logcat";
    }

    @Override
    public String id() {
        return "android_log";
    }
}
