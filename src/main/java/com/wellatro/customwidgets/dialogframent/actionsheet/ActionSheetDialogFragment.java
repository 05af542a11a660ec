package com.wellatro.customwidgets.dialogframent.actionsheet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.customwidgets.dialogframent.BaseBottomSheetDialogFragment;

/**
 * A bottom sheet that lists actions, one per row, with a cancel row under them. A click on a row
 * reports its position and text and closes the sheet; cancel, back or a touch outside reports
 * onCancel.
 */
public class ActionSheetDialogFragment extends BaseBottomSheetDialogFragment {
    private static final String KEY_ITEMS = "action_sheet_items";
    private static final String CANCEL_TEXT = "取消";

    public interface OnActionClickListener {
        void onActionClick(int position, String actionName);

        void onCancel();
    }

    private OnActionClickListener mListener;
    private boolean mActionChosen;

    public static ActionSheetDialogFragment create(String[] items, OnActionClickListener listener) {
        ActionSheetDialogFragment fragment = new ActionSheetDialogFragment();
        Bundle args = new Bundle();
        args.putStringArray(KEY_ITEMS, items);
        fragment.setArguments(args);
        fragment.mListener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        String[] items = getArguments() != null ? getArguments().getStringArray(KEY_ITEMS) : null;
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                final int position = i;
                final String text = items[i];
                root.addView(createRow(root, text, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mActionChosen = true;
                        dismissAllowingStateLoss();
                        if (mListener != null) {
                            mListener.onActionClick(position, text);
                        }
                    }
                }));
            }
        }
        root.addView(createRow(root, CANCEL_TEXT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        }));
        return root;
    }

    private TextView createRow(ViewGroup parent, String text, View.OnClickListener listener) {
        TextView row = new TextView(parent.getContext());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, parent.getResources().getDisplayMetrics());
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setText(text);
        row.setOnClickListener(listener);
        return row;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!mActionChosen && mListener != null) {
            mListener.onCancel();
        }
    }
}
