/*
 * Draws thin dividers between list rows and reserves space under them, for the city list adapter
 * only. For each row, getItemOffsets adds 1dp of bottom space if the row is not a header.
 * onDrawOver paints a 1px line, inset 15dp from each side, only under a non-header row that is
 * followed by another non-header row. It picks the day or night drawable from NightModeConfig at
 * draw time. It registers with NightModeObservable, and on a mode change it invalidates the
 * decorations of the last RecyclerView it drew on.
 */
package com.wellatro.news.ui.settings.city.presentation;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.R;
import com.wellatro.news.data.City;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.nightmodereceiver.INightModeObserver;
import com.wellatro.news.util.nightmodereceiver.NightModeObservable;
import com.wellatro.nightmode.preference.NightModeConfig;

public class CityAdapterItemDecoration extends RecyclerView.ItemDecoration implements INightModeObserver {

    /**
     * Remembered on each onDrawOver; until the first draw it is null, so a night mode change
     * before then has no effect.
     */
    public RecyclerView vParent;

    public Drawable narrowDividerNight;
    public Drawable narrowDivider;


    /**
     * Both drawables are loaded once from color resources through the application context, and the
     * instance registers itself for night mode changes as a weak reference.
     */
    public CityAdapterItemDecoration() {
        narrowDividerNight = getDrawable(ContextUtil.getContext(), R.color.divide_line_background_narrow_dark);
        narrowDivider = getDrawable(ContextUtil.getContext(), R.color.divide_line_background_narrow);
        NightModeObservable.getInstance().registerAsWeakReference(this);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        vParent = parent;
        // No dividers are drawn while the item animator is running.
        if (parent.getItemAnimator() != null && parent.getItemAnimator().isRunning()) {
            return;
        }
        c.save();
        City currentCity = null;
        City nextCity = null;
        boolean isNightMode = NightModeConfig.getInstance().getNightMode();
        int childCount = parent.getChildCount();
        // Divider spans the row width minus 15dp on each side.
        int left = DensityUtil.dp2px(15);
        int right = parent.getWidth() - DensityUtil.dp2px(15);

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = 0;
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter instanceof CityAdapter) {
                position = parent.getChildAdapterPosition(child);
                CityAdapter localAdapter = (CityAdapter) adapter;
                // A child with no valid adapter position ends the whole drawing pass.
                if (position >= 0 && position < localAdapter.getItemCount()) {
                    currentCity = localAdapter.getItem(position);
                    // The next item is read only when one exists, e.g. with 10 items, position 8
                    // reads item 9 and position 9 reads none.
                    if (position <= localAdapter.getItemCount() - 2) {
                        nextCity = localAdapter.getItem(position + 1);
                    }
                } else {
                    return;
                }
            }

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // A divider goes only between two city rows, so a city followed by a header letter
            // gets no line.
            if (nextCity != null && !nextCity.isTag() && !currentCity.isTag()) {
                // Bottom includes the margin and the current translation so the line follows a row
                // that is being moved; top is one pixel above it.
                int bottom = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                int top = bottom - 1;
                if (isNightMode) {
                    narrowDividerNight.setBounds(left, top, right, bottom);
                    narrowDividerNight.draw(c);
                } else {
                    narrowDivider.setBounds(left, top, right, bottom);
                    narrowDivider.draw(c);
                }
            }
        }

        c.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        City currentCity = null;
        City nextCity = null;
        int position = 0;
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter instanceof CityAdapter) {
            position = parent.getChildAdapterPosition(view);
            CityAdapter localAdapter = (CityAdapter) adapter;
            if (position >= 0 && position < localAdapter.getItemCount()) {
                currentCity = localAdapter.getItem(position);
                if (position <= localAdapter.getItemCount() - 2) {
                    nextCity = localAdapter.getItem(position + 1);
                }
            } else {
                return;
            }
        }

        // Both branches set the same 1dp bottom offset, so every non-header row gets it and header
        // rows get none.
        if (nextCity != null && !nextCity.isTag() && !currentCity.isTag()) {
            outRect.set(0, 0, 0, DensityUtil.dp2px(1));
        } else if (currentCity != null && !currentCity.isTag()) {
            outRect.set(0, 0, 0, DensityUtil.dp2px(1));
        }
    }

    /**
     * Resources.getDrawable on a color resource id yields a drawable filled with that color.
     */
    public final Drawable getDrawable(Context context, @ColorRes int resId) {
        Resources resources = context.getResources();
        return resources.getDrawable(resId);
    }

    /**
     * The flag is not read; invalidating makes the next onDrawOver query NightModeConfig and pick
     * the matching drawable.
     */
    @Override
    public void onNightModeChange(boolean isNightMode) {
        if (vParent != null) {
            vParent.invalidateItemDecorations();
        }
    }
}
