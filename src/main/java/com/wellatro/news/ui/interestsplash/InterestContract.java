package com.wellatro.news.ui.interestsplash;

import android.view.View;

import com.wellatro.news.data.InterestBean;

import java.util.List;

/**
 * Contract between the interest choice screens (and the interest card in the feed) and their
 * presenters: the view shows the interests and marks a choice; the presenter holds the interests
 * and what is chosen.
 */
public interface InterestContract {

    interface IView {
        void setData(List<InterestBean> content);

        void updateItemSelected(View view, boolean isSelected);
    }

    interface IPresenter {
        boolean hasSelection();

        InterestBean getItem(int position);

        int dateSize();

        void select(int position, boolean selected);
    }
}
