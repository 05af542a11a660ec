/*
 * Supplies a ViewPager and its sliding tab strip with one fragment and one tab style per channel
 * of a single navigation group. The constructor fills the channel list through initChannelList. It
 * then registers with ChannelManager and EventBus, so destroy must be called later to undo both.
 * updateChannelList runs later when ChannelManager reports a list change, when setGroupId switches
 * groups, or when ensureChannelsLoaded finds the list empty. When the list really changes, it
 * tells the callback and calls notifyDataSetChanged, which moves existing fragments to their
 * channels' new positions before the pager is notified. getItem and getTabDrawableParam pick the
 * fragment class and the tab look from each channel's type, id and fromId. The flags needsRefresh
 * and needsInitialSelect carry state between the event handler, setGroupId, updateChannelList and
 * selectDefaultChannel.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.interest.InterestManageFragment;
import com.wellatro.news.ui.YdWebViewFragment;
import com.wellatro.news.ui.content.video.immersion.VideoImmersionFragment;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.navibar.NaviTabDrawableParam;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.navibar.PagerTab.PagerSlidingTabStrip;
import com.wellatro.news.ui.navibar.appfragments.AppBaseFragment;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *   导航栏分组viewpager的adapter
 */
public class GroupChannelPagerAdapter extends BaseFragmentPagerAdapter implements PagerSlidingTabStrip.TabDrawableParamProvider {

    private static final String TAG = "GroupChannelEnterManager";

    /**
     * Group id passed into every ChannelData built by getItem. It is the lookup key when
     * groupFromId is empty, and initChannelList always uses it. updateChannelList and setGroupId
     * can overwrite it.
     */
    public String groupId;

    /**
     * Preferred lookup key in updateChannelList. Several code paths branch on its value, for
     * example "g181" or the video group ids.
     */
    public String groupFromId;
    /**
     * The backing list for every position-based method. Within this class it is only cleared and
     * refilled in place, never reassigned.
     */
    public List<Channel> channels = new ArrayList<>();
    public Activity activity;
    public GroupChannelListener channelCallback;
    public HotChannelPresenter.BeforeHotRefreshListener beforeHotRefreshListener;
    public OnChannelsUpdatedListener channelsUpdateListener;
    /**
     * True until an initial selection has been passed to onChannelSelected. updateChannelList
     * consumes it. For "g181" it is set back to true when no default channel index was found.
     */
    public boolean needsInitialSelect = true;
    public AppBaseFragment appFragment;
    /**
     * Set by a VideoFlowEvent and cleared by setGroupId and destroy. While set, setGroupId reloads
     * even when the group id has not changed.
     */
    public boolean needsRefresh;//收到VideoFlowEvent后需要刷新，其他情况不刷新
    /**
     * Added to ChannelManager in the constructor and removed in destroy. Until then, any list
     * change reaches updateChannelList.
     */
    public final ChannelManager.ChannelListener channelListener = new ChannelManager.ChannelListener() {//监听channel list change事件
        @Override
        public void onChannelListChanged(int changeStatus, Group group) {
            // Two specific status codes are ignored. Every other status reloads the channel list.
            if (changeStatus != -345784563 && changeStatus != -345784564){//这两种变化无需刷新
                updateChannelList();
            }
        }

        @Override
        public void onChannelHighlightChanged() {
            // Reads the callback field on each call, because clearListeners may have set it to
            // null since registration.
            if (getCallback(GroupChannelPagerAdapter.this) != null) {
                getCallback(GroupChannelPagerAdapter.this).onDataChanged();
            }
        }

    };

    /**
     * Callbacks from updateChannelList, initChannelList and selectDefaultChannel. Every index
     * passed is a position in channels, or -1.
     */
    public interface GroupChannelListener {

        /**
         * 热点频道在adapter里面所占的位置
         */
        void onChannelIndexResolved(int hotChannelIndex);

        /**
         * Receives the position to show first. It is 0 for most groups, and the default channel's
         * index for "g181".
         */
        void onChannelSelected(int position);

        /**
         * 导航栏已经发生变化
         */
        void onDataChanged();

    }


    /**
     * Called at the end of every updateChannelList call, even when the list did not change.
     */
    public interface OnChannelsUpdatedListener {

        /**
         * 导航栏频道有变化，通知外部
         */
        void onChannelsUpdated();

    }

    /**
     * @param channelListener 发生频道改变时需要外部获取的listener
     */
    public GroupChannelPagerAdapter(FragmentManager fm, Activity activity, AppBaseFragment appFragment, String groupId, String groupFromId, GroupChannelListener channelListener) {
        // Order matters. The group ids and channelCallback must be set before initChannelList,
        // because it looks up by groupId and may call onChannelIndexResolved at once. appFragment
        // is assigned afterwards, because loading the list does not use it.
        super(fm);
        this.groupId = groupId;
        this.groupFromId = groupFromId;
        this.activity = activity;
        this.channelCallback = channelListener;
        initChannelList();
        // From this point the adapter keeps receiving channel and event updates until destroy is
        // called.
        ChannelManager.getInstance().addChannelListener(this.channelListener);
        EventBus.getDefault().register(this);
        needsRefresh = false;
        this.appFragment = appFragment;
    }

