/*
 * Action helper for NewsLikeJike cards: it opens documents in NewsActivity, either at the top or
 * scrolled to the comments, reports clicks and handles thumb-ups. Both open paths first run
 * doPreWhenOpenDoc, which marks the doc as read, counts the click, records the read id for refresh
 * and releases any playing video. thumbUpDoc changes the card locally, then runs ThumbUpUseCase on
 * the io scheduler with results delivered on the main thread, bound to the presenter's lifecycle
 * owner.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper;

import android.content.Intent;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.newslist.data.NewsLikeJike;
import com.wellatro.news.ui.newslist.newstructure.domain.card.ThumbUpUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardResponse;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.report.ReportProxy;
import com.wellatro.video.VideoManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NewsLikeJikeCardViewHelper extends BaseCardViewActionHelper<NewsLikeJike> implements IOpenDocHelper<Card>, IThumpUpHelper<Card> {
    public final String mViewName = "newsLikeJike";

    @Override
    public void openDoc(Card card) {
        if (card == null) {
            return;
        }
        doPreWhenOpenDoc(card);
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("source_type", refreshData.sourceType);
        intent.putExtra("newsData", card);
        intent.putExtra("pageType", Card.PageType.News);
        intent.putExtra("displayType", card.displayType);
        PushMeta pushMeta = refreshData.pushMeta;
        // Any non-null push meta is forwarded; there is no rstype check here.
        if (pushMeta != null) {
            intent.putExtra("push_meta", pushMeta);
        }
        context.startActivity(intent);
    }

    public final void doPreWhenOpenDoc(Card card) {
        // refreshData.channel must be non-null, or this throws before anything is launched.
        GlobalDataCache.getInstance().addToReadedDocList(card.id, refreshData.channel.id);

        PopupTipsManager.getInstance().increaseClickDoc();

        UserConfig.getInstance().setReadDocIdForRefresh(card.cType, card.id);

        VideoManager.getInstance().hideAndReleaseVideoView();
    }

    public void openDocFromComment(Card card) {
        if (card == null) {
            return;
        }

        doPreWhenOpenDoc(card);

        // Unlike openDoc, this omits source_type and push meta and asks NewsActivity to scroll to
        // the comments.
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("newsData", card);
        intent.putExtra("pageType", Card.PageType.News);
        intent.putExtra("displayType", card.displayType);
        intent.putExtra("scroll_to_comment", true);
        context.startActivity(intent);
    }

    @Override
    public void reportOpenDoc(Card card) {
        if (card == null) {
            return;
        }
        CardClickReporter.getInstance().reportClickEvent(refreshData.uniqueId, card);
    }

    public void reportOpenDocFromComment(Card card) {

    }

    @Override
    public boolean thumbUpDoc(Card card) {
        // A card that is already down cannot be thumbed up. false means nothing changed, and true
        // means the local state was updated and the request was sent.
        if (card == null || card.isDown) {
            return false;
        }

        ReportProxy.logEvent(context, "newsLikeJikeThumbUp");

        // The card is updated before the request, so the list shows the new state without waiting;
        // the empty observer discards the response.
        card.thumbUp();
        AutoDisposalUseCase<CardRequest, CardResponse> aduc = new ThumbUpUseCase(adapter.getPresenter().getLifecycleOwner(), Schedulers.io(), AndroidSchedulers.mainThread());
        aduc.execute(CardRequest.create(card, refreshData.sourceType, refreshData.channel.id), new DefaultDisposableObserver<CardResponse>() {
        });
        return true;
    }

    @Override
    public void reportThumbUpDoc(Card card) {

    }
}
