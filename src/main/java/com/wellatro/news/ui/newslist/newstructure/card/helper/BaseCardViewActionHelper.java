/*
 * Shared base for card action helpers. It holds the adapter, context and refresh data, which come
 * from the constructor or from updateRelatedData. getCard does a bounds-checked lookup in the
 * adapter. deleteItem runs a remove-card use case and then drops the row's view. The dislike path
 * sends a dislike request through DislikeDocUseCase, asks the presenter to reload on success, and
 * may submit a report. Both use cases take their lifecycle owner from the adapter's presenter.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.domain.card.DislikeDocUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.ManualRemoveCardUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardResponse;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.thor.util.TextUtils;
import com.wellatro.video.VideoManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BaseCardViewActionHelper<T extends Card> implements IActionHelper<T> {

    /**
     * All three fields stay null after the no-arg constructor until updateRelatedData fills them.
     * removeCardView and deleteItem use them without null checks.
     */
    public INewsAdapter adapter;

    public RefreshData refreshData;

    public Context context;


    public BaseCardViewActionHelper(INewsAdapter adapter, Context context, RefreshData refreshData) {
        this.adapter = adapter;
        this.context = context;
        this.refreshData = refreshData;
    }

    public BaseCardViewActionHelper() {

    }

    @Override
    public void updateRelatedData(ActionHelperRelatedData data){
        this.adapter = (INewsAdapter)data.adapter;
        this.context = data.context;
        this.refreshData = data.refreshData;
    }



    public T getCard(int pos) {
        // Returns null when there is no adapter or the position is out of range. With 5 items,
        // positions 0 to 4 are looked up, while 5 or -1 give null.
        if (null == adapter || pos < 0 || pos >= adapter.getNewsCount()) {
            return null;
        }
        try {
            // Only Card items are returned, and the cast to T is unchecked. A ClassCastException
            // or NullPointerException during the lookup is turned into null.
            if (adapter.getNewsItem(pos) instanceof Card) {
                return (T) adapter.getNewsItem(pos);
            }
        } catch (ClassCastException | NullPointerException e) {
            return null;
        }
        return null;
    }


    public void removeCardView(View view) {
        adapter.removeRow(view);
    }

    public void deleteItem(final View view,T card) {
        if (card == null){
            return;
        }
        // The removal runs on the io scheduler and delivers its result on the main thread. It is
        // bound to the presenter's lifecycle owner.
        final AutoDisposalUseCase<CardRequest, CardResponse> aduc = new ManualRemoveCardUseCase(adapter.getPresenter().getLifecycleOwner(), Schedulers.io(), AndroidSchedulers.mainThread());
        aduc.execute(CardRequest.create(card, refreshData.sourceType,refreshData.channel.id), new DefaultDisposableObserver<CardResponse>() {
            @Override
            public void onNext(CardResponse value) {
                // The adapter field may have been reassigned through updateRelatedData by the time
                // the response arrives. It is checked again before the row is removed.
                if (adapter != null) {
                    removeCardView(view);
                }
            }
        });
    }


    public void dislikeItem(T card,@NonNull BadFeedbackReason callBackData) {
        // Defaults to also deleting the card from the repository.
        dislikeItem(card,callBackData,true);
    }

    public void dislikeItem(T card, @NonNull BadFeedbackReason callBackData,
                            boolean needDeleteCard) {
        if (card == null){
            return;
        }
        doDislike(card,callBackData,needDeleteCard);
        // The report is still submitted when doDislike returned early because the adapter or
        // presenter was missing.
        if (callBackData.isShouldReportDeleteDoc()) {
            new Report.Builder(28).page(getReportPage()).card(getReportCardType(card)).impressionId(card.impId).submit();
        }
    }

    public void doDislike(Card card, @NonNull BadFeedbackReason callBackData,
                              boolean needDeleteCard){
        // Without a presenter there is no lifecycle owner for the use case, so the dislike is
        // silently dropped.
        if (adapter == null || adapter.getPresenter() == null ){
            return;
        }
       final AutoDisposalUseCase<DislikeDocUseCase.Request,CardResponse> aduc = new DislikeDocUseCase(adapter.getPresenter().getLifecycleOwner(), Schedulers.io(), AndroidSchedulers.mainThread());
        // Any playing video is hidden and released before the request goes out.
        VideoManager.getInstance().hideAndReleaseVideoView();

        DefaultDisposableObserver<CardResponse> observer = new DefaultDisposableObserver<CardResponse>(){

            @Override
            public void onNext(CardResponse value) {
                // On success the presenter reloads its data, so the list reflects the dislike.
                adapter.getPresenter().updateData();
            }
        };

        // When the reason carries no from ids and the card is a ContentCard, the card's
        // WeMediaFromId is used instead. This value is written back into callBackData.
        if (TextUtils.isEmpty(callBackData.getFromIds()) && card instanceof ContentCard){
            callBackData.setFromIds(((ContentCard)card).WeMediaFromId);
        }

        // With an explicit reason, the request carries the from ids and the selected reasons.
        // Otherwise only the dislike reason is sent.
        if (callBackData.isReasonGiven()) {
            aduc.execute(DislikeDocUseCase.Request.newBuilder().card(card)
                    .channelId(refreshData.channel.id)
                    .channelFromId(callBackData.getFromIds())
                    .finalReason(callBackData.getSelectedReasons())
                    .dataType(refreshData.sourceType)
                    .needDeleteCardFromRepo(needDeleteCard)
                    .build(), observer);
        } else {
            aduc.execute(DislikeDocUseCase.Request.newBuilder().card(card)
                    .channelId(refreshData.channel.id)
                    .dataType(refreshData.sourceType)
                    .dislikeReason(callBackData.getDlkreason())
                    .needDeleteCardFromRepo(needDeleteCard)
                    .build(), observer);
        }
    }

    public int getReportPage(){
        // A context that is not a ReportPage reports page 0.
        return this.context instanceof ReportPage ? ((ReportPage) this.context).getPageEnumId() : 0;

    }

    /**
     * Returns 0 here; subclasses can override it to give their own card type.
     */
    public int getReportCardType(T card){
        return 0;
    }
}
