/*
 * Builds and shows a short, centered toast that reports a successful submission, using a custom
 * layout with an icon above the text.
 */
package unnamed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.wellatro.common.R;
import com.wellatro.news.util.ContextUtil;

public class AdSubmitToast {
    public static void showSubmitSuccessToast() {
        try {
            View view = LayoutInflater.from(ContextUtil.getContext()).inflate(com.wellatro.ad.R.layout.ad_submit_toast, null);
            TextView tv = view.findViewById(R.id.toastTxt);
            tv.setText("提交成功");
            // The drawable goes in the top slot, so the success icon is drawn above the text.
            tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.notice_succeed, 0, 0);

            Toast toast = new Toast(ContextUtil.getContext());
            toast.setDuration(0); // LENGTH_SHORT
            toast.setView(view);
            toast.setGravity(Gravity.CENTER, 0, 0);

            ToastUtil.showCustomToast(toast);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
