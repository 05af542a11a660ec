/*
 * Shows a paged carousel of radio station cards inside a feed item. A newly bound list is copied
 * into mCards, twice over when it has more than one card, and SlidePageAdapter builds each page
 * under a header from two consecutive mCards entries, or from one entry for a lone card, reusing
 * one detached page view. Paging starts on bind and resume, only while the view is visible, and
 * stops on pause. These calls come from the holder forwarding its host's lifecycle and, when the
 * view is itself a LifecycleOwner, from its own observer. onAttach and onDetach pair the EventBus
 * registration, through which configuration changes resize the pager, and night mode picks the
 * pager background both at init and in setTheme.
 */
package com.wellatro.news.ui.newslist.cardWidgets.hot;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager.widget.PagerAdapter;

import com.ubix.ssp.R;
import com.wellatro.customwidgets.view.gallery.GalleryViewPager;
import com.wellatro.customwidgets.viewpager.ViewPagerScroller;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.ui.ConfigurationChangedEvent;
import com.wellatro.news.ui.newslist.data.RadioStationListCard;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.INightMode;
import com.wellatro.nightmode.widget.YdConstraintLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 广播电台视图
 */
public class RadioStationView extends YdConstraintLayout implements LifecycleObserver, INightMode {
    /**
     * Container whose height is set to 145 or 80 dp depending on card count, and whose background
     * follows night mode.
     */
    private FrameLayout pagerLayout;
    private GalleryViewPager viewPager;
    /**
     * Backing list for the adapter: it holds the bound cards once when there is a single card and
     * twice over when there are more, so pages can pair the last card with the first.
     */
    private ArrayList<RadioStationListCard> mCards = new ArrayList<>();
    /**
     * The list instance last bound; it is compared by identity, so rebinding the same list object
     * does nothing.
     */
    private ArrayList<RadioStationListCard> itemDataList;


    public RadioStationView(Context context) {
        super(context);
        init(context, null);
    }

    public RadioStationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RadioStationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    public void init(Context context, AttributeSet attrs) {
        inflate(getContext(), R.layout.z_radio_station_view, this);
        viewPager = findViewById(R.id.radio_station_container);
        pagerLayout = findViewById(R.id.radio_station_container_layout);

        ViewPagerScroller viewPagerScroller = new ViewPagerScroller(getContext());
        viewPagerScroller.initViewPagerScroll(viewPager);
        // Night mode is read once here; later switches arrive through setTheme.
        boolean isNight = NightModeConfig.getInstance().getNightMode();
        pagerLayout.setBackground(ResourceUtil.getDrawable(isNight ? R.drawable.bg_player_focus_image_night_shape : R.drawable.bg_player_focus_image_shape));
    }


    public void start() {
        // The pager is started only while this view is visible, so a hidden banner does not start
        // paging.
        if(getVisibility()==View.VISIBLE){
            viewPager.start();
        }
    }

    public void onBindViewHolder(ArrayList<RadioStationListCard> radioStationListCards) {
        updateViewPager(radioStationListCards);
    }

    private void updateViewPager(ArrayList<RadioStationListCard> itemDatas) {
        // A null list or the very same list object returns early, skipping the adapter rebuild,
        // the pager start and the report below; a different list object with equal contents still
        // rebuilds everything.
        if (itemDatas == null || itemDatas == itemDataList) {
            return;
        }
        itemDataList = itemDatas;
        mCards.clear();
        mCards.addAll(itemDataList);

        int height;
        // With more than one card the list is appended again, e.g. [a, b, c] becomes [a, b, c, a,
        // b, c], so three two-card pages show a+b, c+a and b+c; 145 dp fits two cards and 80 dp
        // fits one.
        if (itemDataList.size() > 1) {
            mCards.addAll(itemDatas);
            height = 145;
        } else {
            height = 80;
        }
        setViewLayoutParams(pagerLayout, height);

        // A new adapter is created for each new list, which also drops its single cached page
        // view.
        viewPager.setAdapter(new SlidePageAdapter());
        // Only a multi-card list starts paging; a single card is never started from here.
        if (itemDataList.size() > 1) {
            resume();
        }

        // Submitted once per newly bound list, not once per page shown.
        new Report.Builder(2501)
                .page(6048)
                .card(6564)
                .submit();
    }

