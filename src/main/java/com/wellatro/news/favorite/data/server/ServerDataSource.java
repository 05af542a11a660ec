/*
 * Implements the favorites data source against the server. Each operation turns Favorite and Tag
 * objects into lists of ids and titles, calls a static APIExecutor method, and parses the JSON
 * reply back into Tag or Favorite objects for the caller's callback. Replies arrive asynchronously
 * through APIExecutor.CallbackWithJson, and getCount wraps the same kind of call in an RxJava
 * Single. The shared instance holds mTagListFromAPI, which every favorites load clears and refills
 * from the reply's usertags array. It then uses that list to give each loaded favorite's tags
 * their titles, so the list always reflects the most recent load.
 */
package com.wellatro.news.favorite.data.server;

import android.text.TextUtils;

import com.wellatro.news.api.account.APIExecutor;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.favorite.content.Favorite;
import com.wellatro.news.favorite.content.FavoriteFactory;
import com.wellatro.news.favorite.content.Tag;
import com.wellatro.news.favorite.data.DataSource;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏后台数据访问类
 */

public class ServerDataSource implements DataSource {

    public static ServerDataSource INSTANCE;
    /**
     * Refilled only by callbacks from callbackWithJsonFromFavoritesLoadCallback when the reply
     * JSON is non-null, and it holds only tags whose name and uid are both non-empty.
     */
    public List<Tag> mTagListFromAPI = new ArrayList<>();      //网络端的获取的标签

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static ServerDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ServerDataSource();
        }
        return INSTANCE;
    }

    /**
     * The body is empty, so switching users leaves mTagListFromAPI as it is until the next
     * favorites load replaces it.
     */
    @Override
    public void resetUser(long userId) {

    }

    /**
     * Sends one favorite's id together with the titles to add and the titles to remove in a single
     * update request. On status 0 it rebuilds the user's whole tag list from usertags; for
     * example, usertags [{tagname:"a",uid:"7"}] yields one Tag titled "a" with mID "7".
     */
    @Override
    public void updateFavorite(Favorite favorite, List<Tag> addTags, List<Tag> deleteTags,
                               final TagOperationCallback callback) {
        List<String> addTagsTitle = new ArrayList<>();
        List<String> deleteTagsTitle = new ArrayList<>();

        for (Tag tag : addTags) {
            addTagsTitle.add(tag.mTitle);
        }

        for (Tag tag : deleteTags) {
            deleteTagsTitle.add(tag.mTitle);
        }

        List<String> favoritesId = new ArrayList<>();
        favoritesId.add(favorite.mFavoriteId);

        APIExecutor.Favorite_Update_Tags(favoritesId, addTagsTitle, deleteTagsTitle, new APIExecutor.CallbackWithJson() {
            @Override
            public void onSuccess(int status, JSONObject json) {
                // With no callback there is nobody to report to, so the reply is not parsed.
                if (callback == null) {
                    return;
                }

                // A non-zero server status is passed through unchanged, with a null tag list.
                if (status != 0) {      //API调用失败
                    callback.onTagResult(status, null);
                    return;
                }

                List<Tag> tags = new ArrayList<>();

                try {
                    JSONArray array = json.getJSONArray("usertags");
                    // An empty usertags array reports success with null instead of an empty list.
                    // A missing key makes getJSONArray throw, and the catch below then falls
                    // through to report status 0 with whatever tags were built so far.
                    if (array == null || array.length() == 0) {
                        callback.onTagResult(0, null);
                        return;
                    }
                    JSONArray result = json.getJSONArray("result");
                    // Every tag is stamped with the userid of the first result element. An empty
                    // or missing result array throws here, so the callback receives an empty list.
                    long userId = result.getJSONObject(0).getLong("userid");

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObj = array.getJSONObject(i);
                        if (jsonObj != null) {
                            // getString throws when tagname or uid is missing, which ends the loop
                            // at that element while keeping the tags added before it.
                            Tag tag = new Tag(jsonObj.getString("tagname"));
                            tag.mUserId = userId;
                            tag.mID = jsonObj.getString("uid");
                            tags.add(tag);
                        }
                    }
                } catch (JSONException e) {
                }

                if (callback != null) {
                    callback.onTagResult(status, tags);
                }
            }

            @Override
            public void onFailure(int status, String errorMsg) {
                if (callback != null) {
                    callback.onTagResult(status, null);
                }
            }
        });
    }


    @Override
    public void getFavoritesLaterThan(long time, FavoritesLoadCallback callback) {

        APIExecutor.Get_Favorites_Content_LaterThan(time,
                callbackWithJsonFromFavoritesLoadCallback(callback));
    }

    @Override
    public void getTags(TagsReadCallback callback) {
        throw new RuntimeException("never call me");
    }

    /**
     * Adds the same tag titles to several favorites in one request, with null as the list of
     * titles to remove. The reply is parsed in the same way as in updateFavorite.
     */
    @Override
    public void addTagsForFavorites(List<Favorite> favorites,
                                    List<Tag> tagsList,
                                    TagOperationCallback callback) {

        List<String> favoritesId = new ArrayList<>();
        for (Favorite favorite : favorites) {
            favoritesId.add(favorite.mFavoriteId);
        }

        List<String> tagTitlesList = new ArrayList<>();
        for (Tag tag : tagsList) {
            tagTitlesList.add(tag.mTitle);
        }

        APIExecutor.Favorite_Update_Tags(favoritesId, tagTitlesList, null, new APIExecutor.CallbackWithJson() {
            @Override
            public void onSuccess(int status, JSONObject json) {

                if (status != 0) {      //API调用失败
                    if (callback != null) {
                        callback.onTagResult(status, null);
                    }
                    return;
                }

                List<Tag> tags = new ArrayList<>();

                try {

                    // A missing usertags key throws, and the catch falls through to report status
                    // 0 with the tags collected so far.
                    JSONArray array = json.getJSONArray("usertags");
                    if (array == null || array.length() == 0) {
                        callback.onTagResult(0, null);
                        return;
                    }

                    JSONArray result = json.getJSONArray("result");
                    // The first result element supplies the userid for every returned tag. If that
                    // element is absent, the list stays empty.
                    long userId = result.getJSONObject(0).getLong("userid");

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObj = array.getJSONObject(i);
                        if (jsonObj != null) {
                            Tag tag = new Tag(jsonObj.getString("tagname"));
                            tag.mUserId = userId;
                            tag.mID = jsonObj.getString("uid");
                            tags.add(tag);
                        }
                    }
                } catch (JSONException e) {
                }

                callback.onTagResult(status, tags);
            }

            @Override
            public void onFailure(int status, String errorMsg) {
                callback.onTagResult(status, null);
            }
        });
    }

    /**
     * The server status in onSuccess is not inspected. Any reply reports code 0 with every
     * favorite as deleted, and any failure reports code 1 with every favorite in the failed slot.
     */
    @Override
    public void deleteFavorites(final List<Favorite> favorites, final FavoritesOperationCallback favoritesOperationCallback) {

        List<String> favoritesId = new ArrayList<>();
        for (Favorite favorite : favorites) {
            favoritesId.add(favorite.mFavoriteId);
        }

        APIExecutor.Favorites_Cancel(favoritesId, new APIExecutor.CallbackWithJson() {
            @Override
            public void onSuccess(int status, JSONObject json) {
                favoritesOperationCallback.onResult(0, favorites, null);
            }

            @Override
            public void onFailure(int status, String errorMsg) {
                favoritesOperationCallback.onResult(1, null, favorites);
            }
        });
    }

    /**
     * Removes one tag title from the given favorites. A null or empty list sends no request and
     * reports 0 at once. A reply with status 0 reports 0, and a transport failure reports -1
     * whatever its status.
     */
    @Override
    public void clearTag(List<Favorite> favorites, final Tag tag, final TagOperationCallback cb) {
        List<String> favoritesId = new ArrayList<>();
        if (favorites != null && !favorites.isEmpty()) {
            for (Favorite favorite : favorites) {
                favoritesId.add(favorite.mFavoriteId);
            }

            List<String> tagList = new ArrayList<>();
            tagList.add(tag.mTitle);

            APIExecutor.Favorite_Update_Tags(favoritesId, null, tagList,
                    new APIExecutor.CallbackWithJson() {
                        @Override
                        public void onSuccess(int status, JSONObject json) {
                            if (status == 0) { //API调用成功
                                if (cb != null) {
                                    cb.onTagResult(0, null);
                                }
                            }
                        }

                        @Override
                        public void onFailure(int status, String errorMsg) {
                            if (cb != null) {
                                cb.onTagResult(-1, null);
                            }
                        }
                    });

        } else {
            if (cb != null) {
                cb.onTagResult(0, null);
            }
        }
    }

    /**
     * Requests count favorites starting at position index.
     */
    @Override
    public void getFavorites(int index, int count, String filterTag, FavoritesLoadCallback callback) {
        APIExecutor.CallbackWithJson cb = TextUtils.isEmpty(filterTag) ?
                callbackWithJsonFromFavoritesLoadCallback(callback) :
                callbackWithJsonFromFavoritesLoadCallback(callback);

        // filterTag goes into the request exactly as given, including when it is null or empty.
        APIExecutor.Get_Favorites_Content(index, count, filterTag, cb);
    }

    @Override
    public Single<Integer> getCount() {
        return Single.create(new SingleOnSubscribe<Integer>() {
            @Override
            public void subscribe(final SingleEmitter<Integer> emitter) {
                APIExecutor.Get_Favorites_Count(new APIExecutor.CallbackWithJson() {
                    @Override
                    public void onSuccess(int status, JSONObject json) {
                        if (status != 0 || json == null) {
                            emitter.onSuccess(-2);
                            return;
                        }

                        int count = -1;
                        try {
                            count = json.getInt("total");
                        } catch (JSONException e) {
                            count = -1;
                        }

                        emitter.onSuccess(count);
                    }

                    @Override
                    public void onFailure(int status, String errorMsg) {
                        emitter.onSuccess(-1);
                    }
                });
            }
        });
    }

    /**
     * Builds the reply handler shared by all favorite loads. It first refreshes mTagListFromAPI
     * from usertags, then parses result into favorites and maps each tag id to a title. For
     * example, with usertags [{tagname:"Tech",uid:"t1"}], a favorite tagged t1 and t2 keeps t1
     * titled "Tech" and loses t2.
     */
    public final APIExecutor.CallbackWithJson callbackWithJsonFromFavoritesLoadCallback(final FavoritesLoadCallback callback) {
        return new APIExecutor.CallbackWithJson() {
            @Override
            public void onSuccess(int status, JSONObject json) {

                List<Favorite> favoriteList = new ArrayList<>();
                // The active account is dereferenced directly, so one must exist before any load
                // reply arrives.
                HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
                long userId = account.userid;

                if (json != null) {
                    //服务器端数据的标签数据
                    mTagListFromAPI.clear();
                    // The opt methods give null or empty values for missing keys instead of
                    // throwing, so a partial reply still loads what it can.
                    JSONArray jsonTags = json.optJSONArray("usertags");
                    if (jsonTags!= null && jsonTags.length() != 0) {
                        for (int i = 0; i < jsonTags.length(); i++) {
                            JSONObject obj = jsonTags.optJSONObject(i);
                            if (obj != null) {
                                String tagName = obj.optString("tagname");
                                String tagId = obj.optString("uid");

                                // Entries without a name or uid are skipped, so favorites that
                                // reference them lose those tags below.
                                if (!TextUtils.isEmpty(tagName) && !TextUtils.isEmpty(tagId)) {
                                    Tag tag = new Tag(tagName);
                                    tag.mID = tagId;
                                    tag.mUserId = userId;

                                    mTagListFromAPI.add(tag);
                                }
                            }

                        }
                    }

                    JSONArray array = json.optJSONArray("result");
                    // This early return happens after mTagListFromAPI has already been refreshed,
                    // so a reply with tags but no favorites still updates the tag list.
                    if (array == null || array.length() == 0) {
                        callback.onFavoritesLoaded(status, new ArrayList<Favorite>());
                        return;
                    }

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.optJSONObject(i);
                        if (obj != null) {
                            Favorite favorite = FavoriteFactory.fromJson(obj);

                            // Entries that FavoriteFactory cannot turn into a Favorite are
                            // skipped.
                            if (favorite != null) {

                                //通过对比tagid获取 tagTitle
                                List<Tag> tagsList = favorite.mTagsList;
                                if (tagsList != null && !tagsList.isEmpty()) {
                                    ListIterator<Tag> tags = favorite.mTagsList.listIterator();
                                    while (tags.hasNext()) {
                                        Tag tag = tags.next();

                                        boolean isExisted = false;

                                        Iterator<Tag> tagFromApi = mTagListFromAPI.iterator();
                                        while (tagFromApi.hasNext()) {
                                            Tag tagApi = tagFromApi.next();

                                            // Ids are compared case-insensitively, by a linear
                                            // scan of the server tag list for every tag. Each
                                            // favorite tag needs a non-null mID.
                                            if (tag.mID.equalsIgnoreCase(tagApi.mID)) {
                                                tag.mTitle = tagApi.mTitle;
                                                isExisted = true;
                                                break;
                                            }
                                        }

                                        //如果tag已经不存在，则删除对应的tag
                                        if (!isExisted) {
                                            // Removing through the ListIterator keeps the ongoing
                                            // iteration over mTagsList valid.
                                            tags.remove();
                                        }
                                    }
                                }

                                // A zero user id is replaced by the active account's id.
                                if (favorite.mUserId == 0) {
                                    favorite.mUserId = userId;
                                }

                                // Favorites without an id are dropped, because the delete and tag
                                // operations address favorites only by mFavoriteId.
                                if (!TextUtils.isEmpty(favorite.mFavoriteId)) {
                                    favoriteList.add(favorite);
                                }
                            }
                        }
                    }
                }

                // When the JSON is null, the callback gets the server status with an empty list.
                callback.onFavoritesLoaded(status, favoriteList);
            }

            @Override
            public void onFailure(int status, String errorMsg) {
                // Failures also deliver an empty list, never null, so callers can always iterate
                // over the result.
                callback.onFavoritesLoaded(status, new ArrayList<Favorite>());
            }
        };
    }
}
