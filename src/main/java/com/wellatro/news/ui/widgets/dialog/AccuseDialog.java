/*
 * Builds a report-reason picker dialog: the constructor reads four option strings from resources
 * and passes them to init, which inflates the day or night layout by the night-mode setting, fills
 * a ListView through a SimpleAdapter and sizes the window to 80% of screen width. Tapping a row
 * hands its position and text to the registered listener, if there is one, and then dismisses. The
 * cancel text only dismisses. The listener field is read when a click happens, so it can be set
 * any time before the user taps.
 */
package com.wellatro.news.ui.widgets.dialog;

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

import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

import java.util.ArrayList;
import java.util.HashMap;

public class AccuseDialog {

    /**
     * Created by init; show, dismiss and setTitle all go through it, so they may only run after
     * init has built it.
     */
    public Dialog dialog;
    public TextView mTitle;
    /**
     * Read when a row is clicked; while it is null a tap only closes the dialog.
     */
    public SimpleListDialog.OnDialogItemClickListener listener;
    public String[] mStrItems;

    public AccuseDialog(Context context){
        Resources res = context.getResources();
        String[] strs =  new String[] {
                res.getString(R.string.accuse_option1),
                res.getString(R.string.accuse_option2),
                res.getString(R.string.accuse_option3),
                res.getString(R.string.accuse_option4),
            };
        init(context, strs);
    }

    /**
     * The rows passed here are also captured by the item click handler, which indexes them by list
     * position. It is public and final, so calling it again rebuilds the dialog and replaces
     * dialog and mTitle.
     */
    public final void init(Context context, final String[] strItems){
        mStrItems = strItems;
        dialog = new Dialog(context, R.style.news_dialog);
        boolean isNightMode = NightModeConfig.getInstance().getNightMode();
        int layoutId = isNightMode ? R.layout.accuse_dialog_night_layout : R.layout.accuse_dialog_day_layout;
        dialog.setContentView(layoutId);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is a fraction of the screen width, for example 1080 px × 0.8 = 864 px; the
        // height is left as the layout gives it.
        lp.width = (int) (DensityUtil.getScreenWidth() * 0.8);
        dialogWindow.setAttributes(lp);
        mTitle = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView btnCancel = (TextView) dialog.findViewById(R.id.dialog_cancel);
        ListView listView = (ListView) dialog.findViewById(R.id.dialog_listview);
        listView.setAdapter(new SimpleAdapter(context, getData(strItems), R.layout.accuse_dialog_item, new String[]{"item"}, new int[]{R.id.dialog_item}));
        // Each time the list is laid out again, the 80% window width is applied again, so the same
        // width holds after later layout passes.
        listView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Window dialogWindow = dialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = (int) (DensityUtil.getScreenWidth() * 0.8);
                dialogWindow.setAttributes(lp);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // The position maps straight into strItems because getData keeps the array
                    // order, one row per string.
                    listener.onDialogItemClick(position, strItems[position]);
                }
                dialog.dismiss();
            }
        });
        mTitle.setText(context.getResources().getString(R.string.accuse_dialog_title));
        btnCancel.setText(context.getResources().getString(R.string.accuse_dialog_cancel));
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setTitle(String s){
        mTitle.setText(s);
    }

    public void show(){
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
    public void setOnDialogItemClickListener(SimpleListDialog.OnDialogItemClickListener listener){
        this.listener = listener;
    }
    
    /**
     * Wraps each string in a one-entry map under the key "item", which is the from-key that init
     * passes to SimpleAdapter, so the text is bound to R.id.dialog_item. An empty array gives an
     * empty list.
     */
    public static ArrayList<HashMap<String, String>> getData(String[] strs) {
        ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
        int len = strs.length;
        for(int i = 0; i < len; i++) {
            HashMap<String, String> item = new HashMap<String,String>();
            item.put("item", strs[i]);
            // Since i always equals the list's current size, add(i, item) appends, and the array
            // order is kept.
            data.add(i, item);
        }
        return data;
    }

}
