/*
 * Shows a keyword feed page that turns into a normal channel page once the keyword is subscribed.
 * launch packs a KeywordData into the intent. onCreate reads it, sets the title and places a
 * KeywordChannelFragment in the container. onSubscribeSuccess swaps in a NormalChannelFragment for
 * the new channel. onUnSubscribeSuccess puts the keyword fragment back and clears the stored
 * channel. The search box and the clear button both open search and submit a report tagged with
 * this page id.
 */
package com.wellatro.news.ui.newslist.newstructure.channelpage;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.event.channel.ChannelUnbookEvent;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.common.IChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordData;
import com.wellatro.news.ui.search.SearchChannelActivity;
import com.wellatro.news.util.ChannelUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.activitylifecycle.IPageTimeEventExtraParams;
import com.wellatro.news.util.activitylifecycle.activityrecycle.ActivityType;
import com.wellatro.nightmode.widget.YdImageButton;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;
import com.wellatro.video.view.FloatView;

import org.greenrobot.eventbus.EventBus;

@ActivityType(ActivityType.ActivityContentType.FEED_LIST_ACTIVITY)
public class KeywordPageActivity extends BaseRefreshPageActivity implements
        View.OnClickListener,
        KeywordChannelPresenter.OnKeywordInfoUpdateListener,
        IChannelPresenter.OnChannelInfoUpdateListener,
        IPageTimeEventExtraParams {

    private TextView channelTitle;
    private View backButton;

    private YdProgressButton channelBook;
    private ChannelData subscribedChannelData;
    private YdLinearLayout mSearchBoxContainer;
    private YdImageButton mClearButton;
    private ImageView shareBtn;
    private KeywordData keywordData;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_content);

        Intent intent = getIntent();
        // The extra must be present; launch always supplies it. A missing extra would throw at
        // keywordData.sourceType.
        keywordData = (KeywordData) intent.getSerializableExtra(KEYWORD_DATA);
        // Copies the keyword's source type into the inherited mSourceType.
        mSourceType = keywordData.sourceType;

        channelTitle = (TextView) findViewById(R.id.tv_channel_title);
        backButton = findViewById(R.id.ib_back);
        FloatView floatView = (FloatView) findViewById(R.id.top_right_float_view);
        initVideoComponent(floatView);
        backButton.setOnClickListener(this);
        mSearchBoxContainer = (YdLinearLayout) findViewById(R.id.search_box_container);
        mClearButton = (YdImageButton)findViewById(R.id.searchbox_clear);
        mClearButton.setOnClickListener(this);
        mSearchBoxContainer.setOnClickListener(this);
        channelTitle.setText(keywordData.keyword);

        // Every swap goes through replaceFragment, so the container holds either the keyword
        // fragment or the channel fragment, never both.
        replaceFragment(createKeywordFragment(keywordData));
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            this.onBackPressed();
        } else if (view == mSearchBoxContainer) {
            SearchChannelActivity.launchSearchActivity(this, keywordData.keyword, "keyword_search", keywordData.channelId, null, true,1,1);
            new Report.Builder(1401)
                    .page(getPageEnumId())
                    .groupId(CommonBusinessModule.getInstance().currentGroupId)
                    .groupFromId(CommonBusinessModule.getInstance().currentGroupFromId)
                    .submit();
            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "triggleSearch");
        } else if (view == mClearButton) {
            SearchChannelActivity.launchSearchActivity(this, null, "search", null, null, null, true,1,1);

            new Report.Builder(1401)
                    .page(getPageEnumId())
                    .groupId(CommonBusinessModule.getInstance().currentGroupId)
                    .groupFromId(CommonBusinessModule.getInstance().currentGroupFromId)
                    .submit();
            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "triggleSearch");
        }

    }

    private void onUnSubscribeSuccess() {
        // Returns early when no channel was subscribed on this page, so a repeated call cannot
        // post a second unbook event.
        if(subscribedChannelData == null) {
            return;
        }
        Channel channel = subscribedChannelData.channel;
        EventBus.getDefault().post(new ChannelUnbookEvent(channel.id, channel.name,false));
        // Cleared before the keyword fragment comes back, so later calls see no subscribed
        // channel.
        subscribedChannelData = null;
        CustomizedToastUtil.showPrompt(R.string.book_success, true);

        replaceFragment(createKeywordFragment(keywordData));
    }

    /**
     * Channel info updates from the channel fragment are accepted but ignored, so the title stays
     * the keyword.
     */
    @Override
    public void onUpdate(Channel channel) {

    }

    public void onSubscribeSuccess(Channel channel) {
        ChannelUtil.showDialogWhenSubscribeChannel(this, channel, null);
        // The stored channel data reuses the keyword's group id and group-from id, with source
        // type 1. The new channel fragment then replaces the keyword feed.
        subscribedChannelData = ChannelData.newBuilder()
                .channel(channel)
                .groupId(keywordData.groupId)
                .groupFromId(keywordData.groupFromId)
                .sourceType(1)
                .build();

        replaceFragment(createChannelFragment(subscribedChannelData));
    }

    private void replaceFragment(Fragment fragment) {
        // commitAllowingStateLoss lets the swap run even after state was saved, where a plain
        // commit would throw. The swap may then be lost if the activity is restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.channel_fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    public Fragment createChannelFragment(ChannelData channelData) {
        BaseChannelFragment fragment = NormalChannelFragment.newInstance(channelData);
        // Routes channel info changes from the fragment back to this activity's onUpdate.
        fragment.setOnChannelInfoUpdateListener(this);
        return fragment;
    }

    private Fragment createKeywordFragment(KeywordData keywordData) {
        KeywordChannelFragment fragment = KeywordChannelFragment.newInstance(keywordData);
        // Registers this activity as the fragment's keyword info listener.
        fragment.setOnKeywordInfoUpdateListener(this);

        return fragment;
    }

    private static final String KEYWORD_DATA = "keyword_data";

    public static void launch(Activity activity, KeywordData keywordData) {
        Intent intent = new Intent(activity, KeywordPageActivity.class);
        intent.putExtra(KEYWORD_DATA, keywordData);
        activity.startActivity(intent);
    }

    @Override
    public int getPageEnumId() {
        // This id is the page value sent with both search reports in onClick.
        return 38;
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return R.layout.cardwidget_newsnew_title_bar;
    }

    @Override
    public void addOfflineEventParams(Report.Builder reportBuilder) {
        // Adds no extra parameters to offline report events.
        return;
    }
}
