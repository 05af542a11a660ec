package com.wellatro.news.ui.newslist.newstructure.pushhistory.presentation;

import android.os.Bundle;

import com.wellatro.news.ui.YdWebViewFragment;

/**
 * The complaint-progress tab of the history screen: the feedback site's page that lists the
 * user's complaints (sent from DocFeedbackActivity) and how far each has been handled, embedded
 * in a web view.
 */
public class ComplaintProgressFragment extends YdWebViewFragment {
    public static final String COMPLAINT_PROGRESS_URL = "https://feedback.example/app/report-complaints-progress";

    public static ComplaintProgressFragment getInstance() {
        Bundle bundle = new Bundle();
        bundle.putString("url", COMPLAINT_PROGRESS_URL);
        bundle.putBoolean("embed", true);
        ComplaintProgressFragment fragment = new ComplaintProgressFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
