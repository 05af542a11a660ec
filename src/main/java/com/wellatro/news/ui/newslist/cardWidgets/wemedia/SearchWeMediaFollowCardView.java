/*
 * Shows a self-media search result with avatar, badge, name, an auth-and-followers line, a summary
 * and a follow button, and leaves data and follow logic to a WeMediaCardContract.Presenter.
 * setPresenter must be called before setItemData, which hands the card to the presenter and draws
 * it. showItemData then asks the presenter for the current follow state. Presenter results come
 * back through mBookListener, which drives the follow button, and clicks are forwarded to the
 * presenter with the stored list position.
 */
package com.wellatro.news.ui.newslist.cardWidgets.wemedia;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.ubix.ssp.R;
import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.lists.search.resultpage.SearchResultPageActivity;
import com.wellatro.news.ui.newslist.data.SearchWeMediaFollowCard;
import com.wellatro.news.ui.yidianhao.feed.viewholder.WeMediaCardContract;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;

public class SearchWeMediaFollowCardView extends YdFrameLayout implements View.OnClickListener, WeMediaCardContract.View {
    public YdRoundedImageView mWeMediaImage; // 自媒体封面
    public YdImageView mWeMediaVIcon; // 自媒体V标示
    public YdTextView mWeMediaName;  // 自媒体名字
    public YdTextView mWeMediaAuthInfo; // 自媒体认证信息
    public YdTextView mWeMediaSumInfo; // 自媒体总息
    public YdProgressButton mWeMediaFollow; // 关注按钮
    public View mWholeView;

    public Context mContext;
    public SearchWeMediaFollowCard mCard;
    public WeMediaCardContract.Presenter mPresenter;
    /**
     * The list position given to setItemData, passed to the presenter on follow and profile
     * clicks.
     */
    public int mPosition;

    public SearchWeMediaFollowCardView(Context context) {
        this(context, null);
    }

    public SearchWeMediaFollowCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchWeMediaFollowCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        mContext = context;
        boolean isSearchResultPage = context instanceof SearchResultPageActivity;
        initWidget();
    }

    /**
     * Cards of any other type are ignored, leaving the previous card, position and presenter data
     * in place.
     */
    public void setItemData(@NonNull Card card, int position) {
        if (card instanceof SearchWeMediaFollowCard) {
            mCard = (SearchWeMediaFollowCard) card;
            mPosition = position;
            mPresenter.setData((SearchWeMediaFollowCard) card);
            showItemData();
        }
    }

    // 初始化控件
    public void initWidget() {
        LayoutInflater.from(mContext).inflate(R.layout.card_search_wemedia_follow, this);
        mWeMediaImage = findViewById(R.id.search_wemedia_image);
        mWeMediaVIcon = findViewById(R.id.search_wemedia_vicon);
        mWeMediaName = findViewById(R.id.search_wemedia_name_text);
        mWeMediaAuthInfo = findViewById(R.id.search_wemedia_auth_info_text);
        mWeMediaSumInfo = findViewById(R.id.search_wemedia_sum_text);
        mWeMediaFollow = findViewById(R.id.search_wemedia_follow);
        mWholeView = findViewById(R.id.search_wemedia_root_view);

        mWeMediaFollow.setOnClickListener(this);
        mWholeView.setOnClickListener(this);
    }

    /**
     * Name and summary are overwritten only when non-empty, so empty values leave the text already
     * shown. The auth line is always rewritten and is empty when both of its parts are missing.
     */
    public void showItemData() {
        mWeMediaImage.setImageUrl(mCard.weMediaImage, 4, false);
        if (!TextUtils.isEmpty(mCard.weMediaName)) {
            mWeMediaName.setText(mCard.weMediaName);
        }

        StringBuilder sb = new StringBuilder();
        // Auth info is cut to its first 10 characters and always followed by "..."; for example
        // auth info "abcdefghijkl" with book count "100" gives "认证：abcdefghij... | 100".
        if (!TextUtils.isEmpty(mCard.weMediaAuthInfo)) {
            sb.append("认证：");
            String authStr;
            if (mCard.weMediaAuthInfo.length() > 10) {
                authStr = mCard.weMediaAuthInfo.substring(0, 10);
            } else {
                authStr = mCard.weMediaAuthInfo;
            }
            sb.append(authStr);
            sb.append("...");
        }
        if (!TextUtils.isEmpty(mCard.weMediaBookCount)) {
            // The separator is added only when auth text precedes it, so without auth info the
            // line is just the book count.
            sb.append(sb.length() > 0 ? " | " : "");
            sb.append(mCard.weMediaBookCount);
        }
        mWeMediaAuthInfo.setText(sb.toString());

        if (!TextUtils.isEmpty(mCard.weMediaSum)) {
            mWeMediaSumInfo.setText(mCard.weMediaSum);
        }

        if (mWeMediaVIcon != null) {
            mWeMediaVIcon.setImageResource(ImageUtil.selectBigRoundVIcon(mCard.weMediaPlusV));
        }

        // The button state is not set here; it changes when the presenter calls mBookListener.
        mPresenter.checkBookStatus(mBookListener);
    }

    /**
     * Clicks are told apart by view id. The follow button starts a follow through the presenter,
     * and the root view asks it to open the profile, both with mPosition.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.search_wemedia_follow) {
            mPresenter.bookWellatroHao(mPosition, mBookListener);
        } else if (id == R.id.search_wemedia_root_view) {
            mPresenter.showWellatroHaoProfile(mPosition);
        }
    }

    @Override
    public void setPresenter(WeMediaCardContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void updateThumbUI() {

    }

    /**
     * Applies presenter follow results to the follow button by the same rules as
     * SearchResultWeMediaViewHolder. Events for other channel ids are ignored, loading disables
     * the button and spins, booked disables it and shows success, and otherwise it is enabled and
     * shows fail. It reads mCard.weMediaChannel, so it relies on a card with a channel having been
     * bound.
     */
    public final WeMediaCardContract.Presenter.OnItemUIChangeListener mBookListener = new WeMediaCardContract.Presenter.OnItemUIChangeListener() {
        @Override
        public void onBookStatusChanged(String channelId, boolean loading, boolean isBooked) {
            if (TextUtils.isEmpty(mCard.weMediaChannel.fromId) && TextUtils.isEmpty(mCard.weMediaChannel.id)) {
                mWeMediaFollow.setEnabled(true);
                mWeMediaFollow.setSelected(false);
                mWeMediaFollow.fail();
            } else if (TextUtils.equals(mCard.weMediaChannel.fromId, channelId) || TextUtils.equals(mCard.weMediaChannel.id, channelId)) {
                if (loading) {
                    mWeMediaFollow.setEnabled(false);
                    mWeMediaFollow.start();
                } else if (isBooked) {
                    mWeMediaFollow.setEnabled(false);
                    mWeMediaFollow.setSelected(false);
                    mWeMediaFollow.success();
                } else {
                    mWeMediaFollow.setEnabled(true);
                    mWeMediaFollow.setSelected(false);
                    mWeMediaFollow.fail();
                }
            }
        }
    };

    /**
     * The presenter's results are shown only while this card is on screen (attached).
     */
    @Override
    public boolean isAlive() {
        return isAttachedToWindow();
    }
}
