/*
 * A full-screen image viewer that pages through pictures in a ViewPager and returns the page the
 * user ended on to its caller. It runs in one of two modes, picked in onCreate after
 * parseFromIntent has read the launch extras. In URL mode, SamplePagerAdapter shows URLs taken
 * from the intent, from a card's image list or gallery entries, or scraped from its HTML content.
 * In channel mode, set by a refresh_data extra, DataSourcePagerAdapter pulls PictureCards from the
 * shared channel repository through refresh and load-more use cases. Both adapters read and write
 * the activity's mImageCount and mCurrentPage, which also drive the "n/m" label. Saving goes
 * through a storage-permission request first, then writes the file behind the page now shown.
 */
package com.wellatro.news.ui.content;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.commoncomponent.BaseActivity.IPermissionRequestListener;
import com.wellatro.news.common.util.PermissionUtil;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.tasks.ImageDownloadExecutor;
import com.wellatro.news.ui.Animate.ShareTransitionManager;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.ui.newslist.data.PictureCard;
import com.wellatro.news.ui.newslist.data.PictureGalleryCard;
import com.wellatro.news.ui.newslist.data.PictureGalleryCard.ImageEntry;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.common.UpdatableRepositoryManager;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.pinch2zoom.YdNetworkSampledScaleView;
import com.wellatro.news.ui.pinch2zoom.YdSampledScaleImageView.ExternalCallback;
import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.ui.share2.business.adapter.BaseCardShareDataAdapter;
import com.wellatro.news.ui.share2.business.adapter.BaseShareDataAdapter;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FileUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.TouchDelegateUtil;
import com.wellatro.notchtools.NotchTools;
import com.wellatro.report.ReportProxy;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.json.JSONObject;

/**
 * Registered as the click listener of every page, so a tap on a page toggles the bottom function
 * bar through onClick.
 */
public class SlideViewActivity extends HipuBaseAppCompatActivity implements OnClickListener {
    /**
     * Request code used by the channel-mode launcher's startActivityForResult; the result carries
     * the last page index under KEY_SLIDE_INDEX.
     */
    public static final int SLIDER_VIEW = 12;
    public static final String KEY_SLIDE_INDEX = "key_slide_index";
    private static final String TAG = "SlideViewActivity";
    private static final int REQUEST_STOAGE_PERMISSION_CODE = 4012;
    private static final String FROM_PAGE = "from page";
    private static final String URLS = "urls";
    /**
     * 0 means the default page; any other value makes isJoke() true and becomes the reported page
     * id.
     */
    private int mFromPage = 0;
    /**
     * Read as -1 when the extra is missing; content cards use it only when positive, and theme
     * mode copies it into mImageCount.
     */
    private int totalImages = 1;
    private ViewPager mPager;
    private TextView mtxtIndex;
    private TextView mtxtTitle;
    private ProgressBar mProgress;
    /**
     * getImageUrl prefers this list and falls back to mUrls.
     */
    private List<String> mImageUrls;
    private String[] mUrls;
    private int mImageIndex;
    private Bundle mExtraInfo;
    /**
     * Per-position media type; a value of 1 shows that page as a GIF and saves it with saveGif. It
     * can be filled lazily from a JokeCard.
     */
    private int[] sourceTypeArray;
    private boolean mbBottomBarShow = true;
    /**
     * Page count for SamplePagerAdapter and the label's denominator; the extraction methods and
     * DataSourcePagerAdapter overwrite it.
     */
    private int mImageCount = 1;
    private PagerAdapter mAdapter;
    private Card mNewsData;
    /**
     * Updated on every page selection; matched against item tags to find the visible view and sent
     * back as the result.
     */
    private int mCurrentPage;
    private boolean mbUseTransAnim = true;
    private boolean mbHasShownEnterAnim;
    /**
     * Key returned by the enter animation, used later to detach and recycle the shared transition
     * view.
     */
    private String mStrTransTag;
    private View mSaveFileLayout;
    private PopupWindow savePopup;
    private RelativeLayout mAssistFunctionContainer;
    private boolean mbFromTheme;
    private RefreshUseCase<Card, NormalChannelRequest, ChannelResponse> mRefreshUseCase;
    private LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse> mLoadMoreUseCase;
    /**
     * Set only when the intent has refresh_data; it chooses DataSourcePagerAdapter and changes
     * sharing and save reporting.
     */
    private boolean mbExtractFromChannelRepo;
    private RefreshData refreshData;

    /**
     * The margin is the density cut to an int before the multiply, so density 2.75 gives 2 × 15 =
     * 30 px on every side.
     */
    private static void expandClickArea(View view) {
        int margin = (int) DensityUtil.getDensity() * 15;

        // The view has no bounds until it is laid out, so the area is taken after layout.
        TouchDelegateUtil.expandViewTouchDelegate(view, margin, margin, margin, margin);
    }

