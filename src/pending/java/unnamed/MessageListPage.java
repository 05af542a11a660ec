/*
 * Builds the message list request and turns its JSON reply into message objects and paging state.
 * The constructor targets message/get-message, and callers then add paging parameters, hot
 * parameters or the count-only flag. parseResponse records the fetch time and reads an optional
 * hot message. It then converts each entry of the message array by its type code. Last it reads
 * the top and end message and notification ids, derives hasMore from them and reads the counts,
 * tips and action.
 */
package unnamed;

import android.text.TextUtils;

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
import com.wellatro.news.util.RefreshControlUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageListPage extends ApiRequestTask {
    /**
     * Only ever added to, so parsing a second reply appends to the first.
     */
    public List<BaseMessage> messages = new ArrayList<BaseMessage>();
    /**
     * Pivot ids from the reply; a literal "null" string is stored as empty.
     */
    public String topMsgId, endMsgId;
    public String topNtfId, endNtfId;
    /**
     * True when any of the four pivot ids is non-empty after parsing.
     */
    public boolean hasMore;
    public BaseMessage hotMessage;
    public int msgCount;
    public int userMsgCount;
    public int sysMsgCount;
    public String tips;
    public int action;

    public MessageListPage(TaskFinishListener listener) {
        super(listener);
        apiRequest = new RequestBuilder("message/get-message");
        apiName = "messageList";
    }

    /**
     * pivotUp is sent as last_msgid and pivotDown as last_ntfid, and reverse_flag is always true.
     */
    public void addPagingParams(String pivotUp, String pivotDown, int nflag, int token) {
        apiRequest.putString("last_msgid", pivotUp);
        apiRequest.putString("last_ntfid", pivotDown);
        apiRequest.putInt("type", nflag);
        apiRequest.putBoolean("reverse_flag", true);
        apiRequest.putInt("page", token);
    }

    /**
     * Uses the same id and page keys as paging but adds tag "hot" and sends no reverse_flag.
     */
    public void addHotParams(String topMsgId, String endMsgId, int nflag, int token) {
        apiRequest.putString("last_msgid", topMsgId);
        apiRequest.putString("last_ntfid", endMsgId);
        apiRequest.putInt("page", token);
        apiRequest.putString("tag", "hot");
        apiRequest.putInt("type", nflag);
    }

    @Override
    public void parseResponse(JSONObject json) {
        // The fetch time is saved before the null check, so even a missing reply counts as a
        // fetch.
        RefreshControlUtil.saveLastOperationTime(RefreshControlUtil.OPERATION.FETCH_MESSAGE_LIST);
        if (json == null) {
            return;
        }

        JSONObject messageJSON = json.optJSONObject("hot_message");
        if (messageJSON != null) {
            // The hot message is always parsed as a NotificationMessage, whatever type it carries.
            hotMessage = new NotificationMessage();
            hotMessage.parseFromJson(messageJSON);
        }

        JSONArray jsonArray = json.optJSONArray("message");
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                messageJSON = jsonArray.optJSONObject(i);
                if (messageJSON != null) {
                    // A missing type reads as -1, which matches no case, so that entry is skipped
                    // like any unknown code.
                    int messageType = messageJSON.optInt("type", -1);
                    BaseMessage message = null;

                    switch (messageType) {
                        case 7:
                            message = new CommentMessage();
                            break;
                        case 9:
                        case 1:
                            // Types 9 and 1 share one class; the flag is true only for 9.
                            message = new ReplyCommentMessage(messageType == 9);
                            break;
                        case 10:
                            NotificationMessage notificationMessage = new NotificationMessage();
                            message = notificationMessage;
                            notificationMessage.setMessageType(10);
                            break;
                        case 2:
                        case 8:
                            // Types 8 and 2 share one class; the flag is true only for 8.
                            message = new FavoriteCommentMessage(messageType == 8);
                            break;
                        case 11:
                            message = new FavoriteContentMessage();
                            break;
                        case 13:
                            message = new FansMessage();
                            break;
                        case 0:
                            // Type 0 becomes a FansMessage only when its action is "fans",
                            // otherwise a NotificationMessage; type 13 is always a FansMessage.
                            if (TextUtils.equals(messageJSON.optString("action"), "fans")) {
                                message = new FansMessage();
                            } else {
                                message = new NotificationMessage();
                            }
                            break;
                        case 21:
                            message = new ShareNoticeMessage();
                            break;
                        case 22:
                            message = new DeleteCommentMessage();
                            break;
                        case 90:
                            message = new NestedNotificationMessage();
                            break;
                        case 110:
                            message = new NestedFavoriteUgcMessage();
                            break;
                        case 80:
                            message = new NestedFavoriteCommentMessage();
                            break;
                    }

                    if (message != null) {
                        message.parseFromJson(messageJSON);
                        // type is assigned after parseFromJson, so the code read here replaces any
                        // type the parser stored.
                        message.type = messageType;
                        // Entries with an empty id are dropped, except nested messages, which are
                        // kept regardless of id.
                        if (!TextUtils.isEmpty(message.id) || message instanceof NestedMessage) {
                            messages.add(message);
                        }
                    }
                }
            }
        }

        topMsgId = json.optString("top_msgid");
        // optString yields the text "null" for a JSON null, and that text is mapped to empty here.
        // Example: a null top_msgid with the other three ids absent gives hasMore false.
        if ("null".equalsIgnoreCase(topMsgId)) {
            topMsgId = "";
        }

        topNtfId = json.optString("top_ntfid");
        if ("null".equalsIgnoreCase(topNtfId)) {
            topNtfId = "";
        }

        endMsgId = json.optString("end_msgid");
        if ("null".equalsIgnoreCase(endMsgId)) {
            endMsgId = "";
        }

        endNtfId = json.optString("end_ntfid");
        if ("null".equalsIgnoreCase(endNtfId)) {
            endNtfId = "";
        }

        // hasMore depends only on the pivot ids, not on how many messages arrived. A reply with no
        // messages but a non-empty end_msgid still reports more.
        this.hasMore = (!TextUtils.isEmpty(this.topMsgId) ||
                !TextUtils.isEmpty(this.topNtfId) ||
                !TextUtils.isEmpty(this.endMsgId) ||
                !TextUtils.isEmpty(this.endNtfId));
        this.msgCount = json.optInt("msg_count", 0);
        this.userMsgCount = json.optInt("user_msg_count", 0);
        this.sysMsgCount = json.optInt("sys_msg_count", 0);
        this.tips = json.optString("tips", "");
        // A missing action defaults to 1, while the counts default to 0 and tips to an empty
        // string.
        this.action = json.optInt("action", 1);
    }

    public void addOnlyNumParam() {
        // Only adds a flag to the request, so it can be combined with either parameter set.
        apiRequest.putBoolean("only_num_flag", true);
    }
}
