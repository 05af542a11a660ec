/*
 * Renders one short-content card from a JikeCard into a news-list item and routes taps on it. Each
 * bind resets shared view state and then fills a bold-titled summary that is cut to about three
 * lines with a trailing marker when it runs long. It also fills the avatar and name, date,
 * location, fee tag and either one media view or a grid of media. The grid is backed by listURL
 * and a new JikeBreakNewsAdapter. Taps on the summary, portrait, name and author header go to
 * onClick, while single-media taps open SlideViewDuanneirongActivity.
 */
package com.wellatro.news.ui.newslist.cardWidgets.boilpoint;

import com.jalrelia.wellatro.R;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.content.PreviewData;
import com.wellatro.news.ui.content.SlideViewDuanneirongActivity;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.userinteraction.CardUserInteractionPanel;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.NewsBaseCardViewHelper;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.widget.YdConstraintLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.OnlineReport;

import java.util.ArrayList;

import wellatro.data.rawlog.online.nano.OnlineEntity;

/**
 * View holder for JikeCard items that also serves as the click listener for its own summary,
 * avatar, name and author-header views.
 */
public class JikeBreakNewsViewHolder extends BaseItemViewHolderWithExtraData<JikeCard, NewsBaseCardViewHelper<JikeCard>> implements View.OnClickListener {
    public YdNetworkImageView ivVideo;
    public TextView title;
    public YdConstraintLayout ydConstraintLayout;
    public RelativeLayout relativeLayout;
    public YdTextView tvDate;
    public YdTextView tvTag;
    public YdTextView tvLocation;
    public ImageView ivLocation;
    public YdTextView tvName;
    public ImageView ivPlay;
    public YdRoundedImageView roundedImageView;
    public YdTextView tvSummary;
    public CardUserInteractionPanel userInteractionPanel;
    /**
     * Report entity built once per holder with ctype "duanneirong".
     */
    public OnlineEntity entity;
    public JikeBreakNewsAdapter jikeBreakNewsAdapter;
    /**
     * Holds the layout from the last long-summary measurement; each long-text bind overwrites it.
     */
    public StaticLayout staticLayout;
    public RecyclerView recyclerView;
    /**
     * Character offset where the third summary line ends, recomputed on every long-text bind.
     */
    public int index = 0;
    public JikeCard mJikeCard;
    /**
     * Media list for the multi-item grid; the same list object is handed to each new adapter, so
     * it is cleared at bind start rather than reallocated.
     */
    public ArrayList<PreviewData> listURL = new ArrayList<>();

    /**
     * Inflates item_jike_break_news with a fresh card helper, then looks up child views.
     */
    public JikeBreakNewsViewHolder(final ViewGroup parent) {
        super(parent, R.layout.item_jike_break_news, new NewsBaseCardViewHelper<>());
        init();
    }

