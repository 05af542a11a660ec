/*
 * Shows third-party information for one stock inside a web view, with a title and a subscribe
 * button. The stock code, market and type arrive as intent extras through launchActivity, or from
 * saved state after recreation, and feed a StockInfoApi request started in onCreate. When that
 * request succeeds, the returned Channel supplies the title and the URL to load. Only then is the
 * subscribe button shown and wired, because its handler books mChannel. Back navigation walks the
 * web view's history before leaving the screen.
 */
package com.wellatro.news.ui.stock;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.api.newslist.StockInfoApi;
import com.wellatro.news.data.Channel;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.YdWebViewFragment;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.util.CustomizedToastUtil;

import org.greenrobot.eventbus.EventBus;

public class StockThirdPartyInfoActivity extends HipuBaseAppCompatActivity {

    /**
     * Keys shared by the launch intent and the saved instance state, so both paths read the same
     * three values.
     */
    private static final String STOCK_CODE = "stock_code";
    private static final String STOCK_MARKET = "stock_market";
    private static final String STOCK_TYPE = "stock_type";

    private String mStockCode;
    private String mStockMarket;
    private String mStockType;

    private YdProgressButton mSubscribeButton;
    private TextView mTitleView;
    private Toolbar mToolbar;
    private YdWebViewFragment mWebViewFragment;
    private ProgressBar mProgressBar;
    private Channel mChannel;
    /**
     * Kept in a field so onDestroy can take the running request off the task list.
     */
    public StockInfoApi api;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_third_party_info);
        FragmentManager mFragmentManager = getSupportFragmentManager();
        mWebViewFragment = (YdWebViewFragment) mFragmentManager.findFragmentById(R.id.stock_info_fragment);
        mProgressBar = findViewById(R.id.progressbar_loading);
        mSubscribeButton = findViewById(R.id.btn_subscribe);
        mTitleView = findViewById(R.id.custom_title);
        mToolbar = findViewById(R.id.custom_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Hidden until a channel has loaded, since the click handler needs mChannel.
        mSubscribeButton.setVisibility(View.GONE);
        initData(savedInstanceState);
        fetchStockChannel();
    }

    private void initData(Bundle savedInstanceState) {
        // Saved state wins over the intent; without either, the three fields stay null and go to
        // the request as they are.
        if (savedInstanceState != null) {
            mStockCode = savedInstanceState.getString(STOCK_CODE);
            mStockMarket = savedInstanceState.getString(STOCK_MARKET);
            mStockType = savedInstanceState.getString(STOCK_TYPE);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                mStockCode = intent.getStringExtra(STOCK_CODE);
                mStockMarket = intent.getStringExtra(STOCK_MARKET);
                mStockType = intent.getStringExtra(STOCK_TYPE);
            }
        }
    }

    private void fetchStockChannel() {
        mProgressBar.setVisibility(View.VISIBLE);
        // The task is registered with addTaskToList before dispatch so the base activity tracks
        // it; the listener runs when the task finishes and checks for success itself.
        addTaskToList(api = new StockInfoApi(new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                // The spinner is hidden whatever the outcome.
                mProgressBar.setVisibility(View.GONE);
                if (task instanceof StockInfoApi) {
                    StockInfoApi api = (StockInfoApi) task;
                    if (api.getResult().isSuccessful()){
                        mChannel = api.getChannel();
                        // A successful result with no channel leaves the title, web view and
                        // button untouched.
                        if (mChannel != null){
                            String stockInfo = mChannel.name;
                            // Market and code are appended only when both are non-empty: for
                            // example, name N, market SH and code 600000 give N(SH600000).
                            if (!TextUtils.isEmpty(mChannel.stockMarket) && !TextUtils.isEmpty(mChannel.stockCode)){
                                stockInfo += "(" + mChannel.stockMarket + mChannel.stockCode + ")";

                            }
                            mTitleView.setText(stockInfo);
                            mWebViewFragment.loadUrl(mChannel.url);
                            initSubscribeButtonClickListener();
                        }
                    }else {
                        int code = api.getResult().getErrorCode();
                        // Only error codes 3 and 4 raise a toast; other failures show nothing.
                        if (code == 4 || code == 3) {
                            if (api.getResult().getErrorCode() > 699) {
                                CustomizedToastUtil.showApiFailed(code);
                            } else {
                                CustomizedToastUtil.showNetworkPrompt();
                            }
                        }
                    }
                }
            }
        }, mStockCode, mStockMarket, mStockType));
        api.dispatch();
    }


    private void initSubscribeButtonClickListener(){
        // The button's selected state mirrors whether GroupDataManager already holds this channel
        // as booked.
        if (GroupDataManager.getInstance().isChannelBooked(mChannel)){
            mSubscribeButton.setSelected(true);
        }else {
            mSubscribeButton.setSelected(false);
        }
        mSubscribeButton.setVisibility(View.VISIBLE);
        mSubscribeButton.setOnButtonClickListener(new YdProgressButton.OnButtonClickListener() {
            @Override
            public void onClickInUnSelectedState(View view) {
                // The button is put in its progress state before booking, and the callback below
                // ends it with success or fail.
                mSubscribeButton.start();
                GroupDataManager.getInstance().createStockChannel(mChannel, "StockThirdPartyInfoActivity", new GroupDataManager.OnChannelBookListener() {
                    @Override
                    public void onChannelBookResult(int status, Channel channel) {
                        // The result may arrive after the user has left, so nothing is touched
                        // once the activity is finishing.
                        if(isFinishing()) {
                            return;
                        }
                        // Status 0 means success, and other screens learn of the booking through a
                        // ChannelBookedEvent carrying the channel's fromId and name.
                        if(status == 0) {
                            mSubscribeButton.success();
                            EventBus.getDefault().post(new ChannelBookedEvent(mChannel.fromId, mChannel.name, true));
                            CustomizedToastUtil.showPrompt(R.string.channel_subscribe_success, true);
                        } else {
                            mSubscribeButton.fail();
                        }
                    }
                });
            }

            @Override
            public void onClickInSelectedState(View view) {

            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keeps the three identifiers so initData can restore them and repeat the request after
        // recreation.
        outState.putString(STOCK_CODE, mStockCode);
        outState.putString(STOCK_MARKET, mStockMarket);
        outState.putString(STOCK_TYPE, mStockType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the request registered in fetchStockChannel; api is set because onCreate always
        // calls that method.
        removeTaskFromList(api);
    }

    /**
     * Entry point for other screens; any null argument is stored as is and reaches StockInfoApi
     * unchanged.
     */
    public static void launchActivity(Context context, String stockCode, String stockMarket, String stockType) {
        Intent intent = new Intent(context, StockThirdPartyInfoActivity.class);
        intent.putExtra(STOCK_CODE, stockCode);
        intent.putExtra(STOCK_MARKET, stockMarket);
        intent.putExtra(STOCK_TYPE, stockType);
        context.startActivity(intent);
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return R.layout.custom_toolbar_for_stock_info;
    }

    @Override
    public void onBackPressed() {
        // The toolbar's navigation icon also lands here, so both routes step back through web
        // pages first.
        if (mWebViewFragment.canGoBack()){
            mWebViewFragment.goBack();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean needSaveState() {
        return true;
    }
}
