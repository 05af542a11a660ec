/*
 * Popup dialog that walks the user through a series of questions. The constructor either binds a
 * given TacitActionResponse or fetches one, and bindResponse stores it and calls updateQuestionUi,
 * which advances answeredCount, sets the progress text, sizes the layout and shows up to four
 * options. Option clicks edit selectedIds, and the next button joins them into a comma list and
 * submits. Each success either loads the following question or, after the last one, replaces this
 * dialog with a reward or end page. The change button rotates the answer list to bring the next
 * four into view.
 */
package unnamed;

import com.jalrelia.wellatro.R;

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
import com.wellatro.apidatasource.api.lovereward.response.TacitQABean;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.TimeUtil;

public class TacitQuestionView extends RewardPopupDialog implements View.OnClickListener {

    public YdLinearLayout optionsContainer;
    public YdTextView questionView;
    public YdTextView nextButton;
    public YdTextView progressText;
    public View changeButton;
    public List<TacitAnswerBean> answerList;
    public TacitQABean question;
    /**
     * Incremented on each successful submit; in reports 0 and 1 map to the first two section
     * labels, and any higher value maps to the third.
     */
    public int sectionIndex = 0;
    /**
     * Counts questions shown rather than answered: updateQuestionUi increments it before the user
     * picks, so it is 1 on the first question, and it is sent as the question number when
     * submitting.
     */
    public int answeredCount = 0;
    public String tacitText;
    public String questionId;
    /**
     * Answer ids chosen for the current question; cleared for each new question and, in
     * single-choice mode, on each option click.
     */
    public ArrayList<Integer> selectedIds = new ArrayList<>();
    /**
     * Child index in optionsContainer of the current single-choice selection.
     */
    public int selectedPosition = 0;
    /**
     * True while a submit request is pending, so the next button ignores clicks.
     */
    public boolean isSubmitting;
    public TacitActionResponse actionResponse;
    /**
     * Request parameters for loadTacitAction; status and order are replaced by the values of a
     * supplied response.
     */
    public int tacitStatus = 3;
    public int tacitOrder = NetworkErrorHandler.getInstance().getTacitOrder();
    public int tacitLimit = NetworkErrorHandler.getInstance().getTacitLimit();
    public boolean isRestored;


    public TacitQuestionView(Context context, TacitActionResponse tacitActionResponse) {
        this(context, false, tacitActionResponse);
    }


    public TacitQuestionView(Context context, boolean isRestored) {
        this(context, isRestored, null);
    }

    @Override
    public int getReportType() {
        return 6524;
    }

    /**
     * Without a response, the dialog fetches one asynchronously and shows the first question when
     * it arrives. With a response it binds at once, which touches the views, so they must already
     * be bound by then.
     */
    public TacitQuestionView(Context context, boolean isRestored, TacitActionResponse tacitActionResponse) {
        super(context);
        this.isRestored = isRestored;
        if (null == tacitActionResponse) {
            loadTacitAction();
        } else {
            tacitStatus = tacitActionResponse.gainTacitNod.status;
            tacitOrder = tacitActionResponse.gainTacitNod.order;
            bindResponse(tacitActionResponse);
        }
    }

    @Override
    public void onContentAttached() {

    }

    @Override
    public View createContent(LayoutInflater inflater) {
        return inflater.inflate(R.layout.view_tacit_question, null);
    }

    @Override
    public UserActionReporter.Builder decorateReport(UserActionReporter.Builder b) {
        return b.addParam("portrait_section", sectionIndex == 0 ? "sectionone" : (sectionIndex == 1 ? "sectiontwo" : "sectionthree"));
    }

