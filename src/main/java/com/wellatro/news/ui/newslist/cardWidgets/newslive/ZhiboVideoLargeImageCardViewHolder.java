/*
 * Live-video card with a large image, whose visible title is a separate text view rather than the
 * base class's video title. On bind it fills that title, sets its color by read state, and passes
 * the card and action helper to a bottom panel. Clicking the title, image or play button marks the
 * title read, opens the doc and reports the open.
 */
package com.wellatro.news.ui.newslist.cardWidgets.newslive;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellatro.news.R;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelView;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.ZhiboBottomPanel;
import com.wellatro.news.ui.newslist.data.NewsLiveCard;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;

public class ZhiboVideoLargeImageCardViewHolder extends ZhiboVideoBaseCardViewHolder<NewsLiveCard> {

    public final TextView mNewsTitle;
    public final IBottomPanelView<NewsLiveCard> bottomPanelView;

    public ZhiboVideoLargeImageCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.ydn_news_video_large_image_zhibo_item);
        bottomPanelView = (IBottomPanelView<NewsLiveCard>) findViewById(R.id.zhibo_bottom_panel);
        mNewsTitle = (TextView) findViewById(R.id.content_text_flow);
        mNewsTitle.setOnClickListener(this);
        // The base video title is hidden; mNewsTitle takes its place.
        mVideoTitle.setVisibility(View.GONE);
        // Screens narrower than 481 px start with a smaller title size; showItemData then applies
        // the list text size on every bind.
        if (DensityUtil.getScreenWidth() < 481) {
            mNewsTitle.setTextSize(16.5f);
        }
    }

    @Override
    public void showItemData() {
        if (!TextUtils.isEmpty(mCard.title)) {
            mNewsTitle.setText(mCard.title);
        }
        // adjustLayout runs on each bind, so the bottom panel's margin is set again every time.
        adjustLayout();
        setTitleColor(mNewsTitle, hasRead());
        mNewsTitle.setTextSize(FontUtil.getListTextSize());
        bottomPanelView.onBindData(mCard, true);
        bottomPanelView.onBindActionHelper(actionHelper, actionHelper);
    }

    public final void adjustLayout() {
        // Only a ZhiboBottomPanel gets the 5 dp top margin, and its layout params are cast to
        // LinearLayout.LayoutParams.
        if (bottomPanelView instanceof ZhiboBottomPanel) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((ZhiboBottomPanel) bottomPanelView).getLayoutParams();
            layoutParams.topMargin = DensityUtil.dp2px(5);
            ((ZhiboBottomPanel) bottomPanelView).setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_title:
            case R.id.content_text_flow:
            case R.id.video_Play_Button:
            case R.id.videoSmallImage:
                // The title is shown as read at once, before the doc opens.
                setTitleColor(mNewsTitle, true);
                actionHelper.openDoc(mCard);
                actionHelper.reportOpenDoc(mCard);
                break;
        }
    }

}
