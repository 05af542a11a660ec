/*
 * Decides whether a channel's news list gets a home-page setting card; if so, it builds the card,
 * submits a report and inserts it into the caller's card list. There are two routes to the card.
 * The location-authorisation variant applies to channel "-999" when an experiment enables it. The
 * regular variant needs the channel to support home setting, not already be the home page, and
 * have an expiry time that is set and has passed. Cards are only added when mIsInChannelNavibar is
 * true.
 */
package com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer;

import android.text.TextUtils;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.news.api.newslist.NewsListApi;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.LocationAuthorizeSettingCardExperiment;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.data.HomePageSettingCard;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.report.Report;

import io.reactivex.functions.Consumer;

import java.util.List;

public class AddHomePageSettingCardConsumer implements Consumer<INewsListResponse> {

    public String groupFromId;

    public String channelFromId;

    public List<Card> localList;

    /**
     * When false, accept adds nothing, whatever the other conditions are.
     */
    public boolean mIsInChannelNavibar;

    public AddHomePageSettingCardConsumer(String groupFromId, String channelFromId, List<Card> localList, boolean mIsInChannelNavibar) {
        this.groupFromId = groupFromId;
        this.channelFromId = channelFromId;
        this.localList = localList;
        this.mIsInChannelNavibar = mIsInChannelNavibar;
    }

    /**
     * 插入首页设置卡片
     */
    @Override
    public void accept(INewsListResponse iNewsListResponse) throws Exception {

        // The experiment is only consulted for channel "-999", because && short-circuits.
        boolean shouldShowLocationAuthorizeSettingCard = TextUtils.equals(channelFromId, "-999") &&
                ExperimentManager.getInstance().getExperiment(LocationAuthorizeSettingCardExperiment.class).isShowLocationAuthorizeSettingCard();
        if (!mIsInChannelNavibar) {
            return;
        }
        // The location variant skips every channel gate below; the regular variant must pass all
        // of them.
        if (!shouldShowLocationAuthorizeSettingCard) {
            if (!HomePageSettingConfig.getInstance().isChannelSupportHomeSetting(channelFromId)) {
                return;
            } else if (GroupDataManager.getInstance().isChannelHomePage(channelFromId)) {
                return;
            }
            //未设置截止时间戳或当前时间戳小于截止时间戳时，不添加卡片
            long timestamp = HomePageSettingConfig.getInstance().getChannelExpiredTime(channelFromId);
            // With an expiry of 1000 and a current time of 1500 the card is added; at a current
            // time of 900 it is not.
            if (timestamp == -1L || System.currentTimeMillis() < timestamp) {
                return;
            }
        }

        HomePageSettingCard.Builder builder = new HomePageSettingCard.Builder()
                .setMId(channelFromId)
                .setmGroupFromId(groupFromId);
        // This is the default tips text; the location variant overwrites it just below.
        builder.setFunctionTips(ContextUtil.getContext().getString(2131887878));
        if (shouldShowLocationAuthorizeSettingCard) {
            builder.setMTitle(ContextUtil.getContext().getString(2131887352));
            builder.setFunctionTips(ContextUtil.getContext().getString(2131887140));
        } else {
            // The regular title depends on the channel id: three ids get their own strings, and
            // all other ids share one.
            if (TextUtils.equals(channelFromId, "-999")) {
                builder.setMTitle(ContextUtil.getContext().getString(2131886330));
            } else if (TextUtils.equals(channelFromId, "-998")) {
                builder.setMTitle(ContextUtil.getContext().getString(2131886328));
            } else if (TextUtils.equals(channelFromId, "u25582")) {
                builder.setMTitle(ContextUtil.getContext().getString(2131886331));
            } else {
                builder.setMTitle(ContextUtil.getContext().getString(2131886329));
            }
        }
        HomePageSettingCard homePageSettingCard = builder.build();
        // The report is submitted on every path that builds the card, before the card is inserted.
        new Report.Builder(2501).page(17).card(1059).channelFromId(channelFromId).submit();
        // Only a NewsListApi response supplies a force-scroll position; for any other response the
        // card goes to the top of the list.
        if (iNewsListResponse instanceof NewsListApi) {
            localList.add(((NewsListApi) iNewsListResponse).getForceScrollPosition(), homePageSettingCard);
        } else {
            localList.add(0, homePageSettingCard);
        }
    }

    /**
     * Returns true when the channel has no API URL and the ranker is not "search", when the URL is
     * "/channel/news-list-for-theme", or when Channel.isInsight accepts the channel. For example,
     * an empty apiUrl with ranker "search" and no insight channel gives false.
     */
    public static boolean isInChannelNavibar(NormalChannelRequest request) {
        return (TextUtils.isEmpty(request.channel.apiUrl) && !TextUtils.equals("search", request.ranker))
                || TextUtils.equals("/channel/news-list-for-theme", request.channel.apiUrl)
                || Channel.isInsight(request.channel);
    }
}
