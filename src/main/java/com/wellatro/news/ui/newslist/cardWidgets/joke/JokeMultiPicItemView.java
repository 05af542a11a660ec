/*
 * One image cell in the multi-picture joke grid. It inflates its own layout, holds the network
 * image view and a long-image label, and loads URLs with center-crop scaling. Plain http URLs are
 * rewritten when ImageUtil reports them as static URLs.
 */
package com.wellatro.news.ui.newslist.cardWidgets.joke;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.nightmode.widget.YdFrameLayout;

public class JokeMultiPicItemView extends YdFrameLayout {

    public YdNetworkImageView mItemImageView;

    public TextView mLongImgIcon;

    /**
     * Guards the view lookups so they run only once for this view.
     */
    public boolean mViewInited;

    public JokeMultiPicItemView(Context context) {
        this(context, null);
    }

    public JokeMultiPicItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JokeMultiPicItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        // Inflation attaches the layout directly to this frame, so the views found below are its
        // children.
        LayoutInflater.from(context).inflate(2131558938, this);

        if (mViewInited) return;

        mViewInited = true;

        mItemImageView = (YdNetworkImageView) findViewById(2131363200);
        // Cross-fade is turned off on the image view once, at setup.
        mItemImageView.withCancelCrossFade();

        mLongImgIcon = (TextView) findViewById(2131363201);
    }

    public void showLongImgIcon(boolean show) {
        // Does nothing if init has not looked up the label.
        if (null == mLongImgIcon) {
            return;
        }
        if (show) {
            mLongImgIcon.setVisibility(View.VISIBLE);
        } else {
            mLongImgIcon.setVisibility(View.GONE);
        }
    }

    public void setItemImageData(String imgUrl) {
        if (mItemImageView == null) return;

        // A null or empty URL leaves whatever image is already shown.
        if (!TextUtils.isEmpty(imgUrl)) {
            mItemImageView.setmScaleType(ImageView.ScaleType.CENTER_CROP);
            // Only URLs starting with "http:" can be rewritten, and they load with the last flag
            // set to true; all other URLs load with it set to false.
            if (imgUrl.startsWith("http:")) {
                if (ImageUtil.isStaticUrl(imgUrl)) {
                    imgUrl = ImageUtil.getStaticUrl(imgUrl, true, null, 3);
                }
                mItemImageView.setImageUrl(imgUrl, 3, "joke", true);
            } else {
                mItemImageView.setImageUrl(imgUrl, 3, "joke", false);
            }
        }
    }

    /**
     * Cancels any pending load for this cell; the view itself is kept.
     */
    public void releaseBitmap() {
        if (mItemImageView != null) {
            mItemImageView.cancelRequest();
        }
    }

    public YdNetworkImageView getItemImageView() {
        return mItemImageView;
    }



}
