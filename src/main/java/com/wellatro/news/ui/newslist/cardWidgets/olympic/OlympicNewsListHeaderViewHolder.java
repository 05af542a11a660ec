/*
 * Header view holder for an Olympic news list: it shows up to three images taken from the header
 * card's related card. On bind, each image is shown only when its URL is non-empty. A tap may open
 * a channel built from the related card's display info and report the click. Each time the holder
 * attaches, it reports that the card was shown, provided a bind has stored a card with display
 * info.
 */
package com.wellatro.news.ui.newslist.cardWidgets.olympic;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.CommonHeaderCard;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;
import com.wellatro.terra.BaseViewHolder;

public class OlympicNewsListHeaderViewHolder extends BaseViewHolder<CommonHeaderCard> implements View.OnClickListener {

    public final Context context;
    public YdNetworkImageView headerBgImage;
    public YdNetworkImageView adImage;
    public YdNetworkImageView headerImage;
    public final View arrow;
    public Card olympicCard;
    public View viewHeadLine;

    public OlympicNewsListHeaderViewHolder(ViewGroup parent) {
        super(parent, R.layout.ydn_olympic_newlist_header);
        // The context comes from the item view; navigation and reporting later need it to be an
        // Activity.
        context = this.itemView.getContext();
        viewHeadLine = findViewById(R.id.rl_olympic);
        viewHeadLine.setOnClickListener(this);
        adImage = (YdNetworkImageView) findViewById(R.id.adImage);
        headerImage = (YdNetworkImageView) findViewById(R.id.headerImage);
        headerBgImage = (YdNetworkImageView) findViewById(R.id.headerBgImage);
        arrow = findViewById(R.id.arrow);
    }

    @Override
    public void onBindViewHolder(CommonHeaderCard item) {
        olympicCard = item.relatedCard;
        // If there is no related card or display info, the bind returns early and the views keep
        // whatever they showed before.
        if (olympicCard == null || olympicCard.mDisplayInfo == null) {
            return;
        }
        FeedUiController.getInstance().adjustCardViewPadding(findViewById(R.id.root));

        if (TextUtils.isEmpty(olympicCard.mDisplayInfo.adImage)) {
            adImage.setVisibility(View.GONE);
        } else {
            adImage.setVisibility(View.VISIBLE);
            adImage.setImageUrl(olympicCard.mDisplayInfo.adImage, 4, true);
        }

        if (TextUtils.isEmpty(olympicCard.mDisplayInfo.headerImage)) {
            headerImage.setVisibility(View.GONE);
        } else {
            headerImage.setVisibility(View.VISIBLE);
            headerImage.setImageUrl(olympicCard.mDisplayInfo.headerImage, 4, true);
        }

        if (TextUtils.isEmpty(olympicCard.mDisplayInfo.headerBgImage)) {
            headerBgImage.setVisibility(View.GONE);
        } else {
            headerBgImage.setVisibility(View.VISIBLE);
            headerBgImage.setImageUrl(olympicCard.mDisplayInfo.headerBgImage, 4, true);
        }
    }

    public final void displayMoreInformation() {
        if (!(context instanceof Activity)) {
            return;
        }
        if (olympicCard == null || olympicCard.mDisplayInfo == null) {
            return;
        }

        // Goes on when there is an action, or when the card type is "olympic_newslist" (ignoring
        // case) even with an empty action.
        if (TextUtils.isEmpty(olympicCard.mDisplayInfo.action) && !"olympic_newslist".equalsIgnoreCase(olympicCard.cType)) {
            return;
        }
        // Only "channel" and "channelId" action types navigate; any other type does nothing. The
        // action string is used as both the channel id and its from id.
        if ("channel".equals(olympicCard.mDisplayInfo.actionType) || "channelId".equals(olympicCard.mDisplayInfo.actionType)) {
            Channel channel = new Channel();
            channel.id = olympicCard.mDisplayInfo.action;
            channel.fromId = channel.id;
            channel.name = olympicCard.mDisplayInfo.targetName;
            channel.image = olympicCard.mDisplayInfo.targetImageUrl;

            if (context instanceof Activity) {
                ChannelRouter.launchNormalChannel((Activity) context, channel, "");
            }
            // The context is cast to ReportPage, so the hosting Activity must implement it.
            YdReportHelper.reportClickChannel(((ReportPage) context).getPageEnumId(),
                    501, olympicCard.pageId, channel,
                    CommonBusinessModule.getInstance().currentGroupId,
                    CommonBusinessModule.getInstance().currentGroupFromId);
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // Runs on every attach, so the show report can be sent more than once for the same card.
        if (olympicCard != null && olympicCard.mDisplayInfo != null) {
            ContentValues contentValues = new ContentValues();
            if (!TextUtils.isEmpty(olympicCard.log_meta)) {
                contentValues.put("logmeta", olympicCard.log_meta);
            }
            if (!TextUtils.isEmpty(olympicCard.impId)) {
                contentValues.put("impid", olympicCard.impId);
            }
            contentValues.put("itemid", olympicCard.id);
            contentValues.put("cardName", olympicCard.mDisplayInfo.name);
            YdReportHelper.reportSimpleActionWithCardData(3014, null, olympicCard);
            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "showCard");
        }
    }

    @Override
    public void onClick(View v) {
        displayMoreInformation();
    }
}
