/*
 * Gives a Chameleon template card its per-card action context. updateRelatedData takes the page id
 * from a ReportPage context. bindData then stores the card and registers the inherited refreshData
 * in RefreshDataProvider and an OfflinePageEntity in CardOfflinePageEntityProvider, both under
 * refreshData.uniqueId. getChameleonActionParams hands that same key back to the template and
 * reads the data field that bindData sets.
 */
package com.wellatro.news.ui.newslist.cardWidgets.chameleon;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.report.card.CardOfflinePageEntityProvider;
import com.wellatro.news.report.card.CardReporter;
import com.wellatro.news.report.card.OfflinePageEntity;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.chameleon.ChameleonWrapperData;
import com.wellatro.news.ui.newslist.newstructure.card.helper.BaseCardViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.common.RefreshDataProvider;
import com.wellatro.report.ReportPage;

import org.json.JSONException;
import org.json.JSONObject;

public class ChameleonWrapperActionHelper extends BaseCardViewActionHelper<ChameleonWrapperData> {
    public ChameleonWrapperData data;

    public static ChameleonWrapperActionHelper createFrom() {
        return new ChameleonWrapperActionHelper();
    }

    /**
     * Page id written into the offline entity. It stays 0 unless a ReportPage context or a
     * Yidianhao channel sets it, and a value set by either carries over into later binds.
     */
    public int mPageId = 0;

    @Override
    public void updateRelatedData(ActionHelperRelatedData data) {
        super.updateRelatedData(data);
        if (context instanceof ReportPage) {
            mPageId = ((ReportPage) context).getPageEnumId();
        }
    }

    public void bindData(ChameleonWrapperData data) {
        this.data = data;
        RefreshDataProvider.getInstance().put(refreshData.uniqueId, refreshData);
        bindOfflinePageEntity();
    }

    public JSONObject getChameleonActionParams() {
        JSONObject actionParams = new JSONObject();
        try {
            // One uniqueId goes under three keys; it is the key both providers were filled with in
            // bindData. A JSONException stops the filling, and the partly built object is still
            // returned.
            actionParams.put("refreshdata", refreshData.uniqueId);
            actionParams.put("onlineUnique", refreshData.uniqueId);
            actionParams.put("offlineUnique", refreshData.uniqueId);
            actionParams.put("cardExposeKey", CardReporter.getCardExposeCacheKey(data));

            // channelFromId is added only when a channel exists and its childFromId is non-empty.
            if (refreshData.channel != null && !TextUtils.isEmpty(refreshData.channel.childFromId)) {
                actionParams.put("channelFromId", refreshData.channel.childFromId);
            }
        } catch (JSONException ignored) {
        }
        return actionParams;
    }

    public void bindOfflinePageEntity() {
        OfflinePageEntity entity = new OfflinePageEntity();
        if (refreshData.channel != null) {
            // page id used for Yidianhao channels
            if (Channel.isYidianhaoChannel(refreshData.channel.id)){
                mPageId = 88;
            }
            entity.setPageInfo(mPageId, refreshData.groupId, refreshData.groupFromId, refreshData.channel);
        } else {
            // Without a channel the entity still gets the page id, with null group and channel
            // fields.
            entity.setPageInfo(mPageId, null, null, null);
        }
        CardOfflinePageEntityProvider.getInstance().put(this.refreshData.uniqueId, entity);
    }
}
