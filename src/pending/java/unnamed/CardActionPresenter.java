/*
 * Handles taps and follow actions on one feed item, which is stored in an untyped card field. Each
 * handler checks the card's runtime type and gets a Context from the bound CardView2. It then
 * launches a page or calls ChannelManager, and submits a UserActionReporter event. onResult
 * supplies the adapter and RefreshData and sets the page value used by the follow and profile
 * reports. The follow handlers answer through a FollowCallback, sometimes twice: once right away
 * and again when ChannelManager returns a status. A sticky EventBus subscriber copies vote state
 * into the card and redraws it.
 */
package unnamed;

import com.wellatro.cleanmvp.DefaultDisposableObserver;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.ui.content.SlideViewActivity;
import com.wellatro.news.ui.navibar.MyFollowedActivity;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.newslist.data.AddAttentionCard;
import com.wellatro.news.ui.newslist.data.WeiboCelebrityCard;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaJokeCard;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaNews;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaPictureGalleryCard;
import com.wellatro.news.ui.yidianhao.feed.data.WeMeidaVideoCard;
import com.wellatro.video.VideoManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles user actions on one bound feed item: opening pages, dislike, follow state and action
 * reports. card may be any object, and most handlers return early unless it has the expected type.
 * onResult must run before any handler that reads refreshData or presenterHolder.
 */
public class CardActionPresenter<GenericCard extends Card> implements CardActionView, CardCallback<GenericCard> {
    /**
     * Set by bindCard. It stays an Object so Channel items can be bound as well as Cards, which is
     * why each handler tests its type before casting.
     */
    public Object card;
    /**
     * Cast from the delegate's refreshAdapter in onResult. onLike takes the lifecycle owner
     * through it and removeCard delegates row removal to it.
     */
    public NewsAdapter presenterHolder;
    /**
     * Holds either a View or a RecyclerView.ViewHolder. getCardView turns either form into the
     * item View.
     */
    public CardView2 view;
    /**
     * Optional. Only onOpenComments uses it, and it skips the refresh when the listener is null.
     */
    public CardRefreshable listener;
    /**
     * Supplies channel ids for reports, sourceType for dislike requests and groupFromId for
     * channel lookups, all read after onResult has set it.
     */
    public RefreshData refreshData;
    /**
     * Page value for follow, unfollow and profile reports, either 88 or 17 as chosen in onResult.
     */
    public int source;
    /**
     * impId and cardId are copied from a bound Card. Binding a non-Card leaves the values from the
     * previous Card in place.
     */
    public String impId;
    public String cardId;

    /**
     * Opens the discover page and reports event 501 on page 88 with actionSrc 63. The group fields
     * come from CommonModule and the channel fields from refreshData.channel.
     */
    @Override
    public void onCardClick() {
        // Without a View there is no Context to launch from, so nothing opens and nothing is
        // reported.
        View cardView = getCardView();
        if (cardView == null) {
            return;
        }
        NewsChannelHelper.launchDiscoverPage(cardView.getContext());
        UserActionReporter.Builder builder = new UserActionReporter.Builder(501);
        builder.page(88).actionSrc(63)
                .groupFromId(CommonModule.getInstance().channelId)
                .groupId(CommonModule.getInstance().fromSource)
                .channelFromId(refreshData.channel.fromId)
                .channelId(refreshData.channel.id)
                .submit();
    }

    /**
     * Sends a DislikeUseCase request. It carries the reason and reason code when data has a
     * reason, and otherwise only the reason tag. Work runs on the io scheduler and results arrive
     * on the main thread, tied to the presenter's lifecycle owner.
     */
    public void onLike(CardBindingData data) {
        // Both guards return before the use case is built, so no request is sent and a playing
        // video keeps playing.
        if (!(card instanceof Card)) {
            return;
        }
        if (getCardView() == null) {
            return;
        }
        Card cardt = (Card) card;
        LifecycleUseCase useCase
                = new DislikeUseCase(presenterHolder.getPresenter().getLifecycleOwner(),
                Schedulers.io(), AndroidSchedulers.mainThread());
        if (data.hasReason()) {
            useCase.execute(DislikeUseCase.DislikeRequest.newBuilder()
                    .card(cardt)
                    .channelId(cardt.channelId)
                    .reason(data.getReason())
                    .reasonCode(data.getReasonCode())
                    .sourceType(this.refreshData.sourceType)
                    .build(), new DefaultDisposableObserver());
        } else {
            useCase.execute(DislikeUseCase.DislikeRequest.newBuilder().card(cardt).channelId(cardt.channelId)
                    .sourceType(this.refreshData.sourceType).reasonTag(data.getReasonTag()).build(),
                    new DefaultDisposableObserver());
        }
        // Runs after either branch, so any playing video is released once the request has started.
        VideoManager.getInstance().hideAndReleaseVideoView();
    }

