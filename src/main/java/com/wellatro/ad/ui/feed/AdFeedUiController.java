/*
 * Process-wide singleton that holds whether the new UI theme is on. The flag is read from
 * AdExperimentConfig when the singleton is first created and reread only through updateUiTheme.
 * applyCardPadding turns the flag into a dimension resource. The two adjust methods apply that
 * dimension as left and right padding while keeping top and bottom padding. One applies it to the
 * first ViewGroup in a card with several children, the other to each direct child of a given
 * group.
 */
package com.wellatro.ad.ui.feed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DimenRes;

import com.wellatro.ad.R;
import com.wellatro.ad.util.AdExperimentConfig;

/**
 * 广告推荐流相关的一些界面风格
 *
 */
public final class AdFeedUiController {
    /**
     * Cached copy of the experiment setting; config changes are not seen until updateUiTheme is
     * called.
     */
    public boolean mbApplyNewTheme;

    public static AdFeedUiController getInstance() {
        return AdFeedUiController.InstanceHolder.instance;
    }

    private AdFeedUiController() {
        mbApplyNewTheme = AdExperimentConfig.useNewUiTheme();
    }

    /**
     * 应用新UI样式后，需要调用此函数适配
     * <p>对广告外层的ViewGroup进行padding的设置</p>
     * 可能多层相套的布局，逐层向下查找，直到第一个包含两个以上child view 的布局，对其设置 padding
     *
     */
    public void adjustCardViewPadding(View itemView) {

        // Descends through single-child ViewGroups. Example: FrameLayout (1 child) → LinearLayout
        // (3 children) pads the LinearLayout. The loop ends without padding anything if it meets a
        // group with zero children or reaches a view that is not a ViewGroup.
        while (itemView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) itemView;
            int count = viewGroup.getChildCount();
            if (count > 1) {
                int padding = itemView.getContext().getResources().getDimensionPixelOffset(applyCardPadding());
                itemView.setPadding(padding, itemView.getPaddingTop(), padding, itemView.getPaddingBottom());
                break;
            }
            if (count != 1) {
                break;
            }
            itemView = viewGroup.getChildAt(0);
        }
    }

    /**
     * viewGroup 的所有直接子 view，设置padding
     */
    public void adjustCardSubViewPadding(View viewGroupView) {
        // Affects only direct children; a view that is not a ViewGroup is ignored. The resource is
        // resolved once before the loop.
        if (viewGroupView instanceof ViewGroup) {
            int padding = viewGroupView.getContext().getResources().getDimensionPixelOffset(applyCardPadding());
            ViewGroup viewGroup = (ViewGroup) viewGroupView;
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = viewGroup.getChildAt(i);
                child.setPadding(padding, child.getPaddingTop(), padding, child.getPaddingBottom());
            }
        }
    }

    @DimenRes
    public int applyCardPadding() {
        // Chooses between two dimension resources by the cached flag.
        return mbApplyNewTheme ? R.dimen.ad_news_list_padding_ns : R.dimen.ad_news_list_padding_left;
    }

    public void updateUiTheme() {
        mbApplyNewTheme = AdExperimentConfig.useNewUiTheme();
    }

    /**
     * Returns 15 whatever the theme flag says.
     */
    public int getCardPaddingSize() {
        return 15;
    }

    /**
     * Holder for lazy initialization of instance
     */
    public static class InstanceHolder {
        public static AdFeedUiController instance = new AdFeedUiController();
    }


}
