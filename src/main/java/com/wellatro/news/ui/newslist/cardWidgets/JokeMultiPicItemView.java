/*
 * A single picture cell used inside the multi-picture joke card. Each constructor inflates a
 * layout into this frame and keeps its image view and the long-picture label. Callers then toggle
 * the label, load a picture by URL, release the picture, or fetch the image view. The joke card,
 * for instance, hands that image view to the slide viewer when a cell is tapped.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.news.HipuApplication;
import com.wellatro.news.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.nightmode.widget.YdFrameLayout;

import com.wellatro.news.util.ImageUtil;

public class JokeMultiPicItemView extends YdFrameLayout {

    private boolean inflated = false;
    private YdNetworkImageView imageView;
    private TextView longImgTag;

    public JokeMultiPicItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public JokeMultiPicItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public JokeMultiPicItemView(Context context) {
        this(context, null);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.card_multi_pic_item, this);
        // The flag limits the view lookups and the delayed-dispose setup to the first pass. The
        // inflate above runs on every call.
        if (!inflated) {
            inflated = true;
            imageView = (YdNetworkImageView) findViewById(R.id.duanzi_item_img);
            imageView.setDelayDisposeImgContainer(true);
            longImgTag = (TextView) findViewById(R.id.duanzi_long_img);
        }
    }

    public void setLongImgVisible(boolean visible) {

        if (longImgTag != null) {
            if (visible) {
                longImgTag.setVisibility(VISIBLE);
            } else {
                longImgTag.setVisibility(GONE);
            }
        }
    }

    public void setItemImageData(String url) {

        // No load call is made when the image view is absent, when the application-wide download
        // switch is off, or when the URL is null or empty.
        if (imageView != null && HipuApplication.shouldDownloadImage() && !TextUtils.isEmpty(url)) {
            imageView.setmScaleType(ImageView.ScaleType.CENTER_CROP);
            // Only URLs starting with "http:" can be rewritten by the static-URL helper and are
            // loaded with the final flag true. Any other form, such as "https:" or a local path,
            // is passed unchanged with false.
            if (url.startsWith("http:")) {
                if (ImageUtil.isStaticUrl(url)) {
                    url = ImageUtil.getStaticUrl(url, true, null, 3);
                }
                imageView.setImageUrl(url, 3, "joke", true);

            } else {
                imageView.setImageUrl(url, 3, "joke", false);
            }
        }
    }

    public void releaseImage() {
        if (imageView != null) {
            imageView.release();
        }
    }

    public YdNetworkImageView getItemImageView() {
        return imageView;
    }
}
