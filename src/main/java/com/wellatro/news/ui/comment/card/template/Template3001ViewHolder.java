/*
 * Binds a Template3001 card in a comment list: a title, an optional image whose presence also sets
 * the title block's minimum height, a tag shown either as an icon or as text, and a bottom panel.
 * The base holder's constructor runs first and prepares actionHelper and mDensity, which init uses
 * to build the bottom panel and onBind uses for sizing. The base onBind(item, ...) stores the item
 * and then calls the no-argument onBind here. That method reads item.data again and returns
 * without change unless it is a Template3001.
 */
package com.wellatro.news.ui.comment.card.template;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.commontemplate.TemplateRightPicBottomPanel;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderImageUtil;
import com.wellatro.news.ui.newslist.data.Template3001;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.nightmode.widget.YdRelativeLayout;

public class Template3001ViewHolder extends Template3XBaseViewHolder {
    public Template3001 template3001;

    public YdRelativeLayout itemLayout;

    public YdNetworkImageView imgView;
    public View imgContainer;

    public View titleFrame;
    public TextView title;

    public TextView textTag;
    public YdNetworkImageView imageTag;

    public TemplateRightPicBottomPanel leftBottomView;

    public Template3001ViewHolder(View itemView) {
        super(itemView);
        init();
    }

    /**
     * Looks up the child views once per holder and hands the bottom panel the actionHelper the
     * base constructor already created. The image width is set here from its layout params, so
     * every later bind reuses that size.
     */
    public final void init() {
        imgView = (YdNetworkImageView) itemView.findViewById(R.id.image);
        imgContainer = itemView.findViewById(R.id.image_rl);
        titleFrame = itemView.findViewById(R.id.text_layout);
        itemLayout = (YdRelativeLayout) itemView.findViewById(R.id.top_layout);
        ViewHolderImageUtil.setImageViewWidthToOneThirdScreenWidth(imgView, imgView.getLayoutParams());
        textTag = (TextView) itemView.findViewById(R.id.tag_text);
        imageTag = (YdNetworkImageView) itemView.findViewById(R.id.tag_img);
        title = (TextView) itemView.findViewById(R.id.title);
        leftBottomView = new TemplateRightPicBottomPanel(actionHelper, (ViewGroup) itemView.findViewById(R.id.img_layout_left));
    }

    @Override
    public void onBind() {
        if (item == null) {
            return;
        }
        Object data = item.data;
        if (!(data instanceof Template3001)) {
            return;
        }
        template3001 = (Template3001) data;

        itemLayout.setBackgroundColor(Color.TRANSPARENT);
        itemLayout.addStableAttrs(1L);

        // The image shows only when a URL is present and ImageUtil.shouldDownloadImage() returns
        // true. Both branches set visibility and minimum height because a recycled holder may
        // still carry the values of its previous card.
        if (!TextUtils.isEmpty(template3001.image) && ImageUtil.shouldDownloadImage()) {
            imgView.setVisibility(View.VISIBLE);
            imgContainer.setVisibility(View.VISIBLE);
            imgView.withImageUrl(template3001.image)
                    .withDirectUrl(false)
                    .build();
            // The minimum is 46 dp scaled to pixels: at density 3.0 it is 138 px, and the int cast
            // drops any fraction.
            titleFrame.setMinimumHeight((int) (46 * mDensity));
        } else {
            imgView.setVisibility(View.GONE);
            imgContainer.setVisibility(View.GONE);
            titleFrame.setMinimumHeight(0);
        }

        title.setText(template3001.title);

        // An icon drawable for ctypeIcon takes precedence over the text tag. When none is
        // returned, the text tag shows only for a non-empty picBottomRText, and its text is still
        // set so an old label is cleared.
        Drawable ctypeIconDrawable = ImageUtil.getTemplateCtypeIconRes(template3001.ctypeIcon);
        if (ctypeIconDrawable != null) {
            textTag.setVisibility(View.GONE);
            imageTag.setVisibility(View.VISIBLE);
            imageTag.setImageDrawable(ctypeIconDrawable);
        } else {
            imageTag.setVisibility(View.GONE);
            textTag.setVisibility(TextUtils.isEmpty(template3001.picBottomRText) ? View.GONE : View.VISIBLE);
            textTag.setText(template3001.picBottomRText);
        }

        leftBottomView.onBindViewHolder(template3001);
    }
}
