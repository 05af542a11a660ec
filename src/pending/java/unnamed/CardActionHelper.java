package unnamed;

import com.wellatro.cleanmvp.DefaultDisposableObserver;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.video.VideoManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Dislike and click handling for cards. Fields come from the constructor or later from onResult().
 */
public class CardActionHelper<T extends Card> implements CardCallback<T> {
    public NewsAdapter presenter;
    public Context context;
    public RefreshData refreshData;


    public CardActionHelper(NewsAdapter presenter, Context context, RefreshData refreshData) {
        this.presenter = presenter;
        this.context = context;
        this.refreshData = refreshData;
    }

    /**
     * Leaves all fields null until onResult() supplies them.
     */
    public CardActionHelper() {
    }

    public void dislikeCard(final View view, T card){
        if (card == null) return;
        // Needs presenter and refreshData set. The row is removed only after the delete use case
        // emits.
        LifecycleUseCase<CardWrapper,CardItem3> dlUseCase = new DeleteCardUseCase(presenter.getPresenter().getLifecycleOwner(),Schedulers.io(), AndroidSchedulers.mainThread());
        dlUseCase.execute(CardWrapper.of(card,refreshData.sourceType,refreshData.channel.id), new DefaultDisposableObserver<CardItem3>(){
            @Override
            public void onNext(CardItem3 stringListTaboolaJsonItem) {
                // presenter is checked again at emission time.
                if(presenter!=null){
                    removeItemView(view);
                }
            }
        });
    }

    public void removeItemView(View view) {
        presenter.removeRow(view);
    }

    public void onCardClick(T card, @NonNull CardBindingData data) {
        handleCardClick(card, data, true);
    }

    public void handleCardClick(T card, @NonNull CardBindingData data, boolean requestData) {
        if (card == null) {
            return;
        }

        // The dislike request is sent before the optional click report, whose event id is 28.
        sendCardAction(card, data, requestData);
        if (data.shouldReportClick()){
            new UserActionReporter.Builder(28)
                    .setPageEnumId(getPageEnumId2())
                    .setCardType(getCardType(card))
                    .setImpId(card.impId)
                    .report();
        }
    }


    /**
     * dislike a card.
     * @param card The Card object.
     * @param data The BindingData.
     * @param requestData Passed to the request as its refresh flag.
     */
    public void sendCardAction(Card card, @NonNull CardBindingData data, boolean requestData) {
        // Without a presenter and its inner presenter, nothing is sent.
        if (presenter == null || presenter.getPresenter() == null) {
            return;
        }
        LifecycleUseCase<DislikeUseCase.DislikeRequest, CardItem3> dlUseCase = new DislikeUseCase(
                presenter.getPresenter().getLifecycleOwner(), Schedulers.io(), AndroidSchedulers.mainThread());
        // The video view is released before the request is built.
        VideoManager.getInstance().hideAndReleaseVideoView();
        DefaultDisposableObserver<CardItem3> subscriber = new DefaultDisposableObserver<CardItem3>() {
            @Override
            public void onNext(CardItem3 stringListTaboolaJsonItem) {
                presenter.getPresenter().updateData();
            }
        };
        // A missing fromId is filled from the content card's WeMediaFromId; this changes the
        // caller's data.
        if (StringUtil.isEmpty(data.getFromId()) && card instanceof ContentCard) {
            data.setFromId(((ContentCard) card).WeMediaFromId);
        }
        // A fromId dislike carries fromId and dislike source; otherwise the dislike reason is
        // sent.
        if (data.isFromIdDislike()) {
            dlUseCase.execute(DislikeUseCase.DislikeRequest.builder()
                    .setCard(card)
                .setChannelId(refreshData.channel.id)
                .setFromId(data.getFromId())
                .setDislikeSource(data.getDislikeSource())
                .setSourceType(refreshData.sourceType)
                .setRefresh(requestData).build(), subscriber);
        } else {
            dlUseCase.execute(DislikeUseCase.DislikeRequest.builder()
                    .setCard(card)
                .setChannelId(refreshData.channel.id)
                .setSourceType(refreshData.sourceType)
                .setDislikeReason(data.getDislikeReason())
                .setRefresh(requestData).build(), subscriber);
        }
    }

    @SuppressWarnings("unchecked")
    public T getCardAt(int index){
        // Returns null for an out-of-range index or when there is no presenter.
        if(presenter==null || index<0 || index >= presenter.getNewsCount()){
            return null;
        }
        try {
            // Only Card items are returned; T itself is not checked at run time.
            if(presenter.getNewsItem(index) instanceof Card){
                return (T) presenter.getNewsItem(index);
            }
        }catch (ClassCastException | NullPointerException e){
            return null;
        }
        return null;
    }

    public int getPageEnumId2(){
        // 0 when the context is not PageEnumAware.
        if(context instanceof PageEnumAware){
            return ((PageEnumAware)context).getPageEnumId();
        }
        return 0;
    }

    /**
     * Returns 0 unless a subclass overrides it.
     */
    public int getCardType(T card){
        return 0;
    }


    @Override
    public void onResult(AdvertisementDelegate delegate) {
        // Replaces all three fields; refreshAdapter must be a NewsAdapter or the cast throws.
        this.presenter = (NewsAdapter)delegate.refreshAdapter;
        this.context = delegate.context;
        this.refreshData = delegate.refreshData;
    }
}
