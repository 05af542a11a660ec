/*
 * Lets the user pick a channel to add to a group, by typing or by voice, and returns it to the
 * caller. Each text change starts a KeywordSearchTask. searchListener fills channelList with the
 * results that are not yet subscribed, and hintAdapter shows them under an optional header row
 * that echoes the typed text. Tapping a row, tapping the header or pressing the IME search action
 * all end in finishWithChannel. textWatcher and searchListener share channelList, headerView and
 * hintList, and each adds the header only when the list has none. onCreate must find hintList
 * before initViews runs.
 */
package com.jalrelia.wellatro.ui.navibar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.wellatro.news.HipuApplication;
import com.jalrelia.wellatro.R;
import com.jalrelia.wellatro.ui.HipuBaseFragmentActivity;
import com.jalrelia.wellatro.ui.widgets.CusEditText;
import com.jalrelia.wellatro.ui.widgets.SwipableVerticalLinearLayout;

import java.util.LinkedList;

import unnamed.AppLog;
import unnamed.Analytics;
import unnamed.BaseRequest;
import unnamed.ChannelItem;
import unnamed.DataCenter;
import unnamed.KeywordSearchTask;
import unnamed.RequestListener;
import unnamed.SubscriptionStore;
import unnamed.ToastUtil;
import unnamed.VoiceInput;

