/*
 * Lists recommended apps from a cached array or from AppRecommendationApi, and opens an app's link
 * when its row or download button is tapped. onCreate reads the serialized cache first and shows
 * it at once; without a cache it shows a loading view. A network fetch runs unless a cache exists
 * and RefreshControlUtil says no update is due. When the fetch returns an array that differs from
 * the current one, the activity stores the refresh time, swaps mAppList, which AppListAdapter
 * reads directly, and writes the new array back to the cache file after a short delay.
 */
package com.wellatro.news.ui.settings;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wellatro.customwidgets.layout.SwipableVerticalLinearLayout;
import com.wellatro.news.api.misc.AppRecommendationApi;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.data.RecommendedApp;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.RefreshControlUtil;
import com.wellatro.news.util.SerializeUtil;
import com.wellatro.report.ReportProxy;

public class AppRecommendationActivity extends HipuBaseAppCompatActivity implements SwipableVerticalLinearLayout.OnSwipingListener {

    private static final String TAG = AppRecommendationActivity.class.getSimpleName();


    private ListView mListView;
    private View mLoadingView;
    /**
     * Starts as an empty array so the adapter reports 0 rows until the cache or the fetch fills
     * it.
     */
    private RecommendedApp mAppList[] = new RecommendedApp[0];
    private AppListAdapter mAdapter;

    /**
     * File name appended to the internal cache base path for both reading and writing the cache.
     */
    private static final String RECOMMENDED_APP = "/recommendedAppv4";

    private static final String APP_LIST = "app_list";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558701);
        setToolbarTitleText(getString(2131886265));
        SwipableVerticalLinearLayout verticalLinearLayout = (SwipableVerticalLinearLayout) findViewById(2131365704);
        verticalLinearLayout.setOnSwipingListener(this);

        mListView = (ListView) findViewById(2131364438);
        mLoadingView = findViewById(2131364520);

        mAdapter = new AppListAdapter();
        mListView.setAdapter(mAdapter);

        boolean needFetch = true;
        RecommendedApp cacheResults[] = restoreRecommendedAppFromFile();
        // Evaluated on every create; only the combination with a missing cache forces a fetch.
        boolean refresh = RefreshControlUtil.checkNeedUpdate(RefreshControlUtil.OPERATION.REC_APP_LIST, true);
        if (cacheResults != null) {
            mAppList = cacheResults;
        } else {
            // The loading view is shown only when there is nothing cached to display.
            mLoadingView.setVisibility(View.VISIBLE);
        }
        // The fetch is skipped when a cache was read and RefreshControlUtil reports that no update
        // is due.
        if (!refresh && cacheResults != null) {
            needFetch = false;
        }


        if (needFetch) {
            final AppRecommendationApi api = new AppRecommendationApi(new BaseTaskListener() {
                @Override
                public void onAllFinish(BaseTask task) {

                    // Both the task result and the API result must succeed; otherwise the list and
                    // the loading view are left as they are.
                    if (task.getResult().isSuccessful()) {
                        AppRecommendationApi api = (AppRecommendationApi) task;
                        if (api.getAPIResult().isSuccessful()) {
                            mLoadingView.setVisibility(View.GONE);
                            final RecommendedApp newApps[] = api.getResults();
                            // The refresh time is recorded only when the content changed, so an
                            // unchanged result leaves the next check still due.
                            if (!isEquals(newApps)) {
                                RefreshControlUtil.saveLastOperationTime(RefreshControlUtil.OPERATION.REC_APP_LIST);
                                mAppList = newApps;
                                mAdapter.notifyDataSetChanged();
                                // The cache file is written 600 ms later on a Handler, after the
                                // new list has been handed to the adapter.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        saveRecommendedAppToFile(newApps);
                                    }
                                }, 600L);
                            }
                        }
                    }
                }
            });
            api.dispatch();
        }
    }

    /**
     * Example: with 3 cached apps and 3 fetched apps that are equal by equals at every index, this
     * returns true; a null or different-length array returns false.
     */
    private boolean isEquals(RecommendedApp[] newApps) {
        if (newApps == null || mAppList.length != newApps.length) {
            return false;
        }
        for (int i = 0; i < mAppList.length; i++) {
            if (!mAppList[i].equals(newApps[i])) {
                return false;
            }
        }
        return true;
    }

    public static class AppViewHolder {
        public TextView txtName;
        public TextView txtDescription;
        public YdNetworkImageView imgView;
        public TextView btnDownload;
    }

    public class AppListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mAppList.length;
        }

        @Override
        public Object getItem(int position) {
            return mAppList[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AppViewHolder viewHolder;
            // Inflates and caches the child views only for a new row; recycled rows reuse the
            // holder stored in the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(2131558702, parent, false);
                viewHolder = new AppViewHolder();
                viewHolder.txtName = (TextView)convertView.findViewById(2131364845);
                viewHolder.imgView = (YdNetworkImageView)convertView.findViewById(2131363916);
                viewHolder.txtDescription = (TextView)convertView.findViewById(2131363098);
                viewHolder.btnDownload = (TextView)convertView.findViewById(2131363177);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (AppViewHolder) convertView.getTag();
            }

            final RecommendedApp app = mAppList[position];
            viewHolder.txtName.setText(app.name);
            viewHolder.txtDescription.setText(app.description);
            viewHolder.imgView.setImageUrl(app.icon, 4, true);

            // Created on every bind so it captures the app for this position; the row and the
            // download button share it.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    // Opens the app's link with ACTION_VIEW, leaving it to the system to choose a
                    // handler.
                    i.setData(Uri.parse(app.link));
                    startActivity(i);

                    ContentValues cv = new ContentValues();
                    cv.put("name", app.name);

                    ReportProxy.logEvent(ContextUtil.getApplicationContext(), "clickAppRecommendation","appRecommend");
                }
            };

            convertView.setOnClickListener(onClickListener);
            viewHolder.btnDownload.setOnClickListener(onClickListener);
            return convertView;
        }
    }

    @Override
    public void showPreviousItem() {
        // Swiping toward the previous item leaves the screen the same way as the back button.
        onBackPressed();
    }

    @Override
    public void showNextItem() {
    }

    @Override
    public void onDoubleClicked() {
    }

    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs the exit animation with no enter animation for the screen underneath.
        overridePendingTransition(0,2130772098);
    }

    public RecommendedApp[] restoreRecommendedAppFromFile() {
        // Returns the cached array only if the stored object is a RecommendedApp array; a missing
        // file or any other type gives null and triggers the loading path.
        Object object = SerializeUtil.restoreObjectFromCache(StorageUtil.getInternalCacheBasePath() + RECOMMENDED_APP);

        try {
            if (object instanceof RecommendedApp[]) {
                return (RecommendedApp[]) object;
            }
        } catch (Exception e) {
        }
        return null;
    }

    public void saveRecommendedAppToFile(RecommendedApp app[]) {
        // A null array is never written.
        if (app != null) {
            SerializeUtil.saveObjectToFile(app, StorageUtil.getInternalCacheBasePath() + RECOMMENDED_APP);
        }
    }

    @Override
    public int getPageEnumId() {
        return 11;
    }
}
