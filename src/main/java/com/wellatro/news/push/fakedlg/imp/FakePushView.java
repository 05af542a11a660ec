package com.wellatro.news.push.fakedlg.imp;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellatro.news.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.push.fakedlg.bean.PushInfo;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.report.Report;

public class FakePushView extends RelativeLayout implements View.OnClickListener {

    public FakePushView(Context context, PushInfo info, final Runnable runnable) {
        super(context);
        this.runnable = runnable;
        this.pushInfo = info;
        LayoutInflater.from(context).inflate(R.layout.activity_fake_push, this);
        initView();
    }

    public final void initView() {
        pushIcon = (YdNetworkImageView) findViewById(R.id.fakepush_icon);
        pushContent = (TextView) findViewById(R.id.fakepush_content);

        if (pushInfo != null) {
            if (TextUtils.isEmpty(pushInfo.getImg())) {
                pushIcon.setVisibility(GONE);
            } else {
                pushIcon.setVisibility(VISIBLE);
                pushIcon.setImageUrl(pushInfo.getImg(), 0, true);
            }
            pushContent.setText(pushInfo.getContent());

            new Report.Builder(1905).card(1029).submit();
            setOnClickListener(this);
        } else {
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (pushInfo != null && !TextUtils.isEmpty(pushInfo.getDocId())) {
            NewsActivity.outSideLaunchActivity(v.getContext(), pushInfo.getDocId());
            new Report.Builder(1904).card(1029).submit();
        }
        if (runnable != null) {
            runnable.run();
        }
    }

    public final Runnable runnable;
    public final PushInfo pushInfo;
    public YdNetworkImageView pushIcon;
    public TextView pushContent;
}
