/*
 * Shows a confirmation dialog with a title, a description and two buttons, close and continue, and
 * passes each button click to a DialogCallBack supplied by the caller. The dialog never dismisses
 * itself on a click, so the caller decides what each choice does. The public view fields are bound
 * in onCreate, which runs on the first show(), and stay null until then.
 */
package com.zennovik.renders.video.video;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zennovik.R;

public class ConfimCloseDialog extends Dialog implements View.OnClickListener {

    private static final String TAG = "ConfimCloseDialog";
    public TextView tv_confim_desc;
    public RelativeLayout rl_adwin_confim_bg ,rl_confim_close ,rl_confim_continue;
    public TextView tv_confim_title   ,tv_close_text, tv_continue_text ;
    public Context context;
    public DialogCallBack dialogCallBack;

    public interface DialogCallBack {
        public void continues();

        public void close();
    }

    /**
     * Leaves both context and dialogCallBack null, while onClick calls dialogCallBack on every
     * button click.
     */
    public ConfimCloseDialog(@NonNull Context context) {
        super(context, R.style.XhConfirmDialogTheme);
    }

    public ConfimCloseDialog(@NonNull Context context, DialogCallBack dialogCallBack) {
        super(context, R.style.XhConfirmDialogTheme);
        this.context = context;
        this.dialogCallBack = dialogCallBack;
    }

    /**
     * Destroying the cache before building it forces a fresh capture of the decor view, instead of
     * returning an image cached by an earlier call.
     */
    public Bitmap getCurrentBitmap() {
        View cv = this.getWindow().getDecorView();
        cv.setDrawingCacheEnabled(true);
        cv.destroyDrawingCache();
        cv.buildDrawingCache();
        Bitmap bmp = cv.getDrawingCache();
        return bmp;
    }

    @Override
    public void onClick(View view) {
        // Clicks are told apart by view id because one listener serves both buttons.
        if (view.getId() == R.id.rl_confim_close) {
            dialogCallBack.close();
        } else if (view.getId() == R.id.rl_confim_continue) {
            dialogCallBack.continues();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView, because Android throws once the window
        // content has been added.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE); // 此处调用了requestFeature()
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//背景透明 取消白边
        // 设置内容视图
        setContentView(R.layout.xh_confim_close);
        setCanceledOnTouchOutside(false); // 点击outside不关闭对话框

        // These lookups only work after setContentView has inflated the layout.
        rl_adwin_confim_bg = (RelativeLayout) this.findViewById(R.id.rl_adwin_confim_bg);

        rl_confim_close = (RelativeLayout) this.findViewById(R.id.rl_confim_close);

        rl_confim_continue = (RelativeLayout) this.findViewById(R.id.rl_confim_continue);

        tv_confim_title = (TextView) this.findViewById(R.id.tv_confim_title);

        tv_confim_desc = (TextView) this.findViewById(R.id.tv_confim_desc);

        tv_close_text = (TextView) this.findViewById(R.id.tv_close_text);

        tv_continue_text = (TextView) this.findViewById(R.id.tv_continue_text);

        // Both buttons route to this dialog's onClick, which forwards the click to the callback.
        rl_confim_close.setOnClickListener(this);
        rl_confim_continue.setOnClickListener(this);
    }
}
