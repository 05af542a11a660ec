/*
 * Attaches a focus listener to an input field that scales its underline to full width on focus and
 * to zero on blur. On focus it shows the clear view only when the field has text. Any null
 * argument makes configEditText do nothing.
 */
package com.wellatro.news.ui.guide.normalloginway;

import android.animation.TimeInterpolator;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

public final class NormalLoginWayUtils {

    public static void configEditText(
            final EditText editText,
            final View focusedLineView,
            final TimeInterpolator interpolator,
            final View clearView) {
        if (editText == null
                || focusedLineView == null
                || interpolator == null
                || clearView == null) {
            return;
        }

        // This replaces any focus listener the field already had, and the underline keeps whatever
        // pivot the caller set.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusedLineView.animate().scaleX(1f).setInterpolator(interpolator).start();
                    if (TextUtils.isEmpty(editText.getText())) {
                        clearView.setVisibility(View.GONE);
                    } else {
                        clearView.setVisibility(View.VISIBLE);
                    }
                } else {
                    focusedLineView.animate().scaleX(0f).setInterpolator(interpolator).start();
                    clearView.setVisibility(View.GONE);
                }
            }
        });
    }
}
