/*
 * Sends favorite and tag changes to NewsApi2 as lists of favorite ids and tag titles, and turns
 * each JSON reply into results for the caller's callback. Every tag edit goes through updateLikes,
 * with separate lists of added and deleted titles. Both list loads share createResponseHandler. It
 * refills tagCache from the reply's usertags before it resolves each favorite's tag ids against
 * that cache, so a favorite's tags are titled only from the same reply. getCount wraps the count
 * request in an RxJava Single.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.news.favorite.content.Favorite;
import com.wellatro.news.favorite.content.Tag;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Favorites and tags kept on the server through NewsApi2. tagCache holds the tags from the last
 * parsed favorites list response.
 */
public class FavoriteTagRepository implements FavoriteDataSource2 {
    /**
     * Filled only by createResponseHandler, which clears it first, so each list reply replaces the
     * tags from the one before.
     */
    public List<Tag> tagCache = new ArrayList<>();
    public static FavoriteTagRepository instance;

    /**
     * Creates the repository on the first call, without a lock, and returns that same object
     * afterwards.
     */
    public static FavoriteTagRepository getInstance() {
        if (instance == null) {
            instance = new FavoriteTagRepository();
        }
        return instance;
    }

    /**
     * Does nothing on a user change, so tagCache keeps its entries until the next non-null list
     * reply clears it.
     */
    @Override
    public void onUserChanged(long oldUid) {

    }

    /**
     * Sends every favorite id with every tag title as an addition and no deletions, so tags are
     * matched by title, not by mID. Only the nonzero-status branch checks tagCallback for null;
     * the other branches call it directly.
     */
    @Override
    public void addTagsToFavorites(List<Favorite> favorites, List<Tag> tags, TagCallback tagCallback) {
        List<String> ids = new ArrayList<>();
        for (Favorite favorite : favorites) {
            ids.add(favorite.mFavoriteId);
        }
        List<String> addedTagNames = new ArrayList<>();
        for (Tag tag : tags) {
            addedTagNames.add(tag.mTitle);
        }

        NewsApi2.updateLikes(ids, addedTagNames, null, new NewsApi2.JsonCallback() {
            @Override
            public void onSuccess(int statusCode, JSONObject result) {
                // A nonzero status inside onSuccess is passed on with a null list, and the body is
                // not parsed.
                if (statusCode != 0) {
                    if (tagCallback != null) {
                        tagCallback.onResult(statusCode, null);
                    }
                    return;
                }
                List<Tag> resultTags = new ArrayList<>();
                try {
                    // A missing key throws and is caught, so the callback then gets an empty list.
                    // A parse error mid-loop keeps the tags read so far.
                    JSONArray tagJSONArray = result.getJSONArray("usertags");
                    if (tagJSONArray == null || tagJSONArray.length() == 0) {
                        // An empty usertags array gives status 0 with null, so a caller can see
                        // either null or an empty list when there are no tags.
                        tagCallback.onResult(0, null);
                        return;
                    }
                    // Every returned tag takes its user id from the first entry of result.
                    long userid = result.getJSONArray("result").getJSONObject(0).getLong("userid");

                    for (int i = 0; i < tagJSONArray.length(); i++) {
                        JSONObject tagobj = tagJSONArray.getJSONObject(i);
                        if (tagobj != null) {
                            Tag tag = new Tag(tagobj.getString("tagname"));
                            tag.mUserId = userid;
                            tag.mID = tagobj.getString("uid");
                            resultTags.add(tag);
                        }
                    }
                } catch (JSONException e) {

                }
                // Status 0 is sent here whether the loop finished or stopped early on a parse
                // error.
                tagCallback.onResult(0, resultTags);
            }

            @Override
            public void onFailure(int statusCode, String error) {
                // A failed request passes its status through with a null list.
                tagCallback.onResult(statusCode, null);
            }
        });
    }

    @Override
    public void fetchTagList(ChangeListener mChangeListener) {
        // Not supported by this repository, so every call throws a RuntimeException.
        throw new RuntimeException("never call me");
    }

    @Override
    public void loadFavoritesPage(long userid, FavoriteListCallback listener) {
        // The reply goes through createResponseHandler, the same handler loadFavoriteList uses, so
        // it also refills tagCache.
        NewsApi2.fetchLikedNewsSince(userid, createResponseHandler(listener));
    }

