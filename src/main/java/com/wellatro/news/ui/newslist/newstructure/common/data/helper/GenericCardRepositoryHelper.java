/*
 * Finds a card in a card list by document id and returns it as an iterator positioned on it, the
 * card itself, or its index. Every public lookup funnels into the string form of _getTarget, which
 * scans the top-level list in order and returns the first hit, looking inside ComplexListCard
 * children when the top-level card does not match. The RETURN_TYPE code selects what is returned;
 * each wrapper casts the Object back, or maps null to -1 for positions.
 */
package com.wellatro.news.ui.newslist.newstructure.common.data.helper;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.thor.annotation.UserScope;
import com.wellatro.thor.util.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * Generic implementation that perform common operations on target card in the list.
 */
@UserScope
public class GenericCardRepositoryHelper {

    @Inject
    public GenericCardRepositoryHelper() {
    }

    /**
     * The unchecked cast holds because the ITERATOR code only ever returns an Iterator.
     */
    public Iterator<Card> getTargetIterator(Card card, List<Card> cardList) {
        Object res = _getTarget(card, cardList, GenericCardRepositoryHelper.RETURN_TYPE.ITERATOR);
        return res == null ? null : (Iterator<Card>) res;
    }

    public Iterator<Card> getTargetIterator(String docID, List<Card> cardList) {
        Object res = _getTarget(docID, cardList, GenericCardRepositoryHelper.RETURN_TYPE.ITERATOR);
        return res == null ? null : (Iterator<Card>) res;
    }

    public Card getTargetCard(Card card, List<Card> cardList) {
        Object res = _getTarget(card, cardList, GenericCardRepositoryHelper.RETURN_TYPE.CARD_OBJECT);
        return res == null ? null : (Card) res;

    }

    public int getTargetPos(Card card, List<Card> cardList) {
        Object res = _getTarget(card, cardList, GenericCardRepositoryHelper.RETURN_TYPE.POSITION);
        return res == null ? -1 : (int) res;
    }

    public final Object _getTarget(Card card, List<Card> cardList,
                              @GenericCardRepositoryHelper.RETURN_TYPE int returnType) {
        // Only card.id is used for the search; the card's docid is ignored.
        return card == null ? null : _getTarget(card.id, cardList, returnType);
    }

    public final Object _getTarget(String docId, List<Card> cardList,
                              @GenericCardRepositoryHelper.RETURN_TYPE int returnType) {
        // Both an empty id and an empty or null list give null, which callers see as null or -1.
        if (TextUtils.isEmpty(docId)) {
            return null;
        }

        if (cardList == null || cardList.isEmpty()) {
            return null;
        }

        int index = 0;
        for (Iterator<Card> iterator = cardList.iterator(); iterator.hasNext(); ) {
            Card next = iterator.next();
            if (next == null) {
                continue;
            }
            //            when local is audio card, remote is audio card list card.
            if (TextUtils.equals(docId, next.id) || TextUtils.equals(docId, next.docid)) {
                if (returnType == GenericCardRepositoryHelper.RETURN_TYPE.ITERATOR) {
                    return iterator;
                } else if (returnType == GenericCardRepositoryHelper.RETURN_TYPE.POSITION) {
                    return index;
                } else {
                    return next;
                }
            } else if (next instanceof ComplexListCard) {
                // Children are matched by id only; for POSITION the container's index is returned,
                // and for ITERATOR the children iterator, so remove() acts on the child
                // collection.
                for (Iterator<?> it = ((ComplexListCard) next).getChildren().iterator();
                     it.hasNext(); ) {
                    Object audioObj = it.next();
                    if (audioObj instanceof Card && TextUtils.equals(docId,
                            ((Card) audioObj).id)) {
                        if (returnType == GenericCardRepositoryHelper.RETURN_TYPE.ITERATOR) {
                            return it;
                        } else if (returnType == GenericCardRepositoryHelper.RETURN_TYPE.POSITION) {
                            return index;
                        } else {
                            return audioObj;
                        }
                    }
                }
            }
            index++;
        }
        return null;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RETURN_TYPE {
        /**
         * Selector codes for _getTarget; any other value returns the card object, as CARD_OBJECT
         * does.
         */
        int ITERATOR = 0;
        int CARD_OBJECT = 1;
        int POSITION = 2;
    }

}
