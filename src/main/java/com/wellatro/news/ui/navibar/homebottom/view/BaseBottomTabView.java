/*
 * Abstract bottom-navigation tab item that inflates an item layout, binds its plain icon,
 * highlighted icon, label, red dot and count bubble, and switches between selected and unselected
 * looks. Subclasses supply the layout, the two icon drawables and the red-dot rule. setData stores
 * the item and runs updateUI, which sets the label, both icons and the red dot from the current
 * skin, festival-theme and night-mode settings. setTabSelected then picks the label color and
 * shows either the plain or the highlighted icon, with or without an animation. While attached to
 * a window, the view is registered on the default EventBus so an ad download tip event can bounce
 * the plain icon.
 */
package com.wellatro.news.ui.navibar.homebottom.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.wellatro.ad.ui.event.AdDownloadTipEvent;
import com.wellatro.news.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.huodong.jili.JiliUtil;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.navibar.homebottom.HomebottomUtils;
import com.wellatro.news.ui.navibar.homebottom.IBottomTab;
import com.wellatro.news.ui.navibar.homebottom.bean.BottomTabItemData;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.ui.skin.data.SkinHomeBottomTabData;
import com.wellatro.news.util.AnimationUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.INightMode;
import com.wellatro.nightmode.widget.YdTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 底Tab列表一项
 */
public abstract class BaseBottomTabView extends RelativeLayout implements INightMode, IBottomTab {
    /**
     * Item currently shown. It stays null until setData receives a non-null item, and
     * setTabSelected dereferences it without a check, so setData must run before any selection
     * call.
     */
    public BottomTabItemData mItemData;
    public YdNetworkImageView mAppIcon;// 低Tab的图
    public YdTextView mAppName;// 底Tab项文字
    public YdNetworkImageView mAppIconHighLight;// 低Tab高亮图
    public TextView mUpdateCount;// 是否有更新的数量
    public ImageView mRedDot;
    public RelativeLayout mAppItem;// 底Tab一项容器
    public FrameLayout mAppIconContainer;//低Tab一项容器


    public RelativeLayout mItemContainer;

    /**
     * Bounce played on the highlighted icon when a tab is selected with animation. It is built
     * once in init and reused, so callers cancel it before starting it again.
     */
    public AnimatorSet selectAnimator;
    /**
     * Same bounce applied to the plain icon. Only the ad download tip event starts it; the
     * unselect path uses a fade instead.
     */
    public AnimatorSet unSelectAnimator;

    //是否当前Tab被选中
    public boolean isSelected;

    /**
     * Bit mask read by isAttrStable. Its default of 0 makes isAttrStable return false for every
     * attr.
     */
    public long mNightAttrMask;
    //是否显示更新的频道数量
    public boolean isNumberBubbleShowing;
    //所有要更新的频道的总数
    public int updateCount;

    /**
     * Every constructor funnels into init, so all three construction paths build identical views
     * and animators.
     */
    public BaseBottomTabView(Context context) {
        super(context);
        init(context);
    }

    public BaseBottomTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseBottomTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs from the constructor, so getLayout is called before subclass fields are initialized;
     * implementations must return a value that does not depend on instance state. A return of -1
     * falls back to the shared item layout.
     */
    public final void init(Context context) {
        int layoutId = getLayout();
        if (layoutId == -1) {
            layoutId = R.layout.home_bottom_tab_item;
        }
        inflate(getContext(), layoutId, this);
        mAppIconContainer = findViewById(R.id.app_icon_container);
        mItemContainer = findViewById(R.id.app_divider);
        mAppItem = findViewById(R.id.app_item_container);
        mAppIcon = findViewById(R.id.app_icon);
        // A transparent background and FIT_CENTER scale each icon to fit inside its slot with its
        // aspect ratio kept, so oversized skin or theme images are not cropped.
        mAppIcon.setBackgroundColor(0);
        mAppIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mAppName = findViewById(R.id.app_name);
        // 清除文字的夜间模式稳定属性
        mAppName.clearStableAttrs(4L, 2L);
        mAppIconHighLight = findViewById(R.id.app_icon_high_light);
        mAppIconHighLight.setBackgroundColor(0);
        mAppIconHighLight.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mRedDot = findViewById(R.id.red_point);
        mUpdateCount = findViewById(R.id.bubble);
        // Default label size. setAppName later shrinks it for long names.
        mAppName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
        mAppItem.setBackgroundColor(0);
        // Must follow the findViewById calls: it edits the layout params of mRedDot and
        // mUpdateCount, and the two animator builders capture both icon views as their targets.
        setRedDotMargin();
        initSelectAnimator();
        initUnSelectAnimator();
    }

