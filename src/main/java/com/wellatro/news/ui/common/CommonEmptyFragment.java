/*
 * A fragment that shows an EmptyRefreshView in one of two states, empty or error, each with its
 * own image and text resource. Callers can override the four resources through newInstance
 * arguments, switch state with showEmpty or showError at any time, and set a retry click listener
 * before the view exists. The current pair is held in fields and pushed to the view by
 * invalidEmptyView whenever the view exists, so a state chosen before onCreateView is applied when
 * the view is built.
 */
package com.wellatro.news.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.wellatro.news.R;
import com.wellatro.news.ui.BaseFragment;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.refreshcomponent.base.EmptyRefreshView;

public class CommonEmptyFragment extends BaseFragment {

    private static final String ERROR_IMG_ID = "error_img_id";
    private static final String ERROR_STRING_ID = "error_string_id";
    private static final String EMPTY_IMG_ID = "empty_img_id";
    private static final String EMPTY_STRING_ID = "empty_string_id";


    @DrawableRes
    private int errorImgId = R.drawable.exclamation;
    @StringRes
    private int errorStringId = R.string.refresh_list_error_data_str;


    @DrawableRes
    private int emptyImgId = R.drawable.no_content;
    @StringRes
    private int emptyStringId = R.string.refresh_list_empty_data_str;


    /**
     * Starts in the empty state. onCreate compares this value with errorImgId to tell whether
     * showError ran earlier.
     */
    private int currentImgId = emptyImgId;
    private int currentStringId = emptyStringId;

    private EmptyRefreshView emptyView;

    /**
     * Read only in onViewCreated, so it must be set before the view is created to take effect. It
     * is attached to the whole root view.
     */
    private View.OnClickListener retryListener;

    public static CommonEmptyFragment newInstance(
            @DrawableRes int errorImgId,
            @StringRes int errorStringId,
            @DrawableRes int emptyImgId,
            @StringRes int emptyStringId) {

        Bundle args = new Bundle();
        args.putInt(ERROR_IMG_ID, errorImgId);
        args.putInt(ERROR_STRING_ID, errorStringId);
        args.putInt(EMPTY_IMG_ID, emptyImgId);
        args.putInt(EMPTY_STRING_ID, emptyStringId);
        CommonEmptyFragment fragment = new CommonEmptyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With an empty bundle, the getInt defaults in onCreate keep the resource ids declared on the
     * fields.
     */
    public static CommonEmptyFragment newInstance() {
        Bundle args = new Bundle();
        CommonEmptyFragment fragment = new CommonEmptyFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (retryListener != null) {
            view.setOnClickListener(retryListener);
        }
    }

    public void setRetryListener(View.OnClickListener retryListener) {
        this.retryListener = retryListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // This is read before the arguments replace the defaults, because afterwards currentImgId
        // no longer matches either field. For example, calling showError before onCreate sets
        // currentImgId to the default exclamation id, this reads true, and showError then
        // reapplies the error state with the argument resources.
        boolean showingError = currentImgId == errorImgId;

        if (bundle != null) {
            errorImgId = bundle.getInt(ERROR_IMG_ID, errorImgId);
            errorStringId = bundle.getInt(ERROR_STRING_ID, errorStringId);
            emptyImgId = bundle.getInt(EMPTY_IMG_ID, emptyImgId);
            emptyStringId = bundle.getInt(EMPTY_STRING_ID, emptyStringId);
        }
        if (showingError) showError(); else showEmpty();
    }

    public void showError() {
        currentImgId = errorImgId;
        currentStringId = errorStringId;
        // Before onCreateView this changes nothing on screen; the state is kept and applied there.
        invalidEmptyView();
    }

    public void showEmpty() {
        currentImgId = emptyImgId;
        currentStringId = emptyStringId;
        invalidEmptyView();
    }


    private void invalidEmptyView() {
        if (emptyView != null) {
            emptyView.setErrorImg(currentImgId);
            // The text is resolved through ContextUtil's context rather than the fragment's own.
            emptyView.setErrorStr(ContextUtil.getContext().getResources().getString(currentStringId));
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        emptyView = new EmptyRefreshView(getContext());
        invalidEmptyView();
        return emptyView;
    }

    /**
     * Shows the error resources without changing currentImgId or currentStringId. The next
     * invalidEmptyView, for example from a recreated view, therefore restores the previously
     * chosen state.
     */
    public void onApiException() {
        if (emptyView != null) {
            emptyView.setErrorImg(errorImgId);
            emptyView.setErrorStr(ContextUtil.getContext().getResources().getString(errorStringId));
        }
    }
}
