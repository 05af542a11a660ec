/*
 * Shows a list of text choices and reports the tapped one to a SimpleSelectorListener. The builder
 * gathers the choices and the listener, then hands its own list to the dialog. onCreate picks the
 * day or night layout and attaches a ChoiceAdapter, an inner class that reads the dialog's choices
 * list directly. Each row position therefore maps straight to a list index, and the click handler
 * resolves the tapped position back to its string.
 */
package com.jalrelia.wellatro.ui.widgets;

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

import com.wellatro.news.HipuApplication;
import unnamed.NightModeManager;
import com.jalrelia.wellatro.R;

import java.util.ArrayList;
import java.util.List;

public class SimpleSelectorDialog extends Dialog {
    public static class SimpleSelectorDialogBuilder {
        private SimpleSelectorListener listener;
        private List<String>           choices;

        public SimpleSelectorDialogBuilder setListener(SimpleSelectorListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The list is created on the first call and later calls append in order. Duplicates are
         * kept, and a call with no arguments still creates an empty list, which build then
         * rejects.
         */
        public SimpleSelectorDialogBuilder addChoices(String... choices) {
            if (this.choices == null) {
                this.choices = new ArrayList<String>();
            }
            for (String choice : choices) {
                this.choices.add(choice);
            }
            return this;
        }

        /**
         * Returns null when there are no choices or no listener. The dialog receives the builder's
         * list itself, so adding choices after build changes the list the dialog shows.
         */
        public SimpleSelectorDialog build(Context context) {
            SimpleSelectorDialog dialog = null;
            if (choices != null && !choices.isEmpty() && listener != null) {
                dialog = new SimpleSelectorDialog(context);
                dialog.choices = this.choices;
                dialog.listener = this.listener;
            }
            return dialog;
        }
    }

    private List<String>             choices;
    private ListView               listView;
    private ChoiceAdapter          adapter;
    private SimpleSelectorListener listener;

    private SimpleSelectorDialog(Context context) {
        super(context, R.style.SimpleDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (NightModeManager.getInstance().isNightMode()) {
            setContentView(R.layout.simple_selector_dialog_night);
        } else {
            setContentView(R.layout.simple_selector_dialog);
        }

        this.listView = (ListView) findViewById(R.id.lsv_choices);
        this.adapter = new ChoiceAdapter();
        this.listView.setAdapter(adapter);
        this.listView.setOnItemClickListener(new ListView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selecting a row doesn't close the dialog; the listener gets the dialog and the
                // chosen string.
                if (listener != null) {
                    listener.onChoiceSelected(SimpleSelectorDialog.this, adapter
                            .getChoice(position));
                }
            }
        });
    }

    public static interface SimpleSelectorListener {
        public void onChoiceSelected(Dialog dialog, String choice);
    }

    class ChoiceAdapter extends BaseAdapter {
        private ChoiceAdapter() {
        }

        public String getChoice(int position) {
            return choices.get(position);
        }

        @Override
        public int getCount() {
            return choices.size();
        }

        @Override
        public Object getItem(int position) {
            return this.getChoice(position);
        }

        /**
         * Ids are just positions, so they aren't stable if the choices list changes.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String choice = getChoice(position);
            // A recycled row already has the item layout, so only new rows are inflated. Text and
            // color are set on every bind, so a reused row never keeps its previous choice or the
            // other mode's color.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater
                        .inflate(R.layout.simple_selector_dialog_item, parent, false);
            }
            TextView choiceView = (TextView) convertView.findViewById(R.id.txv_choice);
            choiceView.setText(choice);
            
            if (NightModeManager.getInstance().isNightMode()) {
                choiceView.setTextColor(getContext().getResources().getColor(R.color.title_text_nt));
            } else {
                choiceView.setTextColor(getContext().getResources().getColor(R.color.title_text));
            } 
            
            return convertView;
        }
    }
}
