/*
 * Loads one recommended article for a card in the current refreshable list and puts it into that
 * list. buildUserCaseObservable first requires the peeked repository to be an
 * IRefreshListRepository, then on each emission of its item list checks the doc id, the list of
 * already-requested ids and the session's request allowance before calling ApiDataSource.
 * fetchedDocIds is static, so the once-per-document rule holds across every instance of the use
 * case.
 */
package unnamed;

import android.text.TextUtils;
import com.wellatro.news.ui.newslist.newstructure.common.data.IUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.common.UpdatableRepositoryManager;
import androidx.lifecycle.LifecycleOwner;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.BestArticleRecCard;
import com.wellatro.news.ui.newslist.newstructure.domain.card.exception.DocException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

public class RecommendArticlesUseCase extends LifecycleUseCase<RecommendArticlesUseCase.RecommendRequest,
        RecommendArticlesUseCase.RecommendResult> {
    /**
     * Shared by every instance; an id is added before the load starts, so a load that later fails
     * still blocks that document from being requested again.
     */
    public static final List<String> fetchedDocIds = new ArrayList<>();
    public final ApiDataSource recommendRepo = new ApiDataSource();

    public RecommendArticlesUseCase(LifecycleOwner lifecycleOwner,
                                    Scheduler subscribeOnScheduler,
                                    Scheduler observeOnScheduler) {
        super(lifecycleOwner, subscribeOnScheduler, observeOnScheduler);
    }


    @Override
    public Observable<RecommendResult> buildUserCaseObservable(final RecommendRequest request) {
        // peekRepository may return any IUpdatableCardListRepository; only the
        // IRefreshListRepository kind is used, and anything else, null included, ends in an error.
        final IUpdatableCardListRepository cardListOperations = UpdatableRepositoryManager.getInstance().peekRepository();
        if (cardListOperations instanceof IRefreshListRepository) {
            final IRefreshListRepository cardOperations = (IRefreshListRepository) cardListOperations;

            // The checks run inside flatMap, so they happen after getItemList(null) emits, once
            // per emission; with several emissions only the first passes the fetched-id check.
            return cardOperations.getItemList(null).
            flatMap(new Function<RefreshResponse<Card>, ObservableSource<RecommendResult>>() {
                @Override
                public ObservableSource<RecommendResult> apply(RefreshResponse<Card> cards) throws Exception {
                    if (TextUtils.isEmpty(request.docId)) {
                        return Observable.error(new NullPointerException("recommend doc id null"));
                    }

                    if (getFetchedDocIds().contains(request.docId)) {
                        return Observable.error(new DocException("recommend doc has been fetched"));
                    }

                    // Checked after the duplicate test, so a repeated id fails without consulting
                    // AppSession.
                    if (!AppSession.getInstance().checkRecArticleRequestAllowed()) {
                        return Observable.error(new DocException("recommend doc use out of times"));
                    }
                    // Recorded only after all three checks pass, so rejected requests leave the
                    // list unchanged.
                    getFetchedDocIds().add(request.docId);
                    return getRecommendRepo(RecommendArticlesUseCase.this).loadRecommendCards(request)
                            .doOnNext(new Consumer<RecommendResult>() {
                                @Override
                                public void accept(RecommendResult recommendResult) throws Exception {
                                    // Each loaded result is handed to the repository together with
                                    // the card that asked for it.
                                    cardListOperations.insertCards(request.card, recommendResult.article);
                                }
                            });
                }
            });
        } else {
            return Observable.error(new NullPointerException("Not a IRefreshListRepository"));
        }

    }

    /**
     * Returns the live static list, not a copy; changes through it affect every instance.
     */
    public static List getFetchedDocIds() {
        return fetchedDocIds;
    }

    public static ApiDataSource getRecommendRepo(RecommendArticlesUseCase recommendArticleUseCase) {
        return recommendArticleUseCase.recommendRepo;
    }

    public static final class RecommendRequest {
        public String docId;
        public Card card;

        /**
         * A null card leaves docId null, which buildUserCaseObservable rejects with the "recommend
         * doc id null" error.
         */
        public static RecommendRequest of(Card card) {
            RecommendRequest recommendRequest = new RecommendRequest();
            recommendRequest.card = card;
            if (card != null) {
                recommendRequest.docId = card.id;
            }
            return recommendRequest;
        }
    }

    public static final class RecommendResult {
        public BestArticleRecCard article;

        public static RecommendResult of(BestArticleRecCard article) {
            RecommendResult recommendResult = new RecommendResult();
            recommendResult.article = article;
            return recommendResult;
        }
    }

}
