/*
 * Base class for celebrity Weibo cards. Each constructor calls the subclass's setupContext, then
 * finds the shared header, counts and action views and wires their clicks to this class.
 * setItemData stores a CelebrityCardItem, binds the shared header and counts through the
 * CelebrityCardListener, and then calls the subclass's refresh. Clicks go to the header handler,
 * the popup menu, the like toggle or the comment box, and subclasses can call
 * handleAction("normal") to open the detail page.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.wellatro.news.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;

import unnamed.CardItem;
import unnamed.CardPopupMenu;
import unnamed.CelebrityCardItem;
import unnamed.CelebrityCardListener;
import unnamed.ExtraInfo;
import unnamed.ExtraInfoManager;
import unnamed.ImageUrlUtil;
import unnamed.LikeButtonHolder;
import unnamed.ThumbUpViewUtil;

@NBSInstrumented
public abstract class WeiboCelebrityBaseCardView extends YdLinearLayout implements View.OnClickListener {
    protected Context context;

    /**
     * Set by subclasses during setupContext to keep their one-time setup from running again.
     */
    protected boolean initialized;
    protected YdTextView nameText;

    protected YdTextView descText;
    protected YdTextView commentDescText;
    protected YdTextView thumbUpText;
    protected YdTextView writeCommentText;

    protected YdRoundedImageView profileImage;
    protected YdNetworkImageView profileVIcon;
    protected YdRelativeLayout headerPanel;

    /**
     * Every use is null-checked, so a card without a listener shows nothing and ignores taps on
     * the header, menu and comment actions.
     */
    protected CelebrityCardListener actionHelper;
    protected int position;
    private View toggleButton;
    // 点赞动画
    private LikeButtonHolder likeButtonHolder;
    /**
     * Stays null until setItemData receives a CelebrityCardItem; the like and comment handlers
     * dereference it without a check.
     */
    protected CelebrityCardItem item = null;

    public WeiboCelebrityBaseCardView(Context context) {
        this(context, null);
    }

    public WeiboCelebrityBaseCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setupContext runs before initViews, so the child views must already be present when it
        // returns. Subclass fields assigned there must have no initializers, because those run
        // after this constructor and would overwrite them.
        setupContext(context);
        initViews();
    }

    public WeiboCelebrityBaseCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupContext(context);
        initViews();
    }

    protected abstract void setupContext(Context context);

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setWeiboCelebrityCardViewActionHelper(CelebrityCardListener actionHelper) {
        this.actionHelper = actionHelper;
    }

    public void setItemData(CardItem item, int position) {
        this.position = position;

        // A null or non-celebrity item keeps the previous item and skips binding; the shared
        // fields are bound before the subclass's refresh.
        if (item != null && item instanceof CelebrityCardItem) {
            this.item = (CelebrityCardItem) item;
            bindData();
            this.refresh();
        }


        if (toggleButton != null && this.item != null) {
            // Menu visibility is still applied from the previous item when a non-matching item is
            // passed.
            toggleButton.setVisibility(this.item.hideMenuButton ? View.GONE : View.VISIBLE);
        }
    }

    private void initViews() {
        headerPanel = (YdRelativeLayout) findViewById(R.id.weibo_header_panel_bg);
        profileImage = (YdRoundedImageView) findViewById(R.id.weibo_card_profile);
        profileVIcon = (YdNetworkImageView) findViewById(R.id.weibo_card_profile_v_icon);
        nameText = (YdTextView) findViewById(R.id.weibo_card_name);
        toggleButton = (View) findViewById(R.id.btnToggle);

        descText = (YdTextView) findViewById(R.id.thumb_desc);
        commentDescText = (YdTextView) findViewById(R.id.comment_desc);
        thumbUpText = (YdTextView) findViewById(R.id.thumb_up);
        writeCommentText = (YdTextView) findViewById(R.id.write_comment);

        headerPanel.setOnClickListener(this);
        toggleButton.setOnClickListener(this);
        thumbUpText.setOnClickListener(this);
        writeCommentText.setOnClickListener(this);

        likeButtonHolder = new LikeButtonHolder(null, (LottieAnimationView) findViewById(R.id.like));
        likeButtonHolder.setOnClickListener(this);
    }

    private void bindData() {
        // The whole header and count binding depends on isLoggedIn; with no listener, or when it
        // returns false, the views keep their previous contents.
        boolean isLogin = false;
        if (actionHelper != null) {
            this.actionHelper.onBindItem(item);
            isLogin = this.actionHelper.isLoggedIn(item);
        }

        if (isLogin) {
            // Counts get a suffix appended directly; for example, likeCount 12 becomes "12赞" and
            // commentCount 3 becomes "3评".
            descText.setText(item.likeCount + "赞");
            commentDescText.setText(item.commentCount + "评");
            profileImage.setOval(true);
            profileImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            profileImage.setImageUrl(item.avatarUrl, 4, true, true);

            // userInfo must be non-null here.
            profileVIcon.setImageResource(ImageUrlUtil.getVerifiedIconResId(item.userInfo.verifiedType));
            nameText.setText(item.celebrityName);

            // Binding passes false, while onLikeClicked passes true for the change the user made.
            likeButtonHolder.setLiked(item.isLiked, false);
            if (item.isLiked) {
                thumbUpText.setText("已赞");
            } else {
                thumbUpText.setText("赞一个");
            }
        }
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {

            case R.id.weibo_header_panel_bg:
                onHeaderClicked();
                break;
            case R.id.btnToggle:
                // The popup is anchored on the toggle button inside the window's root view.
                showPopupMenu(toggleButton.getRootView(), findViewById(R.id.btnToggle));
                break;
            case R.id.thumb_up:
            // The text button and the animated like view share one handler.
            case R.id.like:
                onLikeClicked(view);
                break;
            case R.id.write_comment:
                handleAction("iputbox");
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void showPopupMenu(View root, View anchor) {
        // Menu actions are forwarded with this view and the current item; without a listener they
        // are dropped.
        CardPopupMenu popupMenu = new CardPopupMenu(getContext(), item);
        popupMenu.setListener(new CardPopupMenu.CardPopupMenuListener() {
            @Override
            public void onAction(CardPopupMenu.CardPopupMenuAction action) {
                if (actionHelper != null) {
                    actionHelper.onMenuAction(WeiboCelebrityBaseCardView.this, item, action);
                }
            }
        });
        popupMenu.show(root, anchor);
    }

    private void onLikeClicked(View view) {
        // isLiked and likeCount are read right after this call, so the views show whatever state
        // the call left in the item.
        ThumbUpViewUtil.toggleThumbUp(getContext(), item, 98, "tweet_picture", view, descText, 0, 0, 0, 0);

        likeButtonHolder.setLiked(item.isLiked, true);
        if (item.isLiked) {
            thumbUpText.setText("已赞");
        } else {
            thumbUpText.setText("赞一个");
        }
        // setThumbUpCount writes the count text, and the suffix is appended afterwards; for
        // example, 5 becomes "5" and then "5赞", and empty text becomes "0赞".
        ThumbUpViewUtil.setThumbUpCount(descText, item.likeCount);

        String text = descText.getText().toString();
        if (TextUtils.isEmpty(text)) {
            descText.setText("0赞");
        } else {
            descText.setText(text + "赞");
        }
    }

    protected void onHeaderClicked() {
        if (actionHelper != null) {
            actionHelper.onHeaderClick(item, null);
        }
    }

    protected void handleAction(String action) {
        // item must be set before any action, because extraKey is read before the action is
        // examined.
        ExtraInfo extraInfo = ExtraInfoManager.getInstance().getExtraInfo(this.item.extraKey, "g181");
        String extra = extraInfo == null ? null : extraInfo.value;

        // Action strings other than the two handled here do nothing.
        switch (action) {
            case "iputbox":
                if (actionHelper != null) {
                    actionHelper.openComment(item);
                    actionHelper.reportCommentClick(item);
                }
                break;

            case "normal":
                if (actionHelper != null) {
                    actionHelper.openDetail(item);
                    actionHelper.reportDetailClick(item);
                }
                break;
        }
    }

    /**
     * Called on every setItemData with a matching item, after the shared fields are bound.
     */
    protected abstract void refresh();
}
