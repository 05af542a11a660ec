/*
 * A labelled test whose inner view is a text box with a clear button and a confirm button. The
 * clear button is shown only while the box holds text, and the box is prefilled from initialText()
 * when that is non-empty. Confirming hands the current text to onConfirm and then hides the
 * keyboard. Subclasses set the hint, the input type and the confirm action.
 */
package com.wellatro.news.test.module;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jalrelia.wellatro.R;
import com.wellatro.news.util.YdUtil;

/**
 * Edit box below label. Edit box includes an ok button and delete button
 */
public abstract class SingleEditTextTest extends LabelTest {

    private static final long serialVersionUID = 7078035180650493643L;

    public abstract String hint();

    public CharSequence initialText() {
        return "";
    }

    /**
     * Applied to the box after any initial text is set; the default is TYPE_NULL, and subclasses
     * such as AdDeleteListLengthTest override it with TYPE_CLASS_NUMBER.
     */
    public int inputType() {
        return InputType.TYPE_NULL;
    }

    public abstract void onConfirm(View v, String cotent);

    @Override
    public View provideContentViewUnderLabel(Context context, ViewGroup container) {
        View testNumberView = LayoutInflater.from(context).inflate(R.layout.view_test_edit_in_model, container, false);
        final EditText editText = testNumberView.findViewById(R.id.test_edit);
        final View clear = testNumberView.findViewById(R.id.delete);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the editable fires afterTextChanged, which then hides this button.
                editText.getText().clear();
            }
        });
        View ok = testNumberView.findViewById(R.id.confirm);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Covers both null and zero-length text, for example after the clear button
                // empties the box.
                if (TextUtils.isEmpty(s)) {
                    clear.setVisibility(View.GONE);
                } else {
                    clear.setVisibility(View.VISIBLE);
                }
            }
        });

        // With empty initial text no text change fires, so the clear button keeps its
        // layout-defined visibility until the first edit.
        if (!TextUtils.isEmpty(initialText())) {
            editText.setText(initialText());
        }

        editText.setInputType(inputType());
        editText.setHint(hint());
        editText.clearFocus();

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onConfirm(view, editText.getText().toString());
                YdUtil.hideKeyboard(editText);
            }
        });
        return testNumberView;
    }
}
