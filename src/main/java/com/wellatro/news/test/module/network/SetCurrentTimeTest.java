/*
 * An edit-text row for a chosen current time. It prefills from GlobalConfig.isMyCurrentTime(), and
 * on confirm it saves the typed text back with setMyCurrentTime and then shows a saved toast.
 */
package com.wellatro.news.test.module.network;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.test.module.SingleEditTextTest;

public class SetCurrentTimeTest extends SingleEditTextTest {
    @Override
    public String name() {
        return "输入需要设置的当前时间";
    }

    @Override
    public String id() {
        return "Set current time";
    }

    @Override
    public int inputType() {
        return InputType.TYPE_CLASS_TEXT;
    }

    @Override
    public String hint() {
        return "如2020-09-30 16:34:10";
    }

    @Override
    public CharSequence initialText() {
        // The stored value is read twice, and an empty or null result gives "", so the field
        // starts blank.
        if (!TextUtils.isEmpty(GlobalConfig.getInstance().isMyCurrentTime())) {
            return GlobalConfig.getInstance().isMyCurrentTime();
        } else {
            return "";
        }
    }

    @Override
    public void onConfirm(View v, String input) {
        // Text is stored exactly as typed, with no parsing against the hint's format, and empty or
        // null input stores "" in its place.
        if (!TextUtils.isEmpty(input)) {
            GlobalConfig.getInstance().setMyCurrentTime(input);
        } else {
            GlobalConfig.getInstance().setMyCurrentTime("");
        }
        // The toast shows after every confirm, including a blank one.
        ToastUtils.show(v.getContext(), "保存成功", Toast.LENGTH_SHORT);
    }


}