    /**
     * Both short overloads pass fromPage 0, so the page id falls back to the default and isJoke()
     * is false.
     */
    public static Intent getLaunchIntent(Context context, String[] urls, Card news, int idx, int imageCount, Bundle bundle) {
        return getLaunchIntent(context, urls, news, idx, imageCount, bundle, 0);
    }

    public static Intent getLaunchIntent(Context context, String url, Card news, int idx, int imageCount, Bundle bundle) {
        return getLaunchIntent(context, url, news, idx, imageCount, bundle, 0);
    }

    /**
     * Sends no extra_info, so sourceTypeArray stays null and every page is treated as a static
     * image unless the card is a JokeCard.
     */
    public static void launchActivity(Context context, String url, Card newsData, int idx, int imageCount) {
        Intent intent = new Intent(context, SlideViewActivity.class);
        intent.putExtra(URLS, new String[]{url});
        intent.putExtra("news", newsData);
        intent.putExtra("total_images", imageCount);
        intent.putExtra("index", idx);
        context.startActivity(intent);
    }

    /**
     * All getLaunchIntent overloads end here; the extra keys must stay in step with
     * parseFromIntent.
     */
    public static Intent getLaunchIntent(Context context, String[] urls, Card news, int idx, int imageCount, Bundle bundle, int fromPage) {
        Intent intent = new Intent(context, SlideViewActivity.class);
        intent.putExtra(URLS, urls);
        intent.putExtra("news", news);
        intent.putExtra("total_images", imageCount);
        intent.putExtra("index", idx);
        intent.putExtra("extra_info", bundle);
        intent.putExtra(FROM_PAGE, fromPage);
        return intent;
    }

    public static Intent getLaunchIntent(Context context, String url, Card news, int idx, int imageCount, Bundle bundle, int fromPage) {
        return getLaunchIntent(context, new String[]{url}, news, idx, imageCount, bundle, fromPage);
    }

    // comes from themes
    public static void launchActivityFromTopic(Context context, String url, ArrayList<String> urls, int idx, int imageCount, Bundle bundle) {
        Intent intent = new Intent(context, SlideViewActivity.class);
        intent.putExtra(URLS, new String[]{url});
        intent.putStringArrayListExtra("image_list", urls);
        intent.putExtra("total_images", imageCount);
        intent.putExtra("index", idx);
        intent.putExtra("extra_info", bundle);
        context.startActivity(intent);
    }

    public static void launchActivity(Context context, String url, Card newsData, int idx, int imageCount, int fromPage) {
        Intent intent = new Intent(context, SlideViewActivity.class);
        intent.putExtra(URLS, new String[]{url});
        intent.putExtra("news", newsData);
        intent.putExtra("total_images", imageCount);
        intent.putExtra("index", idx);
        intent.putExtra(FROM_PAGE, fromPage);
        context.startActivity(intent);
    }

