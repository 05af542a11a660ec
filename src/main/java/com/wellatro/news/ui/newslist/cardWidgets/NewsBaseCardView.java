/*
 * Binds a ContentCard from a ListViewItemData to a list card: the title, divider, video tag and
 * multi-image tag. It colours the title by read state and night mode, and places a bottom panel
 * either inside or below the content panel. setItemData drives binding: it stores the card, runs
 * initWidgets once per view, calls initBottomPanelWidgets on the whole card, runs showItemData,
 * then picks cardLogId from cType and displayType. If setNeedDerralLoad has set mbDelayLoad, the
 * bottom panel stays hidden until a title height is known, either estimated by getLineCount or
 * measured by mListener. showBottomPanel then sizes the content panel and calls the four subclass
 * hooks in a fixed order. A night-mode receiver lives only while the view is attached.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.ListViewItemData;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.newstructure.card.helper.NewsBaseCardViewHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.VideoLiveCardViewActionHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.SpanUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;

public abstract class NewsBaseCardView extends LinearLayout implements View.OnClickListener, FontUtil.OnFontSizeChangeListener {
    // members
    public boolean mbViewInited;
    public boolean mbNightMode;
    public float mDisplayDensity = 2;

    public NewsBaseCardViewHelper mActionHelper;
    public ContentCard mCard;
    public ListViewItemData mItemData;
    public int mAdapterPos;

    // widgets
    public View middleDivider;

    /**
     * Starts at 24 and is never reset, so a binding that matches no case in setItemData keeps the
     * value from an earlier binding of this view.
     */
    public int cardLogId = 24;
    /**
     * Set by setNeedDerralLoad and cleared by showBottomPanel; while true, showItemData holds back
     * the bottom panel until a title height is known.
     */
    public boolean            mbDelayLoad;
    public String mChannelId;
    public String mSectionDescription;
    public String mSectionChnId;
    public int mSourceType = 0;
    /**
     * Registered in onAttachedToWindow and unregistered in onDetachedFromWindow, so the field
     * holds the receiver of the current attachment.
     */
    public BroadcastReceiver mNightmodeReceiver;

    // options for card layout/declares
    public int   mLeftPadding;
    public int   mSingleRightPicWidth;
    public int   mSingleRightPicHeight;
    /**
     * A dp value; every use multiplies it by mDisplayDensity to get pixels.
     */
    public int   mTxtAndPicMarginInDp;

    /**
     * The smaller screen side, so sizes match portrait width even in landscape.
     */
    public int mScreenWidth;
    /**
     * Pixel width available to the title; recomputed in initWidgets and in getLineCount's fallback
     * path, depending on pictureIsGone.
     */
    public int mTitleLineWidth;
    public int mMaxBottomPanelHeight;  // currently not calculate dynamically

    public TextView tvTitle;
    public ImageView videoTag;
    public View multiImgTag;
    public View mInnerBottomPanel;
    public View      mOuterBottomPanel;
    public View      mContentPanel;
    /**
     * True when showBottomPanel chose the outer panel, false for the inner one.
     */
    public boolean   mbExposeTimeStamp;
    /**
     * Ensures that showBottomPanel runs once per delayed binding, whether showItemData or
     * mListener reaches it first.
     */
    public boolean mbBottomPanelShown;

    public Context mActivity;

    public NewsBaseCardView(Context context) {
        this(context, null);
    }

    public NewsBaseCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mActivity = context;
        init();
        // This runs inside the superclass constructor, so subclass field initialisers have not yet
        // run when FeedUiController inflates the layout.
        inflateLayout();
    }

    public NewsBaseCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mActivity = context;
        init();
        inflateLayout();
    }

    public final void inflateLayout() {
        FeedUiController.getInstance().inflateLayout(this);
    }


    public final void init() {
        // In the layout editor NightModeConfig and DensityUtil are not queried, and
        // mDisplayDensity stays at its default of 2.
        if (!isInEditMode()) {
            mbNightMode = NightModeConfig.getInstance().getNightMode();
            mDisplayDensity = DensityUtil.getScaledDensity();
        }

        mSectionDescription = null;
        mSectionChnId = null;

        mLeftPadding = (int) ResourceUtil.getDimension(FeedUiController.getInstance().isCurApplyNewThemeForCard() ? 2131166181 : 2131166180);

        mScreenWidth = Math.min(DensityUtil.getScreenWidth(),DensityUtil.getScreenHeight());
        if (FeedUiController.getInstance().isCurApplyNewThemeForCard()){
            mSingleRightPicWidth = (int) ResourceUtil.getDimension(2131166192);
        }else {
            mSingleRightPicWidth = (int) (mScreenWidth - (6.0f * mDisplayDensity) - (2.0f * mLeftPadding)) / 3;
        }
        mSingleRightPicHeight = (int) (mSingleRightPicWidth * 0.67f);

        // Density 3 gives 21 * 3 = 63 px, and density 2 gives 23 * 2 = 46 px. This is the height
        // reserved under the title when the panel sits inside the content panel.
        mMaxBottomPanelHeight = (int) ((mDisplayDensity>=3?21:23) * mDisplayDensity);

        mTxtAndPicMarginInDp = FeedUiController.getInstance().isCurApplyNewThemeForCard() ? 12 : 15;

        // Assumes a picture is present, e.g. 1080 - 90 - 324 - 15 * 3 = 621 px; initWidgets
        // recomputes it once the card is known.
        mTitleLineWidth = (int) (mScreenWidth - 2 * mLeftPadding - mSingleRightPicWidth - mTxtAndPicMarginInDp * mDisplayDensity);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mNightmodeReceiver = NMAssistBroadcastUtil.registerNMAssistBroadcast(getContext(), new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Skips the update when no card is bound or its id is empty; otherwise it
                // recolours the title for the current night mode.
                if (mCard != null && !TextUtils.isEmpty(mCard.id)) {
                    onNightModeChanged(GlobalDataCache.getInstance().isDocAlreadyRead(mCard.id));
                }
            }
        });

    }

    /**
     * The base only recolours the title; subclasses may override this to restyle other widgets on
     * a night-mode broadcast.
     */
    public void onNightModeChanged(boolean isRead) {
        setTitleColor(tvTitle, isRead);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        NMAssistBroadcastUtil.unregisterNMAssistBroadcast(getContext(), mNightmodeReceiver);
    }

    public void setActionHelper(NewsBaseCardViewHelper helper) {
        mActionHelper = helper;
    }

    public void setPosition(int position) {
        mAdapterPos = position;
    }

    public void setItemData(ListViewItemData itemData, boolean enableFeedback, int sourceType ) {
        mItemData = itemData;
        // When itemData is null or holds something other than a ContentCard, mCard and mChannelId
        // keep their values from the previous binding.
        if (itemData != null && itemData.data instanceof ContentCard) {
            mCard = (ContentCard) itemData.data;
            mChannelId = mCard.channelId;
        }

        if (mCard != null && !TextUtils.isEmpty(mCard.tag_icon)) {
            // Rewrites the card's own field, and the startsWith check keeps a second binding of
            // the same card from prefixing it again.
            if (!mCard.tag_icon.startsWith("http")) {
                mCard.tag_icon = "http://static.example/c/" + mCard.tag_icon;
            }
        }

        mSourceType = sourceType;

        // initialize widgets
        initWidgets();
        // The hook first receives the whole card; showBottomPanel calls it again later with the
        // chosen panel.
        initBottomPanelWidgets(this);

        // set all widgets for data
        showItemData();

        // set general click action
        this.setOnClickListener(this);


        // For example, a news card with displayType 2 logs as 3, and displayTypes 20 to 23 all log
        // as 13; other displayTypes and other cTypes leave cardLogId unchanged.
        if (mCard != null) {
            if ("news".equals(mCard.cType)) {
                switch (mCard.displayType) {
                    case 0:
                        cardLogId = 1;
                        break;
                    case 1:
                        cardLogId = 2;
                        break;
                    case 2:
                        cardLogId = 3;
                        break;
                    case 3:
                        cardLogId = 4;
                        break;
                    case 47:
                        cardLogId = 7;
                        break;
                    case 41:
                        cardLogId = 5;
                        break;
                    case 48:
                        cardLogId = 8;
                        break;
                    case 43:
                        cardLogId = 6;
                        break;
                    case 5:
                        cardLogId = 9;
                        break;
                    case 4:
                        cardLogId = 10;
                        break;
                    case 20:
                    case 22:
                    case 21:
                    case 23:
                        cardLogId = 13;
                        break;
                }
            } else if ("newslist".equals(mCard.cType)) {
                cardLogId = 16;
            } else if ("guessmore_newslist".equals(mCard.cType)) {
                cardLogId = 17;
            } else if ("audio".equals(mCard.cType)) {
                cardLogId = 31;
            } else if ("video".equals(mCard.cType)) {
                cardLogId = 40;
            } else if ("appcard_with_news".equals(mCard.cType)) {
                cardLogId = 61;
            }
        }
    }

    public void initWidgets() {
        // Already initialized
        if (mbViewInited) {
            // A view is reused across bindings, so widgets are looked up, and the font listener is
            // registered, only on the first binding.
            return;
        }

        mbViewInited = true;

        tvTitle = (TextView) findViewById(2131364933);
        middleDivider = findViewById(2131364706);
        mContentPanel = findViewById(2131362992);

        videoTag = (ImageView) findViewById(2131367303);
        multiImgTag = findViewById(2131364834);

        // Without a picture the title gains the picture's width, e.g. 621 + 324 = 945 px in the
        // init example.
        if (pictureIsGone()) {
            mTitleLineWidth = (int) (mScreenWidth - 2 * mLeftPadding - mTxtAndPicMarginInDp * mDisplayDensity);
        } else {
            mTitleLineWidth = (int) (mScreenWidth - 2 * mLeftPadding - mSingleRightPicWidth - mTxtAndPicMarginInDp * mDisplayDensity);
        }

        FontUtil.addFontSizeChangeListener(this);
    }

    public void setNeedDerralLoad() {
        // Only the old card theme delays the bottom panel. The flag must be set before
        // setItemData, because showItemData reads it.
        mbDelayLoad = !FeedUiController.getInstance().isCurApplyNewThemeForCard();
        if (!mbDelayLoad) {
            return;
        }
        // Resetting this lets showBottomPanel run again for the new binding.
        mbBottomPanelShown = false;
        if (mOuterBottomPanel != null) {
            mOuterBottomPanel.setVisibility(GONE);
        }
        if (mInnerBottomPanel != null) {
            mInnerBottomPanel.setVisibility(GONE);
        }

        if (mContentPanel != null) {
            // The cast needs mContentPanel's parent to be a LinearLayout; the 13 dp bottom margin
            // stays until showBottomPanel picks the outer panel.
            LayoutParams lps = (LayoutParams) mContentPanel.getLayoutParams();
            lps.setMargins(0 ,0, 0, (int) (13f * mDisplayDensity));
            mContentPanel.setLayoutParams(lps);
        }
    }

    public void showItemData() {
        if (mCard == null) {
            return;
        }

        // middle divider
        if (middleDivider != null) {
            if (mItemData.hideTopLine) {
                middleDivider.setVisibility(GONE);
            } else {
                middleDivider.setVisibility(VISIBLE);
            }
        }

        // title
        String title = "";
        if (tvTitle != null) {
            tvTitle.setTextSize(FontUtil.getListTextSize());

            // title holds the plain text of what tvTitle shows, so its length matches the styled
            // text that getLineCount measures.
            tvTitle.setText(SpanUtil.getHighlightString(VideoLiveCardViewActionHelper.handleVineTitle(mCard)));
            title = tvTitle.getText().toString();

            // A sticky card's read state is looked up under its stickied doc id, not its own id.
            boolean isDocAlreadyRead = GlobalDataCache.getInstance().isDocAlreadyRead(mCard.isSticky() ? mCard.getStickiedDocId() : mCard.id);

            setTitleColor(tvTitle, isDocAlreadyRead);
        }

        if (videoTag != null) {
            // displayTypes 20, 21, 22 and 23 show the video tag; every other type hides it.
            if (mCard != null && mCard.displayType == 20) {
                videoTag.setVisibility(VISIBLE);
            } else if (mCard.displayType == 22 ||
                    mCard.displayType == 21 ||
                    mCard.displayType == 23) {
                videoTag.setVisibility(VISIBLE);
            } else {
                videoTag.setVisibility(GONE);
            }
        }

        if (multiImgTag != null) {
            // Shown only when the active network type is 0 and the card has at least three image
            // URLs.
            if (NetworkUtil.getActiveNetworkType() == 0 && mCard.imageUrls != null && mCard.imageUrls.size() >= 3) {
                multiImgTag.setVisibility(VISIBLE);
            } else {
                multiImgTag.setVisibility(GONE);
            }
        }

        if (mbDelayLoad) {
            // The listener is added first as a fallback, in case the estimate below gives no
            // positive height.
            tvTitle.getViewTreeObserver().addOnGlobalLayoutListener(mListener);

            int lineCount = getLineCount(title);
            // For example, a line height of 60 px, 2 lines and density 3 give 60 * 2 + 1 * 2 * 3 =
            // 126 px, with 2 dp between lines.
            int textHeight = (int) (tvTitle.getLineHeight() * lineCount + (lineCount - 1) * 2 * mDisplayDensity);

            // With a positive estimate the listener is removed at once and the estimate is used,
            // so the panel does not wait for a layout pass.
            if (textHeight > 0 && !mbBottomPanelShown) {
                mbBottomPanelShown = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvTitle.getViewTreeObserver().removeOnGlobalLayoutListener(mListener);
                } else {
                    tvTitle.getViewTreeObserver().removeGlobalOnLayoutListener(mListener);
                }
                showBottomPanel(textHeight, lineCount);
            }
        }else  {
            // Without delay, the layout is not resized; only the bottom panel data is filled.
            adjustTitlePadding(tvTitle,title);
            setBottomPanelData();
        }
    }

    public final void adjustTitlePadding(TextView tvTitle, String title) {
        if (!FeedUiController.getInstance().isCurApplyNewThemeForCard()) {
            return;
        }

        getLineCount(title);

    }

    /**
     * Returns at most 3. title must have the same length as tvTitle's text, because StaticLayout
     * measures the styled text over title.length(). Any exception or error falls back to the
     * estimate below. An empty string gives 1.
     */
    public final int getLineCount(String title) {
        // if color span apply, can't trust tvTitle.getLineCount() - before laid out
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // Lays out the styled text at mTitleLineWidth with tvTitle's own paint, spacing,
                // ellipsize and max lines, so spans are counted before tvTitle is laid out.
                StaticLayout layout = new StaticLayout(tvTitle.getText(),
                        0, title.length(),
                        tvTitle.getPaint(), mTitleLineWidth,
                        Layout.Alignment.ALIGN_NORMAL,
                        tvTitle.getLineSpacingMultiplier(), tvTitle.getLineSpacingExtra(),
                        tvTitle.getIncludeFontPadding(),
                        tvTitle.getEllipsize(), tvTitle.getMaxLines());
                int matchLineCount = layout.getLineCount();
                return matchLineCount >3 ? 3 : matchLineCount;
            }
        }catch (Exception | Error ex) {
        }

        // The fallback estimate treats each run of digits, or of characters in the class [A-Z,a-z]
        // (which also matches ','), as one unbreakable word. Every other character is a word of
        // its own.
        Paint mTextPaint = tvTitle.getPaint();

        // Get All the widths of characters behind
        float[] widths = new float[title.length()];
        mTextPaint.getTextWidths(title, widths);

        if (pictureIsGone()) {
            mTitleLineWidth = (int) (mScreenWidth - 2 * mLeftPadding - mTxtAndPicMarginInDp * mDisplayDensity);
        } else {
            mTitleLineWidth = (int) (mScreenWidth - 2 * mLeftPadding - mSingleRightPicWidth - mTxtAndPicMarginInDp * mDisplayDensity);
        }
        float cw = 0;
        int lineNum = 1;
        int i = 0;
        while (i < title.length()) {
            int j = i + 1;
            float wordLen = widths[i];
            if (String.valueOf(title.charAt(i)).matches("[0-9]")) {
                while (j < title.length() && String.valueOf(title.charAt(j)).matches("[0-9]")) {
                    wordLen += widths[j];
                    ++j;
                }
            } else if (String.valueOf(title.charAt(i)).matches("[A-Z,a-z]")){
                while (j < title.length() && String.valueOf(title.charAt(j)).matches("[A-Z,a-z]")) {
                    wordLen += widths[j];
                    ++j;
                }
            }
            cw += wordLen;
            if (cw > mTitleLineWidth) {
                ++lineNum;
                // Above KITKAT_WATCH, the line start steps back over punctuation. On older
                // versions it steps back until the character and the one before it both fall in
                // the CJK range.
                if(Build.VERSION.SDK_INT>Build.VERSION_CODES.KITKAT_WATCH) {
                    while (i > 0) {
                        if (String.valueOf(title.charAt(i)).matches("\\p{P}")) {
                            i--;
                        } else {
                            break;
                        }
                    }
                }else {
                    while (i > 0) {
                        if (!String.valueOf(title.charAt(i)).matches("^[\\u4E00-\\u9FA5]") || !String.valueOf(title.charAt(i-1)).matches("^[\\u4E00-\\u9FA5]")) {
                            i--;
                        } else {
                            break;
                        }
                    }
                }

                if (lineNum == 3) {
                    break;
                }

                // the new line starts again at the word that overflowed
                cw = 0;
            } else {
                i = j;
            }
        }
        return lineNum;
    }

    /**
     * Fallback used when no positive height was estimated. It waits for a non-zero measured title
     * height, removes itself and passes lineCount 2, which picks the inner panel unless there is
     * no picture.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener mListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (tvTitle.getHeight() < 1) {
                return;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                tvTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } else {
                tvTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
            if (!mbBottomPanelShown) {
                mbBottomPanelShown = true;
                showBottomPanel(tvTitle.getHeight(), 2);
            }
        }
    };

    public final void showBottomPanel(int textHeight, int lineCount) {
        boolean outerLayout;
        int  picHeight;
        // 两行以上则底部显示在外层
        outerLayout = lineCount > 2;

        if (pictureIsGone()) {
            picHeight = 0;
            outerLayout = true;
        } else {
            picHeight = (int) (mSingleRightPicWidth * 0.67f);
        }

        final View root = findViewById(2131362992);
        LayoutParams rootLps = (LayoutParams) root.getLayoutParams();
        int innerPanelHeight = outerLayout ? 0 : mMaxBottomPanelHeight;
        // Inner example: max(126 + 63, 217) = 217 plus the top padding, so the picture sets the
        // height. In the outer case the title alone is weighed against the picture.
        rootLps.height = Math.max(textHeight + innerPanelHeight, picHeight) + root.getPaddingTop();
        root.setLayoutParams(rootLps);

        if (outerLayout) {
            mbExposeTimeStamp = true;
            // A panel found for the first time keeps the visibility its layout defines; only an
            // already known panel is made visible here.
            if (mOuterBottomPanel != null) {
                mOuterBottomPanel.setVisibility(VISIBLE);
            } else {
                mOuterBottomPanel = findViewById(2131365080);
            }

            if (mContentPanel != null) {
                LayoutParams lps = (LayoutParams) mContentPanel.getLayoutParams();
                // Clears the bottom margin that setNeedDerralLoad set, since the outer panel now
                // fills that space.
                lps.setMargins(0 ,0 ,0 ,0);
                mContentPanel.setLayoutParams(lps);
            }

        } else {
            mbExposeTimeStamp = false;
            if (mInnerBottomPanel != null) {
                mInnerBottomPanel.setVisibility(VISIBLE);
            } else {
                mInnerBottomPanel = findViewById(2131364048);
            }
        }
        // Later showItemData calls take the immediate path until setNeedDerralLoad is called
        // again.
        mbDelayLoad = false;

        // The hooks run in this order: widget lookup in the chosen panel, post-init, data binding,
        // then post-binding.
        initBottomPanelWidgets((ViewGroup) (outerLayout ? mOuterBottomPanel : mInnerBottomPanel));
        afterInitBottomPanelWidget();
        setBottomPanelData();
        afterSetBottomPanelData();

    }

    // Hooks for subclasses; empty by default
    public void initBottomPanelWidgets(ViewGroup root) {

    }

    public void setBottomPanelData() {

    }

    public void afterInitBottomPanelWidget() {

    }

    public void afterSetBottomPanelData() {

    }

    /**
     * With a URL, the placeholder depends on displayType 20 or night mode before loading. Without
     * one, displayType 20 shows a fixed image and every other type hides the view.
     */
    public void initImage(YdNetworkImageView img, String imgUrl, int displayDesc, boolean isTextAndBigSinglePicCard) {
        if (!TextUtils.isEmpty(imgUrl)) {
            img.setVisibility(VISIBLE);

            if (mCard != null && mCard.displayType == 20) {
                img.setDefaultImageResId(2131232508);
            } else {
                if (getNightMode()) {
                    img.setDefaultImageResId(2131231088);
                } else {
                    img.setDefaultImageResId(2131231087);
                }
            }
            img.setImageUrl(imgUrl, displayDesc, false);
        } else {
            if (mCard != null && mCard.displayType == 20) {
                img.setVisibility(VISIBLE);
                img.setImageResource(2131232508);
            } else {
                img.setVisibility(GONE);
            }
        }
    }

    /**
     * Picks one of four colours from read state and the current night mode; a null view is
     * ignored.
     */
    public void setTitleColor(TextView tv, boolean isRead) {
        if (tv == null) {
            return;
        }

        if (isRead) {
            if (getNightMode()) {
                tv.setTextColor(getResources().getColor(2131100083));
            } else {
                tv.setTextColor(getResources().getColor(2131100082));
            }
        } else {
            if (getNightMode()) {
                tv.setTextColor(getResources().getColor(2131101239));
            } else {
                tv.setTextColor(getResources().getColor(2131101238));
            }
        }
    }

    @Override
    public void onClick(View v) {
        clickDoc();
    }

    public void clickDoc() {
        // Clicks that TimeUtil.isFastClick(500L) flags are dropped. Without an action helper
        // nothing opens, and the title keeps its colour.
        if (TimeUtil.isFastClick(500L)) {
            return;
        }
        if (mActionHelper != null) {
            mActionHelper.openDoc(mCard);
            mActionHelper.reportOpenDoc(mCard);
            changeToReaded();
        }
    }

    public void changeToReaded() {
        setTitleColor(tvTitle, true);
    }

    @Override
    public void onFontSizeChange() {
        tvTitle.setTextSize(FontUtil.getListTextSize());
    }

    public ListViewItemData getItemData() {
        return mItemData;
    }

    /**
     * Read fresh on each call, so colours follow the current setting rather than mbNightMode
     * captured in init.
     */
    public boolean getNightMode() {
        return NightModeConfig.getInstance().getNightMode();
    }

    /**
     * True with no card, an empty image, or when ImageUtil says not to download images. This
     * decides the title width, the line estimate and the placement of the bottom panel.
     */
    public boolean pictureIsGone(){
        return mCard == null || TextUtils.isEmpty(mCard.image) || !ImageUtil.shouldDownloadImage();
    }
}
