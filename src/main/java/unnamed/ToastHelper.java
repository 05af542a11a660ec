/*
 * Shows a short custom toast. It inflates the video_toast layout with the ContextUtil context,
 * puts the styled text in the notice TextView and anchors the toast to the bottom edge. It then
 * hands the toast to ToastUtil.showCustomToast instead of calling show directly.
 */
package unnamed;

import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.wellatro.video.R;
import com.wellatro.news.util.ContextUtil;

public class ToastHelper {
    public static void show(SpannableString text) {
        View toastRoot = LayoutInflater.from(ContextUtil.getContext()).inflate(R.layout.video_toast, null);
        ((TextView) toastRoot.findViewById(R.id.notice)).setText(text);
        Toast toast = new Toast(ContextUtil.getContext());
        // Raised 100 pixels from the bottom edge.
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastRoot);
        toast.setGravity(Gravity.BOTTOM, 0, 100);
        ToastUtil.showCustomToast(toast);
    }
}
