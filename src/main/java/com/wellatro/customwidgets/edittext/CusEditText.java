package com.wellatro.customwidgets.edittext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * An EditText that shows each key to a listener before the input method gets it, for example to
 * close a hint list on back.
 */
@SuppressLint("AppCompatCustomView")
public class CusEditText extends EditText {
    private CusKeyListener keyListener;

    public CusEditText(Context context) {
        super(context);
    }

    public CusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CusEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * If the listener returns true, dispatch stops here.
     */
    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        if (keyListener != null && keyListener.onKey(event)) {
            return true;
        }
        return super.dispatchKeyEventPreIme(event);
    }

    public void setCusKeyListener(CusKeyListener listener) {
        keyListener = listener;
    }

    /**
     * Return true to consume the event.
     */
    public interface CusKeyListener {
        boolean onKey(KeyEvent event);
    }
}
