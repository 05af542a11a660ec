/*
 * Handles a tap on the search entry of an album search card. It submits a click report tagged with
 * the category name, then opens the channel search screen for the given channel.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.fm;

import android.content.Context;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.newslist.data.XiMaFMSearchCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.BaseCardViewActionHelper;
import com.wellatro.news.ui.search.SearchChannelActivity;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.report.Report;
import com.wellatro.thor.util.TextUtils;

public class XiMaAlbumSearchViewActionHelper extends BaseCardViewActionHelper<XiMaFMSearchCard> {
    public XiMaAlbumSearchViewActionHelper() {
    }

    public void onClick(Context context, Channel mSearch, String categoryName) {
        if (mSearch == null) {
            return;
        }
        new Report.Builder(1401).page(303).extraParams("category", categoryName).submit();
        // The channel's id is preferred. When that id is empty, fromId is passed instead, so a
        // channel known only by fromId can still open search.
        SearchChannelActivity.launchSearchActivity(context, (String) null, "", (TextUtils.isEmpty(mSearch.id)) ? mSearch.fromId : mSearch.id, ResourceUtil.getString(2131888391), false, 1, 1);
    }
}
