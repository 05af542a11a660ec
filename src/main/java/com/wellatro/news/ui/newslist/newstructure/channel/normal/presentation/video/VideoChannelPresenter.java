/*
 * Presents the video channel list and reacts to video insert events by fetching one recommended
 * video and inserting it into the current card repository together with the card that triggered
 * the event. The constructor only forwards its dependencies to the base normal channel presenter.
 * VideoChannelFragment registers itself through setVideoChannelView after injection, and that view
 * is what onVideoInsert checks for visibility.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.video;

import com.wellatro.news.api.account.APIExecutor;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardHelper;
import com.wellatro.news.event.video.VideoInsertEvent;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.BaseNormalChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.UpdatableRepositoryManager;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.NotifyRepositorySomeDataChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import com.wellatro.thor.annotation.RefreshScope;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@RefreshScope
public class VideoChannelPresenter extends BaseNormalChannelPresenter {

    @Inject
    public VideoChannelPresenter(
            ChannelData channelData,
            ChannelBookStateChangeUseCase bookStateChangeUseCase,
            IncreaseRefCountUseCase increaseRefCountUseCase,
            DecreaseRefCountUseCase decreaseRefCountUseCase,
            ReportViewedIdsInNewsListUseCase reportViewedIdsInNewsListUseCase,
            NotifyRepositorySomeDataChangeUseCase notifyRepositorySomeDataChangeUseCase,
            NormalRefreshPresenter refreshPresenter) {
        super(
                channelData,
                bookStateChangeUseCase,
                increaseRefCountUseCase,
                decreaseRefCountUseCase,
                reportViewedIdsInNewsListUseCase,
                notifyRepositorySomeDataChangeUseCase,
                refreshPresenter);
    }

    /**
     * VideoChannelFragment calls this right after injection so the base presenter holds the
     * fragment as its view.
     */
    public void setVideoChannelView(VideoChannelFragment videoChannelView) {
        setBaseNormalChannelView(videoChannelView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoInsert(VideoInsertEvent event) {
        // Events arriving while this channel is not shown to the user are dropped, so only the
        // visible channel sends a recommendation request.
        if(!view.isVisibleToUser())
            return;
        APIExecutor.getRecommandvideo(((Card) event.getCard()).id, new APIExecutor.CallbackWithJson() {
            @Override
            public void onSuccess(int mode, JSONObject jSONObject) {
                try {
                    // getJSONArray throws JSONException when the result key is missing or not an
                    // array; the catch below then prints the stack trace and nothing is inserted.
                    JSONArray array = jSONObject.getJSONArray("result");
                    if(array!=null && array.length()>0) {
                        JSONObject cardObj = array.optJSONObject(0);
                        Card card = CardHelper.parseCard(cardObj);
                        // Only the first result is used, and only when it parses to a
                        // VideoLiveCard; any other card type is ignored.
                        if(card instanceof VideoLiveCard) {

                            if("u13746".equals(channelData.channel.fromId))
                                card.channelFromId = "u13746";
                            ((VideoLiveCard) card).isRecommended = true;
                            // The new card is handed to the repository currently returned by
                            // peekRepository together with the triggering card, and updateData
                            // then refreshes the list.
                            UpdatableRepositoryManager.getInstance().peekRepository().insertCards((Card) event.getCard(), card);
                            updateData();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed request leaves the list unchanged.
            @Override
            public void onFailure(int errorCode, String errorString) {
            }
        });
    }

    @Override
    public int getOnlinePage() {
        // A channel whose groupFromId is g181 reports page 1; any other group, including a null
        // id, reports 2.
        return "g181".equals(channelData.groupFromId) ? 1 : 2;
    }
}