    /**
     * Gives the red dot and the count bubble the same left margin, read from the current skin, so
     * both badges sit at one skin-defined offset; changeSkin calls this again to pick up a new
     * skin's value. The casts assume the parent layout gives these views MarginLayoutParams.
     */
    public final void setRedDotMargin() {
        SkinHomeBottomTabData data = SkinLoaderProvider.getInstance().getSkinHomeBottomTabData();
        int leftMargin = data.getRedDotLeftMargin();
        MarginLayoutParams params = (MarginLayoutParams) mRedDot.getLayoutParams();
        params.leftMargin = leftMargin;
        mRedDot.setLayoutParams(params);

        params = (MarginLayoutParams) mUpdateCount.getLayoutParams();
        params.leftMargin = leftMargin;
        mUpdateCount.setLayoutParams(params);
    }

    public abstract Drawable getIconDrawable(SkinHomeBottomTabData data, BottomTabItemData itemData);

    public abstract Drawable getHighIconDrawable(SkinHomeBottomTabData data, BottomTabItemData itemData);

    public abstract void updateRedDot(int updateCount);

    @LayoutRes
    public abstract int getLayout();

    /**
     * A null argument is ignored and leaves the previous item and UI in place.
     */
    public void setData(BottomTabItemData data) {
        if (data == null) {
            return;
        }
        this.mItemData = data;
        updateUI();
    }

    /**
     * Refreshes the label, plain icon, highlighted icon and red dot in that order. The red dot
     * receives the global message update count, which each subclass may use or ignore.
     */
    public void updateUI() {
        setAppName();
        setIconDrawable();
        setHighIconDrawable();
        updateRedDot(UpdateFlagsUtil.getInstance().getMessageUpdateCount());
    }

    public YdNetworkImageView getAppView() {
        return mAppIcon;
    }

