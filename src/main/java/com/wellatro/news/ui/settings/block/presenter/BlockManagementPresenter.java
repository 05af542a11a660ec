/*
 * Loads the blocked users (wemedia) and channels from ChannelApi, turns each JSON array into
 * Channel items and passes them to the fragment; a failed request shows the offline view. It also
 * keeps two pending lists of fromIds to unblock: deleteBlock adds an id and addBlock removes it,
 * so switching an item back cancels its pending change. deleteBlockApi joins each list with commas
 * and sends a single dislikeNews request, and the fragment calls it from onDetach. Type 1 means a
 * user and type 2 means a channel.
 */
package com.wellatro.news.ui.settings.block.presenter;

import android.text.TextUtils;

import com.wellatro.apidatasource.api.EmptyBean;
import com.wellatro.apidatasource.api.channel.ChannelApi;
import com.wellatro.apidatasource.api.interact.InteractApi;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.settings.block.fragment.BlockContentFragment;
import com.wellatro.news.ui.settings.block.fragment.BlockManagementFragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlockManagementPresenter {
    public final BlockManagementFragment fragment;
    public List<String> deleteBlockChannelIds;
    public List<String> deleteBlockWemediaIds;

    public BlockManagementPresenter(BlockManagementFragment fragment) {
        this.fragment = fragment;
        // Only the channel list is created here; the user list stays null until an add or delete
        // method creates it, and getWemediaFromIds handles null.
        deleteBlockChannelIds = new ArrayList<>();
    }

    public void loadDatas() {
        ApiGenerator.createApi(ChannelApi.class)
                .getDislikeList()
                .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(fragment))
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jsonObject) throws Exception {
                        // getJSONObject and getJSONArray throw when a key is missing. RxJava then
                        // passes the exception to the error consumer, which shows the offline
                        // view.
                        JSONObject dataResult = jsonObject.getJSONObject("result");
                        JSONArray wemediaList = dataResult.getJSONArray("wemedia_list");
                        JSONArray channelList = dataResult.getJSONArray("channel_list");
                        // wemedia_list fills the user tab and channel_list fills the keyword tab.
                        fragment.setDatas(BlockContentFragment.TYPE_USER, fromJson(wemediaList));
                        fragment.setDatas(BlockContentFragment.TYPE_KEYWORD, fromJson(channelList));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        fragment.showOffline();
                    }
                });
    }

    /**
     * Returns null for a null or empty array, which the content fragment shows as its empty view.
     * Entries that are not objects are skipped. Missing fields default to "" or 0, and every item
     * starts as blocked.
     */
    public final List<Channel> fromJson(JSONArray array) {
        int length;
        if (array == null || (length = array.length()) == 0) {
            return null;
        }
        List<Channel> result = new ArrayList<>();
        Channel item;
        for (int i = 0; i < length; i++) {
            JSONObject subject;
            try {
                subject = array.getJSONObject(i);
                item = new Channel();
                item.fromId = subject.optString("fromId", "");
                item.name = subject.optString("name", "");
                item.image = subject.optString("image", "");
                item.summary = subject.optString("summary", "");
                item.wemediaVPlus = subject.optInt("plus_v", 0);
                item.isBlocked = true;
                result.add(item);
            } catch (JSONException ignored) {
            }
        }
        return result;
    }

    public void deleteBlockApi() {
        String ids = getChannelFromIds();
        String user = getWemediaFromIds();
        // Nothing is sent when neither list has pending ids.
        if (TextUtils.isEmpty(ids) && TextUtils.isEmpty(user)) {
            return;
        }
        Map<String, String> options = new HashMap<>();
        // A type with no pending ids is sent as an empty string.
        options.put("wemedia_fromids", user);
        options.put("channel_fromids", ids);
        options.put("position", "dislike_list");
        ApiGenerator.createApi(InteractApi.class)
                .dislikeNews(options, 1)
                .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(fragment))
                .subscribe(new Consumer<EmptyBean>() {
                    @Override
                    public void accept(EmptyBean emptyBean) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Joins the ids and drops the trailing comma, so ["a","b"] gives "a,b" and an empty or null
     * list gives "".
     */
    public final String getChannelFromIds() {
        if (deleteBlockChannelIds == null || deleteBlockChannelIds.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String id : deleteBlockChannelIds) {
            builder.append(id).append(',');
        }
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    public final String getWemediaFromIds() {
        if (deleteBlockWemediaIds == null || deleteBlockWemediaIds.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String id : deleteBlockWemediaIds) {
            builder.append(id).append(',');
        }
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    /**
     * Re-blocking an item; any type other than 1 or 2 is ignored.
     */
    public void addBlock(Channel item, int type) {
        switch (type) {
            case 1: {
                addBlockWemedia(item);
                break;
            }
            case 2: {
                addBlockChannel(item);
                break;
            }
        }
    }

    /**
     * Removes the item's fromId from the pending channel unblocks if it is there. Only the first
     * match goes, which is enough because deleteBlockChannel never adds a duplicate.
     */
    public final void addBlockChannel(Channel item) {
        if (deleteBlockChannelIds == null) {
            deleteBlockChannelIds = new ArrayList<>();
        }
        int count = deleteBlockChannelIds.size();
        for (int i = 0; i < count; i++) {
            if (TextUtils.equals(deleteBlockChannelIds.get(i), item.fromId)) {
                deleteBlockChannelIds.remove(i);
                return;
            }
        }
    }

    /**
     * Same as addBlockChannel, but for pending user unblocks.
     */
    public final void addBlockWemedia(Channel item) {
        if (deleteBlockWemediaIds == null) {
            deleteBlockWemediaIds = new ArrayList<>();
        }
        int count = deleteBlockWemediaIds.size();
        for (int i = 0; i < count; i++) {
            if (TextUtils.equals(deleteBlockWemediaIds.get(i), item.fromId)) {
                deleteBlockWemediaIds.remove(i);
                return;
            }
        }
    }

    /**
     * Unblocking an item, using the same type codes as addBlock.
     */
    public void deleteBlock(Channel item, int type) {
        switch (type) {
            case 1: {
                deleteBlockWemedia(item);
                break;
            }
            case 2: {
                deleteBlockChannel(item);
                break;
            }
        }
    }

    /**
     * Queues the fromId for unblocking unless it is already queued, so repeated calls leave one
     * entry.
     */
    public final void deleteBlockChannel(Channel item) {
        if (deleteBlockChannelIds == null) {
            deleteBlockChannelIds = new ArrayList<>();
        }
        int count = deleteBlockChannelIds.size();
        for (int i = 0; i < count; i++) {
            if (TextUtils.equals(deleteBlockChannelIds.get(i), item.fromId)) {
                return;
            }
        }
        deleteBlockChannelIds.add(item.fromId);
    }

    /**
     * Same as deleteBlockChannel, but for user ids.
     */
    public final void deleteBlockWemedia(Channel item) {
        if (deleteBlockWemediaIds == null) {
            deleteBlockWemediaIds = new ArrayList<>();
        }
        int count = deleteBlockWemediaIds.size();
        for (int i = 0; i < count; i++) {
            if (TextUtils.equals(deleteBlockWemediaIds.get(i), item.fromId)) {
                return;
            }
        }
        deleteBlockWemediaIds.add(item.fromId);
    }

}
