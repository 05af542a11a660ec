/*
 * A list test whose content is an inflated button-style row showing name(), where tapping the row
 * forwards the click to the subclass's onClick. Subclasses supply only id, name and onClick.
 */
package com.wellatro.news.test.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrelia.wellatro.R;

public abstract class ClickableTest extends AbsTest {

    private static final long serialVersionUID = -5937610999156244668L;

    public abstract void onClick(View v);

    @Override
    public View provideContentView(Context context, ViewGroup container) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_button_test, container, false);
        ((TextView) view.findViewById(R.id.test_name)).setText(name());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The qualified call reaches the outer class's abstract onClick, not the
                // listener's own method of the same name.
                ClickableTest.this.onClick(view);
            }
        });

        return view;
    }
}
