package com.wellatro.nightmode_widget.helper;

import android.widget.TextView;

import parser.value.NMCommonColorValueParser;

/**
 * Keeps the raw text colour value of a dynamic text view and resolves it again on a theme switch.
 */
public class NMTextColorResHelper {
    public interface IResSetter {
        void setTextColorResValue(String value);
    }

    public final String value;

    public NMTextColorResHelper(String value) {
        this.value = value;
    }

    public void setTheme(TextView view) {
        NMCommonColorValueParser parser = new NMCommonColorValueParser();
        if (parser.canAppliedTo(value)) {
            view.setTextColor(parser.apply(value));
        }
    }
}