public class SearchChannelForGroupActivity extends HipuBaseFragmentActivity implements
		SwipableVerticalLinearLayout.SwipableLayoutSwipeListener {
	private static final String TAG = SearchChannelForGroupActivity.class.getSimpleName();

	private ListView hintList = null;
	private View headerView = null;
	private TextView headerHintText;
	/**
	 * Backs hintAdapter. Only searchListener fills it, and textWatcher empties it when the text
	 * becomes empty. submitKeyword and searchListener both compare its first element with the
	 * header text.
	 */
	private LinkedList<ChannelItem> channelList = new LinkedList<ChannelItem>();

	private CusEditText keywordEdit = null;
	private View clearButton;
	private View voiceButton = null;
	/**
	 * Set from the "voiceInput" extra in onCreate. onPostResume resets it to false before starting
	 * recognition, so later resumes do not start voice input again.
	 */
	boolean voiceInputRequested = false;

	/**
	 * Does nothing for a null or finishing activity. Request code 1234 lets the caller's
	 * onActivityResult pick up "channel_result". A failed start is caught and printed, and the
	 * transition override still runs afterwards.
	 */
	public static void launch(Activity activity) {
		if (null != activity && !activity.isFinishing()) {
			Intent intent = new Intent(activity, SearchChannelForGroupActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			try {
				activity.startActivityForResult(intent, 1234);
			} catch (Exception e) {
				e.printStackTrace();
			}
			activity.overridePendingTransition(R.anim.fade, R.anim.stay);
		}
	}

	/**
	 * A null channel does nothing. An already subscribed channel shows a toast and leaves the
	 * screen open. Otherwise the channel goes back as the RESULT_OK payload and the activity
	 * finishes.
	 */
	private void finishWithChannel(ChannelItem channel) {
		if (null != channel) {
			DataCenter dc = DataCenter.getInstance();
			SubscriptionStore list = dc.getSubscriptionStore();
			boolean isSubscribed = list.isSubscribed(channel);
			if (isSubscribed) {
				ToastUtil.show(R.string.channel_is_booked, false);
				return;
			}
			Intent intent = new Intent();
			intent.putExtra("channel_result", channel);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	/**
	 * Creates a new task for each call, so several searches can be running at once. Each one that
	 * succeeds replaces channelList, and searchListener unregisters it through removeListener.
	 */
	private void requestSearch(CharSequence keyword) {
		KeywordSearchTask keywordSearch = new KeywordSearchTask(searchListener);
		keywordSearch.setKeyword(keyword.toString());
		addListener(keywordSearch);
		keywordSearch.execute();
	}

	/**
	 * The header is inflated with hintList as its layout parent but is not attached. textWatcher
	 * or searchListener add it later, once there is text to show.
	 */
	private void initViews() {
		LayoutInflater inflater = LayoutInflater.from(this);
		if (!nightMode) {
			headerView = inflater.inflate(R.layout.search_hint_list_header_group, hintList, false);
		} else {
			headerView = inflater.inflate(R.layout.search_hint_list_header_group_nt, hintList, false);
		}
		ImageView userIcon = (ImageView) headerView.findViewById(R.id.imv_search_icon);
		userIcon.setImageResource(R.drawable.explore_add_icon);
		headerHintText = (TextView) headerView.findViewById(R.id.txv_hint_header);
		headerHintText.setText("");
		headerView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				submitKeyword();
			}
		});
		// The keyboard is hidden only when a touch scroll or a fling settles to idle, not on every
		// scroll callback.
		hintList.setOnScrollListener(new OnScrollListener() {
			private int lastScrollState = SCROLL_STATE_IDLE;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
					// When scrolling ends
					if (lastScrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
							|| lastScrollState == OnScrollListener.SCROLL_STATE_FLING) {
						hideKeyboard();
					}
				}
				lastScrollState = scrollState;
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {
			}
		});
		hintList.setAdapter(hintAdapter);
	}

	/**
	 * Whitespace-only input and the hot-news channel name are ignored. The first result is reused
	 * only when its name equals the header text; otherwise a new item named after the trimmed
	 * keyword is built, and it gets type "category" only when there are no results at all.
	 */
	private void submitKeyword() {
		String keyWord = keywordEdit.getText().toString().trim();
		if (!TextUtils.isEmpty(keyWord)) {
			if (!keyWord.equals(getString(R.string.hot_news_channel))) {
				ChannelItem channel;
				if (!channelList.isEmpty() && headerHintText != null) {
					channel = channelList.get(0);
					// 当点添加按钮时keyWord变了，应当创建新的channelItem，标题即为输入关键词
					if (!channel.name.equals(headerHintText.getText())) {
						channel = new ChannelItem();
						channel.name = keyWord;
					}
				} else {
					channel = new ChannelItem();
					channel.name = keyWord;
					channel.type = "category";
				}
				finishWithChannel(channel);
			}
		}
	}

	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(keywordEdit.getWindowToken(), 0);
	}

	/**
	 * This listener callback is wired to the swipe layout in onCreate and closes the screen the
	 * same way the back key does.
	 */
	@Override
	public void registerTopReceiver() {
		onBackPressed();
	}

	@Override
	public void unregisterTopReceiver() {
	}

	@Override
	public void onDoubleTap() {
	}

	@Override
	public void onBackPressed() {
		// The exit animation is set before super finishes the activity. No result is set on this
		// path, so the caller gets RESULT_CANCELED.
		overridePendingTransition(0, R.anim.stay);
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate so the value is already in place while the base class's
		// onCreate runs.
		pageName = "uiGroupChnSearch";
		super.onCreate(savedInstanceState);

		// The decor background is painted only when needsWindowBackground asks for it, using the
		// night or day colour to match the layout chosen below.
		if (nightMode) {
			if (HipuApplication.needsWindowBackground(this, false))
				this.getWindow().getDecorView()
						.setBackgroundColor(getResources().getColor(R.color.navi_bar_bg_nt));
		} else {
			if (HipuApplication.needsWindowBackground(this, true)) {
				this.getWindow().getDecorView()
						.setBackgroundColor(getResources().getColor(R.color.navi_bar_bg));
			}
		}
		applyTheme();

		if (!nightMode) {
			setContentView(R.layout.search_view_for_group_layout);
		} else {
			setContentView(R.layout.search_view_for_group_layout_nt);
		}

		SwipableVerticalLinearLayout contentView = (SwipableVerticalLinearLayout) findViewById(R.id.swipper);
		contentView.setOnSwipingListener(this);

		keywordEdit = (CusEditText) findViewById(R.id.edtKeyword);
		keywordEdit.setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean bHandled = false;
				// Only the search action is consumed. Returning false for any other action leaves
				// it to the default editor handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					submitKeyword();
					bHandled = true;
				}
				return bHandled;
			}
		});
		hintList = (ListView) findViewById(R.id.hintList);
		// Must follow the hintList lookup, because initViews installs the scroll listener and
		// adapter on it.
		initViews();

		voiceInputRequested = getIntent().getBooleanExtra("voiceInput", false);
		clearButton = findViewById(R.id.imv_clear_input);
		clearButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Setting null text fires textWatcher with empty text, which clears channelList
				// and removes the header.
				keywordEdit.setText(null);
				clearButton.setVisibility(View.INVISIBLE);
				voiceButton.setVisibility(View.VISIBLE);
			}
		});
		findViewById(R.id.btnCancel).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		voiceButton = findViewById(R.id.voiceInput);
		// Each tap builds a new recognizer bound to voiceCallback and starts it.
		voiceButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				voiceRecognizer = new VoiceInput(SearchChannelForGroupActivity.this, voiceCallback);
				voiceRecognizer.start();
			}
		});
		VoiceInput.init(this);
		Analytics.trackPage(this, "PageSearchChnForGroup");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (voiceRecognizer != null) {
			voiceRecognizer.release();
		}
	}

	VoiceInput voiceRecognizer = null;

	@Override
	protected void onPostResume() {
		super.onPostResume();
		if (voiceInputRequested) {
			voiceInputRequested = false;
			voiceRecognizer = new VoiceInput(SearchChannelForGroupActivity.this, voiceCallback);
			voiceRecognizer.start();
			Analytics.trackEvent("voiceInputStart");
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onResume() {
		super.onResume();
		// recreate needs API 11, hence the version check. The watcher is detached first so the old
		// instance stops reacting to text changes.
		if (HipuApplication.getInstance().nightMode != nightMode && Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			nightMode = !nightMode;
			keywordEdit.removeTextChangedListener(textWatcher);
			recreate();
		}
		keywordEdit.addTextChangedListener(textWatcher);
		// Brings the buttons into line with whatever text the field already holds: the clear
		// button shows only for non-empty text, and the voice button hides only then.
		if (keywordEdit.getText().toString().trim().equals("")) {
			clearButton.setVisibility(View.GONE);
		} else {
			clearButton.setVisibility(View.VISIBLE);
			voiceButton.setVisibility(View.GONE);
		}
	}

	/**
	 * On every non-empty change it echoes the text in the header, adds the header if it is missing
	 * and starts a new search. On empty text it clears the list and drops the header. The adapter
	 * is set to null and back around addHeaderView because the adapter was already installed.
	 */
	private TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void afterTextChanged(Editable s) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (s != null && s.length() > 0) {
				clearButton.setVisibility(View.VISIBLE);
				voiceButton.setVisibility(View.INVISIBLE);
				if (headerHintText != null) {
					headerHintText.setText(s.toString());
					if (hintList.getHeaderViewsCount() == 0) {
						hintList.setAdapter(null);
						hintList.addHeaderView(headerView);
						hintList.setAdapter(hintAdapter);
						hintList.requestLayout();
					}
				}
				requestSearch(s);
				hintAdapter.notifyDataSetChanged();
			} else {
				clearButton.setVisibility(View.INVISIBLE);
				channelList.clear();
				voiceButton.setVisibility(View.VISIBLE);
				if (headerHintText != null) {
					headerHintText.setText("");
					hintList.removeHeaderView(headerView);
					hintList.requestLayout();
				}
				hintAdapter.notifyDataSetChanged();
			}
		}
	};

	private RequestListener searchListener = new RequestListener() {

		@Override
		public void onStart(BaseRequest request) {

		}

		@Override
		public void onFinish(BaseRequest request) {
			// Unregisters the finished task. A non-zero result code leaves the previous list
			// untouched.
			removeListener(request);
			if (request instanceof KeywordSearchTask) {
				if (request.getResult().getCode() == 0) {
					LinkedList<ChannelItem> keywordList = ((KeywordSearchTask) request).getResults();
					channelList.clear();
					SubscriptionStore mylist = DataCenter.getInstance().getSubscriptionStore();
					if (keywordList != null) {
						for (ChannelItem channel : keywordList) {
							// Subscribed channels are dropped, and the kept ones have selected
							// reset to false.
							if (!mylist.isSubscribed(channel)) {
								channel.selected = false;
								channelList.add(channel);
							}
						}
					}
					// For example, typing "nba" and getting "NBA" as the first result removes the
					// header, because the match ignores case.
					if (!channelList.isEmpty() && headerHintText != null) {
						// 当返回结果的channelList的第一个元素标题跟headerHintText标题一样时取消头部标签
						if (channelList.get(0).name.equalsIgnoreCase(headerHintText.getText().toString())) {
							hintList.removeHeaderView(headerView);
							hintList.requestLayout();
						} else {
							// 当返回结果的channelList的第一个元素标题跟headerHintText标题不一样时加头部标签
							if (hintList.getHeaderViewsCount() == 0) {
								hintList.setAdapter(null);
								hintList.addHeaderView(headerView);
								hintList.setAdapter(hintAdapter);
								hintList.requestLayout();
							}
						}
					}
					hintAdapter.notifyDataSetChanged();
				}
			}
		}

		@Override
		public void onCancel() {

		}
	};

	/**
	 * Positions index channelList directly, and the header row is not counted. The day or night
	 * item layout is picked only when a row is first inflated, and reused rows keep theirs.
	 */
	private BaseAdapter hintAdapter = new BaseAdapter() {
		@Override
		public int getCount() {
			return channelList.size();
		}

		@Override
		public Object getItem(int position) {
			return channelList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			if (convertView == null) {
				if (!nightMode) {
					convertView = inflater.inflate(R.layout.search_hint_list_item, parent, false);
				} else {
					convertView = inflater.inflate(R.layout.search_hint_list_item_night, parent, false);
				}
			}
			TextView txvTitle = (TextView) convertView.findViewById(R.id.txtTitle);
			TextView txvCount = (TextView) convertView.findViewById(R.id.txtCount);
			ChannelItem item = (ChannelItem) getItem(position);

			if (item != null) {
				ImageView rssflag = (ImageView) convertView.findViewById(R.id.rssFlag);
				// "source" shows the RSS flag and "media" shows the we-media flag. Any other type,
				// or none, hides the flag.
				if (item.type != null && item.type.equals("source")) {
					rssflag.setImageResource(R.drawable.right_rss_icon);
					rssflag.setVisibility(View.VISIBLE);
				} else if (item.type != null && item.type.equals("media")) {
					rssflag.setImageResource(R.drawable.explore_wemedia);
					rssflag.setVisibility(View.VISIBLE);
				} else {
					rssflag.setVisibility(View.GONE);
				}
				txvTitle.setText(item.name);
				if (txvCount != null) {
					txvCount.setText(item.countText);
				}
				ImageView userIcon = (ImageView) convertView.findViewById(R.id.imv_search_icon);
				userIcon.setImageResource(R.drawable.explore_add_icon);
				// The item is stored as the row's tag so the single shared itemClickListener can
				// tell which channel was tapped.
				convertView.setTag(item);
				convertView.setOnClickListener(itemClickListener);
			}
			return convertView;
		}
	};

	private OnClickListener itemClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Rows without a tag, with an empty name or with the hot-news channel name are
			// ignored.
			if (v.getTag() != null) {
				ChannelItem item = (ChannelItem) v.getTag();
				if (!TextUtils.isEmpty(item.name)
						&& !item.name.equals(getString(R.string.hot_news_channel))) {
					finishWithChannel(item);
				}
			}
		}
	};

	String voiceResult = null;

	/**
	 * Only a zero return code with non-empty text is handled.
	 */
	VoiceInput.VoiceCallback voiceCallback = new VoiceInput.VoiceCallback() {
		@Override
		public void onResult(int retValue, String resultStr) {
			if (retValue == 0 && !TextUtils.isEmpty(resultStr)) {
				AppLog.log(TAG, "voice input result:" + resultStr);
				voiceResult = resultStr;
				// Drops one leading full-width question mark or comma (each is one char, so the
				// same offset works for both) and one trailing full-width full stop. For example
				// "？nba。" becomes "nba".
				if (resultStr.startsWith("？") || resultStr.startsWith("，")) {
					voiceResult = resultStr.substring("？".length());
				}
				if (voiceResult.endsWith("。")) {
					voiceResult = voiceResult.substring(0, voiceResult.length() - "。".length());
				}
				// Results shorter than two characters are ignored. Setting the text fires
				// textWatcher, which starts the search.
				if (voiceResult != null && voiceResult.length() > 1) {
					keywordEdit.setText(voiceResult);
					voiceButton.setVisibility(View.INVISIBLE);
					clearButton.setVisibility(View.VISIBLE);
				}
			}
		}
	};
}
