/*
 * Shows a popup holding a single guide image, sized to the drawable's intrinsic dimensions and
 * closable by touches outside it. showAtAnchor defers placement by posting to the anchor, then
 * shows the popup below the anchor, shifted left by the image width. It then schedules an
 * automatic dismiss after five seconds through a Handler created with the popup.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.jalrelia.wellatro.R;
import com.wellatro.news.util.ResourceUtil;

public class TtsGuidePopup extends PopupWindow {
    public Context context;
    public ImageView imageView;
    /**
     * Bound to the thread that constructs the popup, so that thread needs a Looper; delayed
     * dismissals run there.
     */
    public Handler handler = new Handler();

    public TtsGuidePopup(Context context) {
        this.context = context;
        imageView = new ImageView(context);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(params);

        imageView.setImageDrawable(ResourceUtil.getDrawable(R.drawable.tts_guide));
        int width = imageView.getDrawable().getIntrinsicWidth();
        int height = imageView.getDrawable().getIntrinsicHeight();
        setContentView(imageView);
        setWidth(width);
        setHeight(height);
        setOutsideTouchable(true);
    }

    public void showAtAnchor(View anchor, int marginR ,int marginT){
        anchor.post(new Runnable() {
            @Override
            public void run() {
                // Shifts left by the image width and back right by marginR: a 200 px image with
                // marginR 30 puts the popup's left edge 170 px left of the anchor's left edge.
                int xOffset = -getImageView(TtsGuidePopup.this).getDrawable().getIntrinsicWidth() + marginR;
                int yOffset = 0;
                anchor.getHeight();
                try {
                    showAsDropDown(anchor, xOffset, yOffset);
                }catch (Exception E){

                }
                dismissDelayed(TtsGuidePopup.this, 5);
            }
        });
    }

    public static void dismissDelayed(TtsGuidePopup popup, int delaySeconds) {
        popup.scheduleDismiss(delaySeconds);
    }
    public static ImageView getImageView(TtsGuidePopup popup) {
        return popup.imageView;
    }
    private void dismissNow() {
        if (isShowing()) {
            dismiss();
        }
        // Clearing every pending callback after dismissing stops any other scheduled dismiss, for
        // example from a second showAtAnchor call, from firing later.
        handler.removeCallbacksAndMessages(null);
    }

    public final void scheduleDismiss(int delaySeconds) {
        // Zero or negative delays schedule nothing; otherwise seconds become milliseconds as a
        // long, so 5 becomes 5000.
        if (delaySeconds <= 0) return;
        handler.postDelayed(() -> {
            dismissNow();
        }, delaySeconds * 1000L);
    }
}
