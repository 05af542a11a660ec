/*
 * Handles taps on a WendaCard in a news list: subscribing to or unsubscribing from the card's
 * channel, opening that channel, thumbing the card up, and opening the document page, optionally
 * with the comment box requested. Each action works from the card plus the inherited context,
 * refreshData and adapter, and most then submit a Report tagged with refreshData.channel's name,
 * fromId or id, so that channel must be set before those calls. The card's channel is known only
 * by card.extra.fromId, which getChannel wraps in a bare Channel. Results of channel changes reach
 * the UI through an optional IZhihuActionHelper.IUICallback.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.data.WendaCard;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.newslist.newstructure.domain.card.ThumbUpUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardResponse;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;
import com.wellatro.thor.util.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ZhihuCardViewActionHelper extends BaseCardViewActionHelper<WendaCard> implements IOpenDocHelper<WendaCard>, IThumpUpHelper<WendaCard> {

    public static ZhihuCardViewActionHelper createFrom() {
        return new ZhihuCardViewActionHelper();
    }

    public void subscribeZhihuChannel(WendaCard card, final IZhihuActionHelper.IUICallback callback) {
        if (card == null) {
            return;
        }
        // getChannel yields null when extra or its fromId is missing or empty; in that case
        // nothing is booked, no callback fires and no report is sent.
        Channel channel = getChannel(card);
        if (channel != null) {
            // Books the channel into the group named by CommonBusinessModule.currentGroupId; in
            // the listener, result 0 counts as success and any other value as failure.
            GroupDataManager.getInstance().createChannel(CommonBusinessModule.getInstance().currentGroupId, channel, "channel_news_list", 0, new GroupDataManager.OnChannelBookListener() {
                @Override
                public void onChannelBookResult(int result, Channel s) {
                    if (callback == null) {
                        return;
                    }
                    if (result == 0) {
                        callback.onSubscribeSuccess();
                    } else {
                        callback.onSubscribeFail();
                    }
                }
            });
            // The report is submitted as soon as the booking is issued, before its listener runs,
            // so it records the tap whatever the outcome.
            new Report.Builder(301)
                    .page(17)
                    .card(1026)
                    .cType(card.cType)
                    .channelName(refreshData.channel.name)
                    .channelFromId(refreshData.channel.fromId)
                    .impressionId(card.impId)
                    .submit();
        }
    }

    public void unSubscribeZhihuChannel(WendaCard card, final IZhihuActionHelper.IUICallback callback) {
        if (card == null) {
            return;
        }
        Channel channel = getChannel(card);
        if (channel != null) {
            // Deletion needs the user's stored channel, found by fromId; if the user has none, the
            // method returns with no callback and no report.
            Channel userChannel = GroupDataManager.getInstance().getUserChannel(card.extra.fromId);
            if (userChannel == null) {
                return;
            }
            GroupDataManager.getInstance().deleteChannel(userChannel, new GroupDataManager.OnChannelDeleteListener() {
                @Override
                public void onChannelDelete(int result) {
                    if (callback == null) {
                        return;
                    }

                    if (result == 0) {
                        callback.onSubscribeSuccess();
                    } else {
                        callback.onSubscribeFail();
                    }
                }
            });
            // As with subscribing, this report goes out before the delete listener has run.
            new Report.Builder(304)
                    .page(17)
                    .card(1026)
                    .cType(card.cType)
                    .channelName(refreshData.channel.name)
                    .channelFromId(refreshData.channel.fromId)
                    .impressionId(card.impId)
                    .submit();

        }
    }

    public void luanchToZhihuChannel(WendaCard card) {
        // Only a null card or extra stops the launch here; unlike getChannel, an empty fromId is
        // still passed on.
        if (card != null && card.extra != null) {
            // The inherited context must be an Activity, or this cast throws ClassCastException.
            Activity activity = (Activity) context;
            Channel channel = new Channel();
            channel.fromId = card.extra.fromId;
            ChannelRouter.launchNormalChannel(activity, channel, "");
            new Report.Builder(300)
                    .page(17)
                    .channelFromId(refreshData.channel.fromId)
                    .channelName(refreshData.channel.name)
                    .cType(card.cType)
                    .impressionId(card.impId)
                    .submit();
        }
    }

    /**
     * Builds a Channel carrying only fromId, for example extra.fromId "abc" gives a Channel whose
     * fromId is "abc"; a null card, a null extra or an empty fromId gives null.
     */
    public final Channel getChannel(WendaCard card) {
        if (card != null && card.extra != null && !TextUtils.isEmpty(card.extra.fromId)) {
            Channel channel = new Channel();
            channel.fromId = card.extra.fromId;
            return channel;
        }
        return null;
    }

    @Override
    public boolean thumbUpDoc(WendaCard card) {
        // A card already thumbed down cannot be thumbed up; false tells the caller nothing
        // changed.
        if (card.isDown) {
            return false;
        }
        // The card is marked up locally before the request is sent, and the empty observer means
        // the request's result is not handled here.
        card.thumbUp();
        // The use case is bound to the presenter's lifecycle owner, does its work on the io
        // scheduler and delivers on the main thread.
        AutoDisposalUseCase<CardRequest, CardResponse> thumbUpUseCase = new ThumbUpUseCase(adapter.getPresenter().getLifecycleOwner(),
                Schedulers.io(), AndroidSchedulers.mainThread());
        thumbUpUseCase.execute(CardRequest.create(card, refreshData.sourceType, refreshData.channel.id), new DefaultDisposableObserver<CardResponse>() {
        });
        return true;
    }

    @Override
    public void reportThumbUpDoc(WendaCard card) {
        // Stays 0 when the context is not a ReportPage.
        int pageEnumId = 0;
        if (context instanceof ReportPage) {
            pageEnumId = ((ReportPage) context).getPageEnumId();
        }

        // A card that is already up is reported as a cancel (action 3080); otherwise the full
        // thumb-up report is sent with the group and channel ids from refreshData.
        if (card.isUp) {
            YdReportHelper.reportSimpleActionWithCardData(3080, null, card, pageEnumId, getReportCardType(card));
            ReportProxy.reportThumbUpDocCancel(context);
        } else {
            YdReportHelper.reportThumbUpDoc(pageEnumId, refreshData.groupId, refreshData.groupFromId, card.id, refreshData.channel.id,
                    card.log_meta, card.impId, refreshData.channel.fromId, card.cType, getReportCardType(card), card);
            ReportProxy.reportThumbUpDoc(context);
        }
    }

    /**
     * Returns true when the page channel's fromId equals card.extra.fromId, and also whenever the
     * card has no extra. For example, extra null gives true even without a page channel, while
     * extra.fromId "b" on a page whose fromId is "a" gives false.
     */
    public boolean isCurrentInZhihuChannel(WendaCard card) {
        if (card == null) {
            return false;
        }
        if (refreshData.channel != null) {
            String fromId = refreshData.channel.fromId;
            if (fromId != null && card.extra != null && fromId.equals(card.extra.fromId)) {
                return true;
            }
        }
        return card.extra == null;
    }

    @Override
    public void openDoc(WendaCard card) {
        if (card == null) {
            return;
        }

        // The card itself is put into the Intent as newsData, so WendaCard has to be Serializable
        // or Parcelable for this putExtra to compile.
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("newsData", card);
        intent.putExtra("pageType", com.wellatro.news.data.card.Card.PageType.News);
        intent.putExtra("displayType", card.displayType);
        context.startActivity(intent);
    }


    public void openDocFromComment(WendaCard card) {
        if (card == null) {
            return;
        }

        // Same launch as openDoc, plus an extra_info bundle holding pop_write_comment_window set
        // to 1 for NewsActivity to read.
        Bundle bundle = new Bundle();
        bundle.putInt("pop_write_comment_window", 1);
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("newsData", card);
        intent.putExtra("pageType", com.wellatro.news.data.card.Card.PageType.News);
        intent.putExtra("displayType", card.displayType);
        intent.putExtra("extra_info", bundle);
        context.startActivity(intent);
    }

    @Override
    public void reportOpenDoc(WendaCard card) {
        // Action 26 uses getReportCardType and fills both channel and group ids;
        // refreshData.channel must not be null here.
        new Report.Builder(26)
                .page(17)
                .card(getReportCardType(card))
                .channelId(refreshData.channel.id)
                .channelFromId(refreshData.channel.fromId)
                .docId(card.id)
                .groupFromId(card.groupFromId)
                .groupId(card.groupId)
                .impressionId(card.impId)
                .submit();
    }


    public void reportOpenDocFromComment(WendaCard card) {
        // Action 912 with actionId "inputbox" is the report paired with openDocFromComment.
        new Report.Builder(912)
                .page(17)
                .card(1026)
                .actionId("inputbox")
                .channelFromId(refreshData.channel.fromId)
                .channelId(refreshData.channel.id)
                .docId(card.id)
                .impressionId(card.impId)
                .submit();
    }

    /**
     * Every WendaCard reports card type 1026, the same literal the subscribe, unsubscribe and
     * comment reports pass directly.
     */
    @Override
    public int getReportCardType(WendaCard card) {
        return 1026;
    }

}
