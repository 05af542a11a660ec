/*
 * Shows the detail screen of a paid audio album and drives its purchase. The album ids come from
 * the launching intent, the album data is fetched asynchronously, and it fills a header (banner,
 * title, price, star rating) and three tabs through PayFmAlbumDetailPagerAdapter. Buying asks a
 * guest to log in first, then creates an order and opens the cashier. The payment result comes
 * back later as an EventBus event, which starts an order status query; once the order is paid the
 * buy button is locked and the data is reloaded. Click handlers, network callbacks and event
 * handlers share the order and purchase flags, and initData or a login event resets them.
 */
package com.wellatro.news.ui.payfm;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.api.payfm.AlbumDetailApi;
import com.wellatro.news.api.payfm.CreateOrderApi;
import com.wellatro.news.api.payfm.OrderResultListener;
import com.wellatro.news.api.payfm.QueryOrderStatusApi;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.payfm.AlbumDetailData;
import com.wellatro.news.data.payfm.CreateOrderDetail;
import com.wellatro.news.data.payfm.OrderResult;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.OnLoginStateListener;
import com.wellatro.news.ui.movie.detail.DividerTabLayout;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.pay.PayFmLoginEvent;
import com.wellatro.news.ui.pay.PayFmResultExtendedEvent;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.Report;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@Deprecated
public class PayFmAlbumDetailActivity extends HipuBaseAppCompatActivity {

    /**
     * Both extras must be present in the intent, or initData finishes the activity. launchActivity
     * writes both.
     */
    private static final String KEY_STRING_CPNUMBER = "pay_audio_cpnumber";
    private static final String KEY_STRING_RID = "pay_audio_rid";
    /**
     * The same count goes to the adapter's getCount and to the tab layout. The adapter gives
     * positions 0 to 2 their own fragment and title.
     */
    private static final int TAB_NUMBER = 3;

    /**
     * Holds the order from the last create-order call or from the latest pay-success event. A
     * later status query copies its state into this object.
     */
    private OrderResult mOrderRes;
    private AlbumDetailData mData;
    private String cp_number;
    private String rid;

    /**
     * Formatted in updateHeader and passed to the cashier as the period. It is still null if an
     * order is created before the album detail has loaded.
     */
    private String mStrPayDesc;

    private YdNetworkImageView imgBanner;
    private TextView tvTitle;
    private TextView tvPrice;
    private TextView tvPayDesc;
    private TextView tvScore;
    private View mStarGroup;
    private ImageView mStar1;
    private ImageView mStar2;
    private ImageView mStar3;
    private ImageView mStar4;
    private ImageView mStar5;

    private TextView tvBuy;
    private TextView tvPlay;
    private View viewPlay;

    private ViewPager mViewPager;
    private DividerTabLayout mTabLayout;
    private PayFmAlbumDetailPagerAdapter mTabPagerAdapter;

