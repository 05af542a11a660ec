/*
 * Binds a related-news or related-video item shown under an article, and opens it when tapped. A
 * subclass supplies its layout and implements the no-argument onBind(), which the public
 * onBind(...) calls after it has filled in the shared title, source and divider views. A tap
 * reports the click, then either asks the hosting NewsActivity to switch to a live video or starts
 * a new NewsActivity. The fields set during binding are read later by the click handlers. Those
 * fields are mNewsData, srcCard, item and isFromPush.
 */
package com.wellatro.news.ui.comment.card;

import com.jalrelia.wellatro.R;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.IInsightThemeInfo;
import com.wellatro.news.data.card.News;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.RelatedDocExperiment;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.comment.data.CommentViewItem;
import com.wellatro.news.ui.newslist.Insight.InsightCard;
import com.wellatro.news.ui.newslist.data.InsightThemeBean;
import com.wellatro.news.ui.newslist.data.PictureGalleryCard;
import com.wellatro.news.ui.newslist.data.VideoCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.insight.InsightViewHelper;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;
import com.wellatro.video.VideoManager;

import java.util.regex.Pattern;

public abstract class BaseRelatedNewsCard extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Card log id passed to YdReportHelper.reportClickDoc on every item click.
     */
    public int cardLogId = 104;

    /**
     * Matches, at the start of a title only, any run of "视频" marks wrapped in brackets or followed
     * by separators and spaces. Because every part is optional, it also matches the empty string
     * at the start. Replacing with "视频 | " therefore turns "【视频】Foo" into "视频 | Foo" and "Foo"
     * into "视频 | Foo".
     */
    public static final Pattern PATTERN_VIDEO_TITLE = Pattern.compile("^(([\\(（\\[【\\{]|(\\s*))视频([\\)）\\]】\\}]|((\\s*)([\\|：:\\-——]*)(\\s*))*))*");

    public Card mNewsData;
    public TextView title;
    public View bottomDivider;
    public View itemDivider;
    public TextView source;

    public String srcDocId;
    public String srcImpId;
    public boolean isFromPush;
    public CommentViewItem<?> item;
    public Card srcCard;

    public TextView insightThemeName;
    public InsightThemeBean insightThemeInfo;

    public BaseRelatedNewsCard(View view) {
        super(view);
        title = view.findViewById(R.id.title);
        view.setOnClickListener(this);

        bottomDivider = view.findViewById(R.id.divider);
        itemDivider = view.findViewById(R.id.item_divider);
        source = view.findViewById(R.id.comment_time);

        insightThemeName = view.findViewById(R.id.tvInsightLabel);
        if (insightThemeName != null) {
            // Opens the insight detail page for the bound item's theme, using a placeholder
            // InsightCard that carries the item's transInfo. The listener does nothing until
            // setInsightThemeInfo has stored a theme.
            insightThemeName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (insightThemeInfo != null) {
                        InsightViewHelper instance = new InsightViewHelper();
                        InsightCard card = instance.fakeInsightCard();
                        card.transInfo = mNewsData.transInfo;
                        instance.goToInsightDetail(view.getContext(), card, insightThemeInfo.getThemeUrl(), getActionSrc(), mNewsData.channelFromId, getWebActionSrc());

                    }
                }
            });
        }


    }

    /**
     * The video types are checked before News, so a card that matches both gives 5. Any other card
     * type gives 0.
     */
    public final int getActionSrc() {
        if (mNewsData instanceof VideoLiveCard || mNewsData instanceof VideoCard) {
            return 5;
        } else if (mNewsData instanceof News) {
            return 6;
        }
        return 0;
    }

    /**
     * Web counterpart of getActionSrc, with the same type order. It returns an empty string for
     * any other card type.
     */
    public final String getWebActionSrc() {
        if (mNewsData instanceof VideoLiveCard || mNewsData instanceof VideoCard) {
            return "relatedVideos";
        } else if (mNewsData instanceof News) {
            return "relatedNews";
        }

        return "";
    }

    /**
     * srcCard must not be null, because its id and impId are read at once. item.data must be a
     * Card. The source line is shown only for a ContentCard with a non-empty source.
     */
    public void onBind(CommentViewItem<?> item, Card srcCard, boolean showDivider, int position, boolean isFromPush) {
        Card newsData = (Card) item.data;
        mNewsData = newsData;
        this.item = item;
        srcDocId = srcCard.id;
        srcImpId = srcCard.impId;
        this.isFromPush = isFromPush;
        this.srcCard = srcCard;
        title.setText(getTitle(newsData, srcCard));
        title.setTextSize(FontUtil.getAdjustFixedFontSize(17));
        if (showDivider) {
            bottomDivider.setVisibility(View.VISIBLE);
        } else {
            bottomDivider.setVisibility(View.GONE);
        }

        itemDivider.setVisibility(View.GONE);

        if (mNewsData instanceof ContentCard) {
            ContentCard videoLiveCard = (ContentCard) mNewsData;
            if (!TextUtils.isEmpty(videoLiveCard.source)) {
                source.setVisibility(View.VISIBLE);
                source.setText(videoLiveCard.source);
            } else {
                source.setVisibility(View.GONE);
            }
        } else {
            source.setVisibility(View.GONE);
        }

        // The subclass hook runs after the common views are set, so it can override them.
        onBind();

        // This runs last because a shown theme label hides the source line that was set above.
        setInsightThemeInfo();
    }

    public abstract void onBind();

    /**
     * A VideoLiveCard listed under a page that is not itself a live video gets a uniform prefix.
     * For example, "(视频) Match" becomes "视频 | Match". Every other combination returns the title
     * unchanged.
     */
    public static String getTitle(Card newsData, Card srcCard) {
        String result = newsData.title;
        String replaceChar = null;
        Pattern pattern = null;
        // 如果是视频直播，把标题前缀统一替换为"视频 | "
        if (newsData instanceof VideoLiveCard) {
            if (!(srcCard instanceof VideoLiveCard)) {
                replaceChar = "视频 | ";
                pattern = PATTERN_VIDEO_TITLE;
            }
        }

        if (replaceChar != null) {
            result = pattern.matcher(result).replaceAll(replaceChar);
        }

        return result;
    }

    /**
     * The current display style from RelatedDocExperiment, sent with each click report as
     * documentRecommendDisplayType.
     */
    public static int relatedDocDisplayStyle() {
        RelatedDocExperiment relatedDocExperiment = ExperimentManager.getInstance().getExperiment(RelatedDocExperiment.class);
        return relatedDocExperiment.relatedDocDisplayStyle();
    }

    @Override
    public void onClick(View view) {
        final Context context = title.getContext();
        if (context == null)
            return;

        // Drops a tap that comes within 500 ms of the previous one, so one gesture cannot report
        // twice or open two pages.
        if (TimeUtil.isFastClick(500)) return;

        // Click report parameters. logmeta and impid are added only when non-empty, and the item
        // id is sent under both itemid and docId.
        final ContentValues values = new ContentValues();

        if (!TextUtils.isEmpty(this.mNewsData.log_meta)) {
            values.put("logmeta", this.mNewsData.log_meta);
        }

        if (!TextUtils.isEmpty(this.mNewsData.impId)) {
            values.put("impid", this.mNewsData.impId);
        }

        values.put("itemid", mNewsData.id);
        values.put("docId", mNewsData.id);
        values.put("documentRecommendDisplayType", relatedDocDisplayStyle());

        if (isFromPush) {
            values.put("click_source", "from_push");
        }

        // Opening page id, taken from the host when it is a ReportPage. Otherwise it stays 0.
        int openFrom = 0;
        if (context instanceof ReportPage) {
            openFrom = ((ReportPage) context).getPageEnumId();
        }
        YdReportHelper.reportClickDoc(openFrom, mNewsData, 7, null,
                values, cardLogId, CommonBusinessModule.getInstance().currentGroupId,
                CommonBusinessModule.getInstance().currentGroupFromId);

        ReportProxy.logEvent(itemView.getContext(), "bottom_channel_news_click");
        CardClickReporter.getInstance().reportClickEvent("NewsContentView", item);
        // A live video is not opened as a new page. The current NewsActivity switches to it
        // instead, so the Intent below is never built for this type.
        if (mNewsData instanceof VideoLiveCard) {
            ((NewsActivity) context).loadRecommendedVideo((VideoLiveCard) mNewsData, null, "manual_switch");
            return;
        }

        VideoManager.getInstance().setCanRest(true);
        VideoManager.getInstance().setCardCount(true);
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("newsData", mNewsData);
        intent.putExtra("source_type", 7);
        intent.putExtra("actionSrc", "relatedNews");
        intent.putExtra("trans_info", mNewsData.transInfo);
        intent.putExtra("impid", mNewsData.impId);

        // Always false at this point, because VideoLiveCard returned above.
        intent.putExtra("video_live", mNewsData instanceof VideoLiveCard);

        // Gallery items open in picture-gallery page mode with display type 41.
        if (mNewsData instanceof PictureGalleryCard) {
            intent.putExtra("pageType", Card.PageType.PictureGallery);
            intent.putExtra("displayType", 41);
        }

        context.startActivity(intent);
    }

    /**
     * The label is hidden first, so a recycled holder shows no theme from an earlier item. It is
     * shown only for an item that exposes a theme with a non-empty name, and then it takes the
     * source line's place.
     */
    public final void setInsightThemeInfo() {
        if (insightThemeName != null) {
            insightThemeName.setVisibility(View.GONE);
            if (mNewsData instanceof IInsightThemeInfo) {
                insightThemeInfo = ((IInsightThemeInfo) mNewsData).getInsightThemeInfo();
                if (insightThemeInfo != null && !TextUtils.isEmpty(insightThemeInfo.getThemeName())) {
                    insightThemeName.setVisibility(View.VISIBLE);
                    insightThemeName.setText(insightThemeInfo.getThemeName());
                    source.setVisibility(View.GONE);
                }
            }
        }
    }
}
