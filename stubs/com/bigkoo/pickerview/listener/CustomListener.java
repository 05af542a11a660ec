// Stand-in for PickerView (com.bigkoo.pickerview, not served by any registry): a small working date/time picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
