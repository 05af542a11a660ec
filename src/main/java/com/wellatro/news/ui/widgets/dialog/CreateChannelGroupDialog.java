/*
 * Asks for a new folder name and reports it through Callback. Night mode picks the layout. The
 * keyboard is raised when the content is built and hidden on every dismiss. OK checks that the
 * name is not empty and not taken, using callback.isAlreadyExist, then closes the dialog and
 * reports the name. Other buttons report null. Input longer than 8 by StringLengthUtil's measure
 * is cut from the end.
 */
package com.wellatro.news.ui.widgets.dialog;

import com.jalrelia.wellatro.R;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.wellatro.customwidgets.edittext.CusEditText;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.StringLengthUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

public class CreateChannelGroupDialog extends Dialog {

    /**
     * Set only by createDialog; while it is null, showKeyBoard and hideKeyBoard return without
     * doing anything.
     */
    public Context mContext;
    public Callback callback;
    public CusEditText mEditText;

    public CreateChannelGroupDialog(Context context) {
        super(context, R.style.ydcustomedialog_beauty_welfare);
    }

    /**
     * Use this factory rather than the bare constructor, since only it sets mContext and callback.
     * Without callback, neither button reports anything or closes the dialog.
     */
    public static CreateChannelGroupDialog createDialog(Context context, Callback cb)
    {
        CreateChannelGroupDialog dialog = new CreateChannelGroupDialog(context);
        dialog.mContext = context;
        dialog.callback = cb;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isNightMode = NightModeConfig.getInstance().getNightMode();
        if (isNightMode) {
            setContentView(R.layout.dialog_create_channel_group_night);
        } else {
            setContentView(R.layout.dialog_create_channel_group);
        }
        ((TextView) findViewById(R.id.dialog_ok)).setOnClickListener(mOnClickListener);
        ((TextView) findViewById(R.id.dialog_cancel)).setOnClickListener(mOnClickListener);
        mEditText = (CusEditText) findViewById(R.id.edt_content);
        showKeyBoard(mEditText);
        // The back key and a touch outside cancel the dialog; they reply null like the cancel button.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (callback != null) {
                    callback.getNewCreatedGroupName(null);
                }
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cuts one character at a time from the end until StringLengthUtil's length is at
                // most 8, and shows the prompt on each pass. Each deletion re-enters this watcher,
                // and the same check ends both the nested and the outer passes.
                while (StringLengthUtil.getStringLength(s) > 8) {
                    s.delete(s.length() - 1, s.length());
                    CustomizedToastUtil.showPrompt("字数有点长哦!", true);
                }
            }
        });
    }

    /**
     * isAlreadyExist returns true to reject a name and keep this dialog open.
     * getNewCreatedGroupName receives the accepted name, or null when the user backs out.
     */
    public interface Callback
    {
        boolean isAlreadyExist(String newName);
        void getNewCreatedGroupName(String newName);
    }

    public final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v)
        {
            // 任何的UI事件会走这里.
            if (v.getId() == R.id.dialog_ok) {
                if ( callback != null)
                {
                    String name = mEditText.getText().toString();
                    if (TextUtils.isEmpty(name))
                    {
                        CustomizedToastUtil.showPrompt("请输入兴趣夹名称", true);
                        return;
                    }

                    // A taken name keeps the dialog open, with the text still in the field, so the
                    // user can change it.
                    if (callback.isAlreadyExist(name))
                    {
                        //此文件夹已经存在，就不要报回去了
                        CustomizedToastUtil.showPrompt("这个名字已经用过了，换一个试试吧", true);
                        return;
                    }
                    // Dismissing first hides the keyboard and closes this window before the caller
                    // reacts to the name.
                    CreateChannelGroupDialog.this.dismiss();
                    callback.getNewCreatedGroupName(name);
                }
            } else {
                if ( callback != null)
                {
                    // The cancel button calls dismiss, not cancel, so the OnCancelListener does
                    // not fire as well, and the caller gets null only once.
                    CreateChannelGroupDialog.this.dismiss();
                    callback.getNewCreatedGroupName(null);
                    //左边那个取消按钮，我们也返回，因为只要是跳转到这个页面，就要用callback回复
                }
            }
        }

    };

    public final void showKeyBoard(View editText) {
        /**
         * 显示键盘
         */
        Context context = mContext;
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forcing the keyboard with toggleSoftInput requests it regardless of focus; showSoftInput
        // then aims it at the edit text.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public final void hideKeyBoard(View v) {
        if (v != null) {
            /**
             * 隐藏键盘
             */
            Context context = mContext;
            if (context != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void dismiss() {
        hideKeyBoard(mEditText);
        super.dismiss();
    }
}
