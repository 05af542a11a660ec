/*
 * Routes taps on live-TV cards to a destination chosen by the card's type and value, and binds the
 * card's live status to its label, viewer count, play-time range, background and logo views.
 * openDoc sends each type to its own goto method: web page, in-app channel, article, category,
 * movie detail or TV player. reportOpenDoc submits extra click reports for some types, while the
 * channel path reports from inside gotoMiguChannel. Navigation casts the shared context to
 * Activity, so that context must be an Activity before openDoc is called. The process methods act
 * only on MiguTvCard and leave views untouched for an unknown status.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.content.YdWebViewActivity;
import com.wellatro.news.ui.migu.MiguClassify;
import com.wellatro.news.ui.navibar.ChannelDataManager;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.navibar.navigation.ChannelEnterManager;
import com.wellatro.news.ui.newslist.data.MiguTvCard;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.newslist.newstructure.migutv.MiguBundleParams;
import com.wellatro.news.ui.newslist.newstructure.migutv.MiguNormalChannelActivity;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.MiguJumpManager;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.MiguTvChannelListCardActionHelper;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import java.text.DateFormat;
import java.text.DecimalFormat;

/**
 * Generic over the card type so that any Card subtype can be passed in, but the methods that take
 * a card act only when it is a MiguTvCard.
 */
public class MiguTvCardViewActionHelper<GenericCard extends Card> extends NewsBaseCardViewHelper<GenericCard> {

    /**
     * Replaces the inherited context; openDoc does nothing until this is an Activity.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Returns a raw-typed helper; createFrom sets no context, so call setContext before openDoc.
     */
    public static MiguTvCardViewActionHelper createFrom() {
        MiguTvCardViewActionHelper miguTvCardViewHelper = new MiguTvCardViewActionHelper();
        return miguTvCardViewHelper;
    }

    @Override
    public void openDoc(GenericCard card) {
        // The Activity check guards the casts in gotoWebLandingPage, gotoMiguChannel,
        // gotoMovieDetail and gotoPlugin.
        if (card == null || !(context instanceof Activity)) {
            return;
        }
        if (!(card instanceof MiguTvCard)) {
            return;
        }
        MiguTvCard miguTvCard = (MiguTvCard) card;
        String type = miguTvCard.type;
        String value = miguTvCard.value;
        // An unknown type falls through to default and opens nothing.
        switch (type) {
            case "url":
                gotoWebLandingPage(value);
                break;
            case "channel":
                gotoMiguChannel(miguTvCard, value);
                break;
            case "docid":
                gotoDoc(value);
                break;
            case "category":
                gotoCategory(value);
                break;
            case "movie":
                gotoMovieDetail(value);
                break;
            case "tvchannel":
                gotoPlugin(miguTvCard);
                break;
            default:
                break;

        }
    }

    @Override
    public void reportOpenDoc(GenericCard card) {
        // The base report is always submitted first; the reports below are added only for a
        // MiguTvCard with an Activity context.
        super.reportOpenDoc(card);
        if (card == null || !(context instanceof Activity)) {
            return;
        }
        if (!(card instanceof MiguTvCard)) {
            return;
        }
        MiguTvCard miguTvCard = (MiguTvCard) card;
        String type = miguTvCard.type;
        String value = miguTvCard.value;
        // Only url, docid and tvchannel are reported here. channel is reported by gotoMiguChannel
        // once it has resolved the channel name, and category and movie get no extra report.
        switch (type) {
            case "url":
                new Report.Builder(2502).page(17).card(1500).extraParams("cardType", type).extraParams("dtype", card.displayType).
                        extraParams("itemid", card.id).submit();
                break;
            case "docid":
                new Report.Builder(2502).page(17).card(1500).docId(value).extraParams("cardType", type).extraParams("dtype", card.displayType).
                        extraParams("itemid", card.id).submit();
                break;
            case "tvchannel":
                // For tvchannel, the card's value is sent as the channel name.
                new Report.Builder(2502).page(17).card(1500).channelId(card.channelId).channelName(value).extraParams("cardType", type).extraParams("dtype", card.displayType).
                        extraParams("itemid", card.id).submit();
                break;
        }
    }

    /**
     * Categories open under a fixed parent channel id, and the card value becomes the classify id
     * handed to gotoMiguChannelActivity.
     */
    public final void gotoCategory(String value) {
        Channel channel = new Channel();
        channel.fromId = "t2214612";
        gotoMiguChannelActivity(context, channel, value);
    }

    public final void gotoMovieDetail(String value) {
        // An empty doc id opens nothing.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        MiguTvChannelListCardActionHelper miguTvChannelListCardActionHelper = new MiguTvChannelListCardActionHelper();
        MiguBundleParams bundleParams = new MiguBundleParams();
        bundleParams.docid = value;
        // The movie page is given whatever category MiguJumpManager currently holds.
        bundleParams.categoryId = MiguJumpManager.newInstance().currentCategoryId;
        miguTvChannelListCardActionHelper.startMiguMovieActivity((Activity) context, bundleParams);
    }