    /**
     * Does nothing when channels already has entries. Otherwise it retries updateChannelList and
     * logs whether the retry produced a list.
     */
    public void ensureChannelsLoaded() {
        if (channels.isEmpty()) {
            updateChannelList();
            if (!channels.isEmpty()) {
                ActionTracker.logEvent(getActivity(), "GetChannelListAfterSelfCheck");
            } else {
                ActionTracker.logEvent(getActivity(), "EmptyChannelListAfterSelfCheck");
            }

            // For "g181" only, a list that ChannelManager has not loaded yet is requested again.
            // Its arrival comes back through channelListener into updateChannelList.
            if ("g181".equalsIgnoreCase(groupFromId) && !ChannelManager.getInstance().isChannelListLoaded()
                    && NetworkTypeUtil.isFeatureEnabled()) {
                ChannelManager.getInstance().refreshChannelList();
            }
        }
    }

    /**
     *
     * @param channelsUpdateListener 频道发生改变时外部需要同步处理的listener
     */
    public void setChannelsUpdateListener(OnChannelsUpdatedListener channelsUpdateListener){
        this.channelsUpdateListener = channelsUpdateListener;
    }

    /**
     * @return 属于视频流分组
     */
    public final boolean isVideoFromId(String fromId) {
        // The argument is only compared with one fixed id. The second test checks the adapter's
        // own groupFromId, ignoring case, so inside that group this returns true for every
        // channel.
        return "u13746".equals(fromId) || Group.FROMID_VIDEO.equalsIgnoreCase(groupFromId);
    }

    /**
     * Updates the channel list
     */
    public void updateChannelList() {
        // Looks up the group's channels by groupFromId if it is set, otherwise by groupId. If the
        // normal lookup returns null, it falls back to getFallbackGroupChannels.
        List<Channel> gotChannels=null;
        if (!TextUtils.isEmpty(groupFromId)) {
            Group group = ChannelManager.getInstance().getGroupByFromId(groupFromId);

            // When a group exists and its fromId equals CommonModule.channelId, the group's id is
            // copied into both groupId and CommonModule.fromSource.
            if(group!=null && TextUtils.equals(CommonModule.getInstance().channelId, groupFromId)) {
                //导航栏分组与当前记录的分组一致时，同步分组id
                groupId = CommonModule.getInstance().fromSource = group.id;
            }
            gotChannels = ChannelManager.getInstance().getGroupChannels(groupFromId);
            if (gotChannels == null) {
                gotChannels = ChannelManager.getInstance().getFallbackGroupChannels(groupFromId);
            }
        }else {
            gotChannels = ChannelManager.getInstance().getGroupChannels(groupId);
            if (gotChannels == null) {
                gotChannels = ChannelManager.getInstance().getFallbackGroupChannels(groupId);
            }
        }

        //视频流频道隔离->短视频|视频
        if(gotChannels !=null&&gotChannels.size()>1&&( TextUtils.equals(groupFromId, Group.FROMID_SHORTVIDEO)||TextUtils.equals(groupFromId, Group.FROMID_NEW_VIDEO)||TextUtils.equals(groupFromId,Group.FROMID_BOIL_VIDEO) )){
            // For the three video groups only the first channel is kept. For example, four
            // channels become subList(0,1) with one entry. The subList view is copied into
            // channels by addAll further down.
            gotChannels = gotChannels.subList(0,1);
        }

        // A null or empty result never replaces the current channels, so a failed lookup keeps the
        // old tabs. A list that ObjectEqualityUtil reports as equal is also left alone.
        boolean needNotifyChanges = (gotChannels != null
                && !gotChannels.isEmpty()
                && !ObjectEqualityUtil.equal(channels, gotChannels));
        Logger.d(TAG, "updateChannelList " + gotChannels);

        // All three indices start at -1, meaning not found. They stay at -1 when nothing changed
        // or the group is not "g181".
        String curEntryDefaultChannelId = ChannelManager2.getInstance().getChannelText(groupFromId,true);
        int defaultChannelIndex = -1;
        int popularChannelIndex = -1;
        int insightChannelIndex =-1;
        if (needNotifyChanges) {
            channels.clear();
            // The scan runs only for "g181" and has no break, so the last match wins. For example,
            // ids [a, -999, b, -999] give popularChannelIndex 3.
            if (gotChannels != null && "g181".equalsIgnoreCase(groupFromId)) {
                for (int j=0;j<gotChannels.size();j++){
                    if (TextUtils.equals(gotChannels.get(j).id, "-999")) {
                        popularChannelIndex = j;
                    }
                    if (TextUtils.equals(gotChannels.get(j).fromId, "e2959951")||TextUtils.equals(gotChannels.get(j).id, "e2959951")) {
                        insightChannelIndex = j;
                    }
                    if (TextUtils.equals(gotChannels.get(j).id, curEntryDefaultChannelId)) {
                        defaultChannelIndex = j;
                    }
                }
                InsightTipsHelper.setChannelPositions(defaultChannelIndex,popularChannelIndex);
                InsightPopupManager2.INSTANCE.onChannelReady(insightChannelIndex);

                //给外部引用
                if (channelCallback != null) {
                    // At this point channels has just been cleared and is not refilled until the
                    // next statement. The index refers to gotChannels, so a callback must not read
                    // the adapter's list here.
                    channelCallback.onChannelIndexResolved(popularChannelIndex);
                }
            }
            channels.addAll(gotChannels);
            if (channelCallback != null) {
                channelCallback.onDataChanged();
            }
            // The overridden notifyDataSetChanged first remaps the cached fragments to the new
            // order, then notifies the pager.
            notifyDataSetChanged();
        }

        // For "g181" a callback must exist and the default channel must have been found in this
        // call. If the callback exists but the channel was not found, the flag is restored and the
        // next update tries again. Other groups select position 0 once, and the flag is consumed
        // even without a callback.
        if (needsInitialSelect) {
            needsInitialSelect = false;
            if ("g181".equalsIgnoreCase(groupFromId)) {
                if(channelCallback!=null) {
                    if (defaultChannelIndex != -1) {
                        channelCallback.onChannelSelected(defaultChannelIndex);
                    } else {
                        needsInitialSelect = true;
                    }
                }
            } else {
                if(channelCallback!=null) {
                    channelCallback.onChannelSelected(0);
                }
            }

        }

        // Fires on every call, so listeners run even when only the selection logic ran.
        if (channelsUpdateListener != null) {
            channelsUpdateListener.onChannelsUpdated();
        }
    }


