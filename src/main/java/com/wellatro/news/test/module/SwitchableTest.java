/*
 * A test row with a name label and a switch: the switch starts in the state that
 * checkedInitially() returns and reports each toggle to onCheckChange. provideContentView stores
 * both views in fields, so isChecked and invalidName act on the most recently built row.
 */
package com.wellatro.news.test.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrelia.wellatro.R;
import com.wellatro.customwidgets.button.YdSwitchButton;

import org.jetbrains.annotations.NotNull;

public abstract class SwitchableTest extends AbsTest {

    private static final long serialVersionUID = -5866495054201720625L;

    private TextView mNameTextView;
    public YdSwitchButton mSwitchButton;

    /**
     * Returns false until a row has been built, because the switch field is null before then.
     */
    public boolean isChecked() {
        if (mSwitchButton != null) {
            return mSwitchButton.isChecked();
        } else {
            return false;
        }
    }

    /**
     * Re-reads name() into the label; this must be called only after provideContentView, which
     * sets the label field.
     */
    public void invalidName() {
        mNameTextView.setText(name());
    }

    public boolean checkedInitially() {
        return false;
    }

    public abstract void onCheckChange(YdSwitchButton view, boolean isCheck);

    @Override
    public View provideContentView(Context context, ViewGroup container) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_switch_test, container, false);
        mNameTextView = view.findViewById(R.id.test_name);
        mNameTextView.setText(name());

        mSwitchButton = view.findViewById(R.id.switch_btn);
        // The initial state is set before the listener is attached, so this setChecked cannot
        // reach onCheckChange.
        mSwitchButton.setChecked(checkedInitially());
        mSwitchButton.setOnCheckedChangeListener(new YdSwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(@NotNull YdSwitchButton switchButton, boolean isChecked) {
                onCheckChange(switchButton, isChecked);
            }
        });
        return view;
    }
}
