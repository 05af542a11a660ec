/*
 * Binds a news card to a layout with a title, a row of three cover images, a bottom panel and an
 * optional highlighted comment block. Either constructor runs init, which looks up the views once
 * and leaves the comment block hidden. showItemData then fills the title, panel, images, comment
 * and reviews on each bind. The shown comment is kept in amazingComment, which a like tap replaces
 * with the helper's returned value before the count is redrawn from the stored vote state.
 */
package com.wellatro.news.ui.newslist.cardWidgets.news;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.News;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.OppoRecommendShenpingExperiment;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.comment.emotion.EmotionHelper;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelView;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.ReadStateTitleView;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderImageUtil;
import com.wellatro.news.ui.newslist.newstructure.card.helper.MultiImageNewsCardViewHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.UserActionUtil;
import com.wellatro.report.Report;

public class MultiImageNewsViewHolder extends NewsBaseViewHolder<News, MultiImageNewsCardViewHelper> {
    /**
     * The comment shown in the highlighted block, set by updateTopComment and replaced after a
     * like tap.
     */
    public Comment amazingComment;
    public IBottomPanelView<News> bottomPanelView;
    public YdNetworkImageView img1;
    public YdNetworkImageView img2;
    public YdNetworkImageView img3;
    public View imgLine;
    public View vShenpingRoot;
    public YdNetworkImageView vShenpingHead;
    public TextView vShenpingName;
    public TextView vShenpingLikeCount;
    public TextView vShenpingComment;
    public View feedbackExpandView;
    public ReadStateTitleView titleView;

    public MultiImageNewsViewHolder(ViewGroup parent) {
        super(parent, R.layout.news_list_item_multi_image_card, MultiImageNewsCardViewHelper.createFrom());
        init();
    }

    public MultiImageNewsViewHolder(View itemView, MultiImageNewsCardViewHelper actionPresenter) {
        super(itemView, actionPresenter);
        init();
    }

    /**
     * Must run before showItemData, because every bind method dereferences these fields. The
     * feedback expand area is handed to the bottom panel once here, not on each bind.
     */
    public final void init() {
        this.titleView = (ReadStateTitleView) findViewById(R.id.textViewTitle);
        this.img1 = (YdNetworkImageView) findViewById(R.id.image1);
        this.img2 = (YdNetworkImageView) findViewById(R.id.image2);
        this.img3 = (YdNetworkImageView) findViewById(R.id.image3);
        this.imgLine = findViewById(R.id.layout_images);
        this.feedbackExpandView = findViewById(R.id.feedback_expand_view);
        this.bottomPanelView = (IBottomPanelView) findViewById(R.id.bottom_panel);
        this.bottomPanelView.setExpandAreaFeedbackView(this.feedbackExpandView);
        findViewById(R.id.short_video_play_btn).setVisibility(View.GONE);
        initShenping();
    }

