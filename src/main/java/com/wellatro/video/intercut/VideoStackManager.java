/*
 * Keeps a stack of presenter and data entries for each Activity inside a lazily created singleton.
 * push and clear look up the activity's stack and remember it in mVideoStack; pop, peek and the
 * query methods then work only on that remembered stack, so a push or clear for the right activity
 * must come first. Stacks sit in a WeakHashMap keyed by the activity, so a stack can be dropped
 * once its activity is no longer strongly reachable. No method here is synchronized.
 */
package com.wellatro.video.intercut;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;

import java.util.Stack;
import java.util.WeakHashMap;

/**
 * VideoStackManager
 */
public final class VideoStackManager {

    public final String TAG = VideoStackManager.class.getSimpleName();

    public static volatile VideoStackManager sInstance;
    public final WeakHashMap<Activity, Stack<VideoStackData>> mVideoStackMap = new WeakHashMap<>();
    /**
     * Stack chosen by the latest push or clear; while it is null the queries return null, false,
     * -3 or true.
     */
    public Stack<VideoStackData> mVideoStack;

    public static VideoStackManager getInstance() {
        if (sInstance == null) {
            synchronized (VideoStackManager.class) {
                if (sInstance == null) {
                    sInstance = new VideoStackManager();
                }
            }
        }
        return sInstance;
    }

    public void push(Activity activity, VideoStackData data) {
        // Missing entries, missing data and nullable data such as NullableVideoData are never
        // stacked.
        if (null == data || null == data.getVideoData() || data.getVideoData().isNullable()) {
            return;
        }
        mVideoStack = mVideoStackMap.get(activity);
        if (null == mVideoStack) {
            mVideoStack = new Stack<>();
            mVideoStackMap.put(activity, mVideoStack);
        }
        // A push whose origin URL matches the top entry's, ignoring case, is dropped, so pushing
        // "A" then "a" leaves one entry; a match deeper in the stack does not stop the push.
        if (!mVideoStack.isEmpty() && mVideoStack.peek() != null && mVideoStack.peek().getVideoData() != null
                && mVideoStack.peek().getVideoData().getVideoOriginUrl().equalsIgnoreCase(data.getVideoData().getVideoOriginUrl())) {
            return;
        }
        mVideoStack.push(data);
    }

    @Nullable
    public VideoStackData pop() {
        if (mVideoStack == null || mVideoStack.isEmpty()) {
            return null;
        }
        return mVideoStack.pop();
    }

    @Nullable
    public VideoStackData peek() {
        if (mVideoStack == null || mVideoStack.isEmpty()) {
            return null;
        }
        return mVideoStack.peek();
    }

    public void clear(Activity activity) {
        mVideoStack = mVideoStackMap.get(activity);
        if (null != mVideoStack) {
            mVideoStack.clear();
        }
    }

    /**
     * 判断是否恢复
     *
     * @param presenter 自身presenter
     * @return 结果
     */
    public boolean needResumeVideo(IVideoPresenter presenter) {
        if (mVideoStack == null) {
            return false;
        }
        // True only when this presenter owns the top entry and something lies beneath it, for
        // example size 2 with the presenter on top.
        return peek() != null && peek().getPresenter() == presenter && mVideoStack.size() >= 2;
    }

    @InterCutType
    public int beenInterPosition() {
        if (mVideoStack == null) {
            return -3;
        }
        // A position's type is reported only after it has expired; a missing or unexpired position
        // gives -3.
        if (peek() != null && peek().getVideoData() != null && peek().getVideoData().getInterPosition() != null && peek().getVideoData().getInterPosition().isExpire()) {
            return peek().getVideoData().getInterPosition().getType();
        } else {
            return -3;
        }
    }

    public boolean isCurrentPlay(IVideoPresenter presenter, IVideoData videoData){
        if (mVideoStack == null) {
            return false;
        }
        // Presenter and data are both compared by reference, not by equals.
        return peek() != null && peek().getPresenter() == presenter && peek().getVideoData() == videoData;
    }

    /**
     * Flag that is only stored and returned; nothing in this class reads it.
     */
    public boolean isSwitching;

    public void setSwitching(boolean isSwitching) {
        this.isSwitching = isSwitching;
    }

    public boolean isSwitching() {
        return isSwitching;
    }

    /**
     * True when no stack is chosen yet or the chosen stack holds zero or one entry.
     */
    public boolean isInitialVideo() {
        if (mVideoStack == null || mVideoStack.size() <= 1) {
            return true;
        }
        return false;
    }
}
