/*
 * A navigation tab item that inflates a layout chosen by the caller into itself and keeps handles
 * to its title, badge and channel icon views. initView must run first: until then every handle is
 * null, the badge, icon and scroll methods do nothing, and the getters return null. The badge is
 * either a wave circle view or a plain red point image, and setRedPointDrawable, clearRedPoint and
 * showRedPoint prefer the wave view when both exist. Selection and scroll callbacks from the
 * navigator are passed to the title only when it is a YdPagerTitleView, which does the color and
 * size animation.
 */
package com.wellatro.news.ui.navibar.PagerTab;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.widgets.imageview.WaveCircleView;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdTextView;

/**
 * 导航标题item
 */

public class YdNaviItemView extends YdFrameLayout implements NavigatorHelper.OnNavigatorScrollListener{

    /**
     * Read from resources once, when the class loads; every new item starts with this badge tint.
     */
    @ColorInt
    public static final int RED_POINT_DEFAULT_COLOR = ResourceUtil.getColor(R.color.label_color_9);
    /**
     * Static, so shared by all item views: once any view has reported the explode, showWaveView
     * skips reportExplode in every other view too.
     */
    public static volatile boolean hasReportRedExplode;
    public WaveCircleView mWaveCircleView;
    public final Context mContext;
    public ImageView mRedPointView;
    public YdTextView mTextView;
    @ColorInt
    public int mRedPointColor = RED_POINT_DEFAULT_COLOR;
    public YdNetworkImageView mChannelIcon;
    public YdNetworkImageView mChannelHighIcon;


    public YdNaviItemView(Context context) {
        super(context);
        mContext = context;
    }

    public YdNaviItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public YdNaviItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Inflates with this view as root, so the children attach here; an id the layout lacks leaves
     * that field null, which later methods check. mShowRead sets the starting visibility of both
     * badge views.
     */
    public void initView(@LayoutRes int naviButton, boolean mShowRead) {
        View view = LayoutInflater.from(mContext).inflate(naviButton, this);
        mRedPointView = (ImageView) view.findViewById(R.id.red_point_txt);
        mChannelIcon = (YdNetworkImageView) view.findViewById(R.id.channel_icon);
        mChannelHighIcon = (YdNetworkImageView) view.findViewById(R.id.channel_icon_high_tab);
        mTextView = (YdTextView) view.findViewById(R.id.title);
        mWaveCircleView = view.findViewById(R.id.channel_red_point);

        if (mRedPointView != null) {
            mRedPointView.setVisibility(mShowRead ? VISIBLE : GONE);
        }

        if (mWaveCircleView != null) {
            mWaveCircleView.setVisibility(mShowRead ? VISIBLE : GONE);
        }
    }

    /**
     * Sets the wave view up as a filled circle with a fixed color and a decelerating interpolator
     * each time before starting it; does nothing when the layout has no wave view.
     */
    public final void showWaveView() {
        if (mWaveCircleView != null) {
            mWaveCircleView.setStyle(Paint.Style.FILL);
            mWaveCircleView.setColor(Color.parseColor("#FF684F"));
            mWaveCircleView.setInterpolator(new LinearOutSlowInInterpolator());
            mWaveCircleView.start();

            if (!hasReportRedExplode) {
                mWaveCircleView.reportExplode();
                hasReportRedExplode = true;
            }
        }
    }

    /**
     * A null drawable changes nothing. When a wave view exists the drawable itself is not used and
     * the wave animation starts instead; otherwise the drawable goes on the red point image,
     * tinted with mRedPointColor.
     */
    public void setRedPointDrawable(Drawable badgeDrawable) {
        if (badgeDrawable == null) {
            return;
        }
        if (mWaveCircleView != null) {
            showWaveView();
        } else if (mRedPointView != null) {
            mRedPointView.setImageDrawable(badgeDrawable);
            mRedPointView.setColorFilter(mRedPointColor);
        }
    }


    /**
     * An unchanged color is skipped; a new one is stored for later setRedPointDrawable calls as
     * well as applied now.
     */
    public void setRedPointColor(@ColorInt int color) {
        if (color != mRedPointColor) {
            mRedPointColor = color;
            if (mRedPointView != null) {
                mRedPointView.setColorFilter(color);
            }
        }
    }

    /**
     * Hides only one badge view: the wave view if present, otherwise the red point image.
     */
    public void clearRedPoint() {
        if (mWaveCircleView != null) {
            mWaveCircleView.setVisibility(GONE);
        } else if (mRedPointView != null) {
            mRedPointView.setVisibility(GONE);
        }
    }

    /**
     * Mirror of clearRedPoint, with the same wave-first choice.
     */
    public void showRedPoint() {
        if (mWaveCircleView != null) {
            mWaveCircleView.setVisibility(VISIBLE);
        } else if (mRedPointView != null) {
            mRedPointView.setVisibility(VISIBLE);
        }
    }


    /**
     * Needs both icon views in the layout, otherwise does nothing; exactly one of the two is left
     * visible, the one chosen by isHighIcon, holding the drawable.
     */
    public void setChannelIconDrawable(Drawable draw, boolean isHighIcon) {
        if (draw == null) {
            return;
        }

        if (mChannelHighIcon != null && mChannelIcon != null) {
            if (isHighIcon) {
                mChannelHighIcon.setVisibility(VISIBLE);
                mChannelHighIcon.setBackgroundDrawable(draw);
                mChannelIcon.setVisibility(GONE);
            } else {
                mChannelIcon.setVisibility(VISIBLE);
                mChannelIcon.setBackgroundDrawable(draw);
                mChannelHighIcon.setVisibility(GONE);
            }
        }
    }

    /**
     * Same switch as setChannelIconDrawable, but the chosen view loads its image from the URL; a
     * null or empty URL leaves both icons as they are.
     */
    public void setChannelIconUrl(String url, boolean isHighIcon) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (mChannelHighIcon != null && mChannelIcon != null) {
            if (isHighIcon) {
                mChannelHighIcon.setVisibility(VISIBLE);
                mChannelHighIcon.withImageUrl(url).build();
                mChannelIcon.setVisibility(GONE);
            } else {
                mChannelIcon.setVisibility(VISIBLE);
                mChannelIcon.withImageUrl(url).build();
                mChannelHighIcon.setVisibility(GONE);
            }
        }
    }

    public TextView getTextView() {
        return mTextView;
    }

    public ImageView getImageView() {
        return mRedPointView;
    }

    /**
     * A missing title, or one that is not a YdPagerTitleView, ignores this and the three callbacks
     * below.
     */
    @Override
    public void onSelected(int index, int totalCount) {
        if (mTextView instanceof YdPagerTitleView) {
            ((YdPagerTitleView) mTextView).onSelected(index, totalCount);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (mTextView instanceof YdPagerTitleView) {
            ((YdPagerTitleView) mTextView).onDeselected(index, totalCount);
        }

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (mTextView instanceof YdPagerTitleView) {
            ((YdPagerTitleView) mTextView).onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (mTextView instanceof YdPagerTitleView) {
            ((YdPagerTitleView) mTextView).onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }
}
