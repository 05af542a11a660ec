/*
 * Binds one recommended item in the comments list, either an audio card or a news, video or
 * gallery card, as chosen by the isAudio flag given at construction. onBind stores the card in
 * mNewsData and in mAudioCard or mNewsCard. It then fills the title, the source or insight theme,
 * the comment count, the play count, the thumbnail and the tag through getTitle, isIQiYi and
 * setNewsTag. Click handling reads those fields: audio shows an offline prompt, video cards switch
 * in place inside NewsActivity, and other cards open a new NewsActivity, with each non-audio click
 * reported. getActionSrc and getWebActionSrc map the bound card to codes for the insight theme
 * link.
 */
package com.wellatro.news.ui.comment.card;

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

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.IInsightThemeInfo;
import com.wellatro.news.data.card.News;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.comment.data.CommentViewItem;
import com.wellatro.news.ui.newslist.Insight.InsightCard;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderTextViewUtil;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.ui.newslist.data.InsightThemeBean;
import com.wellatro.news.ui.newslist.data.PictureGalleryCard;
import com.wellatro.news.ui.newslist.data.VideoCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.insight.InsightViewHelper;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.pinch2zoom.MathUtils;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;

import java.util.regex.Pattern;

public class RecommendedAudioVideoCard extends RecyclerView.ViewHolder{

    /**
     * Anchored at the start, the pattern repeatedly matches an optional opening bracket or spaces,
     * the word 图集, then a closing bracket or a run of spaces and separators. The group may repeat
     * zero times, so it also matches the empty string at position 0, and getTitle always yields
     * one prefix: "【图集】春天", "图集：春天" and "春天" all become "图集 | 春天".
     */
    public static final Pattern PATTERN_TITLE = Pattern.compile("^(([\\(（\\[【\\{]|(\\s*))图集([\\)）\\]】\\}]|((\\s*)([\\|：:\\-——]*)(\\s*))*))*");

    public final TextView mAudioTitle;
    public TextView mNewsTag;
    public final TextView mCommentCount;
    public final TextView mSrc;
    public final TextView mPlayTime;
    public final YdNetworkImageView mAudioImage;
    public final View mImageContainer;
    public YdTextView insightThemeName;
    public ContentCard mNewsCard;
    public InsightThemeBean insightThemeInfo;
    public Card mNewsData;
    public AudioCard mAudioCard;
    /**
     * Starts at 102 and is raised to 103 by onBind for video cards. Nothing here sets it back, so
     * it keeps its last value across rebinds.
     */
    public int cardLogId = 102;
    public String mSrcDocId;
    public final int mSourceType;
    public final YdImageView mEyeImage;
    public boolean mIsAudio;
    /**
     * Optional hook run just before a recommended video is loaded in place.
     */
    public OnRecommendVideoClick mOnRecommendVideoClick;
    public CommentViewItem<?> item;

