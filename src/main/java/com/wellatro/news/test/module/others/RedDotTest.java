/*
 * A debug entry that asks the shortcut badge utility for a random red badge and then shows a toast
 * built from a string resource.
 */
package com.wellatro.news.test.module.others;

import android.view.View;

import com.wellatro.news.badger.ShortCutRedBadgeUtil;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.test.module.ClickableTest;

public class RedDotTest extends ClickableTest {
    private static final long serialVersionUID = -9219574888788906301L;

    @Override
    public String id() {
        return "redDotTest";
    }

    @Override
    public String name() {
        return "显示红点";
    }

    @Override
    public void onClick(View v) {
        // The application context is passed here rather than the view's context, so the badge call
        // is not handed the activity.
        ShortCutRedBadgeUtil.showRandomShortCutRedBadge(v.getContext().getApplicationContext(), 10, true);
        ToastUtils.showShort(v.getContext(), v.getContext().getString(2131887986));
    }
}
