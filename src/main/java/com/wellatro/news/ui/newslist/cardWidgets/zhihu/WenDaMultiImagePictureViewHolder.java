/*
 * Shows a question-and-answer card with the author's avatar, name and bio, an optional
 * "#"-prefixed question tag and a summary, on top of the multi-image base holder, which supplies
 * mWendaCard, actionHelper and findViewById. init() finds the widgets and attaches listeners, and
 * _showItemData() fills them from mWendaCard. The widgets must be found before data is shown, or
 * the bind dereferences null fields. A tap on the question tag opens a vertical channel and
 * submits a report. A tap on the header runs the base click handling first and then opens the
 * document through actionHelper.
 */
package com.wellatro.news.ui.newslist.cardWidgets.zhihu;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.news.R;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.newslist.newstructure.card.helper.ZhihuCardViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.util.FontUtil;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

public class WenDaMultiImagePictureViewHolder extends WenDaMultiImageBaseViewHolder {


    public YdRelativeLayout headerPanel;              //头布局
    public YdRoundedImageView authorImage;            //发表人icon
    public YdTextView authorName;                     //发表人名称
    public YdTextView authorInfo;                     //发表人简介
    public YdTextView text;                           //文章摘要
    public TextView mQuestion;                        //知道标签


    public WenDaMultiImagePictureViewHolder(ViewGroup parent) {
        super(parent, R.layout.card_waterfall_weibo_style_multi_pic, ZhihuCardViewActionHelper.createFrom());
    }

    @Override
    public void init() {
        initWidget();
    }


    @Override
    public void _showItemData() {
        showItemData();
    }

    public final void initWidget() {
        headerPanel = (YdRelativeLayout) findViewById(R.id.headerPanel);
        authorImage = (YdRoundedImageView) findViewById(R.id.authorImage);
        // The avatar is clipped to a circle and center-cropped, so any image ratio fills the
        // circle without distortion.
        authorImage.withRoundAsCircle(true);
        authorImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        authorName = (YdTextView) findViewById(R.id.authorName);
        authorInfo = (YdTextView) findViewById(R.id.authorInfo);
        text = (YdTextView) findViewById(R.id.card_title);
        // Header taps go to this class's onClick override, not to an anonymous listener.
        headerPanel.setOnClickListener(this);
        mQuestion = (TextView) findViewById(R.id.question);
        mQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without extra there is no template or interestId to route with, so the tap does
                // nothing and no report is sent.
                if (mWendaCard != null && mWendaCard.extra != null) {
                    // The cast requires the holder's context to be an Activity, and any other
                    // context throws ClassCastException here.
                    ChannelRouter.launchVerticalChannel((Activity) getContext(), mWendaCard.extra.template, mWendaCard.extra.interestId, mWendaCard.title);
                    new Report.Builder(1304)
                            .page(17)
                            .card(1026)
                            .docId(mWendaCard.id)
                            .cType(mWendaCard.cType)
                            .impressionId(mWendaCard.impId)
                            .submit();
                }
            }
        });
    }

    public final void showItemData() {
        // These are the same conditions the click guard checks, so a visible tag always has the
        // data it needs to launch. For example, a title of "Travel" is shown as "#Travel".
        if (TextUtils.isEmpty(mWendaCard.title) || mWendaCard.extra == null) {
            mQuestion.setVisibility(View.GONE);
        } else {
            mQuestion.setVisibility(View.VISIBLE);
            String titleWithHashTag = "#" + mWendaCard.title;
            mQuestion.setText(titleWithHashTag);
        }

        authorImage.setImageUrl(mWendaCard.authorImage, 4, true, true);
        authorName.setText(mWendaCard.author);

        if (TextUtils.isEmpty(mWendaCard.authorTitle)) {
            authorInfo.setVisibility(View.GONE);
        } else {
            authorInfo.setVisibility(View.VISIBLE);
            authorInfo.setText(mWendaCard.authorTitle);
        }

        // The text size is read at every bind rather than once in initWidget, so each bind uses
        // the current FontUtil.getWeiboTextSize() value.
        if (TextUtils.isEmpty(mWendaCard.summary)) {
            text.setVisibility(View.GONE);
        } else {
            text.setVisibility(View.VISIBLE);
            text.setText(mWendaCard.summary);
            text.setTextSize(FontUtil.getWeiboTextSize());
        }

    }


    @Override
    public void onClick(View view) {
        // The base handling runs before the document is opened, so anything the base does on this
        // view happens first.
        super.onClick(view);
        if (view.getId() == R.id.headerPanel || view.getId() == R.id.headerPanel) {
            actionHelper.openDoc(mWendaCard);
        }
    }
}
