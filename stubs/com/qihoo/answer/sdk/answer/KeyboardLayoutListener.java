// Stand-in for the 360 answer (quiz) SDK, which no registry serves:
// global layout listener that lets an AnswerViewLayout shift itself above the soft keyboard.
package com.qihoo.answer.sdk.answer;

import android.view.ViewTreeObserver;

public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final AnswerViewLayout layout;

    public KeyboardLayoutListener(AnswerViewLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        AnswerViewLayout.adjustLayout(layout);
    }
}
