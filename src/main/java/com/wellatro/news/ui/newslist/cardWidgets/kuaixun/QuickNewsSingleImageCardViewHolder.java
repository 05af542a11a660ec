/*
 * Quick-news card holder that shows one cover image in one of two slots, chosen by displayType.
 * Tapping either slot opens the slide viewer at the first cover image.
 */
package com.wellatro.news.ui.newslist.cardWidgets.kuaixun;

import android.view.View;
import android.view.ViewGroup;

import com.ubix.ssp.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.content.SlideViewActivity;
import com.wellatro.news.util.ImageUtil;

/**
 * 快讯 单图Card
 */
public class QuickNewsSingleImageCardViewHolder extends QuickNewsBaseViewHolder implements View.OnClickListener {

    public YdNetworkImageView singleImg1, singleImg2;
    public View imgLine;


    public QuickNewsSingleImageCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.card_kuaixun_single_image, new QuickNewsCardViewHelper());

        singleImg1 = findViewById(R.id.single_img1);
        singleImg2 = findViewById(R.id.single_img2);
        imgLine = findViewById(R.id.img_line);

        singleImg1.setOnClickListener(this);
        singleImg2.setOnClickListener(this);
    }


    @Override
    public void showItemData() {
        super.showItemData();
        updateImages();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.single_img1 || v.getId() == R.id.single_img2) {
            // Always opens at index 0, because only the first cover image is shown.
            if (!card.coverImages.isEmpty()) {
                SlideViewActivity.launchActivity(getContext(), card.coverImages.get(0), card, 0, card.coverImages.size());
            }
        }
    }

    public final void updateImages() {
        // Needs image downloading allowed and at least one cover image; otherwise only imgLine is
        // hidden. displayType 881 uses the first slot and 882 the second, each hiding the other
        // slot; any other display type leaves both slots as they were.
        if (ImageUtil.shouldDownloadImage() && card.coverImages != null && !card.coverImages.isEmpty()) {
            imgLine.setVisibility(View.VISIBLE);
            if (card.displayType == 881) {
                singleImg1.setVisibility(View.VISIBLE);
                singleImg2.setVisibility(View.GONE);
                singleImg1.withImageUrl(card.coverImages.get(0)).build();
            } else if (card.displayType == 882) {
                singleImg1.setVisibility(View.GONE);
                singleImg2.setVisibility(View.VISIBLE);
                singleImg2.withImageUrl(card.coverImages.get(0)).build();
            }
        } else {
            imgLine.setVisibility(View.GONE);
        }
    }
}