    /**
     * Sends one favorite id with both the added and the removed tag titles in a single updateLikes
     * call. Both tag lists are iterated, so neither may be null.
     */
    @Override
    public void updateFavoriteTags(Favorite favorite, List<Tag> addedTags, List<Tag> removedTags, TagCallback tagCallback) {
        List<String> addedTagNames = new ArrayList<>();
        List<String> deletedTagNames = new ArrayList<>();
        for (Tag tag : addedTags) {
            addedTagNames.add(tag.mTitle);
        }
        for (Tag tag : removedTags) {
            deletedTagNames.add(tag.mTitle);
        }
        List<String> ids = new ArrayList<>();
        ids.add(favorite.mFavoriteId);

        NewsApi2.updateLikes(ids, addedTagNames, deletedTagNames, new NewsApi2.JsonCallback() {
            @Override
            public void onSuccess(int statusCode, JSONObject result) {
                // With no callback the response is not read.
                if (tagCallback == null) {
                    return;
                }
                if (statusCode != 0) {
                    tagCallback.onResult(statusCode, null);
                    return;
                }
                List<Tag> tags = new ArrayList<>();
                //first parse tags
                try {
                    JSONArray tagJSONArray = result.getJSONArray("usertags");
                    if (tagJSONArray == null || tagJSONArray.length() == 0) {
                        tagCallback.onResult(0, null);
                        return;
                    }
                    // Every tag takes the user id of the first result entry. A missing result
                    // array lands in the catch, and the callback then gets an empty list.
                    long userid = result.getJSONArray("result").getJSONObject(0).getLong("userid");

                    //then get the added items
                    for (int i = 0; i < tagJSONArray.length(); i++) {
                        JSONObject tagobj = tagJSONArray.getJSONObject(i);
                        if (tagobj != null) {
                            Tag tag = new Tag(tagobj.getString("tagname"));
                            tag.mUserId = userid;
                            tag.mID = tagobj.getString("uid");
                            tags.add(tag);
                        }
                    }
                } catch (JSONException e) {

                }
                // tagCallback was already checked above, and statusCode can only be 0 here because
                // nonzero statuses returned earlier.
                if (tagCallback != null) {
                    tagCallback.onResult(statusCode, tags);
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                // A failed request passes its status back with a null list.
                if (tagCallback != null) {
                    tagCallback.onResult(statusCode, null);
                }
            }
        });
    }

    /**
     * Sends every favorite id in one dislikeNews call. deleteCallback is called without a null
     * check, so a caller must pass one.
     */
    @Override
    public void removeFavorites(List<Favorite> favorites, DeleteCallback deleteCallback) {
        List<String> ids = new ArrayList<>();
        for (Favorite favorite : favorites) {
            ids.add(favorite.mFavoriteId);
        }
        NewsApi2.dislikeNews(ids, new NewsApi2.JsonCallback() {
            @Override
            public void onSuccess(int statusCode, JSONObject result) {
                // Reports 0, with the whole input list as removed, whatever statusCode the reply
                // carries. The body is not read.
                deleteCallback.onResult(0, favorites, null);
            }

            @Override
            public void onFailure(int statusCode, String error) {
                // Any failure reports 1, with the whole input list as not removed, and drops the
                // request's own status.
                deleteCallback.onResult(1, null, favorites);
            }
        });
    }

    @Override
    public void loadFavoriteList(int max, int skip, String pageToken, FavoriteListCallback listener) {
        // Both branches build the same handler, so pageToken only changes what fetchLikedNews
        // receives.
        NewsApi2.JsonCallback callback = TextUtils.isEmpty(pageToken) ?
                createResponseHandler(listener) :
                createResponseHandler(listener);
        NewsApi2.fetchLikedNews(max, skip, pageToken, callback);
    }

    @Override
    public Single<Integer> getCount() {
        // Never errors. It emits -2 for a nonzero status or null body, -1 for a failed request or
        // a missing total, and otherwise the total.
        return Single.create(new SingleOnSubscribe<Integer>() {
            @Override
            public void subscribe(SingleEmitter<Integer> emitter) {
                // Single.create runs this on each subscription, so every subscriber sends its own
                // count request.
                NewsApi2.countLikedNews(new NewsApi2.JsonCallback() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject result) {
                        if(statusCode != 0 || result == null){
                            emitter.onSuccess(-2);
                            return;
                        }
                        int total = -1;
                        try {
                            total = result.getInt("total");
                        } catch (JSONException e) {

                        }
                        emitter.onSuccess(total);
                    }

                    @Override
                    public void onFailure(int statusCode, String error) {
                        emitter.onSuccess(-1);
                    }
                });
            }
        });
    }

    /**
     * Removes one tag, by title, from each given favorite. A null or empty favorites list sends no
     * request and reports status 0 with null at once.
     */
    @Override
    public void removeTagFromFavorites(List<Favorite> favorites, Tag tag, TagCallback tagCallback) {
        List<String> ids = new ArrayList<>();
        if (favorites == null || favorites.isEmpty()) {
            if (tagCallback != null) {
                tagCallback.onResult(0, null);
            }
        } else {
            for (Favorite favorite : favorites) {
                ids.add(favorite.mFavoriteId);
            }
            List<String> tagIDs = new ArrayList<>();
            // Holds the tag's title, the same value the other updateLikes calls send for deleted
            // tags.
            tagIDs.add(tag.mTitle);
            NewsApi2.updateLikes(ids, null, tagIDs, new NewsApi2.JsonCallback() {
                @Override
                public void onSuccess(int statusCode, JSONObject result) {
                    // A success response with nonzero status calls no callback. A failure always
                    // reports -1.
                    if (statusCode == 0 && tagCallback != null) {
                        tagCallback.onResult(0, null);
                    }
                }

                @Override
                public void onFailure(int statusCode, String error) {
                    if (tagCallback != null) {
                        tagCallback.onResult(-1, null);
                    }
                }
            });
        }
    }

    /**
     * Handler for both list loads. The listener always receives a non-null list.
     */
    public final NewsApi2.JsonCallback createResponseHandler(FavoriteListCallback listener) {
        return new NewsApi2.JsonCallback() {
            @Override
            public void onSuccess(int statusCode, JSONObject result) {
                List<Favorite> favorites = new ArrayList<>();
                // Read from the current account when the reply arrives. It is stamped on every
                // cached tag and on each favorite whose mUserId is 0.
                long userid = DataCacheManager.getInstance().getAccount().userId;
                if (result != null) {
                    // Cleared on every non-null response, even one with no favorites.
                    tagCache.clear();
                    //first parse tags
                    JSONArray tagJSONArray = result.optJSONArray("usertags");
                    // optJSONArray gives null for a missing usertags key, so the cache stays
                    // empty. Every tag on the favorites below then fails to match and is removed.
                    if (tagJSONArray != null && tagJSONArray.length() != 0) {
                        for (int i = 0; i < tagJSONArray.length(); i++) {
                            JSONObject tagJson = tagJSONArray.optJSONObject(i);
                            if (tagJson != null) {
                                String title = tagJson.optString("tagname");
                                String id = tagJson.optString("uid");
                                // Only tags with both a title and a uid are kept, and each is
                                // stamped with the current account's user id.
                                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(id)) {
                                    Tag tag = new Tag(title);
                                    tag.mID = id;
                                    tag.mUserId = userid;
                                    tagCache.add(tag);
                                }
                            }
                        }
                    }

                    // Uses opt accessors throughout, so a malformed entry is skipped and the rest
                    // of the list is still read, unlike the updateLikes handlers.
                    JSONArray favoriteJSONArray = result.optJSONArray("result");
                    if (favoriteJSONArray != null && favoriteJSONArray.length() != 0) {
                        for (int i = 0; i < favoriteJSONArray.length(); i++) {
                            JSONObject obj = favoriteJSONArray.optJSONObject(i);
                            if (obj != null) {
                                // An entry for which FavoriteParser returns null is dropped.
                                Favorite favorite = FavoriteParser.parse(obj);
                                if (favorite != null) {
                                    //for the tags in favorite, need to place them with title
                                    List<Tag> tagsList = favorite.mTagsList;
                                    if (tagsList != null && !tagsList.isEmpty()) {
                                        // Walks the list with an explicit iterator so unmatched
                                        // tags can be removed during the loop without a
                                        // ConcurrentModificationException.
                                        Iterator<Tag> iter = favorite.mTagsList.listIterator();
                                        while (iter.hasNext()) {
                                            Tag tag = iter.next();
                                            boolean found = false;
                                            // Each lookup scans tagCache in order and stops at the
                                            // first match.
                                            for (Tag item : tagCache) {
                                                // IDs match ignoring case. For example, if the cache
                                                // has uid "A1" titled "Travel", a favorite tag "a1"
                                                // gets "Travel", while an unmatched tag is removed
                                                // from the favorite.
                                                if (tag.mID.equalsIgnoreCase(item.mID)) {
                                                    tag.mTitle = item.mTitle;
                                                    found = true;
                                                    break;
                                                }
                                            }
                                            if (!found) {
                                                iter.remove();//if we can not match tags to the ID, delete this tag
                                            }
                                        }
                                    }
                                    //add the userid if necessary
                                    if (favorite.mUserId == 0) {
                                        // Zero counts as unset; a nonzero user id from the parsed
                                        // entry is kept.
                                        favorite.mUserId = userid;
                                    }
                                    // Favorites without an id are skipped.
                                    if (!TextUtils.isEmpty(favorite.mFavoriteId)) {
                                        favorites.add(favorite);
                                    }
                                }
                            }
                        }
                    } else {
                        // A missing or empty result array reports an empty list with the response
                        // status.
                        listener.onResult(statusCode, new ArrayList<Favorite>());
                        return;
                    }
                }
                // Reached with an empty list when the body is null.
                listener.onResult(statusCode, favorites);
            }

            @Override
            public void onFailure(int statusCode, String error) {
                // A failed request gives the listener the request's status with an empty list,
                // never null, as the success paths do.
                listener.onResult(statusCode, new ArrayList<Favorite>());
            }
        };
    }
}
