/*
 * Feed view holder for a card with a title, a right-side picture, a summary and a shared bottom
 * panel. init finds the views, builds a TemplateRightPicBottomPanel over the item view, fixes the
 * picture size and anchors the panel under the summary. Those last steps need the views found
 * first. onBindViewHolder binds the panel and texts, then loads the picture at the size set in
 * init, and showItemData loads it again. A click opens the document and reports the open.
 */
package com.wellatro.news.ui.newslist.cardWidgets.commontemplate;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ubix.ssp.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.template.Template3;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.widget.YdTextView;

/**
 * 标题+图片+摘要+底部面板
 */

public class TemplateViewHolder3 extends BaseTemplateViewHolder<Template3, TemplateHelper<Template3>> {
    public YdTextView title;
    public YdNetworkImageView image;
    public YdTextView summary;
    public TemplateRightPicBottomPanel<Template3> bottomPanel;

    public int picWidth;
    public int picHeight;

    public TemplateViewHolder3(ViewGroup view) {
        super(view, 2131560280, new TemplateHelper());
    }

    @Override
    public void init() {
        super.init();

        title = findViewById(R.id.title);
        image = findViewById(R.id.image);
        summary = findViewById(R.id.summary);
        bottomPanel = new TemplateRightPicBottomPanel<>(this.actionHelper, (ViewGroup) this.itemView);

        // Both adjustments read views looked up above, so they must run after the findViewById
        // calls.
        adjustPicWidthAndHeight();
        adjustBottomPanelLayout();
    }

    @Override
    public void onBindViewHolder(Template3 card, ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(card, relatedData);

        // The panel is bound before the title, summary and image of this holder.
        bottomPanel.onBindViewHolder(card);

        title.setText(card.title);
        summary.setText(card.summary);

        loadImage();
    }

    @Override
    public void showItemData() {
        super.showItemData();
        loadImage();
    }

    @Override
    public void onClick(View view) {
        actionHelper.openDoc(card);
        actionHelper.reportOpenDoc(card);
    }

    public final void adjustPicWidthAndHeight() {
        FeedUiController.getInstance().isCurApplyNewThemeForCard();
        int screenMargin = (int) ResourceUtil.getDimension(2131166181);
        int picInterval = DensityUtil.dp2px(6);
        // 三分之一屏宽（扣除两侧边距和间隔），高宽比 0.67
        int picSize = (int) (((float) Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight()) - ((screenMargin << 1) + picInterval)) / 3);
        picWidth = picSize;
        picHeight = (int) (picWidth * 0.67f);

        ViewGroup.LayoutParams imgLayoutParams = image.getLayoutParams();
        // When the image has no params yet, new ones are made. The size is set once per holder, so
        // every card this holder shows uses the same picture size.
        if (imgLayoutParams == null) {
            imgLayoutParams = new ViewGroup.LayoutParams(picWidth, picHeight);
        } else {
            imgLayoutParams.width = picWidth;
            imgLayoutParams.height = picHeight;
        }
        image.setLayoutParams(imgLayoutParams);
    }

    public final void loadImage() {
        // The image is requested at the size fixed in init, so the decoded size matches the view.
        image.withImageUrl(card.image)
                .withCustomizedImageSize(picWidth, picHeight)
                .withDirectUrl(false)
                .build();
    }

    public final void adjustBottomPanelLayout() {
        ViewGroup container = itemView.findViewById(R.id.bottom_panel_container);
        // The cast requires the container to sit in a ConstraintLayout. The container spans the
        // summary's width directly below it with a 3dp gap, and unlike the title-and-marker card,
        // its bottom is left unconstrained.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.getLayoutParams();
        layoutParams.leftToLeft = summary.getId();
        layoutParams.rightToRight = summary.getId();
        layoutParams.topToBottom = summary.getId();
        layoutParams.topMargin = DensityUtil.dp2px(3);
        container.setLayoutParams(layoutParams);
    }
}
