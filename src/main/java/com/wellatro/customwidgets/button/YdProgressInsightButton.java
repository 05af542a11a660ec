/*
 * Implements a toggle button view that shows text with an optional compound drawable, and swaps
 * them for a progress spinner while an action runs. The constructors inflate the layout and read
 * styled attributes into fields through initTypedArray, then initWidget finds the child views,
 * wires the click handler and applies the look through setSelected. Appearance flows setSelected →
 * updateElement → setElement → setNightElement, which takes each drawable, background and text
 * colour from a recorded theme attribute when there is one, else from the stored value. Callers
 * run start() when a click begins work, then success() to flip the selected state or fail() to
 * keep it.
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
import android.widget.ImageView;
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

public class YdProgressInsightButton extends YdFrameLayout {

    /**
     * Selection flag written by setSelected before the visuals refresh; it picks the
     * state-specific resources and decides which listener callback a click reaches.
     */
    public boolean mIsSelected;

    public TextView mTextView;
    public ImageView mImageView;
    /**
     * The three child views are null until initWidget runs, so the methods that touch them need
     * the layout inflated and initWidget already called.
     */
    public ProgressBar mProgress;

    // 是否正在加载中
    public boolean isInProgressing;

    /**
     * Built in code, this view gets no onFinishInflate call, so initWidget is called here after
     * the two-argument constructor has inflated the layout and read attributes.
     */
    public YdProgressInsightButton(@NonNull Context context) {
        this(context, null);
        initWidget();
    }

    public YdProgressInsightButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_progress_insight_button, this);
        // The layout is inflated before attributes are read so the child views exist by the time
        // initWidget looks them up; the TypedArray is recycled once its values are copied into
        // fields.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.YdProgressButton, 0, 0);
        initTypedArray(typedArray, attrs);
        typedArray.recycle();
    }

    public YdProgressInsightButton(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_progress_insight_button, this);

        // Same as the two-argument constructor except that defStyleAttr supplies default attribute
        // values.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.YdProgressButton, defStyleAttr, 0);
        initTypedArray(typedArray, attrs);
        typedArray.recycle();
    }

    /**
     * 选中时的Drawable
     */
    public Drawable mSelectedDrawable;
    /**
     * -1 means this attribute was not recorded as a theme reference; any other value is resolved
     * against mTheme in setNightElement instead of using the stored Drawable.
     */
    public int attr_selectedDrawable = -1;
    /**
     * 未选中时的Drawable
     */
    public Drawable mUnSelectedDrawable;
    public int attr_unSelectedDrawable = -1;
    /**
     * 直接引用Drawable
     */
    public Drawable mDrawable;
    public int attr_drawable = -1;

    /**
     * setTextViewDrawable checks these in the order left, right, top, bottom and uses only the
     * first true one; with none true it leaves the compound drawables unchanged.
     */
    public boolean mDrawableLeft;
    public boolean mDrawableRight;
    public boolean mDrawableTop;
    public boolean mDrawableBottom;

    /**
     * 选中时的Text
     */
    public String mSelectedText;
    /**
     * 未选中时的Text
     */
    public String mUnSelectedText;
    /**
     * 直接引用的Text
     */
    public String mText;

    /**
     * 选中时的背景
     */
    public Drawable mSelectedBackground;
    public int attr_selectedBackground = -1;
    /**
     * 未选中时的背景
     */
    public Drawable mUnSelectedBackground;
    public int attr_unSelectedBackground = -1;
    /**
     * 直接引用的背景
     */
    public Drawable mBackground;
    public int attr_background = -1;

    /**
     * Colours default to black when the attribute is absent; the attr_ partners follow the same -1
     * convention as the drawable fields.
     */
    public int mTextColor;
    public int attr_textColor = -1;
    public int mSelectedTextColor;
    public int attr_selectedTextColor = -1;
    public int mUnSelectedTextColor;
    public int attr_unSelectedTextColor = -1;
    // 文字大小
    public int mTextSize;
    // 进度条的大小
    public int mProgressSize;
    // Drawable和Text之间的距离
    public int mDrawablePadding;

    /**
     * With no listener set, clicks are ignored entirely.
     */
    public OnButtonClickListener onButtonClickListener;

    /**
     * Theme used to resolve attr_ references; set from the context in initTypedArray and replaced
     * by setTheme.
     */
    public Resources.Theme mTheme;
    // 是否区分选中与未选中两种状态
    public boolean allowChange;

    /**
     * Copies every styled attribute into fields, then records the raw attribute values separately
     * through ViewAttributeUtil so setNightElement can resolve theme references again when the
     * theme changes.
     */
    public final void initTypedArray(TypedArray ta, @Nullable AttributeSet attrs) {
        mSelectedDrawable = ta.getDrawable(R.styleable.YdProgressButton_selectedDrawable);
        mUnSelectedDrawable = ta.getDrawable(R.styleable.YdProgressButton_unSelectedDrawable);
        mDrawable = ta.getDrawable(R.styleable.YdProgressButton_drawable);

        mSelectedText = ta.getString(R.styleable.YdProgressButton_selectedText);
        mUnSelectedText = ta.getString(R.styleable.YdProgressButton_unSelectedText);
        mText = ta.getString(R.styleable.YdProgressButton_texts);

        mSelectedBackground = ta.getDrawable(R.styleable.YdProgressButton_selectedBackground);
        mUnSelectedBackground = ta.getDrawable(R.styleable.YdProgressButton_unSelectedBackground);
        mBackground = ta.getDrawable(R.styleable.YdProgressButton_background);

        mIsSelected = ta.getBoolean(R.styleable.YdProgressButton_isSelected, false);
        mDrawableLeft = ta.getBoolean(R.styleable.YdProgressButton_drawableLeft, false);
        mDrawableRight = ta.getBoolean(R.styleable.YdProgressButton_drawableRight, false);
        mDrawableTop = ta.getBoolean(R.styleable.YdProgressButton_drawableTop, false);
        mDrawableBottom = ta.getBoolean(R.styleable.YdProgressButton_drawableBottom, false);

        mTextColor = ta.getColor(R.styleable.YdProgressButton_textColor, Color.BLACK);
        mSelectedTextColor = ta.getColor(R.styleable.YdProgressButton_selectedTextColor, Color.BLACK);
        mUnSelectedTextColor = ta.getColor(R.styleable.YdProgressButton_unSelectedTextColor, Color.BLACK);

        // Defaults are in raw pixels: 16 px text and 3 px drawable padding, while the progress
        // size defaults to DensityUtil.dp2px(20).
        mTextSize = ta.getDimensionPixelSize(R.styleable.YdProgressButton_textSize, 16);
        mProgressSize = ta.getDimensionPixelOffset(R.styleable.YdProgressButton_progressSize, DensityUtil.dp2px(20));
        mDrawablePadding = ta.getDimensionPixelOffset(R.styleable.YdProgressButton_drawablePadding, 3);

        // Each lookup passes the attribute id taken from the styleable array at that attribute's
        // index.
        attr_selectedBackground = ViewAttributeUtil.getAttributeValue(getContext(), attrs, R.styleable.YdProgressButton[R.styleable.YdProgressButton_selectedBackground]);
        attr_unSelectedBackground = ViewAttributeUtil.getAttributeValue(getContext(), attrs, R.styleable.YdProgressButton[R.styleable.YdProgressButton_unSelectedBackground]);
        attr_background = ViewAttributeUtil.getAttributeValue(getContext(), attrs, R.styleable.YdProgressButton[R.styleable.YdProgressButton_background]);

        attr_selectedDrawable = ViewAttributeUtil.getAttributeValue(getContext(), attrs, R.styleable.YdProgressButton[R.styleable.YdProgressButton_selectedDrawable]);
        attr_unSelectedDrawable = ViewAttributeUtil.getAttributeValue(getContext(), attrs, R.styleable.YdProgressButton[R.styleable.YdProgressButton_unSelectedDrawable]);
        attr_drawable = ViewAttributeUtil.getAttributeValue(getContext(), attrs, R.styleable.YdProgressButton[R.styleable.YdProgressButton_drawable]);

        attr_textColor = ViewAttributeUtil.getAttributeValue(getContext(), attrs, R.styleable.YdProgressButton[R.styleable.YdProgressButton_textColor]);
        attr_selectedTextColor = ViewAttributeUtil.getAttributeValue(getContext(), attrs, R.styleable.YdProgressButton[R.styleable.YdProgressButton_selectedTextColor]);
        attr_unSelectedTextColor = ViewAttributeUtil.getAttributeValue(getContext(), attrs, R.styleable.YdProgressButton[R.styleable.YdProgressButton_unSelectedTextColor]);

        // A single-state button results when any plain text or drawable, including a drawable
        // attribute reference, is set; for example texts="Follow" makes allowChange false, so
        // setSelected keeps that text and only flips the flag.
        allowChange = mText == null && mDrawable == null && attr_drawable == -1;

        isInProgressing = false;

        mTheme = getContext().getTheme();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initWidget();
    }

    public final void initWidget() {
        mTextView = findViewById(R.id.textView);
        mImageView = findViewById(R.id.imageView);
        mProgress = findViewById(R.id.progress);
        // A size of 0 keeps the progress bar's size from the layout; otherwise it is made square,
        // using the pixel size read in initTypedArray.
        if (mProgressSize != 0) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mProgress.getLayoutParams();
            params.width = mProgressSize;
            params.height = mProgressSize;
            mProgress.setLayoutParams(params);
        }
        // The spinner stays hidden until start() shows it.
        mProgress.setVisibility(View.INVISIBLE);

        // The text colour and pixel size set here are then overwritten for colour by setSelected's
        // refresh, which picks the colour for the current state or attribute reference.
        mTextView.setTextColor(mTextColor);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);

        setSelected(mIsSelected);

       // Clicks pass through three guards in order: no listener, work already in progress, or
       // ClickUtil.isFastClick(500L) reporting a repeat; only then is the callback for the current
       // selection state invoked.
       setOnClickListener(new OnClickListener() {
           @Override
           public void onClick(View v) {
               if (onButtonClickListener == null) {
                   return;
               }
               if (isInProgressing) {
                   return;
               }
               if (ClickUtil.isFastClick(500L)) {
                   return;
               }
               if (mIsSelected) {
                   onButtonClickListener.onClickInSelectedState(YdProgressInsightButton.this);
               } else {
                   onButtonClickListener.onClickInUnSelectedState(YdProgressInsightButton.this);
               }
           }
       });
    }

    @Override
    public void setSelected(boolean selected) {
        // The field must be updated before updateElement, because the refresh reads mIsSelected to
        // choose the selected or unselected resources.
        mIsSelected = selected;
        updateElement();
        super.setSelected(selected);

    }

    public boolean getSelectedState() {
        return mIsSelected;
    }

    /**
     * 开始时，文字、Icon设置为不可见，进度条设置为可见，表示正在进行中的状态
     */
    public void start() {
        // Text and icon become INVISIBLE rather than GONE so the button keeps its size while the
        // spinner shows; the flag then blocks further clicks until success() or fail().
        mTextView.setVisibility(View.INVISIBLE);
        mImageView.setVisibility(View.INVISIBLE);
        mProgress.setVisibility(View.VISIBLE);

        isInProgressing = true;
    }

    /**
     * 成功时，文字、Icon设置为可见，进度条设置为不可见，原始状态设置为相反的
     */
    public void success() {
        mTextView.setVisibility(View.VISIBLE);
        mImageView.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.INVISIBLE);

        // Toggling through setSelected also refreshes text, drawable, background and colour for
        // the new state, e.g. an unselected follow button turns selected after a successful
        // request.
        setSelected(!mIsSelected);

        isInProgressing = false;
    }

    /**
     * 失败时，文字、Icon设置为可见，进度条设置为不可见，原始状态设置为不变
     */
    public void fail() {
        // Restores the views exactly as success() does but leaves mIsSelected untouched, so the
        // button shows its pre-click state again.
        mTextView.setVisibility(View.VISIBLE);
        mImageView.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.INVISIBLE);

        isInProgressing = false;
    }

    public final void updateElement() {
        // Two-state buttons choose the selected or unselected set of resources; single-state ones
        // always use the plain text, colour, drawable and background.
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
     * Only the text is taken from the arguments, and a null text keeps whatever the TextView
     * shows; drawable, background and colour are applied by setNightElement from fields for the
     * current state.
     */
    public final void setElement(String text, int textColor, Drawable drawable, Drawable background) {
        if (text != null) {
            mTextView.setText(text);
        }
        mTextView.setCompoundDrawablePadding(mDrawablePadding);
        setNightElement(mTheme);
    }

    private void setTextViewDrawable(Drawable drawable) {
        // Example: with drawableLeft and drawableTop both true, the drawable goes on the left
        // only.
        if (mDrawableLeft) {
            mTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null,null);
        } else if (mDrawableRight) {
            mTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable,null);
        } else if (mDrawableTop) {
            mTextView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null,null);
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

    public interface OnButtonClickListener {
        /**
         * 选中状态下点击时的事件
         */
        void onClickInSelectedState(View view);
        /**
         * 未选中状态下点击时的事件
         */
        void onClickInUnSelectedState(View view);
    }
    public void setOnButtonClickListener(OnButtonClickListener listener) {
        onButtonClickListener = listener;
    }

    /**
     * Saves the text fields and selection flag in a Bundle that wraps the parent's state under
     * superState; colours, drawables and backgrounds are not saved.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("superState", super.onSaveInstanceState());

        bundle.putString("selectedText", mSelectedText);
        bundle.putString("unSelectedText", mUnSelectedText);
        bundle.putBoolean("mIsSelected", mIsSelected);
        bundle.putString("text", mText);

        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // A state that is not a Bundle is passed to the parent unchanged and the fields keep their
        // values.
        Parcelable superState = state;
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            mSelectedText = bundle.getString("selectedText");
            mUnSelectedText = bundle.getString("unSelectedText");
            mText = bundle.getString("text");
            mIsSelected = bundle.getBoolean("mIsSelected");

            superState = bundle.getParcelable("superState");
        }
        super.onRestoreInstanceState(superState);
        // Reapplying selection after the fields are restored redraws text, drawable, background
        // and colour from the restored values.
        setSelected(mIsSelected);
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        super.setTheme(theme);

        // Storing the theme keeps later setSelected refreshes resolving attribute references
        // against the same theme.
        mTheme = theme;
        setNightElement(theme);
    }

    private void setNightElement(Resources.Theme theme) {
        // For each of drawable, background and text colour, a recorded theme attribute wins over
        // the stored value; the branch mirrors updateElement's choice between two-state and
        // single-state resources.
        if (allowChange) {
            if (mIsSelected) {
                if (attr_selectedDrawable != -1) {
                    setNightTextViewDrawable(theme, attr_selectedDrawable);
                } else {
                    setTextViewDrawable(mSelectedDrawable);
                }
                if (attr_selectedBackground != -1) {
                    setNightBackground(theme, attr_selectedBackground);
                } else {
                    setBackgroundDrawable(mSelectedBackground);
                }
                if (attr_selectedTextColor != -1) {
                    setNightTextColor(theme, attr_selectedTextColor);
                } else {
                    setTextViewColor(mSelectedTextColor);
                }
            } else {
                if (attr_unSelectedDrawable != -1) {
                    setNightTextViewDrawable(theme, attr_unSelectedDrawable);
                } else {
                    setTextViewDrawable(mUnSelectedDrawable);
                }
                if (attr_unSelectedBackground != -1) {
                    setNightBackground(theme, attr_unSelectedBackground);
                } else {
                    setBackgroundDrawable(mUnSelectedBackground);
                }
                if (attr_unSelectedTextColor != -1) {
                    setNightTextColor(theme, attr_unSelectedTextColor);
                } else {
                    setTextViewColor(mUnSelectedTextColor);
                }
            }
        } else {
            if (attr_drawable != -1) {
                setNightTextViewDrawable(theme, attr_drawable);
            } else {
                setTextViewDrawable(mDrawable);
            }
            if (attr_background != -1) {
                setNightBackground(theme, attr_background);
            } else {
                setBackgroundDrawable(mBackground);
            }
            if (attr_textColor != -1) {
                setNightTextColor(theme, attr_textColor);
            } else {
                setTextViewColor(mTextColor);
            }
        }
    }

    public final void setNightTextViewDrawable(Resources.Theme theme, int attr_drawable) {
        // A null theme returns at once, leaving the current drawable unchanged; the same rule
        // holds for the background and text colour resolvers.
        if (theme == null) {
            return;
        }
        // Resolves the one attribute against the theme, applies the result and recycles the
        // TypedArray afterwards.
        TypedArray array = theme.obtainStyledAttributes(new int[]{attr_drawable});
        Drawable drawable = array.getDrawable(0);
        setTextViewDrawable(drawable);
        array.recycle();
    }

    public final void setNightBackground(Resources.Theme theme, int attr_background) {
        if (theme == null) {
            return;
        }
        TypedArray array = theme.obtainStyledAttributes(new int[]{attr_background});
        Drawable drawable = array.getDrawable(0);
        setBackgroundDrawable(drawable);
        array.recycle();
    }

    public final void setNightTextColor(Resources.Theme theme, int attr_textColor) {
        if (theme == null) {
            return;
        }
        TypedArray array = theme.obtainStyledAttributes(new int[]{attr_textColor});
        // Falls back to black when the theme does not resolve the attribute to a colour.
        int textColor = array.getColor(0, Color.BLACK);
        mTextView.setTextColor(textColor);
        array.recycle();
    }

    public void setSelectedBackground(Drawable selectedBackground) {
        mSelectedBackground = selectedBackground;
        // These setters test the View's own selected flag, which setSelected keeps equal to
        // mIsSelected, and apply the new value only if it matches the current state.
        if (isSelected()) {
            setBackground(mSelectedBackground);
        }
    }

    public void setUnSelectedBackground(Drawable unSelectedBackground) {
        mUnSelectedBackground = unSelectedBackground;
        if (!isSelected()) {
            setBackground(mUnSelectedBackground);
        }
    }

    @Override
    public void setBackground(Drawable background) {
        // Every call, including those from setSelectedBackground and setUnSelectedBackground, also
        // overwrites mBackground, which setNightElement uses for single-state buttons without a
        // background attribute.
        mBackground = background;
        super.setBackground(mBackground);
    }

    public void setSelectedText(String selectedText) {
        mSelectedText = selectedText;
        if (isSelected()) {
            mTextView.setText(mSelectedText);
        }
    }

    public void setUnSelectedText(String unSelectedText) {
        mUnSelectedText = unSelectedText;
        if (!isSelected()) {
            mTextView.setText(mUnSelectedText);
        }
    }

    public void setText(String text) {
        this.mText = text;
        // Shows the text immediately whatever the selection state; a later refresh on a two-state
        // button replaces it with the selected or unselected text.
        mTextView.setText(text);
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        // Applies at once; the next refresh may replace it with the state or theme colour.
        mTextView.setTextColor(mTextColor);
    }

    public void setSelectedTextColor(int selectedTextColor) {
        mSelectedTextColor = selectedTextColor;
        if (isSelected()) {
            mTextView.setTextColor(mSelectedTextColor);
        }
    }

    public void setUnSelectedTextColor(int unSelectedTextColor) {
        mUnSelectedTextColor = unSelectedTextColor;
        if (!isSelected()) {
            mTextView.setTextColor(mUnSelectedTextColor);
        }
    }
}
