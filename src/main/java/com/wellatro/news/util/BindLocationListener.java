/*
 * Stores the result of a location-binding request: on success the response text is saved as the
 * last geo info, then the report time is recorded.
 */
package com.wellatro.news.util;

import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.api.account.BindLocationApi;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;

public class BindLocationListener implements LocationUtils.IBindLocationListener {

    public final BaseTaskListener mTaskListener = new BaseTaskListener() {
        @Override
        public void onAllFinish(BaseTask task) {
            // Only BindLocationApi tasks may use this listener; any other task throws
            // ClassCastException at this cast.
            BaseAPITask api = (BindLocationApi) task;
            if (api.getAPIResult().isSuccessful()) {
                String geoInfo = api.getAPIResult().getResponseContent().toString();
                LocationUtils.saveLastGeoInfo(geoInfo);
                LocationUtils.saveLastReportTime();
            }
        }
    };
}