    /**
     * The text comes from getAppName, but the size rule reads mItemData.name directly. For
     * example, a 9-character name gets 7dip, while a name of 6 characters or fewer keeps 9dip.
     */
    public void setAppName() {
        if (mItemData == null) {
            return;
        }
        mAppName.setText(getAppName(this.mItemData));
        if (!TextUtils.isEmpty(mItemData.name)
                &&
                mItemData.name.length() > 6) {
            mAppName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7);
        } else {
            mAppName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
        }
    }

    /**
     * When festival theme images are available, a non-empty themeIconUrl is loaded and an empty
     * one falls back to the skin drawable. Either way the method returns before the color-filter
     * step, so any earlier filter stays in place. Otherwise the skin drawable is set, and the mine
     * tab also returns early when Jili is enabled. With a null item, the method goes straight to
     * the filter step.
     */
    public void setIconDrawable() {
        SkinHomeBottomTabData skinHomeBottomTabData = SkinLoaderProvider.getInstance().getSkinHomeBottomTabData();
        if (mItemData != null) {
            if (UpdateFlagsUtil.getInstance().checkFestivalSkinThemeImgDownlaod()) {
                //下载图片用皮肤图片，下载玩图片后，就走皮肤图片
                if (TextUtils.isEmpty(mItemData.themeIconUrl)) {
                    _setIconDrawable(skinHomeBottomTabData);
                } else {
                    loadImage(mAppIcon, mItemData.getThemeIconUrl());
                }
                return;
            } else {
                //下载图片用皮肤图片，下载玩图片后，就走皮肤图片
                _setIconDrawable(skinHomeBottomTabData);
                if (JiliUtil.isJiliEnabled() && TextUtils.equals(mItemData.type, "mine")) {
                    return;
                }
            }
        }

        //icon是否需要使用colorFilter改变颜色
        if (skinHomeBottomTabData.isIconShouldUseColorFilterChangeDrawableColor()) {
            if (NightModeConfig.getInstance().getNightMode()) {
                mAppIcon.setColorFilter(ResourceUtil.getColor(R.color.night_bottom_tab_icon_color));
            } else {
                mAppIcon.clearColorFilter();
            }
        } else {
            mAppIcon.clearColorFilter();
        }
    }

    public void _setIconDrawable(SkinHomeBottomTabData skinHomeBottomTabData) {
        mAppIcon.setLocalImageDrawable(getIconDrawable(skinHomeBottomTabData, mItemData));
    }

    /**
     * Mirrors setIconDrawable for the highlighted icon, using themeIconHighlightUrl and the same
     * early returns. The filter step tints with the skin's primary color for every tab except
     * BOIL_POINT_VIDEO. Any exception raised along the way is logged and not rethrown.
     */
    public void setHighIconDrawable() {
        try {
            SkinHomeBottomTabData skinHomeBottomTabData = SkinLoaderProvider.getInstance().getSkinHomeBottomTabData();
            if (mItemData != null) {
                if (UpdateFlagsUtil.getInstance().checkFestivalSkinThemeImgDownlaod()) {
                    //下载图片用皮肤图片，下载玩图片后，就走皮肤图片
                    if (TextUtils.isEmpty(mItemData.themeIconHighlightUrl)) {
                        _setHighIconDrawable(skinHomeBottomTabData);
                    } else {
                        loadImage(mAppIconHighLight, mItemData.getThemeIconHighlightUrl());
                    }
                    return;
                } else {
                    //下载图片用皮肤图片，下载玩图片后，就走皮肤图片
                    _setHighIconDrawable(skinHomeBottomTabData);
                    if (JiliUtil.isJiliEnabled() && TextUtils.equals(mItemData.type, "mine")) {
                        return;
                    }
                }
            }

            if (skinHomeBottomTabData.isHightIconShouldUseColorFilterChangeDrawableColor()
                    && mItemData.id != BottomTabType.BOIL_POINT_VIDEO) {
                int color = SkinLoaderProvider.getInstance().getPrimaryColor();
                mAppIconHighLight.setColorFilter(color);
            } else {
                mAppIconHighLight.clearColorFilter();
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    public void _setHighIconDrawable(SkinHomeBottomTabData skinHomeBottomTabData) {
        mAppIconHighLight.setImageDrawable(getHighIconDrawable(skinHomeBottomTabData, mItemData));
    }


    /**
     * A null item yields an empty string, not null.
     */
    public String getAppName(BottomTabItemData itemData) {
        return itemData == null ? "" : itemData.name;
    }

    /**
     * 设置 底tabItem的不同状态
     *
     * @param isSelect     是否被选中
     * @param isNeedAction 是否使用动画
     */
    @Override
    public void setTabSelected(boolean isSelect, boolean isNeedAction) {
        // Stores the state first so that isTabSelected and the delayed reapply in changeSkin see
        // it. It then clears running view animations before choosing the new visuals.
        this.isSelected = isSelect;
        stopAnimation();
        if (isSelect) {//设置底Tab选中状态
            // 字体颜色
            if (!TextUtils.isEmpty(mItemData.nameHighlingtColor)
                    && UpdateFlagsUtil.getInstance().checkFestivalSkinThemeImgDownlaod()) {
                // Selected label color is chosen in this order: the item's festival highlight
                // color when theme images are available, then a fixed light gray for
                // BOIL_POINT_VIDEO, then the skin's selected text attribute. Color.parseColor
                // throws IllegalArgumentException on a malformed color string.
                int festivalColor = Color.parseColor(mItemData.nameHighlingtColor);
                mAppName.setTextColor(festivalColor);
            } else if (mItemData.id == BottomTabType.BOIL_POINT_VIDEO) {
                int color = Color.parseColor("#d9d9d9");
                mAppName.setTextColor(color);
            } else {
                mAppName.setTextColorAttr(HomebottomUtils.getSelectedBottomTextColor());
            }
            if (isNeedAction) {
                doAppSelectedAnimation();
            } else {
                // INVISIBLE rather than GONE keeps both icons taking part in layout, so swapping
                // them does not change measured sizes.
                mAppIcon.setVisibility(View.INVISIBLE);
                mAppIconHighLight.setVisibility(View.VISIBLE);
            }
        } else {//设置底Tab非选中状态
            // 字体颜色
            if (!TextUtils.isEmpty(mItemData.nameColor)
                    && UpdateFlagsUtil.getInstance().checkFestivalSkinThemeImgDownlaod()) {
                // The unselected label uses the festival nameColor under the same theme-image
                // condition, and otherwise the skin's unselected text attribute. BOIL_POINT_VIDEO
                // has no special case on this side.
                int festivalColor = Color.parseColor(mItemData.nameColor);
                mAppName.setTextColor(festivalColor);
            } else {
                mAppName.setTextColorAttr(HomebottomUtils.getUnSelectedBottomTextColor());
            }
            if (isNeedAction) {
                doAppUnSelectedAnimation();
            } else {
                mAppIcon.setVisibility(View.VISIBLE);
                mAppIconHighLight.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public boolean isTabSelected() {
        return isSelected;
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        // A theme change re-resolves only the plain icon, which also reapplies or clears its night
        // color filter.
        setIconDrawable();
    }

    @Override
    public boolean isAttrStable(long attr) {
        // Example: with a mask of 0b110, attr 0b010 counts as stable and 0b001 does not.
        return (attr & mNightAttrMask) != 0;
    }

    /**
     * Reapplies margins and all item visuals for the new skin. After 100 ms, a posted task reruns
     * setTabSelected with the stored state and no animation, so the label color and icon
     * visibility match the new skin.
     */
    public void changeSkin() {
        setRedDotMargin();
        updateUI();
        mAppItem.postDelayed(new Runnable() {
            @Override
            public void run() {
                setTabSelected(isSelected, false);
            }
        }, 100);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus throws if an already-registered subscriber registers again, and attach can
        // happen more than once over a view's life, so the guard is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops the bus from holding a reference to the detached view.
        // View animations are cleared as well.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        stopAnimation();
    }

    /**
     * clearAnimation only affects view Animation objects such as the fades. The selectAnimator and
     * unSelectAnimator sets are not stopped here; the animation methods cancel them.
     */
    public final void stopAnimation() {
        if (mAppName != null) {
            mAppName.clearAnimation();
        }
        if (mUpdateCount != null) {
            mUpdateCount.clearAnimation();
        }
        if (mRedDot != null) {
            mRedDot.clearAnimation();
        }
        if (mAppIconHighLight != null) {
            mAppIconHighLight.clearAnimation();
        }
        if (mAppIcon != null) {
            mAppIcon.clearAnimation();
        }
        if (mAppIconContainer != null) {
            mAppIconContainer.clearAnimation();
        }
    }

    @Override
    public BottomTabItemData getBottomTabData() {
        return mItemData;
    }

    @Override
    public boolean showUpdateCountView() {
        return isNumberBubbleShowing;
    }

    /**
     * 设置item未选中的界面样式
     */
    public void doAppUnSelectedAnimation() {
        // Cancels a running select bounce so it stops scaling the highlighted icon as it hides. It
        // then cross-fades over 300 ms: the plain icon fades in and the highlighted icon fades to
        // invisible.
        if (selectAnimator.isRunning()) {
            selectAnimator.cancel();
        }
        mAppIcon.setVisibility(View.VISIBLE);
        mAppIconHighLight.setVisibility(View.INVISIBLE);
        AnimationUtil.doFadeInAnimation(mAppIcon, 300, null, AnimationUtil.InterpolatorType.NONE);
        AnimationUtil.doFadeInvisibleAnimation(mAppIconHighLight, 300, null, AnimationUtil.InterpolatorType.NONE);
    }


    /**
     * Builds a three-stage scale bounce on the highlighted icon, played in sequence: 1 to 1.15 in
     * 130 ms, 1.15 to 0.95 in 100 ms, then 0.95 back to 1 in 100 ms, for 330 ms in total. Both
     * axes of each stage run together, so the icon scales uniformly.
     */
    public final void initSelectAnimator() {
        ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(mAppIconHighLight, "scaleX", 1f, 1.15f);
        ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(mAppIconHighLight, "scaleY", 1f, 1.15f);

        ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(mAppIconHighLight, "scaleX", 1.15f, 0.95f);
        ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(mAppIconHighLight, "scaleY", 1.15f, 0.95f);

        ObjectAnimator scaleX3 = ObjectAnimator.ofFloat(mAppIconHighLight, "scaleX", 0.95f, 1f);
        ObjectAnimator scaleY3 = ObjectAnimator.ofFloat(mAppIconHighLight, "scaleY", 0.95f, 1f);

        AnimatorSet scaleSet1 = new AnimatorSet();
        scaleSet1.setDuration(130);
        scaleSet1.playTogether(scaleX1, scaleY1);
        scaleSet1.setInterpolator(new AccelerateDecelerateInterpolator());

        AnimatorSet scaleSet2 = new AnimatorSet();
        scaleSet2.setDuration(100);
        scaleSet2.playTogether(scaleX2, scaleY2);
        scaleSet2.setInterpolator(new AccelerateInterpolator());


        // This stage sets no interpolator, so its child animators keep their own default.
        AnimatorSet scaleSet3 = new AnimatorSet();
        scaleSet3.playTogether(scaleX3, scaleY3);
        scaleSet3.setDuration(100);

        selectAnimator = new AnimatorSet();
        selectAnimator.playSequentially(scaleSet1, scaleSet2, scaleSet3);
    }

    /**
     * Same three stages and timings as initSelectAnimator, applied to the plain icon instead of
     * the highlighted one.
     */
    public final void initUnSelectAnimator() {
        ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(mAppIcon, "scaleX", 1f, 1.15f);
        ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(mAppIcon, "scaleY", 1f, 1.15f);

        ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(mAppIcon, "scaleX", 1.15f, 0.95f);
        ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(mAppIcon, "scaleY", 1.15f, 0.95f);

        ObjectAnimator scaleX3 = ObjectAnimator.ofFloat(mAppIcon, "scaleX", 0.95f, 1f);
        ObjectAnimator scaleY3 = ObjectAnimator.ofFloat(mAppIcon, "scaleY", 0.95f, 1f);

        AnimatorSet scaleSet1 = new AnimatorSet();
        scaleSet1.setDuration(130);
        scaleSet1.playTogether(scaleX1, scaleY1);
        scaleSet1.setInterpolator(new AccelerateDecelerateInterpolator());

        AnimatorSet scaleSet2 = new AnimatorSet();
        scaleSet2.setDuration(100);
        scaleSet2.playTogether(scaleX2, scaleY2);
        scaleSet2.setInterpolator(new AccelerateInterpolator());


        AnimatorSet scaleSet3 = new AnimatorSet();
        scaleSet3.playTogether(scaleX3, scaleY3);
        scaleSet3.setDuration(100);

        unSelectAnimator = new AnimatorSet();
        unSelectAnimator.playSequentially(scaleSet1, scaleSet2, scaleSet3);
    }


    /**
     * (选中后的动画): 选中后图缩放 1->1.15->0.95->1.  图片居中显示（放大或缩小）；
     */
    public void doAppSelectedAnimation() {
        // Cancelling before start makes a repeated select restart the bounce. Each stage has
        // explicit start values, so the bounce jumps back to scale 1 rather than resuming from
        // where it was cut off.
        if (selectAnimator.isRunning()) {
            selectAnimator.cancel();
        }
        mAppIcon.setVisibility(View.INVISIBLE);
        mAppIconHighLight.setVisibility(View.VISIBLE);
        mAppIcon.setVisibility(View.INVISIBLE);

        selectAnimator.start();
    }

    /**
     * 加载图片
     */
    public void loadImage(YdNetworkImageView appView, String url) {
        // A null view is ignored. An empty URL shows the bundled default theme drawable instead of
        // loading anything.
        if (appView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            appView.setImageResource(R.drawable.default_tab_theme);
            return;
        }
        appView
                .withImageFile(url)
                .build();
    }

    /**
     * Delivered on the main thread while the view is attached. Only tabs whose current label
     * equals the recommended-tab string resource or the literal 我的 react; they cancel the select
     * bounce and play the same bounce on the plain icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AdDownloadTipEvent event) {
        if (!TextUtils.equals(mAppName.getText(), ResourceUtil.getString(R.string.TabPaneRecommendedLabel))
                && !TextUtils.equals(mAppName.getText(), "我的")) {
            return;
        }
        if (selectAnimator.isRunning()) {
            selectAnimator.cancel();
        }
        unSelectAnimator.start();
    }

    @Override
    public View getView() {
        return this;
    }
}
