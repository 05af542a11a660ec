/*
 * Renders a highlighted comment together with the news item it comments on. The news part is
 * delegated to a NewsCommonViewHolder built over the same itemView, while this holder binds the
 * title, the bottom panel, the commenter row and a three-image strip. onBindViewHolder must run
 * before showItemData, because it sets newsCard from card.mNewsCard and both the comment row and
 * the image strip read newsCard. Tapping the commenter row opens the news item through the inner
 * holder and marks the title as read.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelView;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.ReadStateTitleView;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderImageUtil;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.AmazingCommentCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IDislikeHelper;
import com.wellatro.news.util.ImageUtil;

public class AmazingCommentCardViewHolder extends BaseItemViewHolderWithExtraData<AmazingCommentCard, CommonNewsCardViewHelper<AmazingCommentCard>> {

    public final NewsCommonViewHolder<ContentCard, CommonNewsCardViewHelper<ContentCard>> newsCommonViewHolder;

    public final ReadStateTitleView titleView;
    public final YdNetworkImageView img1;
    public final YdNetworkImageView img2;
    public final YdNetworkImageView img3;
    public final View imgLine;

    public final YdRoundedImageView profile;
    public final TextView nickname;
    public final TextView content;
    public final View commentArea;
    public final IBottomPanelView<AmazingCommentCard> bottomPanelView;

    // 被评论的新闻
    public ContentCard newsCard;

    public AmazingCommentCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.layout_amazing_comment_card, null);
        // The inner holder shares itemView, so both look up views in one layout, and clickDoc acts
        // on the news card bound to the inner holder.
        newsCommonViewHolder = new NewsCommonViewHolder(itemView, new CommonNewsCardViewHelper());
        titleView = (ReadStateTitleView) findViewById(R.id.title_card_title_view);
        img1 = (YdNetworkImageView) findViewById(R.id.image1);
        img2 = (YdNetworkImageView) findViewById(R.id.image2);
        img3 = (YdNetworkImageView) findViewById(R.id.image3);
        imgLine = findViewById(R.id.img_line);

        profile = (YdRoundedImageView) findViewById(R.id.news_card_op_image);
        nickname = (TextView) findViewById(R.id.news_card_op_media);
        content = (TextView) findViewById(R.id.amazing_comment_content);
        commentArea = findViewById(R.id.news_card_op);
        commentArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newsCommonViewHolder.clickDoc();
                titleView.changeReadState(true);
            }
        });
        // The read-all view in this layout is hidden for every instance.
        findViewById(R.id.read_all).setVisibility(View.GONE);

        bottomPanelView = (IBottomPanelView<AmazingCommentCard>) findViewById(R.id.amazing_comment_bottom_status_bar);
        bottomPanelView.setExpandAreaFeedbackView(findViewById(R.id.expand_feedback_area));
    }

    @Override
    public void onBindViewHolder(AmazingCommentCard card, ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(card, relatedData);

        // this.card is the value stored by super.onBindViewHolder, so these calls must stay after
        // it.
        titleView.onBindData(this.card);
        bottomPanelView.onBindData(this.card, true);
        bottomPanelView.onBindActionHelper((IDislikeHelper) actionHelper, null);

        newsCard = card.mNewsCard;

        newsCommonViewHolder.onBindViewHolder(newsCard, relatedData);
        // A tag_icon that doesn't start with "http" is treated as a relative path and rewritten in
        // place on the news card with a fixed host prefix. Other readers of that card object then
        // see the full URL. An icon already starting with http, including https, is left alone.
        if (newsCard != null && !TextUtils.isEmpty(newsCard.tag_icon)) {
            if (!newsCard.tag_icon.startsWith("http")) {
                newsCard.tag_icon = "http://static.example/c/" + newsCard.tag_icon;
            }
        }

        showItemData();
    }

    public void showItemData() {
        if (shouldShowComment()) {
            commentArea.setVisibility(View.VISIBLE);
            if (profile != null) {
                ViewHolderImageUtil.setImageUrl(profile, card, card.amazing_comment_profile, 3);
            }

            if (nickname != null) {
                nickname.setText(card.amazing_comment_nickname);
            }

            if (content != null) {
                content.setText(card.amazing_comment_content);
            }

        } else {
            commentArea.setVisibility(View.GONE);
        }

        // The strip shows only when image download is allowed and the news item has at least three
        // images, and it uses just the first three. Otherwise the row is hidden, so images from an
        // earlier bind of a recycled holder don't show.
        if (ImageUtil.shouldDownloadImage() && newsCard != null && newsCard.imageUrls.size() >= 3) {
            imgLine.setVisibility(View.VISIBLE);
            ViewHolderImageUtil.setImageUrl(img1, newsCard, newsCard.imageUrls.get(0), 3);
            ViewHolderImageUtil.setImageUrl(img2, newsCard, newsCard.imageUrls.get(1), 3);
            ViewHolderImageUtil.setImageUrl(img3, newsCard, newsCard.imageUrls.get(2), 3);
        } else {
            imgLine.setVisibility(View.GONE);
        }
    }

    /**
     * Needs all three comment fields plus at least three news images. For example, content,
     * nickname and profile all set but only two images gives false, and the whole row is GONE even
     * though the comment text exists.
     */
    public final boolean shouldShowComment() {
        return card != null && newsCard != null && !TextUtils.isEmpty(card.amazing_comment_content)
                && !TextUtils.isEmpty(card.amazing_comment_nickname)
                && !TextUtils.isEmpty(card.amazing_comment_profile)
                && newsCard.imageUrls.size() >= 3;
    }
}
