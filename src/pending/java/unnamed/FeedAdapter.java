/*
 * Backs a message feed list. updateItems rebuilds the FeedItemData rows and notifies the
 * RecyclerView. Each row's viewType picks a holder in onCreateViewHolder, and the card holders
 * report positions back through the shared itemActionListener, which resolves them to messages and
 * forwards them to the presenter. The presenter also decides whether a notify row heads the list;
 * that row's holder removes it from index 0 when it is confirmed or closed. Type 1 is the footer,
 * type 2 is the row used when there are no items, type 3 is the notify row, and the message card
 * types carry a BaseMessage in data.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.message.BaseMessage;
import com.wellatro.news.data.message.NestedMessage;
import com.wellatro.news.ui.message.presentation.ui.FeedItemData;

import java.util.ArrayList;
import java.util.List;

public class FeedAdapter extends RecyclerView.Adapter<BaseCardViewHolder> {

    public final List<FeedItemData> items = new ArrayList<>();
    public final Context context;
    public final MessagePresenter presenter;

    /**
     * Shared by the message card holders. Each callback ignores positions outside the list, so a
     * stale or negative position does nothing.
     */
    public final CommentCardViewHolder.ItemActionListener itemActionListener
            = new CommentCardViewHolder.ItemActionListener() {

        @Override
        public void onItemClick(int position) {
            if (position >= 0 && position < items.size()) {
                // Rows without a message are skipped; a valid click restarts the push home timer
                // before the presenter sees the message.
                BaseMessage message = (BaseMessage) items.get(position).data;
                if (message == null) {
                    return;
                }
                PushHomeTimer.getInstance().restartTimer();
                presenter.onMessageClick(message);
            }
        }

        @Override
        public void onItemLongClick(int position) {
            if (position >= 0 && position < items.size()) {
                BaseMessage message = (BaseMessage) items.get(position).data;
                if (message == null) {
                    return;
                }
                PushHomeTimer.getInstance().restartTimer();
                presenter.onMessageLongClick(message);
            }
        }

        @Override
        public void onUserClick(int position) {
            if (position >= 0 && position < items.size()) {
                BaseMessage message = (BaseMessage) items.get(position).data;

                // For a NestedMessage, the user token comes from the first entry of info and falls
                // back to the outer message's utk when that is empty. Any exception here, such as
                // an empty info list or a null message, yields an empty token, and the click is
                // dropped.
                String utk;
                try {
                    if (message instanceof NestedMessage) {
                        utk = ((BaseMessage) ((NestedMessage) message).info
                                .get(0)).utk;
                        if (TextUtils.isEmpty(utk)) {
                            utk = message.utk;
                        }
                    } else {
                        utk = message.utk;
                    }
                } catch (Exception e) {
                    utk = "";
                }

                if (TextUtils.isEmpty(utk)) {
                    return;
                }
                PushHomeTimer.getInstance().restartTimer();
                presenter.onUserClick(utk);
            }
        }
    };

    public FeedAdapter(Context context, @NonNull MessagePresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    /**
     * Example: four items with hasMore true and the notify row active give six rows: notify, four
     * items, footer. Null or empty input gives a single type 2 row, plus the notify row when
     * active, and hasMore is ignored in that case.
     */
    public void updateItems(List<FeedItemData> items, boolean hasMore) {
        this.items.clear();
        if (items != null && !items.isEmpty()) {
            this.items.addAll(items);
            if (hasMore) {
                this.items.add(new FeedItemData(1, hasMore));
            }
        } else {
            this.items.add(new FeedItemData(2, null));
        }

        // Show notify view
        if (presenter.isNotifyVisible()
                && !presenter.isNotifyDismissed()) {
            // Inserted at index 0 after the other rows are built, which is the position the notify
            // callbacks remove.
            this.items.add(0, new FeedItemData(3, null));
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        FeedItemData itemData = items.get(position);
        // Message card types return their message id through Integer.valueOf, so a card keeps its
        // id across updateItems. Footer, empty, notify and unlisted types such as 14 and 16 return
        // their view type instead.
        switch (itemData.viewType) {
            // Message cards are identified by their message id
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 17:
                return Integer.valueOf(((BaseMessage) itemData.data).id);
            default:
                return itemData.viewType;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    public FeedItemData getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(BaseCardViewHolder holder, int position) {
        // A null holder or an out-of-range position binds nothing.
        if (holder != null && position >= 0 && position < items.size()) {
            holder.bind(items.get(position).data);
        }
    }

    @Override
    public BaseCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseCardViewHolder holder;

        switch (viewType) {
            case 5:
                holder = new DeleteCommentViewHolder(context, itemActionListener, parent);
                break;
            case 8:
                holder = new ReplyCommentViewHolder(context, itemActionListener, parent);
                break;
            case 6:
                holder = new FavoriteContentViewHolder(itemActionListener, parent);
                break;
            case 7:
                holder = new FansMessageViewHolder(itemActionListener, parent);
                break;
            case 9:
                holder = new FavoriteCommentViewHolder(context, itemActionListener, parent);
                break;
            case 11:
                holder = new CommentViewHolder4(itemActionListener, parent);
                break;
            case 17:
                holder = new TopicViewHolder(context, itemActionListener, parent);
                break;
            case 10:
                // Notification cards bypass itemActionListener and call onMessageAction directly,
                // without restarting the push home timer.
                holder = new NotificationViewHolder(new NotificationViewHolder.PositionClickListener() {
                    @Override
                    public void onPositionClick(int position) {
                        if (position >= 0 && position < items.size()) {
                            BaseMessage message = (BaseMessage) items.get(position).data;
                            if (message == null) {
                                return;
                            }
                            presenter.onMessageAction(message);
                        }
                    }
                }, parent);
                break;
            case 13:
                holder = new NestedNotificationViewHolder(itemActionListener, parent);
                break;
            case 14:
                holder = new SimpleMessageViewHolder(itemActionListener, parent);
                break;
            case 16:
                holder = new BasicMessageViewHolder(itemActionListener, parent);
                break;
            case 12:
                holder = new NotificationViewHolder2(new NotificationViewHolder2.OnActionClickListener() {
                    @Override
                    public void onActionClick(int position) {
                        if (position >= 0 && position < items.size()) {
                            BaseMessage message = (BaseMessage) items.get(position).data;
                            if (message == null) {
                                return;
                            }
                            presenter.onMessageAction(message);
                        }
                    }
                }, parent);
                break;
            case 1:
                // The footer holder gets no position; it only relays its action to
                // presenter.onFooterAction.
                holder = new FooterViewHolder(new FooterViewHolder.OnActionListener() {
                    @Override
                    public void onAction() {
                        presenter.onFooterAction();
                    }
                }, parent);
                break;

            case 3:
                holder = new NotifyViewHolder(new NotifyViewHolder.NotifyCallback() {

                    @Override
                    public void show() {
                        // Only reports the display to the presenter; the row stays in the list.
                        presenter.onNotifyShown();
                    }

                    @Override
                    public void onConfirm() {
                        presenter.onNotifyConfirm();
                        // Assumes the notify row is still at index 0, where updateItems placed it.
                        items.remove(0);
                        notifyItemRemoved(0);
                    }

                    @Override
                    public void close() {
                        presenter.onNotifyDismiss();
                        items.remove(0);
                        notifyItemRemoved(0);
                    }
                }, parent);
                break;
            default:
                // Type 2 and any unknown type fall through to a placeholder holder with no
                // listener.
                holder = new PlaceholderViewHolder(null, parent);
                break;
        }
        return holder;
    }
}
