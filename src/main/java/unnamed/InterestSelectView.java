/*
 * Declares the callbacks a presenter uses to drive an interest-selection screen: replacing the
 * whole list, marking one item along with its icon view, setting a title image from JSON, and
 * showing how many items are selected out of the total.
 */
package unnamed;

import com.wellatro.news.ui.interestsplash.InterestContract;

import android.view.View;

import com.wellatro.news.data.InterestBean;

import java.util.List;

import org.json.JSONObject;

/**
 * View contract extending InterestContract.IView with full-list, per-item selection and selected-count
 * updates.
 */
public interface InterestSelectView extends InterestContract.IView {

    void setDataAll(List<InterestBean> dataL);

    void updateItemSelected(InterestBean avatarHolderInfo , View selctIcon);

    void setInterestTitleViewImageUrl(JSONObject imageUrl);

    void onSelectStatus(boolean isShowIcon,boolean isReply);
    /**
     * The count and the total arrive together, so one call can redraw a "selected of total"
     * display.
     */
    void setSelectCountView(int count, int total);
}