    /**
     * Returns null when view is null or is neither a View nor a ViewHolder. Handlers that launch
     * pages return early in that case.
     */
    @Nullable
    public final View getCardView() {
        View cardView = null;
        if (view instanceof View) {
            cardView = (View) view;
        } else if (view instanceof RecyclerView.ViewHolder) {
            cardView = ((RecyclerView.ViewHolder) view).itemView;
        }
        return cardView;
    }

    /**
     * The adapter finds and removes the row for this item View.
     */
    public void removeCard(View cardView) {
        presenterHolder.removeRow(cardView);
    }

    public void setCardView(CardView2 cardView) {
        this.view = cardView;
    }

    /**
     * Opens the slide viewer on the card's image with the card and the fixed arguments 0, 0 and
     * 17. It then reports event 3121 on page 88 with actionSrc 41.
     */
    public void onPlayVideo() {
        if (!(card instanceof Card)) {
            return;
        }
        Card cardt = (Card) card;
        View cardView = getCardView();
        if (cardView == null) {
            return;
        }
        SlideViewActivity.launchActivity(cardView.getContext(), cardt.image, cardt,
                0, 0, 17);
        // Channel ids are added to the report only for WeMediaBookable cards. Other cards report
        // just the doc id.
        if (this.card instanceof WeMediaBookable) {
            UserActionReporter.Builder builder = new UserActionReporter.Builder(3121)
                    .page(88)
                    .actionSrc(41)
                    .docId(cardt.id);
            // Both channel ids come from the card's WeMedia channel, read through
            // WeMediaChannelProvider.
            builder.channelFromId(((WeMediaChannelProvider) cardt).getWeMediaChannel().fromId)
                    .channelId(((WeMediaChannelProvider) cardt).getWeMediaChannel().id)
                    .submit();
        } else {
            new UserActionReporter.Builder(3121)
                    .page(88)
                    .actionSrc(41)
                    .docId(cardt.id)
                    .submit();
        }
    }

    /**
     * Marks the card read, opens NewsActivity for it, reports event 26 with the card's own channel
     * and group ids, then asks the listener to refresh.
     */
    public void onOpenComments() {
        if (!(card instanceof Card)) {
            return;
        }
        Card cardt = (Card) card;
        View cardView = getCardView();
        if (cardView == null) {
            return;
        }
        // The card is marked read before the detail page is opened.
        AppSession.getInstance().addReadDocId(cardt.cType, cardt.id);
        // Defaults are the News page and displayType -1. WeMediaNews keeps both, and
        // WeiboCelebrityCard changes only displayType.
        Card.PageType pageType = Card.PageType.News;
        int displayType = -1;
        // The type checks run in order, so a card matching several types takes the first branch. A
        // WeMediaNews card stops here with the defaults.
        if (cardt instanceof WeMediaNews) {
        } else if (cardt instanceof WeMeidaVideoCard) {
            pageType = Card.PageType.Video;
            displayType = 21;
        } else if (cardt instanceof WeMediaPictureGalleryCard) {
            pageType = Card.PageType.PictureGallery;
            displayType = 51;
        } else if (cardt instanceof WeMediaJokeCard) {
            pageType = Card.PageType.Joke;
            displayType = ((WeMediaJokeCard) cardt).displayType;
        } else if (cardt instanceof WeiboCelebrityCard) {
            displayType = ((WeiboCelebrityCard) cardt).displayType;
        }

        // Besides the card and its page and display types, the intent passes source_type 32 and
        // scroll_to_comment false.
        Intent intent = new Intent(cardView.getContext(), NewsActivity.class);
        intent.putExtra("newsData", cardt);
        intent.putExtra("source_type", 32);
        intent.putExtra("pageType", pageType);
        intent.putExtra("displayType", displayType);
        intent.putExtra("scroll_to_comment", false);
        cardView.getContext().startActivity(intent);

        // This local shadows the source field. When both conditions hold, 709 wins over 98.
        int source = 0;
        if (cardt instanceof WeMediaBookable && ((WeMediaBookable) cardt).showBookButtuon()) {
            source = 709;
        } else if (cardt instanceof WeiboCelebrityCard) {
            source = 98;
        }

        new UserActionReporter.Builder(26)
                .docId(cardt.id)
                .channelFromId(cardt.channelFromId)
                .channelId(cardt.channelId)
                .groupFromId(cardt.groupFromId)
                .groupId(cardt.groupId)
                .page(88).actionSrc(source)
                .submit();

        // Refresh runs after the activity has started, and only when a listener is set.
        if (listener != null) {
            listener.refresh();
        }
    }

