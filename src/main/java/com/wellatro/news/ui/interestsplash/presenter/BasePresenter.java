/*
 * Holds the selectable interest items shared by the interest-splash presenters and turns the
 * user's choice into logs. Subclasses fill mDataList and items get marked selected.
 * getAnswerString builds the answer from the selected items, and it then flows through
 * sendAnswerSubmit or sendAnswerWithoutSubmit into setSplashInterestLog. That method sends an
 * event naming the choice type, builds a JSON log keyed by answerTag and lets subclasses add
 * fields through setInterestLog. It then either dispatches the log to the server when an account
 * exists or saves it through InterestNavigator. Server completion returns through
 * setInterestLogListener to the setInterestLogFinish hook.
 */
package com.wellatro.news.ui.interestsplash.presenter;

import androidx.annotation.Nullable;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.InterestBean;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.interestsplash.InterestContract;
import com.wellatro.news.ui.interestsplash.splashapi.SplashInterestLogApi;
import com.wellatro.news.ui.interestsplash.util.InterestNavigator;
import com.wellatro.report.ReportProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public abstract class BasePresenter implements InterestContract.IPresenter {
    @Nullable
    public InterestContract.IView iView;
    public List<InterestBean> mDataList;
    /**
     * Key under which the answer is stored in the log and in the refresh message; subclasses
     * replace it in their constructors.
     */
    public String answerTag = "expectation_answer";
    public String subType = "InterestChoose";
    /**
     * Indexed by choice type minus one: type 1 is select_submit, 2 is select_no_submit and 3 is
     * no_select_submit.
     */
    public final String[] interestChooseType = new String[] {"select_submit",
            "select_no_submit", "no_select_submit"};

    public BasePresenter(InterestContract.IView iView) {
        this.mDataList = new ArrayList<>();
        this.iView = iView;
    }

    public void setView(InterestContract.IView view) {
        this.iView = view;
    }


    /**
     * Defaults to the selected contents; subclasses may return ids instead.
     */
    public String getAnswerString() {
        return getChooseContent();
    }

    /**
     * Hook for subclasses to add fields to the log before it is sent or saved; the base adds
     * nothing.
     */
    public void setInterestLog(InterestLogBuilder logJson) {
    }

    /**
     * @return 选择的文案
     */
    public String getChooseContent() {
        // Returns null for a null or empty list and an empty string when nothing is selected.
        // Otherwise it joins the selected contents with commas, so selecting "a" and "c" out of a,
        // b, c gives "a,c".
        if (mDataList == null || mDataList.isEmpty()) {
            return null;
        }
        boolean isFirst = true;
        StringBuilder builder = new StringBuilder();
        for (InterestBean bean : mDataList) {
            if (bean.isSelected()) {
                if (isFirst) {
                    builder.append(bean.getContent());
                    isFirst = false;
                    continue;
                }
                builder.append(',').append(bean.getContent());
            }
        }
        return builder.toString();
    }

    /**
     * @return 选择的id
     */
    public String getChooseId() {
        // Follows the same rules as getChooseContent but uses ids, so selected ids 3 and 7 give
        // "3,7".
        if (mDataList == null || mDataList.isEmpty()) {
            return null;
        }
        boolean isFirst = true;
        StringBuilder builder = new StringBuilder();
        for (InterestBean bean : mDataList) {
            if (bean.isSelected()) {
                if (isFirst) {
                    builder.append(bean.getId());
                    isFirst = false;
                    continue;
                }
                builder.append(',').append(bean.getId());
            }
        }
        return builder.toString();
    }

    /**
     * True as soon as one item is selected; false for a null or empty list.
     */
    @Override public boolean hasSelection() {
        if (mDataList != null && !mDataList.isEmpty()) {
            for (InterestBean item : mDataList) {
                if (item.isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns null, rather than throwing, for a position outside the list.
     */
    @Override public InterestBean getItem(int position) {
        if (isIndexValid(position)) {
            return mDataList.get(position);
        }
        return null;
    }

    /**
     * Zero when the list is null.
     */
    @Override public int dateSize() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Positions out of range are ignored.
     */
    @Override public void select(int position, boolean selected) {
        if (isIndexValid(position)) {
            mDataList.get(position).setSelected(selected);
        }
    }

    public void sendAnswerSubmit(long pageDuration, String question) {
        // With no items nothing is logged at all.
        if (mDataList == null || mDataList.isEmpty()) {
            return;
        }

        boolean hasSelection = hasSelection();
        String answerString = getAnswerString();
        // With a selection the answer is also stored as a JSON refresh message, such as
        // {"gender_answer":"male"} on the gender page, and the interest info is marked selected
        // after type 1 is logged. Without a selection only type 3 is logged.
        if (hasSelection) {
            JSONObject answerJson = null;
            try {
                answerJson = new JSONObject();
                answerJson.put(answerTag, answerString);
            } catch (Exception e) {
                // If building the JSON fails, no refresh message is stored, but the log is still
                // sent.
                answerJson = null;
            }
            if (answerJson != null) {
                String answer = answerJson.toString();
                InterestNavigator.getInstance().setRefreshMessage(answer);
                InterestNavigator.getInstance().setRefreshMessageInvalidTime();
            }

            setSplashInterestLog(pageDuration, 1, question, answerString);
            InterestNavigator.getInstance().seInterestInfoSelected();
        } else {
            setSplashInterestLog(pageDuration, 3, question, answerString);
        }
    }

    /**
     * Unlike sendAnswerSubmit, this has no empty-list check and sets no refresh message or
     * selected mark. A selection logs type 2; otherwise type 3 is logged.
     */
    public void sendAnswerWithoutSubmit(long pageDuration, String question) {
        boolean hasSelection = hasSelection();
        String answerString = getAnswerString();
        if (hasSelection) {
            setSplashInterestLog(pageDuration, 2, question, answerString);
        } else {
            setSplashInterestLog(pageDuration, 3, question, answerString);
        }
    }

    public void setSplashInterestLog(long pageLoadDuration, int InterestChooseType,
                                     String interest_question, String interest_answer) {
        HashMap<String, String> map = new HashMap<>();
        // InterestChooseType must be 1 to 3, because the lookup uses it minus one.
        map.put("InterestChooseType", interestChooseType[InterestChooseType - 1]);
        ReportProxy.logEvent(null, "SplashInterestChooseLog", map);

        InterestLogBuilder logJson = new InterestLogBuilder();
        setInterestBaseLog(logJson, answerTag, pageLoadDuration,
                InterestChooseType, interest_question, interest_answer);
        // The subclass hook runs after the base answer field is written, so a subclass adds its
        // keys beside it.
        setInterestLog(logJson);

        // 登录了，才需要发buffer之类的接口
        if (GlobalDataCache.getInstance().hasAccount()) {
            // With an account the log goes to the server now and any saved result is cleared.
            // Without one, the JSON is saved through InterestNavigator instead.
            new SplashInterestLogApi(logJson.interestLogJson, setInterestLogListener).dispatch();
            InterestNavigator.getInstance().saveInterestChoiceResult(null);
        } else {
            InterestNavigator.getInstance().saveInterestChoiceResult(logJson.interestLogJson);
        }
    }

    /**
     * Called from setInterestLogListener when the request ends; subclasses override it to react.
     */
    public void setInterestLogFinish(boolean successfully, SplashInterestLogApi task) {
    }

    /**
     * Only the answer is written, under the given tag.
     */
    public final void setInterestBaseLog(InterestLogBuilder logJson, String answerTag,
                                    long pageLoadDuration, int InterestChooseType,
                                    String interest_question, String interest_answer) {
        logJson.setLog(answerTag, interest_answer);
    }

    /**
     * Protects getItem and select from a null list and from positions out of range.
     */
    public final boolean isIndexValid(int position) {
        return mDataList != null && position >= 0 && position < mDataList.size();
    }

    public final BaseTaskListener setInterestLogListener = new BaseTaskListener() {
        @Override public void onAllFinish(BaseTask task) {
            {
                // Success requires both the task result and the API result to be successful.
                if (task instanceof SplashInterestLogApi && task.getResult()
                        .isSuccessful() && ((SplashInterestLogApi) task).getAPIResult()
                        .isSuccessful()) {
                    setInterestLogFinish(true, (SplashInterestLogApi) task);
                } else {
                    setInterestLogFinish(false, (SplashInterestLogApi) task);
                }
            }
        }
    };

    /**
     * Drops the view, so later code that checks iView skips it.
     */
    public void onDestroy() {
        iView = null;
    }
}
