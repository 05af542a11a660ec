/*
 * Sub-item holder for template 2003: it shows an image, a title and a count overlay made of a
 * frame, an icon and the count text. showItemData draws the TemplateComplexSingleLayer that
 * onBindSelfTemplate stored. A click opens the document first and then reports the sub-template
 * action against topTemplate.
 */
package com.wellatro.news.ui.newslist.cardWidgets.commontemplate;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.template.BaseTemplate;
import com.wellatro.news.ui.newslist.data.template.TemplateComplexSingleLayer;

public class TemplateSubViewHolder2003 extends BaseTemplateItemViewHolder {

    public YdNetworkImageView image;
    public TemplateComplexSingleLayer template;
    public ImageView itemFrame;
    public ImageView itemIcon;
    public TextView count;
    public TextView title;

    public TemplateSubViewHolder2003(View itemView) {
        super(itemView);
        init();
    }

    public void init() {
        image = (YdNetworkImageView) itemView.findViewById(R.id.item_image);
        itemFrame = (ImageView) itemView.findViewById(R.id.item_frame);
        itemIcon = (ImageView) itemView.findViewById(R.id.image_icon);
        count = (TextView) itemView.findViewById(R.id.item_count);
        title = (TextView) itemView.findViewById(R.id.item_title);
        // Marks the item view with its template type 2003 under the tag_template_type key.
        itemView.setTag(R.id.tag_template_type, 2003);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onBindSelfTemplate(BaseTemplate template) {
        // The cast throws ClassCastException for any template that is not a
        // TemplateComplexSingleLayer.
        this.template = (TemplateComplexSingleLayer) template;
    }

    @Override
    public void onClick(View v) {
        templateHelper.openDoc(template);
        templateHelper.reportProcessSubTemplateAction(topTemplate, template);
    }

    @Override
    public void showItemData() {

        image.withImageUrl(template.image)
                .build();

        // The frame, icon and count are shown or hidden together, so a rebound view never keeps
        // part of the overlay from an earlier item. An empty or null count hides all three.
        if (TextUtils.isEmpty(template.count)) {
            itemFrame.setVisibility(View.GONE);
            itemIcon.setVisibility(View.GONE);
            count.setVisibility(View.GONE);
        } else {
            itemFrame.setVisibility(View.VISIBLE);
            itemIcon.setVisibility(View.VISIBLE);
            count.setVisibility(View.VISIBLE);
            count.setText(template.count);
        }

        title.setText(template.title);
    }
}
