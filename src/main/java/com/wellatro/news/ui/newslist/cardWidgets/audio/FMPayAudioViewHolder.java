/*
 * Binds a paid audio album card: cover image, title, brief info, price and a five-star rating
 * built from an integer score. onBindViewHolder stores the card and its related data in fields,
 * and both showItemData and the click handler read them from there. A click therefore assumes a
 * bind has already happened. A click on the background submits a report carrying the card's
 * channel, group, doc and impression ids, then opens the album detail page through
 * XimaRouterActivity.
 */
package com.wellatro.news.ui.newslist.cardWidgets.audio;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.report.MediaReportElementHelper;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.FMPayAudioCard;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.terra.BaseViewHolderWithExtraData;

public class FMPayAudioViewHolder extends BaseViewHolderWithExtraData<FMPayAudioCard, ActionHelperRelatedData>
        implements View.OnClickListener {
    public YdRelativeLayout background;
    public YdNetworkImageView imgCover;
    public YdTextView title;
    public YdTextView subTitle;
    public YdTextView redPrice;
    public YdLinearLayout mStarGroup;
    public ImageView star1;
    public ImageView star2;
    public ImageView star3;
    public ImageView star4;
    public ImageView star5;
    public YdTextView score;
    /**
     * Set on every bind and read later by onClick, so it always refers to the most recently bound
     * card.
     */
    public FMPayAudioCard mFMPayAudioCard;
    public ActionHelperRelatedData relatedData;

    public FMPayAudioViewHolder(ViewGroup parent) {
        super(parent, 2131558803);

        initWidget();
    }

    public final void initWidget() {
        background = (YdRelativeLayout) findViewById(2131363579);
        imgCover = (YdNetworkImageView) findViewById(2131363581);
        title = (YdTextView) findViewById(2131363598);
        subTitle = (YdTextView) findViewById(2131363580);
        redPrice = (YdTextView) findViewById(2131363585);
        mStarGroup = (YdLinearLayout) findViewById(2131363596);
        star1 = (ImageView) findViewById(2131363591);
        star2 = (ImageView) findViewById(2131363592);
        star3 = (ImageView) findViewById(2131363593);
        star4 = (ImageView) findViewById(2131363594);
        star5 = (ImageView) findViewById(2131363595);
        score = (YdTextView) findViewById(2131363588);
        background.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(final FMPayAudioCard card, ActionHelperRelatedData data) {
        mFMPayAudioCard = card;
        relatedData = data;
        showItemData();
    }

    public final void showItemData() {
        showNetWorkImage(imgCover, mFMPayAudioCard.image, 5);
        title.setText(mFMPayAudioCard.title);
        subTitle.setText(mFMPayAudioCard.briefInfo);
        redPrice.setText(mFMPayAudioCard.price);
        updateStarGroup();
    }

    /**
     * Loads the URL when ImageUtil allows downloads and the URL is non-empty; otherwise it shows
     * the default placeholder. A type of 5 first fixes a custom size of 180 by 240. URLs beginning
     * with "http:" pass true as the third argument, and all others pass false. The background is
     * reset to transparent in both branches.
     */
    public final void showNetWorkImage(YdNetworkImageView imageView, String imageUrl, int type) {
        imageView.setVisibility(View.VISIBLE);
        if (ImageUtil.shouldDownloadImage() && !TextUtils.isEmpty(imageUrl)) {

            if (5 == type) {
                imageView.setCustomizedImageSize(180, 240);
            }
            if (imageUrl.startsWith("http:")) {
                imageView.setImageUrl(imageUrl, type, true);
            } else {
                imageView.setImageUrl(imageUrl, type, false);
            }
        } else {
            imageView.setDefaultImageResId(2131233017);
        }
        imageView.setBackgroundResource(android.R.color.transparent);
    }

    /**
     * The score is read as tenths: the tens digit gives the full stars and the units digit gives
     * the decimal. For 37, realStar is 3 and float_digit is 7, so the text is "3.7": stars 1 to 3
     * are full, star 4 is partial and star 5 is empty. For 40, stars 1 to 4 are full and star 5 is
     * empty. A negative score such as -5 gives float_digit -5 and hides the group.
     */
    public final void updateStarGroup() {
        //00-50
        int starNumberAll = mFMPayAudioCard.score;
        int realStar = starNumberAll / 10;
        int float_digit = starNumberAll % 10;

        if (realStar > 5 || realStar < 0) {
            mStarGroup.setVisibility(View.GONE);
            score.setVisibility(View.GONE);
        } else if (float_digit < 0 || float_digit > 9) {
            mStarGroup.setVisibility(View.GONE);
            score.setVisibility(View.GONE);
        } else {
            mStarGroup.setVisibility(View.VISIBLE);
            score.setVisibility(View.VISIBLE);
            score.setText(realStar + "." + float_digit);
            int i;
            // After this loop, i points one past the last full star. For a score of 50, i ends at
            // 6 and the rest is skipped.
            for (i = 1; i <= realStar; i++) {
                ImageView star = selectStarWithIndex(i);
                if (star != null) {
                    star.setImageResource(2131233892);
                }
            }
            if (i <= 5) {
                // A non-zero decimal turns the next star into a partial one, with separate day and
                // night images, and moves i past it.
                if (float_digit != 0) {
                    ImageView star = selectStarWithIndex(i);
                    if (star != null) {
                        if (!NightModeConfig.getInstance().getNightMode()) {
                            star.setImageResource(2131233894);
                        } else {
                            star.setImageResource(2131233895);
                        }
                    }
                    i++;
                }
                // Every remaining position up to 5 gets the empty star image for the current night
                // mode.
                for (; i <= 5; i++) {
                    ImageView star = selectStarWithIndex(i);
                    if (star != null) {
                        if (!NightModeConfig.getInstance().getNightMode()) {
                            star.setImageResource(2131233890);
                        } else {
                            star.setImageResource(2131233891);
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps positions 1 to 5 onto the five star views. Any other index returns null, and every
     * caller checks for that.
     */
    public final ImageView selectStarWithIndex(int index) {
        ImageView imageView;
        switch (index) {
            case 1:
                imageView = star1;
                break;
            case 2:
                imageView = star2;
                break;
            case 3:
                imageView = star3;
                break;
            case 4:
                imageView = star4;
                break;
            case 5:
                imageView = star5;
                break;
            default:
                // impossible
                imageView = null;
                break;
        }
        return imageView;
    }

    @Override
    public void onClick(View v) {
        // Only the background is given this listener in initWidget, but the id is still checked.
        if (v.getId() == 2131363579) {
            Context context = getContext();
            int page = 0;
            // The page id stays 0 unless the hosting context implements ReportPage.
            if (context instanceof ReportPage) {
                page = ((ReportPage) context).getPageEnumId();
            }
            // Reads relatedData.refreshData, so the bind must have supplied non-null related data.
            MediaReportElement mediaReportElement = MediaReportElementHelper.createFromAudio(mFMPayAudioCard, relatedData.refreshData);
            new Report.Builder(26).card(95).channelId(mFMPayAudioCard.channelId)
                    .channelFromId(mFMPayAudioCard.channelFromId).docId(mFMPayAudioCard.id).groupId(mFMPayAudioCard.groupId)
                    .groupFromId(mFMPayAudioCard.groupFromId).impressionId(mFMPayAudioCard.impId).page(page).submit();
            XimaRouterActivity.launchToAlbumDetailPage(getContext(), mFMPayAudioCard.id, "album", null, mediaReportElement);
        }
    }
}
