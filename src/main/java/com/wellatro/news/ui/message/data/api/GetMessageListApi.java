/*
 * Builds and parses one request to the "message/get-message" endpoint. Before dispatch the caller
 * picks its mode with one of three parameter setters: newer messages, older messages, or counts
 * only. When the reply arrives, parseResponseContent records the fetch time and turns each entry
 * of the "message" array into a message subclass chosen by its numeric type. It also copies paging
 * ids, counts and tip fields into public fields, which callers read once the task has finished.
 * mMsgList is only ever appended to, so reusing an instance would pile up entries from several
 * replies.
 */
package com.wellatro.news.ui.message.data.api;

import android.text.TextUtils;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.message.BaseMessage;
import com.wellatro.news.data.message.CommentMessage;
import com.wellatro.news.data.message.DeleteCommentMessage;
import com.wellatro.news.data.message.FansMessage;
import com.wellatro.news.data.message.FavoriteCommentMessage;
import com.wellatro.news.data.message.FavoriteContentMessage;
import com.wellatro.news.data.message.NestedFavoriteCommentMessage;
import com.wellatro.news.data.message.NestedFavoriteUgcMessage;
import com.wellatro.news.data.message.NestedMessage;
import com.wellatro.news.data.message.NestedNotificationMessage;
import com.wellatro.news.data.message.NotificationMessage;
import com.wellatro.news.data.message.ReplyCommentMessage;
import com.wellatro.news.data.message.ShareNoticeMessage;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.util.RefreshControlUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetMessageListApi extends BaseAPITask {
    /**
     * Paging cursors from the reply. A JSON null is normalised to an empty string, so an empty
     * value means the server sent no cursor.
     */
    public String mTopMsgId;
    public String mTopNtfId;
    public String mLastMsgId;
    public String mLastNtfId;
    /**
     * Parsed messages in reply order. Entries that are not objects, have an unknown type, or have
     * no id (unless they are nested messages) are left out.
     */
    public List<BaseMessage> mMsgList;
    /**
     * True when at least one of the four cursors is non-empty after parsing.
     */
    public boolean mbHasMore;
    public int mMsgCount;
    public String mTips;
    /**
     * Falls back to 1 when the reply has no "action" field.
     */
    public int mTipMsgAction;
    public int mUserMsgCount;
    public int mSysMsgCount;
    /**
     * Set only when the reply carries a "hot_message" object; otherwise it stays null.
     */
    public BaseMessage mNewHeatMessage;

    /**
     * The listener may be null; RemoteDataSource passes null and attaches its own listener later
     * with setListener.
     */
    public GetMessageListApi(BaseTaskListener listener) {
        super(listener);
        mMsgList = new ArrayList<>();
        mApiRequest = new APIRequest("message/get-message");
        mApiName = "messageList";
    }

    /**
     * Asks for messages newer than the given cursors, with count sent as "page" and "tag" fixed to
     * "hot". It uses the same cursor keys as the history request; only tag and reverse_flag tell
     * the two apart.
     */
    public void setParaForUpdate(String topMsgId, String topNtfId, int type, int count) {
        mApiRequest.addPara("last_msgid", topMsgId);
        mApiRequest.addPara("last_ntfid", topNtfId);
        mApiRequest.addPara("page", count);
        mApiRequest.addPara("tag", "hot");
        mApiRequest.addPara("type", type);
    }

    /**
     * Same cursor, type and page keys as the update request, plus reverse_flag set to true and no
     * tag.
     */
    public void setParaForHistroy(String lastMsgId, String lastNtfId, int type, int count) {
        mApiRequest.addPara("last_msgid", lastMsgId);
        mApiRequest.addPara("last_ntfid", lastNtfId);
        mApiRequest.addPara("type", type);
        mApiRequest.addPara("reverse_flag", true);
        mApiRequest.addPara("page", count);
    }

    /**
     * Sends only the count flag, with no cursors or type; the caller then reads the count and tip
     * fields.
     */
    public void setParaForUpdateCount() {
        mApiRequest.addPara("only_num_flag", true);
    }

    @Override
    public void parseResponseContent(JSONObject response) {
        // The fetch time is saved before the null check, so even a null reply counts as a fetch.
        RefreshControlUtil.saveLastOperationTime(RefreshControlUtil.OPERATION.FETCH_MESSAGE_LIST);

        if (response == null)
            return;

        // The hot message is always parsed as a NotificationMessage, whatever its own content.
        JSONObject hotMessageObj = response.optJSONObject("hot_message");
        if (hotMessageObj != null) {
            mNewHeatMessage = new NotificationMessage();
            mNewHeatMessage.parseFromJson(hotMessageObj);
        }

        JSONObject jobj;
        JSONArray jarr = response.optJSONArray("message");
        if (jarr != null) {
            for (int i = 0; i < jarr.length(); i++) {
                jobj = jarr.optJSONObject(i);
                if (jobj == null) {
                    continue;
                }
                BaseMessage msg = null;
                // A missing type gives -1, which falls to default and leaves msg null, so the
                // entry is dropped.
                int type = jobj.optInt("type", -1);
                switch (type) {
                    // Only this code also stamps the type onto the message through setMessageType
                    // before parsing.
                    case 10: {
                        NotificationMessage notificationMessage = new NotificationMessage();
                        notificationMessage.setMessageType(10);
                        msg = notificationMessage;
                        break;
                    }
                    // Code 0 splits on "action": "fans" gives a FansMessage; any other value,
                    // including an absent action that optString reads as empty, gives a
                    // NotificationMessage.
                    case 0:
                        String actionType = jobj.optString("action");
                        if (TextUtils.equals(actionType, "fans")) {
                            msg = new FansMessage();
                        } else {
                            msg = new NotificationMessage();
                        }
                        break;
                    case 21:
                        msg = new ShareNoticeMessage();
                        break;
                    case 11:
                        msg = new FavoriteContentMessage();
                        break;
                    case 7:
                        msg = new CommentMessage();
                        break;
                    // Each pair of codes shares one class, and the constructor flag is true only
                    // for the second code. For example, 8 gives FavoriteCommentMessage(true) and 2
                    // gives FavoriteCommentMessage(false).
                    case 2:
                    case 8:
                        msg = new FavoriteCommentMessage(type == 8);
                        break;
                    case 1:
                    case 9:
                        msg = new ReplyCommentMessage(type == 9);
                        break;
                    case 13:
                        msg = new FansMessage();
                        break;
                    case 22:
                        msg = new DeleteCommentMessage();
                        break;
                    case 90:
                        msg = new NestedNotificationMessage();
                        break;
                    case 80:
                        msg = new NestedFavoriteCommentMessage();
                        break;
                    case 110:
                        msg = new NestedFavoriteUgcMessage();
                        break;
                    default:
                        break;
                }

                if (msg != null) {
                    msg.parseFromJson(jobj);
                    // Assigned after parseFromJson, so the raw reply code replaces whatever type
                    // parsing set.
                    msg.type = type;

                    // Nested messages are kept even without an id.
                    if (!TextUtils.isEmpty(msg.id) || msg instanceof NestedMessage) {
                        mMsgList.add(msg);
                    }
                }
            }
        }
        // A JSON null reads back as the text "null", so each cursor is checked against that text
        // and emptied.
        mTopMsgId = response.optString("top_msgid");
        if ("null".equalsIgnoreCase(mTopMsgId)) {
            mTopMsgId = "";
        }
        mTopNtfId = response.optString("top_ntfid");
        if ("null".equalsIgnoreCase(mTopNtfId)) {
            mTopNtfId = "";
        }
        mLastMsgId = response.optString("end_msgid");
        if ("null".equalsIgnoreCase(mLastMsgId)) {
            mLastMsgId = "";
        }
        mLastNtfId = response.optString("end_ntfid");
        if ("null".equalsIgnoreCase(mLastNtfId)) {
            mLastNtfId = "";
        }

        // For example, empty top ids with end_msgid "57" give true; all four empty or "null" give
        // false.
        mbHasMore = !TextUtils.isEmpty(mTopMsgId) || !TextUtils.isEmpty(mTopNtfId)
                || !TextUtils.isEmpty(mLastMsgId) || !TextUtils.isEmpty(mLastNtfId);
        // Counts default to 0 and tips to an empty string when absent.
        mMsgCount = response.optInt("msg_count", 0);
        mUserMsgCount = response.optInt("user_msg_count", 0);
        mSysMsgCount = response.optInt("sys_msg_count", 0);
        mTips = response.optString("tips", "");
        mTipMsgAction = response.optInt("action", 1);
    }
}
