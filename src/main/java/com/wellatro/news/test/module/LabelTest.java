/*
 * A test row that inflates a labelled frame, writes name() into the view found under that numeric
 * id, and nests the subclass's own view inside the sub-content container. Subclasses build that
 * inner view in provideContentViewUnderLabel.
 */
package com.wellatro.news.test.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalrelia.wellatro.R;

public abstract class LabelTest extends AbsTest {

    private static final long serialVersionUID = 7219014000036946976L;

    public abstract View provideContentViewUnderLabel(Context context, ViewGroup container);

    @Override
    public View provideContentView(Context context, ViewGroup container) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_label_test_model, container, false);
        ((TextView) view.findViewById(2131364357)).setText(name());
        FrameLayout subContentView = view.findViewById(R.id.sub_content_container);

        // The frame is passed in as the parent for inflating, but the returned view must not
        // already have a parent, or addView throws.
        subContentView.addView(provideContentViewUnderLabel(context, subContentView));
        return view;
    }
}
