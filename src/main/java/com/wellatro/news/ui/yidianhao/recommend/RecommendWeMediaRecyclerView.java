/*
 * Horizontal RecyclerView for recommended channel cards with fixed spacing and a scale-based item
 * animator. Each constructor runs init, which sets a horizontal LinearLayoutManager, adds item
 * spacing and installs ScaleInAnimator with a 300 ms add animation and no remove animation.
 * bindAdapter only sets the adapter. unRegisterEventBus walks the children currently laid out and
 * takes each WeMediaItemViewHolder off the event bus.
 */
package com.wellatro.news.ui.yidianhao.recommend;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.BaseItemAnimator;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdRecyclerView;

/**
 * 横向展示推荐自媒体的recycleview
 */
public class RecommendWeMediaRecyclerView extends YdRecyclerView {
    public RecommendWeMediaRecyclerView(Context context) {
        super(context);
        init();
    }

    public RecommendWeMediaRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecommendWeMediaRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {
        final LinearLayoutManager layoutMgr = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // Children are recycled when the list is detached, so their view holders go back to the
        // pool instead of staying with the layout manager.
        layoutMgr.setRecycleChildrenOnDetach(true);
        setLayoutManager(layoutMgr);

        addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each item gets 6 dp on its right, and only adapter position 0 also gets 15 dp on
                // its left. This gives the list a start margin without doubling the gap between
                // items.
                outRect.right = DensityUtil.dp2px(6);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = DensityUtil.dp2px(15);
                }
            }
        });
        ScaleInAnimator animator = new ScaleInAnimator();
        animator.setAddDuration(300);
        animator.setRemoveDuration(0);//不做移除动画
        setItemAnimator(animator);
    }

    public void bindAdapter(Adapter<WeMediaItemViewHolder> adapter) {
        setAdapter(adapter);
    }

    public void unRegisterEventBus() {
        LayoutManager mLayoutManager = getLayoutManager();
        // Only views the layout manager currently holds are visited; holders already recycled or
        // scrapped are not reached by this loop.
        if (mLayoutManager.getChildCount() > 0) {
            for (int i = 0; i < mLayoutManager.getChildCount(); i++) {
                if (getChildViewHolder(mLayoutManager.getChildAt(i)) instanceof WeMediaItemViewHolder) {
                    ((WeMediaItemViewHolder) getChildViewHolder(mLayoutManager.getChildAt(i))).unRegisterEventBus();
                }
            }
        }
    }

    /**
     * Item animator that grows added items from zero scale and shrinks removed ones to zero. Its
     * constructor is private, so only code inside RecommendWeMediaRecyclerView can create one.
     */
    public static class ScaleInAnimator extends BaseItemAnimator {
        private ScaleInAnimator() {
        }

        @Override
        public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
            if (oldHolder == newHolder) {
                // Don't know how to run change animations when the same view holder is re-used.
                // run a move animation to handle position changes.
                return animateMove(oldHolder, fromLeft, fromTop, toLeft, toTop);
            }
            return super.animateChange(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop);
        }

        @Override
        public void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
            // Runs for getRemoveDuration(), which init sets to 0, so removed items vanish at once.
            ViewCompat.animate(holder.itemView)
                    .scaleX(0).scaleY(0)
                    .setDuration(getRemoveDuration())
                    .setInterpolator(mInterpolator)
                    .setListener(new DefaultRemoveVpaListener(holder))
                    .start();
        }

        @Override
        public void preAnimateAddImpl(final RecyclerView.ViewHolder holder) {
            // Starting at scale 0 is what lets animateAddImpl grow the item; without it the view
            // would already be at full size.
            holder.itemView.setScaleX(0);
            holder.itemView.setScaleY(0);
        }

        @Override
        public void animateAddImpl(final RecyclerView.ViewHolder holder) {
            // Scales both axes back to 1 over getAddDuration(), which init sets to 300 ms.
            ViewCompat.animate(holder.itemView)
                    .scaleX(1).scaleY(1.0f)
                    .setDuration(getAddDuration())
                    .setInterpolator(mInterpolator)
                    .setListener(new DefaultAddVpaListener(holder))
                    .start();
        }
    }
}
