package unnamed;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;

public class DeleteCardUseCase extends LifecycleUseCase<CardWrapper, CardItem3> {

    public DeleteCardUseCase(LifecycleOwner lifecycleOwner, Scheduler observeOn, Scheduler subscribeOn) {
        super(lifecycleOwner, observeOn, subscribeOn);
    }

    @Override
    public Observable<CardItem3> buildUserCaseObservable(final CardWrapper wrapper) {
        // The operations are looked up when the observable is built, not when it is subscribed.
        final CardListOperations[] operations = CardRepositoryHolder.getInstance().getOperations(CardRepositoryHolder.defaultGroup);
        return Observable.create(new ObservableOnSubscribe<CardItem3>() {
            @Override
            public void subscribe(ObservableEmitter<CardItem3> emitter) throws Exception {
                // A null card completes without emitting anything.
                if (wrapper.card != null) {
                    // Cards of type "insight_pin_reco" stay in CardStore and are not marked
                    // deleted, but every list operation still removes them.
                    if (!"insight_pin_reco".equals(wrapper.card.cType)) {
                        CardStore.removeCard(wrapper.card);
                        DataCacheManager.getInstance().markCardDeleted(wrapper.card);
                    }
                    for (CardListOperations operation : operations) {
                        operation.deleteCard(wrapper.card);
                    }
                    emitter.onNext(CardItem3.ofCard(wrapper.card));
                }
                emitter.onComplete();
            }
        });
    }
}
