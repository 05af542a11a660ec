/*
 * Binds a ColumnItemCard into a paid-list row and opens its album page when the row is tapped.
 * onBind stores the card and the ActionHelperRelatedData in fields, then fills the image, title,
 * brief info, price and star rating. The click listener set in the constructor reads those same
 * fields. It reports the click, builds an audio card with generateChargeAudioCard, launches the
 * album page through XimaRouterActivity, records the doc as read and recolours the title.
 * setReadColor picks one of four title colours from read state and night mode.
 */
package com.wellatro.news.ui.newslist.viewholder;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.report.MediaReportElementHelper;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.ColumnItemCard;
import com.wellatro.news.ui.newslist.data.FMPayAudioCard;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.nightmode.widget.YdView;
import com.wellatro.report.Report;

//付费列表样式的holder
public class ChargeListItemViewHolder extends RecyclerView.ViewHolder {
    public final View mViewAsWhole;
    public final YdNetworkImageView mImageView;
    public final YdTextView mTitle;
    public final YdTextView mBriefIntfo;
    public final YdTextView mScore;
    public final YdTextView mPrice;
    public final YdLinearLayout mStarGroup;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;
    public final YdView sepLine;
    public ColumnItemCard mColumnItemCard;
    public ActionHelperRelatedData relatedData;