    /**
     * Returns false when there is no appFragment. The result picks the big or small text size and
     * sets the final boolean of every tab param.
     */
    public final boolean isPagerTabAlignBottom() {
        return appFragment != null && appFragment.usePagerTabAlginBottomLayout();
    }


    /**
     * Get the dr param exposed to outside
     */
    @Override
    public NaviTabDrawableParam getTabDrawableParam(int position) {
        // Tries three sources in turn. A leftImage URL comes first, then a fixed icon for certain
        // fromIds, and finally a plain tab with only a background.
        NaviTabDrawableParam param = null;
        Channel channel = getChannel(position);
        // The image URL also serves as the cache key.
        if (!TextUtils.isEmpty(channel.leftImage)) { //channel.leftImage已有url时按url加载
            String key = channel.leftImage;
            param = NaviTabDrawableParam.fromUrl(-1, channel.leftImage,key,
                    isPagerTabAlignBottom() ? R.dimen.big_navi_tab_txt_size : R.dimen.small_navi_tab_txt_size,
                    isPagerTabAlignBottom() ? true : false);
        } else {//其余是写死的，和后台约定的icon
            // Most fromIds here are compared ignoring case. The last two, "e2959951" and "u985",
            // must match exactly.
            if ("u7175".equalsIgnoreCase(channel.fromId)) {
                param = NaviTabDrawableParam.fromResource(-1, 2131231867, 2131231867,
                        isPagerTabAlignBottom() ? R.dimen.big_navi_tab_txt_size : R.dimen.small_navi_tab_txt_size,
                        isPagerTabAlignBottom() ? true : false);
            } else if("u2095916".equalsIgnoreCase(channel.fromId)) {
                param = NaviTabDrawableParam.fromResource(-1, 2131233773, 2131233773,
                        isPagerTabAlignBottom() ? R.dimen.big_navi_tab_txt_size : R.dimen.small_navi_tab_txt_size,
                        isPagerTabAlignBottom() ? true : false);
            } else if("u504".equalsIgnoreCase(channel.fromId)) {
                param = NaviTabDrawableParam.fromResource(-1, 2131232086, 2131232086,
                        isPagerTabAlignBottom() ? R.dimen.big_navi_tab_txt_size : R.dimen.small_navi_tab_txt_size,
                        isPagerTabAlignBottom() ? true : false);
            } else if("e2825935".equalsIgnoreCase(channel.fromId)) {
                param = NaviTabDrawableParam.fromResource(-1, 2131232410, 2131232410,
                        isPagerTabAlignBottom() ? R.dimen.big_navi_tab_txt_size : R.dimen.small_navi_tab_txt_size,
                        isPagerTabAlignBottom() ? true : false);
            } else if("e3138176".equalsIgnoreCase(channel.fromId)) {
                param = NaviTabDrawableParam.fromResource(-1, 2131232409, 2131232409,
                        isPagerTabAlignBottom() ? R.dimen.big_navi_tab_txt_size : R.dimen.small_navi_tab_txt_size,
                        isPagerTabAlignBottom() ? true : false);
            } else if("u9607".equalsIgnoreCase(channel.fromId)) {
                param = NaviTabDrawableParam.fromResource(-1, 2131234442, 2131234442,
                        isPagerTabAlignBottom() ? R.dimen.big_navi_tab_txt_size : R.dimen.small_navi_tab_txt_size,
                        isPagerTabAlignBottom() ? true : false);
            } else if("e2959951".equals(channel.fromId)) {
                param = NaviTabDrawableParam.fromResource(-1, 2131232337, 2131232337,
                        isPagerTabAlignBottom() ? R.dimen.big_navi_tab_txt_size : R.dimen.small_navi_tab_txt_size,
                        isPagerTabAlignBottom() ? true : false);
            } else if("u985".equals(channel.fromId)) {
                // This is the only entry with separate left and right drawables and
                // useHighlightIcon set. Its text sizes come from raw numeric dimension ids.
                param = NaviTabDrawableParam.fromResource(-1, R.drawable.bg_tab_config_local_left_normal,
                        R.drawable.bg_tab_config_local_right_highlight,
                        isPagerTabAlignBottom() ? 2131559852 : 2131559851,
                        isPagerTabAlignBottom() ? true : false);
                param.useHighlightIcon = true;
            }
        }

        if (param != null) {
            // Every icon-bearing param gets the common channel background. Without an icon, the
            // fallback param has the background but -1 for both icons, and its own text size
            // dimens.
            param.backgroundResId = R.drawable.bg_tab_config_channel_normal;
        } else {
            param = NaviTabDrawableParam.fromResource(R.drawable.bg_tab_config_channel_normal,
                    -1,
                    -1,
                    isPagerTabAlignBottom() ? R.dimen.big_new_news_tab_txt_size : R.dimen.small_channel_tab_txt_size,
                    isPagerTabAlignBottom() ? true : false);

        }

        //根据position得到该条channel，并判断是否加了红点
        boolean showKuaixuanRedPoint = (ChannelManager.getInstance().getChannelById(channel.id) != null
                && "t2433472".equals(ChannelManager.getInstance().getChannelById(channel.id).fromId)
                && SettingsManager.getInstance().hasNewKuaixuanDoc());
        // A dot is shown when ChannelManager marks the channel highlighted. It is also shown when
        // the channel, looked up again by id in ChannelManager, has fromId "t2433472" and
        // SettingsManager reports a new document.
        param.showRedPoint = ChannelManager.getInstance().isChannelHighlighted(channel.id) || showKuaixuanRedPoint;
        return param;
    }

