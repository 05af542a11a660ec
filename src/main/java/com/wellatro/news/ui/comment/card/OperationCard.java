/*
 * Binds the row of actions at the top of the comment page to a Card: thumb-up, dislike/feedback,
 * reward, and sharing to WeChat, Moments and Weibo. onBind decides each button's visibility from
 * the card's type, flags and review state. It then calls newConfigLayoutParamsForReward, which
 * rebuilds mOperationViews from the buttons left visible and sizes them by weight, so that call
 * has to come after every visibility change. Clicks pass through an IReviewState gate before
 * acting, and ThumbUpCardWithLottie handles thumb-ups, calling back into interceptBeforeThumbUp
 * and interceptAfterThumbUp. onBind also adds this holder as a lifecycle observer of the host
 * AppCompatActivity, so it is registered on EventBus between ON_CREATE and ON_DESTROY and can pick
 * up thumb-up changes made elsewhere for the same doc.
 */
package com.wellatro.news.ui.comment.card;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.customwidgets.imagetextview.TextWithLeftLottieImageView;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.doc.ThumbsUpDocWithSourceEvent;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.report.online.ShareOnlineReportUtil;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.content.DislikeActivity;
import com.wellatro.news.ui.content.DocFeedbackActivity;
import com.wellatro.news.ui.huodong.jili.JiliUtil;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.data.IReviewState;
import com.wellatro.news.ui.newslist.data.VideoCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonThumbUpActionHelper;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XimaAudioCard;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.pay.PayFeeActivity;
import com.wellatro.news.ui.pay.PayFeeData;
import com.wellatro.news.ui.share.WeiboEditActivity;
import com.wellatro.news.ui.share2.business.DefaultShareListener;
import com.wellatro.news.ui.share2.business.IShareDataInterceptor;
import com.wellatro.news.ui.share2.business.adapter.BaseCardShareDataAdapter;
import com.wellatro.news.ui.widgets.imageview.ThumbUpCardWithLottie;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ScanAppUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;
import com.wellatro.share2.YdShare;
import com.wellatro.share2.YdSocialMedia;
import com.wellatro.share2.business.ShareItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 评论页Top上的，分享，dislike等
 */
public class OperationCard extends RecyclerView.ViewHolder implements View.OnClickListener, ThumbUpCardWithLottie.OnThumbUpLottieClickListener, LifecycleObserver {
    private final View mBtnReward;
    private final View mThumbArea; //点赞按钮
    private final View mBtnShareWeibo;
    private final View mBtnShareMoments;
    private final View mBtnShareWechat;
    private final View mBtnAccuseContent;
    private final YdTextView mWeChatTxt;
    private final YdTextView mMomentsTxt;
    private final YdTextView mWeiboTxt;
    private final TextWithLeftLottieImageView mImgThumbUp;
    private final YdImageView mImgAccuseContent;
    private final YdTextView mTvAccuseContent;
    private final CommonThumbUpActionHelper mThumbUpActionHelper;
    private final ThumbUpCardWithLottie mThumbUpWithLottie;
    /**
     * Only forwarded to DislikeActivity as the "pushId" extra.
     */
    private final String mPushId;
    /**
     * Only forwarded to DislikeActivity as the "source_type" extra; shareTo reads its own source
     * type from NewsActivity instead.
     */
    private final int mSourceType;

    private Card mCard;
    private boolean isFromPush;
    /**
     * Time of the last accepted share click, used by shareTo's 800 ms debounce.
     */
    private long mLastShareTime;
    /**
     * Recomputed on each onBind; a non-null value is what makes the reward button visible, and
     * reward() reads it on click.
     */
    private PayFeeData mPayFeeData = null;
    /**
     * Read once in the constructor from a ReportPage host and left at 0 otherwise, then passed to
     * the thumb-up helper on every bind.
     */
    private int mPageId = 0;
    /**
     * Visible action buttons in display order; the constructor seeds four, and
     * newConfigLayoutParamsForReward clears and refills the list on every bind.
     */
    private List<View> mOperationViews;

