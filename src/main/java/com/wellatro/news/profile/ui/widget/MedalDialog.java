/*
 * Shows a dialog about one medal: its formatted title, summary, creation time and icon, with a
 * button that closes it. The constructor binds the given MedalInfo right after super(context). The
 * view fields must therefore already be assigned by initViews at that point.
 */
package com.wellatro.news.profile.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.profile.data.MedalInfo;
import com.wellatro.news.ui.dialog.BaseDialog;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;

public class MedalDialog extends BaseDialog {
    public YdNetworkImageView medalIcon;
    public TextView medalTitle;
    public TextView summary;
    public TextView time;

    public MedalDialog(Context context, MedalInfo info) {
        super(context);
        onBindData(info);
    }

    @Override
    public int getDialogStyle() {
        return 2131952846;
    }

    @Override
    public View getContentView(LayoutInflater inflater) {
        return inflater.inflate(2131559788, null);
    }

    @Override
    public void initViews(View mRootView) {
        medalIcon = mRootView.findViewById(R.id.medalIcon);
        medalTitle = mRootView.findViewById(R.id.title);
        summary = mRootView.findViewById(R.id.summary);
        time = mRootView.findViewById(R.id.time);
        // The knew button is the only close path set up here, and onDismiss adds no extra work.
        mRootView.findViewById(R.id.knew).setOnClickListener(view -> dismiss());
    }

    @Override
    public void onDismiss() {
    }

    public void onBindData(MedalInfo medalInfo) {
        if (medalInfo != null) {
            // The title and the time are each inserted into a format string read from resources,
            // with a single argument.
            medalTitle.setText(String.format(ResourceUtil.getString(2131887109), medalInfo.getTitle()));
            summary.setText(medalInfo.getSummary());
            time.setText(String.format(ResourceUtil.getString(2131887108), medalInfo.getCreateTime()));

            // When the icon URL is empty, the image loader is not called.
            if (!TextUtils.isEmpty(medalInfo.getIconUrl())) {
                medalIcon.withImageUrl(medalInfo.getIconUrl())
                        .withStrokeWidth(DensityUtil.dp2px(0f))
                        .build();
            }
        } else {
            // Null info leaves the text views as inflated and requests an empty direct URL with
            // image size 3.
            medalIcon.withImageUrl("").withImageSize(3)
                    .withDirectUrl(true)
                    .build();
        }
    }
}
