/*
 * A debug entry with two choices for gray display mode: a manual toggle, or recomputing gray mode
 * from the stored start and end times. Both paths write the result to GlobalConfig and record
 * whether it was set manually.
 */
package com.wellatro.news.test.module.others;

import android.view.View;

import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.test.module.ClickableTest;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.ui.widgets.dialog.SimpleListDialog;
import com.wellatro.news.util.TimeUtil;

public class GraySkinTest extends ClickableTest {
    /**
     * This label is shown in the dialog and is also matched when a row is clicked, so changing it
     * changes both.
     */
    private static final String MANUAL_SET_GRAT = "手动换肤";
    private static final long serialVersionUID = -8123910757932081699L;

    @Override
    public String id() {
        return "graySkin";
    }

    @Override
    public String name() {
        return "置灰";
    }

    @Override
    public void onClick(final View v) {
        String[] res = new String[]{"api 换肤生效", MANUAL_SET_GRAT};
        SimpleListDialog dialog = new SimpleListDialog(v.getContext(), res);
        dialog.setOnDialogItemClickListener(new SimpleListDialog.OnDialogItemClickListener() {
            @Override
            public void onDialogItemClick(int position, String content) {
                // The choice is matched by its text, ignoring case, and any other row, here the
                // first, falls into the time-window branch.
                if (MANUAL_SET_GRAT.equalsIgnoreCase(content)) {
                    // The manual path flips the current gray flag and marks it as manual.
                    boolean isGray = GlobalConfig.getInstance().isGrayMode();
                    GlobalConfig.getInstance().setGrayMode(!isGray);
                    GlobalConfig.getInstance().setManualGray(true);
                } else {
                    long startTime = UpdateFlagsUtil.getInstance().getGraySkinStartTime();
                    long endTime = UpdateFlagsUtil.getInstance().getGraySkinEndTime();
                    boolean isGray = false;
                    // The device clock is converted to server time before the comparison, and both
                    // bounds are exclusive. For example, with start 1000 and end 2000, a now of
                    // 1500 is gray, but exactly 1000 or 2000 is not. If end is not after start, no
                    // moment qualifies and gray mode is turned off.
                    long now = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());
                    if (now > startTime && now < endTime) {
                        isGray = true;
                    }
                    GlobalConfig.getInstance().setGrayMode(isGray);
                    // Manual is set to false on this path, marking the gray flag as derived from
                    // the time window.
                    GlobalConfig.getInstance().setManualGray(false);
                }
            }
        });

        dialog.show();
    }
}
