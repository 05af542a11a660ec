/*
 * Builds a bottom overlay with two pages: an edit page with share, delete, edit and cancel
 * buttons, and a delete page with a hint, cancel and confirm. init reads the hint attribute,
 * inflates the layout into this frame, looks up the children, hides them and routes all their
 * clicks to onClick. show fades in the backdrop and slides up the edit page. The delete button
 * swaps to the delete page, and most other buttons notify the optional listener and then animate
 * the panel away. The loading indicator is controlled separately through loadingStart and
 * loadingFinish.
 */
package com.wellatro.customwidgets.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.common.R;
import com.wellatro.news.util.AnimationUtil;

/**
 * 分享、编辑、删除底板
 * <p>
 * 编辑页：分享按钮、删除按钮、编辑按钮
 * 删除页：删除提示、取消、确认删除
 */
public class EditDeleteBottomPanel extends FrameLayout implements View.OnClickListener {

    public View mRootView;
    public RelativeLayout mEditPage;
    public TextView mEditCancel;
    public TextView mShareButton;
    public TextView mDeleteButton;
    public TextView mEditButton;
    public RelativeLayout mDeletePage;
    public TextView mDeleteHint;
    public TextView mDeleteCancel;
    public TextView mDeleteConfirm;
    public ProgressBar mLoading;

    /**
     * Optional; every callback site checks for null, so the panel still hides without a listener.
     */
    public OnButtonClickListener listener;
    public String mDeleteHintValue;

    public EditDeleteBottomPanel(@NonNull Context context) {
        super(context);

        init(context, null, 0);
    }

