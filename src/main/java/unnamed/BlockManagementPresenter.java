/*
 * Collects two lists of fromId values from Channel items: type 1 goes to wemediaIds and type 2 to
 * channelIds, and other types are ignored. submitDislikes joins each list into a comma-separated
 * string and sends both through InteractApi.dislikeNews. loadBlockList fetches the dislike list
 * and hands the two parsed arrays to the fragment under two labels, or shows the offline state on
 * error. Both network calls are tied to the fragment's lifecycle through applyLifeCycleOwner. The
 * loaded list does not fill the id lists, which change only through addBlocked and removeBlocked.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.apidatasource.api.EmptyBean;
import com.wellatro.apidatasource.api.interact.InteractApi;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.news.data.Channel;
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
    /**
     * channelIds is created in the constructor, but wemediaIds stays null until its first add or
     * remove; every method that touches either list null-guards it first.
     */
    public List<String> channelIds;
    public List<String> wemediaIds;

    public BlockManagementPresenter(BlockManagementFragment fragment) {
        this.fragment = fragment;
        channelIds = new ArrayList<>();
    }

    public void removeBlocked(Channel item, int type) {
        switch (type) {
            case 1:
                removeWemedia(item);
                break;
            case 2:
                removeChannel(item);
                break;
        }
    }

    /**
     * Compares with TextUtils.equals, which also matches two nulls, and removes only the first
     * match. Returning right after the remove keeps the loop from reading past the now shorter
     * list, whose size was cached before the loop.
     */
    public final void removeChannel(Channel item) {
        if (channelIds == null) {
            channelIds = new ArrayList<>();
        }
        int size = channelIds.size();
        for (int i = 0; i < size; i++) {
            String id = channelIds.get(i);
            if (TextUtils.equals(id, item.fromId)) {
                channelIds.remove(i);
                return;
            }
        }
    }

    /**
     * Mirrors removeChannel for the wemedia list, with the same first-match removal and early
     * return.
     */
    public final void removeWemedia(Channel item) {
        if (wemediaIds == null) {
            wemediaIds = new ArrayList<>();
        }
        int size = wemediaIds.size();
        for (int i = 0; i < size; i++) {
            String id = wemediaIds.get(i);
            if (TextUtils.equals(id, item.fromId)) {
                wemediaIds.remove(i);
                return;
            }
        }
    }

    public void addBlocked(Channel item, int type) {
        switch (type) {
            case 1:
                addWemedia(item);
                break;
            case 2:
                addChannel(item);
                break;
        }
    }

    /**
     * Returns without a request only when both lists are empty; otherwise both keys are sent, one
     * possibly as an empty string. Success and error are both ignored, and the lists are not
     * cleared afterwards.
     */
    public void submitDislikes() {
        String channels = joinChannelIds();
        String wemedias = joinWemediaIds();
        if (TextUtils.isEmpty(channels) && TextUtils.isEmpty(wemedias)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("wemedia_fromids", wemedias);
        params.put("channel_fromids", channels);
        params.put("position", "dislike_list");
        InteractApi api = ServiceCache.getService(InteractApi.class);
        api.dislikeNews(params, 1)
                .compose(ApiDispatcher.<EmptyBean>applyLifeCycleOwner(fragment))
                .subscribe(new Consumer<EmptyBean>() {
                    @Override
                    public void accept(EmptyBean bean) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Appends fromId only if it is not already present, so the list holds no duplicates; a null
     * fromId can be added once.
     */
    public final void addChannel(Channel item) {
        if (channelIds == null) {
            channelIds = new ArrayList<>();
        }
        int size = channelIds.size();
        for (int i = 0; i < size; i++) {
            String id = channelIds.get(i);
            if (TextUtils.equals(id, item.fromId)) {
                return;
            }
        }
        channelIds.add(item.fromId);
    }

    public final void addWemedia(Channel item) {
        if (wemediaIds == null) {
            wemediaIds = new ArrayList<>();
        }
        int size = wemediaIds.size();
        for (int i = 0; i < size; i++) {
            String id = wemediaIds.get(i);
            if (TextUtils.equals(id, item.fromId)) {
                return;
            }
        }
        wemediaIds.add(item.fromId);
    }

    /**
     * Returns null, not an empty list, for both a null and an empty array. Elements that are not
     * JSON objects are skipped by the swallowed JSONException. Missing fields default to "" or 0,
     * and every parsed item is marked isBlocked.
     */
    public final List<Channel> parseChannels(JSONArray channelsJson) {
        if (channelsJson == null) {
            return null;
        }
        int size = channelsJson.length();
        if (size == 0) {
            return null;
        }
        List<Channel> channels = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            try {
                JSONObject channelJson = channelsJson.getJSONObject(i);
                Channel ch = new Channel();
                ch.fromId = channelJson.optString("fromId", "");
                ch.name = channelJson.optString("name", "");
                ch.image = channelJson.optString("image", "");
                ch.summary = channelJson.optString("summary", "");
                ch.wemediaVPlus = channelJson.optInt("plus_v", 0);
                ch.isBlocked = true;
                channels.add(ch);
            } catch (JSONException e) {
            }
        }
        return channels;
    }

    /**
     * Appends a comma after every id and then drops the last one, e.g. ["a","b"] builds "a,b," and
     * returns "a,b". An empty or null list gives "", which submitDislikes treats as nothing to
     * send.
     */
    public final String joinChannelIds() {
        if (channelIds == null || channelIds.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String id : channelIds) {
            sb.append(id);
            sb.append(',');
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    public final String joinWemediaIds() {
        if (wemediaIds == null || wemediaIds.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String id : wemediaIds) {
            sb.append(id);
            sb.append(',');
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    public void loadBlockList() {
        ServiceCache.getService(ChannelApi.class)
                .getDislikeList()
                .compose(ApiDispatcher.<JSONObject>applyLifeCycleOwner(fragment))
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject result) throws Exception {
                        // getJSONObject and getJSONArray throw when a key is missing. RxJava 2
                        // routes an exception from this consumer to the error consumer, so the
                        // fragment then shows the offline state.
                        result = result.getJSONObject("result");
                        JSONArray wemediaArray = result.getJSONArray("wemedia_list");
                        JSONArray channelArray = result.getJSONArray("channel_list");
                        // parseChannels returns null for an empty array, so the fragment can
                        // receive null for either label.
                        fragment.setDatas("用户", parseChannels(wemediaArray));
                        fragment.setDatas("关键词", parseChannels(channelArray));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        fragment.showOffline();
                    }
                });

    }
}
