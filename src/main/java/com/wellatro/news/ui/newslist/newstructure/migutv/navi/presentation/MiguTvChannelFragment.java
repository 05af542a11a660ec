/*
 * Shows a channel page made of a left-hand list of MiguClassify categories and a right-hand
 * MiguTvChannelListFragment in R.id.container that follows the selected category. onCreateView
 * reads the arguments, injects the presenter, adapter and list, binds the presenter to this view
 * and registers with EventBus. The category list arrives as a MiguChannelListDataEvent and goes to
 * onRefreshComplete, which widens the side bar, picks the selected item and wires clicks that
 * replace the child fragment. The selection is shared through the MiguJumpManager singleton (jump
 * id, currentCategoryId, currentCategory) and mirrored locally in mCurrentCategoryId and
 * mCurrentPosition, and each shown category is reported through submitReport.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.qihoo360.replugin.RePlugin;
import com.wellatro.news.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.migu.MiguChannelListDataEvent;
import com.wellatro.news.event.migu.MiguExceptionEvent;
import com.wellatro.news.report.BaseRefreshReportFragment;
import com.wellatro.news.report.StayReportElement;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.migu.MiguClassify;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.IChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.inject.DaggerMiGuTvChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.inject.MiguTvChannelItemModule;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.adapter.MiguTvChannelClassifyAdapter;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.MiguTvChannelListFragment;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.presentation.IRefreshList;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 简单长视频渠道页
 */
