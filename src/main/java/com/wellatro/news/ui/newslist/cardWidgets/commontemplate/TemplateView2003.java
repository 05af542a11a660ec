/*
 * Shows one TemplateComplexSingleLayer as an image with a title and an optional count badge made
 * of a frame, an icon and the count text. init runs from every constructor: it inflates the layout
 * into this view, caches the children and registers this view as its own click listener. onBind
 * stores the templates and the helper, then fills the views. onClick uses those stored fields to
 * open the document and report the action, so onBind must come first.
 */
package com.wellatro.news.ui.newslist.cardWidgets.commontemplate;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.template.BaseTemplate;
import com.wellatro.news.ui.newslist.data.template.TemplateComplexSingleLayer;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateHelper;
import com.wellatro.nightmode.widget.YdConstraintLayout;

public class TemplateView2003 extends YdConstraintLayout implements View.OnClickListener, TemplateSubSingleView {

    public YdNetworkImageView image;
    public ImageView itemFrame;
    public ImageView itemIcon;
    public TextView count;
    public TextView title;

    public BaseTemplate topTemplate;
    public BaseTemplate parentTemplate;
    public TemplateComplexSingleLayer template;
    public TemplateHelper templateHelper;

    public TemplateView2003(Context context) {
        super(context);
        init();
    }

    public TemplateView2003(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TemplateView2003(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        // The layout is inflated with this view as its root, so the lookups below find the new
        // children and the click listener covers the whole view.
        View itemView = LayoutInflater.from(getContext()).inflate(2131560275, this);

        image = itemView.findViewById(2131364134);
        itemFrame = itemView.findViewById(2131364123);
        itemIcon = itemView.findViewById(2131364133);
        count = itemView.findViewById(2131364118);
        title = itemView.findViewById(2131364158);

        itemView.setOnClickListener(this);
    }

    @Override
    public void onBind(BaseTemplate topTemplate, BaseTemplate parentTemplate, TemplateComplexSingleLayer template, TemplateHelper templateHelper) {
        this.topTemplate = topTemplate;
        this.parentTemplate = parentTemplate;
        this.template = template;
        this.templateHelper = templateHelper;

        image.withImageUrl(template.image).build();

        // The frame, icon and count are shown or hidden together, so the badge never appears
        // partly. A null or empty count hides all three.
        if (!TextUtils.isEmpty(template.count)) {
            itemFrame.setVisibility(VISIBLE);
            itemIcon.setVisibility(VISIBLE);
            count.setVisibility(VISIBLE);
            count.setText(template.count);
        } else {
            itemFrame.setVisibility(GONE);
            itemIcon.setVisibility(GONE);
            count.setVisibility(GONE);
        }
        title.setText(template.title);
    }

    @Override
    public void onClick(View v) {
        // templateHelper is set only by onBind, so this click handler assumes a bind has already
        // taken place.
        templateHelper.openDoc(template);
        templateHelper.reportProcessSubTemplateAction(topTemplate, template);
    }
}
