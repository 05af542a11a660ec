/*
 * A single-text-field debug entry that prefills a test address and, on confirm, launches the
 * publish web activity with whatever was entered.
 */
package com.wellatro.news.test.module.others;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.wellatro.news.HipuApplication;
import com.wellatro.news.test.module.SingleEditTextTest;
import com.wellatro.news.ui.content.WmPublishWebActivity;

public class WemediaPublishTest extends SingleEditTextTest {
    private static final long serialVersionUID = -8142678108993063435L;

    @Override
    public String id() {
        return "WmPublishAct";
    }

    @Override
    public String name() {
        return "自媒体发文";
    }

    @Override
    public int inputType() {
        return InputType.TYPE_CLASS_TEXT;
    }

    @Override
    public CharSequence initialText() {
        return "http://mptest.app.example:3090";
    }

    @Override
    public String hint() {
        // The hint is loaded from a string resource through the application instance, so it needs
        // no view context.
        return HipuApplication.getInstance().getApplication().getString(2131887984);
    }

    @Override
    public void onConfirm(final View v, String input) {
        // Empty or null input is ignored, so confirming a cleared field does nothing. Any
        // non-empty text reaches the activity unchanged, with no URL check.
        if (!TextUtils.isEmpty(input)) {
            WmPublishWebActivity.launchActivity(v.getContext(), input);
        }
    }
}
