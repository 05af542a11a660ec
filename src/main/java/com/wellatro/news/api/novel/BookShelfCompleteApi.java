/*
 * Sends one shelf operation (add, delete or query) as a zipped POST body and mirrors the server's
 * answer into local shelf storage. The caller picks the Operation in the constructor and fills
 * requestObj through setSingleBook or setParam. The task then runs writePostContent, which stamps
 * the opcode, and later parseResponseContent. Added or queried books are collected into mBookList,
 * while delete keeps the list it was given so the same books can be removed locally. The deleted
 * count and the joined uuids are exposed through getters.
 */
package com.wellatro.news.api.novel;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.common.exception.DebugException;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.tasks.TaskExecuteException;
import com.wellatro.news.ui.novel.BookShelfAddEvent;
import com.wellatro.news.ui.novel.BookShelfData;
import com.wellatro.news.ui.novel.BookShelfLocalStorage;
import com.wellatro.news.util.Log;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 书籍操作：加入书架、删除书籍、拉取数据等
 *
 */
public class BookShelfCompleteApi extends BaseAPITask {

    public final Operation opCode;
    /**
     * JSON body of the POST. The setters fill it, and writePostContent adds "opcode" just before
     * it is written.
     */
    public JSONObject requestObj = new JSONObject();
    public int deleteCount;
    public String uuids;
    /**
     * Starts empty. For DELETE, setParam replaces it with the caller's list; for ADD and QUERY it
     * is filled from the response.
     */
    public List<BookShelfData> mBookList;

    public BookShelfCompleteApi(Operation op, BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("novel/shelf");
        mApiRequest.setMethod("POST");
        mApiRequest.setContentZipped(true);
        mApiName = "novel-shelf";
        mbNeedRetry = true;
        this.opCode = op;
        this.mBookList = new ArrayList<>();
    }

    /**
     * Puts a single uuid into the body directly, with no operation check, so any of the three
     * operations can use it.
     */
    public void setSingleBook(String uuid) {
        try {
            requestObj.put("uuids", uuid);
            this.uuids = uuid;
        } catch (JSONException e) {
            DebugException.throwIt(e.getMessage());
        }
    }

    /**
     * Joins the uuids of checked, non-placeholder books with commas. For example, entries a
     * (checked), b (unchecked) and c (checked) give "a,c". A null or empty list leaves the body
     * without uuids, and QUERY only logs a warning.
     */
    public void setParam(List<BookShelfData> data) {
        if (opCode == Operation.ADD || opCode == Operation.DELETE) {
            try {
                if (data != null && !data.isEmpty()) {
                    if (opCode == Operation.DELETE) {
                        // The whole list, including unchecked entries, is kept so that the delete
                        // response can update local storage.
                        this.mBookList = data;
                    }
                    StringBuilder uuids = new StringBuilder();
                    for (BookShelfData shelf : data) {
                        if (shelf.isAddItem || !shelf.checked || TextUtils.isEmpty(shelf.uuid)) {
                            continue;
                        }
                        uuids.append(shelf.uuid).append(",");
                    }
                    String finalStr = uuids.toString();
                    // Drops the trailing comma left by the loop. If nothing was selected, the
                    // string stays empty and is still put into the body.
                    if (finalStr.endsWith(",")) {
                        finalStr = finalStr.substring(0, finalStr.length()-1);
                    }
                    requestObj.put("uuids", finalStr);
                    this.uuids = finalStr;
                }
            } catch (JSONException e) {
                DebugException.throwIt(e.getMessage());
            }
        } else {
            Log.w(mApiName, "BookList is not necessary!");
        }
    }

    @Override
    public int writePostContent(OutputStream os) throws TaskExecuteException {
        try {
            // Opcode text sent to the server: "0" for ADD, "1" for DELETE, "2" for QUERY.
            switch (opCode) {
                case ADD:
                    requestObj.put("opcode", "0");
                    break;
                case DELETE:
                    requestObj.put("opcode", "1");
                    break;
                case QUERY:
                    requestObj.put("opcode", "2");
                    break;
            }
        } catch (JSONException e) {
            DebugException.throwIt(e.getMessage());
        }
        return postZippedContent(os, requestObj.toString().getBytes());
    }

    @Override
    public void parseResponseContent(JSONObject jsonObject) {
        switch (opCode) {
            case ADD:
            case QUERY:
                JSONArray resultArray = jsonObject.optJSONArray("result");
                // Only a non-empty result array leads to parsing, the sync flag for QUERY, or the
                // add event for ADD. For ADD, each parsed uuid is also stored locally before the
                // book joins the list.
                if (resultArray != null && resultArray.length() > 0) {
                    for (int i = 0; i < resultArray.length(); i++) {
                        try {
                            JSONObject itemJson = resultArray.getJSONObject(i);
                            BookShelfData data = new Gson().fromJson(itemJson.toString(), BookShelfData.class);
                            if (opCode == Operation.ADD) {
                                BookShelfLocalStorage.addSingleBook(data.uuid);
                            }
                            mBookList.add(data);
                        } catch (JSONException e) {
                            DebugException.throwIt(e.getMessage());
                        }
                    }
                    if (opCode == Operation.QUERY) {
                        BookShelfLocalStorage.setSyncFlag(mBookList);
                    } else {
                        EventBus.getDefault().post(new BookShelfAddEvent(mBookList));
                    }
                }
                break;
            case DELETE:
                // A missing "count" yields 0. The local removal of mBookList runs either way.
                this.deleteCount = jsonObject.optInt("count");
                BookShelfLocalStorage.deleteBooks(mBookList);
                break;
        }
    }

    public String getUuids() {
        return uuids;
    }

    public int getDeleteCount() {
        return deleteCount;
    }

    public List<BookShelfData> getBookList() {
        return mBookList;
    }

    public enum Operation {
        ADD, DELETE, QUERY
    }
}
