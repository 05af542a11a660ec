package com.wellatro.news.ui.superlike.frame;

import android.graphics.Bitmap;

/**
 * One bitmap of an animation frame, placed by evaluate at each step.
 */
public interface Element {
	float getX();

	float getY();

	int getAlpha();

	Bitmap getBitmap();

	/**
	 * @param curr_time milliseconds since the frame was prepared
	 */
	void evaluate(int startX, int startY, double curr_time);
}
