/*
 * Shows the skins as swipeable pages in a ViewPager, with a dot indicator and one button that
 * applies the skin on the current page. onCreate reads the active skin id from SkinLoaderManager
 * before building the widgets, because the starting page, the indicator colour and the button
 * state all come from it. Each page change updates currentPosition and recolours the indicator and
 * button for that page's skin. A click applies the skin at currentPosition. mCurrentSkinTypeId is
 * what the button compares against, so it is refreshed after every change to keep the applied
 * state correct.
 */
package com.wellatro.news.ui.skin.presentation;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.wellatro.customwidgets.utils.ClickUtil;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.ui.navibar.homebottom.event.UpdateBottomTabEvent;
import com.wellatro.news.ui.skin.SkinLoaderManager;
import com.wellatro.news.ui.skin.SkinLoaderUIUtil;
import com.wellatro.news.ui.skin.indicator.SkinLoadIndicatorView;
import com.wellatro.news.ui.skin.presentation.strategy.ISkinUIStrategy;
import com.wellatro.news.ui.skin.transform.ScalePageTransformer;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered under this ARouter path, so callers open the screen by route rather than by class.
 */
@Route(path = "/m/skin_loader")
public class SkinLoaderActivity extends HipuBaseAppCompatActivity implements View.OnClickListener {
    private ViewPager mViewPager;
    private SkinLoadIndicatorView skinLoadIndicatorView;
    private YdRelativeLayout skinCheck;
    private TextView skinCheckText;
    private TextView skinCheckedText;

    private Context mContext;
    /**
     * Id of the skin in use, compared ignoring case with each page's skin id to choose between the
     * applied state and the apply state.
     */
    private String mCurrentSkinTypeId;
    /**
     * Index of the page on screen; onClick maps this index to a skin id instead of asking the
     * pager.
     */
    private int currentPosition;

    @Override
    public void onCreate(Bundle savedInstancestate) {
        super.onCreate(savedInstancestate);
        mContext = this;
        setContentView(2131560253);

        setToolbarTitleText(getString(2131887881));
        setSwipeBackEnable(false);

        // initDatas must run before initWidgets, since initWidgets reads mCurrentSkinTypeId to
        // pick the first page and the colours.
        initDatas();
        initWidgets();
    }

    private void initWidgets() {
        mViewPager = (ViewPager) findViewById(2131366166);
        skinLoadIndicatorView = (SkinLoadIndicatorView) findViewById(2131366167);
        skinCheck = (YdRelativeLayout) findViewById(2131366163);
        skinCheckText = (TextView) findViewById(2131366164);
        skinCheckedText = (TextView) findViewById(2131366165);

        // Colour and selected dot are set from the active skin so the first frame is right before
        // any page-change callback fires.
        ISkinUIStrategy sKinUIStrategy = SkinLoaderUIUtil.getSKinUIStrategy(mCurrentSkinTypeId);
        skinLoadIndicatorView.setSelectColor(sKinUIStrategy.getIndicatorViewColor());
        skinLoadIndicatorView.setSelectPosition(SkinLoaderUIUtil.getPositionOfSkin(mCurrentSkinTypeId));

        // Pages come from the shown skin ids; getPositionOfSkin and getSkinTypeIdByPositon must
        // map over the same order, or the button applies a different skin than the one on screen.
        SkinScaleAdapter skinScaleAdapter = new SkinScaleAdapter(SkinLoaderUIUtil.getShowSkinUIId());
        mViewPager.setAdapter(skinScaleAdapter);
        mViewPager.setPageTransformer(true, new ScalePageTransformer());
        mViewPager.setCurrentItem(SkinLoaderUIUtil.getPositionOfSkin(mCurrentSkinTypeId));
        // the page listener is added later, so keep the position in step with the initial page
        currentPosition = mViewPager.getCurrentItem();
        skinLoadIndicatorView.setUpWithViewPager(mViewPager);

        // Compares the active id with itself, so the button starts in its applied state for the
        // first page.
        updateSkinCheck(mCurrentSkinTypeId);
        ClickUtil.setClickListener(skinCheck, this);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Saved so that a later click applies the skin on this page.
                currentPosition = position;
                String skinTypeId = SkinLoaderUIUtil.getSkinTypeIdByPositon(position);
                updateSkinCheck(skinTypeId);
                ISkinUIStrategy sKinUIStrategy = SkinLoaderUIUtil.getSKinUIStrategy(skinTypeId);
                skinLoadIndicatorView.setSelectColor(sKinUIStrategy.getIndicatorViewColor());
            }

