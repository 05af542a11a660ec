/*
 * Rename dialog for a favorites folder. It inflates a day or night layout and keeps a clear button
 * visible only while the name field has text. It passes the yes and no taps to an optional
 * FavoriteRenameDialogClickListener. Neither button dismisses the dialog here, so closing it, and
 * reading or checking mNameEditText, is left to the listener.
 */
package com.wellatro.news.ui.widgets.dialog;

import com.jalrelia.wellatro.R;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.wellatro.customwidgets.edittext.CusEditText;
import com.wellatro.nightmode.preference.NightModeConfig;

public class FavoriteFolderRenameDialog extends Dialog {

    /**
     * Assigned in onCreate and null until the dialog has been created; the clear handler checks
     * for that.
     */
    public CusEditText mNameEditText;

    public FavoriteRenameDialogClickListener mListener;

    protected FavoriteFolderRenameDialog() {
        super(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (NightModeConfig.getInstance().getNightMode()) {
            setContentView(R.layout.favorite_rename_dialog_night);
        } else {
            setContentView(R.layout.favorite_rename_dialog);
        }

        // Declared final so the anonymous text watcher and the click handler can capture it.
        final View clear = findViewById(R.id.title_clear_layout);
        mNameEditText = findViewById(R.id.title);


        View yesButton = findViewById(R.id.btn_yes);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onYesClick();
                }
            }
        });

        mNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs on every edit. For example, typing "a" into an empty field shows the clear
                // button, and deleting it again hides the button.
                if(null != s && s.length() > 0){
                    clear.setVisibility(View.VISIBLE);

                }else{
                    clear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        }) ;
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != mNameEditText){
                    // Clearing the text fires onTextChanged with length 0, which already hides the
                    // button; the explicit GONE gives the same result even if that callback did
                    // not run.
                    mNameEditText.setText("");
                    clear.setVisibility(View.GONE);
                }
            }
        });
        View noButton = findViewById(R.id.btn_no);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onNoClick();
                }
            }
        });
    }

    public enum CHECKRESULT {

        Success,

        Substandard,

        Duplcate,

        Default,

        EMPTY
    }

    public interface FavoriteRenameDialogClickListener {

        public abstract void onYesClick();

        public abstract void onNoClick();

    }
}
