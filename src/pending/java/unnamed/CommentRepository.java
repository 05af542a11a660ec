/*
 * Lazily created singleton that serves comment messages by pairing a local MessageCache with a
 * remote TaskObservableFactory. Two cursor pairs track paging. The first pair holds top IDs and is
 * sent by getItemsPage; the last pair holds end IDs and is sent by getItemsAt. Each call advances
 * its own pair on success and seeds the other pair only while that pair is empty. After every
 * batch the cache stores the batch's hasMore flag, and clearCursors resets both pairs together
 * with the cache.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.news.data.message.BaseMessage;
import com.wellatro.news.data.message.DeleteCommentMessage;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CommentRepository implements ItemSource2 {

    public final MessageCache messageStore;
    public final TaskObservableFactory remoteSource;

    /**
     * Plain, unsynchronized fields written from inside the zip lambdas, so each pair reflects
     * whichever successful page was combined last.
     */
    public String firstCursor;
    public String firstExtra;
    public String lastCursor;
    public String lastExtra;

    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile CommentRepository INSTANCE;

    public CommentRepository() {
        this.messageStore = new MessageCache();
        this.remoteSource = new TaskObservableFactory();
    }

    public static CommentRepository getInstance() {
        if (INSTANCE == null) {
            synchronized (CommentRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CommentRepository();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<MessageBatch> getItems() {
        return remoteSource.fetchLatest().flatMap(messagesPage -> {
            // A null page or either failed result flag yields a zeroed batch with empty tips and
            // action 1 instead of an error, so each emitted page maps to one batch.
            if(messagesPage == null ||
                    !messagesPage.getResult().isSuccessful() ||
                    !messagesPage.getResult2().isSuccess()) {
                return Observable.just(MessageBatch.createKeyed(0, 0, 0, "", 1));
            }
            return Observable.just(MessageBatch.createKeyed(messagesPage.msgCount,
                    messagesPage.userMsgCount, messagesPage.sysMsgCount, messagesPage.tips, messagesPage.action));
        });
    }

    @Override
    public Observable<MessageBatch> getItemsAt(int channelId) {
        // zip emits only when both the cached list and the remote page have arrived, pairing them
        // one to one; an error from either side ends the stream with that error.
        return Observable.zip(messageStore.observe(channelId),
                remoteSource.fetchBySource(lastCursor, lastExtra, channelId), (localMessages, messagesPage) -> {
            List<BaseMessage> messages = new ArrayList<>();
            // Cached messages come first and the remote page follows only when it succeeded. On
            // failure the batch holds just the cached messages and still reports hasMore true.
            messages.addAll(localMessages);
            boolean hasMore = true;
            if(messagesPage != null &&
                    messagesPage.getResult().isSuccessful() &&
                    messagesPage.getResult2().isSuccess()) {
                messages.addAll(messagesPage.messages);
                // End IDs move only when non-empty, so a page without them keeps the old cursor;
                // top IDs are taken only while the first pair is still empty.
                if(!TextUtils.isEmpty(messagesPage.endMsgId)) {
                    CommentRepository.this.lastCursor = messagesPage.endMsgId;
                }
                if(!TextUtils.isEmpty(messagesPage.endNtfId)) {
                    CommentRepository.this.lastExtra = messagesPage.endNtfId;
                }
                if(TextUtils.isEmpty(firstCursor)) {
                    CommentRepository.this.firstCursor = messagesPage.topMsgId;
                }
                if(TextUtils.isEmpty(firstExtra)) {
                    CommentRepository.this.firstExtra = messagesPage.topNtfId;
                }

                hasMore = messagesPage.hasMore;
            }
            return MessageBatch.createFromList(messages, hasMore, 0);
        }).doOnNext(new Consumer<MessageBatch>() {
            @Override
            public void accept(MessageBatch messageBatch) {
                // getItemsPage later reads this flag back through isLoaded.
                messageStore.setLoaded(messageBatch.hasMore);
            }
        });
    }

    @Override
    public Observable<MessageBatch> getItemsPage(int channelId) {
        return Observable.zip(messageStore.observe(channelId), remoteSource.fetchByChannel(firstCursor,
                firstExtra, channelId), (localMessages, messagesPage) -> {
            List<BaseMessage> messages = new ArrayList<>();
            boolean hasMore = true;
            int total = 0;
            if(messagesPage != null &&
                    messagesPage.getResult().isSuccessful() &&
                    messagesPage.getResult2().isSuccess()) {
                // Here the remote page comes first, and the cached messages are appended after it
                // minus delete notices already present in that page.
                messages.addAll(messagesPage.messages);
                if(!TextUtils.isEmpty(messagesPage.topMsgId)) {
                    CommentRepository.this.firstCursor = messagesPage.topMsgId;
                }
                if(!TextUtils.isEmpty(messagesPage.topNtfId)) {
                    CommentRepository.this.firstExtra = messagesPage.topNtfId;
                }
                if(TextUtils.isEmpty(lastCursor)) {
                    CommentRepository.this.lastCursor = messagesPage.endMsgId;
                }
                if(TextUtils.isEmpty(lastExtra)) {
                    CommentRepository.this.lastExtra = messagesPage.endNtfId;
                }

                // More data is reported if the server says so or the cache flag from an earlier
                // batch is set; a failed page keeps hasMore true and total 0.
                hasMore = messagesPage.hasMore || messageStore.isLoaded();
                total = messagesPage.msgCount;
            }
            messages.addAll(filterDeletedComments(localMessages, messages));
            return MessageBatch.createFromListWithMessage(messages, hasMore, total, messagesPage.hotMessage);
        }).doOnNext(new Consumer<MessageBatch>() {
            @Override
            public void accept(MessageBatch messageBatch) {
                messageStore.setLoaded(messageBatch.hasMore);
            }
        });
    }

    /**
     * Empty cursors make the isEmpty checks let the next successful page seed both pairs again,
     * and the cache is emptied in the same step.
     */
    public void clearCursors() {
        this.firstCursor = "";
        this.firstExtra = "";
        this.lastCursor = "";
        this.lastExtra = "";
        messageStore.clear();
    }

    /**
     * 过滤已存在于 messageDeleteList 中的删除评论消息
     */
    public final List<BaseMessage> filterDeletedComments(List<BaseMessage> messages, List<BaseMessage> messageDeleteList) {
        // Builds a new list in the original order. Non-delete messages are always kept, and a
        // DeleteCommentMessage is dropped when isEquals matches any delete message in the second
        // list. For example, cached [A, Del(x)] against remote [Del(x), B] gives [A]. A null
        // argument gives an empty list.
        List<BaseMessage> messagesList = new ArrayList<>();
        if (messages != null && messageDeleteList != null) {
            int length = messages.size();
            int deleteLength = messageDeleteList.size();
            for (int i = 0; i < length; i++) {
                if (messages.get(i) instanceof DeleteCommentMessage) {
                    DeleteCommentMessage msg = (DeleteCommentMessage) messages.get(i);
                    boolean result = false;
                    // The scan does not stop at the first match, so the cost is the product of the
                    // two list sizes.
                    for (int j = 0; j < deleteLength; j++) {
                        if (messageDeleteList.get(j) instanceof DeleteCommentMessage) {
                            DeleteCommentMessage msgDelete = (DeleteCommentMessage) messageDeleteList.get(j);
                            if (msgDelete.isEquals(msg)) {
                                result = true;
                            }
                        }
                    }
                    if (!result) {
                        messagesList.add(msg);
                    }

                } else {
                    messagesList.add(messages.get(i));
                }
            }
        }

        return messagesList;
    }

    public void saveMessages(List<BaseMessage> newModels, int channelId) {
        // Adds the messages to the same cache that getItemsAt and getItemsPage observe for that
        // channel ID.
        messageStore.addMessages(newModels, channelId);
    }
}