    /**
     * When the channel is already followed, the callback gets (targetId, true, true) at once, the
     * channel is removed, and event 304 is submitted. When it is not followed, the only result is
     * a single (targetId, false, false) callback: nothing is removed and nothing is reported.
     */
    @Override
    public void onFollow(final int cardIndex, final CardActionView.FollowCallback callback) {
        Channel channel = null;

        // The channel comes from the first matching type, in this order.
        if (card instanceof AddAttentionCard) {
            channel = ((AddAttentionCard) card).getWeMediaChannel();
        } else if (card instanceof WeMediaBookable) {
            channel = ((WeMediaChannelProvider) card).getWeMediaChannel();
        } else if (card instanceof Channel) {
            channel = (Channel) card;
        }

        if (channel == null) {
            if (callback != null) {
                callback.onResult(null, false, true);
            }
            return;
        }
        // fromId is preferred, and id is used when fromId is empty.
        final String targetId;
        // Example: fromId "" with id "c1" gives targetId "c1". fromId "f1" gives "f1" whatever id
        // holds.
        if (TextUtils.isEmpty((channel.fromId))) {
            targetId = channel.id;
        } else {
            targetId = channel.fromId;
        }
        if (TextUtils.isEmpty(targetId)) {
            if (callback != null) {
                callback.onResult(null, false, true);
            }
        }
        Channel localChannel = ChannelManager.getInstance().getFollowedChannel(targetId);
        if (localChannel == null) {
            if (callback != null) {
                callback.onResult(targetId, false, false);
            }
        } else {
            if (callback != null) {
                callback.onResult(targetId, true, true);
            }
            ChannelManager.getInstance().getGroupChannels(refreshData.groupFromId);
            ChannelManager.getInstance().removeChannel(localChannel, new ChannelManager.ChannelActionCallback() {
                @Override
                public void onResult(int status) {
                    if (callback == null) {
                        return;
                    }
                    // Status 0 yields false as the last argument and any other status yields true,
                    // the reverse of the add callback in onUnfollow.
                    callback.onResult(targetId, false, status != 0);
                }
            });
            // actionSrc precedence: AddAttentionCard 6515, Channel 710, bookable with the book
            // button shown 709, otherwise 118.
            int source = 118;
            if (card instanceof AddAttentionCard) {
                source = 6515;
            } else if (card instanceof Channel) {
                source = 710;
            } else if (((WeMediaBookable) card).showBookButtuon()) {
                source = 709;
            }
            // channelId falls back to fromId when id is empty. The focus parameter is the string
            // True or False taken from ChannelManager's focus mode.
            new UserActionReporter.Builder(304)
                    .page(this.source)
                    .actionSrc(source)
                    .channelFromId(channel.fromId)
                    .channelName(channel.name)
                    .channelId(TextUtils.isEmpty(channel.id) ? channel.fromId : channel.id)
                    .position(String.valueOf(cardIndex))
                    .addCustomParam("focus", ChannelManager.getInstance().isFocusMode() ? "True" : "False")
                    .submit();
        }

    }

