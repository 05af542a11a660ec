/*
 * Routes taps on news list cards and reports them. handleCardClick marks the card as read, then
 * chooses a destination from its mediaType or cType: a web view, the hot event page, live video,
 * or the news detail activity. It then records the click. Context, refreshData and adapter come
 * from the base helper, and most methods read refreshData, so it must be set before cards are
 * handled. pageId is taken from a PageEnumAware context in the constructor and again in
 * updateRelatedData.
 */
package unnamed;

import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.report.ReportPbUtil;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.data.AmazingCommentCard;
import com.wellatro.news.ui.newslist.data.NovelCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.content.video.vine.VineNavigator;
import com.wellatro.news.ui.newslist.cardWidgets.CardViewReportUtils;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderUtils;
import com.wellatro.news.ui.newslist.newstructure.card.helper.BaseCardViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.video.VideoManager;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

public class NewsCardClickHandler<GenericCard extends Card> extends BaseCardViewActionHelper<GenericCard>
        implements CardBindListener<GenericCard>, CardActionListener<GenericCard> {
    /**
     * Stays null unless a caller assigns it, and is sent as the "actionSrc" extra to the detail
     * activity.
     */
    public String actionSource;
    /**
     * Page id used in click and delete reports. It stays 0 unless the context implements
     * PageEnumAware.
     */
    public int pageId = 0;

    public NewsCardClickHandler(INewsAdapter newsAdapter, Context context, RefreshData refreshData) {
        super(newsAdapter, context, refreshData);
        if (this.context instanceof PageEnumAware) {
            pageId = ((PageEnumAware) this.context).getPageEnumId();
        }
    }

    public NewsCardClickHandler() {
    }

    public void openWebCard(GenericCard card) {
        // Opens nothing when the card is null or its url is empty. The title comes from
        // getWendaHint, so wenda cards get the ask-detail title and all other cards get "".
        if (card != null && !CharSequenceUtils.isEmpty(card.url)) {
            HipuWebViewActivity.IntentBuilder intentBuilder = new HipuWebViewActivity.IntentBuilder(context)
                    .card(card)
                    .setUrl(card.url)
                    .title(getWendaHint(card))
                    .toolbarType("top")
                    .logMata(card.log_meta).impId(card.impId);
            HipuWebViewActivity.launch(intentBuilder);
        }
    }

    public final void openBrowseOnlyDoc(GenericCard card) {
        if (card != null) {
            // card.url only gates the launch. The page actually opened is a fixed article address
            // built from card.docid, shown with an empty title.
            if (!CharSequenceUtils.isEmpty(card.url)) {
                String url = "https://www.newsportal.example/article/" + card.docid + "?s=superb";
                HipuWebViewActivity.IntentBuilder intentBuilder = new HipuWebViewActivity.IntentBuilder(context)
                        .setUrl(url).toolbarType("top").title("");
                HipuWebViewActivity.launch(intentBuilder);
            }
        }
    }

    public void openDetail(GenericCard card) {
        // Unlike handleCardClick, this skips the read bookkeeping and the click report and never
        // opens comments.
        launchNewsActivity(card, false);
    }

    /**
     * The card must be non-null because it is dereferenced at once. AmazingCommentCard is reported
     * through Report with card 1001, and every other card as event 3004.
     */
    public final void reportCardClick(GenericCard card) {
        ContentValues values = new ContentValues();
        if (!CharSequenceUtils.isEmpty(card.log_meta)) {
            values.put("logmeta", card.log_meta);
        }
        if (!CharSequenceUtils.isEmpty(card.impId)) {
            values.put("impid", card.impId);
        }
        values.put("itemid", card.id);
        if (card instanceof AmazingCommentCard) {
            new Report.Builder(801)
                    .page(pageId)
                    .card(1001)
                    .docId(card.id)
                    .impressionId(card.impId)
                    .submit();
        } else {
            YdReportHelper.reportSimpleActionWithCardData(3004, null, card);
        }
        // This event is logged for both report branches above.
        ReportProxy.logEvent(context, "clickListDoc");

        // Reads refreshData.sourceType and keyword, so refreshData must be non-null.
        CardViewReportUtils.reportClick(context, card, adapter, refreshData.sourceType, refreshData.keyword);
    }

    public void reportCardPosition(GenericCard card, int position) {
        // Unlike the report at the end of handleCardClick, this variant also passes the card's
        // position in the list.
        CardClickReporter.getInstance().reportClickEvent(refreshData.uniqueId, card, position);
    }

    @Override
    public void onCardBound(GenericCard card) {
        // A non-null card must have a non-null cardPosition; "browse_only" anywhere in it chooses
        // the fixed article page. A null card goes to handleCardClick, which returns at once.
        if (card != null && card.cardPosition.contains("browse_only")) {
            openBrowseOnlyDoc(card);
        } else {
            handleCardClick(card, false);
        }
    }

    public void onCardBound2(GenericCard card) {

    }

    @Override
    public void onCardAction(GenericCard card, BadFeedbackReason bindingData) {
        // Null cards are ignored. Any other card, with its reason, is passed to doDislike.
        if (card == null) {
            return;
        }
        doDislike(card, bindingData, true);
    }

    @Override
    public void onCardDeleted(GenericCard card) {
        ContentValues values = new ContentValues();
        values.put("actionSrc", "newsLisView");
        values.put("option", "-1");
        // Reads refreshData.channel.id directly, so a channel must be set when a card is deleted.
        values.put("channelId", refreshData.channel.id);
        YdReportHelper.reportDeleteDoc(pageId, getReportCardType(card), values);
        ReportProxy.reportDeleteDoc(context, "newsListView");
    }

    @Override
    public void onCardUnbound(GenericCard card) {
        // The card must be non-null because reportCardClick dereferences it at once.
        reportCardClick(card);

    }

    /**
     * b is passed to launchNewsActivity as showComment. The bookkeeping below runs before
     * ViewHolderUtils.launchDaoliuLocalApp, so intercepted cards still count as visited and read, but skip
     * navigation and the click-object report.
     */
    public final void handleCardClick(GenericCard card, boolean b) {
        if (card == null) {
            return;
        }
        // Reads refreshData.channel.id directly, so the channel must be non-null here.
        GlobalDataCache.getInstance().addToReadedDocList(card.id, refreshData.channel.id);
        PopupTipsManager.getInstance().increaseClickDoc();
        UserConfig.getInstance().setReadDocIdForRefresh(card.cType, card.id);
        VideoManager.getInstance().hideAndReleaseVideoView();

        if (ViewHolderUtils.launchDaoliuLocalApp(card)) {
            return;
        }

        // The checks run in order, so a card with mediaType 3 opens as a web card whatever its
        // cType is.
        if (card.mediaType == 3 || card.cTypeIs("app_promotion")) {
            openWebCard(card);
        } else if (card.cTypeIs("novel")) {
            NovelCard novelCard = (NovelCard) card;
        } else if (card.cTypeIs("hotevent") && !CharSequenceUtils.isEmpty(card.url)) {
            // The from-id and channel id are appended with '&', the form used when card.url
            // already has a query part. The page title comes from the hot_event string resource.
            HipuWebViewActivity.launchUrlDoc(context, card, card.url + "&fromid=" + card.channelFromId + "&channelid=" + card.channelId, context.getResources().getString(R.string.hot_event), 4);
        } else if (card.cTypeIs("video_live")) {
            openVideoLive(card);
        } else {
            launchNewsActivity(card, b);
        }
        // Runs after every routing branch, but not after an intercepted card, which returned
        // above.
        CardClickReporter.getInstance().reportClickEvent(refreshData.uniqueId, card);
    }

    @Override
    public int getReportCardType(GenericCard card) {
        return ReportPbUtil.fromCardToPBCardType(card);
    }

    public int getPageId() {
        return pageId;
    }

    /**
     * The card must be non-null. Only the "wenda" cType gets a title; every other card gets "".
     */
    public final String getWendaHint(Card card) {
        if (card.cTypeIs("wenda")) {
            return context.getResources().getString(R.string.wemedia_ask_detail);
        }
        return "";
    }

    /**
     * Returns true only when the activity was started. The extras carry the card, the refresh
     * context, whether the card is a VideoLiveCard, the showComment flag and the resolved page
     * type.
     */
    public final boolean launchNewsActivity(GenericCard card, boolean showComment) {
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("newsData", card);
        intent.putExtra("source_type", refreshData.sourceType);
        intent.putExtra("deeplink_preset_id", refreshData.presetId);
        Channel channel = refreshData.channel;
        if (channel != null) {
            intent.putExtra("channelid", channel.id);
        }
        intent.putExtra("keywords", refreshData.keyword);
        intent.putExtra("wordId", refreshData.keywordId);
        intent.putExtra("video_live", card instanceof VideoLiveCard);
        intent.putExtra("scroll_to_comment", showComment);
        intent.putExtra("pageType", CardPageTypeResolver.resolvePageType(card));
        intent.putExtra("actionSrc", actionSource);

        PushMeta pushMeta = refreshData.pushMeta;
        // Push metadata is attached only when its rstype is non-empty.
        if (pushMeta != null && !CharSequenceUtils.isEmpty(pushMeta.rstype)) {
            intent.putExtra("push_meta", pushMeta);
        }

        // True when the handler's own context is a NewsActivity, that is, when the card was opened
        // from a detail page.
        intent.putExtra("is_from_push_news", context instanceof NewsActivity);

        // A non-Activity context returns false without starting anything. handleCardClick ignores
        // this result, so in that case the tap does not navigate, although the read bookkeeping
        // and click report still run.
        if (!(context instanceof Activity)) {
            return false;
        }
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_enter_from_right,
                R.anim.activity_exit_to_left);
        return true;
    }

    public final void openVideoLive(GenericCard card) {
        // The card must be non-null. Its docid, impId and channelChildFromId are passed to the
        // navigator.
        new VineNavigator(context, 4)
                .setPlayCardId(card.docid)
                .setPlayCardImpId(card.impId)
                .setProfileUtk(card.channelChildFromId)
                .navigate(context);
    }

    @Override
    public void updateRelatedData(ActionHelperRelatedData relatedData) {
        // The base update runs first, so the PageEnumAware check reads the new context.
        super.updateRelatedData(relatedData);

        if (context instanceof PageEnumAware) {
            pageId = ((PageEnumAware) context).getPageEnumId();
        }
    }

    public void openDetailWithComments(GenericCard card) {
        // The same path as a normal tap, except that the detail page is asked to scroll to
        // comments.
        handleCardClick(card, true);
    }
}
