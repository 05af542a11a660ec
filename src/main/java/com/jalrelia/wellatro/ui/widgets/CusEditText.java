/*
 * EditText that offers each key event to an optional listener before the input method sees it. A
 * listener returning true consumes the event; otherwise normal pre-IME handling continues.
 */
package com.jalrelia.wellatro.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class CusEditText extends EditText {
	private KeyListener keyListener;

	public CusEditText(Context context) {
		super(context);
	}
	
	public CusEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public CusEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public boolean dispatchKeyEventPreIme(KeyEvent event) {
		if(keyListener != null && keyListener.onKey(event))
			return true;
		return super.dispatchKeyEventPreIme(event);
	}

	/**
	 * Passing null removes the listener and restores default handling.
	 */
	public void setCusKeyListener(KeyListener listener) {
		keyListener = listener;
	}
	
	public interface KeyListener {
		public boolean onKey(KeyEvent event);
	}
}
