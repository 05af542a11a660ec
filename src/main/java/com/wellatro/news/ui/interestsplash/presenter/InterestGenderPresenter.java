/*
 * Presenter for the gender question. It builds two items whose type is the gender id and whose
 * content is its name, and it selects one by id. On submit it both logs the answer and sends it to
 * a gender API. Its listener is told when both the API call has finished and a 2000 ms delay has
 * passed, in whichever order they end.
 */
package com.wellatro.news.ui.interestsplash.presenter;

import com.wellatro.news.data.InterestBean;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.interestsplash.InterestContract;
import com.wellatro.news.ui.interestsplash.bean.GenderBean;
import com.wellatro.news.ui.interestsplash.splashapi.sendGenderApi;
import com.wellatro.thor.util.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class InterestGenderPresenter extends BasePresenter {
    /**
     * selectGender matches these type ids, so choice(1) in the fragment picks male.
     */
    public final GenderBean[] genderData = {new GenderBean(1, "male"), new GenderBean(2, "female")};

    public boolean mDelayTimeFinish;
    public boolean mSendGenderFinish;

    public OnAllFinishListener mListener;
    public final long mDelayTime = 2000;

    public InterestGenderPresenter(InterestContract.IView iView) {
        super(iView);
        answerTag = "gender_answer";
        subType = "GenderChoose";
    }

    /**
     * Ignores its argument; the list always holds exactly the two gender items.
     */
    public void loadData(List<InterestBean> dataList){
        if (mDataList == null){
            mDataList = new ArrayList<>();
        }
        mDataList.clear();
        for (GenderBean gender : genderData) {
            InterestBean InterestBean = new InterestBean();
            InterestBean.setType(String.valueOf(gender.typeId));
            InterestBean.setContent(gender.content);
            mDataList.add(InterestBean);
        }
        if (iView != null){
            iView.setData(mDataList);
        }
    }

    /**
     * Compares each item's type with the number as a string, so gender 2 matches type "2"; an
     * unknown gender selects nothing.
     */
    public void selectGender(int gender,boolean isSelected) {
        int selectIndex = -1;
        if (mDataList != null) {
            int size = mDataList.size();
            for (int i = 0; i < size; i++) {
                InterestBean bean = mDataList.get(i);
                if (bean != null && TextUtils.equals(bean.getType(), String.valueOf(gender))) {
                    selectIndex = i;
                    break;
                }
            }
        }
        if (selectIndex != -1) {
            select(selectIndex, true);
        }
    }

    @Override
    public void sendAnswerSubmit(long pageDuration, String question) {
        super.sendAnswerSubmit(pageDuration, question);
        // getAnswerString returns the selected content here, so the API receives "male" or
        // "female".
        sendGenderApi(getAnswerString());
        // Whichever of this delay and onApiFinish ends second calls the listener, if one is set by
        // then.
        ThreadUtils.postDelayed2UI(new Runnable() {
            @Override
            public void run() {
                mDelayTimeFinish = true;
                if (mListener != null && mSendGenderFinish) {
                    mListener.onAllFinish();
                }
            }
        }, mDelayTime);
    }

    public final void sendGenderApi(String gender) {
        new sendGenderApi(gender, new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                onApiFinish();
            }
        }).dispatch();
    }

    /**
     * Runs on completion whatever the task's outcome, because no result is checked.
     */
    public final void onApiFinish() {
        mSendGenderFinish = true;
        if (mListener != null && mDelayTimeFinish) {
            mListener.onAllFinish();
        }
    }

    public void setOnAllFinishListener(OnAllFinishListener listener){
        mListener = listener;
    }

    public interface OnAllFinishListener{
        void onAllFinish();
    }
}
