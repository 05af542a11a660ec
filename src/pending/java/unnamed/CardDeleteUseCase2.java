/*
 * Deletes cards through a lifecycle-bound use case. buildUserCaseObservable asks ApiDataSource for
 * a result with the delete parameters. When that result reports success, it removes the deleted
 * ids from the repository that UpdatableRepositoryManager currently holds. CardDeleteParams
 * carries the full card id list and the ids to delete. CardDeleteResult reports either success
 * with ids or failure with a message. The io and main schedulers are passed on to
 * LifecycleUseCase.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.data.IUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.common.UpdatableRepositoryManager;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CardDeleteUseCase2 extends LifecycleUseCase<CardDeleteUseCase2.CardDeleteParams, CardDeleteUseCase2.CardDeleteResult> {
    public final ApiDataSource repository;

    public CardDeleteUseCase2(LifecycleOwner lifecycleOwner, Scheduler ioThread, Scheduler mainThread) {
        super(lifecycleOwner, ioThread, mainThread);
        repository = new ApiDataSource();
    }

    @Override
    public Observable<CardDeleteUseCase2.CardDeleteResult> buildUserCaseObservable(final CardDeleteUseCase2.CardDeleteParams deleteParams) {
        // The repository is looked up once, when the observable is built, not when the result
        // arrives. The deletion therefore goes to whichever repository was current at build time.
        final IUpdatableCardListRepository op = UpdatableRepositoryManager.getInstance().peekRepository();
        return repository.loadFollowIds(deleteParams)
                .doOnNext(new Consumer<CardDeleteResult>() {
                    @Override
                    public void accept(CardDeleteResult refreshParams) throws Exception {
                        // Local cards are removed only after the data source reports success. A
                        // failure result passes through unchanged, so subscribers can read
                        // errorMessage.
                        if (refreshParams.success) {
                            op.deleteCards(deleteParams.deleteIds);
                        }
                    }
                });
    }

    public static final class CardDeleteParams {
        public List<String> cardIds;
        public List<String> deleteIds;

        /**
         * Both lists are copied into new ArrayLists, so later changes to the caller's lists don't
         * reach the params. A null argument makes addAll throw NullPointerException.
         */
        public static CardDeleteParams of(List<String> listAll, List<String> deleteCardIds) {
            CardDeleteParams result = new CardDeleteParams();
            result.cardIds = new ArrayList<>();
            result.cardIds.addAll(listAll);
            result.deleteIds = new ArrayList<>();
            result.deleteIds.addAll(deleteCardIds);
            return result;
        }

    }

    public static final class CardDeleteResult {
        public List<String> ids;
        public boolean success;
        public String errorMessage;

        /**
         * A failure result leaves ids null.
         */
        public static CardDeleteResult failure(String errorMessage) {
            CardDeleteResult result = new CardDeleteResult();
            result.success = false;
            result.errorMessage = errorMessage;
            return result;
        }

        /**
         * The ids are copied, so the result does not share the caller's list.
         */
        public static CardDeleteResult success(List<String> ids) {
            CardDeleteResult result = new CardDeleteResult();
            result.ids = new ArrayList<>();
            result.ids.addAll(ids);
            result.success = true;
            return result;
        }
    }
}
