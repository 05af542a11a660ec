/*
 * Base for clickable spans that keep the text's own paint, so subclasses only need to supply
 * onClick.
 */
package com.wellatro.news.profile.ui.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

public abstract class ContentClickableSpan extends ClickableSpan {
    //更新样式，空实现，保留原有的样式
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
    }
}
