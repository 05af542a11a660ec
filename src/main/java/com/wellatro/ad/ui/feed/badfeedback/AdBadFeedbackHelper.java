/*
 * Builds the ad-specific bad-feedback menu and turns the user's choice into a reason record.
 * prepareReasonsNew fills reasonCodeMap with numbered reason texts and returns three menu entries.
 * getResultNew later looks the chosen text up in that same map to recover its code, so it must run
 * after prepareReasonsNew on the same helper. getCardWrapper exposes the ad's source to the menu,
 * and onShowPopupWindow reports the popup to the module listener.
 */
package com.wellatro.ad.ui.feed.badfeedback;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.wellatro.ad.AdvertisementModule;
import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.IAdRelatedStatusListener;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.badfeedback.BaseBadFeedbackHelper;
import com.wellatro.news.util.ResourceUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

public class AdBadFeedbackHelper extends BaseBadFeedbackHelper<AdBadFeedbackReason> {

    /**
     * Copies the ad's source into the wrapper so the block entry can name it.
     */
    public static class AdCardWrapper extends BaseCardWrapper {
        public AdCardWrapper(AdvertisementCard card) {
            super(card);
            source = card.getSource();
        }
    }

    /**
     * Maps reason codes to display texts. Codes 1 to 5 are overwritten each time the menu is
     * prepared, and code 6 only when the card has a source. getResultNew reads this map.
     */
    public final SparseArray<String> reasonCodeMap = new SparseArray<>();

    @Override
    public List<ItemData> prepareReasonsNew(BaseCardWrapper cardWrapper) {
        String adSource = cardWrapper.source;
        reasonCodeMap.put(1, ResourceUtil.getString(R.string.ad_dislike));

        reasonCodeMap.put(2, ResourceUtil.getString(R.string.ad_dislike_frequency));

        reasonCodeMap.put(3, ResourceUtil.getString(R.string.ad_dislike_poor_quality));

        reasonCodeMap.put(4, ResourceUtil.getString(R.string.ad_dislike_seen));

        reasonCodeMap.put(5, ResourceUtil.getString(R.string.ad_dislike_irrelevance));

        // Options under the block entry. The source-specific text comes first when a source
        // exists, then the frequency, already-seen and irrelevance texts, so there are three or
        // four items.
        List<String> forbidReasonList = new ArrayList<>();
        if (!TextUtils.isEmpty(adSource)) {
            String reason = ResourceUtil.getString(R.string.ad_forbid_src) + adSource;
            reasonCodeMap.put(6, reason);
            forbidReasonList.add(reason);
        }
        forbidReasonList.add(ResourceUtil.getString(R.string.ad_dislike_frequency));
        forbidReasonList.add(ResourceUtil.getString(R.string.ad_dislike_seen));
        forbidReasonList.add(ResourceUtil.getString(R.string.ad_dislike_irrelevance));
        List<ItemData> itemDataList = new ArrayList<>(3);

        // The first entry uses the code 1 text with one hard-coded option. The second has a single
        // poor-quality option. The third takes the block list and is the only one built with true.
        itemDataList.add(new ItemData(R.drawable.badfeedback_not_interest, reasonCodeMap.get(1), Collections.singletonList("减少此类内容"), false));
        itemDataList.add(new ItemData(R.drawable.badfeedback_bad_content, "反馈垃圾广告", Collections.singletonList(ResourceUtil.getString(R.string.ad_dislike_poor_quality)), false, ResourceUtil.getString(R.string.ad_dislike_poor_quality)));
        itemDataList.add(new ItemData(R.drawable.badfeedback_shield, "屏蔽", forbidReasonList, true));

        return itemDataList;
    }

    @Override
    public AdBadFeedbackReason getResultNew(Context context, BaseCardWrapper cardWrapper, String type, int router) {
        // Code 1 is always present, so an empty type still yields the code string [1].
        Collection<Integer> reasonsCode = new ArrayList<>();
        reasonsCode.add(1);
        Collection<String> reasons = new ArrayList<>();

        if (!TextUtils.isEmpty(type)) {
            reasons.add(type);
            // type is usually one of the strings stored in reasonCodeMap. Its code is found by
            // searching the values. For example, the ad_dislike_seen text gives codes [1, 4].
            int index = reasonCodeMap.indexOfValue(type);
            if (index >= 0) {
                reasonsCode.add(reasonCodeMap.keyAt(index));
            }
        }

        // If the frequency text was chosen, reasonStr is a JSON array holding that one string.
        // With no type it is the literal empty array.
        String reasonStr;
        if (!reasons.isEmpty()) {
            JSONArray reasonsArr = new JSONArray();
            for (String reason : reasons) {
                reasonsArr.put(reason);
            }
            reasonStr = reasonsArr.toString();
        } else {
            reasonStr = "[]";
        }

        AdBadFeedbackReason res = new AdBadFeedbackReason();
        res.setReasonGiven(true);
        res.setSelectedReasons(reasonStr);
        // Stored in ArrayList text form, for example [1, 2] for the frequency text.
        res.setSelectedReasonsCode(reasonsCode.toString());
        return res;
    }

    @Override
    public boolean forbidNoReasonWindow() {
        return true;
    }

    /**
     * Throws ClassCastException if the card is not an AdvertisementCard.
     */
    @Override
    public BaseCardWrapper getCardWrapper(Card card) {
        return new AdCardWrapper((AdvertisementCard) card);
    }

    @Override
    public void onShowPopupWindow(Context context, BaseCardWrapper cardWrapper) {
        // Nothing is reported when the module has no listener set.
        IAdRelatedStatusListener adRelatedStateListener = AdvertisementModule.getInstance().getAdRelatedStateListener();
        if (adRelatedStateListener != null) {
            adRelatedStateListener.badFeedbackOnAd(context);
        }
    }
}
