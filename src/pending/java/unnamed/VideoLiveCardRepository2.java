/*
 * Repository for a video live list. Depending on the request, it fetches cards from either a
 * collection endpoint or a sub-video endpoint, and it keeps the loaded cards in the shared cards
 * list. fetchItemList replaces that list with the first page, fetchNextPage adds later pages to
 * it, and getItemList reports its current contents without making a request. The states that
 * fetchNextPage and getItemList build are given the cards list itself.
 */
package unnamed;

import com.wellatro.network.QueryMap;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.common.data.BaseCardRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

/**
 * @description 视频直播列表数据仓库，主要负责数据的具体的获取
 */
@RefreshScope
public class VideoLiveCardRepository2 extends BaseCardRepository implements IRefreshListRepository<Card, CardRefreshRequest2, CardListState> {
    /**
     * Number of items requested for each collection page through the count parameter. Because the
     * field is static, changing it affects every instance.
     */
    public static int pageSize = 6;
    /**
     * Cards loaded so far, in display order. A first load replaces its contents and later pages
     * extend it.
     */
    public List<Card> cards = new ArrayList<>();

    public VideoCollectionRepository api;

    @Inject
    public VideoLiveCardRepository2(GenericCardRepositoryHelper helper, VideoCollectionRepository api) {
        super(helper);
        this.api = api;
    }

    @Override
    public Observable<CardListState> fetchItemList(CardRefreshRequest2 cl) {
        // Collection requests ask for a fixed list of fields, scoped to the collection by doc id,
        // aside and episode. All other requests go to the sub-video endpoint.
        if (cl.isCollection()) {
            QueryMap map = QueryMap.newInstance()
                    .putSafety("fields", "title")
                    .putSafety("fields", "url")
                    .putSafety("fields", "source")
                    .putSafety("fields", "date")
                    .putSafety("fields", "image")
                    .putSafety("fields", "image_urls")
                    .putSafety("fields", "comment_count")
                    .putSafety("fields", "up")
                    .putSafety("fields", "down")
                    .putSafety("insight_collection", cl.getDocId())
                    .putSafety("insight_collection_aside", cl.getAside())
                    .putSafety("insight_collection_episode", cl.getEpisode())
                    .putSafety("channel_id", "e2959951")
                    .putSafety("count", pageSize);

            // On success the first page replaces the stored cards, and the response state is
            // passed on unchanged.
            return api.fetchCollection(cl, map).map(new Function<CardListState, CardListState>() {
                @Override
                public CardListState apply(CardListState dl) throws Exception {
                    cards.clear();
                    cards.addAll(dl.itemList);
                    return dl;
                }
            });
        } else {
            // The first sub-video page always spans cstart 0 to cend 10.
            QueryMap map = QueryMap.newInstance().putSafety("vc_docid", cl.getDocId())
                    .putSafety("sub_docid", cl.getSubDocId())
                    .putSafety("cstart", 0) // 开始
                    .putSafety("cend", 10)
                    .putSafety("ctype", "video_live");
            return api.fetchSubVideos(cl, map).map(new Function<CardListState, CardListState>() {
                @Override
                public CardListState apply(CardListState dl) throws Exception {
                    cards.clear();
                    cards.addAll(dl.itemList);
                    return dl;
                }
            });
        }
    }

