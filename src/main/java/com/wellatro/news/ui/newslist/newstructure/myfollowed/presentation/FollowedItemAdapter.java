/*
 * Backs the followed-accounts list as a RecyclerView adapter that puts one or two fixed header
 * rows above the followed cards: an entrance row if enabled, then a friend title row. When there
 * are no cards it shows an empty-state row instead. Clicks from the row holders come back through
 * the listener methods here, which launch screens, log report events and hand subscribe or
 * unsubscribe to the presenter. The friend title row asks this adapter for counts; background
 * tasks fetch them and push text back through a UiUpdateListener, and the last timeline result
 * sets the flag that is read when that row is tapped. Title and empty-state holders are registered
 * with EventBus only while attached.
 */
package com.wellatro.news.ui.newslist.newstructure.myfollowed.presentation;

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

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.follow.domain.FollowTaskProvider;
import com.wellatro.news.follow.domain.interactor.FetchFollowingTask;
import com.wellatro.news.follow.presentation.ui.UserFriendActivity;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.profile.data.model.BaseUserRequest;
import com.wellatro.news.profile.data.model.OtherActivitiesRequest;
import com.wellatro.news.profile.data.model.OtherActivitiesResponse;
import com.wellatro.news.profile.domain.ProfileTaskProvider;
import com.wellatro.news.profile.domain.interactor.GetFriendFeedTimeLineCountTask;
import com.wellatro.news.ui.app.APPManageActivity;
import com.wellatro.news.ui.app.AppPreviewActivity;
import com.wellatro.news.ui.comment.data.BaseHolder;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.TopicWebActivity;
import com.wellatro.news.ui.follow.UserFriend;
import com.wellatro.news.ui.navibar.AccountUtils;
import com.wellatro.news.ui.navibar.FollowedFriendTitleViewHolder;
import com.wellatro.news.ui.navibar.MyFriendAndTheirActivitiesActivity;
import com.wellatro.news.ui.newslist.data.WeMediaCard;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.novel.BookShelfActivity;
import com.wellatro.news.ui.yidianhao.bottomnavi.viewholder.EmptyMore;
import com.wellatro.news.ui.yidianhao.bottomnavi.viewholder.FollowedTabEntranceViewHolder;
import com.wellatro.news.ui.yidianhao.bottomnavi.viewholder.FollowedWellaTroHaoItem;
import com.wellatro.news.ui.yidianhao.bottomnavi.viewholder.Loading;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.refreshlayout.content.RefreshDiffRecyclerViewAdapter;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Cards live in the inherited dataList, which the counting, binding and view-type methods read
 * under a lock on that list. Adapter positions are offset from data indexes by mExtraCardNum
 * header rows.
 */
@RefreshScope
public class FollowedItemAdapter extends RefreshDiffRecyclerViewAdapter<Card> implements FollowedWellaTroHaoItem.ItemActionListener, FollowedTabEntranceViewHolder.ItemActionListener, FollowedFriendTitleViewHolder.ItemActionListener, INewsAdapter {
    /**
     * Account token of the list's owner, taken from the presenter. isMine(utk) decides whether the
     * owner-only behaviour applies: the empty-state row, the tutorial tap and the friend counts.
     */
    public final String utk;

    public final LayoutInflater mInflater;

    public final Context mContext;

    /**
     * Number of header rows before the first card: 2 with the entrance row, 1 without. Only
     * setHasEntrance keeps it in step with mbHasEntrance, so change both through that method.
     */
    public int mExtraCardNum = 2;

    public boolean mbHasEntrance = true;

    public final FollowedItemListPresenter presenter;

    public NewsRecyclerViewV2 newsListView;

    /**
     * Built for the current account in the constructor and replaced with a new task on each
     * requestUserFollowingCount call.
     */
    public FetchFollowingTask mFetchFollowingTask;

    public final GetFriendFeedTimeLineCountTask mGetFriendFeedTimeLineTask;      // 朋友新鲜事是否有更新检测

