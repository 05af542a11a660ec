/*
 * Runs a paged question-and-answer dialog: it takes a TacitActionResponse that is either passed in
 * or fetched through TacitNodeOperator, shows one question with up to four answer buttons, and
 * posts the sorted chosen answer ids when the user presses next. Each server reply either carries
 * the next question, which updateQuestion renders and updateAnswer lays out, or ends the round
 * once finishQuestionCount reaches the response's answer count, when a follow-up dialog replaces
 * this one. The click handlers and network callbacks share selectedAnswerList, the next button's
 * alpha and isNetworkRequesting. Refresh rotates the answer list so that a different four answers
 * show.
 */
package com.wellatro.news.ui.lovereward.rewarddialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellatro.apidatasource.api.lovereward.response.TacitActionResponse;
import com.wellatro.apidatasource.api.lovereward.response.TacitAnswerBean;
import com.wellatro.apidatasource.api.lovereward.response.TacitBean;
import com.wellatro.apidatasource.api.lovereward.response.TacitQABean;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.R;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.ui.lovereward.datasource.TacitNodeOperator;
import com.wellatro.news.ui.lovereward.util.LoveActivityInfoUtil;
import com.wellatro.news.ui.lovereward.util.LoveCommentUtil;
import com.wellatro.news.ui.lovereward.util.LoveRewardActionManager;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 奖励通用问答
 */
public class LoveRewardQuestionsListDialog extends LoveRewardBaseDialog implements View.OnClickListener {
    public YdLinearLayout mQuestionList;
    public YdTextView mQuestionText;
    public YdTextView mCurrentPage;
    public YdTextView mNextBtn;
    public View refresh;
    public boolean keepChatting;
    public List<TacitAnswerBean> answerList;
    /**
     * Counts successful answer uploads and only feeds getExtraParams, where 0, 1 and anything
     * higher map to the three section labels.
     */
    public int currentPosition = 0;//用来判断答题页面强属性
    public String mDefaultText;
    public String currentQuestionId;//当前问题 ID
    public TacitActionResponse tacitActionInfo;
    public TacitQABean tacitQABean;
    /**
     * Incremented in updateQuestion each time a question is shown, so it is the 1-based number of
     * the question on screen, and it is sent with that question's answer.
     */
    public int finishQuestionCount = 0;//已完成题目数量
    //上传的答案
    public ArrayList<Integer> selectedAnswerList = new ArrayList<>();

    /**
     * action, order and source are read once, when the dialog is built, and sent unchanged by
     * getTacitNodeAction, so a later setSource call does not change this instance's request.
     */
    public int action = 3;
    public int order = LoveRewardActionManager.getInstance().getCurrentTacitNodeId();
    public int source = LoveRewardActionManager.getInstance().getSource();
    /**
     * Set true while reportAnswer(String) waits on the server and cleared in each of its
     * callbacks; the next button ignores presses while it is true, so one answer is not posted
     * twice.
     */
    public boolean isNetworkRequesting;

    public LoveRewardQuestionsListDialog(Context context, boolean keepChatting) {
        this(context, keepChatting, null);
    }

    public LoveRewardQuestionsListDialog(Context context, TacitActionResponse tacitActionResponse) {
        this(context, false, tacitActionResponse);
    }

    public LoveRewardQuestionsListDialog(Context context, boolean keepChatting, TacitActionResponse tacitActionResponse) {
        super(context);
        this.keepChatting = keepChatting;

        // With no response, the question comes from the network and appears only after the request
        // succeeds; with a response, it is rendered right away.
        if (tacitActionResponse == null) {
            getTacitNodeAction();
        } else {
            showQuestion(tacitActionResponse);
        }
    }

    @Override
    public void loadData() {
    }

    @Override
    public View getChildContentView(LayoutInflater inflater) {
        return inflater.inflate(2131559755, null);
    }

