/*
 * Base class for card header views. Subclasses supply bindHeaderViews and fillHeaderData, and
 * setItemData calls them in that order before making the whole header clickable. Each instance
 * reads the night-mode flag and registers itself with CardViewManager when constructed. A click on
 * the header forwards its CardItem to the HeaderActionHelper, and attaching to a window reports a
 * show event for that item.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import unnamed.CardItem;
import unnamed.CardViewManager;
import com.wellatro.report.ReportProxy;
import unnamed.HeaderActionHelper;
import unnamed.NightModeManager;
import unnamed.StatsReporter;

@NBSInstrumented
public abstract class BaseHeaderView extends RelativeLayout implements
		View.OnClickListener, CardViewManager.CardViewListener {

	private int position;

	protected HeaderActionHelper actionHelper;
	protected CardItem itemData = null;
	boolean nightMode = false;

	@TargetApi(11)
	public BaseHeaderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public BaseHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BaseHeaderView(Context context) {
		this(context, null);
		init(context);
	}

	private void init(Context context) {
		nightMode = NightModeManager.getInstance().isNightMode();
		CardViewManager.getInstance().registerViewGroup(this);
	}

	/**
	 * The item is stored before the subclass hooks run because they read itemData; position is
	 * kept alongside it.
	 */
	public void setItemData(CardItem cardItem, int position) {
		this.itemData = cardItem;
		this.position = position;

		bindHeaderViews();
		fillHeaderData();

		setOnClickListener(this);
	}

	protected abstract void bindHeaderViews();

	protected abstract void fillHeaderData();

	private ContentValues getParams() {
		ContentValues params = null;
		if ("newslist".equals(itemData.contentType)
				|| "governAffair_newslist".equals(itemData.contentType)) {
			params = new ContentValues();
			params.put("itemid", itemData.docId);
		}
		return params;
	}

	public void setActionHelper(HeaderActionHelper actionHelper) {
		this.actionHelper = actionHelper;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// Only clicks on the header itself are handled; with no action helper set, the click is
		// ignored.
		if (v == this) {
			if (actionHelper != null) {
				actionHelper.onHeaderClick(itemData);
			}
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// A report is sent each time the view is attached to a window. Nothing is reported before
		// setItemData has supplied an item.
		if (itemData != null) {
			ContentValues paramMap = new ContentValues();
			if (!TextUtils.isEmpty(itemData.logMeta)) {
				paramMap.put("logmeta", itemData.logMeta);
			}
			if (!TextUtils.isEmpty(itemData.impId)) {
				paramMap.put("impid", itemData.impId);
			}
			paramMap.put("itemid", itemData.docId);
			paramMap.put("cardName", itemData.displayInfo.cardName);
			StatsReporter.report(3014, null, itemData);
			ReportProxy.logEvent(getContext(), "showCard");
		}
	}
}
