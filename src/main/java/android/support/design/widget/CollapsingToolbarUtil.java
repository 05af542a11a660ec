/*
 * Reaches the title-text helper that a CollapsingToolbarLayout keeps in its private
 * mCollapsingTextHelper field, using reflection. Every public method fetches that helper through
 * getHelper. It then either calls the helper's setters for text size or bounds, or reads the
 * helper's private bound rectangles through getCollapsingTextHelperField. Reflection failures are
 * printed and swallowed: the getters return null and the setters change nothing.
 */
package android.support.design.widget;

import android.content.Context;
import android.graphics.Rect;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.internal.CollapsingTextHelper;

import java.lang.reflect.Field;

public class CollapsingToolbarUtil {
    /**
     * 设置头部字体大小
     *
     * @param toolbar          CollapsingToolbarLayout
     * @param sizeExpand_DP    展开的字体大小(单位为DP)
     * @param sizeCollapsed_DP 折叠的字体大小(单位为DP)
     */
    public static void setTextHelperTextSize(CollapsingToolbarLayout toolbar, float sizeExpand_DP, float sizeCollapsed_DP) {
        // The try wraps the lookup and both setter calls, so an exception from either setter is
        // also only printed. Both sizes are converted from dp to pixels with the toolbar's own
        // display density.
        try {
            CollapsingTextHelper helper = getHelper(toolbar);
            //通过反射取得的helper调用setExpandedTextSize
            helper.setExpandedTextSize(dp2px(toolbar.getContext(), sizeExpand_DP));
            //通过反射取得的helper调用setCollapsedTextSize
            helper.setCollapsedTextSize(dp2px(toolbar.getContext(), sizeCollapsed_DP));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T getCollapsingTextHelperField(CollapsingToolbarLayout toolbarLayout, String fieldName) throws NoSuchFieldException, IllegalAccessException {
        CollapsingTextHelper helper = getHelper(toolbarLayout);
        // getDeclaredField looks only at fields declared by the exact runtime class of the helper,
        // not its superclasses, so the name must match a field of that class.
        Field field = helper.getClass().getDeclaredField(fieldName);
        field.setAccessible(true);

        return (T) field.get(helper);
    }

    public static Rect getExpandedBounds(CollapsingToolbarLayout toolbarLayout) {
        try {
            // The result is the Rect object held in the helper's field, so changing it changes the
            // helper's own bounds.
            return getCollapsingTextHelperField(toolbarLayout, "mExpandedBounds");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Rect getCollapsedBounds(CollapsingToolbarLayout toolbarLayout) {
        try {
            return getCollapsingTextHelperField(toolbarLayout, "mCollapsedBounds");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static void setExpendedBound(CollapsingToolbarLayout toolbar, Rect rect) {
        CollapsingTextHelper helper = null;
        try {
            helper = getHelper(toolbar);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // rect must not be null: a null rect throws a NullPointerException here, outside the try.
        helper.setExpandedBounds(rect.left, rect.top, rect.right, rect.bottom);
    }

    public static void setCollapsedBound(CollapsingToolbarLayout toolbar, Rect rect) {
        CollapsingTextHelper helper = null;
        try {
            helper = getHelper(toolbar);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        helper.setCollapsedBounds(rect.left, rect.top, rect.right, rect.bottom);
    }

    private static CollapsingTextHelper getHelper(CollapsingToolbarLayout toolbar) throws NoSuchFieldException, IllegalAccessException {
        // toolbar.getClass() is the runtime class, so a subclass of CollapsingToolbarLayout has no
        // such declared field and this throws NoSuchFieldException.
        Field mCollapsingTextHelper = toolbar.getClass().getDeclaredField("mCollapsingTextHelper");
        mCollapsingTextHelper.setAccessible(true);
        return (CollapsingTextHelper) mCollapsingTextHelper.get(toolbar);
    }

    private static float sp2px(Context context, float spValue) {
        return (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * Worked example: 20 dp at density 3.0 gives 20 * 3.0 + 0.5 = 60.5.
     */
    private static float dp2px(Context context, float dpValue) {
        return (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