    /**
     * Written by the last timeline result. onShowFriendPlusActivityPage passes its negation to the
     * launched screen and picks the report page from it.
     */
    public boolean mbHasActivityUpdate;                                          // 是否有新鲜事更新

    public boolean mInCancelProgress;                                            // 是否有反注册正在进行

    @Inject
    public FollowedItemAdapter(FollowedItemListPresenter presenter, Context context) {
        this.presenter = presenter;
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mGetFriendFeedTimeLineTask = ProfileTaskProvider.provideGetFriendFeedTimeLineCountTask();
        mFetchFollowingTask = FollowTaskProvider.provideFetchFollowingTask(AccountUtils.getCurrentAccountUtk());
        utk = presenter.getUtk();
    }

    /**
     * Changing the flag shifts every card's adapter position by one, so any positions computed
     * earlier no longer match.
     */
    public void setHasEntrance(boolean hasEntranceFlag) {
        mbHasEntrance = hasEntranceFlag;
        mExtraCardNum = mbHasEntrance ? 2 : 1;
    }

    @Override
    public int getUserItemCount() {
        int realSize;
        synchronized (dataList) {
            realSize = dataList.size();
        }

        // With no cards, the owner still gets one empty-state row: with the entrance that makes 1
        // + 2 = 3 rows. Another user's empty list shows only the header rows.
        if (realSize == 0) {
            return (AccountUtils.isMine(utk) ? 1 : 0) + mExtraCardNum;
        } else {
            return realSize + mExtraCardNum;
        }
    }

