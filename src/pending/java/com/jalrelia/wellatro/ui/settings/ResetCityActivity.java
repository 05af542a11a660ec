/*
 * Lets the user replace the city of a local channel, identified by the city name and cid passed to
 * start. A cursor of cities from ReportManager backs the list, and the search box filters it
 * through the adapter's Filter as the user types. Tapping a city that is not yet a channel sends a
 * ResetCityRequest behind a loading dialog. On success, the matching channel is renamed, emptied
 * and reset in DataCenter, the data is saved, and the home screen opens on that channel. The
 * cursor is built in onResume and closed before each rebuild and in onDestroy.
 */
package com.jalrelia.wellatro.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ListView;
import android.widget.TextView;

import com.wellatro.news.HipuApplication;
import com.jalrelia.wellatro.R;
import com.jalrelia.wellatro.ui.HipuBaseActivity;
import com.jalrelia.wellatro.ui.navibar.NavibarHomeActivity;
import com.jalrelia.wellatro.ui.widgets.SimpleLoadingDialog;
import com.jalrelia.wellatro.ui.widgets.SwipableVerticalLinearLayout;

import java.util.List;

import unnamed.ChannelItem;
import unnamed.ChannelManager;
import unnamed.Analytics;
import unnamed.BaseRequest;
import unnamed.DataCenter;
import unnamed.ReportManager;
import unnamed.RequestListener;
import unnamed.ToastUtil;
import unnamed.ResetCityRequest;
import unnamed.CityInfo;
import unnamed.CityCursorAdapter;

public class ResetCityActivity extends HipuBaseActivity
{
    private View clearInputView;
    private CityCursorAdapter cityAdapter;
    private ListView cityListView;
    private EditText searchEdit;
    private SimpleLoadingDialog loadingDialog;
    private String currentCity;
    private String currentCid;
    
    private SwipableVerticalLinearLayout swipeLayout;
    /**
     * Runs when a filter pass finishes and tells the list to redraw from the filtered cursor. The
     * null check covers a callback that arrives with no adapter set.
     */
    private Filter.FilterListener filterListener = new Filter.FilterListener() {
        @Override
        public void onFilterComplete(int count) {
            if (cityAdapter != null)
                cityAdapter.notifyDataSetChanged();
        }
    };
    
