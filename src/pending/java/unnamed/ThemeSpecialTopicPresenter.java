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
    public ThemeSpecialTopicCard card;
    public ThemeAdapter callback;

    /**
     * Acts only when context is non-null and card is a ThemeSpecialTopicCard with themeInfo. The
     * channel's id and fromId are both themeFromId. Launch and report happen only for an Activity
     * context; any other context does nothing.
     */
    public static void launchKuaishouTheme(Context context, Card card) {
        if (context != null && (card instanceof ThemeSpecialTopicCard) && ((ThemeSpecialTopicCard) card).themeInfo != null) {
            ThemeSpecialTopicCard themeSpecialTopicCard = (ThemeSpecialTopicCard) card;
            Channel channel = new Channel();
            channel.fromId = themeSpecialTopicCard.themeInfo.themeFromId;
            channel.id = channel.fromId;
            channel.name = themeSpecialTopicCard.themeInfo.themeName;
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
     * argument is the item that was clicked. When i5 is non-zero, it is the action id reported
     * after dispatch.
     */
    public void onCardClick(Context context, @NonNull Card card, ImageView imageView, int i4, int i5) {
        ThemeSpecialTopicCard themeSpecialTopicCard;
        Card card2 = this.card;
        if (card2 != null && card2.mDisplayInfo != null) {
            CardClickReporter.getInstance().sendCardView(this.refreshData.uniqueId, this.card, card);
            // The two world-cup subtypes open NewsActivity for the clicked doc and then still go
            // on to the action-type dispatch below.
            if ("world_cup_headline".equals(((Card) this.card).cardSubType)) {
                new UserActionReporter.Builder(2502).position(17).page(819).docId(card.id).report();
                Intent intent = new Intent(context, NewsActivity.class);
                intent.putExtra("docid", card.id);
                context.startActivity(intent);
            }
            if ("world_cup_joke".equals(((Card) this.card).cardSubType)) {
                Intent intent2 = new Intent(context, NewsActivity.class);
                intent2.putExtra("docid", card.id);
                context.startActivity(intent2);
            }
            String str = this.card.mDisplayInfo.actionType;
            String str2 = this.card.mDisplayInfo.action;
            String str3 = this.card.mDisplayInfo.targetName;
            // "channel" needs both a non-empty action and a non-empty targetName. The other three
            // action types pass with no such check.
            if (("channel".equalsIgnoreCase(str) && !TextUtils.isEmpty(str2) && !TextUtils.isEmpty(str3)) || "immersion".equalsIgnoreCase(str) || "full_screen_immersive".equalsIgnoreCase(str) || "tab".equalsIgnoreCase(str)) {
                if ("channel".equalsIgnoreCase(str)) {
                    openThemeChannel(context, str2, str3);
                } else if (!"full_screen_immersive".equalsIgnoreCase(str) || (themeSpecialTopicCard = this.card).contentList == null || themeSpecialTopicCard.followerList == null) {
                    if ("tab".equalsIgnoreCase(str)) {
                        handleTabAction(str2, str3);
                    } else {
                        startVideoImmerse(context, card, imageView, i4);
                    }
                } else {
                    openThemeDetail(context, i4, card);
                }
                if (i5 != 0) {
                    reportShow(i5, card);
                }
            }
        }
    }

    /**
     * When ChannelManager does not know the action id, a channel is built with that id as id and
     * fromId and a fixed name.
     */
    public void onOpenChannel(Activity activity) {
        Card card = this.card;
        if (card != null && card.mDisplayInfo != null) {
            new UserActionReporter.Builder(209).position(3001).page(812).report();
            String str = this.card.mDisplayInfo.action;
            Channel channel = ChannelManager.getInstance().getChannelById(str);
            if (channel == null) {
                channel = new Channel();
                channel.id = str;
                channel.fromId = str;
                channel.name = "段子";
                channel.unshareFlag = false;
            }
            ChannelNavigator.launchChannel(activity, channel, "");
        }
    }

    /**
     * The title prefers themeInfo.themeName and falls back to displayInfo.targetName. The channel
     * id prefers themeFromId over displayInfo.action. Both default to "".
     */
    public final void startVideoImmerse(Context context, Card card, ImageView imageView, int i) {
        String themeName;
        String str;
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
        if (cardDisplayInfo2 != null) {
            str = cardDisplayInfo2.action;
        } else {
            str = str2;
        }
        ThemeInfo themeInfo2 = themeSpecialTopicCard.themeInfo;
        if (themeInfo2 != null && !TextUtils.isEmpty(themeInfo2.themeFromId)) {
            str = this.card.themeInfo.themeFromId;
        }
        Context context2 = this.context;
        ThemeSpecialTopicCard themeSpecialTopicCard2 = this.card;
        Intent createIntent = VideoImmerseActivity.createIntent(context2, themeSpecialTopicCard2.contentList, themeSpecialTopicCard2.followerList, i, themeName, str, 2);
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
        // Without themeInfo, disable_op is 3.
        createIntent.putExtra("disable_op", themeInfo3 == null ? 3 : themeInfo3.disableSubscribe);
        // The slide animation is used only when no shared-element transition could be prepared,
        // and it requires context to be an Activity.
        if (imageView == null || !SharedElementTransitioner.getInstance().prepareTransitionFromView(createIntent, imageView)) {
            context.startActivity(createIntent);
            ((Activity) context).overridePendingTransition(R.anim.slide_from_right, R.anim.anim_hold);
            return;
        }
        context.startActivity(createIntent);
    }

    /**
     * On the search result page, an event is posted and nothing is launched. The report is sent
     * only for SearchResultKuaishouCard. Elsewhere a search launches only from an Activity
     * context.
     */
    public final void handleTabAction(String str, String str2) {
        Context context = this.context;
        if (context instanceof SearchResultPageActivity) {
            EventBus.getDefault().post(new SearchTabEvent(str, str2));
            if (getCard() instanceof SearchResultKuaishouCard) {
                new UserActionReporter.Builder(801).page(210).targetName(getCard().mDisplayInfo.targetName).source("microvideo").report();
                return;
            }
            return;
        }
        if (context instanceof Activity) {
            Channel channel = new Channel();
            channel.name = str2;
            ChannelNavigator.launchSearch((Activity) this.context, channel);
        }
    }

    /**
     * The audio state is set before the null check, so it changes even when no channel is
     * launched. Doc and read counts are set only when themeInfo exists. context must be an
     * Activity.
     */
    public final void openThemeChannel(Context context, String str, String str2) {
        AudioPlaybackState.setAlbumId(buildDocIds());
        AudioPlaybackState.setArtist(str);
        Channel channel = new Channel();
        channel.id = str;
        channel.fromId = str;
        channel.name = str2;
        Card card = this.card;
        if (card != null && card.mDisplayInfo != null) {
            ThemeChannelParams params = new ThemeChannelParams();
            ThemeInfo themeInfo = this.card.themeInfo;
            if (themeInfo != null) {
                params.setDocCount(themeInfo.themeDocCount).setReadCount(this.card.themeInfo.themeReadCount);
            }
            params.setDisplayFlag(this.card.mDisplayInfo.targetDisplayFlag).setNameImage(this.card.mDisplayInfo.targetNameImg);
            SimpleThemeChannelActivity.launch((Activity) context, channel, params);
        }
    }

    /**
     * Opens without animation and passes contentList as both the cards and the related cards.
     */
    public void openThemeDetail(Context context, int i, Card card) {
        CardClickReporter.getInstance().sendCardView(this.refreshData.uniqueId, this.card, card);
        VineIntentBuilder vineIntentBuilder = new VineIntentBuilder(context, 1);
        vineIntentBuilder.setCardId(card.id).setImpId(card.impId).setChannelFromId(card.cardChannelFromId).setCards(this.card.contentList).setRelatedCards(this.card.contentList).setSource(4).noAnimation().start(context);
    }

    /**
     * Wraps the single clicked card in a list and opens it with animation. A null card does
     * nothing.
     */
    public void openCardList(Context context, int i, Card card) {
        if (card != null) {
            CardClickReporter.getInstance().sendCardView(this.refreshData.uniqueId, this.card, card);
            ArrayList arrayList = new ArrayList();
            arrayList.add(card);
            VineIntentBuilder vineIntentBuilder = new VineIntentBuilder(context, 1);
            vineIntentBuilder.setCardId(card.id).setImpId(card.impId).setChannelFromId(card.cardChannelFromId).setCards(arrayList).setRelatedCards(arrayList).setSource(4).withAnimation().start(context);
        }
    }

    /**
     * docId is attached only for action 2502 with a non-null card. Theme fields are attached only
     * when themeInfo exists.
     */
    public void reportShow(int i, Card card) {
        UserActionReporter.Builder page = new UserActionReporter.Builder(i).position(17).impId(this.card.impId).page(1049);
        Card card2 = this.card;
        UserActionReporter.Builder cardSubType = page.cardSubType(((Card) card2).cardSubType);
        ThemeInfo themeInfo = this.card.themeInfo;
        if (themeInfo != null) {
            cardSubType.channelFromId(themeInfo.themeFromId).name(this.card.themeInfo.themeName);
        }
        if (i == 2502 && card != null) {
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
     * Runs only when presenter is set. The item at i must be a VideoLiveCard, and
     * refreshData.channel must be non-null.
     */
    public void playLiveVideo(int i, @NonNull CardBindingData cardBindingData) {
        ListAdapter listAdapter = this.presenter;
        if (listAdapter != null) {
            ContentCard card = (VideoLiveCard) this.card.mVideoList.get(i);
            LifecycleUseCase<DislikeUseCase.DislikeRequest, CardItem3> dislikeUseCase = new DislikeUseCase(this.presenter.getPresenter().getLifecycleOwner(), Schedulers.io(), AndroidSchedulers.mainThread());
            // The playing video view is released before the dislike request is sent.
            VideoManager.getInstance().hideAndReleaseVideoView();
            DefaultDisposableObserver<CardItem3> subscriber = new DefaultDisposableObserver<CardItem3>() {
                @Override
                public void onNext(CardItem3 cardItem3) {
                    if (ThemeSpecialTopicPresenter.this.callback != null) {
                        // The entry is dropped from mVideoList before the adapter is touched. With
                        // exactly 2 rows left, the whole list is reloaded instead of removing row
                        // i.
                        ThemeSpecialTopicPresenter.this.card.mVideoList.remove(i);
                        if (ThemeSpecialTopicPresenter.this.callback.getItemCount() == 2) {
                            ThemeSpecialTopicPresenter.this.presenter.getPresenter().updateData();
                            return;
                        }
                        ThemeSpecialTopicPresenter.this.callback.removeItem(i);
                    }
                }
            };
            if (CharSequenceUtils.isEmpty(cardBindingData.getDocId()) && (card instanceof ContentCard)) {
                cardBindingData.setWeMediaFromId(card.WeMediaFromId);
            }
            // We-media requests carry docId and sourceTag. Other requests carry the bound index.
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
            // Display type 81 uses only the first content card.
            if (((Card) this.card).displayType == 81) {
                size = Math.min(size, 1);
            }
            // z stays true until the first id is written, so commas go only between ids. For
            // example, ids "a", "", "b" give "a,b". A null card or list gives "".
            boolean z = true;
            for (int i = 0; i < size; i++) {
                String str = ((Card) this.card.contentList.get(i)).id;
                if (!TextUtils.isEmpty(str)) {
                    if (z) {
                        sb.append(str);
                        z = false;
                    } else {
                        sb.append(',');
                        sb.append(str);
                    }
                }
            }
        }
        return sb.toString();
    }
}
