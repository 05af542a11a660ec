/*
 * FrameLayout whose background follows the theme through one attribute helper in an
 * AttrHelperSparseArray, applied whenever setTheme is called. addStableAttrs and clearStableAttrs
 * set and clear bits in mNightAttrMask, which isAttrStable tests. fitSystemWindows reports insets
 * to an optional listener first.
 */
package com.wellatro.nightmode.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;

import com.wellatro.nightmode.fitsystemwindow.IFitSystemWindows;
import com.wellatro.nightmode.fitsystemwindow.OnFitSystemWindowsListener;
import com.wellatro.nightmode.helper.BackgroundAttrHelper;
import com.wellatro.nightmode.util.AttrHelperSparseArray;
import com.wellatro.nightmode.util.INightMode;
import com.wellatro.nightmode.util.NightModeUtil;

public class YdFrameLayout extends FrameLayout implements INightMode, IFitSystemWindows {


	private BackgroundAttrHelper<YdFrameLayout> mBackgroundAttrHelper;

	private final AttrHelperSparseArray<YdFrameLayout> mAttrHelperArray = new AttrHelperSparseArray<>();

	public YdFrameLayout(Context context) {
		super(context);
		init(null);
	}

	public YdFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs);
	}

	public YdFrameLayout(Context context, AttributeSet attrs) {
		// Passes default style 0 to the three-argument constructor, so init runs once, from there.
		this(context, attrs, 0);
	}

	private long mNightAttrMask = 0;

	private void init(AttributeSet attrs) {
		mBackgroundAttrHelper = new BackgroundAttrHelper<>(this);
		mAttrHelperArray.put(mBackgroundAttrHelper).init(getContext(), attrs);
	}

	public void setBackgroundAttr(@AttrRes int id) {
		mBackgroundAttrHelper.setAttr(id);
	}

	@Override
	public void setTheme(Resources.Theme theme) {
		mAttrHelperArray.applyAttrs(theme);
	}

	public void addStableAttrs(long... attrs) {
		// OR keeps any bits already set, so adding the same ids again changes nothing.
		mNightAttrMask |= NightModeUtil.formAttrs(attrs);
	}

	public void clearStableAttrs(long... attrs) {
		// AND with the complement clears just the formed bits; a mask of 0b0111 with 0b0001
		// cleared leaves 0b0110.
		mNightAttrMask &= ~NightModeUtil.formAttrs(attrs);
	}

	@Override
	public boolean isAttrStable(long attrId) {
		// Any overlap counts as stable: mask 0b0110 with attrId 0b0010 gives true.
		return (attrId & mNightAttrMask) != 0;
	}

	private OnFitSystemWindowsListener fitSystemWindowsListener;

	@Override
	public void setOnFitSystemWindowsListener(OnFitSystemWindowsListener l) {
		fitSystemWindowsListener = l;
	}

	@Override
	public boolean fitSystemWindows(Rect insets) {
		// Without a listener the insets go straight to super; the listener never changes the
		// return value.
		if (fitSystemWindowsListener != null) {
			fitSystemWindowsListener.onFitSystemWindows(insets);
		}
		return super.fitSystemWindows(insets);
	}

	@Override
	public View getView() {
		return this;
	}
}
