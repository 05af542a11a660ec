/*
 * Abstract card frame that builds and binds a shared header (avatar, name, date, follow button),
 * bottom bar (like, comment, share) and amazing-comment strip around the content a subclass adds.
 * Each constructor calls initViews first and then the section init methods, so a subclass can
 * clear the show flags before views are looked up. setItemData binds the header, the bottom bar
 * and the comment strip, and then calls the subclass bindData. User actions go through the
 * injected CardActionHelper. Follow results return through likeStateCallback, which updates the
 * author and posts a FollowEvent on the EventBus.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.R;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.profile.ProfileFeedActivity;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;

import org.greenrobot.eventbus.EventBus;

import unnamed.AccountManager;
import unnamed.AmazingComment;
import unnamed.AmazingCommentUtil;
import unnamed.CardActionHelper;
import unnamed.CardItem;
import unnamed.CardStateUtil;
import unnamed.CardTypeUtil;
import unnamed.ExtraInfo;
import unnamed.ExtraInfoManager;
import unnamed.FollowEvent;
import unnamed.ImageUrlUtil;
import unnamed.JikeCardItem;
import unnamed.LikeButtonHolder;
import unnamed.LikeStateHelper;
import unnamed.LikeStatusUtil;
import unnamed.ActionTracker;
import unnamed.ThumbUpUtil;
import unnamed.ThumbUpViewUtil;
import unnamed.TimeUtil;
import unnamed.UserCardItem;
import unnamed.UserInfo;

/**
 * 即刻卡片框架 负责 头部 底部以及神评布局
 */
@NBSInstrumented
public abstract class JikeBaseCardView extends YdLinearLayout implements View.OnClickListener {

    /**
     * Not assigned by this class; subclasses set it in initViews, and bindHeader passes it to
     * TimeUtil.formatTime.
     */
    protected Context context;
    /**
     * Time of the last isDoubleClick call in milliseconds; starting at 0 means the first check
     * never counts as a double click.
     */
    private long lastClickTime = 0;
    /**
     * Adapter position of the bound item, stored by setItemData and sent with popup menu actions
     * by JikeNewsCardView.
     */
    protected int itemPosition;

    /**
     * Receives all user actions; every use is null-checked, so without a helper the card still
     * renders but the follow, like, comment and open calls are skipped.
     */
    protected CardActionHelper actionHelper;
    protected JikeCardItem cardItem = null;
    /**
     * Guard read and set by subclass initViews so that its setup runs once per instance.
     */
    protected boolean initialized = false;

    /**
     * The show flags are read by the init methods right after initViews and later by the bind
     * methods; a subclass must change them inside initViews for the init step to see the new
     * value.
     */
    protected boolean showHeader = true;
    protected YdLinearLayout headerPanel;
    protected YdRoundedImageView headerAvatar;
    protected ImageView headerVerifyIcon;
    protected YdTextView headerAuthorName;
    protected YdTextView headerPublishDate;
    protected YdTextView headerAuthorDesc;
    protected YdProgressButton headerFollowButton;

    protected boolean showAmazingComment = true;
    protected RelativeLayout amazingCommentContainer;
    protected TextView amazingCommentText;
    protected ImageView amazingCommentTag;
    protected TextView amazingCommentThumbUp;
    protected AmazingComment amazingComment;

    protected boolean showBottomBar = true;
    /**
     * Stays null when showBottomBar is false, as do the other bottom views.
     */
    private LikeButtonHolder thumbUpAnimView;
    protected YdTextView bottomThumbUpDesc;
    protected YdTextView bottomWriteComment;
    protected YdTextView bottomShare;
    /**
     * Follow state last applied to the header button; bindHeader seeds it and likeStateCallback
     * compares against it.
     */
    protected boolean thumbUpSelected = false;

    protected int fromPage = 1033;

    /**
     * Fallback page id for openProfile tracking when the context is not a
     * HipuBaseAppCompatActivity; JikePicCardView also sends it with image-tap events.
     */
    protected int pageEnumId = 129;

    protected int shareFrom = 1033;
    protected int shareType = 1;
    protected String contentType = "duanneirong";


    public JikeBaseCardView(Context context) {
        this(context, null);
    }

