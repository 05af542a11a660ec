/*
 * Debug panel that opens a typed URL in HipuWebViewActivity, with a radio group choosing the
 * toolbar type passed to its IntentBuilder. provideContentViewUnderLabel() builds the input row
 * and stores the radio group that onConfirm() later reads, so the view must exist before a
 * confirm. The confirm button calls onConfirm() with the current text and then hides the keyboard.
 */
package com.wellatro.news.test.module.network;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.wellatro.news.test.module.SingleEditTextTest;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.util.YdUtil;

public class WebViewTest extends SingleEditTextTest {

    private static final long serialVersionUID = -4700681882804297018L;
    private RadioGroup radioGroup;

    @Override
    public String name() {
        return "打开web页面";
    }

    @Override
    public String id() {
        return "open web";
    }

    @Override
    public View provideContentViewUnderLabel(Context context, ViewGroup parent) {
        View contentView = LayoutInflater.from(context).inflate(2131559602, parent, false);
        final EditText editText = contentView.findViewById(2131363306);
        View clear = contentView.findViewById(2131362750);
        radioGroup = contentView.findViewById(2131366692);
        clear.setOnClickListener(v -> editText.getText().clear());
        View confirmButton = contentView.findViewById(2131365033);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    clear.setVisibility(View.GONE);
                } else {
                    clear.setVisibility(View.VISIBLE);
                }
            }
        });

        if (!TextUtils.isEmpty(initialText())) {
            editText.setText(initialText());
        }
        editText.setInputType(inputType());
        editText.setHint(hint());
        editText.clearFocus();
        confirmButton.setOnClickListener(v -> {
            onConfirm(v, editText.getText().toString());
            YdUtil.hideKeyboard(editText);
        });
        return contentView;
    }

    @Override
    public int inputType() {
        return InputType.TYPE_CLASS_TEXT;
    }

    @Override
    public CharSequence initialText() {
        return "http://";
    }

    @Override
    public void onConfirm(View v, String input) {
        // Falls back to "top" when no listed radio button is checked, including when
        // getCheckedRadioButtonId() returns -1 because nothing is checked.
        String toolbarType = "top";
        int checkRadioId = radioGroup.getCheckedRadioButtonId();
        switch (checkRadioId) {
            case 2131366681:
                toolbarType = "excitation";
                break;
            case 2131366683:
                toolbarType = "image";
                break;
            case 2131366682:
                toolbarType = "fullscreen";
                break;
        }
        if (TextUtils.isEmpty(input)) {
            return;
        }
        Intent intent = new HipuWebViewActivity.IntentBuilder(v.getContext())
                .url(input)
                .toolbarType(toolbarType)
                .build()
                .getIntent();
        v.getContext().startActivity(intent);
    }

    @Override
    public String hint() {
        return "";
    }
}
