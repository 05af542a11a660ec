/*
 * Keeps an in-memory list of cards in localList and applies edits to it: field updates on one
 * card, like counts of a card's top comment, deletions and insertions. Every lookup goes through
 * GenericCardRepositoryHelper, which matches a card by id or docid and also searches inside
 * ComplexListCard children. Edits that change the list or a card call updateConsumedCount, and
 * notifyListHasUpdate also raises unknownItemChanged, which fetchChangedItemList passes along in
 * its UpdateResponse and then clears. On an empty localList every card query and edit returns
 * null, false or -1 without touching anything.
 */
package com.wellatro.news.ui.newslist.newstructure.common.data;

import android.text.TextUtils;

import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.ui.newslist.data.AudioListCard;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.ui.newslist.newstructure.common.BaseRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.ReferenceCounterImpl;
import com.wellatro.thor.domain.bean.UpdateResponse;
import com.wellatro.thor.domain.exception.NoUpdateException;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * All API data source should implement the card repository:
 */
public abstract class BaseCardRepository extends BaseRepository implements IUpdatableCardListRepository {

    public static final int NEWS_COLLECTION_FETCH_COUNT = 10;
    /**
     * Operation codes read by updateListCard; DOC_OPERATION lists no values, so callers are not
     * held to these. DOC_ADD_COMMENT, COMMENT_DELETE and USER_INFO_UPDATE_FOLLOWINT_STATUS fall
     * into its default branch and yield null.
     */
    public static final int DOC_UPDATE_LIKE = 0;
    public static final int DOC_UPDATE_UP = 1;
    public static final int DOC_UPDATE_DOWN = 2;
    public static final int DOC_UPDATE_COMMENT = 3;
    public static final int DOC_ADD_COMMENT = 4;
    public static final int DOC_UPDATE_CONTENT = 5;
    public static final int COMMENT_DELETE = 6;
    public static final int COMMENT_UPDATE_UP = 7;
    public static final int USER_INFO_UPDATE_FOLLOWINT_STATUS = 8;
    public static final int NEWS_FETCH_COUNT = 30;
    public static final int HISTORY_NEWS_FETCH_COUNT = 15;
    public static final int VINE_NEWS_FETCH_COUNT = 5;
    /**
     * Public and mutable; deleteCards and fetchChangedItemList hand out this same list object.
     */
    public List<Card> localList = new ArrayList<>();
    public GenericCardRepositoryHelper mGenericRepoHelper;

    public BaseCardRepository(GenericCardRepositoryHelper genericRepoHelper) {
        super();
        // mReferenceCount is inherited from BaseRepository; each repository gets its own counter.
        mReferenceCount = new ReferenceCounterImpl();
        mGenericRepoHelper = genericRepoHelper;
    }

    /**
     * Emits the local list if it has been updated, otherwise fails with {@link NoUpdateException}.
     */
    @Override
    public Observable<UpdateResponse<Card>> fetchChangedItemList() {
        Observable<UpdateResponse<Card>> result;
        if (isListUpdated()) {
            // The response carries localList itself, so a subscriber sees later edits made to it.
            result = Observable.just(new
                    UpdateResponse(localList, unknownItemChanged));
        } else {
            result = Observable.error(new NoUpdateException(""));
        }

        // Cleared on both branches, so a raised flag reaches at most one response and is dropped
        // if no update was pending.
        unknownItemChanged = false;
        return result;
    }

    @Override
    public synchronized Card updateListCard(Card card, @DOC_OPERATION int operation) {
        if (localList.isEmpty()) {
            return null;
        }

        if (card == null) {
            return null;
        }

        // The match may be a child card inside a ComplexListCard, so the edit lands on that child.
        Card res = mGenericRepoHelper.getTargetCard(card, localList);
        if (res == null) {
            return null;
        }


        switch (operation) {
            case DOC_UPDATE_LIKE:
                res.likeCount = card.likeCount;
                res.favoriteId = card.favoriteId;
                res.isLike = card.isLike;
                updateConsumedCount();
                return res;
            case DOC_UPDATE_UP:
                res.isUp = card.isUp;
                res.up = card.up;
                updateConsumedCount();
                return res;
            case DOC_UPDATE_DOWN:
                res.isDown = card.isDown;
                res.down = card.down;
                updateConsumedCount();
                return res;
            case DOC_UPDATE_COMMENT:
                res.commentCount = card.commentCount;
                updateConsumedCount();
                return res;
            case COMMENT_UPDATE_UP:
                res.commentCount++;
                updateConsumedCount();
                return res;
            // Unlike the other branches, this one does not call updateConsumedCount.
            case DOC_UPDATE_CONTENT:
                //replace the local card's content with the given card's content.
                res.copyContent(card, false);
                res.setFetched(true);
                // The url is replaced only when the local card already has a non-empty one.
                if (!TextUtils.isEmpty(res.url)) {
                    res.url = card.url;
                }
                return res;
            default:
                return null;
        }
    }

