/*
 * Renders one comment from a user's profile feed: the header, the comment text or GIF, an optional
 * quoted parent comment, a tappable entry for the article commented on, and a like, comment and
 * share panel. initWidgets wires the views once at construction; onBindViewHolder then sets
 * content and click behaviour per card, switching between a root-comment layout and a reply layout
 * by whether a root comment id is present. Clicks and panel callbacks all go through the shared
 * ProfileFeedActionHelper, and each panel action first passes review-state checks in allowOps,
 * which can show a toast and block it.
 */
package com.wellatro.news.profile.viewholder;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.profile.action.ProfileFeedActionHelper;
import com.wellatro.news.profile.ui.widget.ClickableMovementMethod;
import com.wellatro.news.profile.viewholder.common.FeedHeader;
import com.wellatro.news.profile.viewholder.common.ProfileItemHeaderView;
import com.wellatro.news.profile.viewholder.userinteraction.ProfileCommentUserInteractionPanel;
import com.wellatro.news.ui.comment.emotion.EmotionHelper;
import com.wellatro.news.ui.comment.emotion.GifEmotionUtil;
import com.wellatro.news.ui.comment.view.CommentWonderfulTopIcon;
import com.wellatro.news.ui.dialog.SlideViewGifDialog;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.profile.data.ProfileInfo;
import com.wellatro.news.util.BlackListHelper;
import com.wellatro.news.util.CommentUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdConstraintLayout;
import com.wellatro.nightmode.widget.YdTextView;

