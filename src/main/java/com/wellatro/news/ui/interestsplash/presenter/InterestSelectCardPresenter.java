/*
 * Presenter for the card step of interest selection. loadData stores the card beans in the
 * inherited mDataList, and setInterestLog later turns the selected ones into two comma-separated
 * id strings: one for beans typed interest and one for beans typed fromid.
 */
package com.wellatro.news.ui.interestsplash.presenter;

import com.wellatro.news.data.InterestBean;
import com.wellatro.news.ui.interestsplash.InterestContract;

import java.util.ArrayList;
import java.util.List;

public class InterestSelectCardPresenter extends BasePresenter {

    /**
     * Type values are matched ignoring case, so "INTEREST" also counts as this type.
     */
    public final String InterestType = "interest";
    public final String FormIdType = "fromid";

    public InterestSelectCardPresenter(InterestContract.IView iView) {
        super(iView);
        answerTag = "card_answer";
    }

    /**
     * Beans are stored as given, not cloned, so selection changes made on them are visible here. A
     * null list throws NullPointerException from addAll, and the view receives the caller's list
     * rather than mDataList.
     */
    public void loadData(List<InterestBean> dataList) {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        mDataList.clear();
        mDataList.addAll(dataList);
        if (iView != null) {
            iView.setData(dataList);
        }
    }

    @Override
    public void setInterestLog(InterestLogBuilder interestJSon) {
        // Writes nothing when there are no cards. For example, selected beans (interest,a),
        // (fromid,b) and (interest,c) give card_interest "a,c" and card_fromid "b". If none are
        // selected, both keys are still written as empty strings.
        if (mDataList != null && !mDataList.isEmpty()) {
            StringBuilder interestBuilder = new StringBuilder();
            StringBuilder fromidBuilder = new StringBuilder();
            boolean interestAdd = true;
            boolean fromidAdd = true;

            for (InterestBean interestBean : mDataList) {
                if (interestBean.isSelected() && InterestType.equalsIgnoreCase(interestBean.getType())) {
                    // The flag puts a comma before every id except the first.
                    if (interestAdd) {
                        interestBuilder.append(interestBean.getId());
                        interestAdd = false;
                    } else {
                        interestBuilder.append(",");
                        interestBuilder.append(interestBean.getId());
                    }
                }
                if (interestBean.isSelected() && FormIdType.equalsIgnoreCase(interestBean.getType())) {
                    if (fromidAdd) {
                        fromidBuilder.append(interestBean.getId());
                        fromidAdd = false;
                    } else {
                        fromidBuilder.append(",");
                        fromidBuilder.append(interestBean.getId());
                    }
                }
            }

            interestJSon.setLog("card_interest", interestBuilder.toString());
            interestJSon.setLog("card_fromid", fromidBuilder.toString());
        }
    }
}
