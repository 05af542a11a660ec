/*
 * Shows an onboarding interest question with tappable choice bubbles and decoration images, laid
 * out in a container that is scaled to fit the screen. initLayout must run before the views are
 * added, because it sets choiceScale, which toScaledPixels applies to every bubble size, margin
 * and text size. Tapping a bubble toggles it in selectedAnswers and swaps its look. Both the next
 * button and the back key report the outcome through InterestManager.submitResult with one of
 * three status codes; a next press with selections also posts the answers as JSON on EventBus.
 */
package com.wellatro.news.ui.navibar;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellatro.news.R;
import com.wellatro.news.ui.HipuBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.Analytics;
import unnamed.EventBus;
import unnamed.InterestManager;
import unnamed.Logger;
import unnamed.OptionPosition;
import unnamed.SplashInterestConfig;
import unnamed.SplashInterestEvent;
import unnamed.ViewAnimator;

public class SplashInterestActivity extends HipuBaseActivity implements View.OnClickListener {
    private TextView guideQuestionView;
    private ImageView nextButton;
    private RelativeLayout choicesContainer;

    /**
     * Holds the displayed texts of the selected bubbles in tap order; getAnswersString joins them,
     * and the next-button image depends on whether the list is empty.
     */
    private ArrayList selectedAnswers = new ArrayList();
    private String question = null;
    /**
     * Ratio from config layout units to screen pixels, set by initLayout; it stays 1 when the
     * space left on screen is not positive.
     */
    float choiceScale = 1;
    /**
     * Scale that a bubble grows to when it is selected, set by initLayout.
     */
    float fontScale = 1;

    private SplashInterestConfig layoutConfig = new SplashInterestConfig();
    private InterestManager interestManager = InterestManager.getInstance();

    /**
     * SELECT_SUBMIT is for next with selections, SELECT_NO_SUBMIT for back with selections, and
     * NO_SELECT_SUBMIT for leaving either way with nothing selected.
     */
    public static int SELECT_SUBMIT = 1;
    public static int SELECT_NO_SUBMIT = 2;
    public static int NO_SELECT_SUBMIT = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "SplashInterestActivity";
        setContentView(R.layout.splash_interest_layout);

        guideQuestionView = (TextView) findViewById(R.id.guide_question);
        nextButton = (ImageView) findViewById(R.id.btnNext);
        nextButton.setOnClickListener(this);
        choicesContainer = (RelativeLayout) findViewById(R.id.interest_choices);

