/*
 * Binds one image sub-item with a title and an optional count badge. onBindSelfTemplate stores the
 * item, showItemData fills the views, and a tap opens the document and then reports the action.
 */
package com.wellatro.news.ui.newslist.cardWidgets.commontemplate;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.template.BaseTemplate;
import com.wellatro.news.ui.newslist.data.template.TemplateComplexSingleLayer;

public class TemplateSubViewHolder3007 extends BaseTemplateItemViewHolder {

    public YdNetworkImageView image;
    public ImageView itemFrame;
    public ImageView itemIcon;
    public TextView count;
    public TextView title;

    public TemplateComplexSingleLayer template;

    public TemplateSubViewHolder3007(View view) {
        super(view);
        init();
    }

    public void init() {
        image = itemView.findViewById(R.id.image);
        itemFrame = itemView.findViewById(R.id.itemFrame);
        itemIcon = itemView.findViewById(R.id.itemIcon);
        count = itemView.findViewById(R.id.count);
        title = itemView.findViewById(R.id.title);
        itemView.setTag(R.id.content, 3007);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onBindSelfTemplate(BaseTemplate bt) {
        template = (TemplateComplexSingleLayer) bt;
    }

    @Override
    public void showItemData() {
        image.withImageUrl(template.image).build();

        // The frame, icon and count are shown or hidden together. An empty or null count hides all
        // three, so a recycled holder never keeps an earlier item's badge.
        if (!TextUtils.isEmpty(template.count)) {
            itemFrame.setVisibility(View.VISIBLE);
            itemIcon.setVisibility(View.VISIBLE);
            count.setVisibility(View.VISIBLE);
            count.setText(template.count);
        } else {
            itemFrame.setVisibility(View.GONE);
            itemIcon.setVisibility(View.GONE);
            count.setVisibility(View.GONE);
        }
        title.setText(template.title);
    }

    @Override
    public void onClick(View v) {
        // Unlike the other sub-item holders, this one opens the document before reporting the
        // action.
        templateHelper.openDoc(template);
        templateHelper.reportProcessSubTemplateAction(topTemplate, template);
    }
}