    public RecommendedAudioVideoCard(View itemView, boolean isAudio, int sourceType) {
        super(itemView);
        mIsAudio = isAudio;
        this.mAudioTitle = (TextView) itemView.findViewById(R.id.textTitle);
        this.mSrc = (TextView) itemView.findViewById(R.id.textSource);
        mCommentCount = (TextView) itemView.findViewById(R.id.textCount);
        mPlayTime = (TextView) itemView.findViewById(R.id.textTime);
        mEyeImage = (YdImageView) itemView.findViewById(R.id.img_time);
        this.mAudioImage = (YdNetworkImageView) itemView.findViewById(R.id.tipsImage);
        this.mImageContainer = itemView.findViewById(R.id.layout_image_container);
        // onClickListener is a field initializer; Java runs those before this constructor body, so
        // it is already set here.
        itemView.setOnClickListener(onClickListener);

        View likeLayout = itemView.findViewById(R.id.layout_like);
        if (likeLayout != null) {
            likeLayout.setVisibility(View.GONE);
        }
        View editPlay = itemView.findViewById(R.id.edit_play);
        if (editPlay != null) {
            // The play marker shows only for audio holders, and INVISIBLE keeps its space in the
            // layout.
            editPlay.setVisibility(mIsAudio ? View.VISIBLE : View.INVISIBLE);
        }
        View editPlayIcon = itemView.findViewById(R.id.edit_play_icon);
        if (editPlayIcon != null) {
            editPlayIcon.setVisibility(View.INVISIBLE);
        }
        insightThemeName = (YdTextView) itemView.findViewById(R.id.insight_theme_name);
        if (insightThemeName != null) {
            insightThemeName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // insightThemeInfo is filled by onBind, so a tap before a bind with a theme
                    // does nothing.
                    if (insightThemeInfo != null) {
                        InsightViewHelper insightViewHelper = new InsightViewHelper();
                        // A placeholder InsightCard carries the bound card's transInfo into the
                        // detail page.
                        InsightCard insightCard = insightViewHelper.fakeInsightCard();
                        insightCard.transInfo = mNewsCard.transInfo;
                        insightViewHelper.goToInsightDetail(itemView.getContext(),
                                insightCard,
                                insightThemeInfo.getThemeUrl(),
                                getActionSrc(),
                                mNewsData.channelFromId,
                                getWebActionSrc());
                    }
                }
            });
        }
        mSourceType = sourceType;
    }
    /**
     * Runs after super() has set itemView and before the constructor body, so the lookup has a
     * view to search.
     */
    public final TextView tvNextLabel = (TextView) itemView.findViewById(2131366798);

    public interface OnRecommendVideoClick {
        void onClick();
    }

    public void onBind(Activity activity, CommentViewItem<?> item, String srcDocId) {

        // item.data must be a ContentCard, and the activity and card checks come before any field
        // changes.
        ContentCard card = (ContentCard) item.data;
        if (activity == null || card == null) {
            return;
        }
        this.item = item;
        mNewsData = card;
        // The holder kind decides which field is set: an audio holder ignores non-audio cards
        // here, while a non-audio holder takes any ContentCard.
        if (mIsAudio && card instanceof AudioCard) {
            mAudioCard = (AudioCard) card;
            cardLogId = 102;
        } else if (!mIsAudio) {
            mNewsCard = card;
            if (card instanceof VideoLiveCard) {
                cardLogId = 103;
            } else if (card instanceof PictureGalleryCard) {
                // 组图保持默认的 cardLogId
            }
        }
        mSrcDocId = srcDocId;
        this.mAudioTitle.setText(getTitle(card));
        this.mAudioTitle.setTextSize(FontUtil.getAdjustFixedFontSize(17));
        this.mSrc.setText(card.source);
        this.mSrc.setVisibility(View.VISIBLE);
        // The theme view is hidden first because holders are reused. The theme name then replaces
        // the source text only when it is non-empty.
        if (insightThemeName != null) {
            insightThemeName.setVisibility(View.GONE);
            if (mNewsData instanceof IInsightThemeInfo) {
                insightThemeInfo = ((IInsightThemeInfo) mNewsData).getInsightThemeInfo();
                if (insightThemeInfo != null && !TextUtils.isEmpty(insightThemeInfo.getThemeName())) {
                    insightThemeName.setVisibility(View.VISIBLE);
                    insightThemeName.setText(insightThemeInfo.getThemeName());
                    mSrc.setVisibility(View.GONE);
                }
            }
        }
        this.mAudioImage.setImageUrl(card.image, 3, false);

        // A zero or negative count hides the label, and a count of 12 shows as "12评".
        if (card.commentCount <= 0) {
            mCommentCount.setVisibility(View.GONE);
        } else {
            mCommentCount.setText(String.valueOf(card.commentCount) + "评");
            mCommentCount.setVisibility(View.VISIBLE);
        }
        boolean isVideo = card instanceof VideoLiveCard;
        if (isVideo) {
            BaseVideoLiveCard bvc = (VideoLiveCard) card;
            // The play count row is hidden when getPlayTimeString yields nothing for the count;
            // otherwise formatCount supplies the text.
            if (TextUtils.isEmpty(MathUtils.getPlayTimeString(bvc.playTimes, '万'))) {
                mPlayTime.setVisibility(View.GONE);
                mEyeImage.setVisibility(View.GONE);
            } else {
                mPlayTime.setVisibility(View.VISIBLE);
                mEyeImage.setVisibility(View.VISIBLE);
                mPlayTime.setText(ViewHolderTextViewUtil.formatCount(bvc.playTimes));
            }
        } else if (isIQiYi(card)) {
            VideoCard videoCard = (VideoCard) card;
            if (TextUtils.isEmpty(MathUtils.getPlayTimeString(videoCard.playTimes, '万'))) {
                mPlayTime.setVisibility(View.GONE);
                mEyeImage.setVisibility(View.GONE);
            } else {
                mPlayTime.setVisibility(View.VISIBLE);
                mEyeImage.setVisibility(View.VISIBLE);
                mPlayTime.setText(ViewHolderTextViewUtil.formatCount(videoCard.playTimes));
            }
        } else if (!mIsAudio) {
            mPlayTime.setVisibility(View.GONE);
            mEyeImage.setVisibility(View.GONE);
        }
        // 视频缩略图按 16:10 显示
        if (isVideo) {
            // A width of 480 gives a height of 300. Only video cards are resized, so other cards
            // keep the layout's height.
            final ViewGroup.LayoutParams params = mAudioImage.getLayoutParams();
            params.height = params.width * 10 / 16;
            mAudioImage.setLayoutParams(params);
        }
        setNewsTag(card);
    }

    /**
     * 组图标题
     */
    public final String getTitle(Card card) {
        String title = card.title;
        String prefix = null;
        // Only gallery cards get a prefix, and every other title is returned unchanged.
        if (card instanceof PictureGalleryCard) {
            prefix = "图集 | ";
        }
        if (prefix != null) {
            title = PATTERN_TITLE.matcher(title).replaceAll(prefix);
        }
        return title;
    }

    public final void setNewsTag(Card card) {
        // The view is looked up on each call, and layouts without the tag view skip all tag
        // handling.
        mNewsTag = (TextView) itemView.findViewById(R.id.video_tag);
        if (mNewsTag == null) {
            return;
        }
        // The tag is shown by default because a previous bind may have hidden it; each branch
        // hides it again when it has no text.
        mNewsTag.setVisibility(View.VISIBLE);
        if (card instanceof VideoLiveCard) {
            int duration = ((VideoLiveCard) card).videoDuration;
            String durationString = MathUtils.getDurationString(duration);
            if (TextUtils.isEmpty(durationString)) {
                mNewsTag.setVisibility(View.GONE);
            } else {
                mNewsTag.setText(durationString);
            }
        } else if (card instanceof PictureGalleryCard) {
            // A null gallery_items array counts as zero images and hides the tag, while 8 images
            // show "8张".
            int gallerySize = 0;
            if (((PictureGalleryCard) card).gallery_items != null) {
                gallerySize = ((PictureGalleryCard) card).gallery_items.length;
            }
            if (0 == gallerySize) {
                mNewsTag.setVisibility(View.GONE);
            } else {
                mNewsTag.setText(String.valueOf(gallerySize) + "张");
            }
        } else if (isIQiYi(card)) {
            int duration = ((VideoCard) card).videoDuration;
            String durationString = MathUtils.getDurationString(duration);
            if (TextUtils.isEmpty(durationString)) {
                mNewsTag.setVisibility(View.GONE);
            } else {
                mNewsTag.setText(durationString);
            }
        } else {
            mNewsTag.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only for a VideoCard whose from field equals the fixed source string; any other
     * card or source gives false.
     */
    public final boolean isIQiYi(Card card) {
        String from;
        if (card instanceof VideoCard) {
            from = ((VideoCard) card).from;
            return TextUtils.equals("iqiyi_video", from);
        }
        return false;
    }

    public final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Context context = itemView.getContext();
            if (context == null) {
                return;
            }
            // An audio holder never navigates; it shows the offline prompt only when a card with
            // an id is bound.
            if (mIsAudio) {
                if (mAudioCard == null || TextUtils.isEmpty(mAudioCard.id)) {
                    return;
                }
                CustomizedToastUtil.showPrompt("音频已经下线",false);
                return;

            } else {
                if (mNewsCard == null || TextUtils.isEmpty(mNewsCard.id)) {
                    return;
                }
                // Both branches below need NewsActivity, either to switch video in place or as the
                // launch target. Other hosts ignore the click without reporting it.
                if (!(context instanceof NewsActivity)) {
                    return;
                }
                CardClickReporter.getInstance().reportClickEvent("NewsContentView",item);
                // VideoLiveCard items reload inside the current NewsActivity with the
                // manual_switch reason instead of starting a new screen.
                if (mNewsCard instanceof VideoLiveCard) {
                    if (mOnRecommendVideoClick != null) {
                        mOnRecommendVideoClick.onClick();
                    }
                    ((NewsActivity) context).loadRecommendedVideo(mNewsCard,null,"manual_switch");
                } else {
                    Intent intent = new Intent(context,NewsActivity.class);
                    intent.putExtra("newsData",mNewsCard);
                    intent.putExtra("video_live",mNewsCard instanceof VideoLiveCard);
                    intent.putExtra("source_type",7);
                    // Gallery cards also carry the gallery page type and displayType 41.
                    if (mNewsCard instanceof PictureGalleryCard) {
                        intent.putExtra("pageType", Card.PageType.PictureGallery);
                        intent.putExtra("displayType", 41);
                    }
                    context.startActivity(intent);
                }

                // The report gets a plain Card copied from mNewsCard, plus the srcDocId from
                // onBind. pageEnumId stays 0 when the context is not a ReportPage.
                Card card = new Card();
                card.copyContent(mNewsCard, true);
                int pageEnumId = 0;
                if (context instanceof ReportPage) {
                    pageEnumId = ((ReportPage) context).getPageEnumId();
                }
                ContentValues contentValues = new ContentValues();
                contentValues.put("srcDocId", mSrcDocId);
                YdReportHelper.reportClickDoc(pageEnumId, card, mSourceType, null, contentValues, 122, CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId);
                // 在评论页面点击推荐的视频
                ReportProxy.reportReadDoc(context,"allCommendVideos");
            }

        }
    };

    public void setNextShow(boolean isShow) {
        // GONE is used so the hidden label takes no space in the layout.
        tvNextLabel.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public final int getActionSrc() {
        // Video kinds are tested before News, so they take precedence: a VideoCard gives 5, a
        // non-video News gives 6, and anything else gives 0.
        if (mNewsData instanceof VideoLiveCard
                || mNewsData instanceof VideoCard) {
            return 5;
        } else if (mNewsData instanceof News) {
            return 6;
        }
        return 0;
    }

    public final String getWebActionSrc() {
        // Uses the same order and cases as getActionSrc, but returns the matching string code, or
        // an empty string for other cards.
        if (mNewsData instanceof VideoLiveCard
                || mNewsData instanceof VideoCard) {
            return "relatedVideos";
        } else if (mNewsData instanceof News) {
            return "relatedNews";
        }
        return "";
    }
}
