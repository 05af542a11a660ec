/*
 * Lets the user pick channel groups to subscribe to, two groups per list row. onCreate shows a
 * loading view and calls ChannelGroupRequest.fetchGroups; its success callback builds an
 * InterestsAdapter from the response, where already subscribed groups become locked items and
 * unsubscribed groups keep only their unsubscribed sub channels. Tapping a row half toggles that
 * item and updates selectedCount and the book button text. The book button sends every checked
 * group through ChannelGroupRequest.bookGroups, and the booking flag blocks further toggling until
 * the callback clears it.
 */
package com.jalrelia.wellatro.ui.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellatro.news.HipuApplication;
import com.jalrelia.wellatro.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.jalrelia.wellatro.ui.HipuBaseActivity;
import com.jalrelia.wellatro.ui.widgets.SwipableVerticalLinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ChannelGroupParser;
import unnamed.ChannelGroupRequest;
import unnamed.ChannelSubscribedEvent;
import unnamed.Channel;
import unnamed.GroupChannel;
import unnamed.AppConfig;
import unnamed.SubscribedChannels;
import unnamed.StatisticsUtil;
import unnamed.SubscribedChannelStore;
import unnamed.ToastUtil;
import unnamed.EventBus;

/**
 * Swiping back on the root layout closes the page the same way as the back key.
 */
public class ChooseInterestsGroupActivity extends HipuBaseActivity implements SwipableVerticalLinearLayout.OnSwipingListener {

	private static final String TAG = ChooseInterestsGroupActivity.class.getSimpleName();
	private ListView listView;
	private View loadingView;
	private Button bookButton;
	private LinearLayout allBookedLayout;
	private LinearLayout bookBarLayout;
	private InterestsAdapter adapter;

	/**
	 * Holds the views of both halves of one row; it is stored as the row's tag so a recycled row
	 * skips the findViewById lookups.
	 */
	static class ViewHolder {
		YdNetworkImageView leftAvatar;
		YdNetworkImageView rightAvatar;
		TextView leftSource;
		TextView leftName;
		TextView rightSource;
		TextView rightName;
		ImageView leftChecked, rightChecked;
		ImageView leftUnchecked, rightUnchecked;
		View leftCover,rightCover;
		FrameLayout leftGroup = null;
		FrameLayout rightGroup = null;
		FlowLayout leftFlow = null;
		FlowLayout rightFlow = null;

	}