    @Override
    public Observable<CardListState> fetchNextPage(CardRefreshRequest2 request) {
        // 本地列表为空时，使用请求中携带的列表数据
        if (cards.isEmpty() && request.getCards() != null && !request.getCards().isEmpty()) {
            cards = request.getCards();
        }
        if (request.isCollection()) {
            QueryMap map = QueryMap.newInstance()
                    .putSafety("fields", "title")
                    .putSafety("fields", "url")
                    .putSafety("fields", "source")
                    .putSafety("fields", "date")
                    .putSafety("fields", "image")
                    .putSafety("fields", "image_urls")
                    .putSafety("fields", "comment_count")
                    .putSafety("fields", "up")
                    .putSafety("fields", "down")
                    .putSafety("insight_collection", request.getDocId())
                    .putSafety("insight_collection_aside", request.getAside())
                    .putSafety("insight_collection_episode", request.getEpisode())
                    .putSafety("channel_id", "e2959951")
                    .putSafety("count", pageSize);

            return api.fetchCollection(request, map).map(new Function<CardListState, CardListState>() {
                @Override
                public CardListState apply(CardListState dl) throws Exception {
                    boolean hasPre = false;
                    boolean hasNext = false;
                    // 上拉和下拉的时候列表数据做不同的插入
                    if ("decrease".equals(request.getAside()) && !cards.isEmpty()) {
                        cards.addAll(0, dl.itemList);
                    } else {
                        cards.addAll(dl.itemList);
                    }
                    // 根据首尾两个卡片的集数判断前后是否还有数据
                    if (!cards.isEmpty() && cards.get(cards.size() - 1) instanceof VideoLiveCard && cards.get(0) instanceof VideoLiveCard) {
                        try {
                            int endEpisode = Integer.parseInt(((VideoLiveCard) cards.get(cards.size() - 1)).episode);
                            int headEpisode = Integer.parseInt(((VideoLiveCard) cards.get(0)).episode);
                            // Example: a last card with episode "5" and pageIndex 8 give hasNext
                            // true, and a first card with episode "3" gives hasPre true, while
                            // episode "1" means nothing comes earlier. Both episodes are parsed
                            // before either flag is set, so a non-numeric value leaves both flags
                            // false.
                            if (endEpisode < dl.pageIndex) {
                                hasNext = true;
                            }
                            if (headEpisode > 1) {
                                hasPre = true;
                            }
                        } catch (Exception e) {
                            // 集数不是数字时，前后都视为没有数据
                        }
                    }
                    // The state carries the whole accumulated list, the size of this page only,
                    // and the computed flags; sortMode records the aside that was used.
                    CardListState dl1 = new CardListState(cards, dl.itemList.size(), hasNext);
                    dl1.category = dl.category;
                    dl1.pageIndex = dl.pageIndex;
                    dl1.hasPrevious = hasPre;
                    dl1.sortMode = request.getAside();
                    return dl1;
                }
            });
        } else {
            QueryMap map = QueryMap.newInstance()
                    .putSafety("vc_docid", request.getDocId())
                    .putSafety("cstart", request.getStart() > 0 ? request.getStart() : cards.size())
                    .putSafety("cend", request.getEnd() > 0 ? request.getEnd() : cards.size() + 10)
                    .putSafety("ctype", "video_live");
            return api.fetchSubVideos(request, map).map(new Function<CardListState, CardListState>() {
                @Override
                public CardListState apply(CardListState dl) throws Exception {
                    // The ids of cards already held are gathered so that the incoming page can
                    // drop duplicates before it is appended.
                    Set<String> idSet = new HashSet<>();
                    for (Card card : cards) {
                        idSet.add(card.getUniqueIdentify());
                    }
                    Iterator<Card> iterator = dl.itemList.iterator();
                    while (iterator.hasNext()) {
                        Card item = iterator.next();
                        if (idSet.contains(item.getUniqueIdentify())) {
                            // Removal edits the response's own itemList, so its size below counts
                            // only the new cards.
                            iterator.remove();
                        }
                    }
                    cards.addAll(dl.itemList);
                    // Unlike the collection branch, hasMore and selectedIndex come straight from
                    // the response.
                    CardListState dl1 = new CardListState(cards, dl.itemList.size(), dl.hasMore);
                    dl1.category = dl.category;
                    dl1.pageIndex = dl.pageIndex;
                    dl1.selectedIndex = dl.selectedIndex;
                    return dl1;
                }
            });
        }
    }

    @Override
    public Observable<CardListState> getItemList(CardRefreshRequest2 cl) {
        // Emits the stored cards at once, with a count of 0 and hasMore true, without any network
        // request.
        CardListState cardListState = new CardListState(cards, 0, true);
        return Observable.just(cardListState);
    }

}
