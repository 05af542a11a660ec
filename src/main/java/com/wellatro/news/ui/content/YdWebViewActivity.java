/*
 * Shows a web page in YdWebViewFragment below a header with back, close, title and a right-side
 * action. The launchActivity helpers pack intent extras that onCreate reads back to configure the
 * header, swipe-back and an optional ad card. Page events flow both ways: the fragment reports
 * load completion here, and Wi-Fi changes, JiLi task events and activity results are turned into
 * JavaScript calls through runJavaScriptAfterPageLoaded. The activity registers with
 * SimpleNetMonitor and EventBus in onCreate and unregisters in onDestroy. Every close path goes
 * through finish, which can be delayed when the fragment asks for it.
 */
package com.wellatro.news.ui.content;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.jalrelia.wellatro.R;
import com.wellatro.ad.JiLi.JiLiTaskListener;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.customwidgets.layout.SwipableVerticalLinearLayout;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.report.StayReportElement;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.YdWebViewFragment;
import com.wellatro.news.ui.content.web.IWebViewUI;
import com.wellatro.news.ui.content.web.WebNaviBarActionHelper;
import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.util.DisplayUtils;
import com.wellatro.news.util.SimpleNetMonitor;
import com.wellatro.nightmode.widget.YdLinearLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YdWebViewActivity extends HipuBaseAppCompatActivity
        implements YdWebViewFragment.PageLoadListener, SimpleNetMonitor.OnWifiCallBackListener, IWebViewUI {

    private static final String TAG = YdWebViewActivity.class.getSimpleName();
    public static final int JILI_RESULT_CODE = 8;
    private String mPageURL;
    private String mTitle;
    private YdWebViewFragment mWebFragment;
    private ImageButton btnClose;
    private SwipableVerticalLinearLayout mContainer;
    private boolean mbIsWemedia;
    private ImageButton btnBack;
    private boolean mShowRefreshButton = true;
    private TextView mTitleView;
    private ImageView btnMore;
    private TextView mWebText;
    private boolean allowSwipeBack;
    private ViewGroup rightContainer;
    private AdvertisementCard mAdCard;
    private long mAdClickId;
    private long landingPageStartTime;
    private RelativeLayout webHeader;
    private View webDivider;
    private String mToolbarType;

    /**
     * Convenience overload that keeps swipe-back enabled.
     */
    public static void launchActivity(@NonNull Activity activity, String title, boolean showRefreshButton, String url) {
        launchActivity(activity, title, showRefreshButton, url, true);
    }

    /**
     * The extra keys written here are the ones onCreate reads. The bottom_in enter animation pairs
     * with the bottom_out exit played in onBackPressed.
     */
    public static void launchActivity(@NonNull Activity activity, String title, boolean showRefreshButton, String url, boolean allowSwipeBack) {
        Intent intent = new Intent(activity, YdWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("refreshBtn", showRefreshButton);
        intent.putExtra("allow_swipe_back", allowSwipeBack);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.bottom_in, R.anim.dummy);
    }

    /**
     * Resolves the title resource to a string, then defers to the string-title overload.
     */
    public static void launchActivity(@NonNull Activity activity, @StringRes int titleId, boolean showRefreshButton, String url) {
        launchActivity(activity, activity.getString(titleId), showRefreshButton, url);
    }

    /**
     * Ad variant: it writes no allow_swipe_back extra, so onCreate falls back to true. The card
     * and click id it adds enable stay-time reporting in onPause.
     */
    public static void launchActivity(@NonNull Activity activity, @StringRes int titleId, boolean showRefreshButton, String url, AdvertisementCard card, long cid) {
        Intent intent = new Intent(activity, YdWebViewActivity.class);
        intent.putExtra("title", activity.getString(titleId));
        intent.putExtra("refreshBtn", showRefreshButton);
        intent.putExtra("url", url);
        intent.putExtra("cid", cid);
        intent.putExtra("ad_card", card);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.bottom_in, R.anim.dummy);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        mPageURL = intent.getStringExtra("url");
        mTitle = intent.getStringExtra("title");
        // None of the launchers here put this extra, so it stays null for pages opened through
        // them.
        mToolbarType = intent.getStringExtra("webview_toolbar_type");
        mShowRefreshButton = intent.getBooleanExtra("refreshBtn", true);
        allowSwipeBack = intent.getBooleanExtra("allow_swipe_back", true);
        mAdCard = (AdvertisementCard) intent.getSerializableExtra("ad_card");
        if (mAdCard != null) {
            // The click id is read only when an ad card is present and defaults to -1 if the extra
            // is absent.
            mAdClickId = intent.getLongExtra("cid", -1);
        }

        setContentView(R.layout.activity_yd_webview);

        YdLinearLayout ydLo = (YdLinearLayout) findViewById(R.id.webNewsHeader);
        if (ydLo != null) {
            ydLo.setPadding(0, 0, 0, 0);
        }

        // Exact title match selects the wemedia header styling applied further down.
        mbIsWemedia = TextUtils.equals(mTitle, "一点号");
        mContainer = findViewById(R.id.container);
        // A swipe toward the previous item closes the activity through onBack, bypassing web
        // history. The other two callbacks do nothing.
        mContainer.setOnSwipingListener(new SwipableVerticalLinearLayout.OnSwipingListener() {
            @Override
            public void showPreviousItem() {
                onBack(null);
            }

            @Override
            public void onDoubleClicked() {
            }

            @Override
            public void showNextItem() {

            }
        });
        // The fragment is declared in the layout, so it exists right after setContentView.
        mWebFragment = (YdWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentWeb);
        mWebFragment.loadUrl(mPageURL);
        mWebFragment.setPageLoadListener(this);
        if (mAdCard != null) {
            mWebFragment.setAdCid(mAdCard, mAdClickId);
        }

        ProgressBar prog = (ProgressBar) findViewById(R.id.newsLoadingProgressBar_horizontal);
        mWebFragment.setExternalProgress(prog);

        mTitleView = (TextView) findViewById(R.id.headerTV);
        btnBack = (ImageButton) findViewById(R.id.backBtn);
        btnMore = findViewById(R.id.btnMore);
        rightContainer = findViewById(R.id.right_container);
        mWebText = findViewById(R.id.webTextView);
        if (mWebText != null) {
            mWebText.setVisibility(View.INVISIBLE);
        }

        btnClose = (ImageButton) findViewById(R.id.closeBtn);

        if (btnMore != null) {
            btnMore.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onMoreClicked(v);
                }

            });
        }

        if (btnClose != null) {
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBack(v);
                }
            });
        }

        if (btnBack != null) {
            btnBack.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    goBack(v);
                }

            });
        }

        if (TextUtils.isEmpty(mTitle)) {
            mTitleView.setVisibility(View.INVISIBLE);
        } else {
            mTitleView.setText(mTitle);
        }

        // Hiding the refresh option hides both the More button and its container, so the share
        // menu that offers reload is unreachable.
        if (!mShowRefreshButton) {
            btnMore.setVisibility(View.INVISIBLE);
            rightContainer.setVisibility(View.INVISIBLE);
        }

        webHeader = findViewById(R.id.webHeader);
        webDivider = findViewById(R.id.webDivider);

        if (mbIsWemedia) {
            webDivider.setVisibility(View.GONE);
            webHeader.setBackgroundColor(getResources().getColor(R.color.wemedia_bg_color));
            mTitleView.setTextColor(getResources().getColor(R.color.white_alpha100));
            btnBack.setBackgroundColor(getResources().getColor(R.color.white_alpha100));
            btnBack.setImageResource(R.drawable.web_back_wemedia_btn);
            ImageView btnClose = (ImageView) findViewById(R.id.closeBtn);
            btnClose.setImageResource(R.drawable.web_close_wemedia_btn);
            btnBack.setBackgroundResource(android.R.color.transparent);
            // Shifts the back icon 25 pixels right after its background is cleared.
            btnBack.setPadding(btnBack.getPaddingLeft() + 25, btnBack.getPaddingTop(), btnBack.getPaddingRight(), btnBack.getPaddingBottom());
        }

        if (!TextUtils.isEmpty(mTitle) && mTitle.equals("激励")) {
            findViewById(R.id.divider).setVisibility(View.GONE);
        }

        DisplayUtils.init(this);
        SimpleNetMonitor.getInstance().registerWifiCallbackListener(this);
        // autoReportEnter returns false, so the page entry is reported here, and only when no
        // network warning is needed.
        if (!CommonBusinessModule.getInstance().needShowNetworkWarning()) {
            reportEnterPage();
        }
        stayElement = StayReportElement.newBuilder(32).build();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start of the visible period measured in onPause.
        landingPageStartTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAdCard != null) {
            // Stay time is counted from the latest onResume. Example: a pause 80 ms after resuming
            // is below the 100 ms threshold and is not reported, while 2000 ms is.
            Long stayTime = System.currentTimeMillis() - landingPageStartTime;
            //LandingPage落地页停留时间上报
            if (stayTime > 100L) {
                AdvertisementUtil.reportLandingPageStayEvent(mAdCard, mAdClickId, mPageURL, stayTime);
            }
        }
    }

    @Override
    public void onDestroy() {
        SimpleNetMonitor.getInstance().unRegisterWifiCallbackListener(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Back button: steps back through web history first and closes only when there is none.
     * onBack, by contrast, always closes.
     */
    public void goBack(View v) {
        if (mWebFragment != null && mWebFragment.canGoBack()) {
            mWebFragment.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBack(View v) {
        finish();
    }

    public void onRefresh(View v) {
        mWebFragment.reload();
    }

    /**
     * Opens the share sheet. Whatever command it sends back, the handler ignores cmd and reloads
     * the page.
     */
    public void onMoreClicked(final View view) {
        ShareFragment dlg = ShareFragment.newInstance(
                new ShareFragment.ArgumentBuilder().scenario(6)
        );
        dlg.show(getSupportFragmentManager(), (String) null);
        dlg.setItemProcessor(new ShareFragment.Host() {
            @Override
            public void doCommand(int cmd) {
                onRefresh(view);
            }
        });
    }

    @Override
    public void onPageLoadFinished() {
        // The close button appears once the page has history, because back then navigates within
        // the page instead of closing.
        if (mWebFragment.canGoBack()) {
            if (btnClose != null) {
                btnClose.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // System back follows web history first. When there is none, it returns RESULT_OK to the
        // caller and plays the bottom_out exit animation.
        if (mWebFragment != null && mWebFragment.canGoBack()) {
            mWebFragment.goBack();
        } else {
            setResult(RESULT_OK);
            super.onBackPressed();
            overridePendingTransition(0, R.anim.bottom_out);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(JiLiTaskListener event) {
        // Only web-originated task events are forwarded. The task result's string form is inserted
        // into the JavaScript call.
        if (event.isWebTask) {
            mWebFragment.runJavaScriptAfterPageLoaded("javascript:window.wellatro.onNoticeAdsTimeRange(" + event.taskResult.toString() + ");void(0);");
        }
    }

    @Override
    public int getPageEnumId() {
        return 8;
    }

    @Override
    public boolean autoReportEnter() {
        return false; // will report after checking wifi warning
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards success only for the JILI_RESULT_CODE request when the result carries
        // customContentOk set to true.
        if (requestCode == JILI_RESULT_CODE && data != null && data.getBooleanExtra("customContentOk", false)) {
            mWebFragment.runJavaScriptAfterPageLoaded("javascript:window.wellatro.onOpenCustomContentSuccess();");
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean allowSwipeBack() {
        return allowSwipeBack;
    }

    @Override
    public void finish() {
        // When the fragment's onBeforeCloseActivity returns true, closing waits 2500 ms. _finish
        // then calls super.finish directly, so the delayed call does not run this check again and
        // schedule another delay.
        if (!mWebFragment.onBeforeCloseActivity()) {
            super.finish();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    _finish();
                }
            }, 2500);
        }
    }

    private void _finish() {
        super.finish();
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return R.layout.activity_x5_webview;
    }

    public void setWebViewTitle(String description) {
        // An empty description or a missing title view leaves the current title untouched.
        // Otherwise the title is made visible, even if it was hidden in onCreate.
        if (!TextUtils.isEmpty(description) && mTitleView != null) {
            mTitleView.setVisibility(View.VISIBLE);
            mTitleView.setText(description);
        }
    }

    @Override
    public void onWifiChange(boolean isWifi) {
        // isWifi is concatenated as true or false into the JavaScript call.
        mWebFragment.runJavaScriptAfterPageLoaded("javascript:window.wellatro.HB_onWifiChange(" + isWifi + ");void(0);");
    }

    @Override
    public void setWebViewRightNavBarItem(final String description, final String actionType) {
        // Replaces the More button with a text item. Each tap passes the page-supplied actionType
        // and the fragment to WebNaviBarActionHelper, and a new helper is created on each call to
        // this method.
        btnMore.setVisibility(View.INVISIBLE);
        mWebText.setVisibility(View.VISIBLE);
        final WebNaviBarActionHelper helper = new WebNaviBarActionHelper(this);
        mWebText.setText(description);
        mWebText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                helper.action(actionType, mWebFragment);
            }
        });
    }
}
