package com.wellatro.news.ui.newslist.newstructure.common.adapter;

import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * The item animator base of the app's lists. Subclasses supply the add and remove animations
 * (animateAddImpl, animateRemoveImpl) and the state an added item starts from (preAnimateAddImpl);
 * moves and changes slide the item views here. Removals run first, then moves and changes, then
 * additions, each phase delayed by the length of the ones before it.
 */
public abstract class BaseItemAnimator extends SimpleItemAnimator {

    protected Interpolator mInterpolator = new LinearInterpolator();

    private final List<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    private final List<MoveInfo> pendingMoves = new ArrayList<>();
    private final List<ChangeInfo> pendingChanges = new ArrayList<>();

    private final List<RecyclerView.ViewHolder> removeAnimations = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> addAnimations = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> moveAnimations = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> changeAnimations = new ArrayList<>();

    private static class MoveInfo {
        final RecyclerView.ViewHolder holder;
        final int fromX, fromY, toX, toY;

        MoveInfo(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
            this.holder = holder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    private static class ChangeInfo {
        RecyclerView.ViewHolder oldHolder, newHolder;
        final int fromX, fromY, toX, toY;

        ChangeInfo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
            this.oldHolder = oldHolder;
            this.newHolder = newHolder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    /** Starts the remove animation of the holder's view; its listener is a DefaultRemoveVpaListener. */
    protected abstract void animateRemoveImpl(RecyclerView.ViewHolder holder);

    /** Puts the view of an added holder in the state its add animation starts from. */
    protected abstract void preAnimateAddImpl(RecyclerView.ViewHolder holder);

    /** Starts the add animation of the holder's view; its listener is a DefaultAddVpaListener. */
    protected abstract void animateAddImpl(RecyclerView.ViewHolder holder);

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        pendingRemovals.add(holder);
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        preAnimateAddImpl(holder);
        pendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        endAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder);
            return false;
        }
        view.setTranslationX(-deltaX);
        view.setTranslationY(-deltaY);
        pendingMoves.add(new MoveInfo(holder, fromX, fromY, toX, toY));
        return true;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        View oldView = oldHolder.itemView;
        float prevTranslationX = oldView.getTranslationX();
        float prevTranslationY = oldView.getTranslationY();
        float prevAlpha = oldView.getAlpha();
        endAnimation(oldHolder);
        int deltaX = (int) (toLeft - fromLeft - prevTranslationX);
        int deltaY = (int) (toTop - fromTop - prevTranslationY);
        oldView.setTranslationX(prevTranslationX);
        oldView.setTranslationY(prevTranslationY);
        oldView.setAlpha(prevAlpha);
        if (newHolder != null) {
            endAnimation(newHolder);
            newHolder.itemView.setTranslationX(-deltaX);
            newHolder.itemView.setTranslationY(-deltaY);
            newHolder.itemView.setAlpha(0);
        }
        pendingChanges.add(new ChangeInfo(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop));
        return true;
    }

    @Override
    public void runPendingAnimations() {
        boolean removals = !pendingRemovals.isEmpty();
        boolean moves = !pendingMoves.isEmpty();
        boolean changes = !pendingChanges.isEmpty();
        boolean additions = !pendingAdditions.isEmpty();
        if (!removals && !moves && !changes && !additions) {
            return;
        }
        for (RecyclerView.ViewHolder holder : pendingRemovals) {
            removeAnimations.add(holder);
            animateRemoveImpl(holder);
        }
        pendingRemovals.clear();

        long moveDelay = removals ? getRemoveDuration() : 0;
        for (MoveInfo moveInfo : pendingMoves) {
            doAnimateMove(moveInfo, moveDelay);
        }
        pendingMoves.clear();
        for (ChangeInfo changeInfo : pendingChanges) {
            doAnimateChange(changeInfo, moveDelay);
        }
        pendingChanges.clear();

        long addDelay = moveDelay + Math.max(moves ? getMoveDuration() : 0, changes ? getChangeDuration() : 0);
        for (RecyclerView.ViewHolder holder : pendingAdditions) {
            addAnimations.add(holder);
            holder.itemView.postDelayed(new AddStarter(holder), addDelay);
        }
        pendingAdditions.clear();
    }

