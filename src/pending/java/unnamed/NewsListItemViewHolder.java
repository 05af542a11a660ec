/*
 * Holds one related-content row (title, source or insight theme, cover, comment and play counts,
 * duration or picture count, chip) and binds a ContentCard into it. bind stores the card in fields
 * that the click handlers read later. In audio mode a row click can only show an offline prompt
 * for an AudioCard; otherwise it either switches the hosting NewsActivity to a VideoLiveCard or
 * opens a new NewsActivity, then logs a read event. The theme label opens the insight page through
 * InsightCardHelper, using the card type and related type derived from the bound card.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.Insight.InsightCard;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.ui.newslist.data.InsightThemeBean;
import com.wellatro.news.ui.newslist.data.PictureGalleryCard;
import com.wellatro.news.ui.newslist.data.VideoCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.regex.Pattern;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.report.ReportProxy;

public class NewsListItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Passed to EventLogger.logCardRead as the source of each read event.
     */
    public final int sourceId;
    public final TextView titleView;
    public final TextView sourceView;
    public final YdNetworkImageView coverView;
    public final TextView commentCountView;
    public final TextView playCountView;
    public final YdImageView playIconView;
    public TextView durationView;
    public YdTextView themeView;
    public Card card;
    /**
     * Fixed at construction; decides which card field bind fills and whether a click navigates at
     * all.
     */
    public boolean audioMode;
    public AudioCard audioCard;
    public String srcDocId;
    public final TextView chipView;
    public ContentCard contentCard;
    public CommentViewItem<?> itemData;
    /**
     * bind sets 102 for an AudioCard in audio mode and 103 for a VideoLiveCard; any other card
     * leaves the value from the previous bind.
     */
    public int displayType = 102;
    /**
     * Optional; invoked just before a VideoLiveCard is loaded into the current NewsActivity.
     */
    public ClickCallback clickCallback;
    /**
     * Set by bind only when the row has a theme view and the card carries theme info; the theme
     * click does nothing while it is null.
     */
    public InsightThemeBean insightTheme;
    public final View bottomView;

    public NewsListItemViewHolder(View itemView, boolean audioMode, int sourceId) {
        super(itemView);
        this.audioMode = audioMode;
        titleView = itemView.findViewById(R.id.title);
        sourceView = itemView.findViewById(R.id.txt_source);
        commentCountView = itemView.findViewById(R.id.txt_comment_count);
        playCountView = itemView.findViewById(R.id.txt_play_count);
        playIconView = itemView.findViewById(R.id.play_icon);
        coverView = itemView.findViewById(R.id.image);
        bottomView = itemView.findViewById(com.wellatro.local.R.id.bottom_layout);
        chipView = itemView.findViewById(R.id.txt_chip);
        // Field initializers run before the constructor body, so itemClickListener, though
        // declared below, is already set here.
        itemView.setOnClickListener(itemClickListener);

        // These views exist only in some row layouts: the alternate source text and the download
        // background are hidden, and the select icon shows only in audio mode, staying INVISIBLE
        // so it still takes its space.
        View otherSourceView = itemView.findViewById(R.id.source_text);
        if (otherSourceView != null) {
            otherSourceView.setVisibility(View.GONE);
        }
        View selectImageView = itemView.findViewById(R.id.select_iv);
        if (selectImageView != null) {
            selectImageView.setVisibility(this.audioMode ? View.VISIBLE : View.INVISIBLE);
        }
        View downloadIconView = itemView.findViewById(R.id.bg_image);
        if (downloadIconView != null) {
            downloadIconView.setVisibility(View.INVISIBLE);
        }
        themeView = itemView.findViewById(R.id.themeText);
        if (themeView != null) {
            themeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reuses the bound content card's transInfo and the card's channelFromId, so
                    // it relies on bind having set them.
                    if (insightTheme != null) {
                        InsightCardHelper helper = new InsightCardHelper();
                        InsightCard insightCard = helper.createInsightCard();
                        insightCard.transInfo = NewsListItemViewHolder.this.contentCard.transInfo;
                        helper.openWebPage(itemView.getContext(), insightCard, insightTheme.getThemeUrl(),
                                getCardType(), card.channelFromId, getRelatedType());
                    }
                }
            });
        }
        this.sourceId = sourceId;
    }

    public final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The checks run in order: no context; audio mode, which prompts only for an audio
            // card with an id and never navigates; no bound content card or id; a host that is not
            // a NewsActivity. Only a click that passes all of them is reported and handled.
            Context context = itemView.getContext();
            if (context == null) {
                return;
            }
            if (audioMode) {
                if (audioCard != null && !TextUtils.isEmpty(audioCard.id)) {
                    CustomizedToastUtil.showPrompt("音频已经下线", false);
                }
                return;
            }
            if (contentCard == null || TextUtils.isEmpty(contentCard.id)) {
                return;
            }
            if (!(context instanceof NewsActivity)) {
                return;
            }

            CardClickReporter.getInstance().reportClickObjectEvent("NewsContentView", NewsListItemViewHolder.this.itemData);

            // A VideoLiveCard replaces the video in the current NewsActivity instead of opening a
            // new screen; any other card starts a new NewsActivity with the card as newsData.
            if (contentCard instanceof VideoLiveCard) {
                if (clickCallback != null) {
                    clickCallback.onClick();
                }
                ((NewsActivity) context).loadRecommendedVideo(contentCard, null, "manual_switch");
            } else {
                Intent intent = new Intent(context, NewsActivity.class);
                intent.putExtra("newsData", contentCard);
                intent.putExtra("video_live", (contentCard instanceof VideoLiveCard));
                intent.putExtra("source_type", 7);
                if (contentCard instanceof PictureGalleryCard) {
                    intent.putExtra("pageType", Card.PageType.PictureGallery);
                    intent.putExtra("displayType", 41);
                }
                context.startActivity(intent);
            }
            // 阅读日志上报
            Card log = new Card();
            // The read event is logged on both branches, after navigation has begun.
            log.copyContent(contentCard, true);
            // Stays 0 unless the host implements PageEnumAware.
            int reportPageId = 0;
            if (context instanceof PageEnumAware) {
                reportPageId = ((PageEnumAware) context).getPageEnumId();
            }
            ContentValues initExtraValues = new ContentValues();
            initExtraValues.put("srcDocId", srcDocId);
            EventLogger.logCardRead(reportPageId, log, sourceId, null, initExtraValues, 122,
                    CommonModule.getInstance().fromSource, CommonModule.getInstance().channelId);

            ReportProxy.onEvent(context, "allCommendVideos");
        }
    };

    /**
     * Anchored at the start, matches repeated runs of the 图集 marker, each with an optional opening
     * bracket or leading spaces and a closing bracket or separators such as |, :, - and —; it can
     * also match the empty string.
     */
    public static final Pattern galleryPrefixPattern = Pattern.compile(
            "^(([\\(（\\[【\\{]|(\\s*))图集([\\)）\\]】\\}]|((\\s*)([\\|：:\\-——]*)(\\s*))*))*");

    /**
     * Reads the card from the last bind; in the shown code only the theme click uses it.
     */
    public final int getCardType() {
        if (card instanceof VideoLiveCard || card instanceof VideoCard) {
            return 5;
        } else if (card instanceof News) {
            return 6;
        } else {
            return 0;
        }
    }

    public final String formatTitle(Card card) {
        String title = card.title;
        String tag = null;
        if (card instanceof PictureGalleryCard) {
            tag = "图集 | ";
        }
        // Because the pattern can match empty, every gallery title gets the prefix: "图集：风景"
        // becomes "图集 | 风景", and "风景" also becomes "图集 | 风景". Non-gallery titles come back
        // unchanged.
        if (tag != null) {
            return galleryPrefixPattern.matcher(title).replaceAll(tag);
        } else {
            return title;
        }
    }

    /**
     * Empty for cards that are neither video nor News, following the same branches as getCardType.
     */
    public final String getRelatedType() {
        String value = "";
        if (card instanceof VideoLiveCard || card instanceof VideoCard) {
            value = "relatedVideos";
        } else if (card instanceof News) {
            value = "relatedNews";
        }
        return value;
    }

    public void bind(Activity activity, CommentViewItem<?> item, String srcDocId) {
        // The cast happens before the null check, so item.data must be a ContentCard or null; a
        // null card or activity leaves the holder untouched.
        ContentCard contentCard = (ContentCard) item.data;
        if (activity == null || contentCard == null) {
            return;
        }
        itemData = item;
        card = contentCard;
        // An audio-mode row holding a non-audio card updates neither audioCard nor contentCard,
        // but its views are still bound below.
        if (audioMode && contentCard instanceof AudioCard) {
            audioCard = (AudioCard) contentCard;
            displayType = 102;
        } else if (!audioMode) {
            this.contentCard = contentCard;
            if (contentCard instanceof VideoLiveCard) {
                displayType = 103;
            } else if (contentCard instanceof PictureGalleryCard) {
            }
        }

        this.srcDocId = srcDocId;
        titleView.setText(formatTitle(contentCard));
        titleView.setTextSize(FontScaleManager.unscale(17.0F));
        sourceView.setText(contentCard.source);
        // Rows with a theme view show either the source, by default, or the theme name, when the
        // card carries a named theme.
        if (themeView != null) {
            themeView.setVisibility(View.GONE);
            sourceView.setVisibility(View.VISIBLE);
            if (card instanceof InsightThemeCarrier) {
                insightTheme = ((InsightThemeCarrier) card).getInsightThemeInfo();
                if (insightTheme != null && !TextUtils.isEmpty(insightTheme.getThemeName())) {
                    themeView.setVisibility(View.VISIBLE);
                    themeView.setText(insightTheme.getThemeName());
                    sourceView.setVisibility(View.GONE);
                }
            }
        }

        coverView.setImageUrl(contentCard.image, 3, false);

        // Zero or negative counts hide the label; e.g. 12 shows "12评".
        if (contentCard.commentCount <= 0) {
            commentCountView.setVisibility(View.GONE);
        } else {
            commentCountView.setText(contentCard.commentCount + "评");
            commentCountView.setVisibility(View.VISIBLE);
        }
        // formatLargeCount only decides visibility; the shown text comes from
        // NumberFormatter.format. Other cards hide the play count outside audio mode, while audio
        // mode leaves its visibility as it was.
        if (contentCard instanceof VideoLiveCard) {
            VideoLiveCard videoLiveCard = (VideoLiveCard) contentCard;
            if (TextUtils.isEmpty(GeometryUtils.formatLargeCount(videoLiveCard.playTimes, '万'))) {
                playCountView.setVisibility(View.GONE);
                playIconView.setVisibility(View.GONE);
            } else {
                playCountView.setVisibility(View.VISIBLE);
                playIconView.setVisibility(View.VISIBLE);
                playCountView.setText(NumberFormatter.format(videoLiveCard.playTimes));
            }
        } else if (isIQiYi(contentCard)) {
            VideoCard videoCard = (VideoCard) contentCard;
            if (TextUtils.isEmpty(GeometryUtils.formatLargeCount(videoCard.playTimes, '万'))) {
                playCountView.setVisibility(View.GONE);
                playIconView.setVisibility(View.GONE);
            } else {
                playCountView.setVisibility(View.VISIBLE);
                playIconView.setVisibility(View.VISIBLE);
                playCountView.setText(NumberFormatter.format(videoCard.playTimes));
            }
        } else if (!audioMode) {
            playCountView.setVisibility(View.GONE);
            playIconView.setVisibility(View.GONE);
        }

        if (contentCard instanceof VideoLiveCard) {
            ViewGroup.LayoutParams lp = coverView.getLayoutParams();
            //设置封面按照16:10的尺寸
            lp.height = lp.width * 10 / 16;
           coverView.setLayoutParams(lp);
        }

        bindDuration(contentCard);
    }

    public final void bindDuration(Card card) {
        // Looked up on every bind because not every row layout has it; it is shown first, then
        // hidden when the card has nothing to display.
        durationView = itemView.findViewById(R.id.txt_duration);
        //durationView可能为null
        if (durationView == null) {
            return;
        }
        durationView.setVisibility(View.VISIBLE);
        // Live videos and iqiyi VideoCards show their formatted duration, galleries their picture
        // count (e.g. 8 entries give "8张"); an empty result, a null or empty gallery, or any other
        // card hides the view.
        if (card instanceof VideoLiveCard) {
            String duration = GeometryUtils.formatDuration(((VideoLiveCard) card).videoDuration);
            if (TextUtils.isEmpty(duration)) {
                durationView.setVisibility(View.GONE);
            } else {
                durationView.setText(duration);
            }
        } else if (card instanceof PictureGalleryCard) {
            PictureGalleryCard.ImageEntry[] entries = ((PictureGalleryCard) card).gallery_items;
            int size = entries == null ? 0 : entries.length;
            if (size == 0) {
                durationView.setVisibility(View.GONE);
            } else {
                durationView.setText(String.valueOf(size) + "张");
            }
        } else if (isIQiYi(card)) {
            String duration = GeometryUtils.formatDuration(((VideoCard) card).videoDuration);
            if (TextUtils.isEmpty(duration)) {
                durationView.setVisibility(View.GONE);
            } else {
                durationView.setText(duration);
            }
        } else {
            durationView.setVisibility(View.GONE);
        }
    }

    public void setChipVisible(boolean visible) {
        chipView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final boolean isIQiYi(Card card) {
        // Only a VideoCard whose from is exactly "iqiyi_video" qualifies; a null from does not
        // match.
        return card instanceof VideoCard && TextUtils.equals("iqiyi_video", ((VideoCard) card).from);
    }

    public interface ClickCallback {
        void onClick();
    }

}