    public ChargeListItemViewHolder(final View itemView) {
        super(itemView);
        mViewAsWhole = itemView;
        mImageView = (YdNetworkImageView) itemView.findViewById(R.id.charge_list_item_image);
        mTitle = (YdTextView) itemView.findViewById(R.id.charge_list_item_title);
        mBriefIntfo = (YdTextView) itemView.findViewById(R.id.charge_list_item_brief_info);
        mScore = (YdTextView) itemView.findViewById(R.id.charge_list_item_score);
        mPrice = (YdTextView) itemView.findViewById(R.id.charge_list_item_price);
        mStarGroup = (YdLinearLayout) itemView.findViewById(R.id.charge_list_item_star_obtain);
        star1 = (ImageView) itemView.findViewById(R.id.img_star1);
        star2 = (ImageView) itemView.findViewById(R.id.img_star2);
        star3 = (ImageView) itemView.findViewById(R.id.img_star3);
        star4 = (ImageView) itemView.findViewById(R.id.img_star4);
        star5 = (ImageView) itemView.findViewById(R.id.img_star5);
        sepLine = (YdView) itemView.findViewById(R.id.charge_list_item_seperate_line);

        //set click listener
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks before any bind, or on a card with no id, do nothing. relatedData is
                // dereferenced below, so onBind must have passed a non-null one.
                if (mColumnItemCard == null || TextUtils.isEmpty(mColumnItemCard.id)) {
                    return;
                }
                if (mViewAsWhole == null) {
                    return;
                }
                Context context = mViewAsWhole.getContext();
                // channelId stays empty when channelFromId matches no user channel.
                String channelId = "";
                String channelFromId = mColumnItemCard.channelFromId;
                Channel userChannel = GroupDataManager.getInstance().getUserChannel(channelFromId);
                if (userChannel != null) {
                    channelId = userChannel.id;
                }

                new Report.Builder(26).card(95).channelId(channelId).channelFromId(mColumnItemCard.channelFromId).docId(mColumnItemCard.id).
                        groupId(CommonBusinessModule.getInstance().currentGroupId).groupFromId(CommonBusinessModule.getInstance().currentGroupFromId).page(17).
                        impressionId(mColumnItemCard.impId).submit();
                // The report is submitted before navigation, and the id of the audio card built
                // here is the album id passed to the launch.
                Card chargeAudioCard = generateChargeAudioCard();
                MediaReportElement mediaReportElement = MediaReportElementHelper.createFromAudio(chargeAudioCard, relatedData.refreshData);
                XimaRouterActivity.launchToAlbumDetailPage(itemView.getContext(), chargeAudioCard.id, "album", null, mediaReportElement);
                // Marking the doc read and recolouring at once makes the title look read without
                // waiting for the next bind.
                GlobalDataCache.getInstance().addToReadedDocList(mColumnItemCard.id, null);
                setReadColor(mTitle, true);
            }
        });
    }

    public void onBind(ColumnItemCard target, boolean isLastOne, ActionHelperRelatedData relatedData) {
        mColumnItemCard = target;
        this.relatedData = relatedData;
        mImageView.setmScaleType(ImageView.ScaleType.CENTER_CROP);
        showNetWorkImage(mImageView, mColumnItemCard.image, 5);
        mTitle.setText(mColumnItemCard.title);
        // The colour follows the global read list, so a recycled row gets the right colour for its
        // new card.
        boolean read = GlobalDataCache.getInstance().isDocAlreadyRead(mColumnItemCard.id);
        setReadColor(mTitle, read);

        mBriefIntfo.setText(mColumnItemCard.briefInfo);

        mPrice.setText(mColumnItemCard.price);
        updateStarGroupAndScore(target);

        // INVISIBLE hides the last row's separator but keeps its space in the layout.
        if (isLastOne) {
            sepLine.setVisibility(View.INVISIBLE);
        } else {
            sepLine.setVisibility(View.VISIBLE);
        }
    }

    public final void updateStarGroupAndScore(ColumnItemCard targetCard) {
        // score holds tenths, so 37 splits into intPart 3 and decimalPart 7 and shows as 3.7.
        // Scores 0 to 59 pass the check. A score of 60 or more gives intPart above 5, and -5 gives
        // decimalPart -5 because Java's % keeps the sign. Both cases hide the stars and the score.
        int score = targetCard.score;
        int intPart = score / 10; //0-5
        int decimalPart = score % 10; //0-9
        if (intPart > 5 || intPart < 0 || decimalPart < 0 || decimalPart > 9) {
            mStarGroup.setVisibility(View.GONE);
            mScore.setVisibility(View.GONE);
            return;
        }
        mStarGroup.setVisibility(View.VISIBLE);
        mScore.setVisibility(View.VISIBLE);
        StringBuilder builder = new StringBuilder();
        builder.append(intPart).append(".").append(decimalPart);
        mScore.setText(builder.toString());
        // For a valid score all five stars are set, which keeps recycled rows correct. For 37,
        // stars 1 to 3 are full, 4 is half and 5 is empty. For 50, all five are full and
        // targetIndex ends at 6, so the rest is skipped.
        int targetIndex = 1;
        for (; targetIndex <= intPart; targetIndex++) {
            ImageView image = selectStarWithIndex(targetIndex);
            if (image != null) {
                // Full stars use one drawable in day and night mode; half and empty stars have
                // night variants.
                image.setImageResource(R.drawable.article_star_feeds_full_list_item3);
            }
        }
        if (targetIndex <= 5) {
            // Any non-zero decimal, from 1 to 9, gives exactly one half star. A zero gives none,
            // so 40 shows four full stars and one empty.
            if (decimalPart != 0) {
                ImageView image = selectStarWithIndex(targetIndex);
                if (image != null) {
                    if (!NightModeConfig.getInstance().getNightMode()) {
                        image.setImageResource(R.drawable.article_star_feeds_half_list_item3);
                    } else {
                        image.setImageResource(R.drawable.article_star_feeds_night_half_list_item3);
                    }
                }
                targetIndex++;
            }
            while (targetIndex <= 5) {
                ImageView image = selectStarWithIndex(targetIndex);
                if (image != null) {
                    if (!NightModeConfig.getInstance().getNightMode()) {
                        image.setImageResource(R.drawable.article_star_feeds_none_list_item3);
                    } else {
                        image.setImageResource(R.drawable.article_star_feeds_night_none_list_item3);
                    }
                }
                targetIndex++;
            }
        }
    }

    /**
     * Maps positions 1 to 5 to the star views and anything else to null, which callers check.
     */
    public final ImageView selectStarWithIndex(int index) {
        switch (index) {
            case 1:
                return star1;
            case 2:
                return star2;
            case 3:
                return star3;
            case 4:
                return star4;
            case 5:
                return star5;
            default:
                return null;
        }
    }


    public final void showNetWorkImage(YdNetworkImageView target, String imageUrl, int displayType) {
        // The view is always made visible. Without image downloading allowed, or without a URL, it
        // shows the default image resource instead.
        target.setVisibility(View.VISIBLE);
        if (ImageUtil.shouldDownloadImage() && !TextUtils.isEmpty(imageUrl)) {
            // Only display type 5 gets the 180 by 240 custom size.
            if (displayType == 5) {
                target.setCustomizedImageSize(180, 240);
            }
            // The third argument is true only for URLs starting with "http:", so an "https:" URL
            // passes false.
            if (imageUrl.startsWith("http:")) {
                target.setImageUrl(imageUrl, displayType, true);
            } else {
                target.setImageUrl(imageUrl, displayType, false);
            }
        } else {
            target.setDefaultImageResId(R.drawable.icon_common_default_300x200_nopress);
        }
        // Any existing background is replaced with transparent.
        if (target.getBackground() != null) {
            target.setBackgroundResource(android.R.color.transparent);
        }
    }

    /**
     * Builds an FMPayAudioCard from mColumnItemCard by assigning each listed field, with mSource
     * going to src; the result's id is launched as the album id.
     */
    public final FMPayAudioCard generateChargeAudioCard() {
        FMPayAudioCard card = new FMPayAudioCard();
        card.image = mColumnItemCard.image;
        card.title = mColumnItemCard.title;
        card.briefInfo = mColumnItemCard.briefInfo;
        card.score = mColumnItemCard.score;
        card.price = mColumnItemCard.price;
        card.globalId = mColumnItemCard.globalId;
        card.audioSrc = mColumnItemCard.audioSrc;
        card.src = mColumnItemCard.mSource;
        card.id = mColumnItemCard.id;
        return card;
    }

    /**
     * Does nothing for a null view. Read titles get the transparent_80 colours and unread ones the
     * transparent_100 colours, each with its night variant.
     */
    public static void setReadColor(YdTextView titleView, boolean hasRead) {
        if (titleView == null) return;

        boolean isNightMode = NightModeConfig.getInstance().getNightMode();

        if (hasRead) {
            if (isNightMode) {
                titleView.setTextColor(titleView.getResources().getColor(R.color.transparent_n80_text_title2));
            } else {
                titleView.setTextColor(titleView.getResources().getColor(R.color.transparent_80_text_title2));
            }
        } else {
            if (isNightMode) {
                titleView.setTextColor(titleView.getResources().getColor(R.color.transparent_n100_text_title));
            } else {
                titleView.setTextColor(titleView.getResources().getColor(R.color.transparent_100_text_title));
            }
        }
    }
}
