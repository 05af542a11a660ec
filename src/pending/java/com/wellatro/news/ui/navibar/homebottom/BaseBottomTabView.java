package com.wellatro.news.ui.navibar.homebottom;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellatro.news.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.nightmode.widget.YdTextView;

import unnamed.BottomTabData;
import unnamed.BottomTabItem;
import unnamed.ColorUtils;
import unnamed.NightModeManager;
import unnamed.ThemeAware;
import unnamed.ThemeManager2;
import unnamed.TabAnimator;
import unnamed.TabIconSet;

/**
 * Bottom navigation tab with two stacked icons, normal and highlighted, whose visibility swaps on
 * selection, plus a title and badge views. Subclasses supply the icons and the badge rule.
 */
public abstract class BaseBottomTabView extends RelativeLayout implements BottomTabItem, ThemeAware {
    public RelativeLayout itemContainer;
    public RelativeLayout appItem;

    public FrameLayout appIconContainer;

    public YdNetworkImageView appIcon;

    public YdNetworkImageView appIconHighlight;

    public YdTextView appName;

    public ImageView redDot;

    public TextView updateCount;

    public BottomTabData tabData;

    protected int defaultIndex = 0;

    public boolean selected;

    private long stableAttrs = 0;

    protected boolean attrFlag = false;

    public BaseBottomTabView(Context context) {
        super(context);
        initViews(context);
    }

    public BaseBottomTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BaseBottomTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(getContext(), R.layout.home_bottom_tab_app_item, this);
        appIconContainer = findViewById(R.id.app_icon_container);
        itemContainer = findViewById(R.id.itemContainer);
        appItem = findViewById(R.id.app_item);

