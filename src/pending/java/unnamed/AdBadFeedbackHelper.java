/*
 * Supplies the dislike popup for ad cards. createInfo wraps the ad with its source name,
 * buildOptions builds three feedback options and records each label under an integer key, and
 * createFeedbackResult turns the picked label back into those keys. The label map is shared state,
 * so buildOptions must run before createFeedbackResult for a label to be matched. Showing the
 * popup asks the splash manager's data provider to handle login when one exists.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.data.card.Card;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import com.wellatro.news.util.ResourceUtil;

public class AdBadFeedbackHelper extends BadFeedbackHelper<TitledItem2> {
    /**
     * Keys 1 to 5 hold fixed labels; key 6 holds the block-source label and is only written when
     * the card has a source name.
     */
    public final SparseArray<String> badFeedbackLabels = new SparseArray<>();

    @Override
    public CardInfo createInfo(Card card) {
        return new AdFeedbackCard((AdvertisementCard) card);
    }

    @Override
    public void onPopupShown(Context activity, CardInfo info) {
        IAdActionHandler handler = AdSplashManager.getInstance().getDataProvider();
        if (handler != null) {
            handler.handleLogin(activity);
        }
    }

    @Override
    public List<FeedbackOption> buildOptions(CardInfo info) {
        String sourceName = info.sourceName;

        this.badFeedbackLabels.put(1, ResourceUtil.getString(R.string.ad_dislike));
        this.badFeedbackLabels.put(2, ResourceUtil.getString(R.string.ad_dislike_frequency));
        this.badFeedbackLabels.put(3, ResourceUtil.getString(R.string.ad_dislike_poor_quality));
        this.badFeedbackLabels.put(4, ResourceUtil.getString(R.string.ad_dislike_seen));
        this.badFeedbackLabels.put(5, ResourceUtil.getString(R.string.ad_dislike_irrelevance));

        // The shield list puts the block-source label first when present, so it has four entries
        // with a source name and three without.
        List<String> shieldLabels = new ArrayList<>();
        if (!TextUtils.isEmpty(sourceName)) {
            String forbidLabel = ResourceUtil.getString(R.string.ad_forbid_src) + sourceName;
            this.badFeedbackLabels.put(6, forbidLabel);
            shieldLabels.add(forbidLabel);
        }
        shieldLabels.add(ResourceUtil.getString(R.string.ad_dislike_frequency));
        shieldLabels.add(ResourceUtil.getString(R.string.ad_dislike_seen));
        shieldLabels.add(ResourceUtil.getString(R.string.ad_dislike_irrelevance));

        // The first option uses the key 1 label, the second carries the poor-quality label both as
        // its list and as an extra argument, and the third is the shield list, the only one passed
        // true.
        List<FeedbackOption> options = new ArrayList<>(3);
        options.add(new FeedbackOption(R.drawable.badfeedback_not_interest, this.badFeedbackLabels.get(1), Collections.singletonList("\u51cf\u5c11\u6b64\u7c7b\u5185\u5bb9"), false));
        options.add(new FeedbackOption(R.drawable.badfeedback_bad_content, "\u53cd\u9988\u5783\u573e\u5e7f\u544a", Collections.singletonList(ResourceUtil.getString(R.string.ad_dislike_poor_quality)), false, ResourceUtil.getString(R.string.ad_dislike_poor_quality)));
        options.add(new FeedbackOption(R.drawable.badfeedback_shield, "\u5c4f\u853d", shieldLabels, true));
        return options;
    }

    @Override
    public TitledItem2 createFeedbackResult(Context context, CardInfo info, String label, int opinion) {
        // Key 1 is always first and a label found in the map adds its key: a label stored under
        // key 4 gives ids [1, 4], title "[1, 4]" and a one-element JSON array as reasons, while an
        // empty label gives ids [1] and reasons "[]".
        List<Integer> ids = new ArrayList<>();
        ids.add(Integer.valueOf(1));
        List<String> labels = new ArrayList<>();
        if (!TextUtils.isEmpty(label)) {
            labels.add(label);
            // SparseArray.indexOfValue compares with ==, so only the String instance stored by
            // buildOptions is matched.
            int index = this.badFeedbackLabels.indexOfValue(label);
            if (index >= 0) {
                ids.add(Integer.valueOf(this.badFeedbackLabels.keyAt(index)));
            }
        }
        String labelsString = "[]";
        if (!labels.isEmpty()) {
            JSONArray array = new JSONArray();
            for (String selected : labels) {
                array.put(selected);
            }
            labelsString = array.toString();
        }
        TitledItem2 item = new TitledItem2();
        item.setDislike(true);
        item.setReasons(labelsString);
        item.setTitle(ids.toString());
        return item;
    }

    @Override
    public boolean isPopupEnabled() {
        return true;
    }

    public static class AdFeedbackCard extends CardInfo {
        public AdFeedbackCard(AdvertisementCard card) {
            super(card);
            // This source name feeds the block-source label in buildOptions.
            this.sourceName = card.getSource();
        }
    }
}
