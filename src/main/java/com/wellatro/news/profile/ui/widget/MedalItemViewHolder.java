/*
 * Shows a medal's title and icon in a list row; on tap it submits a report and opens a MedalDialog
 * for that medal. The click listener is set once in the constructor and reads the MedalInfo that
 * onBindData stores. That value is read at tap time, so a recycled holder acts on whatever it was
 * last bound to.
 */
package com.wellatro.news.profile.ui.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.profile.data.MedalInfo;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.report.Report;

public class MedalItemViewHolder extends RecyclerView.ViewHolder {

    public YdNetworkImageView medalIcon;
    public TextView medalTitle;
    public MedalInfo medalInfo;

    public MedalItemViewHolder(View itemView) {
        super(itemView);
        medalIcon = itemView.findViewById(R.id.medalIcon);
        medalTitle = itemView.findViewById(R.id.title);

        itemView.setOnClickListener(v -> {
            // Taps for which TimeUtil.isFastClick(200L) returns true are dropped before anything
            // is reported or opened.
            if (TimeUtil.isFastClick(200L)) {
                return;
            }

            // A holder bound with null info has nothing to report or show, so the click is ignored.
            if (medalInfo == null) {
                return;
            }
            // The report is sent before the dialog opens.
            new Report.Builder(2502)
                    .card(6535)
                    .page(6024)
                    .extraParams("medal_name", medalInfo.getTitle())
                    .submit();

            new MedalDialog(itemView.getContext(), medalInfo).show();
        });

    }

    public void onBindData(MedalInfo medalInfo) {
        // The field is assigned even when the info is null, so a later tap on a row bound to null
        // does nothing.
        this.medalInfo = medalInfo;
        if (medalInfo != null) {
            medalTitle.setText(medalInfo.getTitle());

            if (!TextUtils.isEmpty(medalInfo.getIconUrl())) {
                medalIcon.withImageUrl(medalInfo.getIconUrl())
                        .withStrokeWidth(DensityUtil.dp2px(0f))
                        .build();
            }
        } else {
            medalIcon.withImageUrl("").withImageSize(3)
                    .withDirectUrl(true)
                    .build();
        }

    }
}
