/*
 * Adds insight-specific query parameters to a news list request before the normal remote source
 * sends it, choosing them by request.sourceFrom. For "insight_reco" it turns a stored JSON array
 * of theme ids into a comma list and adds the pop-tip theme ids from InsightChannelSubDataManager.
 * For "insight_pin" it adds that manager's refresh theme ids. Each value from the manager is read
 * and then reset to an empty string, so it goes out with only one request.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.Insight.data;

import com.wellatro.news.api.newslist.NewsListApi;
import com.wellatro.news.data.Channel;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelSubDataManager;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.thor.annotation.UserScope;
import com.wellatro.thor.util.TextUtils;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;

@UserScope
public class InsightChannelRemoteDataSource extends NormalChannelRemoteDataSource {

    @Inject
    public InsightChannelRemoteDataSource() {
    }

    @Override
    public void setOtherParamters(NewsListApi api, NormalChannelRequest request) {
        // The two sourceFrom checks are separate ifs, but one value can equal only one of the
        // strings, so at most one branch adds parameters.
        if ("insight_reco".equals(request.sourceFrom)) {
            //最近十个主题
            if (!TextUtils.isEmpty(GlobalConfig.getInstance().getLastTenInsightThemeId())) {
                StringBuffer lastTenTopicParameterBuilder = new StringBuffer();
                JSONArray tempArry;
                try {
                    // Example: a stored value of ["a","b","c"] becomes "a,b,c". If the value does
                    // not parse, the stack trace is printed and whatever was appended so far,
                    // possibly nothing, may still be sent below.
                    tempArry = new JSONArray(GlobalConfig.getInstance().getLastTenInsightThemeId());
                    if (tempArry.length() > 0) {
                        int length = tempArry.length();
                        for (int i = 0; i < length; i++) {
                            lastTenTopicParameterBuilder.append(tempArry.getString(i));
                            if (i != tempArry.length() - 1) {//最后一个不加逗号
                                lastTenTopicParameterBuilder.append(",");
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // recent_themes is added only when the request's channel has this exact fromId; a
                // null channel skips it.
                if (null != request.channel && request.channel.fromId.equals("e2959951")) {
                    api.addParam("recent_themes", lastTenTopicParameterBuilder.toString());
                }
            }
            if (null != request.channel && request.channel.fromId.equals("e2959951")) {
                InsightChannelSubDataManager subDataManager = InsightChannelSubDataManager.INSTANCE;
                api.addParam("insight_pinned_themes", subDataManager.getPopTipThemeIds());
                // The reset comes after the read, so these ids are sent once; swapping the two
                // lines would send an empty value.
                subDataManager.setPopTipThemeIds("");
            }
        }

        if ("insight_pin".equals(request.sourceFrom)) {
            if (null != request.channel && request.channel.fromId.equals("e2959951")) {
                InsightChannelSubDataManager subDataManager = InsightChannelSubDataManager.INSTANCE;
                api.addParam("insight_pinned_themes", subDataManager.getThemeIdsForRefresh());
                // Same read-then-reset order as above, applied to the refresh theme ids.
                subDataManager.setThemeIdsForRefresh("");
            }
        }
    }
}
