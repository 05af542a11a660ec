package com.wellatro.news.ui.widgets.dialog;

import com.jalrelia.wellatro.R;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

/**
 * A titled list of strings. Tapping an item reports its position and its string, then closes
 * the dialog; the bottom button only closes it.
 */
public class SimpleListDialog {

    public interface OnDialogItemClickListener {
        void onDialogItemClick(int position, String content);
    }

    public Dialog dialog;
    public TextView mTitle;
    public OnDialogItemClickListener listener;
    public String[] mStrItems;

    public SimpleListDialog(Context context, final String[] strItems) {
        mStrItems = strItems;
        dialog = new Dialog(context, R.style.mydialog);
        boolean isNightMode = NightModeConfig.getInstance().getNightMode();
        dialog.setContentView(isNightMode ? R.layout.list_dialog_night : R.layout.list_dialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (DensityUtil.getScreenWidth() * 0.8);
        dialogWindow.setAttributes(lp);
        mTitle = (TextView) dialog.findViewById(R.id.tv_dialog_list_title);
        TextView btnCancel = (TextView) dialog.findViewById(R.id.tv_dialog_list_ok);
        ListView listView = (ListView) dialog.findViewById(R.id.lv_dialog_list);
        listView.setAdapter(new SimpleAdapter(context, AccuseDialog.getData(strItems), R.layout.list_dialog_item,
                new String[]{"item"}, new int[]{R.id.tv_dialog_list_item}));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onDialogItemClick(position, strItems[position]);
                }
                dialog.dismiss();
            }
        });
        mTitle.setText(context.getResources().getString(R.string.dialog_title));
        btnCancel.setText(context.getResources().getString(R.string.comments_cancel));
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setTitle(String s) {
        mTitle.setText(s);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setOnDialogItemClickListener(OnDialogItemClickListener listener) {
        this.listener = listener;
    }
}
