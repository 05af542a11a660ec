/*
 * Shows a feed card with an optional highlighted comment text and up to three of its pictures, and
 * opens the card's page in a web view when tapped. initWidgets makes both the card body and each
 * picture open that page. showItemData fills the text and pictures from a ThemeCard and submits an
 * impression report. onClick separates the dislike button from ordinary taps, and launchWeb builds
 * the page URL from the card's id and url.
 */
package com.wellatro.news.ui.newslist.cardWidgets.theme;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.wellatro.customwidgets.container.YdPicContainerBackUp;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.TopicWebActivity;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseCardView;
import com.wellatro.news.ui.newslist.cardWidgets.weibo.WeiboMultiPicItemView;
import com.wellatro.news.ui.newslist.data.ThemeCard;
import com.wellatro.news.widget.WeiboPicContainer;
import com.wellatro.report.Report;

import java.util.List;

public class ThemeCardView extends NewsBaseCardView implements FeedUiController.ISupportPaddingAdjustment {
    public TextView tvSummary;
    public WeiboPicContainer picContainer;

    public ThemeCardView(Context context) {
        super(context);
    }

    public ThemeCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        tvSummary = (TextView) findViewById(R.id.tv_summary);
        picContainer = (WeiboPicContainer) findViewById(R.id.pic_container);

        // Taps on the card body reach onClick below, which reports them before opening the page.
        setOnClickListener(this);
        picContainer.setOnChildClickListener(new YdPicContainerBackUp.OnChildClickListener<String, WeiboMultiPicItemView>() {
            @Override
            public void onChildViewClick(Context context, WeiboMultiPicItemView view, int index, List<String> data) {
                // Picture taps open the same page as a card tap but submit no click report.
                launchWeb();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.card_theme_with_multi_pictures;
    }

    @Override
    public void showItemData() {
        super.showItemData();
        // For any other card type only the base class binding runs.
        if (mCard instanceof ThemeCard) {
            ThemeCard themeCard = (ThemeCard) mCard;
            // The summary is hidden when there is no comment or its text is null or empty.
            if (themeCard.amazingComment != null && !TextUtils.isEmpty(themeCard.amazingComment.amazing_comment_content)) {
                tvSummary.setVisibility(View.VISIBLE);
                tvSummary.setText(themeCard.amazingComment.amazing_comment_content);
            } else {
                tvSummary.setVisibility(View.GONE);
            }

            if (themeCard.amazingComment != null && themeCard.amazingComment.image_urls != null
                    && !themeCard.amazingComment.image_urls.isEmpty()) {
                List<String> images = themeCard.amazingComment.imageToList();
                int count = images.size();
                // Only the first three pictures are shown, but the bundle keeps the full count:
                // for five images the container gets three URLs and totalImageCount 5.
                if (count > 3) {
                    images = images.subList(0, 3);
                }
                Bundle bundle = new Bundle();
                bundle.putInt("totalImageCount", count);
                picContainer.setExtraInfo(bundle);
                picContainer.setData(images);
                picContainer.setVisibility(View.VISIBLE);
            } else {
                picContainer.setVisibility(GONE);
            }
            // An impression report is submitted on every bind, tagged with the card's doc id and
            // impression id.
            new Report.Builder(0).card(1014).docId(themeCard.id)
                    .impressionId(themeCard.impId).submit(true);

            //反馈不喜欢这条文章
            View fbButton = findViewById(R.id.fb_dislikelayout_alone);
            // The button is looked up by id and may be absent from the layout; when present it is
            // hidden if feedback is forbidden for this card.
            if (null != fbButton) {
                fbButton.setVisibility(mCard.newsFeedBackFobidden ? GONE : VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The dislike button keeps the base class handling and gets its own report, then returns
        // early so it never opens the page.
        if (v.getId() == R.id.fb_dislikelayout_alone) {
            super.onClick(v);
            new Report.Builder(3054).page(17)
                    .card(1014)
                    .docId(((Card) mCard).id).impressionId(mCard.impId).submit();
            return;
        }
        launchWeb();
        new Report.Builder(801).page(17)
                .card(1014)
                .docId(((Card) mCard).id).impressionId(mCard.impId).submit();
    }

    /**
     * Requires a non-empty id and url; otherwise the tap is dropped silently.
     */
    public final void launchWeb() {
        if (TextUtils.isEmpty(((Card) mCard).id) || TextUtils.isEmpty(((Card) mCard).url)) {
            return;
        }
        // The doc id is joined after "?". For example, url U and id 42 give "U?wellatro_docid=42".
        String docUrl = ((Card) mCard).url + "?wellatro_docid=" + ((Card) mCard).id;
        TopicWebActivity.launch(mActivity, docUrl);
    }

    @Override
    public void adjustCardViewPadding() {
        FeedUiController.getInstance().adjustCardViewPadding(this);
    }
}
