/*
 * Hosts one NewsListFragment whose content depends on a source type, which comes from saved state,
 * a browser VIEW intent or launch extras. onCreate turns that input into the channel field and the
 * fragment arguments, then builds the header and applies per-source visibility. onBookChannel
 * books the channel through ChannelManager, and the reply arrives in channelLoadCallback.
 * onBookChannel may also show a share prompt or share at once. When the channel is taken from
 * DataCenter's cache, its refCount is raised in onCreate and lowered in onDestroy, where the
 * cached news list is trimmed once no page holds it. Back navigation from an external launch can
 * bring an app task forward or open the home screen.
 */
package com.jalrelia.wellatro.ui.lists;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.wellatro.news.HipuApplication;
import com.jalrelia.wellatro.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.jalrelia.wellatro.ui.HipuBaseFragmentActivity;
import com.jalrelia.wellatro.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.NewsListView;
import com.jalrelia.wellatro.ui.search.SearchChannelActivity;
import com.wellatro.news.ui.settings.BindSocialActivity;
import com.jalrelia.wellatro.ui.share.ShareAppActivity;
import com.jalrelia.wellatro.ui.widgets.SimpleDialog;
import com.jalrelia.wellatro.ui.widgets.SwipableVerticalLinearLayout;
import com.mato.sdk.proxy.Proxy;
import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedList;
import java.util.List;

import unnamed.Analytics;
import unnamed.BaseNewsListFragment;
import unnamed.ChannelBookedEvent;
import unnamed.ChannelItem;
import unnamed.ChannelManager;
import unnamed.DataCenter;
import unnamed.AppLog;
import unnamed.DeviceUtil;
import unnamed.EventDispatcher;
import unnamed.LocalPrefs;
import unnamed.NewsDocument;
import unnamed.NewsListFragment;
import unnamed.Prefs;
import unnamed.SharePlatform;
import unnamed.ShareRequest;
import unnamed.ShareUtil;
import unnamed.SinaWeiboShare;
import unnamed.SubscriptionStore;
import unnamed.TencentWeiboShare;
import unnamed.ToastUtil;
import unnamed.UserInfo;

/**
 * One activity for many news list sources.
 */

public class ContentListActivity extends HipuBaseFragmentActivity {
	private static final String logTag = ContentListActivity.class
			.getSimpleName();
	/**
	 * Read only from launch extras and forwarded to the fragment for source types 3 and 7; like
	 * docId it is not written to saved state, so it is null after recreation.
	 */
	String docChannelId = null;
	String docId = null;
	/**
	 * Set for browser launches and for source type 15; it makes onBackPressed look for an app task
	 * to return to instead of only closing. Not restored after recreation.
	 */
	private boolean returnToApp;
	/**
	 * True only for browser VIEW launches; onResume then refreshes the list every time the page
	 * comes back to the front.
	 */
	private boolean fromBrowser;
	/**
	 * Assigned on every path through onCreate that does not finish early, and later code
	 * dereferences it without checks. For source type 0 it may be swapped for DataCenter's shared
	 * cached instance, so changes made here, such as the id set after booking, reach that shared
	 * object.
	 */
	private ChannelItem channel = null;
	/**
	 * Copy of the incoming channel id, taken before the hot-channel remap and the DataCenter swap.
	 */
	private String lastChannelId = null;
	private boolean hideBookButton = false;
	/**
	 * When the launch extras carry a serialized channel this is the channel name, otherwise the
	 * keywords extra; it is the title for source type 3 and a fallback for the header title.
	 */
	private String keywords = null;

	private String wordId = null;
	/**
	 * This default lasts only until onCreate, which overwrites it with the extra or saved value,
	 * and that value may be null.
	 */
	private String keywordType = "token";
	private String sourceName = null;
	/**
	 * Selects loading and layout; the code branches on 0, 3, 4, 7, 11 and 15, unknown values only
	 * get the common setup, and a successful booking resets it to 0.
	 */
	private int sourceType = 0;
	private boolean createChannel = false;
	private BaseNewsListFragment newsListFragment = null;
	/**
	 * Filled in onCreate before being handed to the fragment; each source type puts a different
	 * set of keys.
	 */
	private Bundle fragmentArgs = new Bundle();
	/**
	 * Decides whether a successful booking shows a toast; it is cleared when the share prompt is
	 * shown in its place and set again when the bind screen returns with an account change.
	 */
	private boolean showBookNotice = true;
	/**
	 * Non-null only while registered with the context; it is dropped in unregisterAccountReceiver.
	 */
	private AccountReceiver accountReceiver;

	/**
	 * The PT extra, forwarded to the fragment, ShareRequest and the push-open log for source type
	 * 15.
	 */
	String pushType = null;

