/*
 * Shows the quick-news channel: a news list with a horizontal tag strip, a scrolling tips line and
 * an audio play button, all driven by KuaiXunChannelPresenter. onCreateView injects the presenter
 * and list, binds the presenter to this fragment, inflates the base layout and then wires the
 * views in initView. The presenter pushes tag lists through updateTagData and the tips text
 * through showTips, and its tagListSize decides whether scrolling reveals the tag strip. EventBus
 * events, received between onCreate and onDestroy, switch the selected sub-channel, submit reports
 * or show a toast.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.presentation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalrelia.wellatro.R;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.data.KuaixunTagBean;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.adapter.KuaixunTagAdapter;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.event.KuaiXunDataNotRefreshedEvent;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.event.KuaiXunOlympicEvent;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.event.KuaiXunReportEvent;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.event.KuaiXunUpdateEvent;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.voice.event.AudioPlayClickEvent;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.news.voice.utils.AudioPlayConstants;
import com.wellatro.news.voice.views.AudioPlayFloatingViewHelper;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KuaiXunChannelFragment extends BaseChannelFragment {
    private final String TAG = "KuaiXunChannelFragment";
    private TextView kuaixunTips;

    /**
     * Clickable container for the tips text; showTips makes it visible and gives it its click
     * action.
     */
    private View kuaixunTipsLayout;
    private RecyclerView mRecyclerView;
    private KuaixunTagAdapter adapter;
    /**
     * Tag-strip container whose visibility the scroll listener and autoRollingFinish toggle; its
     * measured height also sets the auto-rolling offset.
     */
    private View kuaixunTab;
    private KuaiXunChannelPresenter kuaiXunChannelPresenter;
    /**
     * Looping animation shown while audio plays; kuaixunAudioStart is the static icon that
     * cancelAudioPlayButtonAni swaps back in.
     */
    private LottieAnimationView kuaixunAudioPause;
    private ImageView kuaixunAudioStart;
    private View audioPlay;

    @NonNull
    public static KuaiXunChannelFragment newInstance(@NonNull ChannelData channelData) {
        // Stores channelData in the fragment arguments through the base class helper, so it
        // survives re-creation of the fragment by the system.
        KuaiXunChannelFragment fragment = new KuaiXunChannelFragment();
        Bundle args = createArgus(channelData);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard stops a second registration of the same instance, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Needs the inflated root and the injected newsListView, so onCreateView calls it only after
     * injection and super.onCreateView.
     */
    private void initView(View itemView) {
        kuaixunTips = itemView.findViewById(R.id.kuaixun_tips);
        kuaixunTipsLayout = itemView.findViewById(R.id.kuaixun_tab);
        mRecyclerView = itemView.findViewById(R.id.kuaixun_tag);
        kuaixunTab = itemView.findViewById(R.id.kuaixun_tab_layout);
        audioPlay = itemView.findViewById(R.id.audio_layout);
        kuaixunAudioStart = itemView.findViewById(R.id.audio_start);
        kuaixunAudioPause = (LottieAnimationView) itemView.findViewById(R.id.audio_pause);
        // Loads the playing animation from app assets; a repeat count of -1 makes it loop until
        // cancelAudioPlayButtonAni cancels it.
        kuaixunAudioPause.setImageAssetsFolder("anims/audio_playing_kuaixun/images");
        kuaixunAudioPause.setAnimation("anims/audio_playing_kuaixun/data.json");
        kuaixunAudioPause.setProgress(0);
        kuaixunAudioPause.setRepeatCount(-1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every tag but the last gets a 9dp right gap: with 4 tags, positions 0 to 2
                // satisfy position <= 4 - 2 and get the gap, and position 3 gets none. adapter is
                // read at layout time, after it is assigned below.
                if (parent.getChildAdapterPosition(view) <= adapter.getItemCount() - 1 - 1) {
                    outRect.set(0, 0, DensityUtil.dp2px(9f), 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        });
        adapter = new KuaixunTagAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setGetListener(new KuaixunTagAdapter.GetListener() {
            @Override
            public void onClick(int position) {
                // A tap only records the tapped position as selected and rebinds the whole strip;
                // no request is sent here.
                adapter.setmPosition(position);
                adapter.notifyDataSetChanged();
            }
        });
        newsListView.addOnScrollListener(new INewsListV2.OnScrollListener() {
            @Override
            public void onScrollStateChanged(INewsListV2 list, int newState) {
            }

            @Override
            public void onScroll(INewsListV2 list, int firstVisibleItem, int visibleItemCount, int totalItemCount, int dx, int dy) {
                // Scrolling down reveals the tag strip only once the presenter holds a tag count
                // above 1; tagListSize stays -1 until a refresh or cache read yields tags.
                if (dy > 0 && kuaiXunChannelPresenter.tagListSize != -1) {
                    if (kuaiXunChannelPresenter.tagListSize > 1) {
                        kuaixunTab.setVisibility(View.VISIBLE);
                    }
                }
                // Back at the first item with no downward movement, the strip is hidden again.
                if (firstVisibleItem == 0 && dy <= 0) {
                    kuaixunTab.setVisibility(View.GONE);
                }
            }
        });
        // Starts playback with the current sub-channel id as the click source, shows the floating
        // player, then submits a click report.
        audioPlay.setOnClickListener(v -> {
            LogUtils.d("audioplay", "KuaiXun onPlayClicked");
            EventBus.getDefault().post(new AudioPlayClickEvent(AudioPlayConstants.SOURCE_KUAIXUN, channelData.channel.childFromId));
            PlayerManager.instance.playAudio();
            AudioPlayFloatingViewHelper.showAudioPlayFloating(getActivity());
            new Report.Builder(2502)
                    .page(6102)
                    .card(6673)
                    .channelFromId(channelData.channel.fromId)
                    .extraParams("actionSrc", "newsListView")
                    .submit();
        });
    }


    /**
     * Called by the presenter with the formatted items from getNewBoiling. Selecting the TextView
     * is what lets marquee ellipsizing scroll its text, and a tap on the tips bar opens another
     * group through jumpToChannel.
     */
    public void showTips(SpannableStringBuilder tips) {
        kuaixunTips.setText(tips);
        kuaixunTips.setSelected(true);
        kuaixunTipsLayout.setVisibility(View.VISIBLE);
        kuaixunTipsLayout.setOnClickListener(view -> jumpToChannel(getContext()));
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        ReportProxy.logEvent(ContextUtil.getContext(), "show_wellatro_news");
        // Clears the global flag for unseen quick-news documents once the channel is on screen.
        GlobalConfig.getInstance().setKuanXunHasNewDoc(false);
    }

    private void jumpToChannel(Context context) {
        // getContext() returns null after detach, so the instanceof check also skips the jump in
        // that case.
        if (context instanceof Activity) {
            ReportProxy.logEvent(ContextUtil.getContext(), "click_wellatro_news");
            NavibarHomeActivity.launchToGroup((Activity) context, "g248", "", false);
        }
    }

    @Override
    public void startAudioPlayButtonAni() {
    }

    @Override
    public void cancelAudioPlayButtonAni() {
        // Only acts while the playing animation is shown, so calls after the first change nothing.
        if (kuaixunAudioPause.getVisibility() == View.VISIBLE) {
            kuaixunAudioStart.setVisibility(View.VISIBLE);
            kuaixunAudioPause.setVisibility(View.GONE);
            kuaixunAudioPause.cancelAnimation();
        }
    }

    @Override
    public int getAutoRollingOffset() {
        // Before layout the tab height is 0, so a fixed 120 is returned until the tab has been
        // measured.
        return kuaixunTab.getHeight() > 0 ? kuaixunTab.getHeight() : 120;
    }

    @Override
    public void autoRollingFinish() {
        // Shows the strip 300 ms after auto-rolling ends, if it is hidden at that moment.
        kuaixunTab.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (kuaixunTab.getVisibility() == View.GONE) {
                    kuaixunTab.setVisibility(View.VISIBLE);
                }
            }
        }, 300);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection has to come first: the cast below needs presenter set, and initView uses the
        // injected newsListView.
        ChannelModule module = new ChannelModule(getContext(), getDataFromArgs());
        RefreshComponentManager
                .getInstance()
                .plusKuaiXunChannelComponent(module)
                .inject(this);
        // The injected IChannelPresenter is cast to the quick-news presenter; setView gives it
        // this fragment for the updateTagData and showTips callbacks.
        kuaiXunChannelPresenter = (KuaiXunChannelPresenter) presenter;
        kuaiXunChannelPresenter.setView(this);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initView(view);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_kuxunchannel;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        if (event instanceof KuaiXunUpdateEvent) {
            // Records the chosen sub-channel id on the channel data and in the presenter, so later
            // pull, load-more and report calls use it.
            channelData.channel.childFromId = ((KuaiXunUpdateEvent) event).fromId;
            LogUtils.d(TAG, "childFromId = " + channelData.channel.childFromId);
            kuaiXunChannelPresenter.setFromId(((KuaiXunUpdateEvent) event).fromId);
            // Only when the event asks for a change: refreshes with that id, moves the highlighted
            // tag, tells stayElement the page is out of view and submits a switch report.
            if (kuaiXunChannelPresenter != null && ((KuaiXunUpdateEvent) event).needChange) {
                kuaiXunChannelPresenter.sendRefreshRequest(0, ((KuaiXunUpdateEvent) event).fromId);
                adapter.setmPosition(((KuaiXunUpdateEvent) event).position);
                if (stayElement != null) {
                    stayElement.onPageInVisible();
                }
                new Report.Builder(300)
                        .page(17)
                        .channelFromId(presenter.getChannelData().channel.fromId)
                        .channelId(presenter.getChannelData().channel.id)
                        .pageId("CF_g181_t2433472")
                        .groupFromId(presenter.getChannelData().groupFromId)
                        .subFromId(((KuaiXunUpdateEvent) event).fromId)
                        .submit();
            }
        } else if (event instanceof KuaiXunReportEvent) {
            // Report events carry their action id in type; the sub-channel id falls back to an
            // empty string.
            new Report.Builder(302)
                    .page(17)
                    .actionId(((KuaiXunReportEvent) event).type)
                    .channelFromId(presenter.getChannelData().channel.fromId)
                    .channelId(presenter.getChannelData().channel.id)
                    .groupFromId(presenter.getChannelData().groupFromId)
                    .subFromId(TextUtils.isEmpty(kuaiXunChannelPresenter.getFromId()) ? "" : kuaiXunChannelPresenter.getFromId())
                    .pageId("CF_g181_t2433472")
                    .groupId(CommonBusinessModule.getInstance().currentGroupId)
                    .submit();
        } else if (event instanceof KuaiXunOlympicEvent) {
            if (kuaiXunChannelPresenter != null) {
                // Switches to a fixed sub-channel id, highlights tag position 3 and rebinds the
                // strip.
                kuaiXunChannelPresenter.setFromId("t2828008");
                kuaiXunChannelPresenter.sendRefreshRequest(0, "t2828008");
                adapter.setmPosition(3);
                adapter.notifyDataSetChanged();
            }
        } else if (event instanceof KuaiXunDataNotRefreshedEvent) {
            // Long toast telling the user there were no recent article updates.
            ToastUtils.showLong(getContext(), "最近无文章更新");
        }
        // Every event, handled above or not, is passed on to the base class.
        super.onEventMainThread(event);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void updateTagData(List<KuaixunTagBean> tags) {
        // Two or more tags fill the strip; null, an empty list or a single tag clears it and makes
        // the RecyclerView INVISIBLE, so it keeps its space in the layout.
        if (tags != null && tags.size() > 1) {
            adapter.updateData(tags);

        } else {
            adapter.clearData();
            if (mRecyclerView != null) {
                mRecyclerView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
