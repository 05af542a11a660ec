/*
 * Shows one message-center tab (interactive or notification) as a RecyclerView list backed by
 * MessageListAdapter and a MessageFeedPresenter, and reports each message row the first time it
 * scrolls into view. onActivityCreated reads the tab type from the fragment arguments and builds
 * the presenter and adapter. onCreateView must run before it, because the scroll listener attaches
 * to the list that initWidgets finds. The presenter starts loading when the tab becomes visible,
 * sends rows back through setMessageList and messageLoaded, and is destroyed with the view.
 */
package com.wellatro.news.ui.message.presentation.ui;

import com.jalrelia.wellatro.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.message.BaseMessage;
import com.wellatro.news.data.message.CommentMessage;
import com.wellatro.news.data.message.FavoriteCommentMessage;
import com.wellatro.news.data.message.FavoriteContentMessage;
import com.wellatro.news.data.message.NestedMessage;
import com.wellatro.news.data.message.NotificationMessage;
import com.wellatro.news.data.message.ReplyCommentMessage;
import com.wellatro.news.data.message.ShareNoticeMessage;
import com.wellatro.news.deeplink.DeepLinkActionData;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.lockscreen.permission.PermissionSettingUtil;
import com.wellatro.news.ui.HipuBaseFragment;
import com.wellatro.news.ui.message.presentation.MessageAutoSwitchHelper;
import com.wellatro.news.ui.message.presentation.MessageFeedContract;
import com.wellatro.news.ui.message.presentation.presenter.MessageFeedPresenter;
import com.wellatro.news.util.ItemExposeUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.Report;

import java.util.HashSet;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

public class MessageContentFragment extends HipuBaseFragment implements MessageFeedContract.View {
    public static final String TYPE_INTERACTIVE = "互动";
    public static final String TYPE_NOTIFICATION = "通知";
    private String type;
    private MessageFeedContract.Presenter mPresenter;
    private RecyclerView mRecyclerView;
    private MessageListAdapter mAdapter;
    private YdNetworkImageView mLoadingIcon;
    /**
     * Holds the positions currently on screen, keyed by adapter position and filled by
     * ItemExposeUtil.onScroll; the TreeMap keeps iteration in position order.
     */
    private TreeMap<Integer, ItemExposeUtil.ItemInfo> mVisibleItems;
    /**
     * Companion map handed to ItemExposeUtil.onScroll alongside the visible map; this class never
     * reads it directly.
     */
    private TreeMap<Integer, ItemExposeUtil.ItemInfo> mDisappearItems;

    // Items exposed or not
    private HashSet<String> mExposedItems = new HashSet<>();

    public MessageContentFragment() {

    }

    /**
     * type is kept in the arguments so it survives recreation, and onActivityCreated reads it back;
     * the report methods call type.equals, so it must be non-null before any item is exposed.
     */
    @Deprecated
    public static MessageContentFragment newInstance(String type) {
        MessageContentFragment fragment = new MessageContentFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131559655, container, false);
        initWidgets(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            // When the argument is absent, this falls back to the current field value, which is
            // null unless it was set earlier.
            type = getArguments().getString("type", type);
        }
        // Any presenter passed earlier through setPresenter is replaced here, so the presenter
        // always matches the argument's tab type.
        mPresenter = new MessageFeedPresenter(this, type, getActivity());
        mAdapter = new MessageListAdapter(getActivity(), mPresenter);
        mVisibleItems = new TreeMap<>();
        mDisappearItems = new TreeMap<>();
        // Exposure is checked only inside onScrolled, each time after ItemExposeUtil has refreshed
        // the visible map.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ItemExposeUtil.onScroll(recyclerView, mVisibleItems, mDisappearItems, 0);
                exposeVisibleItems(mVisibleItems);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Expose and report the info of visible items that have not been reported.
     *
     * @param visibleItems visible items
     */
    private void exposeVisibleItems(TreeMap<Integer, ItemExposeUtil.ItemInfo> visibleItems) {
        BaseMessage message;
        for (ItemExposeUtil.ItemInfo info : visibleItems.values()) {
            // The adapter data may have been updated. Can't guarantee the data is the same one which has been reported.
            // Just ignore the item which is out of bounds.
            if (info.position >= mAdapter.getItemCount()) {
                continue;
            }

            message = null;
            FeedItemData data = mAdapter.getItem(info.position);
            // Rows whose payload is not a BaseMessage are never reported, such as the load-history
            // row (a Boolean), the allow-push row and the empty placeholder (null).
            if (data.mData instanceof BaseMessage) {
                message = (BaseMessage) data.mData;
            }

            if (message != null && !mExposedItems.contains(message.id)) {
                // The id is recorded before reporting, so a message is reported at most once per
                // fragment instance, even if it scrolls out and back in.
                mExposedItems.add(message.id);

                // Nested messages use the cluster event with an action id from the presenter;
                // every other message uses the normal event.
                if (message instanceof NestedMessage) {
                    reportViewClusterMessage(message);
                } else {
                    reportViewNormalMessage(message);
                }
            }
        }
    }