	private YdNetworkImageView headerBgImage;
	private TextView bookStatusText;

	private View titleBar;
	private TextView titleText;
	private TextView headerTitle;

	private View backButton;
	private View bookButton;
	private View shareButton;
	private View shareOverlay;
	private View topPadding;

	/**
	 * Receives booking results. Result 0 with at least one channel counts as success, codes above
	 * 699 go to ToastUtil.showError, and any other code gets the generic create-failed toast.
	 */
	ChannelManager.BookCallback channelLoadCallback = new ChannelManager.BookCallback() {

		@Override
		public void onResult(int result, ChannelItem... channels) {
			if (result == 0) {
				// A success without channels changes nothing: no booked mark, toast or event.
				if (channels == null || channels.length == 0) {
					return;
				}

				markBooked();

				if (showBookNotice) {
					ToastUtil.show(R.string.book_channel_suc_tip, true);
				}

				ChannelItem firstChannel = channels[0];
				if (firstChannel != null && !TextUtils.isEmpty(firstChannel.id)) {
					// Adopts the id returned for the booked channel, so later booking, sharing and
					// saved state use it. For example, a keyword channel sent with only a name
					// gains its id here.
					channel.id = firstChannel.id;
				}

				// From now on the page counts as a plain channel, so a later loadChannelNews sends
				// channel.id instead of the keywords.
				sourceType = 0;
				EventDispatcher.getInstance().post(
						new ChannelBookedEvent(firstChannel.id, firstChannel.name, true));
			} else if (result > 699) {
				ToastUtil.showError(result);
			} else {
				ToastUtil.show(R.string.create_channel_failed, false);
			}
		}

	};

	/**
	 * Fills the share_channel_message template with the raw channel name and the ShareUtil-cleaned
	 * name, in that order, and reads the string from the application instance.
	 */
	public static String buildShareMessage(String channelName, int type) {
		String cleanChannelName = ShareUtil.cleanChannelName(channelName);
		return HipuApplication.getInstance().getString(R.string.share_channel_message,
				channelName, cleanChannelName);

	}

