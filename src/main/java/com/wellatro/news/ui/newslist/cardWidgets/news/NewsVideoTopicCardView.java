/*
 * Video topic card view that inflates its own layout into itself and listens for its own clicks.
 * initWidgets finds the title, divider, background and cover views once; onLayout sizes the
 * background from the card width, and showItemData sets the divider, a shortened title and the
 * cover image. The title colour is left unchanged whatever the read state.
 */
package com.wellatro.news.ui.newslist.cardWidgets.news;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseCardView;
import com.wellatro.news.util.ImageUtil;

public class NewsVideoTopicCardView extends NewsBaseCardView {

    /**
     * Background view whose size is set in onLayout from the card's laid-out width.
     */
    public View vBack;
    public YdNetworkImageView imgLarge;
    public NewsVideoTopicCardView(Context context) {
        super(context);
        init(context);
    }

    public NewsVideoTopicCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Runs from both constructors, so every instance inflates the same layout into itself and
     * becomes its own click listener.
     */
    public final void init(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(2131559079, this);
        setOnClickListener(this);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // 布局变化且未设置宽度时，设置背景高度为一半宽度
        super.onLayout(changed, left, top, right, bottom);
        // Only a changed layout with a background view triggers sizing; if the background has no
        // params, a new RelativeLayout.LayoutParams is used instead.
        if (changed && vBack != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)vBack.getLayoutParams();
            if (lp == null) {
                lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            }
            // A width of 0 or less, such as MATCH_PARENT (-1), means not yet fixed; for a card
            // spanning 0 to 1080 px the width becomes 1080 and the height 540. Once the width is
            // positive, later layouts leave it alone.
            if (lp.width <= 0) {
                lp.width = right - left;
                lp.height = lp.width / 2;
                vBack.setLayoutParams(lp);
            }
        }
    }

    @Override
    public void initWidgets() {
        if (mbViewInited) {
            return;
        }
        mbViewInited = true;
        tvTitle = (TextView) findViewById(2131364933);
        middleDivider = findViewById(2131364706);
        vBack = findViewById(2131367227);
        imgLarge = (YdNetworkImageView) findViewById(2131364362);

    }

    @Override
    public void showItemData() {

        // Unlike NewsSmallFrontCardView this uses GONE, so the divider's space collapses too.
        if (mItemData.hideTopLine) {
            middleDivider.setVisibility(GONE);
        } else {
            middleDivider.setVisibility(VISIBLE);
        }

        /* 限制长度 */
        String title = ((Card)mCard).title;
        // Titles of up to 24 characters are kept whole; a 30-character title becomes its first 23
        // characters plus "...", 26 characters in all.
        if (!TextUtils.isEmpty(title) && title.length() > 24) {
            title = title.substring(0,23) + "...";
        }
        tvTitle.setText(title);

        // The cover is shown only when the card has a cover URL and
        // ImageUtil.shouldDownloadImage() allows it; otherwise the image view is hidden so a
        // recycled view shows no earlier cover.
        if (!TextUtils.isEmpty(mCard.coverImage) && ImageUtil.shouldDownloadImage()) {
            imgLarge.setVisibility(VISIBLE);
            initImage(imgLarge, mCard.coverImage, 1, false);
        } else {
            imgLarge.setVisibility(GONE);
        }

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    // 标题颜色不随已读状态变化
    @Override
    public void setTitleColor(TextView tvTitle, boolean hasRead) {
    }
}
