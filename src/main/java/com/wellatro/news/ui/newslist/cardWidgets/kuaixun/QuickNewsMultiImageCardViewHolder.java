/*
 * Quick-news card holder with a row of up to three cover images. Binding fills the slots, and
 * clicking one opens the slide viewer at that image. updateImages stores each slot's cover-image
 * index as its view tag, and onClick reads that tag back, so the two must stay in step.
 */
package com.wellatro.news.ui.newslist.cardWidgets.kuaixun;

import android.view.View;
import android.view.ViewGroup;

import com.ubix.ssp.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.content.SlideViewActivity;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderImageUtil;
import com.wellatro.news.util.ImageUtil;

/**
 * 快讯 图片Card
 */
public class QuickNewsMultiImageCardViewHolder extends QuickNewsBaseViewHolder implements View.OnClickListener {

    public YdNetworkImageView img1, img2, img3;
    public View imgLine;


    public QuickNewsMultiImageCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.card_show_kuaixun_images, new QuickNewsCardViewHelper());

        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        img3 = findViewById(R.id.img3);
        imgLine = findViewById(R.id.img_line);

        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        img3.setOnClickListener(this);
    }

    @Override
    public void showItemData() {
        super.showItemData();
        updateImages();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.img1 || v.getId() == R.id.img2 || v.getId() == R.id.img3) {
            // Tag -1 marks the hidden middle slot; a negative index opens nothing.
            int position = (int) v.getTag();
            if (position >= 0)
                SlideViewActivity.launchActivity(getContext(), card.coverImages.get(position), card, position, card.coverImages.size());
        }
    }

    public final void updateImages() {
        // The row appears only when image downloading is allowed and the card has at least two
        // cover images; otherwise imgLine is hidden. Two images fill the outer slots and hide the
        // middle one, so indexes 0 and 1 go to img1 and img3. Three or more images show only the
        // first three.
        if (ImageUtil.shouldDownloadImage() && card.coverImages != null && card.coverImages.size() >= 2) {
            imgLine.setVisibility(View.VISIBLE);
            if (card.coverImages.size() == 2) {
                ViewHolderImageUtil.setImageUrl(img1, card, card.coverImages.get(0), 3);
                img1.setTag(0);
                img2.setVisibility(View.GONE);
                img2.setTag(-1);
                ViewHolderImageUtil.setImageUrl(img3, card, card.coverImages.get(1), 3);
                img3.setTag(1);
            } else {
                ViewHolderImageUtil.setImageUrl(img1, card, card.coverImages.get(0), 3);
                img1.setTag(0);
                ViewHolderImageUtil.setImageUrl(img2, card, card.coverImages.get(1), 3);
                img2.setTag(1);
                ViewHolderImageUtil.setImageUrl(img3, card, card.coverImages.get(2), 3);
                img3.setTag(2);
            }
        } else {
            imgLine.setVisibility(View.GONE);
        }
    }
}
