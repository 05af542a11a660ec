/*
 * Frames one picture cell of a collection card. It inflates a layout holding a gif-capable image
 * view, a text corner badge and a cover overlay, and exposes them as public fields. Callers choose
 * what sits on top of the picture with setCornerIcon or setCoverView, which hide each other, and
 * load the picture with one of the setItemImageData overloads. An http: URL that ImageUtil deems
 * static is rewritten to a static variant before loading, and any other URL is passed through. Gif
 * building starts at once only when autoPlay reports wifi and few images loading.
 */
package com.wellatro.news.ui.newslist.cardWidgets.jike.component;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.news.image.YdGifView;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.nightmode.widget.YdFrameLayout;

/**
 * 集锦中单张图片的框架（可能请求gif）
 */
public class JikePicItemView extends YdFrameLayout {
    public YdGifView mItemImageView;
    public TextView mTypeIcon;
    public JikeCoverView coverView;

    /**
     * Guards init so inflation runs once per instance; it is set before inflating, so a second
     * call to init returns at once.
     */
    public boolean mViewInited = false;

    public JikePicItemView(Context context) {
        this(context, null);
    }

    public JikePicItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JikePicItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout into this frame and binds the child views. The cover starts hidden, so
     * the cell shows only the picture, or the picture and its badge, until setCoverView is called.
     */
    public final void init(Context context) {
        if (mViewInited) {
            return;
        }

        mViewInited = true;

        LayoutInflater.from(context).inflate(R.layout.jike_pic_item_view, this);
        mItemImageView = (YdGifView) findViewById(R.id.gifview);
        mItemImageView.withCancleCrossFade();
        mTypeIcon = (TextView) findViewById(R.id.icon);
        mItemImageView.withMatchParent(true);
        coverView = findViewById(R.id.cover_view);
        coverView.setVisibility(GONE);
    }

    /**
     * Shows the cover with its tip and passes hideRadiusSide straight to it, then hides the corner
     * badge so the two never show together.
     */
    public void setCoverView(String coverTip, int hideRadiusSide){
        if(coverView == null){
            return;
        }
        coverView.setVisibility(VISIBLE);
        coverView.setData(coverTip, hideRadiusSide);
        if(mTypeIcon!=null){
            mTypeIcon.setVisibility(GONE);
        }
    }

    /**
     * Clears and hides the badge and hides the cover first, so any type other than 1, 2 or 3
     * leaves both hidden; for example, type 0 or 7 shows neither.
     */
    public void setCornerIcon(int type) {
        if (mTypeIcon == null) {
            return;
        }
        mTypeIcon.setText("");
        mTypeIcon.setVisibility(GONE);
        if(coverView!=null){
            coverView.setVisibility(GONE);
        }
        switch (type) {
            case 0://静态网络图
                mTypeIcon.setVisibility(GONE);
                break;
            case 1://gif图
                mTypeIcon.setVisibility(VISIBLE);
                mTypeIcon.setText("GIF");
                break;
            case 2://长图
                mTypeIcon.setVisibility(VISIBLE);
                mTypeIcon.setText("长图");
                break;
            case 3://视频
                mTypeIcon.setVisibility(VISIBLE);
                mTypeIcon.setText("视频");
                break;
        }
    }

    /**
     * Empty or null text hides the badge and returns before the cover is touched; otherwise the
     * cover is hidden and the text becomes the badge.
     */
    public void setCornerIcon(String text) {
        if (TextUtils.isEmpty(text)) {
            mTypeIcon.setVisibility(GONE);
            return;
        }
        if(coverView!=null){
            coverView.setVisibility(GONE);
        }
        mTypeIcon.setVisibility(VISIBLE);
        mTypeIcon.setText(text);
    }

    /**
     * Loads one picture at a size the caller gives; an empty or null URL leaves the view
     * unchanged. The size is set as the aspect ratio and as the customized size before the URL is
     * built, because getStaticUrl reads that customized size back to pick the best static image.
     */
    public void setItemImageData(final String imgUrl, final int imgWidth, final int imgHeight, final boolean showAsGif, boolean isNeedJokecTypeWhenRequestImageUrl) {
        if (mItemImageView == null) {
            return;
        }

        if (!TextUtils.isEmpty(imgUrl)) {
            if( isNeedJokecTypeWhenRequestImageUrl){
                mItemImageView.getGifThumb().withCtype("joke");
            }

            //设置固定的宽高比
            mItemImageView.withWidthAndHeight(imgWidth, imgHeight);

            mItemImageView.getGifThumb().setmScaleType(ImageView.ScaleType.CENTER_CROP);

            //这里设置定宽高，由外部确定图片的尺寸
            mItemImageView.getGifThumb().setCustomizedImageSize(imgWidth, imgHeight);

            // The check is case-sensitive, so only URLs beginning with http: go through the static
            // check and load with true; an https: URL fails it and loads as given with false.
            if (imgUrl.startsWith("http:")) {
                String url;
                //判断是否使用静态图
                if (ImageUtil.isStaticUrl(imgUrl)) {
                    //由于集锦的图片需要按照宽度和高度的比例来进行展示，所以在此获得最合适的图片
                    url = ImageUtil.getStaticUrl(imgUrl, true, null, 5, mItemImageView.getGifThumb().getCustomizedImageSize());
                } else {
                    url = imgUrl;
                }
                mItemImageView.setUrl(url, 5, true);
            } else {
                mItemImageView.setUrl(imgUrl, 5, false);
            }

            //是否显示gif的小图标
            mItemImageView.withShowThumb(showAsGif);
            // Building starts only when the picture should show as a gif and autoPlay allows it;
            // otherwise only the setup above applies.
            if (showAsGif) {
                if (autoPlay()) {
                    mItemImageView.build();
                }
            }
        }
    }

    /**
     * Uses a fixed 212 by 142 ratio and sets no customized size, builds the static URL with 3
     * instead of 5 and without a size, and never starts gif building.
     */
    public void setItemImageData(final String imgUrl, final boolean showAsGif) {
        if (mItemImageView == null) {
            return;
        }

        if (!TextUtils.isEmpty(imgUrl)) {
            //设置固定的宽高比
            mItemImageView.withWidthAndHeight(212, 142);

            mItemImageView.getGifThumb().setmScaleType(ImageView.ScaleType.CENTER_CROP);

            if (imgUrl.startsWith("http:")) {
                String url;
                //判断是否使用静态图
                if (ImageUtil.isStaticUrl(imgUrl)) {
                    url = ImageUtil.getStaticUrl(imgUrl, true, null, 3);
                } else {
                    url = imgUrl;
                }
                mItemImageView.setUrl(url, 5, true);
            } else {
                mItemImageView.setUrl(imgUrl, 5, false);
            }

            //是否显示gif的小图标
            mItemImageView.withShowThumb(showAsGif);
        }
    }

    /**
     * Reads mItemImageView directly, so it relies on init having run.
     */
    public YdNetworkImageView getItemImageView() {
        return mItemImageView.getGifThumb();
    }

    /**
     * True only when NetworkUtil reports "wifi" in any letter case and ImageUtil.loadingImage is
     * at most 1; for example, wifi with 2 images loading gives false.
     */
    public boolean autoPlay() {
        boolean isWifi = "wifi".equalsIgnoreCase(NetworkUtil.getNetworkType());
        if (isWifi && (ImageUtil.loadingImage <= 1)) {
            return true;
        }
        return false;

    }
}