    public EditDeleteBottomPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs, 0);
    }

    public EditDeleteBottomPanel(@NonNull Context context,
                                 @Nullable AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    /**
     * The order matters: the hint must be read before initWidgets applies it, and the layout must
     * be inflated before findViewById can find the children.
     */
    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        initTypedArray(context, attrs, defStyleAttr);
        inflateLayout(context);
        inflateWidgets();
        initWidgets();
    }

    public final void initTypedArray(Context context, AttributeSet attrs, int defStyleAttr) {
        // When built from code there are no attributes, so mDeleteHintValue stays null and the
        // layout's own hint text is kept.
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditDeleteBottomPanel, defStyleAttr, 0);
        mDeleteHintValue = typedArray.getString(R.styleable.EditDeleteBottomPanel_delete_hint);
        typedArray.recycle();
    }

    public final void inflateLayout(Context context) {
        // Passing this as the root attaches the inflated views as children of this frame.
        inflate(context, R.layout.widget_bottom_panel, this);
    }

    public final void inflateWidgets() {
        mRootView = findViewById(R.id.root_view);
        mEditPage = (RelativeLayout) findViewById(R.id.edit_page);
        mEditCancel = (TextView) findViewById(R.id.edit_cancel);
        mShareButton = (TextView) findViewById(R.id.share_button);
        mDeleteButton = (TextView) findViewById(R.id.delete_button);
        mEditButton = (TextView) findViewById(R.id.edit_button);
        mDeletePage = (RelativeLayout) findViewById(R.id.delete_page);
        mDeleteHint = (TextView) findViewById(R.id.delete_hint);
        mDeleteCancel = (TextView) findViewById(R.id.delete_cancel);
        mDeleteConfirm = (TextView) findViewById(R.id.delete_confirm);
        mLoading = (ProgressBar) findViewById(R.id.loading);
    }

    public final void initWidgets() {
        // Everything starts hidden; show() is the call that animates the backdrop and the edit
        // page in.
        mRootView.setVisibility(GONE);
        mEditPage.setVisibility(GONE);
        mDeletePage.setVisibility(GONE);
        mLoading.setVisibility(GONE);

        // A tap on the backdrop reaches onRootViewClicked and closes the whole panel.
        mRootView.setOnClickListener(this);
        mEditCancel.setOnClickListener(this);
        mDeleteButton.setOnClickListener(this);
        mShareButton.setOnClickListener(this);
        mEditButton.setOnClickListener(this);
        mDeleteCancel.setOnClickListener(this);
        mDeleteConfirm.setOnClickListener(this);

        setDeleteHint(mDeleteHintValue);
    }

    /**
     * Both animations run for 300 ms; the slide decelerates as it comes in.
     */
    public void show() {
        AnimationUtil.doFadeInAnimation(mRootView);
        AnimationUtil.doSlideInFromBottomAnimation(mEditPage,
                300, null, AnimationUtil.InterpolatorType.DEC); // 有减速度的动画
    }

    /**
     * hide removes the backdrop as well, while hidePanel only slides both pages out and leaves the
     * backdrop in place.
     */
    public void hide() {
        AnimationUtil.doFadeOutAnimation(mRootView);
        hidePanel();
    }

    public void hidePanel() {
        AnimationUtil.doSlideOutToBottomAnimation(mEditPage,
                300, null, AnimationUtil.InterpolatorType.ACC);
        // Both pages are slid out, because either one may be showing at this point.
        AnimationUtil.doSlideOutToBottomAnimation(mDeletePage,
                300, null, AnimationUtil.InterpolatorType.ACC);
    }

    public void loadingStart() {
        mLoading.setVisibility(VISIBLE);
    }

    /**
     * loadingStart and loadingFinish only toggle visibility and do not touch the page animations.
     */
    public void loadingFinish() {
        mLoading.setVisibility(View.GONE);
    }

    /**
     * A null or empty hint is ignored and the current text is kept.
     */
    public void setDeleteHint(String deleteHint) {
        if (!TextUtils.isEmpty(deleteHint)) {
            mDeleteHint.setText(deleteHint);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatch goes by view id, so each id must match the ids in the inflated layout.
        int id = v.getId();
        if (id == R.id.edit_cancel) {
            onEditCancelClicked();
        } else if (id == R.id.delete_button) {
            onDeleteButtonClicked();
        } else if (id == R.id.share_button) {
            onShareButtonClicked();
        } else if (id == R.id.edit_button) {
            onEditButtonClicked();
        } else if (id == R.id.delete_select) {
            onDeleteSelectClicked();
        } else if (id == R.id.delete_cancel) {
            onDeleteCancelClicked();
        } else if (id == R.id.delete_confirm) {
            onDeleteConfirmClicked();
        } else if (id == R.id.root_view) {
            onRootViewClicked();
        }
    }

    public final void onEditCancelClicked() {
        if (listener != null) {
            listener.onEditCancelClick();
        }
        hide();
    }

    /**
     * Share slides the pages out but keeps the backdrop, unlike edit and cancel, which call hide.
     */
    public final void onShareButtonClicked() {
        if (listener != null) {
            listener.onShareButtonClick();
        }
        hidePanel();
    }

    public final void onDeleteButtonClicked() {
        if (listener != null) {
            listener.onDeleteButtonClick();
        }

        // The panel stays open: the edit page slides down while the delete page slides in from the
        // right.
        AnimationUtil.doSlideOutToBottomAnimation(mEditPage,
                300, null, AnimationUtil.InterpolatorType.ACC);
        AnimationUtil.doSlideInFromRightAnimation(mDeletePage,
                300, null, AnimationUtil.InterpolatorType.DEC); // 有减速度的动画
    }

    public final void onEditButtonClicked() {
        if (listener != null) {
            listener.onEditButtonClick();
        }
        hide();
    }

    public final void onDeleteSelectClicked() {
    }

    public final void onDeleteCancelClicked() {
        if (listener != null) {
            listener.onDeleteCancelClick();
        }
        hide();
    }

    /**
     * Confirm leaves the panel open; the listener is left to drive hide, loadingStart and
     * loadingFinish.
     */
    public final void onDeleteConfirmClicked() {
        if (listener != null) {
            listener.onDeleteConfirmClick();
        }
    }

    /**
     * Backdrop taps close the panel without notifying the listener.
     */
    public final void onRootViewClicked() {
        hide();
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public interface OnButtonClickListener {

        void onEditCancelClick();

        void onShareButtonClick();   // 操作Click -> 关闭

        void onDeleteButtonClick();  // 操作Click -> 切换至删除

        void onEditButtonClick();    // 操作Click -> 关闭

        void onDeleteCancelClick();

        void onDeleteConfirmClick();
    }
}
