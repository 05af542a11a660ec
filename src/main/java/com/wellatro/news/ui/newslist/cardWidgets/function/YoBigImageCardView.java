/*
 * Card view for a large card with a header image, a content image and a floating icon, which opens
 * a web page when tapped. The constructor inflates card_yo_big_image into this view. initWidgets
 * then takes the bound card as a YoBigNewsCard, loads all three images through loadImage and
 * registers the click handler. onClick reads mYoBigNewsCard as well, so initWidgets must set it
 * before a tap is handled.
 */
package com.wellatro.news.ui.newslist.cardWidgets.function;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseCardView;
import com.wellatro.news.ui.newslist.data.YoBigNewsCard;
import com.wellatro.news.util.ImageUtil;

public class YoBigImageCardView extends NewsBaseCardView {
    public static final String TAG = YoBigImageCardView.class.getSimpleName();
    public YoBigNewsCard mYoBigNewsCard;
    public YdNetworkImageView mHeaderImg, mFloatIcon;
    public YdRatioImageView mContentImg;

    public YoBigImageCardView(Context context) {
        this(context, null);
    }

    public YoBigImageCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's children directly to the card
        // view.
        init(context);
    }

    public YoBigImageCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public final void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.card_yo_big_image, this);
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        // The cast is guarded, but the loads below read mYoBigNewsCard directly, so mCard must be
        // a YoBigNewsCard at this point.
        if (mCard instanceof YoBigNewsCard) {
            mYoBigNewsCard = (YoBigNewsCard) mCard;
        }
        mHeaderImg = findViewById(R.id.yo_header_img);
        mContentImg = findViewById(R.id.yo_content_image);
        mFloatIcon = findViewById(R.id.yo_float_icon);
        // The float icon's default image and default background are both set to an empty drawable
        // before its URL is loaded.
        mFloatIcon.setDefaultImageResId(R.drawable.drawable_empty);
        mFloatIcon.setDefaultBgResId(R.drawable.drawable_empty);
        loadImage(mContentImg, mYoBigNewsCard.contentImgUrl, 0, "");
        loadImage(mHeaderImg, mYoBigNewsCard.headerImgUrl, 0,"");
        loadImage(mFloatIcon, mYoBigNewsCard.floatIconUrl, 0,"");
        View view = findViewById(R.id.yo_big_image_view);
        // The click area is optional in the layout. Without it, this card never navigates.
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps are filtered by view id. Only a non-empty jumpUrl opens HipuWebViewActivity, passed
        // as the "url" extra.
        if (v.getId() == R.id.yo_big_image_view && !TextUtils.isEmpty(mYoBigNewsCard.jumpUrl)) {
            Intent intent = new Intent(getContext(), HipuWebViewActivity.class);
            intent.putExtra("url", mYoBigNewsCard.jumpUrl);
            getContext().startActivity(intent);
        }
    }

    /**
     * An empty URL hides the view. A URL that does not begin with "http:" loads as is with false.
     * An "http:" URL that ImageUtil reports as static is first rewritten by getStaticUrl with the
     * given size type and size string, then loaded with true.
     */
    public final void loadImage(YdNetworkImageView view, String url, int imageSizeType, String size) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            view.setVisibility(GONE);
        } else {
            view.setVisibility(VISIBLE);
            if (!url.startsWith("http:")) {
                view.setImageUrl(url, imageSizeType, false);
            } else {
                if (ImageUtil.isStaticUrl(url)) {
                    url = ImageUtil.getStaticUrl(url, true, null, imageSizeType,size);
                }
                view.setImageUrl(url, imageSizeType, true);
            }
        }
    }
}