    @Override
    public void bindContent(View view) {
        optionsContainer = view.findViewById(R.id.ll_options);
        questionView = view.findViewById(R.id.tv_title);
        progressText = view.findViewById(R.id.tv_question_title);
        nextButton = view.findViewById(R.id.btn_next);
        changeButton = view.findViewById(R.id.tv_change);
        changeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // The dimmed state doubles as the "nothing selected" flag, because onClick submits only at
        // alpha exactly 1.0.
        nextButton.setAlpha(0.6f);
        // Default name text, used until a response supplies its own.
        tacitText = ResourceUtil.getString(R.string.tacit_task_default_username);
        questionView.setOnClickListener(this);
    }

    @SuppressLint("SetTextI18n")
    public final void updateQuestionUi() {
        if (null == question) {
            return;
        }
        selectedIds.clear();
        selectedPosition = 0;
        nextButton.setAlpha(0.6f);
        questionId = String.valueOf(question.getId());
        String progress;
        answeredCount++;
        // The progress text of the last question also shows the response's tacit value.
        if (answeredCount == actionResponse.getAnswerNum()) {
            progress = String.format(ResourceUtil.getString(R.string.tacit_question_title_4), answeredCount, actionResponse.getAnswerNum(), actionResponse.getTacit());
        } else {
            progress = String.format(ResourceUtil.getString(R.string.tacit_question_title_3), answeredCount, actionResponse.getAnswerNum());
        }
        progressText.setText(progress);
        CharSequence charSequence = buildQuestionText();
        questionView.setText(charSequence);
        // The text is measured as one line, so comparing it with twice the line width estimates
        // the line count; for example, scale 1 and width 700 exceed 630 and add 35, otherwise 35
        // is taken away.
        int width = measureTextWidth(questionView, charSequence.toString());
        // Taller layout when the question needs more than two lines
        adjustHeight(width > (int) (315f * getScale()) * 2 ? 35 : -35);

        answerList = question.getAnswerList();

        LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) nextButton.getLayoutParams();