	/**
	 * Opens the page with a serialized channel; onCreate then copies the channel name into
	 * keywords. A failed start is only printed, so callers get no signal.
	 */
	public static void launch(Activity act, ChannelItem channel, int sourceType) {
		Intent intent = new Intent(act, ContentListActivity.class);
		intent.putExtra("channel", channel);
		intent.putExtra("source_type", sourceType);
		try {
			act.startActivity(intent);
			act.overridePendingTransition(R.anim.slide_in_right, R.anim.stay);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same as launch but also adds a search_keyword extra, and it logs the search-in-channel event
	 * even when the start threw.
	 */
	public static void launchFromSearch(Activity act, ChannelItem channel,
			int sourceType, String keywords) {
		Intent intent = new Intent(act, ContentListActivity.class);
		intent.putExtra("channel", channel);
		intent.putExtra("source_type", sourceType);
		intent.putExtra("search_keyword", keywords);
		try {
			act.startActivity(intent);
			act.overridePendingTransition(R.anim.slide_in_right, R.anim.stay);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Analytics.logEvent("navi_search_in_channel");
	}

	/**
	 * Static, so the dialog and onActivityResult can call it. It tries both weibo platforms in
	 * turn and logs a share only for each platform whose share call returns true. Result toasts go
	 * through the application instance and are skipped when that instance is null.
	 */
	public static void shareChannel(String channelName) {
		SinaWeiboShare.ShareListener sinaWeiboShareListener = new SinaWeiboShare.ShareListener() {
			@Override
			public void onShareResult(final int result) {
				HipuApplication app = HipuApplication.getInstance();
				if (app == null) {
					return;
				}
				if (result == 0) {
					ToastUtil.show(app.getBaseContext().getString(
							R.string.share_success), true);
				} else {
					AppLog.log("channel", "share channel to weibo failed");
				}
			}
		};

		String msg = buildShareMessage(channelName, 0);
		String imageUrl = "http://static.news-app.example/img/app_share.jpg";
		if (SinaWeiboShare.share(msg, imageUrl, sinaWeiboShareListener)) {
			Analytics.logShare(channelName, false, SharePlatform.WEIBO.code);
		}

		HttpCallback tencentWeiboShareListener = new HttpCallback() {
			@Override
			public void onResult(Object object) {
				HipuApplication app = HipuApplication.getInstance();
				if (app == null) {
					return;
				}

				ModelResult result = (ModelResult) object;
				// Expired results are dropped silently; only a live result produces a toast or a
				// log line.
				if (!result.isExpires()) {
					if (result.isSuccess()) {
						ToastUtil.show(app.getBaseContext().getString(
								R.string.share_success), true);
					} else {
						AppLog.log("channel",
								"share channel to tencent weibo failed");
					}
				}
			}
		};

		msg = buildShareMessage(channelName, 2);
		if (TencentWeiboShare.share(msg, imageUrl, tencentWeiboShareListener)) {
			Analytics.logShare(channelName, false, SharePlatform.TENCENT_WEIBO.code);
		}
	}

	/**
	 * Builds the list header from one of two layouts. Media channels get an icon with name and
	 * summary, and all others get a cover image. It also wires the book and share buttons and the
	 * title, so it must run before updateViewsForSource and markBooked, which use those fields.
	 * headerBgImage is left null for media headers.
	 */
	private void setupHeader() {
		LayoutInflater inflater = LayoutInflater.from(this);
		boolean isPublicPage = false;

		View topbar;
		if (channel != null && "media".equals(channel.type)) {
			topbar = inflater.inflate(R.layout.channel_header_media, null,
					false);
			isPublicPage = true;
		} else {
			topbar = inflater.inflate(R.layout.channel_header, null, false);
		}

		if (isPublicPage) {
			YdNetworkImageView headerIcon = (YdNetworkImageView) topbar
					.findViewById(R.id.imv_media_icon);
			if (channel != null && !TextUtils.isEmpty(channel.image)) {
				boolean fromServer = false;
				// Only images given as http URLs are flagged as coming from the server; other
				// strings still go to setImageUrl with the flag off.
				if (channel.image.startsWith("http://")){
					fromServer = true;
				}
				headerIcon.setImageUrl(channel.image, 2, fromServer);
				headerIcon.setDefaultImageResId(-1);
			} else {
				headerIcon.setDefaultImageResId(R.drawable.ch_empty);
			}

			if (channel != null) {
				TextView textView = (TextView) topbar
						.findViewById(R.id.txv_header_title);
				textView.setText(channel.name);

				textView = (TextView) topbar
						.findViewById(R.id.txv_header_summary);
				textView.setText(channel.summary);

				// Colours both header texts for the theme; nightMode is inherited from the base
				// activity.
				if (nightMode) {
					((TextView) topbar.findViewById(R.id.txv_header_title))
							.setTextColor(getResources().getColor(
									R.color.text_white_nt));
					((TextView) topbar.findViewById(R.id.txv_header_summary))
							.setTextColor(getResources().getColor(
									R.color.text_white_nt));
				} else {
					((TextView) topbar.findViewById(R.id.txv_header_title))
							.setTextColor(getResources().getColor(
									R.color.topbar_text));
					((TextView) topbar.findViewById(R.id.txv_header_summary))
							.setTextColor(getResources().getColor(
									R.color.topbar_text));
				}
			}
		} else {
			headerBgImage = (YdNetworkImageView) topbar
					.findViewById(R.id.imv_header_bg);

			if (channel != null && !TextUtils.isEmpty(channel.image)) {
				boolean fromServer = false;
				// Here the flag is set only for the app's own static host, unlike the media
				// branch, which accepts any http URL.
				if (channel.image.startsWith("http://static.news-app.example")){
					fromServer = true;
				}
				headerBgImage.setImageUrl(channel.image, 1, fromServer);
				headerBgImage.setDefaultImageResId(-1);
			} else {
				// Without an image, source type 15 gets its own cover placeholder.
				if (sourceType == 15) {
					headerBgImage.setDefaultImageResId(R.drawable.ch_cover_bg_push);
				} else {
					headerBgImage.setDefaultImageResId(R.drawable.ch_cover_bg);
				}
			}
		}

		// These lookups run for both layouts, so each layout must contain these ids.
		bookStatusText = (TextView) topbar.findViewById(R.id.txv_book_status);
		bookButton = topbar.findViewById(R.id.btn_header_book);
		bookButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBookChannel(null);
			}
		});

		shareButton = topbar.findViewById(R.id.btn_header_share);
		shareButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The share button dims the window with an overlay and opens ShareAppActivity;
				// onResume removes the overlay when this page comes back.
				registerTopReceiver2();
			}
		});

		headerTitle = (TextView) topbar.findViewById(R.id.txv_header_title);
		// The title falls back from the channel name to keywords and then to the source name; if
		// all three are null the layout's own text stays.
		if (channel.name != null) {
			headerTitle.setText(channel.name);
		} else if (keywords != null) {
			headerTitle.setText(keywords);
		} else if (sourceName != null) {
			headerTitle.setText(sourceName);
		}

		// On onCreate's path the fragment already exists at this point, so the header is attached
		// to it there.
		if (newsListFragment != null) {
			newsListFragment.setHeaderView(topbar);
		}
	}

	/**
	 * Called only for source type 15, after updateViewsForSource; it hides the book button again
	 * and sets the text of the title bar that type 15 has already hidden.
	 */
	private void showChannelTitle() {
		bookButton.setVisibility(View.INVISIBLE);
		titleText.setText(channel.name);
	}

	/**
	 * Applies per-source titles and visibility after setupHeader. Type 0 shows the name and the
	 * booked state when the subscription store has the id. Type 3 titles the page with the
	 * keywords and stores them as channel.name for booking and sharing. Types 7 and 4 hide the
	 * book button. Type 15 also hides the share button, the header title, the top bar and the
	 * status-bar padding.
	 */
	private void updateViewsForSource() {
		// Same id that onCreate remaps to source type 4; the list header is shown for every other
		// channel.
		boolean isHotChannel = (channel.id != null && channel.id.equals("-998"));
		if (!isHotChannel) {
			newsListFragment.setShowHeader(true);
		} else {
			newsListFragment.setShowHeader(false);
		}

		SubscriptionStore store = DataCenter.getInstance().getSubscriptionStore();

		if (sourceType == 0) {
			if (channel.name != null) {
				titleText.setText(channel.name);
			}

			if (channel.id != null && store != null && store.containsChannel(channel.id)) {
				markBooked();
			}
		} else if (sourceType == 3) {
			titleText.setText(keywords);
			channel.name = keywords;
		} else if (sourceType == 7) {
			titleText.setText(sourceName);
			bookButton.setVisibility(View.INVISIBLE);
		} else if (sourceType == 4) {
			titleText.setText(channel.name);
			bookButton.setVisibility(View.INVISIBLE);
		} else if (sourceType == 15) {
			bookButton.setVisibility(View.INVISIBLE);
			shareButton.setVisibility(View.INVISIBLE);
			headerTitle.setVisibility(View.INVISIBLE);
			// hide topbar
			titleBar.setVisibility(View.GONE);
			topPadding.setVisibility(View.GONE);
		}

		// Runs for every source type, not only type 0, and checks by channel object rather than by
		// id.
		if (store != null && store.isBooked(channel)) {
			markBooked();
		}
	}

	/**
	 * Requests a booking: type 0 sends the channel id, type 3 sends the keywords as the name, and
	 * any other type sends an empty item. The reply lands in channelLoadCallback.
	 */
	private void loadChannelNews() {
		ChannelItem channelItem = new ChannelItem();
		if (sourceType == 0) {
			channelItem.id = channel.id;
		} else if (sourceType == 3) {
			channelItem.name = keywords;
		}

		ChannelManager.getInstance().bookChannel("channel_news_list",
				channelLoadCallback, channelItem);
		Analytics.logCount(this, 1, "searchResultView");
	}

	/**
	 * Asks whether to share booked channels. Accepting stores the book_channel_share pref, so
	 * later bookings share automatically. With neither weibo account bound it opens
	 * BindSocialActivity for request 1001, which onActivityResult handles.
	 */
	private void showShareDialog() {
		Analytics.logEvent("book_channel_share_dialog_popup");
		SimpleDialog simpleDialog = new SimpleDialog.Builder().setMessage(
				getString(R.string.tip_favorite_share))
				.setLeftText(getString(R.string.tip_favorite_share_cancel))
				.setRightText(getString(R.string.tip_favorite_share_confirm))
				.setListener(new SimpleDialog.Listener() {
					@Override
					public void onLeftClick(Dialog dialog) {
						dialog.dismiss();
					}

					@Override
					public void onRightClick(Dialog dialog) {
						Prefs.putBoolean("book_channel_share", true);
						if (!TencentWeiboShare.isBound() && !SinaWeiboShare.isBound()) {
							// no account bound
							Intent intent = new Intent(
									ContentListActivity.this,
									BindSocialActivity.class);
							ContentListActivity.this.startActivityForResult(
									intent, 1001);
						} else {
							ContentListActivity.shareChannel(channel.name);
						}
						dialog.dismiss();
						Analytics.logEvent("book_channel_share_agree");
					}
				}).build(this);
		simpleDialog.show();
	}

	/**
	 * Disables the book button and shows the booked label with its icon; it needs the fields set
	 * by setupHeader.
	 */
	private void markBooked() {
		bookButton.setEnabled(false);
		bookStatusText.setText(getString(R.string.booked));
		Drawable icon = getResources().getDrawable(R.drawable.explore_ch_icon_added);
		bookStatusText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
	}

	/**
	 * Drops any earlier receiver first, so at most one is registered at a time; onDestroy releases
	 * it.
	 */
	private void registerAccountReceiver() {
		if (accountReceiver != null) {
			unregisterAccountReceiver();
		}

		accountReceiver = new AccountReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.wellatro.create_account");
		registerReceiver(accountReceiver, filter);
	}

	private void unregisterAccountReceiver() {
		if (accountReceiver != null) {
			unregisterReceiver(accountReceiver);
			accountReceiver = null;
		}
	}

	/**
	 * Handles the create-account broadcast requested on a browser launch. A true success extra
	 * refreshes the list, and a missing or false flag closes the page. A null intent is ignored.
	 */
	class AccountReceiver extends BroadcastReceiver {
		private AccountReceiver() {
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				if (intent.getBooleanExtra("success", false)) {
					onRefresh(null);
				} else {
					finish();
				}
			}
		}
	}

	/**
	 * Does nothing when no overlay is showing.
	 */
	private void removeShareOverlay() {
		if (shareOverlay != null) {
			ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
			decorView.removeView(shareOverlay);
			shareOverlay = null;
		}
	}
	/**
	 * Share-button action: it adds the dimming overlay first, then starts ShareAppActivity with
	 * the channel name and type.
	 */
	public void registerTopReceiver2(){
		registerTopReceiver();
		ShareAppActivity.start(ContentListActivity.this,
				channel.name,
				channel.type);
	}
	/**
	 * Replaces any existing overlay with a new translucent dark view on the decor view, so only
	 * one overlay covers the window.
	 */
	public void registerTopReceiver() {
		removeShareOverlay();
		shareOverlay = new View(this);
		shareOverlay.setBackgroundColor(0x5B000000);
		ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
		decorView.addView(shareOverlay);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Handles the return from the bind screen. An account change books the channel again and
		// restores the success toast. The share pref was stored before the bind screen opened, so
		// this shares whenever that pref is true, whatever the bind outcome.
		if (requestCode == 1001) {
			boolean account_changed = false;
			if (data != null) {
				account_changed = data.getBooleanExtra("accountChanged", false);
			}
			if (account_changed) {
				loadChannelNews();
				showBookNotice = true;
			}
			boolean isSharePlatformBinded = Prefs.getBoolean("book_channel_share", Boolean.valueOf(false));
			if (isSharePlatformBinded) {
				shareChannel(channel.name);
			}

		}
	}

	public void onBack(View view) {
		onBackPressed();
	}

	/**
	 * On API 11 and up, when returnToApp is set, it searches up to 100 running tasks for one
	 * belonging to this package and brings it forward. If none is found it logs how the app was
	 * opened and opens the home screen. In every case the page then closes with a slide-out
	 * animation.
	 */
	@Override
	@TargetApi(11)
	public void onBackPressed() {
		if (returnToApp && Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {

			ActivityManager activityManager = (ActivityManager) this
					.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager
					.getRunningTasks(100);

			ActivityManager.RunningTaskInfo target = null;
			if (runningTaskInfos != null) {
				for (ActivityManager.RunningTaskInfo taskInfo : runningTaskInfos) {
					String packageName = taskInfo.baseActivity
							.getPackageName();
					String className = taskInfo.baseActivity.getClassName();
					if (packageName != null
							&& packageName.equals("com.jalrelia.wellatro")) {
						// A task whose base activity is this page counts only if it holds more
						// activities. For example, a browser-launched task with numActivities 1 is
						// skipped, but one with 2 is chosen.
						if (!className.endsWith("ContentListActivity")
								|| taskInfo.numActivities > 1) {
							target = taskInfo;
							break;
						}
					}
				}

				if (target != null) {
					activityManager.moveTaskToFront(target.id, 0);
				} else {
					Analytics.logEvent("openApp");
					if (sourceType == 15) {
						Analytics.logEvent(this, "openByPushTopic");
					} else if (sourceType == 11){
						Analytics.logEvent(this, "openByBrowser");
					}

					NavibarHomeActivity.openChannel(this, null, false);
				}
			}
		}

		// Any exception from the default back handling falls back to finish, so the page still
		// closes.
		try {
			super.onBackPressed();
		} catch (Exception e) {
			finish();
		}
		overridePendingTransition(0, R.anim.slide_out_right);

		if (sourceType == 15) {
			DataCenter.getInstance().pushTopicClosed = true;
		}
	}

	/**
	 * Books the channel, then decides about sharing. The prompt shows only while LocalPrefs still
	 * allows favorite_share, and not when the pref exists and an account is bound; showing it
	 * mutes the booking toast. Separately, if the pref is already true the channel is shared at
	 * once.
	 */
	public void onBookChannel(View view) {
		loadChannelNews();

		// For example, a stored pref with no bound account gives false, so the prompt can still
		// appear if LocalPrefs allows it.
		boolean isSharePlatformBinded = Prefs.contains("book_channel_share") &&
				(TencentWeiboShare.isBound() || SinaWeiboShare.isBound());
		if (!isSharePlatformBinded && LocalPrefs.getInstance().shouldShow("favorite_share")) {
			showShareDialog();
			LocalPrefs.getInstance().markShown("favorite_share");
			showBookNotice = false;
		}

		// The prompt above only stores the pref when accepted, so this check uses the value from
		// before this call.
		boolean isBindSinaWeibo = Prefs.getBoolean("book_channel_share", Boolean.valueOf(false));
		if (isBindSinaWeibo) {
			shareChannel(channel.name);
		}

	}

	/**
	 * Sets up the window and theme, reads the channel and source type from saved state, a VIEW
	 * intent or extras, builds the fragment arguments, attaches the fragment, and only then builds
	 * the header and applies source-specific views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		tag = "uiContentList";
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// On one device brand without translucent-bar support, the layout is extended under
			// the status bar.
			if (!DeviceUtil.supportsTranslucentBars() && "xiaomi".equalsIgnoreCase(Build.BRAND)) {
				window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
				window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
			}
		}

		this.applyTheme();

		// The decor background is painted only when applyStatusBarTint reports success, so the
		// status-bar area takes the navigation-bar colour of the theme.
		if (nightMode) {
			if (HipuApplication.applyStatusBarTint(this, false)) {
				getWindow().getDecorView().setBackgroundColor(
						getResources().getColor(R.color.navi_bar_bg_nt));
			}
		} else {
			if (HipuApplication.applyStatusBarTint(this, true)) {
				getWindow().getDecorView().setBackgroundColor(
						getResources().getColor(R.color.navi_bar_bg));
			}
		}

		View theWindowsContent = getWindow().getDecorView()
				.findViewById(android.R.id.content);
		// Clears the content root's padding so that top_padding alone reserves the status-bar
		// height.
		theWindowsContent.setPadding(0, 0, 0, 0);

		if (nightMode) {
			setContentView(R.layout.content_list_layout_night);
		} else {
			setContentView(R.layout.content_list_layout);
		}

		// Sized to the status-bar height; source type 15 later hides it together with the title
		// bar.
		topPadding = findViewById(R.id.top_padding);
		int topPaddingHeight = HipuApplication.getInstance().getStatusBarHeight();
		ViewGroup.LayoutParams params = topPadding.getLayoutParams();
		params.height = topPaddingHeight;
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		topPadding.setLayoutParams(params);

		titleBar = findViewById(R.id.title_bar);
		titleText = (TextView) findViewById(R.id.txv_title);
		backButton = findViewById(R.id.btnBack);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// The search box replaces this page: it opens the search screen scoped to this channel and
		// finishes.
		findViewById(R.id.search_box_container).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String channelName = null;
						String channelId = null;
						if (channel != null) {
							channelName = channel.name;
							channelId = channel.id;
						}
						SearchChannelActivity.start(ContentListActivity.this,
								channelName, channelId, null);
						finish();

						Analytics.logEvent(ContentListActivity.this, "triggleSearch",
								"from", "searchResult");
					}
				});

		SwipableVerticalLinearLayout swipableLayout = (SwipableVerticalLinearLayout) findViewById(R.id.search_container);
		// Only the listener's registerTopReceiver callback does anything, and it acts as back; the
		// other two callbacks are empty.
		swipableLayout.setOnSwipingListener(new SwipableVerticalLinearLayout.SwipableLayoutSwipeListener() {

			@Override
			public void registerTopReceiver() {
				ContentListActivity.this.onBackPressed();
			}

			@Override
			public void unregisterTopReceiver() {
			}

			@Override
			public void onDoubleTap() {
			}
		});

		// Restore rebuilds only the channel's id and name. Type, image and summary, returnToApp,
		// fromBrowser and the doc ids are not in saved state, so they come back empty.
		if (savedInstanceState != null) {
			channel = new ChannelItem();
			channel.id = savedInstanceState.getString("channelid");
			lastChannelId = channel.id;
			channel.name = savedInstanceState.getString("channelname");
			sourceName = savedInstanceState.getString("sourcename");
			keywords = savedInstanceState.getString("keywords");
			wordId = savedInstanceState.getString("wordId");
			keywordType = savedInstanceState.getString("keywordtype");
			hideBookButton = savedInstanceState.getBoolean("hide_book_button",
					false);
			sourceType = savedInstanceState.getInt("source_type", 0);
			createChannel = savedInstanceState.getBoolean("create_channel",
					false);
		} else {
			Intent intent = getIntent();
			pushType = intent.getStringExtra("PT");

			// A VIEW intent carries the channel in its URI query as channelid and channelname,
			// with the name URL-decoded as UTF-8. A missing URI, id or name finishes the page at
			// once.
			if (intent.getAction() != null
					&& intent.getAction().equals(Intent.ACTION_VIEW)) {
				if(MaaConfig.enabled) {
					AppLog.log("hipu_log", "maa enable in list");
					Proxy.supportWebview(this);
					Proxy.start(this);
				}
				UserInfo userInfo = DataCenter.getInstance().getUserInfo();
				// With no user or a negative userId, an account is created first and
				// AccountReceiver then refreshes or closes the page.
				if (userInfo == null || userInfo.userId < 0) {
					registerAccountReceiver();
					HipuApplication.createAccount(this);
				}

				Uri uri = intent.getData();
				if (uri == null) {
					finish();
					return;
				}

				AppLog.info(logTag, "from browser:" + uri.toString());

				channel = new ChannelItem();

				channel.id = uri.getQueryParameter("channelid");
				channel.name = uri.getQueryParameter("channelname");
				if (channel.name != null) {
					try {
						// Every Java platform must support UTF-8, so the catch is not expected to
						// run.
						channel.name = URLDecoder.decode(channel.name, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}

				if (channel.id == null || channel.name == null) {
					finish();
					return;
				}

				lastChannelId = channel.id;
				sourceType = 0;
				fromBrowser = true;

				// Browser launches force the channel path and the return-to-app handling in
				// onBackPressed.
				returnToApp = true;
				Prefs.putBoolean("Network_Connection_Warning", true);
				Analytics.logEvent(this, "open_news_channel_from_browser");
				HipuApplication.getInstance().onExternalLaunch();
			} else {
				// In-app launches pass either a serialized channel, in which case keywords mirrors
				// its name, or separate channel extras plus a keywords extra.
				channel = (ChannelItem) intent.getSerializableExtra("channel");
				if (channel == null) {
					channel = new ChannelItem();
					channel.id = intent.getStringExtra("channelid");
					channel.name = intent.getStringExtra("channelname");
					channel.type = intent.getStringExtra("channeltype");
					channel.image = intent.getStringExtra("channelimage");
					keywords = intent.getStringExtra("keywords");
				} else {
					keywords = channel.name;
				}
				lastChannelId = channel.id;
				sourceName = intent.getStringExtra("sourcename");
				wordId = intent.getStringExtra("wordId");
				keywordType = intent.getStringExtra("keywordtype");
				sourceType = intent.getIntExtra("source_type", 0);

				createChannel = intent.getBooleanExtra("create_channel", false);

				docChannelId = intent.getStringExtra("doc_channelid");
				docId = intent.getStringExtra("doc_docid");
			}
		}

		// The hot-channel id overrides the incoming source type: id -998 with type 0 becomes type
		// 4, titled with the hot_news string.
		if (!TextUtils.isEmpty(channel.id) && channel.id.equals("-998")) {
			sourceType = 4;
			channel.name = getString(R.string.hot_news);
		}

		newsListFragment = new NewsListFragment();
		// Only source_type is always set; types 4 and 11 get no other arguments.
		fragmentArgs.putInt("source_type", sourceType);
		// For type 0 the page adopts DataCenter's cached ChannelItem for this id. It copies the
		// display fields onto that item, nulls included, and raises its refCount, which onDestroy
		// lowers again.
		if (sourceType == 0) {
			fragmentArgs.putString("channelid", channel.id);
			fragmentArgs.putString("channelname", channel.name);

			ChannelItem channelItem = DataCenter.getInstance().getChannel(channel.id);
			if (channelItem != null) {
				channelItem.name = channel.name;
				channelItem.image = channel.image;
				channelItem.type = channel.type;
				channelItem.summary = channel.summary;
				channel = channelItem;
				channel.refCount++;
			}
		} else if (sourceType == 3) {
			fragmentArgs.putString("keywords", keywords);
			fragmentArgs.putString("keywordtype", keywordType);
			fragmentArgs.putString("wordId", wordId);
			fragmentArgs.putString("channelid", channel.id);
			fragmentArgs.putString("doc_docid", docId);
			fragmentArgs.putString("doc_channelid", docChannelId);
		} else if (sourceType == 7) {
			fragmentArgs.putString("sourcename", sourceName);
			fragmentArgs.putString("keywords", keywords);

			fragmentArgs.putString("doc_docid", docId);
			fragmentArgs.putString("doc_channelid", docChannelId);
		} else if (sourceType == 15) {
			// Type 15 also shows the list header, forces returnToApp, reports the open through
			// ShareRequest and logs a push open with the PT value.
			fragmentArgs.putString("channelname", channel.name);
			fragmentArgs.putString("channelid", channel.id);
			fragmentArgs.putString("PT", pushType);
			newsListFragment.setShowHeader(true);
			returnToApp = true;

			ShareRequest sendShareRequestTask = new ShareRequest(null);
			sendShareRequestTask.setParams(channel.id, pushType);
			sendShareRequestTask.dispatch();
			Analytics.logPushOpen(this, channel.id, pushType);
		}
		newsListFragment.setArguments(fragmentArgs);
		// The fragment reports channel details once it has them. These update the booked state
		// and, for non-media channels, the header cover; headerBgImage is null for media headers.
		newsListFragment.setOnChannelInfoListener(new NewsListView.OnChannelInfoListener() {

			@Override
			public void onChannelInfo(ChannelItem ch) {
				if (ch != null) {
					SubscriptionStore store = DataCenter.getInstance().getSubscriptionStore();
					if (store.isBooked(ch)) {
						markBooked();
					}

					if (!"media".equals(ch.type)) {
						if (!TextUtils.isEmpty(ch.image)) {
							boolean fromServer = false;
							if (ch.image
									.startsWith("http://static.news-app.example")) {
								fromServer = true;
							}
							if (headerBgImage != null) {
								headerBgImage.setImageUrl(ch.image, 1, fromServer);
								headerBgImage.setDefaultImageResId(-1);
							}
						}
					}
				}
			}

		});
		// The fragment is added before setupHeader gives it the header view and before
		// updateViewsForSource sets its header visibility.
		getSupportFragmentManager().beginTransaction()
				.add(R.id.fragment_container, newsListFragment).commit();

		setupHeader();
		updateViewsForSource();
		
		if (sourceType == 15) {
			showChannelTitle();
		}

		Analytics.logEvent(this, "PageChnNewsList");
	}

	/**
	 * Releases this page's hold on the cached channel for type 0. When no page holds it and it is
	 * booked, recommended-channel entries at index 0 and then at index 4 are removed, and the list
	 * is stored. For example, 8 items starting with one such entry drop to 7, and the new index 4
	 * (originally 5) is then checked.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (channel != null && channel.id != null
				&& sourceType == 0) {
			ChannelItem channelItem = DataCenter.getInstance().getChannel(channel.id);
			if (channelItem == null)
				return;
			channelItem.refCount--;
			SubscriptionStore store = DataCenter.getInstance().getSubscriptionStore();
			if (store.containsChannel(channel.id)) {
				if (channelItem.refCount < 1) {
					LinkedList<NewsDocument> list = channelItem.newsList;
					if (list != null && list.size() > 0) {
						if (list.get(0).docType.startsWith("recommend_channel")) {
							list.remove(0);
						}

						// Index 4 is checked only while more than five items remain, so a list of
						// exactly five keeps its fifth entry.
						if (list.size() > 5) {
							if (list.get(4).docType
									.startsWith("recommend_channel")) {
								list.remove(4);
							}
						}

						store.updateChannel(channelItem);
					}
				}
			}
		}

		unregisterAccountReceiver();
	}

	/**
	 * Ignores the call while the fragment is loading, so repeated triggers such as a browser
	 * resume or the account broadcast do not stack up.
	 */
	public void onRefresh(View v) {
		if (!newsListFragment.isLoading()) {
			newsListFragment.refresh(true);
		}
	}

	@Override
	@TargetApi(11)
	protected void onResume() {
		// Clears any share overlay left over from ShareAppActivity and refreshes the title when
		// DataCenter reports changed data. On API 11 and up it recreates the page if the app-wide
		// night mode differs from this page's. Browser-launched pages reload the list on every
		// resume.
		super.onResume();
		removeShareOverlay();
		if (DataCenter.getInstance().dataChanged
				&& channel != null) {
			titleText.setText(channel.name);
		}
		if (HipuApplication.getInstance().nightMode != nightMode
				&& Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			nightMode = !nightMode;
			recreate();
		}

		if (fromBrowser) {
			onRefresh(null);
		}
	}

	/**
	 * Writes the keys that onCreate's restore path reads; channel must be non-null here, which
	 * onCreate ensures.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putString("channelid", channel.id);
		outState.putString("channelname", channel.name);
		outState.putString("keywords", keywords);
		outState.putString("keywordtype", keywordType);
		outState.putString("display", keywords);
		outState.putString("sourcename", sourceName);
		outState.putString("wordId", wordId);

		outState.putBoolean("hide_book_button", hideBookButton);
		outState.putBoolean("create_channel", createChannel);
		outState.putInt("source_type", sourceType);
	}
}
