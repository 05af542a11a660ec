/*
 * Backs a pager of channel tabs for one channel group: it loads the group's channel list from
 * GroupDataManager and builds one page fragment per channel. It also supplies each tab's icon and
 * red-point state. It stays subscribed to group changes and login events, and when the list
 * changes it rebuilds it and moves the already created fragments and their saved states to the
 * channels' new positions. Callers learn about list changes and the start position through
 * OnDataChangeListener. beforeDestroy must be called to undo the two registrations made in the
 * constructor. Group "g181" gets extra handling: default-channel lookup, position hints and server
 * refresh.
 */
package com.wellatro.news.ui.navibar;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.login.LoginEvent;
import com.wellatro.news.interest.InterestManageFragment;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.ui.YdWebViewFragment;
import com.wellatro.news.ui.content.video.immersion.VideoImmersionFragment;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.VineDataCache;
import com.wellatro.news.ui.content.video.vine.VineDataCacheManager;
import com.wellatro.news.ui.navibar.PagerTab.PagerSlidingTabStrip;
import com.wellatro.news.ui.navibar.appfragments.AppBaseFragment;
import com.wellatro.news.ui.navibar.insight.InsightChannelTipManager;
import com.wellatro.news.ui.navibar.navigation.ChannelEnterManager;
import com.wellatro.news.ui.newslist.IRefreshableNewsList;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightManageFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.common.IChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.presentation.HotChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.presentation.HotChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.presentation.KuaiXunChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.presentation.FmChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.daily.DailyChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishou.KuaiShouChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.local.LocalChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.realestate.RealEstateChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.stock.StockChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.uncertainlocal.UnCertainLocalChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.uncertainlocal.UnCertainLocalChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.video.VideoChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.worldcup.WorldCupChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.yidianhaofeed.WellatroHaoFeedFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.presentation.WinterOlympicChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.presentation.PopularChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.home.ComicChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.MiguTvChannelFragment;
import com.wellatro.news.util.HotAutoSwitcher;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.ObjectUtils;
import com.wellatro.report.ReportProxy;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NaviPagerAdapter extends YdFragmentStatePagerAdapter implements PagerSlidingTabStrip.IconTabProvider {
    /**
     * Channels shown as pages, in tab order; getCount, getItem and getPageTitle all index into
     * this one list, which is cleared and refilled in place rather than replaced.
     */
    public List<Channel> mChannelList = new ArrayList<Channel>();
    /**
     * Key for the channel-list lookup in initChannelList and, when mGroupFromId is empty, in
     * updateChannelList; updateChannelList may overwrite it with the found group's id.
     */
    public String mGroupId;
    public String mGroupFromId;
    public Activity mActivity;
    /**
     * Registered with GroupDataManager in the constructor and removed in beforeDestroy, so group
     * updates reach this adapter only between those two calls.
     */
    public final GroupDataManager.GroupChannelChangeListener mChannelListener = new GroupDataManager.GroupChannelChangeListener() {

        @Override
        public void onChannelListChanged(int errCode, Group group) {
            // Results with either of these two error codes leave the current channel list
            // untouched; any other code rebuilds it through updateChannelList.
            if (errCode == -345784563 || errCode == -345784564) {
                return;
            }
            updateChannelList();
        }

        @Override
        public void onChannelHighlightChanged() {
            // A highlight change alters no channel data, so the host is only told to redraw and
            // the list is not rebuilt.
            if (onDataChangeListener != null) {
                onDataChangeListener.onDataChanged();
            }
        }
    };

    public OnResetChannelListener onResetChannelListener;
    public OnDataChangeListener onDataChangeListener;
    /**
     * Read at refresh time by the wrapper that getItem installs on hot-channel fragments, so
     * setting it after those fragments exist still takes effect.
     */
    public HotChannelPresenter.BeforeHotRefreshListener beforeHotRefreshListener;

    /**
     * Set while the host still has to be moved to the group's start tab; for "g181" it stays set
     * until the default channel is found in the list.
     */
    public boolean mbNeedResetToGroupDefault = true;
    /**
     * Set by a LoginEvent and cleared by setGroupId, the constructor and beforeDestroy; while set,
     * setGroupId reloads even when the group id has not changed.
     */
    public boolean mIsLogin;
    /**
     * Only read by useAlginBottomLayout; a null parent means the default tab layout.
     */
    public AppBaseFragment mParentFragment;

    /**
     * The data-change listener is stored before initChannelList runs, so the first load can
     * already report the monitored tab position through it.
     */
    public NaviPagerAdapter(FragmentManager fragmentManager, Activity activity, AppBaseFragment parFragment,
                            String groupId, String groupFromId, OnDataChangeListener dataChangeListener) {
        super(fragmentManager);

        mGroupId = groupId;
        mGroupFromId = groupFromId;
        mActivity = activity;
        onDataChangeListener = dataChangeListener;
        initChannelList();
        GroupDataManager.getInstance().registerGroupChannelChangeLisener(mChannelListener);

        EventBus.getDefault().register(this);
        mIsLogin = false;

        mParentFragment = parFragment;
    }

    /**
     * Moves the host to its first tab. For "g181" that is the group's default channel, found by
     * id. For any other group it is position 0.
     */
    public void setInitialState() {
        if (mChannelList == null || mChannelList.isEmpty()) {
            return;
        }
        // If the default channel is not in the list, or there is no listener, the reset flag stays
        // set so that the next updateChannelList call tries again.
        if ("g181".equalsIgnoreCase(mGroupFromId)) {
            String needJumpChannelId = ChannelEnterManager.getInstance().getDefaultChannelId(mGroupFromId, false);
            int needJumpPos = -1;
            int popPos = -1;
            for (int i = 0; i < mChannelList.size(); i++) {
                if (TextUtils.equals(mChannelList.get(i).id, "-999")) {
                    popPos = i;
                }
                if (TextUtils.equals(mChannelList.get(i).id, needJumpChannelId)) {
                    needJumpPos = i;
                }
            }
            if (onDataChangeListener != null && needJumpPos != -1) {
                onDataChangeListener.resetToInitialState(needJumpPos);
                mbNeedResetToGroupDefault = false;
            }
        } else {
            // Outside "g181" the flag is cleared even without a listener, so no later reset to
            // position 0 happens.
            mbNeedResetToGroupDefault = false;
            if (onDataChangeListener != null) {
                onDataChangeListener.resetToInitialState(0);
            }
        }
    }

    /**
     * True only when a parent fragment exists and asks for the bottom-aligned tab layout; every
     * icon choice below uses this to pick its fourth argument.
     */
    public final boolean useAlginBottomLayout() {
        return mParentFragment != null && mParentFragment.usePagerTabAlginBottomLayout();
    }

    /**
     * Picks the tab icon by checking, in order, a remote image URL on the channel and then a fixed
     * list of fromIds; the first match wins. If none match, a default param is built. Finally, the
     * red-point flag is set.
     */
    @Override
    public NaviTabDrawableParam getNaviTabDrawable(int position) {
        Channel channel = getChannelByPosition(position);
        NaviTabDrawableParam param = null;
        // A channel that carries its own leftImage uses it even when its fromId also appears in
        // the list below.
        if (!TextUtils.isEmpty(channel.leftImage)) {
            param = NaviTabDrawableParam.createForNetRes(-1, channel.leftImage, channel.leftImage,
                    !useAlginBottomLayout() ? 2131559858 : 2131559859, useAlginBottomLayout());
        } else if ("u7175".equalsIgnoreCase(channel.fromId)) {
            param = NaviTabDrawableParam.createForLocalRes(-1, 2131231876,
                    2131231876, !useAlginBottomLayout() ? 2131559858 : 2131559859, useAlginBottomLayout());
        } else if ("u2095916".equalsIgnoreCase(channel.fromId)) {
            param = NaviTabDrawableParam.createForLocalRes(-1, 2131233923,
                    2131233923, !useAlginBottomLayout() ? 2131559858 : 2131559859, useAlginBottomLayout());
        } else if ("u504".equalsIgnoreCase(channel.fromId)) {
            param = NaviTabDrawableParam.createForLocalRes(-1, 2131232095,
                    2131232095, !useAlginBottomLayout() ? 2131559858 : 2131559859, useAlginBottomLayout());
        } else if ("e2825935".equalsIgnoreCase(channel.fromId)) {
            param = NaviTabDrawableParam.createForLocalRes(-1, 2131232422,
                    2131232422, !useAlginBottomLayout() ? 2131559858 : 2131559859, useAlginBottomLayout());
        } else if ("e3138176".equalsIgnoreCase(channel.fromId)) {
            param = NaviTabDrawableParam.createForLocalRes(-1, 2131232421,
                    2131232421, !useAlginBottomLayout() ? 2131559858 : 2131559859, useAlginBottomLayout());
        } else if ("u9607".equalsIgnoreCase(channel.fromId)) {
            // This fromId and "u985" pass two different local resources in the second and third
            // arguments; the other fromIds pass the same one twice.
            param = NaviTabDrawableParam.createForLocalRes(-1, 2131234592,
                    2131234593, !useAlginBottomLayout() ? 2131559869 : 2131559870, useAlginBottomLayout());
        } else if ("e2959951".equals(channel.fromId)) {
            param = NaviTabDrawableParam.createForLocalRes(-1, 2131232349,
                    2131232349, !useAlginBottomLayout() ? 2131559858 : 2131559859, useAlginBottomLayout());
        } else if ("u985".equals(channel.fromId)) {
            param = NaviTabDrawableParam.createForLocalRes(-1, 2131231648,
                    2131231649, !useAlginBottomLayout() ? 2131559856 :
                            2131559857,
                    useAlginBottomLayout());
            // Only this channel's tab hides its text label.
            param.hideText = true;
        }
        // A matched icon gets the red-point drawable as a separate field; the fallback instead
        // passes that drawable value as its first argument, with -1 for both image arguments.
        if (param != null) {
            param.mRedPointDrawable = 2131233239;
        } else {
            param = NaviTabDrawableParam.createForLocalRes(2131233239, -1,
                    -1, !useAlginBottomLayout() ? 2131559862 : 2131559864, useAlginBottomLayout());
        }
        // The user-channel record is looked up by id twice; its fromId must be "t2433472" and the
        // global config must report new documents for this extra red-point rule to apply.
        boolean isKuanXun = GroupDataManager.getInstance().getUserChannel(channel.id) != null && "t2433472".equals(GroupDataManager.getInstance()
                .getUserChannel(channel.id).fromId) && GlobalConfig.getInstance().isKuanXunHasNewDoc();
        // Either a channel that GroupDataManager marks as new or the rule above turns the red
        // point on.
        param.showRedPoint = GroupDataManager.getInstance().isChannelNew(channel.id) || isKuanXun;
        return param;
    }

    public void setOnResetChannelListener(OnResetChannelListener onResetChannelListener) {
        this.onResetChannelListener = onResetChannelListener;
    }

    /**
     * Drops both host callbacks so later list changes reach no host. The group and EventBus
     * registrations stay until beforeDestroy.
     */
    public void removeListener() {
        onDataChangeListener = null;
        onResetChannelListener = null;
    }

    public void needResetToGroupDefault() {
        mbNeedResetToGroupDefault = true;
    }

    /**
     * Builds the page fragment for one position by testing the channel's type first and then its
     * id or fromId, in a fixed order where the first match wins. A "special" channel, for example,
     * never reaches the fromId checks further down. Each branch sets its own sourceType on the
     * shared builder before build(). Out-of-range positions and null channels yield null.
     */
    @Override
    public Fragment getItem(int position) {
        if (position < 0 || position >= getCount()) {
            return null;
        }

        Channel channel = mChannelList.get(position);
        if (channel == null) {
            return null;
        }
        // Used only by the web page branch; the other branches pass their data through ChannelData
        // or their own bundle.
        Bundle args = new Bundle();
        ChannelData.Builder builder = ChannelData.newBuilder().channel(channel).groupId(mGroupId).groupFromId(mGroupFromId)
                .location(ChannelData.Location.NAVI).sourceType(1);

        if ("picture_beauty".equals(channel.type)) {
            return NormalChannelFragment.newInstance(builder.sourceType(1).build());
        } else if ("special".equals(channel.type)) {
            // Within the "special" type these checks run in order, and any special channel that
            // matches none of them becomes a normal channel page with sourceType 1.
            if (Channel.isYidianhaoChannel(channel)) {
                return WellatroHaoFeedFragment.newInstance(builder.sourceType(32).build());
            }
            if (Channel.isInterestFolder(channel)) {
                return new InterestManageFragment();
            } else if ("-999".equals(channel.id)) {
                return PopularChannelFragment.newInstance(builder.sourceType(2).build());
            } else if ("-998".equals(channel.id)) {
                Fragment fragment = HotChannelFragment.newInstance(builder.sourceType(5).build());
                // The refresh hook is attached only when HotAutoSwitcher allows switching for this
                // channel id; otherwise the fragment has no before-refresh listener.
                if (HotAutoSwitcher.getsInstance().switchAvailable(channel.id)) {
                    ((HotChannelFragment) fragment).setBeforeHotRefreshListener(new HotChannelPresenter.BeforeHotRefreshListener() {
                        // Delegates to whatever listener the adapter holds at refresh time,
                        // returning false when none is set.
                        @Override
                        public boolean onRefresh() {
                            if (beforeHotRefreshListener != null) {
                                return beforeHotRefreshListener.onRefresh();
                            }
                            return false;
                        }
                    });
                }
                return fragment;
            } else {
                return NormalChannelFragment.newInstance(builder.sourceType(1).build());
            }
        } else if ("url_channel".equals(channel.type)) { // H5 news
            String url = channel.url;
            // Only this fromId gets the active account's utk added as a "token" query parameter,
            // and only when an account with a non-empty utk exists; otherwise the URL is used as
            // given.
            if ("u2093931".equals(channel.fromId)) {
                Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
                HipuAccount activeUser = GlobalDataCache.getInstance().getActiveAccount();
                if (activeUser != null && !TextUtils.isEmpty(activeUser.utk)) {
                    uriBuilder.appendQueryParameter("token", activeUser.utk);
                }
                url = uriBuilder.toString();
            }
            Fragment f = new YdWebViewFragment();
            args.putString("url", url);
            args.putBoolean("from_news_feeds", true);
            args.putString("channelid", channel.id);
            f.setArguments(args);
            return f;
        } else if (isUncertainCityLocalChannel(channel)) {
            // Checked before the plain "local" type, so a channel with fromId "l25102" and exactly
            // the name shown in isUncertainCityLocalChannel gets this fragment even if its type is
            // "local".
            return UnCertainLocalChannelFragment.newInstance(new UnCertainLocalChannelData(channel, mGroupId));

        } else if ("local".equalsIgnoreCase(channel.type)) {
            Fragment f = LocalChannelFragment.newInstance(builder.sourceType(1).build());
            return f;
        } else if ("video_immersive".equalsIgnoreCase(channel.type)) {
            //视频
            ChannelData channelData = builder.sourceType(1).build();
            // The immersive video page takes a plain bundle instead of ChannelData;
            // vine_from_source is 11 in the boil-video group and 10 otherwise.
            Bundle bundl = new Bundle();
            bundl.putInt("vine_type", 0);

            if (channelData.groupFromId.equals(Group.FROMID_BOIL_VIDEO)) {
                bundl.putInt("vine_from_source", 11);
            } else {
                bundl.putInt("vine_from_source", 10);
            }
            bundl.putString("vine_from_id", channelData.channel.fromId);
            bundl.putString("vine_group_from_id", channelData.groupFromId);
            bundl.putString("video_source_from", "bottom_navigation_bar");

            int vineRelatedData = -1;
            String playCardId = "";
            // Play data in the launching NavibarHomeActivity intent wins. It is used only when the
            // related-data key is 0 or more and the card id is non-empty.
            if (getActivity() instanceof NavibarHomeActivity && getActivity().getIntent() != null) {
                vineRelatedData = getActivity().getIntent().getIntExtra("vine_related_data", -1);
                playCardId = getActivity().getIntent().getStringExtra("vine_play_card_id");
            }

            if (vineRelatedData >= 0 && !TextUtils.isEmpty(playCardId)) {
                bundl.putInt("vine_related_data", vineRelatedData);
                bundl.putString("vine_play_card_id", playCardId);
            } else {

                // Without intent data, the cached cards for this group kind are copied and then
                // cleared, so a later fragment built for the same group does not get them again.
                List<Card> cards = new ArrayList<>();
                if (channelData.groupFromId.equals(Group.FROMID_BOIL_VIDEO)) {
                    cards.addAll(VineDataCacheManager.getInstance().getNewsCards());
                    VineDataCacheManager.getInstance().clearNewsCards();
                } else {
                    cards.addAll(VineDataCacheManager.getInstance().getVideoCards());
                    VineDataCacheManager.getInstance().clearVideoCards();
                }
                // With no cached cards, no play data is added and the fragment starts without a
                // preset list. With cards, the last card's docid is the one to play, and the key
                // returned by VineDataCache.put is what goes in the bundle.
                if (!cards.isEmpty()) {
                    VineDataCache.Data data = new VineDataCache.Data();
                    vineRelatedData = VineDataCache.getInstance().put(data);
                    Card lastCard = cards.get(cards.size() - 1);
                    playCardId = lastCard.docid;
                    data.coverList = cards;
                    data.fullList = cards;
                    bundl.putInt("vine_related_data", vineRelatedData);
                    bundl.putString("vine_play_card_id", playCardId);
                }
            }
            return VideoImmersionFragment.newInstance(bundl, null);
        } else if (Channel.isOptionalStockChannel(channel)) {
            return StockChannelFragment.newInstance(builder.sourceType(29).build());
        } else if (Channel.isKuaiShouVideoChannel(channel)) {
            return KuaiShouChannelFragment.newInstance(builder.sourceType(1).build());
        } else if ("t2433472".equals(channel.fromId)) {
            Fragment fragment = KuaiXunChannelFragment.newInstance(builder.sourceType(10015).build());
            return fragment;
        } else if (shouldUseVideoChannel(channel.fromId)) {
            // Also true for any channel in the group whose fromId is Group.FROMID_VIDEO, so in
            // that group every channel not matched above becomes a video channel page.
            return VideoChannelFragment.newInstance(builder.sourceType(1).build());
        } else if (isFmChannel(channel.fromId)) {
            return FmChannelFragment.newInstance(builder.sourceType(1).sourceFrom("Tab").build());
        } else if (isMiguChannel(channel.fromId)) {
            return MiguTvChannelFragment.newInstance(builder.sourceType(1).sourceFrom("Tab").build(), 1);
        } else if (isComicChannel(channel.fromId)) {
            Fragment fragment = ComicChannelFragment.newInstance(builder.sourceType(1).build());
            return fragment;
        } else if ("realestate".equalsIgnoreCase(channel.type) || "c8".equalsIgnoreCase(channel.fromId)) {
            return RealEstateChannelFragment.newInstance(builder.sourceType(1).build());
        } else if ("u9607".equals(channel.fromId)) {
            return WorldCupChannelFragment.newInstance(builder.sourceType(10020).build());
        } else if ("e2721317".equals(channel.fromId)) {
            return DailyChannelFragment.newInstance(builder.sourceType(10016).build());
        } else if ("t12041".equals(channel.fromId)) {
            return WinterOlympicChannelFragment.newInstance(builder.sourceType(10017).build());
        } else if ("e2959951".equals(channel.fromId)) {
            return InsightManageFragment.newInstance(builder.sourceType(10018).build());
        } else {
            return NormalChannelFragment.newInstance(builder.sourceType(1).build());
        }
    }

    /**
     * fromId test used by getItem; matching ignores case.
     */
    public final boolean isMiguChannel(String fromId) {
        return "t2214612".equalsIgnoreCase(fromId);
    }

    /**
     * Needs both the fromId and this exact channel name (case ignored); a null channel is never a
     * match.
     */
    public final boolean isUncertainCityLocalChannel(Channel channel) {
        if (channel == null) {
            return false;
        }
        return "l25102".equalsIgnoreCase(channel.fromId) && "本地".equalsIgnoreCase(channel.name);
    }

    public final boolean isFmChannel(String channelFromId) {
        return "t19189".equalsIgnoreCase(channelFromId);
    }

    /**
     * Unlike the other fromId tests this one also depends on the adapter's group, not just the
     * channel.
     */
    public final boolean shouldUseVideoChannel(String channelFromId) {
        return "u13746".equals(channelFromId) || Group.FROMID_VIDEO.equalsIgnoreCase(mGroupFromId);
    }

    public final boolean isComicChannel(String channelFromId) {
        return "u504".equalsIgnoreCase(channelFromId);
    }

    /**
     * Cached fragments are moved to their new positions first, so the base class then works with
     * them at the indices their channels now have.
     */
    @Override
    public void notifyDataSetChanged() {
        beforeNotifyDataChanged();
        super.notifyDataSetChanged();
    }

    /**
     * Returns the current index of a channel page, matched by channel id. For id "-994" a channel
     * whose fromId is "-994" also counts. Fragments that are not channel views, or whose channel
     * is gone, get POSITION_NONE.
     */
    @Override
    public int getItemPosition(Object object) {
        if (object == null) {
            return -1;
        }
        if (object instanceof IChannelPresenter.IChannelView) {
            String channelId = ((IChannelPresenter.IChannelView) object).presenter().getChannelData().channel.id;
            if (mChannelList != null) {
                for (int i = 0; i < mChannelList.size(); i++) {
                    Channel channel = mChannelList.get(i);
                    if (channel.id.equals(channelId) || (("-994".equals(channelId) && TextUtils.equals(channelId, channel.fromId)))) {
                        return i;
                    }
                }
            }
        }

        return POSITION_NONE;
    }

    /**
     * Rebuilds the fragment cache and the saved-state list against the new mChannelList. A cached
     * channel-view fragment found in the new list moves to that channel's index, along with the
     * saved state from its old index. Any other fragment is dropped from the cache.
     */
    public final void beforeNotifyDataChanged() {
        SparseArray<Fragment> fragments = new SparseArray<>();
        // Filled with one null per current page so that set(j) below is always in range, because j
        // is an index into mChannelList.
        List<Fragment.SavedState> savedStates = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            savedStates.add(null);
        }

        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = mFragments.get(mFragments.keyAt(i));
            if (fragment instanceof IChannelPresenter.IChannelView) {
                String channelId = ((IChannelPresenter.IChannelView) fragment).presenter().getChannelData().channel.id;
                if (mChannelList != null) {
                    for (int j = 0; j < mChannelList.size(); j++) {
                        Channel channel = mChannelList.get(j);
                        // Example: a fragment cached at old key 2 whose channel now sits at index
                        // 0 goes into fragments at 0, and savedStates[0] takes mSavedState[2], or
                        // null if the old list had only two entries.
                        if (channel.id.equals(channelId) || (("-994".equals(channelId) && channelId.equals(channel.fromId)))) {
                            fragments.put(j, fragment);
                            int oldPos = mFragments.keyAt(i);
                            savedStates.set(j, oldPos < mSavedState.size() ? mSavedState.get(oldPos) : null);
                            break;
                        }
                    }
                }
            }
        }

        // Both replacements happen together, so fragments and saved states stay indexed by the
        // same new positions.
        mFragments = fragments;
        mSavedState = savedStates;
    }

    /**
     * Returns only a fragment already in the cache. A position with no created fragment, or one
     * that is not a channel view, gives null. This method creates no fragment.
     */
    public IChannelPresenter.IChannelView getChannelViewIn(int position) {
        if (position < 0 || position >= getCount()) {
            return null;
        }

        Fragment fragment = mFragments.get(position);
        if (fragment instanceof IChannelPresenter.IChannelView) {
            return (IChannelPresenter.IChannelView) fragment;
        }
        return null;
    }

    /**
     * Same cache lookup as getChannelViewIn, but for fragments that implement the vine video view.
     */
    public VineContract.View getVineViewIn(int position) {
        if (position < 0 || position >= getCount()) {
            return null;
        }

        Fragment fragment = mFragments.get(position);
        if (fragment instanceof VineContract.View) {
            return (VineContract.View) fragment;
        }
        return null;
    }

    public Fragment getFragmentIn(int position) {
        if (position < 0 || position >= getCount()) {
            return null;
        }

        // Returns the cached fragment, if any, for a valid position; it never creates one.
        Fragment fragment = mFragments != null ? mFragments.get(position) : null;
        return fragment;
    }

    /**
     * A null list counts as zero pages; everywhere else the list is assumed non-null.
     */
    @Override
    public int getCount() {
        return mChannelList == null ? 0 : mChannelList.size();
    }

    /**
     * Matches a channel by either its id or its fromId and returns the first match. Example: for
     * ids [a, b, c], "b" gives 1 and "z" runs pos to 3, which is turned into -1. If mChannelList
     * were null, 0 would be returned.
     */
    public int getPositionByChannelId(final String channelId) {
        int pos = 0;
        if (mChannelList != null) {
            for (Channel channel : mChannelList) {
                if (TextUtils.equals(channel.id, channelId) || TextUtils.equals(channel.fromId, channelId)) {
                    break;
                }
                pos++;
            }
            if (pos >= mChannelList.size()) {
                pos = -1;
            }
        }
        return pos;
    }

    /**
     * Out-of-range positions return null instead of throwing.
     */
    public Channel getChannelByPosition(int pos) {
        if (pos < 0 || pos >= mChannelList.size()) {
            return null;
        }

        return mChannelList.get(pos);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mChannelList.get(position).name;
    }

    /**
     * Host callbacks. onDataChanged follows a list rebuild or a highlight change.
     * resetToInitialState gives the tab to select. onItemNeedMonitorChanged passes the index of
     * channel "-999", or -1 when it is absent.
     */
    public interface OnDataChangeListener {
        public void onDataChanged();

        public void resetToInitialState(int initIndex);

        public void onItemNeedMonitorChanged(int index);
    }

    /**
     * First load, run from the constructor: the list is looked up by mGroupId with the preview
     * list as fallback. Unlike updateChannelList, it records the default, "-999" and insight
     * positions for every group, not just "g181".
     */
    public void initChannelList() {
        mChannelList.clear();
        LogUtils.d("GroupChannelEnterManager", "initChannelList mGroupId = " + mGroupId + ",mGroupFromId = " + mGroupFromId);
        // If both lookups return null, the list stays empty. The "g181" server refresh below still
        // runs, and selfCheckChannelListDisplayed can retry later.
        List<Channel> chanList = GroupDataManager.getInstance().getCategoryGroupChnList(mGroupId);
        if (chanList == null) {
            chanList = GroupDataManager.getInstance().getPreviewGroupChannelList(mGroupId);
        }
        if (chanList != null) {
            //短视频、新视频、沸点视频频道组只保留第一个频道
            if (chanList.size() > 1 && (TextUtils.equals(mGroupFromId, Group.FROMID_SHORTVIDEO) || TextUtils.equals(mGroupFromId, Group.FROMID_NEW_VIDEO) || TextUtils.equals(mGroupFromId, Group.FROMID_BOIL_VIDEO))) {
                chanList = chanList.subList(0, 1);
            }
            LogUtils.d("GroupChannelEnterManager", "initChannelList " + chanList);
            mChannelList.addAll(chanList);
            // The target here comes from the ShouYe default lookup, while updateChannelList asks
            // ChannelEnterManager for the group's default with its flag set to true.
            int needJumpPos = -1;
            String needJumpChannelId = ChannelEnterManager.getInstance().getDefaultChannelIdForShouYe(false);
            int popPos = -1;
            int insightPos = -1;
            for (int i = 0; i < chanList.size(); i++) {
                if (TextUtils.equals(chanList.get(i).id, "-999")) {
                    popPos = i;
                }
                if (TextUtils.equals(chanList.get(i).fromId, "e2959951") || TextUtils.equals(chanList.get(i).id, "e2959951")) {
                    insightPos = i;
                }
                if (TextUtils.equals(chanList.get(i).id, needJumpChannelId)) {
                    needJumpPos = i;
                }
            }
            // A channel missing from the list is reported as -1. Insight matches on either fromId
            // or id being "e2959951", and the last match in the list wins for each position.
            PopularChannelNewLocationHint.setChannelPosInAdapter(needJumpPos, popPos);
            InsightChannelTipManager.INSTANCE.insightChannelReady(insightPos);
            if (onDataChangeListener != null) {
                onDataChangeListener.onItemNeedMonitorChanged(popPos);
            }
        }

        // Group data is fetched again from the server only when the cached group list is invalid
        // and the network is up; the result comes back through mChannelListener.
        if ("g181".equalsIgnoreCase(mGroupFromId)) {
            if (!GroupDataManager.getInstance().checkGroupListInDataCacheValid() && NetworkUtil.isNetworkAvailable()) {
                GroupDataManager.getInstance().updateGroupsFromServer();
            }
        }
    }

    /**
     * Reloads the channel list and rebuilds the pages only when the new list is non-empty and
     * differs from the current one, then handles any pending reset. resetChannel is called after
     * every call, even when nothing changed. It is called from the group listener, setGroupId and
     * the self check.
     */
    public void updateChannelList() {
        List<Channel> chanList;
        // With a group fromId, the list is looked up by that fromId; initChannelList and the
        // empty-fromId case look it up by mGroupId.
        if (!TextUtils.isEmpty(mGroupFromId)) {
            Group currentUserGroup = GroupDataManager.getInstance().findGroup(mGroupFromId);
            if (currentUserGroup != null) {
                // mGroupId and the module's current group id are both refreshed from the found
                // group, but only when this adapter shows the module's current group.
                if (TextUtils.equals(CommonBusinessModule.getInstance().currentGroupFromId, mGroupFromId)) {
                    mGroupId = CommonBusinessModule.getInstance().currentGroupId = currentUserGroup.id;
                }
            }
            chanList = GroupDataManager.getInstance().getCategoryGroupChnList(mGroupFromId);
            if (chanList == null) {
                chanList = GroupDataManager.getInstance().getPreviewGroupChannelList(mGroupFromId);
            }
        } else {
            chanList = GroupDataManager.getInstance().getCategoryGroupChnList(mGroupId);
            if (chanList == null) {
                chanList = GroupDataManager.getInstance().getPreviewGroupChannelList(mGroupId);
            }
        }

        //短视频、新视频、沸点视频频道组只保留第一个频道
        if (chanList != null && chanList.size() > 1 && (TextUtils.equals(mGroupFromId, Group.FROMID_SHORTVIDEO)
                || TextUtils.equals(mGroupFromId, Group.FROMID_NEW_VIDEO)
                || TextUtils.equals(mGroupFromId, Group.FROMID_BOIL_VIDEO))) {
            chanList = chanList.subList(0, 1);
        }

        // A null or empty result never counts as a change, so a failed lookup keeps the channels
        // already on screen.
        boolean isGroupChanged = chanList != null && !chanList.isEmpty()
                && !ObjectUtils.equals(mChannelList, chanList);
        LogUtils.d("GroupChannelEnterManager", "updateChannelList " + chanList);

        // needJumpPos is set only inside the "g181" rebuild below. When the list did not change,
        // it stays -1 and a pending "g181" reset is postponed again.
        int needJumpPos = -1;
        String needJumpChannelId = ChannelEnterManager.getInstance().getDefaultChannelId(mGroupFromId, true);

        if (isGroupChanged) {
            mChannelList.clear();
            // Positions are computed from the new list before it replaces mChannelList, so the
            // hints and onItemNeedMonitorChanged see the new indices.
            if (chanList != null && "g181".equalsIgnoreCase(mGroupFromId)) {
                int popPos = -1;
                int insightPos = -1;
                for (int i = 0; i < chanList.size(); i++) {
                    if (TextUtils.equals(chanList.get(i).id, "-999")) {
                        popPos = i;
                    }
                    if (TextUtils.equals(chanList.get(i).fromId, "e2959951") || TextUtils.equals(chanList.get(i).id, "e2959951")) {
                        insightPos = i;
                    }
                    if (TextUtils.equals(chanList.get(i).id, needJumpChannelId)) {
                        needJumpPos = i;
                    }
                }
                PopularChannelNewLocationHint.setChannelPosInAdapter(needJumpPos, popPos);
                InsightChannelTipManager.INSTANCE.insightChannelReady(insightPos);
                if (onDataChangeListener != null) {
                    onDataChangeListener.onItemNeedMonitorChanged(popPos);
                }
            }
            mChannelList.addAll(chanList);
            if (onDataChangeListener != null) {
                onDataChangeListener.onDataChanged();
            }
            // Runs after the host's onDataChanged; notifyDataSetChanged then moves cached
            // fragments to their new indices before the base class refreshes.
            notifyDataSetChanged();
        }

        // The flag is cleared first and set again only when "g181" has a listener but the default
        // channel was not found, so the next update retries. Other groups reset to 0 when a
        // listener exists, and the flag stays cleared either way.
        if (mbNeedResetToGroupDefault) {
            mbNeedResetToGroupDefault = false;
            if ("g181".equalsIgnoreCase(mGroupFromId) && onDataChangeListener != null) {
                if (needJumpPos != -1) {
                    onDataChangeListener.resetToInitialState(needJumpPos);
                } else {
                    mbNeedResetToGroupDefault = true;
                }
            } else if (onDataChangeListener != null) {
                onDataChangeListener.resetToInitialState(0);
            }
        }

        if (onResetChannelListener != null) {
            onResetChannelListener.resetChannel();
        }
    }

    /**
     * Undoes both registrations made in the constructor; without it, this adapter keeps getting
     * group callbacks and events.
     */
    public void beforeDestroy() {
        GroupDataManager.getInstance().unRegisterGroupChannelChangeListener(mChannelListener);
        EventBus.getDefault().unregister(this);
        mIsLogin = false;
    }

    /**
     * Every event is delivered on the main thread, but only a LoginEvent changes state; it marks
     * the list for reload on the next setGroupId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        if (event == null) {
            return;
        }
        if (event instanceof LoginEvent) {
            mIsLogin = true;
        }
    }

    /**
     * Switches the adapter to another group and reloads. The call is skipped only when the group
     * id is the same, no login happened since the last switch, and more than one channel is shown.
     * A single-channel or empty list is reloaded even for the same id.
     */
    public void setGroupId(String groupId, String groupFromId) {
        LogUtils.d("GroupChannelEnterManager", "adapter setGroupId - groupId ： " + groupId + "， groupFromId ：" + groupFromId);

        if (TextUtils.equals(mGroupId, groupId) && !mIsLogin && mChannelList.size() > 1) {
            return;
        }
        mIsLogin = false;
        mGroupId = groupId;
        mGroupFromId = groupFromId;
        updateChannelList();
    }

    public interface OnResetChannelListener {
        public void resetChannel();
    }

    /**
     * Recovery for an empty tab bar: it only acts when no channel is shown. It reloads, reports
     * whether the reload produced channels, and for "g181" asks the server for fresh groups when
     * the cache is invalid and the network is up.
     */
    public void selfCheckChannelListDisplayed() {

        if (mChannelList.isEmpty()) {
            updateChannelList();
            if (!mChannelList.isEmpty()) {
                ReportProxy.logEvent(getActivity(), "GetChannelListAfterSelfCheck");
            } else {
                ReportProxy.logEvent(getActivity(), "EmptyChannelListAfterSelfCheck");
            }

            if ("g181".equalsIgnoreCase(mGroupFromId)) {
                if (!GroupDataManager.getInstance().checkGroupListInDataCacheValid() && NetworkUtil.isNetworkAvailable()) {
                    GroupDataManager.getInstance().updateGroupsFromServer();
                }
            }
        }
    }

    /**
     * Returns the list object the adapter itself reads, not a copy.
     */
    public List<Channel> getChannelList() {
        return mChannelList;
    }

    public Activity getActivity() {
        return mActivity;
    }

    /**
     * Returns the index of the first non-null channel that Channel.isPopularChannel accepts, or -1
     * when the list is empty or has none.
     */
    public int getPopularChannelPosition() {
        if (mChannelList == null || mChannelList.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < mChannelList.size(); i++) {
            Channel channel = mChannelList.get(i);
            if (channel != null && Channel.isPopularChannel(channel)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Stored for the delegating hook that getItem installs on hot-channel fragments.
     */
    public void setBeforeHotRefreshListener(HotChannelPresenter.BeforeHotRefreshListener listener) {
        beforeHotRefreshListener = listener;
    }

    /**
     * Like the other cache lookups, this covers only fragments already created, and returns null
     * for positions whose fragment does not implement IRefreshableNewsList.
     */
    public IRefreshableNewsList getCachedNewsListFragment(int position) {
        if (position < 0 || position >= getCount()) {
            return null;
        }

        Fragment fragment = mFragments.get(position);
        if (fragment instanceof IRefreshableNewsList) {
            return (IRefreshableNewsList) fragment;
        }
        return null;
    }

    /**
     * Hides or shows every cached fragment in one transaction, skipping null entries, to follow
     * the parent's visibility.
     */
    public void onHiddenChanged(boolean hidden) {
        final FragmentTransaction ft = mFragmentManager.beginTransaction();
        for (int i = 0; i < mFragments.size(); ++i) {
            Fragment fragment = mFragments.get(mFragments.keyAt(i));
            if (fragment != null) {
                if (hidden) {
                    ft.hide(mFragments.get(mFragments.keyAt(i)));
                } else {
                    ft.show(mFragments.get(mFragments.keyAt(i)));
                }
            }
        }
        // Committed at once and allowed after state saving, so the change takes effect right away
        // even while the activity is stopping.
        ft.commitNowAllowingStateLoss();
    }
}
