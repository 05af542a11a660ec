/*
 * A button view built from an inflated layout holding a TextView and a ProgressBar, which shows
 * either its label or a spinner and switches between a selected and an unselected look. The
 * constructors read text, colour, drawable and background values for both states, plus
 * single-state versions, and record theme attribute ids so those values can be looked up again
 * when setTheme supplies a new theme. initWidget must run once the child views exist: it finds
 * them, sizes the spinner and sends taps to an OnButtonClickListener according to the current
 * state. Callers drive a request with start, then success, which flips the selection, or fail.
 * setSelected, state restore and setTheme all end in setNightElement, which paints the current
 * state.
 */
package com.wellatro.customwidgets.button;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.common.R;
import com.wellatro.customwidgets.utils.ClickUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.util.ViewAttributeUtil;
import com.wellatro.nightmode.widget.YdFrameLayout;

/**
 * Selection is kept in mIsSelected and copied into the View's own selected flag by setSelected;
 * the per-state setters at the end test the View flag through isSelected().
 */
public class YdProgressButton extends YdFrameLayout {
    public TextView mTextView;
    public ProgressBar mProgress;

    /**
     * Taps arrive here split by the selection at the moment of the tap; none are delivered while a
     * progress run is active or when ClickUtil.isFastClick(500) reports a fast click.
     */
    public interface OnButtonClickListener{
        void onClickInSelectedState(View v);
        void onClickInUnSelectedState(View v);
    }

    public OnButtonClickListener onButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * Pixel side of the square spinner; 0 leaves the size given by the layout.
     */
    public int mProgressSize;

    public String mSelectedText;
    public String mUnSelectedText;
    public String mText;
    public boolean mIsSelected;
    public boolean mDrawableLeft;
    public boolean mDrawableRight;
    public boolean mDrawableTop;
    public boolean mDrawableBottom;
    public Drawable mSelectedDrawable;
    public Drawable mUnSelectedDrawable;
    public Drawable mDrawable;

    public Drawable mSelectedBackground;
    public Drawable mUnSelectedBackground;
    public Drawable mBackground;
    public int mTextColor;
    public int mTextSize;
    public int mDrawablePadding;
    public int mSelectedTextColor;
    public int mUnSelectedTextColor;

    /**
     * Theme attribute ids read from the XML; -1 means the attribute was not given as a theme
     * reference, and the plain value read from the TypedArray is used instead.
     */
    public int attr_selectedDrawable = -1;
    public int attr_unSelectedDrawable = -1;
    public int attr_drawable = -1;
    public int attr_selectedBackground = -1;
    public int attr_unSelectedBackground = -1;
    public int attr_background = -1;
    public int attr_textColor = -1;
    public int attr_selectedTextColor = -1;
    public int attr_unSelectedTextColor = -1;
    /**
     * True only for two-state buttons; decided once in initTypedArray and never changed by the
     * setters.
     */
    public boolean allowChange;
    /**
     * Set by start and cleared by success and fail; while true, taps are ignored.
     */
    public boolean isInProgressing;
    /**
     * Theme that setNightElement resolves the attr_ ids against; replaced by setTheme.
     */
    public Resources.Theme mTheme;


    public YdProgressButton(@NonNull Context context) {
        this(context, null);
        // With this constructor there is no XML inflation to trigger onFinishInflate, so the child
        // views are wired here.
        initWidget();
    }

