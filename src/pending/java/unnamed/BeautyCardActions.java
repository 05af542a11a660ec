/*
 * Handles user actions on beauty-category cards: item clicks, thumb-ups, opening the detail
 * screen, click and share reporting, and mapping a card to a numeric type for event reports. Most
 * methods read the context, presenter and refreshData fields inherited from the base helper, so
 * these must be set before any action runs. Thumb-up goes through requestThumbUp, which updates
 * the card locally and then runs ThumbUpUseCase off the main thread.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.card.helper.IThumpUpHelper;
import com.wellatro.cleanmvp.DefaultDisposableObserver;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newsmain.NewsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.ui.newslist.newstructure.domain.card.ThumbUpUseCase;
import com.wellatro.news.util.ContextUtil;

public class BeautyCardActions<TCard extends Card> extends CardActionHelper<TCard> implements CardBindListener<TCard>, IThumpUpHelper<TCard>
{
    public String category;

    public BeautyCardActions() {
        this.category = "beauty";
    }

    /**
     * Null cards are ignored; otherwise the impression report runs before the click-object report.
     */
    @Override
    public void onItemClick(final TCard tCard) {
        if (tCard == null) {
            return;
        }
        this.logImpression(tCard);
        this.saveHistory(tCard);
    }

    /**
     * Passes a fresh DefaultDisposableObserver, so the caller learns only whether the request
     * started.
     */
    @Override
    public boolean thumbUpDoc(final TCard tCard) {
        return this.requestThumbUp(tCard, new DefaultDisposableObserver<CardItem3>());
    }

    /**
     * A picture card gives 24, a news card with displayType 6 gives 11, every other non-null card
     * 59, and null 0; a news card with displayType 2 therefore falls through to 59.
     */
    @Override
    public int getCardType(final TCard tCard) {
        if (tCard == null) {
            return 0;
        }
        if ("picture".equals(tCard.cType)) {
            return 24;
        }
        if ("news".equals(tCard.cType) && ((Card)tCard).displayType == 6) {
            return 11;
        }
        return 59;
    }

    @Override
    public void onBindCard(final TCard tCard) {
    }

    /**
     * Marks the doc as read, then starts NewsActivity with the card, source type, Beauty page type
     * and push meta when present. If a shared-element transition can be prepared from the image
     * view the activity starts with it; otherwise it starts normally and the context is cast to
     * Activity to set custom animations, so it must be an Activity.
     */
    public void openDetail(final TCard tCard, final ImageView imageView) {
        if (tCard == null) {
            return;
        }
        AppSession.getInstance().addReadDocId(tCard.cType, ((Card)tCard).id);
        final Intent intent = new Intent(this.context, (Class)NewsActivity.class);
        intent.putExtra("newsData", tCard);
        intent.putExtra("source_type", this.refreshData.sourceType);
        intent.putExtra("pageType", Card.PageType.Beauty);
        intent.putExtra("scroll_to_comment", false);
        if (this.refreshData.pushMeta != null) {
            intent.putExtra("push_meta", this.refreshData.pushMeta);
        }
        if (imageView != null && SharedElementTransitioner.getInstance().prepareTransitionFromView(intent, imageView)) {
            this.context.startActivity(intent);
            return;
        }
        this.context.startActivity(intent);
        ((Activity)this.context).overridePendingTransition(2130772087, 2130772100);
    }

    /**
     * Submits event 904 only when the context is a HipuBaseAppCompatActivity that is not
     * finishing; that context is then read as PageEnumAware, so the activity must implement it.
     * The card must be non-null.
     */
    public void reportClick(final TCard tCard) {
        final ContentValues contentValues = new ContentValues();
        if (!CharSequenceUtils.isEmpty(tCard.impId)) {
            contentValues.put("impid", tCard.impId);
        }
        contentValues.put("itemid", ((Card)tCard).id);
        if (tCard.log_meta != null) {
            contentValues.put("logmeta", tCard.log_meta);
        }
        if (this.context instanceof HipuBaseAppCompatActivity && !((Activity)this.context).isFinishing()) {
            final Context context = this.context;
            EventLogger.reportBuiltEvent(904, ((PageEnumAware)context).getPageEnumId(), tCard, null, null, 0, null, this.getCardType(tCard), CommonModule.getInstance().fromSource, CommonModule.getInstance().subSource);
        }
    }

    /**
     * Fixed page id used by both thumb-up report paths.
     */
    @Override
    public int getPageEnumId2() {
        return 17;
    }

    public final void logImpression(final TCard tCard) {
        ImmerseTracker.report(this.context, tCard, this.presenter, this.refreshData.sourceType, this.refreshData.keyword);
    }

    /**
     * Reports a click-object event keyed by refreshData.uniqueId through the CardClickReporter
     * singleton.
     */
    public final void saveHistory(final TCard tCard) {
        CardClickReporter.getInstance().reportClickObjectEvent(this.refreshData.uniqueId, tCard);
    }

    public void share(final TCard tCard) {
        final ContentValues contentValues = new ContentValues();
        if (!CharSequenceUtils.isEmpty(tCard.impId)) {
            contentValues.put("impid", tCard.impId);
        }
        contentValues.put("itemid", ((Card)tCard).id);
        contentValues.put("logmeta", tCard.log_meta);
        // Logs the beautyShare event through ReportProxy with the application context.
        ReportProxy.logEvent(ContextUtil.getContext(), "beautyShare");
    }

    /**
     * Refuses a null card or one already marked down. The card is changed locally before the use
     * case runs; the work runs on the io scheduler with results delivered on the main thread, tied
     * to the presenter's lifecycle owner.
     */
    public boolean requestThumbUp(final TCard tCard, final DefaultDisposableObserver<CardItem3> useCaseSubscriber) {
        if (tCard == null || tCard.isDown) {
            return false;
        }
        tCard.thumbUp();
        new ThumbUpUseCase(this.presenter.getPresenter().getLifecycleOwner(), Schedulers.io(), AndroidSchedulers.mainThread()).execute(CardWrapper.of(tCard, this.refreshData.sourceType, this.refreshData.channel.id), useCaseSubscriber);
        return true;
    }

    /**
     * When the card is already up, sends cancel event 3080 and a cancel report; otherwise sends
     * the scoped thumb-up event with group, channel and log data and a thumb-up report.
     */
    @Override
    public void reportThumbUpDoc(final TCard tCard) {
        if (tCard.isUp) {
            EventLogger.reportCardEventWithIds(3080, null, tCard, this.getPageEnumId2(), this.getCardType(tCard));
            ReportProxy.cancelThumbUp(this.context);
            return;
        }
        final int pageEnumId2 = this.getPageEnumId2();
        final RefreshData refreshData = this.refreshData;
        EventLogger.reportScopedEvent(pageEnumId2, refreshData.groupId, refreshData.groupFromId, ((Card)tCard).id, this.refreshData.channel.id, tCard.log_meta, tCard.impId, this.refreshData.channel.fromId, tCard.cType, this.getCardType(tCard), tCard);
        ReportProxy.reportThumbUp(this.context);
    }
}
