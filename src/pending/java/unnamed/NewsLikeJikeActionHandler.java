/*
 * Handles user actions on NewsLikeJike cards: opening the article, opening it at the comments,
 * reporting clicks and thumbing up. Both open paths first record the visit and release any playing
 * video through onCardOpened, then start NewsActivity with the card, page type and display type.
 * The context, refreshData and adapter are inherited from BaseCardViewActionHelper, and
 * refreshData supplies the source type, channel, push meta and unique id. A thumb-up changes the
 * card at once and sends its request on a background scheduler.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.card.helper.BaseCardViewActionHelper;
import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;

import android.content.Intent;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.newslist.data.NewsLikeJike;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IThumpUpHelper;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardResponse;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.video.VideoManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.ui.newslist.newstructure.domain.card.ThumbUpUseCase;

public class NewsLikeJikeActionHandler extends BaseCardViewActionHelper<NewsLikeJike>
        implements CardBindListener<Card>, IThumpUpHelper<Card> {
    public final String name = "newsLikeJike";

    @Override
    public void reportThumbUpDoc(Card card) {

    }

    @Override
    public void onCardBound(Card card) {
        if (card == null) {
            return;
        }
        onCardOpened(card);
        // Opens the article with source type, card, page type and display type; push_meta is added
        // only when the refresh data carries one.
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("source_type", refreshData.sourceType);
        intent.putExtra("newsData", card);
        intent.putExtra("pageType", Card.PageType.News);
        intent.putExtra("displayType", card.displayType);
        PushMeta pushMeta = refreshData.pushMeta;
        if (pushMeta != null) {
            intent.putExtra("push_meta", pushMeta);
        }
        context.startActivity(intent);
    }

    public void onCardDismiss(Card card) {

    }

    @Override
    public void onCardUnbound(Card card) {
        if (card == null) {
            return;
        }
        // Reports a click under the refresh data's unique id; a null card reports nothing.
        CardClickReporter.getInstance().reportClickEvent(refreshData.uniqueId, card);
    }

    @Override
    public boolean thumbUpDoc(Card card) {
        if (card == null) return false;
        // A card already marked down cannot be thumbed up; this and a null card return false
        // without logging or sending anything.
        if (card.isDown) return false;
        ReportProxy.logEvent(context, "newsLikeJikeThumbUp");
        // The card changes locally before the request is sent, and the empty observer takes no
        // action on the response.
        card.thumbUp();

        // The use case is tied to the presenter's lifecycle owner, runs on the io scheduler and
        // delivers results on the Android main thread.
        AutoDisposalUseCase<CardRequest, CardResponse> useCase = new ThumbUpUseCase(adapter.getPresenter().getLifecycleOwner(), Schedulers.io(), AndroidSchedulers.mainThread());
        useCase.execute(CardRequest.create(card, refreshData.sourceType, refreshData.channel.id), new DefaultDisposableObserver<CardResponse>() {
        });
        return true;
    }

    public final void onCardOpened(Card card) {
        // Records the visit under the current channel, counts the click and marks the doc read by
        // type and id, then releases any video view before the new screen opens.
        DataCacheManager.getInstance().recordVisitedDoc(card.id, refreshData.channel.id);
        PopupTipsManager.getInstance().increaseClickDoc();
        AppSession.getInstance().addReadDocId(card.cType, card.id);
        VideoManager.getInstance().hideAndReleaseVideoView();
    }

    public void openComments(Card card) {
        if (card == null) {
            return;
        }
        onCardOpened(card);
        // Unlike onCardBound, no source_type or push_meta is passed. scroll_to_comment is
        // set.
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("newsData", card);
        intent.putExtra("pageType", Card.PageType.News);
        intent.putExtra("displayType", card.displayType);
        intent.putExtra("scroll_to_comment", true);
        context.startActivity(intent);
    }
}
