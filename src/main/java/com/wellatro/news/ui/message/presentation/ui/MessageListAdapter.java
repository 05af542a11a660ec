/*
 * Adapts the message-center row list to RecyclerView, turning each FeedItemData's type code into a
 * matching view holder and its payload into bound content. The fragment supplies rows through
 * setMsgList, which adds synthetic rows for an empty list, a trailing load-more entry and a
 * leading allow-push prompt. Row clicks come back as adapter positions through the shared listener
 * and the inline listeners. These bounds-check the position, take the BaseMessage from mMsgList
 * and hand it to the presenter, usually after resetting the auto-switch helper.
 */
package com.wellatro.news.ui.message.presentation.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.message.BaseMessage;
import com.wellatro.news.data.message.NestedMessage;
import com.wellatro.news.profile.viewholder.BaseViewHolder;
import com.wellatro.news.ui.message.presentation.MessageAutoSwitchHelper;
import com.wellatro.news.ui.message.presentation.MessageFeedContract;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public final Context mContext;
    public final MessageFeedContract.Presenter mPresenter;
    public final List<FeedItemData> mMsgList = new ArrayList<>();

    public MessageListAdapter(Context context, @NonNull MessageFeedContract.Presenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    /**
     * Rebuilds the list from scratch on each call. For example, three messages with hasMoreMsg
     * true on the notification tab with the prompt enabled give [allow-push, m1, m2, m3,
     * load-history], five rows; a null or empty list gives just the type 2 placeholder.
     */
    public void setMsgList(List<FeedItemData> list, boolean hasMoreMsg) {
        mMsgList.clear();
        if (list == null || list.isEmpty()) {
            mMsgList.add(new FeedItemData(2, null));
        } else {
            mMsgList.addAll(list);
            if (hasMoreMsg) {
                // LoadHistoryViewHolder binds this Boolean payload; it is always true here, so the
                // row is clickable.
                mMsgList.add(new FeedItemData(1, hasMoreMsg));
            }
        }
        // The prompt is inserted last at index 0, so it sits above the placeholder as well as
        // above messages; the remove(0) calls in the allow-push callbacks rely on this position.
        if (mPresenter.needShowAllowPush() && !mPresenter.isInteractiveTab()) {
            mMsgList.add(0, new FeedItemData(3, null));
        }
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // viewType is the row's mType from getItemViewType; type 2 and any unlisted code fall to
        // the default NoFeedViewHolder.
        switch (viewType) {
            case 1:
                holder = new LoadHistoryViewHolder(new LoadHistoryViewHolder.IActionListener() {
                    @Override
                    public void loadHistory() {
                        mPresenter.loadHistory();
                    }
                }, parent);
                break;
            case 3:
                holder = new AllowPushViewHolder(new AllowPushViewHolder.IActionListener() {

                    @Override
                    public void close() {
                        mPresenter.closeAllowPushNotification();
                        // Removes the prompt row locally and notifies a single removal, so the
                        // rest of the list shifts up without a full rebind.
                        mMsgList.remove(0);
                        notifyItemRemoved(0);
                    }

                    @Override
                    public void turnOnPush() {
                        mPresenter.turnOnSystemSettingPage();
                        mMsgList.remove(0);
                        notifyItemRemoved(0);
                    }

                    @Override
                    public void show() {
                        mPresenter.showAllowPushNotification();
                    }
                }, parent);
                break;
            case 5:
                holder = new ReplyCommentMessageViewHolder(mContext, mActionListener, parent);
                break;
            case 6:
                holder = new FansMessageViewHolder(mActionListener, parent);
                break;
            case 7:
                holder = new NestedFansViewHolder(mActionListener, parent);
                break;
            case 8:
                holder = new FavoriteCommentViewHolder(mContext, mActionListener, parent);
                break;
            case 9:
                holder = new NestedFavoriteCommentViewHolder(mContext, mActionListener, parent);
                break;
            case 10:
                holder = new NotificationViewHolder(new NotificationViewHolder.IActionListener() {
                    @Override
                    public void showDetailNotification(int pos) {
                        // The position comes from the holder and is checked again against the
                        // current list size before use.
                        if (pos < 0 || pos >= mMsgList.size()) {
                            return;
                        }

                        BaseMessage mData = (BaseMessage) mMsgList.get(pos).mData;
                        if (mData == null) {
                            return;
                        }

                        mPresenter.showDetailNotification(mData);
                    }
                }, parent);
                break;
            case 11:
                holder = new CommentMessageViewHolder(mActionListener, parent);
                break;
            case 12:
                holder = new ViolationWarningViewHolder(new ViolationWarningViewHolder.IActionListener() {
                    @Override
                    public void showDetailNotification(int pos) {
                        if (pos < 0 || pos >= mMsgList.size()) {
                            return;
                        }

                        BaseMessage mData = (BaseMessage) mMsgList.get(pos).mData;
                        if (mData == null) {
                            return;
                        }

                        mPresenter.showDetailNotification(mData);
                    }
                }, parent);
                break;
            case 13:
                holder = new FavoriteContentViewHolder(mActionListener, parent);
                break;
            case 14:
                holder = new ShareNoticeViewHolder(mActionListener, parent);
                break;
            case 16:
                holder = new NestedFavoriteUgcMessageViewHolder(mActionListener, parent);
                break;
            case 17:
                holder = new DeleteCommentViewHolder(mContext, mActionListener, parent);
                break;
            default:
                holder = new NoFeedViewHolder(null, parent);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        // Out-of-range positions are ignored rather than throwing.
        if (position < 0 || position >= mMsgList.size()) {
            return;
        }
        FeedItemData data = mMsgList.get(position);
        holder.onBind(data.mData);
    }

    @Override
    public int getItemCount() {
        return mMsgList.size();
    }

    @Override
    public int getItemViewType(int position) {
        FeedItemData data = mMsgList.get(position);
        return data.mType;
    }

    public FeedItemData getItem(int position) {
        return mMsgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        FeedItemData data = mMsgList.get(position);
        // Message rows use their id parsed as an int, so those ids must be numeric strings or
        // Integer.valueOf throws. Other rows, including types 16 and 14, use their type code, so
        // the load-history row gets id 1.
        switch (data.mType) {
            case 8:
            case 6:
            case 10:
            case 13:
            case 5:
            case 11:
            case 17:
            case 12:
            case 9:
            case 7:
                BaseMessage mData = (BaseMessage) data.mData;
                return Integer.valueOf(mData.id);
            case 16:
            case 14:
                return data.mType;
            default:
                return data.mType;
        }
    }

    /**
     * Shared by the message holders created above; each callback receives a row position and
     * validates it against mMsgList before use.
     */
    public final BaseMessageViewHolder.IActionListener mActionListener = new BaseMessageViewHolder.IActionListener() {
        @Override
        public void clickProfile(int pos) {
            if (pos < 0 || pos >= mMsgList.size()) {
                return;
            }

            BaseMessage mData = (BaseMessage) mMsgList.get(pos).mData;
            String utk = "";
            try {
                // For nested messages the first entry's utk is preferred, and the message's own
                // utk is used when that one is empty.
                if (mData instanceof NestedMessage) {
                    utk = ((NestedMessage<?>) mData).info.get(0).utk;
                    if (TextUtils.isEmpty(utk)) {
                        utk = mData.utk;
                    }
                } else {
                    utk = mData.utk;
                }
            } catch (Exception ignore) {
                // utk stays empty and the click is ignored
            }
            if (TextUtils.isEmpty(utk)) {
                return;
            }
            // Each navigation from a row resets the auto-switch helper first, as scrolling does in
            // the fragment.
            MessageAutoSwitchHelper.getInstance().onReset();
            mPresenter.clickProfile(utk);
        }

        @Override
        public void showNestedUserList(int pos) {
            if (pos < 0 || pos >= mMsgList.size()) {
                return;
            }

            BaseMessage mData = (BaseMessage) mMsgList.get(pos).mData;
            // Rows with a null payload, such as the placeholder, are ignored.
            if (mData == null) {
                return;
            }

            MessageAutoSwitchHelper.getInstance().onReset();
            mPresenter.showNestedUserList(mData);
        }

        @Override
        public void showCommentDetail(int pos) {
            if (pos < 0 || pos >= mMsgList.size()) {
                return;
            }

            BaseMessage mData = (BaseMessage) mMsgList.get(pos).mData;
            if (mData == null) {
                return;
            }
            MessageAutoSwitchHelper.getInstance().onReset();
            mPresenter.showCommentDetail(mData);
        }
    };
}
