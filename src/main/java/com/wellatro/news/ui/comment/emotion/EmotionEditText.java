/*
 * Comment input box that remembers the limit of its first length filter, swallows paste actions
 * from the context menu, and keeps the input connection the keyboard creates so other code can
 * write into the field through getInputConnection.
 */
package com.wellatro.news.ui.comment.emotion;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.wellatro.nightmode.widget.YdEditText;

public class EmotionEditText extends YdEditText {
    public InputConnection inputConnection;
    public int mMaxLength;

    public EmotionEditText(Context context) {
        super(context);
        init2();
    }

    public EmotionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init2();
    }

    public EmotionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init2();
    }

    /**
     * Runs after the parent constructor has applied attributes, so a maxLength from XML is already
     * a LengthFilter here; mMaxLength stays 0 when there is no such filter, and a missing getMax
     * on older platforms is caught and ignored.
     */
    public final void init2() {
        try {
            InputFilter[] inputFilters = getFilters();
            if (inputFilters == null || inputFilters.length <= 0) {
                return;
            }
            for (InputFilter inputFilter : inputFilters) {
                // 找到InputFilter.LengthFilter，就可以获取到对应的setMaxLength的值
                if (inputFilter instanceof InputFilter.LengthFilter) {
                    InputFilter.LengthFilter lengthFilter = (InputFilter.LengthFilter) inputFilter;
                    mMaxLength = lengthFilter.getMax();
                    return;
                }
            }
        } catch (NoSuchMethodError e) {
        }
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Returning true marks both paste actions as handled without passing them on, so nothing
        // from the clipboard is inserted.
        if (id == android.R.id.paste || id == android.R.id.pasteAsPlainText) {
            // 处理粘贴和粘帖为无格式两个事件
            return true;
        }
        return super.onTextContextMenuItem(id);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Stays null until the keyboard first asks for a connection.
        inputConnection = super.onCreateInputConnection(outAttrs);
        return inputConnection;
    }

    public InputConnection getInputConnection() {
        return inputConnection;
    }
}