    @Override
    public void initView(View mRootView) {
        mQuestionList = (YdLinearLayout) mRootView.findViewById(R.id.question_list);
        mQuestionText = (YdTextView) mRootView.findViewById(R.id.question_text);
        mCurrentPage = (YdTextView) mRootView.findViewById(R.id.current_page);
        mNextBtn = (YdTextView) mRootView.findViewById(R.id.next_btn);

        refresh = mRootView.findViewById(R.id.refresh);
        refresh.setOnClickListener(this);
        mNextBtn.setOnClickListener(this);
        // Next starts dimmed and onClick only submits when alpha is exactly 1.0, which selecting
        // an answer sets, so the alpha doubles as the has-answer flag.
        mNextBtn.setAlpha(0.6f);
        mDefaultText = ResourceUtil.getString(2131887049);
        mQuestionText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.next_btn) {
            if (TimeUtil.isFastClick(200) || isNetworkRequesting) {
                return;
            }
            if (selectedAnswerList.size() != 0 && mNextBtn.getAlpha() == 1.0f) {
                reportAnswer();
                Report.Builder builder = new Report.Builder(2502).card(getReportCard()).page(getPage())
                        .extraParams("button", "next");
                getExtraParams(builder).submit();
            } else {
                ToastUtils.showShort(getContext(), "还没有回答我的问题哦～");
            }
        } else if (v.getId() == R.id.refresh) {

            if (TimeUtil.isFastClick(200)) {
                return;
            }
            // Refresh moves four answers from head to tail before redrawing, so the next four
            // shown follow the previous ones; e.g. [a,b,c,d,e,f] becomes [e,f,a,b,c,d] and shows
            // e,f,a,b.
            headToTail(4);
            updateAnswer();//刷新
            new Report.Builder(2502).card(getReportCard()).page(getPage())
                    .extraParams("button", "change").submit();
        }
    }

    @SuppressLint("SetTextI18n")
    public final void updateQuestion() {
        // Nothing changes without a question; tacitActionInfo must already be set, because its
        // answer count is read below.
        if (tacitQABean == null) {
            return;
        }
        // Clearing the selection and dimming next makes each new question start unanswered.
        selectedAnswerList.clear();
        mNextBtn.setAlpha(0.6f);
        currentQuestionId = String.valueOf(tacitQABean.getId());
        // 更新的 index
        finishQuestionCount++;
        // The last question uses a format that also takes the tacit value; e.g. with an answer
        // count of 3, questions 1 and 2 use the two-argument format and question 3 uses the
        // three-argument one.
        if (finishQuestionCount == tacitActionInfo.getAnswerNum()) {
            String finishQuestion = String.format(ResourceUtil.getString(2131886496),
                    finishQuestionCount,
                    tacitActionInfo.getAnswerNum(),
                    tacitActionInfo.getTacit());
            mCurrentPage.setText(finishQuestion);
        } else {
            String finishQuestion = String.format(ResourceUtil.getString(2131886495),
                    finishQuestionCount,
                    tacitActionInfo.getAnswerNum());
            mCurrentPage.setText(finishQuestion);
        }
        CharSequence questionTextSpanTextWithDrawable = getQuestionTextSpanTextWithDrawable();

        mQuestionText.setText(questionTextSpanTextWithDrawable);
        int size = getTextLength(mQuestionText, questionTextSpanTextWithDrawable.toString());
        // The measured single-line width decides the height change: with getTargetDensity 2.0 the
        // limit is 630*2 = 1260 px, so a wider question passes 35 and a narrower one passes -35.
        setLoveRewardChildContentHeight(size > (int) (315 * getTargetDensity()) * 2 ? 35 : -35);

        //更新问题答案
        answerList = tacitQABean.getAnswerList();

        LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) mNextBtn.getLayoutParams();
        // The next button width is scaled by target density over device density before dp2px; it
        // narrows to 140 when the refresh control is shown.
        mLayoutParams.width = DensityUtil.dp2px(204 * getTargetDensity() / DensityUtil.getDensity());

        //如果本地数据超过四条  就可以换一组显示
        if (answerList != null && answerList.size() > 4) {
            refresh.setVisibility(View.VISIBLE);
            //答题展现阅读上报
            new Report.Builder(2501).card(getReportCard()).page(getPage())
                    .extraParams("button", "change").submit();
            mLayoutParams.width = DensityUtil.dp2px(140 * getTargetDensity() / DensityUtil.getDensity());
        } else {
            refresh.setVisibility(View.GONE);
        }
        mNextBtn.setLayoutParams(mLayoutParams);
        updateAnswer();
    }

    public final void updateAnswer() {

        mQuestionList.removeAllViews();
        if (answerList != null) {
            //本地只有四条数据 但是网络数据可能超过四条
            int showPosition = Math.min(answerList.size(), 4);
            for (int i = 0; i < showPosition; i++) {
                TacitAnswerBean tacitAnswerBean = answerList.get(i);
                YdTextView answerTextView = getAnswerTextView(tacitAnswerBean.getOption());
                // Selection is restored by answer id, so an answer chosen before a refresh is
                // highlighted again when it comes back into view.
                answerTextView.setSelected(selectedAnswerList.contains(tacitAnswerBean.getId()));
                mQuestionList.addView(answerTextView);
                // The loop index is passed as the answer's child position in mQuestionList, which
                // holds because the children are added in the same order.
                setAnswerTextViewOnClickListener(tacitAnswerBean, answerTextView, i, tacitQABean.isSingleChoice());
            }
        }
    }

    public final void setAnswerTextViewOnClickListener(final TacitAnswerBean tacitAnswerBean, final YdTextView answerTextView, final int answerIndex, final boolean isSingleChoice) {
        answerTextView.setOnClickListener(v -> {

            // A selected single-choice answer ignores taps, so a single-choice question can switch
            // answers but never ends up with none.
            if (isSingleChoice && answerTextView.isSelected()) {
                return;
            }
            // A tap within 200 ms of the previous one only shows a toast and leaves the selection
            // as it was.
            if (TimeUtil.isFastClick(200)) {
                ToastUtils.showShort(getContext(), "您的手速有点过快，请仔细选择");
            } else {
                //选择框  多选添加进移除   单选添加进替换
                if (isSingleChoice) {
                    // For single choice, the list is emptied first, so after the add below it
                    // holds only the new id.
                    selectedAnswerList.clear();
                }
                answerTextView.setSelected(!answerTextView.isSelected());
                if (answerTextView.isSelected()) {
                    if (isSingleChoice) {
                        // Other visible answers are deselected by child index, skipping the one
                        // just tapped.
                        for (int j = 0; j < mQuestionList.getChildCount(); j++) {
                            if (j != answerIndex) {
                                mQuestionList.getChildAt(j).setSelected(false);
                            }
                        }
                    }
                    selectedAnswerList.add(tacitAnswerBean.getId());
                    mNextBtn.setAlpha(1f);
                    Report.Builder builder = new Report.Builder(2502).card(getReportCard()).page(getPage())
                            .extraParams("button", "inforbutton");
                    getExtraParams(builder).submit();
                } else {
                    // indexOf gives a position, and remove(int) drops the entry at that position
                    // rather than matching by value; the range check skips removal when the id is
                    // absent and indexOf returns -1.
                    if (selectedAnswerList.size() > selectedAnswerList.indexOf((tacitAnswerBean.getId())) && selectedAnswerList.indexOf((tacitAnswerBean.getId())) >= 0) {
                        selectedAnswerList.remove(selectedAnswerList.indexOf((tacitAnswerBean.getId())));
                    }
                    // With nothing left selected, next goes back to dimmed, which blocks
                    // submitting.
                    if (selectedAnswerList.size() <= 0) {
                        mNextBtn.setAlpha(0.6f);
                    }
                }
            }
        });
    }


    //刷新就是靠队列里的移动数据
    public final void headToTail(int count) {

        if (answerList == null) {
            return;
        }
        // Rotation only happens when count is below the list size; e.g. with count 4, [a,b,c,d,e]
        // becomes [e,a,b,c,d], while a list of four or fewer is left as it is.
        if (count < answerList.size()) {
            for (int i = 0; i < count; i++) {
                answerList.add(answerList.get(0));
                answerList.remove(0);
            }
        }
    }

    @NotNull
    public final YdTextView getAnswerTextView(String text) {
        YdTextView yourChoice = new YdTextView(getContext());
        yourChoice.setText(text);
        yourChoice.setTextSize(16 * getTargetDensity() / DensityUtil.getDensity());
        yourChoice.setBackgroundResource(2131233299);
        yourChoice.setTextColor(ResourceUtil.getColor(2131099937));
        // Row height and text size scale by target density over device density; the top margin is
        // a fixed 10 dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(46 * getTargetDensity() / DensityUtil.getDensity()));
        params.topMargin = DensityUtil.dp2px(10f);
        yourChoice.setLayoutParams(params);
        yourChoice.setGravity(Gravity.CENTER);
        yourChoice.setMaxLines(1);
        yourChoice.setEllipsize(TextUtils.TruncateAt.END);
        return yourChoice;
    }

    @NotNull
    public final CharSequence getQuestionTextSpanTextWithDrawable() {
        String descriptionPrefix = "";
        // The prefix text goes only in front of the first question; later questions get an empty
        // prefix.
        if (finishQuestionCount == 1) {
            descriptionPrefix = mDefaultText;
        }
        //获取是否是单选
        boolean single = tacitQABean.isSingleChoice();
        return LoveCommentUtil.getSpanTextWithDrawable(descriptionPrefix, tacitQABean.getQuestion(), single);
    }

    @Override
    public synchronized void show() {
        super.show();
    }

    public final void getTacitNodeAction() {
        TacitNodeOperator.getInstance()
                .getTacitNodeAction(action, order, source)
                .subscribe(new ApiListenerWrapper<TacitActionResponse>() {
                    @Override
                    public void onSuccess(TacitActionResponse tacitActionResponse) {
                        // A null success body is ignored, which leaves the dialog without a
                        // question.
                        if (tacitActionResponse != null) {
                            showQuestion(tacitActionResponse);
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        super.onFail(e);
                        // When showExceptionTips(true, e) returns true, the error has already been
                        // presented, so the generic toast is skipped.
                        if (LoveRewardActionManager.getInstance().showExceptionTips(true, e)) {
                            return;
                        }
                        ToastUtils.showShort(getContext(), "获取失败，请重试");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    public final void showQuestion(TacitActionResponse tacitActionResponse) {
        tacitActionInfo = tacitActionResponse;
        // A null tacit text from the server falls back to the same resource string that initView
        // loads.
        mDefaultText = tacitActionResponse.getTacitText() == null ? ResourceUtil.getString(2131887049) : tacitActionInfo.getTacitText();
        tacitQABean = tacitActionResponse.getTacitQABean();
        updateQuestion();
    }


    public void reportAnswer() {
        StringBuilder answerId = new StringBuilder();

        if (selectedAnswerList != null && selectedAnswerList.size() > 0) {
            // The sort happens in place, so the ids are posted in ascending order; e.g. picking 7
            // then 3 gives "3,7". Nothing is posted when the list is empty.
            Collections.sort(selectedAnswerList);
            for (int i = 0; i < selectedAnswerList.size(); i++) {

                answerId.append(selectedAnswerList.get(i));
                if (i != selectedAnswerList.size() - 1) {
                    answerId.append(",");
                }
            }
            reportAnswer(answerId.toString());
        }
    }

    public void reportAnswer(String answerId) {
        // 点击下一个，上报答题数据，加载下一题
        isNetworkRequesting = true;
        // finishQuestionCount is sent as the number of the question being answered.
        TacitNodeOperator.getInstance().reportAnswer(currentQuestionId, answerId, finishQuestionCount)
                .subscribe(new ApiListenerWrapper<TacitBean>() {
                    @Override
                    public void onSuccess(TacitBean tacitBean) {
                        // The counter is incremented before the branch, so the next exposure
                        // report carries the following section label.
                        currentPosition++;
                        isNetworkRequesting = false;
                        // The round ends once finishQuestionCount reaches the answer count; the
                        // reply then picks the next dialog, which is shown before this one is
                        // dismissed.
                        if (tacitBean != null && finishQuestionCount >= tacitActionInfo.getAnswerNum()) {
                            LoveRewardBaseDialog mDialog = null;
                            // A sum exactly equal to getFirstStatusMaxTacit leads to the completed
                            // dialog; otherwise a non-zero tacit gain leads to the understanding
                            // dialog, and a zero gain sets source 5 and opens the cash dialog.
                            if (LoveActivityInfoUtil.getFirstStatusMaxTacit() == tacitBean.getSumTacit()) {
                                mDialog = new LoveRewardCompletedDialog(getContext(), tacitBean.getTacit());//已经有默契值
                            } else if (tacitBean.getTacit() != 0) {
                                mDialog = new LoveRewardTacitUnderstandingDialog(getContext(), tacitBean.getTacit());//增加默契值
                            } else {
                                LoveRewardActionManager.getInstance().setSource(5);
                                mDialog = new LoveRewardGetCashDialog(getContext());
                            }
                            mDialog.show();
                            dismiss();
                        } else {
                            // A null reply keeps the current question and selection, so the user
                            // can press next again.
                            if (tacitBean != null) {
                                tacitQABean = tacitBean.getTacitQABean();
                                updateQuestion();
                            }
                            Report.Builder builder = new Report.Builder(2501).card(getReportCard()).page(getPage());
                            getExtraParams(builder).submit();
                        }

                    }

                    @Override
                    public void onFail(Throwable e) {
                        if (!LoveRewardActionManager.getInstance().showExceptionTips(false, e)) {
                            ToastUtils.showShort(getContext(), "答案上传失败，请继续上传");
                        }
                        // The selection is not cleared on failure, so after the flag resets the
                        // same answers can be posted again.
                        isNetworkRequesting = false;

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        isNetworkRequesting = false;
                    }
                });
    }

    @Override
    public Report.Builder getExtraParams(Report.Builder builder) {
        // For example, currentPosition 0 gives sectionone, 1 gives sectiontwo, and 2 or more gives
        // sectionthree.
        return builder.extraParams("portrait_section", currentPosition == 0 ? "sectionone" : currentPosition == 1 ? "sectiontwo" : "sectionthree");
    }

    public final int getTextLength(TextView textView, String text) {
        TextPaint paint = textView.getPaint();
        // Returns the text's single-line width in pixels, or 0 when the paint or the text is null.
        if (paint != null && text != null) {
            return (int) paint.measureText(text);
        }
        return 0;
    }

    @Override
    public int getReportCard() {
        return 6524;
    }
}
