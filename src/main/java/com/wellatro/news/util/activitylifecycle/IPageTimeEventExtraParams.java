/*
 * Lets an activity add its own parameters to its page time report before submission.
 */
package com.wellatro.news.util.activitylifecycle;

import com.wellatro.report.Report;

public interface IPageTimeEventExtraParams {
    void addOfflineEventParams(Report.Builder builder);
}
