/*
 * Provides the concrete card with an avatar header, name, info line, body text and an optional
 * topic link over the pictures and controls of its base class. The layout is inflated once from
 * the base constructor through inflateLayout, and bindContent looks the header views up again and
 * fills them on each bind. Clicks on the topic open the question screen and log an action, and
 * clicks on the header open the card after the base class has had its turn.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.wellatro.news.R;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;

import unnamed.ActionTracker;
import unnamed.FontSizeUtil;
import unnamed.QuestionRouter;

@NBSInstrumented
public class ZhihuMultiImagePicCardView extends ZhihuMultiImageBaseCardView {


    protected YdRelativeLayout headerPanel;

    // weibo header
    protected YdRoundedImageView profileImage;
    protected YdTextView nameView;
    protected YdTextView infoView;
    private YdTextView contentView;
    private TextView questionView;

    public ZhihuMultiImagePicCardView(Context context) {
        this(context, null);
    }

    public ZhihuMultiImagePicCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZhihuMultiImagePicCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void inflateLayout(Context context) {
        // Runs inside the superclass constructor, so context is assigned here rather than in this
        // class's constructors.
        this.context = context;
        if (!inited) {
            inited = true;
            LayoutInflater.from(context).inflate(R.layout.card_zhihu_pic, this);
            // Looks the header views up as soon as the layout exists; bindContent repeats it on
            // every bind, which also resets their click listeners.
            findHeaderViews();
        }
    }

    @Override
    public void bindContent() {
        findHeaderViews();
        showHeaderContent();

    }

    private void findHeaderViews() {
        headerPanel = (YdRelativeLayout) findViewById(R.id.weibo_header_panel_bg);
        profileImage = (YdRoundedImageView) findViewById(R.id.weibo_card_profile);
        profileImage.setOval(true);
        profileImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        nameView = (YdTextView) findViewById(R.id.weibo_card_name);
        infoView = (YdTextView) findViewById(R.id.weibo_card_name_info);
        contentView = (YdTextView) findViewById(R.id.weibo_text);

        headerPanel.setOnClickListener(this);
        questionView = (TextView) findViewById(R.id.question);
        questionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (cardData != null && cardData.question != null) {
                    // The cast means the view must be created with an Activity context.
                    QuestionRouter.openQuestion((Activity) getContext(), cardData.question.id, cardData.question.title, cardData.topicName);
                    // The numeric codes passed to the tracker are used as given.
                    new ActionTracker.Builder(1304)
                            .setOrigin(17)
                            .setTarget(1026)
                            .setDocId(cardData.docId)
                            .setDataSource(cardData.dataSource)
                            .setChannelId(cardData.channelId)
                            .report();
                }
                NBSEventTraceEngine.onClickEventExit();

            }
        });
    }

    private void showHeaderContent() {
        // The topic line needs both a topic name and a question, since its click handler opens
        // that question; e.g. topicName "Travel" is shown as "#Travel".
        if (!TextUtils.isEmpty(cardData.topicName) && cardData.question != null) {
            questionView.setVisibility(VISIBLE);
            String title = "#" + cardData.topicName;
            questionView.setText(title);
        } else {
            questionView.setVisibility(GONE);
        }

        profileImage.setImageUrl(cardData.profileImageUrl, 4, true, true);
        nameView.setText(cardData.userName);

        if (TextUtils.isEmpty(cardData.infoText)) {
            infoView.setVisibility(View.GONE);
        } else {
            infoView.setVisibility(View.VISIBLE);
            infoView.setText(cardData.infoText);
        }

        if (TextUtils.isEmpty(cardData.contentText)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(cardData.contentText);
            // The font size is read again on every bind, so a changed setting applies to the next
            // bound card.
            contentView.setTextSize(FontSizeUtil.getFontSize());
        }


    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Shared ids are handled by the base class first; the check below only adds the header
        // panel, which opens the card without the click report that the base class sends for the
        // background.
        super.onClick(v);
        if (v.getId() == R.id.weibo_header_panel_bg ||
                v.getId() == R.id.weibo_header_panel_bg) {
            if (actionHelper != null) {
                actionHelper.openCard(cardData);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
