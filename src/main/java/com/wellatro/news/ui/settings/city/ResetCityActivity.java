/*
 * Lets the user pick a city from the local city database and either returns it to the caller or
 * switches the local channel to it on the server. launch starts the screen for a result when
 * requestCityOnly is set; otherwise it starts it normally. Each onResume rebuilds the cursor
 * adapter from the search text, and typing refilters it asynchronously. A click on a city row
 * becomes a "local" Channel, which is either handed back through setResult or passed to
 * switchCity, which records the switch, calls the swithLocation API and on success jumps to the
 * home screen. The adapter's cursor is closed before each rebuild and in onDestroy.
 */
package com.wellatro.news.ui.settings.city;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.ListView;

import com.wellatro.apidatasource.api.BaseBean;
import com.wellatro.apidatasource.api.channel.ChannelApi;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.City;
import com.wellatro.news.db.CityDbUtil;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.local.LocalChannelPresenter;
import com.wellatro.news.ui.widgets.dialog.SimpleLoadingDialog;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.YdUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import java.util.List;

@Deprecated
public class ResetCityActivity extends HipuBaseAppCompatActivity {

	public final static int REQUEST_CODE_CITY = 1;
	public static final String EXTRA_REQUEST_CITY_ONLY = "requestCityOnly";
	/**
	 * Starts the screen in its normal mode, switching city rather than returning one.
	 */
	public  static void launch(Activity activity, String currentCityName, String currentCityCid){
        launch(activity, currentCityName, currentCityCid, false);
    }

	public  static void launch(Activity activity, String currentCityName, String currentCityCid, boolean requestCityOnly) {
		if (activity != null && !activity.isFinishing()) {
			// Nothing is launched without a current city name.
			if (TextUtils.isEmpty(currentCityName)) {
				return;
			}
			Intent intent = new Intent(activity, ResetCityActivity.class);
			intent.putExtra("current_city", currentCityName);
			intent.putExtra("current_cid", currentCityCid);
			intent.putExtra(EXTRA_REQUEST_CITY_ONLY, requestCityOnly);
			// In result mode the caller gets REQUEST_CODE_CITY back, with the picked Channel under
			// the "channel" extra.
			if (requestCityOnly) {
				activity.startActivityForResult(intent, REQUEST_CODE_CITY);
			} else {
				activity.startActivity(intent);
			}
		}
	}

