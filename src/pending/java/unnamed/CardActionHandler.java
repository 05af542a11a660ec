/*
 * Handles user actions on video and live cards and on ad templates. playVideo logs event 301, then
 * follows the card's source channel through the stats reporter taken from playbackListener, and
 * hands the outcome to FollowSuccessConsumer or FollowErrorConsumer on the main thread.
 * openVideoDetail logs event 3001 and passes the card to a CardActionHandler2 built from the
 * context. isSupportedUrl looks the URL up as a channel id, and process forwards ad actions to
 * DeepLinkRouter.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import com.wellatro.news.arouter.TemplateRouter;
import com.wellatro.news.data.Channel;
import com.wellatro.news.presenter.ListenerCallbackInterface;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.deeplink.DeepLinkRouter;
import com.wellatro.report.Report;

public class CardActionHandler implements TemplateRouter, VideoLiveCardHandler {

    public final VideoPlaybackListener playbackListener;

    public CardActionHandler(VideoPlaybackListener playbackListener) {
        this.playbackListener = playbackListener;
    }

    @SuppressLint("CheckResult")
    @Override
    public void playVideo(BaseVideoLiveCard card, final ListenerCallbackInterface playCallback) {
        if (card == null) {
            return;
        }
        // Only fromId is set on this channel; the same object is later given to the success
        // consumer.
        Channel channel = new Channel();
        channel.fromId = card.sourceFromId;
        new Report.Builder(301)
                .channelFromId(card.sourceFromId)
                .channelId(card.sourceId)
                .groupFromId(card.groupFromId)
                .pageId(card.pageId)
                .docId(card.docid)
                .page(156)
                .srcType(35)
                .submit();

        // FollowSubscribeConsumer runs as the subscription starts, before any result, and
        // observeOn moves both result consumers to the main thread. The returned Disposable is
        // dropped, which is why CheckResult is suppressed, so the request cannot be cancelled from
        // here.
        VideoPlaybackListener.getStatsReporter(playbackListener).subscribe(channel).doOnSubscribe(new FollowSubscribeConsumer(this)).observeOn(AndroidSchedulers.mainThread()).subscribe(new FollowSuccessConsumer(this, playCallback, channel), new FollowErrorConsumer(this, playCallback));
    }

    @Override
    public void openVideoDetail(Context context, BaseVideoLiveCard card) {
        // Cards with no author type, or with author type "source" in any letter case, are neither
        // reported nor opened.
        if (card == null || TextUtils.isEmpty(card.authorDType) || "source".equalsIgnoreCase(card.authorDType)) {
            return;
        }
        new Report.Builder(3001)
                .channelFromId(card.sourceFromId)
                .channelId(card.sourceId)
                .groupFromId(card.groupFromId)
                .pageId(card.pageId)
                .docId(card.docid)
                .page(156)
                .srcType(35)
                .submit();

        // Only an Activity context leads to the dispatch; a card with UGC info goes to
        // onCardSelected, any other card to onCardDismissed.
        if (context instanceof Activity) {
            final ContentCardListener response = new CardActionHandler2(context);
            if (card.getUgcInfo() != null) {
                response.onCardSelected(card);
            } else {
                response.onCardDismissed(card);
            }
        }
    }

    @Override
    public boolean isSupportedUrl(String url) {
        boolean supported = false;
        // An empty or null url answers false without asking the reporter; otherwise the url is
        // resolved as a channel id and the answer is whether the reporter holds that channel.
        if (!TextUtils.isEmpty(url)) {
            Channel channel = VideoPlaybackListener.getStatsReporter(playbackListener).getChannelById(url);
            supported = VideoPlaybackListener.getStatsReporter(playbackListener).hasChannel(channel);
        }
        return supported;
    }

    public CardActionHandler() {
        this(null);
    }

    @Override
    public void process(Context context, Card card, String adId, String adButtonType) {
        DeepLinkRouter.handleAdTemplateAction(context, card, adId, adButtonType);
    }
}
