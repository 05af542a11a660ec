/*
 * A single activity hosts one of four audio screens, chosen by an integer page type in the launch
 * extras, and static launch helpers build those extras. onCreate reads PAGE_TYPE, compares it with
 * PageType ordinals, adds the matching fragment to the container and sets the toolbar title. Album
 * detail launches start XimaAlbumDetailActivity instead, but use the same PAGE_TYPE key.
 * Leaderboard launches store the initial category index in the XimaLeaderBoardDataHelper
 * singleton, not in the bundle, before starting the activity. launchToTrackDirectly parses a JSON
 * content string and hands playback to XimaPlayerHelper without opening a screen here.
 */
package com.wellatro.news.ui.newslist.newstructure.xima;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newslist.newstructure.channelpage.BaseRefreshPageActivity;
import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.XimaAlbumDetailActivity;
import com.wellatro.news.ui.newslist.newstructure.xima.category.all.presentation.XimaCategoryAllFragment;
import com.wellatro.news.ui.newslist.newstructure.xima.category.list.XimaAlbumListFragment;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaPlayerHelper;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.XimaLeaderBoardDataHelper;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.nightmode.widget.YdView;

import org.json.JSONException;
import org.json.JSONObject;

public class XimaRouterActivity extends BaseRefreshPageActivity {

