/*
 * Holds the cached card list for a profile feed and serves refresh, load-more, cached-read and
 * in-place update requests against it. Refresh and load-more both fetch from BProfileDataSource
 * and pass localList to a completion transformer. They then copy channel and group info onto the
 * cards and record where the next page starts in endPosition. fetchNextPage relies on that value,
 * which an earlier fetch sets or the list size fills in. Comment edits find a NewProfileComment by
 * commentId, then either copy its like count or remove it from localList.
 */
package com.wellatro.news.profile.business.data;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.profile.business.domain.BProfileRequest;
import com.wellatro.news.profile.business.domain.BProfileResponse;
import com.wellatro.news.profile.data.api.GetProfileFeedApi;
import com.wellatro.news.profile.data.consumer.OnLoadMoreComplete;
import com.wellatro.news.ui.newslist.newstructure.common.data.BaseCardRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.INewsListApi;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.FillCardChannelAndGroupInfo;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnRefreshComplete;
import com.wellatro.news.ui.profile.data.NewProfileComment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.exception.IgnoreException;
import com.wellatro.thor.domain.repository.IRefreshListRepository;
import com.wellatro.thor.util.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Iterator;

import javax.inject.Inject;

@RefreshScope
public class BProfileRepository extends BaseCardRepository implements IRefreshListRepository<Card, BProfileRequest, BProfileResponse> {

    public final BProfileDataSource dataSource;

    /**
     * Offset for the next page request, where -1 means unknown and resolves to the cached list
     * size. Before any fetch it holds the int default 0, so a load-more with no prior refresh
     * starts at 0.
     */
    public int endPosition;

    @Inject
    public BProfileRepository(BProfileDataSource dataSource, GenericCardRepositoryHelper genericRepoHelper) {
        super(genericRepoHelper);

        this.dataSource = dataSource;
    }

    @Override
    public Observable<BProfileResponse> fetchItemList(final BProfileRequest useCaseRequest) {

        // Refresh always starts from offset 0 and asks for 30 items, which is the range 0..30.
        return dataSource.fetchBProfileFeeds(0, 30, useCaseRequest.profileId, useCaseRequest.tab)
            .compose(new OnRefreshComplete<>(localList))
            .doOnNext(new FillCardChannelAndGroupInfo<>(useCaseRequest.channel.id,
                    useCaseRequest.channel.fromId, useCaseRequest.groupId, useCaseRequest.groupFromId,
                    useCaseRequest.channelChildFromId))
            .flatMap(new Function<GetProfileFeedApi, ObservableSource<BProfileResponse>>() {
                @Override
                public ObservableSource<BProfileResponse> apply(GetProfileFeedApi getProfileFeedApi) throws Exception {
                    // This must run before the response is built, so the next fetchNextPage starts
                    // from the offset this page reported.
                    calculateEndPosition(getProfileFeedApi);
                    // The response wraps localList itself, as the transformer left it, together
                    // with the server's hasMore flag.
                    return Observable.just(new BProfileResponse(localList, getProfileFeedApi.hasMore()));


                }
            });
    }

    @Override
    public Observable<BProfileResponse> fetchNextPage(final BProfileRequest useCaseRequest) {

        // The next page starts at the stored end. For example, an end of 30 asks for 30..60.
        return dataSource.fetchBProfileFeeds(getEndPosition(), 30, useCaseRequest.profileId, useCaseRequest.tab)
                .compose(new OnLoadMoreComplete<>(localList))
                .doOnNext(new FillCardChannelAndGroupInfo<>(useCaseRequest.channel.id,
                        useCaseRequest.channel.fromId, useCaseRequest.groupId, useCaseRequest.groupFromId,
                        useCaseRequest.channelChildFromId))
                .flatMap(new Function<GetProfileFeedApi, ObservableSource<BProfileResponse>>() {
                    @Override
                    public ObservableSource<BProfileResponse> apply(GetProfileFeedApi getProfileFeedApi) throws Exception {
                        calculateEndPosition(getProfileFeedApi);
                        return Observable.just(new BProfileResponse(localList, getProfileFeedApi.hasMore()));
                    }
                });
    }

    @Override
    public Observable<BProfileResponse> getItemList(BProfileRequest useCaseRequest) {
        // An empty cache is signalled as an IgnoreException error rather than an empty response. A
        // non-empty cache always reports hasMore as true.
        if (localList.isEmpty()) {
            return Observable.error(new IgnoreException(""));
        } else {
            return Observable.just(new BProfileResponse(localList, true));
        }
    }

    /**
     * A -1 is resolved lazily to the current cache size and stored. Later calls then return that
     * stored number even if the list has grown since.
     */
    public final int getEndPosition() {
        if (endPosition == -1) {
            endPosition = localList.size();
        }
        return endPosition;
    }

    /**
     * The server's offset is used when it gives one. When it reports -1 with 25 cached cards, the
     * end becomes 25 and the next page starts at 25.
     */
    public final void calculateEndPosition(INewsListApi newsListApi) {
        endPosition = newsListApi.getOffset();
        if (endPosition == -1) {
            endPosition = localList.size();
        }
    }

    /**
     * The method is synchronized on the repository, so two updates cannot walk or remove from
     * localList at the same time. It returns null for an empty cache, a null target, an unhandled
     * op or no matching comment. Cards that are not comments are handled by the base class.
     */
    @Override
    public synchronized Card updateListCard(Card target, int op) {
        if (localList.isEmpty()) {
            return null;
        }
        if(target == null){
            return null;
        }
        if (target instanceof NewProfileComment) {
            // 3: update the like count of a comment
            if (op == 3) {
                // Type 1 asks for the matching cached comment itself rather than an iterator.
                NewProfileComment oldProfileComment = (NewProfileComment) getTargetProfileComment(
                        (NewProfileComment) target, 1);
                // The instanceof check also rejects the null returned when no cached comment has
                // this commentId.
                if (oldProfileComment instanceof NewProfileComment) {
                    // Only likeCount is copied. The cached instance is returned, not the incoming
                    // target, so callers see the object actually held in the list.
                    oldProfileComment.likeCount = ((NewProfileComment) target).likeCount;
                    updateConsumedCount();
                    return oldProfileComment;
                }
            // 6: delete a comment
            } else if (op == 6) {
                // Type 0 returns the live iterator just after the match, so its remove() deletes
                // that exact card from localList.
                Iterator iterator = (Iterator) getTargetProfileComment(
                        (NewProfileComment) target, 0);
                // When nothing matches, the lookup returns null and this check skips the removal.
                if (iterator instanceof Iterator) {
                    iterator.remove();
                    updateConsumedCount();
                    return target;
                }
            }
            return null;
        }
        return super.updateListCard(target, op);
    }

    // type 0 returns the iterator positioned at the match, otherwise the matching comment
    public Object getTargetProfileComment(NewProfileComment comment, int type) {
        // Cards are scanned in list order and non-comment cards are skipped. The first commentId
        // match wins, and if none matches the result is null.
        Iterator it = localList.iterator();
        while (it.hasNext()) {
            Card card = (Card) it.next();
            if (card instanceof NewProfileComment) {
                if (TextUtils.equals(((NewProfileComment) card).commentId,
                        comment.commentId)) {
                    return type == 0 ? it : card;
                }
            }
        }
        return null;
    }
}
