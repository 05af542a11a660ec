/*
 * Binds one sub-item of a match card: a project icon and name, a title, a subtitle, a formatted
 * start time, and a status area that shows either a booking button or an icon with a label.
 * onBindSelfTemplate stores the TemplateComplexSingleLayer and showItemData reads it, so binding
 * has to come first. A tap on the card reports the click and opens the document through
 * templateHelper. A tap on the unselected button sends a booking request when canMatchOrder allows
 * it, and a successful reply marks the item booked and redraws the status area through
 * updateBookBtn.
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

public class TemplateSubViewHolder2007 extends BaseTemplateItemViewHolder {

    public YdTextView time;
    public YdTextView title;
    public YdTextView subTitle;
    public YdRoundedImageView projectImage;
    public YdTextView product;
    public YdImageView statusIcon;
    public YdTextView statusText;
    public YdMatchBookBtnWithSolidBackgroundOlympic bookBtn;
    public TemplateComplexSingleLayer template;
    public Context mContext;

    public TemplateSubViewHolder2007(View view) {
        super(view);
        mContext = view.getContext();
        init();
    }

    public void init() {
        time = itemView.findViewById(R.id.time);
        title = itemView.findViewById(R.id.title);
        subTitle = itemView.findViewById(R.id.subTitle);
        bookBtn = itemView.findViewById(R.id.bookBtn);
        projectImage = itemView.findViewById(R.id.project_image);
        statusIcon = itemView.findViewById(R.id.statusIcon);
        statusText = itemView.findViewById(R.id.statusText);
        product = itemView.findViewById(R.id.project_source);
        // Stores 2007 as the view's tag under the R.id.content key; the other sub-item holders
        // store their own numbers in the same way.
        itemView.setTag(R.id.content, 2007);
        itemView.setOnClickListener(this);

        bookBtn.setOnButtonClickListener(new YdProgressButton.OnButtonClickListener() {
            @Override
            public void onClickInSelectedState(View v) {
                templateHelper.openDoc(template);
            }

            @Override
            public void onClickInUnSelectedState(View v) {
                // Only a bound, unbooked item whose operation is the booking text sends a request;
                // any other unselected tap is handled like a tap on the card.
                if (canMatchOrder()) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // actionParams is a JSON string, and optString yields an empty string for
                        // any missing key. If parsing throws, the exception is logged and the
                        // request below still goes out with only the fields put before the
                        // failure.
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
    }

    /**
     * For example, a bound item with operation "预约" (book) and isOrder false gives true; after a
     * successful booking isOrder is true and this gives false.
     */
    public final boolean canMatchOrder() {
        return null != template && !template.isOrder && TextUtils.equals("预约", template.operation);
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

        title.setText(template.title);
        subTitle.setText(template.subTitle);

        // The left margin is set to 34dp only when the formatted time does not start with "明天"
        // (tomorrow); the time is formatted again below with the same arguments.
        if (!TimeUtil.convertMatchCardTime(template.time, false).startsWith("明天")) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) time.getLayoutParams();
            params.leftMargin = DensityUtil.dp2px(34);
            time.setLayoutParams(params);
        }
        time.setText(TimeUtil.convertMatchCardTime(template.time, false));
        time.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtil.getAdjustFixedFontSize(14));
        subTitle.setText(template.subTitle);

        updateBookBtn();

        List<TemplateComplexSingleLayer.CardBattle> cardBattles = template.cardBattles;
        // If battle entries exist, the first entry's text replaces the title set above; a null or
        // empty list keeps the template title.
        if (cardBattles != null && cardBattles.size() > 0) {
            title.setText(cardBattles.get(0).text);
        }

        product.setText(template.cardExtend.getItemName());
        product.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtil.getAdjustFixedFontSize(12));
    }

    @Override
    public void onClick(View v) {
        templateHelper.reportProcessSubTemplateAction(topTemplate, template);
        templateHelper.reportOfflineClickCard(template);
        // A booked item shows a toast saying the live stream has not started yet and to come back
        // later, and the document is still opened afterwards.
        if (template.isOrder) {
            ToastUtils.showShort(mContext, "直播暂未开始，稍后再来");
        }
        templateHelper.openDoc(template);
    }

    /**
     * Picks the status area from the text that TemplateUtils.getTemplateText returns. "回看"
     * (replay), "集锦" (highlights), "专题" (special topic) and "进行中" (in progress) hide the button
     * and show an icon with that label; any other text shows the booking button, selected when
     * isOrder is set.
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
            // Booked and unbooked buttons differ in padding: 8dp against 12dp horizontally, while
            // the vertical 4 and 3 go to setPadding as raw pixels.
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
}
