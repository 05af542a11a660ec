/*
 * Live video card styled as a social post, with an author header and follow button, the news
 * title, and a bottom bar for likes, comments and shares. bindData only acts when the bound card
 * is a JikeCard, caching it in jikeCard for the click handlers. A follow tap goes through
 * toggleFollow and a FollowAction to followListener. On success, followListener flips isFollowing
 * and either records the returned follow id or clears it, posting a FollowStateEvent. Likes and
 * shares go through ThumbUpViewUtil and comments through the action helper, and header and comment
 * clicks also submit tracking events.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.R;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActionTracker;
import unnamed.CardViewManager;
import unnamed.ExtraInfo;
import unnamed.ExtraInfoManager;
import unnamed.FollowAction;
import unnamed.FollowExecutor;
import unnamed.FollowStateEvent;
import unnamed.FollowStatusUtil;
import unnamed.FollowSubscribe;
import unnamed.FollowUnsubscribe;
import unnamed.ImageUrlUtil;
import com.wellatro.news.ui.newslist.data.JikeCard;
import unnamed.LikeButtonHolder;
import unnamed.ReadStateManager;
import unnamed.StatsReporter;
import unnamed.ThumbUpViewUtil;
import unnamed.TimeFormatUtil;
import unnamed.UrlBuilder;
import unnamed.WeiboIntentBuilder;
import unnamed.CardItem;

@NBSInstrumented
public class VideoLiveForJikeCardView extends VideoLiveBaseCardView implements CardViewManager.CardViewListener {

	protected YdLinearLayout headerPanel;
	protected YdRoundedImageView headerProfile;
	protected ImageView headerVerifyIcon;
	protected YdTextView authorName;
	protected YdTextView publishDate;
	protected YdTextView authorDesc;
	protected YdProgressButton followButton;
	protected YdTextView likeDescView;
	protected YdTextView commentView;
	protected YdTextView shareView;
	private TextView newsTitle;
	/**
	 * Set only by bindData when the card is a JikeCard; the click handlers dereference it, so they
	 * assume such a bind has happened.
	 */
	protected JikeCard jikeCard = null;
	/**
	 * Cached follow state: set from FollowStatusUtil on bind, re-read from ExtraInfoManager before
	 * each toggle, and flipped on a successful follow action.
	 */
	protected boolean isFollowing = false;
	private LikeButtonHolder thumbUpHelper;

	/**
	 * The type and style ids go into follow stats and tracking events; the share and source values
	 * are passed to ThumbUpViewUtil.
	 */
	protected int typeId = 49;
	protected int styleId = 129;
	protected int shareFrom = 49;
	protected int shareStyle = 1;
	protected String sourceName = "video_live";
	/**
	 * Like every field initializer here, this runs after the base constructor has already called
	 * findSubViews. The fields assigned there have no initializer, which keeps them from being
	 * reset to null.
	 */
	protected FollowAction.Callback followListener = new FollowAction.Callback() {
		@Override
		public void onStart() {
			// A follow stat is reported only when starting a subscribe (not already following)
			// from an activity host, using that activity's current group ids.
			if (!isFollowing && (context instanceof HipuBaseAppCompatActivity)) {
				HipuBaseAppCompatActivity activity = (HipuBaseAppCompatActivity) context;
				CardItem cardItem = new CardItem();
				cardItem.groupFromId = activity.currentGroupFromId;
				cardItem.groupId = activity.currentGroupId;
				StatsReporter.reportFollow(styleId, typeId, jikeCard.extraInfo, cardItem, null, null, null);
			}
		}

		@Override
		public void onSuccess(ExtraInfo extraInfo) {
			// Success inverts the cached state, and the new value decides whether the server's
			// follow info is stored or cleared.
			isFollowing = !isFollowing;
			followButton.finishSuccess();
			if (isFollowing) {
				updateLikeState(extraInfo);
			} else {
				cancelLike();
			}
		}

		@Override
		public void onFailure() {
			followButton.finishFailure();
		}
	};

	public VideoLiveForJikeCardView(Context context) {
		super(context);
	}

	public VideoLiveForJikeCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VideoLiveForJikeCardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void registerCardListener() {
		CardViewManager.getInstance().register(this);
	}

	@Override
	public void findSubViews() {
		// Header and bottom views are found before the title; for this style, the base divider,
		// title and title overlay are hidden.
		findHeaderViews();
		findBottomViews();

		newsTitle = (TextView) findViewById(R.id.news_title);
		newsTitle.setOnClickListener(this);

		middleDivider.setVisibility(View.GONE);

		videoTitle.setVisibility(View.GONE);

		findViewById(R.id.title_background).setVisibility(View.GONE);
	}

	private void findHeaderViews() {
		headerPanel = (YdLinearLayout) findViewById(R.id.short_article_header_panel_container);
		headerProfile = (YdRoundedImageView) findViewById(R.id.header_profile);
		headerVerifyIcon = (ImageView) findViewById(R.id.header_icon_v);
		authorName = (YdTextView) findViewById(R.id.header_author_name);
		publishDate = (YdTextView) findViewById(R.id.header_publish_date);
		authorDesc = (YdTextView) findViewById(R.id.header_author_desc);

		followButton = (YdProgressButton) findViewById(R.id.header_user_follow);

		headerPanel.setOnClickListener(this);
		followButton.setOnClickListener(this);
	}

	protected void findBottomViews() {

		// The like icon is a Lottie view driven by the bundled animation asset; the holder
		// receives the click listener for it.
		thumbUpHelper = new LikeButtonHolder(null, (LottieAnimationView) findViewById(R.id.bottom_thumb_up_icon), "anims/like_anim_135_jike.json");
		likeDescView = (YdTextView) findViewById(R.id.bottom_thumb_up_desc);
		commentView = (YdTextView) findViewById(R.id.bottom_write_comment);
		shareView = (YdTextView) findViewById(R.id.bottom_share);

		thumbUpHelper.setOnClickListener(this);
		commentView.setOnClickListener(this);
		shareView.setOnClickListener(this);
	}

	@Override
	public void bindData() {
		// A card of any other type leaves every view, and jikeCard, as they were.
		if ((videoCard != null) && (videoCard instanceof JikeCard)) {
			jikeCard = (JikeCard) videoCard;
			bindAuthorInfo(jikeCard);
			bindThumbUpState();
			if (!TextUtils.isEmpty(jikeCard.title)) {
				newsTitle.setText(jikeCard.title);
			}
			setTitleColor(newsTitle, isItemRead());
		}
	}

	protected void bindAuthorInfo(JikeCard data) {
		headerPanel.setVisibility(View.VISIBLE);

		headerProfile.setOval(true);
		headerProfile.setScaleType(ImageView.ScaleType.CENTER_CROP);
		headerProfile.setImageUrl(data.extraInfo.profileImageUrl, 4, true, true);
		headerVerifyIcon.setImageResource(ImageUrlUtil.getVerifyIconRes(data.extraInfo.verifyType));
		authorName.setText(data.extraInfo.name);
		publishDate.setText(TimeFormatUtil.format(data.date,
				context, ReadStateManager.getInstance().serverTime));

		// An empty description hides the text but keeps its space; otherwise the description is
		// shown after a bullet separator.
		if (!TextUtils.isEmpty(data.authorDescription)) {
			authorDesc.setVisibility(View.VISIBLE);
		    authorDesc.setText(" • " + data.authorDescription);
		} else {
			authorDesc.setVisibility(View.INVISIBLE);
		}

		isFollowing = FollowStatusUtil.isFollowed(jikeCard.extraInfo, true);
		// A followEnabled of 0 hides the button with INVISIBLE, keeping its space in the header.
		if (videoCard.followEnabled == 0) {
			followButton.setVisibility(View.INVISIBLE);
		} else {
			followButton.setVisibility(View.VISIBLE);
		}
	}

	protected void bindThumbUpState() {
		thumbUpHelper.setLiked(jikeCard.liked, false);
		// A positive count shows the formatted number, otherwise a fixed text label, and the label
		// turns red when liked; onThumbUpClick repeats these same rules.
		if (jikeCard.likeCount > 0) {
			ThumbUpViewUtil.setCount(likeDescView, jikeCard.likeCount);
		} else {
			likeDescView.setText("赞");
		}

		if (jikeCard.liked) {
			likeDescView.setTextColor(getResources().getColor(R.color.red_first));
		} else {
			likeDescView.setTextColor(getResources().getColor(R.color.gray_first_nt));
		}

		if (jikeCard.commentCount > 0) {
			ThumbUpViewUtil.setCount(commentView, jikeCard.commentCount);
		} else {
			commentView.setText("评论");
		}
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// Like, comment, share, header, follow and title ids are handled here, then super.onClick
		// handles the image, play button and base title.
		switch (v.getId()) {
		case R.id.bottom_thumb_up_icon: // FALLTHROUGH
		case R.id.bottom_thumb_up_desc: // FALLTHROUGH
		case R.id.bottom_thumb_up:
			onThumbUpClick(v);
			break;
		case R.id.bottom_write_comment:
			openComment();
			break;
		case R.id.bottom_share:
			share();
			break;
		case R.id.short_article_header_panel_container:
			onHeaderClick();
			break;
		case R.id.header_user_follow:
			toggleFollow();
			break;
		case R.id.news_title:
			// Uses the cached jikeCard rather than videoCard; with none cached, click method 1 and
			// unmuted are sent.
			sendCardClick(jikeCard == null ? 1 : jikeCard.getPlayType(), jikeCard != null && jikeCard.mute);
			break;
		}
		super.onClick(v);
		NBSEventTraceEngine.onClickEventExit();
	}

	@Override
	public void sendCardClick(int clickMethod, boolean isMuteVideo) {
		// Marks the title as read before forwarding, so the color changes without waiting for a
		// rebind.
		setTitleColor(newsTitle, true);
		super.sendCardClick(clickMethod, isMuteVideo);
	}

	protected void onHeaderClick() {
		// The profile page opens only when author info exists, but tracking event 300 is submitted
		// either way. It reads jikeCard.docId, so a bound card is required.
		ExtraInfo info = jikeCard.extraInfo;
		if (null != info) {
			String url = UrlBuilder.buildProfileUrl(info);
			Context context = getContext();
			Intent intent = WeiboIntentBuilder.create()
					.with(context)
					.url(url)
					.theme("transparent")
					.build();
			context.startActivity(intent);
		}

		new ActionTracker.Builder(300).cardStyle(styleId).cardType(typeId).docId(jikeCard.docId).impressionId(jikeCard.impressionId).submit();
	}

	private void toggleFollow() {
		// Proceeds only when the context is null or a HipuBaseAppCompatActivity. The subscription
		// state is re-read from ExtraInfoManager first, so an existing subscription produces an
		// unsubscribe and anything else a subscribe.
		if ((context == null) || (context instanceof HipuBaseAppCompatActivity)) {
			isFollowing = ExtraInfoManager.getInstance().isSubscribed(jikeCard.extraInfo);
			FollowAction action = isFollowing ? (new FollowUnsubscribe((HipuBaseAppCompatActivity) context, jikeCard.extraInfo, followListener))
					: (new FollowSubscribe((HipuBaseAppCompatActivity) context, jikeCard.extraInfo, followListener));
			(new FollowExecutor(action)).execute();
		}
	}

	protected void updateLikeState(ExtraInfo extraInfo) {
		// Stores the returned follow id and copies the channel only when the card has none.
		// Nothing changes, and no event is posted, when the context or returned info is null or
		// the follow id is empty.
		if ((context != null) && (extraInfo != null)) {
			if (!TextUtils.isEmpty(extraInfo.followId)) {

				jikeCard.extraInfo.followId = extraInfo.followId;

				if ((jikeCard.extraInfo.channel == null) && (extraInfo.channel != null)) {
					jikeCard.extraInfo.channel = extraInfo.channel;
				}

				EventBus.getDefault().post(
						new FollowStateEvent(extraInfo.followId, extraInfo.name, true));
			}
		}
	}

	private void cancelLike() {
		// Clears the follow id and broadcasts an unfollow keyed by the author's media id rather
		// than the follow id.
		jikeCard.extraInfo.followId = "";

		EventBus.getDefault().post(
				new FollowStateEvent(jikeCard.extraInfo.mediaId, jikeCard.extraInfo.name, false));
	}

	protected void openComment() {
		// The tap reaches the helper only if one is attached; tracking event 903 is submitted
		// regardless.
		if (actionHelper != null) {
			actionHelper.onCommentClick();
		}

		new ActionTracker.Builder(903).cardStyle(styleId).cardType(typeId).docId(jikeCard.docId).impressionId(jikeCard.impressionId).submit();
	}

	protected void share() {
		ThumbUpViewUtil.share(getContext(), jikeCard, shareFrom, shareStyle);
	}

	protected void onThumbUpClick(View view) {
		// thumbUp runs first, and the like state and count are then read back from jikeCard, so
		// the views show whatever the card holds after the call, with the icon animated this time.
		ThumbUpViewUtil.thumbUp(getContext(), jikeCard,
				typeId, sourceName, view, likeDescView,
				0, 0, 0, 0);
		thumbUpHelper.setLiked(jikeCard.liked, true);

		if (jikeCard.likeCount > 0) {
			ThumbUpViewUtil.setCount(likeDescView, jikeCard.likeCount);
		} else {
			likeDescView.setText("赞");
		}

		if (jikeCard.liked) {
			likeDescView.setTextColor(getResources().getColor(R.color.red_first));
		} else {
			likeDescView.setTextColor(getResources().getColor(R.color.gray_first_nt));
		}
	}

	@Override
	public int getLayoutResId() {
		return R.layout.card_video_live_jike;
	}

	@Override
	public void refreshStyle() {
		// Restyling is delegated to CardViewManager, with which this view registered in its
		// constructor.
		CardViewManager.getInstance().applyStyle((View) this);
	}
}
