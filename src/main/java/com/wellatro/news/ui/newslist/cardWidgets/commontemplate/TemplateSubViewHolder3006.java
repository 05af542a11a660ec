/*
 * Binds one image sub-item with a title, a subtitle and an optional corner tag whose background is
 * a shape built in code. onBindSelfTemplate stores the item, showItemData fills the views from it,
 * and a tap reports the action and opens the document.
 */
package com.wellatro.news.ui.newslist.cardWidgets.commontemplate;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.template.BaseTemplate;
import com.wellatro.news.ui.newslist.data.template.TemplateComplexSingleLayer;
import com.wellatro.news.util.ColorUtil;

public class TemplateSubViewHolder3006 extends BaseTemplateItemViewHolder {

    public YdNetworkImageView image;
    public TextView tag;
    public TextView title;
    public TextView subTitle;

    public TemplateComplexSingleLayer template;
    /**
     * Corner radius in pixels, read from a dimension resource in init and truncated to int.
     */
    public int imageCorner;

    public TemplateSubViewHolder3006(View view) {
        super(view);
        init();
    }

    public void init() {
        image = itemView.findViewById(R.id.image);
        tag = itemView.findViewById(R.id.tag);
        title = itemView.findViewById(R.id.title);
        subTitle = itemView.findViewById(R.id.subTitle);
        itemView.setTag(R.id.content, 3006);
        itemView.setOnClickListener(this);
        imageCorner = (int) itemView.getContext().getResources().getDimension(2131166379);
    }

    @Override
    public void onBindSelfTemplate(BaseTemplate bt) {

        template = (TemplateComplexSingleLayer) bt;

    }

    @Override
    public void showItemData() {

        image.withImageUrl(template.image).build();

        // With no tag text the tag view is hidden, so a recycled holder never shows an earlier
        // item's tag.
        if (TextUtils.isEmpty(template.topRightTag)) {
            tag.setVisibility(View.GONE);
        } else {
            tag.setVisibility(View.VISIBLE);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            float[] fArr = new float[8]; //8位数组，因为设置4个角，每个角需要设置x,y两个半径值
            fArr[0] = 0;
            fArr[1] = 0;
            // Radii run top-left, top-right, bottom-right, bottom-left, so only the top-right and
            // bottom-left corners are rounded.
            fArr[2] = imageCorner;
            fArr[3] = imageCorner;
            fArr[4] = 0;
            fArr[5] = 0;
            fArr[6] = imageCorner;
            fArr[7] = imageCorner;
            drawable.setCornerRadii(fArr);
            // The fill colour comes from topRightTagBg, with a colour resource id also passed to
            // ColorUtil.getIntColor.
            drawable.setColor(ColorUtil.getIntColor(
                    template.topRightTagBg, 2131101248));
            tag.setBackground(drawable);

            tag.setText(template.topRightTag);
        }

        title.setText(template.title);
        subTitle.setText(template.subTitle);

    }

    @Override
    public void onClick(View v) {

        // The action is reported before the document is opened.
        templateHelper.reportProcessSubTemplateAction(topTemplate, template);
        templateHelper.openDoc(template);
    }
}
