/*
 * Drives a RecyclerView of WeMediaCard channel rows beneath up to two header rows: an entrance
 * card row shown only while the header is visible, then a title row. Positions are offset by
 * headerCount, and when the data list is empty a single no-data row stands in for the cards, but
 * only on the current account's own page. Clicks coming back from the row holders open activities
 * and report analytics, while follow changes and reloads go to the injected presenter. The title
 * row's text comes from two async requests, a friend count and an unread-activity count, and the
 * second also sets hasUnreadFriends for later clicks.
 */
package unnamed;

import com.wellatro.news.ui.comment.data.BaseHolder;

import com.wellatro.cleanmvp.DefaultDisposableObserver;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.follow.presentation.ui.UserFriendActivity;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.ui.app.APPManageActivity;
import com.wellatro.news.ui.app.AppPreviewActivity;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.TopicWebActivity;
import com.wellatro.news.ui.follow.UserFriend;
import com.wellatro.news.ui.navibar.MyFriendAndTheirActivitiesActivity;
import com.wellatro.news.ui.newslist.data.WeMediaCard;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newslist.newstructure.myfollowed.presentation.FollowedItemListPresenter;
import com.wellatro.news.ui.novel.BookShelfActivity;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.util.ContextUtil;

@RefreshScope
public class FollowedListAdapter extends BaseRefreshAdapter<Card> implements
        WeMediaViewHolder2.CardActionListener, CardViewHolder2.ActionListener,
        TitleViewHolder.Callback2, NewsAdapter {

    /**
     * Also returned by getPresenter and receives subscribe, unsubscribe and updateData calls from
     * the row callbacks.
     */
    public final FollowedItemListPresenter presenter;
    /**
     * Token of the user whose page this is; checked with AvatarUtils.isCurrentAccount to tell the
     * owner's page from another user's.
     */
    public final String userToken;
    public final NetworkUseCase requestExecutor;
    public final Context context;

    public final LayoutInflater inflater;

    /**
     * Built from the account rid at construction and replaced with a new task built from userToken
     * on each setTextListener call on the owner's page.
     */
    public FetchUserFriendsUseCase currentTask;
    /**
     * Written by each addTextListener response (true when total > 0) and read by onItemClick to
     * pick the launch flag and the reported page id.
     */
    public boolean hasUnreadFriends;

    /**
     * Rows before the first card: 2 with the entrance row, 1 without.
     */
    public int headerCount = 2;
    public boolean headerVisible = true;

    public NewsRecyclerViewV2 newsRecyclerView;
    /**
     * When true, onCardClick ignores taps.
     */
    public boolean clickDisabled;

    @Inject
    public FollowedListAdapter(FollowedItemListPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        requestExecutor = NetworkUseCaseFactory.create();
        currentTask = FriendsUseCaseFactory.create(AvatarUtils.getAccountRid());
        userToken = presenter.getUtk();
    }

    /**
     * Decides whether a refresh can be skipped: lists match only if every position holds a
     * WeMediaCard on both sides with non-null, equal channels and the same parsed update time. As
     * a side effect it writes mUpdateTimeStamp on every pair it reaches, 0 when the date does not
     * parse. Example: one card each, same channel, both dates unparseable, gives 0 == 0 and so
     * equal. A null list throws NullPointerException.
     */
    public static boolean areCardListsEqual(List<Card> front, List<Card> behind) {
        if (front.isEmpty() && behind.isEmpty()) {
            return true;
        }
        if (front.size() != behind.size()) {
            return false;
        }
        int i = 0;
        while (i < front.size()) {
            // A card of any other type on either side makes the lists differ, so mixed lists
            // always lead to an update.
            if (!(front.get(i) instanceof WeMediaCard) || !(behind.get(i) instanceof WeMediaCard)) {
                return false;
            }
            WeMediaCard front_item = (WeMediaCard) front.get(i);
            WeMediaCard behind_item = (WeMediaCard) behind.get(i);
            Channel front_channel = front_item.mChannel;
            Channel behind_channel = behind_item.mChannel;
            if (front_channel == null || behind_channel == null || !front_channel.equals(behind_channel)) {
                return false;
            }
            // Comparison is on parsed milliseconds, so any two unparseable dates both become 0 and
            // count as equal.
            Date front_date = DateFormatter.parseDate(front_item.date);
            if (front_date == null) {
                front_item.mUpdateTimeStamp = 0;
            } else {
                front_item.mUpdateTimeStamp = front_date.getTime();
            }
            Date behind_date = DateFormatter.parseDate(behind_item.date);
            if (behind_date == null) {
                behind_item.mUpdateTimeStamp = 0;
            } else {
                behind_item.mUpdateTimeStamp = behind_date.getTime();
            }
            if (front_item.mUpdateTimeStamp != behind_item.mUpdateTimeStamp) {
                return false;
            }
            i = i + 1;
        }
        return true;

    }

    /**
     * The four tracking helpers report the same action id on page 86 and differ only in card id
     * and the named event sent to ReportProxy.
     */
    public final void trackAppEntranceClick() {
        new UserActionReporter.Builder(801)
                .setPageId(86)
                .setCardId(707)
                .report();
        ReportProxy.logEvent(ContextUtil.getContext(), "ClickAppEntranceEvent");
    }

    public final void trackBooksClick() {
        new UserActionReporter.Builder(801)
                .setPageId(86)
                .setCardId(712)
                .report();

        ReportProxy.logEvent(ContextUtil.getContext(), "ClickBooksEntranceEvent");
    }

    public final void trackStockClick() {
        new UserActionReporter.Builder(801)
                .setPageId(86)
                .setCardId(711)
                .report();

        ReportProxy.logEvent(ContextUtil.getContext(), "ClickMyStockEntranceEvent");
    }

    public final void reportTutorialClick() {
        new UserActionReporter.Builder(801)
                .setPageId(86)
                .setCardId(705)
                .report();

        ReportProxy.logEvent(ContextUtil.getContext(), "ClickTutorialEvent");
    }

    /**
     * Needs a non-null mChannel; onCardClick has already dereferenced it before calling here.
     */
    public final void reportWeMediaClick(WeMediaCard card, int position) {
        new UserActionReporter.Builder(300)
                .setPageId(86)
                .setFromId(card.mChannel.fromId)
                .setChannelId(card.mChannel.id)
                .setChannelName(card.mChannel.name)
                .report();

        ReportProxy.logEvent(ContextUtil.getContext(), "ClickWeMediaChannelEvent");
    }

    public final void openDiscoverWeb() {
        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(context)
                .setUrl("http://m.media.example/mp/discover")
                .setToolbarType("top")
                .setTitle("自媒体号"));
    }

    /**
     * Keep this the only writer of headerCount: row count, view types and the data index in
     * onBindUserViewHolder all rely on the two fields matching.
     */
    public void setHeaderVisible(boolean headerVisible) {
        this.headerVisible = headerVisible;
        headerCount = headerVisible ? 2 : 1;
    }

    @Override
    public void onCardClick(Card card, int position) {
        if (clickDisabled) {
            return;
        }
        if (!(card instanceof WeMediaCard)) {
            return;
        }
        WeMediaCard weMediaCard = (WeMediaCard) card;
        // Opens the channel's profile by fromId first, then reports the click.
        ProfileFeedActivityV2.launchActivity(context, weMediaCard.mChannel.fromId);
        reportWeMediaClick(weMediaCard, position);
    }

    @Override
    public void onUnfollow(Card card) {
        if (!(card instanceof WeMediaCard)) {
            return;
        }
        WeMediaCard weMediaCard = (WeMediaCard) card;
        presenter.subscribe(weMediaCard, weMediaCard.mChannel.id, weMediaCard.mChannel.fromId);
    }

    /**
     * Owner's page only: fetches the friend list for userToken and sets the title text to a
     * formatted friend count, or to an empty string when the list is null or empty or the request
     * fails. The listener is null-checked inside each callback, so a null listener still runs the
     * request.
     */
    @Override
    public void setTextListener(final TitleViewHolder.TextListener listener) {
        if (!AvatarUtils.isCurrentAccount(userToken)) {
            return;
        }
        currentTask = FriendsUseCaseFactory.create(userToken);
        UserInfo userInfo = new UserInfo(userToken);
        currentTask.execute(userInfo, new DefaultDisposableObserver<List<UserFriend>>() {
            @Override
            public void onNext(List<UserFriend> userFriendList) {
                if (listener != null) {
                    if (userFriendList != null && !userFriendList.isEmpty()) {
                        String content = context.getResources().getString(R.string.followcount, userFriendList.size());
                        listener.onTextChanged(content, false);
                    } else {
                        listener.onTextChanged("", false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (listener != null) {
                    listener.onTextChanged("", false);
                }
            }
        });
    }

    @Override
    public void onCommentClick() {
        Group stockPublicGroup = new Group();
        // Chained assignment sets both fromId and id to the fake id; the preview screen is opened
        // with this locally built group, and nothing is fetched here.
        stockPublicGroup.fromId = stockPublicGroup.id = Group.FROMID_FAKE;
        stockPublicGroup.grouptype = "group_fake";
        stockPublicGroup.name = "股票资讯";
        stockPublicGroup.type = "group";

        AppPreviewActivity.launchActivity(context, stockPublicGroup);
        trackStockClick();
    }

    @Override
    public void onMoreClick() {
        APPManageActivity.launchActivity(context);
        trackAppEntranceClick();
    }

    @Override
    public int getNewsCount() {
        return dataList.size();
    }

    @Override
    public Object getNewsItem(int position) {
        return dataList.get(position);
    }

    @Override
    public void setPresenter(IRefreshPagePresenter<Card> presenter) {

    }

    @Override
    public void setNewsListView(ScrollableListView scrollableListView) {

    }

    @Override
    public void onVisibleToUser() {

    }

    @Override
    public void onInVisibleToUser() {

    }

    @Override
    public IRefreshPagePresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public ScrollableListView getNewsList() {
        return newsRecyclerView;
    }

    @Override
    public List<Card> getDatalist() {
        return null;
    }

    @Override
    public void newNotifyItemChanged(int position) {

    }

    /**
     * Cards plus header rows; with no cards the owner's page still gets one no-data row while
     * another user's page gets none. Example with the header visible: 0 cards on the owner's page
     * gives 1 + 2 = 3, on another user's page 0 + 2 = 2, and 4 cards gives 6.
     */
    @Override
    public int getUserItemCount() {
        int count;
        // Size is read under the dataList lock, the same lock taken for view-type lookup and
        // binding.
        synchronized (dataList) {
            count = dataList.size();
        }

        if (count == 0) {
            count = AvatarUtils.isCurrentAccount(userToken) ? 1 : 0;
        }
        return count + headerCount;
    }

    /**
     * With the header visible, position 0 is the entrance row (5) and 1 the title (6); with it
     * hidden, position 0 is the title. Every later position is the no-data row (1) when the list
     * is empty, otherwise a card (3).
     */
    @Override
    public int getUserItemViewType(int position) {
        synchronized (dataList) {
            if (position == 0 && headerVisible) {
                return 5;
            } else if (position == 1 && headerVisible || position == 0) {
                return 6;
            }

            if (dataList.isEmpty()) {
                return 1;
            } else {
                return 3;
            }
        }
    }

    @Override
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    @Override
    public void onItemClick() {
        // The owner's page opens the friends-and-activities screen with !hasUnreadFriends and
        // reports page 121 when unread activity was last seen, 120 otherwise; another user's page
        // opens that user's friend list.
        if (AvatarUtils.isCurrentAccount(userToken)) {
            MyFriendAndTheirActivitiesActivity.launchActivity(context, !hasUnreadFriends);
            new UserActionReporter.Builder(918)
                    .setPageId(hasUnreadFriends ? 121 : 120)
                    .report();
        } else {
            UserFriendActivity.launchActivity(context, userToken, 0);
        }
    }

    @Override
    public void onShareClick() {
        context.startActivity(new Intent(context, BookShelfActivity.class));
        trackBooksClick();
    }

    @Override
    public void onFollow(Card card) {
        if (!(card instanceof WeMediaCard)) {
            return;
        }
        WeMediaCard weMediaCard = (WeMediaCard) card;
        presenter.unsubscribe(weMediaCard, weMediaCard.mChannel.id, weMediaCard.mChannel.fromId);
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and no-data positions fall outside dataList, leave card null and are not bound;
        // e.g. position 3 with two header rows binds dataList[1] with index 1.
        Card card = null;
        synchronized (dataList) {
            if (position - headerCount >= 0 && position - headerCount < dataList.size()) {
                card = dataList.get(position - headerCount);
            }
        }

        if (holder instanceof WeMediaViewHolder2 && card != null) {
            ((WeMediaViewHolder2) holder).bind(card, position - headerCount);
        }
    }

    /**
     * Keys must match getUserItemViewType. The no-data row's text depends on whether userToken is
     * the current account, and its click does nothing on other users' pages. Unknown types fall
     * back to BaseHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 3:
                View profileItem = inflater.inflate(R.layout.item_we_media_view_holder2, parent, false);
                return new WeMediaViewHolder2(profileItem, this);
            case 1:
                View noDataItem = inflater.inflate(R.layout.item_expect_recommend_info, parent, false);

                TextView textView = noDataItem.findViewById(R.id.recommend_info);
                int textResId = AvatarUtils.isCurrentAccount(userToken) ? R.string.unfollow_tip : R.string.no_tip;
                textView.setText(textResId);

                return new ThemedViewHolder2(noDataItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (AvatarUtils.isCurrentAccount(userToken)) {
                            openDiscoverWeb();
                            reportTutorialClick();
                        }
                    }
                });
            case 6:
                View titleItem = inflater.inflate(R.layout.item_title_view_holder2, parent, false);
                return new TitleViewHolder(titleItem, this);
            case 5:
                View appEntranceView = inflater.inflate(R.layout.item_card_view_holder2, parent, false);
                return new CardViewHolder2(appEntranceView, this);
            case 4:
                View userActivityItem = inflater.inflate(R.layout.user_activities_refresh_item_copy_for_follow_page, parent, false);
                return new UserActivitiesViewHolder(userActivityItem);
            default:
                return new BaseHolder((parent.getContext()));
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only title and no-data holders subscribe to EventBus, and only while attached; the
        // isRegistered check matters because EventBus throws when the same object registers twice.
        if (holder instanceof TitleViewHolder || holder instanceof ThemedViewHolder2) {
            EventBus eventBus = EventBus.getDefault();
            if (!eventBus.isRegistered(holder)) {
                eventBus.register(holder);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Mirrors attach: the same two holder types leave EventBus while off screen, before the
        // base class handles the detach.
        if (holder instanceof TitleViewHolder || holder instanceof ThemedViewHolder2) {
            EventBus eventBus = EventBus.getDefault();
            if (eventBus.isRegistered(holder)) {
                eventBus.unregister(holder);
            }
        }
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Recycling unregisters a holder of any type still on EventBus, including holders that
        // registered themselves rather than through onViewAttachedToWindow.
        EventBus eventBus = EventBus.getDefault();
        if (eventBus.isRegistered(holder)) {
            eventBus.unregister(holder);
        }
    }

    @Override
    public void onReportClick() {
        TopicWebActivity.launchDefault(context);
    }

    @Override
    public void removeRow(final View view) {
        if (view == null) {
            return;
        }

        // Slides the row left by its own width over 300 ms; no adapter data changes here, and the
        // list is refreshed only when onAnimationEnd calls presenter.updateData.
        int width = view.getWidth();
        final ViewGroup.LayoutParams lp = view.getLayoutParams();
        final int height = lp.height;
        // The vertical offset is lp.height at both ends, so only the horizontal position animates.
        TranslateAnimation anim = new TranslateAnimation(0f, -width, height, height);
        anim.setDuration(300);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                presenter.updateData();
            }
        });
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        view.startAnimation(anim);
    }

    @Override
    public void resetList(final List<Card> data, boolean needMergeCache) {
        // Skips updateData when areCardListsEqual finds the same channels and update times in the
        // same order; that check also rewrites mUpdateTimeStamp on each card it compares.
        if (areCardListsEqual(data, dataList)) {
            return;
        }
        updateData(data, null);
    }

    /**
     * Owner's page only: asks for unread friend activity since AppSession's last request time. A
     * positive total shows the unread message highlighted (second argument true) and sets
     * hasUnreadFriends; otherwise the flag is cleared and the text becomes the follow count, or
     * empty when count is 0. Example: total 0 and count 5 shows followcount with 5, not
     * highlighted.
     */
    @Override
    public void addTextListener(final TitleViewHolder.TextListener listener) {
        if (!AvatarUtils.isCurrentAccount(userToken)) {
            return;
        }
        UserFriendUnread userFriendUnread = new UserFriendUnread(AvatarUtils.getAccountRid(), AppSession.getInstance().getLastRequestUserActivitiesTime());
        requestExecutor.execute(userFriendUnread, new DefaultDisposableObserver<ItemPage>() {
            @Override
            public void onNext(ItemPage ko) {
                if (listener != null) {
                    if (ko.total > 0) {
                        hasUnreadFriends = true;
                        String message = context.getResources().getString(R.string.unfollowcount, ko.total);
                        listener.onTextChanged(message, true);
                    } else {
                        hasUnreadFriends = false;
                        if (ko.count == 0) {
                            listener.onTextChanged("", false);
                        } else {
                            String message = context.getResources().getString(R.string.followcount, ko.count);
                            listener.onTextChanged(message, false);
                        }
                    }
                }
            }
        });
    }
}