    /**
     * 注销频道监听和EventBus
     */
    public void destroy() {
        // Undoes both registrations made in the constructor. Afterwards neither list changes nor
        // VideoFlowEvents reach this adapter.
        ChannelManager.getInstance().removeChannelListener(channelListener);
        EventBus.getDefault().unregister(this);
        needsRefresh = false;
    }



    /**
     * Rebuild mFragments from the current channels.
     */
    public final void syncFragmentsWithChannels() {
        // First rebuild the fragment to index map.

        SparseArray<Fragment> newFragments = new SparseArray<Fragment>();
        // The new saved-state list starts with one null per current channel. Slots for channels
        // with no surviving fragment keep no saved state.
        List<Fragment.SavedState> newSavedState = new ArrayList<Fragment.SavedState>();

        for (int i = 0; i < getCount(); i++) {
            newSavedState.add(null);
        }

        // mSavedState少于mFragments时，用null补齐
        while (mSavedState.size() < mFragments.size()) {
            mSavedState.add(null);
        }

        // Each cached channel fragment moves to the position of the channel with the same id. A
        // fragment with old id "-994" also matches a channel whose fromId is "-994". Fragments
        // that are not channel views, or whose channel is gone, are dropped. Example: old {0:A,
        // 1:B} with channels now [B, C, A] gives {0:B, 2:A} and saved states [sB, null, sA].
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment f = mFragments.get(mFragments.keyAt(i));
            if(f instanceof IChannelPresenter.IChannelView) {
                IChannelPresenter presenter = ((IChannelPresenter.IChannelView) f).presenter();
                ChannelData channelData = presenter.getChannelData();
                Channel channel = channelData.channel;
                String oldId = channel.id;
                if (channels != null) {
                    for (int j = 0; j < channels.size(); j++) {
                        Channel newChannel = channels.get(j);
                        String newId = newChannel.id;
                        // The break means only the first matching position receives the fragment.
                        if (newId.equals(oldId) || ("-994".equals(oldId) && oldId.equals(newChannel.fromId))) {
                            newFragments.put(j, f);
                            newSavedState.set(j, mSavedState.get(i));
                            break;
                        }
                    }
                }
            }
        }

