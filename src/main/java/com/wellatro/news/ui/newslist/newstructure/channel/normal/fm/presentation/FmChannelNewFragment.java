/*
 * Hosts the FM bottom tab: a scrollable tab strip over a ViewPager whose first page is an
 * FmChannelFragment for the channel passed in, and whose later pages are album-list fragments for
 * categories taken from a fixed JSON list. getInstance stores the arguments, onCreate reads them,
 * and onCreateView parses the category JSON before initViews builds the pages, the adapter and the
 * custom tab views. Each tab's selected state is kept in its tag, and styling is reapplied from
 * that tag on selection changes and on night-mode broadcasts, which are registered between
 * onAttach and onDetach. When shown from the bottom icon it reports a view and may resume
 * listening history and expand the player.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.presentation;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.R;
import com.google.android.material.tabs.TabLayout;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.event.ui.ExpanablePlayerExtendEvent;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.report.MediaReportElementHelper;
import com.wellatro.news.ui.HipuBaseFragment;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.navibar.homebottom.bean.BottomTabItemData;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaFmActivity;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaHistoryBean;
import com.wellatro.news.ui.newslist.newstructure.xima.category.list.XimaAlbumListFragment;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaPlayerHelper;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.data.XimaHistoryRemoteDataSource;
import com.wellatro.news.ui.search.SearchChannelActivity;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.activitylifecycle.appstate.AppStateObservable;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;
import com.wellatro.report.Report;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.util.TextUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FmChannelNewFragment extends HipuBaseFragment {

    private ViewPager viewPager;
    private String channelFromId;
    private String channelName;
    private String sourceFrom;
    private FmFragmentAdapter fmFragmentAdapter;
    /**
     * Pages in ViewPager order: index 0 is the channel fragment, the rest are album lists; the
     * same list instance is handed to the adapter.
     */
    private List<Fragment> fmChannelFragments = new ArrayList<>();
    //使用最原始的频道fragment
    private FmChannelFragment fmChannelFragment;
    private BroadcastReceiver mNightmodeReceiver;
    private FmTabLayout tabLayout;
    private View searchIcon;

    /**
     * Tag values stored on each tab; changeTabClick applies the selected style only when a tab's
     * tag equals TAG_SELECT.
     */
    private String TAG_SELECT = "selected";
    private String TAG_UN_SELECT = "un_select";
    /**
     * Category list for pages after the first: page i (i ≥ 1) reads entry i - 1, whose id and name
     * become the album list's category arguments; it holds 11 entries.
     */
    private String titles = "[\n" +
            "    {\n" +
            "      \"id\": \"3\",\n" +
            "      \"name\": \"有声书\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": \"1\",\n" +
            "      \"name\": \"资讯\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": \"12\",\n" +
            "      \"name\": \"相声评书\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": \"9\",\n" +
            "      \"name\": \"历史\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": \"8\",\n" +
            "      \"name\": \"商业财经\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": \"4\",\n" +
            "      \"name\": \"娱乐\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": \"28\",\n" +
            "      \"name\": \"脱口秀\"\n" +
            "    }\n" +
            "    ,\n" +
            "    {\n" +
            "      \"id\": \"2\",\n" +
            "      \"name\": \"音乐\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": \"15\",\n" +
            "      \"name\": \"广播剧\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": \"6\",\n" +
            "      \"name\": \"儿童\"\n" +
            "    }\n" +
            "    ,\n" +
            "    {\n" +
            "      \"id\": \"7\",\n" +
            "      \"name\": \"健康养生\"\n" +
            "    }\n" +
            "]\n";
    /**
     * Stays null if parsing fails, in which case createFragment builds album pages with no
     * category arguments.
     */
    private JSONArray jsonArray;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the three fields stay null, and the bottom-icon logic in
        // onVisibleToUser is skipped.
        if (getArguments() != null) {
            channelFromId = getArguments().getString("channelId");
            channelName = getArguments().getString("name");
            sourceFrom = getArguments().getString("sourcefrom");
        }
    }

    public static FmChannelNewFragment getInstance(BottomTabItemData data) {
        FmChannelNewFragment fragment = new FmChannelNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channelId", data.groupId);
        bundle.putString("name", data.name);
        // "BottomIcon" gates onVisibleToUser's player logic and is carried into
        // ChannelData.sourceFrom, which FmChannelPresenter checks.
        bundle.putString("sourcefrom", "BottomIcon");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflateView(inflater, container, 2131559348);
        // Must run before initViews, because createFragment reads jsonArray while the pages are
        // being built.
        try {
            jsonArray = new JSONArray(titles);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        initViews(view);
        return view;
    }

    private void initViews(View view) {
        // Keeps the root's left, right and bottom padding but sets the top content's top padding
        // to the status bar height, to match the translucent bar requested in needTranslucentBar.
        view.findViewById(R.id.top_content).setPadding(view.getPaddingLeft(), SystemBarUtils.getStatusBarHeight(), view.getPaddingRight(), view.getPaddingBottom());
        tabLayout = view.findViewById(R.id.fm_tab);
        viewPager = view.findViewById(R.id.view_pager);
        searchIcon = view.findViewById(R.id.icon_search);
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getUserChannel's result is used without a null check; any exception, including a
                // missing channel, is caught and the click then does nothing. The report is
                // submitted before the launch, so a failure there also skips the search.
                try {
                    Channel channel = GroupDataManager.getInstance().getUserChannel(channelFromId);
                    new Report.Builder(1401).page(203).channelFromId(channelFromId)
                            .channelId(channel.id).groupFromId(CommonBusinessModule.getInstance().currentGroupFromId)
                            .groupId(CommonBusinessModule.getInstance().currentGroupId).submit();
                    // Search is scoped to the channel id, falling back to fromId when the id is
                    // empty.
                    SearchChannelActivity.launchSearchActivity(getContext(), null, "", TextUtils.isEmpty(channel.id) ? channel.fromId : channel.id, ResourceUtil.getString(2131888391), false, 1, 1);
                } catch (Exception e) {
                }
            }
        });
        // The page count comes from this string-array resource; tab titles come from it too, not
        // from the JSON names.
        List<String> titleList = Arrays.asList(getResources().getStringArray(2130903042));
        fmFragmentAdapter = new FmFragmentAdapter(getChildFragmentManager());
        for (int i = 0; i < titleList.size(); i++) {
            // For example, a resource of 12 titles gives page 0 as the channel and pages 1 to 11
            // as album lists over all 11 JSON entries.
            fmChannelFragments.add(createFragment(i));
        }
        fmFragmentAdapter.setData(titleList, fmChannelFragments);

        viewPager.setAdapter(fmFragmentAdapter);
        // Starting on page 0 matches initTabLayout, which gives tab 0 the selected style.
        viewPager.setCurrentItem(0);
        initTabLayout(titleList);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The returned receiver is kept so onDetach can unregister the same instance.
        mNightmodeReceiver = NMAssistBroadcastUtil.registerNMAssistBroadcast(getContext(), new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onNightModeChanged();
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        NMAssistBroadcastUtil.unregisterNMAssistBroadcast(getContext(), mNightmodeReceiver);
    }

    /**
     * Restyles every tab for the current night mode, using each tab's tag to pick the selected or
     * unselected look.
     */
    public void onNightModeChanged() {
        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) continue;
            changeTabClick(tab);
        }
    }


    private Fragment createFragment(int index) {
        // Example: index 3 becomes 2, which reads the JSON entry with id "12".
        if (index != 0) {
            index -= 1; //第一个是自己的频道
            Bundle bundle = new Bundle();
            bundle.putBoolean("category_need_refresh", true);
            if (jsonArray != null) {

                JSONObject jsonObject = jsonArray.optJSONObject(index);
                // The page type is passed as an enum ordinal, so the reader must map it back with
                // the same enum order.
                bundle.putInt("page_type", XimaRouterActivity.PageType.ALBUM_LIST.ordinal());
                bundle.putString("category_id", jsonObject.optString("id"));
                bundle.putString("category_name", jsonObject.optString("name"));
                bundle.putSerializable("media_report_element", MediaReportElementHelper.createFromAudio(null, null));
            }
            return XimaAlbumListFragment.newInstance(bundle);
        }
        // The channel is built from the arguments; its id is copied from the user channel list
        // only when that lookup finds one.
        Channel channel = new Channel();
        channel.name = channelName;
        channel.fromId = channelFromId;
        Channel channel1 = GroupDataManager.getInstance().getUserChannel(channelFromId);
        if (channel1 != null) {
            channel.id = channel1.id;
        }
        // The first page is marked as a bottom-tab channel with fixed group ids, source type 1 and
        // the sourceFrom given to this fragment.
        fmChannelFragment = FmChannelFragment.newInstance(
                ChannelData.newBuilder()
                        .channel(channel)
                        .location(ChannelData.Location.BOTTOM_TAB)
                        .groupFromId("g181")
                        .groupId("g181")
                        .sourceType(1)
                        .sourceFrom(sourceFrom)
                        .build());
        return fmChannelFragment;
    }

    /**
     * 初始化tabs
     *
     * @param titles
     */
    private void initTabLayout(List<String> titles) {
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // setupWithViewPager creates one tab per adapter page; the adapter supplies no page
        // titles, so the custom views added below carry the text.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is updated before changeTabClick, because that method chooses the style
                // from the tag.
                if (tab.getCustomView() != null) {
                    ImageView tv = tab.getCustomView().findViewById(R.id.iv_indicator);
                    tv.setBackgroundResource(2131233949);
                    tab.setTag(TAG_SELECT);
                    changeTabClick(tab);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    ImageView tv = tab.getCustomView().findViewById(R.id.iv_indicator);
                    tv.setBackgroundResource(0);
                    tab.setTag(TAG_UN_SELECT);
                    changeTabClick(tab);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        int size = titles.size();

        for (int i = 0; i < size; i++) {

            TabLayout.Tab tab = tabLayout.getTabAt(i);

            // A missing tab ends the whole loop, leaving any later tabs without custom views.
            if (tab == null) return;

            // The tab layout is passed only for layout parameters; only the inner linear view
            // becomes the tab's custom view.
            View view = LayoutInflater.from(getContext()).inflate(2131559349, tabLayout,
                    false);

            View linear = view.findViewById(R.id.linear);

            TextView tv = linear.findViewById(R.id.text);

            tv.setText(titles.get(i));
            boolean isNight = NightModeConfig.getInstance().getNightMode();

            ImageView indicatorView = linear.findViewById(R.id.iv_indicator);

            // Tab 0 gets the selected look (20 sp, bold, indicator) and the others get the
            // unselected look (16 sp, normal, no indicator); no tags are set here.
            if (i == 0) {
                tv.setTextColor(isNight ? getResources().getColor(2131101239) : getResources().getColor(2131101238));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                indicatorView.setBackgroundResource(2131233949);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                indicatorView.setBackgroundResource(0);
                tv.setTextColor(isNight ? getResources().getColor(2131101179) : getResources().getColor(2131101174));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            tab.setCustomView(linear);

        }

    }

    /**
     * A tab that has no tag yet, because no selection change has happened, gets the unselected
     * style.
     */
    private void changeTabClick(TabLayout.Tab tab) {

        boolean isNight = NightModeConfig.getInstance().getNightMode();

        View view = tab.getCustomView();

        if (view == null) return;

        TextView tv = view.findViewById(R.id.text);

        if (TAG_SELECT.equals(tab.getTag())) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            tv.setTextColor(getResources().getColor(isNight ? 2131101239 : 2131101238));
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setTextColor(isNight ? getResources().getColor(2131101179) : getResources().getColor(2131101174));
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        // Reporting and player handling happen only when the fragment was opened from the bottom
        // icon.
        if (!"BottomIcon".equals(sourceFrom)) {
            return;
        }

        new Report.Builder(2301).page(6048).submit();
        Activity activity = AppStateObservable.getInstance().getTopActivity();
        // canSi stays true unless the top activity is one of the two player hosts and its player
        // entry is already extended.
        boolean canSi = true;
        if (activity instanceof NavibarHomeActivity) {
            canSi = !((NavibarHomeActivity) activity).ximaAudioPlayerEntry.isExtend();
        }
        if (activity instanceof XimaFmActivity) {
            canSi = !((XimaFmActivity) activity).ximaAudioPlayerEntry.isExtend();
        }
        // History is fetched only when the player is not expanded and nothing is playing;
        // otherwise the player is just expanded after a delay.
        if (canSi && !XimaPlayerHelper.getInstance().isPlaying()) {
            new XimaHistoryRemoteDataSource().fetchFromServer(null).subscribe(new Consumer<List<XiMaHistoryBean>>() {
                @Override
                public void accept(List<XiMaHistoryBean> xiMaHistoryBeans) throws Exception {
                    // Only the first history entry is played; a null or empty list leaves playback
                    // unchanged and posts no expand event.
                    if (xiMaHistoryBeans != null && xiMaHistoryBeans.size() > 0) {
                        XiMaHistoryBean xiMaHistoryBean = xiMaHistoryBeans.get(0);
                        XimaPlayerHelper.getInstance().click_Nth_Track_In_Album(null, false, xiMaHistoryBean.getAlbumId(), xiMaHistoryBean.isPaid(), xiMaHistoryBean.getTrackId(), xiMaHistoryBean.getTrackOrderNumber(), 1
                                , xiMaHistoryBean.getDocId(), "album", null, MediaReportElement.newInstance());
                        EventBus.getDefault().post(new ExpanablePlayerExtendEvent());
                        // This checks the fragment's own activity, not the top activity used
                        // above.
                        if (getActivity() instanceof NavibarHomeActivity) {
                            ((NavibarHomeActivity) getActivity()).needAudioPause = true;
                        }
                    }
                }
            });
        } else {
            // new Handler() binds to the current thread's looper, and the expand event is posted
            // after 1000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new ExpanablePlayerExtendEvent());
                }
            }, 1000);
        }
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        Activity activity = AppStateObservable.getInstance().getTopActivity();
        // Only the home activity's player entry is told not to shrink; other top activities are
        // left as they are.
        if (activity instanceof NavibarHomeActivity) {
            ((NavibarHomeActivity) activity).ximaAudioPlayerEntry.canShirk(false);
        }
    }


    /**
     * Only the first page's channel list is refreshed, whichever page is currently shown.
     */
    public void clickRefreshCurrentNewsList() {
        if (fmChannelFragment == null) {
            return;
        }
        IRefreshPagePresenter pagePresenter = fmChannelFragment.presenter();
        if (pagePresenter != null) {
            if (pagePresenter instanceof BaseChannelPresenter) {
                BaseChannelPresenter presenter = (BaseChannelPresenter) pagePresenter;
                // An empty channel presenter re-sends its request instead of running the normal
                // click refresh.
                if (presenter.isEmpty()) {
                    ((BaseChannelPresenter) pagePresenter).sendRequestWhenReFetch();
                } else {
                    pagePresenter.clickRefresh();
                }
            } else {
                pagePresenter.clickRefresh();
            }
        }
    }


    @Override
    public boolean needTranslucentBar() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

    }


}
