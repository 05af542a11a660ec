/*
 * Binds a card backed by Template3002And3003 with a title, a summary, an optional image and a
 * bottom panel that receives the whole data object. It follows the same flow as the other 3X
 * holders: the base constructor builds actionHelper and mDensity, init looks up the views, and the
 * base onBind(item, ...) stores the item before calling the no-argument onBind here.
 */
package com.wellatro.news.ui.comment.card.template;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.commontemplate.TemplateRightPicBottomPanel;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderImageUtil;
import com.wellatro.news.ui.newslist.data.Template3002And3003;
import com.wellatro.news.util.ImageUtil;

public class Template3002ViewHolder extends Template3XBaseViewHolder {
    public Template3002And3003 template3002;

    public YdNetworkImageView imgView;
    public TextView title;
    public TextView summary;
    public TemplateRightPicBottomPanel leftBottomView;

    public Template3002ViewHolder(View itemView) {
        super(itemView);
        init();
    }

    public final void init() {
        imgView = (YdNetworkImageView) itemView.findViewById(R.id.image);
        title = (TextView) itemView.findViewById(R.id.title);
        summary = (TextView) itemView.findViewById(R.id.summary);
        leftBottomView = new TemplateRightPicBottomPanel(actionHelper, (ViewGroup) itemView.findViewById(R.id.img_layout_left));

        // Only this holder passes the extra 1.32f argument to the shared sizing helper; the 3003
        // holder calls the two-argument form.
        ViewHolderImageUtil.setImageViewWidthToOneThirdScreenWidth(imgView, imgView.getLayoutParams(), 1.32f);
    }

    @Override
    public void onBind() {
        if (item == null) {
            return;
        }
        Object data = item.data;
        if (!(data instanceof Template3002And3003)) {
            return;
        }
        template3002 = (Template3002And3003) data;

        if (!TextUtils.isEmpty(template3002.image) && ImageUtil.shouldDownloadImage()) {
            imgView.setVisibility(View.VISIBLE);
            imgView.withImageUrl(template3002.image)
                    .withDirectUrl(false)
                    .build();
            // With the image shown, the summary is held to at least 73 dp, for example 146 px at
            // density 2.0. Without the image the minimum drops to 0.
            summary.setMinimumHeight((int) (73 * mDensity));
        } else {
            imgView.setVisibility(View.GONE);
            summary.setMinimumHeight(0);
        }
        title.setText(template3002.title);
        summary.setText(template3002.summary);

        leftBottomView.onBindViewHolder(template3002);
    }
}