    /**
     * Unlike the one-argument constructor, this one leaves initWidget to onFinishInflate, so the
     * child views are not wired until inflation finishes.
     */
    public YdProgressButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_progress_button, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.YdProgressButton, 0, 0);
        initTypedArray(typedArray, attrs);
        typedArray.recycle();
    }

    public YdProgressButton(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_progress_button, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.YdProgressButton, defStyleAttr, 0);
        initTypedArray(typedArray, attrs);
        typedArray.recycle();
    }


    /**
     * Fills the state fields from the attributes; anything missing falls back to null for texts
     * and drawables, false for flags and black for colours.
     */
    public final void initTypedArray(TypedArray typedArray, @Nullable AttributeSet attrs) {
        mSelectedDrawable = typedArray.getDrawable(R.styleable.YdProgressButton_selectedDrawable);
        mUnSelectedDrawable = typedArray.getDrawable(R.styleable.YdProgressButton_unSelectedDrawable);
        mDrawable = typedArray.getDrawable(R.styleable.YdProgressButton_drawable);

        mSelectedText = typedArray.getString(R.styleable.YdProgressButton_selectedText);
        mUnSelectedText = typedArray.getString(R.styleable.YdProgressButton_unSelectedText);
        mText = typedArray.getString(R.styleable.YdProgressButton_texts);

        mSelectedBackground = typedArray.getDrawable(R.styleable.YdProgressButton_selectedBackground);
        mUnSelectedBackground = typedArray.getDrawable(R.styleable.YdProgressButton_unSelectedBackground);
        mBackground = typedArray.getDrawable(R.styleable.YdProgressButton_background);

        mIsSelected = typedArray.getBoolean(R.styleable.YdProgressButton_isSelected, false);
        mDrawableLeft = typedArray.getBoolean(R.styleable.YdProgressButton_drawableLeft, false);
        mDrawableRight = typedArray.getBoolean(R.styleable.YdProgressButton_drawableRight, false);
        mDrawableTop = typedArray.getBoolean(R.styleable.YdProgressButton_drawableTop, false);
        mDrawableBottom = typedArray.getBoolean(R.styleable.YdProgressButton_drawableBottom, false);

        mTextColor = typedArray.getColor(R.styleable.YdProgressButton_textColor, Color.BLACK);
        mSelectedTextColor = typedArray.getColor(R.styleable.YdProgressButton_selectedTextColor, Color.BLACK);
        mUnSelectedTextColor = typedArray.getColor(R.styleable.YdProgressButton_unSelectedTextColor, Color.BLACK);

        // The fallbacks 16 and 3 are raw pixels, not sp or dp; the text size is later applied with
        // COMPLEX_UNIT_PX, so an unset size gives 16px text.
        mTextSize = typedArray.getDimensionPixelSize(R.styleable.YdProgressButton_textSize, 16);
        mProgressSize = typedArray.getDimensionPixelOffset(R.styleable.YdProgressButton_progressSize, DensityUtil.dp2px(20));
        mDrawablePadding = typedArray.getDimensionPixelOffset(R.styleable.YdProgressButton_drawablePadding, 3);

        // for night mode
        attr_selectedBackground = ViewAttributeUtil.getAttributeValue(getContext(), attrs, R.styleable.YdProgressButton[R.styleable.YdProgressButton_selectedBackground]);
        attr_unSelectedBackground = ViewAttributeUtil.getAttributeValue(getContext(), attrs, R.styleable.YdProgressButton[R.styleable.YdProgressButton_unSelectedBackground]);
        attr_background = ViewAttributeUtil.getAttributeValue(getContext(), attrs, R.styleable.YdProgressButton[R.styleable.YdProgressButton_background]);
        attr_selectedDrawable = ViewAttributeUtil.getAttributeValue(getContext(), attrs, R.styleable.YdProgressButton[R.styleable.YdProgressButton_selectedDrawable]);
        attr_unSelectedDrawable = ViewAttributeUtil.getAttributeValue(getContext(), attrs, R.styleable.YdProgressButton[R.styleable.YdProgressButton_unSelectedDrawable]);
        attr_drawable = ViewAttributeUtil.getAttributeValue(getContext(), attrs, R.styleable.YdProgressButton[R.styleable.YdProgressButton_drawable]);
        attr_textColor = ViewAttributeUtil.getAttributeValue(getContext(), attrs, R.styleable.YdProgressButton[R.styleable.YdProgressButton_textColor]);
        attr_selectedTextColor = ViewAttributeUtil.getAttributeValue(getContext(), attrs, R.styleable.YdProgressButton[R.styleable.YdProgressButton_selectedTextColor]);
        attr_unSelectedTextColor = ViewAttributeUtil.getAttributeValue(getContext(), attrs, R.styleable.YdProgressButton[R.styleable.YdProgressButton_unSelectedTextColor]);


        // Any single-state text or drawable, as a value or a theme reference, makes the button
        // single-state. For example, XML with only selectedText and unSelectedText leaves mText
        // and mDrawable null and attr_drawable at -1, so allowChange is true.
        allowChange = mText == null && mDrawable == null && attr_drawable == -1;
        isInProgressing = false;
        // Captured here so the first setSelected in initWidget can resolve theme references before
        // setTheme is ever called.
        mTheme = getContext().getTheme();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initWidget();
    }

    public boolean isInProgressing() {
        return isInProgressing;
    }

    /**
     * Must run after the layout is inflated into this view, because findViewById would otherwise
     * return null and the calls below would fail.
     */
    public final void initWidget() {
        mTextView = findViewById(R.id.textView);
        mProgress = findViewById(R.id.progress);
        // With no progressSize attribute the default is a 20dp square;
        // a size of 0 keeps the layout's own size.
        if (mProgressSize != 0) {
            FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) mProgress.getLayoutParams();
            param.width = mProgressSize;
            param.height = mProgressSize;
            mProgress.setLayoutParams(param);
        }
        mProgress.setVisibility(INVISIBLE);
        // setSelected below overwrites this colour with the one for the current state or theme,
        // because setNightElement sets the text colour on every path.
        mTextView.setTextColor(mTextColor);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);

        // Routes through updateElement so the initial text, drawable, background and colour match
        // the attribute state.
        setSelected(mIsSelected);

        // The guards run in order: no listener, an active progress run, then the fast-click check,
        // so a tap ignored by an earlier guard is not passed to ClickUtil.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener == null) return;
                if (isInProgressing) return;
                if (ClickUtil.isFastClick(500)) return;
                if (mIsSelected) {
                    onButtonClickListener.onClickInSelectedState(YdProgressButton.this);
                } else {
                    onButtonClickListener.onClickInUnSelectedState(YdProgressButton.this);
                }

            }
        });
    }

    /**
     * mIsSelected is written before updateElement because the element choice reads it; the View
     * flag is updated last.
     */
    @Override
    public void setSelected(boolean selected) {
        mIsSelected = selected;
        updateElement();
        super.setSelected(selected);
    }

    public boolean getSelectedState() {
        return mIsSelected;
    }

    /**
     * Hides the label but keeps its layout space, since INVISIBLE, unlike GONE, still takes part
     * in layout.
     */
    public void start() {
        mTextView.setVisibility(INVISIBLE);
        mProgress.setVisibility(VISIBLE);
        isInProgressing = true;
    }

    /**
     * Ends the run and flips the state; an unselected button that is started and then succeeds
     * ends up selected, with the selected text, colour, drawable and background.
     */
    public void success() {
        mTextView.setVisibility(VISIBLE);
        mProgress.setVisibility(INVISIBLE);
        setSelected(!mIsSelected);
        isInProgressing = false;
    }

    /**
     * Ends the run without changing the state, so the label shows the text from before start.
     */
    public void fail() {
        mTextView.setVisibility(VISIBLE);
        mProgress.setVisibility(INVISIBLE);
        isInProgressing = false;
    }

    /**
     * Two-state buttons take the element for their current selection; single-state buttons always
     * take the mText set.
     */
    public final void updateElement() {
        if (allowChange) {
            if (mIsSelected) {
                setSelectedElement();
            } else {
                setUnSelectedElement();
            }
        } else {
            setSingleStateElement();
        }
    }

    public final void setSelectedElement() {
        setElement(mSelectedText, mSelectedTextColor, mSelectedDrawable, mSelectedBackground);
    }

    public final void setUnSelectedElement() {
        setElement(mUnSelectedText, mUnSelectedTextColor, mUnSelectedDrawable, mUnSelectedBackground);
    }

    public final void setSingleStateElement() {
        setElement(mText, mTextColor, mDrawable, mBackground);
    }

    /**
     * A null text keeps whatever the TextView already shows. The drawable, background and colour
     * are applied by setNightElement from the fields of the current state and the stored theme.
     */
    public final void setElement(String text, int textColor, Drawable drawable, Drawable background) {
        if (text != null) {
            mTextView.setText(text);
        }
        mTextView.setCompoundDrawablePadding(mDrawablePadding);
        setNightElement(mTheme);
    }

    /**
     * Only the first true flag among left, right, top and bottom is used, and the other three
     * sides are cleared; with no flag set, the existing compound drawables stay.
     */
    private void setTextViewDrawable(Drawable drawable) {
        if (mDrawableLeft) {
            mTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else if (mDrawableRight) {
            mTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else if (mDrawableTop) {
            mTextView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else if (mDrawableBottom) {
            mTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
        }
    }

    private void setTextViewColor(int textColor) {
        mTextView.setTextColor(textColor);
    }

    public void setTextSize(int unit, float size) {
        mTextView.setTextSize(unit, size);
    }

    /**
     * Only the texts and the selection flag are stored, under fixed keys, with the superclass
     * state nested under "superState".
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("superState", super.onSaveInstanceState());
        bundle.putString("selectedText",mSelectedText);
        bundle.putString("unSelectedText",mUnSelectedText);
        bundle.putBoolean("mIsSelected",mIsSelected);
        bundle.putString("text",mText);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Fields are restored and the views refreshed to match. A state that is not a Bundle
        // goes to the superclass unchanged.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle)state;
            mSelectedText= bundle.getString("selectedText");
            mUnSelectedText= bundle.getString("unSelectedText");
            mText= bundle.getString("text");
            mIsSelected= bundle.getBoolean("mIsSelected");
            setSelected(mIsSelected);
            state = bundle.getParcelable("superState");
        }
        super.onRestoreInstanceState(state);
    }

    // night mode

    @Override
    public void setTheme(Resources.Theme theme) {
        // Stores the theme so later state changes resolve against it, then repaints the current
        // state at once.
        super.setTheme(theme);
        mTheme = theme;
        setNightElement(theme);
    }

    /**
     * For each of drawable, background and text colour, a recorded theme attribute wins over the
     * plain value; the selected or unselected set is used only when allowChange is true.
     */
    private void setNightElement(Resources.Theme theme){
        if(allowChange){
            if(mIsSelected){
                if(attr_selectedDrawable!=-1){
                    setNightTextViewDrawable(theme,attr_selectedDrawable);
                }else {
                    setTextViewDrawable(mSelectedDrawable);
                }
                if(attr_selectedBackground!=-1){
                    setNightBackground(theme,attr_selectedBackground);
                }else {
                    // This goes through setBackgroundDrawable, not this class's setBackground
                    // override, so mBackground keeps the single-state background.
                    setBackgroundDrawable(mSelectedBackground);
                }
                if(attr_selectedTextColor!=-1){
                    setNightTextColor(theme,attr_selectedTextColor);
                }else {
                    setTextViewColor(mSelectedTextColor);
                }
            }else {
                if(attr_unSelectedDrawable!=-1){
                    setNightTextViewDrawable(theme,attr_unSelectedDrawable);
                }else {
                    setTextViewDrawable(mUnSelectedDrawable);
                }
                if(attr_unSelectedBackground!=-1){
                    setNightBackground(theme,attr_unSelectedBackground);
                }else {
                    setBackgroundDrawable(mUnSelectedBackground);
                }
                if(attr_unSelectedTextColor!=-1){
                    setNightTextColor(theme,attr_unSelectedTextColor);
                }else {
                    setTextViewColor(mUnSelectedTextColor);
                }
            }
        }else {
            if(attr_drawable!=-1){
                setNightTextViewDrawable(theme,attr_drawable);
            }else {
                setTextViewDrawable(mDrawable);
            }
            if(attr_background!=-1){
                setNightBackground(theme,attr_background);
            }else {
                setBackgroundDrawable(mBackground);
            }
            if(attr_textColor!=-1){
                setNightTextColor(theme,attr_textColor);
            }else {
                setTextViewColor(mTextColor);
            }


        }
    }

    /**
     * Nothing happens with a null theme. If the theme does not define the attribute, getDrawable
     * yields null, and setTextViewDrawable then clears the configured side.
     */
    public final void setNightTextViewDrawable(Resources.Theme theme,int id){
        if(theme==null) return;
        TypedArray a = theme.obtainStyledAttributes(new int[]{id});
        Drawable drawable = a.getDrawable(0);
        setTextViewDrawable(drawable);
        a.recycle();
    }
    public final void setNightBackground(Resources.Theme theme,int id){
        if(theme==null) return;
        TypedArray a = theme.obtainStyledAttributes(new int[]{id});
        Drawable drawable = a.getDrawable(0);
        setBackgroundDrawable(drawable);
        a.recycle();
    }

    /**
     * A theme that does not define the attribute gives black, the same default as the constructor.
     */
    public final void setNightTextColor(Resources.Theme theme, int id) {
        if (theme == null) return;
        TypedArray a = theme.obtainStyledAttributes(new int[]{id});
        int color = a.getColor(0, Color.BLACK);
        mTextView.setTextColor(color);
        a.recycle();
    }


    //para update method

    public void setSelectedBackground(Drawable mSelectedBackground) {
        // The new drawable is shown only when the View is selected. It is applied through
        // setBackground, which also stores it in mBackground.
        this.mSelectedBackground = mSelectedBackground;
        if (isSelected()) {
            setBackground(mSelectedBackground);
        }
    }

    public void setUnSelectedBackground(Drawable mUnSelectedBackground) {
        this.mUnSelectedBackground = mUnSelectedBackground;
        if (!isSelected()) {
            setBackground(mUnSelectedBackground);
        }
    }

    @Override
    public void setBackground(Drawable mBackground) {
        this.mBackground = mBackground;
        super.setBackground(mBackground);
    }

    /**
     * The new text is shown only in the selected state; otherwise it waits for the next
     * setSelected(true).
     */
    public void setSelectedText(String mSelectedText) {
        this.mSelectedText = mSelectedText;
        if (isSelected()) {
            mTextView.setText(this.mSelectedText);
        }
    }

    public void setUnSelectedText(String mUnSelectedText) {
        this.mUnSelectedText = mUnSelectedText;
        if (!isSelected()) {
            mTextView.setText(this.mUnSelectedText);
        }
    }


    /**
     * This changes the text shown in either mode. In a two-state button, the next selection change
     * replaces it with that state's text when that text is non-null.
     */
    public void setText(String text) {
        this.mText = text;
        mTextView.setText(text);
    }

    /**
     * In a two-state button, this colour stays only until the next selection change applies the
     * state colour.
     */
    public void setTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
        mTextView.setTextColor(mTextColor);
    }

    /**
     * Takes effect at once only when selected; the unselected counterpart below works the same way
     * for the unselected state.
     */
    public void setSelectedTextColor(int mSelectedTextColor) {
        this.mSelectedTextColor = mSelectedTextColor;
        if (isSelected()) {
            mTextView.setTextColor(mSelectedTextColor);
        }
    }

    public void setUnSelectedTextColor(int mUnSelectedTextColor) {
        this.mUnSelectedTextColor = mUnSelectedTextColor;
        if (!isSelected()) {
            mTextView.setTextColor(mUnSelectedTextColor);
        }
    }
}