    public void gotoMiguChannel(MiguTvCard card, String channelId) {
        // An empty channel id falls back to the same fixed id that gotoCategory uses.
        if (TextUtils.isEmpty(channelId)) {
            channelId = "t2214612";
        }
        Group group = ChannelDataManager.findBelongedGroup(channelId);
        // In-place navigation happens only when the channel belongs to the group currently shown;
        // otherwise the channel opens as a standalone page.
        if (group != null && TextUtils.equals(group.fromId, CommonBusinessModule.getInstance().currentGroupFromId)) {
            Channel channel = GroupDataManager.getInstance().getUserChannel(channelId);
            Context bottomContext = this.context;
            // Outside the home activity, that activity is launched and pointed at the channel.
            if (!(bottomContext instanceof NavibarHomeActivity)) {
                NavibarHomeActivity.launchToChannel((Activity) bottomContext, channel.id, false);
            } else if (((NavibarHomeActivity) bottomContext).getBottomTabController().getCurrentBottomTabType() == BottomTabType.HOME_PAGE) {
                ChannelEnterManager.getInstance().setJumpToChannel(group.fromId, channelId);
                ChannelEnterManager.getInstance().resetChannel(CommonBusinessModule.getInstance().currentGroupFromId);
            } else {
                // On any other bottom tab, the channel opens standalone.
                launchSearchResultChannel(channelId);
            }
            // Logging and the report happen only in this branch, so the standalone path in the
            // outer else sends neither.
            ReportProxy.logEvent(this.context, "openMiguChannel");
            if (card != null) {
                new Report.Builder(2502).page(17).card(1500).channelId(card.channelId).channelName(channel.name).extraParams("cardType", "channel").extraParams("dtype", card.displayType).
                        extraParams("itemid", card.id).submit();
            }
        } else {
            launchSearchResultChannel(channelId);
        }

    }

    public void launchSearchResultChannel(String channelId) {
        Channel channel = new Channel();
        channel.fromId = channelId;
        // This one id gets a name, a waterfall video type and the subscribe flag; any other id
        // yields a channel with only fromId set.
        if (TextUtils.equals("v33616", channelId)) {
            channel.name = "小视频";
            channel.type = "video_waterfall";
            channel.setCanSubscribe();
        }
        ChannelRouter.launchNormalChannel((Activity) context, channel, "");
    }

    /**
     * The context parameter shadows the field, and nothing launches unless it is an Activity; the
     * channel data carries the current group ids and "Tab" as its source.
     */
    public void gotoMiguChannelActivity(Context context, Channel channel, String type) {

        ChannelData channelData = ChannelData.newBuilder().groupFromId(CommonBusinessModule.getInstance().currentGroupFromId).groupId(CommonBusinessModule.getInstance().currentGroupId).sourceFrom("Tab").channel(channel).build();
        MiguClassify classify = new MiguClassify();
        classify.classifyId = type;
        if (context instanceof Activity) {
            MiguNormalChannelActivity.launchChannelActivity((Activity) context, channelData, classify);
        }
    }

    public final void gotoDoc(String docid) {
        ReportProxy.logEvent(context, "openMiguDocId");
        // The article page receives the doc id as the "docid" extra.
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("docid", docid);
        context.startActivity(intent);
    }

    public final void gotoPlugin(MiguTvCard miguTvCard) {
        MiguTvChannelListCardActionHelper miguTvChannelListCardActionHelper = new MiguTvChannelListCardActionHelper();
        miguTvChannelListCardActionHelper.startMiguTvActivity((Activity) context, miguTvCard);
    }

    public final void gotoWebLandingPage(String value) {
        ReportProxy.logEvent(context, "openMiguUrl");
        YdWebViewActivity.launchActivity((Activity) context, null, true, value);
    }

    public void processMiguStatusTxt(TextView mMiguStatusTxt, GenericCard card) {
        if (card instanceof MiguTvCard) {
            MiguTvCard diliveCard = (MiguTvCard) card;

            // Labels cover the three known statuses; any other status leaves the previous text in
            // place.
            switch (diliveCard.liveStatus) {
                case "tv_pre":
                    mMiguStatusTxt.setText("直播预告");
                    break;
                case "tv_ing":
                    mMiguStatusTxt.setText("直播中");
                    break;
                case "tv_end":
                    mMiguStatusTxt.setText("直播结束");
                    break;
            }
        }
    }

