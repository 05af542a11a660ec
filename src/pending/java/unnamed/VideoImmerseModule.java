/*
 * Dagger module for one refresh scope that builds the video immerse presenter from the launching
 * Intent and provides the use cases it takes. Every use case is built over the same
 * VideoImmerseRepository with schedulers from the graph. providePresenter reads titles, ids and
 * flags from the Intent. When immerse_data_source is 1 it builds a topic presenter from cards held
 * in ImmerseDataHolder; any other value builds a single-card presenter from the Intent's card
 * extra.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.ui.content.video.VideoImmerseContract$Presenter;
import com.wellatro.news.ui.content.video.VideoImmersePresenter;
import com.wellatro.news.ui.content.video.VideoImmerseTopicPresenter;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import dagger.Provides;

import io.reactivex.Scheduler;

import java.util.ArrayList;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.util.LogUtils;

@dagger.Module
public class VideoImmerseModule {

    /**
     * Both are fixed at module creation; the intent is read only in providePresenter.
     */
    public final ImmerseDataSource dataSource;
    public final Intent intent;

    public VideoImmerseModule(ImmerseDataSource dataSource, Intent intent) {
        this.dataSource = dataSource;
        this.intent = intent;
    }

    @Provides
    @RefreshScope
    public VideoImmerseContract$Presenter providePresenter(RepositoryUseCase2<Card, CardListPayload, RefreshResponse<Card>> rm,
                                                    LoadMoreUseCase<Card, CardListPayload, RefreshResponse<Card>> m,
                                                    IncreaseRefCountUseCase increaseRefCountUseCase,
                                                    DecreaseRefCountUseCase decreaseRefCountUseCase, CardListUseCase cardListUseCase) {

        String immerseTitle = intent.getStringExtra("immerse_title");
        String fromId = intent.getStringExtra("from_id");
        String channelFromId = intent.getStringExtra("channelid");
        // An empty or missing channelid falls back to from_id.
        if (TextUtils.isEmpty(channelFromId)) {
            channelFromId = fromId;
        }
        // Missing extras default to disable_op 3, immerse_from_type 0 and data source 0.
        int disableOp = intent.getIntExtra("disable_op", 3);
        int immerseFromType = intent.getIntExtra("immerse_from_type", 0);
        int immerseDataSource = intent.getIntExtra("immerse_data_source", 0);
        String deeplinkPresetId = intent.getStringExtra("deeplink_preset_id");


        // Only the value 1 takes the topic path; all other values build the single-card presenter
        // below.
        if (immerseDataSource == 1) {
            VideoImmerseTopicPresenter topicPresenter = new VideoImmerseTopicPresenter(dataSource, immerseFromType, rm, m, increaseRefCountUseCase,
                    decreaseRefCountUseCase, cardListUseCase, immerseTitle, deeplinkPresetId);
            try {
                // The held lists are read and then ImmerseDataHolder.clear() runs at once, so a
                // later provide in the same process reads whatever the holder has then.
                ArrayList<Card> cards = ImmerseDataHolder.getCards();
                ArrayList<Card> extraCards = ImmerseDataHolder.getExtraCards();
                ImmerseDataHolder.clear();
                int playPos = intent.getIntExtra("immerse_play_card_position", 0);
                topicPresenter.setChannelAndGroupInfo(channelFromId, fromId, disableOp, "g181");
                topicPresenter.setDataList(cards, extraCards, playPos);
            } catch (Exception e) {
                LogUtils.e("VideoImmerseModule", "VideoImmerseTopicPresenter 字段错误", e);
                return null;
            }
            // This call runs after the try and replaces the channel info set inside it, with
            // fromId for both ids. channelid "c1" and from_id "f1" end as "f1" and "f1".
            topicPresenter.setChannelAndGroupInfo(fromId, fromId, disableOp, "g181");
            return topicPresenter;
        }

        // A null extra skips the instanceof branch and goes to the presenter as null.
        Card card = (Card) intent.getSerializableExtra("card");
        if (card instanceof VideoLiveCard) {
            ((VideoLiveCard) card).actionSrc = "immersiveVideo";
        }
        VideoImmersePresenter presenter = new VideoImmersePresenter(dataSource, card, immerseFromType, rm, m, increaseRefCountUseCase,
                decreaseRefCountUseCase, cardListUseCase, immerseTitle, deeplinkPresetId);
        presenter.setChannelAndGroupInfo(channelFromId, fromId, disableOp, "g181");
        presenter.mSourceType = intent.getIntExtra("source_type", 0);
        // A push_meta extra of another type is caught and logged, and mPushMeta is left unset.
        try {
            presenter.mPushMeta = (PushMeta) intent.getSerializableExtra("push_meta");
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return presenter;
    }

    @Provides
    @RefreshScope
    public DecreaseRefCountUseCase provideLoadManager(VideoImmerseRepository repository, @UI Scheduler uiScheduler) {
        // uiScheduler is passed for both scheduler parameters, while the loaders below get the IO
        // scheduler first.
        return new DecreaseRefCountUseCase(repository, uiScheduler, uiScheduler);
    }

    @Provides
    @RefreshScope
    public IncreaseRefCountUseCase provideActionManager(VideoImmerseRepository repository, @UI Scheduler uiScheduler) {
        // Same scheduler pairing as provideLoadManager: UI for both parameters.
        return new IncreaseRefCountUseCase(repository, uiScheduler, uiScheduler);
    }

    @Provides
    @RefreshScope
    public LoadMoreUseCase<Card, CardListPayload, RefreshResponse<Card>> provideDataLoader(VideoImmerseRepository repository, @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        // IO scheduler first, then UI, as in the other two loaders below.
        return new LoadMoreUseCase<>(repository, ioScheduler, uiScheduler);
    }

    @Provides
    @RefreshScope
    public RepositoryUseCase2<Card, CardListPayload, RefreshResponse<Card>> provideTopicLoader(VideoImmerseRepository repository, @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        return new RepositoryUseCase2<>(repository, ioScheduler, uiScheduler);
    }

    @Provides
    @RefreshScope
    public CardListUseCase provideCardPresenterHelper(VideoImmerseRepository repository, @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        return new CardListUseCase(repository, ioScheduler, uiScheduler);
    }

}
