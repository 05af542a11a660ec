/*
 * Singleton that merges the in-memory message lists with server pages and keeps four paging
 * cursors across calls. getNewMsgList and getHistoryMsgList each zip the current local list with
 * one remote fetch, build a Response, move the cursors and store the resulting has-more flag in
 * LocalDataSource. getUpdateCount only maps counts. Cursors move only on replies where both result
 * checks pass. Neither fetch writes messages back, so the caller must hand the final list to
 * saveMsgList; clear resets the cursors and local state.
 */
package com.wellatro.news.ui.message.data.source;

import android.text.TextUtils;

import com.wellatro.news.data.message.BaseMessage;
import com.wellatro.news.data.message.DeleteCommentMessage;
import com.wellatro.news.ui.message.data.api.GetMessageListApi;
import com.wellatro.news.ui.message.domain.interactor.Response;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class MessageRepository implements IMessageDataSource {
    /**
     * Double-checked locking; the field must be volatile so other threads see a fully built
     * instance.
     */
    public static volatile MessageRepository mInstance = null;

    /**
     * Top ids mark the newest point fetched and last ids the oldest. New fetches send the top ids
     * and history fetches send the last ids. All four are null until a reply fills them or clear
     * empties them.
     */
    public String mLastMsgId;
    public String mLastNtfId;
    public String mTopMsgId;
    public String mTopNtfId;
    public final LocalDataSource mLocalDs = new LocalDataSource();
    public final RemoteDataSource mRemoteDs = new RemoteDataSource();

    public static MessageRepository getInstance() {
        if (mInstance == null) {
            synchronized (MessageRepository.class) {
                if (mInstance == null) {
                    mInstance = new MessageRepository();
                }
            }
        }
        return mInstance;
    }

    @Override
    public Observable<Response> getNewMsgList(final int type) {
        // The remote observable is built here, so the cursor values are read when this method is
        // called, not when it is subscribed.
        return Observable.zip(mLocalDs.getCurrentMsgId(type), mRemoteDs.getNewMsgList(mTopMsgId, mTopNtfId, type), new BiFunction<List<BaseMessage>, GetMessageListApi, Response>() {
            @Override
            public Response apply(List<BaseMessage> baseMessages, GetMessageListApi getMessageListApi) throws Exception {
                // Defaults used when the fetch fails: has-more true, count 0, and only local
                // messages in the list.
                boolean mbHasMore = true;
                int mMsgCount = 0;
                List<BaseMessage> newList = new ArrayList<>();
                // Both the task result and the API result must succeed before any field is read.
                if (getMessageListApi != null && getMessageListApi.getResult().isSuccessful()) {
                    if (getMessageListApi.getAPIResult().isSuccessful()) {
                        newList.addAll(getMessageListApi.mMsgList);
                        // Top cursors are replaced only by non-empty values. Last cursors are
                        // filled only while still empty, so a new fetch seeds history paging just
                        // once.
                        if (!TextUtils.isEmpty(getMessageListApi.mTopMsgId)) {
                            mTopMsgId = getMessageListApi.mTopMsgId;
                        }
                        if (!TextUtils.isEmpty(getMessageListApi.mTopNtfId)) {
                            mTopNtfId = getMessageListApi.mTopNtfId;
                        }
                        if (TextUtils.isEmpty(mLastMsgId)) {
                            mLastMsgId = getMessageListApi.mLastMsgId;
                        }
                        if (TextUtils.isEmpty(mLastNtfId)) {
                            mLastNtfId = getMessageListApi.mLastNtfId;
                        }
                        // Either the server's flag or the previously stored flag keeps has-more
                        // true.
                        mbHasMore = getMessageListApi.mbHasMore || mLocalDs.hasMore();
                        mMsgCount = getMessageListApi.mMsgCount;
                    }
                }
                // New messages come first, then local messages minus delete-comment entries the
                // new page repeats. For example, local [A, D1] and new [D1', B] with
                // D1'.isEquals(D1) give [D1', B, A].
                List<BaseMessage> sameDeleteCommentMsgList = removeSameDeleteComment(baseMessages, newList);
                newList.addAll(sameDeleteCommentMsgList);
                return Response.create(newList, mbHasMore, mMsgCount, getMessageListApi.mNewHeatMessage);
            }
        }).doOnNext(new Consumer<Response>() {
            @Override
            public void accept(Response response) throws Exception {
                mLocalDs.saveHasMore(response.mbHasMore);
            }
        });
    }

    // Keeps the local messages, dropping delete-comment messages that the new list already contains.
    public final List<BaseMessage> removeSameDeleteComment(List<BaseMessage> originMsgList, List<BaseMessage> newMsgList) {
        // Returns an empty list when either input is null, so the caller appends nothing.
        List<BaseMessage> sameDeleteCommentMsg = new ArrayList<>();
        if (originMsgList == null || newMsgList == null) {
            return sameDeleteCommentMsg;
        }
        int originMsgListSize = originMsgList.size();
        int newMsgListSize = newMsgList.size();
        int i, j;
        for (i = 0; i < originMsgListSize; i++) {
            // Messages of any other kind are always kept; a delete-comment message is kept only if
            // no new delete-comment message isEquals it.
            if (originMsgList.get(i) instanceof DeleteCommentMessage) {
                DeleteCommentMessage originDeleteComment = (DeleteCommentMessage) originMsgList.get(i);
                boolean contain = false;
                for (j = 0; j < newMsgListSize; ++j) {
                    if (newMsgList.get(j) instanceof DeleteCommentMessage) {
                        DeleteCommentMessage newDeleteComment = (DeleteCommentMessage) newMsgList.get(j);
                        if (newDeleteComment.isEquals(originDeleteComment)) {
                            contain = true;
                            break;
                        }
                    }
                }
                if (!contain) {
                    sameDeleteCommentMsg.add(originDeleteComment);
                }
            } else {
                sameDeleteCommentMsg.add(originMsgList.get(i));
            }
        }
        return sameDeleteCommentMsg;
    }


    @Override
    public Observable<Response> getHistoryMsgList(final int type) {
        // Local messages come first and older server messages are appended after them. Cursor
        // roles are the reverse of getNewMsgList: last ids move on non-empty values, and top ids
        // are filled only while empty.
        return Observable.zip(mLocalDs.getCurrentMsgId(type), mRemoteDs.getHistoryMsgList(mLastMsgId, mLastNtfId, type), new BiFunction<List<BaseMessage>, GetMessageListApi, Response>() {
            @Override
            public Response apply(List<BaseMessage> baseMessages, GetMessageListApi getMessageListApi) throws Exception {
                boolean mbHasMore = true;
                List<BaseMessage> newList = new ArrayList<>();
                newList.addAll(baseMessages);
                if (getMessageListApi != null && getMessageListApi.getResult().isSuccessful()) {
                    if (getMessageListApi.getAPIResult().isSuccessful()) {
                        newList.addAll(getMessageListApi.mMsgList);
                        if (!TextUtils.isEmpty(getMessageListApi.mLastMsgId)) {
                            mLastMsgId = getMessageListApi.mLastMsgId;
                        }
                        if (!TextUtils.isEmpty(getMessageListApi.mLastNtfId)) {
                            mLastNtfId = getMessageListApi.mLastNtfId;
                        }
                        if (TextUtils.isEmpty(mTopMsgId)) {
                            mTopMsgId = getMessageListApi.mTopMsgId;
                        }
                        if (TextUtils.isEmpty(mTopNtfId)) {
                            mTopNtfId = getMessageListApi.mTopNtfId;
                        }
                        // Has-more comes from the server alone, unlike getNewMsgList, which also
                        // ORs in the stored flag.
                        mbHasMore = getMessageListApi.mbHasMore;
                    }
                }
                // The count is always 0 here and no heat message is passed.
                return Response.create(newList, mbHasMore, 0);
            }
        }).doOnNext(new Consumer<Response>() {
            @Override
            public void accept(Response response) throws Exception {
                mLocalDs.saveHasMore(response.mbHasMore);
            }
        });
    }

    @Override
    public Observable<Response> getUpdateCount() {
        // On failure the counts stay 0 and the action stays 1, matching the parse defaults, so a
        // failed request yields a zero-count Response instead of an error.
        return mRemoteDs.getMessageUpdateCount().flatMap(new Function<GetMessageListApi, ObservableSource<Response>>() {
            @Override
            public ObservableSource<Response> apply(GetMessageListApi response) throws Exception {
                int msgCount = 0, userMsgCount = 0, sysMsgCount = 0, tipsMsgAction = 1;
                String tips = "";
                if (response != null && response.getResult().isSuccessful()) {
                    if (response.getAPIResult().isSuccessful()) {
                        msgCount = response.mMsgCount;
                        userMsgCount = response.mUserMsgCount;
                        sysMsgCount = response.mSysMsgCount;
                        tips = response.mTips;
                        tipsMsgAction = response.mTipMsgAction;
                    }
                }
                return Observable.just(Response.create(msgCount, userMsgCount, sysMsgCount, tips, tipsMsgAction));
            }
        });

    }

    /**
     * Only the local list is updated; cursors are not touched.
     */
    public void saveMsgList(List<BaseMessage> msgList, int type) {
        mLocalDs.saveMsgList(msgList, type);
    }

    public void clear() {
        // Empty strings and null are treated the same by the TextUtils.isEmpty checks above.
        mTopMsgId = "";
        mTopNtfId = "";
        mLastMsgId = "";
        mLastNtfId = "";
        mLocalDs.clear();
    }
}
