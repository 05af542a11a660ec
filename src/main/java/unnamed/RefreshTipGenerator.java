/*
 * Sets the refreshTip text on a refresh response, choosing a string by the refresh type fixed at
 * construction and by how many new items arrived. Type 29 returns before any counting. For a
 * ChannelResponse the server's refreshCount is used when positive; otherwise the items are counted
 * with RealContentCounter, and other responses are always counted. A count below one picks a
 * no-more-content message or an empty tip, and a positive count mostly picks a message formatted
 * with that count.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.GenericRefreshSuccessTipsTransformer;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.util.ResourceUtil;

public class RefreshTipGenerator<Response extends RefreshResponse> extends GenericRefreshSuccessTipsTransformer<Response> {
    public final int refreshType;

    public RefreshTipGenerator(int refreshType) {
        this.refreshType = refreshType;
    }

    @Override
    public void changeRefreshSuccessTip(Response data) {
        if (refreshType == 29) {
            data.refreshTip = ResourceUtil.getString(R.string.refresh_fav_tip);
            return;
        }

        RealContentCounter counter = new RealContentCounter<>();
        boolean isChannelResponse = data instanceof ChannelResponse;
        int newCount;
        if (isChannelResponse) {
            ChannelResponse response = (ChannelResponse) data;
            newCount = response.refreshCount;
            // A non-positive server count alongside a non-empty item list is logged as an event
            // before the code falls back to counting.
            if (newCount <= 0 && !response.itemList.isEmpty())
                ReportProxy.logEvent(null, "apiReturnDataButCountEqualsZero");
            // no count from the server, so count the items instead
            if (newCount <= 0)
                newCount = counter.countRealContentItems(data.itemList);
        } else {
            newCount = counter.countRealContentItems(data.itemList);
        }

        // With type 10019, haSubscribed on a ChannelResponse switches to the subscription strings;
        // a non-channel response uses the local strings.
        if (newCount < 1) {
            if (refreshType == 5) {
                data.refreshTip = ResourceUtil.getString(R.string.refresh_no_more_tip);
            } else if (refreshType == 10018) {
                data.refreshTip = ResourceUtil.getString(R.string.local_no_more_tip);
            } else if (refreshType == 10019) {
                if (isChannelResponse && ((ChannelResponse) data).haSubscribed)
                    data.refreshTip = ResourceUtil.getString(R.string.kw_no_sub_tip);
                else
                    data.refreshTip = ResourceUtil.getString(R.string.local_no_more_tip);
            } else if (refreshType == 36 || refreshType == 4 || refreshType == 37 || refreshType == 15
                    || refreshType == 16 || refreshType == 26 || refreshType == 14) {
                // The types listed here get an empty tip rather than the generic no-article
                // message.
                data.refreshTip = "";
            } else {
                data.refreshTip = ResourceUtil.getString(R.string.refresh_list_no_article);
            }
        } else {
            // Types 10014, 10015 and 10016 take strings without the count. For example, type 32
            // with three new items formats auto_refresh_tip with 3, and an unlisted type formats
            // refresh_list_new_article.
            if (refreshType == 10018) {
                data.refreshTip = ResourceUtil.getString(R.string.local_normal_channel_tip, newCount);
            } else if (refreshType == 10019) {
                if (isChannelResponse && ((ChannelResponse) data).haSubscribed)
                    data.refreshTip = ResourceUtil.getString(R.string.kw_sub_tip, newCount);
                else
                    data.refreshTip = ResourceUtil.getString(R.string.local_normal_channel_tip, newCount);
            } else if (refreshType == 10014) {
                data.refreshTip = ResourceUtil.getString(R.string.vertical_channel_tip);
            } else if (refreshType == 10015 || refreshType == 10016) {
                data.refreshTip = ResourceUtil.getString(R.string.up_home_tip);
            } else if (refreshType == 32) {
                data.refreshTip = ResourceUtil.getString(R.string.auto_refresh_tip, newCount);
            } else {
                data.refreshTip = ResourceUtil.getString(R.string.refresh_list_new_article, newCount);
            }
        }
    }
}