        // The next button is 204 scaled units wide, narrowing to 140 to make room for the change
        // button when there are more than four answers.
        layoutParam.width = DensityUtil.dp2px(204f * getScale() / DensityUtil.getDensity());
        if (null != answerList && answerList.size() > 4) {
            changeButton.setVisibility(View.VISIBLE);
            // An exposure report is sent every time a question showing the change button is
            // displayed.
            new UserActionReporter.Builder(2501).setReportType(getReportType()).setPageId(getPageId()).addParam("button", "change").send();
            layoutParam.width = DensityUtil.dp2px(140f * getScale() / DensityUtil.getDensity());
        } else {
            changeButton.setVisibility(View.GONE);
        }
        nextButton.setLayoutParams(layoutParam);
        bindOptions();

    }

    @NotNull
    public final CharSequence buildQuestionText() {
        // The name text prefixes only the first question.
        return NotificationSettingsHelper.formatQuestion(answeredCount == 1 ? tacitText : "", question.getQuestion(), question.isSingleChoice());
    }

    public final void bindOptions() {
        optionsContainer.removeAllViews();
        if (null != answerList) {
            // At most four options are shown; rotateAnswers brings later answers into the first
            // four.
            int size = 4 > answerList.size() ? answerList.size() : 4;
            for (int a = 0; a < size; a++) {
                TacitAnswerBean answerBean = answerList.get(a);
                YdTextView optionItem = createOptionView(answerBean.getOption());
                final int position = a;
                // Selection is restored by answer id, so a selected answer stays highlighted when
                // it is redrawn after rotation.
                optionItem.setSelected(selectedIds.contains(answerBean.getId()));

                optionsContainer.addView(optionItem);
                bindOptionClick(answerBean, optionItem, position, question.isSingleChoice());
            }
        }
    }

    @NotNull
    public final YdTextView createOptionView(String text) {
        YdTextView textView = new YdTextView(getContext());
        textView.setText(text);
        textView.setTextSize(getScale() * 16 / DensityUtil.getDensity());
        textView.setBackgroundResource(R.drawable.tacit_question_btn_bg);
        textView.setTextColor(ResourceUtil.getColor(R.color.c_text));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(46 * getScale() / DensityUtil.getDensity()));
        layoutParams.topMargin = DensityUtil.dp2px(10);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    public final void bindOptionClick(TacitAnswerBean answerBean, YdTextView optionItem, final int position, final boolean singleChoiceMode) {
        optionItem.setOnClickListener(view -> onOptionClick(singleChoiceMode, position, optionItem, answerBean, view));

    }

    private void onOptionClick(boolean singleChoiceMode, int position, YdTextView optionItem, TacitAnswerBean answerBean, View view) {
        // Clicking the selected option again in single-choice mode does nothing, so a single
        // choice cannot be cleared.
        if (singleChoiceMode && selectedPosition == position && optionItem.isSelected()) {
            return;
        }

        // A click caught by the 200 ms fast-click check is rejected with a toast.
        if (TimeUtil.isFastClick(200L)) {
            ToastUtil.show(getContext(), "您的手速有点过快，请仔细选择");
            return;
        }
        if (singleChoiceMode) {
            // Single choice keeps at most one id, so the previous id is dropped before the toggle.
            selectedIds.clear();
        }
        optionItem.setSelected(!optionItem.isSelected());

        if (optionItem.isSelected()) {
            if (singleChoiceMode && selectedPosition != position) {
                // Deselects the previous option's view by child index, relying on the container
                // order matching answer positions.
                optionsContainer.getChildAt(selectedPosition).setSelected(false);
                selectedPosition = position;
            }
            selectedIds.add(answerBean.getId());
            nextButton.setAlpha(1.0f);
            decorateReport(new UserActionReporter.Builder(2502).setReportType(getReportType()).setPageId(getPageId()).addParam("button", "inforbutton")).send();
        } else {
            // Removes by index rather than by Integer value, and only when indexOf found the id;
            // indexOf returns -1 when it is absent.
            if (selectedIds.size() > selectedIds.indexOf(answerBean.getId()) && selectedIds.indexOf(answerBean.getId()) >= 0) {
                selectedIds.remove(selectedIds.indexOf(answerBean.getId()));
            }
            // With nothing left selected the button dims again, which onClick treats as no answer.
            if (selectedIds.size() <= 0) {
                nextButton.setAlpha(0.6f);
            }
        }
    }

    /**
     * Returns 0 when there is no paint or no text.
     */
    public final int measureTextWidth(TextView textView, String showText) {
        TextPaint textPaint = textView.getPaint();
        if (null == textPaint || showText == null) {
            return 0;
        } else {
            return (int) textPaint.measureText(showText);
        }
    }

    // Moves the first rotateCount answers to the end of the list
    public final void rotateAnswers(int rotateCount) {
        // Nothing moves unless rotateCount is smaller than the list size; for example, six answers
        // A to F rotated by 4 become E, F, A, B, C, D, so E and F now show first.
        if (null == answerList) {
            return;
        }
        if (rotateCount < answerList.size()) {
            for (int a = 0; a < rotateCount; a++) {
                answerList.add(answerList.get(0));
                answerList.remove(0);
            }
        }
    }

    public void submitSelected() {
        StringBuilder builder = new StringBuilder();
        if (null != selectedIds && selectedIds.size() > 0) {
            // Ids are sorted ascending in place and joined with commas; for example, [7, 3]
            // becomes "3,7", and an empty selection sends nothing.
            Collections.sort(selectedIds);
            for (int a = 0; a < selectedIds.size(); a++) {
                builder.append(selectedIds.get(a));
                if (a != selectedIds.size() - 1) {
                    builder.append(",");
                }
            }
            postAnswers(builder.toString());
        }
    }

    public void postAnswers(String answer) {
        isSubmitting = true;
        TacitRepository.getInstance().submitAnswer(questionId, answer, answeredCount).subscribe(new DefaultSubscriber<TacitResponse>() {
            @Override
            public void onSuccess(TacitResponse value) {
                sectionIndex++;
                isSubmitting = false;
                // Reaching the answer count ends the questions. A summed value equal to the
                // configured maximum opens a RewardDialog, otherwise a non-zero value opens a
                // LoveRewardDialog, otherwise status 5 is stored and the end page opens.
                if (null != value && answeredCount >= actionResponse.getAnswerNum()) {
                    RewardPopupDialog dialogView;
                    if (TacitConfig.getFirstStatusMaxTacit() == value.getSumTacit()) {
                        dialogView = new RewardDialog(getContext(), value.getTacit());
                    } else if (value.getTacit() != 0) {
                        dialogView = new LoveRewardDialog(getContext(), value.getTacit());
                    } else {
                        NetworkErrorHandler.getInstance().setStatus(5);
                        dialogView = new TacitEndPage(getContext());
                    }
                    dialogView.show();
                    // This dialog closes only after the next one has been shown.
                    dismiss();
                } else {
                    if (null != value) {
                        // Otherwise the response carries the next question, which updateQuestionUi
                        // shows and numbers.
                        question = value.getQuestionInfo();
                        updateQuestionUi();
                    }
                    decorateReport(new UserActionReporter.Builder(2501).setReportType(getReportType()).setPageId(getPageId())).send();

                }
            }

            @Override
            public void onFail(Throwable e) {
                // A toast appears only when the shared error handler does not take the error, and
                // isSubmitting is cleared so the user can retry.
                if (!NetworkErrorHandler.getInstance().handleError(false, e)) {
                    ToastUtil.show(getContext(), "答案上传失败，请继续上传");
                }
                isSubmitting = false;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isSubmitting = false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.btn_next) {
            // Submits only when the click is not a fast click and no request is pending; the
            // selection must also be non-empty with the button fully opaque, or else a toast asks
            // for an answer.
            if (!TimeUtil.isFastClick(200L) && !isSubmitting) {
                if (selectedIds.size() != 0 && nextButton.getAlpha() == 1.0f) {
                    submitSelected();
                    decorateReport(new UserActionReporter.Builder(2502).setReportType(getReportType()).setPageId(getPageId()).addParam("button", "next")).send();
                } else {
                    ToastUtil.show(getContext(), "还没有回答我的问题哦～");
                }
            }
        } else if (view.getId() == R.id.tv_change) {
            if (TimeUtil.isFastClick(200L)) {
                return;
            }
            // Rotates by four, the number of visible options, and then redraws them.
            rotateAnswers(4);
            bindOptions();
            new UserActionReporter.Builder(2502).setReportType(getReportType()).setPageId(getPageId()).addParam("button", "change").send();
        }
    }

    @Override
    public synchronized void show() {
        super.show();
    }


    public final void loadTacitAction() {
        TacitRepository.getInstance().getTacitActionWithParams(tacitStatus, tacitOrder, tacitLimit)
                .subscribe(new DefaultSubscriber<TacitActionResponse>() {
                    @Override
                    public void onSuccess(TacitActionResponse value) {
                        // A null response leaves the dialog without a question.
                        if (null != value) {
                            bindResponse(value);
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        super.onFail(e);
                        // Unlike the submit path, this passes true to the error handler, and a
                        // toast asks to retry when the handler does not take the error.
                        if (!NetworkErrorHandler.getInstance().handleError(true, e)) {
                            ToastUtil.show(getContext(), "获取失败，请重试");
                        }
                    }


                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });

    }

    public final void bindResponse(TacitActionResponse value) {
        actionResponse = value;
        // Falls back to the default name text when the response has none.
        tacitText = actionResponse.getTacitText() == null ? ResourceUtil.getString(R.string.tacit_task_default_username) : actionResponse.getTacitText();
        question = value.getTacitQABean();
        updateQuestionUi();
    }
}
