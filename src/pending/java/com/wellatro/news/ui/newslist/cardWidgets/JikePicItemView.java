/*
 * A picture cell that can show a still image or a GIF, with a corner label for the picture type.
 * Each constructor inflates the layout once and configures the gif view to fill its parent.
 * Callers choose one of two load paths: a sized path that resizes "http:" URLs to the given
 * dimensions and may start GIF playback, and a fixed 212x142 path that never plays. stopPlayback
 * stops the gif view, and getItemImageView exposes the gif view's thumbnail image view.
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
import com.wellatro.news.image.YdGifView;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.nightmode.widget.YdFrameLayout;

import unnamed.ImageUrlUtil;
import unnamed.NetworkUtil;

public class JikePicItemView extends YdFrameLayout {

    private boolean inflated = false;
    private YdGifView picView;
    private TextView typeView;


    public JikePicItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public JikePicItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public JikePicItemView(Context context) {
        this(context, null);
    }

    private void initView(Context context) {
        if (!inflated) {
            inflated = true;
            LayoutInflater.from(context).inflate(R.layout.card_jike_pic_item, this);
            picView = (YdGifView) findViewById(R.id.jike_item_pic);
            typeView = (TextView) findViewById(R.id.jike_item_type);
            picView.setMatchParent(true);
            picView.setDelayDisposeImgContainer(true);
        }
    }

    /**
     * Type 0 hides the label, 1 shows "GIF", and 2 shows the long-picture text. Any other value
     * leaves the label exactly as a previous call set it.
     */
    public void setCornerIcon(int pictureType) {
        if (typeView != null) {
            switch (pictureType) {
                case 0:
                    typeView.setVisibility(GONE);
                    break;
                case 1:
                    typeView.setVisibility(VISIBLE);
                    typeView.setText("GIF");
                    break;
                case 2:
                    typeView.setVisibility(VISIBLE);
                    typeView.setText("长图");
                    break;
                default:
            }
        }
    }

    /**
     * Null or empty text hides the label. Any other text is shown verbatim.
     */
    public void setCornerIcon(String iconText) {
        if (TextUtils.isEmpty(iconText)) {
            typeView.setVisibility(GONE);
        } else {
            typeView.setVisibility(VISIBLE);
            typeView.setText(iconText);
        }
    }

    /**
     * The sequence is: set the display size, crop the thumbnail to fill, rewrite resizable "http:"
     * URLs, load with quality 5, and then switch GIF mode. Playback starts only for GIFs that pass
     * shouldAutoPlay.
     */
    public void setItemImageData(String url, int width, int height, boolean isGif) {

        if (picView != null && !TextUtils.isEmpty(url)) {
            picView.setImageSize(width, height);
            picView.getGifThumb().setmScaleType(ImageView.ScaleType.CENTER_CROP);
            if (url.startsWith("http:")) {
                if (ImageUrlUtil.isResizable(url)) {
                    // The size is stored on the thumbnail first so that the resize call can read
                    // it back through getCustomizedImageSize.
                    picView.getGifThumb().setCustomizedImageSize(width, height);
                    url = ImageUrlUtil.resize(url, true, null, 5,
                            picView.getGifThumb().getCustomizedImageSize());
                }
                picView.setUrl(url, 5, true);

            } else {
                picView.setUrl(url, 5, false);
            }

            picView.setGifMode(isGif);
            if (isGif && shouldAutoPlay()) {
                picView.play();
            }
        }
    }

    /**
     * This path uses a fixed 212x142 size and a resize call without a size argument. It sets GIF
     * mode but never starts playback, so playing is left to the caller.
     */
    public void setItemImageData(String url, boolean isGif) {
        if (picView != null && !TextUtils.isEmpty(url)) {
            picView.setImageSize(212, 142);
            picView.getGifThumb().setmScaleType(ImageView.ScaleType.CENTER_CROP);
            if (url.startsWith("http:")) {
                if (ImageUrlUtil.isResizable(url)) {
                    url = ImageUrlUtil.resize(url, true, null, 3);
                }
                picView.setUrl(url, 5, true);
            } else {
                picView.setUrl(url, 5, false);
            }

            picView.setGifMode(isGif);
        }
    }

    public void stopPlayback() {
        if (picView != null) {
            picView.stop();
        }
    }

    public YdNetworkImageView getItemImageView() {
        return picView.getGifThumb();
    }

    /**
     * Autoplay requires a network type equal to "wifi" (compared case-insensitively) and
     * mLoadingImage of 0 or 1. A value of 2 on wifi, for example, returns false.
     */
    protected boolean shouldAutoPlay() {
        return "wifi".equalsIgnoreCase(NetworkUtil.getNetworkType()) &&
                HipuApplication.getInstance().mLoadingImage <= 1;
    }
}
