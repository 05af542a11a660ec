/*
 * Playback listener for video cards. On start it blocks floating ads, requests ads and, for live
 * cards, installs a CardActionHandler; on pause it unblocks and requests ads again. Once half a
 * video has played, it tracks the card id, requests a reward task and may post one recommendation
 * event per live card. Its CompositeDisposable collects subscriptions that follow consumers add
 * through getDisposables.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.video.VideoManager;
import com.wellatro.video.model.IVideoData;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

public class VideoPlaybackListener extends VideoPlaybackAdapter {

    public final ClientInfo playbackTracker = new ClientInfo();

    public final RewardTaskManager videoStateHelper = new RewardTaskManager(null);

    public final ChannelRepository statsReporter = new DefaultVideoHelper();

    public final CompositeDisposable disposables = new CompositeDisposable();

    public static ChannelRepository getStatsReporter(VideoPlaybackListener listener) {
        return listener.statsReporter;
    }

    public static CompositeDisposable getDisposables(VideoPlaybackListener listener) {
        return listener.disposables;
    }

    @Override
    public void onVideoStart(IVideoData data) {
        FloatAdPresenter.adsBlocked = true;
        AdCardManager.getInstance().requestAds(true);
        VideoManager videoManager = VideoManager.getInstance();
        if (ViewVisibilityHelper.isVideoLiveCard(data)) {
            // The new handler is built from this listener, and the follow consumers reach this
            // listener's disposables through the handler.
            videoManager.setVideoLiveCardHandler(new CardActionHandler(this));
        }
    }

    @Override
    public void onVideoPause(IVideoData data) {
        FloatAdPresenter.adsBlocked = false;
        AdCardManager.getInstance().requestAds(false);
    }

    @Override
    public void onVideoStop(IVideoData data) {
        super.onVideoStop(data);
    }

    @Override
    public void onVideoProgress(Context context, IVideoData data, long pastMillis, long durationMillis) {
        // Only acts once at least half of the video has been played.
        long halfDuration = durationMillis >> 1;
        // durationMillis >> 1 halves the duration and rounds down: for 61,000 ms the threshold is
        // 30,500, so progress at 30,000 returns here and progress at 30,500 goes on.
        if (halfDuration > pastMillis) {
            return;
        }

        Card card = data.getCard();
        if (card == null) {
            return;
        }

        String docId = card.id;
        // Tracking and the reward task request repeat on every progress callback past the
        // midpoint, not just the first one.
        playbackTracker.track(docId);
        videoStateHelper.setContext(context);
        videoStateHelper.requestTaskTwo(docId);

        if (pastMillis >= halfDuration && card instanceof VideoLiveCard) {
            VideoLiveCard videoLiveCard = (VideoLiveCard) card;
            // hasGetRecommendVideo is set before posting, so each inline live card posts at most
            // one VideoLiveCardEvent, and only while recommendation is enabled.
            if (!videoLiveCard.hasGetRecommendVideo && TextUtils.equals("inline", card.playType)) {
                ExperimentManager experimentManager = ExperimentManager.getInstance();
                VideoExperiment videoExperiment = experimentManager.getExperiment(VideoExperiment.class);
                if (videoExperiment.isRecommendEnabled()) {
                    videoLiveCard.hasGetRecommendVideo = true;
                    EventBus.getDefault().post(new VideoLiveCardEvent(videoLiveCard));
                }
            }
        }
    }

}
