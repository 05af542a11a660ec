/*
 * Base RecyclerView holder for a related card shown alongside another card. bindData shows the
 * card's title, source, divider and optional insight theme, then hands off to the subclass's
 * bindExtra. A click logs the event, then either loads a video live card into the hosting
 * NewsActivity or opens a new NewsActivity for the card. bindData must run before any click,
 * because both click handlers read card.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.news.ui.newslist.Insight.InsightCard;
import com.wellatro.news.ui.newslist.data.InsightThemeBean;
import com.wellatro.news.ui.newslist.data.PictureGalleryCard;
import com.wellatro.news.ui.newslist.data.VideoCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.video.VideoManager;

import java.util.regex.Pattern;
import com.wellatro.news.util.TimeUtil;

public abstract class NewsCardViewHolder3 extends RecyclerView.ViewHolder implements
        View.OnClickListener {
    /**
     * Anchored at the start of the title, this matches a run of "视频" markers, each optionally
     * bracketed and followed by separators or whitespace. It also matches the empty string, so a
     * replacement always puts the prefix at the head.
     */
    public static final Pattern VIDEO_TITLE_PATTERN =
            Pattern.compile("^(([\\(（\\[【\\{]|(\\s*))视频([\\)）\\]】\\}]|((\\s*)([\\|：:\\-——]*)(\\s*))*))*");
    public TextView titleView;
    public View divider;
    public TextView sourceView;
    public TextView themeView;
    public CommentViewItem<?> itemHolder;
    /**
     * card is the item being shown; originalCard, docId and impId come from the card it is related
     * to.
     */
    public Card card;
    public Card originalCard;
    public String docId;
    public String impId;
    public boolean fromPush;
    /**
     * Passed to EventLogger as the display type for click events.
     */
    public int displayType = 104;

    public View bottomBar;
    public InsightThemeBean insightTheme;

    public NewsCardViewHolder3(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.item_title);
        itemView.setOnClickListener(this);
        divider = itemView.findViewById(R.id.divider);
        bottomBar = itemView.findViewById(R.id.bottom_bar_layout);
        sourceView = itemView.findViewById(R.id.source_name);
        themeView = itemView.findViewById(R.id.theme_name);
        // The theme label is optional in the layout, so its listener is attached only when the
        // view exists.
        if (themeView != null) {
            themeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Acts only after bindInsightTheme has found a theme. The insight card carries
                    // the bound card's transInfo, and the display type and action source come from
                    // the card type.
                    if (insightTheme != null) {
                        InsightCardHelper insightCardHelper = new InsightCardHelper();
                        InsightCard insightCard = insightCardHelper.createInsightCard();
                        insightCard.transInfo = card.transInfo;
                        insightCardHelper.openWebPage(itemView.getContext(), insightCard,
                                insightTheme
                                .getThemeUrl(), displayTypeOf(NewsCardViewHolder3.this),
                                card.channelFromId, actionSrcOf(NewsCardViewHolder3.this));
                    }
                }
            });
        }
    }

    /**
     * Get display type.
     */
    public static int displayTypeOf(NewsCardViewHolder3 holder) {
        return holder.getRelatedDisplayType();
    }

    /**
     * Get action source type.
     */
    public static String actionSrcOf(NewsCardViewHolder3 holder) {
        return holder.getRelatedActionSrc();
    }

    /**
     * Get title text with prefix.
     */
    public static String highlightTitle(Card card, Card relatedCard) {
        String title = card.title;
        String prefix = null;
        Pattern p = null;
        if (!(card instanceof VideoLiveCard)) {
            // Only VideoLiveCard needs to be prefixed with "视频 | ".
        } else if (relatedCard instanceof VideoLiveCard) {
            // Both cards are video live cards, no need to format title.
        } else {
            // Video live card shown with a non-video-live card, inserts 视频 at head.
            prefix = "视频 | ";
            p = VIDEO_TITLE_PATTERN;
        }
        if (prefix != null) {
            // "【视频】abc", "视频：abc" and "abc" all become "视频 | abc", because the anchored match is
            // replaced once at position 0.
            title = p.matcher(title).replaceAll(prefix);
        }
        return title;
    }

    /**
     * @return the recommend article display type from experiment.
     */
    public static int getDocumentRecommendDisplayType() {
        // Looks the value up in the experiment config on every call, so each click reports the
        // current setting.
        ConfigItem2 configItem = ExperimentManager.getInstance().getExperiment(ConfigItem2.class);
        return configItem.getDisplayType();
    }

    public final int getRelatedDisplayType() {
        // A VideoCard or VideoLiveCard maps to 5, a News card to 6, and any other card to 0.
        if (card instanceof VideoLiveCard || card instanceof VideoCard) {
            return 5;
        } else if (card instanceof News) {
            return 6;
        } else {
            return 0;
        }
    }

    public final String getRelatedActionSrc() {
        // Uses the same card-type split as getRelatedDisplayType, with an empty string for other
        // cards.
        if (card instanceof VideoLiveCard || card instanceof VideoCard) {
            return "relatedVideos";
        } else if (card instanceof News) {
            return "relatedNews";
        } else {
            return "";
        }
    }

    public void bindData(CommentViewItem<?> itemHolder, Card relatedCard, boolean showDivider,
                         int adapterPosition, boolean fromPush) {
        // itemHolder.data must be a Card, or this cast throws ClassCastException; relatedCard must
        // be non-null because its fields are read next.
        card = (Card) itemHolder.data;
        this.itemHolder = itemHolder;
        docId = relatedCard.id;
        impId = relatedCard.impId;
        this.fromPush = fromPush;
        originalCard = relatedCard;
        titleView.setText(highlightTitle(card, relatedCard));
        titleView.setTextSize(FontScaleManager.unscale(17.0F));
        // Visibility is set on every bind because recycled holders keep state from their previous
        // card.
        if (showDivider) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }
        // The bottom bar is hidden before bindExtra runs, so a subclass can show it again.
        bottomBar.setVisibility(View.GONE);
        // The source label shows only for a ContentCard with a non-empty source.
        if (card instanceof ContentCard && !TextUtils.isEmpty(((ContentCard) card).source)) {
            sourceView.setVisibility(View.VISIBLE);
            sourceView.setText(((ContentCard) card).source);
        } else {
            sourceView.setVisibility(View.GONE);
        }
        // bindExtra runs before bindInsightTheme, so hiding sourceView for a theme overrides
        // anything bindExtra sets on it.
        bindExtra();
        bindInsightTheme();
    }

    public final void bindInsightTheme() {
        if (themeView != null) {
            // Hidden first so a recycled holder does not keep a stale theme.
            themeView.setVisibility(View.GONE);
            if (card instanceof InsightThemeCarrier) {
                insightTheme = ((InsightThemeCarrier) card).getInsightThemeInfo();
                // A theme needs a non-empty name to be shown, and it then takes the place of the
                // source label.
                if (insightTheme != null && !TextUtils.isEmpty(insightTheme.getThemeName())) {
                    themeView.setVisibility(View.VISIBLE);
                    themeView.setText(insightTheme.getThemeName());
                    sourceView.setVisibility(View.GONE);
                }
            }
        }
    }

    public abstract void bindExtra();

    @Override
    public void onClick(View view) {
        Context context = titleView.getContext();
        // A missing context ends the click with no logging or navigation.
        if (context == null) {
            return;
        }

        // A click that TimeUtil.isFastClick flags within the 500 ms window is dropped before
        // anything is logged.
        if (TimeUtil.isFastClick(500L)) return;
        ContentValues values = new ContentValues();
        // logmeta and impid are added only when non-empty, while the card id is always sent under
        // both itemid and docId.
        if (!TextUtils.isEmpty(card.log_meta)) {
            values.put("logmeta", card.log_meta);
        }
        if (!TextUtils.isEmpty(card.impId)) {
            values.put("impid", card.impId);
        }
        values.put("itemid", card.id);
        values.put("docId", card.id);
        values.put("documentRecommendDisplayType", getDocumentRecommendDisplayType());
        if (fromPush) {
            values.put("click_source", "from_push");
        }
        // The page id comes from the context when it implements PageEnumAware, and is 0 otherwise.
        EventLogger.reportCardEvent(context instanceof PageEnumAware ? ((PageEnumAware) context)
                        .getPageEnumId() : 0,
                card, 7, null, values, displayType,
                CommonModule.getInstance().fromSource,
                CommonModule.getInstance().channelId);

        PV.logEvent(itemView.getContext(), "bottom_channel_news_click");

        CardClickReporter.getInstance().reportClickObjectEvent(
                "NewsContentView", itemHolder);

        // Video live cards are loaded into the current activity, which is cast to NewsActivity,
        // with "manual_switch" as the trigger. Other cards open a new NewsActivity.
        if (card instanceof VideoLiveCard) {
            ((NewsActivity) context)
                    .loadRecommendedVideo((VideoLiveCard) card, null, "manual_switch");
        } else {
            // The VideoManager switching flags are set before the new activity starts.
            VideoManager.getInstance().setSwitchingNews(true);
            VideoManager.getInstance().setSwitchingFromRelated(true);

            Intent intent = new Intent(context, NewsActivity.class);
            intent.putExtra("newsData", card);
            intent.putExtra("source_type", 7);
            intent.putExtra("actionSrc", "relatedNews");
            intent.putExtra(
                    "trans_info", card.transInfo
            );
            intent.putExtra("impid", card.impId);
            intent.putExtra("video_live", card instanceof VideoLiveCard);

            // Picture gallery cards also get the gallery page type and display type 41.
            if (card instanceof PictureGalleryCard) {
                intent.putExtra("pageType", Card.PageType.PictureGallery);
                intent.putExtra("displayType", 41);
            }

            context.startActivity(intent);
        }
    }
}