    private void reportViewNormalMessage(BaseMessage message) {
        // Any tab value other than the notification constant is labelled Interaction.
        Report.Builder builder = new Report.Builder(929).page(158)
                .messageCenterTab(type.equals(TYPE_NOTIFICATION) ? "Notice" : "Interaction")
                .extraParams("message_id", message.id)
                .extraParams("message_type", message.type);

        String docid = getDocIdFromNotificationMessage(message);
        // doc_id is attached only when a non-empty value can be derived, so messages without a
        // document omit the key rather than sending an empty value.
        if (!TextUtils.isEmpty(docid)) {
            builder.extraParams("doc_id", docid);
        }
        builder.submit();
    }

    private void reportViewClusterMessage(BaseMessage mData) {
        new Report.Builder(930).page(158)
                .messageCenterTab(type.equals(TYPE_NOTIFICATION) ? "Notice" : "Interaction")
                .extraParams("message_id", mData.id)
                .extraParams("message_type", mData.type)
                .actionId(((MessageFeedPresenter) mPresenter).getNestedMessageReportActionId(mData))
                .submit();
    }

    /**
     * Maps the numeric message type to the field holding the related document id, casting to the
     * matching subclass; the casts rely on getMessageType agreeing with the runtime class. Type 0
     * yields actionParam only for actions 7 and 2, type 21 reads "docid" from the parsed deep-link
     * parameter, and any other type returns null.
     */
    private String getDocIdFromNotificationMessage(BaseMessage message) {
        int messageType = message.getMessageType();
        if (messageType == 0) {
            NotificationMessage notificationMessage = (NotificationMessage) message;
            int action = notificationMessage.action;
            if (action == 7 || action == 2) {
                return notificationMessage.actionParam;
            }
        } else if (messageType == 1) {
            ReplyCommentMessage replyCommentMessage = (ReplyCommentMessage) message;
            return replyCommentMessage.docid;
        } else if (messageType == 2) {
            FavoriteCommentMessage favoriteCommentMessage = (FavoriteCommentMessage) message;
            return favoriteCommentMessage.docid;
        } else if (messageType == 7) {
            CommentMessage commentMessage = (CommentMessage) message;
            return commentMessage.docid;
        } else if (messageType == 11) {
            FavoriteContentMessage favoriteContentMessage = (FavoriteContentMessage) message;
            return favoriteContentMessage.docid;
        } else if (messageType == 21) {
            ShareNoticeMessage shareNoticeMessage = (ShareNoticeMessage) message;
            if (!TextUtils.isEmpty(shareNoticeMessage.mAction) && !TextUtils.isEmpty(shareNoticeMessage.mActionParam)) {
                JSONObject jsonObject = DeepLinkActionData.convert(shareNoticeMessage.mActionParam);
                if (jsonObject != null) {
                    // optString gives an empty string when the key is missing, and the caller
                    // treats that the same as null.
                    return jsonObject.optString("docid");
                }
            }
        }
        return null;
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        // Loading starts each time the tab becomes visible, not at creation.
        mPresenter.start();
    }

    private void initWidgets(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.list);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any scroll counts as user activity and resets the auto-switch helper.
                MessageAutoSwitchHelper.getInstance().onReset();
            }
        });
        final LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        mRecyclerView.setLayoutManager(layoutManager);

        mLoadingIcon = (YdNetworkImageView) view.findViewById(R.id.ydnetwork_gif);
        // The local loading drawable is chosen once, from the night-mode setting, when the view is
        // created.
        mLoadingIcon.withStrokeWidth(0).withLocalDrawable(NightModeConfig.getInstance().getNightMode() ? 2131232527 : 2131232526).build();
    }

    @Override
    public void setPresenter(MessageFeedContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isAlive() {
        // Lets the presenter skip view updates once the host activity is gone or finishing.
        return getActivity() != null && !getActivity().isFinishing();
    }

    @Override
    public void setMessageList(List<FeedItemData> data, boolean hasMore) {
        mAdapter.setMsgList(data, hasMore);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void messageLoaded() {
        mLoadingIcon.setVisibility(View.GONE);
    }

    @Override
    public void onGoNotification() {
        PermissionSettingUtil.GoNotificationSetting(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is torn down with the view rather than in onDestroy, matching its creation
        // in onActivityCreated.
        mPresenter.destroy();
    }

}
