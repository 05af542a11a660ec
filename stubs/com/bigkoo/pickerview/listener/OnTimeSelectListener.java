// Stand-in for PickerView (com.bigkoo.pickerview, not served by any registry): a small working date/time picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
