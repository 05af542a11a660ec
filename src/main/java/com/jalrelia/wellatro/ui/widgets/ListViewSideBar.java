/*
 * Vertical index strip of '#' and A to Z. dispatchTouchEvent handles every touch: the touch height
 * picks a letter, and each new letter is reported to the listener and highlighted while the finger
 * is down. onDraw spreads the letters evenly over the height and adds a translucent background
 * while pressed.
 */
package com.jalrelia.wellatro.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ListViewSideBar extends View {

	public static String[] sectionLetters = { "#", "A", "B", "C", "D", "E",
		"F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
		"T", "U", "V", "W", "X", "Y", "Z" };

	LetterChangedListener listener;
	int selectedIndex = -1;
	Paint paint = new Paint();
	private boolean pressed = false;

	public ListViewSideBar(Context context) {
		super(context);
	}

	public ListViewSideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ListViewSideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int action = event.getAction();
		float y = event.getY();
		int oldSelectedIndex = selectedIndex;
		final LetterChangedListener listener = this.listener;
		// Maps the touch to one of 27 equal slots. With height 540, y 250 gives 250 / 540 * 27 =
		// 12.5, truncated to 12, which is L. Touches outside the view give out-of-range indices,
		// which are ignored below.
		final int index = (int) (y / getHeight() * sectionLetters.length);
		
		switch (action) {
		case MotionEvent.ACTION_DOWN: {
			pressed = true;
			// Only a change of letter is reported, and the selection and highlight update only
			// when a listener is set.
			if (oldSelectedIndex != index && listener != null) {
				if (index >= 0 && index < sectionLetters.length) {
					listener.onTouchingLetterChanged(sectionLetters[index]);
					selectedIndex = index;
					invalidate();
				}
			}
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			if (oldSelectedIndex != index && listener != null) {
				if (index >= 0 && index < sectionLetters.length) {
					listener.onTouchingLetterChanged(sectionLetters[index]);
					selectedIndex = index;
					invalidate();
				}
			}
			break;
		}
		// Lifting the finger clears both the highlight and the background.
		case MotionEvent.ACTION_UP:
			pressed = false;
			selectedIndex = -1;
			invalidate();
			break;
		default:
			break;
		}
		
		// Consumes every event without calling super, so the onTouchEvent override below is never
		// reached on this path.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (pressed)
			canvas.drawColor(Color.parseColor("#40000000"));

		final int height = getHeight();
		final int width = getWidth();
		// Slot height uses integer division. Each letter's baseline sits at the bottom of its
		// slot, and any remainder is left empty at the bottom.
		final int singleHeight = height / sectionLetters.length;

		for (int i = 0; i < sectionLetters.length; i++) {

			paint.setColor(Color.BLACK);
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			paint.setAntiAlias(true);
			paint.setTextSize(20);
			if (i == selectedIndex) {
				paint.setColor(Color.parseColor("#3399ff"));
				paint.setFakeBoldText(true);
			}
			float xPos = width / 2 - paint.measureText(sectionLetters[i]) / 2;
			float yPos = singleHeight * i + singleHeight;
			canvas.drawText(sectionLetters[i], xPos, yPos, paint);
			// reset() clears the highlight colour and bold flag so they do not carry into the next
			// letter.
			paint.reset();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {	
		return super.onTouchEvent(event);
	}

	public void setOnTouchingLetterChangedListener(LetterChangedListener listener) {
		this.listener = listener;
	}

	public interface LetterChangedListener {
		public void onTouchingLetterChanged(String s);
	}

}
