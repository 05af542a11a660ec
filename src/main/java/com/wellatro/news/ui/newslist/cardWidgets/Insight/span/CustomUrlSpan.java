/*
 * A ClickableSpan that holds a value of any type and passes it to an optional listener when the
 * span is tapped. It can also override the text colour. Callers attach the listener with
 * setOnClickListener after constructing the span; until then taps do nothing.
 */
package com.wellatro.news.ui.newslist.cardWidgets.Insight.span;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 定义ClickableSpan，实现点击响应
 * 更换文本颜色
 */
public class CustomUrlSpan<V> extends ClickableSpan {
    public Context context;
    public V link;
    public int mTxtColor = 0;
    public OnClickListener<V> onClickListener;

    public CustomUrlSpan(Context context, V link, int txtColor) {
        this.context = context;
        this.link = link;
        this.mTxtColor = txtColor;
    }

    public interface OnClickListener<V> {
        void onClick(V link);
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (onClickListener != null) {
            onClickListener.onClick(link);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // super.updateDrawState applies the default link colour and underline. A colour of 0 keeps
        // that default. clearShadowLayer removes any shadow the text paint carried.
        if(mTxtColor != 0)
            ds.setColor(mTxtColor);
        ds.clearShadowLayer();
    }

    public void setOnClickListener(OnClickListener<V> clickListener) {
        onClickListener = clickListener;
    }
}