    /**
     * 设置控件高度
     */
    public static void setViewLayoutParams(View view, int nHeight) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The height argument is in dp and is converted to pixels only when it is written.
        if (layoutParams.height != nHeight) {
            layoutParams.height = DensityUtil.dp2px(nHeight);
            view.setLayoutParams(layoutParams);
        }
    }

    public void onAttach() {
        addLifecycleObserver();
        // Guarded so that repeated attaches do not register this view twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    public void onDetach() {
        removeLifecycleObserver();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        // Every IBaseEvent arrives here on the main thread, but only configuration changes act:
        // the pager is resized to 5/12 of the screen width minus two horizontal margins, e.g. a
        // 1080 px width with 120 px of margins gives 960 * 5 / 12 = 400 px.
        if (event instanceof ConfigurationChangedEvent) {
            ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
            int height = (int) ((DensityUtil.getScreenWidth() - DensityUtil.dp2pxUsingDimenId(R.dimen.radio_station_banner_margin_hor_18) - DensityUtil.dp2pxUsingDimenId(R.dimen.radio_station_banner_divider_margin_hor_20)) * 5 / 12f);
            lp.height = height;
            viewPager.setLayoutParams(lp);
        }
    }

    private void addLifecycleObserver() {
        // Registers only when this view itself implements LifecycleOwner; otherwise resume and
        // pause are reached through RadioStationViewHolder.
        if (this instanceof LifecycleOwner){
            ((LifecycleOwner)this).getLifecycle().addObserver(this);
        }
    }

    private void removeLifecycleObserver() {
        if (this instanceof LifecycleOwner){
            ((LifecycleOwner)this).getLifecycle().removeObserver(this);
        }
    }

    /**
     * Also called directly after a multi-card list is bound, so it must work outside a lifecycle
     * event.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        start();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        viewPager.stop();
    }



    /**
     * Pages are built from mCards: with the doubled list each page holds entries position*2 and
     * position*2+1, otherwise each page holds one entry.
     */
    public class SlidePageAdapter extends PagerAdapter {
        /**
         * Single-slot cache: the page removed last in destroyItem is reused by the next
         * instantiateItem and then cleared, so no view is reused twice.
         */
        public View viewCache;

        @Override
        public int getCount() {
            if (mCards == null)
                return 0;
            // Halving undoes the duplication, e.g. six entries from three cards give three pages;
            // with one entry, 1/2 is 0, so the full size 1 is used, and an empty list gives 0
            // pages.
            return mCards.size() / 2 == 0 ? mCards.size() : mCards.size() / 2;
        }

        @SuppressLint("WrongConstant")
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            View currentView;
            if (viewCache == null)
                currentView = inflater.inflate(R.layout.z_radio_station_view_pager_item, container, false);
            else
                currentView = viewCache;
            viewCache = null;
            LinearLayout itemLayout = currentView.findViewById(R.id.item_container);
            // A reused page still holds its previous header and cards, so they are cleared before
            // the new ones are added.
            itemLayout.removeAllViews();

            View header = inflater.inflate(R.layout.z_header_radio_station, itemLayout, false);
            itemLayout.addView(header);

            // The first card of a pair gets the divider line; the second card and a lone card do
            // not.
            if (mCards.size() > 1) {
                View itemView = getItemView(position * 2, inflater, itemLayout, true);
                View itemView2 = getItemView(position * 2 + 1, inflater, itemLayout, false);
                itemLayout.addView(itemView);
                itemLayout.addView(itemView2);
            } else {
                View itemView = getItemView(position, inflater, itemLayout, false);
                itemLayout.addView(itemView);
            }
            container.addView(currentView);
            return currentView;
        }

        @SuppressLint("SetTextI18n")
        @NotNull
        /**
         * ViewPager view 底层
         */
        public View getItemView(int position, LayoutInflater inflater, ViewGroup itemLayout, boolean showLine) {
            View view = inflater.inflate(R.layout.z_radio_station_view_pager_item_card, itemLayout, false);
            View dividerLine = view.findViewById(R.id.divider_line);
            dividerLine.setVisibility(showLine ? View.VISIBLE : View.GONE);
            YdTextView tvTime = view.findViewById(R.id.time);
            YdTextView momentTime = view.findViewById(R.id.moment_time);
            // An out-of-range position returns the inflated card with no data bound instead of
            // throwing.
            if (position >= mCards.size()) {
                return view;
            }
            final RadioStationListCard radioStationListCard = mCards.get(position);
            if (radioStationListCard != null) {
                String stringToDate = TimeUtil.getStringToDate(radioStationListCard.time);
                // For an item under a minute old the label goes into a separate view, and tvTime
                // is made INVISIBLE rather than GONE so that it keeps its space.
                if (stringToDate.equals("刚刚")) {
                    momentTime.setText(stringToDate);
                    momentTime.setVisibility(View.VISIBLE);
                    tvTime.setVisibility(View.INVISIBLE);
                } else {
                    tvTime.setText(TimeUtil.getStringToDate(radioStationListCard.time));
                    momentTime.setVisibility(View.GONE);
                    tvTime.setVisibility(View.VISIBLE);
                }
                ((YdTextView) view.findViewById(R.id.location_text)).setText(radioStationListCard.location);
                ((YdTextView) view.findViewById(R.id.title)).setText(radioStationListCard.title);
                ((YdTextView) view.findViewById(R.id.name)).setText(radioStationListCard.userName);

                TextView moneyTv = view.findViewById(R.id.money_text);
                // The arrow opens NewsActivity with the card as an extra; when the card has no id,
                // its docid is first copied into id, which changes the shared card object for
                // later bindings too.
                view.findViewById(R.id.enter_arrow).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), NewsActivity.class);
                        if (TextUtils.isEmpty(((Card) radioStationListCard).id)) {
                            Card card = radioStationListCard;
                            card.id = card.docid;
                        }
                        intent.putExtra("newsData", radioStationListCard);
                        getContext().startActivity(intent);
                    }
                });
                moneyTv.setVisibility(View.VISIBLE);
                // Only adopt_state 1 shows the status text; any other state hides moneyTv but
                // keeps its space.
                if (radioStationListCard.adopt_state == 1) {
                    StringBuilder sb = new StringBuilder("被采用");
                    if (radioStationListCard.getFee() > 0) {
                        sb.append(" · 获得稿费");
                        sb.append(radioStationListCard.getFee() + "元");
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sb);
                        // Index 10 is the length of the fixed prefix, so only the amount and its
                        // unit get the yellow_cc4d colour, e.g. a fee of 5 gives a 12-character
                        // string whose characters 10 and 11 are coloured.
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(RadioStationView.this.getResources().getColor(R.color.yellow_cc4d)), 10, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        moneyTv.setText(spannableStringBuilder);
                    } else {
                        moneyTv.setText(sb);
                    }
                } else {
                    moneyTv.setVisibility(View.INVISIBLE);
                }
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The removed page is kept for reuse; only the most recently removed page is kept.
            viewCache = (View) object;
            container.removeView(viewCache);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Override
    public void addStableAttrs(long... longs) {

    }

    @Override
    public boolean isAttrStable(long l) {
        // The stable-attribute methods do nothing, this one reports false for every attribute, and
        // getView returns null.
        return false;
    }

    @Override
    public void clearStableAttrs(long... longs) {

    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        // Repeats the background choice made in init, so a night mode switch restyles the pager
        // frame.
        boolean isNight = NightModeConfig.getInstance().getNightMode();
        pagerLayout.setBackground(com.wellatro.news.util.ResourceUtil.getDrawable(isNight ? R.drawable.bg_player_focus_image_night_shape : R.drawable.bg_player_focus_image_shape));
    }
}
