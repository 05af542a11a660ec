/*
 * Handles clicks and the navigation that follows them for a theme special-topic card in the news
 * list. The card passed to setCard is the state nearly every method reads, together with the
 * inherited context, refreshData and presenter. Several methods read this.card without a null
 * check, so setCard must run before them. onCardClick reports the click, then dispatches on the
 * card's display action type to a theme channel, a video immersion screen, a theme detail list or
 * a search tab, and reports the action afterwards when asked. playLiveVideo sends a dislike
 * request and, when it succeeds, drops the entry from the card's video list and updates the rows
 * through the callback.
 */
package unnamed;

import com.wellatro.cleanmvp.DefaultDisposableObserver;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardDisplayInfo;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.ThemeInfo;
import com.wellatro.news.ui.content.video.VideoImmerseActivity;
import com.wellatro.news.ui.lists.search.resultpage.SearchResultPageActivity;
import com.wellatro.news.ui.newslist.data.SearchResultKuaishouCard;
import com.wellatro.news.ui.newslist.data.ThemeSpecialTopicCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishoutheme.KuaishouThemeLandingPageActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.newthememode.ui.SimpleThemeChannelActivity;
import com.wellatro.video.VideoManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ThemeSpecialTopicPresenter extends CardActionHelper<ThemeSpecialTopicCard> {
    /**
     * The topic card whose display info and theme info drive each dispatch; it is set through
     * setCard.
     */
    public ThemeSpecialTopicCard card;
    /**
     * Adapter that playLiveVideo uses to drop a row; when it is null, a successful dislike leaves
     * the card's video list and the rows unchanged.
     */
    public ThemeAdapter callback;

    public static void launchKuaishouTheme(Context context, Card card) {
        // Nothing happens unless the context is non-null and the card is a ThemeSpecialTopicCard
        // with theme info. The channel's id and from-id both take the theme's from-id.
        if (context != null && (card instanceof ThemeSpecialTopicCard) && ((ThemeSpecialTopicCard) card).themeInfo != null) {
            ThemeSpecialTopicCard themeSpecialTopicCard = (ThemeSpecialTopicCard) card;
            Channel channel = new Channel();
            channel.fromId = themeSpecialTopicCard.themeInfo.themeFromId;
            channel.id = channel.fromId;
            channel.name = themeSpecialTopicCard.themeInfo.themeName;
            // With a non-Activity context the channel is built but nothing is launched or
            // reported.
            if (context instanceof Activity) {
                KuaishouThemeLandingPageActivity.launch((Activity) context, channel);
                new UserActionReporter.Builder(2502).position(140).page(1049).docId(card.id)
                        .impId(card.impId).channelFromId(card.channelFromId).name(channel.name).cardSubType(card.cardSubType).report();
            }
        }
    }

    public static ThemeSpecialTopicPresenter create() {
        return new ThemeSpecialTopicPresenter();
    }

    public ThemeSpecialTopicCard getCard() {
        return this.card;
    }

    /**
     * this.card is the topic card and must have display info, otherwise nothing happens. The card
     * argument is the item that was clicked. When actionId is non-zero, it is the action id reported
     * after dispatch.
     */
    public void onCardClick(Context context, @NonNull Card card, ImageView imageView, int position, int actionId) {
        ThemeSpecialTopicCard themeSpecialTopicCard;
        Card topicCard = this.card;
        // Without the topic card or its display info the click is ignored completely, with no
        // report.
        if (topicCard != null && topicCard.mDisplayInfo != null) {
            CardClickReporter.getInstance().sendCardView(this.refreshData.uniqueId, this.card, card);
            // The world-cup subtypes open the news page for the clicked card but do not return, so
            // the action-type dispatch below still runs for them.
            if ("world_cup_headline".equals(this.card.cardSubType)) {
                new UserActionReporter.Builder(2502).position(17).page(819).docId(card.id).report();
                Intent intent = new Intent(context, NewsActivity.class);
                intent.putExtra("docid", card.id);
                context.startActivity(intent);
            }
            if ("world_cup_joke".equals(this.card.cardSubType)) {
                Intent intent = new Intent(context, NewsActivity.class);
                intent.putExtra("docid", card.id);
                context.startActivity(intent);
            }
            String actionType = this.card.mDisplayInfo.actionType;
            String action = this.card.mDisplayInfo.action;
            String targetName = this.card.mDisplayInfo.targetName;
            // Channel needs both a non-empty action and a non-empty target name, while immersion,
            // full_screen_immersive and tab pass as they are. Any other type, or a channel missing
            // either field, does nothing and sends no action report.
            if (("channel".equalsIgnoreCase(actionType) && !TextUtils.isEmpty(action) && !TextUtils.isEmpty(targetName)) || "immersion".equalsIgnoreCase(actionType) || "full_screen_immersive".equalsIgnoreCase(actionType) || "tab".equalsIgnoreCase(actionType)) {
                if ("channel".equalsIgnoreCase(actionType)) {
                    openThemeChannel(context, action, targetName);
                } else if (!"full_screen_immersive".equalsIgnoreCase(actionType) || (themeSpecialTopicCard = this.card).contentList == null || themeSpecialTopicCard.followerList == null) {
                    if ("tab".equalsIgnoreCase(actionType)) {
                        handleTabAction(action, targetName);
                    } else {
                        startVideoImmerse(context, card, imageView, position);
                    }
                } else {
                    openThemeDetail(context, position, card);
                }
                // A zero actionId skips the report; any other id is reported after navigation has
                // started.
                if (actionId != 0) {
                    reportShow(actionId, card);
                }
            }
        }
    }

    public void onOpenChannel(Activity activity) {
        Card card = this.card;
        // The display action serves as the channel id. A channel that ChannelManager does not know
        // is replaced by a new one with that id and a fixed name.
        if (card != null && card.mDisplayInfo != null) {
            new UserActionReporter.Builder(209).position(3001).page(812).report();
            String channelId = this.card.mDisplayInfo.action;
            Channel channel = ChannelManager.getInstance().getChannelById(channelId);
            if (channel == null) {
                channel = new Channel();
                channel.id = channelId;
                channel.fromId = channelId;
                channel.name = "段子";
                channel.unshareFlag = false;
            }
            ChannelNavigator.launchChannel(activity, channel, "");
        }
    }

    public final void startVideoImmerse(Context context, Card card, ImageView imageView, int position) {
        String themeName;
        String channelFromId;
        // The theme name comes from the theme info and falls back to the display target name when
        // empty; for example, no theme info and target name T give T.
        ThemeInfo themeInfo = this.card.themeInfo;
        String str2 = "";
        if (themeInfo != null) {
            themeName = themeInfo.themeName;
        } else {
            themeName = str2;
        }
        if (TextUtils.isEmpty(themeName)) {
            CardDisplayInfo cardDisplayInfo = this.card.mDisplayInfo;
            if (cardDisplayInfo != null) {
                themeName = cardDisplayInfo.targetName;
            }
        }
        ThemeSpecialTopicCard themeSpecialTopicCard = this.card;
        CardDisplayInfo cardDisplayInfo2 = themeSpecialTopicCard.mDisplayInfo;
        // The channel from-id starts as the display action and is replaced by a non-empty theme
        // from-id, so the theme's value wins when both exist.
        if (cardDisplayInfo2 != null) {
            channelFromId = cardDisplayInfo2.action;
        } else {
            channelFromId = str2;
        }
        ThemeInfo themeInfo2 = themeSpecialTopicCard.themeInfo;
        if (themeInfo2 != null && !TextUtils.isEmpty(themeInfo2.themeFromId)) {
            channelFromId = this.card.themeInfo.themeFromId;
        }
        ThemeSpecialTopicCard themeSpecialTopicCard2 = this.card;
        // The intent is built with the inherited context, while the context passed in is the one
        // that starts it.
        Intent createIntent = VideoImmerseActivity.createIntent(this.context, themeSpecialTopicCard2.contentList, themeSpecialTopicCard2.followerList, position, themeName, channelFromId, 2);
        createIntent.putExtra("card", card);
        createIntent.putExtra("pageType", Card.PageType.Video);
        createIntent.putExtra("fromhot", isFromHot());
        createIntent.putExtra("source_type", this.refreshData.sourceType);
        Channel channel = this.refreshData.channel;
        if (channel != null) {
            str2 = channel.id;
        }
        createIntent.putExtra("channelid", str2);
        createIntent.putExtra("keywords", this.refreshData.keyword);
        createIntent.putExtra("wordId", this.refreshData.keywordId);
        createIntent.putExtra("video_live", true);
        ThemeInfo themeInfo3 = this.card.themeInfo;
        // disable_op defaults to 3 when the card has no theme info.
        createIntent.putExtra("disable_op", themeInfo3 == null ? 3 : themeInfo3.disableSubscribe);
        // With no image view, or when the shared-element transition cannot be prepared, the screen
        // opens with a slide animation, and context must then be an Activity for the cast.
        // Otherwise it starts without the animation override.
        if (imageView == null || !SharedElementTransitioner.getInstance().prepareTransitionFromView(createIntent, imageView)) {
            context.startActivity(createIntent);
            ((Activity) context).overridePendingTransition(R.anim.slide_from_right, R.anim.anim_hold);
            return;
        }
        context.startActivity(createIntent);
    }

    public final void handleTabAction(String action, String targetName) {
        Context context = this.context;
        // Inside the search result page the tab switch is posted on the default EventBus instead
        // of opening a screen. The extra report is sent only for the card subclass checked below.
        if (context instanceof SearchResultPageActivity) {
            EventBus.getDefault().post(new SearchTabEvent(action, targetName));
            if (getCard() instanceof SearchResultKuaishouCard) {
                new UserActionReporter.Builder(801).page(210).targetName(getCard().mDisplayInfo.targetName).source("microvideo").report();
                return;
            }
            return;
        }
        // Elsewhere, an Activity opens search with a channel named after the target; a
        // non-Activity context does nothing.
        if (context instanceof Activity) {
            Channel channel = new Channel();
            channel.name = targetName;
            ChannelNavigator.launchSearch((Activity) this.context, channel);
        }
    }

    public final void openThemeChannel(Context context, String channelId, String channelName) {
        // Playback state is set from the joined doc ids and the channel id before the display-info
        // check, so it changes even when no screen is launched.
        AudioPlaybackState.setAlbumId(buildDocIds());
        AudioPlaybackState.setArtist(channelId);
        Channel channel = new Channel();
        channel.id = channelId;
        channel.fromId = channelId;
        channel.name = channelName;
        Card card = this.card;
        if (card != null && card.mDisplayInfo != null) {
            ThemeChannelParams params = new ThemeChannelParams();
            ThemeInfo themeInfo = this.card.themeInfo;
            // Doc and read counts are set only when theme info exists, while the display flag and
            // name image always come from the display info.
            if (themeInfo != null) {
                params.setDocCount(themeInfo.themeDocCount).setReadCount(this.card.themeInfo.themeReadCount);
            }
            params.setDisplayFlag(this.card.mDisplayInfo.targetDisplayFlag).setNameImage(this.card.mDisplayInfo.targetNameImg);
            // context is cast to Activity here, so this path needs an Activity.
            SimpleThemeChannelActivity.launch((Activity) context, channel, params);
        }
    }

    public void openThemeDetail(Context context, int position, Card card) {
        // Reports the view, then builds the next screen with VineIntentBuilder. The whole content
        // list serves as both the cards and the related cards, the clicked card's id is passed as
        // the card id, and no animation is used.
        CardClickReporter.getInstance().sendCardView(this.refreshData.uniqueId, this.card, card);
        VineIntentBuilder vineIntentBuilder = new VineIntentBuilder(context, 1);
        vineIntentBuilder.setCardId(card.id).setImpId(card.impId).setChannelFromId(card.cardChannelFromId).setCards(this.card.contentList).setRelatedCards(this.card.contentList).setSource(4).noAnimation().start(context);
    }

    public void openCardList(Context context, int position, Card card) {
        // A null card does nothing. Otherwise the screen gets a one-card list and opens with
        // animation, unlike openThemeDetail.
        if (card != null) {
            CardClickReporter.getInstance().sendCardView(this.refreshData.uniqueId, this.card, card);
            ArrayList arrayList = new ArrayList();
            arrayList.add(card);
            VineIntentBuilder vineIntentBuilder = new VineIntentBuilder(context, 1);
            vineIntentBuilder.setCardId(card.id).setImpId(card.impId).setChannelFromId(card.cardChannelFromId).setCards(arrayList).setRelatedCards(arrayList).setSource(4).withAnimation().start(context);
        }
    }

    public void reportShow(int actionId, Card card) {
        // Position 17 and page 1049 are fixed, and the theme from-id and name are added only when
        // theme info exists.
        UserActionReporter.Builder page = new UserActionReporter.Builder(actionId).position(17).impId(this.card.impId).page(1049);
        UserActionReporter.Builder cardSubType = page.cardSubType(this.card.cardSubType);
        ThemeInfo themeInfo = this.card.themeInfo;
        if (themeInfo != null) {
            cardSubType.channelFromId(themeInfo.themeFromId).name(this.card.themeInfo.themeName);
        }
        // The clicked card's id is attached only for action 2502 with a non-null card.
        if (actionId == 2502 && card != null) {
            cardSubType.docId(card.id);
        }
        cardSubType.report();
    }

    public void setCallback(ThemeAdapter themeAdapter) {
        this.callback = themeAdapter;
    }

    public void setCard(ThemeSpecialTopicCard themeSpecialTopicCard) {
        this.card = themeSpecialTopicCard;
    }

    public boolean isFromHot() {
        return this.refreshData.isFromHot;
    }

    /**
     * Runs only when presenter is set. The item at position must be a VideoLiveCard, and
     * refreshData.channel must be non-null.
     */
    public void playLiveVideo(int position, @NonNull CardBindingData cardBindingData) {
        ListAdapter listAdapter = this.presenter;
        if (listAdapter != null) {
            ContentCard card = (VideoLiveCard) this.card.mVideoList.get(position);
            LifecycleUseCase<DislikeUseCase.DislikeRequest, CardItem3> dislikeUseCase = new DislikeUseCase(this.presenter.getPresenter().getLifecycleOwner(), Schedulers.io(), AndroidSchedulers.mainThread());
            // Any playing video view is hidden and released before the dislike request is sent.
            VideoManager.getInstance().hideAndReleaseVideoView();
            DefaultDisposableObserver<CardItem3> subscriber = new DefaultDisposableObserver<CardItem3>() {
                @Override
                public void onNext(CardItem3 cardItem3) {
                    if (ThemeSpecialTopicPresenter.this.callback != null) {
                        // The entry is dropped from mVideoList before the adapter is touched. With
                        // exactly 2 rows left, the whole list is reloaded instead of removing row
                        // position.
                        ThemeSpecialTopicPresenter.this.card.mVideoList.remove(position);
                        if (ThemeSpecialTopicPresenter.this.callback.getItemCount() == 2) {
                            ThemeSpecialTopicPresenter.this.presenter.getPresenter().updateData();
                            return;
                        }
                        ThemeSpecialTopicPresenter.this.callback.removeItem(position);
                    }
                }
            };
            // When the binding data has no doc id, a content card's WeMediaFromId is copied into
            // it before isWeMedia is checked.
            if (CharSequenceUtils.isEmpty(cardBindingData.getDocId()) && (card instanceof ContentCard)) {
                cardBindingData.setWeMediaFromId(card.WeMediaFromId);
            }
            // WeMedia items are identified by doc id and source tag, all others by index. Both
            // requests ask for autoplay and use refreshData.channel's id.
            if (cardBindingData.isWeMedia()) {
                dislikeUseCase.execute(DislikeUseCase.DislikeRequest.newBuilder().setCard(card).setChannelId(this.refreshData.channel.id).setDocId(cardBindingData.getDocId()).setSourceTag(cardBindingData.getSourceTag()).setSourceType(this.refreshData.sourceType).setAutoPlay(true).build(), subscriber);
                return;
            }
            dislikeUseCase.execute(DislikeUseCase.DislikeRequest.newBuilder().setCard(card).setChannelId(this.refreshData.channel.id).setSourceType(this.refreshData.sourceType).setIndex(cardBindingData.getIndex()).setAutoPlay(true).build(), subscriber);
        }
    }

    // Joins the non-empty ids of the content cards with commas.
    public final String buildDocIds() {
        StringBuilder sb = new StringBuilder();
        ThemeSpecialTopicCard themeSpecialTopicCard = this.card;
        if (!(themeSpecialTopicCard == null || themeSpecialTopicCard.contentList == null)) {
            int size = themeSpecialTopicCard.contentList.size();
            // displayType 81 limits the ids to the first card only; for example, three cards give
            // at most one id.
            if (this.card.displayType == 81) {
                size = Math.min(size, 1);
            }
            // isFirst stays true until the first id is written, so commas go only between ids. For
            // example, ids "a", "", "b" give "a,b". A null card or list gives "".
            boolean isFirst = true;
            for (int i = 0; i < size; i++) {
                String docId = this.card.contentList.get(i).id;
                if (!TextUtils.isEmpty(docId)) {
                    if (isFirst) {
                        sb.append(docId);
                        isFirst = false;
                    } else {
                        sb.append(',');
                        sb.append(docId);
                    }
                }
            }
        }
        return sb.toString();
    }
}
