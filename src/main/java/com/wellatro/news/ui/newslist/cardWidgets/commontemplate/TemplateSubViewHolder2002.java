/*
 * Sub-item holder for template 2002: it shows an image, an optional top-right tag with its own
 * coloured background, a title and a subtitle from a TemplateComplexSingleLayer. showItemData
 * reads the template that onBindSelfTemplate stored, so that call must come first. A click reports
 * the sub-template action against topTemplate and then opens the item's document.
 */
package com.wellatro.news.ui.newslist.cardWidgets.commontemplate;

import com.jalrelia.wellatro.R;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.template.BaseTemplate;
import com.wellatro.news.ui.newslist.data.template.TemplateComplexSingleLayer;
import com.wellatro.news.util.ColorUtil;

public class TemplateSubViewHolder2002 extends BaseTemplateItemViewHolder {

    public YdNetworkImageView image;
    public TemplateComplexSingleLayer template;
    public TextView tag;
    public TextView title;
    public TextView subTitle;
    public int imageCorner;

    public TemplateSubViewHolder2002(View itemView) {
        super(itemView);
        init();
    }

    public void init() {
        image = (YdNetworkImageView) itemView.findViewById(R.id.item_image);
        tag = (TextView) itemView.findViewById(R.id.item_title_tag);
        title = (TextView) itemView.findViewById(R.id.item_title);
        subTitle = (TextView) itemView.findViewById(R.id.item_subtitle);
        // Marks the item view with its template type 2002 under the tag_template_type key.
        itemView.setTag(R.id.tag_template_type, 2002);
        itemView.setOnClickListener(this);
            // The 6dp corner radius is resolved to pixels once and truncated to an int, then
            // reused on every bind.
            imageCorner = (int) itemView.getContext().getResources().getDimension(R.dimen.dp_6);
    }

    @Override
    public void onBindSelfTemplate(BaseTemplate template) {
        // The cast throws ClassCastException for any template that is not a
        // TemplateComplexSingleLayer.
        this.template = (TemplateComplexSingleLayer) template;
    }

    @Override
    public void onClick(View v) {
        templateHelper.reportProcessSubTemplateAction(topTemplate, template);
        templateHelper.openDoc(template);
    }

    @Override
    public void showItemData() {

        image.withImageUrl(template.image)
                .build();

        if (TextUtils.isEmpty(template.topRightTag)) {
            tag.setVisibility(View.GONE);
        } else {
            tag.setVisibility(View.VISIBLE);
            // tag drawable
            GradientDrawable tagBackground = new GradientDrawable();
            tagBackground.setShape(GradientDrawable.RECTANGLE);
            // setCornerRadii takes x/y radius pairs in the order top-left, top-right,
            // bottom-right, bottom-left. Indices 2–3 and 6–7 therefore round the top-right and
            // bottom-left corners, while the other two corners stay square.
            float[] corner = new float[8];
            corner[0] = corner[1] = corner[4] = corner[5] = 0;
            corner[2] = corner[3] = imageCorner;//top-right
            corner[6] = corner[7] = imageCorner;//bottom-left
            tagBackground.setCornerRadii(corner);
            tagBackground.setColor(ColorUtil.getIntColor(template.topRightTagBg, R.color.head_line_tag_color));
            tag.setBackground(tagBackground);

            tag.setText(template.topRightTag);
        }
        title.setText(template.title);

        subTitle.setText(template.subTitle);
    }
}
