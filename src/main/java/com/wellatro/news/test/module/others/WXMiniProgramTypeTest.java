/*
 * A debug entry that toggles the shared mini-program type field between 0 and 2 and toasts which
 * one is now in effect.
 */
package com.wellatro.news.test.module.others;

import android.view.View;
import android.widget.Toast;

import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.test.module.ClickableTest;
import com.wellatro.share2.sharedata.WeiXinShareData;

/**
 * 微信小程序类型
 */
public class WXMiniProgramTypeTest extends ClickableTest {
    @Override
    public String id() {
        return "wx_mini_program_type";
    }

    @Override
    public String name() {
        return "微信小程序类型";
    }

    @Override
    public void onClick(final View v) {
        // Only 0 is tested, so any other current value is reset to 0: 0 becomes 2, while 2 or 1
        // becomes 0. The field is static, so the change lasts for the rest of the process.
        if (WeiXinShareData.MiniProgramBuilder.MINI_PROGRAM_TYPE == 0) {
            WeiXinShareData.MiniProgramBuilder.MINI_PROGRAM_TYPE = 2;
            ToastUtils.show(v.getContext(), "修改为测试版", Toast.LENGTH_SHORT);
        } else {
            WeiXinShareData.MiniProgramBuilder.MINI_PROGRAM_TYPE = 0;
            ToastUtils.show(v.getContext(), "修改为正式版", Toast.LENGTH_SHORT);
        }
    }
}
