/*
 * A horizontal strip inside a TextInputLayout that shows an optional start icon and optional
 * prefix text ahead of the edit text. The constructor inflates the icon button, creates the prefix
 * view, reads both from the styled attributes, then adds them in that order. Icon and prefix
 * changes funnel into updateVisibility(), which hides the whole strip when neither child shows and
 * then notifies the input layout. updatePrefixPadding() aligns the prefix with the edit text's
 * padding. Tint state lives here and is pushed to the icon through IconTintHelper whenever it
 * changes.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.widget.TextViewCompat;

import com.google.android.material.R;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/** Container layout for the icon at the start of the text input editbox. */
@SuppressLint("ViewConstructor")
public class StartIconView extends LinearLayout {
  public final TextView prefixTextView;
  public final CheckableImageButton startIconView;
  public final TextInputLayout inputLayout;
  /**
   * Null whenever the prefix is empty, which updateVisibility() treats as having no prefix.
   */
  @Nullable public CharSequence prefixText;
  public ColorStateList startIconTintList;
  public PorterDuff.Mode startIconTintMode;
  /**
   * Kept because setting a click listener also needs the current long-click listener.
   */
  public OnLongClickListener startIconLongClickListener;
  /**
   * While true, the prefix stays hidden even when prefix text is set.
   */
  public boolean hintEnabled;

  public StartIconView(TextInputLayout inputLayout, TintTypedArray a) {
    super(inputLayout.getContext());
    this.inputLayout = inputLayout;
    // Starts GONE; updateVisibility() shows it once an icon or prefix is present.
    setVisibility(GONE);
    setOrientation(LinearLayout.HORIZONTAL);

    // Takes the parent's full height and sits at the start edge of the FrameLayout that holds it.
    FrameLayout.LayoutParams params =
        new FrameLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START);
    setLayoutParams(params);

    LayoutInflater layoutInflater = LayoutInflater.from(getContext());
    // Inflated without attaching, so it can be added explicitly after initialisation and ahead of
    // the prefix view.
    startIconView =
        (CheckableImageButton)
            layoutInflater.inflate(
                R.layout.design_text_input_start_icon, this, false);

    prefixTextView = new AppCompatTextView(getContext());

    // initStartIcon runs first and may reach updateVisibility() before initPrefix. At that point
    // prefixText is still null, so the prefix counts as hidden until setPrefixText runs at the end
    // of initPrefix.
    initStartIcon(a);
    initPrefix(a);

