/*
 * Fragment that shows the popular channel list on top of BaseChannelFragment. When the view is
 * created it injects its presenter, list view and adapter through the popular-channel component,
 * and then attaches a scroll listener. While the list is idle, that listener schedules a
 * floating-ad check after a configurable delay and, if the silent-play experiment is on, autoplays
 * the first video card that is mostly on screen. As the user scrolls, it records the last visible
 * position and switches the buoy ad state when the list crosses ten items. Hiding the fragment
 * cancels the pending ad check, and a news-mode change event asks the presenter to send a new
 * request.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.popular.presentation;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.ad.buoy.BuoyAdManager;
import com.wellatro.ad.ui.AdImpressionManager;
import com.wellatro.ad.ui.event.FloatingAdEvent;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.ui.NewsModeChangeEvent;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.HomepageSilentPlayExperiment;
import com.wellatro.news.ui.newslist.cardWidgets.video.VideoLiveBaseCardView;
import com.wellatro.news.ui.newslist.cardWidgets.video.VideoLiveBaseViewHolder;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.thor.presentation.IRefreshHeaderPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PopularChannelFragment extends BaseChannelFragment {
    /**
     * Created in the constructor, so it posts to the looper of the thread that creates the
     * fragment.
     */
    private Handler handler;

    public static Fragment newInstance(ChannelData channelData) {
        Fragment fragment = new PopularChannelFragment();
        fragment.setArguments(createArgus(channelData));
        return fragment;
    }

    public PopularChannelFragment() {
        handler = new Handler();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //使用ChannelModule指定动态构造参数
        ChannelModule channelModule = new ChannelModule(getContext(), getDataFromArgs());
        RefreshComponentManager.getInstance()
                .plusPopularChannelComponent(channelModule)
                .inject(this);

        ((PopularChannelPresenter) presenter).setView(this);
        initScrollAutoPlay(newsListView);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initScrollAutoPlay(final INewsListV2 newsListView) {
        newsListView.addOnScrollListener(new INewsListV2.OnScrollListener() {
            @Override
            public void onScrollStateChanged(INewsListV2 newsList, int state) {
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    // Each time scrolling stops, the floating-ad check is scheduled after the
                    // delay set in the ad experiment config; any other state cancels it, so the
                    // check only fires once the list has stayed still that long.
                    handler.postDelayed(runnable, AdExperimentConfig.getInstance().getFloatingDelayedTime());
                } else {
                    handler.removeCallbacks(runnable);
                }

                // The ad timer above runs whatever the experiment says; only the autoplay below
                // depends on the silent-play experiment.
                if (!ExperimentManager.getInstance().getExperiment(HomepageSilentPlayExperiment.class).homepageSilentPlay()) {
                    return;
                }

                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    // Children are checked from the top, and the loop stops at the first video
                    // that qualifies, so at most one video starts per idle event.
                    for (int i = 0; i < newsList.getChildCount(); i++) {
                        final View child = newsList.getChildAt(i);
                        if (child instanceof VideoLiveBaseCardView) {
                            final VideoLiveBaseCardView videoCardView = (VideoLiveBaseCardView) child;
                            boolean isPlaying = false;
                            int visibleThreshold = videoCardView.getHeight() / 2;
                            // A card qualifies when less than half its height is cut off at the
                            // top and less than half at the bottom. For example, with height 400
                            // the threshold is 200; top -150 gives 150 < 200, and bottom 1150 in a
                            // 1000-pixel list gives 150 < 200, so it plays.
                            if ((0 - videoCardView.getTop()) < visibleThreshold && (videoCardView.getBottom() - newsListView.getView().getHeight()) < visibleThreshold) {
                                isPlaying = true;
                            }
                            if (isPlaying) {
                                videoCardView.autoPlay();
                                break;
                            }
                        } else {
                            // Children that are not card views are also checked through their
                            // RecyclerView view holder, using the same half-height test on the
                            // child view.
                            if (newsList instanceof RecyclerView) {
                                RecyclerView recyclerView = (RecyclerView) newsList;
                                if (recyclerView.getChildViewHolder(child) instanceof VideoLiveBaseViewHolder) {
                                    final VideoLiveBaseViewHolder videoCardView = (VideoLiveBaseViewHolder) recyclerView.getChildViewHolder(child);
                                    boolean isPlaying = false;
                                    int visibleThreshold = child.getHeight() / 2;
                                    if ((0 - child.getTop()) < visibleThreshold && (child.getBottom() - newsListView.getView().getHeight()) < visibleThreshold) {
                                        isPlaying = true;
                                    }
                                    if (isPlaying) {
                                        videoCardView.autoPlay();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onScroll(INewsListV2 newsList, int firstVisibleItem, int visibleItemCount, int totalItemCount, int dx, int dy) {
                // For example, first visible item 8 with 4 visible gives 12.
                int lastVisibleItem = firstVisibleItem + visibleItemCount;
                int position = AdImpressionManager.getInstance().getPopChannelPosition();
                // update only when the visible range crosses the first page boundary
                boolean isNeedUpData = position == -1 || (lastVisibleItem > 10 && position <= 10)
                        || (lastVisibleItem <= 10 && position > 10);
                if (isNeedUpData) {
                    AdImpressionManager.getInstance().setPopChannelPosition(lastVisibleItem);
                    BuoyAdManager.getInstance().changeAdStatus(lastVisibleItem > 10);
                }

            }
        });
    }

    /**
     * The same Runnable instance is posted and removed, so removeCallbacks cancels exactly the
     * pending floating-ad check.
     */
    public Runnable runnable = () -> notifyShowFloatingAd();

    private void notifyShowFloatingAd() {
        // A floating ad is requested only if the popup-tips manager allows it, the channel's
        // groupFromId equals this literal, and the impression manager allows floating ads for
        // "channel".
        if (PopupTipsManager.getInstance().allowShowFloatingAds() && "g181".equals(channelData.groupFromId)
                && AdImpressionManager.getInstance().allowShowFloatingAds("channel")) {
            // Stops when the per-channel impression limit for this channel id and group id has
            // been reached.
            if (AdImpressionManager.isShownReachMaxInChannel(channelData.channel.id, channelData.groupId)) {
                return;
            }
            // The ad itself is shown by whoever subscribes to FloatingAdEvent on the event bus.
            EventBus.getDefault().post(new FloatingAdEvent());
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        super.onEventMainThread(event);
        // Events of other types are handled only by the base class call above.
        if (event instanceof NewsModeChangeEvent) {
            NewsModeChangeEvent newsModeChangeEvent = (NewsModeChangeEvent) event;
            int currentMode = newsModeChangeEvent.currentMode;
            boolean isChangeAnim = newsModeChangeEvent.isChangeAnim;
            LogUtils.d("newsMode", "NewsModeChange currentMode = " + currentMode + " ," +
                    "isChangeAnim = " + isChangeAnim);
            ((PopularChannelPresenter) presenter).sendRequestWhenNewsModeChangeRefresh(isChangeAnim);
        }
    }

    @Override
    public void onInVisibleToUser() {
        // Cancels the pending floating-ad check so no ad is requested after the fragment stops
        // being visible.
        handler.removeCallbacks(runnable);
        super.onInVisibleToUser();
    }

    @Override
    public IRefreshHeaderPresenter.IRefreshHeaderView createRefreshHeader() {
        // This channel supplies no refresh header view.
        return null;
    }

}