    public static void launchActivity(Context context, String url, Card newsData, int idx, ImageView imageView, int imageCount, int fromPage) {
        Intent intent = new Intent(context, SlideViewActivity.class);
        intent.putExtra(URLS, new String[]{url});
        intent.putExtra("news", newsData);
        intent.putExtra("total_images", imageCount);
        intent.putExtra("index", idx);
        intent.putExtra(FROM_PAGE, fromPage);

        // putImageView reports whether the shared-image transition can run; the flag rides on the
        // intent so the enter animation knows to play.
        boolean _doAnim = ShareTransitionManager.getInstance().putImageView(intent, imageView, url);
        intent.putExtra("use_trans_anim", _doAnim);

        context.startActivity(intent);
        // When the transition runs, the system window animation is suppressed so only the
        // activity's own enter animation shows; this cast needs context to be an Activity.
        if (_doAnim) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    /**
     * Channel mode needs only the channel descriptor and a start index; the list itself is loaded
     * after launch.
     */
    public static void launchActivity(Activity context, RefreshData refreshData, int idx) {
        Intent intent = new Intent(context, SlideViewActivity.class);
        if (refreshData != null) {
            intent.putExtra("refresh_data", refreshData);
        }
        intent.putExtra("index", idx);
        context.startActivityForResult(intent, SLIDER_VIEW);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_silde_view);

        // Lays the content out full screen without the status-bar area; onWindowFocusChanged
        // applies the matching step again.
        NotchTools.getFullScreenTools().fullScreenDontUseStatusForActivityOnCreate(this);

        mPager = (ViewPager) findViewById(R.id.slide_view_pager);
        mAssistFunctionContainer = (RelativeLayout) findViewById(R.id.slide_view_assist_function_bar);
        mtxtIndex = (TextView) findViewById(R.id.txt_index);
        mtxtTitle = (TextView) findViewById(R.id.txt_title);
        // mProgress must be found before the adapter is built, because DataSourcePagerAdapter's
        // constructor shows it at once.
        mProgress = (ProgressBar) findViewById(R.id.progress_bar);
        // Every later step reads fields set here, so parsing has to come before mode selection.
        parseFromIntent(getIntent());
        // Theme mode has no card to save from, so the save button is hidden, detached and the
        // count taken from the intent.
        if (mbFromTheme) {
            findViewById(R.id.btn_save).setVisibility(View.INVISIBLE);
            findViewById(R.id.btn_save).setOnClickListener(null);
            mImageCount = totalImages;
        }

        // Drops queued downloads from earlier screens before new pages start loading.
        ImageDownloadExecutor.getInstance().clearAllTasks();

        // Building this adapter starts the channel refresh right away; its result reaches the
        // adapter through mAdapter, which is assigned as soon as the constructor returns.
        if (mbExtractFromChannelRepo) {
            mAdapter = new DataSourcePagerAdapter();
        } else {
            // Theme mode already holds its URLs from image_list.
            if (!mbFromTheme) {
                extractImageUrlsFromContentCard();
            }
            mAdapter = new SamplePagerAdapter();
        }

        // Keeps the start index inside the pages: index 5 with 3 images becomes 2. Channel mode
        // skips this because its count is 0 until data arrives.
        if (!mbExtractFromChannelRepo && mImageIndex > mImageCount - 1) {
            mImageIndex = mImageCount - 1;
        }
        mCurrentPage = mImageIndex;
        mPager.setAdapter(mAdapter);
        mPager.setCurrentItem(mImageIndex);
        // The label is 1-based: page index 0 of 3 shows "1/3".
        mtxtIndex.setText(String.format("%d/%d", mCurrentPage + 1, mImageCount));
        if (mNewsData != null) {
            mtxtTitle.setText(mNewsData.title);
        }

        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mtxtIndex.setText(String.format("%d/%d", position + 1, mImageCount));
                mCurrentPage = position;
                mImageIndex = position;

                if (mAdapter instanceof DataSourcePagerAdapter) {
                    DataSourcePagerAdapter dsAdapter = (DataSourcePagerAdapter) mAdapter;

                    // Reports a picture click only for positions from 1 up to the adapter's count
                    // minus one, and only when that card is a PictureCard.
                    if (mImageIndex > 0 && mImageIndex < dsAdapter.getCount()) {
                        Card card = dsAdapter.getItem(mImageIndex);
                        if (card instanceof PictureCard) {
                            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "clickPic");

                            ContentValues values = new ContentValues();
                            values.put("picUrl", ((PictureCard) card).image);
                            YdReportHelper.reportActionWithAllParamsCommit(
                                    3121, getPageEnumId(), card, null, values);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // autoReportEnter returns false, so the enter event is reported here, differently per
        // mode.
        if (mbExtractFromChannelRepo) {
            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "PageSlideView", "pic");
        } else {
            YdReportHelper.reportEnterPage(getPageEnumId(), null);
        }

        expandClickArea(findViewById(R.id.btn_back));
        expandClickArea(findViewById(R.id.btn_save));
        expandClickArea(findViewById(R.id.btn_share));
    }

    /**
     * Maps the launch extras onto fields; image_list turns on theme mode and refresh_data turns on
     * channel mode. The type array is read from an "extra_info" key inside the "extra_info"
     * bundle.
     */
    private void parseFromIntent(Intent intent) {
        mUrls = intent.getStringArrayExtra(URLS);
        mFromPage = intent.getIntExtra(FROM_PAGE, 0);
        totalImages = intent.getIntExtra("total_images", -1);
        mImageIndex = intent.getIntExtra("index", 0);
        mNewsData = (Card) intent.getSerializableExtra("news");
        mbUseTransAnim = intent.getBooleanExtra("use_trans_anim", true);
        if (intent.hasExtra("image_list")) {
            mbFromTheme = true;
            mImageUrls = intent.getStringArrayListExtra("image_list");
        }
        mExtraInfo = intent.getBundleExtra("extra_info");
        if (mExtraInfo != null) {
            sourceTypeArray = mExtraInfo.getIntArray("extra_info");
        }

        if (intent.hasExtra("refresh_data")) {
            mbExtractFromChannelRepo = true;
            refreshData = (RefreshData) intent.getSerializableExtra("refresh_data");
        }
    }

    /**
     * Tries gallery entries first, then a content card's own URL list, then scraping its HTML. For
     * other card types mImageUrls stays null, mImageCount stays 1 and getImageUrl falls back to
     * mUrls.
     */
    private void extractImageUrlsFromContentCard() {
        if (mNewsData != null) {
            if (mNewsData instanceof PictureGalleryCard) {
                getImageUrlsFromPictureGalleryCard((PictureGalleryCard) mNewsData);
            } else if (ContentCard.class.isAssignableFrom(mNewsData.getClass())) {
                ContentCard ca = (ContentCard) mNewsData;
                if (ca.imageUrls != null && ca.imageUrls.size() >= 1) {
                    mImageUrls = ca.imageUrls;
                    mImageCount = mImageUrls.size();

                    // if news has specified total_images , prefer total_images
                    if (totalImages > 0) {
                        mImageCount = totalImages;
                    }
                } else {
                    extractImageList(ca.content);
                }
            }

        }
    }

    /**
     * Null entries are skipped, so four entries with one null give three pages.
     */
    private void getImageUrlsFromPictureGalleryCard(PictureGalleryCard pictureGalleryCard) {
        if (pictureGalleryCard.gallery_items != null && pictureGalleryCard.gallery_items.length > 0) {
            mImageUrls = new ArrayList<>();
            for (ImageEntry item : pictureGalleryCard.gallery_items) {
                if (item != null) {
                    mImageUrls.add(item.image);
                }
            }
            mImageCount = mImageUrls.size();
        } else {
            extractImageList(pictureGalleryCard.content);
        }
    }

    private DefaultDisposableObserver<ChannelResponse> getChannelLoadDataObserver(final boolean isFromStart) {
        return new DefaultDisposableObserver<ChannelResponse>() {
            @Override
            public void onNext(ChannelResponse channelResponse) {
                if (SlideViewActivity.this.mAdapter instanceof DataSourcePagerAdapter) {
                    DataSourcePagerAdapter dsAdapter = (DataSourcePagerAdapter) SlideViewActivity.this.mAdapter;
                    if (channelResponse == null) {
                        dsAdapter.setNewsList(null, false, isFromStart);
                    } else {
                        dsAdapter.setNewsList(channelResponse.itemList, channelResponse.hasMore, isFromStart);
                    }
                }
            }
        };
    }

    /**
     * Both branches build the same request from refreshData against the repository peeked from the
     * shared manager. Refresh replaces the adapter's list and load more appends to it; work runs
     * on the io scheduler and results come back on the main thread, tied to this activity's
     * lifecycle.
     */
    private void extractImageUrlsFromChannelRepo(boolean bLoadMore) {
        if (!bLoadMore) {
            IRefreshListRepository repository = (IRefreshListRepository) UpdatableRepositoryManager.getInstance().peekRepository();
            mRefreshUseCase = new RefreshUseCase<>(repository, Schedulers.io(), AndroidSchedulers.mainThread());
            mRefreshUseCase.setLifecycleOwner(this);
            mRefreshUseCase.execute(NormalChannelRequest.newBuilder().channel(refreshData.channel).groupId(refreshData.groupId).groupFromId(refreshData.groupFromId).build()
                    , new DefaultDisposableObserver<ChannelResponse>() {
                @Override
                public void onNext(ChannelResponse channelResponse) {
                    if (SlideViewActivity.this.mAdapter instanceof DataSourcePagerAdapter) {
                        DataSourcePagerAdapter dsAdapter = (DataSourcePagerAdapter) SlideViewActivity.this.mAdapter;
                        if (channelResponse == null) {
                            dsAdapter.setNewsList(null, false, true);
                            mImageCount = 0;
                        } else {
                            dsAdapter.setNewsList(channelResponse.itemList, channelResponse.hasMore, true);
                            if (channelResponse.itemList != null) {
                                // After the first load the count follows the list. The start page
                                // is reported here, since setting the current item before data
                                // arrives does not reach onPageSelected with a card to report.
                                mImageCount = channelResponse.itemList.size();

                                // The bounds check comes before get() so a start index beyond the
                                // loaded list cannot throw.
                                if (mImageIndex > 0 && mImageIndex < mImageCount
                                        && channelResponse.itemList.get(mImageIndex) instanceof PictureCard) {
                                    Card card = channelResponse.itemList.get(mImageIndex);

                                    ReportProxy.logEvent(ContextUtil.getApplicationContext(), "clickPic");
                                    ContentValues values = new ContentValues();
                                    values.put("picUrl", ((PictureCard) card).image);
                                    YdReportHelper.reportActionWithAllParamsCommit(
                                            3121, getPageEnumId(), card, null, values);
                                }
                            }
                        }
                    }
                }
            });

        } else {
            IRefreshListRepository repository = (IRefreshListRepository) UpdatableRepositoryManager.getInstance().peekRepository();
            mLoadMoreUseCase = new LoadMoreUseCase<>(repository, Schedulers.io(), AndroidSchedulers.mainThread());
            mLoadMoreUseCase.setLifecycleOwner(this);
            mLoadMoreUseCase.execute(NormalChannelRequest.newBuilder().channel(refreshData.channel).groupId(refreshData.groupId).groupFromId(refreshData.groupFromId).build()
                    , new DefaultDisposableObserver<ChannelResponse>() {
                @Override
                public void onNext(ChannelResponse channelResponse) {
                    if (SlideViewActivity.this.mAdapter instanceof DataSourcePagerAdapter) {
                        DataSourcePagerAdapter dsAdapter = (DataSourcePagerAdapter) SlideViewActivity.this.mAdapter;
                        if (channelResponse == null) {
                            dsAdapter.setNewsList(null, false, false);
                        } else {
                            dsAdapter.setNewsList(channelResponse.itemList, channelResponse.hasMore, false);
                        }
                    }
                }
            });
        }
    }

    @Override
    public boolean implementTranslucentBarBaseOnBaseActivity() {
        return false;
    }

    @Override
    public boolean setStatusBarTransparentBaseOnBaseActivity() {
        return false;
    }

    @Override
    public boolean autoReportEnter() {
        return false;
    }

    @Override
    public int getPageEnumId() {
        // Uses 44 when no from-page was given, otherwise the caller's value.
        return mFromPage == 0 ? 44 : mFromPage;
    }

    @Override
    public void onDestroy() {
        // Detaching the adapter lets the pager destroy its items, which calls release() on each
        // page before the activity goes away.
        mPager.setAdapter(null);
        mAdapter = null;
        mPager = null;
        super.onDestroy();
    }

    /**
     * Both the back button and the system back key finish with the current page index, so the
     * caller can scroll to it.
     */
    @Override
    public void onBack(View v) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SLIDE_INDEX, mCurrentPage);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        onBack(null);
    }

    /**
     * The ViewPager keeps neighbouring pages as children too, so the visible page is found by its
     * position tag rather than by child index. It returns null when no child carries that tag,
     * which in channel mode is any page that is not a PictureCard.
     */
    private String getCurrentImageFile() {
        View currentPageView = null;
        for (int i = 0; i < mPager.getChildCount(); i++) {
            View view = mPager.getChildAt(i);
            Object viewTag = view.getTag();
            if (viewTag instanceof Integer && (Integer) viewTag == mCurrentPage) {
                currentPageView = view;
                break;
            }
        }

        if (currentPageView != null) {
            if (mAdapter instanceof SamplePagerAdapter) {
                // The cast follows the adapter, because each adapter builds a different item view
                // type.
                return ((SampleSlideViewItem) currentPageView).getFilePath();
            } else {
                return ((SlideViewItem) currentPageView).getImageFileName();
            }
        }

        return null;
    }

    /**
     * Falls back from mImageUrls to mUrls and reuses the first URL when the index passes the end:
     * a single-URL launch shown at page 3 gives mUrls[0]. It returns an empty string when neither
     * source exists.
     */
    private String getImageUrl(int currentPage) {
        String imageUrl = "";
        if (mImageUrls != null && mImageUrls.size() > currentPage) {
            imageUrl = mImageUrls.get(currentPage);
        } else if (mUrls != null && mUrls.length > 0) {
            if (mUrls.length > currentPage) {
                imageUrl = mUrls[currentPage];
            } else {
                imageUrl = mUrls[0];
            }
        }
        return imageUrl;
    }

    /**
     * Channel mode shares a new News item built around the current picture URL. Other modes share
     * the launch card after pointing its image at the page shown, and with no card there is
     * nothing to share.
     */
    public void onShare(View v) {
        BaseShareDataAdapter dataAdapter;
        String actionSrc = "normal";
        if (mbExtractFromChannelRepo && mAdapter != null) {
            News news = new News();
            news.title = "每日精选美女图";
            news.content = "";
            String curImageUrl = getCurrentImageUrl();
            if (!TextUtils.isEmpty(curImageUrl)) {
                news.image = curImageUrl;
            }
            // The share link is the same value as the image.
            news.url = news.image;
            Channel channel = GroupDataManager.getInstance().getUserChannel(news.channelFromId);
            dataAdapter = BaseCardShareDataAdapter.create(news, channel);

            actionSrc = "pic";
        } else if (mNewsData == null) {
            return;
        } else {
            int index = mPager.getCurrentItem();
            // This writes into the card passed in with the intent, so the card keeps the last
            // shared page's URL.
            mNewsData.image = getImageUrl(index);
            Channel channel = GroupDataManager.getInstance().getUserChannel(mNewsData.channelFromId);
            dataAdapter = BaseCardShareDataAdapter.create(mNewsData, channel);
            if (mNewsData instanceof PictureCard) {
                PictureCard picCard = (PictureCard) mNewsData;
            }
        }
        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "shareImage", actionSrc);
        // Joke launches, meaning any non-zero from-page, share with card type 41, all others with
        // 0.
        int cardType = isJoke() ? 41 : 0;
        dataAdapter.setActionMethod(3050);
        ShareFragment shareFragment = ShareFragment.newInstance(new ShareFragment.ArgumentBuilder()
                .shareDataAdapter(dataAdapter)
                .actionSrc("newsContentView")
                .cardType(cardType)
                .srcType(0));
        shareFragment.show(getSupportFragmentManager(), null);
    }

    /**
     * Only asks for storage permission; the file is written in onRequestPermissionSuccess through
     * _save.
     */
    public void onSave(View v) {
        requestPermissionWithSimpleTipV3(this, REQUEST_STOAGE_PERMISSION_CODE,
                "存储权限弹窗说明",
                "在下载图片的相关场景中需要开启手机存储权限。",
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Checks the permission again before writing. The current page's type entry picks GIF or image
     * saving, and an empty returned file name counts as failure.
     */
    public void _save() {
        if (!PermissionUtil.hasPermissionGroup(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            CustomizedToastUtil.showPrompt(R.string.no_permission_storage, false);
            return;
        }
        String fileName;
        if (sourceTypeArray != null && mCurrentPage < sourceTypeArray.length
                && sourceTypeArray[mCurrentPage] == 1) {
            fileName = FileUtil.saveGif(this, getCurrentImageFile());

        } else {
            fileName = FileUtil.saveImage(this, getCurrentImageFile());
        }

        if (TextUtils.isEmpty(fileName)) {
            CustomizedToastUtil.showPrompt(R.string.save_image_fail, false);
        } else {
            // Non-joke saves report the image URL, plus the doc id outside channel mode; joke
            // saves report no extras and pass the from-page instead.
            if (!isJoke()) {
                ContentValues ext = new ContentValues();
                if (mNewsData != null) {
                    if (mbExtractFromChannelRepo) {
                        String curImageUrl = getCurrentImageUrl();
                        if (!TextUtils.isEmpty(curImageUrl)) {
                            ext.put("imgUrl", curImageUrl);
                        }
                        ext.put("actionSrc", "pic");

                    } else {
                        ext.put("docid", mNewsData.id);
                        ext.put("imgUrl", getImageUrl(mPager.getCurrentItem()));
                    }
                }
                YdReportHelper.reportSaveImage(3021, ext, 34, -1);
            } else {
                YdReportHelper.reportSaveImage(3021, null, mFromPage, 41);
            }

            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "saveImage", "slideView");
            CustomizedToastUtil.showPrompt(getString(R.string.save_image_tip, fileName), true);
        }
    }

    private final IPermissionRequestListener mPermissionListener = new IPermissionRequestListener() {
        @Override
        public void onUserAllowedGrant() {
            CustomizedToastUtil.showPrompt(R.string.no_permission_storage, false);
        }

        @Override
        public void onUserDeniedGrant() {
            CustomizedToastUtil.showPrompt(R.string.permission_save_failed_by_setting, false);
        }
    };

    /**
     * The permission library calls this by request code once storage access is granted.
     */
    @Override
    @PermissionSuccess(requestCode = REQUEST_STOAGE_PERMISSION_CODE)
    public void onRequestPermissionSuccess() {
        _save();
    }

    @PermissionFail(requestCode = REQUEST_STOAGE_PERMISSION_CODE)
    public void onRequestPermissionFailed() {

    }
    /**
     * Any non-zero from-page counts as a joke launch.
     */
    private boolean isJoke() {
        return mFromPage != 0;
    }

    @Override
    public int getSwipeDirection() {
        return 12;
    }

    /**
     * Each tap flips the bar between visible and invisible and records the new state.
     */
    @Override
    public void onClick(View v) {
        if (mbBottomBarShow) {
            mAssistFunctionContainer.setVisibility(View.INVISIBLE);
        } else {
            mAssistFunctionContainer.setVisibility(View.VISIBLE);
        }
        mbBottomBarShow = !mbBottomBarShow;
    }

    // Collects image urls from the alt attributes found in the html content
    private void extractImageList(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }

        // Content may be a JSON object holding the HTML under "content". If parsing fails, the
        // original text is kept; if the key is missing, the text becomes empty and nothing is
        // found.
        if (content.startsWith("{") && content.endsWith("}")) {
            try {
                JSONObject json = new JSONObject(content);
                String contentTmp = json.optString("content", "");
                content = contentTmp;
            } catch (Exception e) {
            }
        }

        mImageUrls = new LinkedList<>();
        int pos = 0;
        // Each match starts one image; pos moves past the match's closing quote so the next search
        // starts after it.
        while ((pos = content.indexOf("alt=\"http://images1.example/image.php?",
                pos)) >= 0) {
            // The attribute ends at a quote followed by a space; with no such end, indexOf gives
            // -1 and the scan stops.
            int imageEndPos = content.indexOf("\" ", pos);
            if (imageEndPos <= 0) {
                break;
            }

            // Skips the 5 characters of alt=" plus the 33-character URL prefix searched for, so
            // parameters is just the query string.
            String parameters = content.substring(pos + 5 + 33, imageEndPos);
            StringBuilder imageParams = new StringBuilder();

            // Without a url= parameter the scan stops altogether instead of moving to the next
            // match.
            int posOfWidth = parameters.indexOf("url=");
            if (posOfWidth == -1) {
                break;
            }

            // The url value is cut out and the rest is kept as extra query. For
            // "w=100&url=abc&h=50" the url is "abc" and the params are "w=100&h=50"; for
            // "w=100&url=abc" the params are "w=100", with the '&' before url= dropped.
            int posOfAnd = parameters.indexOf('&', posOfWidth);
            if (posOfAnd == -1) {
                posOfAnd = parameters.length();
                imageParams.append(parameters, 0, Math.max(posOfWidth - 1, 0));
            } else {
                imageParams.append(parameters, 0, posOfWidth);
                imageParams.append(parameters, posOfAnd + 1, parameters.length());
            }

            String imageUrl = parameters.substring(posOfWidth + 4, posOfAnd);
            // Only values starting with http are percent-encoded, so the whole embedded address
            // becomes a single path segment.
            if (imageUrl.startsWith("http")) {
                try {
                    imageUrl = URLEncoder.encode(imageUrl, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    Log.d(TAG, "SlideViewActivityextractImageList():UnsupportedEncodingException");
                    // On an encoding failure this image is skipped, but pos still moves forward so
                    // the loop cannot repeat the same match.
                    pos = imageEndPos + 2;
                    continue;
                }
            }

            String imageUrlNew = null;
            if (!TextUtils.isEmpty(imageUrl)) {
                // Rebuilds each image under a fixed base, adding the other parameters as a query
                // only when some are left.
                imageUrlNew = "http://i3.img.example/image/" + imageUrl;
                if (!TextUtils.isEmpty(imageParams.toString())) {
                    imageUrlNew += "?" + imageParams;
                }
                mImageUrls.add(imageUrlNew);
            }

            pos = imageEndPos + 2;
        }
        // At least one page is kept, so the pager still shows the fallback from mUrls when nothing
        // was scraped.
        mImageCount = mImageUrls.size();
        if (mImageCount < 1) {
            mImageCount = 1;
        }
    }

    /**
     * The popup and its layout are made once and reused; the two button listeners are attached
     * again on every call.
     */
    private void showSavePopupWindow(View parentView) {
        if (isFinishing()) {
            return;
        }
        if (mSaveFileLayout == null) {
            LayoutInflater inflater = LayoutInflater.from(this);
            mSaveFileLayout = inflater.inflate(
                    R.layout.home_page_save_file, null);
        }
        if (savePopup == null) {
            savePopup = new PopupWindow(mSaveFileLayout,
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, true);
        }
        if (!savePopup.isShowing()) {
            savePopup.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        }
        mSaveFileLayout.findViewById(R.id.save_image_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onSave(v);
                savePopup.dismiss();
            }
        });
        mSaveFileLayout.findViewById(R.id.cancel_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                savePopup.dismiss();
            }
        });

    }

    /**
     * Assumes channel mode, because it casts mAdapter to DataSourcePagerAdapter. It returns ""
     * when the current page is past the list or is not a PictureCard.
     */
    private String getCurrentImageUrl() {
        DataSourcePagerAdapter dsAdapter = (DataSourcePagerAdapter) mAdapter;
        Card card = dsAdapter.getCount() > mPager.getCurrentItem() ? dsAdapter.getItem(mPager.getCurrentItem()) : null;
        if (card instanceof PictureCard) {
            return ((PictureCard) card).image;
        }

        return "";

    }

    /**
     * Rounds to the nearest pixel: 3 dp at density 2.75 gives 8.25 + 0.5, cut to 8.
     */
    public int dp2px(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Full-screen flags are applied again whenever the window regains focus.
        if (hasFocus) {
            NotchTools.getFullScreenTools().fullScreenDontUseStatusForOnWindowFocusChanged(this);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * One page per image URL. Its count is mImageCount, which may come from total_images and so
     * can exceed the number of known URLs; getImageUrl covers that.
     */
    public class SamplePagerAdapter extends PagerAdapter {
        private SamplePagerAdapter() {
        }

        @Override
        public int getCount() {
            return mImageCount;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            String imageUrl = getImageUrl(position);
            SampleSlideViewItem item = null;
            // When no type array came with the intent, a JokeCard's own per-picture types are
            // used, and they then stay in the field for saving too.
            if (sourceTypeArray == null && mNewsData instanceof JokeCard) {
                sourceTypeArray = ((JokeCard) mNewsData).picTypeArray;
            }
            // Type 1 builds the item in GIF mode with constructor argument 2; anything else builds
            // a static image with argument 1.
            if (sourceTypeArray != null && position < sourceTypeArray.length
                    && sourceTypeArray[position] == 1) { // 动态的
                item = new SampleSlideViewItem(container.getContext(), 2);
                item.setGifUrl(imageUrl);
            } else {
                item = new SampleSlideViewItem(container.getContext(), 1);
                item.setImageUrl(imageUrl);
            }

            item.setPadding(dp2px(3), 0, dp2px(3), 0);
            item.setOnClickListener(SlideViewActivity.this);
            // This position tag is what getCurrentImageFile matches against mCurrentPage.
            item.setTag(position);

            // Tapping the image closes the viewer with the same result as back.
            item.setImageOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt(KEY_SLIDE_INDEX, mCurrentPage);
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });

            item.setImageOnLongClickListener(new OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    showSavePopupWindow(v);
                    return false;
                }
            });

            container.addView(item, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

            // The enter animation plays once, on the starting page, and only when the launch
            // enabled it. Its runnable hides the bar and the real view and sets the shown flag;
            // when the image loads, the view and bar come back and the transition view is detached
            // and recycled.
            if (mbUseTransAnim && !mbHasShownEnterAnim && mCurrentPage == position) {
                LogUtils.i(TAG, "SHOW enter anim");
                final YdNetworkSampledScaleView view = item.getImageView();
                view.setShowLoadPlaceHolder(false);
                view.setExtCallback(new ExternalCallback() {

                    @Override
                    public void onImageLoaded() {
                        mAssistFunctionContainer.setVisibility(View.VISIBLE);

                        view.hideLoading();
                        view.setVisibility(View.VISIBLE);
                        ShareTransitionManager.getInstance().detachFakeViewManually(mStrTransTag);
                        ShareTransitionManager.getInstance().recycle(mStrTransTag);
                    }
                });

                mStrTransTag = ShareTransitionManager.getInstance().doEnterAnimation(view,
                        (ViewGroup) view.getParent(), getIntent(), new Runnable() {

                            @Override
                            public void run() {
                                mAssistFunctionContainer.setVisibility(View.INVISIBLE);
                                view.setVisibility(View.INVISIBLE);
                                mbHasShownEnterAnim = true;
                            }
                        }, null, true);
            } else {
                // Pages without the enter animation only drop their loading indicator once the
                // image loads.
                YdNetworkSampledScaleView view = item.getImageView();
                view.setExtCallback(new ExternalCallback() {

                    @Override
                    public void onImageLoaded() {
                        view.hideLoading();
                    }
                });
            }

            return item;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((SampleSlideViewItem) object).release();
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Holds the channel's cards in a list that refresh replaces and load more extends.
     * mbIsFetching stops a second request while one is in flight, and hasMore says whether the end
     * of the list may load more.
     */
    public class DataSourcePagerAdapter extends PagerAdapter {
        public final List<Card> newsList = new ArrayList<>();
        public boolean mbIsFetching;
        public boolean hasMore;

        public DataSourcePagerAdapter() {
            super();

            // The count starts at 0, so the label reads "1/0" until the first response arrives.
            mImageCount = 0;
            synchronized (newsList) {
                mbIsFetching = true;
                mProgress.setVisibility(View.VISIBLE);
                extractImageUrlsFromChannelRepo(false);
            }
        }

        /**
         * A null or empty response keeps the current items and hasMore, yet still ends fetching
         * and hides the spinner. A fresh load clears first; load more appends, so 20 items plus 10
         * more gives 30.
         */
        public void setNewsList(List<Card> _newsList, boolean _hasMore, boolean bIsFresh) {
            mbIsFetching = false;
            mProgress.setVisibility(View.GONE);
            synchronized (newsList) {
                if (_newsList != null && _newsList.size() >= 1) {
                    if (bIsFresh) {
                        newsList.clear();
                    }
                    newsList.addAll(_newsList);
                    hasMore = _hasMore;
                }

                // The count follows the list in both modes of the call, keeping the label in step
                // with what the pager can show.
                mImageCount = newsList.size();
                mtxtIndex.setText(String.format("%d/%d", mCurrentPage + 1, mImageCount));
                notifyDataSetChanged();
            }
        }

        /**
         * The page count here is the list size, not mImageCount.
         */
        public int getCount() {
            return newsList.size();
        }

        public Card getItem(int position) {
            return newsList.get(position);
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            Card news = null;
            synchronized (newsList) {
                news = newsList.get(position);

                // Load more starts when the page being built is within 4 of the end: with 30
                // items, building position 26 triggers it. The flag then blocks repeats until
                // setNewsList clears it.
                if (!mbIsFetching && hasMore) {
                    // load more when close to the end of the list
                    if ((position + 4) >= newsList.size()) {
                        extractImageUrlsFromChannelRepo(true);
                        mbIsFetching = true;
                        mProgress.setVisibility(View.VISIBLE);
                    }
                }
            }
            SlideViewItem item = new SlideViewItem(container.getContext());
            item.setPadding(dp2px(3), 0, dp2px(3), 0);
            item.markThumbnailReady();
            // Taps on the image toggle the bottom bar through the activity's onClick.
            item.getImageView().setOnClickListener(SlideViewActivity.this);

            container.addView(item, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            if (news instanceof PictureCard) {
                PictureCard card = (PictureCard) news;
                if (!TextUtils.isEmpty(card.image)) {
                    item.setImageUrl(((PictureCard) news).image);
                }
                // Only picture pages get a position tag, so getCurrentImageFile cannot find any
                // other kind of page.
                item.setTag(position);
            }
            return item;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((SlideViewItem) object).release();
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
