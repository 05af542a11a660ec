/*
 * Runs one CategoryTask at a time and reports its outcome through CategoryLoadCallback.
 * requestCategories stores three category names and fills subCategoryMap from the first, while
 * requestCategoryPair updates only the third name. currentTask is the shared guard: each request
 * is ignored while it is set, and each listener clears it when the task finishes. reorderChannels
 * hands a channel array to ChannelManager and reports success or failure to the same callback.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.WellatroCategory;
import com.wellatro.news.tasks.BaseTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class CategoryLoader {
    public CategoryLoadCallback callback;
    public String firstCategoryName;
    public String secondCategoryName;
    public String thirdCategoryName;
    public CategoryTask currentTask;

    /**
     * Keyed by cate_first. It is never cleared, so entries from earlier fetches stay and a
     * repeated key keeps the latest value.
     */
    public Map<String, String> subCategoryMap = new HashMap<>();

    public CategoryLoader(CategoryLoadCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns null until a successful fetch has mapped this category id.
     */
    public String findSubCategory(WellatroCategory firstWellatroCat) {
        return subCategoryMap.get(firstWellatroCat.getCategoryId());
    }

    public interface CategoryLoadCallback {
        void onFetchSuccess();

        void onFetchFailed();

        void onCategoriesLoaded(String firstCategoryName, String secondCategoryName, String thirdCategoryName);

        void onFetchError();

        void onSessionUpdated(String name);
    }

    public void requestCategories() {
        // A second call while a task runs is dropped, not queued, and the caller gets no callback
        // for it.
        if (currentTask != null) {
            return;
        }
        currentTask = new CategoryTask(fetchListener);
        currentTask.start();
    }

    public void requestCategoryPair(WellatroCategory wellatroCat1, WellatroCategory wellatroCat2) {
        if (currentTask != null) {
            return;
        }
        currentTask = new CategoryTask(refreshListener);
        currentTask.setCategoryPair(wellatroCat1, wellatroCat2);
        currentTask.start();
    }

    public final TaskCallback fetchListener = new TaskCallback() {
        @Override
        public void onAllFinish(BaseTask task) {
            if (task instanceof CategoryTask) {
                CategoryTask catTask = ((CategoryTask) task);
                if (catTask.getResult().isSuccess() && catTask.getResponse().isValid()) {
                    firstCategoryName = catTask.getFirstCategoryName();
                    // Runs before the callback, so findSubCategory already works inside
                    // onCategoriesLoaded.
                    parseSubCategories(firstCategoryName);
                    secondCategoryName = catTask.getSecondCategoryName();
                    thirdCategoryName = catTask.getThirdCategoryName();
                    if (callback != null) {
                        callback.onCategoriesLoaded(firstCategoryName, secondCategoryName, thirdCategoryName);
                    }
                } else {
                    if (callback != null) {
                        callback.onFetchError();
                    }
                }
            }
            // Cleared on success and failure alike, so the next request can start.
            currentTask = null;
        }

        private void parseSubCategories(String firstCategoryName) {
            try {
                if (TextUtils.isEmpty(firstCategoryName)) {
                    return;
                }
                // The first category name holds a JSON array. Each entry maps cate_first to the
                // string form of its cate_second_list. Empty arrays add nothing.
                JSONArray array = new JSONArray(firstCategoryName);
                int length = array.length();
                if (length > 0) {
                    for (int i = 0; i < length; i++) {
                        // A malformed entry throws, and the catch keeps the entries put before it.
                        subCategoryMap.put(array.getJSONObject(i).getString("cate_first"), array.getJSONObject(i).getJSONArray("cate_second_list").toString());
                    }
                }
            } catch (Exception e) {
                Logger3.log(e);
            }
        }
    };

    /**
     * Unlike fetchListener, this calls onSessionUpdated even when the task fails, passing the
     * previous third name.
     */
    public final TaskCallback refreshListener = new TaskCallback() {
        @Override
        public void onAllFinish(BaseTask task) {
            if (task instanceof CategoryTask) {
                CategoryTask catTask = ((CategoryTask) task);
                if (catTask.getResult().isSuccess() && catTask.getResponse().isValid()) {
                    thirdCategoryName = catTask.getThirdCategoryName();
                    StringUtils.isNullOrEmpty(thirdCategoryName);
                }
            }
            currentTask = null;
            if (callback != null) {
                callback.onSessionUpdated(thirdCategoryName);
            }
        }
    };

    /**
     * Nulling callback first means a task that still finishes reports to no one. currentTask is
     * not cleared here.
     */
    public void release() {
        callback = null;
        if (currentTask != null) {
            currentTask.cancel();
        }
    }

    public void reorderChannels(List<Channel> channels) {
        // Checks the guard but never sets it, so category requests can start while channels load.
        if (currentTask != null) {
            return;
        }
        Channel[] channelArray = new Channel[channels.size()];
        channels.toArray(channelArray);
        UserSettings.setPaused(true);
        List<Channel> defaultChannelList = ChannelManager.getInstance().getChannelList("g181");
        // A missing g181 list counts as size 0.
        int origChannelSize = defaultChannelList == null ? 0 : defaultChannelList.size();
        ChannelManager.getInstance().loadChannels("g181", null, origChannelSize, new ChannelManager.ChannelLoadCallback() {
            @Override
            public void onChannelLoaded(int status, Channel channel) {
                // Status 0 is reported as success; any other status is reported as failure.
                if (status == 0) {
                    if (callback != null) {
                        callback.onFetchSuccess();
                    }
                } else {
                    if (callback != null) {
                        callback.onFetchFailed();
                    }
                }
            }
        }, 0, 10, channelArray);
    }
}
