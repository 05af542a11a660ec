/*
 * Inflates the switch button test layout and turns on the button's shadow and enable effects. It
 * registers a checked-change listener whose body is empty, so toggling the switch runs no code of
 * its own here.
 */
package com.wellatro.news.test;

import com.jalrelia.wellatro.R;

import android.os.Bundle;

import com.wellatro.customwidgets.button.YdSwitchButton;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;

public class SwitchButtonTestActivity extends HipuBaseAppCompatActivity {
    public YdSwitchButton switchButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switchbutton_test);
        // The lookup has to come after setContentView, because before that the view is not in the
        // hierarchy and the setters would be called on null.
        switchButton = findViewById(R.id.switch_button_view);
        switchButton.setShadowEffect(true);
        switchButton.setEnableEffect(true);
        switchButton.setOnCheckedChangeListener(new YdSwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(YdSwitchButton view, boolean isChecked) {

            }
        });
    }
}