public class MiguTvChannelFragment extends BaseRefreshReportFragment<Card> implements
        IChannelPresenter.IChannelView {
    /**
     * The three injected fields are assigned by the component's inject call in onCreateView and
     * are null before it, so nothing that reads them may run earlier.
     */
    @Inject
    public MiguTvChannelPresenter presenter;
    @Inject
    public MiguTvChannelClassifyAdapter newsAdapter;
    @Inject
    public INewsListV2 newsListView;
    private View mDivider;
    /**
     * Width is set to 64dp when a non-empty category list arrives and to 0 by hideDivider, which
     * collapses the side bar.
     */
    private View mRefreshConatiner;
    public static final String ONLINE_PAGE = "online_page";
    /**
     * Passed to the presenter in onCreateView and called from onEventCategoryData with the event's
     * Channel; it reaches the presenter only if set before onCreateView.
     */
    private IChannelPresenter.OnChannelInfoUpdateListener onChannelInfoUpdateListener;
    /**
     * Comes from the ONLINE_PAGE argument; it is 0 when the bundle came from the MiguClassify
     * overload of createArgus, which writes no ONLINE_PAGE key.
     */
    private int onlinePage;
    private ChannelData channelData;
    /**
     * Category id to mark as selected once the list arrives; an empty string means there is no
     * target and the first item is adopted.
     */
    private String mCurrentCategoryId;
    /**
     * Adapter index of the selected category; it starts at 0, makes a tap on the same item a
     * no-op, and picks the item onVisibleToUser re-reports.
     */
    private int mCurrentPosition;

    /**
     * Bundle holds the channel and the page value, so onCreateView reads a real onlinePage.
     */
    public static MiguTvChannelFragment newInstance(ChannelData channelData, int onlinePage) {
        Bundle args = createArgus(channelData, onlinePage);
        MiguTvChannelFragment miguTvChannelFragment = new MiguTvChannelFragment();
        miguTvChannelFragment.setArguments(args);
        return miguTvChannelFragment;
    }

    /**
     * A non-empty classifyId is stored in MiguJumpManager before any view exists, so
     * onFirstTimeVisibleToUser opens that category first.
     */
    public static MiguTvChannelFragment newInstance(ChannelData channelData, MiguClassify miguClassify) {
        MiguTvChannelFragment miguTvChannelFragment = new MiguTvChannelFragment();
        //保存跳转参数到单例
        if (miguClassify != null && !TextUtils.isEmpty(miguClassify.classifyId)){
            MiguJumpManager.newInstance().setJumpCategoryId(miguClassify.classifyId);
        }
        miguTvChannelFragment.setArguments(createArgus(channelData, miguClassify));
        return miguTvChannelFragment;
    }

    /**
     * The "channel_data" and ONLINE_PAGE keys must match what getDataFromArgs and onCreateView
     * read.
     */
    public static Bundle createArgus(ChannelData channelData, int onlinePage) {
        Bundle args = new Bundle();
        args.putSerializable("channel_data", channelData);
        args.putInt(ONLINE_PAGE, onlinePage);
        return args;
    }

    /**
     * Puts no ONLINE_PAGE key, so onCreateView reads 0 and the presenter keeps its own default
     * page.
     */
    public static Bundle createArgus(ChannelData channelData, MiguClassify miguClassify) {
        Bundle args = new Bundle();
        args.putSerializable("channel_data", channelData);
        args.putSerializable("miguclassify", miguClassify);
        return args;
    }

    /**
     * getArguments() must be non-null, so the fragment has to be made through newInstance or given
     * a bundle from createArgus.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        channelData = getDataFromArgs();
        onlinePage = getArguments().getInt(ONLINE_PAGE);

        MiguTvChannelItemModule module = new MiguTvChannelItemModule(getContext(), channelData,
                onlinePage);
        // Fills presenter, newsAdapter and newsListView; the presenter calls below and
        // super.onCreateView depend on them being set.
        DaggerMiGuTvChannelComponent.create().plusMiguTvChannelItemComponent(module).inject(this);

        presenter.setView(this);
        presenter.setOnChannelInfoUpdateListener(onChannelInfoUpdateListener);

        preLoadTvlive();
        // Guarded because onCreateView can run again on the same instance, and EventBus throws
        // when a subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Without a channel, stayElement is not set here.
        if (channelData != null && channelData.channel != null) {
            this.stayElement = StayReportElement.newBuilder(presenter.getOnlinePage())
                    .actionSrc(presenter.getOnlineActionSrc())
                    .pageId(channelData.channel.fromId)
                    .fromId(channelData.channel.fromId)
                    .pushMeta(channelData.pushMeta)
                    .build();
        }
        // The base class inflates getLayoutId(); onViewCreated then finds the divider and
        // container in that view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /**
     * Installs the first right-hand list once. A pending jump id becomes the child's classifyId
     * and the current category; with no jump id, currentCategoryId is reset to "" so
     * onRefreshComplete adopts the first category as current.
     */
    @Override
    public void onFirstTimeVisibleToUser() {
        super.onFirstTimeVisibleToUser();
        Bundle args = new Bundle();
        args.putSerializable("channel_data", channelData);
        //init add one child fragment
        MiguClassify miguClassify = new MiguClassify();
        //处理跳转
        if (!TextUtils.isEmpty(MiguJumpManager.newInstance().getJumpCategoryId())){
            miguClassify.classifyId = MiguJumpManager.newInstance().getJumpCategoryId();
            MiguJumpManager.newInstance().currentCategoryId = MiguJumpManager.newInstance().getJumpCategoryId();
            mCurrentCategoryId = MiguJumpManager.newInstance().currentCategoryId;
        }else {
            MiguJumpManager.newInstance().currentCategoryId = "";
            mCurrentCategoryId = "";
        }
        args.putSerializable("miguclassify", miguClassify);
        // commitAllowingStateLoss lets the replace go ahead even after the state has been saved,
        // at the cost of losing it if that state is restored.
        getChildFragmentManager().beginTransaction().
                replace(R.id.container, MiguTvChannelListFragment.newInstance(args))
                .commitAllowingStateLoss();
    }

    public ChannelData getDataFromArgs() {
        return (ChannelData) getArguments().getSerializable("channel_data");
    }

    public MiguClassify getMiguClassifyFromArgs() {
        return (MiguClassify) getArguments().getSerializable("miguclassify");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshConatiner = view.findViewById(R.id.refresh_container);
        mDivider = view.findViewById(R.id.divider);
        // Hidden until a non-empty category list makes onRefreshComplete show it.
        mDivider.setVisibility(View.GONE);
    }

    /**
     * 成功刷新返回分类列表后
     *
     * @param response
     */
    public void onRefreshComplete(final List<Card> response) {
        // A null or empty list leaves the view unchanged; for an empty list onEventCategoryData
        // has already called hideDivider.
        if (response == null || response.size() == 0) {
            return;
        }
        mDivider.setVisibility(View.VISIBLE);
        refreshView.getLoadingView().setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        int width = DensityUtil.dp2px(64f);
        layoutParams.width = width;
        mRefreshConatiner.setLayoutParams(layoutParams);
        // Each item is cast to MiguClassify, so the list must hold only that card type or a
        // ClassCastException is thrown.
        MiguClassify miguClassify = (MiguClassify) response.get(0);
        // Example: no jump id, so currentCategoryId is "" and mCurrentPosition is 0; the first
        // item's name and id become current and processInitPressedPos finds nothing to move. With
        // jump id "x", this block is skipped and processInitPressedPos moves the selection to the
        // item whose id is "x".
        if (mCurrentPosition == 0 && TextUtils.isEmpty(MiguJumpManager.newInstance().currentCategoryId)){
            MiguJumpManager.newInstance().currentCategory = miguClassify.channelClassifyName;
            MiguJumpManager.newInstance().currentCategoryId = miguClassify.classifyId;
            mCurrentCategoryId = MiguJumpManager.newInstance().currentCategoryId;
        }
        submitReport(miguClassify.classifyId);

        newsAdapter.resetList(response, false);
        //找到选中的id，标记下
        processInitPressedPos(response);

        // The listener captures response, so click positions index this list until the next
        // onRefreshComplete replaces the listener.
        newsAdapter.setOnItemClickListener(new MiguTvChannelClassifyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(INewsAdapter adapter, View view, int position) {
                // Tapping the selected item returns early, so the child list is not rebuilt.
                if (mCurrentPosition == position) {
                    return;
                }
                // Order: mark the item, store its index, update the shared category, report it,
                // then replace the child list with it.
                newsAdapter.setPressedPosition(position);
                mCurrentPosition = position;
                MiguClassify miguClassify = (MiguClassify) response.get(position);
                MiguJumpManager.newInstance().currentCategory = miguClassify.channelClassifyName;
                MiguJumpManager.newInstance().currentCategoryId = miguClassify.classifyId;
                submitReport(miguClassify.classifyId);
                updateMiguListFragment(miguClassify);

            }
        });
    }

    //匹配当前选中项
    private void processInitPressedPos(List<Card> miguClassifyList) {
        // When mCurrentCategoryId differs from the pressed item's id, scans for the item with that
        // id, marks it, scrolls to it and stores its index; if none matches, the pressed index
        // stays as it was.
        int currentPressedPos = newsAdapter.getPressedPosition();
        MiguClassify currentClassify = (MiguClassify) miguClassifyList.get(currentPressedPos);
        // An empty mCurrentCategoryId means no target, so the adapter's selection is kept.
        if (currentClassify != null && currentPressedPos >= 0
                && !TextUtils.isEmpty(mCurrentCategoryId)
                && !TextUtils.equals(mCurrentCategoryId, currentClassify.classifyId)) {
            for (int i = 0; i < miguClassifyList.size(); i ++) {
                MiguClassify miguClassify = (MiguClassify) miguClassifyList.get(i);
                if (TextUtils.equals(miguClassify.classifyId, mCurrentCategoryId)) {
                    //找到匹配项
                    newsAdapter.setPressedPosition(i);
                    newsListView.smoothScrollToPosition(i);
                    mCurrentPosition = i;
                    break;
                }
            }
        }
    }

    /*
     * 更新右边videos列表
     */
    private void updateMiguListFragment(MiguClassify clickMiguClassify) {
        Bundle args = new Bundle();
        args.putSerializable("channel_data", channelData);
        // Only name, id and tabType are copied into a fresh MiguClassify, and that copy is what
        // goes into the child's arguments.
        MiguClassify miguClassify = new MiguClassify();
        miguClassify.channelClassifyName = clickMiguClassify.channelClassifyName;
        miguClassify.classifyId = clickMiguClassify.classifyId;
        miguClassify.tabType = clickMiguClassify.tabType;
        args.putSerializable("miguclassify", miguClassify);
        // Each selection replaces the current child with a new list fragment.
        getChildFragmentManager().beginTransaction().
                replace(R.id.container, MiguTvChannelListFragment.newInstance(args))
                .commitAllowingStateLoss();
    }

    /**
     * Re-reports the selected category each time the page comes back into view; the size and type
     * checks skip the report when mCurrentPosition is past the list or the item is not a
     * MiguClassify.
     */
    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        if (newsAdapter.isEmpty()) {
            return;
        }
        if (newsAdapter.getNewsCount() > mCurrentPosition
                && newsAdapter.getNewsItem(mCurrentPosition) instanceof MiguClassify) {
            MiguClassify miguClassify = (MiguClassify) newsAdapter.getNewsItem(mCurrentPosition);
            submitReport(miguClassify.classifyId);
        }
    }

    /**
     * Each call sends one Report carrying the category id under tv_cate_id and logs one
     * miguChannelExpose event.
     */
    public void submitReport(String cateId) {
        Report.Builder builder = new Report.Builder(2301);
        builder.page(500);
        builder.extraParams("tv_cate_id", cateId);
        builder.submit();
        ReportProxy.logEvent(getContext(), "miguChannelExpose");
    }

    @Override
    public IRefreshPagePresenter<Card> createRefreshPagePresenter() {
        return presenter;
    }

    @Override
    public IRefreshList createRefreshList() {
        return newsListView;
    }

    @Override
    public IRefreshAdapter<Card> createRefreshAdapter() {
        return newsAdapter;
    }

    /**
     * The category list comes in a single event and is neither pulled to refresh nor paged.
     */
    @Override
    public boolean allowPullToRefresh() {
        return false;
    }

    @Override
    public boolean allowLoadMore() {
        return false;
    }


    @Override
    public void onEmptyViewClick() {
        presenter.clickRefresh();
    }

    /**
     * Also called from the presenter's onRefreshFail; an empty adapter lets onEventCategoryData
     * accept a new list again.
     */
    public void clearData() {
        newsAdapter.resetList(new ArrayList<Card>(), false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.miguchannel_fragment;
    }

    @Override
    public void setFooterNoMoreDataResId(int resId) {
        // do nothing because there is not load more
    }

    private void preLoadTvlive() {
        // Preloading runs on a worker thread through ThreadUtils, and only when the plugin is
        // installed but not yet in use.
        if (RePlugin.isPluginInstalled("zhiboplug")
                && !RePlugin.isPluginUsed("zhiboplug")) {
            ThreadUtils.exec(new Runnable() {
                @Override
                public void run() {
                    RePlugin.preload("zhiboplug");
                }
            });
        }
    }

    /**
     * Both subscribers take IBaseEvent and filter by type, so every posted IBaseEvent reaches each
     * of them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCategoryData(IBaseEvent event) {
        if (!(event instanceof MiguChannelListDataEvent)) {
            return;
        }
        // Only the first list is taken; later events are dropped while the adapter holds items.
        if (newsAdapter.getNewsCount() > 0) {
            return;
        }

        MiguChannelListDataEvent miguEvent = (MiguChannelListDataEvent) event;
        List<Card> miguClassifyList = miguEvent.miguClassifyList;
        // An empty list collapses the side bar; onRefreshComplete then returns at once.
        if (miguClassifyList.size() == 0) {
            hideDivider();
        }
        Channel channel = miguEvent.getChannel();
        if (channel != null && onChannelInfoUpdateListener != null) {
            onChannelInfoUpdateListener.onUpdate(channel);
        }
        onRefreshComplete(miguClassifyList);
    }

    //当migulist数据请求异常时候去除分割线
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMiguException(IBaseEvent event) {
        if (!(event instanceof MiguExceptionEvent)) {
            return;
        }
        // An error after a list is shown leaves the side bar in place.
        if (newsAdapter.getNewsCount() != 0) {
            return;
        }
        hideDivider();
    }

    //清理左侧边栏和分割线
    private void hideDivider() {
        refreshView.hideLoading();
        mDivider.setVisibility(View.GONE);
        refreshView.getLoadingView().setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        int width = DensityUtil.dp2px(0f);
        layoutParams.width = width;
        mRefreshConatiner.setLayoutParams(layoutParams);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView, so events never reach a fragment whose
        // views are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * Hides loading and content and shows the retry view, whose click reaches onEmptyViewClick.
     */
    public void showEmptyView() {
        refreshView.hideLoading();
        refreshView.showRetry(null);
        refreshView.hideContentView();
    }

    @Override
    public boolean isActive() {
        return this.isAdded();
    }

    @Override
    public IChannelPresenter presenter() {
        return presenter;
    }

    /**
     * Must be called before onCreateView for the presenter to receive the listener as well.
     */
    @Override
    public void setOnChannelInfoUpdateListener(IChannelPresenter.OnChannelInfoUpdateListener listener) {
        this.onChannelInfoUpdateListener = listener;
    }

    @Override
    public void setAllowPullToRefresh(boolean allowPullToRefresh) {
        refreshView.setAllowPullToRefresh(allowPullToRefresh);
    }

    @Override
    public Context context() {
        return getContext();
    }
}