    private class AddStarter implements Runnable {
        final RecyclerView.ViewHolder holder;

        AddStarter(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void run() {
            // An addition ended before its turn has already been dispatched as finished.
            if (addAnimations.contains(holder)) {
                animateAddImpl(holder);
            }
        }
    }

    private void doAnimateMove(final MoveInfo moveInfo, long delay) {
        final RecyclerView.ViewHolder holder = moveInfo.holder;
        final View view = holder.itemView;
        final int deltaX = moveInfo.toX - moveInfo.fromX;
        final int deltaY = moveInfo.toY - moveInfo.fromY;
        final ViewPropertyAnimatorCompat animation = ViewCompat.animate(view);
        if (deltaX != 0) {
            animation.translationX(0);
        }
        if (deltaY != 0) {
            animation.translationY(0);
        }
        moveAnimations.add(holder);
        animation.setDuration(getMoveDuration()).setStartDelay(delay).setListener(new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(View v) {
                dispatchMoveStarting(holder);
            }

            @Override
            public void onAnimationCancel(View v) {
                view.setTranslationX(0);
                view.setTranslationY(0);
            }

            @Override
            public void onAnimationEnd(View v) {
                animation.setListener(null).setStartDelay(0);
                moveAnimations.remove(holder);
                dispatchMoveFinished(holder);
                dispatchFinishedWhenDone();
            }
        }).start();
    }

    private void doAnimateChange(final ChangeInfo changeInfo, long delay) {
        final RecyclerView.ViewHolder oldHolder = changeInfo.oldHolder;
        final RecyclerView.ViewHolder newHolder = changeInfo.newHolder;
        if (oldHolder != null) {
            final View oldView = oldHolder.itemView;
            final ViewPropertyAnimatorCompat oldAnimation = ViewCompat.animate(oldView);
            changeAnimations.add(oldHolder);
            oldAnimation.translationX(changeInfo.toX - changeInfo.fromX)
                    .translationY(changeInfo.toY - changeInfo.fromY)
                    .alpha(0)
                    .setDuration(getChangeDuration())
                    .setStartDelay(delay)
                    .setListener(new ViewPropertyAnimatorListener() {
                        @Override
                        public void onAnimationStart(View v) {
                            dispatchChangeStarting(oldHolder, true);
                        }

                        @Override
                        public void onAnimationCancel(View v) {
                            clear(oldView);
                        }

                        @Override
                        public void onAnimationEnd(View v) {
                            oldAnimation.setListener(null).setStartDelay(0);
                            clear(oldView);
                            changeAnimations.remove(oldHolder);
                            dispatchChangeFinished(oldHolder, true);
                            dispatchFinishedWhenDone();
                        }
                    }).start();
        }
        if (newHolder != null) {
            final View newView = newHolder.itemView;
            final ViewPropertyAnimatorCompat newAnimation = ViewCompat.animate(newView);
            changeAnimations.add(newHolder);
            newAnimation.translationX(0).translationY(0).alpha(1)
                    .setDuration(getChangeDuration())
                    .setStartDelay(delay)
                    .setListener(new ViewPropertyAnimatorListener() {
                        @Override
                        public void onAnimationStart(View v) {
                            dispatchChangeStarting(newHolder, false);
                        }

                        @Override
                        public void onAnimationCancel(View v) {
                            clear(newView);
                        }

                        @Override
                        public void onAnimationEnd(View v) {
                            newAnimation.setListener(null).setStartDelay(0);
                            clear(newView);
                            changeAnimations.remove(newHolder);
                            dispatchChangeFinished(newHolder, false);
                            dispatchFinishedWhenDone();
                        }
                    }).start();
        }
    }

    /**
     * Listener of an add animation started in animateAddImpl: it tells the RecyclerView when the
     * addition starts and ends, and leaves the view in its normal state.
     */
    protected class DefaultAddVpaListener implements ViewPropertyAnimatorListener {
        final RecyclerView.ViewHolder mViewHolder;

        public DefaultAddVpaListener(RecyclerView.ViewHolder holder) {
            mViewHolder = holder;
        }

