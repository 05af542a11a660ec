/*
 * Bottom sheet for picking a font size level through a TextSizeSelector, applying each pick at
 * once. onViewCreated passes the stored level while mCurrentFontSize is still -100, so that first
 * call applies nothing, and only then records the level. Later picks go to FontUtil and the
 * "font_size" setting and are announced by a local broadcast; the complete button only dismisses.
 */
package com.wellatro.news.ui.share2;

import com.jalrelia.wellatro.R;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.wellatro.customwidgets.dialogframent.BaseBottomSheetDialogFragment;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.SettingsUtil;

public class AdjustFontSizeFragment extends BaseBottomSheetDialogFragment {

    /**
     * -100 marks the level as not yet known. While the value is negative, fontProcess applies
     * nothing.
     */
    private int mCurrentFontSize = -100;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fontsize_select, container, false);
        return view;
    }

    public static AdjustFontSizeFragment newInstance() {
        AdjustFontSizeFragment fragment = new AdjustFontSizeFragment();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.slide_1).setVisibility(View.VISIBLE);
        ((TextSizeSelector) view.findViewById(R.id.text_size)).setOnTextSizeLeveClickListener(new TextSizeSelector.Leve() {
            @Override
            public void textSizeLeve(int textsize) {
                fontProcess(textsize);
            }
        });
        view.findViewById(R.id.font_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        final int leve = FontUtil.getFontSize();
        fontProcess(leve);
        mCurrentFontSize = leve;
    }

    public void fontProcess(int textsize) {

        // Picking the level already in effect does nothing; tapping level 2 while at 2 sends no
        // broadcast.
        if (mCurrentFontSize == textsize) {
            return;
        }

        if (mCurrentFontSize >= 0) {
            FontUtil.setFontSize(textsize);
            SettingsUtil.writeInt("font_size", textsize);
            Intent intent = new Intent();
            // A local broadcast stays within this app's process; receivers registered for this
            // action can re-render their text.
            intent.setAction("com.jalrelia.wellatro.news_activity.font_size_changed");
            LocalBroadcastManager.getInstance(ContextUtil.getContext())
                    .sendBroadcast(intent);
            // Recorded after the broadcast so the next pick is compared against the level just
            // applied.
            mCurrentFontSize = textsize;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
