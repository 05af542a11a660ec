/*
 * Clickable text span that carries a typed value. A click hands the value to an optional listener.
 * When drawn, the span keeps the default link styling, swaps in its own color when one is set, and
 * removes any text shadow.
 */
package unnamed;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class ClickableValueSpan<V> extends ClickableSpan {
    public Context context;
    public V value;
    public int color;
    public OnSpanClickListener<V> listener;


    public ClickableValueSpan(Context context, V value, int color) {
        this.context = context;
        this.value = value;
        this.color = color;

    }

    public void setListener(OnSpanClickListener<V> listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View view) {
        // With no listener set, a click does nothing.
        if (listener != null) {
            listener.onSpanClick(value);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // A color of 0 keeps the link color that super.updateDrawState applied.
        if (color != 0) {
            ds.setColor(color);
        }
        ds.clearShadowLayer();
    }

    public interface OnSpanClickListener<V> {
        void onSpanClick(V value);
    }
}
