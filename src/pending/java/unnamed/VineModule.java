/*
 * Dagger module whose constructor reads a launch Bundle to set the card to play, the source code
 * and the RefreshData for the channel repository. Its provider methods combine that repository
 * with the IO and UI Schedulers into use cases and finally a VineContract.Presenter. Every
 * provided object is refresh-scoped. When the view or the refresh data is absent, the presenter
 * provider returns the shared empty presenter instead of a working one.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.VineEmptyPresenter;
import com.wellatro.news.ui.content.video.vine.VineVideoCollectionPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import dagger.Provides;

import io.reactivex.Scheduler;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;

@dagger.Module
public class VineModule {
  public final String playCardId;

  public final RefreshData refreshData;

  /**
   * Read from vine_from_source and passed to the collection presenter.
   */
  public final int fromSource;

  public Context context;

  public final VineContract.View view; // maybe null, if presenter not necessary.

  public VineModule(Context context, VineContract.View view, Bundle bundle) {
    this.context = context;
    this.view = view;

    // Without a Bundle, playCardId is empty and refreshData and fromSource fall back to null and
    // 0, so provideVinePresenter then gives the empty presenter.
    if (bundle != null) {
      playCardId = bundle.getString("vine_play_card_id");
      int dataId = bundle.getInt("vine_related_data", -1);
      RefreshData d = null;
      // Only positive ids are looked up; the default -1 and 0 both skip the cache. For example,
      // vine_related_data = 7 looks up entry 7 and uses its data if the entry exists.
      if (dataId > 0) {
        // from RelatedVideoCache
        RelatedVideoCache.RelatedVideoCacheEntry entry = RelatedVideoCache.getInstance().get(dataId);
        if (entry != null) {
          d = entry.data;
        }
      }
      if (d != null) {
        // from RelatedVideoCache
        refreshData = d;
      } else {
        // On a cache miss or when there is no id, the refresh data is built from the channel named
        // by vine_from_id, using Group.FROMID_SHORTVIDEO when that id is null or empty.
        String fromId = bundle.getString("vine_from_id");
        if (StringUtils.isNullOrEmpty(fromId)) {
          fromId = Group.FROMID_SHORTVIDEO;
        }
        Channel channel = ChannelManager.getInstance().getChannel(fromId);
        // An unknown id still gets a bare Channel whose fromId and id are both the requested id,
        // so there is always a channel to build from.
        if (channel == null) {
          channel = new Channel();
          channel.fromId = fromId;
          channel.id = fromId;
        }
        refreshData = RefreshData.fromChannelData(ChannelData.newBuilder().channel(channel).build());
      }
      // Defaults to 0 when the key is absent.
      fromSource = bundle.getInt("vine_from_source", 0);
    } else {
      playCardId = "";
      refreshData = null;
      fromSource = 0;
    }
  }

  @RefreshScope
  @Provides
  public IncreaseRefCountUseCase provideRelatedUseCase(NormalChannelRepository repository,
      @UI Scheduler uiScheduler) {
    return new IncreaseRefCountUseCase(repository, uiScheduler, uiScheduler);
  }

  @RefreshScope
  @Provides
  public DecreaseRefCountUseCase provideCollectionUseCase(NormalChannelRepository repository,
      @UI Scheduler uiScheduler) {
    return new DecreaseRefCountUseCase(repository, uiScheduler, uiScheduler);
  }

  /**
   * All the use cases provided here draw on the one refresh-scoped NormalChannelRepository.
   */
  @RefreshScope
  @Provides
  public CardListUseCase provideCardUseCase(NormalChannelRepository repository,
      @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
    return new CardListUseCase(repository, ioScheduler, uiScheduler);
  }

  @RefreshScope
  @Provides
  public CachedUseCase<Card> provideFeedUseCase(NormalChannelRepository repository,
      @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
    return new CachedUseCase<>(repository, ioScheduler, uiScheduler);
  }

  @RefreshScope
  @Provides
  public LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse> provideChannelAggregator(
      NormalChannelRepository repository, @IO Scheduler ioScheduler,
      @UI Scheduler uiScheduler) {
    return new LoadMoreUseCase<>(repository, ioScheduler, uiScheduler);
  }

  @RefreshScope
  @Provides
  public RepositoryUseCase2<Card, NormalChannelRequest, ChannelResponse> provideChannelFetcher(
      NormalChannelRepository repository, @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
    return new RepositoryUseCase2<>(repository, ioScheduler, uiScheduler);
  }

  @RefreshScope
  @Provides
  public NormalChannelRepository provideNormalChannelRepository(
      NormalChannelRepositoryFactory factory,
      NormalChannelLocalDataSource localDataSource,
      NormalChannelRemoteDataSource remoteDataSource,
      NormalChannelOfflineDataSource offlineDataSource, GenericCardRepositoryHelper cardHelper) {
    // With refreshData present, the channel data is built from it; otherwise an empty ChannelData
    // is built, as happens when no Bundle was given.
    return factory.create(refreshData != null ? ChannelData.newBuilder(refreshData).build() :
        ChannelData.newBuilder().build(), localDataSource, remoteDataSource, offlineDataSource, cardHelper);
  }

  @RefreshScope
  @Provides
  public GenericCardRepositoryHelper provideCardHelper() {
    return new GenericCardRepositoryHelper();
  }

  @RefreshScope
  @Provides
  public VineContract.Presenter provideVinePresenter(
      RepositoryUseCase2<Card, NormalChannelRequest, ChannelResponse> refreshUseCase,
      LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse> loadMoreUseCase,
      CachedUseCase<Card> feedUseCase, IncreaseRefCountUseCase relatedUseCase,
      DecreaseRefCountUseCase collectionUseCase, CardListUseCase cardUseCase) {
    // The view and refreshData must both be non-null. A module without a view, or one built
    // without a Bundle, gets the shared VineEmptyPresenter, and the use-case arguments are then
    // not used.
    if (view != null && refreshData != null) {
      return new VineVideoCollectionPresenter(context, view, playCardId,
          refreshData, feedUseCase, fromSource, relatedUseCase, collectionUseCase, cardUseCase);
    } else {
      return VineEmptyPresenter.getInstance();
    }
  }
}
