/*
 * Binds a match card from a TemplateComplexSingleLayer to its views and runs its booking button.
 * setTemplate must be called before showItemData or any tap, because both read template without a
 * null check. showItemData fills the image, title, subtitle, time and tag, then calls
 * updateButtonState, which shows either a status icon with a label or the booking button in its
 * selected or unselected state. A tap on the unselected button books through
 * callback.subscribeLiveReservation when the template still allows booking, and on success sets
 * isOrder and redraws the button. Otherwise the tap falls back to the row click, which reports and
 * opens the template.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.R;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.newslist.data.template.BaseTemplate;
import com.wellatro.news.ui.newslist.data.template.TemplateComplexSingleLayer;
import com.wellatro.news.ui.widgets.button.YdMatchBookBtnWithSolidBackgroundOlympic;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.TimeUtil;

public class MatchBookCardViewHolder extends ComplexTemplateViewHolder {

    public TemplateComplexSingleLayer template;
    public Context context;
    public YdTextView titleView;
    public YdRoundedImageView coverImageView;
    public YdImageView statusIconView;
    public YdTextView statusTextView;

    public YdTextView timeView;
    public YdTextView subTitleView;
    public YdTextView tagView;
    public YdMatchBookBtnWithSolidBackgroundOlympic bookButton;

    /**
     * init runs in the constructor, so views and listeners exist before the first bind.
     */
    public MatchBookCardViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        init();
    }

    @Override
    public void setTemplate(BaseTemplate template) {
        this.template = (TemplateComplexSingleLayer) template;
    }

    /**
     * Bookable only when a template is set, it is not yet ordered, and its operation equals "预约";
     * in every other case this returns false.
     */
    public final boolean isBookingAvailable() {
        return template != null
                && !template.isOrder
                && TextUtils.equals("预约", template.operation);
    }

    public final void updateButtonState() {
        // The four status labels are tested in order; isOrder decides the button state only when
        // none of them matches.
        String text = ScheduleCardUtils.getStatusText(template);
        if (TextUtils.equals("回看", text)) {
            bookButton.setVisibility(View.GONE);
            statusIconView.setVisibility(View.VISIBLE);
            statusTextView.setVisibility(View.VISIBLE);
            statusIconView.setBackgroundAttr(2130970765);
            statusTextView.setText(text);
            statusTextView.setTextColorAttr(2130969019);
            statusTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else if (TextUtils.equals("集锦", text)) {
            bookButton.setVisibility(View.GONE);
            statusIconView.setVisibility(View.VISIBLE);
            statusTextView.setVisibility(View.VISIBLE);
            statusIconView.setBackground(getResources().getDrawable(2131232298));
            statusTextView.setText(text);
            statusTextView.setTextColor(getResources().getColor(2131101022));
            statusTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else if (TextUtils.equals("专题", text)) {
            bookButton.setVisibility(View.GONE);
            statusIconView.setVisibility(View.VISIBLE);
            statusTextView.setVisibility(View.VISIBLE);
            statusIconView.setImageResource(2131232301);
            statusTextView.setText(text);
            statusTextView.setTextColor(getResources().getColor(2131101022));
            statusTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else if (TextUtils.equals("进行中", text)) {
            bookButton.setVisibility(View.GONE);
            statusIconView.setVisibility(View.VISIBLE);
            statusTextView.setVisibility(View.VISIBLE);
            statusIconView.setImageResource(2131232297);
            statusTextView.setText(text);
            statusTextView.setTextColor(getResources().getColor(2131101022));
            // This label alone uses 11sp; the other status labels use 12sp.
            statusTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        } else if (template.isOrder) {
            bookButton.setVisibility(View.VISIBLE);
            statusIconView.setVisibility(View.GONE);
            statusTextView.setVisibility(View.GONE);
            this.bookButton.setSelected(true);
            this.bookButton.setPadding(ScreenUtil.dpToPx(8f), 4, ScreenUtil.dpToPx(8f), 4);
        } else {
            // Not booked: the button shows as unselected, with wider 12dp sides and 3px top and
            // bottom padding.
            this.bookButton.setSelected(false);
            bookButton.setVisibility(View.VISIBLE);
            statusIconView.setVisibility(View.GONE);
            statusTextView.setVisibility(View.GONE);
            this.bookButton.setPadding(ScreenUtil.dpToPx(12f), 3, ScreenUtil.dpToPx(12f), 3);
        }
    }

    public void init() {
        timeView = (YdTextView) itemView.findViewById(R.id.time);
        titleView = (YdTextView) itemView.findViewById(R.id.title);
        subTitleView = (YdTextView) itemView.findViewById(R.id.subtitle);
        bookButton = (YdMatchBookBtnWithSolidBackgroundOlympic) itemView.findViewById(R.id.live_book_button);
        coverImageView = (YdRoundedImageView) itemView.findViewById(R.id.image);
        statusIconView = (YdImageView) itemView.findViewById(R.id.icon);
        statusTextView = (YdTextView) itemView.findViewById(R.id.status);
        tagView = (YdTextView) itemView.findViewById(R.id.tagtextview);

        itemView.setTag(R.id.comment_id, 2007);
        // Row taps go to onClick below, which the unselected button also falls back to.
        itemView.setOnClickListener(this);

        bookButton.setOnButtonClickListener(new YdProgressButton.b() {
            @Override
            public void onClickInSelectedState(View view) {
                callback.openTemplate(template);
            }

            @Override
            public void onClickInUnSelectedState(View view) {
                if (isBookingAvailable()) {
                    JSONObject extra = new JSONObject();
                    // If actionParams is not valid JSON, the error is logged and extra stays empty
                    // or partly filled, but the reservation request is still sent.
                    try {
                        JSONObject actionParams = new JSONObject(template.actionParams);
                        extra.put("match_id", actionParams.optString("docid"));
                        extra.put("match_title", actionParams.optString("title"));
                        extra.put("match_summary", actionParams.optString("summary"));
                        extra.put("match_start_date", template.time);
                        extra.put("match_push_mark", template.action);
                    } catch (JSONException e) {
                        LogUtils.printStackTrace(e);
                    }

                    callback.subscribeLiveReservation(extra, new TemplateActionHandler.ReserveCallback() {
                        @Override
                        public void onResult(boolean reserved) {
                            // Only a successful reservation sets isOrder and redraws; a failure
                            // leaves the button unselected.
                            if (reserved) {
                                template.isOrder = true;
                                updateButtonState();
                            }
                        }
                    });

                    // The switch is reported after the reservation call, whatever its result.
                    callback.reportTemplateSwitch(layer, template);

                } else {
                    // When booking is not possible, the button acts like a tap on the row.
                    MatchBookCardViewHolder.this.onClick(view);
                }
            }

        });
    }

    @Override
    public void onClick(View v) {
        callback.reportTemplateChange(layer, template);
        callback.showComplexLayer(template);
        // A booked match shows the not-started toast but still opens the template.
        if (template.isOrder) {
            ToastUtil.showShortToast(context, "直播暂未开始，稍后再来");
        }
        callback.openTemplate(template);
    }

    @Override
    public void showItemData() {
        coverImageView.withImageUrl(template.cardExtend.getItemIcon())
                .withSize(0, 0)
                .build();

        titleView.setText(template.title);

        subTitleView.setText(template.subTitle);

        // Only a time that does not start with "明天" gets a 34dp left margin; no branch puts the
        // margin back, so a reused row keeps it.
        String showTime = TimeUtil.convertMatchCardTime(template.time, false);
        if (!showTime.startsWith("明天")) {
            ConstraintLayout.LayoutParams timeParams = (ConstraintLayout.LayoutParams) timeView.getLayoutParams();
            timeParams.leftMargin = ScreenUtil.dpToPx(34f);
            timeView.setLayoutParams(timeParams);
        }
        timeView.setText(showTime);
        // Sizes pass through FontScaleManager so they follow the font scale it applies.
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontScaleManager.scaleSize(14f));

        subTitleView.setText(template.subTitle);

        updateButtonState();
        // The first battle's text, when present, replaces the title set above.
        List<TemplateComplexSingleLayer.CardBattle> cardBattleList = template.cardBattles;
        if (cardBattleList != null && cardBattleList.size() > 0) {
            titleView.setText(cardBattleList.get(0).text);
        }
        tagView.setText(template.cardExtend.getItemName());
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontScaleManager.scaleSize(12f));
    }
}
