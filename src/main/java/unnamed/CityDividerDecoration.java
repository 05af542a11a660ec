/*
 * Adds dividers to a RecyclerView whose adapter is a CityAdapter. getItemOffsets reserves a 1dp
 * bottom gap under every non-tag item. onDrawOver paints a one-pixel line, inset 15dp from each
 * side, under each visible item where both that item and the next one are non-tags, and picks the
 * day or night drawable on every pass. The constructor registers with NightModeObservable, and
 * onNightModeChange then invalidates the decorations of the RecyclerView that onDrawOver last
 * recorded.
 */
package unnamed;

import com.wellatro.news.util.nightmodereceiver.INightModeObserver;

import com.wellatro.nightmode.preference.NightModeConfig;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.City;
import com.wellatro.news.util.nightmodereceiver.NightModeObservable;
import com.wellatro.news.ui.settings.city.presentation.CityAdapter;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;

/**
 * Draws dividers between non-tag city items of a {@link CityAdapter}.
 */

public class CityDividerDecoration extends RecyclerView.ItemDecoration implements INightModeObserver {
    /**
     * Both drawables are resolved once, when the decoration is constructed, through the app-wide
     * context rather than the RecyclerView's context.
     */
    public Drawable nightDivider = loadDrawable(ContextUtil.getContext(), R.color.divider_horizontal_h5);
    public Drawable dayDivider = loadDrawable(ContextUtil.getContext(), R.color.divider_horizontal);
    /**
     * Set on each onDrawOver call and null until the first one, so a night-mode change before any
     * draw triggers no redraw.
     */
    public RecyclerView recyclerView;

    public CityDividerDecoration() {
        NightModeObservable.getInstance().registerAsWeakReference(this);
    }

    /**
     * The ids passed here are color resources, so the result is a drawable filled with that single
     * color.
     */
    public final Drawable loadDrawable(Context context, int id) {
        Resources res = context.getResources();
        return res.getDrawable(id);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        City item = null, nextItem = null;
        if (adapter instanceof CityAdapter) {
            // A view that is not bound to an adapter position reports a negative position, and the
            // guard below then leaves the zero offsets set by super.
            int position = parent.getChildAdapterPosition(view);
            CityAdapter cityAdapter = (CityAdapter) adapter;
            if (position < 0 || position >= cityAdapter.getItemCount()) {
                return;
            }
            item = cityAdapter.getItem(position);
            // Only items up to the second-to-last have a next item. With 5 items, position 3 reads
            // item 4, and position 4 leaves nextItem null.
            if (position <= cityAdapter.getItemCount() - 2) {
                nextItem = cityAdapter.getItem(position + 1);
            }

            // Both branches set the same 1dp bottom offset, so together they cover every non-tag
            // item, whether the next item is a tag, a city or absent.
            if (nextItem != null && !nextItem.isTag() && !item.isTag()) {
                outRect.set(0, 0, 0, DensityUtil.dp2px(1.0F));
            } else if (item != null && !item.isTag()) {
                outRect.set(0, 0, 0, DensityUtil.dp2px(1.0F));
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        recyclerView = parent;
        // No dividers are drawn at all while the item animator is running.
        if (parent.getItemAnimator() != null && parent.getItemAnimator().isRunning())
            return;
        // Paired with the restore after the loop, so canvas state changes made while drawing the
        // dividers do not leak to later drawing.
        c.save();
        boolean isNightMode = NightModeConfig.getInstance().getNightMode();

        final int childCount = parent.getChildCount();
        // Horizontal inset of 15dp on each side. On a 1080px-wide list where dp2px(15) is 45, the
        // divider spans x 45 to 1035.
        int start = DensityUtil.dp2px(15.0F);
        int end = parent.getWidth() - DensityUtil.dp2px(15.0F);
        City item = null, nextItem = null;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.Adapter<?> adapter = parent.getAdapter();
            if (adapter instanceof CityAdapter) {
                int position = parent.getChildAdapterPosition(child);
                CityAdapter cityAdapter = (CityAdapter) adapter;
                if (position < 0 || position >= cityAdapter.getItemCount()) {
                    // This ends the whole loop, so no children after an unbound one get dividers
                    // in this pass.
                    break;
                }
                item = cityAdapter.getItem(position);
                if (position <= cityAdapter.getItemCount() - 2) {
                    nextItem = cityAdapter.getItem(position + 1);
                }

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int top, bottom;

                if (nextItem != null && !nextItem.isTag() && !item.isTag()) {
                    // The line's lower edge follows the child's visual bottom, including its
                    // bottom margin and any translation. With bottom 300, margin 0 and translation
                    // 0, the bounds run from y 299 to 300, a one-pixel strip over the child's last
                    // row.
                    top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                    bottom = top - 1;
                    if (isNightMode) {
                        nightDivider.setBounds(start, bottom, end, top);
                        nightDivider.draw(c);
                    } else {
                        dayDivider.setBounds(start, bottom, end, top);
                        dayDivider.draw(c);
                    }
                }
            }
        }
        c.restore();
    }


    @Override
    public void onNightModeChange(boolean isNight) {
        // Null until onDrawOver has run at least once.
        if (this.recyclerView != null) {
            this.recyclerView.invalidateItemDecorations();
        }
    }
}
