/*
 * Empty-state view that acts as its own LifecycleOwner and, depending on the error, shows either a
 * plain empty message or a list of hot search words. init inflates the layout and starts with the
 * empty image and text hidden. show(Throwable) decides the branch: for a null-data result or a
 * fetch failure caused by an ApiException, it sets the list hint and asks the presenter to fetch
 * words; in any other case it shows the empty image and text. The presenter then calls
 * showLoading, hideLoading and either onDataFetchSuccess or onDataFetchFailed. The on…() methods
 * feed a LifecycleRegistry, and setPresenter registers the presenter as an observer of it, so the
 * presenter receives these events. Item taps go to RebangSearchResPresenter and are reported.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.empty;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.jalrelia.wellatro.R;
import com.wellatro.network.exception.ApiException;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.newslist.data.ReBangCard;
import com.wellatro.news.ui.search.RecommendWordUI;
import com.wellatro.news.ui.search.presenter.RebangSearchResPresenter;
import com.wellatro.news.ui.search.widget.ReBangSearchView;
import com.wellatro.news.util.AnimationUtil;
import com.wellatro.report.OnlineReport;
import com.wellatro.report.Report;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.exception.BaseFetchDataFailException;
import com.wellatro.thor.domain.exception.NullDataException;

import java.util.List;

import javax.inject.Inject;

import wellatro.data.rawlog.online.nano.OnlineAlgoMeta;
import wellatro.data.rawlog.online.nano.OnlineEntity;

@RefreshScope
public class EmptyViewWithRecommendChannelsView extends FrameLayout implements EmptyViewWithRecommendChannelPresenter.IRecommendChannelEmptyView, LifecycleOwner {
    public static final String TAG = "EmptyViewWithRecommendChannelsFragment";

    private View mLoadingView;
    private EmptyViewWithRecommendChannelPresenter mPresenter;
    private RecommendWordUI mRecommendWordUI;
    private ImageView mEmptyImage;
    private TextView mEmptyText;
    private LifecycleRegistry lifecycleRegistry;

    private RebangSearchResPresenter rebangSearchResPresenter;

    @Inject
    public EmptyViewWithRecommendChannelsView(final Context context) {
        super(context);
        init();
    }

    public EmptyViewWithRecommendChannelsView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmptyViewWithRecommendChannelsView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called by each constructor, so every field below is set before any other method runs.
     */
    private void init() {
        lifecycleRegistry = new LifecycleRegistry(this);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_and_recommend_channel_view, this, true);
        mRecommendWordUI = findViewById(R.id.rebang_layout);
        mEmptyImage = findViewById(R.id.empty_img);
        mEmptyText = findViewById(R.id.empty_text);
        mLoadingView = findViewById(R.id.rebang_loading);
        // The empty image and text start hidden and appear only through showEmptyView.
        mEmptyImage.setVisibility(GONE);
        mEmptyText.setVisibility(GONE);
        mEmptyText.setText(R.string.novel_empty);

        // Handles the action for a tapped hot-word item; used by the click listener in
        // onDataFetchSuccess.
        rebangSearchResPresenter=new RebangSearchResPresenter();

    }

    @Override
    public void setErrorStr(final String errorStr) {
        // The error string becomes the hint of the word list, not the empty text.
        mRecommendWordUI.setHint(errorStr);
    }

    public void setEmptyText(final String errorStr) {
        mEmptyText.setText(errorStr);
    }


    @Override
    public void setErrorImg(final int errorImg) {
        // -1 means keep the current image.
        if (null != mEmptyImage && -1 != errorImg) {
            mEmptyImage.setImageResource(errorImg);
        }
    }

    public void setPresenter(final EmptyViewWithRecommendChannelPresenter presenter) {
        mPresenter = presenter;
        // The presenter must be set before show runs the fetch branch, because show calls
        // mPresenter.fetchData directly.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public Context context() {
        return getContext();
    }

    @Override
    public void showLoading() {
        mLoadingView.setVisibility(VISIBLE);
    }

    @Override
    public void hideLoading() {
        mLoadingView.setVisibility(GONE);
    }

    @Override
    public void onDataFetchSuccess(List<ReBangCard> channels) {
        showRecommendView();
        hideEmptyView();
        // The list replaces the empty message: the recommend view is shown and the empty image and
        // text are hidden before the data is bound.
        mRecommendWordUI.setData(channels, false ,new ReBangSearchView.OnItemClick() {
            @Override
            public void onClickItem(View v, final int pos) {
                // The item action runs only when the tag is a Card; reportClickEvent then runs for
                // the tap.
                if(rebangSearchResPresenter!=null&&v.getTag() instanceof Card) {
                    rebangSearchResPresenter.action(getContext(), (Card) v.getTag(), pos);
                }
                Card tag = (Card) v.getTag();
                reportClickEvent(pos,tag);

            }
        });
        new Report.Builder(3185)
                .submit();
    }

    public void reportClickEvent(int pos, Card card){
        // The context is cast to HipuBaseAppCompatActivity to read its page id, so the view must
        // live in such an activity.
        int sourcePageId = ((HipuBaseAppCompatActivity) getContext()).getPageEnumId();
        // Algorithm metadata is attached only when the card has a non-empty transInfo; otherwise
        // null is passed.
        OnlineAlgoMeta algoMeta = card != null && !TextUtils.isEmpty(card.transInfo) ?
                new OnlineReport.OnlineAlgoMetaBuilder()
                        .transInfo("jsonstring", card.transInfo)
                        .build() : null;
        OnlineEntity onlineEntity = new OnlineReport.OnlineEntityBuilder()
                .position(pos, -1, -1)
                .ctype(card.cType)
                .impid(card.impId)
                .pageId(card.pageId)
                .dtype(String.valueOf(card.displayType))
                .id(1, card.docid)
                .algoMeta(algoMeta)
                .build();

        new OnlineReport.Builder(3)
                .page(13)
                .pageId(String.valueOf(sourcePageId))
                .toPage(55)
                .toPageId(String.valueOf(card.docid))
                .onlineEntity(onlineEntity)
                .fromId(card.channelFromId)
                .groupFromId(card.groupFromId)
                .previousPage(0)
                .actionSrc(8)
                .submit();

    }

    @Override
    public void onDataFetchFailed() {
        showEmptyView();
        hideRecommendView();
    }

    /**
     * The lifecycle callbacks forward events to the registry, which passes them to the presenter
     * added in setPresenter.
     */
    @Override
    public void onCreate() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    @Override
    public void show(Throwable throwable) {
        // Two cases start the hot-word fetch: a null-data result, or a fetch failure whose cause
        // is an ApiException. In both cases the exception's contentTip becomes the list hint
        // first. Any other error shows the static empty message and hides the list.
        if (throwable instanceof NullDataException
                || (throwable instanceof BaseFetchDataFailException && (throwable.getCause() instanceof ApiException))) {
            BaseFetchDataFailException e1 = (BaseFetchDataFailException) throwable;
            setErrorStr(e1.contentTip());
            mPresenter.fetchData();

        } else {
            showEmptyView();
            hideRecommendView();
        }
        // The fade-in runs in both branches, after the content has been chosen.
        AnimationUtil.doFadeInAnimation(this);
    }

    @Override
    public void hide() {
        AnimationUtil.doFadeOutAnimation(this);
    }

    @Override
    public boolean isShowing() {
        return this.getVisibility() == View.VISIBLE;
    }

    private void showEmptyView() {
        mEmptyText.setVisibility(VISIBLE);
        mEmptyImage.setVisibility(VISIBLE);
    }

    private void showRecommendView() {
        mRecommendWordUI.setVisibility(VISIBLE);
    }

    private void hideEmptyView() {
        // INVISIBLE keeps the space these views take in the layout, unlike the GONE set in init.
        mEmptyText.setVisibility(INVISIBLE);
        mEmptyImage.setVisibility(INVISIBLE);

    }

    private void hideRecommendView() {
        mRecommendWordUI.setVisibility(GONE);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public View getView() {
        return this;
    }
}
