/*
 * Chooses the bottom toolbar and the address-bar label for a content page by posting EventBus
 * events, never touching views directly. showContentViewToolbar is the entry point. Gallery views
 * post a channel-toolbar event with doc type 1. A NewsContentView goes through
 * showNewsContentViewToolbarNew, which first posts the address-bar label and then picks one of
 * three events: insight theme (type 12), bubble toolbar (type 10) or normal channel toolbar (type
 * 5). Every event carries the host activity, and the card's parsed full JSON where one is built.
 */
package com.wellatro.news.ui.content;

import android.text.TextUtils;
import android.view.View;

import com.wellatro.news.api.push.PushMoreInfoBean;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.event.channel.BottomChannelInitEvent;
import com.wellatro.news.event.channel.BubbleNewContentViewToolBarInitEvent;
import com.wellatro.news.event.channel.InsightThemeEvent;
import com.wellatro.news.event.ui.AddressBarDuanneirongEvent;
import com.wellatro.news.event.ui.AddressBarEvent;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.PabtBubbleExperiment;
import com.wellatro.news.image.PictureGalleryView;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.ui.newslist.data.PKCard;
import com.wellatro.news.ui.newslist.data.PictureCard;
import com.wellatro.news.ui.newslist.data.PictureGalleryCard;
import com.wellatro.news.ui.newslist.data.TestingCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ResourceUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentViewToolbarInitManager {
    public final String TAG = "ContentViewToolbarInitManager";
    public final HipuBasedCommentActivity mContext;

    /**
     * Reset to false at the start of each showContentViewToolbar call that passes the null check.
     * In this class it is only ever assigned false.
     */
    public boolean mDisplayDelayed;

    public ContentViewToolbarInitManager(HipuBasedCommentActivity context) {
        mContext = context;
    }

    public boolean isToolbarDisplayDelayed() {
        return mDisplayDelayed;
    }

    public void showContentViewToolbar(View parentView, Card card,
                                       PushMoreInfoBean pushMoreInfoBean, PushMeta pushMeta) {
        // A null view or card posts nothing and leaves mDisplayDelayed unchanged.
        if (parentView == null || card == null) {
            return;
        }
        mDisplayDelayed = false;
        // Both gallery view kinds need a ContentCard. Any other card returns early, before the
        // NewsContentView check below.
        if (parentView instanceof PictureWebViewGalleryView) {
            if (!(card instanceof ContentCard)) {
                return;
            }
            showChannelToolBar((ContentCard) card, true, 1);
        } else if (parentView instanceof PictureGalleryView) {
            if (!(card instanceof ContentCard)) {
                return;
            }
            showChannelToolBar((ContentCard) card, true, 1);
        }
        // Checked separately from the gallery branch above rather than as an else.
        if (parentView instanceof NewsContentView) {
            showNewsContentViewToolbarNew(card, pushMeta);
        }
    }

    public final void showChannelToolBar(ContentCard contentCard, boolean isSourceChanneNull, int docType) {
        JSONObject jsonObject;
        // An empty fullJsonContent posts nothing. A JSON parse failure is printed, and no event is
        // posted either. docType and the source-channel flag pass through unchanged.
        if (TextUtils.isEmpty(contentCard.fullJsonContent)) {
            return;
        }
        try {
            jsonObject = new JSONObject(contentCard.fullJsonContent);
            EventBus.getDefault().post(
                    new BottomChannelInitEvent(mContext, jsonObject, null,
                            contentCard, isSourceChanneNull, docType));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void showNewsContentViewToolbarNew(Card card, PushMeta pushMeta) {
        // The address bar is adjusted for every card, including cards that fail the ContentCard
        // check below.
        adjustAddressBar(card);

        if (!(card instanceof ContentCard)) {
            return;
        }
        ContentCard contentCard = ((ContentCard) card);
        // VideoLiveCard gets no toolbar event on this path. A card with an insight theme takes the
        // insight toolbar ahead of any bubble check.
        if (card.insightThemeBean != null && !(contentCard instanceof VideoLiveCard)) {
            showInsightThemeContentViewToolbar(contentCard);

        } else if (!(contentCard instanceof VideoLiveCard)) {
            PabtBubbleExperiment pabtBubbleExperiment = ExperimentManager.getInstance().getExperiment(PabtBubbleExperiment.class);
            // The bubble toolbar needs push metadata, a loaded experiment and needShowBubble true;
            // any of them missing falls back to the normal toolbar.
            if (pushMeta != null && pabtBubbleExperiment != null && pabtBubbleExperiment.needShowBubble()) {
                showBubbleOrNormalContentViewToolBarNew(contentCard, pabtBubbleExperiment, pushMeta);
            } else {
                showNormalNewsContentViewToolbar(contentCard);
            }
        }
    }

    public final boolean isNewsContent(Card card) {
        return card instanceof News ||
                card instanceof AudioCard ||
                card instanceof VideoLiveCard ||
                card instanceof PictureGalleryCard;
    }

    public void showBubbleOrNormalContentViewToolBarNew(ContentCard card, final PabtBubbleExperiment pabtBubbleExperiment, PushMeta pushMeta) {
        // The log line and the check below repeat the caller's conditions, so a direct call gets
        // the same fallback to the normal toolbar.
        String shouldShowBubble1 = pabtBubbleExperiment == null ? "experiment is null" : pabtBubbleExperiment.needShowBubble() + "";
        LogUtils.d(TAG, "isShowBubble==" + shouldShowBubble1);
        if (pabtBubbleExperiment == null || !pabtBubbleExperiment.needShowBubble() || pushMeta == null) {
            showNormalNewsContentViewToolbar(card);
            return;
        }
        // 其他的就要采取泡泡
        // 才会需要显示以下泡泡
        showBubbleContentViewToolbarNew(pabtBubbleExperiment);
    }

    public final void showBubbleContentViewToolbarNew(final PabtBubbleExperiment pabtBubbleExperiment) {
        // The bubble event passes type 10 and the experiment's config but not the card.
        int bubbleConfig = pabtBubbleExperiment.getConfig();
        EventBus.getDefault()
                .post(new BubbleNewContentViewToolBarInitEvent(mContext,
                        10, bubbleConfig, null));
    }

    public final void showNormalNewsContentViewToolbar(ContentCard card) {
        // 不同的文章显示不同的底部栏
        if (!isNewsContent(card)) {
            return;
        }
        // 判断是否有来源频道
        boolean isSourceChanneNull = false;
        // An empty source_channel marks the toolbar as having no source channel.
        if (TextUtils.isEmpty(card.source_channel)) {
            isSourceChanneNull = true;
        }
        showChannelToolBar(card, isSourceChanneNull, 5);
    }


    public final void showInsightThemeContentViewToolbar(ContentCard cardNull) {

        // Unlike showChannelToolBar, there is no emptiness check. Empty or invalid JSON throws
        // JSONException, which is printed, and no event is posted.
        if (cardNull == null) {
            return;
        }

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(cardNull.fullJsonContent);
            EventBus.getDefault().post(
                    new InsightThemeEvent(mContext, jsonObject,
                            cardNull, true, 12));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 有些特殊的标签
     */
    public final void adjustAddressBar(Card card) {
        // The instanceof checks run in order, so a card matching several types takes the first
        // branch. -1 means no label resource. AudioCard sets neither value, so it posts nothing.
        // News gets a label only for displayType 4 or 5. A JikeCard that is web short content
        // posts its own event and returns. TestingCard uses its description text directly.
        int resHeadId = -1;
        String content = "";
        if (card instanceof AudioCard) {

        } else if (card instanceof JokeCard) {
            resHeadId = 2131886940;
        } else if (card instanceof PictureCard) {
            resHeadId = 2131887477;
        } else if (card instanceof PKCard) {
            resHeadId = 2131888028;
        } else if (card instanceof News) {
            int displayType = ((News) card).displayType;
            if ((displayType == 4)
                    || (displayType == 5)) {
                resHeadId = 2131888027;
            }
        } else if (card instanceof JikeCard) {
            if (Card.isDuanNeiRongByWeb(card)) {
                EventBus.getDefault().post(new AddressBarDuanneirongEvent(card));
                return;
            }
            resHeadId = 2131887916;
        } else if (card instanceof TestingCard) {
            content = ((TestingCard) card).description;
        }
        if (resHeadId != -1) {
            content = ResourceUtil.getString(resHeadId);
        }
        // When neither a resource label nor a description was found, no address-bar event is
        // posted.
        if (!TextUtils.isEmpty(content)) {
            AddressBarEvent addressBarEvent = new AddressBarEvent(content);
            EventBus.getDefault().post(addressBarEvent);
        }
    }

}