	public void onBack(View v) {
		onBackPressed();
	}


	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(0, R.anim.slide_out_right);
	}

	/**
	 * Returned by getItem; getView does not use it and reads the two entries straight from the
	 * list.
	 */
	class GroupPair {
		InterestsAdapter.GroupItem left;
		InterestsAdapter.GroupItem right;

		GroupPair(InterestsAdapter.GroupItem _left, InterestsAdapter.GroupItem _right) {
			left = _left;
			right = _right;
		}

	}

	/**
	 * True from the moment a booking request is sent until either callback runs; the row click
	 * listeners test it so selections cannot change while the request is pending.
	 */
	private volatile boolean booking = false;

	class InterestsAdapter extends BaseAdapter {

		/**
		 * locked marks a group the user already subscribes to; such an item is drawn as checked
		 * under a cover, ignores clicks and is never booked, since its checked flag stays false.
		 */
		class GroupItem {
			GroupChannel channel;
			boolean checked = false;
			boolean locked = false;

			GroupItem(GroupChannel _channel , Boolean _checked, Boolean _locked) {
				channel = _channel;
				checked = _checked;
				locked = _locked;
			}
		}

		private LinkedList<GroupItem> entries = new LinkedList<GroupItem>();

		/**
		 * Raised and lowered only by the row click listeners; the book button refuses to send
		 * while it is zero.
		 */
		public int selectedCount = 0;

		/**
		 * Builds one GroupItem per group in the JSON "result" array; a JSONException stops parsing
		 * and keeps the items built so far. For a subscribed group the sub channels come from the
		 * subscribed copy whose name matches ignoring case, or become null if no copy matches.
		 */
		private InterestsAdapter(JSONObject configObject) {
			SubscribedChannels subscribedChannels = AppConfig.getInstance().getSubscribedChannels();
			JSONArray items;
			try {
				items = configObject.getJSONArray("result");
				if (items != null) {
					int size = items.length();
					for (int i = 0; i < size; i++) {
						GroupChannel groupChannel = GroupChannel.fromJson((JSONObject)items.get(i));
						if (subscribedChannels != null && subscribedChannels.contains(groupChannel)) {
							boolean hasGroup = false;
							for (Channel ch : subscribedChannels.getChannels()) {
								if (ch instanceof GroupChannel && ch.name.equalsIgnoreCase(groupChannel.name)) {
									groupChannel.channels = ((GroupChannel)ch).channels;
									hasGroup = true;
									break;
								}
							}
							if (!hasGroup) {
								groupChannel.channels = null;
							}
						} else {
							ArrayList<Channel> newList = new ArrayList<Channel>();
							if (subscribedChannels != null) {
								// Drops sub channels the user already follows, so only new ones
								// are shown as tags.
								for (Channel lastCh : groupChannel.channels) {//eliminate subscribed sub channel.
									if (!subscribedChannels.contains(lastCh)) {
										newList.add(lastCh);
									}
								}
								groupChannel.channels = newList;
							}
							// For example a group of 5 sub channels with 3 already subscribed
							// keeps 2 and is skipped; subscribed groups never reach this test.
							if (groupChannel.channels != null && groupChannel.channels.size() < 3) {
								continue;//in case of too less under group, discard the whole group.
							}
						}

						// sort by name length.
						if (groupChannel.channels != null) {
							// Shorter names come first, so the flow layout fills rows with the
							// short tags; the subtraction cannot overflow because lengths are non
							// negative.
							Collections.sort(groupChannel.channels, new Comparator<Channel>() {

								@Override
								public int compare(final Channel a, final Channel b) {
									return a.name.length() - b.name.length();
								}
							});
						}
						// Every item starts unchecked; only the subscription state decides whether
						// it is locked.
						entries.add(new GroupItem(groupChannel, false ,subscribedChannels != null && subscribedChannels.contains(groupChannel)));
					}
				}
			}  catch (JSONException e) {
			}
			// Each row shows exactly two items, so an odd last item is dropped: 7 items become 6,
			// which getCount reports as 3 rows.
			int count = entries.size();
			if(count % 2 != 0){
				entries.remove(count - 1);
			}

		}

		/**
		 * Clearing first matters because a recycled row still holds the previous group's tags; a
		 * null list leaves the flow empty.
		 */
		private void fillTags(FlowLayout tagsView, ArrayList<Channel> tags) {

			tagsView.clear();

			for (int i=0; tags != null && i<tags.size(); i++) {
				TextView view = (TextView)getLayoutInflater().inflate(R.layout.channel_in_group_textview,null);
				view.setText(tags.get(i).name);
				view.setTextSize(HipuApplication.getInstance().getScaledTextSize(11.0f));
				
				// 5 px between tags in a row; the 24 px vertical spacing is added to each tag's
				// measured height when the flow layout sizes its rows.
				FlowLayout.FlowLayoutParams lp = new FlowLayout.FlowLayoutParams(5, 24);
				lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
				lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

				tagsView.addView(view, lp);
			}

		}

		@Override
		public int getCount() {
			// Row count is half the item count; entry 2n is the left half of row n and entry 2n+1
			// the right.
			return entries.size() / 2;
		}

		@Override
		public Object getItem(int position) {
			return new GroupPair(entries.get(position * 2), entries.get(position * 2 + 1));
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;

			// Both branches inflate the same layout, so night mode does not change the row here.
			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(parent.getContext());
				if(nightMode){
					convertView = inflater.inflate(R.layout.group_pair_item, parent, false);
				}else{
					convertView = inflater.inflate(R.layout.group_pair_item, parent, false);
				}

				holder = new ViewHolder();
				holder.leftFlow = (FlowLayout)convertView.findViewById(R.id.flow_layout_left);
				holder.rightFlow = (FlowLayout)convertView.findViewById(R.id.flow_layout_right);
				holder.leftAvatar = (YdNetworkImageView)convertView.findViewById(R.id.celebrityLeft);
				holder.rightAvatar = (YdNetworkImageView)convertView.findViewById(R.id.celebrityRight);
				holder.leftSource = (TextView)convertView.findViewById(R.id.sourceLeft);
				holder.rightSource = (TextView)convertView.findViewById(R.id.sourceRight);
				holder.leftName = (TextView)convertView.findViewById(R.id.nameLeft);
				holder.rightName = (TextView)convertView.findViewById(R.id.nameRight);

				holder.leftChecked = (ImageView)convertView.findViewById(R.id.chooseLeft);
				holder.rightChecked = (ImageView)convertView.findViewById(R.id.chooseRight);
				holder.leftUnchecked = (ImageView)convertView.findViewById(R.id.notchooseLeft);
				holder.rightUnchecked = (ImageView)convertView.findViewById(R.id.notchooseRight);
				holder.leftCover = convertView.findViewById(R.id.coverLeft);
				holder.rightCover = convertView.findViewById(R.id.coverRight);
				holder.leftGroup = (FrameLayout)convertView.findViewById(R.id.leftgroup);
				holder.rightGroup = (FrameLayout)convertView.findViewById(R.id.rightgroup);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder)convertView.getTag();
			}

			/* bind */

			final GroupItem entryLeft = entries.get(position * 2);
			final GroupItem entryRight = entries.get(position * 2 + 1);

			holder.leftAvatar.setImageUrl(entryLeft.channel.imageUrl, 0, false);
			holder.rightAvatar.setImageUrl(entryRight.channel.imageUrl, 0, false);
			holder.leftName.setText(entryLeft.channel.name);
			holder.rightName.setText(entryRight.channel.name);
			holder.leftSource.setText(entryLeft.channel.source);
			holder.rightSource.setText(entryRight.channel.source);
			
			float newTextSize = HipuApplication.getInstance( ).getScaledTextSize(12.0f);
			holder.leftName.setTextSize(newTextSize);
			holder.rightName.setTextSize(newTextSize);
			holder.leftSource.setTextSize(newTextSize);
			holder.rightSource.setTextSize(newTextSize);
			

			// The listeners are rebuilt on every bind, so a recycled row's click always acts on
			// the entries it currently shows.
			final ViewHolder finalViewHolder = holder;

			// Flips the item and swaps its icons directly instead of rebinding the list, then
			// refreshes the button count.
			final View.OnClickListener leftClick = new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if (!entryLeft.locked && !booking) {
						entryLeft.checked = !entryLeft.checked;

						if (entryLeft.checked) { //checked
							selectedCount++;
							finalViewHolder.leftChecked.setVisibility(View.VISIBLE);
							finalViewHolder.leftUnchecked.setVisibility(View.GONE);
						}
						else {
							selectedCount--;
							finalViewHolder.leftChecked.setVisibility(View.GONE);
							finalViewHolder.leftUnchecked.setVisibility(View.VISIBLE);
						}

						updateBookButton(selectedCount);
					}

				}
			};


			final View.OnClickListener rightClick = new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if (!entryRight.locked && !booking) {
						entryRight.checked = !entryRight.checked;

						if (entryRight.checked) { //checked
							selectedCount++;

							finalViewHolder.rightChecked.setVisibility(View.VISIBLE);
							finalViewHolder.rightUnchecked.setVisibility(View.GONE);
						}
						else {
							selectedCount--;

							finalViewHolder.rightChecked.setVisibility(View.GONE);
							finalViewHolder.rightUnchecked.setVisibility(View.VISIBLE);
						}

						updateBookButton(selectedCount);
					}

				}
			};

			holder.leftGroup.setOnClickListener(leftClick);
			holder.rightGroup.setOnClickListener(rightClick);

			//left
			if (entryLeft.locked) {
				holder.leftChecked.setVisibility(View.VISIBLE);
				holder.leftUnchecked.setVisibility(View.GONE);
				holder.leftCover.setVisibility(View.VISIBLE);
			}
			else {

				holder.leftCover.setVisibility(View.GONE);

				if (entryLeft.checked) {
					holder.leftChecked.setVisibility(View.VISIBLE);
					holder.leftUnchecked.setVisibility(View.GONE);
				}
				else {
					holder.leftChecked.setVisibility(View.GONE);
					holder.leftUnchecked.setVisibility(View.VISIBLE);
				}

			}


			//right 
			if (entryRight.locked) {
				holder.rightChecked.setVisibility(View.VISIBLE);
				holder.rightUnchecked.setVisibility(View.GONE);
				holder.rightCover.setVisibility(View.VISIBLE);
			}
			else {

				holder.rightCover.setVisibility(View.GONE);

				if (entryRight.checked) {
					holder.rightChecked.setVisibility(View.VISIBLE);
					holder.rightUnchecked.setVisibility(View.GONE);
				}
				else {
					holder.rightChecked.setVisibility(View.GONE);
					holder.rightUnchecked.setVisibility(View.VISIBLE);
				}

			}


			// Refills the tag flows on every bind, since a recycled row may have shown another
			// group.
			fillTags(holder.leftFlow, entryLeft.channel.channels);
			fillTags(holder.rightFlow, entryRight.channel.channels);


			return convertView;
		}

	}



	/**
	 * With a positive count the finish label gets the count in parentheses, for example 3 selected
	 * items add a suffix holding 3; with zero only the plain label is shown.
	 */
	private void updateBookButton(int selected) {
		bookButton.setText(selected > 0 ?
				(getString(R.string.channel_group_finish) + "(已选" + String.valueOf(selected) + "个)")
				: getString(R.string.channel_group_finish)
				);
	}



	@Override
	public void onSwipeBack() {
		onBackPressed();
	}



	@Override
	public void onSwipeStart() {
	}



	@Override
	public void onSwipeCancel() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		pageName = "ChooseInterestsGroupActivity";
		super.onCreate(savedInstanceState);
		// When the status bar can be tinted, the window background is set to the navigation bar
		// colour of the current day or night theme.
		if (nightMode) {
			if (HipuApplication.tintStatusBar(this, false)) {
				this.getWindow().
				getDecorView().
				setBackgroundColor(getResources().getColor(R.color.navi_bar_bg_nt));
			}
		} else {
			if (HipuApplication.tintStatusBar(this, true)) {
				this.getWindow().
				getDecorView().
				setBackgroundColor(getResources().getColor(R.color.navi_bar_bg));
			}
		}
		if (nightMode) {
			setContentView(R.layout.group_list_for_choice_nt);
		} else {
			setContentView(R.layout.group_list_for_choice);
		}

		SwipableVerticalLinearLayout rootView = (SwipableVerticalLinearLayout)findViewById(R.id.rootView);
		rootView.setOnSwipingListener(this);

		listView = (ListView)findViewById(R.id.listview);
		loadingView = findViewById(R.id.loadingAnimation);
		allBookedLayout = (LinearLayout)findViewById(R.id.allBooked);
		bookBarLayout = (LinearLayout)findViewById(R.id.bookBar);
		bookButton = (Button)findViewById(R.id.book);

		bookButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// At least one group must be selected before anything is sent.
				if (adapter.selectedCount == 0) {
					ToastUtil.show(getString(R.string.select_1_InterestFolder), false);
				}
				else {
					// Marks the request as pending and disables the button so it cannot be sent
					// twice.
					booking = true;
					bookButton.setText(getString(R.string.booking));
					bookButton.setClickable(false);

					ArrayList<GroupChannel> newList = new ArrayList<GroupChannel>();

					// Locked items are never checked, so only newly chosen groups are sent.
					for (InterestsAdapter.GroupItem g : adapter.entries) {
						if (g.checked) {
							newList.add(g.channel);
						}
					}

					ChannelGroupRequest.bookGroups(newList, new ChannelGroupRequest.Callback() {

						@Override
						public void onFailure(int errCode) {
							// Restores the button and unblocks selection so the user can try
							// again.
							bookButton.setClickable(true);
							booking = false;
							bookButton.setText(getString(R.string.channel_group_finish));

							ToastUtil.show(R.string.bookFailed, true);

						}

						@Override
						public void onSuccess(int errCode, JSONObject response) {
							bookButton.setClickable(true);
							booking = false;
							// A null parse result counts as a failed booking; the page closes and
							// shows the failure message.
							ArrayList<GroupChannel> newList = ChannelGroupParser.parse(response);

							if (newList == null) {
								finish();
								ToastUtil.show(R.string.bookFailed, true);
							}
							else {
								// The local store is replaced by the server's list rather than
								// merged with it.
								SubscribedChannelStore.reset();
								SubscribedChannelStore.addAll(newList);

								// Posts a subscribed event for each returned group and reports its
								// sub channel count, which is 0 when the group has none.
								for (GroupChannel g : newList) {
									EventBus.getInstance().post(new ChannelSubscribedEvent(g.id, g.name, true));
									int extraFlowCount = 0;
									if (g.channels != null && g.channels.size() != 0) {
										extraFlowCount = g.channels.size();
									}
									StatisticsUtil.reportBookedChannels(HipuApplication.getInstance(), extraFlowCount, "fromCard1");
								}

								//back to interests list.
								finish();
							}

						}

					});
				}
			}
		});


		// Stays visible until either fetch callback hides it.
		loadingView.setVisibility(View.VISIBLE);

		ChannelGroupRequest.fetchGroups(new ChannelGroupRequest.Callback() {

			@Override
			public void onSuccess(int errCode, JSONObject response) {
				loadingView.setVisibility(View.GONE);

				// A success call without a body is treated as a failure and closes the page.
				if (response == null) {
					ToastUtil.show(getString(R.string.operation_fail_retry), false);
					finish();
				}
				else {

					adapter = new InterestsAdapter(response);
					// Zero rows shows the all booked view and hides the book bar; a single
					// surviving item also gives zero rows, because the odd item is dropped.
					if (adapter.getCount() == 0) {
						allBookedLayout.setVisibility(View.VISIBLE);
						bookBarLayout.setVisibility(View.GONE);
					} else {
						allBookedLayout.setVisibility(View.GONE);
						bookBarLayout.setVisibility(View.VISIBLE);
						listView.setAdapter(adapter);	
					}
				}

			}

			@Override
			public void onFailure(int errCode) {
				loadingView.setVisibility(View.GONE);

				// Any other error code gets the generic retry message; both cases close the page.
				if (errCode == -9999) {//no network.

					ToastUtil.show(getString(R.string.network_error_not_commit), false);

				} else {
					ToastUtil.show(getString(R.string.operation_fail_retry), false);
				}
				
				finish();
			}

		});
	}

}
