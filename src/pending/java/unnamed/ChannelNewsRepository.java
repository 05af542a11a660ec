/*
 * Loads a channel's news cards in pages of 30 through a callback-based network task wrapped in an
 * Observable. Results pass through transformers and a filter that are given the inherited
 * localList, and each answer is a ChannelResponse built from that list. fetchItemList and
 * fetchFirstPage start at index 0 and also attach channel info, while fetchNextPage continues from
 * the offset field that every completed page updates. Calls therefore depend on order: a next-page
 * fetch made before any page has completed starts at 0.
 */
package unnamed;

import com.wellatro.apidatasource.api.channel.response.FetchNewsListResponse;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.common.data.BaseCardRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.thor.annotation.UserScope;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

/**
 * Repository that loads the news list of a single channel
 */

@UserScope
public class ChannelNewsRepository extends BaseCardRepository implements IRefreshListRepository<Card, ChannelRequest,
        ChannelResponse> {

    /**
     * Start index for the next page; 0 until a page completes, then set by updateOffset.
     */
    public int offset;

    @Inject
    public ChannelNewsRepository(GenericCardRepositoryHelper mRepositoryHelper) {
        super(mRepositoryHelper);
    }

    public final void updateOffset(NewsListRequest request) {
        offset = request.getOffset();
        // -1 means the response gave no offset, so the number of cards already held is used
        // instead. Example: 45 cards in localList gives offset 45, and the next page asks for
        // cstart 45 and cend 75.
        if (offset == -1) {
            offset = localList.size();
        }
    }

    @Override
    public Observable<ChannelResponse> fetchItemList(ChannelRequest channelRequest) {
        return fetchFirstPage(channelRequest);
    }

    @Override
    public Observable<ChannelResponse> fetchNextPage(final ChannelRequest channelRequest) {
        int start = offset;
        // Fixed page size of 30, e.g. offset 30 requests the range 30 to 60.
        int end = start + 30;
        // Uses CardListTransformer2 where the first page uses NewsListTransformer2; both are given
        // localList, and the logger records the channel's id, name, type and group id.
        return requestNewsList(start, end, channelRequest.channelId, channelRequest.groupFromId).compose(new CardListTransformer2<>(localList))
                .doOnNext(new CardFilterConsumer<>(localList)).doOnNext(new ChannelLogger<>(channelRequest.channelId,
                channelRequest.channelName, channelRequest.channelType, channelRequest.groupFromId)).flatMap(new Function<NewsListRequest, ObservableSource<ChannelResponse>>() {
            public ObservableSource<ChannelResponse> apply(NewsListRequest newsListRequest) throws Exception {
                // Runs after the transformer and both doOnNext steps for this emission, so a
                // size-based fallback in updateOffset counts the list after this page has been
                // processed.
                ChannelNewsRepository.this.updateOffset(newsListRequest);
                // The response carries the whole localList, not just the new page, and hasMore
                // comes from the request's hasCards.
                return Observable.just(ChannelResponse.newBuilder()
                        .newsList(localList)
                        .hasMore(newsListRequest.hasCards()).build());
            }
        });
    }

    public final Observable<ChannelResponse> fetchFirstPage(final ChannelRequest channelRequest) {
        // The first page always starts at 0, whatever offset currently holds.
        int start = 0;
        int end = start + 30;
        return requestNewsList(start, end, channelRequest.channelId, channelRequest.groupFromId).compose(new NewsListTransformer2<>(localList))
                .doOnNext(new CardFilterConsumer<>(localList)).doOnNext(new ChannelLogger<>(channelRequest.channelId, channelRequest.channelName,
                channelRequest.channelType, channelRequest.groupFromId)).flatMap(new Function<NewsListRequest, ObservableSource<ChannelResponse>>() {
            public ObservableSource<ChannelResponse> apply(NewsListRequest newsListRequest) throws Exception {
                ChannelNewsRepository.this.updateOffset(newsListRequest);
                ChannelResponse.ExtraInfo extraInfo = new ChannelResponse.ExtraInfo();
                // Only the first page attaches channel info to the response.
                ChannelNewsRepository.this.fillChannelInfo(newsListRequest, extraInfo);

                return Observable.just(ChannelResponse.newBuilder()
                        .extraInfo(extraInfo)
                        .newsList(localList)
                        .hasMore(newsListRequest.hasCards()).build());
            }
        });
    }

    @Override
    public Observable<ChannelResponse> getItemList(ChannelRequest channelRequest) {
        // Makes no network call: it returns the current list with hasMore fixed to true.
        return Observable.just(ChannelResponse.newBuilder().newsList(localList).hasMore(true).build());
    }


    /**
     * Requests the news list of a channel for the given range
     */
    public final Observable<NewsListRequest> requestNewsList(final int cstart, final int cend, final String originChannelId, final String originChannelFromId) {
        return Observable.create(new ObservableOnSubscribe<NewsListRequest>() {
            @Override
            public void subscribe(final ObservableEmitter<NewsListRequest> e) {
                // The task itself is emitted when it finishes, so callers read the results and
                // paging info straight from it.
                NewsListRequest task = new NewsListRequest(new TaskFinishListener() {
                    @Override
                    public void onAllFinish(BaseTask baseTask) {
                        // Nothing is emitted after the subscriber has disposed; this code never
                        // calls onError.
                        if (!e.isDisposed()) {
                            NewsListRequest request = (NewsListRequest) baseTask;
                            e.onNext(request);
                            // Exactly one item and then completion, so each fetch yields a single
                            // ChannelResponse.
                            e.onComplete();
                        }
                    }
                });
                // The range travels as string parameters, and infinite is always sent as "true".
                task.addStringParam("cstart", String.valueOf(cstart));
                task.addStringParam("cend", String.valueOf(cend));
                task.addStringParam("infinite", "true");
                task.addStringParam("channel_id", originChannelId);
                task.addStringParam("group_fromid", originChannelFromId);
                task.loadUrl("channel/news-list-for-channel");
                // Each subscription creates and dispatches a new request, so subscribing twice
                // sends two requests.
                task.dispatch();
            }
        });
    }

    public void fillChannelInfo(NewsListRequest newsListRequest, ChannelResponse.ExtraInfo extraInfo) {
        // With a null request, extraInfo is left unchanged.
        if (newsListRequest == null) {
            return;
        }
        // A fresh Channel is built on each call, with only disableSubscribe and name set from the
        // response.
        Channel channel = new Channel();
        channel.disableSubscribe = newsListRequest.getDisableOp();

        String n = newsListRequest.getChannelName();
        // The name is copied only when it is non-empty and differs from the new Channel's current
        // name.
        if (!CharSequenceUtils.isEmpty(n) && !CharSequenceUtils.contentEquals(channel.name, n)) {
            channel.name = n;
        }
        // With a null extraInfo the built channel is discarded and nothing is attached.
        if (extraInfo != null) {
            FetchNewsListResponse.ChannelInfo.Builder localChannelInfoStub = new FetchNewsListResponse.ChannelInfo.Builder();
            localChannelInfoStub.setChannel(channel);
            extraInfo.channelInfo = localChannelInfoStub.build();
        }
    }

}
