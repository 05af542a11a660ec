/*
 * Feed view holder for a single-image card with an optional title and action button, built on
 * BaseTemplateViewHolder with a TemplateHelper. onBindViewHolder shows or hides the button and the
 * title based on the card. showItemData loads the image, sizing it from the card's own aspect
 * ratio when both dimensions are known and from a fixed ratio otherwise. A click opens the
 * document and then reports the open.
 */
package com.wellatro.news.ui.newslist.cardWidgets.commontemplate;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ubix.ssp.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.template.SingleTemplate;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdTextView;

/**
 * 单图卡片，可带标题和操作按钮
 */

public class TemplateViewHolder1 extends BaseTemplateViewHolder<SingleTemplate, TemplateHelper<SingleTemplate>> {
    public YdTextView title;
    public YdNetworkImageView image;
    public YdTextView actionBtn;

    public TemplateViewHolder1(ViewGroup view) {
        // Each holder gets its own new TemplateHelper along with its layout resource.
        super(view, 2131560272, new TemplateHelper());
    }

    @Override
    public void init() {
        super.init();

        title = findViewById(2131366470);
        image = findViewById(R.id.image);
        actionBtn = findViewById(R.id.action_btn);
    }

    @Override
    public void onBindViewHolder(SingleTemplate card, ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(card, relatedData);

        // The button is shown only when actionName has text, and it is hidden again when a later
        // card has none.
        if (!TextUtils.isEmpty(card.actionName)) {
            actionBtn.setVisibility(View.VISIBLE);
            actionBtn.setText(card.actionName);
        } else {
            actionBtn.setVisibility(View.GONE);
        }

        // Both conditions must hold to show the title: the hasTitle flag and a non-empty title.
        if (card.hasTitle && !TextUtils.isEmpty(card.title)) {
            title.setVisibility(View.VISIBLE);
            title.setText(card.title);
        } else {
            title.setVisibility(View.GONE);
        }
    }

    @Override
    public void showItemData() {
        super.showItemData();

        // The image is loaded here rather than in onBindViewHolder.
        loadImage();
    }

    @Override
    public void onClick(View view) {
        actionHelper.openDoc(card);
        actionHelper.reportOpenDoc(card);
    }


    /**
     * The width is the screen width minus 15dp on each side, and the height is ratio times width,
     * truncated. Example on a 1080px screen at density 3: the width is 1080-90=990. A 600x400 card
     * gives 660. With no size, pic-only mode gives 0.25×990=247, and any other card gives
     * 0.375×990=371.
     */
    public final void loadImage() {
        int imageWidth = DensityUtil.getScreenWidth() - DensityUtil.dp2px(15.0f) * 2;
        float ratio;
        if (card.image_width > 0 && card.image_height > 0) {
            ratio = card.image_height * 1.0f / card.image_width;
        } else if (card.isOnlyPicMode()) {
            ratio = 0.25f;
        } else {
            ratio = 0.375f;
        }

        int newHeight = (int) (ratio * imageWidth);
        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        // When layout params exist, the view's height is set to the computed value. Both branches
        // request the same decoded image size; only the view height differs between them.
        if (layoutParams != null) {
            layoutParams.height = newHeight;
            image.setLayoutParams(layoutParams);
            image.withImageUrl(card.image)
                    .withCustomizedImageSize(imageWidth, newHeight)
                    .withDirectUrl(false)
                    .build();
        } else {
            image.withImageUrl(card.image)
                    .withCustomizedImageSize(imageWidth, newHeight)
                    .withDirectUrl(false)
                    .build();
        }
    }
}