    @Override
    public Card updateListCardSubInfo(Card card, Object object, @DOC_OPERATION int operation) {
        if (localList.isEmpty()) {
            return null;
        }

        if (card == null) {
            return null;
        }

        Card res = mGenericRepoHelper.getTargetCard(card, localList);
        if (res == null) {
            return null; // no new data.
        }

        // Counted as soon as the target is found, so the later null returns still count as a
        // change.
        updateConsumedCount();

        if (!(object instanceof Comment)) {
            return null;
        }
        List<Comment> comments = null;
        // The branch is chosen by the local card's type, but the comment list is read from the
        // passed-in card.
        if (res instanceof JokeCard) {
            comments = ((JokeCard) card).amazing_comments;
        } else if (res instanceof News) {
            comments = ((News) card).amazingComments;
        }

        if (comments == null || comments.isEmpty()) {
            return null;
        }

        // Only the first comment is compared, by its text; if the passed comment text equals
        // comments.get(0).comment, that comment takes the new likeCount.
        Comment hotComment = comments.get(0);
        if (hotComment != null
                && com.wellatro.thor.util.TextUtils.equals(hotComment.comment, ((Comment) object).comment)) {
            //only update hot comment's like count is enough.
            hotComment.likeCount = ((Comment) object).likeCount;
            return res;
        }
        return null;
    }

    @Override
    public Card fetchCardContent(Card card) {
        if (localList.isEmpty() || card == null) {
            return null;
        }
        Card res = mGenericRepoHelper.getTargetCard(card, localList);
        // Both paths return res; they differ only in whether the count is bumped when no audio
        // child has card.id.
        if (res instanceof AudioListCard) {
            //Try to find the target audio card.
            for (AudioCard hostCard : ((AudioListCard) res).contentList) {
                if (TextUtils.equals(hostCard.id, card.id)) {
                    return res;
                }
            }
            //The audio list does not contain the target audio, mark the list as changed.
            updateConsumedCount();
        }
        return res;
    }

    @Override
    public int getCardPosInList(Card card) {
        if (localList.isEmpty()) {
            return -1;
        }

        if (card == null) {
            return -1;
        }
        return mGenericRepoHelper.getTargetPos(card, localList);
    }

    @Override
    public boolean deleteCard(Card target) {
        if (localList.isEmpty()) {
            return false;
        }

        if (target == null) {
            return false;
        }
        // The iterator stops at the match, so remove() deletes that element: a top-level card, or
        // a child from the collection getChildren() returned.
        Iterator<Card> it = mGenericRepoHelper.getTargetIterator(target, localList);
        if (it != null) {
            it.remove();
            updateConsumedCount();
        }
        return it != null;
    }

    @Override
    public List<Card> deleteCards(List<String> docIDs) {
        if (localList.isEmpty()) {
            return null;
        }

        if (docIDs == null || docIDs.isEmpty()) {
            // With no ids the list comes back unchanged and nothing is counted.
            return localList;
        }

        boolean result = false;
        for (String docID : docIDs) {
            // Each id is looked up on its own; ids not found are skipped, and the count is bumped
            // once if at least one card was removed.
            Iterator<Card> it = mGenericRepoHelper.getTargetIterator(docID, localList);
            if (it != null) {
                result = true;
                it.remove();
            }
        }
        if (result) {
            updateConsumedCount();
        }
        return localList;
    }

    /**
     * Accept an array of cards, excluding the existing cards in localList:
     * 1. if target card is null, insert all cards to top.
     * 2. if target card is not null, insert all cards after target card.
     *
     * @param target:null or the target card to insert the cards after.
     * @param cardsToBeInsert: array of the cards to be inserted.
     * @return true if cards have been insert successfully.
     */
    @Override
    public boolean insertCards(Card target, Card... cardsToBeInsert) {
        if (localList.isEmpty()) {
            return false;
        }

        if (cardsToBeInsert == null || cardsToBeInsert.length == 0) {
            return false;
        }

        List<Card> insertList = new ArrayList<>(Arrays.asList(cardsToBeInsert));
        // Drops any card equal, by Card.equals, to one already in localList, so re-inserting known
        // cards returns false.
        insertList.removeAll(localList);

        if (insertList.isEmpty()) {
            return false;
        }

        if (target == null) {
            insertCardArrayAt(0, insertList);
            updateConsumedCount();
            return true;
        } else {
            // A target found as a child of a ComplexListCard gives the container's index, so the
            // new cards go after the container; a target at index 2 inserts starting at 3.
            int pos = mGenericRepoHelper.getTargetPos(target, localList);
            if (pos >= 0) {
                insertCardArrayAt(pos + 1, insertList);
                updateConsumedCount();
                return true;
            }
        }
        return false;
    }

    private void insertCardArrayAt(int pos, List<Card> arrayCard) {
        // With 5 cards and pos 5 the cards are appended; with pos 3 and two cards they land at 3
        // and 4, keeping their order.
        if (pos >= localList.size()) {
            localList.addAll(arrayCard);
        } else {
            for (Card card : arrayCard) {
                localList.add(pos++, card);
            }
        }
    }

    @Override
    public void notifyListHasUpdate() {
        updateConsumedCount();
        unknownItemChanged = true;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DOC_OPERATION {

    }
}