    public void processMiguOnlinePeople(TextView mOnLinePeople, GenericCard card) {
        if (!(card instanceof MiguTvCard)) {
            return;
        }
        if (card instanceof MiguTvCard) {
            MiguTvCard diliveCard = (MiguTvCard) card;
            // The viewer count shows only while the broadcast is live and the count is above zero;
            // every other known status hides it.
            switch (diliveCard.liveStatus) {
                case "tv_pre":
                    mOnLinePeople.setVisibility(View.GONE);
                    break;
                case "tv_ing":
                    if (diliveCard.onLinePeople <= 0) {
                        mOnLinePeople.setVisibility(View.GONE);
                    } else {
                        mOnLinePeople.setVisibility(View.VISIBLE);
                        mOnLinePeople.setText(handleLivePeople(diliveCard.onLinePeople));
                    }
                    break;
                case "tv_end":
                    mOnLinePeople.setVisibility(View.GONE);
                    break;
            }
        }
    }

    public void processMiguPlayTime(TextView mPlaytime, GenericCard card) {
        if (!(card instanceof MiguTvCard)) {
            return;
        }
        if (card instanceof MiguTvCard) {
            MiguTvCard diliveCard = (MiguTvCard) card;
            switch (diliveCard.liveStatus) {
                case "tv_pre":
                    // Cards before the broadcast show the start-end range, and the view is hidden
                    // when handlePlayTime returns empty.
                    if (TextUtils.isEmpty(handlePlayTime(card))) {
                        mPlaytime.setVisibility(View.GONE);
                    } else {
                        mPlaytime.setVisibility(View.VISIBLE);
                        mPlaytime.setText(handlePlayTime(card));
                    }
                    break;
                case "tv_ing":
                    mPlaytime.setVisibility(View.GONE);
                    break;
                case "tv_end":
                    mPlaytime.setVisibility(View.GONE);
                    break;
            }
        }
    }

    public String handlePlayTime(Card card) {
        if (card instanceof MiguTvCard) {
            MiguTvCard miguTvCard = (MiguTvCard) card;
            long startTime = miguTvCard.startPlayTime;
            long endTime = miguTvCard.endPlayTime;
            // Both timestamps must be positive and both formatted sides non-empty, giving
            // "start-end" in TimeUtil.DEFAULT_FORMAT7; otherwise "" comes back and callers hide
            // the view.
            if (startTime > 0 && endTime > 0) {
                DateFormat dateFormat = TimeUtil.DEFAULT_FORMAT7;
                String start = dateFormat.format(startTime);
                String end = dateFormat.format(endTime);
                if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end))
                    return start + "-" + end;
            }
        }
        return "";
    }

    public void processMiguBg(View mMiguStatusBg, GenericCard card) {
        if (!(card instanceof MiguTvCard)) {
            return;
        }
        if (card instanceof MiguTvCard) {
            MiguTvCard diliveCard = (MiguTvCard) card;
            // Each known status makes the background visible with its own drawable; an unknown
            // status leaves both visibility and background as they were.
            switch (diliveCard.liveStatus) {
                case "tv_pre":
                    mMiguStatusBg.setVisibility(View.VISIBLE);
                    mMiguStatusBg.setBackgroundResource(2131231559);
                    break;
                case "tv_ing":
                    mMiguStatusBg.setVisibility(View.VISIBLE);
                    mMiguStatusBg.setBackgroundResource(2131231558);
                    break;
                case "tv_end":
                    mMiguStatusBg.setVisibility(View.VISIBLE);
                    mMiguStatusBg.setBackgroundResource(2131231557);
                    break;
            }
        }
    }

    public void processMiguLogo(YdNetworkImageView mMiguLiveLogo, GenericCard card) {
        if (card instanceof MiguTvCard) {
            MiguTvCard diliveCard = (MiguTvCard) card;

            switch (diliveCard.liveStatus) {
                case "tv_pre":
                    mMiguLiveLogo.setVisibility(View.GONE);
                    break;
                case "tv_ing":
                    mMiguLiveLogo.setVisibility(View.VISIBLE);
                    // Display type 122 selects a different live logo drawable from the one other
                    // display types use.
                    if (122 == card.displayType) {
                        mMiguLiveLogo.withStrokeWidth(0).withLocalDrawable(2131232654).build();
                    } else {
                        mMiguLiveLogo.withStrokeWidth(0).withLocalDrawable(2131232653).build();
                    }
                    break;
                case "tv_end":
                    mMiguLiveLogo.setVisibility(View.GONE);
                    break;
            }
        }
    }

    public final String handleLivePeople(long onLinePeople) {
        // Negative counts are clamped to zero, so the text starts with "0".
        if (onLinePeople < 0) {
            onLinePeople = 0;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Below 10000 the raw count is printed, so 9999 becomes "9999" followed by the first
        // suffix.
        if (onLinePeople < 10000) {
            stringBuilder.append(onLinePeople);
            stringBuilder.append("人参与");

        } else {
            // From 10000 up, the count is shown in units of ten thousand with two decimals: 12345
            // gives 1.2345, formatted as "1.23", then the longer suffix.
            DecimalFormat df = new DecimalFormat("0.00");
            float people = onLinePeople / 10000.0f;
            stringBuilder.append(df.format(people));
            stringBuilder.append("万人参与");
        }
        return stringBuilder.toString();
    }
}
