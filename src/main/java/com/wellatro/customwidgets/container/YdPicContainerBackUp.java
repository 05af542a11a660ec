/*
 * Lays out up to a capped number of child views as one image, a three-tile layout (one big tile
 * and two small tiles), a 2×2 block or a grid with three columns. setData computes the row and
 * column counts, adds or removes children to match, and binds each child through the abstract
 * onDisplayImage. onMeasure then sizes the children from the padded width and stores the tile
 * sizes in fields. onLayout reads those fields back, so it depends on measuring having run with
 * the same data. Child views are cached in mChildViewList by position and reused across setData
 * calls.
 */
package com.wellatro.customwidgets.container;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.wellatro.customwidgets.R;
import com.wellatro.nightmode.widget.YdViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 多图容器，基类
 */
public abstract class YdPicContainerBackUp<T, V extends View> extends YdViewGroup {
    /**
     * Selects the sizing and placement branch used in onMeasure, layoutChildrenView and
     * calculateGridParam; any other value falls to the generic grid and a 1×1 result from
     * calculateGridParam.
     */
    public static final int SHOW_STYLE_DEFAULT = 0;
    public static final int SHOW_STYLE_NINE_GRID = 1;
    public static final int SHOW_STYLE_BIG_IMG_GRID = 2;

    public int mShowStyle;
    public int mGridWidth;//九宫格模式：格子的宽度，及格子的高度（正方形）
    public int mSingleImgWidth;
    public int mSingleImgHeight;
    /**
     * Set by setSingleImgSize; when true, onMeasure derives the single-image size from the two
     * ratio fields, otherwise from half the padded width.
     */
    public boolean mbUseCustomSizeForSingleImg;
    public float mImgWidthAndContainerWidthRatio;
    public float mHeightAndWidthRatio;
    public int mGap;
    public List<T> mDataList;

    //大图模式：需要一个大格子， 格子高宽比需要满足特定的比例
    public int mBigGridSize;
    public int mBigGridHeight;
    public int mGridHeight;//大图模式的小格子的高度
    /**
     * Written by setData from calculateGridParam before the children are measured; onMeasure and
     * layoutChildrenView divide by mColumnCount, so it must stay positive whenever a grid is
     * shown.
     */
    public int mRowCount = 1;//行数
    public int mColumnCount = 1;//列数

    /**
     * Cache indexed by display position that only grows; views removed from the container stay
     * here and are handed back by getChildView on the next setData.
     */
    public final List<V> mChildViewList = new ArrayList<>();

    public OnChildClickListener<T, V> mOnChildClickListener;

    //使用该bundle保存一些其它的信息
    public Bundle extraInfo;
    /**
     * Cap on how many items get a view; zero or negative means no cap (see getNeedShowCount).
     */
    public int mMaxSize;

    public YdPicContainerBackUp(Context context) {
        this(context, null);
    }

    public YdPicContainerBackUp(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Defaults: gap 0, single-image width -1, nine-grid style, cap of 9. The TypedArray is
        // recycled once read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.YdPicContainer);
        mGap = (int) typedArray.getDimension(R.styleable.YdPicContainer_imgGap, 0);
        mSingleImgWidth = typedArray.getDimensionPixelSize(R.styleable.YdPicContainer_singleImgSize, -1);
        mShowStyle = typedArray.getInt(R.styleable.YdPicContainer_showStyle, SHOW_STYLE_NINE_GRID);
        mMaxSize = typedArray.getInt(R.styleable.YdPicContainer_maxSize, 9);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is taken from the spec whatever its mode, and height is computed from the tiles,
        // so the parent's height constraint is ignored.
        int defaultWidth = MeasureSpec.getSize(widthMeasureSpec);

        int needWidth = defaultWidth;
        int needHeight = 0;

        int maxWidth = defaultWidth - getPaddingLeft() - getPaddingRight();

        // No data gives a measured height of zero, so the container takes no vertical space.
        if (mDataList == null || mDataList.isEmpty()) {
            ;
        } else if (mDataList.size() == 1 && getChildCount() == 1) {
            // Example of the custom size: a padded width of 300, a ratio of 0.6 and a height ratio
            // of 1.5 give a 180×270 image. Without ratios, the image is a 150×150 square.
            if (mbUseCustomSizeForSingleImg) {
                mSingleImgWidth = (int) (maxWidth * mImgWidthAndContainerWidthRatio);
                mSingleImgHeight = (int) (mSingleImgWidth * mHeightAndWidthRatio);
            } else {
                mSingleImgWidth = mSingleImgHeight = maxWidth / 2;
            }
            needHeight = mSingleImgHeight + getPaddingTop() + getPaddingBottom();

            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(mSingleImgWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mSingleImgHeight, MeasureSpec.EXACTLY));
        } else if (mShowStyle == SHOW_STYLE_BIG_IMG_GRID && getNeedShowCount(mDataList.size()) == 3 && getChildCount() == 3) {
            // Example with a padded width of 360 and a gap of 10: the big tile is 220 wide and 200
            // high. The small tiles are 360-220-10 = 130 wide and (200-10)/2 = 95 high, so the two
            // stacked tiles plus the gap match the big tile's height.
            mBigGridSize = (maxWidth * 11) / 18;
            mBigGridHeight = (maxWidth * 10) / 18;
            mGridWidth = maxWidth - mBigGridSize - mGap;
            mGridHeight = (mBigGridHeight - mGap) / 2;
            needHeight = mBigGridHeight + getPaddingTop() + getPaddingBottom();

            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(mBigGridSize, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mBigGridHeight, MeasureSpec.EXACTLY));

