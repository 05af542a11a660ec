/*
 * Serves a user's profile comment feed as card lists built from the localList cache inherited from
 * the base repository. fetchItemList loads the first page and fetchNextPage continues from
 * endPosition; each updates endPosition from the response before emitting. getItemList replays the
 * cache without a request. updateListCard edits or deletes a cached comment card found through
 * findComment, and passes other card types to the base class. Until a response sets it,
 * endPosition holds Java's default 0, so a next-page fetch made before the first page also starts
 * at offset 0.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.data.BaseCardRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.profile.data.NewProfileComment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.exception.IgnoreException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Iterator;

import javax.inject.Inject;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

@RefreshScope
public class ProfileCommentRepository extends BaseCardRepository implements
        IRefreshListRepository<Card, ProfileFeedRequest, CardList> {

    /**
     * Source of pages, called as fetch(offset, count, userId, queryType); both fetch methods use a
     * count of 30.
     */
    public final AdConfigHolder dataSource;

    /**
     * -1 means the response gave no end position. It is then replaced by the cached list size.
     */
    public int endPosition;

    @Inject
    public ProfileCommentRepository(AdConfigHolder dataSource, GenericCardRepositoryHelper cardRepositoryHelper) {
        super(cardRepositoryHelper);
        this.dataSource = dataSource;
    }

    @Override
    public Observable<CardList> fetchItemList(ProfileFeedRequest feedRequest) {
        // The first page always starts at offset 0 and asks for 30 items.
        return dataSource
                .fetch(0, 30, feedRequest.userId, feedRequest.queryType)
                .compose(new NewsListTransformer2<>(localList))
                .doOnNext(new ChannelLogger<>(feedRequest.channel.id, feedRequest.channel.fromId,
                        feedRequest.groupId, feedRequest.groupFromId, feedRequest.sourceType))
                .flatMap(new Function<ProfileNewsListRequest, ObservableSource<CardList>>() {
                    // Sets endPosition before emitting, so any next-page call made after this
                    // emission uses the new offset. The emitted CardList wraps the whole
                    // localList, not just this page, with this response's hasMore flag.
                    @Override
                    public ObservableSource<CardList> apply(ProfileNewsListRequest doc) {
                        updateEndPosition(doc);
                        return Observable.just(new CardList(localList, doc.hasMore()));
                    }
                });
    }

    @Override
    public Observable<CardList> fetchNextPage(ProfileFeedRequest feedRequest) {
        // Starts at the end position: an end position of 30 requests from 30.
        return dataSource
                .fetch(getEndPosition(), 30, feedRequest.userId, feedRequest.queryType)
                .compose(new NextPageTransformer<>(localList))
                .doOnNext(new ChannelLogger<>(feedRequest.channel.id, feedRequest.channel.fromId,
                        feedRequest.groupId, feedRequest.groupFromId, feedRequest.sourceType))
                .flatMap(new Function<ProfileNewsListRequest, ObservableSource<CardList>>() {
                    // Same ending as the first page: the offset is advanced, then the entire cache
                    // is emitted with hasMore.
                    @Override
                    public ObservableSource<CardList> apply(ProfileNewsListRequest doc) {
                        updateEndPosition(doc);
                        return Observable.just(new CardList(localList, doc.hasMore()));
                    }
                });
    }

    @Override
    public Observable<CardList> getItemList(ProfileFeedRequest feedRequest) {
        // An empty cache signals IgnoreException instead of emitting an empty list. A non-empty
        // cache always reports hasMore as true.
        if (localList.isEmpty()) {
            return Observable.error(new IgnoreException(""));
        }
        return Observable.just(new CardList(localList, true));
    }

    /**
     * Takes the response's end position and falls back to the cache size on -1, so with 45 cached
     * cards the next page requests from offset 45.
     */
    public final void updateEndPosition(ListItemProvider provider) {
        endPosition = provider.getEndPosition();

        if (endPosition == -1) {
            endPosition = localList.size();
        }
    }

    /**
     * Applies the same -1 fallback lazily and stores it, so reading the position can change the
     * field.
     */
    public final int getEndPosition() {
        if (endPosition == -1) {
            endPosition = localList.size();
        }
        return endPosition;
    }

    // action 为 0 时返回迭代器，否则返回找到的评论
    public Object findComment(NewProfileComment comment, int action) {
        // Only NewProfileComment cards are checked, matched by commentId, and the first match
        // wins. The returned iterator sits just past the match, so its remove() deletes that card.
        for (Iterator<Card> iterator = localList.iterator(); iterator.hasNext(); ) {
            Card card = iterator.next();
            if (!(card instanceof NewProfileComment)) {
                continue;
            }

            NewProfileComment commentCard = (NewProfileComment) card;
            if (CharSequenceUtils
                    .contentEquals(commentCard.commentId, comment.commentId)) {
                if (action == 0) {
                    return iterator;
                } else {
                    return commentCard;
                }
            }
        }

        return null;
    }

    /**
     * Synchronized, and returns null when the cache is empty or card is null. Action 3 copies
     * likeCount from the incoming comment onto the cached one and returns the cached card; action
     * 6 removes the cached comment. For comment cards, any other action or a comment not in the
     * cache returns null, and updateConsumedCount runs only after an actual change.
     */
    @Override
    public synchronized Card updateListCard(Card card, int action) {
        if (localList.isEmpty()) {
            return null;
        }

        if (card == null) {
            return null;
        }

        Card finalCard = null;
        if (card instanceof NewProfileComment) {
            // Find
            if (action == 3) {
                // Action 1 makes findComment return the cached card instead of an iterator.
                Object result = findComment((NewProfileComment) card, 1);
                if (result instanceof NewProfileComment) {
                    NewProfileComment foundComment = (NewProfileComment) result;
                    // Update
                    foundComment.likeCount = ((NewProfileComment) card).likeCount;

                    finalCard = foundComment;
                    updateConsumedCount();
                }
            } else if (action == 6) {
                // Action 0 returns the iterator, so the card is removed through it without
                // scanning localList again.
                Object result = findComment((NewProfileComment) card, 0);
                if (result instanceof Iterator) {
                    //noinspection unchecked
                    ((Iterator<Card>) result).remove();

                    // Returns the card passed in, not the removed cached instance.
                    finalCard = card;
                    updateConsumedCount();
                }
            }
        } else {
            // Cards other than NewProfileComment go to the base repository with the same action.
            finalCard = super.updateListCard(card, action);
        }
        return finalCard;
    }
}
