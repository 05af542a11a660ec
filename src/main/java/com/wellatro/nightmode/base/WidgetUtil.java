package com.wellatro.nightmode.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.wellatro.nightmode.widget.YdButton;
import com.wellatro.nightmode.widget.YdCheckedBox;
import com.wellatro.nightmode.widget.YdCheckedTextView;
import com.wellatro.nightmode.widget.YdEditText;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdHorizontalScrollView;
import com.wellatro.nightmode.widget.YdImageButton;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdListView;
import com.wellatro.nightmode.widget.YdProgressBar;
import com.wellatro.nightmode.widget.YdRadioButton;
import com.wellatro.nightmode.widget.YdRadioGroup;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdScrollView;
import com.wellatro.nightmode.widget.YdSeekBar;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.nightmode.widget.YdToggleButton;
import com.wellatro.nightmode.widget.YdView;

/**
 * Inflates the night-mode version of the framework widgets that a layout names by their short
 * tag, so that they follow theme switches. A view already created upstream is kept.
 */
public class WidgetUtil {

    public static View onCreateView(View view, String name, Context context, AttributeSet attrs) {
        if (view != null || name == null) {
            return view;
        }
        switch (name) {
            case "TextView":
                return new YdTextView(context, attrs);
            case "ImageView":
                return new YdImageView(context, attrs);
            case "Button":
                return new YdButton(context, attrs);
            case "EditText":
                return new YdEditText(context, attrs);
            case "ImageButton":
                return new YdImageButton(context, attrs);
            case "CheckBox":
                return new YdCheckedBox(context, attrs);
            case "CheckedTextView":
                return new YdCheckedTextView(context, attrs);
            case "RadioButton":
                return new YdRadioButton(context, attrs);
            case "RadioGroup":
                return new YdRadioGroup(context, attrs);
            case "ToggleButton":
                return new YdToggleButton(context, attrs);
            case "ProgressBar":
                return new YdProgressBar(context, attrs);
            case "SeekBar":
                return new YdSeekBar(context, attrs);
            case "View":
                return new YdView(context, attrs);
            case "FrameLayout":
                return new YdFrameLayout(context, attrs);
            case "LinearLayout":
                return new YdLinearLayout(context, attrs);
            case "RelativeLayout":
                return new YdRelativeLayout(context, attrs);
            case "ListView":
                return new YdListView(context, attrs);
            case "ScrollView":
                return new YdScrollView(context, attrs);
            case "HorizontalScrollView":
                return new YdHorizontalScrollView(context, attrs);
            default:
                return null;
        }
    }
}
