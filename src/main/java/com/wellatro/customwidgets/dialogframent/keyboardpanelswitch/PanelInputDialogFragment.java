package com.wellatro.customwidgets.dialogframent.keyboardpanelswitch;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

/**
 * An input dialog whose input switches between nothing (state 0), the soft keyboard (1) and
 * panels that take the keyboard's place (2 and up). Subclasses call
 * {@link #init(View, PanelFrameLayout, EditText)} once their views exist and hear of each switch
 * in {@link #onStateChange(int, int)}.
 */
public abstract class PanelInputDialogFragment extends DialogFragment {
    private int state;
    private PanelFrameLayout panel;
    private EditText editText;
    private final KeyboardObserver keyboardObserver = new KeyboardObserver();

    public void init(View root, PanelFrameLayout panel, EditText editText) {
        this.panel = panel;
        this.editText = editText;
        keyboardObserver.setTarget(root, new OnKeyboardChangeListener() {
            @Override
            public void onVisibilityChange(boolean visible) {
                // A keyboard that goes away on its own ends the typing state only; hiding it to
                // open a panel must not undo the panel.
                if (visible) {
                    changeState(1);
                } else if (state == 1) {
                    changeState(0);
                }
            }

            @Override
            public void onPanelHeightChange(int heightPx) {
                if (PanelInputDialogFragment.this.panel != null) {
                    PanelInputDialogFragment.this.panel.setPanelHeight(heightPx);
                }
            }
        });
        if (panel != null) {
            panel.setPanelHeight(keyboardObserver.getDefaultPanelHeight());
        }
    }

    public int getState() {
        return state;
    }

    /**
     * Switches the input; a switch to the current state does nothing.
     */
    public void changeState(int newState) {
        if (state == newState) {
            return;
        }
        int oldState = state;
        state = newState;
        if (newState == 1) {
            setPanelShowing(false);
            showKeyboard();
        } else if (newState == 0) {
            setPanelShowing(false);
            hideKeyboard();
        } else {
            setPanelShowing(true);
            hideKeyboard();
        }
        onStateChange(oldState, newState);
    }

    public abstract void onStateChange(int oldState, int newState);

    private void setPanelShowing(boolean showing) {
        if (panel != null) {
            panel.setShowing(showing);
        }
    }

    private void showKeyboard() {
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void hideKeyboard() {
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroyView() {
        keyboardObserver.release();
        super.onDestroyView();
    }
}
