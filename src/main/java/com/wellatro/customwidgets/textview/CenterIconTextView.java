/*
 * TextView that shifts its drawing so the left compound drawable and the text are centred together
 * as one block; without a left drawable it draws as usual.
 */
package com.wellatro.customwidgets.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class CenterIconTextView extends TextView {

	public CenterIconTextView(Context context) {
		super(context);
	}
	
	public CenterIconTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public CenterIconTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawables[] = getCompoundDrawables();
		if (drawables != null) {
			Drawable drawableLeft = drawables[0];
			if (drawableLeft != null) {
				float textWidth = getPaint().measureText(getText().toString());
				int drawablePadding = getCompoundDrawablePadding();
				int drawableWidth = 0;
				drawableWidth = drawableLeft.getIntrinsicWidth();
				float bodyWidth = textWidth + drawableWidth + drawablePadding;
				// Example: width 200, text 60, drawable 24 and padding 8 make a block of 92,
				// giving a shift of (200 - 92) / 2 = 54 pixels.
				float originX = (getWidth() - bodyWidth) / 2;
				canvas.translate(originX, 0);
			}
		}

		super.onDraw(canvas);
	}
}