    /**
     * Dispatches the request and then shows the loading dialog; the listener hides it on either
     * outcome. On success, only the first channel whose id equals currentCid is changed. If no
     * channel matches, nothing is updated, but the home screen still opens.
     */
    private void resetCity(final CityInfo cityReport)
    {
        final ResetCityRequest resetRequest = new ResetCityRequest(new RequestListener() {
            @Override
            public void onFinished(BaseRequest request) {
                if (((ResetCityRequest)request).getResult().isSuccess()) {
                    List<ChannelItem> channelItemList = ChannelManager.getInstance().getChannels();
                    for (int i = 0; i < channelItemList.size(); i++) {
                        final ChannelItem tmpItem = channelItemList.get(i);
                        if (tmpItem.id.equals(currentCid)) {
                            // The in-memory item is renamed and its docs cleared before the stored
                            // channel data is reset and saved.
                            tmpItem.name = cityReport.name;
                            tmpItem.docs.clear();
                            tmpItem.cacheType = 2L;
                            DataCenter.getInstance().getChannelData().resetChannel(tmpItem.id);
                            DataCenter.getInstance().save();
                            break;
                        }
                    }
                    Analytics.logEvent("resetCitySuccess");
                    NavibarHomeActivity.start(ResetCityActivity.this, currentCid, true);
                    ResetCityActivity.this.finish();
                    hideLoading();
                } else {
                    hideLoading();
                    Analytics.logEvent("resetCityFailed");
                    ToastUtil.show(ResetCityActivity.this.getString(R.string.network_error), false);
                }
            }
            
            @Override
            public void onStarted(BaseRequest request) {//do nothing
            }
            
            @Override
            public void onCancel() {// do nothing              
            }
        });
        // Sends the channel id together with the chosen city's name and code.
        resetRequest.setParams(currentCid, cityReport.name, cityReport.code);
        resetRequest.dispatch();
        showLoading();
    }
    
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.slide_out_right);
    }

    
    /**
     * Refuses to launch from a finishing activity or without both a city name and a channel id.
     * onCreate reads both extras and uses the id to find the channel to update.
     */
    public static void start(Activity from, String currentCity, String currentCid)
    {
        if (from == null || from.isFinishing() || TextUtils.isEmpty(currentCity) || TextUtils.isEmpty(currentCid))
            return;
            
        Intent intent = new Intent(from, ResetCityActivity.class);
        intent.putExtra("current_city", currentCity);
        intent.putExtra("current_cid", currentCid);
        from.startActivity(intent);
    }
    
    public void onBack(View view)
    {
        onBackPressed();
    }
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Assigned before super.onCreate, so the value is already in place while the base class
        // creates itself.
        pageName = "uiResetCity";
        super.onCreate(savedInstanceState);
        // The decor background is tinted only when applySystemBarStyle reports that it applied a
        // style.
        if (nightMode) {
        	if (HipuApplication.applySystemBarStyle(this, false))
            getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.navi_bar_bg_nt));
        } else {
        	if (HipuApplication.applySystemBarStyle(this, true))
            getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.navi_bar_bg));
        }
        
        if (HipuApplication.getInstance().nightMode)
            setContentView(R.layout.reset_city_night);
        else
            setContentView(R.layout.reset_city);
        
        Intent intent = getIntent();
        currentCity = intent.getStringExtra("current_city");
        currentCid = intent.getStringExtra("current_cid");
        
        swipeLayout = (SwipableVerticalLinearLayout) findViewById(R.id.bind_container);
        // A swipe that reaches the registerTopReceiver callback closes the screen the same way the
        // back button does.
        swipeLayout.setOnSwipingListener(new SwipableVerticalLinearLayout.SwipableLayoutSwipeListener() {
            @Override
            public void onDoubleTap() {
            }
            @Override
            public void registerTopReceiver() {
                onBack(null);
            }
            @Override
            public void unregisterTopReceiver() {
            }
        });
        
        ((TextView)findViewById(R.id.txv_title)).setText(getString(R.string.reset_city_title) + " " + currentCity);
        cityListView = (ListView)findViewById(R.id.lsv_city);
        clearInputView = findViewById(R.id.imv_clear_input);
        clearInputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires the TextWatcher, which reruns the filter with an
                // empty string so the full list comes back.
                searchEdit.setText(null);
                clearInputView.setVisibility(View.GONE);
            }
        });
        searchEdit = (EditText)findViewById(R.id.edt_search);
    }
    

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        unregisterTopReceiver();
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        
        registerTopReceiver();
    }
    
    /**
     * Called from onResume. The current search text seeds the new cursor so the list matches what
     * the box shows. The old cursor is closed first, and a fresh adapter replaces the previous
     * one.
     */
    private void registerTopReceiver()
    {
        String hint = searchEdit.getText().toString();
        unregisterTopReceiver();
        Cursor cursor = ReportManager.queryCities(hint);
        cityAdapter = new CityCursorAdapter(this, cursor);
        cityListView.setAdapter(cityAdapter);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cityAdapter.getFilter().filter(s, filterListener);
                if (s.length() > 0) {
                    clearInputView.setVisibility(View.VISIBLE);
                } else {
                    clearInputView.setVisibility(View.GONE);
                }
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {//do nothing
            }
            
            @Override
            public void afterTextChanged(Editable s) {//do nothing
            }
        });
        
        cityListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Hides the keyboard as soon as the list leaves the idle state, whether by touch
                // scrolling or a fling.
                if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    hideKeyboard();
                }
            }
            
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {// do nothing
            }
        });
        
        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (cityAdapter != null) {
                    // A city is accepted only if it has a name that differs from its parent's
                    // name. The temporary ChannelItem exists only to ask DataCenter whether a
                    // local channel with that name is already present; if one is, the tap does
                    // nothing.
                    final CityInfo cityReport = ReportManager.readCity((Cursor)cityAdapter.getItem(position));
                    if (cityReport != null && cityReport.name != null && !cityReport.name.equals(cityReport.parentName)) {
                        ChannelItem local = new ChannelItem();
                        local.name = cityReport.name;
                        local.type = "local";
                        boolean bExist = DataCenter.getInstance().getChannelData().hasChannel(local);
                        if (!bExist)
                            resetCity(cityReport);
                    }
                }
            }
        });
    }
    
    /**
     * Closes the adapter's current cursor if there is one. The adapter itself is kept, so it must
     * be replaced before it is used again, as registerTopReceiver does.
     */
    private void unregisterTopReceiver()
    {
        if (cityAdapter != null && cityAdapter.getCursor() != null)
            cityAdapter.getCursor().close();
    }
    
    private void hideKeyboard()
    {
        InputMethodManager imm = (InputMethodManager)HipuApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
    }
    
    /**
     * Dismisses any dialog still open before creating a new one, so at most one loading dialog is
     * referenced at a time.
     */
    private void showLoading()
    {
        hideLoading();
        loadingDialog = new SimpleLoadingDialog(this, R.style.SimpleDialog);
        loadingDialog.show();
    }
    
    /**
     * Clearing the field makes later calls no-ops, so both request outcomes can call this without
     * checking.
     */
    private void hideLoading()
    {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