public class ProfileCommentViewHolder
        extends BaseItemViewHolderWithExtraData<ProfileCommentWrapper, ProfileFeedActionHelper<ProfileCommentWrapper>>
        implements View.OnClickListener,
        ProfileCommentUserInteractionPanel.OnShareClickListener,
        ProfileCommentUserInteractionPanel.OnCommentClickListener,
        ProfileCommentUserInteractionPanel.OnThumbUpClickListener,
        CommentUtil.OnClickSpanLisenter {

    public View mDividerView;
    public FeedHeader mHeader;
    public View mArticleEntrance;
    public TextView mNewsTitle;
    public YdNetworkImageView mNewsCover;
    public TextView mCommentContent;
    public YdNetworkImageView mCommenGif;
    public YdTextView mReplyContent;
    public ProfileCommentUserInteractionPanel userInteractionPanel;
    public CommentWonderfulTopIcon commentWonderfulTopIcon;
    public final int mCommentedArticlePadding = DensityUtil.dp2px(9.0f);//有父评论的新闻卡片，padding为9dp
    /**
     * Padding for the article entry on a root comment, where no quoted parent sits above it.
     */
    public final int mPureArticlePadding = DensityUtil.dp2px(3.0f);
    public YdConstraintLayout mContentComment;
    public String finalGifComment = "";

    /**
     * Called through CommentUtil when a clickable span in the reply text is tapped; opens the
     * reply UI for the bound card.
     */
    @Override
    public void onClickSpan() {
        actionHelper.showReplyCommentUI(card);
    }

    @Override
    public void onClickImageSpan(String string) {
        // The dialog is shown without waiting for the GIF address; the listener sets the image
        // once GifEmotionUtil delivers the resolved URL.
        final SlideViewGifDialog dialog = new SlideViewGifDialog(getContext(), string);
        GifEmotionUtil.getImageUrl(string, new GifEmotionUtil.GetImageUrlListener() {
            @Override
            public void getImageUrl(String mContentUrl, boolean noPainLoader) {
                dialog.setGifImageView(mContentUrl);
            }
        });
        dialog.showDialog();
    }

    public ProfileCommentViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.layout_profile_comment_item, ProfileFeedActionHelper.createFrom());
        initWidgets();
    }

    @Override
    public void onBindViewHolder(ProfileCommentWrapper item, @Nullable ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(item, relatedData);
        // Keeps card pointing at this item so the click handlers and panel checks below act on the
        // latest bound comment.
        this.card = item;
        mHeader.onCommentBind(item);
        userInteractionPanel.onBindData(this.card, relatedData);
        // The visibility line after this uses the same emptiness test, so the view is shown only
        // for non-empty text, which is rendered with emotion images sized to the current text
        // size.
        if (TextUtils.isEmpty(card.getCommentContent())) {
            mCommentContent.setText("参与了话题");
        } else {
            mCommentContent.setText(EmotionHelper.getEmotionText(card.getCommentContent(), mCommentContent.getTextSize()));
        }
        mCommentContent.setVisibility(TextUtils.isEmpty(card.getCommentContent()) ? View.GONE : View.VISIBLE);
        // The GIF view is shown as soon as a GIF key exists; its image is loaded by direct URL
        // once GifEmotionUtil resolves the key.
        if (!TextUtils.isEmpty(card.getCommentContentgif())) {
            mCommenGif.setVisibility(View.VISIBLE);
            GifEmotionUtil.getImageUrl(card.getCommentContentgif(), new GifEmotionUtil.GetImageUrlListener() {
                @Override
                public void getImageUrl(String mContentUrl, boolean noPainLoader) {
                    mCommenGif.withImageUrl(mContentUrl).withDirectUrl(true).build();
                }
            });
        } else {
            mCommenGif.setVisibility(View.GONE);
        }
        if (card.getReplyTo() != null) {
            mReplyContent.append(CommentUtil.getCommentStringWithGif(mReplyContent, card.getReplyTo().comment, mReplyContent.getTextSize()));
        }

        // With doc info, a joke gets a fixed label prefixed to its title, a picture with an empty
        // title gets a fixed fallback title, and any other type keeps its own title; without doc
        // info the title is cleared so a recycled row does not keep an old one. setArticleImageUrl
        // is called only inside this check because it reads docInfo without a null test.
        Card docInfo = this.card.getDocInfo();
        if (docInfo != null) {
            setArticleImageUrl();
            String title = docInfo.title;
            if ("joke".equals(docInfo.cType)) {
                title = "段子|" + docInfo.title;
            } else if ("picture".equals(docInfo.cType) && TextUtils.isEmpty(docInfo.title)) {
                title = "一点精选美女图";
            }
            mNewsTitle.setText(title);
        } else {
            mNewsTitle.setText("");
        }

        // An empty root comment id marks a root comment: the quote and divider are hidden and the
        // article entry gets the 3dp padding. Any other id makes this a reply, shown with the
        // quote, the divider and 9dp padding.
        if (TextUtils.isEmpty(card.getRootCommentId())) {//根评论
            mCommentContent.setOnClickListener(this);
            mReplyContent.setVisibility(View.GONE);
            mDividerView.setVisibility(View.GONE);
            mArticleEntrance.setPadding(mPureArticlePadding, mPureArticlePadding, mPureArticlePadding, mPureArticlePadding);
        } else {
            mReplyContent.setVisibility(View.VISIBLE);
            mDividerView.setVisibility(View.VISIBLE);
            mArticleEntrance.setPadding(mCommentedArticlePadding, mCommentedArticlePadding, mCommentedArticlePadding, mCommentedArticlePadding);
            // A deleted ancestor turns the quote into a deletion tip and removes the click
            // listeners of both text views. Otherwise the quote prefers replyTo over the card's
            // comment, e.g. a replyTo with nickname A and comment hi gives "A: hi", and falls back
            // to the tip when both are null.
            if (card.isAncestorDeleted()) {
                mReplyContent.setText(getCommentDeletedTip());
            } else {
                final Comment replyTo = card.getReplyTo(); //优先replyTo，次为comment
                final Comment parentComment = card.getComment();
                String commentString = null;
                if (replyTo != null) {
                    commentString = replyTo.nickname + ": " + replyTo.comment;
                } else if (parentComment != null) {
                    commentString = parentComment.nickname + ": " + parentComment.comment;
                } else {
                    commentString = getCommentDeletedTip();
                }
                mReplyContent.setText(CommentUtil.getCommentStringWithGif(mReplyContent, commentString, mReplyContent.getTextSize()));
            }
            if (card.isAncestorDeleted()) {
                mReplyContent.setOnClickListener(null);
                mCommentContent.setOnClickListener(null);
            } else {
                mReplyContent.setOnClickListener(this);
                mCommentContent.setOnClickListener(this);
            }
        }
        // Only wonderful type 4 binds the top icon; any other value hides it, which also resets a
        // row recycled from a type-4 comment.
        if (card.getWonderFullType() == 4) {
            commentWonderfulTopIcon.onBindData(card.getWonderFullType());
        } else {
            commentWonderfulTopIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the deletion wording by whether the action helper reports the viewer's own profile.
     */
    public final String getCommentDeletedTip() {
        //有上级评论但上级评论被删除的处理
        if (actionHelper.isMyProfile()) {
            return itemView.getResources().getString(R.string.user_comment_deleted_tip);
        } else {
            return itemView.getResources().getString(R.string.other_user_comment_deleted_tip);
        }
    }

    /**
     * Called once from the constructor; every bind relies on these fields being set, since
     * onBindViewHolder uses them without null checks.
     */
    public final void initWidgets() {
        mHeader = new FeedHeader(itemView.findViewById(R.id.profile_header_wrap), actionHelper);
        mCommentContent = itemView.findViewById(R.id.comment_content);
        mCommentContent.setOnClickListener(this);
        mCommenGif = itemView.findViewById(R.id.comment_content_image);
        mCommenGif.setVisibility(View.GONE);
        mContentComment = itemView.findViewById(R.id.cl_content_profile_comment);
        mCommentContent.setOnClickListener(this);
        mCommenGif.setOnClickListener(this);
        mReplyContent = itemView.findViewById(R.id.reply_comment_text);
        // Lets spans in the reply text receive taps, which arrive here through onClickSpan and
        // onClickImageSpan once this holder is registered with CommentUtil below.
        mReplyContent.setMovementMethod(ClickableMovementMethod.getInstance());
        CommentUtil.setOnlisenter(this);
        mDividerView = itemView.findViewById(R.id.comment_divider);
        mArticleEntrance = itemView.findViewById(R.id.article_entrance);
        mArticleEntrance.setOnClickListener(this);
        mNewsTitle = itemView.findViewById(R.id.news_title);
        mNewsCover = itemView.findViewById(R.id.news_cover);
        userInteractionPanel = (ProfileCommentUserInteractionPanel) findViewById(R.id.user_interaction_panel);
        userInteractionPanel.setOnShareClickListener(this);
        userInteractionPanel.setOnCommentClickListener(this);
        userInteractionPanel.setOnThumbUpClickListener(this);
        commentWonderfulTopIcon = (CommentWonderfulTopIcon) findViewById(R.id.iv_wonderful_view);
    }

    @Override
    public void onClick(View v) {
        // Taps on the comment text, the content container id or the GIF open the comment UI. Taps
        // on the article entry open a screen chosen by the doc's cType, matching audio
        // case-insensitively and sending any unlisted type to the news UI; they are ignored when
        // the card has no doc info.
        if (v.getId() == R.id.comment_content || v.getId() == R.id.cl_content_profile_comment || v.getId() == R.id.comment_content_image) {
            actionHelper.showCommentUI(card);
        } else if (v.getId() == R.id.article_entrance && card.getDocInfo() != null) {
            if ("theme".equals(card.getDocInfo().cType)) {
                actionHelper.showTopicUI(card.getDocInfo().url, card.getDocInfo().id);
            } else if ("album".equals(card.getDocInfo().cType)) {
                actionHelper.showAlbumUI(card.getDocInfo());
            } else if ("comic".equals(card.getDocInfo().cType)) {
                actionHelper.showComic(card.getDocInfo());
            } else if ("audio".equalsIgnoreCase(card.getDocInfo().cType)) {
                actionHelper.showAudio(card.getDocInfo());
            } else {
                actionHelper.showNewsUI(card.getDocInfo(), true);
            }
        }
    }

    /**
     * Requires non-null doc info. A comic uses its vertical cover only when the doc really is a
     * ComicAlbum, a joke without an image gets a placeholder drawable, and every other case loads
     * docInfo.image.
     */
    public void setArticleImageUrl() {
        Card docInfo = this.card.getDocInfo();
        if ("comic".equals(docInfo.cType) && (this.card.getDocInfo() instanceof ComicAlbum)) {
            ComicAlbum comic = (ComicAlbum) this.card.getDocInfo();
            mNewsCover.withImageUrl(comic.coverV).withDirectUrl(true).build();
        } else if ("joke".equals(docInfo.cType) && TextUtils.isEmpty(docInfo.image)) {
            mNewsCover.setImageResource(R.drawable.ic_ugc_placeholder_large);
        } else if ("picture".equals(docInfo.cType) && TextUtils.isEmpty(docInfo.title)) {
            mNewsCover.setImageUrl(docInfo.image, 3, false);
        } else {
            mNewsCover.setImageUrl(docInfo.image, 3, false);
        }
    }

    /**
     * Required by the thumb-up listener interface; nothing extra runs after a thumb-up here.
     */
    @Override
    public void afterThumbUpClick() {

    }

    /**
     * Forwarded to the header so its attach and detach stay paired with this row's.
     */
    @Override
    public void onAttach() {
        if (mHeader != null) {
            mHeader.attach();
        }
    }

    @Override
    public void onDetach() {
        if (mHeader != null) {
            mHeader.detach();
        }
    }

    /**
     * Returns false, after reporting the share click, only when the post passed review and its doc
     * is not an album or comic; a failed check returns true, and the check itself has already
     * shown the reason as a toast.
     */
    @Override
    public boolean interceptBeforeShareClick() {
        if (allowOps() && supportShare()) {
            actionHelper.reportClickShareCardInFeeds(card.getDocInfo());
            return false;
        }
        return true;
    }

    /**
     * Same contract as share: the reply goes ahead only once allowOps passes, with the reply event
     * reported first.
     */
    @Override
    public boolean interceptBeforeCommentClick() {
        if (allowOps()) {
            actionHelper.reportShowReplyComment(card);
            return false;
        }
        return true;
    }

    /**
     * Thumb-up also needs the comment's user token to be off the blacklist; allowOps runs first,
     * so a post under review shows only the review toast.
     */
    @Override
    public boolean interceptBeforeThumbUp() {
        if (allowOps() && !isInBlackList()) {
            actionHelper.reportThumbUpComment(card);
            return false;
        }
        return true;
    }


    /**
     * Checked in order: a failed review shows the failure toast, and any other state that has not
     * passed shows the reviewing toast; both return false. Assumes the card carries non-null
     * profile info.
     */
    public final boolean allowOps() {
        ProfileInfo profileInfo = card.getProfileInfo();
        if (profileInfo.isReviewFailed()) {
            CustomizedToastUtil.showPrompt(R.string.failed_to_review_post, false);
            return false;
        }
        if (!profileInfo.isPassReview()) {
            CustomizedToastUtil.showPrompt(R.string.on_reviewing, false);
            return false;
        }
        return true;
    }

    /**
     * Requires non-null doc info; album and comic docs cannot be shared, and the user gets a toast
     * saying so.
     */
    public final boolean supportShare() {
        if (card.getDocInfo().cTypeIs("album", "comic")) {
            CustomizedToastUtil.showPrompt(R.string.cant_share_album_articles, false);
            return false;
        }
        return true;
    }

    /**
     * A missing card counts as blocked, so thumb-up is refused; otherwise the comment's user token
     * is looked up in the blacklist.
     */
    public final boolean isInBlackList() {
        if (card == null) {
            return true;
        }
        if (BlackListHelper.isInBlacklist(card.getCommentUtk())) {
            CustomizedToastUtil.showPrompt(R.string.been_blocked_not_allowed_to_operate, false);
            return true;
        }
        return false;
    }
}
