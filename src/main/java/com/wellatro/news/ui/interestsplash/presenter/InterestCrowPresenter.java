/*
 * Presenter for crowd choices. It logs the selected ids under crowd_answer and the matching
 * contents under crowd_answer_name, so each log carries both. It takes its items from the caller
 * as clones, and the tag and subtype can be reset for other pages.
 */
package com.wellatro.news.ui.interestsplash.presenter;

import com.wellatro.news.data.InterestBean;
import com.wellatro.news.ui.interestsplash.InterestContract;

import java.util.ArrayList;
import java.util.List;

public class InterestCrowPresenter extends BasePresenter{

    public InterestCrowPresenter(InterestContract.IView iView) {
        super(iView);
        answerTag = "crowd_answer";
        subType = "CrowdChoose";
    }

    public void setAnswerTagAndSubType(String answerTag, String subType) {
        this.answerTag = answerTag;
        this.subType = subType;
    }

    public void loadData(List<InterestBean> data) {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        mDataList.clear();
        if (data != null && !data.isEmpty()) {
            int size = data.size();
            for (int index = 0; index < size; index++) {
                InterestBean bean = data.get(index);
                if (bean  != null) {
                    // Null entries are dropped, and each kept item is a clone.
                    mDataList.add(bean.clone());
                }
            }
        }
        if (iView != null) {
            iView.setData(mDataList);
        }
    }

    @Override
    public String getAnswerString() {
        // The answer is ids joined by commas, such as "3,7".
        return getChooseId();
    }

    @Override
    public void setInterestLog(InterestLogBuilder logJson) {
        super.setInterestLog(logJson);
        // Selected names are added beside the ids.
        logJson.setLog("crowd_answer_name",getChooseContent());
    }
}
