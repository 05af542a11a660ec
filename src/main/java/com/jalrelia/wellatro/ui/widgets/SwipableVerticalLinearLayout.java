/*
 * A vertical LinearLayout that watches for horizontal swipes and double taps over its children and
 * reports them to a SwipableLayoutSwipeListener. onInterceptTouchEvent feeds a VelocityTracker,
 * records the down point, detects double taps and marks a swipe once horizontal motion outruns
 * vertical motion by more than the touch slop. Once a swipe is marked, it takes over the rest of
 * the gesture. onTouchEvent resolves the release in resolveSwipeOnRelease, which maps a rightward
 * swipe to registerTopReceiver and a leftward one to unregisterTopReceiver.
 */
package com.jalrelia.wellatro.ui.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.jalrelia.wellatro.R;

public class SwipableVerticalLinearLayout extends LinearLayout {

	public interface SwipableLayoutSwipeListener {
		public void registerTopReceiver();

		public void unregisterTopReceiver();

		public void onDoubleTap();
	}

	private final static String TAG = SwipableVerticalLinearLayout.class.getSimpleName();
	protected VelocityTracker velocityTracker;
	protected int xVelocity;

	protected float downX;
	protected float downY;
	// not move - 0
	// swiping now - 1
	protected int swipeState = 0;
	protected int activePointerId = -1;

	protected int touchSlop = 20;
	
	/**
	 * This is a band of content y, in pixels, inside which touches are left alone. It is only
	 * checked when ignoreBottom is above 0, and both bounds are exclusive.
	 */
	protected int ignoreTop = 0;
	protected int ignoreBottom = 0;

	public SwipableVerticalLinearLayout(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}

