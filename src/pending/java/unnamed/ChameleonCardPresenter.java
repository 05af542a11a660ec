/*
 * Presenter for a wrapped card. It registers its refresh data and its offline-page exposure info
 * under refreshData.uniqueId, and it builds the extra JSON attached to its reports. The inherited
 * refreshData must be non-null before setData, since setData stores it and calls reportExposure at
 * once. pageEnumId starts at 0; onResult may take it from a PageEnumAware context, and
 * reportExposure may force it to 88.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.report.card.CardOfflinePageEntityProvider;
import com.wellatro.news.report.card.OfflinePageEntity;
import com.wellatro.news.ui.newslist.data.chameleon.ChameleonWrapperData;
import com.wellatro.news.ui.newslist.newstructure.common.RefreshDataProvider;

import org.json.JSONException;
import org.json.JSONObject;

public class ChameleonCardPresenter extends CardActionHelper<ChameleonWrapperData> {

    public ChameleonWrapperData wrapperData;
    public int pageEnumId = 0;

    public static ChameleonCardPresenter create() {
        return new ChameleonCardPresenter();
    }

    public void setData(ChameleonWrapperData data){
        this.wrapperData = data;
        RefreshDataProvider.getInstance().put(refreshData.uniqueId,refreshData);
        reportExposure();
    }

    public void reportExposure(){
        OfflinePageEntity channelInfo = new OfflinePageEntity();
        Channel channel = refreshData.channel;
        if(channel != null){
            // Assigning 88 writes the field, so the value stays for later calls even if the
            // channel later changes.
            if(Channel.isYidianhaoChannel(channel.id)){
                pageEnumId = 88;
            }
            channelInfo.setPageInfo(pageEnumId, refreshData.groupId,
                    refreshData.groupFromId, refreshData.channel);
        }else{
            // Without a channel, only the page id is recorded, with no group or channel details.
            channelInfo.offlinePage = pageEnumId;
        }
        CardOfflinePageEntityProvider.getInstance().put(refreshData.uniqueId,channelInfo);
    }

    public JSONObject buildExtraJson() {
        JSONObject extra = new JSONObject();
        try {
            // The same uniqueId is written under three keys. A JSONException skips the remaining
            // puts and returns the object filled so far.
            extra.put("refreshdata", refreshData.uniqueId);
            extra.put("onlineUnique", refreshData.uniqueId);
            extra.put("offlineUnique", refreshData.uniqueId);
            extra.put("cardExposeKey", CardReportBuilder.buildChameleonKey(wrapperData));
            if(refreshData.channel != null && !TextUtils.isEmpty(refreshData.channel.childFromId)){
                extra.put("channelFromId",refreshData.channel.childFromId);
            }

        } catch (JSONException e) {
            //ignore error
        }
        return extra;
    }

    @Override
    public void onResult(AdvertisementDelegate delegate) {
        super.onResult(delegate);
        if (context instanceof PageEnumAware){
            pageEnumId = ((PageEnumAware)context).getPageEnumId();
        }
    }

}