            @Override
            public void onPageScrollStateChanged(int j) {
            }
        });
    }

    private void initDatas() {
        mCurrentSkinTypeId = SkinLoaderManager.getInstance().getCurrentSkinTypeId();
    }

    @Override
    public void onBack(View view) {
        onBackPressed();// 物理返回键、导航栏返回键的处理
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // No enter animation, with the exit animation taken from a resource, applied after super
        // has begun finishing the activity.
        overridePendingTransition(0, 2130772098);
    }

    /**
     * The id must be non-null because equalsIgnoreCase is called on it. In the applied state the
     * checked text shows with its tinted icon. Otherwise the apply text shows. The hidden text is
     * INVISIBLE rather than GONE, so it still keeps its space in the layout.
     */
    private void updateSkinCheck(@NonNull String currentSkinTypeId) {
        if (currentSkinTypeId.equalsIgnoreCase(mCurrentSkinTypeId)) {
            skinCheck.setBackgroundResource(2131231593);
            setSkinCheckImageColor();
            skinCheckText.setVisibility(View.INVISIBLE);
            skinCheckedText.setVisibility(View.VISIBLE);
        } else {
            skinCheck.setBackgroundResource(2131231592);
            skinCheckText.setVisibility(View.VISIBLE);
            skinCheckedText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * getCompoundDrawables returns the start, top, end and bottom slots, so index 0 is the icon
     * drawn before the checked text.
     */
    private void setSkinCheckImageColor() {
        Drawable[] drawables = skinCheckedText.getCompoundDrawables();
        if (drawables.length > 0) {
            // The colour list depends on night mode, so the icon is re-tinted each time the
            // applied state is shown.
            ColorUtil.tintDrawable(drawables[0], NightModeConfig.getInstance().getNightMode() ? getResources().getColorStateList(2131101239) : getResources().getColorStateList(2131101238));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == 2131366163) {
            String newSkinTypeId = SkinLoaderUIUtil.getSkinTypeIdByPositon(currentPosition);
            // When festival skins are on, a manual choice turns off permission to set the special
            // skin.
            if (SkinLoaderManager.getInstance().getFestivalSkinEnable()) {
                UserConfig.getInstance().setAllowSetSpecialSkin(false);
            }
            // Stores the skin that was active before this click, even when the user taps the skin
            // that is already applied.
            UserConfig.getInstance().setLastNormalManualSkinTypeId(mCurrentSkinTypeId);
            if (!newSkinTypeId.equalsIgnoreCase(mCurrentSkinTypeId)) {
                SkinLoaderManager.getInstance().ManualChangeCurrentSkinType(newSkinTypeId);
                // Reads the id back from the manager instead of copying newSkinTypeId, so the
                // field holds what the manager actually set.
                mCurrentSkinTypeId = SkinLoaderManager.getInstance().getCurrentSkinTypeId();
                updateSkinCheck(newSkinTypeId);
                CustomizedToastUtil.showPrompt(this.getString(2131886351), true);
                // Only a real change rechecks festival flags and asks the bottom tabs to redraw.
                UpdateFlagsUtil.getInstance().checkFestival();
                EventBus.getDefault().post(new UpdateBottomTabEvent());
            }

            // Reporting runs on every click, including a tap on the skin already applied, and
            // sends the page's skin id under "skinid".
            ContentValues contentValues = new ContentValues();
            contentValues.put("skinid", newSkinTypeId);
            new Report.Builder(3140)
                    .extraParams(contentValues)
                    .submit();
            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "ManualChangedSkinId", newSkinTypeId);
        }
    }
}
