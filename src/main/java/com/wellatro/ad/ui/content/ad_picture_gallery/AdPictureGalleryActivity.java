/*
 * Full-screen, horizontally paged gallery for a multi-image ad, opened by launchActivity with an
 * AdvertisementCard in the "card" extra. onCreate calls initWidget, initData, parseData and
 * updateData in that order. The gallery and adapter must exist before data is pushed, and the card
 * must be read from the saved state or intent before its multiClickType entries are split into
 * four parallel lists indexed by page. A page change updates the title and numbered caption and
 * raises mViewedNum, the furthest page reached, which back navigation reports with the page count.
 * Tapping an image or the link button opens the current page's landing page with a copy of the
 * card carrying that page's link and channel fields.
 */
package com.wellatro.ad.ui.content.ad_picture_gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.content.AdGalleryTagInfo;
import com.wellatro.ad.ui.widget.TagSlideItem;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.ad.util.action.AdActionHelper;
import com.wellatro.customwidgets.gallery.RecyclerGallery;
import com.wellatro.customwidgets.gallery.RecyclerGalleryAdapter;
import com.wellatro.news.ui.BaseActivity;
import com.wellatro.news.ui.comment.data.BaseHolder;
import com.wellatro.news.util.FontUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 多图广告轮播
 */
public class AdPictureGalleryActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Base size in dp of the "/total" part of the page counter, before convertTextSize shifts it
     * for the font setting.
     */
    private static final float mDefaultPageNumSize = 10;
    private View mBackButton;
    private View mClickUrlButton;
    private RecyclerGallery mRecyclerGallery;
    private LinearLayoutManager mLinearLayoutManager;
    private TextView mDescribeContent;
    private TextView mDescribeTitle;
    private LinearLayout mDescribeContainer;
    private PictureGalleryAdapter mAdapter;
    /**
     * Zero-based page the gallery shows now; openUrl uses it to pick the landing page.
     */
    private int mCurrentPosition;
    /**
     * One-based count of the furthest page reached, so it only grows; back navigation reports it
     * as viewedNum.
     */
    private int mViewedNum;
    private int mTotalNum;
    /**
     * parseData fills these four lists in step, so index i in each one describes page i.
     */
    private final ArrayList<String> mImageList = new ArrayList<>();
    private final List<String> mDescribeList = new ArrayList<>();
    private final List<String> mTitleList = new ArrayList<>();
    private final ArrayList<AdGalleryTagInfo> mTagsInfoList = new ArrayList<>();
    /**
     * Card read from the intent or saved state; null when neither holds it.
     */
    private AdvertisementCard mCard;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_picture_gallery_activity);
        initWidget();
        initData(savedInstanceState);
        parseData(mCard);
        updateData();
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return R.layout.ad_toolbar_picture_gallery;
    }

    private void initWidget() {
        mBackButton = findViewById(R.id.btnBack);
        mRecyclerGallery = (RecyclerGallery) findViewById(R.id.recyclerGallery);
        mDescribeContent = (TextView) findViewById(R.id.describeContent);
        mDescribeTitle = (TextView) findViewById(R.id.describeTitle);
        mDescribeContainer = (LinearLayout) findViewById(R.id.describeContainer);
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mLinearLayoutManager.setRecycleChildrenOnDetach(true);
        mRecyclerGallery.setLayoutManager(mLinearLayoutManager);
        mRecyclerGallery.setHasFixedSize(true);
        mRecyclerGallery.setClickable(true);
        mRecyclerGallery.setLongClickable(true);

        mAdapter = new PictureGalleryAdapter();
        mRecyclerGallery.setAdapter(mAdapter);

        mClickUrlButton = findViewById(R.id.clickUrl);

        mBackButton.setOnClickListener(this);
        mClickUrlButton.setOnClickListener(this);
        mDescribeContainer.setOnClickListener(this);
        // Starts at one because the first page counts as viewed on opening.
        mViewedNum = 1;

        mRecyclerGallery.addOnPageChangedListener(new RecyclerGallery.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                // Pages past the description list get no caption update, but mCurrentPosition
                // still follows them. Jumping from page 0 to 4 sets mViewedNum to 5, and going
                // back to 2 leaves it at 5.
                if (newPosition < mDescribeList.size()) {
                    if (mViewedNum - 1 < newPosition) {
                        mViewedNum = newPosition + 1;
                    }
                    setDescribeData(newPosition, mDescribeList.size());
                }
                mCurrentPosition = newPosition;
            }
        });
    }

    private void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (null != savedInstanceState) {
            // Saved state takes priority over the intent, so a recreated activity gets back the
            // card it had.
            mCard = (AdvertisementCard) savedInstanceState.getSerializable("card");
        } else if (null != intent) {
            mCard = (AdvertisementCard) intent.getSerializableExtra("card");
        }
    }

    private void parseData(AdvertisementCard data) {
        // With no card or no multiClickType the lists stay empty and the gallery has no pages.
        if (null != data && null != data.multiClickType) {
            for (int i = 0; i < data.multiClickType.size(); i++) {
                mTitleList.add(data.multiClickType.get(i).title);
                mDescribeList.add(data.multiClickType.get(i).summary);
                mImageList.add(data.multiClickType.get(i).imageUrl);
                // Tags and image size stay together so the adapter can check the size before
                // drawing tags.
                mTagsInfoList.add(new AdGalleryTagInfo(
                        data.multiClickType.get(i).tags, data.multiClickType.get(i).width, data.multiClickType.get(i).height));
            }
        }
    }

    private void updateData() {
        mAdapter.updateGallery(mImageList, mTagsInfoList);
        // The first page's caption is filled here directly, because the page listener sets it only
        // from its callbacks.
        setDescribeData(0, mDescribeList.size());
        // Counts images, reported as allNum on back.
        mTotalNum = mImageList.size();
        mViewedNum = 1;
    }

    private void setDescribeData(int newPosition, int size) {
        // The caption starts with "(position+1)/size" and four spaces, and start and end are the
        // offsets of the slash and the total in that prefix, so they depend on the digit counts.
        // Index 11 of 45 gives "12/45", and the under-100 branch picks 2 and 5, which covers
        // "/45". Index 2 of 7 gives "3/7", and 1 and 3 cover "/7".
        int start = 2;
        int end = 5;
        if (size < 10) {
            start = 1;
            end = 3;
        } else if (size < 100) {
            if (newPosition + 1 >= 10) {
                start = 2;
                end = 5;
            } else {
                start = 1;
                end = 4;
            }
        } else {
            if (newPosition + 1 >= 100) {
                start = 3;
                end = 7;
            } else if (newPosition + 1 >= 10) {
                start = 2;
                end = 6;
            } else {
                start = 1;
                end = 5;
            }
        }
        // A missing or empty title hides the title view, so the page shows only the caption.
        if (newPosition >= mTitleList.size() || TextUtils.isEmpty(mTitleList.get(newPosition))) {
            mDescribeTitle.setVisibility(View.GONE);
        } else {
            mDescribeTitle.setVisibility(View.VISIBLE);
            mDescribeTitle.setText(mTitleList.get(newPosition));
        }
        if (newPosition >= mDescribeList.size() || TextUtils.isEmpty(mDescribeList.get(newPosition))) {
            mDescribeContent.setVisibility(View.GONE);
        } else {
            mDescribeContent.setVisibility(View.VISIBLE);
            // 页码字体设置为10号字
            SpannableString spannableString = new SpannableString((newPosition + 1) + "/" + size + "    " + mDescribeList.get(newPosition));
            // With font setting 2 the span is 12dp, which is 36px at density 3.0.
            spannableString.setSpan(new AbsoluteSizeSpan(dp2px(convertTextSize(mDefaultPageNumSize))), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mDescribeContent.setText(spannableString);
        }
    }

    /**
     * 根据文章正文字体设置文字大小
     */
    private static float convertTextSize(float textSize) {
        // Font setting 0 subtracts 2dp, 2 adds 2dp and 3 adds 4dp, and any other value leaves the
        // size unchanged. The default 10 therefore becomes 8, 12, 14 or 10.
        switch (FontUtil.getFontSize()) {
            case 0:
                textSize -= 2.0F;
                break;
            case 2:
                textSize += 2.0F;
                break;
            case 3:
                textSize += 4.0F;
                break;
        }
        return textSize;
    }

    private int dp2px(float dpVal) {
        // Adding 0.5 before the int cast rounds to nearest: 12dp at density 2.625 is 31.5, plus
        // 0.5 gives 32.
        return (int) (dpVal * getResources().getDisplayMetrics().density + 0.5F);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (null != outState) {
            // Saves the card under the same "card" key that initData and onRestoreInstanceState
            // read.
            outState.putSerializable("card", mCard);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (null != savedInstanceState) {
            // Only mCard is refreshed here. The lists were already filled in onCreate from the
            // card initData read out of the same bundle.
            mCard = (AdvertisementCard) savedInstanceState.getSerializable("card");
        }
    }

    @Override
    public void onBackPressed() {
        // The counts are written onto the card before the "viewnum" report reads it. With 6 images
        // and furthest index 3, allNum is 6 and viewedNum is 4.
        mCard.allNum = mTotalNum;
        mCard.viewedNum = mViewedNum;
        AdvertisementUtil.reportEvent(mCard, "viewnum", true);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.clickUrl) {
            openUrl();
        } else if (id == R.id.btnBack) {
            // The back button goes through onBackPressed so the viewed-count report is sent as
            // well.
            onBackPressed();
        }
    }

    private void openUrl() {
        // If the current page has no matching multiClickType entry, nothing opens.
        if (null != mCard.multiClickType && mCurrentPosition < mCard.multiClickType.size()) {
            try {
                AdvertisementCard.MultiClickTypeEntity data = mCard.multiClickType.get(mCurrentPosition);
                AdvertisementCard card = new AdvertisementCard();
                // The new card starts from the whole of mCard, and the setters below put this
                // page's link, type, image, channel and doc id onto the new card only.
                card.copyContent(mCard, true);
                //deeplink
                card.setDeeplinkUrl(data.deepLinkUrl);
                //click url
                card.setClickUrl(data.url);
                //clicktype
                card.setType(data.clickType);
                //imageUrl
                card.setImageUrl(data.imageUrl);
                //channel type
                card.setAdChannelType(data.channelType);
                //channel id
                card.setAdChannelId(data.channelId);
                //channel name
                card.setAdChannelName(data.channelName);
                //channel image
                card.setAdChannelImage(data.channelImage);
                //local doc id
                card.setDocId(data.docId);
                AdActionHelper.newInstance(card).openLandingPage(AdPictureGalleryActivity.this);
            } catch (Exception e) {
                // Any exception while building or opening the landing page is printed, and the tap
                // has no other effect.
                e.printStackTrace();
            }
        }
    }

    public static void launchActivity(Context context, AdvertisementCard data) {
        Intent intent = new Intent(context, AdPictureGalleryActivity.class);
        // initData reads the card back from this "card" extra.
        intent.putExtra("card", data);
        context.startActivity(intent);
    }

    @Override
    public boolean useBlackStatusBarTextColorInDayMode() {
        return false;
    }

    @Override
    public boolean needSaveState() {
        return true;
    }

    @Override
    public int getSwipeDirection() {
        return 12;
    }

    /**
     * Pages are bound both on bind and on attach, so a page that re-enters the window gets its
     * image and tags again. Its zoom is reset when it leaves.
     */
    public class PictureGalleryAdapter extends RecyclerGalleryAdapter<RecyclerView.ViewHolder> {
        public List<String> imageList = new ArrayList<>();
        public List<AdGalleryTagInfo> tagsList = new ArrayList<>();
        public String[] imageNameList;

        public void updateGallery(ArrayList<String> imageList, ArrayList<AdGalleryTagInfo> tagList) {
            // Keeps the activity's own list objects rather than copies.
            this.imageList = imageList;
            this.tagsList = tagList;
            this.imageNameList = new String[imageList.size()];
            this.notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return imageList.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(AdPictureGalleryActivity.this).inflate(
                    R.layout.ad_recycler_gallery_picture_item, parent, false);

            return new PictureViewHolder(itemView);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            if (holder instanceof PictureViewHolder) {
                // Attach passes no position, so the position is looked up from the gallery.
                int position = mRecyclerGallery.getChildAdapterPosition(holder.itemView);
                onBindPictureViewHolder((PictureViewHolder) holder, position);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            if (holder instanceof PictureViewHolder) {
                onBindPictureViewHolder((PictureViewHolder) holder, position);
            }
        }

        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            if (holder instanceof PictureViewHolder) {
                ((PictureViewHolder) holder).mImage.resetToOriginScale();
            }
        }

        public final void onBindPictureViewHolder(PictureViewHolder holder, int position) {
            holder.mImage.setImageUrl(imageList.get(position));
            // parseData builds tagsList and imageList to the same length, so a position valid in
            // one is valid in the other.
            AdGalleryTagInfo tagInfo = tagsList.get(position);
            if (tagInfo != null) {
                List<AdvertisementCard.ImageTagEntity> tags = tagInfo.tags;
                // Tags are drawn only when there are some and the image size is known; a width or
                // height of 0 makes the product 0 and skips them.
                if (tags != null && !tags.isEmpty() && tagInfo.picWidth * tagInfo.picHeight != 0) {
                    holder.mImage.setGalleryTagsInfo(tagInfo);
                }
            }
        }
    }

    public class PictureViewHolder extends BaseHolder {
        public TagSlideItem mImage;

        public PictureViewHolder(View pictureView) {
            super(pictureView);
            mImage = (TagSlideItem) pictureView.findViewById(R.id.ad_gallery_image);
            // Zoom is limited to between 1x and 3x.
            mImage.setMaxScale(3.0F);
            mImage.setMinScale(1.0F);
            mImage.setImageOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap opens the landing page for mCurrentPosition, the page in view, not
                    // this holder's own position.
                    openUrl();
                }
            });
        }
    }
}
