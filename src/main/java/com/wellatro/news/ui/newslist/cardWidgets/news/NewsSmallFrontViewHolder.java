/*
 * View holder form of the text-only front card, built with the same resource ID that
 * NewsSmallFrontCardView returns as its layout. The constructor looks up the title, hot-flag and
 * tag views once; showItemData puts the highlighted title into a ReadStateTitleView, which takes
 * its read state from the card, and then applies the same label-before-icon badge rule as the card
 * view. A click marks the title read before the base click handling runs.
 */
package com.wellatro.news.ui.newslist.cardWidgets.news;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.data.card.News;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.ReadStateTitleView;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.SpanUtil;

/**
 * A news card with no image, just text.
 */
public class NewsSmallFrontViewHolder extends NewsBaseViewHolder<News, CommonNewsCardViewHelper<News>> {

    /**
     * Title view that tracks read state itself; onBindData gives it the card and changeReadState
     * updates it on click.
     */
    public ReadStateTitleView readStateTitleView;
    public YdNetworkImageView hotFlag;
    public TextView customizedTag;

    /**
     * The views are found right after the base constructor, so showItemData can rely on the fields
     * being set.
     */
    public NewsSmallFrontViewHolder(ViewGroup parent) {
        super(parent, 2131559048, new CommonNewsCardViewHelper<>());
        initWidgets();
    }

    public final void initWidgets() {
        readStateTitleView = (ReadStateTitleView) findViewById(2131364933);
        hotFlag = (YdNetworkImageView) findViewById(2131363824);
        customizedTag = (TextView) findViewById(2131366200);
    }

    @Override
    public void showItemData() {
        // card is dereferenced here before the null check below, so binding assumes a card is
        // present.
        readStateTitleView.setText(SpanUtil.getHighlightString(card.title));
        readStateTitleView.onBindData(card);

        // A non-empty label shows the tag with its text and colour, hides the hot flag and returns
        // early; otherwise tag_icon decides whether the image badge shows, and the tag is hidden
        // in both remaining cases.
        if (card != null && card.cardLabel != null && !TextUtils.isEmpty(card.cardLabel.text)) {
            if (customizedTag != null) {
                customizedTag.setVisibility(View.VISIBLE);
                customizedTag.setTextColor(ColorUtil.getIntColor(card.cardLabel.textColor, 2131101141));
                customizedTag.setText(card.cardLabel.text);
            }

            if (hotFlag != null) {
                hotFlag.setVisibility(View.GONE);
            }
            return;
        }
        if (!TextUtils.isEmpty(card.tag_icon)) {
            if (hotFlag != null) {
                hotFlag.setVisibility(View.VISIBLE);
                hotFlag.setDefaultImageResId(2131232506);
                hotFlag.setImageUrl(card.tag_icon, 0, true);
            }
            if (customizedTag != null) {
                customizedTag.setVisibility(View.GONE);
            }
        } else {
            if (hotFlag != null) {
                hotFlag.setVisibility(View.GONE);
            }
            if (customizedTag != null) {
                customizedTag.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The title switches to its read state before the base handles the click, so the change is
        // visible even if the click opens another screen.
        readStateTitleView.changeReadState(true);
        super.onClick(view);
    }
}