        @Override
        public void onAnimationStart(View view) {
            dispatchAddStarting(mViewHolder);
        }

        @Override
        public void onAnimationCancel(View view) {
            clear(view);
        }

        @Override
        public void onAnimationEnd(View view) {
            clear(view);
            ViewCompat.animate(view).setListener(null);
            addAnimations.remove(mViewHolder);
            dispatchAddFinished(mViewHolder);
            dispatchFinishedWhenDone();
        }
    }

    /**
     * Listener of a remove animation started in animateRemoveImpl: it tells the RecyclerView when
     * the removal starts and ends, and resets the view so that it can be recycled.
     */
    protected class DefaultRemoveVpaListener implements ViewPropertyAnimatorListener {
        final RecyclerView.ViewHolder mViewHolder;

        public DefaultRemoveVpaListener(RecyclerView.ViewHolder holder) {
            mViewHolder = holder;
        }

        @Override
        public void onAnimationStart(View view) {
            dispatchRemoveStarting(mViewHolder);
        }

        @Override
        public void onAnimationCancel(View view) {
            clear(view);
        }

        @Override
        public void onAnimationEnd(View view) {
            clear(view);
            ViewCompat.animate(view).setListener(null);
            removeAnimations.remove(mViewHolder);
            dispatchRemoveFinished(mViewHolder);
            dispatchFinishedWhenDone();
        }
    }

    /** Back to the normal state: opaque, full size, in place. */
    private static void clear(View view) {
        view.setAlpha(1);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        View view = item.itemView;
        // Cancelling a running animation calls its listener, which dispatches the end.
        ViewCompat.animate(view).cancel();
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            if (pendingMoves.get(i).holder == item) {
                view.setTranslationX(0);
                view.setTranslationY(0);
                pendingMoves.remove(i);
                dispatchMoveFinished(item);
            }
        }
        for (int i = pendingChanges.size() - 1; i >= 0; i--) {
            ChangeInfo changeInfo = pendingChanges.get(i);
            if (changeInfo.oldHolder == item || changeInfo.newHolder == item) {
                clear(view);
                dispatchChangeFinished(item, changeInfo.oldHolder == item);
                if (changeInfo.oldHolder == item) {
                    changeInfo.oldHolder = null;
                } else {
                    changeInfo.newHolder = null;
                }
                if (changeInfo.oldHolder == null && changeInfo.newHolder == null) {
                    pendingChanges.remove(i);
                }
            }
        }
        if (pendingRemovals.remove(item)) {
            clear(view);
            dispatchRemoveFinished(item);
        }
        if (pendingAdditions.remove(item) || addAnimations.remove(item)) {
            // An addition waiting for its turn has no running animation to cancel.
            clear(view);
            dispatchAddFinished(item);
        }
        dispatchFinishedWhenDone();
    }

    @Override
    public boolean isRunning() {
        return !pendingRemovals.isEmpty() || !pendingAdditions.isEmpty() || !pendingMoves.isEmpty()
                || !pendingChanges.isEmpty() || !removeAnimations.isEmpty() || !addAnimations.isEmpty()
                || !moveAnimations.isEmpty() || !changeAnimations.isEmpty();
    }

    @Override
    public void endAnimations() {
        List<RecyclerView.ViewHolder> holders = new ArrayList<>();
        holders.addAll(pendingRemovals);
        holders.addAll(pendingAdditions);
        for (MoveInfo moveInfo : pendingMoves) {
            holders.add(moveInfo.holder);
        }
        for (ChangeInfo changeInfo : pendingChanges) {
            if (changeInfo.oldHolder != null) {
                holders.add(changeInfo.oldHolder);
            }
            if (changeInfo.newHolder != null) {
                holders.add(changeInfo.newHolder);
            }
        }
        holders.addAll(removeAnimations);
        holders.addAll(addAnimations);
        holders.addAll(moveAnimations);
        holders.addAll(changeAnimations);
        for (RecyclerView.ViewHolder holder : holders) {
            endAnimation(holder);
        }
        dispatchAnimationsFinished();
    }

    private void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }
}
