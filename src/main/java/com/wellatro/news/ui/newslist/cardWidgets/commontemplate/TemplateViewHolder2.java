/*
 * Feed view holder for a card with a title, a right-side picture, a content-type marker and a
 * shared bottom panel. init finds the views and builds a TemplateRightPicBottomPanel over the item
 * view. It then fixes the picture size and re-anchors the bottom panel container; both steps read
 * views found just before them. onBindViewHolder binds the panel, title and marker, then loads the
 * picture at the size set in init. showItemData loads the picture again, and a click opens the
 * document and reports the open.
 */
package com.wellatro.news.ui.newslist.cardWidgets.commontemplate;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ubix.ssp.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.template.Template2;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;

/**
 * 标题+图片+类型标识+底部面板
 */

public class TemplateViewHolder2 extends BaseTemplateViewHolder<Template2, TemplateHelper<Template2>> {
    public YdTextView title;
    public YdNetworkImageView image;
    public YdImageView ctypeIcon;
    public YdTextView ctypeText;

    public TemplateRightPicBottomPanel<Template2> bottomPanel;
    public int picWidth;
    public int picHeight;

    public TemplateViewHolder2(ViewGroup view) {
        super(view, 2131560273, new TemplateHelper());
    }

    @Override
    public void init() {
        super.init();

        title = findViewById(R.id.title);
        image = findViewById(R.id.image);
        ctypeIcon = findViewById(R.id.ctype_icon);
        ctypeText = findViewById(R.id.ctype_text);
        // The panel shares this holder's actionHelper and receives the whole item view as its
        // parent group.
        bottomPanel = new TemplateRightPicBottomPanel<>(this.actionHelper, (ViewGroup) this.itemView);

        // These two calls must follow the findViewById calls, because both read image and title.
        adjustPicWidthAndHeight();
        adjustBottomPanelLayout();
    }

    @Override
    public void onBindViewHolder(Template2 card, ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(card, relatedData);

        // The shared panel is bound before this holder's own title, marker and image.
        bottomPanel.onBindViewHolder(card);

        title.setText(card.title);

        setCTypeIconAndText();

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
        // When the image has no params yet, new ones are created. Either way the size is fixed
        // once per holder in init, not per card.
        if (imgLayoutParams == null) {
            imgLayoutParams = new ViewGroup.LayoutParams(picWidth, picHeight);
        } else {
            imgLayoutParams.width = picWidth;
            imgLayoutParams.height = picHeight;
        }
        image.setLayoutParams(imgLayoutParams);
    }

    /**
     * The decode size is the picWidth and picHeight fixed in init, so it matches the view size set
     * there.
     */
    public final void loadImage() {
        image.withImageUrl(card.image)
                .withCustomizedImageSize(picWidth, picHeight)
                .withDirectUrl(false)
                .build();
    }

    /**
     * A positive ctypeIcon wins over the text. The value 1 or 2 picks a drawable, and any other
     * positive value hides both views. With a value of 0 or less, non-empty cTypeText shows the
     * text view; otherwise both views are hidden.
     */
    public final void setCTypeIconAndText() {
        if (card.ctypeIcon > 0) {
            ctypeIcon.setVisibility(View.VISIBLE);
            ctypeText.setVisibility(View.GONE);
            if (card.ctypeIcon == 1) {
                ctypeIcon.setImageResource(2131231838);
            } else if (card.ctypeIcon == 2) {
                ctypeIcon.setImageResource(2131231837);
            } else {
                ctypeIcon.setVisibility(View.GONE);
            }
        } else if (!TextUtils.isEmpty(card.cTypeText)) {
            ctypeIcon.setVisibility(View.GONE);
            ctypeText.setVisibility(View.VISIBLE);
            ctypeText.setText(card.cTypeText);
        } else {
            ctypeIcon.setVisibility(View.GONE);
            ctypeText.setVisibility(View.GONE);
        }
    }

    public final void adjustBottomPanelLayout() {
        ViewGroup container = itemView.findViewById(R.id.bottom_panel_container);
        // The cast requires the container to sit in a ConstraintLayout. The container is placed
        // below the title, aligned with the title's left and right edges, with its bottom level
        // with the image's bottom and a 20dp top gap.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.getLayoutParams();
        layoutParams.topToBottom = title.getId();
        layoutParams.bottomToBottom = image.getId();
        layoutParams.topMargin = DensityUtil.dp2px(20);
        layoutParams.leftToLeft = title.getId();
        layoutParams.rightToRight = title.getId();
        container.setLayoutParams(layoutParams);
    }
}
