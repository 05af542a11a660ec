/*
 * Shows the profile page as a RecyclerView with one row per group, mapping each group id to a view
 * type and holder. The adapter registers as a weak observer of NaviProfileDataCache. On account or
 * card-data changes it redraws the whole list on the UI thread of its Activity. Bound cards are
 * queued for exposure reporting, one per group, and reported and cleared when the page becomes
 * invisible to the user.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.profile.viewholder.EmptyViewHolder;
import com.wellatro.news.ui.guide.LoginContract;
import com.wellatro.news.ui.navibar.profile.naviprofile.NaviProfileDataCache;
import com.wellatro.news.ui.navibar.profile.naviprofile.NaviProfileReportHelper;
import com.wellatro.news.ui.navibar.profile.naviprofile.data.NaviProfileGroupData;
import com.wellatro.news.ui.navibar.profile.naviprofile.data.NaviProfileLineData;
import com.wellatro.news.ui.navibar.profile.naviprofile.viewholder.NaviProfileBannerViewHolder;
import com.wellatro.news.ui.navibar.profile.naviprofile.viewholder.NaviProfileChuileiHistoryViewHolder;
import com.wellatro.news.ui.navibar.profile.naviprofile.viewholder.NaviProfileChuileiViewHolder;
import com.wellatro.news.ui.navibar.profile.naviprofile.viewholder.NaviProfileGoatDebugAdViewHolder;
import com.wellatro.news.ui.navibar.profile.naviprofile.viewholder.NaviProfileGroupViewHolder;
import com.wellatro.news.ui.navibar.profile.naviprofile.viewholder.NaviProfileHeaderViewHolder;
import com.wellatro.news.ui.navibar.profile.naviprofile.viewholder.NaviProfileTopCommonViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NaviProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        NaviProfileDataCache.INaviProfileDataObserver {
    /**
     * Change callbacks only redraw when this is an Activity, since they need runOnUiThread.
     */
    public final Context context;
    public List<NaviProfileGroupData> groupDatas;
    public OnPageLoadedListener listener;
    public LoginContract.Presenter mLoginPresenter;//登录模块presenter
    public List<NaviProfileLineData> reportViewCardData;//上报曝光卡片
    public View vGuideView;

    /**
     * A null or empty list is replaced by a single "header" group, so the page still shows the
     * head card.
     */
    public NaviProfileAdapter(List<NaviProfileGroupData> groupDatas, Context context) {
        this.context = context;
        if (groupDatas == null || groupDatas.size() == 0) {
            groupDatas = new ArrayList<>();
            groupDatas.add(new NaviProfileGroupData("header"));
        }
        this.groupDatas = groupDatas;
        // Registered as a weak reference, so the cache holds no strong reference to this adapter.
        NaviProfileDataCache.getInstance().registerDataChangeListennerAsWeakReference(this);
    }

    public void setmLoginPresenter(LoginContract.Presenter mLoginPresenter) {
        this.mLoginPresenter = mLoginPresenter;
    }

    public void setOnPageLoadedListener(OnPageLoadedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Types come from getItemViewType; 4 (management), 5 (top) and the unknown -1 all get an
        // EmptyViewHolder.
        switch (viewType) {
            case 0:
                viewHolder = new NaviProfileBannerViewHolder(parent);
                return viewHolder;
            case 2:
            case 6:
            case 8:
            case 9:
                viewHolder = new NaviProfileGroupViewHolder(parent);
                return viewHolder;
            case 3: // 头卡
                viewHolder = new NaviProfileHeaderViewHolder(parent);
                ((NaviProfileHeaderViewHolder) viewHolder).setLoginPresenter(mLoginPresenter);
                return viewHolder;
            case 10:
                viewHolder = new NaviProfileGoatDebugAdViewHolder(parent);
                return viewHolder;
            default:
                viewHolder = new EmptyViewHolder(parent);
                return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding depends on the holder's class. A holder of the first kind binds and queues the
        // group's first line for exposure. An ad holder whose group has no ad is left unbound.
        NaviProfileGroupData data = groupDatas.get(position);
        if (holder instanceof NaviProfileChuileiViewHolder) {
            ((NaviProfileChuileiViewHolder) holder).onBindData(data.getDatas().get(0));
            addReportViewData(data.getDatas().get(0));
        } else if (holder instanceof NaviProfileGroupViewHolder) {
            ((NaviProfileGroupViewHolder) holder).onBindData(data);
        } else if (holder instanceof NaviProfileHeaderViewHolder) {
            ((NaviProfileHeaderViewHolder) holder).onBind(NaviProfileDataCache.getInstance().getAccount());
        } else if (holder instanceof NaviProfileTopCommonViewHolder) {
            ((NaviProfileTopCommonViewHolder) holder).onBindView(data);
        } else if (holder instanceof NaviProfileGoatDebugAdViewHolder && data.getGoatDebugAd() != null) {
            ((NaviProfileGoatDebugAdViewHolder) holder).onBindData(data.getGoatDebugAd());
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Forwards attach to holders that track visibility; the matching detach below has no
        // history-holder branch.
        if (holder instanceof NaviProfileHeaderViewHolder) {
            ((NaviProfileHeaderViewHolder) holder).onAttach();
        } else if (holder instanceof NaviProfileTopCommonViewHolder) {
            ((NaviProfileTopCommonViewHolder) holder).onAttach();
        } else if (holder instanceof NaviProfileChuileiHistoryViewHolder) {
            ((NaviProfileChuileiHistoryViewHolder) holder).onAttach();
        } else if (holder instanceof NaviProfileGoatDebugAdViewHolder) {
            ((NaviProfileGoatDebugAdViewHolder) holder).onAttach();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof NaviProfileHeaderViewHolder) {
            ((NaviProfileHeaderViewHolder) holder).onDetach();
        } else if (holder instanceof NaviProfileTopCommonViewHolder) {
            ((NaviProfileTopCommonViewHolder) holder).onDetach();
        } else if (holder instanceof NaviProfileGoatDebugAdViewHolder) {
            ((NaviProfileGoatDebugAdViewHolder) holder).onDetach();
        }
    }

    @Override
    public int getItemCount() {
        return groupDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions, null groups and unmatched group ids all give -1, which maps to
        // an empty row.
        int viewType = -1;
        if (groupDatas == null || groupDatas.size() <= position || position < 0) {
            return viewType;
        }
        NaviProfileGroupData data = groupDatas.get(position);
        if (data == null) {
            return viewType;
        }
        String groupId = data.getGroupId();
        // Several group ids share a type; "activity" and "general" both use the plain group
        // holder.
        switch (groupId) {
            case "banner":
                viewType = 0;
                break;
            case "activity":
            case "general":
                viewType = 2;
                break;
            case "header": // 头卡
                viewType = 3;
                break;
            case "boiling": // 沸腾
                viewType = 8;
                break;
            case "wemedia": // 自媒体
            case "client":
                viewType = 9;
                break;
            case "jili":
                viewType = 6;
                break;
            case "management":
                viewType = 4;
                break;
            case "top":
                viewType = 5;
                break;
            case "goat_debug_ad":
                viewType = 10;
                break;
        }
        return viewType;
    }

    public View getGuideCard() {
        return vGuideView;
    }

    /**
     * 添加需要曝光上报的数据,同一分组只保留最新一条
     *
     * @param data 需要曝光上报的卡片数据
     */
    public final void addReportViewData(NaviProfileLineData data) {
        // The first queued card creates the list.
        if (this.reportViewCardData == null) {
            this.reportViewCardData = new ArrayList<>();
            this.reportViewCardData.add(data);
            return;
        }
        int size = this.reportViewCardData.size();
        for (int i = 0; i < size; i++) {
            NaviProfileLineData item = this.reportViewCardData.get(i);
            if (item == null) {
                continue;
            }
            // A card of the same group replaces the older one and moves to the end. The method
            // returns right after the removal, so the shifted indices are never read. Example:
            // queue [A1, B1] plus A2 gives [B1, A2].
            if (TextUtils.equals(data.getGroupId(), item.getGroupId())) {
                this.reportViewCardData.remove(i);
                this.reportViewCardData.add(data);
                return;
            }
        }
        this.reportViewCardData.add(data);
    }

    /**
     * Each queued card is reported once, then the queue is cleared so the next invisible period
     * does not report it again.
     */
    public final void reportViewCard() {
        if (this.reportViewCardData == null) {
            return;
        }
        for (NaviProfileLineData data : this.reportViewCardData) {
            NaviProfileReportHelper.viewCardReport(data);
        }
        this.reportViewCardData.clear();
    }

    /**
     * 页面对用户不可见时上报曝光
     */
    public void onInVisibleToUser() {
        reportViewCard();
    }

    @Override
    public void onAccountChange() {
        // Hops to the UI thread because the cache may notify from another thread; with a
        // non-Activity context the change is ignored.
        if (this.context instanceof Activity) {
            ((Activity) this.context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onCardDataChange() {
        // Redraws every row, including the debug ad row after NaviProfileDataCache receives a new
        // or cleared ad.
        if (this.context instanceof Activity) {
            ((Activity) this.context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface OnPageLoadedListener {
    }
}
