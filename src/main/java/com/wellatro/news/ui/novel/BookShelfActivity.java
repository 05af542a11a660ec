/*
 * Shows the user's book shelf as a grid that is loaded from the server when the screen opens. A
 * single status value decides which views are visible. requestData sends a QUERY and its callback
 * fills the adapter, then picks the empty, normal or net-error state. setStatus is the only place
 * that changes visibility, and it also tells the adapter whether manage mode is on. In manage
 * mode, tapping the manage label asks for confirmation, then sends a DELETE and removes the
 * checked books locally once the server succeeds. Books added elsewhere arrive as
 * BookShelfAddEvent through EventBus, registered in onCreate and unregistered in onDestroy.
 */
package com.wellatro.news.ui.novel;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellatro.news.R;
import com.wellatro.news.api.novel.BookShelfCompleteApi;
import com.wellatro.news.data.Channel;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.Log;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookShelfActivity extends HipuBaseAppCompatActivity {
    public static final String NOVEL_URL_CHANNEL = "http://m.newsportal.example/hybrid/app/novel";
    /**
     * Passed with "g181" to getUserChannel. If that returns a channel with a non-empty id, the
     * brand tap and the adapter's add tile launch that group; otherwise they open
     * NOVEL_URL_CHANNEL through ChannelRouter.searchChannel.
     */
    public static final String NOVEL_CHANNEL_FROMID = "u32999";
    private BookShelfAdapter adapter;
    private GridView mGridView;
    private View mImageBack;
    private YdTextView mTvManage;
    private View mTvCancel;

    /**
     * Each state maps to one fixed visibility layout in setStatus, and nothing else should toggle
     * those views.
     */
    public enum  Status
    {
        STATUS_LOADING,
        STATUS_EMPTY,
        STATUS_NORMAL,
        STATUS_MANAGE,
        STATUS_NET_ERROR,
    }

    /**
     * Starts as null, so the first setStatus(STATUS_LOADING) from onCreate always gets past the
     * "unchanged" check.
     */
    private Status mCurStatus;
    private ProgressBar mPgBar;
    private View mEmptyLayout;
    private View mNetErrorView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_book_shelf);
        EventBus.getDefault().register(this);
        // Must run before requestData, because setStatus dereferences every view field and the
        // adapter that initWidget assigns.
        initWidget(savedInstanceState);

        requestData();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Called from onCreate and from the net-error retry tap. Both the task result and the API
     * result must succeed. A null or empty list then gives EMPTY, without giving the adapter a
     * list or an add tile; anything else gives NORMAL.
     */
    private void requestData() {
        setStatus(Status.STATUS_LOADING);
        new BookShelfCompleteApi(BookShelfCompleteApi.Operation.QUERY, new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                BookShelfCompleteApi api = (BookShelfCompleteApi)task;
                if (api.getResult().isSuccessful() && api.getAPIResult().isSuccessful()) {
                    List<BookShelfData> bookList = api.getBookList();
                    if (bookList == null || bookList.isEmpty()) {
                        setStatus(Status.STATUS_EMPTY);
                    } else {
                        // setBookList appends the add tile to this same list before passing it to
                        // the adapter.
                        adapter.setBookList(bookList);
                        setStatus(Status.STATUS_NORMAL);
                    }
                } else {
                    setStatus(Status.STATUS_NET_ERROR);
                }
            }
        }).dispatch();
    }

    private void initWidget(Bundle savedInstanceState) {
        mGridView = (GridView) findViewById(R.id.gridview);
        mImageBack = findViewById(R.id.back);
        mTvCancel = findViewById(R.id.cancel_tv);
        mTvManage = (YdTextView) findViewById(R.id.manage_tv);
        mPgBar = (ProgressBar) findViewById(R.id.pg_bar);
        mEmptyLayout = findViewById(R.id.layout_empty);
        mNetErrorView = findViewById(R.id.net_error_view);
        ((TextView)findViewById(R.id.net_error_text)).setText(R.string.load_error);

        // The adapter gets the same page id so that its click reports match this screen's reports.
        adapter = new BookShelfAdapter(this, R.layout.bookshelf_item, getPageEnumId());
        mGridView.setAdapter(adapter);

        // One shared listener handles all five views and tells them apart by view id.
        findViewById(R.id.brand).setOnClickListener(clickListener);
        mImageBack.setOnClickListener(clickListener);
        mTvCancel.setOnClickListener(clickListener);
        mTvManage.setOnClickListener(clickListener);
        mNetErrorView.setOnClickListener(clickListener);
    }

    /**
     * setStatus(NORMAL) already calls setManageStatus(false), which redraws. clearAllCheck does
     * not notify, and the check marks are hidden outside manage mode anyway.
     */
    private void cancelManage() {
        setStatus(Status.STATUS_NORMAL);
        adapter.clearAllCheck();
    }

    private void leave() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // In manage mode, back only leaves manage mode; otherwise it closes the screen.
        if (mCurStatus == Status.STATUS_MANAGE) {
            cancelManage();
        } else {
            leave();
        }
    }

    /**
     * Reached only from a manage-label tap while in STATUS_MANAGE.
     */
    private void doDelete() {
        // if didn't choose anything
        if (!adapter.hasCheckBook()) {
            CustomizedToastUtil.showPrompt(R.string.choose_book, false);
            return;
        }

        // The left button's handler performs the deletion and the right one only dismisses.
        SimpleDialog dialog = new SimpleDialog.SimpleDialogBuilder()
                .setMessageGravity(Gravity.CENTER_HORIZONTAL)
                .setMessage(getResources().getString(R.string.inner_ref_qa_sure))
                .setLeftBtnStr(getResources().getString(R.string.inner_ref_qa_no))
                .setRightBtnStr(getResources().getString(R.string.inner_ref_qa_yes))
                .setSimpleListener(new SimpleDialog.SimpleListener() {
                    @Override
                    public void onBtnLeftClick(final Dialog dialog) {
                        // Ask Server
                        BookShelfCompleteApi api = new BookShelfCompleteApi(BookShelfCompleteApi.Operation.DELETE, new BaseTaskListener(){
                            @Override
                            public void onAllFinish(BaseTask task) {
                                BookShelfCompleteApi api = (BookShelfCompleteApi)task;
                                if (api.getResult().isSuccessful() && api.getAPIResult().isSuccessful()) {
                                    // server has deleted successfully
                                    // synchronize local data
                                    int apiCount = api.getDeleteCount();
                                    // getCheckedBookList skips checked books with an empty uuid,
                                    // but removeChecked drops every checked book. For example, 3
                                    // checked books with one empty uuid send 2 to the server but
                                    // remove 3 locally, and the difference is only logged.
                                    int localDeleteCount = adapter.removeChecked();
                                    if (apiCount != localDeleteCount) {
                                        Log.e(BookShelfActivity.class.getSimpleName(), "Delete Book Count Error! apiCount = " + apiCount + " while localCount = " + localDeleteCount);
                                    }
                                    CustomizedToastUtil.showPrompt(R.string.delete_successfully, true);
                                } else {
                                    CustomizedToastUtil.showPrompt(R.string.delete_failed, false);
                                }

                                // Runs after success and failure alike and always leaves manage
                                // mode. It shows EMPTY when nothing but the add tile remains.
                                if (adapter.hasUndeletedBook()) {
                                    setStatus(Status.STATUS_NORMAL);
                                } else {
                                    setStatus(Status.STATUS_EMPTY);
                                }
                            }
                        });
                        // The checked books are read at dispatch time, while the dialog is still
                        // up and before any local removal.
                        api.setParam(adapter.getCheckedBookList());
                        api.dispatch();

                        dialog.dismiss();

                        // Submitted right after dispatch, before the server has answered.
                        new Report.Builder(28)
                                .page(getPageEnumId())
                                .docId(api.getUuids())
                                .submit();
                    }

                    @Override
                    public void onBtnRightClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).createDialog(BookShelfActivity.this);
        dialog.show();
    }

    /**
     * Delivered on the main thread, so it can touch the adapter and views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookShelfAdd(BookShelfAddEvent event) {
        // The add tile is ensured and the screen switched to NORMAL only when coming from EMPTY.
        // For example, an EMPTY shelf from the first query has no tile, so one is added. An EMPTY
        // shelf left after deleting everything keeps its tile, so none is added. In any other
        // state the books are only prepended.
        boolean withCheck = mCurStatus == Status.STATUS_EMPTY;
        adapter.addBookList(event.getBooks(), withCheck);

        if (withCheck) {
            setStatus(Status.STATUS_NORMAL);
        }
    }

    /**
     * Ignores a repeat of the current status, so the adapter is not re-notified for nothing.
     */
    private void setStatus(Status status)
    {
        if (status != mCurStatus) {
            mCurStatus = status;

            switch (status) {
                case STATUS_LOADING:
                    mPgBar.setVisibility(View.VISIBLE);
                    mGridView.setVisibility(View.GONE);
                    mTvManage.setVisibility(View.GONE);
                    mImageBack.setVisibility(View.VISIBLE);
                    mTvCancel.setVisibility(View.GONE);
                    mEmptyLayout.setVisibility(View.GONE);
                    mNetErrorView.setVisibility(View.GONE);
                    break;
                case STATUS_EMPTY:
                    mPgBar.setVisibility(View.GONE);
                    mGridView.setVisibility(View.GONE);
                    mTvManage.setVisibility(View.GONE);
                    mImageBack.setVisibility(View.VISIBLE);
                    mTvCancel.setVisibility(View.GONE);
                    mEmptyLayout.setVisibility(View.VISIBLE);
                    mNetErrorView.setVisibility(View.GONE);
                    break;
                case STATUS_NORMAL:
                    mPgBar.setVisibility(View.GONE);
                    mGridView.setVisibility(View.VISIBLE);
                    mTvManage.setVisibility(View.VISIBLE);
                    mImageBack.setVisibility(View.VISIBLE);
                    mTvCancel.setVisibility(View.GONE);
                    mEmptyLayout.setVisibility(View.GONE);
                    mNetErrorView.setVisibility(View.GONE);

                    // Restores the label and the skin's primary color after manage mode changed
                    // them. addStableAttrs here and clearStableAttrs in STATUS_MANAGE use the same
                    // arguments, so keep the two calls matched.
                    mTvManage.setText(R.string.manage);
                    int primaryColor = SkinLoaderProvider.getInstance().getPrimaryColor();
                    mTvManage.setTextColor(primaryColor);
                    mTvManage.addStableAttrs(2L, 4L);

                    adapter.setManageStatus(false);
                    break;
                case STATUS_MANAGE:
                    mPgBar.setVisibility(View.GONE);
                    mGridView.setVisibility(View.VISIBLE);
                    mTvManage.setVisibility(View.VISIBLE);
                    mImageBack.setVisibility(View.GONE);
                    mTvCancel.setVisibility(View.VISIBLE);
                    mEmptyLayout.setVisibility(View.GONE);
                    mNetErrorView.setVisibility(View.GONE);

                    mTvManage.setText(R.string.delete_selected);
                    boolean nightMode = NightModeConfig.getInstance().getNightMode();
                    // The red delete color is picked from the night-mode setting at the moment
                    // manage mode starts.
                    mTvManage.setTextColor(getResources().getColor(nightMode ? R.color.color913637 : R.color.color_f0492d));
                    mTvManage.clearStableAttrs(2L, 4L);

                    adapter.setManageStatus(true);
                    break;
                // Falls through into default, which only breaks.
                case STATUS_NET_ERROR:
                    mPgBar.setVisibility(View.GONE);
                    mGridView.setVisibility(View.GONE);
                    mTvManage.setVisibility(View.GONE);
                    mImageBack.setVisibility(View.VISIBLE);
                    mTvCancel.setVisibility(View.GONE);
                    mEmptyLayout.setVisibility(View.GONE);
                    mNetErrorView.setVisibility(View.VISIBLE);
                default:
                    break;
            }
        }
    }

    /**
     * A field initializer, so it already exists when initWidget attaches it during onCreate.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.back: {
                    leave();
                    break;
                }
                // Same routing as the adapter's add tile, but reported with a different action id.
                case R.id.brand: {
                    // Go To Search Channel
                    Channel channel = GroupDataManager.getInstance().getUserChannel(NOVEL_CHANNEL_FROMID, "g181");
                    if (channel != null && !TextUtils.isEmpty(channel.id)) {
                        NavibarHomeActivity.launchToGroup(BookShelfActivity.this, "g181", channel.id, false);
                    } else {
                        Channel novelChannel = new Channel();
                        novelChannel.url = NOVEL_URL_CHANNEL;
                        ChannelRouter.searchChannel(BookShelfActivity.this, novelChannel);
                    }

                    new Report.Builder(300)
                            .page(getPageEnumId())
                            .actionId("Nobook")
                            .submit();
                    break;
                }
                case R.id.cancel_tv: {
                    cancelManage();
                    break;
                }
                // The first tap enters manage mode; a tap while already in manage mode starts
                // deletion.
                case R.id.manage_tv: {
                    if (mCurStatus == Status.STATUS_MANAGE) {
                        doDelete();
                    } else {
                        setStatus(Status.STATUS_MANAGE);
                    }
                    break;
                }
                // Starts the load again from the LOADING state.
                case R.id.net_error_view: {
                    // retry
                    requestData();
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Used for this screen's reports and passed to the adapter for its own reports.
     */
    @Override
    public int getPageEnumId() {
        return 93;
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return R.layout.bookshelf_toolbar;
    }
}
