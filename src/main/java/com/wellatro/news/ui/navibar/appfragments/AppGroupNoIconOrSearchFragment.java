/*
 * Hosts a video group page for groups whose from-id is Group.FROMID_VIDEO, with a channel edit
 * button, a search button and a suspension float view. The edit button accepts at most one click
 * per second. An accepted click clears the pending new-channel and edit-button flags and reads the
 * channel at the pager's current position. It then opens GroupChannelListEditActivity with the
 * group id, group from-id and channel id, and sends two reports. The search button looks up the
 * current group, falling back to "g181". The float view is configured once in onCreateView and
 * refreshed after creation, on resume and when the fragment is shown again.
 */
package com.wellatro.news.ui.navibar.appfragments;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.jalrelia.wellatro.R;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.excitationv2.manager.RedEnvelopeResumeAndPauseLifeCycle;
import com.wellatro.news.ui.navibar.NaviChannelTopMenuActionHelper;
import com.wellatro.news.ui.navibar.PopularChannelNewLocationHint;
import com.wellatro.news.ui.navibar.channelsedit.GroupChannelListEditActivity;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.navibar.infobar.TopInfoBar;
import com.wellatro.news.ui.readchannelhistory.ReadChannelHistoryView;
import com.wellatro.news.ui.suspension.SuspensionFloatView;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.TouchDelegateUtil;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

public class AppGroupNoIconOrSearchFragment extends AppBaseFragment {
    //无图标、无搜索
    private static final String TAG = AppGroupNoIconOrSearchFragment.class.getSimpleName();
    @Nullable
    private View mChannelExpandBtn;
    private ImageView mChannelNavigation, mChannelNavigationIcon;
    /**
     * Time of the last accepted edit click, in milliseconds. It starts at 0, so the first click
     * always passes the one-second check.
     */
    private long mChannelExpandBtnClickTime;
    private BroadcastReceiver mReceiverNight;

    private SuspensionFloatView suspensionFloatView;

