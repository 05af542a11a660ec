/*
 * One picture tile for the microblog picture row. It inflates its own layout into itself and
 * exposes the network image view for loading. It also carries a GIF badge and a "+N" overlay that
 * callers toggle. All overlay views start hidden after inflation, so a tile shows only the picture
 * until showGifImageIcon or showRemainBg is called.
 */
package com.wellatro.news.ui.newslist.cardWidgets.weibo;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;

public class WeiboMultiPicItemView extends YdFrameLayout {
    public Context mContext;
    public YdNetworkImageView mNetworkImageItemView;
    public YdImageView mGifImgIcon;
    public YdFrameLayout mRemainImageBg;
    public YdTextView mRemainImageCount;

    /**
     * Every constructor chains to the three-argument one, so init runs once per instance.
     */
    public WeiboMultiPicItemView(@NonNull Context context) {
        this(context, null);
    }

    public WeiboMultiPicItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeiboMultiPicItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public final void init(Context context) {
        mContext = context;
        // Inflating with this frame as the parent makes the layout's views its children, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.youtube_pic_item, this);
        mNetworkImageItemView = (YdNetworkImageView) findViewById(R.id.pic_item_view);
        mGifImgIcon = (YdImageView)findViewById(R.id.gif_icon);
        mRemainImageBg = (YdFrameLayout) findViewById(R.id.remain_bg);
        mRemainImageCount = (YdTextView)findViewById(R.id.remain_txt);

        mGifImgIcon.setVisibility(GONE);
        mRemainImageBg.setVisibility(GONE);
        mRemainImageCount.setVisibility(GONE);
    }

    public void showGifImageIcon(boolean show) {
        // Returns silently if init did not find the badge view.
        if (mGifImgIcon == null) {
            return;
        }
        if (show) {
            mGifImgIcon.setVisibility(VISIBLE);
        } else {
            mGifImgIcon.setVisibility(GONE);
        }
    }

    /**
     * count is shown only when show is true; for example, showRemainBg(true, 4) displays "+4".
     * Hiding sets both views to GONE but leaves the old text in place.
     */
    public void showRemainBg(boolean show, int count) {
        if (mRemainImageBg == null || mRemainImageCount == null) {
            return;
        }

        if (show) {
            mRemainImageBg.setVisibility(VISIBLE);
            mRemainImageCount.setVisibility(VISIBLE);
            mRemainImageCount.setText("+" + count);
        } else {
            mRemainImageBg.setVisibility(GONE);
            mRemainImageCount.setVisibility(GONE);
        }
    }

    /**
     * Callers load the picture through this view; the tile itself never sets a URL.
     */
    public YdNetworkImageView getNetworkImageItemView() {
        return mNetworkImageItemView;
    }
}
