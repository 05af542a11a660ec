/*
 * Frame layout that records one tap at a time into a single OriginVideoClickData: the press
 * position and time on down, then the release position, time and layout size on up. On each up it
 * hands that same object to every listener registered through addClickDataList. Events then pass
 * on to normal dispatch, so recording never changes which child handles the touch. resetData
 * clears both the recorded values and the listener list.
 */
package com.wellatro.video.view.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.report.IVideoClickData;
import com.wellatro.report.OriginVideoClickData;

import java.util.ArrayList;
import java.util.List;

/**
 *  Here we record all the click coordinates and time, and pass it to others.
 */

public class VideoClickCollectFrameLayout extends FrameLayout {

    public OriginVideoClickData originData;
    public List<IVideoClickData> clickDataList;

    public VideoClickCollectFrameLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public VideoClickCollectFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoClickCollectFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors call this, so both fields are non-null before any touch or layout
     * arrives.
     */
    public final void init() {
        originData = new OriginVideoClickData();
        clickDataList = new ArrayList<>();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN and ACTION_UP match; move and cancel events record nothing and notify
        // no one.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            originData.setDownX((int) ev.getX());
            originData.setDownY((int) ev.getY());
            originData.setStartTime(System.currentTimeMillis());
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            originData.setUpX((int) ev.getX());
            originData.setUpY((int) ev.getY());
            originData.setEndTime(System.currentTimeMillis());
            originData.setWidth(getWidth());
            originData.setHeight(getHeight());
            for (IVideoClickData data : clickDataList) {
                data.setClickData(originData);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The size is updated only when the bounds change, and the next up event sets it again
        // from getWidth and getHeight.
        if (changed) {
            originData.setWidth(right - left);
            originData.setHeight(bottom - top);
        }
    }

    public void resetData() {
        originData.reset();
        clickDataList.clear();
    }

    public void addClickDataList(IVideoClickData data) {
        clickDataList.add(data);
    }
}
