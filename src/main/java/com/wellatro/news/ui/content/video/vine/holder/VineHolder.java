/*
 * Binds one content card to a full-screen vertical video item and drives everything drawn over the
 * video: author row and follow button, like, comment, favorite and share actions, a listen-aloud
 * button, a fading date badge, and an ad strip at the bottom. setData copies the card, merges
 * local favorite and thumb state from the databases, then redraws each part and finally shows or
 * hides the ad. Ads come in two forms: templates drawn straight into layoutVineAd, and SDK express
 * views that are loaded once per token, cached in the static viewMap shared by all holders, and
 * attached when rendered. onAttach and onDetach register and drop the EventBus subscription and
 * the player pause observer, so updates from other screens reach only attached items.
 */
package com.wellatro.news.ui.content.video.vine.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.ubix.ssp.R;
import com.wellatro.ad.VineItemAdType;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.tencentsdk.config.TencentExpressLoadListener;
import com.wellatro.ad.thirdad.tencentsdk.config.TencentNativeAdListener;
import com.wellatro.ad.thirdad.tencentsdk.loader.TencentAdLoader;
import com.wellatro.ad.ui.content.base.ViewReportManager;
import com.wellatro.ad.ui.event.DownloadEvent;
import com.wellatro.ad.ui.event.IBaseAdEvent;
import com.wellatro.ad.ui.widget.AdDownloadBtnWrapper;
import com.wellatro.ad.ui.widget.AdDownloadProgressButton;
import com.wellatro.ad.util.AdDownloadEventHelper;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.db.FavoriteDBUtil;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.doc.DocCommentEvent;
import com.wellatro.news.event.doc.LikeDocEvent;
import com.wellatro.news.event.doc.ThumbDocEvent;
import com.wellatro.news.event.xima.XimaAlbumFavouriteOrNotEvent;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.profile.ProfileAuthInfoActivity;
import com.wellatro.news.ui.content.video.VineAdmireActionHelper;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.praise.FloatPraiseView;
import com.wellatro.news.ui.navibar.AccountUtils;
import com.wellatro.news.ui.newslist.data.IReviewState;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.data.WeMediaInfoBean;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonThumbUpActionHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IFavoriteHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IThumpUpHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.VideoSourceActionHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.admire.IAdmireActionHelper;
import com.wellatro.news.ui.profile.data.ProfileVideoLiveCard;
import com.wellatro.news.ui.superlike.SuperLikeHelper;
import com.wellatro.customwidgets.textview.ExpandableTextView;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.util.UserActionUtil;
import com.wellatro.news.voice.bean.NewsAlbum;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.news.voice.utils.AudioPlayConstants;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.player.bean.base.BaseMusicItem;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;
import com.wellatro.video.VideoManager;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class VineHolder<T extends ContentCard> extends VineBaseHolder<T>
    implements View.OnClickListener, IThumpUpHelper<ContentCard>, IAdmireActionHelper.IUiCallback, NativeExpressAD.NativeExpressADListener {

    /**
     * Author avatar; it is drawn as a circle with a 1dp stroke, and clicking it opens the author
     * page and reports a picture click.
     */
    public final YdRoundedImageView mSourceIcon;
    public final YdRoundedImageView sourceIconBg;
    public final YdNetworkImageView mSourceIconV;
    public final TextView mSourceName;
    public final View mSourceVIcon;
    public final ExpandableTextView mTitle;
    public final ImageView mPraiseIcon;
    public final TextView mPraiseCount;
    public final TextView mCommentCount;

    public final TextView mCollectCount;
    public final ImageView mCollectIcon;

    public final TextView mStatement;
    public final TextView mtitleTop;
    public final TextView mSubscribe;
    /**
     * Set when a follow click starts, so the next onStatus fades the follow button out instead of
     * hiding it at once; onStatus clears it again.
     */
    public boolean isVanishinganimation;
    /**
     * Built lazily by createBoilingPointDateAlphaAnimation and reused for every start, so it stays
     * null unless the presenter's source is 11.
     */
    public AlphaAnimation boilingPointDateAlphaAnimation;
    public View layoutBoilingPointDate;
    public TextView boilingPointDateText;

    // 底层广告
    public final FloatPraiseView mFloatPraiseView;
    public View layoutVineAd;
    public YdNetworkImageView vineAdImage;
    public TextView vineAdTitle;
    public TextView vineAdTag;
    public AdDownloadProgressButton vineAdBtn;
    public AdDownloadBtnWrapper mAdDownloadBtn;
    public View vineAdClose;
    public FrameLayout txAdContainer;
    /**
     * Shared by every holder: a token is added before its load is sent, and nothing here removes
     * entries, so a token already requested is never loaded again by any holder.
     */
    public static ArrayList<String> requestTokens = new ArrayList<>();
    /**
     * Shared cache of loaded express views keyed by ad id, filled in onADLoaded and read by
     * displayTxAdsData and onRenderSuccess, so a recycled holder bound to the same ad reuses the
     * loaded view.
     */
    public static HashMap<String, NativeExpressADView> viewMap = new HashMap<>();
    /**
     * Id of the ad that sent the load whose onADLoaded is running. Each load's own listener sets it
     * just before, so a late result is cached under its own ad.
     */
    private String loadAdId;
    /**
     * May be absent from some layouts, which is why the constructor checks it for null before
     * wiring the click.
     */
    public TextView vineFullText;
    /**
     * Its tag, not its image, holds the play state ("AudioPlayStatePlaying" or
     * "AudioPlayStatePause"); onClick reads the tag to decide whether to start or stop.
     */
    public final ImageView mAudioPlayButton;

    public final CommonThumbUpActionHelper mThumbUpActionHelper;
    public final VideoSourceActionHelper videoSourceActionHelper;
    public final VineAdmireActionHelper admireActionHelper;

    /**
     * The card currently bound; it stays null until the first non-null setData, and most update
     * methods return early while it is null.
     */
    public ContentCard mCard;
    public YdLinearLayout sharePart;
    /**
     * Whether the author is followed; only onStatus calls with needAnim false write it, and the
     * follow click reads it to pick unfollow or follow.
     */
    public boolean mAdmire;
    public final String TAG = "VineHolder";

    public SuperLikeHelper superLikeHelper;

    /**
     * Set in onADLoaded: true when the loaded view is a video ad that is preloaded instead of
     * rendered at once.
     */
    public boolean isPreloadVideo;
    /**
     * Receives every SDK callback this holder gets, after the holder's own handling, and is told
     * the current ad card in displayTxAdsData.
     */
    public TencentNativeAdListener listener;

    /**
     * Finds every view once, wires clicks to this holder's onClick, and creates the helpers that
     * later calls rely on, so all of them exist before setData.
     */
    public VineHolder(View itemView) {
        super(itemView);

        mPraiseIcon = itemView.findViewById(R.id.icon_thumb_up);
        mPraiseCount = itemView.findViewById(R.id.tv_thumb_up_count);

        mCommentCount = itemView.findViewById(R.id.tv_comment_count);

        mCollectCount = itemView.findViewById(R.id.tv_collect_count);
        mCollectIcon = itemView.findViewById(R.id.icon_collect);

        mSourceIcon = itemView.findViewById(R.id.source_icon);
        sourceIconBg = itemView.findViewById(R.id.source_icon_bg);
        mSourceIconV = itemView.findViewById(R.id.ic_source_v);
        mSourceName = itemView.findViewById(R.id.source_name);
        mSourceVIcon = itemView.findViewById(R.id.ic_source_v_new);
        mTitle = itemView.findViewById(R.id.title);
        mStatement = itemView.findViewById(R.id.statement);
        mtitleTop = itemView.findViewById(R.id.tv_title_top);
        mSubscribe = itemView.findViewById(R.id.subscribe);
        layoutBoilingPointDate = itemView.findViewById(R.id.layout_boiling_point_date);
        boilingPointDateText = itemView.findViewById(R.id.boiling_point_date_text);
        mFloatPraiseView = itemView.findViewById(R.id.layout_float_praise);

        // 底层广告
        layoutVineAd = itemView.findViewById(R.id.layout_vine_ad);
        vineAdImage = itemView.findViewById(R.id.vine_ad_image);
        vineAdTitle = itemView.findViewById(R.id.vine_ad_title);
        vineAdTag = itemView.findViewById(R.id.vine_ad_tag);
        vineAdBtn = itemView.findViewById(R.id.vine_ad_btn);
        mAdDownloadBtn = new AdDownloadBtnWrapper(vineAdBtn);
        vineAdClose = itemView.findViewById(R.id.vine_ad_close);
        txAdContainer = itemView.findViewById(R.id.txAdContainer);

        vineFullText = itemView.findViewById(R.id.vine_full_text);
        mAudioPlayButton = itemView.findViewById(R.id.audio_play_button);
        listener = new TencentNativeAdListener();

        mSourceName.setOnClickListener(this);
        mSourceVIcon.setOnClickListener(this);
        itemView.findViewById(R.id.comment_container).setOnClickListener(this);
        itemView.findViewById(R.id.collect_container).setOnClickListener(this);
        sharePart = itemView.findViewById(R.id.share_part);
        sharePart.setOnClickListener(this);

        mPraiseIcon.setOnClickListener(this);
        mSourceIcon.setOnClickListener(this);
        mSubscribe.setOnClickListener(this);

        if (vineFullText != null) {
            vineFullText.setOnClickListener(this);
        }

        if (mAudioPlayButton != null) {
            mAudioPlayButton.setOnClickListener(this);
            // Starts in the pause state so a first click turns listening on; initTTSButton later
            // syncs it with the saved auto-play setting.
            mAudioPlayButton.setTag("AudioPlayStatePause");
        }

        mSourceIcon.withRoundAsCircle(true);
        sourceIconBg.withRoundAsCircle(true);

        // The helper calls back into this holder through IThumpUpHelper, thumbUpDoc and
        // reportThumbUpDoc, after it changes the card's thumb state.
        mThumbUpActionHelper = new CommonThumbUpActionHelper(this);
        mThumbUpActionHelper.initAnimator(mPraiseIcon);
        videoSourceActionHelper = new VideoSourceActionHelper(itemView.getContext());
        admireActionHelper = new VineAdmireActionHelper(itemView.getContext());

        // superLikeHelper is only built when the icon has a context, and the click and double-tap
        // paths both go through it.
        if (mPraiseIcon.getContext() != null) {
            superLikeHelper = new SuperLikeHelper(mPraiseIcon, mPraiseIcon.getContext());
        }
    }

    @Override
    public void setData(T card) {
        if (card == null) {
            return;
        }

        mCard = card;
        // mAdCard is only set when adData really is an AdvertisementCard, and cleared otherwise,
        // so an ad from a previously bound card is never shown.
        if (mCard.adData instanceof AdvertisementCard){
            mAdCard = mCard.adData;
        }else{
            mAdCard = null;
        }

        mFloatPraiseView.setCard(card);
        if (mCard.disableShare()) {
            sharePart.setVisibility(View.GONE);
        } else {
            sharePart.setVisibility(View.VISIBLE);
        }

        // The thumb helper gets the lifecycle owner again on each bind because the holder can be
        // recycled, and getLifecycleOwner returns null outside an AppCompatActivity.
        mThumbUpActionHelper.setLifecycleOwner(getLifecycleOwner());
        mThumbUpActionHelper.setPageId(140);
        videoSourceActionHelper.setPage(140);

        // The local favorite store can only turn isLike on; a card already marked liked by the
        // server stays liked even when the store has no record.
        if (FavoriteDBUtil.hasFavoriteDoc(mCard)) {
            mCard.isLike = true;
        }

        // Unlike isLike, isUp is always replaced by the local thumb record, so a card the store
        // does not record as THUMB_UP shows as not thumbed.
        if (HipuDBUtil.getArticleThumbStatus(mCard.id) == HipuDBUtil.ThumbValue.THUMB_UP) {
            mCard.isUp = true;
        } else {
            mCard.isUp = false;
        }

        // Redraws each section from the merged card state; no animation on bind, so a thumbed card
        // just shows the highlighted icon.
        updatePraise(false);
        updateComment();
        updateCollect();
        updateSource();
        updateWords();

        // 展示广告
        if (mAdCard != null){
            displayAd(mAdCard);
        }else{
            hiddenAd();
        }
    }

    // 根据自动播放设置更新按钮图标和状态
    public void initTTSButton() {
        LogUtils.d("audioplay", "vine initTTSButton " + mCard.docid);
        if (mAudioPlayButton != null) {
            if (GlobalConfig.getInstance().getAudioAutoPlay()) {
                mAudioPlayButton.setImageResource(2131232203);
                mAudioPlayButton.setTag("AudioPlayStatePlaying");
            } else {
                mAudioPlayButton.setImageResource(2131232204);
                mAudioPlayButton.setTag("AudioPlayStatePause");
            }
        }
    }

    /**
     * Plays only when the button exists, auto-play is on and the card type is "news"; otherwise it
     * only logs why it stopped.
     */
    public void playAudio() {
        if (mAudioPlayButton != null && GlobalConfig.getInstance().getAudioAutoPlay() && mCard.cType.equals("news")) {
            final PlayerManager manager = PlayerManager.instance;
            BaseMusicItem item = manager.getCurrentPlayingMusic();
            // A new one-item album is loaded only when nothing is playing or the playing item
            // belongs to another card, matched by docid or actionParamsDocid; if this card is
            // already loaded, playback resumes as it is.
            if (item == null || (!item.getMusicId().equals(mCard.docid) && !item.getMusicId().equals(mCard.actionParamsDocid))) {
                LogUtils.d("audioplay", "vine add audio id = " + mCard.docid + ", title = " + mCard.title);
                NewsAlbum album = new NewsAlbum();
                List<NewsAlbum.NewsMusic> musics = new ArrayList<>();
                NewsAlbum.NewsMusic music = new NewsAlbum.NewsMusic();
                music.setCard(mCard);
                music.setSourceType(AudioPlayConstants.SOURCE_VIDEO_NEW);
                music.setMusicId(mCard.docid);
                music.setCoverImg(mCard.image);
                music.setTitle(mCard.title);
                musics.add(music);

                album.setAlbumId(mCard.channelFromId);
                album.setTitle("新闻TAB");
                album.setMusics(musics);
                manager.loadAlbum(album);
                LogUtils.d("audioplay", this.getClass().getSimpleName() + " create music list,channel fromId = " + mCard.channelFromId + ",channel name = 新闻TAB,list size = " + musics.size());
            }

            LogUtils.d("audioplay", "vine playAudio id = " + mCard.docid);
            manager.playAudio();
        } else {
            LogUtils.d("audioplay", "vine playAudio stop , mAudioPlayButton = " + (mAudioPlayButton == null) + ", isAudioAutoPlay = " + GlobalConfig.getInstance().getAudioAutoPlay() + ", mCard.cType = " + mCard.cType);
        }
    }

    /**
     * Clears the player only once it has been set up, so stopping before anything ever played does
     * nothing.
     */
    public void stopAudio() {
        LogUtils.d("audioplay", "vine stopAudio");
        PlayerManager manager = PlayerManager.instance;
        if (manager.isInited()) {
            manager.clear();
        }
    }

    /**
     * Rebinding the image restarts the date badge fade, so the date shows briefly each time the
     * item is bound again.
     */
    public void updateImage(boolean needReBindData) {
        startBoilingPointDateAlphaAnimation();
    }

    /**
     * Only hasThumbUp chooses which drawable is set.
     */
    public final void setHighlight(boolean hasThumbUp, boolean hasAnimation) {
        if (hasThumbUp) {
            mPraiseIcon.setImageDrawable(itemView.getContext().getDrawable(2131234496));
        } else {
            mPraiseIcon.setImageDrawable(itemView.getContext().getDrawable(2131234495));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final IBaseEvent event) {
        if (event instanceof LikeDocEvent) {
            if (TextUtils.equals(mCard.id, ((LikeDocEvent) event).getDocId())) {
                mCard.isLike = ((LikeDocEvent) event).like;
                mCard.likeCount = ((LikeDocEvent) event).likeCount;
                updateCollect();
            }
        } else if (event instanceof DocCommentEvent) {
            if (TextUtils.equals(mCard.id, ((DocCommentEvent) event).getDocId())) {
                mCard.commentCount = ((DocCommentEvent) event).getCommentCount();
                updateComment();
            }
        }
    }

    public FloatPraiseView getFloatPraiseView() {
        return mFloatPraiseView;
    }

    @Override
    public void setView(VineContract.View view) {
        super.setView(view);
        setBoilingPointDateVisibility();
    }

    /**
     * The date badge and its fade animation are only set up when the presenter's source is 11;
     * with no presenter yet, the badge is left as it was.
     */
    public void setBoilingPointDateVisibility() {
        if (mPresenter == null) {
            return;
        }
        if (mPresenter.getSource() == 11) {
            createBoilingPointDateAlphaAnimation();
            layoutBoilingPointDate.setVisibility(View.VISIBLE);
        } else {
            layoutBoilingPointDate.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(VineContract.Presenter presenter) {
        super.setPresenter(presenter);
    }

    /**
     * The comment, favorite, praise and share clicks first pass checkReviewStatus and do nothing
     * when it blocks; author clicks and follow clicks skip that check.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comment_container:
                if (checkReviewStatus()) return;
                mView.showAllComments();
                break;
            case R.id.collect_container:
                if (checkReviewStatus()) return;
                likeOrUnlikeDoc();
                break;
            case R.id.source_icon://点源头头像
                jumpSource(mCard, true, false);
                break;
            case R.id.source_name://点源头名称
                jumpSource(mCard, false, false);
                break;
            case R.id.ic_source_v_new: {
                // Clicks closer than 200 ms apart are dropped, so a double tap opens the auth info
                // page only once.
                if (TimeUtil.isFastClick(200)) {
                    break;
                }
                ProfileAuthInfoActivity.launch(itemView.getContext(), mCard.weMediaInfoBean);
                break;
            }
            case R.id.subscribe://订阅点击
                // Toggles follow from mAdmire; the flag set here makes onStatus fade the button
                // out after a follow and hide nothing after an unfollow.
                if (mAdmire) {
                    admireActionHelper.dislike(mCard, this);
                    mPresenter.generateReportBuilder(mCard, 304).card(1054).submit();
                    isVanishinganimation = false;
                } else {
                    admireActionHelper.admire(mCard, this);
                    mPresenter.generateReportBuilder(mCard, 301).card(1054).submit();
                    isVanishinganimation = true;
                }
                break;
            case R.id.icon_thumb_up:
                if (checkReviewStatus()) return;
                clickDoPraise();
                break;
            case R.id.share_part://分享
                if (checkReviewStatus()) return;
                mView.showShareDialog(32);
                break;
            case R.id.audio_play_button: {

                HashMap<String, String> parms = new HashMap<String, String>();
                String actionSrc = "";
                // The reported action source depends only on whether the channel fromId is "-999".
                if ("-999".equals(((Card) mCard).channelFromId)) {
                    actionSrc = "topNewsListView";
                } else {
                    actionSrc = "newsListView";
                }

                // Turning listening on saves auto-play first, because initTTSButton and playAudio
                // both read the saved flag; the pause branch saves it as off before clearing the
                // player.
                if (TextUtils.equals(mAudioPlayButton.getTag().toString(), "AudioPlayStatePause")) {
                    LogUtils.d("audioplay", "click audio_play_button vine play ");
                    GlobalConfig.getInstance().setAudioAutoPlay(true);
                    initTTSButton();
                    playAudio();

                    new Report.Builder(2502)
                        .card(6687)
                        .channelFromId(((Card) mCard).channelFromId)
                        .extraParams("actionSrc", actionSrc)
                        .submit();
                    parms.put("eventId", "1");
                    ReportProxy.logEvent(ContextUtil.getContext(), "click_wellatro_listen", parms);

                } else if (TextUtils.equals(mAudioPlayButton.getTag().toString(), "AudioPlayStatePlaying")) {
                    LogUtils.d("audioplay", "click audio_play_button vine Pause ");
                    GlobalConfig.getInstance().setAudioAutoPlay(false);
                    initTTSButton();
                    stopAudio();

                    new Report.Builder(2502)
                        .card(6686)
                        .channelFromId(((Card) mCard).channelFromId)
                        .extraParams("actionSrc", actionSrc)
                        .submit();
                    parms.put("eventId", "2");
                    ReportProxy.logEvent(ContextUtil.getContext(), "click_wellatro_listen", parms);

                }
                break;
            }
            // Closing the ad hides it and clears the card's adData, so rebinding this card later
            // does not show it again.
            case R.id.vine_ad_close: {
                hiddenAd();
            }
            break;
        }
    }

    /**
     * canCancel true (single click) toggles the thumb; canCancel false (double tap) only thumbs up
     * a card that is not yet thumbed, so a double tap on a thumbed card does nothing. The extra
     * report goes out only for a double tap that adds a thumb.
     */
    public void doPraise(boolean canCancel) {
        boolean reportPraise = (!canCancel && !mCard.isUp);
        mThumbUpActionHelper.useOriginReport(false);
        if (reportPraise) {
            mPresenter.generateReportBuilder(mCard, 214).submit();
        }
        if (canCancel || !mCard.isUp) {
            mThumbUpActionHelper.thumbUpDoc(mCard);
            mThumbUpActionHelper.reportThumbUpDoc(mCard);
        }
    }

    /**
     * A click that superLikeHelper counts as part of a continuous run is swallowed and does not
     * toggle the thumb.
     */
    public final void clickDoPraise() {
        if (superLikeHelper.isContinuousClick(mPraiseIcon, mCard.isUp)) {
            return;
        }

        doPraise(true);
    }

    public void doubleClickDoPraise(float x, float y) {
        if (superLikeHelper.isContinuousClick(x, y)) {
            return;
        }

        doPraise(false);
    }

    /**
     * Counts over 10000 show in units of ten thousand with one decimal: up = 12345 gives 1.2345
     * and "1.2w", up = 20000 gives "2w"; exactly 10000 still shows "10000", and zero or negative
     * shows "点赞".
     */
    public void updatePraise(boolean needAnimation) {
        if (mCard == null) {
            return;
        }
        if (mCard.isDisableThumbups) {
            mPraiseIcon.setVisibility(View.GONE);
            mPraiseCount.setVisibility(View.GONE);
        } else {
            mPraiseCount.setVisibility(View.VISIBLE);
            mPraiseIcon.setVisibility(View.VISIBLE);
        }

        setHighlight(mCard.isUp, mCard.isUp && needAnimation);
        int count = mCard.up;
        if (count > 10000) {
            DecimalFormat df = new DecimalFormat("#.#w");
            mPraiseCount.setText(String.valueOf(df.format(mCard.up / 10000.0f)));
        } else if (count > 0) {
            mPraiseCount.setText(String.valueOf(count));
        } else {
            mPraiseCount.setText("点赞");
        }
    }

    /**
     * The helper writes the count first; zero is then replaced with "抢首评".
     */
    public void updateComment() {
        if (mCard == null) {
            return;
        }
        UserActionUtil.updateText(mCommentCount, mCard.commentCount);
        if (mCard.commentCount == 0) {
            mCommentCount.setText("抢首评");
        }
    }

    /**
     * The count is hidden only when likeCount is negative and sharing is disabled; a zero count
     * shows "收藏", and the icon follows isLike either way.
     */
    public void updateCollect() {
        if (mCard == null) {
            return;
        }
        UserActionUtil.updateText(mCollectCount, mCard.likeCount);
        if (mCard.likeCount < 0 && mCard.disableShare()) {
            mCollectCount.setVisibility(View.GONE);
        } else {
            mCollectCount.setVisibility(View.VISIBLE);
            if (mCard.likeCount == 0) {
                mCollectCount.setText("收藏");
            }
        }
        mCollectIcon.setImageResource(mCard.isLike ? 2131234482 : 2131234481);
    }

    public void updateSource() {

        if (mCard == null) {
            return;
        }

        // The stroke is set on each bind, after the icon URL, since the holder is recycled across
        // cards.
        mSourceIcon.setImageUrl(getSourceIconUrl(), 4, false);
        mSourceIcon.withStrokeWidth(DensityUtil.dp2px(1));
        mSourceIcon.withStrokeColor(-1);

        mSourceIconV.setVisibility(View.GONE);
        // Your own content gets no follow button; for others the follow state is requested, with
        // this holder as the UI callback.
        if (isMine()) {
            mSubscribe.setVisibility(View.GONE);
        } else {
            mSubscribe.setVisibility(View.VISIBLE);
            admireActionHelper.requestStatus(mCard, this);
        }
    }

    /**
     * UGC cards are checked by user token before we-media cards by channel, so a card with both is
     * judged as UGC; a card with neither is never yours.
     */
    public final boolean isMine() {
        if (isUgc(mCard)) {
            return AccountUtils.isMine(mCard.getUgcInfo().utk);
        } else if (isWeMedia(mCard)) {
            return GlobalDataCache.getInstance().isSelfWemediaChannel(mCard.getWeMediaChannel());
        } else {
            return false;
        }
    }

    public final void updateWords() {
        if (mCard == null) {
            return;
        }
        // The author name is always prefixed with "@", even when getSourceName returns an empty
        // string.
        mSourceName.setText("@" + getSourceName());
        boilingPointDateText.setText(getSourceDate());
        if (mTitle != null) {
            mTitle.setContent(mCard.title);
        }
        if (mtitleTop != null) {
            mtitleTop.setText(mCard.title);
        }

        if (mStatement != null) {
            if (!TextUtils.isEmpty(mCard.contentSource)) {
                mStatement.setVisibility(View.VISIBLE);
                mStatement.setText(mCard.contentSource);
            } else {
                mStatement.setVisibility(View.GONE);
            }
        }

        WeMediaInfoBean mediaInfoBean = mCard.weMediaInfoBean;
        mSourceVIcon.setVisibility(View.GONE);
        if (mediaInfoBean != null) {
            final int plusV = mediaInfoBean.getPlusV();
            LogUtils.d("VineHolder", "plusV = " + plusV);
            // The verified icon is hidden first and shown again only when plusV equals 3, so a
            // recycled holder does not keep the previous card's icon.
            if (plusV == 3) {
                mSourceVIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * ProfileVideoLiveCard is checked first; for a VideoLiveCard the UGC nickname wins over
     * sourceName when UGC info exists; any other card uses sourceName.
     */
    public final String getSourceName() {
        String sourceName = "";
        if (mCard != null) {
            if (mCard instanceof ProfileVideoLiveCard) {
                sourceName = ((ProfileVideoLiveCard) mCard).profileInfo.getName();
            } else if (mCard instanceof VideoLiveCard) {
                sourceName = ((VideoLiveCard) mCard).getUgcInfo() == null ?
                    ((VideoLiveCard) mCard).sourceName : ((VideoLiveCard) mCard).getUgcInfo().nikeName;
            } else {
                sourceName = mCard.sourceName;
            }
        }
        return sourceName;
    }

    /**
     * Only dates containing ':' are parsed, as "yyyy-MM-dd HH:mm:ss", and shown as month and day
     * via "MM月dd日"; a string that fails to parse shows today's month and day, and a date with no
     * ':' gives an empty string.
     */
    public final String getSourceDate() {
        String sourceDate = "";
        if (mCard != null && !TextUtils.isEmpty(mCard.date) && mCard.date.contains(":")) {
            SimpleDateFormat sfDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date;
            try {
                date = sfDate.parse(mCard.date);
            } catch (Exception e) {
                date = new Date(System.currentTimeMillis());
            }
            sourceDate = new SimpleDateFormat("MM月dd日").format(date);
        }
        return sourceDate;
    }

    /**
     * Picks the avatar URL with the same type order as getSourceName, taking the UGC profile
     * picture for a VideoLiveCard with UGC info.
     */
    public final String getSourceIconUrl() {
        String icon = "";
        if (mCard != null) {
            if (mCard instanceof ProfileVideoLiveCard) {
                icon = ((ProfileVideoLiveCard) mCard).profileInfo.getProfile();
            } else if (mCard instanceof VideoLiveCard) {
                icon = ((VideoLiveCard) mCard).getUgcInfo() == null ?
                    ((VideoLiveCard) mCard).sourcePic : ((VideoLiveCard) mCard).getUgcInfo().profile;
            } else {
                icon = mCard.sourcePic;
            }
        }
        return icon;
    }

    /**
     * Returns true to block the action and shows a prompt for the first matching reason: disabled
     * comments, under review, then review failed. Since the praise, favorite and share clicks call
     * it too, disabled comments block them as well.
     */
    public boolean checkReviewStatus() {
        if (mCard == null) {
            return true;
        }
        if (mCard.commentDisable) {
            CustomizedToastUtil.showPrompt(2131886465, false);
            return true;
        }
        if (mCard instanceof IReviewState && ((IReviewState) mCard).isUnderReview()) {
            CustomizedToastUtil.showPrompt(2131888227, false);
            return true;
        }
        if (mCard instanceof IReviewState && ((IReviewState) mCard).isReviewFailed()) {
            CustomizedToastUtil.showPrompt(2131888225, false);
            return true;
        }
        return false;
    }

    /**
     * Author pages are not opened when the presenter's source is 2.
     */
    public final boolean canJumpSource() {
        return mPresenter.getSource() != 2;
    }

    public final boolean isUgc(ContentCard card) {
        return card != null && card.getUgcInfo() != null;
    }

    public final boolean isWeMedia(ContentCard card) {
        return card != null && card.getWeMediaChannel() != null;
    }

    @Override
    public boolean thumbUpDoc(ContentCard card) {
        updatePraise(true);
        ThumbDocEvent thumbDocEvent = new ThumbDocEvent(card.id, card.isUp, card.isDown, card.up, card.down);
        EventBus.getDefault().post(thumbDocEvent);
        return true;
    }

    @Override
    public void reportThumbUpDoc(ContentCard card) {
        if (!card.isUp) {
            mPresenter.generateReportBuilder(card, 3080)
                .impressionId(card.impId)
                .card(0)
                .submit();

            ReportProxy.reportThumbUpDocCancel(null);
        } else {
            mPresenter.generateReportBuilder(card, 23)
                .impressionId(card.impId)
                .card(0)
                .meta(card.log_meta)
                .submit();
            ReportProxy.reportThumbUpDoc(null);
        }
    }

    /**
     * Only an AppCompatActivity context counts as a lifecycle owner; any other context gives null.
     */
    public final LifecycleOwner getLifecycleOwner() {
        final Context context = itemView.getContext();
        if (context instanceof AppCompatActivity) {
            return (LifecycleOwner) context;
        }
        return null;
    }

    @Override
    public void onStatus(boolean admire, boolean needAnim) {
        if (!needAnim) {
            mAdmire = admire;
        }
        final String subscribeString;
        if (admire) {
            subscribeString = itemView.getResources().getString(2131888357);
            if (isVanishinganimation) {
                createAlphaAnimation(mSubscribe);
            } else {
                mSubscribe.setVisibility(View.GONE);
            }
        } else {
            subscribeString = itemView.getResources().getString(2131886190);
        }
        mSubscribe.setText(subscribeString);
        // Cleared after use so later status updates, such as one from a rebind, do not animate.
        isVanishinganimation = false;
        mView.subscribe(admire);
    }

    /**
     * Fades the view out over 500 ms and sets it GONE when the fade ends, so it stops taking
     * clicks once invisible.
     */
    public final void createAlphaAnimation(final View view) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(500);
        alphaAnimation.setRepeatCount(0);
        view.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The badge waits 750 ms, then fades over 500 ms, so it is fully hidden 1250 ms after start;
     * setFillAfter keeps it hidden after the fade.
     */
    public final void createBoilingPointDateAlphaAnimation() {
        if (boilingPointDateAlphaAnimation == null) {
            boilingPointDateAlphaAnimation = new AlphaAnimation(1, 0);
            boilingPointDateAlphaAnimation.setRepeatCount(0);
            boilingPointDateAlphaAnimation.setStartOffset(750);
            boilingPointDateAlphaAnimation.setDuration(500);
            boilingPointDateAlphaAnimation.setInterpolator(new DecelerateInterpolator());
            boilingPointDateAlphaAnimation.setFillAfter(true);
        }
    }

    /**
     * Alpha is reset and the old animation cleared first, so a restart shows the badge fully
     * before fading again instead of resuming a half-finished fade.
     */
    public void startBoilingPointDateAlphaAnimation() {

        if (boilingPointDateAlphaAnimation != null && mCard != null) {
            layoutBoilingPointDate.setAlpha(1.0f);
            layoutBoilingPointDate.clearAnimation();
            layoutBoilingPointDate.startAnimation(boilingPointDateAlphaAnimation);
        }
    }

    /**
     * A swipe opens the author page like a name click but is reported with method "SWITCH_LEFT".
     */
    public void onSwipe() {
        jumpSource(mCard, false, true);
    }

    @Override
    public void onAttach() {
        mPresenter.updateVideoViewed(getAdapterPosition());

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (mAudioPlayButton != null) {
            LogUtils.d("audioplay", "vine add PauseLiveData observe and playAudio");
            PlayerManager.instance.getPauseLiveData().observe(((LifecycleOwner) itemView.getContext()), pauseObserver);
            ReportProxy.logEvent(ContextUtil.getContext(), "show_wellatro_listen");
        }
    }

    @Override
    public void onDetach() {
        if (mThumbUpActionHelper != null) {
            mThumbUpActionHelper.cancelAnimator();
        }
        EventBus.getDefault().unregister(this);
        if (mAudioPlayButton != null) {
            LogUtils.d("audioplay", "vine remove PauseLiveData observe");
            PlayerManager.instance.getPauseLiveData().removeObserver(pauseObserver);
        }
    }

    /**
     * Reacts only when the player's current item belongs to this card, and keeps both image and
     * tag in sync so onClick reads the real play state.
     */
    public Observer<Boolean> pauseObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean paused) {
            PlayerManager manager = PlayerManager.instance;
            BaseMusicItem item = manager.getCurrentPlayingMusic();
            if (item != null && (item.getMusicId().equals(mCard.docid) || item.getMusicId().equals(mCard.actionParamsDocid))) {
                LogUtils.d("audioplay", "vine pauseObserver " + paused);
                if (!paused) {
                    mAudioPlayButton.setImageResource(2131232203);
                    mAudioPlayButton.setTag("AudioPlayStatePlaying");
                } else {
                    mAudioPlayButton.setImageResource(2131232204);
                    mAudioPlayButton.setTag("AudioPlayStatePause");
                }
            }
        }
    };

    /**
     * Does nothing when canJumpSource is false. The report type is 910 for UGC and 300 for
     * we-media, with a method of SWITCH_LEFT for a swipe or picture/name for profile/media clicks;
     * the channel fromId is added only when a we-media channel exists.
     */
    public final void jumpSource(ContentCard card, boolean clickImg, boolean slide) {
        if (canJumpSource()) {
            final boolean isUgc = isUgc(card);
            if (isUgc) {
                videoSourceActionHelper.launchUGCSource(card);
            } else {
                videoSourceActionHelper.launchWemediaChannel(card);
            }

            final String method;

            if (slide) {
                method = "SWITCH_LEFT";
            } else {
                if (isUgc) {
                    method = clickImg ? "click_profile_picture" : "click_profile_name";
                } else {
                    method = clickImg ? "click_media_picture" : "click_media_name";
                }
            }

            Report.Builder builder = mPresenter.generateReportBuilder(mCard, isUgc ? 910 : 300);
            builder.card(709)
                .extraParams("Method", method);
            if (mCard.getWeMediaChannel() != null) {
                builder.channelFromId(mCard.getWeMediaChannel().fromId);
            }
            builder.submit();
        }
    }

    /**
     * While the user drags the progress bar, the bottom layer goes INVISIBLE, so it keeps its
     * space; full screen leaves it untouched.
     */
    public void showDraggingStatus(boolean isProgressChanging) {
        if (VideoManager.getInstance().isFullScreen()) {
            return;
        }
        int visibility = isProgressChanging ? View.INVISIBLE : View.VISIBLE;
        findViewById(R.id.vine_video_bottom_layer).setVisibility(visibility);
    }

    /**
     * Card state and counts change only in the success callbacks, but the favorite and unfavorite
     * reports are sent right away whatever the outcome.
     */
    public final void likeOrUnlikeDoc() {
        if (mActionHelper == null || mCard == null || mCollectIcon == null) {
            return;
        }

        if (mCard.isLike) {
            mActionHelper.unFavoriteDoc(mCard, new IFavoriteHelper.FavoriteActionCallback() {
                @Override
                public void onSuccess() {
                    mCard.isLike = false;
                    // The count is kept at zero or above, so unfavoriting a card that showed 0
                    // stays at 0.
                    mCard.likeCount--;
                    if (mCard.likeCount < 0) {
                        mCard.likeCount = 0;
                    }
                    updateCollect();
                    // 通知听天下栏目收藏状态改变
                    EventBus.getDefault().post(new XimaAlbumFavouriteOrNotEvent(mCard.id, false, mCard.likeCount, null));

                    LikeDocEvent likeDocEvent = new LikeDocEvent(mCard.id, mCard.isLike, mCard.likeCount);
                    EventBus.getDefault().post(likeDocEvent);
                }

                @Override
                public void onError(int code) {
                }
            });

            new Report.Builder(22)
                .page(140)
                .submit();


        } else {
            mActionHelper.favoriteDoc(mCard, new IFavoriteHelper.FavoriteActionCallback() {
                @Override
                public void onSuccess() {
                    mCard.isLike = true;
                    mCard.likeCount++;
                    updateCollect();
                    CustomizedToastUtil.showPrompt(mCollectIcon.getContext().getString(2131886718), true);
                    // 通知听天下栏目收藏状态改变
                    EventBus.getDefault().post(new XimaAlbumFavouriteOrNotEvent(mCard.id, true, mCard.likeCount, mCard.favoriteId));

                    LikeDocEvent likeDocEvent = new LikeDocEvent(mCard.id, mCard.isLike, mCard.likeCount);
                    EventBus.getDefault().post(likeDocEvent);
                }

                @Override
                public void onError(int code) {
                }
            });

            new Report.Builder(21)
                .page(140)
                .submit();

        }

    }

    /**
     * Templates 153 and 155 are drawn in layoutVineAd with a report manager attached to the item
     * view, and only 155 adds the download button; 154 uses the express container and drops the
     * report manager; any other template leaves both containers as they were.
     */
    public void displayAd(AdvertisementCard adCard) {
        if (adCard.getTemplate() == VineItemAdType.AD_TP_153.template
            || adCard.getTemplate() == VineItemAdType.AD_TP_155.template) {
            // The report manager is created once and kept while the holder keeps showing in-layout
            // ads, and updateAdReports runs on each display.
            if (viewReportManager == null) {
                viewReportManager = new ViewReportManager();
                viewReportManager.putExtendParameter("view_type", "full_screen_immersive");
                itemView.setTag(R.id.report_manager_tag_id, viewReportManager);
            }
            updateAdReports();
            layoutVineAd.setVisibility(View.VISIBLE);
            txAdContainer.setVisibility(View.GONE);
            vineAdImage.withImageUrl(adCard.getImageUrl()).build();
            vineAdTitle.setText(adCard.title);
            // An empty adTag falls back to a string resource, and a non-blank source is appended
            // after two spaces.
            String adTag = TextUtils.isEmpty(adCard.adTag) ? itemView.getResources().getString(2131886149) : adCard.adTag;
            if (!TextUtils.isEmpty(adCard.getSource()) && !TextUtils.isEmpty(adCard.getSource().trim())) {
                adTag = adTag + "  " + adCard.getSource();
            }
            vineAdTag.setText(adTag);
            if (adCard.getTemplate() == VineItemAdType.AD_TP_155.template) {
                mAdDownloadBtn.updateView(vineAdBtn);
                mAdDownloadBtn.bindData(adCard, viewReportManager);
                vineAdBtn.setVisibility(View.VISIBLE);
            } else {
                vineAdBtn.setVisibility(View.INVISIBLE);
                vineAdBtn.setOnClickListener(null);
            }
            layoutVineAd.setOnClickListener(this);
            vineAdClose.setOnClickListener(this);
        } else if (adCard.getTemplate() == VineItemAdType.AD_TP_154.template) {
            txAdContainer.setVisibility(View.VISIBLE);
            layoutVineAd.setVisibility(View.GONE);
            viewReportManager = null;
            itemView.setTag(R.id.report_manager_tag_id, null);

            displayTxAdsData(adCard);
        }
        LogUtils.d("GetVineAdApi", "展示广告：docId = " + mCard.docid + " ,template = " + adCard.getTemplate() +
            " ,title = " + mCard.title);
    }

    /**
     * Clears the card's adData as well as the views, so the ad stays hidden when this card is
     * bound again.
     */
    public void hiddenAd() {
        if (mCard != null) {
            mCard.adData = null;
        }
        layoutVineAd.setVisibility(View.GONE);
        txAdContainer.setVisibility(View.GONE);
        viewReportManager = null;
        itemView.setTag(R.id.report_manager_tag_id, null);
    }

    /**
     * The listener learns the current ad first so its callbacks report the right card. The
     * container is emptied, a load is sent only for a token never requested before, and a cached
     * valid view for this ad id is attached at once without waiting for a new load.
     */
    public final void displayTxAdsData(AdvertisementCard adCard) {
        if (listener != null) {
            listener.setAdCard(adCard);
        }
        if (txAdContainer.getChildCount() > 0) {
            txAdContainer.removeAllViews();
        }
        if (!requestTokens.contains(adCard.tencentToken)) {
            requestTokens.add(adCard.tencentToken);
            String tencentNativeSdkPlacementId = AdExperimentConfig.getInstance().getTencentImmersiveNormalPostId();
            LogUtils.d("VineHolder", "loadTencent,template:" + adCard.getTemplate() + "token:" + adCard.tencentToken);
            TencentAdLoader loader = new TencentAdLoader();
            // Each load gets its own listener carrying this ad's id; it sets loadAdId before
            // results reach onADLoaded, so they are cached under the ad that asked for them.
            loader.loadThirdAd(itemView.getContext(), tencentNativeSdkPlacementId,
                new TencentExpressLoadListener(this, adCard.id, id -> loadAdId = id), 350, 0, adCard
                .tencentToken, true);
        }
        NativeExpressADView view = viewMap.get(adCard.id);
        if (view != null && view.isValid()) {
            cleanParent(view);
            addTxAdView(view);
        }
    }

    /**
     * Empties the view's current parent so it can be added to txAdContainer, since Android refuses
     * to add a view that still has a parent; a view with no parent is left alone.
     */
    public final void cleanParent(View view) {
        if (view.getParent() == null) {
            return;
        }
        if (view.getParent() instanceof FrameLayout) {
            ((FrameLayout) view.getParent()).removeAllViews();
        } else if (view.getParent() instanceof LinearLayout) {
            ((LinearLayout) view.getParent()).removeAllViews();
        } else if (view.getParent() instanceof RelativeLayout) {
            ((RelativeLayout) view.getParent()).removeAllViews();
        } else if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeAllViews();
        }
    }

    /**
     * Only a view with bound data whose pattern type is 2 counts as video; a null view or missing
     * data gives false.
     */
    public final boolean isVideoView(NativeExpressADView adView) {
        if (adView == null || adView.getBoundData() == null) {
            return false;
        }
        return adView.getBoundData().getAdPatternType() == 2;// 视频类广告
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        for (NativeExpressADView tadView : list) {
            if (tadView != null && tadView.isValid()) {
                LogUtils.i(TAG, "onADLoaded: title:" + tadView.getBoundData().getTitle() + ", getDesc:" + tadView
                    .getBoundData().getDesc() + ", getECPM:" + tadView.getBoundData().getECPM() + ", " +
                    "adtype:"
                    + tadView.getBoundData().getAdPatternType() + ", extroInfo:" + tadView.getBoundData()
                    .getExtraInfo());
                tadView.setDownloadConfirmListener(listener);
                // Cleared only while the ad that sent the load is bound; else it holds another ad.
                if (txAdContainer.getChildCount() > 0 && mCard != null && mCard.adData instanceof AdvertisementCard
                        && loadAdId != null && loadAdId.equals(mCard.adData.id)) {
                    txAdContainer.removeAllViews();
                }
                if (isVideoView(tadView)) {// 视频广告先预加载，其余直接渲染
                    isPreloadVideo = true;
                    tadView.preloadVideo();
                } else {
                    isPreloadVideo = false;
                }

                if (!isPreloadVideo) {
                    tadView.render();
                }
                // Stores the view under the ad that sent the load, so a later displayTxAdsData of
                // that ad can reuse it.
                if (loadAdId != null) {
                    viewMap.put(loadAdId, tadView);
                }
                break;
            }
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {
        if (listener != null) {
            listener.onRenderFail(adView);
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
        if (mCard != null && mCard.adData instanceof AdvertisementCard
                && viewMap.get(mCard.adData.id) == adView) {
            cleanParent(adView);
            addTxAdView(adView);
        }
        if (listener != null) {
            listener.onRenderSuccess(adView);
        }
    }

    @Override
    public void onADExposure(NativeExpressADView adView) {
        LogUtils.i(TAG, "onADExposure: title:" + adView.getBoundData().getTitle() + ", getDesc:" + adView
            .getBoundData().getDesc() + ", getECPM:" + adView.getBoundData().getECPM() + ", adtype:"
            + adView.getBoundData().getAdPatternType() + ", extroInfo:" + adView.getBoundData()
            .getExtraInfo());
        if (listener != null) {
            listener.onADExposure(adView);
        }
    }

    @Override
    public void onADClicked(NativeExpressADView adView) {
        if (listener != null) {
            listener.onADClicked(adView);
        }
    }

    @Override
    public void onADClosed(NativeExpressADView adView) {
        if (listener != null) {
            listener.onADClosed(adView);
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {
        if (listener != null) {
            listener.onADLeftApplication(adView);
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        LogUtils.i(TAG, "AdError: code:" + adError.getErrorCode() + ", message:" + adError.getErrorMsg());
        if (listener != null) {
            listener.onNoAD(adError);
        }
    }

    /**
     * Download progress is applied only while the bound card still carries an ad.
     */
    public void onReceiveDownloadEvent(DownloadEvent event) {
        if (mCard.adData instanceof AdvertisementCard) {
            AdvertisementCard card = mCard.adData;
            AdDownloadEventHelper.dealWithDownloadEvent(card, mAdDownloadBtn, event);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseAdEvent event) {
        if (event instanceof DownloadEvent) {
            onReceiveDownloadEvent((DownloadEvent) event);
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    public void startScaleAnimator(int action, float percentage) {

    }

    /**
     * The container stays transparent until scaled after layout, so the ad never shows at full
     * size first. With an item 1080 wide, the target is 720; a 900-wide ad is scaled by 0.8 from
     * its bottom-left corner. When widths are not known yet or the ad already fits, it falls back
     * to 0.7 with pivot y at 300.
     */
    public final void addTxAdView(NativeExpressADView adView) {
        txAdContainer.setAlpha(0f);
        txAdContainer.addView(adView);
        // 布局完成后按条目宽度的三分之二缩放广告
        txAdContainer.post(() -> {
            int width = txAdContainer.getWidth();
            float scaleWidth = itemView.getWidth() / 3.0f * 2;
            txAdContainer.setPivotX(0f);
            if (width > 0 && scaleWidth > 0 && width > scaleWidth) {
                txAdContainer.setPivotY(txAdContainer.getHeight());
                float scaleValue = 1.0f * scaleWidth / (float) width;
                txAdContainer.setScaleX(scaleValue);
                txAdContainer.setScaleY(scaleValue);
            } else {
                txAdContainer.setPivotY(300f);
                txAdContainer.setScaleX(.7f);
                txAdContainer.setScaleY(.7f);
            }
            txAdContainer.setAlpha(1f);
        });
    }

    /**
     * Full screen takes the larger item side as width and normal mode the smaller: an item of 1080
     * by 1920 gives 1920 in full screen and 1080 otherwise.
     */
    public float getScreenWidth(){
        float screenWidth;
        if (VideoManager.getInstance().isFullScreen()) {
            screenWidth = Math.max(itemView.getWidth(), itemView.getHeight());
        } else {
            screenWidth = Math.min(itemView.getWidth(), itemView.getHeight());
        }
        return screenWidth;
    }

    public ContentCard getCard() {
        return mCard;
    }
}