	public SwipableVerticalLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		readAttributes(context, attrs);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public SwipableVerticalLinearLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		readAttributes(context, attrs);
	}

	/**
	 * Reads by raw index in wellatro_attr, so reordering that styleable changes what is read.
	 * Missing values give 0, which leaves the ignore band off.
	 */
	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.wellatro_attr);
		ignoreTop = a.getDimensionPixelSize(1, 0);
		ignoreBottom = a.getDimensionPixelSize(2, 0);
		a.recycle();
	}
	
	long lastTapTime = 0;
	boolean doubleTapPending = false;

	float upX = 0;
	float upY = 0;
	long upTime = 0;

	/**
	 * Fast path: more than 120 px of horizontal travel at more than 500 px/s triggers right or
	 * left according to the velocity's sign. Otherwise the stroke must be mostly horizontal, drift
	 * at most 180 px vertically, cover more than 180 px and last under 500 ms. Example: from x=100
	 * to x=300 with 40 px of drift in 350 ms at 300 px/s, the fast path fails on speed, the slow
	 * path passes, and registerTopReceiver runs.
	 */
	private boolean resolveSwipeOnRelease(MotionEvent ev) {
		upX = ev.getX();
		upY = ev.getY();
		upTime = ev.getEventTime();
		swipeState = 0;

		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		// Units of 1000 give pixels per second. A tracker obtained just above holds no samples and
		// reports zero, so only the slow path can fire. The tracker is then released, so the next
		// gesture starts empty.
		velocityTracker.computeCurrentVelocity(1000);
		xVelocity = (int) velocityTracker.getXVelocity();
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}

		if (Math.abs(upX - downX) > 120) {
			if (xVelocity > 500) {
				if (swipeListener != null) {
					swipeListener.registerTopReceiver();
				}
				return true;
			} else if (xVelocity < -500) {
				if (swipeListener != null) {
					swipeListener.unregisterTopReceiver();
				}
				return true;
			}
		}

		float xAbsOffset = Math.abs(downX - upX);
		float yAbsOffset = Math.abs(downY - upY);

		if ((yAbsOffset > xAbsOffset) || (yAbsOffset > 180)) {
			return false;
		}

		long swipeTime = upTime - ev.getDownTime();

		if (downX < upX) {
			if ((swipeTime < 500) && (xAbsOffset > 180)) {
				if (swipeListener != null) {
					swipeListener.registerTopReceiver();
				}
				return true;
			}
		} else {
			if ((swipeTime < 500) && (xAbsOffset > 180)) {
				if (swipeListener != null) {
					swipeListener.unregisterTopReceiver();
				}
				return true;
			}
		}

		return false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		if (!swipeEnabled) {
			return false;
		}
		
		// Content y is the touch y plus the first child's scroll offset. Example: with a band of
		// 100 to 400, the child scrolled by 50 and a touch at 200, the sum is 250, which is inside
		// the band, so the event isn't intercepted.
		if (ignoreBottom > 0) {
			View childView = getChildAt(0);
			int y = childView != null ? childView.getScrollY() : 0;
			int yy = (int) ev.getY();
			int res = y + yy;
			if (res < ignoreBottom && res > ignoreTop) {
				return false;
			}
		}
		
		boolean retItem = super.onTouchEvent(ev);

		if (!isEnabled() || !isClickable()) {
			return false;
		}

		int action = ev.getAction();
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		if (swipeState == 1) {
			return true;
		}

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			activePointerId = ev.getPointerId(0);
			downX = ev.getX();
			downY = ev.getY();
			
			long tapTime = System.currentTimeMillis();
			// Two downs less than 500 ms apart arm a double tap. The release must then come within
			// 100 ms of the second down and move less than 80 px in x plus y combined.
			if (tapTime - lastTapTime < 500) {
				doubleTapPending = true;
			} else {
				doubleTapPending = false;
			}
			lastTapTime = tapTime;
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (doubleTapPending) {
				doubleTapPending = false;
				if (Math.abs(ev.getX() - downX) + Math.abs(ev.getY() - downY) < 80
						&& (System.currentTimeMillis() - lastTapTime) < 100
						&& swipeListener != null) {
					swipeListener.onDoubleTap();
					return true;
				}
			}
			swipeState = 0;
			break;

		case MotionEvent.ACTION_MOVE:
			final int pointerIndex = ev
					.findPointerIndex(activePointerId);
			if (pointerIndex >= 0) {
				final float x = ev.getX(pointerIndex);
				final float y = ev.getY(pointerIndex);
				int xDiff = (int) Math.abs(downX - x);
				int yDiff = (int) Math.abs(downY - y);
				// Example: with a slop of 16, moving 30 px across and 5 px down gives 25, which
				// marks a swipe.
				if ((xDiff - yDiff) > touchSlop) {
					swipeState = 1;
				}
			}
			break;

		default:
			break;

		}

		if (swipeState != 0 && retItem) {
			return true;
		} else {
			return false;
		}
	}

	private boolean swipeEnabled = true;

	private SwipableLayoutSwipeListener swipeListener = null;

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		
		if (ignoreBottom > 0) {
			View childView = getChildAt(0);
			int y = childView != null ? childView.getScrollY() : 0;
			int yy = (int) ev.getY();
			int res = y + yy;
			if (res < ignoreBottom && res > ignoreTop) {
				return false;
			}
		}
		
		boolean retItem = super.onTouchEvent(ev);
		if (!isClickable()) {
			return retItem;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			retItem = resolveSwipeOnRelease(ev);
			break;
		case MotionEvent.ACTION_MOVE:
			if (swipeState == 1) {
				retItem = true;
			}
			break;
		}

		// A clickable layout claims every event outside the ignore band, so the gesture keeps
		// arriving here until it is released.
		return retItem || isClickable();
	}

	@Override
	public void setEnabled(boolean enabled) {
		swipeEnabled = enabled;
	}
	
	public void setIgnoreArea(int ignoreTop, int ignoreBottom) {
		this.ignoreTop = ignoreTop;
		this.ignoreBottom = ignoreBottom;
	}

	public void setOnSwipingListener(SwipableLayoutSwipeListener l) {
		swipeListener = l;
	}
}
