/*
 * Runs as a JobScheduler service that starts NewsFetchService with the tag "job" each time the
 * system creates it. When a job starts, onStartJob passes the job ID to onStartJobImpl. That
 * method asks YdJobServiceHelper to schedule the job again for every ID except PERIODIC_JOB_ID.
 * Any Throwable from that call is printed and swallowed. Both job callbacks return false, so the
 * system treats the work as already finished and does not retry it after a stop.
 */
package com.wellatro.news.util.fetchnews.job;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.fetchnews.NewsFetchService;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class YdJobService extends JobService {

	public static final String CLS_NAME = "com.wellatro.news.util.fetchnews.job.YdJobService";

	public static final int PERIODIC_JOB_ID = 1;
	public static final int CHARGING_JOB_ID = 2;
	public static final int IDLE_JOB_ID = 3;
	public static final int UNMETERED_NETWORK_JOB_ID = 4;
	private static final String TAG = "YdJobService";


	public void onStartJobImpl(int id) {
		// The periodic job needs no rescheduling
		if (id != PERIODIC_JOB_ID) {
			YdJobServiceHelper.schedule(id, getApplicationContext());
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		LogUtils.d(TAG, "---YdJobService onCreate---");
		NewsFetchService.startService(YdJobService.this, "job");
	}

	@Override
	public boolean onStartJob(JobParameters params) {
		LogUtils.d(TAG, "---YdJobService onStartJob---");
		try {
			onStartJobImpl(params.getJobId());
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean onStopJob(JobParameters params) {
		LogUtils.d(TAG, "---YdJobService onStopJob---");
		return false;
	}

}