	private ListView lsvCity;
	private ImageView imvClearInput;
	private EditText editTextInput;
	private EditLocationCityAdapter cityCursorAdapter;
	private String currentCityName;
	private String currentCityCid;
	private SimpleLoadingDialog loadingDialog;
    private boolean requestCityOnly;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131560100);

		Intent intent = getIntent();
		currentCityName = intent.getStringExtra("current_city");
		currentCityCid = intent.getStringExtra("current_cid");
        requestCityOnly = intent.getBooleanExtra(EXTRA_REQUEST_CITY_ONLY, false);

		String title = TextUtils.isEmpty(currentCityName) ? getString(2131886373) : getString(2131887661) + " " + currentCityName;
		setToolbarTitleText(title);

		lsvCity = (ListView) findViewById(R.id.lsvCity);

		imvClearInput = (ImageView) findViewById(R.id.imvClearInput);
		imvClearInput.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clearing the text also fires the TextWatcher, which refilters the list with an
				// empty constraint.
				editTextInput.setText(null);
				imvClearInput.setVisibility(View.GONE);
			}
		});
		editTextInput = (EditText) findViewById(R.id.editTextInput);
	}

	/**
	 * Scans only the rows the adapter holds now, which may be filtered, and returns the cid of the
	 * first city whose name matches ignoring case. It returns "" when there is no adapter or no
	 * match.
	 */
	private String getCityCid(String cityName) {
		if (cityCursorAdapter != null) {
			int count = cityCursorAdapter.getCount();
			for (int i = 0; i < count; i++) {
				Cursor cursor = (Cursor) cityCursorAdapter.getItem(i);
				if (CityDbUtil.readCityFromCursor(cursor).cityName.equalsIgnoreCase(cityName)) {
					return CityDbUtil.readCityFromCursor(cursor).cityCid;
				}
			}
		}
		return "";
	}

	@Override
	public void onBack(View view) {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Sets a custom exit animation after the normal back handling.
		overridePendingTransition(0, 2130772098);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		closeCursor();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The list is rebuilt on every resume, so it reflects the database and the current search
		// text.
		initListView();
	}

	private void initListView() {
		String initialName = editTextInput.getText().toString();
		String name = initialName;
		// The old cursor must be closed before the adapter is replaced, or it would never be
		// closed.
		closeCursor();
		Cursor cursor = CityDbUtil.queryByName(name);
		cityCursorAdapter = new EditLocationCityAdapter(this, cursor);
		lsvCity.setAdapter(cityCursorAdapter);
		editTextInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Filtering finishes later on the main thread; mFilterFinishListener then
				// refreshes the list.
				cityCursorAdapter.getFilter().filter(s, mFilterFinishListener);
				if (s.length() > 0) {
					imvClearInput.setVisibility(View.VISIBLE);
				} else {
					imvClearInput.setVisibility(View.GONE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		lsvCity.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Any scroll start, drag or fling, hides the keyboard so more rows are visible.
				if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					hideKeyBoard();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}

		});

		lsvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (cityCursorAdapter != null) {
					Cursor cursor = (Cursor) cityCursorAdapter.getItem(position);
					City city = CityDbUtil.readCityFromCursor(cursor);
					// Tag rows and rows with no name are not choosable.
					if (city != null && city.cityName != null && !city.isTag()) {
						Channel channel = new Channel();
						channel.name = city.cityName;
						channel.fromId = city.cityCid;
						channel.type = "local";
                        if(requestCityOnly){
                            Intent intent = new Intent();
                            intent.putExtra("channel", channel);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }else {
                            // A city whose channel is already booked is not switched to; its row
                            // view is only made unclickable.
                            if (!GroupDataManager.getInstance().isChannelBooked(channel)) {
                                switchCity(city);
                            } else {
                                view.setClickable(false);
                            }
                        }
					}
				}
			}
		});
	}

	private void switchCity(final City city) {
		// The old city's cid comes from the intent; failing that it is looked up by name in the
		// current rows, and it may end up "".
		String cityCid = currentCityCid;
		if (TextUtils.isEmpty(cityCid)) {
			cityCid = getCityCid(currentCityName);
		}

		// The switch flag, the old cid and the time are recorded before the request, so they are
		// set even when it fails.
		CacheUtil.setLocationSwitched(true);
		CacheUtil.setLastLocationSwitchedChannel(cityCid);
		CacheUtil.setLastLocationSwitchedTime(System.currentTimeMillis());
		showLoadingDialog();
		// Sends the old cid, the new cid and the new name, and delivers callbacks on the main
		// thread with the dispatcher's default retry.
		ApiGenerator.createApi(ChannelApi.class)
				.swithLocation(cityCid, city.cityCid, city.cityName, "")
				.compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(this))
				.subscribe(new ApiListenerWrapper<BaseBean>() {
					@Override
					public void onSuccess(BaseBean bean) {
						// If a channel in the group given by the inherited currentGroupId has the
						// old city's id, the local channel is flagged as changed and user data is
						// reloaded, once only because of the break.
						List<Channel> channels = GroupDataManager.getInstance().getGroupChannelList(
								currentGroupId);
						if (channels != null) {
							for (int i = 0; i < channels.size(); i++) {
								if (channels.get(i).id.equals(currentCityCid)) {
									LocalChannelPresenter.isCityChanged = true;
									GroupDataManager.getInstance().checkUserData(true);
									break;
								}
							}
						}
						ReportProxy.logEvent(ContextUtil.getApplicationContext(), "resetCitySuccess");
						new Report.Builder(3075)
								.submit();
						// Finishing after navigating keeps this screen off the back stack.
						NavibarHomeActivity.launchToChannel(ResetCityActivity.this, currentCityCid, true);
						ResetCityActivity.this.finish();
					}

					@Override
					public void onFail(Throwable e) {
						// On failure the screen stays open with a toast, so the user can try
						// another city.
						ReportProxy.logEvent(ContextUtil.getApplicationContext(), "resetCityFailed");
						CustomizedToastUtil.showPrompt(ResetCityActivity.this.getString(2131887237), false);
					}

					@Override
					public void onFinish() {
						// Dismisses the loading dialog when the request ends.
						closeLoadingDialog();
					}
				});
	}

	private void closeCursor() {
		// Both checks are needed: before the first onResume there is no adapter, and an adapter
		// may hold no cursor.
		if (cityCursorAdapter != null && cityCursorAdapter.getCursor() != null) {
			cityCursorAdapter.getCursor().close();
		}
	}

	private final Filter.FilterListener mFilterFinishListener = new Filter.FilterListener() {

		@Override
		public void onFilterComplete(int count) {
			if (cityCursorAdapter != null) {
				cityCursorAdapter.notifyDataSetChanged();
			}
		}
	};


	private void hideKeyBoard() {
		YdUtil.hideKeyboard(editTextInput);
	}

	private void showLoadingDialog() {
		// Closing first makes sure only one loading dialog is shown at a time.
		closeLoadingDialog();
		loadingDialog = new SimpleLoadingDialog(this, 2131952067);
		loadingDialog.show();
	}

	private void closeLoadingDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			// Clearing the field makes later calls do nothing until a new dialog is shown.
			loadingDialog = null;
		}
	}
}
