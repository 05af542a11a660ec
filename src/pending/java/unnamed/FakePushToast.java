/*
 * Toast-style window that shows a FakePushView near the top of the screen without taking focus. It
 * hides itself when the view runs the Runnable it was given.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.wellatro.news.push.fakedlg.imp.FakePushView;
import com.wellatro.news.util.DensityUtil;

public class FakePushToast extends PushToastBase {
    public DocInfoParser callback;

    @Override
    public void setCallback(DocInfoParser callback) {
        this.callback = callback;
    }

    @Override
    public ToastParams createLayoutParams() {
        ToastParams tp = new ToastParams();
        tp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // The width is the screen width less 16 dp, which with horizontal centering leaves 8 dp on
        // each side.
        tp.width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(16);
        tp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        tp.windowAnimations = android.R.style.Animation_Toast;
        return tp;
    }

    @Override
    public View createView(Context context) {
        // Reads callback when the view is created, so setCallback must come first for the view to
        // receive it.
        return new FakePushView(context, callback, new Runnable() {
            @Override
            public void run() {
                hide();
            }
        });
    }

    @Override
    public boolean isFocusable() {
        return false;
    }
}
