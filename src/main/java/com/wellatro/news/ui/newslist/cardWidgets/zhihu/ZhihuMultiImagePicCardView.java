/*
 * Renders a multi-image answer card from mWendaCard: an author header with a circular avatar, the
 * author's name and optional title, an optional question line prefixed with "#", and an optional
 * summary. init inflates the layout once per view and binds the widgets, while _showItemData looks
 * the widgets up again and then fills them, so showItemData relies on initWidget having run first.
 * Tapping the question line opens a vertical channel and submits a report. Tapping the header
 * panel opens the card's document through mActionHelper after the base class has handled the
 * click.
 */
package com.wellatro.news.ui.newslist.cardWidgets.zhihu;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.util.FontUtil;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

public class ZhihuMultiImagePicCardView extends ZhihuMultiImageBaseCardView {
    public TextView mQuestion;

    public YdRoundedImageView authorImage;
    public YdRelativeLayout headerPanel;
    public YdTextView authorName;
    public YdTextView authorInfo;
    public YdTextView text;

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
    public void init(Context context) {
        // mActivity is updated on every call, even when the view is already inflated, so a reused
        // view picks up the latest context.
        mActivity = context;
        // This guard keeps the layout from being inflated a second time into the same view, which
        // would add duplicate children.
        if (mViewInited) {
            return;
        }

        mViewInited = true;
        LayoutInflater.from(context).inflate(2131559129, this);
        initWidget();
    }

    @Override
    public void _showItemData() {
        // The widgets are looked up again before every bind, so showItemData never reads unset
        // fields; this also registers both click listeners again each time.
        initWidget();
        showItemData();
    }

    public final void initWidget() {
        headerPanel = (YdRelativeLayout) findViewById(2131367392);
        authorImage = (YdRoundedImageView) findViewById(2131367387);
        authorImage.withRoundAsCircle(true);
        authorImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        authorName = (YdTextView) findViewById(2131367385);
        authorInfo = (YdTextView) findViewById(2131367386);
        text = (YdTextView) findViewById(2131367398);
        // Header taps go to this view's onClick, which matches on the same id used in this lookup.
        headerPanel.setOnClickListener(this);
        mQuestion = (TextView) findViewById(2131365426);
        mQuestion.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the card and its extra are required, because extra supplies the template
                // and interestId for the route and the card supplies the title.
                if (mWendaCard != null && mWendaCard.extra != null) {
                    // The cast requires that the view's context is an Activity.
                    ChannelRouter.launchVerticalChannel((Activity) getContext(), mWendaCard.extra.template,
                            mWendaCard.extra.interestId,
                            mWendaCard.title);
                    // The report is submitted only after the channel is launched, and only when
                    // the guard above passes.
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
        // This uses the same title-and-extra condition as the click handler, so the line is shown
        // only when a tap on it would act; for example, a title of "Why" is displayed as "#Why".
        if (!TextUtils.isEmpty(mWendaCard.title) && mWendaCard.extra != null) {
            mQuestion.setVisibility(VISIBLE);
            String qs = "#" + mWendaCard.title;
            mQuestion.setText(qs);
        } else {
            mQuestion.setVisibility(GONE);
        }

        authorImage.setImageUrl(mWendaCard.authorImage, 4, true, true);
        authorName.setText(mWendaCard.author);
        // A null or empty author title hides the line instead of leaving a blank gap.
        if (TextUtils.isEmpty(mWendaCard.authorTitle)) {
            authorInfo.setVisibility(GONE);
        } else {
            authorInfo.setVisibility(VISIBLE);
            authorInfo.setText(mWendaCard.authorTitle);
        }

        if (TextUtils.isEmpty(mWendaCard.summary)) {
            text.setVisibility(GONE);
        } else {
            text.setVisibility(VISIBLE);
            text.setText(mWendaCard.summary);
            // The text size is read from FontUtil on every bind, so a changed font setting takes
            // effect the next time the card is bound.
            text.setTextSize(FontUtil.getWeiboTextSize());
        }
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first; without an action helper, a header tap does nothing beyond
        // that base handling.
        super.onClick(v);
        if (v.getId() == 2131367392) {
            if (mActionHelper != null) {
                mActionHelper.openDoc(mWendaCard);
            }
        }
    }

}
