/*
 * Shows a horizontal gallery of channel categories above a list of the selected category's
 * channels, and lets the user open or subscribe to each channel. onCreate dispatches a
 * CategoryListApi request for the category id from the intent. mApiListener hands the finished
 * task to handleCategoryListApiResult, which fills mCategoryList from the first good response,
 * finds the starting gallery index and caches each returned channel list on its Category. Tapping
 * another gallery item swaps mChannelList to that category's cached list, or fetches it when the
 * list is empty. Subscriptions go through GroupDataManager, and a booked event for the last opened
 * channel, received over EventBus between onCreate and onDestroy, redraws the list.
 */
package com.wellatro.news.ui.search;

import android.content.ContentValues;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.customwidgets.layout.SwipableVerticalLinearLayout;
import com.wellatro.news.api.explore.CategoryListApi;
import com.wellatro.news.data.Category;
import com.wellatro.news.data.CategoryQueryResult;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.event.channel.ChannelEvent;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.util.ChannelUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.ReportProxy;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryChannelListActivity extends HipuBaseAppCompatActivity implements SwipableVerticalLinearLayout.OnSwipingListener {
    private ImageView mBtnBack;
    private List<Category> mCategoryList;
    private List<Channel> mChannelList;
    private Gallery mGallery;
    /**
     * Position of the selected category in mCategoryList and in the gallery; it starts at 0 and is
     * advanced by handleCategoryListApiResult up to the category matching mCategoryId.
     */
    private int mIdx;
    private String mCategoryId;
    /**
     * Name of the channel last opened from the list; onEventMainThread compares booking events
     * against it.
     */
    private String mchannelName;
    private SwipableVerticalLinearLayout mSwipper;
    private ListView mListView;
    private View mEmptyView;
    private ProgressBar mProgress;
    private View mDividerLine;

    /**
     * Only a booked event, not an unbooked one, and only for the channel last opened through
     * mPreviewListener, triggers a redraw, so that getView re-reads the booked state from
     * GroupDataManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        //在自频道页订阅频道后，跳回到此界面，需要刷新UI
        if (event instanceof ChannelBookedEvent) {
            boolean bookedState = ((ChannelBookedEvent) event).isBooked();
            if ((bookedState == true) && TextUtils.equals(((ChannelEvent) event).getChnName(), mchannelName)) {
                mListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Click handler for each list row; the row's tag is its Channel, set in getView. We-media
     * channels open a profile feed by fromId, and all others go through ChannelRouter.
     */
    private final View.OnClickListener mPreviewListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Channel channel = (Channel) v.getTag();
            mchannelName = channel.name;
            if (Channel.isWeMediaChannel(channel)) {
                ProfileFeedActivityV2.launchActivity(CategoryChannelListActivity.this, channel.fromId);
            } else {
                ChannelRouter.searchChannel(CategoryChannelListActivity.this, channel);
            }
            ReportProxy.reportListChannelNews(CategoryChannelListActivity.this, "categoryChannelListView");
        }
    };

    /**
     * The label resource depends on both the booked state and whether the channel is a we-media
     * one, giving four labels in all; the text color and background depend only on the booked
     * state.
     */
    private void updateBookBtn(TextView btn, boolean isBooked, boolean isMPChannel) {
        if (isBooked) {
            btn.setText(isMPChannel == true ? 2131888357 : 2131886308);
            btn.setTextColor(getResources().getColor(2131101170));
            btn.setBackgroundResource(2131233750);
        } else {
            btn.setText(isMPChannel == true ? 2131888356 : 2131886305);
            btn.setTextColor(getResources().getColor(2131101328));
            btn.setBackgroundResource(SkinLoaderProvider.getInstance().getShapeSolidRadius12SkinSecondaryBtnBg());
        }
    }

    /**
     * Receives every task completion, but only CategoryListApi results are handled, which covers
     * each request made by fetchCategoryData.
     */
    private final BaseTaskListener mApiListener = new BaseTaskListener() {
        @Override
        public void onAllFinish(BaseTask task) {
            if (task instanceof CategoryListApi) {
                handleCategoryListApiResult((CategoryListApi) task);
            }
        }
    };

    /**
     * Book button handler; the tag is the row's Channel. A channel already marked bSelected is
     * ignored, so repeated taps do not create it again. The button switches to booked before
     * GroupDataManager reports back.
     */
    private final View.OnClickListener mBookListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Channel chn = (Channel) v.getTag();
            TextView btn = (TextView) v;
            if (chn.bSelected == false) {
                chn.bSelected = true;
                updateBookBtn(btn, true, Channel.isWeMediaChannel(chn));
                final boolean isMPChannel = Channel.isWeMediaChannel(chn);
                // Inserts the channel into the current group at the position GroupDataManager
                // picks for currentGroupFromId, tagged with the source category_list.
                GroupDataManager.getInstance().createChannel(currentGroupId, chn, "category_list", GroupDataManager.getInstance().getChannelInsertPosition(currentGroupFromId), new GroupDataManager.OnChannelBookListener() {
                    @Override
                    public void onChannelBookResult(int status, Channel chn) {
                        // Status 0 is success, and the subscribe dialog appears only for channels
                        // that are not we-media. A status above 699 shows the API failure toast
                        // for either type; other failures show a generic prompt, again only for
                        // channels that are not we-media.
                        if (status == 0) {
                            if (!isMPChannel) {
                                ChannelUtil.showDialogWhenSubscribeChannel(CategoryChannelListActivity.this, chn, null);
                            }
                        } else if (status > 699) {

                            //显示渠道订阅失败提示信息
                            CustomizedToastUtil.showApiFailed(status);
                        } else if (!isMPChannel) {
                            //显示渠道订阅失败提示信息
                            CustomizedToastUtil.showPrompt(2131886514, false);
                        }
                    }
                });
                String curChannelIds[] = new String[5];
                if (null != mChannelList && !mChannelList.isEmpty()) {
                    for (int i = mListView.getFirstVisiblePosition(); i < mChannelList.size(); i++) {
                        if (i >= 5) {
                            break;
                        }
                        curChannelIds[i] = mChannelList.get(i).id;
                    }
                }

                // The report takes a Card here only to carry the current group ids.
                Card card = new Card();
                card.groupId = currentGroupId;
                card.groupFromId = currentGroupFromId;
                YdReportHelper.reportBookChannel(getPageEnumId(), 0, chn, card, null, null, null);
                ReportProxy.logEventWithParam(CategoryChannelListActivity.this, "createChannel", "actionSrc", getPageName());
            }
        }
    };

    /**
     * Adapter over mChannelList; a null list shows as empty. Replacing mChannelList must be
     * followed by notifyDataSetChanged for the list to follow.
     */
    private final BaseAdapter mListAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            if (null != mChannelList)
                return mChannelList.size();
            else
                return 0;
        }

        @Override
        public Channel getItem(int position) {
            if (null != mChannelList && position < mChannelList.size())
                return mChannelList.get(position);
            else
                return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            View memberview = convertView;
            if (memberview == null) {
                // Rows are recycled, so every view below is set on each bind rather than only when
                // the row is inflated.
                memberview = LayoutInflater.from(parent.getContext()).inflate(2131560228, parent, false);
            }
            Channel item = getItem(position);
            memberview.setTag(item);
            memberview.setOnClickListener(mPreviewListener);

            TextView tv = (TextView) memberview.findViewById(R.id.chn_title_text);
            tv.setText(item.name);
            tv.setTextSize(FontUtil.getAdjustedFontSize(14.0f));

            TextView tvbookCount = (TextView) memberview.findViewById(R.id.chn_book_count);
            // For we-media channels, one label string in the booked-count text is replaced by
            // another, and the result is written back into the Channel itself.
            if (Channel.isWeMediaChannel(item)) {
                item.bookedInfo = item.bookedInfo.replace(getString(2131886305), getString(2131888356));
            }
            tvbookCount.setText(item.bookedInfo);
            tvbookCount.setTextSize(FontUtil.getAdjustedFontSize(11.0f));

            View icon_source = memberview.findViewById(R.id.fav_chn_icon_source);
            // The source marker shows only when the channel type is exactly "source".
            if (item.type != null && "source".equals(item.type)) {
                icon_source.setVisibility(View.VISIBLE);
            } else {
                icon_source.setVisibility(View.GONE);
            }

            TextView btn = (TextView) memberview.findViewById(R.id.book_btn);
            btn.setOnClickListener(mBookListener);
            btn.setTag(item);
            final boolean isMPChannel = Channel.isWeMediaChannel(item);
            // bSelected is re-synced from GroupDataManager on every bind, so the book listener's
            // guard follows the shared subscription state and not just taps made on this screen.
            if (isChannelBooked(item)) {
                updateBookBtn(btn, true, isMPChannel);
                item.bSelected = true;
            } else {
                updateBookBtn(btn, false, isMPChannel);
                item.bSelected = false;
            }
            return memberview;
        }
    };

    /**
     * The gallery tag is the Category set in the gallery getView, and tapping the current item
     * does nothing. The list switches at once to the category's cached chnList. When that list is
     * null or empty, the progress bar shows and a fetch starts; its result fills the list only if
     * this category is still selected. The gallery is redrawn last so that the new position is
     * drawn enlarged.
     */
    private final AdapterView.OnItemClickListener mGalleryClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            Category item = (Category) v.getTag();
            if (item == null) {
                return;
            }
            if (position == mIdx) {
                return;
            }
            mIdx = position;
            mCategoryId = item.id;
            mChannelList = item.chnList;
            mListAdapter.notifyDataSetChanged();
            if (mChannelList == null || mChannelList.size() < 1) {
                mProgress.setVisibility(View.VISIBLE);
                mDividerLine.setVisibility(View.INVISIBLE);
                fetchCategoryData(item.id);
            }
            mGalleryAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Pixels per dp; onCreate replaces it with the scaled density. It multiplies the selected icon
     * size and its top margin.
     */
    private float mScale = DensityUtil.getDensity();
    /**
     * Edge of the selected gallery icon in dp; for example, 70 at a scale of 3.0 gives a 210 px
     * square.
     */
    private int mChanelItemSelectSize = 70;
    /**
     * Passed to the single-argument setTextSize, so it is taken as sp.
     */
    private float mChanelItemSelectStringSize = 14.0f;
    /**
     * Icon and title settings of an unselected item, read from the first inflated view.
     */
    private ColorStateList mDefaultTextColors;
    private float mDefaultTextSizePx;
    private int mDefaultIconWidth;
    private int mDefaultIconHeight;
    /**
     * Left, top, right and bottom margins, in the order setMargins takes them.
     */
    private int[] mDefaultIconMargins;

    /**
     * Adapter over mCategoryList. The item at mIdx gets a larger icon, a top margin and a
     * highlight color, while the others get the captured defaults. Because views are recycled,
     * both branches set every one of these properties, so a view once used for the selected item
     * is restored.
     */
    private final BaseAdapter mGalleryAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            if (null != mCategoryList)
                return mCategoryList.size();
            else
                return 0;
        }

        @Override
        public Object getItem(int position) {
            if (null != mCategoryList && position < mCategoryList.size())
                return mCategoryList.get(position);
            else
                return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // Night mode picks the layout only when a view is inflated; recycled views keep
                // the layout they were made with.
                if (NightModeConfig.getInstance().getNightMode()) {
                    convertView = inflater.inflate(2131559134, parent, false);
                } else {
                    convertView = inflater.inflate(2131559133, parent, false);
                }

            }
            Category item = mCategoryList.get(position);
            YdNetworkImageView iv = (YdNetworkImageView) convertView.findViewById(R.id.category_item_image);
            TextView textView = (TextView) convertView.findViewById(R.id.title);
            // The defaults are captured once, from the first bound view, before either branch
            // below edits it. Even if that first view is the selected position, the values stored
            // are the layout's own.
            if (mDefaultTextColors == null) {
                LinearLayout.LayoutParams dlp = (LinearLayout.LayoutParams) iv.getLayoutParams();
                mDefaultIconWidth = dlp.width;
                mDefaultIconHeight = dlp.height;
                mDefaultIconMargins = new int[]{dlp.leftMargin, dlp.topMargin, dlp.rightMargin, dlp.bottomMargin};
                mDefaultTextColors = textView.getTextColors();
                mDefaultTextSizePx = textView.getTextSize();
            }
            if (position == mIdx) {
                LinearLayout.LayoutParams glp = (LinearLayout.LayoutParams) iv.getLayoutParams();
                // Width and height both become the selected size in px; for example, 70 × 2.0
                // gives 140.
                glp.width = glp.height = (int) (mChanelItemSelectSize * mScale);
                glp.setMargins(0, (int) (20 * mScale), 0, 0);
                iv.setLayoutParams(glp);
                if(NightModeConfig.getInstance().getNightMode()){
                    textView.setTextColor(getResources().getColor(2131101239));
                }else{
                    textView.setTextColor(getResources().getColor(2131101238));
                }
                textView.setTextSize(mChanelItemSelectStringSize);

            } else {
                LinearLayout.LayoutParams glp = (LinearLayout.LayoutParams) iv.getLayoutParams();
                glp.width = mDefaultIconWidth;
                glp.height = mDefaultIconHeight;
                glp.setMargins(mDefaultIconMargins[0], mDefaultIconMargins[1], mDefaultIconMargins[2], mDefaultIconMargins[3]);
                iv.setLayoutParams(glp);
                textView.setTextColor(mDefaultTextColors);
                // The default size was read in pixels through getTextSize, so it is restored with
                // COMPLEX_UNIT_PX; the sp overload would scale it a second time.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDefaultTextSizePx);
            }
            iv.setImageUrl(item.imgUrl, 3, true);
            textView.setText(item.desc);
            convertView.setTag(item);
            return convertView;
        }
    };

    /**
     * fetchCategoryData runs before the views below are found. handleCategoryListApiResult uses
     * mProgress, mGallery and the others, so it depends on the result arriving after onCreate has
     * assigned them.
     */
    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        NightModeConfig.getInstance().getNightMode();
        setContentView(2131559132);
        // Scaled density also follows the user's font scale, so the selected gallery sizes grow
        // with it.
        mScale = DensityUtil.getScaledDensity();
        // May be null, in which case the first good result adopts the server's currentCategoryId.
        mCategoryId = getIntent().getStringExtra("categoryId");
        fetchCategoryData(mCategoryId);
        mGallery = (Gallery) findViewById(R.id.category_gallery);
        mGallery.setAdapter(mGalleryAdapter);
        mGallery.setOnItemClickListener(mGalleryClickListener);
        mListView = (ListView) findViewById(R.id.category_list);
        mListView.setAdapter(mListAdapter);
        mSwipper = (SwipableVerticalLinearLayout) findViewById(R.id.category_list_main);
        mProgress = (ProgressBar) findViewById(R.id.category_progress);
        mEmptyView = findViewById(R.id.channel_empty);
        mDividerLine = findViewById(R.id.category_hori_line);

        //返回按钮
        mBtnBack = (ImageView) findViewById(R.id.backBtn);
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CategoryChannelListActivity.this.finish();
            }
        });
        TextView searchView = (TextView) findViewById(R.id.channel_search_bar);
        searchView.setCompoundDrawablesWithIntrinsicBounds(ImageUtil.getExploreSearchIcon(), null, null, null);
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchChannelActivity.launchSearchActivity(CategoryChannelListActivity.this, null, "channel_add", null, null, false, 1, 1);
                ContentValues cv = new ContentValues();
                cv.put("actionSrc", "categoryChnList");
                cv.put("groupId", currentGroupId);
                cv.put("groupFromId", currentGroupFromId);
                ReportProxy.logEvent(v.getContext(), "triggleSearch");
            }
        });
        mSwipper.setOnSwipingListener(this);

        ContentValues values = new ContentValues();
        values.put("groupFromId", currentGroupFromId);
        values.put("groupId", currentGroupId);
        ReportProxy.logEvent(this, "PageCategoryChnList");
        // Registered here and unregistered in onDestroy, which bounds when onEventMainThread can
        // run.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public int getPageEnumId() {
        return 37;
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return 2131560388;
    }

    @Override
    public void onBack(View backBtn) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Zero means no animation for the activity being returned to; only the exit animation is
        // set.
        overridePendingTransition(0, 2130772098);
    }

    private boolean isChannelBooked(Channel chn) {
        return GroupDataManager.getInstance().isChannelBooked(chn);
    }

    /**
     * A null or empty id leaves the category unset on the request. The task is added to the
     * activity's task list before it is dispatched.
     */
    private void fetchCategoryData(String type) {
        CategoryListApi task = new CategoryListApi(mApiListener);
        if(!TextUtils.isEmpty(type)) {
            task.setCategoryId(type);
        }
        addTaskToList(task);
        task.dispatch();
    }

    /**
     * Extra attempts allowed while no categories have loaded: with 4 retries, at most 5 requests
     * are made for the first category list.
     */
    private int mMaxRetryCount = 4;

    private void handleCategoryListApiResult(CategoryListApi task) {
        // Both the transport result and the API result must succeed. Otherwise only the progress
        // bar is hidden, and the retry check at the end still runs.
        if (task.getResult().isSuccessful() && task.getAPIResult().isSuccessful()) {
            mProgress.setVisibility(View.GONE);
            mDividerLine.setVisibility(View.VISIBLE);

            CategoryQueryResult result = task.getResultList();
            if (result == null || result.categoryList == null) {
                mEmptyView.setVisibility(View.VISIBLE);
                return;
            } else {
                mEmptyView.setVisibility(View.GONE);
                if (mCategoryId == null)
                    mCategoryId = result.currentCategoryId;
                // The category list is taken only from the first good response; later fetches for
                // a single category only fill in channels.
                if (mCategoryList == null) {
                    mCategoryList = result.categoryList;
                    // mIdx counts the categories before the one matching mCategoryId; for example,
                    // ids [a, b, c] with mCategoryId b stop at mIdx 1.
                    for (Category c : mCategoryList) {
                        if (c.id.equals(mCategoryId)) {
                            break;
                        }
                        ++mIdx;
                    }
                    mGalleryAdapter.notifyDataSetChanged();
                    mGallery.setSelection(mIdx);
                }
                LinkedList<Channel> curChnList = result.chnList;
                if (curChnList != null) {
                    curChnList = removeBookedChannel(curChnList);

                    // A response is shown only if its category is still the selected one, so a
                    // slow reply for a category the user has left goes only into the cache.
                    if (mCategoryId == null || mCategoryId.equals(result.currentCategoryId)) {
                        mChannelList = curChnList;
                        mListAdapter.notifyDataSetChanged();
                    }
                    // Caches the channels on the matching Category, so switching back to it in the
                    // gallery needs no fetch.
                    for (Category c : mCategoryList) {
                        if (c.id.equals(result.currentCategoryId)) {
                            c.chnList = curChnList;
                            break;
                        }
                    }
                }
            }
        } else {
            mProgress.setVisibility(View.GONE);
        }
        // Retries, with the same mCategoryId, only while no categories exist; a failed response
        // also counts down. Once the retries are used up, the empty view is shown.
        if (mCategoryList == null || mCategoryList.size() < 1) {
            if (mMaxRetryCount > 0) {
                --mMaxRetryCount;
                fetchCategoryData(mCategoryId);
            } else {
                mEmptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showPreviousItem() {
        onBackPressed();
    }

    @Override
    public void showNextItem() {

    }

    private LinkedList<Channel> removeBookedChannel(LinkedList<Channel> src) {
        return src;
    }

    @Override
    public void onDoubleClicked() {

    }
}
