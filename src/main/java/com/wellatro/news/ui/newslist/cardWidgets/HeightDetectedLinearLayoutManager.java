/*
 * Sizes the RecyclerView from its first item instead of from the standard layout result. After the
 * normal measure pass, onMeasure measures position 0 with an unbounded extent along the scroll
 * axis and adds the child's margins. It uses that size unless the spec is EXACTLY.
 * measureScrapChild returns its result through the shared mMeasuredDimension array, which keeps
 * its last values between passes.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HeightDetectedLinearLayoutManager extends LinearLayoutManager {
    /**
     * Holds the first item's width and height, margins included, as written by the most recent
     * measureScrapChild call.
     */
    public final int[] mMeasuredDimension = new int[2];

    public HeightDetectedLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // The super call runs first, and setMeasuredDimension at the end overrides whatever size
        // it chose.
        super.onMeasure(recycler, state, widthSpec, heightSpec);
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;

        // With no items, width and height stay 0 unless a spec is EXACTLY.
        int nPlaceHolder = getItemCount();
        if (nPlaceHolder > 0) {
            // A vertical list measures the first child with the parent's width spec and unlimited
            // height. A horizontal list uses unlimited width and the parent's height spec.
            if (getOrientation() != HORIZONTAL) {
                // measure the first view with an unspecified height

                measureScrapChild(recycler, 0, widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), mMeasuredDimension);

                width = width + mMeasuredDimension[0];
                height = mMeasuredDimension[1];

            } else {
                measureScrapChild(recycler, 0, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), heightSpec, mMeasuredDimension);

                width = mMeasuredDimension[0];
                if (mMeasuredDimension[1] > 0) {
                    height = mMeasuredDimension[1];
                }
            }
        }

        // EXACTLY replaces the measured value with the spec size. AT_MOST and UNSPECIFIED keep the
        // child-based value even past the limit, so an AT_MOST of 300 with a 420-pixel child
        // yields 420.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                // in case of exactly, keep the value
                width = widthSize;
                break;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED: {
                break;
            }
        }
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                // in case of exactly, keep the value
                height = heightSize;
                break;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
                break;
        }
        setMeasuredDimension(width, height);
    }

    public final void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                                   int heightSpec, int[] measuredDimension) {
        // Only a position that is currently laid out is measured. Otherwise the method returns and
        // measuredDimension keeps its earlier contents, which onMeasure then uses.
        View view = findViewByPosition(position);
        if (view == null)
            return;
        // A view is fetched from the recycler, bound afresh, measured and handed back through
        // recycleView at the end.
        view = recycler.getViewForPosition(position);
        recycler.bindViewToPosition(view, position);
        if (view != null) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            // The child specs subtract the manager's padding and honor the child's layout params,
            // the way ViewGroup measures its children.
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                    getPaddingLeft() + getPaddingRight(), p.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                    getPaddingTop() + getPaddingBottom(), p.height);
            view.measure(childWidthSpec, childHeightSpec);
            // For example, a 100 by 40 child with 8 left, 8 right, 4 top and 4 bottom margins
            // records 116 by 48.
            measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
            recycler.recycleView(view);
        }
    }
}
