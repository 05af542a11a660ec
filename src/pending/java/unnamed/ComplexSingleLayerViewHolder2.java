/*
 * Binds a single-layer schedule card: image, title, start time, left and right team logos, names
 * and scores, item name, and either a status label or a reservation button. setTemplate must run
 * before showItemData or any click, because those read template6 directly. showItemData fills the
 * views and calls updateButtonState, which picks between a status label and the button from
 * ScheduleCardUtils.getStatusText. A reservation click builds a JSON payload from the template and
 * sends it through callback.subscribeLiveReservation, and on success marks the template ordered
 * and refreshes the button. Other clicks report the template and open it through callback.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.R;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.newslist.data.template.BaseTemplate;
import com.wellatro.news.ui.newslist.data.template.TemplateComplexSingleLayer;
import com.wellatro.news.ui.widgets.button.YdMatchBookBtnWithSolidBackgroundOlympic;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;

import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.news.common.util.ToastUtils;

public class ComplexSingleLayerViewHolder2 extends ComplexTemplateViewHolder {
    /**
     * Set only by setTemplate; the binding and click paths read it without a null check.
     */
    public TemplateComplexSingleLayer template6;
    public Context context;
    public YdTextView timeText;
    public YdNetworkImageView leftTeamLogo;
    public YdNetworkImageView rightTeamLogo;
    public YdTextView rightScore;
    public YdTextView rightTeamName;
    public YdTextView leftScore;
    public YdTextView leftTeamName;
    public YdTextView titleText;
    public YdRoundedImageView cardImage;
    public YdTextView itemName;
    public YdImageView statusImage;
    public YdTextView statusText;
    public YdMatchBookBtnWithSolidBackgroundOlympic bookButton;

    public ComplexSingleLayerViewHolder2(View view) {
        super(view);
        context = view.getContext();
        init();
    }

    @Override
    public void setTemplate(BaseTemplate template) {
        // A template of any other type fails here with ClassCastException.
        template6 = (TemplateComplexSingleLayer) template;
    }

    /**
     * 刷新预约按钮的显示
     */
    public final void updateButtonState() {

        // Each of the four known labels hides the button and shows an icon with text; any other
        // label shows the button instead.
        String statusText = ScheduleCardUtils.getStatusText(this.template6);
        // This label is the only one styled through the attribute-based setters; the others use
        // fixed drawable and color resources.
        if (TextUtils.equals("回看", statusText)) {
            bookButton.setVisibility(View.GONE);
            statusImage.setVisibility(View.VISIBLE);
            this.statusText.setVisibility(View.VISIBLE);
            statusImage.setBackgroundAttr(2130970765);
            this.statusText.setText(statusText);
            this.statusText.setTextColorAttr(2130969019);
            this.statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else if (TextUtils.equals("集锦", statusText)) {

            bookButton.setVisibility(View.GONE);
            statusImage.setVisibility(View.VISIBLE);
            this.statusText.setVisibility(View.VISIBLE);
            statusImage.setBackground(getResources().getDrawable(2131232298));
            this.statusText.setText(statusText);
            this.statusText.setTextColor(getResources().getColor(2131101022));
            this.statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else if (TextUtils.equals("专题", statusText)) {

            bookButton.setVisibility(View.GONE);
            statusImage.setVisibility(View.VISIBLE);
            this.statusText.setVisibility(View.VISIBLE);
            statusImage.setImageResource(2131232301);
            this.statusText.setText(statusText);
            this.statusText.setTextColor(getResources().getColor(2131101022));
            this.statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else if (TextUtils.equals("进行中", statusText)) {

            bookButton.setVisibility(View.GONE);
            statusImage.setVisibility(View.VISIBLE);
            this.statusText.setVisibility(View.VISIBLE);
            statusImage.setImageResource(2131232297);
            this.statusText.setText(statusText);
            this.statusText.setTextColor(getResources().getColor(2131101022));
            // The in-progress label uses 11sp; the other three labels use 12sp.
            this.statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        } else {
            // Already ordered shows the button selected with 8dp side padding, while not ordered
            // shows it unselected with 12dp. The vertical padding values 4 and 3 are raw pixels.
            if (template6.isOrder) {
                bookButton.setVisibility(View.VISIBLE);
                statusImage.setVisibility(View.GONE);
                this.statusText.setVisibility(View.GONE);
                bookButton.setSelected(true);
                bookButton.setPadding(ScreenUtil.dpToPx(8), 4, ScreenUtil.dpToPx(8), 4);
            } else {
                bookButton.setSelected(false);
                bookButton.setVisibility(View.VISIBLE);
                statusImage.setVisibility(View.GONE);
                this.statusText.setVisibility(View.GONE);
                bookButton.setPadding(ScreenUtil.dpToPx(12), 3, ScreenUtil.dpToPx(12), 3);
            }

        }


    }

    /**
     * 初始化viewholder控件
     */
    public void init() {
        timeText = rootView.findViewById(R.id.time);
        leftTeamLogo = rootView.findViewById(R.id.left_team_logo);
        rightTeamLogo = rootView.findViewById(R.id.right_team_logo);
        leftTeamName = rootView.findViewById(R.id.left_team_name);
        rightTeamName = rootView.findViewById(R.id.right_team_name);
        leftScore = rootView.findViewById(R.id.left_score);
        rightScore = rootView.findViewById(R.id.right_score);
        titleText = rootView.findViewById(R.id.card_title);
        cardImage = rootView.findViewById(R.id.card_image);
        itemName = rootView.findViewById(R.id.item_name);
        statusImage = rootView.findViewById(R.id.status_iv);
        statusText = rootView.findViewById(R.id.status_text);
        bookButton = rootView.findViewById(R.id.schedule_card_btn);
        rootView.setTag(R.id.card_type, 2008);
        bookButton.setOnButtonClickListener(new YdProgressButton.OnButtonClickListener() {
            @Override
            public void onClickInSelectedState(View button) {
                // The selected state means already ordered, so a click here only opens the
                // template.
                callback.onTemplateClick(template6);

            }

            @Override
            public void onClickInUnSelectedState(View button) {
                // Reservation runs only when the template is not yet ordered and its operation is
                // "预约"; everything else falls back to the normal card click.
                if (template6 != null && !template6.isOrder && TextUtils.equals("预约", template6.operation)) {
                    //预约事件
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // If parsing or any put fails, the error is logged and whatever fields
                        // were added so far are still sent.
                        JSONObject extend3 = new JSONObject(template6.actionParams);
                        // optString returns an empty string for a missing key, so absent fields
                        // are sent as "".
                        jsonObject.put("match_id", extend3.optString("docid"));
                        jsonObject.put("match_title", extend3.optString("title"));
                        jsonObject.put("match_summary", extend3.optString("summary"));
                        jsonObject.put("match_start_date", template6.time);
                        jsonObject.put("match_push_mark", template6.action);
                    } catch (JSONException e) {
                        Logger.logException(e);
                    }
                    callback.subscribeLiveReservation(jsonObject, new ComplexTemplateActionHelper.ReserveCallback() {
                        @Override
                        public void onResult(boolean orderSuccess) {
                            // A failed order leaves the template and the button unchanged.
                            if (orderSuccess) {
                                template6.isOrder = true;
                                updateButtonState();
                            }
                        }
                    });
                    // Reported right after the request is sent, before its result arrives.
                    callback.reportTemplateSwitch(layer, template6);
                } else {
                    ComplexSingleLayerViewHolder2.this.onClick(button);
                }
            }
        });
        rootView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        callback.reportTemplateChange(layer, template6);
        callback.showComplexLayer(template6);
        // Ordered templates get a toast, and the template click below still fires.
        if (template6.isOrder) {
            ToastUtil.showShortToast(context, "直播暂未开始，稍后再来");
        }
        callback.onTemplateClick(template6);

    }

    @Override
    public void showItemData() {
        this.cardImage.withImageUrl(template6.cardExtend.getItemIcon()).withImageSize(0,0).build();

        this.titleText.setText(template6.title);
        // A time whose label doesn't start with "明天" gets a 34dp left margin; otherwise the margin
        // is left as it was.
        if (!DateUtil.formatTime(template6.time, false).startsWith("明天")) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) timeText.getLayoutParams();
            layoutParams.leftMargin = ScreenUtil.dpToPx(34);
            timeText.setLayoutParams(layoutParams);
        }

        timeText.setText(DateUtil.formatTime(template6.time, false));
        // The base size of 14sp is passed through FontSizeManager's scaling before being applied.
        this.timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSizeManager.getScaledSize(14));


        updateButtonState();
        TemplateComplexSingleLayer.CardBattle leftTeam = null;
        TemplateComplexSingleLayer.CardBattle rightTeam = null;
        //遍历团队队伍
        for (int i = 0; template6.cardBattles != null && i < template6.cardBattles.size(); ++i) {
            if (TextUtils.equals("left", template6.cardBattles.get(i).position)) {
                leftTeam = template6.cardBattles.get(i);
            } else if (TextUtils.equals("right", template6.cardBattles.get(i).position)) {
                rightTeam = template6.cardBattles.get(i);
            }
        }

        // A missing side leaves its views untouched. A score of 3 shows as "(3)". With no score,
        // the name is written and the score view is cleared.
        if (leftTeam != null) {

            leftTeamLogo.withImageSource(leftTeam.image).withDirectUrl(true).build();

            if (!TextUtils.isEmpty(leftTeam.score)) {
                this.leftTeamName.setText(leftTeam.text);
                this.leftScore.setText("(" + leftTeam.score + ")");
            } else {
                this.leftTeamName.setText(leftTeam.text);
                this.leftScore.setText("");
            }
        }
        if (rightTeam != null) {
            rightTeamLogo.withImageSource(rightTeam.image).withDirectUrl(true).build();
            if (!TextUtils.isEmpty(rightTeam.score)) {

                rightTeamName.setText(rightTeam.text);
                rightScore.setText("(" + rightTeam.score + ")");
            } else {
                rightTeamName.setText(rightTeam.text);
                rightScore.setText("");
            }
        }

        // cardExtend is read without a null check, both here and for the card image above.
        itemName.setText(template6.cardExtend.getItemName());
        itemName.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSizeManager.getScaledSize(12));

    }

}
