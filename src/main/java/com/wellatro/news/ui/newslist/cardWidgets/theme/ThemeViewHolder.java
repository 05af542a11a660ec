/*
 * Binds a theme card: a title with read state, the bottom panel, an optional featured-comment
 * summary and up to three of its images, then submits an impression report. A click on the whole
 * item or on any image opens the card's url in a topic web page through launchWeb. The feedback
 * button is passed on to the base holder instead. showItemData relies on the card and actionHelper
 * already being set by the base class.
 */
package com.wellatro.news.ui.newslist.cardWidgets.theme;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.customwidgets.container.YdPicContainerBackUp;
import com.wellatro.news.ui.content.TopicWebActivity;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelView;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.ReadStateTitleView;
import com.wellatro.news.ui.newslist.cardWidgets.weibo.WeiboMultiPicItemView;
import com.wellatro.news.ui.newslist.data.ThemeCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.widget.WeiboPicContainer;
import com.wellatro.report.Report;

import java.util.List;

public class ThemeViewHolder extends NewsBaseViewHolder<ThemeCard, CommonNewsCardViewHelper<ThemeCard>> {
    /**
     * These initializers run after the super constructor returns, so the lookups happen once the
     * base holder is built.
     */
    public final ReadStateTitleView titleView = (ReadStateTitleView) findViewById(R.id.theme_title);
    public final TextView tvSummary = (TextView) findViewById(R.id.tv_theme_summary);
    public final WeiboPicContainer picContainer = (WeiboPicContainer) findViewById(R.id.wb_multiple_pics);
    public final IBottomPanelView<ThemeCard> bottomPanelView = (IBottomPanelView<ThemeCard>) findViewById(R.id.bottompanel);

    public ThemeViewHolder(ViewGroup parent) {
        super(parent, 2131559056, new CommonNewsCardViewHelper<>());
        // The whole row is a click target; onClick below treats every id other than the feedback
        // button as an open-article click.
        itemView.setOnClickListener(this);
        // Tapping any image opens the same page as tapping the row, whichever picture or position
        // was hit, but unlike onClick it neither marks the title read nor sends a report.
        picContainer.setOnChildClickListener(new YdPicContainerBackUp.OnChildClickListener<String, WeiboMultiPicItemView>() {
            @Override
            public void onChildViewClick(Context context, WeiboMultiPicItemView childView, int pos, List<String> list) {
                launchWeb();
            }
        });
    }

    @Override
    public void showItemData() {
        super.showItemData();
        titleView.onBindData(card);
        bottomPanelView.onBindData(card, true);
        bottomPanelView.onBindActionHelper(actionHelper, actionHelper);
        // The summary shows only when the featured comment exists and has non-empty text;
        // otherwise GONE removes it from the layout so it takes no space.
        if (!(card.amazingComment == null || TextUtils.isEmpty(card.amazingComment.amazing_comment_content))) {
            tvSummary.setVisibility(View.VISIBLE);
            tvSummary.setText(card.amazingComment.amazing_comment_content);
        } else {
            tvSummary.setVisibility(View.GONE);
        }

        // The null and empty checks run on image_urls, but the list that is shown comes from
        // imageToList.
        if (card.amazingComment == null || card.amazingComment.image_urls == null || card.amazingComment.image_urls.isEmpty()) {
            picContainer.setVisibility(View.GONE);
        } else {
            List<String> imgUrls = card.amazingComment.imageToList();
            int totalCount = imgUrls.size();
            // Caps the visible images at three while the bundle keeps the full count; for five
            // urls the container gets three urls and totalImageCount 5.
            if (totalCount > 3) {
                imgUrls = imgUrls.subList(0, 3);
            }
            Bundle bundle = new Bundle();
            bundle.putInt("totalImageCount", totalCount);
            picContainer.setExtraInfo(bundle);
            picContainer.setData(imgUrls);
            picContainer.setVisibility(View.VISIBLE);
        }

        new Report.Builder(0)
                .card(1014)
                .docId(card.id)
                .impressionId(card.impId)
                .submit(true);

        // The feedback view may be absent from this layout, hence the null check; when present it
        // is hidden if the card forbids feedback.
        View view = findViewById(R.id.news_feedback);
        if (view != null) {
            view.setVisibility(!card.newsFeedBackFobidden ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        // Feedback taps go to the base holder's handling first and then report event 3054; they do
        // not open the page.
        if (vid == R.id.news_feedback) {
            super.onClick(v);
            new Report.Builder(3054)
                    .page(17).card(1014).
                    docId(card.id).
                    impressionId(card.impId).submit();
        } else {
            // Any other view, in practice the row itself, marks the title read before opening; the
            // 801 report is still sent when launchWeb opens nothing because the id or url is
            // empty.
            titleView.changeReadState(true);
            launchWeb();
            new Report.Builder(801)
                    .page(17)
                    .card(1014)
                    .docId(card.id)
                    .impressionId(card.impId)
                    .submit();
        }
    }

    public final void launchWeb() {
        // Nothing opens unless both id and url are non-empty. The doc id is always appended with
        // "?", so url "/t/9" and id "a1" give "/t/9?wellatro_docid=a1".
        if (!TextUtils.isEmpty(card.id) && !TextUtils.isEmpty(card.url)) {
            String url = card.url + "?wellatro_docid=" + card.id;
            TopicWebActivity.launch(getContext(), url);
        }
    }
}
