/*
 * View holder for a single-layer complex template. It binds its views once in the constructor and
 * stores the template given through setTemplate. showItemData fills the cover, title and count
 * badges, and a click is passed to the callback as a report followed by an open.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.template.BaseTemplate;
import com.wellatro.news.ui.newslist.data.template.TemplateComplexSingleLayer;

public class SingleLayerComplexViewHolder extends ComplexTemplateViewHolder {
    public YdNetworkImageView coverImage;
    public ImageView countIcon;
    public ImageView countBadge;
    public TextView topRightTextView;
    public TextView titleView;

    /**
     * Set only by setTemplate and read by showItemData and onClick, so setTemplate must be called
     * before either of them.
     */
    public TemplateComplexSingleLayer template3;

    public SingleLayerComplexViewHolder(View itemView) {
        super(itemView);
        init();
    }

    @Override
    public void setTemplate(BaseTemplate template) {
        // Any other template type throws ClassCastException here.
        this.template3 = (TemplateComplexSingleLayer) template;
    }

    public void init() {
        coverImage = (YdNetworkImageView) rootView.findViewById(R.id.image);
        countIcon = (ImageView) rootView.findViewById(R.id.selectLength);
        countBadge = (ImageView) rootView.findViewById(R.id.isvideo);
        topRightTextView = (TextView) rootView.findViewById(R.id.icon_text);
        titleView = (TextView) rootView.findViewById(R.id.title);
        rootView.setTag(R.id.tag_viewholder, Integer.valueOf(2003));
        rootView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The click is reported before the template is opened.
        callback.reportClick(template3);
        callback.openTemplate(layer, template3);
    }

    @Override
    public void showItemData() {
        coverImage.loadImage(template3.image).build();
        // The count only decides visibility while the text shown is topRightTag; a null or empty
        // count hides both icons and the text.
        if (!TextUtils.isEmpty(template3.count)) {
            countIcon.setVisibility(View.VISIBLE);
            countBadge.setVisibility(View.VISIBLE);
            topRightTextView.setVisibility(View.VISIBLE);
            topRightTextView.setText(template3.topRightTag);
        } else {
            countIcon.setVisibility(View.GONE);
            countBadge.setVisibility(View.GONE);
            topRightTextView.setVisibility(View.GONE);
        }
        titleView.setText(template3.title);
    }
}
