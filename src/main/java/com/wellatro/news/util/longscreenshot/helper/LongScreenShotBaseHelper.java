/*
 * Shared logic for paging a view and storing one bitmap per page before merging them. Callers
 * first call setViewAndInitData, then step with scrollUpOrDown, and finish with mergeBitmap.
 * Subclasses supply the page update, the bottom test, the scroll animation and the merge. The
 * isScrolling and isClickMerge flags block overlapping actions: a subclass must clear isScrolling
 * when its scroll ends, and reset clears isClickMerge along with the stored pages.
 */
package com.wellatro.news.util.longscreenshot.helper;

import android.graphics.Bitmap;
import android.view.View;

import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.util.longscreenshot.LongShortCutHelperFactory;

import java.util.ArrayList;
import java.util.List;

public abstract class LongScreenShotBaseHelper implements ILongScreenShotHelper {
    public String mDocTitle;
    public String mDocUrl;
    /**
     * Pages captured so far, in scroll order. A downward step adds one and an upward step removes
     * one, so the size tracks how many pages the view has moved below mTopY.
     */
    public List<Bitmap> bitmaps = new ArrayList<>();
    //目标view
    public View mView;
    //目标view的宽
    public int mViewWidth;
    //目标view的高
    public int mViewHeight;
    //目标view的Y轴偏移量
    public int mTopY;
    //是否正在滚动中
    public boolean isScrolling;
    //是否点击了合成按钮
    public boolean isClickMerge;

    @Override
    public void setViewAndInitData(View view, String title, String url) {
        mDocTitle = title;
        mDocUrl = url;
        mViewWidth = view.getWidth();
        mViewHeight = view.getHeight();
        // A zero width or height means the view is not laid out yet. In that case mView stays
        // unset and initData is skipped.
        if (mViewWidth > 0 && mViewHeight > 0) {
            mTopY = view.getScrollY();//实时跟踪记录最新的顶部记录
            this.mView = view;
            initData(view);
            // The scroll bar is hidden while paging and turned back on by mergeBitmap.
            mView.setVerticalScrollBarEnabled(false);
        } else {
            CustomizedToastUtil.showPrompt("获取view宽高失败", false);
        }
    }

    @Override
    public void scrollUpOrDown(boolean up) {
        if (isIllegalOperation()) {
            return;
        }
        isScrolling = true;
        if (up) { //上一页
            // With no stored pages the view is back at mTopY, so there is nothing above it to step
            // back to.
            if (bitmaps.size() == 0) {
                CustomizedToastUtil.showPrompt("已到当前顶部！", true);
                isScrolling = false;
                return;
            }
            updateDataWhenScrollUp();
        } else {//下一页
            if (isReachBottomEdge()) {
                CustomizedToastUtil.showPrompt("已经翻到最后一页啦！", true);
                isScrolling = false;
                return;
            }
            if (bitmaps.size() == 8) {
                //截图张数达到8张时提示限制
                CustomizedToastUtil.showPrompt("已超出支持截图的最大范围", true);
                isScrolling = false;
                return;
            }
            if (mView == null) {
                return;
            }
            // The page is captured before doScrollAction moves the view, so the stored bitmap is
            // the page that was on screen when the user tapped.
            updateDataWhenScrollDown();
        }
        doScrollAction(up);
    }

    /**
     * 更新数据
     */
    public abstract void updateDataWhenScrollDown();

    /**
     * 更新数据
     */
    public abstract void updateDataWhenScrollUp();

    public abstract void initData(View view);

    public abstract boolean isReachBottomEdge();

    public abstract void doScrollAction(boolean up);

    /**
     * 判断当前操作是否非法
     */
    public final boolean isIllegalOperation() {
        // Returns true while a scroll or a merge is in progress. The prompt is shown only when
        // TimeUtil.isFastClick(1000) is false, so rapid repeated taps are refused without a toast
        // each time.
        if (isScrolling) {
            if (!TimeUtil.isFastClick(1000)) {
                CustomizedToastUtil.showPrompt("滚动中，稍后点击！", true);
            }
            return true;
        }

        if (isClickMerge) {
            if (!TimeUtil.isFastClick(1000)) {
                CustomizedToastUtil.showPrompt("图片合成中！", true);
            }
            return true;
        }
        return false;
    }

    @Override
    public void mergeBitmap(LongShortCutHelperFactory.onCallBackListener callback) {
        if (isIllegalOperation()) {
            return;
        }
        // isClickMerge stays true until reset runs, so every later scroll or merge is refused
        // until then.
        isClickMerge = true;
        mView.setVerticalScrollBarEnabled(true);
        getFinalShortCut(callback);
    }

    public abstract void getFinalShortCut(LongShortCutHelperFactory.onCallBackListener callback);

    public void addBitmap(View view) {
        addBitmap(view, 0);
    }

    /**
     * Keeps the rows of the drawing cache from contentHeight down: for example, a view 1000 pixels
     * high with a contentHeight of 200 gives an 800-pixel bitmap. The cache is disabled again
     * afterwards so that the next call takes a fresh snapshot.
     */
    public void addBitmap(View view, int contentHeight) {
        if (view == null) {
            return;
        }
        view.setDrawingCacheEnabled(true);
        Bitmap screenshot = view.getDrawingCache();
        if (screenshot == null) {
            CustomizedToastUtil.showPrompt("当前截屏失败", false);
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(screenshot, 0, contentHeight, view.getWidth(), view.getHeight() - contentHeight);
        view.setDrawingCacheEnabled(false);
        if (bitmap == null) {
            CustomizedToastUtil.showPrompt("当前截屏失败", false);
            return;
        }
        bitmaps.add(bitmap);
    }

    @Override
    public void reset() {
        // mView and isScrolling are left untouched.
        bitmaps.clear();
        mViewWidth = 0;
        mViewHeight = 0;
        mTopY = 0;
        isClickMerge = false;
    }
}
