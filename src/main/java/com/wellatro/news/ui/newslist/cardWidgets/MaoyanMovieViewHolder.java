/*
 * Renders a movie card with a title, an image, a score, a show-time row, a category, an actors
 * line and up to two bottom buttons. It hides each part when its data is empty. The base class is
 * given the layout and a new MaoyanMovieViewHelper. showItemData then reads the inherited card
 * field and sets each view's visibility and text. The card's showst value drives three choices:
 * whether the score shows, which show-time label is used, and whether the second button appears.
 * Button taps and the holder's own onClick go through actionHelper with the bound card.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ubix.ssp.R;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.ReadStateTitleView;
import com.wellatro.news.ui.newslist.data.MaoyanMovieCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.MaoyanMovieViewHelper;
import com.wellatro.nightmode.widget.YdTextView;

public class MaoyanMovieViewHolder extends NewsBaseViewHolder<MaoyanMovieCard, MaoyanMovieViewHelper> {
    /**
     * These initializers run after the super constructor returns, so the lookups happen once the
     * layout id has been passed up.
     */
    public ReadStateTitleView mTitle  = (ReadStateTitleView) findViewById(R.id.title);

    public YdRatioImageView mImageView =  findViewById(R.id.image);

    public YdTextView mScore = findViewById(R.id.score);
    public View mShowTime = findViewById(R.id.show_time);

    public YdTextView mShowTimeType;
    public YdTextView mShowTimeDate;
    public YdTextView mCategory;
    public YdTextView mActorsInfo;//主演
    public YdTextView mBottomBtn1;
    public YdTextView mBottomBtn2;

    public MaoyanMovieViewHolder(final ViewGroup parent) {
        // The declared field lookups above run right after this call and before the assignments
        // below.
        super(parent, R.layout.item_maoyan_movie, new MaoyanMovieViewHelper());
        mShowTime = findViewById(R.id.show_time);
        mShowTimeType = findViewById(R.id.show_time_type);
        mShowTimeDate = findViewById(R.id.show_time_date);
        mCategory = findViewById(R.id.category);
        mActorsInfo = findViewById(R.id.actors_info);
        mBottomBtn1 = findViewById(R.id.bottom_btn_1);
        mBottomBtn2 = findViewById(R.id.bottom_btn_2);
    }

    @Override
    public void showItemData() {
        // Base binding runs first; everything after this reads the card field.
        super.showItemData();
        mTitle.onBindData(card);
        mImageView.withImageUrl(card.image).build();

        String showTimeType = null;
        String showTimeDate = null;

        // 即将上映或无评分时隐藏评分
        int showst = card.getShowst();
        String score = card.getMaoyanFilmScore();
        // The score is hidden when showst is 1 or the score is null or "". For example, showst 3
        // with score "8.5" shows "8.5".
        if (showst == 1 || TextUtils.isEmpty(score)){
            mScore.setVisibility(View.GONE);
        } else {
            mScore.setVisibility(View.VISIBLE);
            mScore.setText(card.getMaoyanFilmScore());
        }

        // 热映中、即将上映展示上映时间，其他状态隐藏
        boolean hideShowTime = false;
        if (showst == 3){
            showTimeType = "热映中";
        } else if (showst == 1 || showst == 4){
            showTimeType = "即将上映";
        } else {
            hideShowTime = true;
        }
        showTimeDate = card.getRt();
        if (TextUtils.isEmpty(showTimeDate)){
            hideShowTime = true;
        }

        // mShowTime is the container. The type and date texts are only written when it is shown,
        // so a hidden row keeps whatever text it had before.
        if (hideShowTime){
            mShowTime.setVisibility(View.GONE);
        } else {
            mShowTime.setVisibility(View.VISIBLE);
            mShowTimeType.setText(showTimeType);
            mShowTimeDate.setText(showTimeDate);
        }


        String category = card.getThirdPartyCategoryClasses();

        if (TextUtils.isEmpty(category)){
            mCategory.setVisibility(View.GONE);
        } else {
            mCategory.setVisibility(View.VISIBLE);
            mCategory.setText(category);
        }

        String actors = card.getFilmActors();
        if (TextUtils.isEmpty(actors)){
            mActorsInfo.setVisibility(View.GONE);
        } else {
            mActorsInfo.setVisibility(View.VISIBLE);
            //格式 主演:A B
            mActorsInfo.setText("主演：" + actors);
        }

        // A null or empty list hides the whole bar. Otherwise the first button always gets the
        // text of entry 0.
        if (card.getBottomButtons() != null && card.getBottomButtons().size() != 0){
            findViewById(R.id.bottom_button_bar).setVisibility(View.VISIBLE);

            mBottomBtn1.setText(card.getBottomButtons().get(0).name);
            mBottomBtn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener reads the card field when tapped, so it uses whatever card is
                    // bound at that moment.
                    actionHelper.openNthUrl(card, 0);
                }
            });
            // With three entries and showst 3, entries 0 and 1 are shown and the third is ignored.
            // With showst 1, only the first button is visible.
            if (showst == 1 ||card.getBottomButtons().size() < 2){
                mBottomBtn2.setVisibility(View.GONE);
            } else {
                mBottomBtn2.setVisibility(View.VISIBLE);

                mBottomBtn2.setText(card.getBottomButtons().get(1).name);
                mBottomBtn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionHelper.openNthUrl(card, 1);

                    }
                });
            }

        } else {
            findViewById(R.id.bottom_button_bar).setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
    }

    @Override
    public void onClick(View v) {
        // Opens the bound card's document through the helper.
        actionHelper.openDocInBrowser(card);
    }
}