    private RedEnvelopeResumeAndPauseLifeCycle redEnvelopeResumeAndPauseLifeCycle;
    @Override
    public String getDetailedTag() {
        return TAG;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        pageName = "uiNaviChn";
        PopularChannelNewLocationHint.setEnable(false);
        View v = inflateView(inflater, container, 2131558695);

        initCommonUI((FrameLayout) v, TopInfoBar.DEFAULT_TOPINFOBARDESCRIPTION);

        View.OnClickListener expandClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops clicks that arrive while the fragment is not added, because getActivity
                // and startActivity below need an attached fragment.
                if(!isAdded()){
                    return;
                }

                long now = System.currentTimeMillis();
                if (now - mChannelExpandBtnClickTime < 1000) {
                    return; //最近已经按过1秒内，防止短时间内多次触发
                }

                // Stamped before any later return, so a click that stops for lack of a channel id
                // still starts a new window. Example: a click at 5000 is accepted; one at 5600 is
                // dropped, since 600 < 1000; one at 6000 passes.
                mChannelExpandBtnClickTime = now;

                // Both flags are marked processed as soon as a click is accepted, before the
                // channel id is known, so they stay processed even if no edit screen opens.
                if (CacheUtil.hasNewUpdatedChannel()) {
                    CacheUtil.setHasNewUpdatedChannelFlagProcessed(true);
                }
                if (CacheUtil.isChannelEditBtnNeedFlag()) {
                    CacheUtil.setChannelEditBtnNeedFlagProcessed(true);
                }

                Intent intent = new Intent(getActivity(), GroupChannelListEditActivity.class);
                String channelIdToBeEdited = null;
                try {
                    // currentPos may be invalid due to its overflow which is catched below
                    channelIdToBeEdited = mPagerAdapter.getChannelByPosition(mNaviPager.getCurrentItem()).id;
                } catch (NullPointerException ex) {
                    // Only logged: channelIdToBeEdited stays null, and the empty check below ends
                    // the click.
                    LogUtils.printStackTrace(ex);
                }
                // Null and empty ids both stop here, so the edit screen opens only with a
                // non-empty channel id.
                if (TextUtils.isEmpty(channelIdToBeEdited)) {
                    return;
                }
                intent.putExtra("group_id", mGroupId);
                intent.putExtra("group_from_id", mGroupFromId);
                intent.putExtra("channelid", channelIdToBeEdited);
                startActivity(intent);
                // Called right after startActivity so these two animation resources replace the
                // default transition for the new screen.
                getActivity().overridePendingTransition(2130772046, 2130772107);

                // The same click is recorded twice: once as a numbered Report submitted directly,
                // and once as a named event sent through ReportProxy.
                new Report.Builder(3097).submit();
                ReportProxy.logEvent(ContextUtil.getContext(), "channel_edit_click");

            }
        };

        mChannelExpandBtn = v.findViewById(R.id.channelExpandBtn);
        // Density is truncated to an int before scaling. For example, 2.75 becomes 2, so the 7,
        // 20, 3 and 3 dp margins enlarge the touch area by 14, 40, 6 and 6 px.
        int dp = (int) DensityUtil.getDensity();
        // The button has no bounds until it is laid out, so the area is taken after layout.
        TouchDelegateUtil.expandViewTouchDelegate(mChannelExpandBtn, 7 * dp, 20 * dp, 3 * dp, 3 * dp);
        // Returning false never consumes the touch, so the click listener set next still receives
        // its clicks.
        mChannelExpandBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                return false;
            }
        });
        mChannelExpandBtn.setOnClickListener(expandClickListener);


        mChannelNavigation = (ImageView) v.findViewById(R.id.channelNavigation);
        mChannelNavigationIcon = (ImageView) v.findViewById(R.id.channelNavigationIcon);
        // INVISIBLE, not GONE, so the icon keeps its place in the layout while not being drawn.
        mChannelNavigationIcon.setVisibility(View.INVISIBLE);

        View searchBtn = v.findViewById(R.id.search_icon_layout);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Group defaultGroup = GlobalDataCache.getInstance().getDefaultUserData().getGroupById(CommonBusinessModule.getInstance().currentGroupId);
                if (defaultGroup == null) {
                    defaultGroup = GlobalDataCache.getInstance().getDefaultUserData().getGroupById("g181");
                }

                NaviChannelTopMenuActionHelper.triggerSearchEvent(getContext(), defaultGroup == null ? "" : defaultGroup.id, defaultGroup);
            }
        });

        suspensionFloatView = (SuspensionFloatView) v.findViewById(R.id.maskRelativeLayout);
        // Maximum time is 10 × 60,000 = 600,000. The view starts hidden, and all of these settings
        // are applied before showSuspensionFloatView first runs.
        suspensionFloatView.setTreatType(BottomTabType.VIDEO.getValue());
        suspensionFloatView.setMaxTime(10 * 60_000);
        suspensionFloatView.setVisibility(View.GONE);
        suspensionFloatView.setDotPage(17);
        showSuspensionFloatView();
        return v;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to shown refreshes the float view; being hidden triggers nothing extra
        // here.
        if(!hidden){
            showSuspensionFloatView();
        }
    }

    private void showSuspensionFloatView() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NMAssistBroadcastUtil.unregisterNMAssistBroadcast(getContext(), mReceiverNight);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base view setup, handing the base class's content container to
        // checkGroupDataValid.
        checkGroupDataValid(mBaseContentContainer);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Together with onHiddenChanged, this refreshes the float view both when the host resumes
        // and when the fragment is shown again.
        showSuspensionFloatView();
    }


    @Override
    public boolean supportsApp(Group group) {
        if (group == null) {
            return false;
        }
        // Same test as AppGroupNewVideoFragment: a video from-id, compared ignoring case, is
        // enough, and the group type is not checked.
        return Group.FROMID_VIDEO.equalsIgnoreCase(group.fromId);
    }

    @Nullable
    @Override
    public View getCoverView() {
        // Each call builds a new ReadChannelHistoryView and stores it in coverView, replacing the
        // previous one.
        coverView = new ReadChannelHistoryView(getContext());
        return coverView;
    }

    @Override
    public boolean dynamicSetBgColor() {
        return true;
    }

    @Override
    public boolean needTranslucentBar() {
        return true;
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return 2131560366;
    }

    @Override
    public boolean usePagerTabAlginBottomLayout() {
        return false;
    }
}
