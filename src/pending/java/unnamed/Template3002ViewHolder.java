/*
 * Binds a template item carrying a title, a summary, an optional image and a bottom bar into a
 * card row. init looks up the views once in the constructor and sizes the thumbnail by a 1.32
 * ratio. onDataBound fills them on each bind and hides the image when it has no URL or image
 * loading is off.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bun.miitmdid.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.Template3002And3003;

public class Template3002ViewHolder extends BaseTemplateViewHolder {

    public YdNetworkImageView imageView;
    public TextView titleView;
    public TextView summaryView;
    public TemplateBottomBinder bottomBar;

    public Template3002And3003 template9;


    public Template3002ViewHolder(View itemView) {
        super(itemView);
        init();
    }

    @Override
    public void onDataBound() {
        // Items whose data is not a Template3002And3003 leave the previous content on screen.
        if (item == null || !(item.data instanceof Template3002And3003)) {
            return;
        }
        template9 = (Template3002And3003) item.data;

        if (TextUtils.isEmpty(template9.image) || !ImageResources.shouldLoadImages()) {
            imageView.setVisibility(View.GONE);
            summaryView.setMinimumHeight(0);
        } else {
            // With an image, the summary gets a minimum height of scale times 73 so the text
            // column is at least as tall as the picture; without one, the minimum drops to 0.
            imageView.setVisibility(View.VISIBLE);
            imageView.withImageUrl(template9.image)
                    .withDirectUrl(false)
                    .build();
            // 图片高度73dp
            summaryView.setMinimumHeight((int) (scale * 73f));
        }
        titleView.setText(template9.title);
        summaryView.setText(template9.summary);
        bottomBar.bind(template9);
    }

    public final void init() {

        imageView = itemView.findViewById(R.id.image);
        titleView = itemView.findViewById(androidx.media.R.id.title);
        summaryView = itemView.findViewById(R.id.summary);
        bottomBar = new TemplateBottomBinder(actionDispatcher, (ViewGroup) itemView.findViewById(R.id.bottom_bar));
        CardImageHelper.setThumbnailSizeByRatio(imageView, imageView.getLayoutParams(), 1.32f);
    }
}
