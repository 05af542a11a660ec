/*
 * Shows a short toast built from the video_toast layout, with the given styled text placed in its
 * notice view. The toast is anchored at the bottom, raised by 100 pixels, and handed to ToastUtils
 * for display.
 */
package com.wellatro.video;

import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.util.ContextUtil;

public class VideoToastUtil {

    public static void showSpeedToast(SpannableString notice) {
        View view = LayoutInflater.from(ContextUtil.getContext()).inflate(R.layout.video_toast, null);
        ((TextView) view.findViewById(R.id.notice)).setText(notice);
        Toast toast = new Toast(ContextUtil.getContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.setGravity(Gravity.BOTTOM, 0, 100);
        ToastUtils.showToast(toast);
    }
}
