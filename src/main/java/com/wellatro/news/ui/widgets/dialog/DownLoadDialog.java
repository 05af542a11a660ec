/*
 * Modal download-progress dialog with a cancel button and a background-download button, driven
 * from outside through setProgress. A canStop flag gates progress updates. initWidget clears the
 * flag when the content view is built, and reset sets it, after which setProgress ignores every
 * value. Reaching exactly 100 resets and dismisses the dialog through a Runnable posted with
 * ThreadUtils.post2UI.
 */
package com.wellatro.news.ui.widgets.dialog;

import com.jalrelia.wellatro.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.widgets.progress.DownloadProgressBar;
import com.wellatro.news.util.LogUtils;

public class DownLoadDialog extends Dialog implements View.OnClickListener {
    public static final String TAG = DownLoadDialog.class.getSimpleName();
    public DownloadProgressBar progressBar;
    public OnItemClickListener mClickListener;
    public TextView leftTxt;
    public TextView rightTxt;
    /**
     * True once reset has run; while it is true, setProgress returns before touching the bar,
     * until stopProgress(false) clears it again.
     */
    public boolean canStop;

    public DownLoadDialog(@NonNull Context context) {
        super(context, R.style.ydtheme_dialog);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download);
        initWidget();
    }

    public final void initWidget() {
        progressBar = findViewById(R.id.progress_bar);
        leftTxt = findViewById(R.id.left_txt);
        rightTxt = findViewById(R.id.right_txt);
        // The left label reads "Cancel" and the right one "Download in background".
        leftTxt.setText("取消");
        rightTxt.setText("后台下载");
        leftTxt.setOnClickListener(this);
        rightTxt.setOnClickListener(this);
        // Outside taps are ignored, so a stray touch cannot hide the progress.
        setCanceledOnTouchOutside(false);
        stopProgress(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.left_txt == id) {
            if (mClickListener != null) {
                LogUtils.d(TAG, "onLeftClick");
                mClickListener.onLeftClick();
            }
            // Cancel resets first, so any progress that still arrives afterwards is dropped. The
            // background button skips reset, so updates keep reaching the bar while the dialog is
            // hidden, and a later 100 still triggers reset and dismiss.
            reset();
            dismiss();
        } else if (R.id.right_txt == id) {
            if (mClickListener != null) {
                mClickListener.onRightClick();
            }
            dismiss();
        }
    }

    public void setProgress(float progress) {
        if (canStop()) {
            return;
        }
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
        // Exact float comparison: 99.9 leaves the dialog open, and only a value of exactly 100
        // closes it. The reset and dismiss run inside a Runnable handed to ThreadUtils.post2UI
        // rather than inline.
        if (progress == 100f) {
            ThreadUtils.post2UI(new Runnable() {
                @Override
                public void run() {
                    reset();
                    dismiss();
                }
            });
        }
    }

    public void reset() {
        if (progressBar != null)
            progressBar.reset();
        stopProgress(true);
    }

    public boolean canStop() {
        return canStop;
    }

    public void stopProgress(boolean canStop) {
        this.canStop = canStop;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }


    public interface OnItemClickListener {

        void onLeftClick();

        void onRightClick();
    }
}
