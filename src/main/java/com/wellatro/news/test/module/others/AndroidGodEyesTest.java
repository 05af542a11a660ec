/*
 * A switch entry that starts unchecked and whose change handler ignores the new state, so flipping
 * it changes no setting and only shows a fixed prompt.
 */
package com.wellatro.news.test.module.others;

import com.wellatro.customwidgets.button.YdSwitchButton;
import com.wellatro.news.test.module.SwitchableTest;
import com.wellatro.news.util.CustomizedToastUtil;

public class AndroidGodEyesTest extends SwitchableTest {
    private static final long serialVersionUID = 7445363580103945197L;

    @Override
    public String id() {
        return "realtimemonitor";
    }

    @Override
    public String name() {
        return "AndroidGodEyes实时监控";
    }

    @Override
    public void onCheckChange(YdSwitchButton switchButton, boolean isChecked) {
        // Both on and off reach this same prompt, and nothing is stored, so checkedInitially still
        // returns false the next time the entry is built.
        CustomizedToastUtil.showPrompt("Release Build 不接入 AndroidGodEyes", false);
    }

    @Override
    public boolean checkedInitially() {
        return false;
    }
}