        // Must come before loadQuestionAndChoices, since the views built there take their sizes
        // from the choiceScale set here.
        initLayout();
        loadQuestionAndChoices();
        Analytics.reportPageEvent(72, (ContentValues) null);
    }

    private void initLayout(){
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics screenSize = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(screenSize);

        int widthpx = screenSize.widthPixels;
        int heightpx = screenSize.heightPixels;
        float density = screenSize.density;
        LinearLayout.LayoutParams choicesContainerParams = (LinearLayout.LayoutParams) choicesContainer.getLayoutParams();
        int choicesContainerMarginLeft = choicesContainerParams.leftMargin;
        int choicesContainerMarginRight = choicesContainerParams.rightMargin;
        int choicesContainerMarginTop = choicesContainerParams.topMargin;
        int choicesContainerMarginBottom = choicesContainerParams.topMargin;
        Logger.d("SplashInterestFragment", "widthpx=" + choicesContainer.getLayoutParams().height);
        Logger.d("SplashInterestFragment", "marginLeft=" + choicesContainerMarginLeft + "marginRight = " + choicesContainerMarginRight + "marginRight = " + "marginTop=" + choicesContainerMarginTop + "marginBottom" + choicesContainerMarginBottom);
        // Width left for the container after its side margins.
        int availableWidth = widthpx - (int) (Math.ceil(choicesContainerMarginLeft + choicesContainerMarginRight));
        // Height taken by the next button, the title and the container's vertical margins; the
        // rest of the screen is what the choices may use.
        float usedHeight = getResources().getDimension(R.dimen.choice_nextbtn_height) + getResources().getDimension(R.dimen.choice_title_height) + choicesContainerMarginBottom + choicesContainerMarginTop;
        Logger.d("SplashInterestFragment", "usedHeight=" + usedHeight);
        int availableHeight = heightpx - (int) (Math.ceil(usedHeight));
        Logger.d("SplashInterestFragment", "remainHeight=" + availableHeight);
        int configHeight = layoutConfig.getHeight();
        int configWidth = layoutConfig.getWidth();

        // Takes the smaller ratio so that the config area fits both ways and centres it along the
        // other axis. Example: a 600x800 config in 900x1500 gives ratios 1.5 and 1.875, so the
        // scale is 1.5; the scaled height of 1200 leaves 300, and 150 is added above and below.
        if (availableHeight > 0 && availableWidth > 0) {
            float widthScale = 1.0f * availableWidth / configWidth;
            float heightScale = 1.0f * availableHeight / configHeight;
            int time;
            //choiceScale 取较小的缩放比例, 宽度比例较小时以宽作为边界值
            if (widthScale < heightScale) {
                choiceScale = widthScale;
                time = (int) Math.floor((availableHeight - choiceScale * configHeight) / 2);
                choicesContainerParams.setMargins(choicesContainerMarginLeft, time + choicesContainerMarginTop, choicesContainerMarginRight, time + choicesContainerMarginBottom);
            } else {
                choiceScale = heightScale;
                time = (int) Math.floor((availableWidth - choiceScale * configWidth) / 2);
                choicesContainerParams.setMargins(choicesContainerMarginLeft + time, choicesContainerMarginTop, time + choicesContainerMarginRight, choicesContainerMarginBottom);
            }
            choicesContainer.setLayoutParams(choicesContainerParams);
        }
        //fontScale 选中选项时的放大比例, 最大为1.25
        fontScale = Math.min(layoutConfig.getSelectedScale(), 1.25f);
    }

    private void loadQuestionAndChoices() {
        question = interestManager.getQuestion();
        guideQuestionView.setText(question);
        ArrayList<String> answers = interestManager.getChoices();
        List<String> choices = new ArrayList<>();
        // The choices are copied into a new list, so the InterestManager list itself is not passed
        // to addChoiceViews.
        choices.addAll(answers);
        if (choices != null) {
            addChoiceViews(choices);
        }
        addDecorationViews();
    }

    private void addChoiceViews(final List<String> choices) {
        OptionPosition[] options = layoutConfig.getChoicePositions();
        int optionsSize = options.length;
        int choicesSize = choices.size();
        // One bubble per choice, up to the number of configured positions; extra choices or extra
        // positions are ignored.
        int optionSize = (choicesSize < optionsSize) ? choicesSize : optionsSize;
        for (int i = 0; i < optionSize; i++) {
            final TextView choiceView = new TextView(this);
            choiceView.setBackgroundResource(R.drawable.option_0);
            choiceView.setTextColor(getResources().getColor(R.color.interest_textview_color));
            // Each bubble is a square whose side is the configured choice size scaled to the
            // screen.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(toScaledPixels(layoutConfig.getChoiceSize()), toScaledPixels(layoutConfig.getChoiceSize()));
            OptionPosition option = options[i];
            Point point = option.getPoint();
            Logger.d("SplashInterestFragment", "point.x== " + point.x);
            Logger.d("SplashInterestFragment", "point.y==" + point.y);
            Logger.d("SplashInterestFragment", "ratio=====" + choiceScale);
            // Align 0 measures the offset from the left (or, below, the top); any other value
            // measures it from the right (or bottom).
            if (option.getHorizontalAlign() == 0) {
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.leftMargin = toScaledPixels(point.x);
            } else {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.rightMargin = toScaledPixels(point.x);
            }
            Logger.d("SplashInterestFragment", "getActualParameters(point.x)== " + toScaledPixels(point.x));
            if (option.getVerticalAlign() == 0) {
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.topMargin = toScaledPixels(point.y);
            } else {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.bottomMargin = toScaledPixels(point.y);
            }
            Logger.d("SplashInterestFragment", "getActualParameters(point.y) ==" + toScaledPixels(point.y));
            choiceView.setLayoutParams(params);

            String text = choices.get(i);
            //text 的长度最大为5，多余的部分不显示
            int maxNum = ((text.length() < 5) ? text.length() : 5);
            choiceView.setText(text.substring(0, maxNum));
            // Text size is 48 config units, scaled like the layout, so at a scale of 1.5 it is 72
            // pixels.
            choiceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, toScaledPixels(48));
            choiceView.getPaint().setFakeBoldText(true);
            // The tag holds this bubble's selected state and starts as false.
            choiceView.setTag(false);
            choiceView.setGravity(Gravity.CENTER);
            choiceView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    boolean isSelected = (Boolean) choiceView.getTag();
                    if (isSelected) {
                        selectedAnswers.remove(choiceView.getText());
                        // The next-button image changes only when the list becomes empty or gets
                        // its first item.
                        if(selectedAnswers.size() == 0){
                            nextButton.setImageResource(R.drawable.next_btn);
                        }
                        choiceView.setBackgroundResource(R.drawable.option_0);
                        choiceView.setTextColor(getResources().getColor(R.color.interest_textview_color));
                    } else {
                        selectedAnswers.add(choiceView.getText());
                        if(selectedAnswers.size() == 1){
                            nextButton.setImageResource(R.drawable.splash_interest_next_btn);
                        }
                        // Selecting animates the bubble from normal size up to fontScale before
                        // restyling it.
                        ViewAnimator.scaleView(choiceView, 1.0f, fontScale, 1.0f, fontScale);
                        choiceView.setBackgroundResource(R.drawable.option_1);
                        choiceView.setTextColor(getResources().getColor(R.color.interest_textview_selected_color));
                    }
                    choiceView.setTag(!isSelected);
                }
            });
            choicesContainer.addView(choiceView);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) choiceView.getLayoutParams();
            Logger.d("SplashInterestFragment", "leftMargin==" + lp.leftMargin + "\nTopMargin==" + lp.topMargin);
        }
    }

    private void addDecorationViews() {
        OptionPosition[] positions = layoutConfig.getDecorationPositions();
        int[] drawables = layoutConfig.getDecorationDrawables();
        // Positions and drawables are paired by index, stopping at the shorter array.
        int min = Math.min(positions.length, drawables.length);
        for (int i = 0; i < min; i++) {
            ImageView decoration = new ImageView(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            OptionPosition pos = positions[i];
            Point point = pos.getPoint();
            if (pos.getHorizontalAlign() == 0) {
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.leftMargin = toScaledPixels(point.x);
            } else {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.rightMargin = toScaledPixels(point.x);
            }
            if (pos.getVerticalAlign() == 0) {
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.topMargin = toScaledPixels(point.y);
            } else {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.bottomMargin = toScaledPixels(point.y);
            }
            decoration.setLayoutParams(params);
            decoration.setImageResource(drawables[i]);
            choicesContainer.addView(decoration);
        }
    }

    /**
     * The cast truncates toward zero; for example 10 at a scale of 0.33 gives 3.3, which becomes
     * 3.
     */
    private int toScaledPixels(int pixels) {
        return (int) (pixels * choiceScale);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnNext) {
            if (selectedAnswers.size() > 0) {
                Logger.d("SplashInterestFragment", "answer==  " + selectedAnswers.toString() + "getAnswersString" + getAnswersString());
                Logger.d("SplashInterestFragment", "question==  " + question);

                StringBuilder sb = new StringBuilder();

                // If building the JSON throws, content becomes null and no event is posted, but
                // submitResult still runs.
                JSONObject content = new JSONObject();
                try {
                    content.put("interest_answer", this.getAnswersString());
                } catch (Exception ex) {
                    content = null;
                }
                if (null != content) {
                    String resultStr = content.toString();
                    EventBus.getDefault().post(new SplashInterestEvent(resultStr));
                }

                interestManager.submitResult(getPageId(), SELECT_SUBMIT, question, getAnswersString());

            } else {
                interestManager.submitResult(getPageId(), NO_SELECT_SUBMIT, question, getAnswersString());
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back with selections is reported as SELECT_NO_SUBMIT, because the answers were chosen
        // but next was not pressed.
        if (selectedAnswers.size() > 0) {
            interestManager.submitResult(getPageId(), SELECT_NO_SUBMIT, question, getAnswersString());
        } else {
            interestManager.submitResult(getPageId(), NO_SELECT_SUBMIT, question, getAnswersString());
        }
        finish();
    }

    @Override
    protected boolean isBaseFeatureEnabled() {
        return false;
    }

    /**
     * Joins the answers with commas and no spaces; for example "a" and "b" give "a,b", and an
     * empty list gives an empty string.
     */
    private String getAnswersString() {
        StringBuilder sb = new StringBuilder();
        final int selectedAnswerSize = selectedAnswers.size();
        for (int i = 0; i < selectedAnswerSize; i++) {
            if (i != 0) {
                sb.append(",");
            }
            sb.append(selectedAnswers.get(i));
        }
        return sb.toString();
    }
}
