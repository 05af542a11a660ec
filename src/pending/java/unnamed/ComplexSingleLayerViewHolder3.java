/*
 * View holder for a single-layer complex template. It shows a cover image, an optional top-right
 * tag, a title and a subtitle, and it forwards taps to the base callback. setTemplate must be
 * called before showItemData or a click, because both read template7.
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

public class ComplexSingleLayerViewHolder3 extends ComplexTemplateViewHolder {
    public TemplateComplexSingleLayer template7;

    public YdNetworkImageView coverImage;
    public TextView topRightTagView;
    public TextView titleView;
    public TextView subTitleView;

    public int cornerRadius;

    public ComplexSingleLayerViewHolder3(View itemView) {
        super(itemView);
        init();
    }

    @Override
    public void setTemplate(BaseTemplate template) {
        // The cast fails for any template that is not a TemplateComplexSingleLayer.
        template7 = (TemplateComplexSingleLayer) template;
    }

    public void init() {
        coverImage = (YdNetworkImageView)rootView.findViewById(R.id.coverImage);
        topRightTagView = (TextView)rootView.findViewById(R.id.topRightTag);
        titleView = (TextView)rootView.findViewById(R.id.title);
        subTitleView = (TextView)rootView.findViewById(R.id.subTitle);

        rootView.setTag(R.id.tag_view_holder_event_bond, 3006);
        rootView.setOnClickListener(this);

        // The int cast truncates the dimension to whole pixels.
        cornerRadius = (int) rootView.getContext().getResources().getDimension(R.dimen.channel_template1_borderwidth);
    }

    @Override
    public void onClick(View view) {
        // Passes the layer from the base class together with the template, then reports the click
        // for the same template.
        callback.handleClick(layer, template7);
        callback.reportClick(template7);
    }

    @Override
    public void showItemData() {
        coverImage.withImageUrl(template7.image).build();

        if(TextUtils.isEmpty(template7.topRightTag)){
            topRightTagView.setVisibility(View.GONE);
        }else{
            topRightTagView.setVisibility(View.VISIBLE);
            // A new drawable for each bind keeps recycled views from sharing one background.
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.RECTANGLE);
            // Radii come in x,y pairs for the top-left, top-right, bottom-right and bottom-left
            // corners, so only the top-right and bottom-left corners are rounded.
            background.setCornerRadii(new float[]{0, 0, cornerRadius, cornerRadius, 0, 0, cornerRadius, cornerRadius});
            background.setColor(ColorUtils4.parseColorOrDefault(template7.topRightTagBg, R.color.common_text_color_e05252));
            topRightTagView.setBackground(background);
            topRightTagView.setText(template7.topRightTag);
        }

        titleView.setText(template7.title);

        subTitleView.setText(template7.subTitle);
    }
}
