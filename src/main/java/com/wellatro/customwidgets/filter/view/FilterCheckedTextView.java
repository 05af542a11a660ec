package com.wellatro.customwidgets.filter.view;

import android.content.Context;
import android.util.AttributeSet;

import com.wellatro.nightmode.widget.YdTextView;

/**
 * The text of a filter choice or of the filter switch; its selected state marks it as chosen,
 * and the background and colours follow that state.
 */
public class FilterCheckedTextView extends YdTextView {

    public FilterCheckedTextView(Context context) {
        super(context);
    }

    public FilterCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
