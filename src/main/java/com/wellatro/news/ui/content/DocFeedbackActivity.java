/*
 * Lets a reader pick reasons for disliking or reporting a news card and sends that feedback. In
 * onCreate the activity fills mReasonList with built-in reason strings, replaces them with a
 * server-configured list when one exists, and reads the card, doc id, channel and flags from the
 * launching intent. Taps on the reason grid go through contentClick, which caps the selection,
 * keeps the infringing and other options mutually exclusive, and shows or hides the free-text box.
 * onSend either runs the bad-feedback and dislike use cases or, when no reason is chosen, calls
 * DeleteDocApi. That API's outcome comes back as a DisLikeEvent on the EventBus, handled by
 * onEventMainThread, so registration in onCreate must stay paired with unregistration in
 * onDestroy.
 */
package com.wellatro.news.ui.content;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellatro.ad.ui.event.DisLikeEvent;
import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.news.api.account.APIExecutor;
import com.wellatro.news.api.doc.DeleteDocApi;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.ActivityResizeUtil;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.ApiTaskHelper;
import com.wellatro.news.ui.newslist.newstructure.domain.card.BadFeedbackDocUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.DislikeDocUseCase;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.ReportProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

public class DocFeedbackActivity extends HipuBaseAppCompatActivity implements
        View.OnClickListener, DocFeedbackAdapter.OnExternalItemClickListener {
    /**
     * Deserialized from the "card" extra; when absent, onSend builds a bare Card whose id is
     * mDocId so the use cases always get a non-null card.
     */
    private Card mCard;
    // 文章id
    private String mDocId;
    // 当前频道id
    private String mChannelId;
    /**
     * Starts true and is switched to false in onCreate whenever a non-empty "docid" extra is
     * supplied.
     */
    private boolean mbNormalFeedback = true;
    /**
     * Taken from the "source_type" extra (default 0) and passed both as the dislike request's
     * dataType and as a DeleteDocApi parameter.
     */
    private int mSourceType;
    /**
     * Read from the "displayType" extra with a default of 0.
     */
    private int mDisplayType;
    // dislike相关
    private static final String REPORT_SOURCE = "report";
    /**
     * Page opened in a web view by dislikeSuccess once the delete call reports success.
     */
    private static final String FEEDBACK_SUCCESS_URL = "https://feedback.example/app/report-complaints-success";
    /**
     * Grid that shows mReasonList; its child views are looked up by adapter index when the
     * infringing and other options are unchecked or tested.
     */
    private GridView mReasonGridView;
    private DocFeedbackAdapter mDocFeedbackAdapter;
    /**
     * Upper bound on checked reasons; contentClick rejects the click that pushes the count above
     * this value.
     */
    public static final int MAX_SELECT_SIZE = 4;
    /**
     * Value of the "From" extra; onSend compares it with NewsActivity's simple class name to set
     * the request's isInContent flag.
     */
    private String from;

    private ScrollView mScrollView;
    private EditText mEdtFeedback;
    /**
     * Stays null until showReportAwardView inflates its stub; the scroll logic in contentClick
     * tests it for null before reading its visibility.
     */
    private TextView mTvReportAward;
    /**
     * Notice shown only while the infringing option is checked, toggled at the end of
     * handleInfringingCase.
     */
    private TextView mTxtInfringing;

    /**
     * Impression id copied from the card in onCreate and passed to DeleteDocApi alongside
     * mLogMeta.
     */
    private String mImpId;

    /**
     * Built-in reasons, turned into strings by initDefaultReasonList; they are used only if the
     * configured list from GlobalConfig is empty or unparsable.
     */
    private final int[] mDefaultReasonId = new int[]{
            R.string.drx_content_delete_op_ad_exaggerated,
            R.string.drx_content_delete_op_ad_dublicated,
            R.string.drx_content_delete_op_ad_fake,
            R.string.drx_content_delete_op_ad_misleading,
            R.string.drx_content_delete_op_ad_low,
            R.string.drx_content_delete_op_ad_porn,
            R.string.drx_content_delete_op_ad_discrimination,
            R.string.drx_content_delete_op_ad_obtrusive,
            R.string.drx_content_delete_op_ad_cringe,
            R.string.drx_content_delete_op_inflammatory,
            R.string.drx_content_delete_op_sensitive,
            R.string.drx_content_delete_op_other,
    };

    /**
     * Reason texts shown in the grid, in display order; the adapter is built over this same list
     * instance.
     */
    public List<String> mReasonList = new ArrayList<>();

    /**
     * Both use cases run their work on the io scheduler and deliver results on the Android main
     * thread.
     */
    private final BadFeedbackDocUseCase mBadFeedbackDocUseCase = new BadFeedbackDocUseCase(this, Schedulers.io(), AndroidSchedulers.mainThread());
    private final DislikeDocUseCase mDislikeDocUseCard = new DislikeDocUseCase(this, Schedulers.io(), AndroidSchedulers.mainThread());
    /**
     * From the "need_delete_card_from_repo" extra, default true; picks between the two
     * bad-feedback request factories and is forwarded to the dislike request.
     */
    private boolean needDeleteDocFromRepo = true;

    /**
     * Log meta copied from the card, sent with DeleteDocApi; stays null when no card was passed.
     */
    private String mLogMeta;

    /**
     * Reasons are loaded before the intent is read so the empty-list check below can close the
     * screen before any adapter or listener is set up. The award view is inflated only when
     * UpdateFlagsUtil says to, and EventBus registration is the final step, reached only when the
     * screen survives that check.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_feed_back);
        setToolbarTitleText(getString(R.string.drx_content_delete_op));
        initDefaultReasonList(this);
        getDocFeedbackReasons();
        Intent intent = getIntent();
        // getExtras() is dereferenced directly, so the launching intent is expected to carry an
        // extras bundle.
        mCard = (Card) intent.getExtras().getSerializable("card");
        from = intent.getStringExtra("From");
        mDocId = intent.getStringExtra("docid");
        mChannelId = intent.getStringExtra("channelid");
        mSourceType = intent.getIntExtra("source_type", 0);
        mDisplayType = intent.getIntExtra("displayType", 0);
        needDeleteDocFromRepo = intent.getBooleanExtra("need_delete_card_from_repo", true);
        if (null != mCard) {
            mLogMeta = mCard.log_meta;
            mImpId = mCard.impId;
        }
        // A non-empty doc id marks this as a report on a specific document rather than the default
        // feedback mode.
        if (!TextUtils.isEmpty(mDocId)) {
            mbNormalFeedback = false;
        }

        mTxtInfringing = findViewById(R.id.txt_infringing);
        mScrollView = findViewById(R.id.scrollview);
        mEdtFeedback = (EditText) findViewById(R.id.feeback_edit_report);
        mReasonGridView = findViewById(R.id.quick_feed_back_gridview);
        // With no reason to show, the screen finishes right away; the early return also skips
        // EventBus registration, which onDestroy's unregister call then meets.
        if (null == mReasonList || mReasonList.isEmpty()) {
            finish();
            return;
        }
        mDocFeedbackAdapter = new DocFeedbackAdapter(this, mReasonList, mReasonGridView);
        mReasonGridView.setAdapter(mDocFeedbackAdapter);
        mDocFeedbackAdapter.setOnExternalItemClickListener(this);
        // ActivityResizeUtil adjusts the layout for the soft keyboard that the free-text box
        // opens.
        ActivityResizeUtil.assistActivity(this);

        // The award explanation is optional; when shown, its visibility changes how contentClick
        // scrolls after focusing the text box.
        if (UpdateFlagsUtil.getInstance().getReportAwardShowStatus()) {
            showReportAwardView();
        }

        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made at the end of onCreate so the bus stops delivering
        // DisLikeEvent to a destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the outcome posted by deleteDoc's task listener on the main thread; a success opens
     * the result page and closes this screen, while a failure only shows its message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DisLikeEvent sendCommentsEvent) {
        if (sendCommentsEvent == null) return;
        if (sendCommentsEvent.isSuccess()) {
            dislikeSuccess();
        } else {
            dislikeFailed(sendCommentsEvent.message);
        }
    }

    /**
     * toggleSoftInput flips the keyboard state: it shows the keyboard when hidden, and
     * HIDE_NOT_ALWAYS lets it be hidden again unless it was forced open.
     */
    private void toggleKeyboard() {
        // 切换软键盘
        InputMethodManager imm = (InputMethodManager) ((getBaseContext())
                .getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Each resource id resolves to one string, and empty strings are dropped, so up to twelve
     * entries are appended in array order.
     */
    private void initDefaultReasonList(Context context) {
        for (int id : mDefaultReasonId) {
            String reason = context.getString(id);
            if (!TextUtils.isEmpty(reason)) {
                mReasonList.add(reason);
            }
        }
    }

    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    /**
     * Marks the result as cancelled and logs "finished" = "0" to both reporting channels before
     * the default back handling closes the activity, then plays the slide-out animation.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        ContentValues values = new ContentValues();
        values.put("finished", "0");
        YdReportHelper.reportSimpleActionWithContentValues(3065, values);
        ReportProxy.logEventWithParam(this, "docFeedback", "finished", "0");

        super.onBackPressed();
        overridePendingTransition(0, R.anim.slide_out_to_right);
    }

    /**
     * Page id 30, the same number this class passes as the first argument to its delete-doc
     * reports.
     */
    @Override
    public int getPageEnumId() {
        return 30;
    }

    /**
     * Only the send button is handled; clicks from any other view id fall through to the empty
     * default.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.feedback_send_btn:
                onSend(v);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the send button. It exits early with a prompt when offline or when called again
     * within 1000 ms. Otherwise it gathers the checked reasons from the adapter and sends them
     * through the use cases, or, if none are checked, lets setOptionResult start the delete API
     * call. In both cases the result is set to RESULT_OK.
     */
    public void onSend(View view) {
        if (!NetworkUtil.isNetworkAvailable()) {
            CustomizedToastUtil.showNetworkPrompt();
            return;
        }
        // isFastClick(1000) guards against double submission by rejecting a second tap within one
        // second of the previous one.
        if (TimeUtil.isFastClick(1000)) {
            CustomizedToastUtil.showPrompt("点击过于频繁,请稍后重试", true);
            return;
        }
        List<String> dislikeList = new ArrayList<>();
        // The adapter fills the supplied list with the selected reason texts.
        mDocFeedbackAdapter.getFinalReasonList(dislikeList);
        // A card created here holds only the doc id and is kept in mCard for any later send.
        if (null == mCard) {
            mCard = new Card();
            mCard.id = mDocId;
        }
        // 侵权或其他选项需附带输入内容单独上报
        if (mDocFeedbackAdapter.containSpecialOptionItem() || mDocFeedbackAdapter.containInfringReasonItem()) {
            // An infringing selection takes priority over "other" when building the prefix, so
            // only one labelled text entry is added even if both checks are true. For example,
            // typing "abc" with infringing checked yields the prefix for infringing followed by
            // "abc".
            String feed = "";
            if (mDocFeedbackAdapter.containInfringReasonItem()) {
                feed = "侵权：" + mEdtFeedback.getText();
            } else if (mDocFeedbackAdapter.containSpecialOptionItem()) {
                feed = "其他：" + mEdtFeedback.getText();
            }
            // The labelled free text joins the dislike reasons, so this branch always makes the
            // list non-empty and leads to the dislike request below.
            dislikeList.add(feed);

            // userName stays null when there is no active account; the request is still sent.
            String userName  = null;
            HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
            if (account != null) userName = account.username;

            // The two request factories differ in whether the card is removed from the local
            // repository, following the intent's flag.
            if (needDeleteDocFromRepo) {
                mBadFeedbackDocUseCase.execute(BadFeedbackDocUseCase.Request.create(mCard, mChannelId, feed, userName), new DefaultDisposableObserver());
            } else {
                mBadFeedbackDocUseCase.execute(BadFeedbackDocUseCase.Request.createRequestDoNotDeleteCard(mCard, mChannelId, feed, userName), new DefaultDisposableObserver());
            }
        }
        // 如果选中了dislike
        if (!dislikeList.isEmpty()) {
            // Reasons are serialized as a JSON array string, e.g. ["r1","r2"], for the finalReason
            // field.
            JSONArray jsonArray = new JSONArray();
            for (String string : dislikeList) {
                jsonArray.put(string);
            }

            boolean isInContent = false;
            // isInContent is true only when the launcher identified itself as NewsActivity.
            if(!TextUtils.isEmpty(from) && from.equals(NewsActivity.class.getSimpleName()))
                isInContent = true;

            // The request uses the "report" source, the same constant passed to DeleteDocApi, and
            // its observer ignores the outcome, so this path does not trigger the success page by
            // itself.
            mDislikeDocUseCard.execute(DislikeDocUseCase.Request.newBuilder()
                    .card(mCard)
                    .channelId(mChannelId)
                    .dataType(mSourceType)
                    .finalReason(jsonArray.toString())
                    .needDeleteCardFromRepo(needDeleteDocFromRepo)
                    .isInContent(isInContent)
                    .setSource(REPORT_SOURCE)
                    .build(), new DefaultDisposableObserver());

            // The use cases already carried the feedback, so deleteDoc is called without the API
            // request and only files its reports.
            setOptionResult(false);
        } else {
            // With no reason selected, the delete API call becomes the only network request, and
            // its result is what later reaches onEventMainThread.
            setOptionResult(true);
        }
    }

    /**
     * Passes the doc, channel, log meta, impression id and reason to
     * APIExecutor.Send_Dislike_Reasons; note the call takes impId before reason, which is the
     * reverse of this method's parameter order.
     */
    private static void handleFeedback(String docId, String channelid, String log_meta, String reason, String impId) {
        APIExecutor.Send_Dislike_Reasons(docId, channelid, log_meta, impId, reason);
    }

    /**
     * Sets RESULT_OK with an empty intent and always uses operation 1 for the delete.
     */
    private void setOptionResult(boolean needSendApi) {
        setResult(RESULT_OK, new Intent());
        deleteDoc(1, needSendApi);
    }

    /**
     * The web view opens with the excitation toolbar, an empty title and no full-screen back
     * button, and this screen finishes right after launching it.
     */
    private void dislikeSuccess() {
        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(this).url(FEEDBACK_SUCCESS_URL).toolbarType("excitation").fullScreenBackBtnGone(true).title(""));
        finish();
    }

    /**
     * Empty or null messages produce no prompt, so a failure without text shows nothing.
     */
    private void dislikeFailed(String message) {
        if (TextUtils.isEmpty(message)) return;
        CustomizedToastUtil.showPrompt(message, false);
    }

    /**
     * Sends DeleteDocApi only when needSendApi is true, but the reporting calls below run in every
     * case. operation and the remaining fields are passed straight into setParams.
     */
    public void deleteDoc(int operation, boolean needSendApi) {
        if (needSendApi) {
            DeleteDocApi deleteDocApi = new DeleteDocApi(new BaseTaskListener() {
                @Override
                public void onAllFinish(BaseTask task) {
                    // The helper sorts the result into three cases. If the API succeeded, the
                    // event carries code 0 and empty text. If the task ran but the API refused,
                    // the event carries the API's code and message. If the task itself failed, the
                    // event carries the task error code and a default localized message.
                    DeleteDocApi deleteDocTask = (DeleteDocApi) task;
                    ApiTaskHelper deleteDocTaskHelper = new ApiTaskHelper();
                    deleteDocTaskHelper.updateApiTask(deleteDocTask);

                    if (deleteDocTaskHelper.isApiSuccess()) {
                        EventBus.getDefault().post(new DisLikeEvent(0, ""));
                    } else {
                        if (deleteDocTaskHelper.isTaskSuccess()) {
                            EventBus.getDefault().post(new DisLikeEvent(deleteDocTaskHelper.getApiErrorCode(), deleteDocTaskHelper.getApiErrorString()));
                        } else {
                            EventBus.getDefault().post(new DisLikeEvent(deleteDocTaskHelper.getTaskErrorCode(), ResourceUtil.getString(R.string.drx_content_delete_op_default_error)));
                        }
                    }
                }
            });
            deleteDocApi.setParams(mDocId, mChannelId, mSourceType, operation, true, mLogMeta, mImpId, REPORT_SOURCE);
            // The task is added to the activity's task list before dispatch so the base activity
            // tracks it.
            addTaskToList(deleteDocApi);
            deleteDocApi.dispatch();
        }
        // The "feedback_at_bottom" extra selects which report is logged; the bottom variant uses
        // reportDeleteDoc with 30 and 116, and the other uses reportSimpleAction with 28 and 30.
        if (getIntent().getBooleanExtra("feedback_at_bottom", false)) {
            YdReportHelper.reportDeleteDoc(30, 116, null);
        } else {
            YdReportHelper.reportSimpleAction(28, 30);
        }

        ReportProxy.reportDeleteDoc(this, "newsContentView");
    }

    /**
     * Replaces the default reasons only when the configured list has at least one entry; otherwise
     * the defaults from initDefaultReasonList stay. Empty entries are skipped, and the localized
     * "other" string is held back and appended last. For example, configured [a, other, b] becomes
     * [a, b, other], and [a, b] becomes [a, b, other] using the resource string.
     */
    private void getDocFeedbackReasons() {
        List<String> reasons = parse();
        if (reasons == null || reasons.size() <= 0) {
            return;
        }
        mReasonList.clear();
        String otherReason = "";
        for (String reason : reasons) {
            if (TextUtils.isEmpty(reason)) {
                continue;
            }
            if (TextUtils.equals(reason, getString(R.string.drx_content_delete_op_other))) {
                otherReason = reason;
                continue;
            }
            mReasonList.add(reason);
        }
        try {
            // “其他”选项始终放在最后
            if (!TextUtils.isEmpty(otherReason)) {
                // Inserting at index size() appends, so "other" always ends up as the final grid
                // cell.
                mReasonList.add(mReasonList.size(), otherReason);
            } else {
                mReasonList.add(mReasonList.size(), getString(R.string.drx_content_delete_op_other));
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Reads the configured reason list as a JSON array string. A malformed string is logged and
     * yields an empty list, which makes getDocFeedbackReasons keep the defaults. optString turns
     * non-string elements into text, and empty results are skipped.
     */
    private List<String> parse() {
        List<String> reasonList = new ArrayList<>();
        String reponseStr = GlobalConfig.getInstance().getDocFeedbackReqsonList();
        try {
            JSONArray jsonArray = new JSONArray(reponseStr);
            int len = jsonArray.length();
            for (int i = 0; i < len; i++) {
                String reason = jsonArray.optString(i);
                if (!TextUtils.isEmpty(reason)) {
                    reasonList.add(reason);
                }
            }
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
        return reasonList;
    }

    /**
     * Runs after the adapter has toggled the tapped cell. Mutual exclusion is applied first, so
     * the count below sees the state after that. A status value of 1 means checked; when a tap
     * makes the count 5, which is above MAX_SELECT_SIZE of 4, a prompt appears, the view is handed
     * back to updateButtons, and the text box is left untouched.
     */
    @Override
    public void contentClick(View view, int position) {
        handleInfringingCase(view);
        int checkedCount = 0;
        for (int i = 0; i < mDocFeedbackAdapter.getCheckedStatusList().length; ++i) {
            if (mDocFeedbackAdapter.getCheckedStatusList()[i] == 1)
                ++checkedCount;
        }
        if (checkedCount > MAX_SELECT_SIZE) {
            CustomizedToastUtil.showPrompt("精准定位问题，可缩短受理时间哦", false);
            mDocFeedbackAdapter.updateButtons(view, position);
            return;
        }
        // Only the special option controls the free-text box; other cells change nothing here.
        if (mDocFeedbackAdapter.isSpecialView(view)) {
            // 选中补充说明
            if (mDocFeedbackAdapter.isViewChecked(view)) {
                mEdtFeedback.setVisibility(View.VISIBLE);
                // The hint is cleared each time the box opens.
                mEdtFeedback.setHint("");
                mEdtFeedback.requestFocus();
                // The keyboard is toggled 100 ms after the focus request, and the scroll runs
                // another 150 ms later so it sees the layout resized for the keyboard.
                mEdtFeedback.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        toggleKeyboard();
                        mScrollView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // When the award text is shown, scrolling to the current Y keeps
                                // the view where it is instead of jumping past the award content;
                                // otherwise the view scrolls to the bottom so the text box is in
                                // sight.
                                if ((mTvReportAward != null) && (mTvReportAward.getVisibility() == View.VISIBLE)) {
                                    mScrollView.scrollTo(0, mScrollView.getScrollY());
                                } else {
                                    mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            }
                        }, 150);
                    }
                }, 100);
            } else {
                // 隐藏键盘
                mScrollView.scrollTo(0, 0);
                // Unchecking returns to the top, hides the box, and closes the keyboard only when
                // the input method is active.
                mEdtFeedback.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getBaseContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(mEdtFeedback.getApplicationWindowToken(), 0);
                }
            }
        }
    }

    /**
     * 选中侵权后不能选择其他的
     * 选中其他后不能选中侵权
     *
     * @param view 正在被点击的view
     */
    private void handleInfringingCase(View view) {
        // Only a tap that leaves the infringing or other cell checked clears its counterpart;
        // unchecking either one leaves the other as it is. The infringing notice is then synced to
        // the current infringing state.
        if (mDocFeedbackAdapter.isInfringingView(view) && mDocFeedbackAdapter.isViewChecked(view)) {
            uncheckOther();
        } else if (mDocFeedbackAdapter.isOtherView(view) && mDocFeedbackAdapter.isViewChecked(view)) {
            uncheckInfring();
        }
        if (isCheckedInfring()) {
            mTxtInfringing.setVisibility(View.VISIBLE);
        } else
            mTxtInfringing.setVisibility(View.GONE);
    }

    /**
     * indexOfOther returns -1 when the list has no such option, and the method then does nothing;
     * otherwise the grid child at that index is passed to the adapter to be unchecked.
     */
    private void uncheckOther() {
        int otherIndex = mDocFeedbackAdapter.indexOfOther();
        if (otherIndex == -1) return;
        View otherView = mReasonGridView.getChildAt(otherIndex);
        mDocFeedbackAdapter.unCheckOther(otherView);
    }

    /**
     * Mirrors uncheckOther for the infringing option, with -1 again meaning the option is absent.
     */
    private void uncheckInfring() {
        int infringIndex = mDocFeedbackAdapter.indexOfInfring();
        if (infringIndex == -1) return;
        View infringView = mReasonGridView.getChildAt(infringIndex);
        mDocFeedbackAdapter.unCheckInfringing(infringView);
    }

    /**
     * Reports false when the infringing option is absent; otherwise it reads the checked state of
     * the grid child at that option's index.
     */
    private boolean isCheckedInfring() {
        int infringIndex = mDocFeedbackAdapter.indexOfInfring();
        if (infringIndex == -1) return false;
        View infringView = mReasonGridView.getChildAt(infringIndex);
        return mDocFeedbackAdapter.isViewChecked(infringView);
    }

    // 展示举报有奖说明
    private void showReportAwardView() {
        // The markup is chosen by night mode. The night variant wraps each text run in font color
        // '#acb6bf' for a dark background, and the day variant has the same content without those
        // tags.
        String reportAwardContent;

        if (NightModeConfig.getInstance().getNightMode()) {
            reportAwardContent = "<p style=\";margin-bottom:0;text-align:justify;text-justify: inter-ideograph;line-height:24px;background:white\">\n" +
                    "    <span style=\"font-size: 14px;\"><strong><font color='#acb6bf'>举报有奖</strong></span>\n" +
                    "</p>\n" +
                    "<p style=\";margin-bottom:0;text-align:justify;text-justify: inter-ideograph;line-height:24px;background:white\">\n" +
                    "    <strong><span style=\"font-size:13px;color:black\"></span></strong>\n" +
                    "</p>\n" +
                    "<p style=\";margin-bottom:0;text-align:justify;text-justify: inter-ideograph;line-height:24px;background:white\">\n" +
                    "    <strong><span style=\"font-size:13px;color:black\"><font color='#acb6bf'>一、奖励规则：</span></strong>\n" +
                    "</p>\n" +
                    "<p style=\";margin-bottom:0;text-align:justify;text-justify: inter-ideograph;text-indent:29px;line-height:24px;background:white\">\n" +
                    "    <span style=\"font-size:13px;color:black;letter-spacing:1px\"><font color='#acb6bf'>示例新闻会根据您每月的有效举报数据进行筛选，评选前20名用户成为我们的“示例发现侠”。如果内容不良程度与举报类型一致且被平台处理，视为有效举报（即平台认为您举报的内容不适合收录或推荐）。</span>\n" +
                    "</p>\n" +
                    "<p style=\";margin-bottom:0;text-align:justify;text-justify: inter-ideograph;line-height:24px;background:white\">\n" +
                    "    <span style=\"font-size: 13px;color:black;letter-spacing:1px\"><font color='#acb6bf'>入选维度:</span>\n" +
                    "</p>\n" +
                    "<p style=\";margin-bottom:0;text-align:justify;text-justify: inter-ideograph;line-height:24px;background:white\">\n" +
                    "    <span style=\"font-size: 13px;color:black;letter-spacing:1px\"><font color='#acb6bf'>1.有效举报量排名前20</span>\n" +
                    "</p>\n" +
                    "<p style=\";margin-bottom:0;text-align:justify;text-justify: inter-ideograph;text-indent:72px;line-height:24px;background:white\">\n" +
                    "    <span style=\"font-size:13px;color:black;letter-spacing:1px\"><font color='#acb6bf'>2.</span><span style=\"font-size:13px;color:black;letter-spacing:1px\"><font color='#acb6bf'>有效举报率≥50%</span>\n" +
                    "</p>\n" +
                    "<p style=\";margin-bottom:0;text-align:justify;text-justify: inter-ideograph;line-height:24px;background:white\">\n" +
                    "    <strong><span style=\"font-size:13px;font-family:宋体;color:red;letter-spacing:1px;font-weight:normal\"><font color='#acb6bf'>注：对于恶意刷量举报者，示例新闻平台有权取消其评选资格。</span></strong>\n" +
                    "</p>\n" +
                    "<p style=\";margin-bottom:0;text-align:justify;text-justify: inter-ideograph;line-height:24px;background:white\">\n" +
                    "    <strong><span style=\"font-size:13px;color:black;letter-spacing:1px\"><font color='#acb6bf'>二、领奖方式：</span></strong>\n" +
                    "</p>\n" +
                    "<p style=\";margin-bottom:0;text-align:justify;text-justify: inter-ideograph;line-height:27px;background:white\">\n" +
                    "    <span style=\"font-size: 13px;color:black;letter-spacing:1px\"><font color='#acb6bf'>获奖用户可通过以下两种方式向我们提供有效信息，工作人员将与您取得联系。</span>\n" +
                    "</p>\n" +
                    "<p style=\";margin-bottom:0;text-align:justify;text-justify: inter-ideograph;line-height:27px;background:white\">\n" +
                    "    <span style=\"font-size:13px;color:black;letter-spacing:1px\"><font color='#acb6bf'>1.</span><span style=\"font-size:13px;color:black;letter-spacing:1px\"><font color='#acb6bf'>通过示例新闻APP-「我」-「用户反馈」发送您的领奖信息</span>\n" +
                    "</p>\n" +
                    "<p style=\";margin-bottom:0;text-align:justify;text-justify: inter-ideograph;line-height:27px;background:white\">\n" +
                    "    <span style=\"font-size:13px;color:black;letter-spacing:1px\"><font color='#acb6bf'>2.</span><span style=\"font-size:13px;color:black;letter-spacing:1px\"><font color='#acb6bf'>关注微信公众号【示例号平台】，发送您的领奖信息</span>\n" +
                    "</p>\n" +
                    "<p style=\";margin-bottom:0;text-align:justify;text-justify: inter-ideograph;line-height:24px;background:white\">\n" +
                    "    <strong><span style=\"font-size:13px;color:black;letter-spacing:1px\"><font color='#acb6bf'>三、违规内容参考</span></strong><span style=\"font-size:13px;color:black;letter-spacing:1px\"><font color='#acb6bf'>（</span><strong><span style=\"font-size:13px;color:red;letter-spacing:1px\"><font color='#acb6bf'>举报违规内容，可提高入选几率哦~</span></strong><span style=\"font-size:13px;color:black;letter-spacing:1px\"><font color='#acb6bf'>）：</span>\n" +
                    "</p>\n" +
                    "<p style=\"margin-top:10px;margin-right:0;margin-bottom:10px;margin-left:0;text-align:left;background:white\">\n" +
                    "    <strong><span style=\"font-size:13px;font-family:宋体;color:black\"><font color='#acb6bf'>1</span></strong><strong><span style=\"font-size:13px;font-family: 宋体;color:black\"><font color='#acb6bf'>标题</span></strong><span style=\"font-size:13px;font-family:宋体;color:black\"><br/> </span><span style=\"font-size:13px;font-family:宋体;color:black\"><font color='#acb6bf'>不符合规范的标题种类包括但不限于：<br/> • 含有特殊符号，如: §№☆★○●◎◇◆□■△▲※</span><span style=\"font-size:13px;font-family:&#39;Segoe UI Symbol&#39;,&#39;sans-serif&#39;;color:black\"><font color='#acb6bf'>♨✅☀</span><span style=\"font-size:13px;font-family:宋体;color:black\"><font color='#acb6bf'>★㊣</span><span style=\"font-size:13px;font-family:&#39;Segoe UI Symbol&#39;,&#39;sans-serif&#39;;color:black\"><font color='#acb6bf'>♛</span><span style=\"font-size:13px;font-family:宋体;color:black\"><font color='#acb6bf'>(</span><span style=\"font-size:13px;font-family:宋体;\"><font color='#acb6bf'>≧≦)/等；<br/> • 出现标题党，如：“完全惊呆”、“99%的人都不知道” 、“不看后悔一生”、“不转不是中国人！”等过分夸大或强烈煽动的词汇。</span>\n" +
                    "</p>\n" +
                    "<p style=\"margin-top:10px;margin-right:0;margin-bottom:10px;margin-left:0;text-align:left;background:white\">\n" +
                    "    <strong><span style=\"font-size:13px;font-family:宋体;color:black\"><font color='#acb6bf'>2</span></strong><strong><span style=\"font-size:13px;font-family: 宋体;color:black\"><font color='#acb6bf'>内容</span></strong><span style=\"font-size:13px;font-family:宋体;color:black\"><br/> </span><span style=\"font-size:13px;font-family:宋体;color:black\"><font color='#acb6bf'>不符合规范的内容种类包括但不限于：<br/> • 煽动民族仇恨、民族歧视，破坏民族团结；<br/> • 全为外文、少数民族文字、繁体字；<br/> • 发布有损国家领导人形象或声誉；<br/> • 破坏国家宗教政策，宣扬邪教和封建迷信的；</span>\n" +
                    "</p>\n" +
                    "<p style=\"margin-top:10px;margin-right:0;margin-bottom:10px;margin-left:0;text-align:left;background:white\">\n" +
                    "    <strong><span style=\"font-size:13px;font-family:宋体;color:black\"><font color='#acb6bf'>3</span></strong><strong><span style=\"font-size:13px;font-family: 宋体;color:black\"><font color='#acb6bf'>推广</span></strong><span style=\"font-size:13px;font-family:宋体;color:black\"><br/> </span><span style=\"font-size:13px;font-family:宋体;color:black\"><font color='#acb6bf'>不符合规范的推广种类包括但不限于：<br/> • 联合推广，即不少于2个账号推广相同的微信、QQ、电话、网址等；<br/> • 二维码、gif 图、求赞/求关注图片和其他形式的图片推广；<br/> • 低俗推广，如：“关注看福利，自备纸巾，你懂的”、“求番号、看片”等；<br/> • 与内容、账号领域明显不符的推广，如：历史类内容推广财经类信息、娱乐账号推广健康类信息；<br/> • 煽动传播的推广描述，如：“不分享不是中国人”、“如果觉得不错的话就快点分享出去吧”；<br/> • 变体推广，如：故意将“微信”写成“威信”、“维信”，将“QQ群”写成“QQ裙”，在联系方式中间加入空格等；<br/> • 文首、文中插入推广，推广信息应统一置于文末另起一行，禁止推广与正文内容处于同一段落；<br/> 含有详细操作步骤的推广信息，如：长按复制后到微信搜索***出现***后点击关注。</span>\n" +
                    "</p>\n" +
                    "<p style=\"margin-top:10px;margin-right:0;margin-bottom:10px;margin-left:0;text-align:left;background:white\">\n" +
                    "    <strong><span style=\"font-size:13px;font-family:宋体;color:black\"><font color='#acb6bf'>4</span></strong><strong><span style=\"font-size:13px;font-family: 宋体;color:black\"><font color='#acb6bf'>色情低俗</span></strong><span style=\"font-size:13px;font-family:宋体;color:black\"><br/> </span><span style=\"font-size:13px;font-family:宋体;color:black\"><font color='#acb6bf'>不符合规范的色情低俗种类包括但不限于：<br/> • 淫亵性地具体描写性行为、性交及其心理感受；<br/> • 具体描写乱伦、强奸及其他性犯罪的手段、过程或者细节，可能诱发犯罪的；<br/> • 具体描写少年儿童的性行为；&nbsp;</span>\n" +
                    "</p>\n" +
                    "<p style=\"margin-top:10px;margin-right:0;margin-bottom:10px;margin-left:0;text-align:left;background:white\">\n" +
                    "    <strong><span style=\"font-size:13px;font-family:宋体;color:black\"><font color='#acb6bf'>5</span></strong><strong><span style=\"font-size:13px;font-family: 宋体;color:black\"><font color='#acb6bf'>内容低质</span></strong><span style=\"font-size:13px;font-family:宋体;color:black\"><br/> </span><span style=\"font-size:13px;font-family:宋体;color:black\"><font color='#acb6bf'>• 内容不完整/单薄，如以图片为主的文章，图片少于 3 张；以文字为主的内容，只有 1 段或者不足 5 行；<br/> • 视频不清晰，无声音或声画不同步，过半时间黑屏/白屏/花屏，视频时长过短等；<br/></span>\n" +
                    "</p>\n" +
                    "<p style=\"margin-bottom: 0px; text-align: justify; line-height: 24px; background: white;\">\n" +
                    "    <br/>\n" +
                    "</p>";
        } else {
            reportAwardContent = "<p style=\";margin-bottom:0;text-align:justify;text-justify: inter-ideograph;line-height:24px;background:white\">\n" +
                    "    <span style=\"font-size: 14px;\"><strong>举报有奖</strong></span>\n" +
                    "</p>\n" +
                    "<p style=\";margin-bottom:0;text-align:justify;text-justify: inter-ideograph;line-height:24px;background:white\">\n" +
                    "    <strong><span style=\"font-size:13px;color:black\"></span></strong>\n" +
                    "</p>\n" +
                    "<p style=\";margin-bottom:0;text-align:justify;text-justify: inter-ideograph;line-height:24px;background:white\">\n" +
                    "    <strong><span style=\"font-size:13px;color:black\">一、奖励规则：</span></strong>\n" +
                    "</p>\n" +
                    "<p style=\";margin-bottom:0;text-align:justify;text-justify: inter-ideograph;text-indent:29px;line-height:24px;background:white\">\n" +
                    "    <span style=\"font-size:13px;color:black;letter-spacing:1px\">示例新闻会根据您每月的有效举报数据进行筛选，评选前20名用户成为我们的“示例发现侠”。如果内容不良程度与举报类型一致且被平台处理，视为有效举报（即平台认为您举报的内容不适合收录或推荐）。</span>\n" +
                    "</p>\n" +
                    "<p style=\";margin-bottom:0;text-align:justify;text-justify: inter-ideograph;line-height:24px;background:white\">\n" +
                    "    <span style=\"font-size: 13px;color:black;letter-spacing:1px\">入选维度:</span>\n" +
                    "</p>\n" +
                    "<p style=\";margin-bottom:0;text-align:justify;text-justify: inter-ideograph;line-height:24px;background:white\">\n" +
                    "    <span style=\"font-size: 13px;color:black;letter-spacing:1px\">1.有效举报量排名前20</span>\n" +
                    "</p>\n" +
                    "<p style=\";margin-bottom:0;text-align:justify;text-justify: inter-ideograph;text-indent:72px;line-height:24px;background:white\">\n" +
                    "    <span style=\"font-size:13px;color:black;letter-spacing:1px\">2.</span><span style=\"font-size:13px;color:black;letter-spacing:1px\">有效举报率≥50%</span>\n" +
                    "</p>\n" +
                    "<p style=\";margin-bottom:0;text-align:justify;text-justify: inter-ideograph;line-height:24px;background:white\">\n" +
                    "    <strong><span style=\"font-size:13px;font-family:宋体;color:red;letter-spacing:1px;font-weight:normal\">注：对于恶意刷量举报者，示例新闻平台有权取消其评选资格。</span></strong>\n" +
                    "</p>\n" +
                    "<p style=\";margin-bottom:0;text-align:justify;text-justify: inter-ideograph;line-height:24px;background:white\">\n" +
                    "    <strong><span style=\"font-size:13px;color:black;letter-spacing:1px\">二、领奖方式：</span></strong>\n" +
                    "</p>\n" +
                    "<p style=\";margin-bottom:0;text-align:justify;text-justify: inter-ideograph;line-height:27px;background:white\">\n" +
                    "    <span style=\"font-size: 13px;color:black;letter-spacing:1px\">获奖用户可通过以下两种方式向我们提供有效信息，工作人员将与您取得联系。</span>\n" +
                    "</p>\n" +
                    "<p style=\";margin-bottom:0;text-align:justify;text-justify: inter-ideograph;line-height:27px;background:white\">\n" +
                    "    <span style=\"font-size:13px;color:black;letter-spacing:1px\">1.</span><span style=\"font-size:13px;color:black;letter-spacing:1px\">通过示例新闻APP-「我」-「用户反馈」发送您的领奖信息</span>\n" +
                    "</p>\n" +
                    "<p style=\";margin-bottom:0;text-align:justify;text-justify: inter-ideograph;line-height:27px;background:white\">\n" +
                    "    <span style=\"font-size:13px;color:black;letter-spacing:1px\">2.</span><span style=\"font-size:13px;color:black;letter-spacing:1px\">关注微信公众号【示例号平台】，发送您的领奖信息</span>\n" +
                    "</p>\n" +
                    "<p style=\";margin-bottom:0;text-align:justify;text-justify: inter-ideograph;line-height:24px;background:white\">\n" +
                    "    <strong><span style=\"font-size:13px;color:black;letter-spacing:1px\">三、违规内容参考</span></strong><span style=\"font-size:13px;color:black;letter-spacing:1px\">（</span><strong><span style=\"font-size:13px;color:red;letter-spacing:1px\">举报违规内容，可提高入选几率哦~</span></strong><span style=\"font-size:13px;color:black;letter-spacing:1px\">）：</span>\n" +
                    "</p>\n" +
                    "<p style=\"margin-top:10px;margin-right:0;margin-bottom:10px;margin-left:0;text-align:left;background:white\">\n" +
                    "    <strong><span style=\"font-size:13px;font-family:宋体;color:black\">1</span></strong><strong><span style=\"font-size:13px;font-family: 宋体;color:black\">标题</span></strong><span style=\"font-size:13px;font-family:宋体;color:black\"><br/> </span><span style=\"font-size:13px;font-family:宋体;color:black\">不符合规范的标题种类包括但不限于：<br/> • 含有特殊符号，如: §№☆★○●◎◇◆□■△▲※</span><span style=\"font-size:13px;font-family:&#39;Segoe UI Symbol&#39;,&#39;sans-serif&#39;;color:black\">♨✅☀</span><span style=\"font-size:13px;font-family:宋体;color:black\">★㊣</span><span style=\"font-size:13px;font-family:&#39;Segoe UI Symbol&#39;,&#39;sans-serif&#39;;color:black\">♛</span><span style=\"font-size:13px;font-family:宋体;color:black\">(</span><span style=\"font-size:13px;font-family:宋体;color:black\">≧≦)/等；<br/> • 出现标题党，如：“完全惊呆”、“99%的人都不知道” 、“不看后悔一生”、“不转不是中国人！”等过分夸大或强烈煽动的词汇。</span>\n" +
                    "</p>\n" +
                    "<p style=\"margin-top:10px;margin-right:0;margin-bottom:10px;margin-left:0;text-align:left;background:white\">\n" +
                    "    <strong><span style=\"font-size:13px;font-family:宋体;color:black\">2</span></strong><strong><span style=\"font-size:13px;font-family: 宋体;color:black\">内容</span></strong><span style=\"font-size:13px;font-family:宋体;color:black\"><br/> </span><span style=\"font-size:13px;font-family:宋体;color:black\">不符合规范的内容种类包括但不限于：<br/> • 煽动民族仇恨、民族歧视，破坏民族团结；<br/> • 全为外文、少数民族文字、繁体字；<br/> • 发布有损国家领导人形象或声誉；<br/> • 破坏国家宗教政策，宣扬邪教和封建迷信的；</span>\n" +
                    "</p>\n" +
                    "<p style=\"margin-top:10px;margin-right:0;margin-bottom:10px;margin-left:0;text-align:left;background:white\">\n" +
                    "    <strong><span style=\"font-size:13px;font-family:宋体;color:black\">3</span></strong><strong><span style=\"font-size:13px;font-family: 宋体;color:black\">推广</span></strong><span style=\"font-size:13px;font-family:宋体;color:black\"><br/> </span><span style=\"font-size:13px;font-family:宋体;color:black\">不符合规范的推广种类包括但不限于：<br/> • 联合推广，即不少于2个账号推广相同的微信、QQ、电话、网址等；<br/> • 二维码、gif 图、求赞/求关注图片和其他形式的图片推广；<br/> • 低俗推广，如：“关注看福利，自备纸巾，你懂的”、“求番号、看片”等；<br/> • 与内容、账号领域明显不符的推广，如：历史类内容推广财经类信息、娱乐账号推广健康类信息；<br/> • 煽动传播的推广描述，如：“不分享不是中国人”、“如果觉得不错的话就快点分享出去吧”；<br/> • 变体推广，如：故意将“微信”写成“威信”、“维信”，将“QQ群”写成“QQ裙”，在联系方式中间加入空格等；<br/> • 文首、文中插入推广，推广信息应统一置于文末另起一行，禁止推广与正文内容处于同一段落；<br/> 含有详细操作步骤的推广信息，如：长按复制后到微信搜索***出现***后点击关注。</span>\n" +
                    "</p>\n" +
                    "<p style=\"margin-top:10px;margin-right:0;margin-bottom:10px;margin-left:0;text-align:left;background:white\">\n" +
                    "    <strong><span style=\"font-size:13px;font-family:宋体;color:black\">4</span></strong><strong><span style=\"font-size:13px;font-family: 宋体;color:black\">色情低俗</span></strong><span style=\"font-size:13px;font-family:宋体;color:black\"><br/> </span><span style=\"font-size:13px;font-family:宋体;color:black\">不符合规范的色情低俗种类包括但不限于：<br/> • 淫亵性地具体描写性行为、性交及其心理感受；<br/> • 具体描写乱伦、强奸及其他性犯罪的手段、过程或者细节，可能诱发犯罪的；<br/> • 具体描写少年儿童的性行为；&nbsp;</span>\n" +
                    "</p>\n" +
                    "<p style=\"margin-top:10px;margin-right:0;margin-bottom:10px;margin-left:0;text-align:left;background:white\">\n" +
                    "    <strong><span style=\"font-size:13px;font-family:宋体;color:black\">5</span></strong><strong><span style=\"font-size:13px;font-family: 宋体;color:black\">内容低质</span></strong><span style=\"font-size:13px;font-family:宋体;color:black\"><br/> </span><span style=\"font-size:13px;font-family:宋体;color:black\">• 内容不完整/单薄，如以图片为主的文章，图片少于 3 张；以文字为主的内容，只有 1 段或者不足 5 行；<br/> • 视频不清晰，无声音或声画不同步，过半时间黑屏/白屏/花屏，视频时长过短等；<br/></span>\n" +
                    "</p>\n" +
                    "<p style=\"margin-bottom: 0px; text-align: justify; line-height: 24px; background: white;\">\n" +
                    "    <br/>\n" +
                    "</p>";
        }

        // The ViewStub is replaced by its inflated TextView; inflate works only once per stub, and
        // onCreate calls this method at most once.
        mTvReportAward = (TextView) ((ViewStub) findViewById(R.id.feedback_award)).inflate();

        // From API 24 onward, the two-argument fromHtml with FROM_HTML_MODE_LEGACY is used, and
        // the single-argument form is used before that. Both turn the markup into styled text for
        // the TextView.
        mTvReportAward.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(reportAwardContent, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(reportAwardContent));
    }
}
