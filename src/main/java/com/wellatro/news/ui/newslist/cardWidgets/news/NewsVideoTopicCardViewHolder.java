/*
 * View holder form of the video topic card. init finds the title, background and cover views and
 * registers a one-time global layout listener that gives the background the item's measured width
 * and half that as its height. showItemData shortens long titles and loads the cover through
 * ViewHolderImageUtil when allowed.
 */
package com.wellatro.news.ui.newslist.cardWidgets.news;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellatro.news.data.card.News;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderImageUtil;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.util.ImageUtil;

public class NewsVideoTopicCardViewHolder extends NewsBaseViewHolder<News, CommonNewsCardViewHelper<News>> {

    public TextView tvTitle;
    public View vBack;
    public YdNetworkImageView imgLarge;

    public NewsVideoTopicCardViewHolder(ViewGroup parent) {
        super(parent, 2131559079, new CommonNewsCardViewHelper<>());
        init();
    }

    public NewsVideoTopicCardViewHolder(View itemView, CommonNewsCardViewHelper<News> cardViewHelper) {
        super(itemView, cardViewHelper);
        init();
    }

    public final void init() {
        tvTitle = (TextView) findViewById(2131364933);
        vBack = findViewById(2131367227);
        imgLarge = (YdNetworkImageView) findViewById(2131364362);

        // Both constructors call init, so each holder registers exactly one listener; it removes
        // itself after its first callback, so the sizing runs once per holder rather than on every
        // layout pass.
        vBack.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)vBack.getLayoutParams();
                if (lp == null) {
                    lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                }
                // Sizing happens only if the width is 0 or less: with a measured item width of 720
                // px the background becomes 720 by 360. A positive width is kept, and the listener
                // is still removed.
                if (lp.width <= 0) {
                    lp.width = itemView.getMeasuredWidth();
                    lp.height = lp.width / 2;
                    vBack.setLayoutParams(lp);
                }
                // removeOnGlobalLayoutListener exists only from API 16 (JELLY_BEAN); older devices
                // need the earlier removeGlobalOnLayoutListener name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    vBack.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    vBack.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    @Override
    public void showItemData() {
        String title = card.title;
        // Titles longer than 24 characters are cut to their first 23 plus "...", so a 25-character
        // title becomes 26 characters; shorter ones are kept whole.
        if (!TextUtils.isEmpty(title) && title.length() > 24) {
            title = title.substring(0, 23) + "...";
        }
        tvTitle.setText(title);

        // Without a cover URL, or when ImageUtil.shouldDownloadImage() refuses, the image is
        // hidden; otherwise ViewHolderImageUtil loads it with the card passed along.
        if (!TextUtils.isEmpty(card.coverImage) && ImageUtil.shouldDownloadImage()) {
            imgLarge.setVisibility(View.VISIBLE);
            ViewHolderImageUtil.setImageUrl(imgLarge, card, card.coverImage, 1);
        } else {
            imgLarge.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }
}
