/*
 * Shows a single tab that displays the first title of an IMenuAdapter and reports a tap anywhere
 * on the view as a click at position 0. Each constructor runs init, which inflates the tab layout
 * into this frame, finds mText and sets the click handler, so setTitles can be called once
 * construction is done. Only one tab is modelled: resetCurrentPos does nothing and
 * getLastIndicatorPosition always returns -1.
 */
package com.wellatro.customwidgets.filter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.wellatro.common.R;
import com.wellatro.customwidgets.filter.adapter.IMenuAdapter;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdTextView;

public class FixedTabIndicator extends YdFrameLayout {
    public YdTextView mText;
    public OnItemClickListener mOnItemClickListener;
    public Context context;

    /**
     * Delegates to the two-argument constructor, so init runs just once.
     */
    public FixedTabIndicator(Context context) {
        this(context, null);
    }

    public FixedTabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FixedTabIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void resetCurrentPos() {
    }

    /**
     * A null adapter leaves the current text unchanged.
     */
    public void setTitles(IMenuAdapter mMenuAdapter) {
        if (mMenuAdapter != null) {
            mText.setText(mMenuAdapter.getMenuTitle(0));
        }
    }

    public int getLastIndicatorPosition() {
        return -1;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListenner) {
        this.mOnItemClickListener = itemClickListenner;
    }

    public final void init(Context ctx) {
        context = ctx;
        LayoutInflater.from(getContext()).inflate(R.layout.widget_filter_fixed_tab_indicator, this, true);
        mText = (YdTextView) findViewById(R.id.text_item);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; taps before setOnItemClickListener is called are
                // ignored.
                if(mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(view, 0);
            }
        });
    }

    public static interface OnItemClickListener{
        public void onItemClick(View item, int position);
    }
}