    /**
     * Navigates according to the hosting activity, then reports event 801 on page 88 with
     * actionSrc 708, whichever path was taken.
     */
    @Override
    public void onOpenFollowed() {
        View cardView = getCardView();
        if (cardView == null) {
            return;
        }
        // Assumes the view's context is an Activity.
        Activity activity = (Activity) cardView.getContext();
        // Inside the home activity it switches to the follow tab when one exists, and otherwise
        // opens the followed list. From any other activity it opens the home activity's group
        // page.
        if (activity instanceof NavibarHomeActivity) {
            if (BottomTabManager3.getInstance().hasFollowTab()) {
                ((NavibarHomeActivity) activity).switchToBottomTabWith(BottomTabType.FOLLOW);
            } else {
                MyFollowedActivity.launchActivity(activity, AvatarUtils.getAccountRid(), false, false);
            }
        } else {
            NavibarHomeActivity.launchWellaTroHaoGroup((Activity) cardView.getContext());
        }
        new UserActionReporter.Builder(801)
                .page(88)
                .actionSrc(708)
                .submit();
    }

    /**
     * Only the card reference is replaced for non-Card objects. impId and cardId change only when
     * a Card is bound.
     */
    @Override
    public void bindCard(Object card) {
        this.card = card;
        if (card instanceof Card) {
            this.impId = ((Card) card).impId;
            this.cardId = ((Card) card).id;
        }
    }

    /**
     * Because the subscription is sticky, an event posted before registration is still delivered.
     * It is removed at once, so it is handled a single time even when it does not match this card.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChannelOption event) {
        if (event == null) {
            return;
        }
        EventBus.getDefault().removeStickyEvent(event);
        if (!(card instanceof WeiboCelebrityCard)) {
            return;
        }
        if (!TextUtils.equals(event.getDocId(), ((Card) card).id)) {
            return;
        }

        ((Card) card).isUp = event.isVisible();
        ((Card) card).up = event.getCount();
        ((Card) card).isDown = event.isCancelable();
        ((Card) card).down = event.getLimit();
        // Calls the bound CardView2 directly rather than through getCardView, so it works
        // whichever form view takes.
        view.updateLikeState();
    }

    /**
     * Needs a channel from a WeMediaBookable card or a Channel, plus a View. It creates a pending
     * search event id with entry wemedia_feed, opens the profile by the channel's fromId, and
     * reports event 300.
     */
    @Override
    public void onOpenProfile(int cardIndex) {
        Channel channel = null;
        if (card instanceof WeMediaBookable) {
            channel = ((WeMediaChannelProvider) card).getWeMediaChannel();
        } else if (card instanceof Channel) {
            channel = (Channel) card;
        }
        if (channel == null) {
            return;
        }

        View cardView = getCardView();
        if (cardView == null) {
            return;
        }
        SearchEventTracker.getInstance().createPendingEventId();
        SearchEventTracker.getInstance().setCurSearchEntry("wemedia_feed");
        ProfileFeedActivityV2.launchActivity(cardView.getContext(), channel.fromId);
        // Same precedence as the follow handlers, but without 6515 and with 98 for
        // WeiboCelebrityCard.
        int source = 118;
        // Here the card is either a Channel or a WeMediaBookable, so the cast in the next branch
        // is reached only for bookable cards.
        if (card instanceof Channel) {
            source = 710;
        } else if (((WeMediaBookable) card).showBookButtuon()) {
            source = 709;
        } else if (card instanceof WeiboCelebrityCard) {
            source = 98;
        }
        new UserActionReporter.Builder(300)
                .channelId(channel.id)
                .channelFromId(channel.fromId)
                .page(this.source)
                .channelName(channel.name)
                .actionSrc(source)
                .position(String.valueOf(cardIndex))
                .submit();
    }

