/*
 * Handles opening, disliking and click reporting for news-list cards. openDoc sends cards whose
 * cardPosition contains "browse_only" to a plain web view and all others through clickDocInternal.
 * clickDocInternal first records the read doc and releases any playing video, then picks a web
 * view, hot-event page, video navigator or NewsActivity according to the card's type. Report
 * methods tag their events with mPageId, which is read from the context whenever it is a
 * ReportPage. context, adapter and refreshData are inherited from BaseCardViewActionHelper and
 * must be set before any action runs.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.report.ReportPbUtil;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.video.vine.VineNavigator;
import com.wellatro.news.ui.newslist.cardWidgets.CardViewReportUtils;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderUtils;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.AmazingCommentCard;
import com.wellatro.news.ui.newslist.data.NovelCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;
import com.wellatro.thor.util.TextUtils;
import com.wellatro.video.VideoManager;

public class NewsBaseCardViewHelper<GenericCard extends Card> extends BaseCardViewActionHelper<GenericCard> implements IOpenDocHelper<GenericCard>, IDislikeHelper<GenericCard> {
    /**
     * Forwarded as the "actionSrc" extra by launchDocNormal; it stays null unless a caller assigns
     * it.
     */
    public String actionSrc;
    /**
     * Page enum id attached to reports; it stays 0 while the context is not a ReportPage.
     */
    public int mPageId = 0;

    public NewsBaseCardViewHelper() {
    }

    public NewsBaseCardViewHelper(INewsAdapter adapter, Context context, RefreshData refreshData) {
        super(adapter, context, refreshData);
        // context has just been assigned by the super constructor, so the page id can only be read
        // after that call.
        if (this.context instanceof ReportPage) {
            mPageId = ((ReportPage) this.context).getPageEnumId();
        }
    }

    @Override
    public void updateRelatedData(ActionHelperRelatedData relatedData) {
        super.updateRelatedData(relatedData);
        // The related data may bring a new context, so the page id is read again; a non-ReportPage
        // context keeps the previous id rather than resetting it to 0.
        if (context instanceof ReportPage) {
            mPageId = ((ReportPage) context).getPageEnumId();
        }
    }

    /**
     * Maps the card to its protobuf card type, which reportDislikeDoc sends as the card id.
     */
    public int getCardId(GenericCard card) {
        return ReportPbUtil.fromCardToPBCardType(card);
    }

    @Override
    public void dislikeDoc(GenericCard card, BadFeedbackReason callBackData) {
        if (card == null) {
            return;
        }
        // The true flag is passed on to the inherited doDislike; a null card is ignored before
        // reaching it.
        doDislike(card, callBackData, true);
    }

    @Override
    public void reportDislikeDoc(GenericCard card) {
        {
            ContentValues contentValues = new ContentValues();
            contentValues.put("actionSrc", "newsLisView");
            contentValues.put("option", "-1");
            contentValues.put("channelId", refreshData.channel.id);
            YdReportHelper.reportDeleteDoc(mPageId, getCardId(card), contentValues);
        }
        {
            ReportProxy.reportDeleteDoc(context, "newsListView");
        }
    }

    @Override
    public void openDoc(GenericCard card) {
        // A null card skips this check and reaches clickDocInternal, which returns at once; a
        // non-null card must have a non-null cardPosition.
        if (card != null && card.cardPosition.contains("browse_only")) {
            openDocOnlyBrowse(card);
        } else {
            clickDocInternal(card, false);
        }
    }

    public final void openDocOnlyBrowse(GenericCard card) {
        // The card's url must be non-empty, but the page actually loaded is built from docid with
        // a fixed query, and its title is left empty.
        if (card == null || TextUtils.isEmpty(((Card) card).url)) {
            return;
        }
        String url = "https://www.newsapp.example/article/" + ((Card) card).docid+"?s=superb";
        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(context)
                .url(url)
                .toolbarType("top")
                .title(""));
    }

    public void openDocInBrowser(GenericCard card) {
        if (card == null || TextUtils.isEmpty(((Card) card).url)) {
            return;
        }
        // Unlike openDocOnlyBrowse, this loads the card's own url and passes the card, log meta
        // and impression id on to the web view.
        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(context)
                .card(card)
                .url(((Card) card).url)
                .title(getWebViewIntentTitle(card))
                .toolbarType("top")
                .logMata(card.log_meta)
                .impId(card.impId));
    }

    /**
     * Only "wenda" cards get a localized title; every other card type gets an empty string.
     */
    public final String getWebViewIntentTitle(Card card) {
        if (card.cTypeIs("wenda")) {
            return context.getResources().getString(R.string.wendamoren);
        }
        return "";

    }

    @Override
    public void reportOpenDoc(GenericCard card) {
        reportOfflineOpenDoc(card);
    }

    /**
     * card must be non-null because its fields are read straight away. AmazingCommentCard sends a
     * Report with action 801 and card 1001 on the current page, and other cards send action 3004.
     * Both cases then go on to the generic event and CardViewReportUtils.reportClick.
     */
    public final void reportOfflineOpenDoc(GenericCard card) {
        ContentValues contentValues = new ContentValues();
        if (!TextUtils.isEmpty(card.log_meta)) {
            contentValues.put("logmeta", card.log_meta);
        }
        if (!TextUtils.isEmpty(card.impId)) {
            contentValues.put("impid", card.impId);
        }
        contentValues.put("itemid", card.id);
        if (card instanceof AmazingCommentCard) {
            new Report.Builder(801)
                    .page(mPageId)
                    .card(1001)
                    .docId(((Card) card).id)
                    .impressionId(card.impId)
                    .submit();
        } else {
            YdReportHelper.reportSimpleActionWithCardData(3004, null, card);
        }

        ReportProxy.logEvent(context, "clickListDoc");

        CardViewReportUtils.reportClick(context, card, adapter, refreshData.sourceType, refreshData.keyword);
    }

    public void reportOnlineOpenDoc(GenericCard card, int toPage) {
        // Unlike reportOfflineOpenDoc, this passes the destination page to CardClickReporter.
        CardClickReporter.getInstance().reportClickEvent(refreshData.uniqueId, card, toPage);
    }

    public void reportOpenDocFromComment(GenericCard card) {
    }

    public void openDocFromComment(GenericCard card) {
        clickDocInternal(card, true);
    }

    /**
     * The bookkeeping steps run before routing, so the read list, refresh marker and video release
     * take effect even when launchDaoliuLocalApp takes over the card. refreshData.channel must be
     * non-null.
     */
    public final void clickDocInternal(GenericCard card, boolean scrollToComment) {
        if (card == null) {
            return;
        }
        GlobalDataCache.getInstance().addToReadedDocList(
                ((Card) card).id, refreshData.channel.id);
        PopupTipsManager.getInstance().increaseClickDoc();
        UserConfig.getInstance().setReadDocIdForRefresh(card.cType, ((Card) card).id);
        VideoManager.getInstance().hideAndReleaseVideoView();
        // When an external app handles the card, the early return also skips the final
        // CardClickReporter call.
        if (ViewHolderUtils.launchDaoliuLocalApp(card)) {
            return;
        }

        // Checked first, so a card with mediaType 3 opens in the web view whatever its cType is.
        if (card.mediaType == 3 || card.cTypeIs("app_promotion")) {
            openDocInBrowser(card);
        } else if (card.cTypeIs("novel")) {
            NovelCard novelCard = (NovelCard) card;
        } else if (card.cTypeIs("hotevent") && !TextUtils.isEmpty(((Card) card).url)) {
            // The parameters are joined with "&", so the url is expected to already carry a query;
            // for example "u?a=1" becomes "u?a=1&fromid=F&channelid=C".
            String url = ((Card) card).url + "&fromid=" + ((Card) card).channelFromId + "&channelid=" + ((Card) card).channelId;
            HipuWebViewActivity.launchUrlDoc(context, card, url, context.getResources().getString(R.string.hot_event),
                    4);
        } else if (card.cTypeIs("video_live")) {
            launchVideoNormal(card);
        } else {
            launchDocNormal(card, scrollToComment);
        }

        // Reached after every routing branch; only the null card and the external-app case leave
        // before it.
        CardClickReporter.getInstance().reportClickEvent(refreshData.uniqueId, card);
    }

    public void openDocToNewsActivity(GenericCard card) {
        launchDocNormal(card, false);
    }

    public final void launchVideoNormal(GenericCard card) {
        new VineNavigator(context, 4)
                .setPlayCardId(((Card) card).docid)
                .setPlayCardImpId(card.impId)
                .setProfileUtk(card.channelChildFromId)
                .fromProfile()
                .navigate(context);
    }

    /**
     * Returns true only when context is an Activity, which both starts NewsActivity and plays the
     * slide transition; any other context launches nothing and returns false.
     */
    public final boolean launchDocNormal(GenericCard card, boolean scrollToComment) {
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("newsData", card);
        intent.putExtra("source_type", refreshData.sourceType);
        intent.putExtra("deeplink_preset_id", refreshData.presetId);
        // The channel is optional here; without one the "channelid" extra is simply omitted.
        if (refreshData.channel != null) {
            intent.putExtra("channelid", refreshData.channel.id);
        }

        intent.putExtra("keywords", refreshData.keyword);
        intent.putExtra("wordId", refreshData.keywordId);
        intent.putExtra("video_live", (card instanceof VideoLiveCard));
        intent.putExtra("scroll_to_comment", scrollToComment);
        intent.putExtra("pageType", CardPageTypeProvider.getPageType(card));
        intent.putExtra("actionSrc", actionSrc);
        PushMeta pushMeta = refreshData.pushMeta;
        // Push meta is forwarded only when it has a non-empty rstype.
        if (pushMeta != null && !TextUtils.isEmpty(pushMeta.rstype)) {
            intent.putExtra("push_meta", pushMeta);
        }
        // Set to true when this helper runs inside NewsActivity itself.
        intent.putExtra("is_from_push_news", context instanceof NewsActivity);
        if (context instanceof Activity) {
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
            return true;
        }
        return false;
    }

    public int getPageEnumId() {
        return mPageId;
    }
}
