/*
 * Shows a list of news that came from one push, under a header whose look depends on the push
 * type. onCreate binds the header views and reads PushNewsListData from the intent. It then
 * reports the push open, adds a PushNewsListFragment, and sets up stay and video reporting with
 * the push metadata. When the fragment has fetched its cards it calls updateUi, which chooses
 * between an image header and a title with day and date.
 */
package com.wellatro.news.ui.newslist.newstructure.channelpage;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.StayReportElement;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.lists.push.PushType;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.pushnews.presentation.PushNewsListData;
import com.wellatro.news.ui.newslist.newstructure.pushnews.presentation.PushNewsListFragment;
import com.wellatro.news.ui.newslist.newstructure.pushnews.presentation.PushNewsListPresenter;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.video.view.FloatView;

import java.util.List;

public class PushNewsListPageActivity extends BaseRefreshPageActivity {
    private YdTextView pushDayView;
    private YdTextView pushDateView;
    private YdLinearLayout pushTimeContainer;
    private TextView pushTitleView;
    private ImageView defaultImageView;
    private YdNetworkImageView networkImageView;
    private ImageView backButton;
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_content);
        pushDayView = (YdTextView) findViewById(R.id.push_news_push_day);
        pushDateView = (YdTextView) findViewById(R.id.push_news_push_date);
        pushTimeContainer = (YdLinearLayout) findViewById(R.id.push_news_time_area);
        pushTitleView = (TextView) findViewById(R.id.push_news_push_block_title);
        defaultImageView = (ImageView) findViewById(R.id.push_news_bg_default);
        networkImageView = (YdNetworkImageView) findViewById(R.id.push_news_bg_nivimage);
        backButton = (ImageView) findViewById(R.id.push_news_back);
        rootView = findViewById(R.id.push_news_root);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        FloatView floatView = (FloatView) findViewById(R.id.top_right_float_view);
        initVideoComponent(floatView);

        // If the extra is missing, nothing is added. The container stays empty, no open report is
        // sent, and the stay element and video push metadata are left as they were.
        PushNewsListData pushNewsListData = (PushNewsListData) getIntent()
                .getSerializableExtra(PUSH_NEWS_LIST_DATA);

        if (pushNewsListData != null) {
            // Reports with an empty channel id plus the push metadata from the list data.
            ChannelPageUtil.reportOpenPush("clickPushListDoc", "", pushNewsListData.pushMeta);
            PushNewsListFragment fragment = PushNewsListFragment.newInstance(pushNewsListData);
            fragment.setOnPushNewsListFetchedListener(new PushNewsListPresenter.OnPushNewsListFetchedListener() {
                @Override
                public void onFetched(List<Card> list, PushType pushType) {
                    updateUi(list, pushType);
                }
            });
            // Uses add instead of replace, so one fragment is added per creation.
            // commitAllowingStateLoss avoids the exception a plain commit throws after state is
            // saved.
            getSupportFragmentManager().beginTransaction().add(R.id.channel_fragment_container,
                    fragment).commitAllowingStateLoss();

            // The stay element uses getOnlinePage, which is 22 here, not getPageEnumId. It uses
            // action source 7 and carries the push metadata.
            stayElement = StayReportElement.newBuilder(getOnlinePage()).pushMeta(pushNewsListData.pushMeta)
                    .actionSrc(7)
                    .build();

            videoReportListener.setPushMeta(pushNewsListData.pushMeta);
        }
    }

    /**
     * A null push type gets the same treatment as a featured type. Example: null hides the time
     * area and title, clears root padding, whitens the back button and status bar text, and shows
     * the default background. A featured type with a non-empty image URL shows the network image
     * instead. Otherwise only WUBAO, ZAOBAO and LIEBIAO types show the title and the day and date.
     * Any other type leaves the views as the layout set them.
     */
    private void updateUi(List<Card> list, PushType pushType) {
        boolean isSet = false;
        if (pushType == null) {
            isSet = true;
        } else {
            isSet = pushType.isJINGXUAN();
        }
        // 今日精选
        if (isSet) {
            pushTimeContainer.setVisibility(View.GONE);
            pushTitleView.setVisibility(View.GONE);
            rootView.setPadding(0, 0, 0, 0);
            // With the root padding cleared, the back button is padded down by the status bar
            // height.
            backButton.setPadding(0, SystemBarUtils.getStatusBarHeight(), 0, 0);
            backButton.setColorFilter(Color.WHITE);
            SystemBarUtils.setStatusBarTextColorWhite(this);

            if (pushType == null || TextUtils.isEmpty(pushType.getImageUrl())) {
                defaultImageView.setVisibility(View.VISIBLE);
                networkImageView.setVisibility(View.GONE);
            } else {
                defaultImageView.setVisibility(View.GONE);
                networkImageView.setVisibility(View.VISIBLE);
                String url = pushType.getImageUrl();
                networkImageView.setImageUrl(url, 1, true);
            }
        } else {
            // pushType cannot be null here, because a null type was handled in the featured
            // branch.
            isSet = pushType.isWUBAO() || pushType.isZAOBAO() || pushType.isLIEBIAO();

            if (isSet) {
                defaultImageView.setVisibility(View.GONE);
                networkImageView.setVisibility(View.GONE);
                pushTitleView.setVisibility(View.VISIBLE);
                pushTitleView.setText(pushType.getTitle());
                pushTimeContainer.setVisibility(View.VISIBLE);
                pushDayView.setText(pushType.getDayInfo());
                pushDateView.setText(pushType.getDateInfo());
            }
        }
    }

    @Override
    public void onBackPressed() {
        ChannelPageUtil.onPushPageBackClicked(this);
        super.onBackPressed();
    }

    private static final String PUSH_NEWS_LIST_DATA = "push_news_list_data";

    public static void launch(Activity activity, ChannelData channelData) {
        // ChannelRouter builds the intent from the channel's fromId, its name and the push
        // metadata. onCreate shows a list only if that intent carries the PUSH_NEWS_LIST_DATA
        // extra.
        activity.startActivity(ChannelRouter.generateLaunchIntentForPushTopic(activity, channelData.channel.fromId, channelData.channel.name, channelData.pushMeta));
    }

    @Override
    public int getPageEnumId() {
        return 153;
    }

    @Override
    public int getOnlinePage() {
        return 22;
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return R.layout.cardwidget_push_news_title_bar;
    }

    @Override
    public boolean allowSwipeBack() {
        // Swipe back is off, so a swipe cannot leave the page without the push back report in
        // onBackPressed.
        return false;
    }


}
