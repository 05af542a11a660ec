/*
 * Callback that receives a picked date together with the view the pick came from.
 */
package unnamed;

import android.view.View;

import java.util.Date;

public interface DateSelectListener {
    void onDateSelected(Date date, View view);
}
