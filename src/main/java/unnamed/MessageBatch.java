/*
 * Holds a list of messages, or a single message, together with paging numbers and a key, so they
 * can be passed around as one object. All fields are public and mutable. Each static factory fills
 * its own subset of fields and leaves the rest at their Java defaults: null, 0 or false.
 */
package unnamed;

import com.wellatro.news.data.message.BaseMessage;

import java.util.List;

public class MessageBatch {
    public List<BaseMessage> messages;
    public int position;
    public int pageIndex;
    public int pageSize;
    public boolean hasMore;
    public String key;
    public BaseMessage message;
    public int totalCount;

    /**
     * Builds a batch that carries only paging data and a key. messages and message stay null and
     * hasMore stays false, so readers must check for null before iterating.
     */
    public static MessageBatch createKeyed(int position, int pageSize, int totalCount, String key, int pageIndex) {
        MessageBatch batch = new MessageBatch();
        batch.key = key;
        batch.position = position;
        batch.pageSize = pageSize;
        batch.totalCount = totalCount;
        batch.pageIndex = pageIndex;
        return batch;

    }

    /**
     * Wraps a list that is already loaded. pageIndex, pageSize and totalCount stay 0 and key stays
     * null.
     */
    public static MessageBatch createFromList(List<BaseMessage> messages, boolean hasMore, int position) {
        MessageBatch batch = new MessageBatch();
        batch.messages = messages;
        batch.hasMore = hasMore;
        batch.position = position;
        return batch;
    }

    /**
     * Same as createFromList, plus one extra message stored beside the list.
     */
    public static MessageBatch createFromListWithMessage(List<BaseMessage> messages, boolean hasMore, int position, BaseMessage message) {
        MessageBatch batch = new MessageBatch();
        batch.messages = messages;
        batch.hasMore = hasMore;
        batch.position = position;
        batch.message = message;
        return batch;

    }
}