        appIcon = findViewById(R.id.app_icon);
        appIcon.setBackgroundColor(Color.TRANSPARENT);
        // The image is kept and its request is not cancelled on detach, so a reattached tab shows
        // its icon without reloading it.
        appIcon.setDisposeImageOnDetach(false);
        appIcon.setCancelRequestOnDetach(false);
        appIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);

        appName = findViewById(R.id.app_name);
        // The title starts in the unselected attribute state. setIsSelected flips it later.
        appName.clearStableAttrs(4, 2); // default unselected.

        appIconHighlight = findViewById(R.id.app_icon_highlight);
        appIconHighlight.setBackgroundColor(Color.TRANSPARENT);
        appIconHighlight.setDisposeImageOnDetach(false);
        appIconHighlight.setCancelRequestOnDetach(false);
        appIconHighlight.setScaleType(ImageView.ScaleType.FIT_CENTER);

        redDot = findViewById(R.id.redDot);
        updateCount = findViewById(R.id.updateCount);

        // 9 dip matches the short-title size applied in updateAppName.
        int currentSize = 9;
        appName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, currentSize);
        updateIconMargins();
    }

    private void updateIconMargins() {
        int marginLeft = ThemeManager2.getInstance().getIconSet().getLeftMargin();
        // The cast assumes redDot and updateCount sit inside a RelativeLayout, or it throws
        // ClassCastException. Both badges share the theme icon set's left margin.
        LayoutParams params = (LayoutParams) redDot.getLayoutParams();
        params.leftMargin = marginLeft;
        redDot.setLayoutParams(params);
        params = (LayoutParams) updateCount.getLayoutParams();
        params.leftMargin = marginLeft;
        updateCount.setLayoutParams(params);
    }

    public void setData(BottomTabData tabData) {
        // Null data is ignored and the previous content stays.
        if (tabData != null) {
            this.tabData = tabData;
            refreshContent();
        }
    }

    /**
     * 刷新数据，包括导航文字tab名称、图标和角标。
     */
    private void refreshContent() {
        updateAppName();
        refreshIcons();
        setHighIconDrawable();
        updateBadge();
    }

    protected void updateAppName() {
        if (tabData != null) {
            appName.setText(getTitleText(tabData));

            // The size follows tabData.title even when getTitleText is overridden: a 7-character
            // title gets 7 dip, while an empty title or one of 6 or fewer characters gets 9 dip.
            if (!TextUtils.isEmpty(tabData.title) && tabData.title.length() > 6) { // 超过6个字符用7的字号
                appName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7);
            } else {
                appName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
            }
        }
    }

    private void refreshIcons() {
        TabIconSet iconSet = ThemeManager2.getInstance().getIconSet();

        // Without tab data the current icon stays, but the tint below is still updated.
        if (tabData != null) {
            // 创建某个tab默认态的图标
            Drawable iconDrawable = createIconDrawable(iconSet, tabData);

            // 设置图标
            appIcon.setLocalImageDrawable(iconDrawable);
        }
        // 是否要带着色。
        if (iconSet.hasIconTint()) {
            // The tint applies only in night mode. Every other path clears the filter so a tint
            // from an earlier theme does not linger.
            if (NightModeManager.getInstance().isNightMode()) {
                appIcon.setColorFilter(ColorUtils.getColor(R.color.bottom_app_name_nt));
            } else {
                appIcon.clearColorFilter();
            }
        } else {
            appIcon.clearColorFilter();
        }
    }

    /**
     * 设置高亮tab态图标。
     */
    public void setHighIconDrawable() {
        TabIconSet iconSet = ThemeManager2.getInstance().getIconSet();

        // 创建某个tab高亮态的图标
        if (tabData != null) {
            Drawable iconDrawable = createHighIconDrawable(iconSet, tabData);

            // 设置高亮图标
            appIconHighlight.setLocalImageDrawable(iconDrawable);
        }

        // 图标是否要带着色。
        if (iconSet.hasHighIconTint()) {
            appIconHighlight.setColorFilter(ColorUtils.getColor(ThemeManager2.getInstance().getHighlightColor()));
        } else {
            appIconHighlight.clearColorFilter();
        }
    }

    protected abstract Drawable createIconDrawable(TabIconSet iconSet, BottomTabData tabData);

    protected abstract Drawable createHighIconDrawable(TabIconSet iconSet, BottomTabData tabData);

    protected abstract void updateBadge();

    protected String getTitleText(BottomTabData tabData){
        return tabData == null ? "" : tabData.title;
    }

    public abstract void onTabClicked();


    /**
     * Any running animation is cleared first so it cannot overwrite the final state. Without
     * animation, the normal and highlighted icons swap visibility directly.
     */
    public void setIsSelected(boolean selected , boolean needAnimated) {
        // Stored so refresh() can reapply the same state.
        this.selected = selected;
        // 停止可能正在进行的动画
        clearAnimations();

        if (selected) {
            // 选中状态
            this.appName.addStableAttrs(4, 2);
            if (needAnimated) {
                TabAnimator.animateSelect(this); // 启动选中动画
            } else {
                this.appName.setTextColor(TabAnimator.getSelectedColor());
                appIcon.setVisibility(View.INVISIBLE);
                appIconHighlight.setVisibility(View.VISIBLE);
            }
        } else {
            // 未选中状态
            this.appName.clearStableAttrs(2, 4);
            if (needAnimated) {
                TabAnimator.animateDeselect(this); // 启动取消选中动画
            } else {
                this.appName.setTextColor(TabAnimator.getUnselectedColor());
                appIcon.setVisibility(View.VISIBLE);
                appIconHighlight.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 隐藏未读数角标。
     */
    public void hideUnreadBadge() {
        // Acts only while the count is visible, so repeated calls do not replay the fade.
        if (this.updateCount != null && this.updateCount.getVisibility() == View.VISIBLE) {
            this.updateCount.setVisibility(View.GONE);
            // 启动一个淡出动画
            Animation fadeOut = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
            this.updateCount.startAnimation(fadeOut);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setTheme(Resources.Theme currentTheme) {
        // A theme change reloads only icons and tint. Margins, title and selection are reapplied
        // by refresh().
        refreshIcons();
    }

    // ThemeAware interface.
    @Override
    public boolean isAttrStable(long attr) {
        // stableAttrs is never changed in this class, so every attr reports as not stable.
        return (stableAttrs & attr) != 0;
    }

    /**
     * Margins come first, then content, then the selection is reapplied without animation so icon
     * visibility matches `selected`.
     */
    public void refresh() {
        updateIconMargins();
        refreshContent();
        setIsSelected(selected, false);
    }

    /**
     * 利用抽象出来的 clearAnimations 方法来统一清除动画。
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops animations so none keeps running on a detached view.
        clearAnimations();
    }

    /**
     * 清除当前 view 及其子 view 上可能存在的动画。
     */
    private void clearAnimations() {
        if (this.appName != null) {
            this.appName.clearAnimation();
        }
        if (this.updateCount != null) {
            this.updateCount.clearAnimation();
        }
        if (this.redDot != null) {
            this.redDot.clearAnimation();
        }

        if (this.appIconHighlight != null) {
            this.appIconHighlight.clearAnimation();
        }
        if (this.appIcon != null) {
            this.appIcon.clearAnimation();
        }

        if (this.appIconContainer != null) {
            this.appIconContainer.clearAnimation();
        }
    }

    @Override
    public BottomTabData getBottomTabData() {
        return tabData;
    }

    @Override
    public boolean isAttrFlagSet() {
        return attrFlag;
    }
}
