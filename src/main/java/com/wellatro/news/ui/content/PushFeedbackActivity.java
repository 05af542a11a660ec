/*
 * Shows a nine-option feedback screen for a document card and sends the user's choices when done.
 * onCreate reads the card, doc id, channel id, source type and display type from the launching
 * Intent and wires up the nine option rows. onClick toggles entries in marked and redraws their
 * check icons, and the ninth row also shows or hides a free-text field. onSend turns the marked
 * options into a JSON array of reason strings. If any were chosen it reports them as dislike
 * reasons; if none were, it dispatches a document delete. Either way it then reports the outcome
 * and closes the screen.
 */
package com.wellatro.news.ui.content;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.wellatro.news.R;

import com.wellatro.news.api.account.APIExecutor;
import com.wellatro.news.api.doc.DeleteDocApi;
import com.wellatro.news.api.misc.SendFeedbackApi;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.ActivityResizeUtil;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class PushFeedbackActivity extends HipuBaseAppCompatActivity implements View.OnClickListener {


    public Card mCard;
    public String mChannelId;
    public int mDisplayType;
    public String mDocId;
    public EditText edtFeedback;
    /**
     * Starts true and is cleared in onCreate when the Intent carries a non-empty doc id.
     */
    public boolean mbNormalFeedback = true;
    public int mSourceType;
    public ScrollView mScrollView;
    private String mLogMeta;
    private String mImpId;

    /**
     * The id arrays and mButtons/mItems are parallel: index i in each refers to the same option
     * row, and each holds OPTION_COUNT entries.
     */
    public int[] mButtonIds = {R.id.cb_1, R.id.cb_2, R.id.cb_3, R.id.cb_4, R.id.cb_5, R.id.cb_6, R.id.cb_7, R.id.cb_8, R.id.cb_9};
    public ImageView mButtons[] = new ImageView[9];
    public int[] mItemIds = {R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5, R.id.item6, R.id.item7, R.id.item8, R.id.item9};
    /**
     * String resource ids read through getString in onCreate; only the first eight are read there,
     * one for each fixed option.
     */
    public int[] reasonId = {
            2131887564,
            2131887565,
            2131887566,
            2131887567,
            2131887568,
            2131887569,
            2131887570,
            2131887571,
            2131887572,
    };
    public View mItems[] = new View[9];
    public static final int OPTION_COUNT = 9;
    /**
     * Holds OPTION_COUNT - 1 labels, one per fixed option, indexed like marked; the last option
     * has no label here because its text comes from edtFeedback.
     */
    public List<String> reasonsList = new ArrayList<>();
    /**
     * Selection state per option row; index OPTION_COUNT - 1 is the free-text option.
     */
    public boolean marked[] = new boolean[OPTION_COUNT];

    @Override
    public void onCreate(Bundle icicle)
    {
        super.onCreate(icicle);
        setContentView(2131558484);
        setToolbarTitleText(getString(2131887573));
        final Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The Intent must carry a Card extra under "card", because mCard is dereferenced below
        // with no null check.
        mCard = (Card)bundle.getSerializable("card");
        mDocId = intent.getStringExtra("docid");
        mChannelId = intent.getStringExtra("channelid");
        mSourceType = getIntent().getIntExtra("source_type", 0);
        mDisplayType = getIntent().getIntExtra("displayType", 0);

        mLogMeta = mCard.log_meta;
        mImpId = mCard.impId;

        if (!TextUtils.isEmpty(mDocId)) mbNormalFeedback = false;
        edtFeedback = (EditText) this.findViewById(R.id.edt_feedback);
        mScrollView = (ScrollView) this.findViewById(R.id.sv_container);
        for (int i = 0; i < OPTION_COUNT; ++i) {
            mButtons[i] = (ImageView) this.findViewById(mButtonIds[i]);
            mItems[i] = findViewById(mItemIds[i]);
            // Skipping the last index keeps reasonsList one shorter than the option count, so
            // reasonsList.get(i) is valid only for i below OPTION_COUNT - 1.
            if (i != OPTION_COUNT-1) reasonsList.add(getString(reasonId[i]));
            marked[i] = false;
            mItems[i].setOnClickListener(this);
        }

        ActivityResizeUtil.assistActivity(this);
    }

    /**
     * Flips the soft keyboard's state rather than forcing it open; onClick calls it shortly after
     * the free-text field takes focus.
     */
    private void toggleKeyboard() {
        InputMethodManager imm = (InputMethodManager) getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public int getPageEnumId() {
        return 30;
    }

    @Override
    public void onBack(View v)
    {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Leaving via back logs finished as "0" to both reporting paths before closing; onSend
        // closes through finish() and does not log this.
        ContentValues cv = new ContentValues();
        cv.put("finished", "0");
        YdReportHelper.reportSimpleActionWithContentValues(3065, cv);
        ReportProxy.logEventWithParam(this, "docFeedback", "finished", "0");
        super.onBackPressed();
        // Runs after super.onBackPressed so this exit animation replaces the default one for the
        // close.
        overridePendingTransition(0, 2130772098);
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.item1:
                // Each row flips its own marked slot and redraws its icon from the new value; for
                // example, tapping item3 twice sets marked[2] to true and then back to false.
                marked[0] = !marked[0];
                updateButtons(0, marked[0]);
                break;
            case R.id.item2:
                marked[1] = !marked[1];
                updateButtons(1, marked[1]);
                break;
            case R.id.item3:
                marked[2] = !marked[2];
                updateButtons(2, marked[2]);
                break;
            case R.id.item4:
                marked[3] = !marked[3];
                updateButtons(3, marked[3]);
                break;
            case R.id.item5:
                marked[4] = !marked[4];
                updateButtons(4, marked[4]);
                break;
            case R.id.item6:
                marked[5] = !marked[5];
                updateButtons(5, marked[5]);
                break;
            case R.id.item7:
                marked[6] = !marked[6];
                updateButtons(6, marked[6]);
                break;
            case R.id.item8:
                marked[7] = !marked[7];
                updateButtons(7, marked[7]);
                break;
            case R.id.item9:
                marked[8] = !marked[8];
                updateButtons(8, marked[8]);
                // Checking the free-text option shows and focuses the field, toggles the keyboard
                // 100 ms later and scrolls to the bottom 150 ms after that, giving the keyboard
                // time to appear before the scroll.
                if (marked[8]) {
                    edtFeedback.setVisibility(View.VISIBLE);
                    edtFeedback.requestFocus();
                    edtFeedback.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toggleKeyboard();
                            mScrollView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            }, 150);
                        }
                    }, 100);

                } else {
                    // Unchecking reverses this: scroll back to the top, hide the field, and close
                    // the keyboard only if an input method is active.
                    mScrollView.scrollTo(0, 0);
                    edtFeedback.setVisibility(View.GONE);
                    InputMethodManager imm = (InputMethodManager) getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(edtFeedback.getApplicationWindowToken(), 0);
                    }

                }
                break;
            // Any clicked view whose id is not one of the nine rows is treated as a send request.
            default:
                onSend(view);

        }
    }

    /**
     * Checked rows get the shared selected icon from ImageUtil, and unchecked rows get a fixed
     * drawable resource.
     */
    private void updateButtons(int pos, boolean checked) {
        if (checked) {
            mButtons[pos].setImageDrawable(ImageUtil.getIconSelectDrawable());
        } else {
            mButtons[pos].setImageResource(2131231661);
        }
    }

    public void onSend(View v)
    {
        // With no network the screen stays open and nothing is sent or reported.
        if (!NetworkUtil.isNetworkAvailable())
        {
            CustomizedToastUtil.showNetworkPrompt();
            return;
        }

        // Collects the labels of the marked fixed options in index order; for example, marked[0]
        // and marked[2] give the first and third labels.
        List<String> rejectReason = new ArrayList<String>();
        for (int i = 0; i < OPTION_COUNT - 1; ++i) {
            if (marked[i]) {
                rejectReason.add(reasonsList.get(i));
            }
        }

        // The free-text entry joins the reasons with a fixed prefix and is also sent on its own
        // through SendFeedbackApi, with the active account's username, or null when there is no
        // account.
        if (marked[OPTION_COUNT - 1]) {
            String fb = "其他：" + edtFeedback.getText();
            rejectReason.add(fb);

            HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
            String userName = null;
            if (account != null)
            {
                userName = account.username;
            }

            SendFeedbackApi sendFeedbackApi = new SendFeedbackApi(null);
            sendFeedbackApi.setFeedbackParams(fb, userName);
            sendFeedbackApi.setDocInfo(mDocId, mChannelId);
            sendFeedbackApi.dispatch();
        }

        // Any chosen reason is sent as a JSON array string (two labels a and b become ["a","b"]),
        // and the screen then reports and closes without a delete call. With nothing chosen, the
        // send counts as a plain dislike with an empty reason.
        if (!rejectReason.isEmpty()) {
            JSONArray array = new JSONArray();
            for (String reason : rejectReason) {
                array.put(reason);
            }

            String reason = array.toString();
            handleFeedback(mDocId, mChannelId, mLogMeta, reason, mImpId);
            setOptionResult(false, reason);
        } else {
            setOptionResult(true, "");
        }
    }

    /**
     * Passes impId before reason, the argument order Send_Dislike_Reasons takes.
     */
    private static void handleFeedback(final String docId, final String channelId, final String logMeta, final String reason, final String impId) {
        APIExecutor.Send_Dislike_Reasons(docId, channelId, logMeta, impId, reason);
    }

    /**
     * Always passes position 1 to deletedoc and then closes the activity, so both send outcomes
     * end the screen.
     */
    private void setOptionResult(boolean isDislikeButton, String reason) {
        deletedoc(1, isDislikeButton, reason);
        finish();
    }

    /**
     * Shows the prompt toast in every case. A DeleteDocApi is added to the task list and
     * dispatched only when isDislikeButton is true. A report carrying the reason, which is empty
     * for a plain dislike, is always submitted, followed by a delete-doc event.
     */
    public void deletedoc(int pos, boolean isDislikeButton, String feedBackReaon) {
        CustomizedToastUtil.showPrompt(getString(2131886738), true);

        if(isDislikeButton){
            DeleteDocApi api = new DeleteDocApi(null);
            api.setParams(mDocId, mChannelId, mSourceType, pos, isDislikeButton, mLogMeta, mImpId, "");
            addTaskToList(api);
            api.dispatch();
        }

        ContentValues cv = new ContentValues();
        cv.put("dislike_reason",feedBackReaon);
        new Report.Builder(3175)
                .page(getPageEnumId())
                .docId(mDocId)
                .extraParams(cv)
                .submit();

        ReportProxy.reportDeleteDoc(this, "newsContentView");
    }

}
