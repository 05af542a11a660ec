/*
 * Renders an interests folder card. setItemData unwraps the NewsItem into its CardItem and
 * FolderData payload and picks a divider style from the item's style. It then calls bindViews
 * before bindFolder, because bindFolder writes into the views that bindViews looks up. bindFolder
 * fills the title, description and picture, then builds a fresh FolderAdapter over the folder's
 * groups inside a horizontal RecyclerView. The adapter's listener sends scroll offsets back to
 * that RecyclerView, opens a ContentListActivity for a tapped group, and subscribes to a group's
 * channels through the inherited subscribeGroup. The subscribe outcome is reported by toast,
 * statistics and the adapter's callback.
 */
package com.jalrelia.wellatro.ui.newslist.cardWidgets;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.wellatro.news.HipuApplication;
import com.jalrelia.wellatro.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.jalrelia.wellatro.ui.lists.ContentListActivity;
import com.wellatro.news.ui.newslist.NewsListView;

import java.util.LinkedList;

import unnamed.CardItem;
import unnamed.FolderAdapter;
import unnamed.FolderData;
import unnamed.GroupChannel;
import unnamed.NewsItem;
import unnamed.StatisticsUtil;
import unnamed.ToastUtil;
import com.wellatro.report.ReportProxy;

public class InterestsFolderCardView extends NewsBaseCardView {

	private boolean useMiddleDivider = false;
	private View topDivider, middleDivider;

	public InterestsFolderCardView(Context context) {
		this(context, null);
	}

	public InterestsFolderCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public InterestsFolderCardView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onAttachedToWindow() {
		// Logged with a null context every time the card is attached to a window, not only on the
		// first bind.
		ReportProxy.logEvent(null, "interestsFolderAttached");

		super.onAttachedToWindow();
	}

	private NewsItem newsItem = null;
	private CardItem cardItem = null;
	private FolderData folderData = null;

	private void bindFolder() {
		titleView.setText(folderData.title);
		descriptionView.setText(folderData.description);
		if (!TextUtils.isEmpty(folderData.imageUrl)) {
			titleImageView.setImageUrl(folderData.imageUrl, 3, true);
		} else {
			titleImageView
					.setImageResource(R.drawable.interest_card_account_picture);
		}

		// A new adapter and listener are created on every bind. The cast requires the card's
		// context to be an Activity.
		groupAdapter = new FolderAdapter((Activity) getContext());
		groupAdapter.setListener(new FolderAdapter.Listener() {
			@Override
			public void onScroll(int offset) {
				// Scrolls only horizontally by the offset the adapter supplies; the vertical
				// offset is always 0.
				groupRecycler.scrollBy(offset, 0);
			}

			@Override
			public void onGroupClick(final GroupChannel group) {
				final Activity activity = (Activity) getContext();
				Intent intent = new Intent(activity, ContentListActivity.class);
				// The group travels as an intent extra, so GroupChannel must be a type that Intent
				// can carry, Serializable or Parcelable.
				intent.putExtra("group", group);
				activity.startActivity(intent);
			}

			@Override
			public void onGroupSubscribe(GroupChannel group, final FolderAdapter.Listener.Callback completion) {
				// A group that is null or has no channels returns without calling completion, so
				// the adapter hears neither success nor failure.
				if (group == null || group.channels == null
						|| group.channels.size() == 0)
					return;

				// Captured as final so onSuccess can log how many channels were subscribed; for
				// example, a group of 5 channels logs a count of 5.
				final int count = group.channels.size();
				InterestsFolderCardView.this.subscribeGroup(group, new NewsBaseCardView.SubscribeCallback() {
					@Override
					public void onSuccess() {
						StatisticsUtil.logSubscribe(HipuApplication.getInstance(), count, "fromCard2");
						if (completion != null)
							completion.onSuccess();
					}

					@Override
					public void onFailure(int errorId) {
						// An errorId of -9999 selects the network-error message, and any other id
						// gets the generic failure message. completion.onFailure runs in both
						// cases.
						if (errorId == -9999) {
							ToastUtil.showToast(HipuApplication.getInstance()
									.getString(R.string.network_error_not_commit), false);
						} else
							ToastUtil
									.showToast(HipuApplication.getInstance()
											.getString(R.string.operation_fail), false);
						if (completion != null)
							completion.onFailure();
					}
				});
			}
		});
		groupRecycler = (RecyclerView) findViewById(R.id.groupList);
		groupRecycler.setAdapter(groupAdapter);
		// Built with the application context, and replaced each time bindFolder runs.
		groupRecycler.setLayoutManager(new LinearLayoutManager(HipuApplication
				.getInstance().getApplicationContext(), LinearLayoutManager.HORIZONTAL,
				false));
		groupRecycler.setVerticalScrollBarEnabled(true);
		LinkedList<GroupChannel> groups;
		groups = folderData.getGroups();
		groupAdapter.setGroups(groups);
		groupAdapter.refresh();
	}

	private TextView titleView, descriptionView;
	private RecyclerView groupRecycler;
	private FolderAdapter groupAdapter;
	private YdNetworkImageView titleImageView;

	/**
	 * Guards bindViews so the lookups and the divider visibility are applied only once per view
	 * instance.
	 */
	protected boolean bound = false;

	@Override
	protected void bindViews() {
		if (!bound) {
			bound = true;
			titleView = (TextView) findViewById(R.id.titleText);
			descriptionView = (TextView) findViewById(R.id.titleDescText);
			titleImageView = (YdNetworkImageView) findViewById(R.id.titleImage);

			topDivider = findViewById(R.id.topDivider);
			middleDivider = findViewById(R.id.middleDivider);

			// With a middle divider the top divider is hidden, and the reverse otherwise; exactly
			// one of the two is visible.
			if (useMiddleDivider) {
				topDivider.setVisibility(View.GONE);
				middleDivider.setVisibility(View.VISIBLE);
			} else {
				topDivider.setVisibility(View.VISIBLE);
				middleDivider.setVisibility(View.GONE);
			}
		}
	}

	//
	// bind data into views.
	//
	public void setItemData(NewsListView newsListView, NewsItem item) {
		newsItem = item;
		cardItem = (CardItem) item.data;
		folderData = (FolderData) cardItem.payload;

		// A style of 0 means a middle divider. It must be set before bindViews; once bound is
		// true, a later style change no longer alters the dividers.
		useMiddleDivider = item.style == 0;

		bindViews(); // do view bindings first

		bindFolder();
	}
}
