/*
 * Handles the header of the broadcasting-station title card. updateRelatedData stores the refresh
 * data and context. The two launch methods then open FMStationActivity, passing either the
 * MY_STATIONS or the FM_CATEGORY item type as its enum ordinal.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper;

import android.content.Context;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.BroadcastingStationTitleCard;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMStationActivity;

public class BroadCastStationHeaderViewHelper implements IActionHelper<BroadcastingStationTitleCard> {
    /**
     * Copied from ActionHelperRelatedData in updateRelatedData and not read by the launch methods.
     */
    public RefreshData refreshData;
    public Context mContext;

    public static BroadCastStationHeaderViewHelper createFrom() {
        return new BroadCastStationHeaderViewHelper();
    }

    @Override
    public void updateRelatedData(ActionHelperRelatedData actionHelperRelatedData) {
        this.refreshData = actionHelperRelatedData.refreshData;
        mContext = actionHelperRelatedData.context;
    }

    /**
     * updateRelatedData must have run first; until then mContext is null.
     */
    public void launchBookPage() {
        FMStationActivity.launch(mContext, FMStationActivity.ItemType.MY_STATIONS.ordinal());
    }

    public void launchClassificationPage() {
        FMStationActivity.launch(mContext, FMStationActivity.ItemType.FM_CATEGORY.ordinal());
    }

}
