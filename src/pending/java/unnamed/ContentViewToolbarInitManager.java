/*
 * Routes a shown card's content to EventBus events for a comment activity. onContentViewShown
 * picks the path by view type: gallery views post the card's full JSON directly, and a
 * NewsContentView goes through dispatchCard. dispatchCard first posts a toast title and then sends
 * insight content, a bubble event or the full news content. A bubble event is posted only when a
 * push meta exists and the bubble experiment reports enabled. The card-data and bubble events
 * carry the activity given to the constructor.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.view.View;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.image.PictureGalleryView;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.content.NewsContentView;
import com.wellatro.news.ui.content.PictureWebViewGalleryView;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.ui.newslist.data.PKCard;
import com.wellatro.news.ui.newslist.data.PictureCard;
import com.wellatro.news.ui.newslist.data.PictureGalleryCard;
import com.wellatro.news.ui.newslist.data.TestingCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.LogUtils;

public class ContentViewToolbarInitManager {

    public final String tag = "ContentViewToolbarInitManager";
    /**
     * Cleared to false each time onContentViewShown runs with a non-null view and card, and read
     * through isBubbleShown.
     */
    public boolean bubbleShown;
    public final HipuBasedCommentActivity activity;


    public ContentViewToolbarInitManager(HipuBasedCommentActivity activity) {
        this.activity = activity;
    }


    /**
     * Chooses a string resource id from the card's runtime type, or takes a TestingCard's own
     * description, and posts the text as a ToastEvent; -1 means no resource. The first matching
     * instanceof wins, and AudioCard, News with a displayType other than 4 or 5, and unlisted
     * types post nothing.
     */
    public final void postCardTitle(Card card) {
        int titleResId = -1;
        String content = "";
        if (card instanceof AudioCard) {
            titleResId = -1;
        } else if (card instanceof JokeCard) {
            titleResId = R.string.joke_detail;
        } else if (card instanceof PictureCard) {
            titleResId = R.string.picture_detail;
        } else if (card instanceof PKCard) {
            titleResId = 2131887866;
        } else if (card instanceof News) {
            News n = (News) card;
            switch (n.displayType) {
                case 4:
                case 5:
                    titleResId = 2131887865;
                    break;
            }
        } else if (card instanceof JikeCard) {
            // Web-based Jike cards post a DuanNeiRongEvent instead and skip the toast entirely.
            if (Card.isDuanNeiRongByWeb(card)) {
                EventBus.getDefault().post(new DuanNeiRongEvent(card));
                return;
            }
            titleResId = R.string.jike_detail_title;
        } else if (card instanceof TestingCard) {
            TestingCard tCard = (TestingCard) card;
            content = tCard.description;
        }
        // Only TestingCard sets content directly, and it leaves titleResId at -1, so a resolved
        // resource never overwrites a description.
        if (titleResId != -1) {
            content = ResourceUtil.getString(titleResId);
        }
        // Empty text, such as a TestingCard with no description, posts no toast.
        if (!TextUtils.isEmpty(content)) {

            ToastEvent event = new ToastEvent(content);
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Types eligible for the full-content path in postNewsContent; any other card, including null,
     * gives false.
     */
    public final boolean isBubbleSupported(Card card) {
        if (card instanceof News || card instanceof AudioCard || card instanceof VideoLiveCard || card instanceof PictureGalleryCard) {
            return true;
        }
        return false;
    }

    public boolean isBubbleShown() {
        return bubbleShown;
    }

    public final void postBubbleEvent(PabtBubbleExperiment experiment) {
        // The CardEvent carries the activity, the fixed value 10 and the experiment's config as
        // its source type.
        int sourceType = experiment.getConfig();
        EventBus.getDefault().post(new CardEvent(activity, 10, sourceType, null));
    }

    public void handleBubble(ContentCard card, PabtBubbleExperiment experiment, PushMeta pushMeta) {
        LogUtils.d(tag, "isShowBubble==" + (experiment == null ? "experiment is null" : experiment.isEnabled3()));
        // Rechecks both conditions, so a call with a null experiment or push meta falls back to
        // postNewsContent instead of posting a bubble event.
        if (experiment != null && experiment.isEnabled3() && pushMeta != null) {
            postBubbleEvent(experiment);
        } else {
            postNewsContent(card);
        }
    }

    public final void postFullContent(ContentCard card, boolean isNeedLabelList, int sourceType) {
        // Empty content posts nothing, and a parse failure is caught and only printed, so callers
        // get no signal in either case.
        if (TextUtils.isEmpty(card.fullJsonContent)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(card.fullJsonContent);
            CardDataEvent event = new CardDataEvent(activity, object, null, card, isNeedLabelList, sourceType);
            EventBus.getDefault().post(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onContentViewShown(View contentView, Card card, BubbleConfig bubbleConfig, PushMeta pushMeta) {
        if (contentView == null || card == null) {
            return;
        }
        // Reset before branching so each newly shown view starts without a bubble.
        bubbleShown = false;
        // Gallery views post the full content with the label list requested and source type 1; a
        // card that is not a ContentCard stops here with nothing posted.
        if (contentView instanceof PictureWebViewGalleryView || contentView instanceof PictureGalleryView) {
            if (!(card instanceof ContentCard)) {
                return;
            }
            ContentCard contentCard = ((ContentCard) card);
            postFullContent(contentCard, true, 1);
        }
        // News views take the title-then-content route in dispatchCard.
        if (contentView instanceof NewsContentView) {
            dispatchCard(card, pushMeta);
        }
    }

    public final void postInsightContent(ContentCard card) {
        // A null card posts nothing; a JSONException from parsing fullJsonContent is printed and
        // no ContentCardEvent is posted.
        if (card == null) {
            return;
        }
        try {
            JSONObject object = new JSONObject(card.fullJsonContent);
            ContentCardEvent event = new ContentCardEvent(activity, object, card, true, 12);
            EventBus.getDefault().post(event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void dispatchCard(Card card, PushMeta pushMeta) {
        // The title toast goes out for every card, before the ContentCard check.
        postCardTitle(card);

        if (!(card instanceof ContentCard)) {
            return;
        }
        ContentCard contentCard = (ContentCard) card;

        //如果是引流观点卡片
        if (card.insightThemeBean != null && !(contentCard instanceof VideoLiveCard)) {
            // Cards with insight theme data go to postInsightContent; a VideoLiveCard is excluded
            // from both branches, so it only gets the title toast.
            postInsightContent(contentCard);
        } else if (!(contentCard instanceof VideoLiveCard)) {
            PabtBubbleExperiment experiment = ExperimentManager.getInstance().getExperiment(PabtBubbleExperiment.class);
            // The bubble path needs both a push meta and an enabled experiment; e.g. a card opened
            // from a push while the experiment is off goes to postNewsContent.
            if (pushMeta != null) {
                if (experiment != null && experiment.isEnabled3()) {
                    handleBubble(contentCard, experiment, pushMeta);
                } else {
                    postNewsContent(contentCard);
                }
            } else {
                postNewsContent(contentCard);
            }

        }
    }

    public final void postNewsContent(ContentCard card) {
        if (!isBubbleSupported(card)) {
            return;
        }
        // The label list is requested only when source_channel is empty, and the source type is
        // the fixed value 5.
        postFullContent(card, TextUtils.isEmpty(card.source_channel), 5);
    }
}
