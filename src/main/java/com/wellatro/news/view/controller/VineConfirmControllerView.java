/*
 * A confirm controller variant that changes only the flow-play toast. Everything else is inherited
 * from VideoBaseConfirmControllerView.
 */
package com.wellatro.news.view.controller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.video.R;
import com.wellatro.video.model.IVideoData;

public class VineConfirmControllerView extends VideoBaseConfirmControllerView {
    public VineConfirmControllerView(@NonNull Context context) {
        super(context);
    }

    public VineConfirmControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VineConfirmControllerView(@NonNull Context context, @Nullable AttributeSet attrs,
                                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void showFlowPlayToast(IVideoData videoData) {
        Context context = getContext();
        // The toast is skipped when there is no context. The value 2000 is passed as the duration
        // to ToastUtils.show.
        if (context != null) {
            ToastUtils.show(context, R.string.vine_no_wifi_toast, 2000);
        }
    }
}
