/*
 * Loads the new-user guide data through WellaTroHaoNewUserGuideApi and subscribes the chosen
 * channels, reporting each outcome to a DataSourceCallback. mTask guards against overlapping work:
 * loadCategoryInfo, loadYidianhaoInfo and subscribeWellatroHao return at once while it is set, and
 * the two listeners clear it when their task finishes. The category load also fills
 * secondCategoryRecord, so getSecondCategoryJson returns data only after a successful
 * loadCategoryInfo. Call onDestory when the owner goes away so late results reach no callback.
 */
package com.wellatro.news.ui.yidianhao.guide.datasource;

import android.text.TextUtils;

import com.wellatro.news.api.yidianhao.WellaTroHaoNewUserGuideApi;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.WellatroCategory;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class WellaTroHaoNewUserGuideDataSource {

	/**
	 * Request in flight, or null; while non-null, every load or subscribe call returns without
	 * acting.
	 */
	public WellaTroHaoNewUserGuideApi mTask;
	public DataSourceCallback mCallBack;

	public String mCategoryListJson;
	public String mSecondCategoryListJson;
	public String mYidianhaoListJson;
	/**
	 * Maps a first-category id to the JSON text of its second-category array, filled by paparse.
	 */
	public Map<String, String> secondCategoryRecord = new HashMap<>();

	public WellaTroHaoNewUserGuideDataSource(DataSourceCallback callback) {
		this.mCallBack = callback;
	}

	/**
	 * Clearing the callback first means a result arriving after this is dropped, since every
	 * callback use is null-checked.
	 */
	public void onDestory() {
		this.mCallBack = null;
		if (this.mTask != null) {
			this.mTask.cancelTask();
		}
	}

	public void loadCategoryInfo() {
		if (this.mTask != null) {
			return;
		}
		this.mTask = new WellaTroHaoNewUserGuideApi(this.mCategoryListener);
		this.mTask.dispatch();
	}

	public String getSecondCategoryJson(WellatroCategory category) {
		// Returns null for a category that has not been parsed, including before the first
		// successful category load.
		return secondCategoryRecord.get(category.getCategoryId());
	}

	public void loadYidianhaoInfo(WellatroCategory firstCategory, WellatroCategory secondCategory) {
		if (this.mTask != null) {
			return;
		}
		this.mTask = new WellaTroHaoNewUserGuideApi(this.mYidianhaoListener);
		this.mTask.setSelectedCategory(firstCategory, secondCategory);
		this.mTask.dispatch();
	}

	/**
	 * This does not set mTask, so it only waits out a pending load and does not block later ones.
	 */
	public void subscribeWellatroHao(List<Channel> selectedChannels) {
		if (this.mTask != null) {
			return;
		}
		Channel[] channels = new Channel[selectedChannels.size()];
		selectedChannels.toArray(channels);
		CacheUtil.setWeMediaUpdated(true);
		List<Channel> insertedData = GroupDataManager.getInstance().getGroupChannelList("g181");
		// Appends after the channels already in group g181; with no list the insert goes to
		// position 0.
		int insertPos = insertedData == null ? 0 : insertedData.size();
		GroupDataManager.getInstance()
				.createMultiChannels("g181", null, insertPos, new GroupDataManager.OnChannelBookListener() {
					@Override
					public void onChannelBookResult(int resultCode, Channel channel) {
						// A result code of 0 counts as success; any other code reports failure.
						if (resultCode == 0) {
							if (WellaTroHaoNewUserGuideDataSource.this.mCallBack != null) {
								WellaTroHaoNewUserGuideDataSource.this.mCallBack.onSubscribeWellatroHaoSuccessed();
							}
						} else {
							if (WellaTroHaoNewUserGuideDataSource.this.mCallBack != null) {
								WellaTroHaoNewUserGuideDataSource.this.mCallBack.onSubscribeWellatroHaoFailed();
							}
						}
					}
				}, 0, 10, channels);
	}

	public final BaseTaskListener mCategoryListener = new BaseTaskListener() {
		@Override
		public void onAllFinish(BaseTask task) {
			if (task instanceof WellaTroHaoNewUserGuideApi) {
				WellaTroHaoNewUserGuideApi api = (WellaTroHaoNewUserGuideApi) task;
				// Both the task result and the API result must succeed; otherwise only
				// onLoadCategoryFailed is sent.
				if (api.getResult().isSuccessful() && api.getAPIResult().isSuccessful()) {
					mCategoryListJson = api.getCategoryListJson();
					paparse(mCategoryListJson);
					mSecondCategoryListJson = api.getSecondeCategoryListJson();
					mYidianhaoListJson = api.getYidiahaoJson();
					if (mCallBack != null) {
						mCallBack.onLoadCategoryFinished(mCategoryListJson, mSecondCategoryListJson, mYidianhaoListJson);
					}
				} else {
					if (mCallBack != null) {
						mCallBack.onLoadCategoryFailed();
					}
				}
			}
			// Cleared whatever the outcome, so the next request can start.
			mTask = null;
		}

		// For an array like [{"cate_first":"a","cate_second_list":[...]}] this records "a" ->
		// "[...]". A repeated cate_first keeps the later entry, and a malformed element ends the
		// loop after logging, keeping the entries stored before it.
		public void paparse(String categoryListJson) {
			try {
				if (TextUtils.isEmpty(categoryListJson)) {
					return;
				}
				JSONArray categoryArray = new JSONArray(categoryListJson);
				int categorySize = categoryArray.length();
				if (categorySize > 0) {
					for (int i = 0; i < categorySize; i++) {
						secondCategoryRecord.put(categoryArray.getJSONObject(i).getString("cate_first"),
								categoryArray.getJSONObject(i).getJSONArray("cate_second_list").toString());
					}
				}
			} catch (Exception e) {
				LogUtils.printStackTrace(e);
			}
		}
	};

	public final BaseTaskListener mYidianhaoListener = new BaseTaskListener() {

		@Override
		public void onAllFinish(BaseTask task) {
			if (task instanceof WellaTroHaoNewUserGuideApi) {
				WellaTroHaoNewUserGuideApi api = (WellaTroHaoNewUserGuideApi) task;
				if (api.getResult().isSuccessful() && api.getAPIResult().isSuccessful()) {
					mYidianhaoListJson = api.getYidiahaoJson();
					com.wellatro.thor.util.TextUtils.isEmpty(mYidianhaoListJson);
				}
			}
			mTask = null;
			// Fires even when the request failed, then carrying whatever list JSON was stored
			// earlier, possibly null.
			if (mCallBack != null) {
				mCallBack.onLoadYidianhaoFinished(mYidianhaoListJson);
			}
		}
	};

	public static interface DataSourceCallback {

		public void onLoadCategoryFailed();

		public void onLoadCategoryFinished(String categoryListJson, String secondCategoryListJson, String yidianhaoListJson);

		public void onLoadYidianhaoFinished(String yidianhaoListJson);

		public void onSubscribeWellatroHaoSuccessed();

		public void onSubscribeWellatroHaoFailed();

	}
}