    /**
     * Holds a PageType ordinal, so reordering the enum changes what stored values mean.
     */
    public static final String PAGE_TYPE = "page_type";
    private Toolbar mToolbar;
    private TextView mTitleView;
    private Bundle mBundle;
    private YdView bottomLine;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xima_router_activity_layout);
        initView();
        // The intent must carry extras; every launch helper here adds a bundle before starting the
        // activity.
        mBundle = getIntent().getExtras();
        // Bundle.getInt returns 0 when the key is absent, and 0 is MY_AUDIO_PAGER's ordinal, so
        // that page is the default. A value matching no branch, such as ALBUM_DETAIL's 4, adds no
        // fragment and leaves the title unset.
        if (mBundle.getInt(PAGE_TYPE) == PageType.MY_AUDIO_PAGER.ordinal()) {
            bottomLine.setVisibility(View.INVISIBLE);
            // The same ViewPagerFragment class serves MY_AUDIO_PAGER and AUDIO_LEADERBOARD. It
            // gets the whole bundle, where those two launches differ in PAGE_TYPE and the
            // "position" value.
            ViewPagerFragment mXimaAudioMainPagerFragment = ViewPagerFragment.newInstance(mBundle);
            getSupportFragmentManager().beginTransaction().add(R.id.audio_fragment_container, mXimaAudioMainPagerFragment).commitAllowingStateLoss();
            mTitleView.setText("我的音频");
        } else if (mBundle.getInt(PAGE_TYPE) == PageType.ALL_AUDIO_CATAGORYS.ordinal()) {
            XimaCategoryAllFragment fragment = XimaCategoryAllFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.audio_fragment_container, fragment).commitAllowingStateLoss();
            mTitleView.setText("全部分类");
        } else if (mBundle.getInt(PAGE_TYPE) == PageType.AUDIO_LEADERBOARD.ordinal()) {
            bottomLine.setVisibility(View.INVISIBLE);
            ViewPagerFragment mXimaAudioMainPagerFragment = ViewPagerFragment.newInstance(mBundle);
            getSupportFragmentManager().beginTransaction().add(R.id.audio_fragment_container, mXimaAudioMainPagerFragment).commitAllowingStateLoss();
            mTitleView.setText("排行榜");
        } else if (mBundle.getInt(PAGE_TYPE) == PageType.ALBUM_LIST.ordinal()) {
            bottomLine.setVisibility(View.INVISIBLE);
            XimaAlbumListFragment mXimaAudioMainPagerFragment = XimaAlbumListFragment.newInstance(mBundle);
            getSupportFragmentManager().beginTransaction().add(R.id.audio_fragment_container, mXimaAudioMainPagerFragment).commitAllowingStateLoss();
            // getString returns the "" fallback both when the key is missing and when a null
            // category name was put, so setText never gets null.
            mTitleView.setText(mBundle.getString("category_name", ""));
        }
    }


    /**
     * Must run after setContentView, because the onCreate branches use bottomLine and mTitleView
     * right after this call.
     */
    private void initView() {
        mToolbar = findViewById(R.id.first_toolbar);
        mTitleView = findViewById(R.id.toolbar_title);
        bottomLine = findViewById(R.id.bottom_line);
        setSupportActionBar(mToolbar);
        // Hiding the built-in title leaves the toolbar_title TextView as the only title shown.
        getSupportActionBar().setDisplayShowTitleEnabled(false);//去掉默认的Title.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation clicks go through onBack, so an override of onBack also changes the
                // toolbar's back arrow.
                onBack(v);
            }
        });
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return R.layout.common_nav_back_toolbar;
    }

    @Override
    public int getPageEnumId() {
        return super.getPageEnumId();
    }

    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    public enum PageType {
        MY_AUDIO_PAGER,
        ALL_AUDIO_CATAGORYS,
        AUDIO_LEADERBOARD,
        ALBUM_LIST,
        ALBUM_DETAIL;

        /**
         * Cached once, because each values() call returns a new array copy.
         */
        public static final PageType[] values = values();
    }

    public static void launchToMyAudioPage(Context context, MediaReportElement mediaReportElement) {
        // Opens on tab position 0.
        launchToMyAudioPage(context, 0, mediaReportElement);
    }

    public static void launchToMyAudioPage(Context context, int curPosition, MediaReportElement mediaReportElement) {
        Intent intent = new Intent(context, XimaRouterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(PAGE_TYPE, PageType.MY_AUDIO_PAGER.ordinal());
        bundle.putInt("position", curPosition);
        bundle.putSerializable("media_report_element", mediaReportElement);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    public static void launchToAllCategoryPage(Context context, MediaReportElement mediaReportElement) {
        Intent intent = new Intent(context, XimaRouterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(PAGE_TYPE, PageType.ALL_AUDIO_CATAGORYS.ordinal());
        bundle.putSerializable("media_report_element", mediaReportElement);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void launchToLeaderboardPage(Context context, MediaReportElement mediaReportElement) {
        launchToLeaderboardPage(context, 0, mediaReportElement);
    }

    public static void launchToLeaderboardPage(Context context, int curPosition, MediaReportElement mediaReportElement) {
        launchToLeaderboardPage(context, curPosition, 0, mediaReportElement);
    }

    /**
     * curIndex and rankTypeId go to the singleton, not the bundle, and are set before
     * startActivity. "position" is always 0 here. For example, launchToLeaderboardPage(ctx, 2, el)
     * stores index 2 with rankTypeId 0.
     */
    public static void launchToLeaderboardPage(Context context, int curIndex, int rankTypeId, MediaReportElement mediaReportElement) {
        Intent intent = new Intent(context, XimaRouterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(PAGE_TYPE, PageType.AUDIO_LEADERBOARD.ordinal());
        bundle.putInt("position", 0);
        bundle.putSerializable("media_report_element", mediaReportElement);
        XimaLeaderBoardDataHelper.getInstance().setInitCategryIndex(curIndex, rankTypeId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void launchToLeaderboardPage(Context context, String fromType, int rankTypeId, MediaReportElement mediaReportElement) {
        // The caller gives a type string, and the helper maps it to a category index. The rest
        // matches the index-based overload.
        int curIndex = XimaLeaderBoardDataHelper.getInstance().getPosition(fromType);
        Intent intent = new Intent(context, XimaRouterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(PAGE_TYPE, PageType.AUDIO_LEADERBOARD.ordinal());
        bundle.putInt("position", 0);
        bundle.putSerializable("media_report_element", mediaReportElement);
        XimaLeaderBoardDataHelper.getInstance().setInitCategryIndex(curIndex, rankTypeId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * The bundle is passed whole to XimaAlbumListFragment, and category_name also becomes the
     * toolbar title.
     */
    public static void launchToAlbumListPage(Context context, String categoryId, String categoryName, MediaReportElement mediaReportElement) {
        Intent intent = new Intent(context, XimaRouterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(PAGE_TYPE, PageType.ALBUM_LIST.ordinal());
        bundle.putString("category_id", categoryId);
        bundle.putString("category_name", categoryName);
        bundle.putSerializable("media_report_element", mediaReportElement);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void launchToAlbumDetailPage(Context context, String mDocId, String cType, PushMeta push,
                                               MediaReportElement mediaReportElement) {
        // Passes a null card, so hasBuoy is false and no doc_card extra is written.
        launchToAlbumDetailPage(context, mDocId, cType, null, push, mediaReportElement);
    }

    public static void launchToAlbumDetailPage(Context context, String mDocId, String cType, Card card, PushMeta push,
                                               MediaReportElement mediaReportElement) {
        // Defaults: autoplay on, request start 0, track id 1L, album id 0L, not from history.
        launchToAlbumDetailPage(context, mDocId, cType, card, true, push, mediaReportElement, 0, 1L, 0L, false);
    }

    public static void launchToAlbumDetailPage(Context context, String mDocId, boolean isAutoPlay, Card mCard, PushMeta push,
                                               MediaReportElement mediaReportElement) {
        // Fixes cType to "album" while letting the caller choose autoplay.
        launchToAlbumDetailPage(context, mDocId, "album", mCard, isAutoPlay, push, mediaReportElement,
                0, 1L, 0L, false);
    }

    public static void launchToAlbumDetailPage(Context context, String mDocId, String cType, Card card,
                                               boolean isAutoPlay, PushMeta push, MediaReportElement mediaReportElement, int requestStart,
                                               long audioId, long albumId, boolean isFromHistory) {
        // Derives has_buoy from the card, so callers without an explicit flag get it from card
        // type and display type.
        launchToAlbumDetailPage(context, mDocId, cType, card,
                isAutoPlay, push, mediaReportElement, requestStart, audioId, albumId, isFromHistory, hasBuoy(card));
    }

    public static void launchToAlbumDetailPage(Context context, String mDocId, String cType, Card card, boolean isAutoPlay,
                                               PushMeta push, MediaReportElement mediaReportElement, int requestStart,
                                               long audioId, long albumId, boolean isFromHistory, boolean hasBuoy) {
        // Targets the detail activity rather than this router. PAGE_TYPE is ALBUM_DETAIL and
        // "position" is 1.
        Intent intent = new Intent(context, XimaAlbumDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(PAGE_TYPE, PageType.ALBUM_DETAIL.ordinal());
        bundle.putSerializable("push_meta", push);
        bundle.putString("docId", mDocId);
        bundle.putBoolean("is_auto_play", isAutoPlay);
        bundle.putString("ctype", cType);
        bundle.putInt("position", 1);
        bundle.putSerializable("media_report_element", mediaReportElement);
        // With no card the key is left out entirely, so the receiver sees no doc_card entry rather
        // than a null one.
        if (card != null) {
            bundle.putSerializable("doc_card", card);
        }
        bundle.putBoolean("has_buoy", hasBuoy);
        bundle.putInt("request_start", requestStart);
        bundle.putLong("ready_to_play_track_id", audioId);
        bundle.putLong("album_id", albumId);
        bundle.putBoolean("play_history", isFromHistory);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private static boolean hasBuoy(Card card) {
        // True only for a non-null card whose cType is exactly "album" and whose displayType is
        // 1010.
        return card != null && "album".equals(card.cType) && (card.displayType == 1010);
    }

    public static void launchToTrackDirectly(AppCompatActivity context, String fullContentJsonFromContentCard, MediaReportElement mediaReportElement) {
        // A null activity makes the call a no-op: no prompt, no playback.
        if (context == null) {
            return;
        }
        JSONObject jo = null;
        try {
            // A null or malformed string throws here and leaves jo null, which leads to the prompt
            // below.
            jo = new JSONObject(fullContentJsonFromContentCard);
        } catch (JSONException | NullPointerException e) {
            // ignore
        }
        if (jo == null) {
            CustomizedToastUtil.showPrompt("抱歉，文章无法打开~", true);
            return;
        }
        // 需要从json中提取到的信息.
        long albumId = 0L;
        // Overwritten by order_num, which defaults to 0, so this initial 1 is never used once
        // parsing starts.
        int linkOrder = 1;
        boolean isAlbumPaid = false;
        String albumDocId = null;
        long trackId = -1L;

        // 解析过程中检测是否有错误, 小于0表示有错误.
        int parseError = -1;
        try {
            // A missing album_id parses as 1. Text such as "abc" throws NumberFormatException,
            // which the catch turns into -1.
            albumId = Long.valueOf(jo.optString("album_id", "1"));
            linkOrder = jo.optInt("order_num", 0);
            isAlbumPaid = jo.optBoolean("is_paid", false);
            // The null fallback makes a missing key read as empty for the isEmpty check below.
            albumDocId = jo.optString("album_docid", null);
            if (TextUtils.isEmpty(albumDocId)) {//没有专辑的docid, 就无法进行内容请求.
                trackId = -1L;
                parseError = -2;
            } else {
                String audioSrc = jo.optString("audio_src");
                // The match ignores case; any other or missing audio_src ends with -4.
                if ("wellatro-inc_fm".equalsIgnoreCase(audioSrc)) {
                    String title = jo.optString("title", null);
                    if (TextUtils.isEmpty(title)) {
                        trackId = -1L;
                        parseError = -3;
                    } else {
                        // The track id is computed from the title alone, so two tracks with the
                        // same title map to the same id.
                        trackId = XimaConstants.generateTrackIdFor3rdTrack(title);
                        parseError = 0;
                    }
                } else {
                    trackId = -1L;
                    parseError = -4;//表示不是来自第三方.
                }
            }
        } catch (NumberFormatException e) {
            parseError = -1;
        }

        // Any negative code returns silently, unlike a JSON failure, which shows a prompt. Only
        // code 0 reaches the player call with the parsed album id, paid flag, track id, order and
        // album docid.
        if (parseError < 0) {
            return;
        }

        // 开始进行点击跳转.
        XimaPlayerHelper.getInstance().click_Nth_Track_In_Album(context,
                true,
                albumId,
                isAlbumPaid,
                trackId,
                linkOrder,
                1,
                albumDocId,
                "audio",
                null,
                mediaReportElement);
    }
}
