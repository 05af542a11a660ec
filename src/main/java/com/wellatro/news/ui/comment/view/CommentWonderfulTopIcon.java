/*
 * A compound badge that inflates three ImageViews and shows at most one of them, chosen by the
 * integer type passed to onBindData. Types 1 and 2 show wonderfulComment, 3 shows topComment, 4
 * shows goodComment, and any other value hides the whole badge. It uses INVISIBLE rather than
 * GONE, so the badge and its icons keep their layout space.
 */
package com.wellatro.news.ui.comment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.wellatro.news.R;
import com.wellatro.nightmode.widget.YdFrameLayout;

public class CommentWonderfulTopIcon extends YdFrameLayout {

    public ImageView wonderfulComment;
    public ImageView topComment;
    public ImageView goodComment;

    public CommentWonderfulTopIcon(Context context) {
        super(context);
        init();
    }

    public CommentWonderfulTopIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommentWonderfulTopIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors share this method. The icon fields stay null until it has run, and
     * the layout must declare the three ids as ImageViews or the casts fail.
     */
    public final void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.comment_wonderful_top_icon, this, true);
        wonderfulComment = (ImageView) findViewById(R.id.wonderfulComment);
        topComment = (ImageView) findViewById(R.id.topComment);
        goodComment = (ImageView) findViewById(R.id.goodComment);
    }

    public void onBindData(int emojiType) {
        switch (emojiType) {
            case 1:
            case 2:

                // The container is made visible again because an earlier call that hit the default
                // case may have hidden it.
                setVisibility(View.VISIBLE);
                wonderfulComment.setVisibility(View.VISIBLE);
                topComment.setVisibility(View.INVISIBLE);
                goodComment.setVisibility(View.INVISIBLE);

                break;

            case 3:

                setVisibility(View.VISIBLE);
                wonderfulComment.setVisibility(View.INVISIBLE);
                topComment.setVisibility(View.VISIBLE);
                goodComment.setVisibility(View.INVISIBLE);
                break;

            case 4:

                setVisibility(View.VISIBLE);
                wonderfulComment.setVisibility(View.INVISIBLE);
                topComment.setVisibility(View.INVISIBLE);
                goodComment.setVisibility(View.VISIBLE);

                break;

            default:

                // The children are reset as well, so every branch leaves all four visibilities
                // defined.
                setVisibility(View.INVISIBLE);
                wonderfulComment.setVisibility(View.INVISIBLE);
                topComment.setVisibility(View.INVISIBLE);
                goodComment.setVisibility(View.INVISIBLE);
                break;

        }

    }
}
