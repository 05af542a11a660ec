/*
 * Lists the user's paid audio records returned by QueryUserOrderApi in a pull-to-refresh ListView.
 * onCreate builds the widgets and starts the first fetch, and each later pull on the RefreshLayout
 * starts another. Every response goes through mApiListener, which hides the loading spinner,
 * stores the list in mRecordList, copies it into the adapter and shows or hides the empty view.
 * Item taps read mRecordList by position, so it must stay in the same order as the adapter's rows.
 * The toolbar's right button opens OrderDialog, and the empty view's guide button routes to a
 * channel.
 */
package com.wellatro.news.ui.settings.mypurchase;

import com.jalrelia.wellatro.R;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.wellatro.news.api.payfm.OrderResultListener;
import com.wellatro.news.api.payfm.QueryUserOrderApi;
import com.wellatro.news.data.Channel;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.data.FMPayAudioCard;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.news.ui.settings.mypurchase.adapter.PurchaseRecordAdapter;
import com.wellatro.news.ui.settings.mypurchase.dialog.OrderDialog;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdButton;
import com.wellatro.refreshcomponent.RefreshHeaderTip;
import com.wellatro.refreshlayout.RefreshLayout;
import com.wellatro.refreshlayout.listener.OnRefreshListener;

import java.util.List;

import org.json.JSONObject;

public class PurchaseRecordActivity extends HipuBaseAppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener{

    /**
     * Status codes for updateEmptyView; any other value hides the empty view, the same as
     * HIDE_EMPTY_VIEW.
     */
    private static final int NO_RECORDS_TIPS = 1;
    private static final int HIDE_EMPTY_VIEW = 2;

    private ListView mListView;
    private PurchaseRecordAdapter mAdapter;
    private View mEmptyView;
    private View mLoadingProgress;
    private YdButton mEmptyGuide;
    private RefreshLayout mRefreshLayout;
    private RefreshHeaderTip headerTip;

    /**
     * Last list from a successful query; it stays null until then and is not replaced when a query
     * fails, so the rows and item taps keep using the previous list.
     */
    private List<FMPayAudioCard> mRecordList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558483);
        setToolbarTitleText(getString(2131887556));
        setToolbarRightButtonText("开发票");
        setToolbarRightButtonTextSize(14);
        getToolbarRightButton().setPadding(0, 0, DensityUtil.dp2px(15),0);
        initWidget();
        // First load; the spinner made visible in initWidget stays on screen until mApiListener
        // reports back.
        fetchFromServer();
    }

    @Override
    public void onRightButtonClicked(View v) {
        OrderDialog dialog = new OrderDialog();
        dialog.show(getSupportFragmentManager(), null);
    }

    private void initWidget() {
        mAdapter = new PurchaseRecordAdapter(this);

        mEmptyView = findViewById(R.id.layout_no_record);
        mEmptyGuide = findViewById(R.id.go_purchase_page);
        mEmptyGuide.setOnClickListener(this);

        mEmptyGuide.setVisibility(View.INVISIBLE);

        mRefreshLayout = (RefreshLayout) findViewById(R.id.front_page_refresh_layout);
        mListView = (ListView) findViewById(R.id.lvRecord);
        headerTip = findViewById(R.id.refresh_header_tip);
        // Only pull-to-refresh is used, and each refresh repeats the full query instead of loading
        // another page.
        mRefreshLayout.setAllowLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchFromServer();
            }

            @Override
            public void onManualRefresh() {

            }
        });
        mListView.setOnItemClickListener(this);
        mListView.setAdapter(mAdapter);

        mLoadingProgress = findViewById(R.id.progress);
        // Shown only until the first response, because only initWidget makes it visible; later
        // refreshes rely on the pull header instead.
        mLoadingProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Swaps the default exit animation for a custom one on the finish that super.onBackPressed
        // starts.
        overridePendingTransition(0, 2130772098);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //跳转到电台
    private void launchToChannel() {
        // Looks up the user's channel with these two ids; a match with a non-null id opens
        // directly with source MyPurchase, otherwise a new Channel with the same id goes through
        // channel search.
        Channel authMediaChannel = GroupDataManager.getInstance().getUserChannel("t19189", "g181");
        if (authMediaChannel != null && authMediaChannel.id != null) {
            ChannelRouter.launchNormalChannelWithSourceFrom(this, authMediaChannel, "", "MyPurchase");
        } else {
            Channel channel = new Channel("t19189", "电台", "category", null);
            ChannelRouter.searchChannel(this, channel);
        }
    }

    private void updateContent() {
        if(mRecordList != null){
            // Clearing first keeps a refresh from appending duplicate rows; addRecordList then
            // triggers the redraw.
            mAdapter.clear();
            mAdapter.addRecordList(mRecordList);
        }
    }

    private void fetchFromServer() {
        QueryUserOrderApi api = new QueryUserOrderApi(mApiListener);
        api.dispatch();
    }

    private final OrderResultListener<QueryUserOrderApi> mApiListener = new OrderResultListener<QueryUserOrderApi>() {
        @Override
        public void onSuccess(QueryUserOrderApi api, JSONObject json) {
            mLoadingProgress.setVisibility(View.GONE);
            // Both the transport result and the API's own result must succeed; if either fails,
            // the empty view is shown even when older rows are still in the adapter.
            if (api.getResult().isSuccessful() && api.getAPIResult().isSuccessful()) {
                mRecordList = api.getmResultList();
                // A null list and an empty list both count as no records.
                if(mRecordList == null || mRecordList.isEmpty()){
                    updateEmptyView(NO_RECORDS_TIPS);
                }else{
                    updateEmptyView(HIDE_EMPTY_VIEW);
                    updateContent();
                }
            } else {
                updateEmptyView(NO_RECORDS_TIPS);
            }
            // Runs on every success path, including an API-level failure, so the pull header
            // always closes.
            headerTip.setRefreshTip("已更新");
            mRefreshLayout.refreshComplete();
        }

        @Override
        public void onError(QueryUserOrderApi api, int errorCode, @Nullable String errorMessage) {
            mRefreshLayout.refreshComplete();
            mLoadingProgress.setVisibility(View.GONE);
            updateEmptyView(NO_RECORDS_TIPS);
        }
    };

    private void updateEmptyView(int status){
        if (status == NO_RECORDS_TIPS){
            mEmptyView.setVisibility(View.VISIBLE);
            // Showing the empty view also blanks the text of the right toolbar button.
            setToolbarRightButtonText("");
        }else if(status == HIDE_EMPTY_VIEW){
            mEmptyView.setVisibility(View.GONE);
        }else{
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.go_purchase_page){
            launchToChannel();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes mRecordList directly, which matches the adapter because updateContent
        // loads the same list in the same order; the card's id then opens as an album detail page
        // with this report element.
        MediaReportElement element = MediaReportElement.newInstance().fromAudioCard(mRecordList.get(position)).actionSrc(4);
        XimaRouterActivity.launchToAlbumDetailPage(this, mRecordList.get(position).id, "album", null, element);
    }
}
