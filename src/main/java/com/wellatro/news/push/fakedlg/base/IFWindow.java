package com.wellatro.news.push.fakedlg.base;

import android.content.Context;

import com.wellatro.news.push.fakedlg.bean.PushInfo;

public interface IFWindow {
    void onCreate(Context context);

    boolean isShowing();

    void setDuration(int duration);

    void setPushInfo(PushInfo pushInfo);
}
