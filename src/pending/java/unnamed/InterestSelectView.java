package unnamed;

import android.view.View;

import com.wellatro.news.data.InterestBean;

import java.util.List;

import org.json.JSONObject;

/**
 * View contract extending InterestListView with full-list, per-item selection and selected-count
 * updates.
 */
public interface InterestSelectView extends InterestListView {

    void setDataAll(List<InterestBean> dataL);

    void updateItemSelected(InterestBean avatarHolderInfo , View selctIcon);

    void setInterestTitleViewImageUrl(JSONObject imageUrl);

    void onSelectStatus(boolean isShowIcon,boolean isReply);
    void setSelectCountView(int count, int total);
}