    /**
     * View types come from getUserItemViewType: 5 is the entrance, 6 the friend title, 1 the empty
     * state and 3 a followed card. Type 4 builds a loading row, and any other value falls back to
     * a plain BaseHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 1:
                View emptyStateHolderLayout = mInflater.inflate(2131560542, parent, false);
                ((TextView) emptyStateHolderLayout.findViewById(2131363338))
                        .setText(AccountUtils.isMine(utk) ? 2131886862 : 2131887381);
                // The empty-state tap acts only for the owner, opening the tutorial page and
                // logging it. For other users the row shows different text and the tap does
                // nothing.
                viewHolder = new EmptyMore(emptyStateHolderLayout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AccountUtils.isMine(utk)) {
                            onClickTutorial();
                            logClickTutorialEvent();
                        }
                    }
                });
                break;
            case 3:
                viewHolder = new FollowedWellaTroHaoItem(mInflater.inflate(2131559353, parent, false), this);
                break;
            case 5:
                View entranceLayout = mInflater.inflate(2131559351, parent, false);
                viewHolder = new FollowedTabEntranceViewHolder(entranceLayout, this);
                break;
            case 6:
                View titleLayout = mInflater.inflate(2131559352, parent, false);
                viewHolder = new FollowedFriendTitleViewHolder(titleLayout, this);
                break;
            case 4:
                View loadingLayout = mInflater.inflate(2131560546, parent, false);
                viewHolder = new Loading(loadingLayout);
                break;
            default:
                viewHolder = new BaseHolder(parent.getContext());
        }
        return viewHolder;
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Card card = null;
        synchronized (dataList) {
            // Header rows map to negative data indexes and are skipped, as are positions past the
            // list end, leaving card null. With the entrance on, position 4 reads dataList index
            // 2.
            if (position - mExtraCardNum >= 0 && position - mExtraCardNum < dataList.size()) {
                card = dataList.get(position - mExtraCardNum);
            }
        }

        // Only card rows are bound here; header and empty rows get no card. The holder receives
        // the data index, not the adapter position.
        if (viewHolder instanceof FollowedWellaTroHaoItem && card != null) {
            ((FollowedWellaTroHaoItem) viewHolder).onBind(card, position - mExtraCardNum);
        }
    }

    @Override
    public int getUserItemViewType(int position) {
        synchronized (dataList) {
            // With the entrance on, position 0 is type 5, position 1 is type 6, and position 2
            // onward is type 3, or type 1 when the list is empty. Without the entrance, position 0
            // is type 6 and position 1 onward follows the same data rule.
            if (position == 0 && mbHasEntrance) {
                return 5;
            } else if ((position == 1 && mbHasEntrance) || (position == 0)) {
                return 6;
            } else if (dataList.isEmpty()) {
                return 1;
            } else {
                return 3;
            }
        }
    }

    public final void onClickTutorial() {
        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(mContext)
                .url("http://m.newsportal.example/mp/discover")
                .toolbarType("top")
                .title("\u4e00\u70b9\u53f7"));
    }

    @Override
    public void onClickWeMediaCard(Card card, int position) {
        // Taps are ignored while mInCancelProgress is set. Only a WeMediaCard row opens a profile,
        // using the channel's fromId.
        if (mInCancelProgress) return;

        if (card instanceof WeMediaCard) {
            WeMediaCard c = (WeMediaCard) card;
            ProfileFeedActivityV2.launchActivity(mContext, c.mChannel.fromId);
            logClickWeMediaChannelEvent(c, position);
        }
    }

    // 取消订阅一点号
    @Override
    public void onUnBookWellatroHao(Card card) {
        if (card instanceof WeMediaCard) {
            WeMediaCard c = (WeMediaCard) card;
            // Unsubscribing is handed to the presenter with both the channel id and the fromId;
            // the list itself is not changed here.
            presenter.unsubscribe(c, c.mChannel.id, c.mChannel.fromId);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Recycling also unregisters any holder still on EventBus, so a reused holder starts
        // unregistered before onViewAttachedToWindow registers it again.
        if (EventBus.getDefault().isRegistered(holder)) {
            EventBus.getDefault().unregister(holder);
        }
    }

    @Override
    public void onBookWellatroHao(Card card) {
        if (card instanceof WeMediaCard) {
            WeMediaCard c = (WeMediaCard) card;
            presenter.subscribe(c, c.mChannel.id, c.mChannel.fromId);
        }
    }

    /**
     * Sends a report event with the channel's ids and name, then a named analytics event; both run
     * on every profile tap.
     */
    public final void logClickWeMediaChannelEvent(WeMediaCard weMediaCard, int position) {
        new Report.Builder(300)
                .page(86)
                .channelFromId(weMediaCard.mChannel.fromId)
                .channelId(weMediaCard.mChannel.id)
                .channelName(weMediaCard.mChannel.name)
                .submit();
        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "ClickWeMediaChannelEvent");
    }

    public final void logClickTutorialEvent() {
        // The tutorial logger and the entrance loggers below differ only in the card code and the
        // event name.
        new Report.Builder(801)
                .page(86)
                .card(705)
                .submit();
        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "ClickTutorialEvent");
    }

    public final void logClickAppEntrance() {
        new Report.Builder(801)
                .page(86)
                .card(707)
                .submit();
        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "ClickAppEntranceEvent");
    }

    public final void logClickMyStock() {
        new Report.Builder(801)
                .page(86)
                .card(711)
                .submit();
        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "ClickMyStockEntranceEvent");
    }

    public final void logClickBooks() {
        new Report.Builder(801)
                .page(86)
                .card(712)
                .submit();
        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "ClickBooksEntranceEvent");
    }

    // 点击一点股票
    @Override
    public void onClickMyStock() {
        Group myStockGroup = new Group();
        // Builds a placeholder group: id and fromId both take Group.FROMID_FAKE, and the type
        // fields mark it as a fake group.
        myStockGroup.fromId = myStockGroup.id = Group.FROMID_FAKE;
        myStockGroup.grouptype = "group_fake";
        myStockGroup.name = "一点股票";
        myStockGroup.type = "group";
        AppPreviewActivity.launchActivity(mContext, myStockGroup);
        logClickMyStock();
    }

    // 点击我的应用
    @Override
    public void onClickApps() {
        APPManageActivity.launchActivity(mContext);
        logClickAppEntrance();
    }

    // 点击我的书架
    @Override
    public void onClickBooks() {
        mContext.startActivity(new Intent(mContext, BookShelfActivity.class));
        logClickBooks();
    }

    // 点击热词
    @Override
    public void onClickTopic() {
        TopicWebActivity.launchDefault(mContext);
    }

    // 点击朋友新鲜事
    @Override
    public void onShowFriendPlusActivityPage() {
        // The owner opens the friend-activities screen with the negated update flag, and a report
        // records which of the two states was shown. For any other user, that user's friend list
        // opens instead.
        if (AccountUtils.isMine(utk)) {
            MyFriendAndTheirActivitiesActivity.launchActivity(mContext, !mbHasActivityUpdate);
            new Report.Builder(918)
                    .page(mbHasActivityUpdate ? 121 : 120)
                    .submit();
        } else {
            UserFriendActivity.launchActivity(mContext, utk, 0);
        }
    }

    @Override
    public void requestFriendActivitiesTimeLine(final FollowedFriendTitleViewHolder.UiUpdateListener uiUpdateListener) {
        // Only the owner's list asks for the timeline; other users' title rows get no callback at
        // all.
        if (!AccountUtils.isMine(utk)) return;

        // Counts activity since the stored last-activity timestamp, requested for the current
        // account.
        mGetFriendFeedTimeLineTask.execute(new OtherActivitiesRequest(AccountUtils.getCurrentAccountUtk(), UserConfig.getInstance().getUserActivitiesLastTimeStamp()),
                new DefaultDisposableObserver<OtherActivitiesResponse>() {
                    @Override
                    public void onNext(OtherActivitiesResponse result) {
                        if (uiUpdateListener != null) {
                            // A positive updateCount sets the flag and shows the count with the
                            // highlight argument true; for example, 3 is formatted into the update
                            // string. Otherwise the flag clears and the row shows the following
                            // count, or blank text when that count is zero.
                            if (result.updateCount > 0) {
                                mbHasActivityUpdate = true;
                                uiUpdateListener.updateUi(mContext.getResources().getString(2131888042, result.updateCount), true);
                            } else {
                                mbHasActivityUpdate = false;
                                if (result.followingCount == 0) {
                                    uiUpdateListener.updateUi("", false);
                                } else {
                                    String newUpdate = mContext.getResources().getString(2131888041, result.followingCount);
                                    uiUpdateListener.updateUi(newUpdate, false);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void requestUserFollowingCount(final FollowedFriendTitleViewHolder.UiUpdateListener uiUpdateListener) {
        if (!AccountUtils.isMine(utk)) return;

        // A new task is made for utk on every call, replacing the one built in the constructor.
        mFetchFollowingTask = FollowTaskProvider.provideFetchFollowingTask(utk);
        mFetchFollowingTask.execute(new BaseUserRequest(utk),
                new DefaultDisposableObserver<List<UserFriend>>() {
                    @Override
                    public void onNext(List<UserFriend> result) {
                        if (uiUpdateListener != null) {
                            // A null result, an empty result and an error all reset the row to
                            // blank text. Otherwise the row shows the list size; for example, 12
                            // followed users are formatted into the count string.
                            if (result == null || result.isEmpty()) {
                                uiUpdateListener.updateUi("", false);
                            } else {
                                String newUpdate = mContext.getResources().getString(2131888041, result.size());
                                uiUpdateListener.updateUi(newUpdate, false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (uiUpdateListener != null) {
                            uiUpdateListener.updateUi("", false);
                        }
                    }
                });
    }

    @Override
    public void resetList(List<Card> list, boolean resetScroll) {
        // An unchanged list returns early; any difference hands the whole new list to updateData.
        if (isSame(list, this.dataList)) {
            return;
        }

        updateData(list, null);
    }

    @Override
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * 判断list的内容是否发生了改变.
     */
    public static boolean isSame(List<Card> cardsListNew,
                                 List<Card> cardsListOld) {
        // Both lists must be non-null. Two empty lists match; otherwise the sizes must match, and
        // every pair must be WeMediaCards with equal non-null channels and equal parsed dates.
        if (cardsListNew.isEmpty() && cardsListOld.isEmpty()) return true;

        if (cardsListNew.size() != cardsListOld.size()) return false;

        for (int i = 0; i < cardsListNew.size(); i++) {
            if (!(cardsListNew.get(i) instanceof WeMediaCard)
                    || !(cardsListOld.get(i) instanceof WeMediaCard)) return false;

            WeMediaCard cardNew = (WeMediaCard) cardsListNew.get(i);
            WeMediaCard cardOld = (WeMediaCard) cardsListOld.get(i);

            if (cardNew.mChannel != null
                    && cardOld.mChannel != null) {
                if (!cardNew.mChannel.equals(cardOld.mChannel)) return false;
            } else {
                return false;
            }

            // As a side effect, both cards' mUpdateTimeStamp fields are overwritten with the
            // parsed date in milliseconds, or 0 when the date does not parse. Two unparseable
            // dates therefore count as equal.
            Date tempTime = TimeUtil.timeFromStringToDate(cardNew.date);
            if (tempTime == null) {
                cardNew.mUpdateTimeStamp = 0;
            } else {
                cardNew.mUpdateTimeStamp = tempTime.getTime();
            }

            tempTime = TimeUtil.timeFromStringToDate(cardOld.date);
            if (tempTime == null) {
                cardOld.mUpdateTimeStamp = 0;
            } else {
                cardOld.mUpdateTimeStamp = tempTime.getTime();
            }

            if (cardNew.mUpdateTimeStamp != cardOld.mUpdateTimeStamp) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Object getNewsItem(int position) {
        // Indexes here are data indexes with no header offset and no lock, unlike the
        // position-based methods above.
        return this.dataList.get(position);
    }

    @Override
    public int getNewsCount() {
        return this.dataList.size();
    }

    @Override
    public INewsListV2 getNewsList() {
        return this.newsListView;
    }

    @Override
    public void setPresenter(IRefreshPagePresenter<Card> presenter) {
    }

    @Override
    public void setNewsListView(INewsListV2 newsListView) {
    }

    @Override
    public void removeRow(View row) {
        if (row == null) {
            return;
        }

        // Slides the row left by its own width over 300 ms with an ease-in-out curve. The
        // presenter reload waits for the animation end, so the row finishes moving before the data
        // changes.
        final Animation a = new TranslateAnimation(0.0f, -row.getWidth(), row.getLayoutParams().height, row.getLayoutParams().height);
        a.setDuration(300);
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                presenter.updateData();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        a.setInterpolator(new AccelerateDecelerateInterpolator());
        row.startAnimation(a);
    }

    @Override
    public void newNotifyItemChanged(int position) {
    }

    @Override
    public void onInVisibleToUser() {

    }

    @Override
    public void onVisibleToUser() {

    }

    @Override
    public List<Card> getDatalist() {
        return null;
    }

    @Override
    public IRefreshPagePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only friend title and empty-state holders subscribe to EventBus, and only while on
        // screen. The isRegistered check keeps a holder from being registered twice, which
        // EventBus rejects.
        if ((holder instanceof FollowedFriendTitleViewHolder || holder instanceof EmptyMore)
                && !EventBus.getDefault().isRegistered(holder)) {
            EventBus.getDefault().register(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Unregisters before calling super, the reverse of the attach order.
        if ((holder instanceof FollowedFriendTitleViewHolder || holder instanceof EmptyMore)
                && EventBus.getDefault().isRegistered(holder)) {
            EventBus.getDefault().unregister(holder);
        }
        super.onViewDetachedFromWindow(holder);
    }
}