    /**
     * Caches child views after the base constructor has inflated the layout; only the author
     * header gets its click listener here, and the others are wired in onBindViewHolder.
     */
    public final void init() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        roundedImageView = (YdRoundedImageView) findViewById(R.id.iv_portrait);
        tvName = (YdTextView) findViewById(R.id.tv_name);
        tvSummary = (YdTextView) findViewById(R.id.tv_summary);
        tvDate = (YdTextView) findViewById(R.id.tv_date);
        tvLocation = (YdTextView) findViewById(R.id.tv_location);
        tvTag = (YdTextView) findViewById(R.id.tv_tag);
        ivLocation = (ImageView) findViewById(R.id.iv_location);
        ivVideo = (YdNetworkImageView) findViewById(R.id.iv_video);
        ivPlay = (ImageView) findViewById(R.id.iv_play);
        userInteractionPanel = (CardUserInteractionPanel) findViewById(R.id.card_user_interaction_panel);
        ydConstraintLayout = (YdConstraintLayout) findViewById(R.id.layoutAuthorHeader);
        ydConstraintLayout.setOnClickListener(this);
        relativeLayout = (RelativeLayout) findViewById(R.id.relative);
        title = (TextView) findViewById(R.id.title);
        entity = new OnlineReport.OnlineEntityBuilder().ctype("duanneirong").build();
    }

    @Override
    public void onBindViewHolder(final JikeCard card, @Nullable final ActionHelperRelatedData actionHelperRelatedData) {
        super.onBindViewHolder(card, actionHelperRelatedData);
        // Drops media from the previously bound card so the grid never mixes two cards' items.
        listURL.clear();
        mJikeCard = card;
        userInteractionPanel.onBindData(card, actionHelperRelatedData);
        userInteractionPanel.showShareArea(!card.disableShare());
        // Removes decorations added by an earlier bind, because this bind adds a new one and
        // recycled holders would otherwise stack spacing.
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            recyclerView.removeItemDecoration(recyclerView.getItemDecorationAt(i));
        }

        // The title bar appears only when cardTitle has text; otherwise it is collapsed with GONE.
        if (!TextUtils.isEmpty(card.cardTitle)) {
            relativeLayout.setVisibility(View.VISIBLE);
            title.setText(card.cardTitle);
        } else {
            relativeLayout.setVisibility(View.GONE);
        }

        //设置短文字、长文字（超过三行展示全文）
        TextPaint textPaint = tvSummary.getPaint();
        // Measurement uses the summary view's own paint and size, so the width test matches what
        // tvSummary will actually draw.
        textPaint.setTextSize(tvSummary.getTextSize());
        Rect rect1 = new Rect();
        // The width of a two-character string is added as slack on top of the measured text.
        tvSummary.getPaint().getTextBounds("占位", 0, 2, rect1);
        // Title and summary are measured as one string joined by a space, the same string that is
        // displayed below.
        float width = textPaint.measureText(card.title + " " + card.summary) + rect1.width();
        //判断是否是长文字（四行以上）
        if (width > (DensityUtil.getScreenWidth() - DensityUtil.dp2px(30)) * 3) {
            staticLayout = new StaticLayout(card.title + " " + card.summary, textPaint, (DensityUtil.getScreenWidth() - DensityUtil.dp2px(30)), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
            // getLineStart(3) is the first character of the fourth line, so subtracting one gives
            // the last character of line three.
            index = staticLayout.getLineStart(3) - 1;
            // Dropping four more characters makes room for the "...全文" suffix so the result still
            // fits within three lines.
            String str = (card.title + " " + card.summary).substring(0, index - 4);
            //长文字设置"...全文"
            str += "...全文";
            SpannableString spannableString = new SpannableString(str);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            //长文字：设置加粗
            spannableString.setSpan(styleSpan, 0, card.title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#6A85A9"));
            //长文字：设置全文样色
            spannableString.setSpan(foregroundColorSpan, str.length() - 2, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSummary.setText(spannableString);
        } else {
            //设置短文字样式
            String s = card.title + " " + card.summary;
            SpannableString spannableString = new SpannableString(s);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(styleSpan, 0, card.title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvSummary.setText(spannableString);
        }

        // A summary tap reaches onClick, which opens the full article.
        tvSummary.setOnClickListener(this);

        // The avatar comes from the media channel image first and falls back to the author
        // profile; if both are empty, the image is not set in this bind.
        if (!TextUtils.isEmpty(card.weMediaChannel.image)) {
            roundedImageView.setImageUrl(card.weMediaChannel.image, 4, true, true);
        } else if (card.mAuthorInfo != null) {
            if (!TextUtils.isEmpty(card.mAuthorInfo.profile)) {
                roundedImageView.setImageUrl(card.mAuthorInfo.profile, 4, true, true);
            }
        }

        roundedImageView.setOnClickListener(this);

        // The name uses the same priority: channel name, then author nickname. If neither has
        // text, tvName keeps whatever text it already had.
        if (!TextUtils.isEmpty(card.weMediaChannel.name)) {
            tvName.setText(card.weMediaChannel.name);
        } else if (card.mAuthorInfo != null) {
            if (!TextUtils.isEmpty(card.mAuthorInfo.nikeName)) {
                tvName.setText(card.mAuthorInfo.nikeName);
            }
        }

        tvName.setOnClickListener(this);

        // The date is converted against the cached server time offset, so relative times follow
        // server time rather than the device clock.
        tvDate.setText(TimeUtil.convertNewsTime(card.date, getContext(), GlobalDataCache.getInstance().mServerTimeOffset));

        //地址
        StringBuffer address = new StringBuffer();
        // Each location part is followed by a space, e.g. ["A", "B"] becomes "A B ".
        for (int j = 0; j < card.jikeLocation.size(); j++) {
            address.append(card.jikeLocation.get(j) + " ");
        }

        // An empty location list yields an empty buffer, which hides both the text and its icon.
        if (!TextUtils.isEmpty(address)) {
            tvLocation.setText(address);
            tvLocation.setVisibility(View.VISIBLE);
            ivLocation.setVisibility(View.VISIBLE);
        } else {
            tvLocation.setVisibility(View.GONE);
            ivLocation.setVisibility(View.GONE);
        }

        // The fee tag appears only for docFee of 1 or more; e.g. 5 shows "稿费5元".
        if (card.docFee >= 1) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText("稿费" + card.docFee + "元");
        } else {
            tvTag.setVisibility(View.GONE);
        }

        // Exactly one video or image uses the single large view instead of the grid.
        if (card.jikeVideoUrls.size() + card.imageUrls.size() == 1) {
            //显示 iv_video
            ivVideo.setVisibility(View.VISIBLE);
            ivVideo.withImage("").withRadius(4).build();
            ivPlay.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);//只有一个图片或视频，不用recyclerview
            // With no video, the single item must be the image.
            if (card.jikeVideoUrls.size() == 0) {     //没有视频,只有一张图片
                // A fresh one-item list is captured by this click listener, so it stays separate
                // from listURL.
                ArrayList<PreviewData> listURLCopy = new ArrayList<>();
                listURLCopy.add(new PreviewData(card.imageUrls.get(0), null));
                ivPlay.setVisibility(View.GONE);
                ivVideo.withImage(card.imageUrls.get(0)).withRadius(4).build();
                ivVideo.setClickable(true);
                ivVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TimeUtil.isFastClick(1000)) {
                            return;
                        }
                        // Opens the slide viewer with the list, the card and start position 0,
                        // packed in a Bundle under the key "bundle".
                        Intent intent = new Intent(getContext(), SlideViewDuanneirongActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("previewDataList", listURLCopy);
                        bundle.putSerializable("card", card);
                        bundle.putInt("position", 0);
                        intent.putExtra("bundle", bundle);
                        getContext().startActivity(intent);
                    }
                });
            } else if (card.jikeVideoUrls.get(0).getImage_ids().size() > 0 && !TextUtils.isEmpty(card.jikeVideoUrls.get(0).getImage_ids().get(0))) {
                //显示视频封面
                ivPlay.setVisibility(View.VISIBLE);
                ivVideo.withImage(card.jikeVideoUrls.get(0).getImage_ids().get(0)).withRadius(4).build();
                //重置clickable
                ivVideo.setClickable(false);
                ArrayList<PreviewData> listURLCopy = new ArrayList<>();
                // A video entry carries an empty image string plus the video object itself.
                listURLCopy.add(new PreviewData("", card.jikeVideoUrls.get(0)));
                ivPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TimeUtil.isFastClick(1000)) {
                            return;
                        }
                        Intent intent = new Intent(getContext(), SlideViewDuanneirongActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("previewDataList", listURLCopy);
                        bundle.putInt("position", 0);
                        bundle.putSerializable("card", card);
                        intent.putExtra("bundle", bundle);
                        getContext().startActivity(intent);
                    }
                });
            } else {
                // With no usable cover, neither view opens the viewer.
                ivPlay.setVisibility(View.GONE);
                ivVideo.setClickable(false);
            }
        } else {
            // Zero or two or more media items use the grid and hide the single-media views.
            recyclerView.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
            ivVideo.setVisibility(View.GONE);
            ivPlay.setVisibility(View.GONE);
            // Videos are added before images, so videos lead the grid.
            for (int i = 0; i < card.jikeVideoUrls.size(); i++) {
                listURL.add(new PreviewData("", card.jikeVideoUrls.get(i)));
            }
            for (int i = 0; i < card.imageUrls.size(); i++) {
                listURL.add(new PreviewData(card.imageUrls.get(i), null));
            }
            // Four items use two columns (a 2×2 block); three or more otherwise use three columns;
            // two items use two columns. The second decoration argument matches the column count.
            if (listURL.size() >= 3) {
                if (listURL.size() == 4) {  //四张图的时候两列显示
                    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                    // The width is two thirds of the inset content plus a small gap. Example: a
                    // 1080 px screen with dp2px(36) = 108 gives 972 / 3 * 2 = 648, plus dp2px(3) =
                    // 9, so 657 px.
                    layoutParams.width = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(36)) / 3 * 2 + DensityUtil.dp2px(3);
                    recyclerView.addItemDecoration(new JikeBreakNewsItemDecoration(3, 2));
                } else {     //其余三张及以上，三列显示
                    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    // -1 is MATCH_PARENT, so the three-column grid spans the full width.
                    layoutParams.width = -1;
                    recyclerView.addItemDecoration(new JikeBreakNewsItemDecoration(3, 3));
                }
            } else if (listURL.size() == 2) {//两张图
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                layoutParams.width = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(36)) / 3 * 2 + DensityUtil.dp2px(3);
                recyclerView.addItemDecoration(new JikeBreakNewsItemDecoration(3, 2));
            }

            // With zero items, this bind sets no layout manager or width, so the values from an
            // earlier bind stay.
            recyclerView.setLayoutParams(layoutParams);
            recyclerView.setFocusableInTouchMode(false);
            // Each bind creates a new adapter over listURL and the current card.
            jikeBreakNewsAdapter = new JikeBreakNewsAdapter(getContext(), listURL, card);
            recyclerView.setAdapter(jikeBreakNewsAdapter);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // A summary tap opens NewsActivity with the card under "newsData", then reports the
            // click.
            case R.id.tv_summary:
                Intent intent = new Intent(getContext(), NewsActivity.class);
                intent.putExtra("newsData", card);
                getContext().startActivity(intent);
                CardClickReporter.getInstance().reportClickEvent(relatedData.refreshData.uniqueId, card);
                break;
            // Portrait and name open the profile by author utk first, then by channel fromId. If
            // neither is present, nothing launches, but the click is still reported.
            case R.id.iv_portrait:
            case R.id.tv_name:
                if (card.mAuthorInfo != null && !TextUtils.isEmpty(card.mAuthorInfo.utk)) {
                    ProfileFeedActivityV2.launchActivity(getContext(), card.mAuthorInfo.utk);
                } else if (card.weMediaChannel != null && !TextUtils.isEmpty(card.weMediaChannel.fromId)) {
                    ProfileFeedActivityV2.launchActivity(getContext(), card.weMediaChannel.fromId);
                }
                CardClickReporter.getInstance().reportClickEvent(relatedData.refreshData.uniqueId, card);
                break;
            // Other wired views, such as the author header, only report the click.
            default:
                CardClickReporter.getInstance().reportClickEvent(relatedData.refreshData.uniqueId, card);
                break;
        }
    }
}
