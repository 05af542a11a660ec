/*
 * Carries out dislike and removal actions on feed cards for an adapter, running use cases under
 * the presenter's lifecycle on an io thread and delivering results on the main thread. A click
 * with a feedback reason goes through handleCardClick, which sends a DislikeDocUseCase request and
 * may file a report; dislikeCard instead runs a manual removal and then drops the row view. The
 * presenter, context and refresh data are shared by every action and can be swapped as a group by
 * onResult, so they must be set before any action runs.
 */
package unnamed;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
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

public class CardActionHelper<T extends Card> implements CardCallback<T> {
    public INewsAdapter presenter;
    public Context context;
    public RefreshData refreshData;


    public CardActionHelper(INewsAdapter presenter, Context context, RefreshData refreshData) {
        this.presenter = presenter;
        this.context = context;
        this.refreshData = refreshData;
    }

    public CardActionHelper() {
    }

    /**
     * refreshData and its channel must be non-null, because the request is built from its source
     * type and channel id.
     */
    public void dislikeCard(final View view, T card){
        if (card == null) return;
        AutoDisposalUseCase<CardRequest,CardResponse> dlUseCase = new ManualRemoveCardUseCase(presenter.getPresenter().getLifecycleOwner(),Schedulers.io(), AndroidSchedulers.mainThread());
        dlUseCase.execute(CardRequest.create(card,refreshData.sourceType,refreshData.channel.id), new DefaultDisposableObserver<CardResponse>(){
            @Override
            public void onNext(CardResponse stringListTaboolaJsonItem) {
                if(presenter!=null){
                    removeItemView(view);
                }
            }
        });
    }

    public void removeItemView(View view) {
        presenter.removeRow(view);
    }

    /**
     * A plain card click always asks for the card to be deleted from the repository.
     */
    public void onCardClick(T card, @NonNull BadFeedbackReason data) {
        handleCardClick(card, data, true);
    }

    public void handleCardClick(T card, @NonNull BadFeedbackReason data, boolean requestData) {
        if (card == null) {
            return;
        }

        sendCardAction(card, data, requestData);
        // The report is submitted only after the dislike request has started, and only when the
        // reason asks for a deleted-doc report.
        if (data.isShouldReportDeleteDoc()){
            new Report.Builder(28)
                    .page(getPageEnumId2())
                    .card(getCardType(card))
                    .impressionId(card.impId)
                    .submit();
        }
    }


    /**
     * dislike a card.
     * @param card The Card object.
     * @param data The BindingData.
     * @param requestData Passed to the request as its delete-from-repository flag.
     */
    public void sendCardAction(Card card, @NonNull BadFeedbackReason data, boolean requestData) {
        // With no adapter or presenter nothing is sent, and the video view is not released either.
        if (presenter == null || presenter.getPresenter() == null) {
            return;
        }
        AutoDisposalUseCase<DislikeDocUseCase.Request, CardResponse> dlUseCase = new DislikeDocUseCase(
                presenter.getPresenter().getLifecycleOwner(), Schedulers.io(), AndroidSchedulers.mainThread());
        // Any playing video view is released before the request goes out.
        VideoManager.getInstance().hideAndReleaseVideoView();
        DefaultDisposableObserver<CardResponse> subscriber = new DefaultDisposableObserver<CardResponse>() {
            @Override
            public void onNext(CardResponse stringListTaboolaJsonItem) {
                // On success the presenter reloads its data rather than removing a single row.
                presenter.getPresenter().updateData();
            }
        };
        // A content card fills in its own media from-id when the reason carries none, so the
        // reason object is changed in place.
        if (TextUtils.isEmpty(data.getFromIds()) && card instanceof ContentCard) {
            data.setFromIds(((ContentCard) card).WeMediaFromId);
        }
        // With reasons given, the from ids and the chosen reasons are sent; otherwise the dislike
        // reason is sent.
        if (data.isReasonGiven()) {
            dlUseCase.execute(DislikeDocUseCase.Request.newBuilder()
                    .card(card)
                .channelId(refreshData.channel.id)
                .channelFromId(data.getFromIds())
                .finalReason(data.getSelectedReasons())
                .dataType(refreshData.sourceType)
                .needDeleteCardFromRepo(requestData).build(), subscriber);
        } else {
            dlUseCase.execute(DislikeDocUseCase.Request.newBuilder()
                    .card(card)
                .channelId(refreshData.channel.id)
                .dataType(refreshData.sourceType)
                .dislikeReason(data.getDlkreason())
                .needDeleteCardFromRepo(requestData).build(), subscriber);
        }
    }

    @SuppressWarnings("unchecked")
    public T getCardAt(int index){
        // Out-of-range indices and a missing adapter return null rather than throwing.
        if(presenter==null || index<0 || index >= presenter.getNewsCount()){
            return null;
        }
        try {
            // The cast to T is erased at runtime, so any Card item passes this check.
            if(presenter.getNewsItem(index) instanceof Card){
                return (T) presenter.getNewsItem(index);
            }
        }catch (ClassCastException | NullPointerException e){
            return null;
        }
        return null;
    }

    public int getPageEnumId2(){
        // 0 when the context is not a ReportPage.
        if(context instanceof ReportPage){
            return ((ReportPage)context).getPageEnumId();
        }
        return 0;
    }

    /**
     * Returns 0 for every card; this value goes into the deleted-doc report.
     */
    public int getCardType(T card){
        return 0;
    }


    @Override
    public void onResult(AdvertisementDelegate delegate) {
        // Replaces all three fields; refreshAdapter must be an INewsAdapter or the cast throws.
        this.presenter = (INewsAdapter)delegate.refreshAdapter;
        this.context = delegate.context;
        this.refreshData = delegate.refreshData;
    }
}
