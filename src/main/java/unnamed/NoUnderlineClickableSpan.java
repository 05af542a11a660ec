package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

/**
 * 适用于普通TextView中clickable的span，它可以响应点击事件，但是不展现出下划线
 */
public abstract class NoUnderlineClickableSpan extends ClickableSpan {

    /**
     * 覆盖掉该方法，就不会在文字底部加下划线
     */
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
    }
}
