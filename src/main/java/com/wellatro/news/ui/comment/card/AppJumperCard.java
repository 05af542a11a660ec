/*
 * A view holder that shows the source of a special-size video live card, with a title and a jump
 * button. onBind accepts only VideoLiveCard instances for which isSpecialSize is true, keeps the
 * card, builds a Channel from its source fields and sends the 3211 exposure report once per
 * holder. A click on the jump button hands the card to VideoSourceActionHelper to launch and
 * report the source. A click on the title opens the channel through ChannelRouter and reports the
 * click. Clicks read mCard and mChannel, so they rely on a prior onBind with a qualifying card.
 */
package com.wellatro.news.ui.comment.card;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.comment.data.BaseHolder;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.VideoSourceActionHelper;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.report.Report;

/**
 * app card , used for video special card
 */
public class AppJumperCard extends BaseHolder implements View.OnClickListener{
    public final Context context;
    public TextView appTitle;
    public TextView appJumper;
    public VideoSourceActionHelper videoSourceActionHelper;
    public VideoLiveCard mCard;
    public Channel mChannel;

    /**
     * Once set, it stays true for the holder's lifetime, so rebinding a recycled holder to another
     * card sends no further 3211 report.
     */
    public boolean sendFeedback;

    public AppJumperCard(View itemView) {
        super(itemView);
        context = itemView.getContext();
        appTitle = itemView.findViewById(R.id.app_title);
        appJumper = itemView.findViewById(R.id.app_jumper);
        appTitle.setOnClickListener(this);
        appJumper.setOnClickListener(this);
        videoSourceActionHelper = new VideoSourceActionHelper(context);
        // The helper is given the same page value, 34, that this class passes to its own reports.
        videoSourceActionHelper.setPage(34);
    }

    public void onBind(Card card){
        // Cards that do not qualify are ignored, which leaves mCard and mChannel from the previous
        // bind in place.
        if (isEmbed(card)) {
            mCard = (VideoLiveCard) card;
            mChannel = getChannelFromCard();

            if (!sendFeedback) {
                sendFeedback = true;
                new Report.Builder(3211).page(34).docId(mCard.id).submit();
            }
        }
    }

    public final boolean isEmbed(Card card) {
        // A null card fails the instanceof check and yields false.
        return (card instanceof VideoLiveCard && ((VideoLiveCard)card).isSpecialSize());
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.app_jumper) {
            videoSourceActionHelper.launchVideoSource(mCard);
            videoSourceActionHelper.reportLaunchVideoSource(mCard);

        } else if (id == R.id.app_title) {
            onSourceClick();
            // onSourceClick runs for every title click, but the 3212 report is sent only when the
            // stored card still qualifies as embedded.
            if (isEmbed(mCard)) {
                new Report.Builder(3212).page(34).docId(mCard.id).submit();
            }
        }
    }

    public final void onSourceClick() {
        // The holder's context is cast to Activity, so the item view must have been inflated with
        // an Activity context.
        ChannelRouter.searchChannel((Activity) itemView.getContext(), mChannel);
        if (Channel.isWeMediaChannel(mChannel)) {
            // The extra value carries the channel's fromId under "env_channel_id"; this extra
            // report is sent only for channels that Channel.isWeMediaChannel accepts.
            final ContentValues contentValues = new ContentValues();
            contentValues.put("env_channel_id", mChannel.fromId);
            // A throwaway Card exists only to carry the card type and the current group ids into
            // the click report.
            Card card = new Card();
            card.cType = "video_live";
            card.groupFromId = CommonBusinessModule.getInstance().currentGroupFromId;
            card.groupId = CommonBusinessModule.getInstance().currentGroupId;
            YdReportHelper.reportClickChannel(34, 0, mChannel, card, null, null, CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId, contentValues);
        }
    }

    public final Channel getChannelFromCard() {
        Channel ch = new Channel();
        String name = "";

        // The name is sourceName if it is non-empty, otherwise source if that is non-empty,
        // otherwise an empty string.
        if (!TextUtils.isEmpty(mCard.sourceName)) {
            name = mCard.sourceName;
        } else if (!TextUtils.isEmpty(mCard.source)) {
            name = mCard.source;
        }
        ch.name = name;
        ch.image = mCard.sourcePic;
        ch.id = mCard.sourceId;
        ch.fromId = mCard.sourceFromId;
        ch.type = mCard.sourceType;
        ch.summary = mCard.sourceSummary;
        return ch;
    }
}
