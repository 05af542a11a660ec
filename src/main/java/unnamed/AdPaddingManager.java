/*
 * Chooses the horizontal padding dimension for ad list layouts and applies it to views.
 * getInstance returns one shared instance, built when the holder class is first used. The
 * constructor copies the experiment flag into useNsPadding, refresh reads it again, and
 * getPaddingDimen picks one of two dimension resources from it. Both apply methods convert that
 * resource to pixels using the view's own context at call time, so a refresh takes effect on the
 * next apply call.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DimenRes;

import com.wellatro.ad.R;
import com.wellatro.ad.util.AdExperimentConfig;

public final class AdPaddingManager {
    private static final int DEFAULT_PADDING = 15;

    /**
     * Public and non-final, so callers may set it directly; the constructor and refresh overwrite
     * whatever was set.
     */
    public boolean useNsPadding;

    public static AdPaddingManager getInstance() {
        return AdPaddingManager.SingletonHolder.instance;
    }

    public AdPaddingManager() {
        // 默认如果配置 useNsPadding 开着，就使用 ns padding
        useNsPadding = AdExperimentConfig.useNewUiTheme();
    }

    /**
     * Returns the fixed constant, which does not depend on useNsPadding or on either dimension
     * resource.
     */
    public int getDefaultPadding() {
        return DEFAULT_PADDING;
    }

    @DimenRes
    public int getPaddingDimen() {
        return useNsPadding ? R.dimen.ad_news_list_padding_ns : R.dimen.ad_news_list_padding_left;
    }

    public static class SingletonHolder {
        public static AdPaddingManager instance = new AdPaddingManager();
    }

    public void refresh() {
        useNsPadding = AdExperimentConfig.useNewUiTheme();
    }

    /**
     * Walks down a chain of single-child groups to the first group with two or more children, and
     * pads only that group left and right, keeping its top and bottom padding. A leaf view or an
     * empty group ends the walk with nothing changed. Example: a FrameLayout holding one
     * LinearLayout with three children pads the LinearLayout.
     */
    public void applyPaddingToNestedGroup(View view){
        while (view instanceof ViewGroup) {
            ViewGroup allChildInOneGroup = (ViewGroup) view;
            int size = allChildInOneGroup.getChildCount();
            if (size == 1) {
                view = allChildInOneGroup.getChildAt(0);
            } else if (size > 1) {
                int defaultPadding = view.getContext().getResources().getDimensionPixelOffset(getPaddingDimen());
                view.setPadding(defaultPadding, view.getPaddingTop(), defaultPadding, view.getPaddingBottom());
                break;
            } else {
                break;
            }
        }
    }

    /**
     * Pads each direct child left and right with the resolved pixel size and keeps each child's
     * own top and bottom padding; the group itself and grandchildren are untouched, and a view
     * that is not a group is ignored.
     */
    public void applyPaddingToChildren(View view) {
        if (view instanceof ViewGroup) {
            int defaultPadding = view.getContext().getResources().getDimensionPixelOffset(getPaddingDimen());
            ViewGroup allChildInOneGroup = (ViewGroup) view;
            int y = 0;
            int size = allChildInOneGroup.getChildCount();
            View lastChild = null;
            while (y < size) {
                lastChild = allChildInOneGroup.getChildAt(y);
                lastChild.setPadding(defaultPadding, lastChild.getPaddingTop(), defaultPadding, lastChild.getPaddingBottom());
                y++;
            }
        }
    }
}
