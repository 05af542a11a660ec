package com.wellatro.news.util;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.util.fetchnews.job.YdJobService;

/**
 * Starts the background work once per process: the periodic YdJobService job, which starts the
 * news fetch service each time it runs.
 */
public final class YdInitService {
    private static final long PERIOD_MILLIS = 15 * 60 * 1000L;
    private static volatile boolean sInited;

    private YdInitService() {
    }

    /**
     * @param allowed true when the caller knows the user has agreed; otherwise the stored
     *                permission flag decides.
     */
    public static synchronized void initJob(Application application, boolean allowed) {
        if (sInited || application == null) {
            return;
        }
        if (!allowed && !GlobalConfig.getInstance().getAllowGxbPermission()) {
            return;
        }
        sInited = true;
        try {
            JobScheduler scheduler = (JobScheduler) application.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            if (scheduler == null) {
                return;
            }
            JobInfo job = new JobInfo.Builder(YdJobService.PERIODIC_JOB_ID,
                    new ComponentName(application, YdJobService.class))
                    .setPeriodic(PERIOD_MILLIS)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .build();
            scheduler.schedule(job);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }
}
