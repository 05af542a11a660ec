/*
 * Base for the interest-choice screen. It keeps InterestBean items with selection flags, exposes
 * them by index and turns the selection into comma-joined strings. submitInterests and
 * skipInterests pick one of three action types from whether anything is selected. logAndSubmit
 * reports that type, builds the params and then either runs a SplashInterestLogTask at once or
 * stores the params with InterestConfigManager. Subclasses add params through configureParams and
 * get task results through onSubmitFinished; the view is null while detached.
 */
package unnamed;

import com.wellatro.news.ui.interestsplash.InterestContract;

import androidx.annotation.Nullable;

import com.wellatro.news.data.InterestBean;
import com.wellatro.news.tasks.BaseTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import com.wellatro.report.ReportProxy;

public abstract class InterestChooseBase implements InterestSelector {
    protected List<InterestBean> interestBeans = new ArrayList<>();
    protected String logTag = "InterestChoose";
    protected String answerKey = "expectation_answer";
    @Nullable
    protected InterestContract.IView view;

    /**
     * Indexed by actionType minus one: 1 is select_submit, 2 select_no_submit, 3 no_select_submit.
     */
    private final String[] submitTypes = { "select_submit", "select_no_submit", "no_select_submit", };
    private final TaskFinishListener finishListener = new TaskFinishListener() {
        @Override
        public void onAllFinish(BaseTask task) {
            // Success needs both a successful task result and a successful getResult2; anything
            // else reports false.
            if (task instanceof SplashInterestLogTask && task.getResult().isSuccessful()) {
                SplashInterestLogTask interestLogTask = (SplashInterestLogTask) task;
                if (interestLogTask.getResult2().isSuccess()) {
                    onSubmitFinished(true, interestLogTask);
                } else {
                    onSubmitFinished(false, interestLogTask);
                }
            } else {
                onSubmitFinished(false, (SplashInterestLogTask) task);
            }
        }
    };

    public InterestChooseBase(InterestContract.IView view) {
        this.view = view;
    }

    @Override
    public int getItemCount() {
        return interestBeans == null ? 0 : interestBeans.size();
    }

    @Override
    public boolean hasMoreItems() {
        // Returns true as soon as one item is selected, so it tells whether any selection exists.
        if (interestBeans == null || interestBeans.isEmpty())
            return false;
        for (InterestBean bean : interestBeans) {
            if (bean.isSelected())
                return true;
        }
        return false;
    }

    @Override
    public void setItemSelected(int index, boolean status) {
        if (!isValidIndex(index))
            return;
        interestBeans.get(index).setSelected(status);
    }

    public String getSelectedContents() {
        return joinContents();
    }

    /**
     * Joins the contents of selected items with commas, e.g. items A, B, C with A and C selected
     * give "A,C". A null or empty list gives null.
     */
    protected String joinContents() {
        if (interestBeans == null || interestBeans.isEmpty())
            return null;
        StringBuilder builder = new StringBuilder();
        boolean isFirst = true;
        for (InterestBean bean : interestBeans) {
            if (!bean.isSelected())
                continue;
            if (isFirst) {
                isFirst = false;
                builder.append(bean.getContent());
            } else {
                builder.append(',').append(bean.getContent());
            }
        }
        return builder.toString();
    }

    protected String joinIds() {
        if (interestBeans == null || interestBeans.isEmpty())
            return null;
        StringBuilder builder = new StringBuilder();
        boolean isFirst = true;
        for (InterestBean bean : interestBeans) {
            if (!bean.isSelected())
                continue;
            if (isFirst) {
                isFirst = false;
                builder.append(bean.getId());
            } else {
                builder.append(',').append(bean.getId());
            }
        }
        return builder.toString();
    }

    private boolean isValidIndex(int index) {
        return interestBeans != null && index >= 0 && index < interestBeans.size();
    }

    @Override
    public InterestBean getItem(int index) {
        return isValidIndex(index) ? interestBeans.get(index) : null;
    }

    protected void detachView() {
        this.view = null;
    }

    protected void submitInterests(long userId, String deviceToken) {
        // With a selection, the answer is merged into the stored interest JSON under answerKey,
        // the expiry is refreshed, type 1 is logged and the choice is marked. Without one, only
        // type 3 is logged.
        if (interestBeans == null || interestBeans.isEmpty()) {
            return;
        }
        boolean hasMoreSelected = hasMoreItems();
        String answer = getSelectedContents();
        if (hasMoreSelected) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(answerKey, answer);
            } catch (Exception e) {
                jsonObject = null;
            }
            if (jsonObject != null) {
                String interestJson = jsonObject.toString();
                InterestConfigManager.getInstance().mergeInterestJson(interestJson);
                InterestConfigManager.getInstance().refreshExpireTime();
            }
            logAndSubmit(userId, 1, deviceToken, answer);
            InterestConfigManager.getInstance().markInterestSelected();
        } else {
            logAndSubmit(userId, 3, deviceToken, answer);
        }
    }

    protected void skipInterests(long userId, String deviceToken) {
        // Skipping logs type 2 when something is selected and type 3 otherwise, and leaves the
        // stored interests untouched.
        boolean hasMoreSelected = hasMoreItems();
        String answer = getSelectedContents();
        if (hasMoreSelected) {
            logAndSubmit(userId, 2, deviceToken, answer);
        } else {
            logAndSubmit(userId, 3, deviceToken, answer);
        }
    }

    protected void configureParams(JsonParams params) {

    }

    private void addLogParams(JsonParams params, final String logTag, final long userId, final int actionType, final String deviceToken, String answer) {
        // Puts the answer under the given key, which logAndSubmit passes as answerKey.
        params.put(logTag, answer);
    }

    protected void logAndSubmit(long userId, int actionType, final String deviceToken, String answer) {
        HashMap<String, String> action = new HashMap<>();
        // actionType must be 1 to 3, or the array index is out of range.
        action.put("InterestChooseType", submitTypes[actionType - 1]);
        ReportProxy.logEvent(null, "SplashInterestChooseLog", action);
        JsonParams params = new JsonParams();
        addLogParams(params, answerKey, userId, actionType, deviceToken, answer);
        configureParams(params);

        // With the account feature, the task runs now and the saved choice is cleared with null;
        // otherwise the params are saved through saveChoiceResult instead of being sent.
        boolean fromRegister = DataCacheManager.getInstance().hasAccountFeature();
        if (fromRegister) {
            SplashInterestLogTask task = new SplashInterestLogTask(params.params, finishListener);
            task.execute();
            InterestConfigManager.getInstance().saveChoiceResult(null);
        } else {
            InterestConfigManager.getInstance().saveChoiceResult(params.params);
        }
    }

    public void attachView(InterestContract.IView view) {
        this.view = view;
    }

    protected void onSubmitFinished(boolean isSuccess, SplashInterestLogTask task) {
        //should override in child class
    }
}
