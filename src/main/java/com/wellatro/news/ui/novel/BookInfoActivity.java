/*
 * Shows a novel's detail page as a list whose header holds the cover, title, author, categories,
 * word count, serial status, update time and summary, plus buttons to add the book to the shelf
 * and to start reading. onCreate reads the book uuid from the launching intent, builds the header
 * and list, resolves shelf membership, then requests book info for the current page offset. The
 * request callback fills the header and swaps the progress and error views. The `start`, `mData`
 * and `bookname` fields are shared by the callback, the header update and the click listener.
 * Load-more and taps on the error view both re-run the same request.
 */
package com.wellatro.news.ui.novel;

import com.jalrelia.wellatro.R;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellatro.news.api.novel.BookInfoApi;
import com.wellatro.news.api.novel.BookShelfCompleteApi;
import com.wellatro.news.common.exception.DebugException;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.widgets.listview.AddMoreListView;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class BookInfoActivity extends HipuBaseAppCompatActivity {
    /**
     * Extras key for the book uuid; initData reads it only when the intent carries no data URI.
     */
    public static final String BOOKINFO_UUID_KEY = "bookinfo_uuid_key";
    private LayoutInflater mInflater;// 布局加载的初始化

    private AddMoreListView mListView;
    private BookInfoAdapter adapter;
    private View mPgBar; // 正在加载框
    private View mNetErrorView; //网络错误的view
    private TextView tvNetErrorTip; // 网络错误
    private View mHeaderView;
    private BookInfoData mData; // 整个书的所有的信息
    /**
     * Read by the read-now click, which opens only the first entry of this list.
     */
    private List<BookInfoData.ChaptersEntity.ChapterEntity> mChapters; // 多有的目录;


    /**
     * Page offset sent with each BookInfoApi request; 0 marks the first load, which alone swaps
     * progress and error views and adds the heading row in updateList.
     */
    private int start;
    private String uuid;
    /**
     * Taken from the response in updateHeaderItems and used as the report word and the adapter's
     * book name.
     */
    private String bookname;

    private boolean isSummaryExpend; // 缺省不展开
    /**
     * Filled from local shelf storage by updateInBookShelf; the shelf button only sends an add
     * request while this is false.
     */
    private boolean isInBookShelf; // 是否在书架中

    // HeaderView UI elements
    private YdNetworkImageView imgPic;
    private YdTextView tvTitle;
    private YdTextView tvAuthor;
    private YdTextView tvCategory;
    private YdTextView tvWords;
    private YdTextView tvStatus;
    private YdTextView tvUpdateTime;
    private YdTextView tvAddInShelf;
    private YdTextView tvReadNow;
    private YdTextView tvSummary;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_info);

        // The order matters: initData sets uuid before initWidgets hands it to the adapter, and
        // initWidgets finds tvAddInShelf before checkSync may write to it.
        initData(getIntent());
        initWidgets(savedInstanceState);
        checkSync();
        requestData();
    }


    /**
     * 请求数据
     */
    private void requestData() {
        BookInfoApi api = new BookInfoApi(uuid, new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                BookInfoApi api = (BookInfoApi) task;
                // Success needs both the transport result and the API result; a successful reply
                // with no book shows the empty tip instead of the error tip.
                if (api.getResult().isSuccessful() && api.getAPIResult().isSuccessful()) {
                    mData = api.getBookInfo();

                    if (mData != null) {
                        handleLoadSuccess();
                        updateHeaderItems();

                        if (mData != null && mData.chapters != null) {
                            BookInfoData.ChaptersEntity chapters = mData.chapters;
                            throw null;
                        }
                    } else {
                        showEmptyTip(ResourceUtil.getString(R.string.novel_book_info_empty));
                    }
                } else {
                    handleLoadError();
                }
            }
        });
        // Sends the current offset, so a retry or load-more asks for the same page offset as
        // `start` holds.
        api.setPageStart(start);
        api.dispatch();
    }

    /**
     * 更新列表项
     */
    private void updateList() {
        // Stays 0 when maxpartnum is empty, and the heading row then reads a count of 0.
        int maxpartnum = 0;
        if (!TextUtils.isEmpty(mData.maxpartnum)) {
            try {
                maxpartnum = Integer.valueOf(mData.maxpartnum);
            } catch (NumberFormatException e) {
                DebugException.throwIt(e.getMessage());
            }
        }

        // Only the first page adds the heading row and the book name, so later pages don't add a
        // second heading.
        if (start == 0) {
            adapter.addFakeItems(maxpartnum);
            adapter.setBookName(bookname);
        }

        BookInfoData.ChaptersEntity chapters = mData.chapters;
        throw null;
    }

    /**
     * 更新HeaderView的item
     */
    private void updateHeaderItems() {
        if (!TextUtils.isEmpty(mData.cover)) {
            final boolean isHttp = mData.cover.startsWith("http://") || mData.cover.startsWith("https://");
            imgPic.setImageUrl(mData.cover, 0, isHttp);
        }

        bookname = mData.bookname;
        tvTitle.setText(bookname);
        tvAuthor.setText(mData.authorname);

        List<String> categories = mData.category;
        if (categories != null && !categories.isEmpty()) {
            // Joins categories with single spaces and drops the final one, e.g. ["玄幻","修真"]
            // becomes "玄幻 修真".
            final StringBuilder builder = new StringBuilder();
            for (String category : mData.category) {
                builder.append(category).append(" ");
            }
            String categoryStr = builder.toString();
            if (categoryStr.endsWith(" ")) {
                categoryStr = categoryStr.substring(0, categoryStr.length() - 1);
            }
            tvCategory.setText(categoryStr);
        }

        // 多少字
        if (!TextUtils.isEmpty(mData.wordscount)) {
            try {
                int wordscount = Integer.valueOf(mData.wordscount);
                // Counts above 10000 are shown in units of 万 with one truncated decimal: 123456
                // gives 12 and (123 % 10) = 3, so "12.3万字". Exactly 10000 takes the else branch
                // and shows "10000字".
                if (wordscount > 10000) {
                    int cost1 = wordscount / 10000;
                    int j = (wordscount / 1000) % 10;
                    tvWords.setText(cost1 + "." + j + "万字");
                } else {
                    tvWords.setText(mData.wordscount + "字");
                }
            } catch (NumberFormatException e) {
                DebugException.throwIt(e.getMessage());
            }
        }

        // 1 代表为连载
        if ("1".equals(mData.serial)) {
            tvStatus.setText("连载");
        } else {
            tvStatus.setText("完结");
        }

        // 更新时间
        if (!TextUtils.isEmpty(mData.updatetime)) {
            // If the time can't be converted the label keeps its layout text; only the year and
            // month are shown.
            final Date date = TimeUtil.convertDateTime(mData.updatetime);
            if (date != null) {
                SimpleDateFormat fmt = new SimpleDateFormat("yyyy年MM月");
                tvUpdateTime.setText("更新时间：" + fmt.format(date));
            }
        }

        // 更新简介
        if (!TextUtils.isEmpty(mData.intro)) {
            tvSummary.setText(mData.intro);
        }
    }


    private void initWidgets(Bundle savedState) {
        hideRightButton();
        setToolbarTitleText(getResources().getString(R.string.txt_read_book_info_title));

        // Loading Views
        mInflater = LayoutInflater.from(this);
        mNetErrorView = findViewById(R.id.net_error);
        tvNetErrorTip = (TextView) findViewById(R.id.tip);
        // Default error text; showEmptyTip replaces it with the empty or failure message.
        tvNetErrorTip.setText(R.string.write_comment_err_tips);
        mPgBar = findViewById(R.id.progressbar);

        mListView = (AddMoreListView) findViewById(R.id.list_view);
        // Inflated against the list for layout params but not attached; it is added as a list
        // header below, before the adapter is set.
        mHeaderView = mInflater.inflate(R.layout.layout_book_info_header, mListView, false);

        imgPic = (YdNetworkImageView) mHeaderView.findViewById(R.id.img_pic);
        tvTitle = (YdTextView) mHeaderView.findViewById(R.id.tv_title);
        tvAuthor = (YdTextView) mHeaderView.findViewById(R.id.tv_author);
        tvCategory = (YdTextView) mHeaderView.findViewById(R.id.tv_category);
        tvWords = (YdTextView) mHeaderView.findViewById(R.id.tv_words);
        tvStatus = (YdTextView) mHeaderView.findViewById(R.id.tv_status);
        tvUpdateTime = (YdTextView) mHeaderView.findViewById(R.id.tv_update_time);
        tvAddInShelf = (YdTextView) mHeaderView.findViewById(R.id.tv_shelf);
        tvReadNow = (YdTextView) mHeaderView.findViewById(R.id.tv_read);
        tvSummary = (YdTextView) mHeaderView.findViewById(R.id.tv_summary);

        adapter = new BookInfoAdapter(this, R.layout.item_book_info, getPageEnumId(), uuid);
        mListView.addHeaderView(mHeaderView);
        mListView.setAdapter(adapter);

        // Load-more re-runs the request with the current offset.
        mListView.setOnLoadMoreDataListener(new AddMoreListView.OnLoadMoreDataListener() {
            @Override
            public void loadMoreData() {
                requestData();
            }
        });

        // The progress bar stays up until the first load succeeds or fails.
        mPgBar.setVisibility(View.VISIBLE);

        // The shelf button gets this listener only in updateInBookShelf, so it does nothing until
        // shelf state is known.
        tvReadNow.setOnClickListener(ocl);
        tvSummary.setOnClickListener(ocl);
        mNetErrorView.setOnClickListener(ocl);
    }

    /**
     * One listener shared by every header button and the error view, dispatched on the view id.
     */
    private final View.OnClickListener ocl = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_shelf:
                    if (!isInBookShelf) {
                        // On success, membership is re-read from local storage and the label
                        // updates; on failure only a toast is shown.
                        BookShelfCompleteApi api = new BookShelfCompleteApi(BookShelfCompleteApi.Operation.ADD, new BaseTaskListener() {
                            @Override
                            public void onAllFinish(BaseTask task) {
                                BookShelfCompleteApi api = (BookShelfCompleteApi) task;
                                if (api.getResult().isSuccessful() && api.getAPIResult().isSuccessful()) {
                                    updateInBookShelf();
                                    CustomizedToastUtil.showPrompt(R.string.novel_shelf_add_success, true);
                                } else {
                                    CustomizedToastUtil.showPrompt(R.string.write_comment_err_tips, false);
                                }
                            }
                        });

                        api.setSingleBook(uuid);
                        api.dispatch();

                        // The report is sent as soon as the request is dispatched, whatever its
                        // outcome.
                        new Report.Builder(801).page(getPageEnumId()).card(91).docId(uuid).word(bookname).submit();
                    }
                    break;
                case R.id.tv_read:
                    // Does nothing unless there is a first chapter with a non-empty URL.
                    if (mChapters != null && !mChapters.isEmpty() && !TextUtils.isEmpty(mChapters.get(0).url)) {
                        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(BookInfoActivity.this).url(mChapters.get(0).url).toolbarType("top").title(mChapters.get(0).chaptername));
                        new Report.Builder(801).page(getPageEnumId()).card(92).actionId("ReadNow").docId(uuid).word(bookname).submit();
                        HashMap<String, String> fields = new HashMap<String, String>();
                        fields.put("bookname",bookname);
                        ReportProxy.logEvent(BookInfoActivity.this, "ReadBookContent", fields);
                    }
                    break;
                case R.id.tv_summary:
                    // Switches between 3 lines and no limit; collapsed state sets
                    // Integer.MAX_VALUE and then flips the flag.
                    tvSummary.setMaxLines(isSummaryExpend ? 3 : Integer.MAX_VALUE);
                    isSummaryExpend = !isSummaryExpend;
                    break;
                // Tapping the error view retries the load.
                case R.id.net_error:
                    requestData();
                    break;
            }
        }
    };

    /**
     * 检查是否已经同步过书架了, 如果同步了, 那么更新该状态，否则发同步请求
     */
    private void checkSync() {
        // When the shelf is already synced, state is read at once; otherwise a QUERY request runs
        // first, and its callback updates state whether or not it succeeded.
        if (BookShelfLocalStorage.hasSync()) {
            updateInBookShelf();
        } else {
            new BookShelfCompleteApi(BookShelfCompleteApi.Operation.QUERY, new BaseTaskListener() {
                @Override
                public void onAllFinish(BaseTask task) {
                    updateInBookShelf();
                }
            }).dispatch();
        }
    }

    /**
     * 更新自己是否在书架的状态
     */
    private void updateInBookShelf() {
        // Sets the label from local storage and attaches the click listener, so the shelf button
        // becomes active here.
        isInBookShelf = BookShelfLocalStorage.isInBookShelf(uuid);
        tvAddInShelf.setText(isInBookShelf ? R.string.novel_shelf_already_added : R.string.novel_shelf_add);
        tvAddInShelf.setOnClickListener(ocl);
    }


    /**
     * @param intent 从intent 中初始化参数
     */
    private void initData(Intent intent) {
        // Resets the page offset and collapses the summary before reading the intent; a null
        // intent leaves uuid unset and skips the assertion.
        start = 0;
        isSummaryExpend = false;
        if (intent == null) {
            return;
        }

        Uri data = intent.getData();
        Bundle bundle = intent.getExtras();
        // A data URI takes precedence; extras are consulted only when there is no URI.
        if (data != null) {
            if (data.getQueryParameterNames().contains("uuid"))
                uuid = data.getQueryParameter("uuid");
        } else if (bundle != null) {
            if (bundle.containsKey(BOOKINFO_UUID_KEY))
                this.uuid = bundle.getString(BOOKINFO_UUID_KEY);
        }
        DebugException.assertIt(!TextUtils.isEmpty(uuid), "uuid is Empty!");
    }


    private void handleLoadSuccess() {
        // Only the first page swaps the progress and error views for the list; later pages leave
        // the views as they are.
        if (start == 0) {
            mPgBar.setVisibility(View.GONE);
            mNetErrorView.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刚刚进入页面，首次刷新就要报错了
     */
    private void handleLoadError() {
        // A first-load failure shows the full-screen error view; later failures only toast and
        // keep the list.
        if (start == 0) {
            showEmptyTip(ResourceUtil.getString(R.string.write_comment_err_tips));
        } else {
            CustomizedToastUtil.showPrompt(R.string.write_comment_err_tips, false);
        }
    }

    @Override
    public void onBack(View view) {
        finish();
    }

    private void showEmptyTip(String tip) {
        // An empty tip is ignored; otherwise the error view is shown and the progress bar hidden,
        // with the list's visibility left unchanged.
        if (TextUtils.isEmpty(tip)) {
            return;
        }
        tvNetErrorTip.setText(tip);
        mNetErrorView.setVisibility(View.VISIBLE);
        mPgBar.setVisibility(View.GONE);
    }

    /**
     * Get page enum id for report.
     *
     * @return Page enum id for report.
     */
    @Override
    public int getPageEnumId() {
        // This page id goes into every report from this page and is passed to the adapter.
        return 92;
    }
}
