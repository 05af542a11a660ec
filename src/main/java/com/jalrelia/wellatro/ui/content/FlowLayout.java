package com.jalrelia.wellatro.ui.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Places children left to right in rows, at most defaultRows of them; children past the last row
 * are not laid out. Each row's leftover width is spread across the gaps between its children.
 */
public class FlowLayout extends ViewGroup {

	public static class FlowLayoutParams extends ViewGroup.LayoutParams {
		public final int horizontalSpacing;
		public final int verticalSpacing;

		/**
		 *
		 * @param horizontalSpacing Pixels between items, horizontally
		 * @param verticalSpacing Pixels between items, vertically
		 */
		public FlowLayoutParams(int horizontalSpacing, int verticalSpacing) {
			super(0, 0);
			this.horizontalSpacing = horizontalSpacing;
			this.verticalSpacing = verticalSpacing;
		}
	}

	private int rowHeight;

	/**
	 * onLayout restores rowsLeft at the start of each pass and counts it down.
	 */
	private static int defaultRows = 2;
	private int rowsLeft = defaultRows;

	public FlowLayout(Context context) {
		super(context);
	}

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void clear() { 
		rowsLeft = defaultRows;
		removeAllViews();
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof FlowLayoutParams;
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new FlowLayoutParams(1, 1); // default of 1px spacing
	}

	/**
	 * Each row takes two passes over the same children. The first counts how many fit, then i is
	 * moved back to the row start and the second places them. The loop index steps backwards on
	 * purpose.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		rowsLeft = defaultRows;
		final int count = getChildCount();
		final int width = r - l;
		int xpos = getPaddingLeft();
		int ypos = getPaddingTop();
		int childHeight = 0;
		int childWidth = 0;
		int invokedCount = 0;
		int layoutLeft = 0; // children of the current row still to be laid out
		boolean newRow = false;
		int paddingLeft = 0;
		int remainPaddingX = 0;

		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				childWidth = child.getMeasuredWidth();
				childHeight = child.getMeasuredHeight();
				final FlowLayoutParams lp = (FlowLayoutParams)child.getLayoutParams();


				if (!newRow) {
					if (rowsLeft == 0 ) { //no rows left.
						break;
					}

					// The strict comparison makes a child that would end exactly at the width
					// start a new row, unless it is already the first child of its row.
					if (xpos + childWidth < width || invokedCount == 0) { //add.
						xpos += childWidth + lp.horizontalSpacing;
						invokedCount++;
						if (i == count - 1 ) {
							// last child: go back and lay out the current row.
							newRow = true;
							remainPaddingX = width - xpos;
							xpos = getPaddingLeft();
							i -= invokedCount;
							layoutLeft = invokedCount;
						} 
						continue;

					} else {//row is full: go back and lay it out, then invoke this child again.
						newRow = true;
						remainPaddingX = width - xpos;
						// The extra 1 also steps back over this child, which does not fit; it is
						// tried again as the first child of the next row.
						i -= invokedCount + 1;
						xpos = getPaddingLeft();
						layoutLeft = invokedCount;
						continue;
					}
				} else {
					// i-- makes the loop revisit this child as the first one of the new row.
					if (layoutLeft == 0) {//row done, move to the next row and measure this child again.
						newRow = false;
						xpos = getPaddingLeft();
						ypos += rowHeight;
						rowsLeft--;
						i--;
						invokedCount = 0;
						remainPaddingX = 0;
						continue;
					}
					//else just layout.
				}

				child.layout(xpos, ypos, xpos + childWidth, ypos+childHeight);
				// spread the remaining row width evenly between the children
				paddingLeft = (invokedCount <= 1 ? 0 : (int)(remainPaddingX * 1.0 / (invokedCount-1) + 0.5));
				xpos += lp.horizontalSpacing + childWidth + paddingLeft;
				layoutLeft--;
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

		if (widthMode == MeasureSpec.UNSPECIFIED) {
			assert false;
		}

		final int count = getChildCount();
		int maxHeight = 0;

		int xpos = getPaddingLeft();
		int ypos = getPaddingTop();

		int childHeightMode = MeasureSpec.AT_MOST;
		int childHeightSize = heightSize;

		// Children are capped at the available height only when the parent is AT_MOST; otherwise
		// their height is unconstrained.
		if (heightMode != MeasureSpec.AT_MOST) {
			childHeightMode = MeasureSpec.UNSPECIFIED;
			childHeightSize = 0;
		}

		// Flow the views, calculating maxHeight
		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				final FlowLayoutParams lp = (FlowLayoutParams)child.getLayoutParams();

				int widthSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST);
				int heightSpec = MeasureSpec.makeMeasureSpec(childHeightSize, childHeightMode);

				child.measure(widthSpec, heightSpec);
				int childw = child.getMeasuredWidth();
				int childh = child.getMeasuredHeight() + lp.verticalSpacing;

				maxHeight = Math.max(maxHeight, childh);

				if (xpos + childw > widthSize) {
					xpos = getPaddingLeft();
					ypos += maxHeight;
				}

				xpos += childw + lp.horizontalSpacing;
			}
		}

		// rowHeight includes verticalSpacing, and onLayout advances ypos by it for each row.
		rowHeight = maxHeight; // every row uses the tallest child's height.

		int finalHeight = heightSize;
		if (heightMode == MeasureSpec.UNSPECIFIED) {
			finalHeight = ypos + maxHeight;
		} else if (heightMode == MeasureSpec.AT_MOST) {
			if (ypos + maxHeight < heightSize) {
				finalHeight = ypos + maxHeight;
			}
		}

		setMeasuredDimension(widthSize, finalHeight);
	}

}
