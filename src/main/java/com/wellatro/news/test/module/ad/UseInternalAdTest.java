/*
 * A switch test bound to GlobalConfig's internal-ad test flag: the switch starts from the stored
 * flag, and each toggle writes the new state back.
 */
package com.wellatro.news.test.module.ad;

import com.wellatro.customwidgets.button.YdSwitchButton;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.test.module.SwitchableTest;

import org.jetbrains.annotations.NotNull;

public class UseInternalAdTest extends SwitchableTest {
    private static final long serialVersionUID = 1010615325874849634L;

    @Override
    public void onCheckChange(@NotNull YdSwitchButton switchButton, boolean isChecked) {
        GlobalConfig.getInstance().setAdInternalTest(isChecked);
    }

    @Override
    public String id() {
        return "use Internal Ad Test";
    }

    @Override
    public String name() {
        return "Use Internal Ad Test";
    }

    @Override
    public boolean checkedInitially() {
        // Read when the row is built, so the switch mirrors the flag as stored at that moment.
        return GlobalConfig.getInstance().getAdInternalTest();
    }
}
