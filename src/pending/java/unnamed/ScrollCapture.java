/*
 * Base for long screenshots built by scrolling a view and capturing it slice by slice.
 * showActionTip records the target view and its size, setLoading scrolls one step through subclass
 * hooks, captureRegion stores each slice, and setActionListener starts merging; the capturing and
 * merging flags make isBusy reject new requests meanwhile.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.TimeUtil;

public abstract class ScrollCapture implements CardActionView2 {

    public String pageTag;
    public String pageKey;
    /**
     * Captured slices, oldest first.
     */
    public List<Bitmap> bitmaps = new ArrayList<>();
    public boolean capturing; // 是否在滚动中
    public int viewWidth;
    public int viewHeight;
    public int scrollY;
    public boolean merging; // 是否在合成中
    public View targetView;

    @Override
    public void setLoading(boolean top) {
        if (isBusy())
            return;
        // Set before any check, so each early exit below must clear it again.
        capturing = true;
        if (top) {
            // Scrolling up with nothing captured has nothing to go back to, so it only prompts.
            if (bitmaps.size() == 0) {
                CustomizedToastUtil.showPrompt("已到当前顶部！", true);
                capturing = false;
                return;
            }
            scrollBack();
        } else {
            if (isAtEnd()) {
                CustomizedToastUtil.showPrompt("已经翻到最后一页啦！", true);
                capturing = false;
                return;
            }
            // Limit: after 8 slices a further scroll down only shows a prompt.
            if (bitmaps.size() == 8) {
                CustomizedToastUtil.showPrompt("已超出支持截图的最大范围", true);
                capturing = false;
                return;
            }
            if (targetView == null) {
                capturing = false;
                return;
            }
            scrollForward();
        }
        onScrolled(top);
    }

    public abstract boolean isAtEnd();

    public abstract void scrollBack();

    public abstract void scrollForward();

    public abstract void onScrolled(boolean top);

    @Override
    public void showActionTip(View next, String pageTag, String pageKey) {
        this.pageTag = pageTag;
        this.pageKey = pageKey;

        viewWidth = next.getWidth();
        viewHeight = next.getHeight();
        // A view not yet laid out reports zero size; the call stops before targetView is set, so
        // later scrolls see no view.
        if (viewWidth <= 0 || viewHeight <= 0) {
            CustomizedToastUtil.showPrompt("获取view宽高失败", false);
            return;
        }

        scrollY = next.getScrollY();
        targetView = next;
        onPrepare(next);
        // The scrollbar is hidden while capturing and turned back on in setActionListener.
        targetView.setVerticalScrollBarEnabled(false);
    }

    public abstract void onPrepare(View view);

    @Override
    public void setActionListener(ScreenshotUtils.ResultCallback callback) {
        if (isBusy())
            return;
        merging = true;
        targetView.setVerticalScrollBarEnabled(true);
        startCapture(callback);
    }

    public abstract void startCapture(ScreenshotUtils.ResultCallback callback);

    public void captureView(View view) {
        captureRegion(view, 0);
    }

    public void captureRegion(View view, int y) {
        if (view == null)
            return;
        // The drawing cache must be on for getDrawingCache to return the rendered view.
        view.setDrawingCacheEnabled(true);
        Bitmap newBitMap = view.getDrawingCache();
        if (newBitMap == null) {
            CustomizedToastUtil.showPrompt("当前截屏失败", false);
            return;
        }
        // Crops off the top y pixels: height 1000 and y 200 keep rows 200 to 999, an 800-pixel
        // slice.
        Bitmap bitmap = Bitmap.createBitmap(newBitMap, 0, y, view.getWidth(), view.getHeight() - y);
        view.setDrawingCacheEnabled(false);
        if (bitmap == null) {
            CustomizedToastUtil.showPrompt("当前截屏失败", false);
            return;
        }
        bitmaps.add(bitmap);
    }

    /**
     * 判断当前是否在滚动或合成中
     *
     * @return 是  否
     */
    public final boolean isBusy() {
        if (capturing) {
            // Prompts only when TimeUtil.isFastClick(1000) is false; busy is reported either way.
            if (!TimeUtil.isFastClick(1000L)) // 防快速点击
                CustomizedToastUtil.showPrompt("滚动中，稍后点击！", true);
            return true;
        } else if (merging) {
            if (!TimeUtil.isFastClick(1000L))
                CustomizedToastUtil.showPrompt("图片合成中！", true);
            return true;
        }
        return false;
    }

    @Override
    public void reset() {
        // capturing is left as is; only slices, size, scroll offset and the merging flag are
        // cleared.
        bitmaps.clear();
        viewWidth = 0;
        viewHeight = 0;
        scrollY = 0;
        merging = false;
    }
}