            getChildAt(1).measure(MeasureSpec.makeMeasureSpec(mGridWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mGridHeight, MeasureSpec.EXACTLY));

            getChildAt(2).measure(MeasureSpec.makeMeasureSpec(mGridWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mGridHeight, MeasureSpec.EXACTLY));
        } else if (mShowStyle == SHOW_STYLE_DEFAULT && mDataList.size() == 4 && getChildCount() == 4) {
            //针对默认模式，需要按照2*2来显示的场景要特殊处理一下
            mGridWidth = (maxWidth - mGap * 2) / 3;
            needHeight = (mGridWidth * mRowCount + mGap * (mRowCount - 1) + getPaddingTop() + getPaddingBottom());
            for (int index = 0; index < getChildCount(); index++) {
                getChildAt(index).measure(MeasureSpec.makeMeasureSpec(mGridWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(mGridWidth, MeasureSpec.EXACTLY));
            }
        } else {
            // Generic square grid. Example: 7 items in nine-grid style give 3 rows and 3 columns.
            // With a width of 300 and a gap of 6, each cell is 96 and the height is 96*3 + 12 plus
            // padding.
            mGridWidth = (maxWidth - mGap * (mColumnCount - 1)) / mColumnCount;
            needHeight = (mGridWidth * mRowCount + mGap * (mRowCount - 1) + getPaddingTop() + getPaddingBottom());
            for (int index = 0; index < getChildCount(); index++) {
                getChildAt(index).measure(MeasureSpec.makeMeasureSpec(mGridWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(mGridWidth, MeasureSpec.EXACTLY));
            }
        }

        setMeasuredDimension(needWidth, needHeight);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Ignores the bounds passed in and places children from padding and the tile sizes stored
        // by the last onMeasure.
        layoutChildrenView();
    }

    public final void layoutChildrenView() {
        if (mDataList == null) {
            return;
        }
        // Iterates by the capped data size rather than the child count; setData keeps the two
        // equal, and getChildAt returns null if they ever differ.
        int displaySize = getNeedShowCount(mDataList.size());
        for (int index = 0; index < displaySize; index++) {
            View childView = getChildAt(index);
            int left;
            int top;
            int right;
            int bottom;
            // This condition must mirror the three-tile branch in onMeasure, because the tile
            // sizes used here are only computed there.
            if (mShowStyle == SHOW_STYLE_BIG_IMG_GRID && displaySize == 3) {
                //大图模式下有3张图片的情况：左侧一个大格子，右侧上下两个小格子
                switch (index) {
                    case 0:
                        left = getPaddingLeft();
                        top = getPaddingTop();
                        right = left + mBigGridSize;
                        bottom = top + mBigGridHeight;
                        break;
                    case 1:
                        left = getPaddingLeft() + mBigGridSize + mGap;
                        top = getPaddingTop();
                        right = left + mGridWidth;
                        bottom = top + mGridHeight;
                        break;
                    case 2:
                        left = getPaddingLeft() + mBigGridSize + mGap;
                        top = getPaddingTop() + mGridHeight + mGap;
                        right = left + mGridWidth;
                        bottom = top + mGridHeight;
                        break;
                    default:
                        left = 0;
                        top = 0;
                        right = 0;
                        bottom = 0;
                }
            } else if (displaySize == 1) {
                left = getPaddingLeft();
                top = getPaddingTop();
                right = left + mSingleImgWidth;
                bottom = mSingleImgHeight + top;
                //针对默认模式，需要按照2*2来显示的场景要特殊处理一下
            } else if (mShowStyle == SHOW_STYLE_DEFAULT && displaySize == 4) {
                // Fixed two columns for the 2×2 case, independent of mColumnCount. Index 3 gives
                // row 1 and column 1.
                int row = index / 2;
                int column = index % 2;
                left = getPaddingLeft() + (mGridWidth + mGap) * column;
                top = getPaddingTop() + (mGridWidth + mGap) * row;
                right = left + mGridWidth;
                bottom = top + mGridWidth;
            } else {
                int row = index / mColumnCount;
                int column = index % mColumnCount;
                left = getPaddingLeft() + (mGridWidth + mGap) * column;
                top = getPaddingTop() + (mGridWidth + mGap) * row;
                right = left + mGridWidth;
                bottom = top + mGridWidth;
            }
            childView.layout(left, top, right, bottom);
        }
    }

    /**
     * Passing true defers the binding to a later pass of the view's message queue through post,
     * which calls back with false. Passing false binds each shown child immediately.
     */
    public final void displayChildView(boolean fromPost) {
        if (mDataList == null) {
            return;
        }
        if (fromPost) {
            post(new Runnable() {
                @Override
                public void run() {
                    displayChildView(false);
                }
            });
        } else {
            int displaySize = getNeedShowCount(mDataList.size());
            for (int i = 0; i < displaySize; i++) {
                View childView = getChildAt(i);
                // The unchecked cast relies on every child having come from generateChildView
                // through getChildView.
                onDisplayImage(getContext(), (V) childView, i, mDataList);
            }
        }
    }

    public void setData(List<T> data) {
        // Negative ratios make setSingleImgSize fall back to the default single-image size.
        setData(data, -1, -1);
    }

    /**
     * @param imgWidthAndContainerWidthRatio 为小于0时，代表使用默认配置；单图时图片宽度与Container的宽度比例
     * @param heightAndWidthRatio            为小于0时，代表使用默认配置；单图时图片高宽比
     */
    public void setData(List<T> data, float imgWidthAndContainerWidthRatio, float heightAndWidthRatio) {
        // Null or empty data only hides the container; mDataList and the children are left as they
        // were, so previous content returns if it is shown again.
        if (data == null || data.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        setSingleImgSize(imgWidthAndContainerWidthRatio, heightAndWidthRatio);
        int displaySize = getNeedShowCount(data.size());
        // Rows and columns are computed from the capped count before any child is added, so a
        // layout pass triggered by addView already sees the new grid shape.
        int[] gridParam = calculateGridParam(displaySize, mShowStyle);
        mRowCount = gridParam[0];
        mColumnCount = gridParam[1];
        // No previous data (first call, or after setMaxSize cleared it): children for positions
        // 0..displaySize-1 are added from the cache or created.
        if (mDataList == null) {
            for (int index = 0; index < displaySize; index++) {
                V childView = getChildView(index);
                // A reused view is passed to recycleChild before being added again. A null view
                // ends setData here, leaving mDataList unchanged.
                recycleChild(childView);
                if (childView == null) {
                    return;
                }
                addView(childView, generateDefaultLayoutParams());
            }
        } else {
            // Compares old and new capped sizes. For example, going from 5 to 3 items removes the
            // children at positions 3 and 4; going from 3 to 5 adds views for positions 3 and 4.
            // Existing children are kept and rebound.
            int preSize = getNeedShowCount(mDataList.size());
            //关键步骤1，移除多余的view
            if (preSize > displaySize) {
                removeViews(displaySize, preSize - displaySize);
            } else if (preSize < displaySize) {
                //添加新的view
                for (int index = preSize; index < displaySize; index++) {
                    V childView = getChildView(index);
                    recycleChild(childView);
                    if (childView == null) {
                        return;
                    }
                    addView(childView, generateDefaultLayoutParams());
                }
            }
        }
        // Replaced only after the child count matches, because displayChildView and click handling
        // read mDataList.
        mDataList = data;
        //关键步骤三，加载原有的view&新的view
        displayChildView(false);
    }

    public final int getNeedShowCount(int imgSize) {
        // Example: with a cap of 9, 12 items give 9 and 4 items give 4.
        if (mMaxSize > 0 && imgSize > mMaxSize) {
            return mMaxSize;
        }
        return imgSize;
    }

    public final V getChildView(final int index) {
        // The cached view for this position is returned as is; the click listener set when it was
        // created already has this index.
        if (index < mChildViewList.size()) {
            return mChildViewList.get(index);
        }
        V childView = generateChildView(getContext());
        mChildViewList.add(childView);
        childView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The data list is read at click time, so a click always reports against the
                // current data rather than the list present when the view was created.
                performChildClick(getContext(), (V) v, index, mDataList);
            }
        });
        return childView;
    }


    /**
     * 计算需要的行列数
     */
    public static int[] calculateGridParam(int imagesSize, int showStyle) {
        int[] gridParam = new int[2];
        switch (showStyle) {
            case SHOW_STYLE_DEFAULT:
                if (imagesSize == 4) {
                    gridParam[0] = 2;//row
                    gridParam[1] = 2;//column
                } else {
                    gridParam[0] = (imagesSize / 3) + (imagesSize % 3 == 0 ? 0 : 1);//row
                    gridParam[1] = 3;//column
                }
                break;
            case SHOW_STYLE_NINE_GRID:
                if (imagesSize < 3) {
                    gridParam[0] = 1;//row
                    gridParam[1] = imagesSize;//column
                } else if (imagesSize == 4) {
                    gridParam[0] = 2;//row
                    gridParam[1] = 2;//column
                } else {
                    gridParam[0] = (imagesSize / 3) + (imagesSize % 3 == 0 ? 0 : 1);//row
                    gridParam[1] = 3;//column
                }
                break;
            case SHOW_STYLE_BIG_IMG_GRID:
                // Three items in the big-tile style report 2 rows and 3 columns. onMeasure and
                // layoutChildrenView use their own three-tile sizes for this case instead.
                if (imagesSize == 3) {
                    gridParam[0] = 2;//row
                    gridParam[1] = 3;//column
                } else if (imagesSize < 3) {
                    gridParam[0] = 1;//row
                    gridParam[1] = imagesSize;//column
                } else if (imagesSize == 4) {
                    gridParam[0] = 2;//row
                    gridParam[1] = 2;//column
                } else {
                    gridParam[0] = (imagesSize / 3) + (imagesSize % 3 == 0 ? 0 : 1);//row
                    gridParam[1] = 3;//column
                }
                break;
            default:
                gridParam[0] = 1;//row
                gridParam[1] = 1;//column
        }

        return gridParam;
    }

    /**
     * 设置单图的显示尺寸
     *
     * @param imgWidthAndContainerWidthRatio 为小于0时，代表使用默认配置；单图时图片宽度与Container的宽度比例
     * @param imgShowRatio                   为小于0时，代表使用默认配置；单图时图片高宽比
     */
    public final void setSingleImgSize(float imgWidthAndContainerWidthRatio, float imgShowRatio) {

        // If either ratio is negative, the custom-size flag is cleared and the default
        // single-image size is used.
        if (imgWidthAndContainerWidthRatio < 0 || imgShowRatio < 0) {
            mbUseCustomSizeForSingleImg = false;
            return;
        }

        // Both ratios are kept only when both are non-negative. They take effect at the next
        // measure, and only when exactly one item is shown.
        mbUseCustomSizeForSingleImg = true;
        mImgWidthAndContainerWidthRatio = imgWidthAndContainerWidthRatio;
        mHeightAndWidthRatio = imgShowRatio;
    }

    public void setGap(int gap) {
        this.mGap = gap;
    }

    /**
     * 设置九宫格显示样式
     */
    public void setShowStyle(int showStyle) {
        // Only stored; the rows, columns and children change at the next setData.
        mShowStyle = showStyle;
    }

    public void setMaxSize(int maxSize) {
        // A different cap detaches all children and forgets the data, so the next setData rebuilds
        // from position 0 through the mDataList == null branch. The view cache is kept.
        if (maxSize != this.mMaxSize) {
            removeAllViews();
            mDataList = null;
        }
        this.mMaxSize = maxSize;
    }

    public void setOnChildClickListener(OnChildClickListener<T, V> listener) {
        mOnChildClickListener = listener;
    }


    public final void performChildClick(Context context, V childView, int position, List<T> dataList) {
        // The position check rejects indexes at or beyond the current data size, which can happen
        // when a cached view's index outlives a shorter list.
        if (mOnChildClickListener != null && childView != null && dataList != null && position <= dataList.size() - 1) {
            mOnChildClickListener.onChildViewClick(context, childView, position, dataList);
        }
    }


    public abstract V generateChildView(Context context);

    public abstract void onDisplayImage(Context context, V childView, int position, List<T> dataList);

    public abstract void recycleChild(V childView);

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public interface OnChildClickListener<T, V extends View> {
        void onChildViewClick(Context context, V childView, int position, List<T> dataList);
    }

    public int getRowCount() {
        return mRowCount;
    }

    public int getColumnCount() {
        return mColumnCount;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void recycleChildren() {
        // Covers every cached view, including views not currently attached to the container.
        for (int i = 0; i < mChildViewList.size(); i++) {
            V childView = mChildViewList.get(i);
            recycleChild(childView);
        }
    }
}
