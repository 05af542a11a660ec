/*
 * Loads pages of cards for one card's collection and keeps the latest non-empty page in a static
 * CachedPage shared by all instances. load and loadWithCache either replay that page to the
 * callback when its collection id matches, or run the cache use case. loadMore runs the remote use
 * case with the old list. Both use cases report through createObserver, whose results flow into
 * onResult.
 */
package unnamed;

import com.wellatro.cleanmvp.DefaultDisposableObserver;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CardPageLoader {
    /**
     * Static, so a result stored by one loader is visible to every loader; loadWithCache reuses it
     * only when its collectionId matches.
     */
    public static CachedPage cachedResult;
    public CardRefreshUseCase10 cacheUseCase;
    public CardListCallback callback;
    public Card card;
    public List<Card> cards;
    public String collectionId;
    public String cursor;
    public boolean hasMore;
    public boolean consumed;
    public CardRefreshConfig remoteUseCase;
    public int page;

    public CardPageLoader(Card card, CardRefreshUseCase10 cacheUseCase, CardRefreshConfig remoteUseCase) {
        // Starts empty. loadMore fills it only while it is still empty, whereas loadWithCache
        // recomputes it on every call.
        this.collectionId = "";
        this.cards = new ArrayList();
        this.card = card;
        this.cacheUseCase = cacheUseCase;
        this.remoteUseCase = remoteUseCase;
    }

    public void clearCachedResult() {
        cachedResult = null;
    }

    // Drops every card up to and including the current one.
    public List<Card> removeCurrentCard(List<Card> cards) {
        // Null or empty input is returned as is, without copying.
        if (cards == null || cards.isEmpty()) {
            return cards;
        }
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(cards);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            // Works on a copy, so the caller's list is not changed. Example: with docids [a, b, c,
            // d] and current card c, the loop removes a, b and then c, and returns [d]; if c is
            // absent, every card is removed and the result is empty.
            if (TextUtils.equals(((Card) it.next()).docid, this.card.docid)) {
                it.remove();
                return arrayList;
            }
            it.remove();
        }
        return arrayList;
    }

    public final DefaultDisposableObserver<CardListState> createObserver() {
        return new DefaultDisposableObserver<CardListState>() {
            @Override
            @SuppressLint({"CheckResult"})
            public void onNext(CardListState cardListTitled) {
                // The state's category field is stored as the paging cursor.
                CardPageLoader.this.cursor = cardListTitled.category;
                CardPageLoader.this.page = cardListTitled.pageIndex;
                CardPageLoader.this.hasMore = cardListTitled.hasMore;
                CardPageLoader.this.consumed = cardListTitled.consumed;
                // The fields are copied even for an empty result; onResult then ignores an empty
                // item list.
                CardPageLoader.this.onResult(cardListTitled);
            }

            @Override
            public void onError(Throwable e) {
                // Errors go only to the base observer, and the callback is not told.
                super.onError(e);
            }
        };
    }

    public void loadMore(CardListCallback callback, List<Card> oldList) {
        this.callback = callback;
        // Only a VideoLiveCard can count as an insight collection; any other card type yields
        // false.
        boolean isInsightCollection = (this.card instanceof VideoLiveCard) && ((VideoLiveCard) this.card).isInsightVideoCollection();
        if (TextUtils.isEmpty(this.collectionId)) {
            this.collectionId = this.card instanceof VideoLiveCard ? ((VideoLiveCard) this.card).getCollectionId() : "";
        }
        // The old list goes into the remote request, and the answer returns through the same
        // observer and onResult path as a first load.
        this.remoteUseCase.execute(new CardRefreshRequest2(this.collectionId, this.card.docid, oldList, isInsightCollection), createObserver());
    }

    public void load(CardListCallback callback) {
        loadWithCache(callback, true);
    }

    public void loadWithCache(CardListCallback callback, boolean readCache) {
        this.callback = callback;
        this.collectionId = this.card instanceof VideoLiveCard ? ((VideoLiveCard) this.card).getCollectionId() : "";
        boolean isInsightVideoCollection = (this.card instanceof VideoLiveCard) && ((VideoLiveCard) this.card).isInsightVideoCollection();
        // The cached page is replayed only when it exists, belongs to this collection and
        // readCache is true; load always passes true.
        if (cachedResult == null || !TextUtils.equals(CachedPage.getCollectionId2(cachedResult), this.collectionId) || !readCache) {
            CardRefreshRequest2 params = new CardRefreshRequest2(this.collectionId, this.card.docid, null, isInsightVideoCollection);
            params.setDocId(this.card.docid);
            this.cacheUseCase.execute(params, createObserver());
            return;
        }
        // cards now shares the cached page's list object, so a later onResult clear and addAll
        // write into that same list.
        this.cards = cachedResult.getCards();
        this.cursor = CachedPage.getCursor(cachedResult);
        this.page = CachedPage.getPage(cachedResult);
        this.hasMore = CachedPage.getHasMore(cachedResult);
        this.consumed = CachedPage.isConsumed(cachedResult);
        CardListState listTitle = new CardListState(this.cards, CachedPage.getHasMore(cachedResult));
        listTitle.consumed = CachedPage.isConsumed(cachedResult);
        listTitle.category = CachedPage.getCursor(cachedResult);
        listTitle.pageIndex = CachedPage.getPage(cachedResult);
        // Without a callback the replayed state is dropped, although the loader's fields have
        // already been updated.
        if (this.callback != null) {
            this.callback.onLoaded(listTitle);
        }
    }

    public void onResult(CardListState result) {
        // An empty page changes nothing: cards, the static cache and the callback are all left
        // alone.
        if (result.itemList.size() > 0) {
            if (this.cards != null) {
                this.cards.clear();
                this.cards.addAll(result.itemList);
            }
            // Each non-empty result, from either use case, replaces the shared cache with this
            // loader's collectionId and the result's consumed flag.
            CachedPage.setConsumed(cachedResult = new CachedPage(result.category, this.collectionId, result.itemList, result.pageIndex, result.hasMore), result.consumed);
            if (this.callback != null) {
                this.callback.onLoaded(result);
            }
        }
    }

    /**
     * Snapshot of one page: cursor, collection id, cards, page index, hasMore and consumed. The
     * static accessors let the loader read and write these fields.
     */
    public static class CachedPage {
        public boolean consumed;
        public String cursor;
        public String collectionId;
        public List<Card> cards;
        public int page;
        public boolean hasMore;

        public static String getCollectionId2(CachedPage cachedPage) {
            return cachedPage.collectionId;
        }

        public static String getCursor(CachedPage cachedPage) {
            return cachedPage.cursor;
        }

        public static int getPage(CachedPage cachedPage) {
            return cachedPage.page;
        }

        public static boolean getHasMore(CachedPage cachedPage) {
            return cachedPage.hasMore;
        }

        /**
         * Returns the stored value, which lets onResult create the page and set the flag in one
         * expression.
         */
        public static boolean setConsumed(CachedPage cachedPage, boolean consumed) {
            cachedPage.consumed = consumed;
            return consumed;
        }

        public static boolean isConsumed(CachedPage cachedPage) {
            return cachedPage.consumed;
        }

        public CachedPage(String cursor, String collectionId, List<Card> cards, int page, boolean hasMore) {
            this.cursor = cursor;
            this.collectionId = collectionId;
            this.cards = cards;
            this.page = page;
            this.hasMore = hasMore;
        }

        public List<Card> getCards() {
            return this.cards;
        }
    }
}
