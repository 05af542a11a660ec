/*
 * Shows one hot-point card as a page of a pager: a video thumbnail with a play button, a bold
 * title followed by content text and an expand suffix, up to two comments, a thumbs-up control and
 * a list of related small cards. onCreate unpacks the card from the arguments into fields, and
 * onCreateView then inflates the layout, registers it with the pager and fills in the widgets.
 * Playback starts from a thumbnail or play-button click, or from a BoilingPlayEvent whose position
 * matches this page, which runs doCLick after 500 ms unless a BoilingCancelEvent removes it first.
 * The pager, position and action helper must be set through the setters before the view is created
 * or clicked, because those paths use them without null checks.
 */
package com.wellatro.news.ui.newslist.cardWidgets.boilpoint;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.ubix.ssp.R;
import com.wellatro.customwidgets.imagetextview.TextWithImageView;
import com.wellatro.customwidgets.imagetextview.TextWithLeftLottieImageView;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.VideoDataFactory;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.XyVodExperiment;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.BaseFragment;
import com.wellatro.news.ui.comment.utils.CommentHelper;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.cardWidgets.IVideoCardView;
import com.wellatro.news.ui.newslist.cardWidgets.kuaixun.QuickNewsTextView;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderTextViewUtil;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.ui.newslist.data.HotpointCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.VideoLiveCardViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.dialog.HotReviewRecycleView;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.widgets.imageview.ThumbUpCardWithLottie;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.UserActionUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;
import com.wellatro.video.VideoManager;
import com.wellatro.video.event.BoilingCancelEvent;
import com.wellatro.video.event.BoilingPlayEvent;
import com.wellatro.video.event.BoilingVideoEvent;
import com.wellatro.video.model.IVideoData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BoilingVideoFragment  extends BaseFragment implements View.OnClickListener, IVideoCardView<VideoLiveCard> {

    /**
     * Compared with the card's videoType in commentVideo to choose the isLarge flag.
     */
    private static final String NORMAL = "normal";

    /**
     * Created empty in onCreateView; only its sourceType is read, when sharing.
     */
    private RefreshData refreshData;

    private TextWithImageView shareBtn, commentButton;
    private QuickNewsTextView contentText;
    private LinearLayout boiling_comment;
    private YdRatioImageView thumbImg;
    private YdImageView playBtn;
    private VideoLiveCard videoLiveCard;
    private HotpointCard mHotPointCard;
    /**
     * The same object as mHotPointCard, held as the general card type for the comment helper, the
     * thumbs-up control and reports.
     */
    private com.wellatro.news.data.card.Card mCard;
    /**
     * Replaced in onCreate by the card's list, which may be null, so addCommentItem and the write
     * listener both handle null.
     */
    private List<Comment> comments = new ArrayList<>();
    private List<String> bullets = new ArrayList<>();

    private YdTextView commentText;
    private LinearLayout commentLayout;
    private String title;
    private String content;
    /**
     * True between onVisibleToUser and onInVisibleToUser; doCLick does nothing while it is false
     * and the video layout exists.
     */
    private boolean isVisble;
    private Context context;

    private YdBoliVIewPager viewPager;
    /**
     * Page index in the pager, used to register this view, reset the pager height and match
     * BoilingPlayEvent positions.
     */
    private int postion;

    private HotReviewRecycleView mReviewRecycleView;
    private YdLinearLayout mReviewLayout;
    private YdTextView reviewTitle;

    private VideoLiveCardViewActionHelper mHelper;
    private View videoLayout;
    private CommentHelper commentHelper;

    private ThumbUpCardWithLottie mThumbUpWithLottie;
    private TextView upCount;
    private TextWithLeftLottieImageView upButton;
    private View view;
    private ArrayList<com.wellatro.news.data.card.Card> reViewSmallCards;

    /**
     * Stores the title and card as serializable arguments under "cardTitle" and "cardList";
     * onCreate reads the card back, while clickTitle and onVisibleToUser read the title.
     */
    public static BoilingVideoFragment newInstance(String cardTitle, HotpointCard hotCard) {
        BoilingVideoFragment fragment = new BoilingVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cardTitle", cardTitle);
        bundle.putSerializable("cardList", hotCard);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setVideoActionHelper(VideoLiveCardViewActionHelper mHelper){
        this.mHelper = mHelper;
    }

    /**
     * Must be called before onCreateView, which registers the inflated view with this pager
     * without a null check.
     */
    public void setViewPager(YdBoliVIewPager viewPager){
        this.viewPager = viewPager;
    }

    public void setPostion(int position){
        postion = position;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for shareDoc, which passes it to the share action.
        context = getContext();
        // Registered for the whole fragment lifetime, paired with unregister in onDestroy, so
        // events can arrive while no view exists.
        EventBus.getDefault().register(this);
        Bundle args = getArguments();
        if (args != null) {
            mHotPointCard= (HotpointCard) args.getSerializable("cardList");
            mCard=mHotPointCard;
            videoLiveCard = mHotPointCard.videoCard;
            comments = mHotPointCard.commentList;
            bullets = mHotPointCard.danmakuList;
            title = mHotPointCard.boilPointTitle;
            content = mHotPointCard.boilPointContent;
            reViewSmallCards = mHotPointCard.reViewSmallCards;
        }
        // The host activity must be a NavibarHomeActivity or this cast throws.
        commentHelper = new CommentHelper((NavibarHomeActivity)getActivity());
        if (mCard != null) {
            commentHelper.setDocId(mCard.id);
            commentHelper.setCard(mCard);
            commentHelper.setWriteCommentCompleteListener(new CommentHelper.WriteCommentCompleteListener() {
                @Override
                public void onWriteSuccess(Comment comment) {
                    // Only comments with an empty reply_id, which are top-level comments, are
                    // added to the preview; replies are left out.
                    if (TextUtils.isEmpty(comment.reply_id)) {
                        if (comments == null) {
                            comments = new ArrayList<>();
                        }
                        // Inserting at index 0 puts the new comment first, so it lands in one of
                        // the two rows addCommentItem shows.
                        comments.add(0, comment);
                        addCommentItem();
                    }
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tells VideoManager this fragment and its views are gone before the receiver registered
        // in onCreateView is removed.
        VideoManager.getInstance().onFragmentRemove(this);
        VideoManager.getInstance().onFragmentDestroy(this);
        unReceiveNightModeChangeEvent();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initData();
        view = inflater.inflate(2131559372, container, false);
        // The pager is given the view for this position right away; onVisibleToUser registers it
        // again later.
        viewPager.setObjectForPosition(view, postion);
        refreshData = RefreshData.emptyData("BoilingVideo");
        // initViews assigns the widget fields, so it must run before addCommentItem, initImage and
        // makeTextViewResizable, which use them.
        initViews(view);
        receiveNightModeChangeEvent();
        addCommentItem();
        initImage();
        // The title gets a trailing space so the bold part is separated from the content text.
        makeTextViewResizable(contentText, 3, getString(2131886253), title + " ", content);
        return view;
    }

    private void initData() {
    }

    private void initImage() {
        if (videoLiveCard == null) {
            return;
        }
        String url = videoLiveCard.image;
        // A non-empty boil_card_image overrides the card's regular image URL.
        if (!TextUtils.isEmpty(videoLiveCard.boil_card_image)){
            url = videoLiveCard.boil_card_image;
        }
        thumbImg.setImageUrl(url, 0, false);
    }

    private void initViews(View view) {
        videoLayout = view.findViewById(R.id.video_root);
        shareBtn = view.findViewById(R.id.share_button_top);
        commentButton = view.findViewById(R.id.share_comment);
        // The count is written only when positive; otherwise the button keeps the text from the
        // layout.
        if(mHotPointCard.commentCount>0) {
            commentButton.setText(mHotPointCard.commentCount + "");
        }
        contentText = view.findViewById(R.id.content);
        commentText = view.findViewById(R.id.talkmore);
        boiling_comment = view.findViewById(R.id.boiling_comment);
        boolean b = NightModeConfig.getInstance().getNightMode();
        // Day and night backgrounds are chosen here at creation; mReceiver makes the same choice
        // when the mode changes later.
        commentText.setBackground(ResourceUtil.getDrawable(b ? 2131231513 : 2131231512));
        boiling_comment.setBackground(ResourceUtil.getDrawable(b ? 2131231511 : 2131231510));

        thumbImg = view.findViewById(R.id.video_thumb);
        playBtn = view.findViewById(R.id.play_button);
        commentLayout = view.findViewById(R.id.comments_layout);
       //点赞
        upButton = view.findViewById(R.id.thumb_up_button);
        mThumbUpWithLottie = new ThumbUpCardWithLottie(upButton, upButton.getLottieAnimationView(),upButton.getTextView(),true);
        // The lifecycle owner may be null when the context is not an AppCompatActivity.
        mThumbUpWithLottie.onBindData(mCard,mCard.channelId, 0, getLifecycleOwner());
        mThumbUpWithLottie.setOnThumbUpLottieClickListener(new ThumbUpCardWithLottie.OnThumbUpLottieClickListener() {
            @Override
            public boolean interceptBeforeThumbUp() {
                // Reports one of two events depending on whether mCard.isUp is already set;
                // returning false is the only result this callback gives.
                if (mCard.isUp) {
                    new Report.Builder(3080)
                            .page(6048)
                            .submit();
                } else {
                    new Report.Builder(23)
                            .page(6048)
                            .docId(mCard.docid)
                            .submit();
                }
                return false;
            }

            @Override
            public void interceptAfterThumbUp() {
                updateUpButton();
            }
        });
        // The button's own text view; updateUpButton writes the count and color into it.
        upCount = upButton.getTextView();

        thumbImg.setOnClickListener(this);
        playBtn.setOnClickListener(this);
        contentText.setOnClickListener(this);
        mReviewRecycleView = view.findViewById(R.id.review_recycler);
        mReviewLayout = view.findViewById(R.id.review_layout);
        reviewTitle= view.findViewById(R.id.review_title);
        commentText.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        shareBtn.setOnClickListener(this);
    }

    /**
     * Returns the context as a LifecycleOwner only when it is an AppCompatActivity, otherwise
     * null.
     */
    private LifecycleOwner getLifecycleOwner() {
        Context context = getContext();
        if (context instanceof AppCompatActivity) {
            return (LifecycleOwner) context;
        }
        return null;
    }

    /**
     * Clears and rebuilds the comment rows, showing at most two: the loop returns once i reaches
     * 2, so five comments give two rows and an empty list leaves the layout empty.
     */
    private void addCommentItem(){
        if(comments==null){
            return;
        }
        commentLayout.removeAllViews();
        for (int i=0;i< comments.size();i++) {
            if(i>1)return;
            BoilingCommentCard item = new BoilingCommentCard(commentLayout,mCard,commentHelper);
            item.onBind(comments.get(i),mCard,i);
            commentLayout.addView(item.itemView);
        }
    }
    /**
     * Hides or shows the button from isDisableThumbups, then writes the count, where zero shows a
     * fixed string instead of "0", and highlights the count when isUp is set.
     */
    private void updateUpButton() {
        // GONE removes the button from layout.
        if (mCard.isDisableThumbups) {
            upButton.setVisibility(View.GONE);
        } else {
            upButton.setVisibility(View.VISIBLE);
        }
        upCount.setText(mCard.up == 0 ? ResourceUtil.getString(2131888002) : ViewHolderTextViewUtil.formatCount(mCard.up));
        updateTextColor(upCount, mCard.isUp);
    }

    private void updateTextColor(TextView textview, boolean highlight) {
        if (textview == null) {
            return;
        }
        textview.setTextColor(ResourceUtil.getColor(highlight ? 2131101039 : 2131101205));
    }

    /**
     * Builds the text as boldText plus content with a bold span over the boldText length, then
     * appends the styled expand suffix, which is also given to the view through setSuffix.
     */
    public void makeTextViewResizable(final QuickNewsTextView contentText, final int maxLine, final String expandText, final String boldText, final String contentWithoutMore) {
        SpannableString suffix = new SpannableString(expandText);
        // The suffix uses the view's suffix text size and a single color for all states.
        suffix.setSpan(new TextAppearanceSpan("default", Typeface.NORMAL, contentText.getSuffixTextSize(), ColorStateList.valueOf(getResources().getColor(2131099882)), null),0,suffix.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentText.setSuffix(suffix);

        SpannableStringBuilder builder = new SpannableStringBuilder(boldText + contentWithoutMore);
        StyleSpan bold = new StyleSpan(Typeface.BOLD);
        // With boldText "News " the bold span covers characters 0 to 5; INCLUSIVE_EXCLUSIVE
        // extends it to text later inserted at its start but not at its end.
        builder.setSpan(bold, 0, boldText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(suffix);
        contentText.setText(builder);
    }

    public View getVideoLayout() {
        return videoLayout;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.video_thumb:
            case R.id.play_button:
                // Playback is attempted only when the card has a video URL.
                if (videoLiveCard != null && videoLiveCard.videoUrl != null) {
                    doCLick();
                }
                break;
            case R.id.share_button_top:
                shareDoc(videoLiveCard);
                break;
            case R.id.talkmore:
                // Opens the comment editor first, then reports the action with the "talk_more"
                // button tag.
                commentHelper.onWriteComment(false, true);
                BoilingVideoFragment.this.submitComment();
                break;
            case R.id.share_comment:
                commentVideo(videoLiveCard);
                break;
            case R.id.content:
                clickTitle();
                break;
            default:
                break;
        }
    }

    private void submitComment() {
        if (mCard != null) {
            new Report.Builder(912).page(6048).pageId(mCard.pageId).docId(mCard.docid).extraParams("button", "talk_more").submit();
        }
    }


    public void shareDoc(final com.wellatro.news.data.card.Card card) {
        new Report.Builder(20)
                .page(6048)
                .pageId(card.pageId)
                .docId(card.docid)
                .submit();
        // The report is already sent at this point, so it goes out even when the share itself is
        // skipped.
        if (!(card instanceof BaseVideoLiveCard)) {
            return;
        }
        BaseVideoLiveCard bvlc = (BaseVideoLiveCard) card;
        UserActionUtil.onShareInFeedsClick(context,bvlc, 49, refreshData.sourceType);
    }
    public void commentVideo(BaseVideoLiveCard card) {
        mHelper.setPopWindowShow(false);
        // videoType must be non-null, since equals is called on it.
        boolean isLarge = videoLiveCard.videoType.equals(NORMAL);
        mHelper.clickTitle(videoLiveCard,this, videoLiveCard.getPlayPosition(), false, true, isLarge);
    }
    /**
     * Starts playback only when a card exists, no video is playing, the network is up, and, when
     * the video layout exists, it is on screen and the page is visible.
     */
    private void doCLick() {
        if (videoLiveCard != null && !VideoManager.getInstance().isVideoPlaying()) {
            if (!NetworkUtil.isNetworkAvailable()) {
                // Without a network only a prompt is shown and nothing plays.
                CustomizedToastUtil.showPrompt(getResources().getString(2131887236), false);
                return;
            }
            Rect rt = new Rect();
            if (videoLayout != null){
                videoLayout.getGlobalVisibleRect(rt);
                // A layout scrolled fully above the screen gives a rect bottom of 0 or less, and a
                // zero-height rect also means it is not shown, so either case returns.
                if (rt.bottom <= 0 || rt.bottom - rt.top <= 0){
                    return;
                }
                if (!isVisble) {
                    return;
                }
            }
            // The last argument is true when the experiment reports the SDK as not enabled.
            IVideoData videoData = VideoDataFactory.createVideoData(videoLiveCard, IVideoData.VideoType.UNKNOWN,
                    !ExperimentManager.getInstance().getExperiment(XyVodExperiment.class).xyvodSdkEnable());
            HipuDBUtil.saveReadingHistoryDoc(videoLiveCard);
            // The thumbnail's measured size tells VideoManager how large to make the player in
            // place of the thumbnail and play button.
            VideoManager.getInstance().afterSwitchVideo(getActivity(), thumbImg, playBtn, thumbImg.getMeasuredWidth(),
                    thumbImg.getMeasuredHeight(), videoData);
        }
    }


    public void clickTitle() {
        // Sets the shared static flag on BoilingJumpManager before handing the click to the
        // helper.
        BoilingJumpManager.isExpand=true;
        mHelper. setPopWindowShow(false);
        mHelper.clickTitle(videoLiveCard,this, videoLiveCard.getPlayPosition(), false, true);
        // The report is sent only when arguments exist, carrying the page title as "theme".
        if(getArguments()!=null) {
            new Report.Builder(26)
                    .page(6048)
                    .pageId(videoLiveCard.pageId)
                    .docId(videoLiveCard.docid)
                    .extraParams("theme", getArguments().getString("cardTitle"))
                .submit();
        }
    }


    @Override
    public ImageView getVideoImageView() {
        return thumbImg;
    }

    @Override
    public ImageView getPlayButton() {
        return playBtn;
    }

    @Override
    public VideoLiveCard getCard() {
        return videoLiveCard;
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        isVisble = true;
        // Registers the view with the pager again, since the pager may have been given a different
        // view for this position.
        if(view!=null&&viewPager!=null) {
            viewPager.setObjectForPosition(view, postion);
        }
        if(reViewSmallCards!=null&&reViewSmallCards.size()>0){
            mReviewLayout.setVisibility(View.VISIBLE);
            if(getArguments()!=null) {
                mReviewRecycleView.onBind(reViewSmallCards, getArguments().getString("cardTitle"));
            }
        }else{
            // INVISIBLE keeps the list's space in the layout, unlike GONE.
            mReviewLayout.setVisibility(View.INVISIBLE);
        }
        // Runs on every visibility change, so the pager's height is recomputed for this page each
        // time it is shown.
        viewPager.resetHeight(postion);
    }


    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        isVisble = false;
    }

    @Override
    public void onClickTitle() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        if (event instanceof BoilingVideoEvent) {
            // A BoilingVideoEvent of type 5 hides and releases the shared video view.
            if (((BoilingVideoEvent) event).getType() == 5) {
                VideoManager.getInstance().hideAndReleaseVideoView();
            }
        }else if(event instanceof BoilingPlayEvent){
            // Only the page whose position matches reacts; removing before posting keeps a single
            // pending start, 500 ms after the latest event.
            if(((BoilingPlayEvent) event).postion==postion)
            if(thumbImg!=null){
                thumbImg.removeCallbacks(runnable);
                thumbImg.postDelayed(runnable,500);
            }
        }else if(event instanceof BoilingCancelEvent){
            // Drops any pending delayed start on this page.
            if(thumbImg!=null){
                thumbImg.removeCallbacks(runnable);
            }
        }
    }
    /**
     * Kept as one field instance so removeCallbacks can find and cancel the same runnable that
     * postDelayed scheduled.
     */
    private Runnable runnable=new Runnable() {
        @Override
        public void run() {
            doCLick();
        }
    };

    /**
     * Reapplies the day or night backgrounds of the comment areas whenever the night mode
     * broadcast arrives.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean b = NightModeConfig.getInstance().getNightMode();
            boiling_comment.setBackground(ResourceUtil.getDrawable( b ? 2131231511 : 2131231510));
            commentText.setBackground(ResourceUtil.getDrawable(b ? 2131231513 : 2131231512));
        }
    };

    /**
     * Called from onCreateView and paired with unReceiveNightModeChangeEvent in onDestroyView.
     */
    public void receiveNightModeChangeEvent() {
        NMAssistBroadcastUtil.registerNMAssistBroadcast(getContext(), mReceiver);
    }

    public void unReceiveNightModeChangeEvent() {
        NMAssistBroadcastUtil.unregisterNMAssistBroadcast(getContext(), mReceiver);
    }
}
