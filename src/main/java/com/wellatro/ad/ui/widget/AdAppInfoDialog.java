package com.wellatro.ad.ui.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.AdAppInfoActivity;

/**
 * Shown before an ad app is downloaded: the app name, version and developer from the card's
 * "ad_card" argument, a way to the full permission list, and the download confirmation.
 */
public class AdAppInfoDialog extends DialogFragment {

    public interface DownloadConfirmListener {
        void downloadConfirm();
    }

    private DownloadConfirmListener mListener;

    public static AdAppInfoDialog newInstance(Bundle args, DownloadConfirmListener listener) {
        AdAppInfoDialog dialog = new AdAppInfoDialog();
        dialog.setArguments(args);
        dialog.mListener = listener;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final AdvertisementCard card = getArguments() == null ? null
                : (AdvertisementCard) getArguments().getSerializable("ad_card");
        AdvertisementCard.AppInfo appInfo = AdvertisementCard.parseInfo(card);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        if (appInfo != null) {
            builder.setTitle(appInfo.appName);
            builder.setMessage(String.format("应用名称：%s\n版本号：%s\n开发者：%s",
                    appInfo.appName, appInfo.version, appInfo.developerName));
            builder.setNeutralButton("权限详情", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(requireContext(), AdAppInfoActivity.class);
                    intent.putExtra("ad_card", card);
                    startActivity(intent);
                }
            });
        }
        builder.setPositiveButton("立即下载", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mListener != null) {
                    mListener.downloadConfirm();
                }
            }
        });
        builder.setNegativeButton("取消", null);
        return builder.create();
    }
}
