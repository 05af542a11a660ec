/*
 * EditText whose background, text appearance, text color and hint color come from four attribute
 * helpers held in one AttrHelperSparseArray. init registers them and reads the XML attributes, and
 * setTheme passes each new theme to the array. It also hides the soft keyboard when Back reaches
 * it before the input method, and can consume that Back key.
 */
package com.wellatro.nightmode.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.AttrRes;

import com.wellatro.nightmode.helper.BackgroundAttrHelper;
import com.wellatro.nightmode.helper.TextAppearanceAttrHelper;
import com.wellatro.nightmode.helper.TextColorAttrHelper;
import com.wellatro.nightmode.helper.TextColorHintAttrHelper;
import com.wellatro.nightmode.util.AttrHelperSparseArray;
import com.wellatro.nightmode.util.INightMode;

@SuppressLint("AppCompatCustomView")
public class YdEditText extends EditText implements INightMode {

    public BackgroundAttrHelper<YdEditText> mBackgroundAttrHelper;
    public TextAppearanceAttrHelper<YdEditText> mTextAppearanceAttrHelper;
    public TextColorAttrHelper<YdEditText> mTextColorAttrHelper;
    public TextColorHintAttrHelper<YdEditText> mTextColorHintAttrHelper;

    public final AttrHelperSparseArray<YdEditText> mAttrHelperArray = new AttrHelperSparseArray<>();
    /**
     * Off by default; set through setAbsorbBackEvent and read by dispatchKeyEventPreIme to decide
     * whether Back stops here.
     */
    public boolean mbAbsorbBackEvent;

    public YdEditText(Context context) {
        // Goes to the two-argument constructor with null attributes, so init runs exactly once.
        this(context, null);
    }

    public YdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public YdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * Stays 0 unless the public field is assigned, so until then isAttrStable is false for all
     * ids.
     */
    public long mNightAttrMask = 0;

    public final void init(AttributeSet attrs) {
        mBackgroundAttrHelper = new BackgroundAttrHelper<>(this);
        mTextAppearanceAttrHelper = new TextAppearanceAttrHelper<>(this);
        mTextColorAttrHelper = new TextColorAttrHelper<>(this);
        mTextColorHintAttrHelper = new TextColorHintAttrHelper<>(this);
        mAttrHelperArray.put(mBackgroundAttrHelper)
                .put(mTextAppearanceAttrHelper)
                .put(mTextColorAttrHelper)
                .put(mTextColorHintAttrHelper)
                .init(getContext(), attrs);
    }

    public void setBackgroundAttr(@AttrRes int id) {
        mBackgroundAttrHelper.setAttr(id);
    }

    public void setTextAppearanceAttr(@AttrRes int id) {
        mTextAppearanceAttrHelper.setAttr(id);
    }

    public void setTextColorAttr(@AttrRes int id) {
        mTextColorAttrHelper.setAttr(id);
    }

    public void setTextColorHintAttr(@AttrRes int id) {
        mTextColorHintAttrHelper.setAttr(id);
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        mAttrHelperArray.applyAttrs(theme);
    }

    @Override
    public boolean isAttrStable(long attrId) {
        return (attrId & mNightAttrMask) != 0;
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Only the key code is checked, so both the down and the up event of one Back press try to
        // hide the keyboard.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            boolean ret = ((InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getWindowToken(), 0);
            // When absorbing, the hide result is returned and super is skipped; otherwise the
            // event continues to super even if the keyboard was just hidden.
            if (mbAbsorbBackEvent) {
                return ret;
            }
        }
        return super.dispatchKeyEventPreIme(event);
    }

    /**
     * 自带键盘隐藏功能
     * 当需要支持收起键盘后，再点击back可以退出页面时，使用该属性配置
     */
    public void setAbsorbBackEvent(boolean mAbsorbBackEvent) {
        this.mbAbsorbBackEvent = mAbsorbBackEvent;
    }

    @Override
    public View getView() {
        return this;
    }
}