    /**
     * Stops a second create-order request while one is in flight. It is set after dispatch and
     * cleared by both order callbacks.
     */
    private boolean mbIsCreatingOrder;
    /**
     * Comes from the server's isUserNeedBuy, or is set to true by a paid status query. While it is
     * true, a buy click does nothing.
     */
    private boolean mbAlreadyBought;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Stays registered for pay-result and login events from here until onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_special_pay_content);
        // If initData calls finish() for missing extras, the widget setup and the request below
        // still run in this call.
        initData(getIntent());
        initWidgets(savedInstanceState);
        requestData();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initData(intent);
        requestData();
    }

    /*************************
     * start data parsing
     *******************************/

    private void requestData() {
        // A load counts as successful only if both the task result and the API result succeed.
        // Null data leaves the screen unchanged. On failure, the server's error text is shown, or
        // a generic network prompt if that text is empty.
        new AlbumDetailApi(cp_number, rid, new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                AlbumDetailApi exeTask = (AlbumDetailApi) task;
                if (exeTask.getResult().isSuccessful() && exeTask.getAPIResult().isSuccessful()) {
                    mData = exeTask.getData();
                    if (mData != null) {
                        updateHeader();
                        updateTab();
                    }
                } else {
                    String tip = exeTask.getAPIResult().getErrorString();
                    if (!TextUtils.isEmpty(tip)) {
                        CustomizedToastUtil.showPrompt(tip, false);
                    } else {
                        CustomizedToastUtil.showPrompt(R.string.internet_error_prompt, false);
                    }
                }
            }
        }).dispatch();
    }

    private void initData(Intent intent) {
        // Both flags are reset before the extras are read, so every new intent starts as not
        // bought, with no order pending.
        mbIsCreatingOrder = false;
        mbAlreadyBought = false;
        if (null == intent || !intent.hasExtra(KEY_STRING_RID) || !intent.hasExtra(KEY_STRING_CPNUMBER)) {
            CustomizedToastUtil.showPrompt(R.string.pay_audio_fm_no_program, false);
            finish();
        } else {
            rid = intent.getStringExtra(KEY_STRING_RID);
            cp_number = intent.getStringExtra(KEY_STRING_CPNUMBER);
        }
    }

    private void initWidgets(Bundle savedInstanceState) {
        setToolbarTitleText(getResources().getString(R.string.pay_audio_program_detail));

        imgBanner = findViewById(R.id.id_img_banner);
        tvTitle = findViewById(R.id.id_tv_title);
        tvPrice = findViewById(R.id.id_tv_price);
        tvPayDesc = findViewById(R.id.id_tv_paydesc);

        mStarGroup = findViewById(R.id.id_star_container);
        mStar1 = findViewById(R.id.id_star_1);
        mStar2 = findViewById(R.id.id_star_2);
        mStar3 = findViewById(R.id.id_star_3);
        mStar4 = findViewById(R.id.id_star_4);
        mStar5 = findViewById(R.id.id_star_5);
        tvScore = findViewById(R.id.id_tv_score);

        tvBuy = findViewById(R.id.id_tv_buy);
        tvPlay = findViewById(R.id.id_tv_play);
        viewPlay = findViewById(R.id.id_fl_play);

        mViewPager = findViewById(R.id.id_viewpager_albumdetail);
        // Created without data. It is attached to the pager only in updateTab, after the data
        // arrives, because its getItem reads the data without a null check.
        mTabPagerAdapter = new PayFmAlbumDetailPagerAdapter(this, TAB_NUMBER);
        mTabLayout = findViewById(R.id.id_tablayout_albumdetail);
        mTabLayout.setTabsFromPagerAdapter(mTabPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabNum(TAB_NUMBER);
        // An opaque ARGB colour for the text of the selected tab.
        mTabLayout.setSelectedTabTextColor(0xff129aee);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        ViewCompat.setNestedScrollingEnabled(mViewPager, true);

        // A non-guest account first sends report 3170. The paid player is then opened for this rid
        // for every account.
        viewPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!GlobalDataCache.getInstance().getActiveAccount().isGuestAccount())
                    new Report.Builder(3170).
                            page(getPageEnumId()).
                            docId(rid).
                            submit();
                NewsActivity.launchActivityForPaidFM(PayFmAlbumDetailActivity.this,
                        null, "ifeng_fm", rid, 0);
            }
        });

        // Once the album is bought, a click does nothing; setAlreadyBought also removes this
        // listener altogether.
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mbAlreadyBought) {
                    createOrderAsync();
                }
            }
        });
    }

    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Failed payments and events without an order are ignored. On success the server is asked for
     * the order's state. A failed query, or any state other than paid, leaves the buy button as it
     * is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recvPayResult(PayFmResultExtendedEvent event) {
        if (event.paySuccess) {
            CustomizedToastUtil.showPrompt(R.string.pay_audio_success_tip, true);
            OrderResult tmpOrder = event.mOrderResult;
            if (tmpOrder != null) {
                mOrderRes = tmpOrder;
                QueryOrderStatusApi api = new QueryOrderStatusApi(mOrderRes.orderNo, new OrderResultListener<QueryOrderStatusApi>() {

                    @Override
                    public void onSuccess(QueryOrderStatusApi apiQuery, JSONObject responseJson) {
                        OrderResult item = apiQuery.getOrderStatus();
                        if (item != null) {
                            mOrderRes.state = item.state;
                            // "2" marks a paid order
                            if ("2".equals(item.state)) {
                                mbAlreadyBought = true;
                                setAlreadyBought();
                                requestData();
                            }
                        }
                    }

                    @Override
                    public void onError(QueryOrderStatusApi apiQuery, int errorCode, @Nullable String errorString) {
                    }
                });
                api.dispatch();
            }
        }
    }

    /**
     * After a login the flags are cleared and the album is fetched again, so isUserNeedBuy
     * reflects the new account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recvLoginSuccess(PayFmLoginEvent event) {
        mbIsCreatingOrder = false;
        mbAlreadyBought = false;
        requestData();
    }

    private void updateHeader() {
        // Requests the banner image at the view's current width and height.
        imgBanner.setCustomizedImageSize(imgBanner.getWidth(), imgBanner.getHeight());
        imgBanner.setImageUrl(mData.img640640, 5, false);
        tvTitle.setText(mData.programName);
        // The price is shown with the yuan character appended.
        tvPrice.setText(mData.price + "\u5143");
        mStrPayDesc = String.format(getResources().getString(R.string.pay_audio_expectresource), mData.expectResNum);
        tvPayDesc.setText(mStrPayDesc);
        updateStarGroup();
        // Each load takes the server's answer as it is, so a reload can turn the flag back to
        // false. Report 3172 goes out on every load where a non-guest account still has to buy.
        mbAlreadyBought = !mData.isUserNeedBuy;
        if (mbAlreadyBought) {
            setAlreadyBought();
        } else {
            if (!GlobalDataCache.getInstance().getActiveAccount().isGuestAccount())
                new Report.Builder(3172).
                        page(getPageEnumId()).
                        docId(rid).
                        submit();
        }
    }

    private void updateTab() {
        // The data is set before the adapter is attached, so that getItem finds it. If subInfo is
        // null, the programme count keeps its previous value.
        mTabPagerAdapter.setData(this.mData);

        List<AlbumDetailData.SubInfoEntity> programmeEntities = mData.subInfo;
        if (programmeEntities != null) {
            mTabPagerAdapter.setProgrammeCount(programmeEntities.size());
        }
        mViewPager.setAdapter(mTabPagerAdapter);
    }

    /**
     * Greys the button and drops its click listener. The text changes to the bought tip and the
     * play label to the play tip.
     */
    private void setAlreadyBought() {
        tvBuy.setText(getResources().getString(R.string.pay_audio_buy_tip));
        tvBuy.setBackgroundColor(0xff999999);
        tvBuy.setOnClickListener(null);
        tvPlay.setText(getResources().getString(R.string.pay_audio_play_tip));
    }

    /**
     * A guest account gets the login screen instead of an order. After a successful login this
     * activity is relaunched with the same ids, and the buy button has to be tapped again. Report
     * 3171 is sent once for each order request actually dispatched.
     */
    private void createOrderAsync() {
        if (GlobalDataCache.getInstance().getActiveAccount().isGuestAccount()) {
            AccountApiService accountApiService = ApiServiceManager.get(AccountApiService.class);
            accountApiService.launchNormalLoginActivityWithListener(this, new OnLoginStateListener() {
                @Override
                public void onLoginSuccess(Intent intent) {
                    launchActivity(PayFmAlbumDetailActivity.this, cp_number, rid);
                }

                @Override
                public void onLoginCancel() {
                }
            }, 0, NormalLoginPosition.FM_PRE_PAY);
            return;
        }

        if (!mbIsCreatingOrder) {
            // A one-entry order list for this album's rid.
            CreateOrderDetail cOrder = new CreateOrderDetail(rid, 1);
            List<CreateOrderDetail> mOrderLists = new ArrayList<CreateOrderDetail>();
            mOrderLists.add(cOrder);

            CreateOrderApi api = new CreateOrderApi(mOrderLists, new OrderResultListener<CreateOrderApi>() {
                @Override
                public void onSuccess(CreateOrderApi api, JSONObject responseJson) {
                    mOrderRes = api.getOrder();

                    // With no order returned, no cashier is opened, but the flag is still cleared.
                    // Before the album detail has loaded, the cashier shows no programme name.
                    if (null != mOrderRes) {
                        CashierActivity.launch(new CashierActivity.IntentBuilder(PayFmAlbumDetailActivity.this).
                                programme(mData != null ? mData.programName : null).
                                price(mOrderRes.totalCost).
                                orderNum(mOrderRes.orderNo).
                                period(mStrPayDesc).
                                order(mOrderRes).build());
                    }
                    mbIsCreatingOrder = false;
                }

                @Override
                public void onError(CreateOrderApi apiCreate, int errorCode, @Nullable String errorString) {
                    mbIsCreatingOrder = false;
                }
            });

            api.dispatch();
            mbIsCreatingOrder = true;
            new Report.Builder(3171).
                    page(getPageEnumId()).
                    docId(rid).
                    submit();
        }
    }

    /**
     * ratingStar holds the score times ten. For example, 37 gives integer 3 and decimal 7, shown
     * as "3.7": stars 1 to 3 full, star 4 half and star 5 empty. A score of 60 has integer 6, so
     * both the stars and the score are hidden.
     */
    private void updateStarGroup() {
        int intScore = mData.ratingStar;
        int intInteger = intScore / 10;
        int intDecimal = intScore % 10;
        if (intInteger > 5 || intInteger < 0) {
            mStarGroup.setVisibility(View.GONE);
            tvScore.setVisibility(View.GONE);
            return;
        }
        // Java's remainder keeps the sign of the dividend. A rating such as -5 gives integer 0 and
        // decimal -5, and this check hides it.
        if (intDecimal < 0 || intDecimal > 9) {
            mStarGroup.setVisibility(View.GONE);
            tvScore.setVisibility(View.GONE);
            return;
        }
        mStarGroup.setVisibility(View.VISIBLE);
        tvScore.setVisibility(View.VISIBLE);
        tvScore.setText(intInteger + "." + intDecimal);
        int idx = 1;
        ImageView imgItem;
        for (idx = 1; idx <= intInteger; ++idx) {
            imgItem = selectStarWithIndex(idx);
            if (imgItem != null) {
                imgItem.setImageResource(R.drawable.icon_music_star_high_light);
            }
        }

        // Here idx equals integer + 1. With a score of 50 it is 6, so all five stars stay full and
        // nothing more is drawn.
        if (idx <= 5) {
            // Any nonzero tenth draws one half star, so 3.1 and 3.9 show the same stars and differ
            // only in the text.
            if (intDecimal != 0) {
                imgItem = selectStarWithIndex(idx);
                if (imgItem != null) {
                    if (NightModeConfig.getInstance().getNightMode()) {
                        imgItem.setImageResource(R.drawable.icon_music_star_half_night);
                    } else {
                        imgItem.setImageResource(R.drawable.icon_music_star_half);
                    }
                }
                ++idx;
            }

            // The remaining stars are set to empty each time. A reload with a lower score
            // therefore clears stars that an earlier load lit.
            for (; idx <= 5; ++idx) {
                imgItem = selectStarWithIndex(idx);
                if (imgItem != null) {
                    if (!NightModeConfig.getInstance().getNightMode()) {
                        imgItem.setImageResource(R.drawable.icon_music_star_unligh_light);
                    } else {
                        imgItem.setImageResource(R.drawable.icon_music_star_unligh_navite);
                    }
                }
            }
        }
    }

    /**
     * Maps positions 1 to 5 to the star views. Any other index returns null, and the callers skip
     * it.
     */
    private ImageView selectStarWithIndex(int idx) {
        switch (idx) {
            case 1:
                return mStar1;
            case 2:
                return mStar2;
            case 3:
                return mStar3;
            case 4:
                return mStar4;
            case 5:
                return mStar5;
            default:
                return null;
        }
    }

    /**
     * Both extras are always written, even when null. initData checks only hasExtra, so null ids
     * pass its check.
     */
    public static void launchActivity(Activity activity, String cpnumber, String rid) {
        Intent intent = new Intent(activity, PayFmAlbumDetailActivity.class);
        intent.putExtra(KEY_STRING_CPNUMBER, cpnumber);
        intent.putExtra(KEY_STRING_RID, rid);
        activity.startActivity(intent);
    }

    @Override
    public int getPageEnumId() {
        return 98;
    }
}
