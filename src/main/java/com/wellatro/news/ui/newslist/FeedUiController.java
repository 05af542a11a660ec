/*
 * Decides how feed card views get their layout and horizontal padding, and caches whether the new
 * UI theme applies. A single lazily created instance reads the theme flag from the
 * NewUiTestNovExperiment when it is built, and again whenever updateCurNewTheme is called.
 * inflateLayout picks a layout according to which of the two nested interfaces the container
 * implements.
 */
package com.wellatro.news.ui.newslist;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DimenRes;
import androidx.annotation.LayoutRes;

import com.wellatro.news.R;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.NewUiTestNovExperiment;

public class FeedUiController {
    public boolean mbApplyNewTheme;

    /**
     * Holder class, so the instance is created on first access to getInstance.
     */
    public static class InstanceHolder {
        public static FeedUiController instance = new FeedUiController();
    }

    public static FeedUiController getInstance() {
        return FeedUiController.InstanceHolder.instance;
    }

    private FeedUiController() {
        mbApplyNewTheme = ExperimentManager.getInstance().getExperiment(NewUiTestNovExperiment.class).isNewUiTestNov4();
    }

    public void inflateLayout(ViewGroup view) {
        if (view == null || view.getContext() == null) return;

        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        // Layout replacement is checked first, so a view that implements both interfaces never
        // gets the padding step. A view that implements neither inflates nothing.
        if (view instanceof ISupportLayoutReplacement) {
            int resId = applyLayout((ISupportLayoutReplacement) view);
            inflater.inflate(resId, view);
        } else if (view instanceof ISupportPaddingAdjustment) {
            ISupportPaddingAdjustment paddingAdjustment = (ISupportPaddingAdjustment) view;
            inflater.inflate(paddingAdjustment.getLayoutResId(), view);
            paddingAdjustment.adjustCardViewPadding();
        }
    }

    @LayoutRes
    public int applyLayout(ISupportLayoutReplacement view) {
        return view.getNewStyleId();
    }

    /**
     * Example: a FrameLayout whose single child is a LinearLayout with three children ends with
     * the LinearLayout padded. A chain that ends in a leaf or a childless group is left unchanged.
     */
    public void adjustCardViewPadding(View view) {
        // Descend through single-child wrappers and pad the first group with several children
        while (view instanceof ViewGroup) {
            ViewGroup v = (ViewGroup) view;
            int childCount = v.getChildCount();
            if (childCount > 1) {
                Resources res = view.getContext().getResources();
                int padding = res.getDimensionPixelOffset(applyCardPadding());
                // Only left and right padding change; top and bottom keep their current values.
                view.setPadding(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
                break;
            } else if (childCount == 1) {
                view = v.getChildAt(0);
            } else {
                break;
            }
        }
    }

    /**
     * Re-reads the experiment, so later isCurApplyNewTheme calls see the new value.
     */
    public void updateCurNewTheme() {
        mbApplyNewTheme = ExperimentManager.getInstance().getExperiment(NewUiTestNovExperiment.class).isNewUiTestNov4();
    }

    public boolean isCurApplyNewTheme() {
        return mbApplyNewTheme;
    }

    @DimenRes
    public int applyCardPadding() {
        return R.dimen.margin_horizontal_item;
    }

    /**
     * Returns true no matter what the cached experiment flag holds.
     */
    public boolean isCurApplyNewThemeForCard() {
        return true;
    }

    public interface ISupportLayoutReplacement {
        @LayoutRes int getNewStyleId();
    }

    public interface ISupportPaddingAdjustment {
        void adjustCardViewPadding();
        @LayoutRes int getLayoutResId();
    }
}