    public OperationCard(View itemView, int sourceType, String pushId) {
        super(itemView);
        mSourceType = sourceType;
        mPushId = pushId;
        mBtnReward = itemView.findViewById(R.id.layout_comment_first_reward);
        mThumbArea = itemView.findViewById(R.id.layout_comment_first_thumb);
        mBtnAccuseContent = itemView.findViewById(R.id.layout_comment_first_accuse_content);
        mBtnShareMoments = itemView.findViewById(R.id.layout_comment_first_share_moments);
        mBtnShareWechat = itemView.findViewById(R.id.layout_comment_first_share_wechat);
        mBtnShareWeibo = itemView.findViewById(R.id.layout_comment_first_share_weibo);
        mWeChatTxt = itemView.findViewById(R.id.txvAccuseWeChat);
        mMomentsTxt = itemView.findViewById(R.id.txv_comment_first_moments);
        mWeiboTxt = itemView.findViewById(R.id.txv_comment_first_weibo);
        mImgThumbUp = itemView.findViewById(R.id.txl_comment_first_thumb);
        mImgAccuseContent = itemView.findViewById(R.id.txl_comment_first_accuse_content);
        mTvAccuseContent = itemView.findViewById(R.id.txl_comment_first_accuse_content_txt);
        mBtnReward.setOnClickListener(this);
        mBtnShareMoments.setOnClickListener(this);
        mBtnShareWechat.setOnClickListener(this);
        mBtnAccuseContent.setOnClickListener(this);
        mBtnShareWeibo.setOnClickListener(this);
        // Created without arguments; its lifecycle owner, push flag and page id are set later in
        // onBind, so it is only fully configured after the first bind.
        mThumbUpActionHelper = new CommonThumbUpActionHelper(null);

        // Wraps the thumb area, its Lottie view and its count text; the click goes to this holder
        // through OnThumbUpLottieClickListener, which is why the thumb area has no OnClickListener
        // here.
        mThumbUpWithLottie = new ThumbUpCardWithLottie(mThumbArea, mImgThumbUp.getLottieAnimationView(), mImgThumbUp.getTextView(), true);
        mThumbUpWithLottie.setOnThumbUpLottieClickListener(this);

        Context context = itemView.getContext();
        if (context instanceof ReportPage) {
            ReportPage reportPage = (ReportPage) context;
            mPageId = reportPage.getPageEnumId();
        }

        mBtnShareWechat.setVisibility(View.VISIBLE);
        mBtnShareMoments.setVisibility(View.VISIBLE);
        mOperationViews = new ArrayList<>();
        mOperationViews.add(mThumbArea);
        mOperationViews.add(mBtnAccuseContent);
        mOperationViews.add(mBtnShareWechat);
        mOperationViews.add(mBtnShareMoments);
    }

    @Override
    public void onClick(View v) {
        // Despite its name, true lets the click proceed; cards that don't implement IReviewState
        // skip the check and always proceed.
        boolean needInterrupt = true;
        if (mCard instanceof IReviewState) {
            IReviewState reviewState = (IReviewState) mCard;
            needInterrupt = adjustCardStatus(v, reviewState.isReviewFailed(), reviewState.isPassReview());

        }

        if (!needInterrupt) {
            return;
        }

        // The dislike/accuse button opens the dislike screen, not accuseContent; the thumb area is
        // absent because its clicks go through mThumbUpWithLottie.
        switch (v.getId()) {
            case R.id.layout_comment_first_share_wechat:
                shareTo(ShareItem.WECHAT);
                break;
            case R.id.layout_comment_first_share_moments:
                shareTo(ShareItem.MOMENTS);
                break;
            case R.id.layout_comment_first_reward:
                reward(mPayFeeData);
                break;
            case R.id.layout_comment_first_share_weibo:
                shareTo(ShareItem.WEIBO);
                break;
            case R.id.layout_comment_first_accuse_content:
                showDisLikeContent();
                break;
        }
    }

