/*
 * Loads tutorial categories and packages through WeMediaTutorialApi and books the chosen channels
 * through GroupDataManager, reporting each outcome to a DataSourceCallback. mTask holds the one
 * running API request. Every load and subscribe method refuses, returning false, while it is set,
 * and both task listeners clear it when they finish. The category JSON stays cached in
 * mCategoryListJson after the first load. Once onDestory runs, results are dropped because the
 * callback is null.
 */
package com.wellatro.news.ui.yidianhao.tutorial.datasource;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.news.api.yidianhao.WeMediaTutorialApi;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.WellatroCategory;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.FilesUtility;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.YdUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WellatroTutorialDataSource {
    public WeMediaTutorialApi mTask;
    public DataSourceCallback mCallBack;
    public String mCategoryListJson;

    /**
     * On any failure or an empty reply, the bundled "wellatro_hao_category" asset is used instead
     * and cached like a server reply. If the asset cannot be read, null is passed to the callback.
     */
    public final BaseTaskListener mCategoryListener = new BaseTaskListener() {
        @Override
        public void onAllFinish(BaseTask task) {
            boolean retStatus = false;
            if (task instanceof WeMediaTutorialApi) {
                WeMediaTutorialApi api = (WeMediaTutorialApi) task;
                // A reply counts only when both the task result and the API result report success.
                if (api.getResult().isSuccessful() && api.getAPIResult().isSuccessful()) {
                    mCategoryListJson = api.getCategoryListJson();
                    retStatus = !TextUtils.isEmpty(mCategoryListJson);
                }
            }
            if (!retStatus) {
                mCategoryListJson = getString("wellatro_hao_category");
            }
            if (mCallBack != null) {
                mCallBack.onLoadCategoryFinished(mCategoryListJson);
            }
            mTask = null;
        }
    };

    public final BaseTaskListener mWellatroHaoListener = new BaseTaskListener() {
        @Override
        public void onAllFinish(BaseTask task) {
            // -1: success, 1: empty package list, 0: any other failure
            int errorStatus = 0;
            String packageJson = null;
            if (task instanceof WeMediaTutorialApi) {
                WeMediaTutorialApi api = (WeMediaTutorialApi) task;
                if (api.getResult().isSuccessful() && api.getAPIResult().isSuccessful()) {
                    packageJson = api.getPackageJson();
                    if (!TextUtils.isEmpty(packageJson)) {
                        try {
                            // Unparseable package JSON leaves the status at 0, the same as a
                            // network failure. A reply of "[{...}]" gives -1 and "[]" gives 1.
                            JSONArray array = new JSONArray(packageJson);
                            if (array.length() >= 1) {
                                errorStatus = -1;
                            } else {
                                errorStatus = 1;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // While a callback is set, exactly one of success or failure is reported, with the raw
            // package JSON on success.
            if (errorStatus == -1 && mCallBack != null) {
                mCallBack.onLoadWellatroHaoSuccessed(packageJson);
            } else if (errorStatus != -1 && mCallBack != null) {
                mCallBack.onLoadWellatroHaoFailed(errorStatus);
            }
            mTask = null;
        }
    };

    public interface DataSourceCallback {

        void onLoadCategoryFinished(String categoryInfoJson);

        void onLoadWellatroHaoSuccessed(String yidianhaoInfoJson);

        void onLoadWellatroHaoFailed(int resultCode);

        void onSubscribeWellatroHaoFailed();

        void onSubscribeWellatroHaoSuccessed();
    }

    public WellatroTutorialDataSource(DataSourceCallback listener) {
        mCallBack = listener;
    }

    /**
     * Bookings already started still finish, but their results are dropped because mCallBack is
     * now null.
     */
    public void onDestory() {
        mCallBack = null;
        if (mTask != null) {
            mTask.cancelTask();
        }
    }

    /**
     * Reads a whole asset into a string and returns null on IOException; the stream is closed in
     * finally on every path.
     */
    @Nullable
    public static String getString(String fileName) {
        InputStream input = null;
        try {
            input = ResourceUtil.openAsset(fileName);
            return FilesUtility.readFromFile(input);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            YdUtil.close(input);
        }
    }

    /**
     * Once categories are cached, this call delivers them synchronously and returns false, so the
     * caller shows no loading dialog.
     */
    public boolean loadCategoryInfo() {
        if (!TextUtils.isEmpty(mCategoryListJson) && mCallBack != null) {
            mCallBack.onLoadCategoryFinished(mCategoryListJson);
            return false;
        }
        if (mTask != null) {
            return false;
        }
        mTask = new WeMediaTutorialApi(mCategoryListener);
        mTask.dispatch();
        return true;
    }

    public boolean loadWellatroHaoInfo(List<WellatroCategory> list) {
        if (mTask != null) {
            return false;
        }
        mTask = new WeMediaTutorialApi(mWellatroHaoListener);
        mTask.setSelectedCategoryList(list);
        mTask.dispatch();
        return true;
    }

    public boolean subscribeWellatroHao(List<Channel> list) {
        if (mTask != null) {
            return false;
        }
        // The list is copied into an array for createMultiChannels; a null list throws here.
        Channel[] channels = new Channel[list.size()];
        list.toArray(channels);
        CacheUtil.setWeMediaUpdated(true);
        final List<Channel> groupList = GroupDataManager.getInstance().getGroupChannelList("g181");
        // This passes the group's current channel count, or 0 when the group has no list; the JSON
        // variant always passes 0.
        int groupCount = groupList == null ? 0 : groupList.size();
        GroupDataManager.getInstance().createMultiChannels("g181", null,
                groupCount, new GroupDataManager.OnChannelBookListener() {

                    @Override
                    public void onChannelBookResult(int errorCode, Channel channel) {
                        // An error code of 0 means success, and any other code is reported as
                        // failure. The booked channel argument is ignored.
                        if (errorCode == 0) {
                            if (mCallBack != null) {
                                mCallBack.onSubscribeWellatroHaoSuccessed();
                            }
                        } else {
                            if (mCallBack != null) {
                                mCallBack.onSubscribeWellatroHaoFailed();
                            }
                        }
                    }
                }, 0, 10, channels);
        return true;
    }

    public boolean subscribeWellatroHao(String channelInfoJson) {
        if (mTask != null) {
            return false;
        }
        // Empty or unparseable JSON returns false before anything is booked, so no callback fires
        // and the caller must hide its own dialog.
        Channel[] channels = parseDataJson(channelInfoJson);
        if (channels == null || channels.length < 1) {
            return false;
        }
        CacheUtil.setWeMediaUpdated(true);
        GroupDataManager.getInstance().createMultiChannels("g181", null, 0,
                new GroupDataManager.OnChannelBookListener() {
            @Override
            public void onChannelBookResult(final int errorCode, Channel channel) {
                if (errorCode == 0) {
                    if (mCallBack != null) {
                        mCallBack.onSubscribeWellatroHaoSuccessed();
                    }
                } else {
                    if (mCallBack != null) {
                        mCallBack.onSubscribeWellatroHaoFailed();
                    }
                }
            }
        }, 0, 10, channels);
        return true;
    }

    /**
     * Returns null for an empty array or for any JSON error. A bad element anywhere aborts the
     * whole parse, because the array is built only after the loop finishes. For example, "[]"
     * gives null.
     */
    public static Channel[] parseDataJson(String json) {
        Channel[] channels = null;
        try {
            JSONArray jsonArray = new JSONArray(json);
            if (jsonArray.length() == 0) {
                return null;
            }
            int length = jsonArray.length();
            Collection<Channel> collection = new ArrayList<Channel>();
            JSONObject jObject;
            for (int i = 0; i < length; i++) {
                jObject = jsonArray.getJSONObject(i);
                Channel channel = Channel.fromJSON(jObject);
                collection.add(channel);
            }

            channels = new Channel[collection.size()];
            collection.toArray(channels);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return channels;
    }
}
