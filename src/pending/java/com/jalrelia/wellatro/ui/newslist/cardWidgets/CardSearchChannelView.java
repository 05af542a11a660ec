/*
 * Binds a search-result card that shows two channels side by side, each with an icon, name,
 * description and subscribe button. setItemData extracts the ChannelCardData and runs initViews
 * once to look up views, pick night or day placeholders and choose the divider; bindChannels then
 * fills both slots. Tapping a slot opens that channel's content list and logs clickChannel.
 * Tapping an unbooked button subscribes through ChannelManager and switches the button to the
 * booked look when the callback reports status 0.
 */
package com.jalrelia.wellatro.ui.newslist.cardWidgets;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellatro.news.HipuApplication;
import com.jalrelia.wellatro.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.jalrelia.wellatro.ui.lists.ContentListActivity;
import com.wellatro.news.ui.newslist.NewsListView;
import com.wellatro.customwidgets.textview.CenterIconTextView;

import java.util.List;

import unnamed.Analytics;
import unnamed.ChannelCardData;
import unnamed.ChannelItem;
import unnamed.ChannelManager;
import unnamed.DataCenter;
import unnamed.ListItemData;
import unnamed.NewsDocument;

public class CardSearchChannelView extends LinearLayout {
	private View topDividerView;
	private View middleDividerView;

	private com.wellatro.news.image.YdNetworkImageView iconView1;
	private com.wellatro.news.image.YdNetworkImageView iconView2;
	private CenterIconTextView bookButton1;
	private CenterIconTextView bookButton2;
	private TextView channelName1;
	private TextView channelName2;
	private TextView bookInfo1;
	private TextView bookInfo2;

	private View channelContainer1;
	private View channelContainer2;

	private ListItemData itemData = null;

	private NewsDocument card = null;
	private ChannelCardData channelData = null;
	private boolean useMiddleDivider = false;

	protected boolean initialized = false;

	public CardSearchChannelView(Context context) {
		this(context, null);
	}

	public CardSearchChannelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public CardSearchChannelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Runs its body once per view; the night-mode placeholder and divider chosen here stay in
	 * place for later binds of the same view.
	 */
	private void initViews() {
		if (initialized) return;

		topDividerView = findViewById(R.id.topDivider);
		middleDividerView = findViewById(R.id.middleDivider);

		iconView1 = (com.wellatro.news.image.YdNetworkImageView) findViewById(R.id.icon_1);
		iconView2 = (com.wellatro.news.image.YdNetworkImageView) findViewById(R.id.icon_2);
		bookButton1 = (CenterIconTextView) findViewById(R.id.book_channel_1);
		bookButton2 = (CenterIconTextView) findViewById(R.id.book_channel_2);
		channelName1 = (TextView) findViewById(R.id.channel_name_1);
		channelName2 = (TextView) findViewById(R.id.channel_name_2);
		bookInfo1 = (TextView) findViewById(R.id.book_info_1);
		bookInfo2 = (TextView) findViewById(R.id.book_info_2);

		channelContainer1 = findViewById(R.id.channel_1);
		channelContainer2 = findViewById(R.id.channel_2);

		if (HipuApplication.getInstance().nightMode) {
			iconView1.setDefaultImageResId(R.drawable.explore_ch_placeholder_nt);
			iconView2.setDefaultImageResId(R.drawable.explore_ch_placeholder_nt);
		} else {
			iconView1.setDefaultImageResId(R.drawable.explore_ch_placeholder);
			iconView2.setDefaultImageResId(R.drawable.explore_ch_placeholder);
		}

		if (useMiddleDivider) {
			topDividerView.setVisibility(View.GONE);
			middleDividerView.setVisibility(View.VISIBLE);
		} else {
			topDividerView.setVisibility(View.VISIBLE);
			middleDividerView.setVisibility(View.GONE);
		}

		initialized = true;
	}

	/**
	 * Sets icon, text, color, background and listener for the given state, so the same button can
	 * move from unbooked to booked. A booked button gets a null listener, so tapping it does
	 * nothing.
	 */
	private void bindBookButton(final CenterIconTextView button,
			boolean booked, final ChannelItem channel) {
		if (booked) {
			button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rss_added, 0, 0, 0);
			button.setText(R.string.booked);
			button.setTextColor(getResources().getColor(R.color.list_item_other_text));
			button.setBackgroundResource(R.drawable.selector_rss_button_add);
			button.setOnClickListener(null);
		} else {
			button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rss_add, 0, 0, 0);
			button.setText(R.string.book);
			button.setTextColor(getResources().getColor(R.color.blue_in_news_list_card));
			button.setBackgroundResource(R.drawable.selector_rss_button_add);
			button.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					ChannelManager cm = ChannelManager.getInstance();
					ChannelManager.Callback cb = new ChannelManager.Callback() {
						@Override
						public void onResult(int status, ChannelItem... channels) {
							if (status == 0) {
								bindBookButton(button, true, channel);
							}
						}
					};
					cm.subscribe("channelsearchlist", cb, channel);

					Analytics.onEvent(HipuApplication.getInstance(), "createChannel", "CardSearchChannel");
				}
			});
		}
	}

	/**
	 * Logs the channel's id and name with the clickChannel event so analytics can tell which of
	 * the two slots was used.
	 */
	private void logChannelClick(ChannelItem channel) {
		ContentValues values = new ContentValues();
		values.put("channelid", channel.id);
		values.put("channelname", channel.name);
		unnamed.Analytics.onEvent(HipuApplication.getInstance(), "clickChannel", "CardSearchChannel", values);
	}

	/**
	 * Needs at least two channels; with fewer it returns without touching the views, which keep
	 * whatever they showed before. Entries past the second are ignored.
	 */
	private void bindChannels() {
		final List<ChannelItem> channels = channelData.getChannels();
		if (channels == null || channels.size() < 2) {
			return;
		}

		{
			final ChannelItem channel = channels.get(0);

			channelName1.setText(channel.name);
			iconView1.setImageUrl(channel.imageUrl, 3, false);
			bookInfo1.setText(channel.description);
			channelContainer1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// getContext is cast to Activity, so this card must sit in a view hierarchy
					// whose context is an Activity.
					ContentListActivity.launch((Activity) getContext(), channel, 0);
					logChannelClick(channel);
				}
			});

			// Subscription state comes from the channel manager at bind time, so a rebind reflects
			// subscriptions made elsewhere.
			boolean booked = DataCenter.getInstance().getChannelManager().isBooked(channel);
			bindBookButton(bookButton1, booked, channel);
		}

		{
			final ChannelItem channel = channels.get(1);
			channelName2.setText(channel.name);
			iconView2.setImageUrl(channel.imageUrl, 3, false);
			bookInfo2.setText(channel.description);
			channelContainer2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ContentListActivity.launch((Activity) getContext(), channel, 0);
					logChannelClick(channel);
				}
			});

			boolean booked = DataCenter.getInstance().getChannelManager().isBooked(channel);
			bindBookButton(bookButton2, booked, channel);
		}
	}

	/**
	 * The item's document must be a NewsDocument whose extra is a ChannelCardData. Item type 0
	 * selects the middle divider, applied only on the first bind.
	 */
	public void setItemData(NewsListView listView, ListItemData item) {
		itemData = item;
		card = (NewsDocument) item.document;
		channelData = (ChannelCardData) card.extra;
		useMiddleDivider = item.type == 0;

		initViews();
		bindChannels();
	}
}
