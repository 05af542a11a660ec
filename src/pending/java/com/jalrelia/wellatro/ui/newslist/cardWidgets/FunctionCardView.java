/*
 * Displays a function card in the news list: an optional title colored by read state, an optional
 * image and an optional action button. setItemData stores the item and its FunctionData, initViews
 * looks up the views once and registers this object as the click listener of both the card and its
 * button, and bindData refreshes the content. A click on either dispatches on functionData.type to
 * the explore, group, interest or in-app browser screen and logs a matching event with the data's
 * logMeta.
 */
package com.jalrelia.wellatro.ui.newslist.cardWidgets;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellatro.news.HipuApplication;
import com.jalrelia.wellatro.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.jalrelia.wellatro.ui.content.HipuWebViewActivity;
import com.jalrelia.wellatro.ui.guide.PickChannelByRoleActivity;
import com.jalrelia.wellatro.ui.navibar.ChannelGroupCreateActivity;
import com.wellatro.news.ui.newslist.NewsListView;
import com.wellatro.news.ui.search.CategoryChannelListActivity;

import unnamed.Analytics;
import unnamed.DataCenter;
import unnamed.FunctionData;
import unnamed.ListItemData;
import unnamed.NetworkUtils;
import unnamed.NewsDocument;

public class FunctionCardView extends LinearLayout implements View.OnClickListener {

	public boolean initialized = false;

	private NewsListView listView = null;
	private ListItemData itemData = null;
	private NewsDocument card = null;

	private FunctionData functionData = null;

	private TextView titleView = null;
	private YdNetworkImageView imageView = null;
	private TextView actionButton = null;


	public FunctionCardView(Context context) {
		this(context, null);
	}

	public FunctionCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public FunctionCardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The flag is set before the lookups; the card and the action button share this object's
	 * onClick, so both taps behave the same.
	 */
	private void initViews() {
		if (initialized) return;
		initialized = true;

		imageView = (YdNetworkImageView) findViewById(R.id.image);
		titleView = (TextView) findViewById(R.id.title);
		actionButton = (TextView) findViewById(R.id.actionBtn);
		actionButton.setOnClickListener(this);
		this.setOnClickListener(this);
	}

	/**
	 * Read state is looked up by the card id so visited cards get the dimmed color. An empty title
	 * or empty action text hides that view instead of showing a blank one.
	 */
	private void bindData() {
		if (itemData == null) return;

		boolean readed = DataCenter.getInstance().isRead(card.id);
		if (TextUtils.isEmpty(functionData.title)) {
			titleView.setVisibility(View.GONE);
		} else {
			titleView.setTextSize(HipuApplication.getInstance().getFontSize());
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(functionData.title);
			applyTextColor(titleView, readed);
		}

		if (TextUtils.isEmpty(functionData.actionText)) {
			actionButton.setVisibility(View.GONE);
		} else {
			actionButton.setVisibility(View.VISIBLE);
			actionButton.setText(functionData.actionText);
		}

		bindImage();
	}

	/**
	 * With no network the image is hidden even when a URL exists. URLs starting with "http:" pass
	 * true as the third argument; all others, such as "https:" ones, pass false.
	 */
	private void bindImage() {
		if (!NetworkUtils.isNetworkAvailable()) {
			imageView.setVisibility(View.GONE);
			return;
		}

		if (TextUtils.isEmpty(functionData.imageUrl)) {
			imageView.setVisibility(View.GONE);
		} else {
			imageView.setVisibility(View.VISIBLE);
			if (functionData.imageUrl.startsWith("http:")) {
				imageView.setImageUrl(functionData.imageUrl, 1, true);
			} else {
				imageView.setImageUrl(functionData.imageUrl, 1, false);
			}
		}
	}

	/**
	 * Picks one of four colors from the read flag and the application's current night mode; both
	 * are evaluated on each bind.
	 */
	protected void applyTextColor(TextView v, boolean readed) {
		boolean nightMode = HipuApplication.getInstance().nightMode;
		if (readed) {
			if (nightMode) {
				v.setTextColor(getResources().getColor(
						R.color.content_text_readed_nt));
			} else {
				v.setTextColor(getResources().getColor(
						R.color.content_text_readed));
			}
		} else {
			if (nightMode) {
				v.setTextColor(getResources().getColor(R.color.content_text_nt));
			} else {
				v.setTextColor(getResources().getColor(R.color.content_text));
			}
		}
	}

	/**
	 * An empty type returns at once, and an unrecognized type falls through every branch, so
	 * neither opens a screen or logs an event. For browser, the event is logged even when no url
	 * is set.
	 */
	@Override
	public void onClick(View view) {
		if (TextUtils.isEmpty(functionData.type)) {
			return;
		}

		if ("explore".equals(functionData.type)) {
			Intent i = new Intent(getContext(), CategoryChannelListActivity.class);
			getContext().startActivity(i);
			Analytics.onEvent(view.getContext(), "cardToExplore", "logMeta", functionData.logMeta);
		} else if ("group".equals(functionData.type)) {
			// Both this launcher and the next receive getContext cast to Activity, so the card
			// must be hosted in an Activity context.
			ChannelGroupCreateActivity.launch((Activity) getContext(), null);
			Analytics.onEvent(view.getContext(), "cardToGroup", "logMeta", functionData.logMeta);
		} else if ("interest".equals(functionData.type)) {
			PickChannelByRoleActivity.launch((Activity) getContext());
			Analytics.onEvent(view.getContext(), "cardToRole", "logMeta", functionData.logMeta);
		} else if ("browser".equals(functionData.type)) {
			if (!TextUtils.isEmpty(functionData.url)) {
				Intent i = new Intent(getContext(), HipuWebViewActivity.class);
				i.putExtra("url", functionData.url);
				getContext().startActivity(i);
			}
			Analytics.onEvent(view.getContext(), "cardToBrowser", "logMeta", functionData.logMeta);
		}
	}

	/**
	 * The item's document must be a NewsDocument whose extra is a FunctionData, otherwise the
	 * casts throw ClassCastException.
	 */
	public void setItemData(NewsListView listView, ListItemData item) {
		this.listView = listView;
		itemData = item;
		card = (NewsDocument) item.document;
		functionData = (FunctionData) card.extra;
		initViews();
		bindData();
	}

}