    public JikeBaseCardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // initViews must run before the section init methods so that flags it clears take effect.
        // Subclass field initializers run only after this constructor returns, so any field a
        // subclass assigns in initViews must have no initializer, or that value is overwritten.
        initViews(context);
        initHeader();
        initBottomBar();
        initAmazingComment();
    }

    public JikeBaseCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
        initHeader();
        initBottomBar();
        initAmazingComment();
    }

    protected abstract void initViews(Context context);

    protected abstract void bindData();

    /**
     * 提供回调
     *
     * @param actionHelper
     */
    public void setJikeCardViewActionHelper(CardActionHelper actionHelper) {
        this.actionHelper = actionHelper;
    }

    /**
     * 把item数据填充进卡片view
     *
     * @param item
     */
    public void setItemData(CardItem item, int itemPosition) {
        // Null and non-JikeCardItem items are ignored, and the previous binding stays on screen.
        // Sections bind in a fixed order, with the subclass bindData last.
        if (item != null && item instanceof JikeCardItem) {
            cardItem = (JikeCardItem) item;
            this.itemPosition = itemPosition;
            bindHeader();
            bindBottomBar();
            bindAmazingComment();
            bindData();
        }
    }

    /**
     * 构造头部View 各个View findViewById
     */
    private void initHeader() {
        // Assumes the layout holds every header view; if the panel or the follow button is
        // missing, the listener setup throws.
        if (showHeader) {
            headerPanel = (YdLinearLayout) findViewById(R.id.short_article_header_panel_container);
            headerAvatar = (YdRoundedImageView) findViewById(R.id.header_profile);
            headerVerifyIcon = (ImageView) findViewById(R.id.header_icon_v);
            headerAuthorName = (YdTextView) findViewById(R.id.header_author_name);
            headerPublishDate = (YdTextView) findViewById(R.id.header_publish_date);
            headerAuthorDesc = (YdTextView) findViewById(R.id.header_author_desc);
            headerFollowButton = (YdProgressButton) findViewById(R.id.header_user_follow);

            headerPanel.setOnClickListener(this);
            // Selected means followed: a tap on a followed author unfollows, otherwise it follows.
            // The spinner starts before the request, and likeStateCallback stops it once a
            // non-loading state arrives.
            headerFollowButton.setOnButtonClickListener(new YdProgressButton.OnButtonClickListener() {
                @Override
                public void onClickInSelectedState(View toggleView) {
                    headerFollowButton.start();
                    if (null != actionHelper) {
                        actionHelper.unfollow(cardItem, likeStateCallback);
                    }
                }

                @Override
                public void onClickInUnSelectedState(View toggleView) {
                    headerFollowButton.start();
                    if (null != actionHelper) {
                        actionHelper.follow(cardItem, likeStateCallback);
                    }
                }

            });
        }
    }

    /**
     * 底部View 各个View findViewById
     */
    protected void initBottomBar() {
        if (showBottomBar) {
            // Wraps the Lottie icon with the like animation asset; the holder, not the raw view,
            // gets the click listener.
            thumbUpAnimView = new LikeButtonHolder(null, (LottieAnimationView) findViewById(R.id.bottom_thumb_up_icon),
                    "anims/like_anim_135_jike.json");
            bottomThumbUpDesc = (YdTextView) findViewById(R.id.bottom_thumb_up_desc);
            bottomWriteComment = (YdTextView) findViewById(R.id.bottom_write_comment);
            bottomShare = (YdTextView) findViewById(R.id.bottom_share);
            thumbUpAnimView.setOnClickListener(this);
            bottomWriteComment.setOnClickListener(this);
            bottomShare.setOnClickListener(this);
        }
    }

    /**
     * 构造神评View 各个View findViewById
     */
    protected void initAmazingComment() {

        if (showAmazingComment) {

            amazingCommentContainer = (RelativeLayout) findViewById(R.id.short_article_amazing_comment_container);
            // The amazing-comment views are optional in the layout: without the container, all of
            // its fields stay null and bindAmazingComment and bindAmazingThumbUp skip their work.
            if (areNonNull(amazingCommentContainer)) {
                amazingCommentText = (TextView) findViewById(R.id.amazing_comment_text);
                amazingCommentTag = (ImageView) findViewById(R.id.amazing_comment_tag);
                amazingCommentThumbUp = (TextView) findViewById(R.id.amazing_comment_thumb_up);

                amazingCommentContainer.setOnClickListener(this);
                amazingCommentThumbUp.setOnClickListener(amazingCommentThumbUpListener);
            }
        }
    }

    /**
     * 绑定头部View数据 如：作者名称 用户头像
     */
    protected void bindHeader() {
        if (showHeader) {
            // Either util can hide the whole header; GONE also removes its space.
            if (CardTypeUtil.hideHeader(cardItem) || CardStateUtil.hideHeader(cardItem)) {
                headerPanel.setVisibility(View.GONE);
            } else {
                // User cards take the avatar and nickname from the profile, which must be non-null
                // here. The verify icon and the description are set INVISIBLE, so their space
                // stays.
                if (cardItem instanceof UserCardItem) {
                    UserInfo.Profile profile = ((UserCardItem) cardItem).getProfile();
                    headerPanel.setVisibility(View.VISIBLE);
                    headerAvatar.setOval(true);
                    headerAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    headerAvatar.setImageUrl(profile.avatarUrl, 4, true, true);
                    headerVerifyIcon.setVisibility(View.INVISIBLE);
                    headerAuthorName.setText(profile.nickname);

                    headerPublishDate.setText(TimeUtil.formatTime(cardItem.date, context, AccountManager.getInstance().serverTimeDiff));

                    headerAuthorDesc.setVisibility(View.INVISIBLE);
                    // The next line hides the button anyway, so for user cards the follow button
                    // ends up invisible whatever followType is.
                    updateFollowVisibility();
                    headerFollowButton.setVisibility(View.INVISIBLE);
                } else {
                    headerPanel.setVisibility(View.VISIBLE);
                    headerAvatar.setOval(true);
                    headerAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    headerAvatar.setImageUrl(cardItem.author.image, 4, true, true);
                    // ImageUrlUtil maps verifyType to a drawable resource.
                    headerVerifyIcon.setImageResource(ImageUrlUtil.getVerifyIconRes(cardItem.author.verifyType));
                    headerAuthorName.setText(cardItem.author.name);


                    headerPublishDate.setText(TimeUtil.formatTime(cardItem.date, context, AccountManager.getInstance().serverTimeDiff));
                    if (!TextUtils.isEmpty(cardItem.authorDesc)) {
                        headerAuthorDesc.setVisibility(View.VISIBLE);
                        // For example, an authorDesc of "editor" shows as " • editor".
                        headerAuthorDesc.setText(" • " + cardItem.authorDesc);
                    } else {
                        headerAuthorDesc.setVisibility(View.INVISIBLE);
                    }
                    // The follow state is stored as well as shown, so likeStateCallback can tell a
                    // real change from a repeated report.
                    thumbUpSelected = LikeStatusUtil.isFollowed(cardItem.author, true);
                    headerFollowButton.setSelected(thumbUpSelected);
                    updateFollowVisibility();
                }
            }
        }
    }

    private void updateFollowVisibility() {
        // A followType of 0 hides the button but keeps its layout space; any other value shows it.
        if (cardItem.followType == 0) {
            headerFollowButton.setVisibility(View.INVISIBLE);
        } else {
            headerFollowButton.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 绑定底部View各部分的数据 赞,评论数等
     */
    protected void bindBottomBar() {
        if (showBottomBar) {
            // false sets the liked state without playing the animation, unlike onThumbUpClick.
            thumbUpAnimView.setLiked(cardItem.liked, false);
            // Zero or negative counts show the plain label instead of a number.
            if (cardItem.likeCount > 0) {
                ThumbUpViewUtil.setCount(bottomThumbUpDesc, cardItem.likeCount);
            } else {
                bottomThumbUpDesc.setText("赞");
            }
            if (cardItem.liked) {
                bottomThumbUpDesc.setTextColor(getResources().getColor(R.color.red_first));
            } else {
                bottomThumbUpDesc.setTextColor(getResources().getColor(R.color.gray_first_nt));
            }

            if (cardItem.commentCount > 0) {
                ThumbUpViewUtil.setCount(bottomWriteComment, cardItem.commentCount);
            } else {
                bottomWriteComment.setText("评论");
            }
        }
    }

    /**
     * 绑定神评View的数据 神评文本  神评点赞数
     */
    protected void bindAmazingComment() {

        // Needs showHeader and the optional comment views. When showAmazingComment is false those
        // views were never looked up, so this whole section is skipped.
        if (showHeader && areNonNull(amazingCommentText, amazingCommentContainer, cardItem)) {
            AmazingComment tempComment = null;
            if (actionHelper != null) tempComment = actionHelper.getAmazingComment(cardItem);
            // Empty text counts as no comment: the strip is hidden and the stored amazingComment
            // keeps its earlier value.
            if (tempComment != null && !TextUtils.isEmpty(tempComment.text)) {
                amazingComment = tempComment;
                amazingCommentContainer.setVisibility(View.VISIBLE);
                amazingCommentText.setText(AmazingCommentUtil.buildText(amazingComment, amazingCommentText.getTextSize()));
            } else {
                amazingCommentContainer.setVisibility(View.GONE);
                return;
            }

            // The thumb state comes from ThumbUpUtil, keyed by the document id and the comment id,
            // not from the comment object.
            boolean amazingThumbUpSelected = ThumbUpUtil.isThumbedUp(cardItem.docId, amazingComment.commentId);
            bindAmazingThumbUp(amazingThumbUpSelected, amazingComment.likeCount);
        }
    }

    /**
     * 头部 底部 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Unknown ids fall through to default; subclass onClick methods call this first and then
        // handle their own ids.
        switch (v.getId()) {
            case R.id.short_article_header_panel_container:
                onHeaderClick();
                break;
            case R.id.bottom_thumb_up_icon:
            case R.id.bottom_thumb_up:
            case R.id.bottom_thumb_up_desc:
                onThumbUpClick(v);
                break;
            case R.id.bottom_write_comment:
                handleAction("iputbox");
                break;
            case R.id.bottom_share:
                onShareClick();
                break;

            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Private, so a subclass method of the same name does not replace it. User cards open the
     * profile; all others go through openComments.
     */
    private void onHeaderClick() {
        if (cardItem instanceof UserCardItem) {
            openProfile();
        } else {
            openComments();
        }
    }

    private void openProfile() {
        if (cardItem instanceof UserCardItem) {
            UserInfo.Profile profile = ((UserCardItem) cardItem).getProfile();
            if (profile != null && !TextUtils.isEmpty(profile.uid) && getContext() != null) {
                ProfileFeedActivity.launchActivity(getContext(), profile.uid);
                String uid = profile.uid;
                int action = 913;
                // 913 is logged by default and 910 when the profile belongs to the signed-in user;
                // for example, tapping your own card logs 910.
                if (TextUtils.equals(uid, AccountManager.getInstance().getCurrentUser().userId)) {
                    action = 910;
                }
                // When the hosting activity supplies a page id, it is used instead of the field.
                int mPageEnumId = pageEnumId;
                if (getContext() instanceof HipuBaseAppCompatActivity) {
                    mPageEnumId = ((HipuBaseAppCompatActivity) getContext()).getPageEnumId();
                }
                new ActionTracker.Builder(action).page(mPageEnumId)
                        .logMeta(cardItem.logMeta).submit();
            }
        }
    }

    protected void refreshFollow() {
        // Looks up the author by fromId. Only a found entry with a non-empty id updates the author
        // and posts a followed event, so a failed lookup posts nothing.
        ExtraInfo info = ExtraInfoManager.getInstance().findById(cardItem.author.fromId);
        if (info != null && !TextUtils.isEmpty(info.id)) {
            cardItem.author.id = info.id;
            // An existing extra is kept; it is filled only when absent.
            if (cardItem.author.extra == null && info.extra != null) {
                cardItem.author.extra = info.extra;
            }
            EventBus.getDefault().post(new FollowEvent(info.id, info.name, true));
        }
    }

    private void cancelFollow() {
        // The id is cleared before posting, so the event carries fromId.
        cardItem.author.id = "";
        EventBus.getDefault().post(new FollowEvent(cardItem.author.fromId, cardItem.author.name, false));
    }

    private void onShareClick() {
        ThumbUpViewUtil.share(getContext(), cardItem, shareFrom, shareType);
    }


    /**
     * 点赞后更新底栏的点赞数 和点赞状态
     *
     * @param v
     */
    private void onThumbUpClick(View v) {
        // reportThumbUp runs before the toggle, so the report goes out even when toggleThumbUp
        // returns false.
        boolean bRet = false;
        if (null != actionHelper) {
            actionHelper.reportThumbUp(cardItem);
            bRet = actionHelper.toggleThumbUp(cardItem);
        }

        // The view is refreshed from cardItem after toggleThumbUp, so that call must have updated
        // liked and likeCount; on false nothing on screen changes.
        if (bRet) {
            // true plays the like animation.
            thumbUpAnimView.setLiked(cardItem.liked, true);
            if (cardItem.likeCount > 0) {
                ThumbUpViewUtil.setCount(bottomThumbUpDesc, cardItem.likeCount);
            } else {
                bottomThumbUpDesc.setText("赞");
            }
            if (cardItem.liked) {
                bottomThumbUpDesc.setTextColor(getResources().getColor(R.color.red_first));
            } else {
                bottomThumbUpDesc.setTextColor(getResources().getColor(R.color.gray_first_nt));
            }
        }
    }

    /**
     * 关注按钮的状态回调
     */
    private LikeStateHelper.Callback likeStateCallback = new LikeStateHelper.Callback() {
        @Override
        public void onStateChanged(boolean select, boolean isLoading) {
            // While loading, the spinner runs. When done, a state different from the stored one
            // triggers refreshFollow on follow or cancelFollow on unfollow, and the new state is stored.
            if (!isLoading) {
                if (thumbUpSelected != select) {
                    headerFollowButton.stop();
                    if (select) {
                        refreshFollow();
                    } else {
                        cancelFollow();
                    }
                } else {
                    headerFollowButton.stop();
                }
                thumbUpSelected = select;
            } else {
                headerFollowButton.start();
            }

        }
    };

    /**
     * 神评的点赞回调
     */
    protected View.OnClickListener amazingCommentThumbUpListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Uses the amazingComment stored by the last bindAmazingComment that found text.
            if (actionHelper != null) {
                actionHelper.thumbUpAmazingComment(cardItem, amazingComment);
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };


    protected void bindAmazingThumbUp(boolean thumbUpSelected, int thumbUpCount) {
        if (areNonNull(amazingCommentThumbUp)) {
            // Delegates the count and icon to ThumbUpViewUtil; skipped when the layout has no
            // thumb-up view.
            ThumbUpViewUtil.setThumbUpState(amazingCommentThumbUp, thumbUpSelected, thumbUpCount,
                    R.drawable.joke_thumb_up_small_hl, R.drawable.joke_thumb_up_small_hl,
                    R.drawable.joke_thumb_up_small, R.drawable.joke_thumb_up_small);
        }
    }

    protected void openComments() {
        if (actionHelper != null) {
            // Opens through openAuthor with no callback, so no follow state flows back to this
            // card.
            actionHelper.openAuthor(cardItem, (LikeStateHelper.Callback) null);
        }
    }

    /**
     * "iputbox" opens comment input and then reports it; "normal" opens the item and then reports
     * the click; any other string does nothing.
     */
    protected void handleAction(String type) {
        switch (type) {
            case "iputbox":
                if (actionHelper != null) {
                    actionHelper.openCommentInput(cardItem);
                    actionHelper.reportCommentInput(cardItem);
                }
                break;
            case "normal":
                if (actionHelper != null) {
                    actionHelper.openItem(cardItem);
                    actionHelper.reportItemClick(cardItem);
                }
                break;
            default:
                break;

        }
    }

    /**
     * 判断是否在1秒内连续点击
     *
     * @return
     */
    protected boolean isDoubleClick() {
        // lastClickTime is updated on every call, so each tap restarts the window. Taps at T,
        // T+500 and T+1600 ms return false, true, false: the last is 1100 ms after the previous
        // one.
        long now = System.currentTimeMillis();
        boolean result = now - lastClickTime < 1000;
        lastClickTime = now;
        return result;
    }


    /**
     * A null array returns false, any null element returns false, and no arguments return true.
     */
    private boolean areNonNull(Object... o) {
        if (o != null) {
            for (Object ob : o) {
                if (ob == null) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

}