    addView(startIconView);
    addView(prefixTextView);
  }

  /**
   * Re-runs the visibility rules so the prefix hides while the hint is enabled.
   */
  public void setHintEnabled(boolean hintEnabled) {
    this.hintEnabled = hintEnabled;
    updateVisibility();
  }

  public void applyStartIconTint() {
    IconTintHelper.refreshIconDrawableState(inputLayout, startIconView, startIconTintList);
  }

  public boolean isStartIconVisible() {
    return startIconView.getVisibility() == VISIBLE;
  }

  /**
   * Does nothing when the icon is already in the requested state. Otherwise the prefix padding is
   * recomputed, because it depends on whether the icon is visible.
   */
  public void setStartIconVisible(boolean visible) {
    if (isStartIconVisible() != visible) {
      startIconView.setVisibility(visible ? VISIBLE : GONE);
      updatePrefixPadding();
      updateVisibility();
    }
  }

  @Nullable
  public CharSequence getPrefixText() {
    return prefixText;
  }

  /**
   * Empty text is stored as null, but the view still receives the text exactly as given.
   */
  public void setPrefixText(@Nullable CharSequence prefixText) {
    this.prefixText = TextUtils.isEmpty(prefixText) ? null : prefixText;
    prefixTextView.setText(prefixText);
    updateVisibility();
  }

  @NonNull
  public TextView getPrefixTextView() {
    return prefixTextView;
  }

  @Nullable
  public ColorStateList getPrefixTextColors() {
    return prefixTextView.getTextColors();
  }

  public void setPrefixTextAppearance(@StyleRes int prefixTextAppearance) {
    TextViewCompat.setTextAppearance(prefixTextView, prefixTextAppearance);
  }

  public void setPrefixTextColor(@NonNull ColorStateList colors) {
    prefixTextView.setTextColor(colors);
  }

  @Nullable
  public Drawable getStartIconDrawable() {
    return startIconView.getDrawable();
  }

  /**
   * A non-null drawable is tinted, shown and has its drawable state refreshed. Null hides the icon
   * and clears its listeners and description.
   */
  public void setStartIconDrawable(@Nullable Drawable startIconDrawable) {
    startIconView.setImageDrawable(startIconDrawable);
    if (startIconDrawable != null) {
      IconTintHelper.applyIconTint(inputLayout, startIconView, startIconTintList, startIconTintMode);
      setStartIconVisible(true);
      applyStartIconTint();
    } else {
      setStartIconVisible(false);
      // Make sure the click listeners and content description is also cleared while we're GONE.
      setStartIconOnClickListener(null);
      setStartIconOnLongClickListener(null);
      setStartIconContentDescription(null);
    }
  }

  @Nullable
  public CharSequence getStartIconContentDescription() {
    return startIconView.getContentDescription();
  }

  public void setStartIconContentDescription(@Nullable CharSequence startIconContentDescription) {
    // Compares by reference, so only a different object instance triggers an update.
    if (getStartIconContentDescription() != startIconContentDescription) {
      startIconView.setContentDescription(startIconContentDescription);
    }
  }

  public void setStartIconCheckable(boolean startIconCheckable) {
    startIconView.setCheckable(startIconCheckable);
  }

  public void setStartIconOnClickListener(@Nullable OnClickListener startIconOnClickListener) {
    IconTintHelper.setIconOnClickListener(
        startIconView, startIconOnClickListener, startIconLongClickListener);
  }

  public void setStartIconOnLongClickListener(@Nullable OnLongClickListener startIconOnLongClickListener) {
    startIconLongClickListener = startIconOnLongClickListener;
    IconTintHelper.setIconOnLongClickListener(
        startIconView, startIconOnLongClickListener);
  }

  public void setStartIconTintList(@Nullable ColorStateList startIconTintList) {
    // Re-tints only when the value changes by reference; both the tint list and the tint mode are
    // passed on every time.
    if (this.startIconTintList != startIconTintList) {
      this.startIconTintList = startIconTintList;
      IconTintHelper.applyIconTint(inputLayout, startIconView, startIconTintList, startIconTintMode);
    }
  }

  public void setStartIconTintMode(@Nullable PorterDuff.Mode startIconTintMode) {
    if (this.startIconTintMode != startIconTintMode) {
      this.startIconTintMode = startIconTintMode;
      IconTintHelper.applyIconTint(inputLayout, startIconView, startIconTintList, startIconTintMode);
    }
  }

  /**
   * Prefix padding is refreshed after every measure, because it copies padding from the edit text.
   */
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    updatePrefixPadding();
  }



  /**
   * When the prefix is visible, the node is marked as the label for the prefix and is traversed
   * after it. Otherwise it is traversed after the icon.
   */
  public void initAccessibilityNodeInfo(@NonNull AccessibilityNodeInfoCompat info) {
    if (prefixTextView.getVisibility() == VISIBLE) {
      info.setLabelFor(prefixTextView);
      info.setTraversalAfter(prefixTextView);
    } else {
      info.setTraversalAfter(startIconView);
    }
  }

  public final void initStartIcon(TintTypedArray a) {
    // Drops the icon's end margin when ColorResolver says to for this context.
    if (ColorResolver.shouldRemoveIconMargin(getContext())) {
      MarginLayoutParamsCompat.setMarginEnd(
          (MarginLayoutParams) startIconView.getLayoutParams(), 0);
    }

    // Resets the icon's listeners through IconTintHelper before any attributes are applied.
    setStartIconOnClickListener(null);
    setStartIconOnLongClickListener(null);

    // Tint values are read before the drawable so that setStartIconDrawable can apply them
    // immediately.
    if (a.hasValue(R.styleable.TextInputLayout_startIconTint)) {
      startIconTintList =
          ColorResolver.getColorStateList(
              getContext(), a, R.styleable.TextInputLayout_startIconTint);
    }
    if (a.hasValue(R.styleable.TextInputLayout_startIconTintMode)) {
      // -1 stands in for a missing integer, and parseTintMode is given null as its fallback.
      startIconTintMode =
          ViewHelpers.parseTintMode(
              a.getInt(R.styleable.TextInputLayout_startIconTintMode, -1), null);
    }

    if (a.hasValue(R.styleable.TextInputLayout_startIconDrawable)) {
      setStartIconDrawable(a.getDrawable(R.styleable.TextInputLayout_startIconDrawable));
      // The content description and checkable flag are read only when a drawable attribute exists.
      // Checkable defaults to true.
      if (a.hasValue(R.styleable.TextInputLayout_startIconContentDescription)) {
        setStartIconContentDescription(
            a.getText(R.styleable.TextInputLayout_startIconContentDescription));
      }
      setStartIconCheckable(a.getBoolean(R.styleable.TextInputLayout_startIconCheckable, true));
    }
  }

  public final void initPrefix(TintTypedArray a) {
    // The prefix starts GONE. setPrefixText at the end calls updateVisibility(), which decides
    // whether it shows.
    prefixTextView.setVisibility(GONE);
    prefixTextView.setId(R.id.textinput_prefix_text);
    prefixTextView.setLayoutParams(
        new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    // A polite live region lets accessibility services announce changes to the prefix text.
    ViewCompat.setAccessibilityLiveRegion(
        prefixTextView, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE);
    // A missing appearance attribute yields resource id 0.
    setPrefixTextAppearance(
        a.getResourceId(R.styleable.TextInputLayout_prefixTextAppearance, 0));
    if (a.hasValue(R.styleable.TextInputLayout_prefixTextColor)) {
      setPrefixTextColor(
          a.getColorStateList(R.styleable.TextInputLayout_prefixTextColor));
    }
    setPrefixText(a.getText(R.styleable.TextInputLayout_prefixText));
  }

  public void updatePrefixPadding() {

    EditText editText = inputLayout.editText;
    // Does nothing until the input layout has an edit text.
    if (editText == null) {
      return;
    }
    // With the icon visible, the prefix gets no start padding; otherwise it takes the edit text's
    // start padding. Top and bottom follow the edit text's compound padding, and the end uses a
    // fixed dimension.
    int prefixPaddingStart =
        isStartIconVisible()
                ? 0
                : ViewCompat.getPaddingStart(editText);
    ViewCompat.setPaddingRelative(
        prefixTextView,
        prefixPaddingStart,
        editText.getCompoundPaddingTop(),
            getContext()
                .getResources()
                .getDimensionPixelSize(
                    R.dimen.material_input_text_to_prefix_suffix_padding),
        editText.getCompoundPaddingBottom());
  }

  public final void updateVisibility() {
    // For example, with the icon GONE, prefix text set and the hint enabled, the prefix is GONE,
    // so the whole strip goes GONE.
    int prefixVisibility = prefixText != null && !hintEnabled ? VISIBLE : GONE;
    setVisibility(startIconView.getVisibility() == VISIBLE || prefixVisibility == VISIBLE ? VISIBLE : GONE);
    prefixTextView.setVisibility(prefixVisibility);
    inputLayout.p0();
  }
}
