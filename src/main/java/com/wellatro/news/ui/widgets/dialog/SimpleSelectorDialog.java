/*
 * A list dialog that shows string choices and reports each tapped choice, with its text, to a
 * SimpleListener. Builder collects the choices and the listener, and createDialog returns null
 * unless there is at least one choice and a listener. The dialog receives the builder's own list
 * object, not a copy, and the inner ItemAdapter reads the dialog's items field directly. onCreate
 * picks a day or night layout and attaches the adapter and the item-click handler.
 */
package com.wellatro.news.ui.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wellatro.news.common.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.NightModeManager;

/**
 * 选择性dialog，多个选项时使用
 */

public class SimpleSelectorDialog extends Dialog {
    /**
     * The same list object the Builder filled; getCount and getItem read it, so it must be set
     * before the list is shown.
     */
    public List<String> items;
    public ListView listView;
    public ItemAdapter adapter;
    public SimpleListener listener;

    public SimpleSelectorDialog(Context context) {
        super(context, R.style.SimpleDialog);
    }

    /**
     * A non-static inner class, so it reads the enclosing dialog's items and context.
     */
    public class ItemAdapter extends BaseAdapter {
        @Override
        public String getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, since the items have no ids of their own.
            return position;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String item = getItem(position);
            View itemView = convertView;
            // A recycled row is reused as it is, and a new row is inflated only when none is
            // given.
            if (convertView == null) {
                itemView = LayoutInflater.from(getContext()).inflate(R.layout.simple_selector_item, parent, false);
            }
            TextView itemText = (TextView) itemView.findViewById(2131366575);
            itemText.setText(item);
            // The color is chosen on every bind, so a recycled row always gets the color for the
            // current mode.
            if (NightModeManager.getInstance().isNightMode()) {
                itemText.setTextColor(getContext().getResources().getColor(R.color.content_other_text_nt));
            } else {
                itemText.setTextColor(getContext().getResources().getColor(R.color.content_other_text));
            }
            return itemView;
        }
    }

    public interface SimpleListener {
        void onChoiceSelected(Dialog dialog, String selection);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (NightModeManager.getInstance().isNightMode()) {
            setContentView(R.layout.simple_selector_dialog_night);
        } else {
            setContentView(R.layout.simple_selector_dialog);
        }
        listView = (ListView) findViewById(R.id.listView);
        // Created in onCreate, so adapter and listView stay null until the dialog has been
        // created.
        adapter = new ItemAdapter();
        listView.setAdapter(adapter);
        // Picking an item does not dismiss the dialog; that is left to the SimpleListener.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onChoiceSelected(SimpleSelectorDialog.this, adapter.getItem(position));
                }
            }
        });
    }

    public static class Builder {
        public List<String> items;
        public SimpleListener listener;

        public Builder() {
        }

        /**
         * Repeated calls append in order and keep duplicates. A call with no arguments still
         * creates the list, but createDialog() then rejects it as empty.
         */
        public Builder setChoiceList(String... items) {
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            this.items.addAll(Arrays.asList(items));
            return this;
        }

        public Builder setSimpleListener(SimpleListener listener) {
            this.listener = listener;
            return this;
        }

        public SimpleSelectorDialog createDialog(Context context) {
            // All three conditions are needed: a null or empty list, or a missing listener, means
            // no dialog.
            if (items == null || items.isEmpty() || listener == null) {
                return null;
            }
            SimpleSelectorDialog simpleSelectorDialog = new SimpleSelectorDialog(context);
            // Passed by reference, so later setChoiceList calls on this Builder change the list
            // this dialog shows.
            simpleSelectorDialog.items = items;
            simpleSelectorDialog.listener = listener;
            return simpleSelectorDialog;
        }
    }
}
