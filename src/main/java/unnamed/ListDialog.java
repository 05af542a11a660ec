/*
 * Builds and holds a list dialog of report reasons. The constructor loads four string resources
 * and passes them to initViews, which picks a night or day layout, sizes the window to 80% of
 * screen width, fills the ListView through a SimpleAdapter and wires the clicks. Tapping a row
 * reports its index and text to the optional ReportOptionListener and then closes the dialog,
 * while the bottom button only closes it.
 */
package unnamed;

import com.wellatro.nightmode.preference.NightModeConfig;

import com.jalrelia.wellatro.R;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import com.wellatro.news.util.DensityUtil;

public class ListDialog {
    public Dialog dialog;
    public ReportOptionListener itemListener;
    public TextView titleView;
    public String[] items;

    public ListDialog(Context context) {
        Resources resources = context.getResources();
        initViews(context, new String[]{
                resources.getString(R.string.report_option1),
                resources.getString(R.string.report_option2),
                resources.getString(R.string.report_option3),
                resources.getString(R.string.report_option4),
        });
    }

    /**
     * The dialog and titleView fields are only assigned here, so show, setTitle and dismiss2 rely
     * on this having run; the items array is kept so a clicked position can be mapped back to its
     * text.
     */
    public final void initViews(Context context, String[] items) {
        this.items = items;
        dialog = new Dialog(context, R.style.mydialog);
        // Night mode is read once, when the dialog is built; the chosen layout is not swapped
        // afterwards.
        boolean isNightMode = NightModeConfig.getInstance().getNightMode();
        int contentViewId = isNightMode ? R.layout.list_dialog_night : R.layout.list_dialog;
        dialog.setContentView(contentViewId);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Example: on a screen 1080 pixels wide the width becomes (int)(1080 * 0.8) = 864, and the
        // cast drops any fraction.
        wlp.width = (int) (DensityUtil.getScreenWidth() * 0.8);
        window.setAttributes(wlp);

        titleView = (TextView) dialog.findViewById(R.id.tv_dialog_list_title);
        TextView ok = (TextView) dialog.findViewById(R.id.tv_dialog_list_ok);
        ListView lv = (ListView) dialog.findViewById(R.id.lv_dialog_list);
        SimpleAdapter adapter = new SimpleAdapter(context, buildItemData(items),
                R.layout.list_dialog_item, new String[]{"item"}, new int[]{R.id.tv_dialog_list_item});
        lv.setAdapter(adapter);
        // The same 80% width is applied again on every layout change of the list, so the window
        // width is reset each time the list lays out.
        lv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Window window = dialog.getWindow();
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.width = (int) (DensityUtil.getScreenWidth() * 0.8);
                window.setAttributes(wlp);
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is read at click time, so setItemListener can be called any time
                // before a row is tapped; with no listener the tap still closes the dialog.
                if (itemListener != null) {
                    itemListener.onItemSelected(position, items[position]);
                }
                dialog.dismiss();
            }
        });

        // Default title, which setTitle can replace later.
        titleView.setText(context.getResources().getString(R.string.dialog_title));

        ok.setText(context.getResources().getString(R.string.comments_cancel));
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss2();
            }
        });
    }

    /**
     * Each reason becomes a one-entry map under the key "item", the same key the adapter maps to
     * tv_dialog_list_item; four reasons give four maps at indices 0 to 3, so list positions match
     * array indices.
     */
    public static ArrayList<HashMap<String, String>> buildItemData(String[] items) {
        ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
        for (int i = 0; i < items.length; ++i) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("item", items[i]);
            data.add(i, map);
        }
        return data;
    }

    public void dismiss2() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setItemListener(ReportOptionListener listener) {
        itemListener = listener;
    }

    /**
     * Told which report reason was picked: its position and its text.
     */
    public interface ReportOptionListener {
        void onItemSelected(int position, String reason);
    }
}
