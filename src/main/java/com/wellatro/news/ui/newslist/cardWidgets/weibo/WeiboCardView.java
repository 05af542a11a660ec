/*
 * Renders a microblog-style feed card as a custom layout. The constructors have FeedUiController
 * inflate the content. setItemData casts the card to WeiboCard, looks up the child views once,
 * then fills the text, the avatar and up to three pictures. A tap anywhere on the card opens the
 * card's url in HipuWebViewActivity and submits a Report and a "clickWeiboCard" event. onClick
 * reads the card that setItemData stored.
 */
package com.wellatro.news.ui.newslist.cardWidgets.weibo;

import com.jalrelia.wellatro.R;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.WeiboCard;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;

public class WeiboCardView extends YdLinearLayout
    implements View.OnClickListener, FeedUiController.ISupportPaddingAdjustment {

    public TextView tvContent;
    public TextView tvDate;
    public TextView tvName;
    public View imageArea;
    /**
     * Slot i is filled from imageViewsId[i]. Both arrays hold three entries, matching the loop
     * bound of 3 in initWidgets and showItemData.
     */
    public YdNetworkImageView imageViews[] = new YdNetworkImageView[3];
    public YdNetworkImageView imgProfile;
    public RelativeLayout rlSeeMore;
    public int[] imageViewsId = new int[]{R.id.weibo_image_1, R.id.weibo_image_2, R.id.weibo_image_3};
    public WeiboCard mWeiboCard;

    /**
     * Guards initWidgets, so repeated setItemData calls look the views up only on the first call.
     */
    public boolean mbViewInited;
    /**
     * Holds 39, the same card value that onClick passes literally to Report.Builder.card.
     */
    public int cardLogId = 39;

    public WeiboCardView(Context context) {
        this(context, null);
    }

    public WeiboCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WeiboCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    /**
     * Runs from both attribute constructors. The one-argument constructor reaches it through the
     * two-argument one, so inflation happens once per instance.
     */
    public final void init() {
        FeedUiController.getInstance().inflateLayout(this);
    }

    /**
     * Binds child views lazily on the first setItemData call rather than in the constructor, then
     * keeps them for later binds.
     */
    public final void initWidgets() {
        if (mbViewInited) {
            return;
        }
        mbViewInited = true;

        TextView twitterSrc = (TextView) findViewById(R.id.weibo_from);
        // The source label is sized in sp from the list text size minus 3, passed through
        // getAdjustFixedFontSize. For a list size of 17, the value passed in is 14.
        twitterSrc.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtil.getAdjustFixedFontSize(FontUtil.getListTextSize() - 3));

        tvContent = (TextView) findViewById(R.id.website_content);
        tvDate = (TextView) findViewById(R.id.website_date);
        tvName = (TextView) findViewById(R.id.website_name);
        imageArea = findViewById(R.id.website_image_area);
        imgProfile = (YdNetworkImageView) findViewById(R.id.website_img_profile);
        rlSeeMore = (RelativeLayout) findViewById(R.id.rl_set_more);

        for (int i = 0; i < 3; i++) {
            imageViews[i] = (YdNetworkImageView) findViewById(imageViewsId[i]);
        }

        // The listener goes on the whole card, so any tap that no child consumes reaches onClick.
        setOnClickListener(this);
    }


    /**
     * The card must be a WeiboCard or the cast throws ClassCastException. The views are resolved
     * before showItemData touches them.
     */
    public void setItemData(Card card) {
        mWeiboCard = (WeiboCard) card;
        initWidgets();
        showItemData();
    }

    public final void showItemData() {
        if (mWeiboCard == null) {
            return;
        }
        if (TextUtils.isEmpty(mWeiboCard.content)) {
            tvContent.setVisibility(GONE);
        } else {
            tvContent.setVisibility(VISIBLE);
            tvContent.setText(mWeiboCard.content);
            // The one-argument setTextSize uses sp units, matching the list text size.
            tvContent.setTextSize(FontUtil.getListTextSize());
        }

        tvName.setText(mWeiboCard.userName);
        tvDate.setText(mWeiboCard.date);

        // Set before the URL check, so the default applies whether or not a profile URL follows.
        imgProfile.setDefaultImageResId(R.drawable.user_default);
        if (!TextUtils.isEmpty(mWeiboCard.profileImage)) {
            imgProfile.setImageUrl(mWeiboCard.profileImage, 4, false);
        }

        // imageUrls must be non-null, and its size decides the picture row. With 2 URLs, slots 0
        // and 1 show and slot 2 becomes INVISIBLE. With 0 URLs, the whole area goes GONE on the
        // first pass. With 5 URLs, only the first three are loaded.
        int imageCnt = mWeiboCard.imageUrls.size();

        // Reset to visible first, because a previous bind may have hidden the area.
        imageArea.setVisibility(VISIBLE);
        for (int i = 0; i < 3; i++) {
            if (imageCnt == 0) {
                imageArea.setVisibility(GONE);
                break;
            }
            if (i < imageCnt) {
                imageViews[i].setVisibility(VISIBLE);
                // The placeholder is picked on each bind from the current night-mode setting.
                if (NightModeConfig.getInstance().getNightMode()) {
                    imageViews[i].setDefaultImageResId(R.drawable.weibo_default_picture_night);
                } else {
                    imageViews[i].setDefaultImageResId(R.drawable.weibo_default_picture);
                }
                imageViews[i].setImageUrl(mWeiboCard.imageUrls.get(i), 3, false);
            } else {
                // INVISIBLE rather than GONE keeps the empty slot's space in the row.
                imageViews[i].setVisibility(INVISIBLE);
            }
        }

    }


    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(mWeiboCard.url)) {
            return;
        }
        Context ctx = v.getContext();
        if (ctx instanceof HipuBaseAppCompatActivity) {
            // The cast to ReportPage is reached only when the tapped view's context is a
            // HipuBaseAppCompatActivity. Other contexts skip the report but still open the page.
            new Report.Builder(701).page(((ReportPage) ctx).getPageEnumId()).card(39).impressionId(mWeiboCard.impId).submit();
        }
        // Builds the intent with this card's getContext(), not the tapped view's context, and
        // passes the impression id and log_meta along with the url.
        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(getContext())
                .url(mWeiboCard.url).impId(mWeiboCard.impId).logMata(mWeiboCard.log_meta));

        ContentValues contentValues = new ContentValues();
        contentValues.put("docId", mWeiboCard.id);
        contentValues.put("userName", mWeiboCard.userName);
        contentValues.put("logmeta", mWeiboCard.log_meta);
        contentValues.put("impid", mWeiboCard.impId);
        contentValues.put("itemid", mWeiboCard.id);
        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "clickWeiboCard");
    }

    @Override
    public void adjustCardViewPadding() {
        // Delegates to the shared FeedUiController singleton, which receives this card.
        FeedUiController.getInstance().adjustCardViewPadding(this);
    }

    @Override
    public int getLayoutResId() {
        // The same layout that WeiboViewHolder hands to its base constructor; it holds every id
        // that initWidgets looks up.
        return R.layout.card_ui_weibo;
    }
}
