/*
 * Runs the gender step of the interest flow. loadGenderOptions fills the shared list with two
 * fixed options and pushes them to the view. submitInterests sends the chosen value with
 * SetGenderRequest and starts a 2000 ms UI timer. The finish listener fires only when both the
 * request has finished and the timer has elapsed, and whichever happens second triggers it. A flag
 * for each half records that it is done.
 */
package unnamed;

import com.wellatro.news.ui.interestsplash.InterestContract;

import com.wellatro.news.thread.ThreadUtils;

import com.wellatro.news.data.InterestBean;
import com.wellatro.news.tasks.BaseTask;

import java.util.ArrayList;
import java.util.List;

public class GenderChooseTask extends InterestChooseBase {
    public final long delayMillis = 2000;
    /**
     * The type codes become string types on the beans, so selectOption(2, ...) matches the bean
     * whose type is "2".
     */
    public final GenderOption[] genderOptions =
            new GenderOption[]{new GenderOption(1, "male"), new GenderOption(2, "female")};
    public FinishListener finishListener2;
    /**
     * Both flags only ever change from false to true in this code.
     */
    public boolean delayElapsed;
    public boolean taskFinished;

    public GenderChooseTask(InterestContract.IView view) {
        super(view);
        this.answerKey = "gender_answer";
        this.logTag = "GenderChoose";
    }

    @Override
    public void submitInterests(long delay, String value) {
        super.submitInterests(delay, value);
        String selectedContents = getSelectedContents();
        runLoadTask(selectedContents);

        // The listener is read when the timer fires, so it must be set by then unless the request
        // finishes later.
        ThreadUtils.postDelayed2UI(new Runnable() {
            @Override
            public void run() {
                delayElapsed = true;
                if (finishListener2 != null && taskFinished) {
                    finishListener2.onAllFinish();
                }
            }
        }, delayMillis);
    }

    /**
     * Clears any earlier beans and replaces them with the two fixed options, in array order, so
     * "male" sits at index 0 and "female" at index 1.
     */
    public void loadGenderOptions(List<InterestBean> afterList) {
        if (interestBeans == null) {
            interestBeans = new ArrayList<>();
        }
        interestBeans.clear();
        for (GenderOption gender : genderOptions) {
            InterestBean interestBean = new InterestBean();
            interestBean.setType(String.valueOf(gender.type));
            interestBean.setContent(gender.content);
            interestBeans.add(interestBean);
        }
        if (view != null) {
            view.setData(interestBeans);
        }
    }

    /**
     * Second half of the join: it fires the listener only if the delay has already elapsed;
     * otherwise the timer callback fires it.
     */
    public final void onLoadTaskFinished() {
        taskFinished = true;
        if (finishListener2 != null && delayElapsed) {
            finishListener2.onAllFinish();
        }
    }

    public final void runLoadTask(String data) {
        SetGenderRequest request = new SetGenderRequest(data, new TaskFinishListener() {
            @Override
            public void onAllFinish(BaseTask baseTask) {
                onLoadTaskFinished();
            }
        });
        request.execute();
    }

    /**
     * When no bean has that type (index -1), nothing is selected or changed.
     */
    public void selectOption(int genderType, boolean flag) {
        int positionOfGeder = findPositionOfGeder(genderType);
        if (positionOfGeder != -1) {
            setItemSelected(positionOfGeder, flag);
        }
    }

    /**
     * Returns the index of the first non-null bean whose type string equals the number's decimal
     * form, or -1 when the list is null or has no match.
     */
    private int findPositionOfGeder(int genderType) {
        List<InterestBean> beans = this.interestBeans;
        int position = -1;
        if (beans != null) {
            int size = beans.size();
            for (int i = 0; i < size; i++) {
                InterestBean bean = beans.get(i);
                if (bean != null && CharSequenceUtils.contentEquals(bean.getType(), String.valueOf(genderType))) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }

    public void setFinishListener(FinishListener finishListener2) {
        this.finishListener2 = finishListener2;
    }

    public interface FinishListener {
        void onAllFinish();
    }
}
