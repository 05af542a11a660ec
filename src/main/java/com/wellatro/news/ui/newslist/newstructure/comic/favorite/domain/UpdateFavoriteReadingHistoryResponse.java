/*
 * Carries the single boolean outcome of a reading-history update, fixed at construction and
 * exposed through hasUpdated.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain;

import com.wellatro.thor.domain.bean.BaseRequest;

public class UpdateFavoriteReadingHistoryResponse extends BaseRequest {
    public final boolean updated;

    public UpdateFavoriteReadingHistoryResponse(boolean updated) {
        this.updated = updated;
    }

    public boolean hasUpdated() {
        return updated;
    }
}
