/*
 * Handles plain taps, comment taps, shares and thumb-ups on video cards, building on the
 * video-live card helper it extends. Plain taps and comment taps both send a click report and hand
 * the card to the inherited _playNonImmerse. They pass the card's image view unless the card is
 * special-sized, and a comment tap also primes the shared VideoManager first. A thumb-up sends a
 * report chosen by the card's current up state, then hands the change to a
 * CommonThumbUpActionHelper bound to the activity lifecycle when there is one.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper;

import android.content.ContentValues;
import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.content.video.VideoImmerseActivity;
import com.wellatro.news.ui.newslist.cardWidgets.IVideoCardView;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.util.UserActionUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;
import com.wellatro.thor.util.TextUtils;
import com.wellatro.video.VideoManager;

public class ImmerseVideoCardViewActionHelper extends VideoLiveCardViewActionHelper implements IThumpUpHelper<com.wellatro.news.data.card.Card> {
    /**
     * Created in the constructor with a null argument; thumbUpDoc hands the actual state change to
     * this helper.
     */
    public CommonThumbUpActionHelper thumbUpActionHelper;

    public ImmerseVideoCardViewActionHelper(INewsAdapter adapter, PlayNextVideoHelper playNextVideoHelper, Context context, RefreshData refreshData) {
        super(adapter, playNextVideoHelper, context, refreshData);
        thumbUpActionHelper = new CommonThumbUpActionHelper(null);
        // Runs after super has stored the context, so the owner reflects that context; for any
        // context that is not an AppCompatActivity the helper receives null.
        thumbUpActionHelper.setLifecycleOwner(getLifecycleOwner());
    }
    /**
     * AppCompatActivity implements LifecycleOwner, so the cast is valid only inside this branch; a
     * plain Activity, an Application or any other context yields null.
     */
    public final LifecycleOwner getLifecycleOwner() {
        if (context instanceof AppCompatActivity) {
            return (LifecycleOwner) context;
        }
        return null;
    }

    @Override
    public void doClick(VideoLiveCard card, IVideoCardView holder, int cardPosition, boolean gotoWebview) {
        if (card == null) {
            return;
        }
        // The click report goes out before playback is started, using the refresh data's source
        // type and keyword and whatever group ids CommonBusinessModule holds at that moment.
        YdReportHelper.reportCardClick(801, 87, card, refreshData.sourceType, refreshData.keyword, null, 123, CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId);
        // Special-sized cards pass null instead of an image view; the false flag separates this
        // path from commentVideo, which passes true.
        _playNonImmerse(card, card.isSpecialSize() ? null : holder.getVideoImageView(), false);
    }

    @Override
    public void commentVideo(BaseVideoLiveCard card, IVideoCardView cardView) {
        if (card == null) {
            return;
        }
        ContentValues values = new ContentValues();
        if (!TextUtils.isEmpty(card.impId))
            values.put("impid", card.impId);
        values.put("itemid", card.id);
        if (card.log_meta != null)
            values.put("logmeta", card.log_meta);
        // The event name is the inherited view name with "Comment" appended.
        ReportProxy.logEvent(context, mViewName + "Comment");
        ImageView imageView = card.isSpecialSize() ? null : cardView.getVideoImageView();
        // VideoManager is told a switch is coming and given the card's video URL before playback
        // is handed to _playNonImmerse.
        VideoManager.getInstance().beforeSwitchVideo();
        VideoManager.getInstance().setSwitchVideoUrl(card.videoUrl);
        // The three extra flags are set only when the hosting screen is VideoImmerseActivity
        // itself.
        if (context instanceof VideoImmerseActivity) {
            VideoManager.getInstance().setCanRest(true);
            VideoManager.getInstance().setCardCount(true);
            VideoManager.getInstance().setIsFromVideoImmerse(true);
        }
        _playNonImmerse(card, imageView, true);

        //评论打点
        YdReportHelper.reportCardClick(904, 87, card, refreshData.sourceType, refreshData.keyword, null, 0, CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId);
    }

    public void shareDoc(com.wellatro.news.data.card.Card card) {
        // Any card that is not a BaseVideoLiveCard, null included, is ignored without a report.
        if (!(card instanceof BaseVideoLiveCard)) {
            return;
        }
        BaseVideoLiveCard data = (BaseVideoLiveCard) card;
        UserActionUtil.onShareInFeedsClick(context, data, 49, getRefreshData().sourceType);
    }

    @Override
    public boolean thumbUpDoc(com.wellatro.news.data.card.Card card) {
        // The report is picked from the state before the toggle: an already-up card sends 3080,
        // any other card sends 23. The delegate then makes the change and its result is returned.
        if (card.isUp) {
            new Report.Builder(3080).page(87).submit();
        } else {
            new Report.Builder(23).page(87).submit();
        }
        return thumbUpActionHelper.thumbUpDoc(card);
    }

    @Override
    public void reportThumbUpDoc(com.wellatro.news.data.card.Card card) {
    }

}
