/*
 * Card-style crowd presenter that copies the given items into its list as they are, without the
 * cloning its parent does, and passes the caller's list to the view.
 */
package com.wellatro.news.ui.interestsplash.presenter;

import com.wellatro.news.data.InterestBean;
import com.wellatro.news.ui.interestsplash.InterestContract;

import java.util.ArrayList;
import java.util.List;

public class ChooseInterestCardPresenter extends InterestCrowPresenter {

    public ChooseInterestCardPresenter(InterestContract.IView iView) {
        super(iView);
    }

    @Override
    public void loadData(List<InterestBean> data){
        if (mDataList == null){
            mDataList = new ArrayList<>();
        }
        mDataList.clear();
        mDataList.addAll(data);
        if (iView != null){
            iView.setData(data);
        }
    }

    @Override
    public void sendAnswerWithoutSubmit(long pageDuration, String question) {
        // Leaving without submitting always logs type 3 with an empty answer, whatever is
        // selected.
        setSplashInterestLog(pageDuration, 3, question, "");
    }
}
