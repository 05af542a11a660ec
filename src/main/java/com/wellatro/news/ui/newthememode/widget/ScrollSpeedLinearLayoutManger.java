/*
 * A LinearLayoutManager whose smooth scrolling runs slower than the default by the factor in
 * slowRatio. Ordinary layout and instant scrolling are left to the base class unchanged.
 */
package com.wellatro.news.ui.newthememode.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

// 用于控制平滑滚动速度的LinearLayoutManager
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    public final Context contxt;
    public ScrollSpeedLinearLayoutManger(Context context,
                                         int orientation,
                                         boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.contxt = context;
    }

    public ScrollSpeedLinearLayoutManger(Context context,
                                         AttributeSet attrs,
                                         int defStyleAttr,
                                         int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.contxt = context;
    }

    // 调节速度变慢为5倍
    public int slowRatio = 5;

    /**
     * Each request creates a new scroller, targets it at the position and starts it, so every
     * smooth scroll uses the slowRatio value current at that time.
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    //返回滑过1px需要多少时间
                    @Override
                    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Multiplying the time per pixel stretches the animation. With a ratio of
                        // 5, the default of 25 ms per inch becomes 125 ms per inch, so a scroll
                        // that took 100 ms takes about 500 ms.
                        return slowRatio * super.calculateSpeedPerPixel(displayMetrics);
                    }
                };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
