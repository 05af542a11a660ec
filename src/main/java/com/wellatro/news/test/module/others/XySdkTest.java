/*
 * A switch entry for the XYVodSDK manual-close flag, inverted so that checked means the SDK is
 * enabled.
 */
package com.wellatro.news.test.module.others;

import com.wellatro.customwidgets.button.YdSwitchButton;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.test.module.SwitchableTest;
import com.wellatro.video.XYVodSDK;

public class XySdkTest extends SwitchableTest {
    private static final long serialVersionUID = 1863302885277274679L;

    @Override
    public boolean checkedInitially() {
        // The value is inverted: when manualClose is true, the switch starts off.
        return !XYVodSDK.manualClose;
    }

    @Override
    public void onCheckChange(YdSwitchButton view, boolean isChecked) {
        // close takes the opposite of isChecked, so switching on calls close(false); the toast
        // then echoes isChecked.
        XYVodSDK.close(!isChecked);
        ToastUtils.showShort(view.getContext(), (isChecked ? "enable" : "disable") + " XYsdk");
    }

    @Override
    public String id() {
        return "xysdk";
    }

    @Override
    public String name() {
        return "星域SDK";
    }
}