    public final void initShenping() {
        this.vShenpingRoot = findViewById(R.id.v_recommended_shenping);
        this.vShenpingHead = (YdNetworkImageView) findViewById(R.id.shenping_head_icon);
        this.vShenpingName = (TextView) findViewById(R.id.shenping_nickname);
        this.vShenpingLikeCount = (TextView) findViewById(R.id.shenping_up_count);
        this.vShenpingComment = (TextView) findViewById(R.id.shenping_content);
        this.vShenpingRoot.setOnClickListener(this);
        this.vShenpingLikeCount.setOnClickListener(this);
        // Starts hidden; only updateTopComment makes it visible, and only when a comment is
        // available.
        this.vShenpingRoot.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shenping_up_count:
                // The helper returns the comment to keep, so the field is replaced before the like
                // count is redrawn from the database vote state and the returned likeCount.
                this.amazingComment = this.actionHelper.thumbUpAmazingComment(this.card, this.amazingComment);
                this.actionHelper.reportThumbUpAmazingComment(this.card);
                updateAmazingCommentIcon(HipuDBUtil.isCommentVoted(this.card.id, this.amazingComment.id), this.amazingComment.likeCount);
                return;
            case R.id.v_recommended_shenping:
                this.actionHelper.openDocFromComment(this.card);
                this.actionHelper.reportOpenDocFromComment(this.card);
                return;
            default:
                // Any other view id shows the feedback hint and marks the title read before the
                // base class handles the click.
                this.bottomPanelView.showFeedbackHint();
                this.titleView.changeReadState(true);
                super.onClick(v);
                return;
        }
    }

    @Override
    public void showItemData() {
        super.showItemData();
        this.titleView.onBindData(this.card);
        this.bottomPanelView.onBindData(this.card, true);
        this.bottomPanelView.onBindActionHelper(this.actionHelper, this.actionHelper);
        updateImages();
        updateTopComment();
        showFeaturedReviews();
    }

    public final void updateImages() {
        // Needs image download allowed and at least three cover images. With two images or a null
        // list, the whole row is hidden; with a longer list, only the first three are shown.
        if (!ImageUtil.shouldDownloadImage() || this.card.coverImages == null || this.card.coverImages.size() < 3) {
            this.imgLine.setVisibility(View.GONE);
            adjustExpandFeedbackView(false);
            return;
        }
        this.imgLine.setVisibility(View.VISIBLE);
        adjustExpandFeedbackView(true);
        ViewHolderImageUtil.setImageUrl(this.img1, this.card, this.card.coverImages.get(0), 3);
        ViewHolderImageUtil.setImageUrl(this.img2, this.card, this.card.coverImages.get(1), 3);
        ViewHolderImageUtil.setImageUrl(this.img3, this.card, this.card.coverImages.get(2), 3);
    }

    /**
     * Resizes the feedback expand area to 50dp when the image row is visible and 24dp when it is
     * not, converting through DensityUtil. The params are set back on the view so the new height
     * is applied.
     */
    public final void adjustExpandFeedbackView(boolean isImageLineShown) {
        ViewGroup.LayoutParams layoutParams = this.feedbackExpandView.getLayoutParams();
        if (isImageLineShown) {
            layoutParams.height = DensityUtil.dp2px(50.0f);
        } else {
            layoutParams.height = DensityUtil.dp2px(24.0f);
        }
        this.feedbackExpandView.setLayoutParams(layoutParams);
    }

    public final void updateTopComment() {
        // The block shows only when the experiment enables it and the helper returns a comment.
        // Otherwise it is hidden, which also clears a block left visible by an earlier bind of
        // this holder.
        if (!ExperimentManager.getInstance().getExperiment(OppoRecommendShenpingExperiment.class).needOppoRecommendShenping()) {
            this.vShenpingRoot.setVisibility(View.GONE);
            return;
        }
        this.amazingComment = this.actionHelper.getAmazingComment(this.card);
        if (this.amazingComment != null) {
            this.vShenpingRoot.setVisibility(View.VISIBLE);
            this.vShenpingComment.setText(EmotionHelper.getEmotionText(this.amazingComment.comment, this.vShenpingComment.getTextSize()));
            this.vShenpingName.setText(this.amazingComment.nickname);
            this.vShenpingHead.setImageUrl(this.amazingComment.profileIcon, 4, true);
            // The like count and its selected state come from the same vote lookup the like click
            // uses, so both paths draw it the same way.
            updateAmazingCommentIcon(HipuDBUtil.isCommentVoted(this.card.id, this.amazingComment.id), this.amazingComment.likeCount);
            // A report with event code 3261 is submitted on every bind that shows a comment, not
            // once per card.
            new Report.Builder(3261).submit();
            return;
        }
        this.vShenpingRoot.setVisibility(View.GONE);
    }

    /**
     * Writes the count through UserActionUtil and marks the like view selected when voted is true.
     */
    public void updateAmazingCommentIcon(boolean voted, int likeCount) {
        UserActionUtil.updateText(this.vShenpingLikeCount, likeCount);
        this.vShenpingLikeCount.setSelected(voted);
    }

    public void showFeaturedReviews() {
        // Builds a new QualityReviewsView over the reviews container on every bind; the instance
        // is not kept in a field.
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.container_reviews);
        new QualityReviewsView(getContext(), this.card, frameLayout, this.actionHelper);
    }
}