        // Both base-class structures are replaced together so keys and saved-state slots describe
        // the same positions.
        mFragments = newFragments;
        mSavedState = newSavedState;
    }


    public Activity getActivity(){
        return activity;
    }



    /**
     * Returns null for a position out of range, a position with no cached fragment, or a fragment
     * that is not Refreshable.
     */
    public Refreshable getNavFragmentAt(int position) {
        Refreshable fragment = null;
        if (position >= 0 && position < getCount()) {
            Fragment f = mFragments.get(position);
            if (f instanceof Refreshable) {
                fragment = (Refreshable) f;
            }
        }
        return fragment;
    }


    /**
     * 频道数
     */
    @Override
    public int getCount() {
        if (channels == null) {
            return 0;
        }
        return channels.size();
    }


    @Override
    public Fragment getItem(int position) {
        // Branches are tested top to bottom, and the first match wins. Type tests come before
        // fromId tests, so a "special" channel with fromId "u504" gets a special-branch fragment,
        // not the comic one. Returns null when the position is out of range or the channel is
        // null.
        Fragment f = null;

        if (position >= 0 && position < getCount()) {
            Channel channel = channels.get(position);
            if (channel != null) {
                Bundle bundle = new Bundle();

                ChannelData.Builder channelDataBuilder = ChannelData.newBuilder()
                        .channel(channel)
                        .groupId(groupId)
                        .groupFromId(groupFromId)
                        .location(ChannelData.Location.NAVI)
                        .sourceType(1);

                if ("picture_beauty".equals(channel.type)) {
                    ChannelData channelData = channelDataBuilder.sourceType(1).build();
                    return NormalChannelFragment.newInstance(channelData);
                } else if ("special".equals(channel.type)) {
                    // Inside "special", the Channel predicates are checked before the fixed ids
                    // "-999" and "-998". Anything else falls through to NormalChannelFragment.
                    if (Channel.isYidianhaoChannel(channel)) {
                        ChannelData channelData = channelDataBuilder.sourceType(32).build();
                        return WellatroHaoFeedFragment.newInstance(channelData);
                    } else if (Channel.isInterestFolder(channel)) {
                        return new InterestManageFragment();
                    } else if ("-999".equals(channel.id)) {
                        ChannelData channelData = channelDataBuilder.sourceType(2).build();
                        f = PopularChannelFragment.newInstance(channelData);
                    } else if ("-998".equals(channel.id)) {
                        ChannelData channelData = channelDataBuilder.sourceType(5).build();
                        f = HotChannelFragment.newInstance(channelData);
                        // The listener is attached only when HotChannelChecker confirms the id. It
                        // reads the adapter's listener at refresh time, so a later
                        // setBeforeHotRefreshListener2 still takes effect, and with none set it
                        // returns false.
                        if (HotChannelChecker.getInstance().isHotChannel(channel.id)) {
                            ((HotChannelFragment) f).setBeforeHotRefreshListener(new HotChannelPresenter.BeforeHotRefreshListener() {
                                @Override
                                public boolean onRefresh() {
                                    if (getBeforeHotRefreshListenerOf(GroupChannelPagerAdapter.this) != null) {
                                        return getBeforeHotRefreshListenerOf(GroupChannelPagerAdapter.this).onRefresh();
                                    }
                                    return false;
                                }
                            });
                        }
                    } else {
                        ChannelData channelData = channelDataBuilder.sourceType(1).build();
                        f = NormalChannelFragment.newInstance(channelData);
                    }
                } else if ("url_channel".equals(channel.type)) {
                    String uri = channel.url;

                    // Only for this fromId, the account's authHeader is appended as a "token"
                    // query parameter, and only when an account exists and the header is not
                    // empty. Every other URL channel loads channel.url unchanged.
                    if ("u2093931".equals(channel.fromId)) {
                        Uri.Builder builder = Uri.parse(uri).buildUpon();
                        HipuAccount account = AccountManager2.getInstance().getAccount();
                        if (account != null && !TextUtils.isEmpty(account.authHeader)) {
                            builder.appendQueryParameter("token", account.authHeader);
                        }

                        uri = builder.toString();
                    }

                    f = new YdWebViewFragment();
                    bundle.putString("url", uri);
                    bundle.putBoolean("from_news_feeds", true);
                    bundle.putString("channelid", channel.id);
                    f.setArguments(bundle);

                } else if (isLocalChannel(channel)) {
                    // 本地频道
                    return UnCertainLocalChannelFragment.newInstance(new UnCertainLocalChannelData(channel, groupId));
                } else if ("local".equalsIgnoreCase(channel.type)) {
                    return LocalChannelFragment.newInstance(channelDataBuilder.sourceType(1).build());
                } else if ("video_immersive".equalsIgnoreCase(channel.type)) {
                    ChannelData channelData = channelDataBuilder.sourceType(1).build();
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("vine_type", 0);
                    // vine_from_source is 11 in the boil-video group and 10 in all other groups.
                    if (channelData.groupFromId.equals(Group.FROMID_BOIL_VIDEO)){
                        mBundle.putInt("vine_from_source", 11);
                    }else {
                        mBundle.putInt("vine_from_source", 10);
                    }
                    mBundle.putString("vine_from_id", channelData.channel.fromId);
                    mBundle.putString("vine_group_from_id", channelData.groupFromId);
                    mBundle.putString("video_source_from", "bottom_navigation_bar");

                    int relatedVideoIndex = -1;
                    String playCardId = "";
                    // Related-video data from the launching intent is used only when the activity
                    // is a NavibarHomeActivity. Both a non-negative index and a non-empty card id
                    // must be present.
                    if (getActivity() instanceof NavibarHomeActivity && getActivity().getIntent() != null) {
                        relatedVideoIndex = getActivity().getIntent().getIntExtra("vine_related_data", -1);
                        playCardId = getActivity().getIntent().getStringExtra("vine_play_card_id");
                    }
                    if (relatedVideoIndex >= 0 && !TextUtils.isEmpty(playCardId)) {
                        mBundle.putInt("vine_related_data", relatedVideoIndex);
                        mBundle.putString("vine_play_card_id", playCardId);
                    } else {

                        // Otherwise the pending cards for this group kind are taken from
                        // RelatedVideoCardStore, and the store is cleared so a later fragment does
                        // not reuse them. The last card is the one to play. For example, cards
                        // [c1, c2, c3] give vine_play_card_id c3.docid and the index returned by
                        // put.
                        int originCacheIndex = -1;
                        String originPlayCardId = "";
                        List<Card> relatedCards = new ArrayList<Card>();
                        if (channelData.groupFromId.equals(Group.FROMID_BOIL_VIDEO)){
                            relatedCards.addAll(RelatedVideoCardStore.getInstance().getBoilVideoCards());
                            RelatedVideoCardStore.getInstance().clearBoilVideoCards();
                        }else {
                            relatedCards.addAll(RelatedVideoCardStore.getInstance().getVideoCards());
                            RelatedVideoCardStore.getInstance().clearVideoCards();
                        }
                        if (!relatedCards.isEmpty()){
                            RelatedVideoCache.RelatedVideoCacheEntry originEntry = new RelatedVideoCache.RelatedVideoCacheEntry();
                            originCacheIndex = RelatedVideoCache.getInstance().put(originEntry);
                            originPlayCardId = relatedCards.get(relatedCards.size() - 1).docid;
                            originEntry.cards = relatedCards;
                            originEntry.originCards = relatedCards;

                            mBundle.putInt("vine_related_data", originCacheIndex);
                            mBundle.putString("vine_play_card_id", originPlayCardId);
                        }
                    }

                    return VideoImmersionFragment.newInstance(mBundle, null);
                } else if (Channel.isOptionalStockChannel(channel)) {
                    return StockChannelFragment.newInstance(channelDataBuilder.sourceType(29).build());
                } else if (Channel.isKuaiShouVideoChannel(channel)) {
                    return KuaiShouChannelFragment.newInstance(channelDataBuilder.sourceType(1).build());
                } else if ("t2433472".equals(channel.fromId)) {//判断是否快讯频道
                    return  KuaiXunChannelFragment.newInstance(channelDataBuilder.sourceType(10015).build());
                } else if (isVideoFromId(channel.fromId)) {
                    ChannelData channelData = channelDataBuilder.sourceType(1).build();
                    return VideoChannelFragment.newInstance(channelData);
                } else if (isFmFromId(channel.fromId)) {
                    ChannelData channelData = channelDataBuilder.sourceType(1).sourceFrom("Tab").build();
                    return FmChannelFragment.newInstance(channelData);
                } else if (isMiguFromId(channel.fromId)) {
                    ChannelData channelData = channelDataBuilder.sourceType(1).sourceFrom("Tab").build();
                    return MiguTvChannelFragment.newInstance(channelData, 1);
                } else if (isComicFromId(channel.fromId)) {
                    return ComicChannelFragment.newInstance(channelDataBuilder.sourceType(1).build());
                } else if ("realestate".equalsIgnoreCase(channel.type) || "c8".equalsIgnoreCase(channel.fromId)) {
                    ChannelData channelData = channelDataBuilder.sourceType(1).build();
                    return RealEstateChannelFragment.newInstance(channelData);
                } else if ("u9607".equals(channel.fromId)) {
                    return WorldCupChannelFragment.newInstance(channelDataBuilder.sourceType(10020).build());
                } else if ("e2721317".equals(channel.fromId)) {
                    return DailyChannelFragment.newInstance(channelDataBuilder.sourceType(10016).build());
                } else if ("t12041".equals(channel.fromId)) {
                    return WinterOlympicChannelFragment.newInstance(channelDataBuilder.sourceType(10017).build());
                } else if ("e2959951".equals(channel.fromId)) {
                    return InsightManageFragment.newInstance(channelDataBuilder.sourceType(10018).build());
                } else {
                    ChannelData channelData = channelDataBuilder.sourceType(1).build();
                    f = NormalChannelFragment.newInstance(channelData);
                }
            }
        }

        return f;
    }

    @Override
    public int getItemPosition(Object object) {
        // A null object is reported as unchanged.
        if(object ==null){
            return POSITION_UNCHANGED;
        }
        // Channel views are matched with the same id rule as syncFragmentsWithChannels and report
        // their new index. Any object that is not an IChannelView, or whose channel is gone, gets
        // POSITION_NONE.
        if(object instanceof IChannelPresenter.IChannelView) {
            String oldId = ((IChannelPresenter.IChannelView) object).presenter().getChannelData().channel.id;
            if (channels != null) {
                for (int j = 0; j < channels.size(); j++) {
                    Channel channel = channels.get(j);
                    String id = channel.id;
                    if (id.equals(oldId) || ("-994".equals(oldId) && TextUtils.equals(oldId, channel.fromId))) {
                        return j;
                    }
                }
            }
        }

        return POSITION_NONE;
    }

    /*
    * 导航栏fragment名称
    * */
    @Override
    public CharSequence getPageTitle(int position) {
        // The tab text is the channel's name at that position.
        return channels.get(position).name;
    }

    /**
     * Returns null for any position outside the list.
     */
    public Channel getChannel(int position) {
        if (position >= 0 && position < channels.size()) {
            return channels.get(position);
        }
        return null;
    }
    /**
     * Returns the adapter's own list, not a copy, so callers see later clear and addAll calls.
     */
    public List<Channel> getChannelList() {
        return channels;
    }

    /**
     * Returns null unless a fragment is cached at that position and is a channel view.
     */
    public IChannelPresenter.IChannelView getChannelViewAt(int position) {
        IChannelPresenter.IChannelView fragment = null;
        if (position >= 0 && position < getCount()) {
            Fragment f = mFragments.get(position);
            if (f instanceof IChannelPresenter.IChannelView) {
                fragment = (IChannelPresenter.IChannelView) f;
            }
        }
        return fragment;
    }
    /**
     * Returns the cached fragment, or null if none is cached or the position is out of range.
     */
    public Fragment getFragmentAt(int position) {
        if (position >= 0 && position < getCount()) {
            if (mFragments != null) {
                return mFragments.get(position);
            }
        }

        return null;
    }


    /**
     * Uses Channel.isPopularChannel, skips null entries and returns the first match, or -1.
     * updateChannelList instead tests the id "-999" and keeps the last match.
     */
    public int getPopularChannelIndex() {
        if (channels == null || channels.isEmpty()) {
            return -1;
        }

        for (int i = 0; i < channels.size(); i++) {
            Channel channel = channels.get(i);
            if (channel == null) {
                continue;
            }

            if (Channel.isPopularChannel(channel)) {
                return i;
            }
        }

        return -1;
    }


    /**
     * Matches either id or fromId and returns the first hit. Example: channels [a, b] with "b"
     * gives 1. With "z", index ends at 2, which equals size, so it becomes -1.
     */
    public int getChannelIndex(String channelId) {
        int index = 0;

        if (channels != null) {
            for (Channel channel : channels) {
                if (TextUtils.equals(channel.id, channelId)) {
                    break;
                }
                if (TextUtils.equals(channel.fromId, channelId)) {
                    break;
                }
                ++index;
            }

            if (index >= channels.size()) {
                index = -1;
            }
        }

        return index;
    }

    /**
     * Returns null unless a fragment is cached at that position and implements VineContract.View.
     */
    public VineContract.View getVineViewAt(int position) {
        VineContract.View fragment = null;
        if (position >= 0 && position < getCount()) {
            Fragment f = mFragments.get(position);
            if (f instanceof VineContract.View) {
                fragment = (VineContract.View) f;
            }
        }
        return fragment;
    }


    @Override
    public void notifyDataSetChanged() {
        syncFragmentsWithChannels();
        super.notifyDataSetChanged();
    }



    /**
     * Unlike updateChannelList, this looks up by groupId only, copies the list without an equality
     * check, and does not call onDataChanged or notifyDataSetChanged. It runs from the
     * constructor, before a pager uses the adapter.
     */
    public void initChannelList() {
        channels.clear();
        Logger.d(TAG, "initChannelList mGroupId = " + groupId + ",mGroupFromId = " + groupFromId);

        List<Channel> gotChannels = ChannelManager.getInstance().getGroupChannels(groupId);
        if (gotChannels == null) {
            gotChannels = ChannelManager.getInstance().getFallbackGroupChannels(groupId);
        }
        if (gotChannels != null) {
            //视频流频道隔离->短视频|视频
            if(gotChannels.size()>1&&( TextUtils.equals(groupFromId, Group.FROMID_SHORTVIDEO)||TextUtils.equals(groupFromId, Group.FROMID_NEW_VIDEO)||TextUtils.equals(groupFromId,Group.FROMID_BOIL_VIDEO) )){
                gotChannels = gotChannels.subList(0,1);
            }
            Logger.d(TAG, "initChannelList " + gotChannels);
            channels.addAll(gotChannels);
            // The default channel id here comes from getDefaultChannelText(false), not from
            // getChannelText(groupFromId, true) as in updateChannelList.
            String curEntryDefaultChannelId = ChannelManager2.getInstance().getDefaultChannelText(false);
            int defaultChannelIndex = -1;
            int popularChannelIndex = -1;
            int insightChannelIndex =-1;
            // This scan runs for every group, not only "g181". The last match wins because there
            // is no break.
            for (int j=0;j<gotChannels.size();j++){
                if (TextUtils.equals(gotChannels.get(j).id, "-999")) {

                    popularChannelIndex = j;
                }
                if (TextUtils.equals(gotChannels.get(j).fromId, "e2959951")||TextUtils.equals(gotChannels.get(j).id, "e2959951")) {
                    insightChannelIndex = j;
                }
                if (TextUtils.equals(gotChannels.get(j).id, curEntryDefaultChannelId)) {
                    defaultChannelIndex = j;
                }
            }
            InsightTipsHelper.setChannelPositions(defaultChannelIndex,popularChannelIndex);
            InsightPopupManager2.INSTANCE.onChannelReady(insightChannelIndex);
            if (channelCallback!=null){
                channelCallback.onChannelIndexResolved(popularChannelIndex);
            }
        }
        // Same "g181" request as in ensureChannelsLoaded, made once at construction if the list is
        // not loaded yet.
        if ("g181".equalsIgnoreCase(groupFromId) && !ChannelManager.getInstance().isChannelListLoaded()
                && NetworkTypeUtil.isFeatureEnabled()) {
            ChannelManager.getInstance().refreshChannelList();//频道数据未加载时重新请求频道
        }
    }
    /**
     * 监听VideoFlowEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        // Delivered on the main thread, as the annotation requests. Only a VideoFlowEvent has an
        // effect: it arms needsRefresh for the next setGroupId call.
        if (event == null) {
            return;
        }
        if (event instanceof VideoFlowEvent) {
            // 需要刷新
            needsRefresh = true;
        }
    }

    /**
     * Reads the field on each call, so the hot-channel listener always sees the latest value.
     */
    public static HotChannelPresenter.BeforeHotRefreshListener getBeforeHotRefreshListenerOf(GroupChannelPagerAdapter adapter) {
        return adapter.beforeHotRefreshListener;
    }

    /**
     * Reads the field on each call, so it returns null after clearListeners.
     */
    public static GroupChannelListener getCallback(GroupChannelPagerAdapter adapter) {
        return adapter.channelCallback;
    }

    /**
     * Fixed fromId tests used by getItem, each ignoring case. "u504" also gets a fixed tab icon in
     * getTabDrawableParam.
     */
    public final boolean isComicFromId(String fromId) {
        return "u504".equalsIgnoreCase(fromId);
    }

    public final boolean isFmFromId(String fromId) {
        return "t19189".equalsIgnoreCase(fromId);
    }
    public final boolean isMiguFromId(String fromId) {
        return "t2214612".equalsIgnoreCase(fromId);
    }

    /**
     * 特定的一个频道 -- unCertainLocalChannel
     */
    public final boolean isLocalChannel(Channel channel) {
        // Both checks must hold: the fromId equals "l25102" and the name equals a fixed string,
        // each ignoring case.
        if (channel == null) {
            return false;
        }
        return "l25102".equalsIgnoreCase(channel.fromId) && "\u672c\u5730".equalsIgnoreCase(channel.name);
    }

    /**
     * Makes the next updateChannelList call deliver an initial selection again.
     */
    public void resetInitialSelect(){
        needsInitialSelect = true;
    }

    /**
     * hide为true时隐藏所有fragment，否则显示
     */
    public void setFragmentsVisible(boolean hide) {
        // A true argument hides every cached fragment, and false shows them. Null slots are
        // skipped. The commit runs synchronously and is allowed after state has been saved.
        FragmentTransaction fragmentTransaction = this.mFragmentManager.beginTransaction();

        for (int index = 0; index < this.mFragments.size(); index++) {
            Fragment fragment = this.mFragments.get(this.mFragments.keyAt(index));
            if (fragment != null) {
                if (hide) {
                    fragmentTransaction.hide(this.mFragments.get(this.mFragments.keyAt(index)));
                } else {
                    fragmentTransaction.show(this.mFragments.get(this.mFragments.keyAt(index)));
                }
            }
        }
        fragmentTransaction.commitNowAllowingStateLoss();
    }

    /**
     * Only the two callbacks are dropped. channelListener and the EventBus registration stay
     * active until destroy.
     */
    public void clearListeners() {
        channelCallback = null;
        channelsUpdateListener = null;
    }

    /**
     * Read lazily by the hot-channel refresh listener that getItem builds, so setting it after the
     * fragment exists still works.
     */
    public void setBeforeHotRefreshListener2(HotChannelPresenter.BeforeHotRefreshListener beforeHotRefreshListener) {
        this.beforeHotRefreshListener = beforeHotRefreshListener;
    }

    public void setGroupId(String groupId,String groupFromId) {//外部传入新的分组id
        Logger.d(TAG,"adapter setGroupId - groupId ： " +groupId+"， groupFromId ：" +groupFromId);
        // The reload is skipped only when the id is the same, no VideoFlowEvent is pending and
        // there is more than one channel. The new groupFromId is not compared. A group with zero
        // or one channel, such as a trimmed video group, is reloaded on every call.
        if (TextUtils.equals(this.groupId, groupId)&&!(needsRefresh)&&channels.size()>1) {
            //同一个导航栏分组，不需要刷新；
            return;
        }
        // The flag is cleared first, so one event causes exactly one forced reload.
        needsRefresh = false;
        this.groupId = groupId;
        this.groupFromId = groupFromId;
        updateChannelList();
    }

    /**
     * Does nothing when there are no channels.
     */
    public void selectDefaultChannel() {
        if (channels == null || channels.isEmpty()) {
            return ;
        }

        if ("g181".equalsIgnoreCase(groupFromId)) {
            // Looks up the default id with getChannelText(groupFromId, false), whereas
            // updateChannelList passes true. It selects only when the channel is found and a
            // callback exists, and only then clears needsInitialSelect.
            String curEntryDefaultChannelId = ChannelManager2.getInstance().getChannelText(groupFromId,false);
            int defaultChannelIndex = -1;
            for (int j=0;j<channels.size();j++){
                if (TextUtils.equals(channels.get(j).id, "-999")) {
                }
                if (TextUtils.equals(channels.get(j).id, curEntryDefaultChannelId)) {
                    defaultChannelIndex = j;
                }
            }
            if (channelCallback != null &&defaultChannelIndex != -1) {
                channelCallback.onChannelSelected(defaultChannelIndex);
                needsInitialSelect = false;
            }
        } else {
            // Other groups always clear the flag and select position 0 when a callback is set.
            needsInitialSelect = false;
            if (channelCallback != null) {
                channelCallback.onChannelSelected(0);
            }
        }
    }
}