    /**
     * Returns true only for a card that has not failed review and has passed it. Failure is
     * checked first, so a failed card gets the failure prompt even though it has also not passed.
     */
    private boolean adjustCardStatus(View v, boolean isReviewFailed, boolean isPassReview) {
        if (isReviewFailed) {
            CustomizedToastUtil.showPrompt(v.getContext().getString(R.string.news_card_review_failed), false);
            return false;
        }

        if (!isPassReview) {
            CustomizedToastUtil.showPrompt(v.getContext().getString(R.string.news_card_review_not_ok), false);
            return false;
        }

        return true;
    }


    /**
     * Does nothing, including the reports, when the host context is not an Activity.
     */
    private void showDisLikeContent() {
        Context context = itemView.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Intent intent = new Intent(activity, DislikeActivity.class);

            intent.putExtra("docid", mCard.id);
            intent.putExtra("channelid", mCard.channelId);
            intent.putExtra("source_type", mSourceType);
            intent.putExtra("pushId", mPushId);
            intent.putExtra("feedback_at_bottom", false);

            Bundle bundle = new Bundle();
            bundle.putSerializable("card", mCard);
            intent.putExtras(bundle);

            // Request code 202 comes back to the host activity's onActivityResult, not to this
            // holder.
            activity.startActivityForResult(intent, 202);

            // Reported only from comment activities; the click_source extra is added only when the
            // last bind passed isFromPush true.
            if (context instanceof HipuBasedCommentActivity) {
                //点踩按钮
                Report.Builder builder = new Report.Builder(3054).page(34).docId(mCard.id);
                if (isFromPush) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("click_source", "from_push");
                    builder.extraParams(contentValues);
                }

                builder.submit();
            }

