/*
 * Lets the user pick the account's location from a local city database list that narrows as they
 * type, then sends the chosen city as the "location" field through UserInfoApi. onResume rebuilds
 * the list from a cursor queried with the current input, and text changes run the adapter's
 * filter. Tapping a row reads a City from the cursor and calls processInfo, which either closes
 * the page for an unchanged city or shows a loading dialog and dispatches the update. On success
 * the listener saves the server's echoed value into the account, posts an
 * AccountInformationChangeEvent and closes the page. The adapter's cursor is closed before
 * replacement and in onDestroy.
 */
package com.wellatro.news.ui.navibar.profile.editableprofile;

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

import com.wellatro.news.R;
import com.wellatro.news.data.City;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.db.CityDbUtil;
import com.wellatro.news.event.ui.AccountInformationChangeEvent;
import com.wellatro.news.profile.data.api.UserInfoApi;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.settings.city.EditLocationCityAdapter;
import com.wellatro.news.ui.widgets.dialog.SimpleLoadingDialog;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.YdUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑我所在地的页面
 */
public class EditLocationActivity extends HipuBaseAppCompatActivity {
    private EditText editTextInput;
    private ImageView imvClearInput;
    private ListView lsvCity;
    private EditLocationCityAdapter cityCursorAdapter;
    /**
     * Set on a row tap and cleared by closeLoadingDialog or success, so taps during a request are
     * ignored.
     */
    private boolean mProcessing;
    private HipuAccount account;
    private String mOldLocation = "";
    private String mCurrentLocation = "";
    /**
     * At most one dialog exists at a time; showLoadingDialog dismisses any earlier one before
     * creating a new one.
     */
    private SimpleLoadingDialog loadingDialog;

    private final BaseTaskListener mApiListener = new BaseTaskListener() {
        @Override
        public void onAllFinish(BaseTask task) {
            // Closing the dialog also clears mProcessing, so a failed request leaves the list
            // tappable again. A transport failure shows nothing.
            closeLoadingDialog();
            final UserInfoApi api = (UserInfoApi) task;
            if (api.getResult().isSuccessful()) {
                if (api.getAPIResult().isSuccessful()) {
                    notifyDataChange(api);
                } else {
                    CustomizedToastUtil.showEditInfoErrorToast(api.getAPIResult().getErrorString());
                }
            }
        }
    };

    /**
     * Needs an Activity, because no NEW_TASK flag is added.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, EditLocationActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131560100);
        this.account = GlobalDataCache.getInstance().getActiveAccount();
        // account.location is read without a null check, so an active account is required.
        mOldLocation = account.location;
        // The title shows the current location after a prefix string and a space, for example the
        // prefix + " Shanghai". It is empty when no location is stored.
        String title = (!TextUtils.isEmpty(mOldLocation) ? getString(2131887661) + " " + mOldLocation : "");
        setToolbarTitleText(title);
        lsvCity = findViewById(R.id.lsvCity);
        imvClearInput = (ImageView) findViewById(R.id.imv_clear);
        imvClearInput.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing the text triggers the TextWatcher with an empty string, so the filter
                // resets to the full list.
                editTextInput.setText(null);
                imvClearInput.setVisibility(View.GONE);
            }
        });
        // The clear listener reads this field only when tapped, so assigning it after registering
        // that listener is fine.
        editTextInput = (EditText) findViewById(R.id.edit_input);
    }

    @Override
    public void onBack(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit animation runs on the closing activity, while 0 gives the returning activity no
        // enter animation.
        overridePendingTransition(0, 2130772098);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the adapter's database cursor along with the activity.
        closeCursor();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on each resume requeries with whatever text is still in the input.
        initListView();
    }

    private void initListView() {
        String filterCity = editTextInput.getText().toString();
        // The previous adapter's cursor must be closed before the adapter is replaced, or it stays
        // open.
        closeCursor();
        Cursor cursor = CityDbUtil.queryByName(filterCity);
        cityCursorAdapter = new EditLocationCityAdapter(this, cursor);
        lsvCity.setAdapter(cityCursorAdapter);
        editTextInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Android's Filter runs on a worker thread, so the visible list updates only in
                // mFilterFinishListener.
                cityCursorAdapter.getFilter().filter(s, mFilterFinishListener);
                if (s.length() > 0) {
                    imvClearInput.setVisibility(View.VISIBLE);
                } else {
                    imvClearInput.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        lsvCity.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Hides the keyboard as soon as a scroll starts, so it stops covering the list.
                if (scrollState != SCROLL_STATE_IDLE) {
                    YdUtil.hideKeyboard(editTextInput);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //do nothing
            }
        });
        lsvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mProcessing) {
                    return;
                }
                mProcessing = true;
                if (cityCursorAdapter != null) {
                    // The item at this position is cast to a Cursor on that row and converted to a
                    // City. Only a non-empty city name proceeds to processInfo.
                    City city = CityDbUtil.readCityFromCursor((Cursor) cityCursorAdapter.getItem(position));
                    if (city != null && !TextUtils.isEmpty(city.cityName)) {
                        mCurrentLocation = city.cityName;
                        processInfo();
                    }
                }
            }
        });
    }


    private final Filter.FilterListener mFilterFinishListener = new Filter.FilterListener() {
        @Override
        public void onFilterComplete(int count) {
            // Refreshes the list once filtering has finished.
            if (cityCursorAdapter != null) {
                cityCursorAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * notifyDataChange passes the negated coin flag, so the toast appears only without a coin
     * flag. onBack goes through onBackPressed, which finishes with the exit animation.
     */
    private void success(boolean bShowToast) {
        if (bShowToast) {
            CustomizedToastUtil.showPrompt("所在地更新成功", true);
        }
        onBack(null);
        mProcessing = false;
    }

    /**
     * Uses the server's echoed location. The account is saved and the event posted only if that
     * value is non-empty and differs from mOldLocation; the page closes either way.
     */
    private void notifyDataChange(UserInfoApi api) {
        mCurrentLocation = api.location;
        boolean bSuccess = api.coinItem.coinflag;

        if (account != null) {
            if (!TextUtils.isEmpty(mCurrentLocation) && !mCurrentLocation.equalsIgnoreCase(mOldLocation)) {
                account.location = mCurrentLocation;
                account.saveAccount();
                EventBus.getDefault().post(new AccountInformationChangeEvent(bSuccess, api.coinItem.coinNum));
            }
        }
        success(!bSuccess);
    }

    private void processInfo() {
        // Choosing the city already stored closes the page with no request and no toast.
        if (mCurrentLocation.equalsIgnoreCase(mOldLocation)) {
            success(false);
            return;
        }
        showLoadingDialog();
        UserInfoApi api = new UserInfoApi(mApiListener);
        api.setUpdateParams("location", mCurrentLocation);
        api.dispatch();
    }

    private void closeCursor() {
        // Leaves the adapter holding a closed cursor; initListView replaces the adapter right
        // after calling this.
        if (cityCursorAdapter != null && cityCursorAdapter.getCursor() != null) {
            cityCursorAdapter.getCursor().close();
        }
    }

    private void showLoadingDialog() {
        closeLoadingDialog();
        loadingDialog = new SimpleLoadingDialog(this, 2131952067);
        loadingDialog.show();
    }

    private void closeLoadingDialog() {
        mProcessing = false;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
