/*
 * Shows one TemplateComplexSingleLayer as an image with an optional corner tag, a title and a
 * subtitle. Each constructor calls init, which inflates the layout into this view, caches the
 * child views and the corner radius, and makes the whole view clickable. onBind stores the
 * templates and the helper, then fills the children. onClick reads those stored fields, so it
 * depends on onBind having run; before that templateHelper is null.
 */
package com.wellatro.news.ui.newslist.cardWidgets.commontemplate;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.template.BaseTemplate;
import com.wellatro.news.ui.newslist.data.template.TemplateComplexSingleLayer;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateHelper;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.nightmode.widget.YdConstraintLayout;

public class TemplateView2002 extends YdConstraintLayout implements View.OnClickListener, TemplateSubSingleView {

    public YdNetworkImageView image;
    public TextView tag;
    public TextView title;
    public TextView subTitle;

    /**
     * Corner radius in pixels, read once in init from a dimension resource and used only for the
     * tag background.
     */
    public int imageCorner;

    public BaseTemplate topTemplate;
    public BaseTemplate parentTemplate;
    public TemplateComplexSingleLayer template;
    public TemplateHelper templateHelper;

    public TemplateView2002(Context context) {
        super(context);
        init();
    }

    public TemplateView2002(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TemplateView2002(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        // Inflating with this view as the root adds the layout's children here, so the
        // findViewById calls below search those new children.
        View itemView = LayoutInflater.from(getContext()).inflate(2131560274, this);

        image = itemView.findViewById(2131364134);
        tag = itemView.findViewById(2131364157);
        title = itemView.findViewById(2131364158);
        subTitle = itemView.findViewById(2131364156);
        imageCorner = (int) itemView.getContext().getResources().getDimension(2131166379);

        itemView.setOnClickListener(this);
    }

    @Override
    public void onBind(BaseTemplate topTemplate, BaseTemplate parentTemplate, TemplateComplexSingleLayer template, TemplateHelper templateHelper) {
        this.topTemplate = topTemplate;
        this.parentTemplate = parentTemplate;
        this.template = template;
        this.templateHelper = templateHelper;

        image.withImageUrl(template.image).build();

        // A null or empty tag sets the view to GONE, so no text from an earlier bind stays
        // visible.
        if (TextUtils.isEmpty(template.topRightTag)) {
            tag.setVisibility(GONE);
        } else {
            tag.setVisibility(VISIBLE);
            GradientDrawable gd = new GradientDrawable();//创建drawable
            gd.setShape(GradientDrawable.RECTANGLE);
            // The array holds x/y radius pairs for top-left, top-right, bottom-right and
            // bottom-left. With these values only the top-right and bottom-left corners are
            // rounded, by imageCorner.
            gd.setCornerRadii(new float[]{0, 0, imageCorner, imageCorner, 0, 0, imageCorner, imageCorner});
            gd.setColor(ColorUtil.getIntColor(template.topRightTagBg, 2131101248));
            tag.setBackground(gd);
            tag.setText(template.topRightTag);
        }

        title.setText(template.title);
        subTitle.setText(template.subTitle);
    }

    @Override
    public void onClick(View v) {
        // The document is opened before the action is reported. Both calls use the template from
        // the latest onBind, and the report is made against topTemplate.
        templateHelper.openDoc(template);
        templateHelper.reportProcessSubTemplateAction(topTemplate, template);
    }
}
