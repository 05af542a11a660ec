/*
 * View holder that binds one TemplateComplexSingleLayer to an item layout with an image, a title,
 * a subtitle and an optional top-right tag. The constructor looks up the views and registers the
 * holder as the root click listener. setTemplate stores the template, and showItemData fills the
 * views from it. A click reports the inherited layer and the template to the inherited callback.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.template.BaseTemplate;
import com.wellatro.news.ui.newslist.data.template.TemplateComplexSingleLayer;

public class ComplexSingleLayerViewHolder extends ComplexTemplateViewHolder {
    public YdNetworkImageView imageView;
    public TextView titleView;
    public TextView topRightTagView;
    public int cornerRadius;
    public TemplateComplexSingleLayer template2;
    public TextView subTitleView;

    public ComplexSingleLayerViewHolder(View view) {
        super(view);
        // Runs in the constructor, so all views are bound before any template arrives.
        init();
    }

    @Override
    public void setTemplate(BaseTemplate template) {
        // showItemData and onClick both dereference template2, so this must be called before
        // either of them.
        this.template2 = (TemplateComplexSingleLayer) template;
    }

    public void init() {
        this.imageView = (YdNetworkImageView) this.rootView.findViewById(R.id.news_image);
        this.topRightTagView = (TextView) this.rootView.findViewById(R.id.tagView);
        this.titleView = (TextView) this.rootView.findViewById(R.id.titleView);
        this.subTitleView = (TextView) this.rootView.findViewById(R.id.subTitleView);
        this.rootView.setTag(R.id.tag_card_style, 2002);
        this.rootView.setOnClickListener(this);
        // Converts the 4dp dimension to pixels, truncated to an int, for use as the tag's corner
        // radius.
        this.cornerRadius = (int) this.rootView.getContext().getResources().getDimension(R.dimen.size_4dp);
    }

    @Override
    public void onClick(View view) {
        // Two callback calls are made in order: handleTemplateClick receives the layer and
        // template, then onTemplateClicked receives the template alone.
        this.callback.handleTemplateClick(this.layer, this.template2);
        this.callback.onTemplateClicked(this.template2);
    }

    @Override
    public void showItemData() {
        this.imageView.withUrl(this.template2.image).build();
        // TextUtils.isEmpty also treats null as empty, so a missing tag hides the view.
        if (TextUtils.isEmpty(this.template2.topRightTag)) {
            this.topRightTagView.setVisibility(View.GONE);
        } else {
            this.topRightTagView.setVisibility(View.VISIBLE);
            GradientDrawable drawable = new GradientDrawable();
            // Shape 0 is GradientDrawable.RECTANGLE; a new drawable is built on every bind.
            drawable.setShape(0);
            // Rounded top-right and bottom-left corners only
            drawable.setCornerRadii(new float[]{0.0f, 0.0f, (float) this.cornerRadius, (float) this.cornerRadius, 0.0f, 0.0f, (float) this.cornerRadius, (float) this.cornerRadius});
            // The tag background comes from topRightTagBg through ColorUtils4, with
            // R.color.descri_text_color passed as the default.
            drawable.setColor(ColorUtils4.parseColorOrDefault(this.template2.topRightTagBg, R.color.descri_text_color));
            this.topRightTagView.setBackground(drawable);
            this.topRightTagView.setText(this.template2.topRightTag);
        }
        this.titleView.setText(this.template2.title);
        this.subTitleView.setText(this.template2.subTitle);
    }
}
