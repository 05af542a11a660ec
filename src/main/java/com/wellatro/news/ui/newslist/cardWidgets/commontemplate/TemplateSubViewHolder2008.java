/*
 * Binds one head-to-head match sub-item: two sides, each with an image, a name and an optional
 * score, plus a title, a formatted start time, a project icon and name, and a status area that
 * shows either a booking button or an icon with a label. onBindSelfTemplate stores the item and
 * showItemData reads it, so binding has to come first. A tap on the card reports the click and
 * opens the document. A tap on the unselected button sends a booking request for a bookable item,
 * and a successful reply marks it booked and redraws the status area through updateBookBtn.
 */
package com.wellatro.news.ui.newslist.cardWidgets.commontemplate;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ubix.ssp.R;
import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.newslist.data.template.BaseTemplate;
import com.wellatro.news.ui.newslist.data.template.TemplateComplexSingleLayer;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateHelper;
import com.wellatro.news.ui.widgets.button.YdMatchBookBtnWithSolidBackgroundOlympic;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TemplateSubViewHolder2008 extends BaseTemplateItemViewHolder {
    public YdTextView time;
    public YdNetworkImageView imageA;
    public YdNetworkImageView imageB;
    public YdTextView teamAName;
    public YdTextView teamBName;
    public YdTextView teamAScore;
    public YdTextView teamBScore;
    public YdTextView title;
    public YdTextView product;
    public YdRoundedImageView projectImage;
    public YdMatchBookBtnWithSolidBackgroundOlympic bookBtn;
    public YdImageView statusIcon;
    public YdTextView statusText;
    /**
     * Set by onBindSelfTemplate and read by every display and click method; it changes on rebind,
     * which is why the booking callback compares against it.
     */
    public TemplateComplexSingleLayer template;
    public Context mContext;

    public TemplateSubViewHolder2008(View view) {
        super(view);
        mContext = view.getContext();
        init();
    }

    public void init() {
        time = itemView.findViewById(R.id.time);
        imageA = itemView.findViewById(R.id.imageA);
        imageB = itemView.findViewById(R.id.imageB);
        teamAName = itemView.findViewById(R.id.teamAName);
        teamBName = itemView.findViewById(R.id.teamBName);
        teamAScore = itemView.findViewById(R.id.teamAScore);
        teamBScore = itemView.findViewById(R.id.teamBScore);
        title = itemView.findViewById(R.id.title);
        projectImage = itemView.findViewById(R.id.project_image);
        product = itemView.findViewById(R.id.project_source);
        statusIcon = itemView.findViewById(R.id.statusIcon);
        statusText = itemView.findViewById(R.id.statusText);
        bookBtn = itemView.findViewById(R.id.bookBtn);
        // Stores 2008 as the view's tag under the R.id.content key, as each sub-item holder does
        // with its own number.
        itemView.setTag(R.id.content, 2008);

        bookBtn.setOnButtonClickListener(new YdProgressButton.OnButtonClickListener() {
            @Override
            public void onClickInSelectedState(View v) {
                templateHelper.openDoc(template);
            }

            @Override
            public void onClickInUnSelectedState(View v) {
                // The request is sent only for a bound item that is not booked and whose operation
                // is "预约" (book); any other unselected tap is handled like a tap on the card.
                if (template != null && !template.isOrder
                        && TextUtils.equals("预约", template.operation)) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // optString yields an empty string for a missing key. If actionParams does
                        // not parse, the exception is logged and the request still goes out with
                        // only the fields put before the failure.
                        JSONObject actionParams = new JSONObject(template.actionParams);
                        jsonObject.put("match_id", actionParams.optString("docid"));
                        jsonObject.put("match_title", actionParams.optString("title"));
                        jsonObject.put("match_summary", actionParams.optString("summary"));
                        jsonObject.put("match_start_date", template.time);
                        jsonObject.put("match_push_mark", template.action);
                    } catch (JSONException e) {
                        LogUtils.printStackTrace(e);
                    }
                    // The holder can be rebound before the reply arrives, so the booked flag goes
                    // on the item captured here, and the button is redrawn only if that item is
                    // still bound. For example, if item A is scrolled away and B is bound, a late
                    // success marks A booked and leaves B's button alone.
                    final TemplateComplexSingleLayer orderTemplate = template;
                    templateHelper.matchLiveOrder(jsonObject, new TemplateHelper.MatchLiveOrderListener() {
                        @Override
                        public void matchLiveOrder(boolean isSucceed) {
                            if (isSucceed) {
                                orderTemplate.isOrder = true;
                                if (orderTemplate == template) {
                                    updateBookBtn();
                                }
                            }
                        }
                    });
                    // The click is reported as soon as the request is sent, whatever its later
                    // outcome.
                    templateHelper.reportOrderBtnClick(topTemplate, template);
                } else {
                    onClick(v);
                }
            }
        });
        // The card listener is attached after the button listener; both are set on every
        // construction.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onBindSelfTemplate(BaseTemplate bt) {
        // The cast assumes only TemplateComplexSingleLayer items reach this holder; any other type
        // throws ClassCastException.
        template = (TemplateComplexSingleLayer) bt;
    }

    @Override
    public void showItemData() {

        projectImage.withImage(template.cardExtend.getItemIcon()).withRadius(0, 0).build();

        // Unlike the single-team layout, the title here is never replaced by a battle entry's
        // text.
        title.setText(template.title);

        // The left margin is set to 34dp only when the formatted time does not start with "明天"
        // (tomorrow); the time is formatted again below with the same arguments.
        if (!TimeUtil.convertMatchCardTime(template.time, false).startsWith("明天")) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) time.getLayoutParams();
            params.leftMargin = DensityUtil.dp2px(34);
            time.setLayoutParams(params);
        }
        time.setText(TimeUtil.convertMatchCardTime(template.time, false));
        time.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtil.getAdjustFixedFontSize(14));

        // The status area is set before the sides are filled and does not depend on them.
        updateBookBtn();

        // Sides are picked by position. If several entries share "left" or "right", the last one
        // wins. Entries with any other position are ignored. A side with no entry has its image,
        // name and score cleared.
        List<TemplateComplexSingleLayer.CardBattle> cardBattles = template.cardBattles;
        TemplateComplexSingleLayer.CardBattle left = null;
        TemplateComplexSingleLayer.CardBattle right = null;
        for (int i = 0; cardBattles != null && i < cardBattles.size(); i++) {
            TemplateComplexSingleLayer.CardBattle cardBattle = cardBattles.get(i);
            if (TextUtils.equals("left", cardBattles.get(i).position)) {
                left = cardBattle;
            } else if (TextUtils.equals("right", cardBattles.get(i).position)) {
                right = cardBattle;
            }
        }
        // The left entry fills the A views and the right entry fills the B views.
        if (null != left) {
            // withDirectUrl(true) is passed for both sides' images, which the project icon above
            // does not use.
            imageA.withImageUrl(left.image).withDirectUrl(true).build();
            // The score is wrapped in parentheses, e.g. score "2" shows "(2)". With an empty score
            // only the name is set and the score view is cleared.
            if (!TextUtils.isEmpty(left.score)) {
                teamAName.setText(left.text);
                teamAScore.setText("(" + left.score + ")");
            } else {
                teamAName.setText(left.text);
                teamAScore.setText("");
            }
        } else {
            // Releasing the image and blanking both texts keeps a recycled holder from showing the
            // side of an earlier item.
            imageA.releaseImage();
            teamAName.setText("");
            teamAScore.setText("");
        }
        if (null != right) {
            imageB.withImageUrl(right.image).withDirectUrl(true).build();
            if (!TextUtils.isEmpty(right.score)) {
                teamBName.setText(right.text);
                teamBScore.setText("(" + right.score + ")");
            } else {
                teamBName.setText(right.text);
                teamBScore.setText("");
            }
        } else {
            imageB.releaseImage();
            teamBName.setText("");
            teamBScore.setText("");
        }

        // The project name uses an adjusted 12sp size, and the time an adjusted 14sp size.
        product.setText(template.cardExtend.getItemName());
        product.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtil.getAdjustFixedFontSize(12));
    }

    /**
     * Picks the status area from the text that TemplateUtils.getTemplateText returns. "回看"
     * (replay), "集锦" (highlights), "专题" (special topic) and "进行中" (in progress) hide the button
     * and show an icon with that label; any other text shows the booking button.
     */
    public final void updateBookBtn() {
        final String text = TemplateUtils.getTemplateText(template);
        if (TextUtils.equals("回看", text)) {
            bookBtn.setVisibility(View.GONE);
            statusIcon.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.VISIBLE);
            // This label is styled through theme attributes, while the other labels use drawable
            // and colour resources directly.
            statusIcon.setBackgroundAttr(2130970775);
            statusText.setText(text);
            statusText.setTextColorAttr(2130969021);
            statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else if (TextUtils.equals("集锦", text)) {
            bookBtn.setVisibility(View.GONE);
            statusIcon.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.VISIBLE);
            statusIcon.setBackground(getResources().getDrawable(2131232309));
            statusText.setText(text);
            statusText.setTextColor(getResources().getColor(2131101026));
            statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else if (TextUtils.equals("专题", text)) {
            bookBtn.setVisibility(View.GONE);
            statusIcon.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(2131232312);
            statusText.setText(text);
            statusText.setTextColor(getResources().getColor(2131101026));
            statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else if (TextUtils.equals("进行中", text)) {
            bookBtn.setVisibility(View.GONE);
            statusIcon.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(2131232308);
            statusText.setText(text);
            statusText.setTextColor(getResources().getColor(2131101026));
            // The in-progress label is 11sp, one size below the other labels.
            statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        } else {    // 预约
            // The button is selected exactly when isOrder is set, which decides which click
            // callback runs. Padding is 8dp against 12dp horizontally, while the vertical 4 and 3
            // go to setPadding as raw pixels.
            if (template.isOrder) {
                bookBtn.setVisibility(View.VISIBLE);
                statusIcon.setVisibility(View.GONE);
                statusText.setVisibility(View.GONE);
                bookBtn.setSelected(true);
                bookBtn.setPadding(DensityUtil.dp2px(8), 4, DensityUtil.dp2px(8), 4);
            } else {
                bookBtn.setSelected(false);
                bookBtn.setVisibility(View.VISIBLE);
                statusIcon.setVisibility(View.GONE);
                statusText.setVisibility(View.GONE);
                bookBtn.setPadding(DensityUtil.dp2px(12), 3, DensityUtil.dp2px(12), 3);
            }
        }
    }

    @Override
    public void onClick(View v) {
        templateHelper.reportProcessSubTemplateAction(topTemplate, template);
        templateHelper.reportOfflineClickCard(template);
        // A booked item shows a toast saying the live stream has not started yet, and the document
        // is still opened afterwards.
        if (template.isOrder) {
            ToastUtils.showShort(mContext, "直播暂未开始，稍后再来");
        }
        templateHelper.openDoc(template);
    }
}
