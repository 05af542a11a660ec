/*
 * Presenter for the quick-news channel: it turns refresh triggers (timer, pull, click, load-more,
 * re-fetch, explicit tag switch) into KuaixunChannelRequest objects for the injected
 * KuaixunRefreshPresenter, carrying the selected sub-channel id in fromId. Successful refreshes
 * and cache reads pass the tag list back to the fragment and record tagListSize, which the
 * fragment's scroll listener reads. updateData also fetches the latest items from ChannelApi and
 * formats them into the coloured tips text for showTips. setView must run before any callback,
 * since they all use view.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.presentation;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;

import com.jalrelia.wellatro.R;
import com.wellatro.apidatasource.api.channel.ChannelApi;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.KuaixunTagBean;
import com.wellatro.news.ui.newslist.data.QuickNewsTagCard;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.Report;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.thor.domain.exception.BaseFetchDataFailException;
import com.wellatro.thor.domain.exception.NullDataException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

@RefreshScope
public class KuaiXunChannelPresenter extends BaseChannelPresenter<KuaixunChannelRequest> {
    /**
     * Last non-empty tag list from a refresh or cache read; it is left unchanged when a refresh
     * returns no tags.
     */
    public List<KuaixunTagBean> tagList;

    private KuaiXunChannelFragment view;
    /**
     * Selected sub-channel id, empty when none is chosen; it is sent with pull, load-more and
     * re-fetch requests.
     */
    private String fromId = "";
    /**
     * -1 until tags arrive; the fragment reveals its tag strip on scroll only when this is above
     * 1.
     */
    public int tagListSize = -1;

    @Inject
    public KuaiXunChannelPresenter(@NonNull ChannelData channelData, @NonNull ChannelBookStateChangeUseCase bookStateChangeUseCase,
                            @NonNull IncreaseRefCountUseCase increaseRefCountUseCase,
                            @NonNull DecreaseRefCountUseCase decreaseRefCountUseCase,
                            @NonNull ReportViewedIdsInNewsListUseCase reportViewedIdsInNewsListUseCase,
                            @NonNull KuaixunRefreshPresenter refreshPresenter) {
        super(channelData, bookStateChangeUseCase, increaseRefCountUseCase, decreaseRefCountUseCase,
                reportViewedIdsInNewsListUseCase, refreshPresenter);
    }


    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    @Override
    public void create() {
        super.create();
    }

    public void setView(KuaiXunChannelFragment view) {
        // Registers the fragment both as the base channel view and as the typed view used for tag
        // and tips updates.
        setBaseChannelView(view);
        this.view = view;
    }


    @Override
    public void sendRequestWhenQuitApp() {

    }

    @Override
    public void sendRequestWhenClickRefresh() {
        // A click refresh behaves exactly like a pull refresh, including its report.
        sendRequestWhenPullRefresh();
    }

    @Override
    public void sendRequestWhenTimerRefresh() {
        // Timer refresh uses type 0 and an empty sub-channel id rather than the selected fromId.
        sendRefreshRequest(0, "");
    }

    @Override
    public void sendRequestWhenPullRefresh() {
        // Pull refresh uses type 1 with the selected sub-channel id, then submits a pull-down
        // report.
        sendRefreshRequest(1, getFromId());
        new Report.Builder(302)
                .page(17)
                .actionId("refresh_pulldown")
                .channelFromId(channelData.channel.fromId)
                .channelId(channelData.channel.id)
                .groupId(channelData.groupId)
                .groupFromId(channelData.groupFromId)
                .subFromId(TextUtils.isEmpty(getFromId()) ? "" : getFromId())
                .pageId("CF_g181_t2433472")
                .submit();
    }

    @Override
    public void sendRequestWhenLoadMore() {
        // Load-more sends the last read doc id from GlobalDataCache and type 1 with the selected
        // id.
        refreshPresenter.loadMoreDataWithRequest(KuaixunChannelRequest.fromKuaixunChannelData(channelData, addLastReadDocId(), 1, isRequestReadHistory, getFromId()));
        new Report.Builder(302)
                .page(17)
                .actionId("refresh_pullup")
                .channelFromId(channelData.channel.fromId)
                .channelId(channelData.channel.id)
                .groupId(channelData.groupId)
                .groupFromId(channelData.groupFromId)
                .subFromId(TextUtils.isEmpty(getFromId()) ? "" : getFromId())
                .pageId("CF_g181_t2433472")
                .submit();
    }

    @Override
    public void sendRequestWhenReFetch() {
        // Builds the same request as load-more but sends it through the refresh path with a
        // loading animation.
        refreshPresenter.refreshWithLoadingAnimation(KuaixunChannelRequest.fromKuaixunChannelData(channelData, addLastReadDocId(), 1, isRequestReadHistory, getFromId()));
    }

    @Override
    public void onLoadMoreSuccess(ChannelResponse response) {
        super.onLoadMoreSuccess(response);
    }

    @Override
    public void onRefreshSuccess(ChannelResponse response) {
        super.onRefreshSuccess(response);
        // The tag list goes to the fragment even when null or empty, which clears the strip, while
        // tagListSize and tagList only change for a non-empty list: a response with 3 tags sets
        // tagListSize to 3, and one with none keeps the previous value.
        view.updateTagData(response.channelInfo.getChannelTagList());
        if (response.channelInfo.getChannelTagList() != null && response.channelInfo.getChannelTagList().size() > 0) {
            tagListSize = response.channelInfo.getChannelTagList().size();
            tagList = response.channelInfo.getChannelTagList();
        }
    }

    @Override
    public void onRefreshFail(Throwable throwable) {
        // No context means the fragment is detached, so no toast is attempted.
        if (view.getContext() == null) {
            return;
        }
        // Empty data fails silently, fetch failures show their own refresh tip, and other
        // throwables are ignored.
        if (throwable instanceof NullDataException) {
            //数据为空不显示view
        } else if (throwable instanceof BaseFetchDataFailException) {
            BaseFetchDataFailException exception = (BaseFetchDataFailException) throwable;
            final String tip = exception.refreshTip();
            ToastUtils.showLong(view.getContext(), tip);
        }
    }

    @Override
    public void onReadCacheSuccess(ReadCacheResponse<Card> response) {
        super.onReadCacheSuccess(response);
        // Cached data holds the tags as a QuickNewsTagCard at the head of the item list; only that
        // layout restores the strip from cache.
        if (response.itemList != null && response.itemList.size() > 0 && response.itemList.get(0) instanceof QuickNewsTagCard) {
            view.updateTagData(((QuickNewsTagCard) response.itemList.get(0)).contentList);
            tagListSize = ((QuickNewsTagCard) response.itemList.get(0)).contentList.size();
            tagList = ((QuickNewsTagCard) response.itemList.get(0)).contentList;
        }
    }

    private String addLastReadDocId() {
        return GlobalDataCache.getInstance().mLastReadDocId;
    }

    @Override
    public void updateData() {
        // Besides the base data update, fetches the tips line again.
        refreshPresenter.updateData();
        getNewBoiling();
    }

    public void sendRefreshRequest(int refreshType, String selectedFromId) {
        // Shared by timer refresh and the fragment's tag-switch events; refreshType and
        // selectedFromId go straight into the request.
        refreshPresenter.refreshDataWithRequest(KuaixunChannelRequest.fromKuaixunChannelData(channelData, addLastReadDocId(), refreshType, isRequestReadHistory, selectedFromId));
    }

    public void getNewBoiling() {
        ApiGenerator.createApi(ChannelApi.class)
                .getNewBoiling()
                .compose(ApiDispatcher.applyMainThreadSchedulers())
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .subscribe(new ApiListenerWrapper<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject s) {
                        // Only responses with code 0 are formatted; anything else leaves the
                        // current tips unchanged.
                        if (s != null && s.optInt("code") == 0) {
                            try {
                                JSONArray result = s.getJSONArray("result");
                                SpannableStringBuilder all = new SpannableStringBuilder();
                                // create_time is parsed with the full pattern, then shown as HH:mm
                                // when it begins with today's string from TimeUtil, otherwise as
                                // MM-dd HH:mm.
                                SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                SimpleDateFormat todayFormat = new SimpleDateFormat("HH:mm");
                                SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");
                                String today = TimeUtil.getCurrentTimeString();
                                boolean nightMode = NightModeConfig.getInstance().getNightMode();
                                for (int i = 0; i < result.length(); i++) {
                                    JSONObject jsonObject = result.getJSONObject(i);
                                    String create_time = jsonObject.getString("create_time");
                                    String title = jsonObject.getString("title");
                                    Date date = outputFormat.parse(create_time);
                                    String showTime;
                                    // Prefix test on the raw string, so it depends on TimeUtil's
                                    // string matching the start of create_time.
                                    if (create_time.startsWith(today)) {
                                        showTime = todayFormat.format(date);
                                    } else {
                                        showTime = formatter.format(date);
                                    }
                                    // The colour depends on night mode, and the span covers only
                                    // the time text: for a first item shown as "09:30" it spans 0
                                    // to 5, and the space and title after it stay uncoloured.
                                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(nightMode ? view.getResources().getColor(R.color.cll) : view.getResources().getColor(R.color.carl));
                                    int length_temp = all.length();
                                    all.append(showTime);
                                    all.setSpan(foregroundColorSpan, length_temp, all.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    all.append(" ").append(title);
                                    // Seven spaces separate items, with none after the last.
                                    if (i < result.length() - 1) {
                                        all.append("       ");
                                    }
                                }
                                view.showTips(all);
                            } catch (Exception e) {
                                LogUtils.e("kuaixun", e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        super.onFail(e);
                    }
                });
    }
}
