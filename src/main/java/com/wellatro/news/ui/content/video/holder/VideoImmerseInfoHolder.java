/*
 * Footer row of the immersive list whose bound Integer selects one of three states. State 0 shows
 * a load-more button and treats an upward drag as a request for more, state 1 shows the try-again
 * text without the button, and state 2 shows a short row that asks for more as soon as it is
 * bound. Requests go through the presenter: loadMoreData looks up the card just before this row
 * and calls loadMore if one exists, otherwise initialize. While attached, the holder listens on
 * EventBus and hides the loading text when an update-failure event of type 0 arrives.
 */
package com.wellatro.news.ui.content.video.holder;

import com.wellatro.news.ui.content.R;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.ui.content.video.ScrollLinearLayout;
import com.wellatro.news.ui.content.video.VideoImmerseContract;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.video.event.UpdateFailEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 沉浸式 模块，点击加载更多和请求重试等组件
 */
public class VideoImmerseInfoHolder extends BaseHolderIV<Integer> {
    public TextView mInfoText;
    public TextView mInfoTryText;
    public ImageView mInfoFailBackGround;
    public TextView mInfoBtn;
    public ScrollLinearLayout mItemLayout;
    /**
     * States 0 and 1 use 360dp and state 2 uses 100dp. height starts short, and any other value
     * keeps whatever the last bind set.
     */
    public static final int SHORT_HEIGHT = DensityUtil.dp2px(100);
    public static final int TALL_HEIGHT = DensityUtil.dp2px(360);
    public int height = SHORT_HEIGHT;
    public VideoImmerseContract.Presenter presenter;
    public GestureDetector mDetector;

    public VideoImmerseInfoHolder(View itemView) {
        super(itemView);
        mInfoText = (TextView) itemView.findViewById(R.id.video_info_text);
        mInfoTryText = (TextView) itemView.findViewById(R.id.video_try_text);
        mInfoFailBackGround = (ImageView) itemView.findViewById(R.id.try_bg);
        mInfoBtn = (TextView) itemView.findViewById(R.id.reload);
        mItemLayout = (ScrollLinearLayout) itemView.findViewById(R.id.root_item);
    }

    @Override
    public void onBindViewHolder(Integer data, Object extraData) {

    }

    /**
     * A new GestureDetector is built on every bind and captures this position, but only state 0
     * routes touches to it.
     */
    public void setData(final Integer data, final int position) {
        mDetector = new GestureDetector(new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous y minus the current y, so a positive value means the
                // finger moved up. One drag fires many onScroll calls, and the 1000 ms fast-click
                // check gates them before each load.
                if (distanceY > 0) {
                    if (TimeUtil.isFastClick(1000L)) {
                        return true;
                    }
                    loadMoreData(presenter, position);
                    mInfoTryText.setVisibility(View.VISIBLE);
                    mInfoTryText.setText(R.string.loading);
                }
                // Every scroll is reported as handled, whichever way it goes.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
        // -1 means no text, so an unknown state leaves mInfoText as it was.
        int resId = -1;
        switch (data) {
            case 0:
                height = TALL_HEIGHT;
                resId = R.string.pull_to_refresh_pull_label;
                setVisible(View.VISIBLE);
                mInfoBtn.setText(R.string.load_more);
                mInfoBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mInfoTryText.setVisibility(View.VISIBLE);
                        mInfoTryText.setText(R.string.loading);
                        loadMoreData(presenter, position);
                    }
                });

                // onDown returns false, so the detector does not claim ACTION_DOWN. Making the
                // layout clickable lets it consume the down event, so the following move events
                // still reach this touch listener and the detector.
                mItemLayout.setClickable(true);
                mItemLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        return mDetector.onTouchEvent(event);
                    }
                });
                break;
            case 1:
                height = TALL_HEIGHT;
                resId = R.string.try_again;
                setVisible(View.GONE);
                // States 1 and 2 clear the touch listener that state 0 may have left on a recycled
                // holder.
                itemView.setOnClickListener(null);
                mItemLayout.setOnTouchListener(null);
                break;
            case 2:
                height = SHORT_HEIGHT;
                resId = 2131886872;
                setVisible(View.GONE);
                itemView.setOnClickListener(null);
                mItemLayout.setOnTouchListener(null);
                // State 2 requests the next page as soon as it is bound, with no user action.
                if (presenter != null) {
                    presenter.loadMore();
                }
                break;
            default:
                break;
        }
        if (resId != -1) {
            mInfoText.setText(resId);
        }
        itemView.getLayoutParams().height = height;
        itemView.requestLayout();
    }

    public void setPresenter(VideoImmerseContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public void setVisible(int visible) {
        mInfoFailBackGround.setVisibility(visible);
        mInfoBtn.setVisibility(visible);
    }

    /**
     * Checks the card just above this footer. For example, a footer at position 3 looks up index
     * 2: a card there means more pages are loaded, and none means the list starts over with
     * initialize. At position 0 the lookup index is -1.
     */
    public void loadMoreData(VideoImmerseContract.Presenter presenter, int position) {
        if (presenter != null) {
            Object lastCard = presenter.getCardAt(position - 1);
            if (lastCard != null) {
                presenter.loadMore();
            } else {
                presenter.initialize();
            }
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // The isRegistered checks keep repeated attach and detach calls harmless, since EventBus
        // rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread because it changes a view. Only an UpdateFailEvent of type 0
     * hides the loading text; other types and other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IBaseEvent baseEvent) {
        if (baseEvent instanceof UpdateFailEvent) {
            if (((UpdateFailEvent) baseEvent).type == 0) {
                mInfoTryText.setVisibility(View.GONE);
            }
        }
    }
}
