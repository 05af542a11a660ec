/*
 * Takes each news list response and, through GlobalConfig, stores the theme IDs of its InsightCard
 * entries that have a non-zero themeId, as strings in list order.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.Insight.inject;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.ui.newslist.Insight.InsightCard;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class InsightSaveCurrentResponseThemeId implements Consumer<INewsListResponse> {
    @Override
    public void accept(INewsListResponse iNewsListResponse) throws Exception {
        upDateInsightThemeId(iNewsListResponse.getResultList());
    }

    private void upDateInsightThemeId(List localList) {
        // A null or empty result list stores nothing.
        if (localList == null || localList.isEmpty())
            return;

        List<String> lastTenInsightThemeId = new ArrayList<>();
        int size = localList.size();
        // Entries that are not InsightCard and cards with themeId 0 are skipped; for example,
        // [InsightCard 5, other card, InsightCard 0, InsightCard 12] yields ["5", "12"].
        // Duplicates are kept, and no count limit is applied here.
        for (int i = 0; i < size; ++i) {
            if (localList.get(i) instanceof InsightCard && ((InsightCard) localList.get(i)).themeId != 0)
                lastTenInsightThemeId.add(String.valueOf(((InsightCard) localList.get(i)).themeId));
        }

        // When no card qualifies, the stored value is left as it was instead of being replaced
        // with an empty list.
        if (!lastTenInsightThemeId.isEmpty()) {
            GlobalConfig.getInstance().setLastTenInsightThemeId(lastTenInsightThemeId);
            lastTenInsightThemeId.clear();
        }
    }
}