            ReportProxy.logEvent(itemView.getContext(), "clickDislikeInDoc");
        }

    }

    private void accuseContent() {
        Context context = itemView.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Intent intent = new Intent(activity, DocFeedbackActivity.class);

            Bundle bundle = new Bundle();
            bundle.putSerializable("card", mCard);
            intent.putExtras(bundle);
            intent.putExtra("docid", mCard.id);
            intent.putExtra("channelid", mCard.channelId);
            intent.putExtra("feedback_at_bottom", false);
            activity.startActivityForResult(intent, 202);

            if (context instanceof HipuBasedCommentActivity) {
                YdReportHelper.reportSimpleAction(3065, ((ReportPage) context).getPageEnumId());
            }
            ReportProxy.logEvent(itemView.getContext(), "clickDislikeInDoc");
        }
    }

    /**
     * Switches the dislike button to its selected look (selected drawable and red text); nothing
     * in this class calls it, so the host has to invoke it.
     */
    public void onAccuseSuccess() {
        mTvAccuseContent.addStableAttrs(2L);
        mImgAccuseContent.addStableAttrs(512L);
        mImgAccuseContent.setImageResource(R.drawable.news_detail_card_dislike_selected);
        mTvAccuseContent.setTextColor(itemView.getResources().getColor(R.color.ydred));
    }

    /**
     * mCard is assigned first because every later step reads it; isFromPush is stored for the
     * dislike report.
     */
    public void onBind(@NonNull Card card, boolean isFromPush) {
        mCard = card;
        mThumbUpActionHelper.setLifecycleOwner(getLifecycleOwner());
        mThumbUpActionHelper.setIsFromPush(isFromPush);
        mThumbUpActionHelper.setPageId(mPageId);
        // First bind with the card as given; it may be repeated below if the local database shows
        // a thumb-up that the card lacks.
        mThumbUpWithLottie.onBindData(mCard, mCard.channelId, 0, getLifecycleOwner());
        this.isFromPush = isFromPush;

        //Logic of Thumb up
        if (mCard instanceof XimaAudioCard || (mCard instanceof ContentCard && ((ContentCard) mCard).isGov) || mCard.isDisableThumbups) {
            mThumbArea.setVisibility(View.GONE);
        } else {
            mThumbArea.setVisibility(View.VISIBLE);
        }

        // Live and iqiyi_video cards lose the dislike button and get 6 dp vertical padding instead
        // of 24 dp top and 20 dp bottom; horizontal padding is kept.
        if (mCard instanceof VideoLiveCard || isIQiYi(mCard)) {
            mBtnAccuseContent.setVisibility(View.GONE);
            int paddingLeft = itemView.getPaddingLeft();
            int paddingRight = itemView.getPaddingRight();
            int paddingTop = DensityUtil.dp2px(6);
            int paddingBottom = DensityUtil.dp2px(6);
            itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        } else {
            mBtnAccuseContent.setVisibility(View.VISIBLE);
            int paddingLeft = itemView.getPaddingLeft();
            int paddingRight = itemView.getPaddingRight();
            int paddingTop = DensityUtil.dp2px(24);
            int paddingBottom = DensityUtil.dp2px(20);
            itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
        if (mCard instanceof ContentCard) {
            // Content cards that are government, thumb-disabled or political also lose the dislike
            // button, and then skip the thumb-state sync and recolor below.
            if (((ContentCard) mCard).isGov || mCard.isDisableThumbups || mCard.b_political) {
                mBtnAccuseContent.setVisibility(View.GONE);
            } else {
                // Syncs with a thumb-up stored locally: with up = 10, isUp = false and a stored
                // THUMB_UP, the card becomes isUp = true, up = 11 and is rebound to show it. The
                // !isUp check keeps the count from being bumped twice.
                if (HipuDBUtil.getArticleThumbStatus(mCard.id) == HipuDBUtil.ThumbValue.THUMB_UP && !mCard.isUp) {
                    mCard.isUp = true;
                    mCard.up++;
                    mThumbUpWithLottie.onBindData(mCard, mCard.channelId, 0, getLifecycleOwner());
                }
                updateTextViewColor(mImgThumbUp.getTextView(), mCard.isUp);
            }
        }
        // This flag can only hide the button; it never re-shows one hidden by the rules above.
        if (mCard != null && mBtnAccuseContent.getVisibility() == View.VISIBLE) {
            boolean hide = mCard.newsFeedBackFobidden;
            mBtnAccuseContent.setVisibility(hide ? View.GONE : View.VISIBLE);
        }

        // Sharing is allowed for cards without review state, or for cards that passed review.
        boolean shareEnable = !(mCard instanceof IReviewState) || ((IReviewState) mCard).isPassReview();
        if (shareEnable) {
            mBtnShareWechat.setVisibility(View.VISIBLE);
            mBtnShareMoments.setVisibility(View.VISIBLE);
        } else {
            mBtnShareMoments.setVisibility(View.GONE);
            mBtnShareWechat.setVisibility(View.GONE);
        }
        // Registering again on later binds is harmless, because LifecycleRegistry ignores an
        // observer that is already added. If the observer is added after creation, the registry
        // replays ON_CREATE, which triggers EventBus registration.
        if (getLifecycleOwner() != null) {
            getLifecycleOwner().getLifecycle().addObserver(this);
        }

        // The reward button shows only when pay data exists, and each such bind also submits a
        // report for it.
        mPayFeeData = generatePayFeeDataFromCard(mCard);
        if (mPayFeeData != null) {
            mBtnReward.setVisibility(View.VISIBLE);
            final Channel uc = GroupDataManager.getInstance().getUserChannel(mCard.channelFromId);
            final String channelName = uc != null ? uc.name : null;

            new Report.Builder(2501).card(145).page(34).docId(mCard.docid).channelId(mCard.channelId).channelFromId(mCard.channelFromId).channelName(channelName).submit();
        } else {
            mBtnReward.setVisibility(View.GONE);
        }

        // Weibo shows only when its app is installed and the page type is not News;
        // newConfigLayoutParamsForReward may still hide it.
        boolean isWeiboInstalled = ScanAppUtil.isPackageInstalled("com.sina.weibo");
        mBtnShareWeibo.setVisibility(isWeiboInstalled && card.getPageType() != Card.PageType.News ? View.VISIBLE : View.GONE);

        // Must run last, because it reads the visibilities set above.
        newConfigLayoutParamsForReward();
    }

    /**
     * Supplies the reward data; onBind shows the reward button and its report only when this
     * returns non-null.
     */
    private PayFeeData generatePayFeeDataFromCard(Card card) {
        return null;
    }


    /**
     * True only for a VideoCard whose from equals "iqiyi_video"; TextUtils.equals gives false for
     * a null from.
     */
    private boolean isIQiYi(Card card) {
        if (card instanceof VideoCard) {
            VideoCard videoCard = (VideoCard) card;
            return TextUtils.equals("iqiyi_video", videoCard.from);
        }
        return false;
    }


    private void configLayoutParams() {
        int parentWidth = 0;

        int count = 4;
        int padding = 0;
        int startIndex = -1;
        int weight = 0;
        for (int i = 0; i < 4; i++) {
            View view = mOperationViews.get(i);
            if (view.getVisibility() == View.GONE) {
                count--;
                continue;
            }

            if (view.getVisibility() == View.VISIBLE) {
                if (startIndex == -1) {
                    startIndex = i;
                }
            }
        }

        if (count == 4) {
            weight = 1;
            padding = DensityUtil.dp2px(6);
        } else if (count == 3) {
            weight = 1;
            padding = DensityUtil.dp2px(9);
        } else if (count == 2) {
            parentWidth = DensityUtil.dp2px(102);
            padding = DensityUtil.dp2px(24);
        }else{
            parentWidth = DensityUtil.dp2px(102);
        }

        for (int i = 0; i < 4; i++) {
            View view = mOperationViews.get(i);
            if (view.getVisibility() == View.GONE) {
                continue;
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = parentWidth;
            layoutParams.weight = weight;

            if (i != startIndex) {
                layoutParams.leftMargin = padding;
            }

            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Rebuilds the visible list in the order reward, thumb, dislike, WeChat, Moments, Weibo,
     * counting as it goes.
     */
    private void newConfigLayoutParamsForReward() {
        mOperationViews.clear();
        int count = 0;
        if (mBtnReward.getVisibility() == View.VISIBLE) {
            mOperationViews.add(mBtnReward);
            count = 1;
        }
        if (mThumbArea.getVisibility() == View.VISIBLE) {
            mOperationViews.add(mThumbArea);
            count++;
        }
        if (mBtnAccuseContent.getVisibility() == View.VISIBLE) {
            mOperationViews.add(mBtnAccuseContent);
            count++;
        }
        if (mBtnShareWechat.getVisibility() == View.VISIBLE) {
            mOperationViews.add(mBtnShareWechat);
            count++;
        }
        if (mBtnShareMoments.getVisibility() == View.VISIBLE) {
            mOperationViews.add(mBtnShareMoments);
            count++;
        }
        // The row holds at most five buttons. If the first five are all visible, Weibo is hidden;
        // otherwise a visible Weibo is added.
        if (count == 5) {
            mBtnShareWeibo.setVisibility(View.GONE);
        } else if (mBtnShareWeibo.getVisibility() == View.VISIBLE) {
            mOperationViews.add(mBtnShareWeibo);
            count++;
        }

        // At five buttons the WeChat, Moments and Weibo text labels are hidden to save width.
        if (count == 5) {
            mWeChatTxt.setVisibility(View.GONE);
            mMomentsTxt.setVisibility(View.GONE);
            mWeiboTxt.setVisibility(View.GONE);
        }

        // Each button gets width 0 with a weight, so they share the row, with a 6 dp gap after
        // every button except the last.
        int padding = DensityUtil.dp2px(6);
        for (int i = 0; i < mOperationViews.size(); i++) {
            View view = mOperationViews.get(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = 0;
            layoutParams.weight = 1;
            // At five buttons, reward, thumb and dislike get weight 2. With all of the first five
            // visible, the weights are 2+2+2+1+1 = 8, so reward takes 2/8 of the width. With
            // reward hidden and Weibo shown, they are 2+2+1+1+1 = 7.
            if (count == 5 && (view == mBtnReward || view == mThumbArea || view == mBtnAccuseContent)) {
                layoutParams.weight *= 2;
            }
            layoutParams.rightMargin = i == mOperationViews.size() - 1 ? 0 : padding;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * The isRegistered guard matters because EventBus throws when the same subscriber is
     * registered twice.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters on activity destruction so the bus does not keep this holder alive.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Debounces share taps. If a share was accepted at time t, a tap at t+500 ms is dropped and
     * one at t+900 ms goes through. The timestamp moves only when a tap is accepted.
     */
    private void shareTo(ShareItem shareItem) {
        long time = System.currentTimeMillis();
        if (time - mLastShareTime > 800) {
            mLastShareTime = time;
        } else {
            return;
        }

        Context context = itemView.getContext();
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;

        final Channel uc = GroupDataManager.getInstance().getUserChannel(mCard.channelFromId);

        // Page id comes only from HipuBaseAppCompatActivity hosts, which the cast assumes also
        // implement ReportPage; other hosts report 0.
        int pageEnumId = 0;
        if (activity instanceof HipuBaseAppCompatActivity) {
            pageEnumId = ((ReportPage) activity).getPageEnumId();
        }

        int sourceType = 0;
        if (activity instanceof NewsActivity) {
            sourceType = ((NewsActivity) activity).getSourceType();
        }

        BaseCardShareDataAdapter baseCardShareDataAdapter = BaseCardShareDataAdapter.create(mCard, uc);
        // These source-type values mark the shared data as coming from push; any other value,
        // including the default 0, leaves the flag unset.
        if (sourceType == 11 || sourceType == 17 || sourceType == 16) {
            baseCardShareDataAdapter.setFromPush(true);
        }
        // Report share
        YdReportHelper.reportShareEvent(baseCardShareDataAdapter.getActionMethod(), shareItem.convert2SocialMedia(), pageEnumId, 115);

        YdSocialMedia socialMedia = shareItem.convert2YdSocialMedia();
        // Weibo bypasses YdShare and opens WeiboEditActivity with the share data. Any other target
        // with a known social media goes through YdShare.
        if (socialMedia != null && shareItem != ShareItem.WEIBO) {
            // Append the invitation code to the shared doc URL
            if (JiliUtil.isJiliEnabled() && mCard instanceof News && (socialMedia == YdSocialMedia.WEIXIN || socialMedia == YdSocialMedia.PENGYOUQUAN)) {
                baseCardShareDataAdapter.setForbitMiniProgram(true);
                baseCardShareDataAdapter.setShareDataInterceptor(new IShareDataInterceptor() {
                    @Override
                    public String getDocUrl(String source) {
                        return Uri.parse(source).buildUpon().appendQueryParameter("invitation_code", JiliUtil.getInviteCode()).build().toString();
                    }
                });
            }
            YdShare.getInstance().share(activity, baseCardShareDataAdapter, socialMedia,
                    new DefaultShareListener(activity, baseCardShareDataAdapter, socialMedia, false));
        } else if (shareItem == ShareItem.WEIBO) {
            Intent intent = new Intent(activity, WeiboEditActivity.class);
            intent.putExtra("target", 0);
            intent.putExtra("shareData", baseCardShareDataAdapter);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.weibo_edit_actionbar_open_enter,
                    R.anim.weibo_edit_actionbar_open_exit);
        }

        // Report share event
        ShareOnlineReportUtil.reportShareDoc(baseCardShareDataAdapter, mCard == null ? "" : mCard.impId,
                sourceType, "newsContentView", shareItem.getName());
    }

    /**
     * Uses the thumbed color when liked; otherwise the count color follows the current night-mode
     * setting.
     */
    private void updateTextViewColor(TextView textView, boolean up) {
        int color;
        if (up) {
            color = itemView.getResources().getColor(R.color.thumbed);
        } else {
            if (NightModeConfig.getInstance().getNightMode()) {
                color = itemView.getResources().getColor(R.color.videoDetailThumbUpCountColor_n);
            } else {
                color = itemView.getResources().getColor(R.color.videoDetailThumbUpCountColor);
            }
        }
        textView.setTextColor(color);
    }

    /**
     * Null unless the host is an AppCompatActivity; with null, onBind adds no observer, so
     * EventBus sync never starts.
     */
    private LifecycleOwner getLifecycleOwner() {
        Context context = itemView.getContext();
        if (context instanceof AppCompatActivity) {
            return (AppCompatActivity) context;
        }
        return null;
    }

    /**
     * Returning true cancels the thumb-up. The review rules are the same as in adjustCardStatus,
     * but the prompt is shown from a resource id.
     */
    @Override
    public boolean interceptBeforeThumbUp() {
        if (mCard instanceof IReviewState) {
            IReviewState reviewStateCard = (IReviewState) mCard;
            if (reviewStateCard.isReviewFailed()) {
                CustomizedToastUtil.showPrompt(R.string.news_card_review_failed, false);
                return true;
            }
            boolean isPassReview = reviewStateCard.isPassReview();
            if (!isPassReview) {
                CustomizedToastUtil.showPrompt(R.string.news_card_review_not_ok, false);
                return true;
            }
        }
        return false;
    }

    @Override
    public void interceptAfterThumbUp() {
        updateTextViewColor(mImgThumbUp.getTextView(), mCard.isUp);

        if (mThumbUpActionHelper != null) {
            if (itemView.getContext() instanceof NewsActivity) {
                mThumbUpActionHelper.actionSrc = ((NewsActivity) itemView.getContext()).getActionSrc();
            }
            mThumbUpActionHelper.reportThumbUpDoc(mCard);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IBaseEvent event) {
        if (event instanceof ThumbsUpDocWithSourceEvent) {
            ThumbsUpDocWithSourceEvent thumbsUpDocWithSourceEvent = (ThumbsUpDocWithSourceEvent) event;
            //如果是从逻辑内部触发的事件，不需要更新UI。
            if (thumbsUpDocWithSourceEvent.sameSource(mThumbUpWithLottie.hashCode())) {
                return;
            }
            // Applies the state only when the doc id matches the bound card; the card's flag and
            // count are overwritten with the event's values, then rebound and recolored.
            if (TextUtils.equals(thumbsUpDocWithSourceEvent.getDocId(), mCard.id)) {
                mCard.isUp = thumbsUpDocWithSourceEvent.isThumbUp();
                mCard.up = thumbsUpDocWithSourceEvent.getUpCount();
                mThumbUpWithLottie.onBindData(mCard, mCard.channelId, 0, getLifecycleOwner());
                interceptAfterThumbUp();
            }
        }
    }

    /**
     * Null data shows an error prompt. A non-Activity host returns silently. Otherwise
     * PayFeeActivity opens with the data, and a report is submitted after it is started.
     */
    private void reward(PayFeeData payFeeData) {
        if (payFeeData == null) {
            CustomizedToastUtil.showPrompt("出错了，无法获得打赏数据~", false);
            return;
        }
        Context context = itemView.getContext();
        if (!(context instanceof Activity)) {
            return;
        }
        final Bundle params = new Bundle();
        params.putSerializable("pay_fee_data", payFeeData);
        Activity activity = (Activity) context;
        Intent intent = new Intent(activity, PayFeeActivity.class);
        intent.putExtras(params);
        activity.startActivity(intent);

        final Channel uc = GroupDataManager.getInstance().getUserChannel(mCard.channelFromId);
        final String channelName = uc != null ? uc.name : null;
        new Report.Builder(30).card(145).page(34).docId(mCard.docid).channelId(mCard.channelId).channelFromId(mCard.channelFromId).channelName(channelName).submit();
    }


}
