/*
 * Binds a card backed by Template3002And3003, the same data class the 3002 holder uses, with
 * title, summary, optional image and bottom panel. It differs from that holder only in the image
 * sizing call, which omits the extra factor, and in the summary's minimum height when an image is
 * shown.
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

public class Template3003ViewHolder extends Template3XBaseViewHolder {
    public Template3002And3003 template3002;

    public YdNetworkImageView imgView;
    public TextView title;
    public TextView summary;
    public TemplateRightPicBottomPanel leftBottomView;

    public Template3003ViewHolder(View itemView) {
        super(itemView);
        init();
    }

    public final void init() {
        imgView = (YdNetworkImageView) itemView.findViewById(R.id.image);
        title = (TextView) itemView.findViewById(R.id.title);
        summary = (TextView) itemView.findViewById(R.id.summary);
        leftBottomView = new TemplateRightPicBottomPanel(actionHelper, (ViewGroup) itemView.findViewById(R.id.img_layout_left));

        ViewHolderImageUtil.setImageViewWidthToOneThirdScreenWidth(imgView, imgView.getLayoutParams());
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

        // A non-empty image URL is not enough on its own: ImageUtil.shouldDownloadImage() must
        // also return true. Otherwise the image is hidden and the summary's minimum height is
        // reset.
        if (!TextUtils.isEmpty(template3002.image) && ImageUtil.shouldDownloadImage()) {
            imgView.setVisibility(View.VISIBLE);
            imgView.withImageUrl(template3002.image)
                    .withDirectUrl(false)
                    .build();
            // The minimum here is 17 dp, for example 51 px at density 3.0. It is set again on
            // every bind because holders are recycled.
            summary.setMinimumHeight((int) (17 * mDensity));
        } else {
            imgView.setVisibility(View.GONE);
            summary.setMinimumHeight(0);
        }
        title.setText(template3002.title);
        summary.setText(template3002.summary);

        leftBottomView.onBindViewHolder(template3002);
    }
}
