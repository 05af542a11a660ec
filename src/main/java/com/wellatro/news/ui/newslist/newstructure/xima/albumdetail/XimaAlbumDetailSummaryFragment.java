/*
 * Shows the album summary text, or a no-content view when it is empty, using the first
 * XimaAlbumDetailGetDataEvent received on EventBus. The fragment registers in onCreateView and
 * unregisters right after handling one such event, so later data events are ignored. The arguments
 * set by newInstance are not read.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.albumdetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ubix.ssp.R;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.xima.XimaAlbumDetailGetDataEvent;
import com.wellatro.news.ui.BaseFragment;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XimaAlbumDetailSummaryFragment extends BaseFragment {

    private YdTextView summary;
    private YdLinearLayout contentlayout;
    private YdTextView noMessage;

    /**
     * The bundle is stored as arguments, though nothing here reads it.
     */
    public static XimaAlbumDetailSummaryFragment newInstance(Bundle bundle) {
        XimaAlbumDetailSummaryFragment fragment = new XimaAlbumDetailSummaryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The subscriber is not sticky, so a data event posted before this registration is not
     * received.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflateView(inflater, container, R.layout.fragment_xima_albumdetail_summary_view);
        initView(root);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return root;
    }

    private void initView(View view) {
        summary = view.findViewById(R.id.ximaAlbumDetailSummary);
        contentlayout = view.findViewById(R.id.contentlayout);
        noMessage = view.findViewById(R.id.noMessage);
    }

    /**
     * Events of other IBaseEvent types are ignored and keep the fragment registered. An empty or
     * null summary hides the content with INVISIBLE, which keeps its space, and shows the
     * no-content view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventComming(final IBaseEvent event) {
        if (event instanceof XimaAlbumDetailGetDataEvent) {
            XimaAlbumDetailGetDataEvent subEvent = (XimaAlbumDetailGetDataEvent) event;
            if (TextUtils.isEmpty(subEvent.summary)) {
                contentlayout.setVisibility(View.INVISIBLE);
                noMessage.setVisibility(View.VISIBLE);
            } else {
                contentlayout.setVisibility(View.VISIBLE);
                noMessage.setVisibility(View.INVISIBLE);
                summary.setText(subEvent.summary);
            }

            // Unregistering makes this a one-time update, so a later refresh of the album data
            // does not change the summary shown.
            EventBus.getDefault().unregister(this);
        }
    }
}
