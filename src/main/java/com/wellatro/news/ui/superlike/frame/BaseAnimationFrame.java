package com.wellatro.news.ui.superlike.frame;

import com.wellatro.news.ui.superlike.AnimationEndListener;

import java.util.List;

/**
 * A frame that runs for a fixed duration from its start point. Subclasses fill elements in
 * prepare; nextFrame moves them until the duration has passed, then tells the end listener.
 */
public abstract class BaseAnimationFrame implements AnimationFrame {

	public List<Element> elements;

	public final long duration;

	public boolean isRunning;

	public int startX;

	public int startY;

	public AnimationEndListener animationEndListener;

	public BaseAnimationFrame(long duration) {
		this.duration = duration;
	}

	public final void setStartPoint(int x, int y) {
		startX = x;
		startY = y;
		isRunning = true;
	}

	@Override
	public boolean isRunning() {
		return isRunning;
	}

	@Override
	public List<Element> nextFrame(long offset_time) {
		if (!isRunning) {
			return elements;
		}
		if (offset_time >= duration) {
			isRunning = false;
			if (animationEndListener != null) {
				animationEndListener.onAnimationEnd(this);
			}
			return elements;
		}
		if (elements != null) {
			for (Element element : elements) {
				element.evaluate(startX, startY, offset_time);
			}
		}
		return elements;
	}

	@Override
	public boolean onlyOne() {
		return false;
	}

	@Override
	public void reset() {
		isRunning = false;
		elements = null;
	}

	@Override
	public void setAnimationEndListener(AnimationEndListener listener) {
		animationEndListener = listener;
	}
}
