/*
 * Shows the KuaiShou channel's news list as a fragment built on BaseNormalChannelFragment, with
 * its presenter injected from a KuaiShou-specific component. It offers a UGC entrance button. It
 * also has callbacks that replace the list after a video upload succeeds, or show a retry state
 * when the upload fails. Scroll-sync requests arrive through EventBus. A position event that
 * cannot be applied at once waits in a field until onResume finds the fragment active. An
 * enter-position event goes straight to the presenter.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishou;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.customwidgets.view.guidelayer.GuideLayer;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.vine.VineSyncEnterPositionEvent;
import com.wellatro.news.event.vine.VineSynchronizePositionEvent;
import com.wellatro.news.plugin.ugc.CommonUgcReceiverActivity;
import com.wellatro.news.plugin.ugc.UgcPlugin;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.BaseNormalChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.BaseNormalChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.thor.domain.bean.RefreshResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KuaiShouChannelFragment extends BaseNormalChannelFragment {

    private GuideLayer vGuideLayer;
    private View vOpenUgc;

    /**
     * The channel data travels in the fragment arguments, which Android keeps when it recreates
     * the fragment.
     */
    public static KuaiShouChannelFragment newInstance(ChannelData channelData) {
        KuaiShouChannelFragment channelFragment = new KuaiShouChannelFragment();
        channelFragment.setArguments(createArgus(channelData));
        return channelFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection must come before the base onCreateView so that presenter is already set while
        // the base class builds the view; event registration follows once the view exists.
        injectKuaihouComponent();
        View view = super.onCreateView(inflater, container, savedInstanceState);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public int getLayoutId() {
        return 2131559646;
    }

    public void initUgcEntrance(View mView) {
        vOpenUgc = mView.findViewById(2131364338);
        // The entrance is shown from Lollipop onward and only when the second condition also
        // holds; in every other case it is set to GONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !TextUtils.equals("wellatro", "yddk")) {
            vOpenUgc.setVisibility(View.VISIBLE);
            vOpenUgc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps inside the TimeUtil.isFastClick(1000) window are ignored, so a quick
                    // double tap starts only one UGC flow.
                    if (TimeUtil.isFastClick(1000)) {
                        return;
                    }
                    new UgcPlugin.Builder(getActivity(), CommonUgcReceiverActivity.class).start();

                    // The report is sent only when the host activity implements ReportPage,
                    // because the page id comes from that activity.
                    if (getActivity() instanceof ReportPage) {
                        new Report.Builder(4000)
                                .page(((ReportPage) getActivity()).getPageEnumId())
                                .channelFromId(getDataFromArgs().channel.fromId)
                                .submit();
                    }
                }
            });
        } else {
            vOpenUgc.setVisibility(View.GONE);
        }
    }

    /**
     * Holds a position event that arrived while the fragment was not active; it is null when
     * nothing is pending.
     */
    private VineSynchronizePositionEvent event;
    @Override
    public void onResume() {
        super.onResume();
        // Applies any pending scroll now that the fragment is resumed.
        tryForceScroll(event);
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void injectKuaihouComponent() {
        // Builds the KuaiShou component from a ChannelModule for this channel and injects it into
        // this fragment, which sets presenter. The cast on the next line assumes the injected
        // presenter is a BaseNormalChannelPresenter.
        RefreshComponentManager.getInstance().plusKuaiShouChannelComponent(new ChannelModule(getContext(), getDataFromArgs()))
                .inject(this);
        ((BaseNormalChannelPresenter) presenter).setBaseNormalChannelView(this);
    }

    public void onVideoUploadedSuccess(RefreshResponse<Card> response,boolean isAutoScroll) {
        refreshView.hideLoading();
        refreshView.hideRetry();
        refreshView.showContentView();
        // Replaces the whole list with the response items. The list smooth-scrolls to the first
        // item only when isAutoScroll is true.
        newsAdapter.resetList(response.itemList, false);
        if (isAutoScroll) {
            newsListView.smoothScrollToPosition(0);
        }
    }

    public void onVideoUploadedFail(Throwable throwable) {
        refreshView.hideLoading();
        refreshView.showRetry(throwable);
        refreshView.hideContentView();
    }
    // Keeps the event until the fragment is active, then scrolls to its position
    private void tryForceScroll(VineSynchronizePositionEvent event) {
        // Example: an event for position 5 that arrives while the fragment is inactive is stored.
        // onResume calls this method again with the stored event, and once isActive is true the
        // presenter scrolls to 5 and the field is cleared. A null argument leaves any stored event
        // untouched.
        if (isActive() && event != null) {
            ((KuaiShouChannelPresenter) presenter).handleForceScrollPosition(event.position);
            this.event = null;
        } else if (event != null) {
            this.event = event;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(IBaseEvent event) {
        if (event instanceof VineSynchronizePositionEvent) {
            tryForceScroll((VineSynchronizePositionEvent) event);
            // The sticky copy is removed right after handling, so a later registration does not
            // receive the same position again.
            EventBus.getDefault().removeStickyEvent(event);
        } else if (event instanceof VineSyncEnterPositionEvent) {
            // Enter-position events are dropped if no presenter has been injected yet.
            if (presenter != null) {
                ((KuaiShouChannelPresenter) presenter).handleInitPosition(((VineSyncEnterPositionEvent) event).position);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters from EventBus when the fragment detaches, matching the registration made in
        // onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
