/*
 * Bottom-sheet behavior that, after each standard layout pass, uses reflection to overwrite the
 * superclass's nested-scrolling child reference with the view held in scrollView. Callers
 * therefore set scrollView before layout to choose that child.
 */
package com.wellatro.news.ui.newsmain.widget;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ReflectUtil;

import java.lang.ref.WeakReference;

public class NewsBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public View scrollView;

    public NewsBottomSheetBehavior() {
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        boolean flag = super.onLayoutChild(parent, child, layoutDirection);
        try {
            // Assigned only after super.onLayoutChild, so this reference replaces whatever that
            // layout stored. A null scrollView is still wrapped. A reflection failure is logged
            // and the superclass result is returned unchanged.
            ReflectUtil.setFieldValue(this, "mNestedScrollingChildRef", new WeakReference<>(scrollView));
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return flag;
    }

}
