package com.wellatro.ugc.upload.ui.loading;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * The progress dialog of a video being prepared for upload. The work gives no progress of its
 * own: progressAnimation runs the bar to 99% over the time the work is expected to take, and
 * setProgressComplete fills it when the work is done.
 */
public class LoadingFragment extends DialogFragment {
    private static final int MAX = 100;

    private ProgressBar progressBar;
    private ValueAnimator animator;
    private int progress;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static LoadingFragment newInstance() {
        return new LoadingFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        int padding = (int) UVUDensityUtil.dip2px(inflater.getContext(), 24);
        root.setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(inflater.getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(MAX);
        progressBar.setProgress(progress);
        root.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /**
     * Runs the bar from where it stands to 99% in duration milliseconds. May be called from any
     * thread.
     */
    public void progressAnimation(final long duration) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    progressAnimation(duration);
                }
            });
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(progress, MAX - 1);
        animator.setDuration(Math.max(0, duration));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setProgress((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    public void setProgressComplete() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    setProgressComplete();
                }
            });
            return;
        }
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        setProgress(MAX);
    }

    private void setProgress(int value) {
        progress = value;
        if (progressBar != null) {
            progressBar.setProgress(value);
        }
    }

    @Override
    public void onDestroyView() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        progressBar = null;
        super.onDestroyView();
    }
}
