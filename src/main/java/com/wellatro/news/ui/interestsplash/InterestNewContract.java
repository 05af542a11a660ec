package com.wellatro.news.ui.interestsplash;

import android.view.View;

import com.wellatro.news.data.InterestBean;

import org.json.JSONObject;

import java.util.List;

/**
 * The interest screen that shows every interest at once: on top of InterestContract's view, it
 * takes the whole list, the allowed number of choices, the title image and whether more may be
 * chosen, and is told of a tap on an interest.
 */
public interface InterestNewContract {

    interface IView extends InterestContract.IView {
        void setDataAll(List<InterestBean> dataListAll);

        void setSelectCountView(int selectMin, int selectMax);

        void setInterestTitleViewImageUrl(JSONObject prompt);

        void onSelectStatus(boolean canSelectMore, boolean showTip);

        void updateItemSelected(InterestBean item, View view);
    }
}
