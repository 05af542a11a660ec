/*
 * Shows a comment detail page inside a container view of the hosting activity instead of on a
 * separate screen. load() makes the container visible, puts the comment, card and optional reply
 * target into the arguments, and replaces the container's content. onCreateView wraps the parent
 * fragment's view in an extra layout that holds a close control and a swipe-back layout. While the
 * page is shown, the activity's own swipe-back is switched off. The close control, the exit
 * listener and a swipe all lead to onBack, which removes the fragment, switches swipe-back on
 * again and hides the container 300 ms later.
 */
package com.wellatro.news.ui.content.newsvideocomment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.ubix.ssp.R;
import com.wellatro.commoncomponent.SwipeBackLayout;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.BaseActivity;
import com.wellatro.news.ui.comment.fragment.CommentDetailFragment;
import com.wellatro.news.ui.newsmain.NewsActivity;

/**
 * Video comment detail shown as a sub fragment inside a container of the hosting activity.
 */
public class NewsVideoCommentDetailFragment extends CommentDetailFragment implements View.OnClickListener, SwipeBackLayout.OnSwipeBackListener {

    /**
     * Captured in onViewCreated so that onBack can reach the activity's swipe settings and
     * container.
     */
    private Activity activity;

    private SwipeBackLayout vSwipeBack;

    public static void load(FragmentActivity activity, @IdRes int refId, String stackName, Comment comment,
                            Comment replyToComment, Card newsData, int sourceType) {
        activity.findViewById(refId).setVisibility(View.VISIBLE);
        Bundle args = new Bundle();
        // A reply target also sets the flag that opens the input box at once; without one, only
        // the comment itself is shown.
        if (replyToComment != null) {
            args.putSerializable("coment_reply_to_comment", replyToComment);  //reply a specific comment
            args.putBoolean("comment_detail_launch_input_box", true);
        }

        args.putInt("coment_source_type", sourceType);
        args.putSerializable("newsData", newsData);
        args.putSerializable("comment", comment);
        Fragment fragment = new NewsVideoCommentDetailFragment();
        fragment.setArguments(args);
        // commitAllowingStateLoss lets the transaction run even after the activity has saved its
        // state, at the cost that it may not survive a state restore.
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(2130772094, 2130772098)
                .replace(refId, fragment, stackName)
                .commitAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The parent's view is built first and placed into the wrapper's content group, so the
        // view returned is the wrapper, not the parent's view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(2131559399, container, false);
        ViewGroup content = (ViewGroup) rootView.findViewById(2131362928);
        content.addView(view);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();

        view.findViewById(2131362927).setOnClickListener(this);

        ((TextView)view.findViewById(R.id.title)).setText(2131886459);

        vSwipeBack = (SwipeBackLayout) view.findViewById(2131366394);
        vSwipeBack.setOnSwipeBackListener(this);
        // With activity finishing disabled, a swipe only triggers onSwipeBack, which removes this
        // fragment and leaves the activity open.
        vSwipeBack.setEnableFinishActivity(false);

        // The activity's swipe gestures are turned off while this page handles its own swipe-back;
        // onBack turns them on again.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setSwipeBackEnable(false);
        }
        if (activity instanceof NewsActivity) {
            ((NewsActivity) activity).setSwipeBackGestureEnable(false);
        }

        setExitListener(new onExitListener() {
            @Override
            public void onExit() {
                onBack(true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == 2131362927) {
            onBack(true);
        }
    }

    public void onBack(boolean animated) {

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (animated) {
            transaction.setCustomAnimations(2130772093, 2130772098);
        }
        transaction.remove(this)
                .commitAllowingStateLoss();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setSwipeBackEnable(true);
        }
        if (activity instanceof NewsActivity) {
            ((NewsActivity) activity).setSwipeBackGestureEnable(true);
        }

        // getId() is the id of the container this fragment was placed in, which is the refId
        // passed to load.
        int id = getId();
        final View container = activity.findViewById(id);
        if (container != null) {
            // The container is hidden after 300 ms, which leaves time for the remove animation;
            // hiding it at once would cut the animation off.
            ThreadUtils.postDelayed2UI(new Runnable() {
                @Override
                public void run() {
                    container.setVisibility(View.GONE);
                }
            }, 300);
        }
    }

    @Override
    public void onSwipeBack() {
        // A swipe has already moved the page away, so the removal is committed without the exit
        // animation.
        onBack(false);
    }

    @Override
    public boolean allowSwipeBackAtPosition(float x, float y) {
        // Swipe-back may start from any point of the layout.
        return true;
    }

    @Override
    public boolean hasDisableSwipeBackArea() {
        return false;
    }
}
