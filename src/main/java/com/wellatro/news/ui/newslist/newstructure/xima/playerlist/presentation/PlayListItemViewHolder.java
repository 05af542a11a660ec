/*
 * Binds one track row of the play list: its title, a looping playing indicator, and audition or
 * purchase badges. The constructor finds the views and sets a row click. That click stores preset
 * play-event parameters in the shared XimaPlayerHelper, then reports the row's index to the
 * listener that onBindData last supplied.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation;

import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ubix.ssp.R;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.wellatro.customwidgets.adapter.BaseRecyclerHolder;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaPlayerHelper;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;

public class PlayListItemViewHolder extends BaseRecyclerHolder {
    public TextView titleTv;
    public YdTextView isAudition;
    public YdImageView needBuy;
    public LottieAnimationView ivPlayTag;

    public int mIndex;
    public OnClickItem mItemClickListener;
    public XimaPlayerHelper.XimaPlayEventParams ximaPlayParams;

    public PlayListItemViewHolder(View itemView) {
        super(itemView);
        // The listener reads ximaPlayParams, which is assigned just below; this works because
        // clicks only arrive after the constructor has finished.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener!= null) {
                    XimaPlayerHelper.getInstance().setXimaPlayParams(ximaPlayParams.setActionId("audio_list"));
                    mItemClickListener.onClick(mIndex);
                }
            }
        });
        ximaPlayParams = new XimaPlayerHelper.XimaPlayEventParams()
                .setPage(302)
                .setCard(114)
                .setCType("Album")
                .setChannelName("电台");

        init();
    }

    /**
     * Index and listener are overwritten on every bind because a recycled holder can move to
     * another position, so a click always reports the current index. A null model shows a fallback
     * title and hides both badges.
     */
    public void onBindData(PlayableModel model, OnClickItem itemClick, boolean isBuy, int index) {
        mItemClickListener= itemClick;
        this.mIndex = index;
        Track track = (Track) model;
        titleTv.setText(track==null? "未知音频标题" : track.getTrackTitle());
        if(isBuy) {
            // A player status equal to 5 leaves the restarted animation paused; any other status
            // resumes it.
            boolean isPausePlay = XimaPlayerHelper.getInstance().getPlayerStatus() == 5;
            //切换到动画
            ivPlayTag.setVisibility(View.VISIBLE);
            ivPlayTag.setAnimation("anims/audio_playing.json");
            //重新开始
            ivPlayTag.setProgress(0);
            // Lottie treats -1 as infinite repeats, so the indicator loops until cancelled.
            ivPlayTag.setRepeatCount(-1);
            if(isPausePlay) {
                ivPlayTag.pauseAnimation();
            }else {
                ivPlayTag.resumeAnimation();
            }
        }else {
            ivPlayTag.setVisibility(View.GONE);
            ivPlayTag.cancelAnimation();
        }
        // Every branch sets both badges, since a recycled row keeps its earlier visibility. A paid
        // track that is not a pay track shows the audition label unless authorized. A pay track
        // shows the purchase icon only when not authorized. Authorized pay tracks and unpaid
        // tracks show neither.
        if (track != null && track.isPaid()) {
            if (!track.isPayTrack()) {
                needBuy.setVisibility(View.GONE);
                isAudition.setVisibility(track.isAuthorized() ? View.GONE : View.VISIBLE);
            }else {
                if (!track.isAuthorized()) {
                    isAudition.setVisibility(View.GONE);
                    needBuy.setVisibility(View.VISIBLE);
                }else {
                    needBuy.setVisibility(View.GONE);
                    isAudition.setVisibility(View.GONE);
                }
            }

        } else{
            needBuy.setVisibility(View.GONE);
            isAudition.setVisibility(View.GONE);
        }
    }

    /**
     * Called from the constructor so all four views are found before the first onBindData.
     */
    public final void init() {
        ivPlayTag = (LottieAnimationView)findView(2131364183);
        titleTv = (TextView)findView(R.id.title);
        isAudition = (YdTextView)findView(2131362172);
        needBuy = (YdImageView)findView(2131364898);
    }

    public interface OnClickItem {
        void onClick(int index);
    }
}
