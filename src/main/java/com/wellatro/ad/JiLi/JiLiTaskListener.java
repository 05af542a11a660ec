/*
 * Event object that carries whether a reward task finished, the task's JSON result, and whether
 * the task ran as a web task, all set once by the constructor.
 */
package com.wellatro.ad.JiLi;

import com.wellatro.ad.ui.event.IBaseAdEvent;

import org.json.JSONObject;

public class JiLiTaskListener implements IBaseAdEvent {

    //是否奖励任务完成
    public boolean taskFinish;

    public JSONObject taskResult;

    public boolean isWebTask;

    public JiLiTaskListener(boolean task, JSONObject taskResult, boolean isWebTask) {

        this.taskFinish = task;
        this.taskResult = taskResult;
        this.isWebTask = isWebTask;
    }
}
