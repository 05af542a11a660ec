/*
 * Shows an album's tracks as detail cards and keeps them in step with playback, night mode and the
 * album's like count. Construction registers three hooks: a player status listener, a night-mode
 * broadcast receiver and an EventBus subscriber. onDestroy removes all three, so it must be called
 * when the screen goes away. Play start, pause, stop, sound switch and night-mode broadcasts all
 * rebind every row. The latest like count is kept in albumLikeCount and written into each track,
 * both when a list is reset and when a matching favourite event arrives.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.presentation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;
import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.news.event.xima.XimaAlbumFavouriteOrNotEvent;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaPlayerHelper;
import com.wellatro.news.ui.newslist.newstructure.xima.viewholder.XiMaFMDetailCardViewHolder;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;
import com.wellatro.refreshlayout.content.RefreshDiffRecyclerViewAdapter;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshAdapter;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RefreshScope
public class XimaDetailShowsAdapter extends RefreshDiffRecyclerViewAdapter<AlbumBean.Tracks> implements IRefreshAdapter<AlbumBean.Tracks> {


    public final LayoutInflater mInflater;
    public Context mContext;
    public BroadcastReceiver mNightModeReceiver;
    public MediaReportElement mediaReportElement;
    /**
     * Stays -1 until a favourite event for this album arrives; updateLikeCount copies it onto
     * every track.
     */
    public long albumLikeCount = -1L;

    @Inject
    public XimaDetailShowsAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;

        // mPlayerStatusListener is already set here although it is declared further down, because
        // field initializers run before the constructor body.
        XimaPlayerHelper.getInstance().addPlayerStatusListener(mPlayerStatusListener);
        mNightModeReceiver = NMAssistBroadcastUtil.registerNMAssistBroadcast(mContext, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                notifyPlayStatusChange();
            }
        });
        // EventBus rejects registering the same subscriber twice, so this check keeps a second
        // registration from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    public void setMediaReportElement(MediaReportElement mediaReportElement) {
        this.mediaReportElement = mediaReportElement;
    }

    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every user row is a detail card, and onBindUserViewHolder
        // relies on this when it casts the holder.
        return new XiMaFMDetailCardViewHolder(parent);
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((XiMaFMDetailCardViewHolder) holder).onBindViewHolder(
                dataList.get(position),
                position,
                mediaReportElement);
    }

    /**
     * Only start, pause, stop and sound switch trigger a rebind. The buffering, progress, prepared
     * and completion callbacks leave the rows alone, and onError returns false.
     */
    public IXmPlayerStatusListener mPlayerStatusListener = new IXmPlayerStatusListener() {
        @Override
        public void onPlayStart() {
            notifyPlayStatusChange();
        }

        @Override
        public void onPlayPause() {
            notifyPlayStatusChange();
        }

        @Override
        public void onPlayStop() {
            notifyPlayStatusChange();
        }

        @Override
        public void onSoundPlayComplete() {

        }

        @Override
        public void onSoundPrepared() {

        }

        @Override
        public void onSoundSwitch(PlayableModel lastModel, PlayableModel currentModel) {
            notifyPlayStatusChange();
        }

        @Override
        public void onBufferingStart() {

        }

        @Override
        public void onBufferingStop() {

        }

        @Override
        public void onBufferProgress(int percent) {

        }

        @Override
        public void onPlayProgress(int currentPosition, int duration) {

        }

        @Override
        public boolean onError(XmPlayerException exception) {
            return false;
        }
    };

    @Override
    public void resetList(List<AlbumBean.Tracks> list, boolean needDiff) {
        // The like count is stamped on the incoming tracks before they replace the list, so newly
        // loaded tracks carry the current albumLikeCount, or -1 if no event has arrived.
        updateLikeCount(list);
        updateData(list, null);
    }

    @Override
    public boolean isEmpty() {
        return dataList.isEmpty();
    }

    public List<AlbumBean.Tracks> getData() {
        return dataList;
    }

    public void onDestroy() {
        XimaPlayerHelper.getInstance().removePlayerStatusListener(mPlayerStatusListener);
        if (mContext != null)
            NMAssistBroadcastUtil.unregisterNMAssistBroadcast(mContext, mNightModeReceiver);
        EventBus.getDefault().unregister(this);
    }


    // 订阅/取消订阅，刷新把视图的订阅数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventComming(XimaAlbumFavouriteOrNotEvent event) {
        // Matches only on the first track's album docId. For example, an event for docId A with
        // likeCount 12 sets albumLikeCount to 12 and writes 12 into every track. An event for
        // another album, or one arriving while the list is null or empty, is ignored.
        if (dataList != null && !dataList.isEmpty()
                && TextUtils.equals(event.docId, dataList.get(0).getAlbumDocId())) {
            albumLikeCount = event.likeCount;
            updateLikeCount(dataList);
        }
    }

    /**
     * Mutates the given track objects in place, so the list must be non-null.
     */
    public final void updateLikeCount(List<AlbumBean.Tracks> list) {
        for (int i = 0, size = list.size(); i < size; i++) {
            list.get(i).setFakeXimaLocalSubscribieCount(albumLikeCount);
        }
    }

    /**
     * Rebinds every row, not only the playing one, so each card is bound again and can reflect the
     * new playback or night-mode state.
     */
    public final void notifyPlayStatusChange() {
        notifyDataSetChanged();
    }

}
