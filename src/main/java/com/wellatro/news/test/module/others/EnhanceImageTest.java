/*
 * A switch entry that turns image enhancement on or off through EnhanceImgUtil and then toasts the
 * state the utility reports.
 */
package com.wellatro.news.test.module.others;

import com.wellatro.customwidgets.button.YdSwitchButton;
import com.wellatro.news.test.module.SwitchableTest;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.EnhanceImgUtil;

public class EnhanceImageTest extends SwitchableTest {
    private static final long serialVersionUID = -5253517448150162729L;

    @Override
    public String id() {
        return "enhanceImage";
    }

    @Override
    public String name() {
        return "图片增强";
    }

    @Override
    public void onCheckChange(YdSwitchButton switchButton, boolean isChecked) {
        EnhanceImgUtil.enableImageEnhance(isChecked);
        // The toast reads isEnhance back after enabling instead of echoing isChecked, so it shows
        // what the utility reports rather than what was requested.
        CustomizedToastUtil.showPrompt("图片增强已" + (EnhanceImgUtil.isEnhance() ? "打开" : "关闭"), true);
    }

    @Override
    public boolean checkedInitially() {
        // The initial position is whatever isEnhance reports when the entry is built, so the
        // switch matches the utility's current state.
        return EnhanceImgUtil.isEnhance();
    }
}