    /**
     * Mirrors onFollow with the branches reversed. When the channel is not followed, the callback
     * gets (targetId, true, false), the channel is added, and event 301 is submitted. When it is
     * already followed, the callback gets only (targetId, false, true).
     */
    @Override
    public void onUnfollow(int cardIndex, final CardActionView.FollowCallback callback) {
        Channel channel = null;
        if (card instanceof AddAttentionCard) {
            channel = ((AddAttentionCard) card).getWeMediaChannel();
        } else if (card instanceof WeMediaBookable) {
            channel = ((WeMediaChannelProvider) card).getWeMediaChannel();
        } else if (card instanceof Channel) {
            channel = (Channel) card;
        }

        if (channel == null) {
            if (callback != null) {
                callback.onResult(null, false, false);
            }
            return;
        }
        final String targetId;
        if (TextUtils.isEmpty((channel.fromId))) {
            targetId = channel.id;
        } else {
            targetId = channel.fromId;
        }
        if (TextUtils.isEmpty(targetId)) {
            if (callback != null) {
                callback.onResult(null, false, false);
            }
        }
        Channel localChannel = ChannelManager.getInstance().getFollowedChannel(targetId);
        if (localChannel != null) {
            if (callback != null) {
                callback.onResult(targetId, false, true);
            }
        } else {
            if (callback != null) {
                callback.onResult(targetId, true, false);
            }
            // The group list is read only to learn its size for the insert position below.
            List<Channel> channels = ChannelManager.getInstance().getGroupChannels(refreshData.groupFromId);
            // The insert position is the current group size, so the channel goes last. It is 0
            // when the group list is null.
            ChannelManager.getInstance().addChannel(refreshData.groupFromId, channel, "wemediaFeed", channels != null ? channels.size() : 0, new ChannelManager.ChannelLoadCallback() {
                @Override
                public void onResult(int status, Channel channel) {
                    if (callback == null) {
                        return;
                    }
                    // Example: status 0 gives (targetId, false, true) and status 1 gives
                    // (targetId, false, false).
                    callback.onResult(targetId, false, status == 0);
                }
            });
            int source = 118;
            if (card instanceof AddAttentionCard) {
                source = 6515;
            } else if (card instanceof Channel) {
                source = 710;
            } else if (((WeMediaBookable) card).showBookButtuon()) {
                source = 709;
            }
            new UserActionReporter.Builder(301)
                    .page(this.source)
                    .actionSrc(source)
                    .channelFromId(channel.fromId)
                    .channelName(channel.name)
                    .channelId(TextUtils.isEmpty(channel.id) ? channel.fromId : channel.id)
                    .position(String.valueOf(cardIndex))
                    .addCustomParam("focus", ChannelManager.getInstance().isFocusMode() ? "True" : "False")
                    .submit();
        }
    }


    /**
     * Reads state and changes nothing. It looks up fromId directly, without the fallback to id
     * used by the follow handlers. The last argument is true exactly when ChannelManager has a
     * followed channel for that id.
     */
    @Override
    public void onCheckFollow(final CardActionView.FollowCallback callback) {
        Channel channel = null;
        if (card instanceof AddAttentionCard) {
            channel = ((AddAttentionCard) card).getWeMediaChannel();
        } else if (card instanceof WeMediaBookable) {
            channel = ((WeMediaChannelProvider) card).getWeMediaChannel();
        } else if (card instanceof Channel) {
            channel = (Channel) card;
        }
        if (channel == null) {
            if (callback != null) {
                callback.onResult(null, false, false);
            }
            return;
        }

        String targetId = channel.fromId;
        Channel localChannel = ChannelManager.getInstance().getFollowedChannel(targetId);
        if (callback != null) {
            callback.onResult(targetId, false, localChannel != null);
        }
    }

    /**
     * Must run before the follow, profile, dislike and discover handlers, which read
     * presenterHolder, refreshData or source.
     */
    @Override
    public void onResult(AdvertisementDelegate delegate) {
        presenterHolder = ((NewsAdapter) delegate.refreshAdapter);
        refreshData = delegate.refreshData;
        // The literal comes first in the comparison, so a null channel id selects 17 instead of
        // throwing. Example: id "-994" gives source 88, and any other id gives 17.
        if ("-994".equals(refreshData.channel.id)) {
            this.source = 88;
        } else {
            this.source = 17;
        }
    }
}
