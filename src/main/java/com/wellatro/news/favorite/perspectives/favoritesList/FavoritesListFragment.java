/*
 * Shows the user's favorites in a RecyclerView in one of two layouts, chosen by the "forSearch"
 * argument: a list page with loading, error, empty, login and batch-edit controls, or a search
 * page with a text filter, category shortcuts and tag chips. It is the view side of
 * FavoritesListContract. setPresenter and setViewModel must be called before onViewCreated,
 * because that method builds an ActionHandler from both, wires every click to it and finally calls
 * mPresenter.start(). The presenter pushes results back through showFavorites, showTags,
 * setLoadingIndicator, errorDetected and the other contract callbacks. The attached Host activity
 * receives counts and edit-mode changes, and tag edits return through onActivityResult to be
 * applied by the presenter and reported.
 */
package com.wellatro.news.favorite.perspectives.favoritesList;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.xima.XimaAlbumFavouriteOrNotEvent;
import com.wellatro.news.favorite.content.Favorite;
import com.wellatro.news.favorite.content.Tag;
import com.wellatro.news.favorite.perspectives.searchFavorites.SearchFavoritesActivity;
import com.wellatro.news.favorite.perspectives.tagsEdit.TagsEditActivity;
import com.wellatro.news.favorite.utils.ActivityUtils;
import com.wellatro.news.favorite.utils.DividerItemDecoration;
import com.wellatro.news.favorite.utils.TagsFlowLayout;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.StringLengthUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;
import com.wellatro.nightmode.widget.YdCheckedTextView;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FavoritesListFragment extends Fragment implements FavoritesListContract.View {
    /**
     * Minimum gap in milliseconds that toastAllow requires between two consecutive calls.
     */
    private static final long sMinTimeDiff = 500;
    /**
     * No-op Host used whenever no Host activity is attached, so calls such as mHost.showCount need
     * no null check; onDetach puts it back.
     */
    private static final Host mDummy = new Host() {
        @Override
        public void showCount(int count) {
        }

        @Override
        public void showTotalCount(int count) {

        }

        @Override
        public void onEditStatusChanged(boolean isEditMode) {
        }
    };
    @SuppressWarnings("unchecked")
    public List<Tag> mTags = new ArrayList();
    /**
     * Copy of the last list passed to showFavorites; clickCategory filters it and
     * startSearchActivityWithData hands it to the search screen, independent of the adapter's list
     * that onResume may shrink.
     */
    private final ArrayList<Favorite> mFavoritesList = new ArrayList();
    public FavoritesListAdapter mAdapter;
    public FavoritesListContract.Presenter mPresenter;
    public FavoritesListVM mVM;
    public ActionHandler mActionHandler;
    public RecyclerView recyclerView;
    public DividerItemDecoration decoration;
    private EditText mSearchEditText;
    private Handler mHandler;
    private BroadcastReceiver mNightModeReceiver;
    private View mMyTagsLabelView;
    private View mSearchResultView;
    private TagsFlowLayout mTagsContainerView;
    private View mLoadingView;
    private View mCategoryAndTagView;
    private View mDataView;
    private View mContentView;
    private View mErrorView;
    private View mLongClickTipView;
    private View mEmptyView;
    private View mSearchResultEmptyView;
    /**
     * Doc id taken from a XimaAlbumFavouriteOrNotEvent; onResume removes the matching row and
     * resets this to "".
     */
    private String removedId;
    /**
     * Set once in onCreate; in search mode the list-page views (loading, content, edit and remove
     * buttons, login views) are never looked up and stay null, which is why so much code checks
     * this flag first.
     */
    private boolean mForSearch;
    private TextView mRemoveTextView;
    private TextView mEditTextView;
    private View mOperationView;
    private View mSearchView;
    private View mEmptyLoginView;
    private View mOperationLoginView;
    /**
     * Starts as the no-op host and is replaced in onAttach only when the context implements Host.
     */
    private Host mHost = mDummy;
    /**
     * Becomes true at the first setLoadingIndicator(false); after that the full-screen loading
     * view is never toggled again, so it only covers the initial load.
     */
    private boolean mLoadingShown;
    /**
     * Time of the last onPause, passed to fetchLatestFavorite on resume; the initial -100 is what
     * the first resume passes if no pause has happened yet.
     */
    private long mLastLeaveTs = -100;
    private View mCategoryVideoView;
    private View mCategoryArticleView;
    private View mCategoryAudioView;
    private View mCategoryGalleryView;
    private View mCategoryJokeView;
    private long mLastToastShowTs;

    /**
     * Refuses every call in search mode; otherwise the timestamp is updated even on refusal, so
     * calls at 0, 300 and 600 ms after a previous allowed one are all refused (gaps of 300 ms
     * never exceed 500). Because the field starts at 0, the very first call passes.
     */
    private boolean toastAllow() {
        if (mForSearch) {
            return false;
        }
        long curTs = System.currentTimeMillis();
        boolean allow = curTs - mLastToastShowTs > sMinTimeDiff;
        mLastToastShowTs = curTs;
        return allow;
    }

    public static FavoritesListFragment newInstance() {
        return new FavoritesListFragment();
    }

    /**
     * The "forSearch" flag put here is read back in onCreate and decides the layout and every mode
     * branch below.
     */
    public static FavoritesListFragment newInstanceForSearch() {
        FavoritesListFragment fragment = new FavoritesListFragment();
        Bundle args = new Bundle();
        args.putBoolean("forSearch", true);
        fragment.setArguments(args);
        return fragment;
    }

    public boolean isForSearch() {
        return mForSearch;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mForSearch = args.getBoolean("forSearch", false);
        }
        if (mForSearch) {
            // Writes a static field on Favorite, so the colour applies to every Favorite use in
            // the process, not just this fragment.
            Favorite.sTitleToBeColorful = getResources().getColor(R.color.read_favorite_title_html_color);
        }
    }

    public void setViewModel(FavoritesListVM vm) {
        mVM = vm;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View root;
        // Each layout must contain exactly the view ids looked up in the matching branch of
        // onViewCreated.
        if (!mForSearch) {
            root = inflater.inflate(R.layout.view_favorites_list, container, false);
        } else {
            root = inflater.inflate(R.layout.view_favorites_search_result, container, false);
        }
        // The registration check avoids a second register call if the view is recreated for the
        // same fragment instance; onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On a night-mode broadcast only the list divider is redrawn; the receiver is unregistered
        // in onDestroyView.
        mNightModeReceiver = NMAssistBroadcastUtil.registerNMAssistBroadcast(getContext(), new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updateDecoration();
            }
        });
        // Uses mPresenter as it is right now, so the presenter has to be set before the view is
        // created or the handler gets null.
        mActionHandler = new ActionHandler(mPresenter, this);
        if (!mForSearch) {
            recyclerView = view.findViewById(R.id.favorites_list);
            mEditTextView = view.findViewById(R.id.editTextView);
            mRemoveTextView = view.findViewById(R.id.removeTextView);
            mEditTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mActionHandler.editSelected();
                }
            });
            mRemoveTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mActionHandler.removeSelected(FavoritesListFragment.this);
                }
            });
            mLoadingView = view.findViewById(R.id.loading);
            mContentView = view.findViewById(R.id.content);
            view.findViewById(R.id.retryTextView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mActionHandler.clickRetry();
                }
            });
            mErrorView = view.findViewById(R.id.error);
            mDataView = view.findViewById(R.id.dataView);
            mEmptyView = view.findViewById(R.id.emptyText);
            mOperationView = view.findViewById(R.id.operationView);
            mSearchView = view.findViewById(R.id.searchView);
            // Visibility of the search entry is decided once, when the view is created, and is not
            // updated later here.
            if (mActionHandler.isTagsNeedShown()) {
                mSearchView.setVisibility(View.VISIBLE);
            } else {
                mSearchView.setVisibility(View.GONE);
            }
            mSearchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mActionHandler.clickSearch();
                }
            });
            mOperationLoginView = view.findViewById(R.id.loginTextViewBottom);
            mEmptyLoginView = view.findViewById(R.id.loginTextViewMid);
            mOperationLoginView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mActionHandler.login(mVM);
                }
            });
            mEmptyLoginView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mActionHandler.login(mVM);
                }
            });
            // Requires mVM to be set already; configLoginTip shows or hides both login entries
            // together.
            configLoginTip(mVM.isLoginTipNeeded());
        } else {
            recyclerView = view.findViewById(R.id.recyclerView);
            mCategoryAndTagView = view.findViewById(R.id.categoryAndTagView);
            mSearchResultView = view.findViewById(R.id.searchResultView);
            mSearchEditText = view.findViewById(R.id.searchEditText);
            mSearchEditText.addTextChangedListener(new TextWatcher() {
                // Limit measured by StringLengthUtil.getStringLength, not by plain character
                // count.
                private final int MAX_LENGTH = 50;

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Trims one trailing character at a time until the measured length fits, so
                    // pasting text that measures 53 units cuts characters off the end until it
                    // measures 50 or less.
                    while (StringLengthUtil.getStringLength(editable) > MAX_LENGTH) {
                        editable.delete(editable.length() - 1, editable.length());
                    }
                    final String userInput;
                    // Emptiness is tested on the untrimmed text, so input of only spaces still
                    // shows the result view while filtering with "".
                    if (!TextUtils.isEmpty(editable)) {
                        userInput = editable.toString().trim();
                        mSearchResultView.setVisibility(View.VISIBLE);
                        mCategoryAndTagView.setVisibility(View.GONE);
                    } else {
                        mSearchResultView.setVisibility(View.GONE);
                        mCategoryAndTagView.setVisibility(View.VISIBLE);
                        userInput = "";
                    }
                    userInputFilter(userInput);
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }
            });
            mCategoryArticleView = view.findViewById(R.id.categoryArticle);
            mCategoryVideoView = view.findViewById(R.id.categoryVideo);
            mCategoryAudioView = view.findViewById(R.id.categoryAudio);
            mCategoryGalleryView = view.findViewById(R.id.categoryGallery);
            mCategoryJokeView = view.findViewById(R.id.categoryJoke);
            mCategoryArticleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActionHandler.clickArticle();
                }
            });
            mCategoryVideoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActionHandler.clickVideo();
                }
            });
            mCategoryAudioView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActionHandler.clickAudio();
                }
            });
            mCategoryGalleryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActionHandler.clickGallery();
                }
            });
            mCategoryJokeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActionHandler.clickJoke();
                }
            });
            mMyTagsLabelView = view.findViewById(R.id.myTagLabelView);
            mTagsContainerView = view.findViewById(R.id.tagsView);
            mLongClickTipView = view.findViewById(R.id.longClickTipView);
            mSearchResultEmptyView = view.findViewById(R.id.searchResultEmptyView);
            // Search mode asks for tags right away; the presenter answers through showTags, which
            // renders them as chips.
            mPresenter.loadTags();
        }
        // Without an item animator, replaceData and notifyItemChanged refresh rows without change
        // animations.
        recyclerView.setItemAnimator(null);
        mAdapter = new FavoritesListAdapter(mActionHandler, mVM);
        final LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);
        initDecoration();
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls are considered. With 5 visible rows, first visible
                // position 15 and 20 items, 5 + 15 >= 20 counts as the bottom, and the next page
                // is requested with null; each further downward scroll event at the bottom repeats
                // the request.
                if (dy <= 0) {
                    return;
                }
                int visibleItemCount = llm.getChildCount();
                int allItemCount = llm.getItemCount();
                int frontVisiblePosition = llm.findFirstVisibleItemPosition();
                boolean isBottom = visibleItemCount + frontVisiblePosition >= allItemCount;

                //判断不是搜索收藏这种情况
                if (isBottom && !mForSearch) {
                    mPresenter.loadFavorites(null);
                }
            }
        });

        // Started last, after the adapter is attached, so the first results have a list to land
        // in.
        mPresenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Works on a copy of the adapter's list, removes only the first row whose mSourceDocId
        // equals removedId, and hands the copy back through replaceData.
        if (!TextUtils.isEmpty(removedId)) {
            ArrayList<Favorite> tmp = new ArrayList<>();
            tmp.addAll(mAdapter.getFavoritesList());
            for (int i = 0, size = tmp.size(); i < size; i++) {
                if (TextUtils.equals(tmp.get(i).mSourceDocId, removedId)) {
                    tmp.remove(i);
                    break;
                }
            }
            mAdapter.replaceData(tmp);
            removedId = "";
        }
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        // Each resume posts a new fetch 800 ms later on the main looper. The cast means the
        // presenter must be a FavoritesListPresenter, otherwise a ClassCastException is thrown.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((FavoritesListPresenter) mPresenter).fetchLatestFavorite(mLastLeaveTs);
            }
        }, 800);
    }

    /**
     * Runs on the main thread and only records the doc id; the row itself is dropped at the next
     * onResume, when the user comes back to this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventComming(IBaseEvent event) {
        if (event instanceof XimaAlbumFavouriteOrNotEvent) {
            removedId = ((XimaAlbumFavouriteOrNotEvent) event).docId;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mLastLeaveTs = System.currentTimeMillis();
    }

    @Override
    public void onDestroyView() {
        // Undoes the two registrations made in onViewCreated and onCreateView.
        NMAssistBroadcastUtil.unregisterNMAssistBroadcast(getContext(), mNightModeReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Picks the divider drawable for the current night-mode setting; the stored decoration is
     * reused by updateDecoration.
     */
    private void initDecoration() {
        if (NightModeConfig.getInstance().getNightMode()) {
            decoration = new DividerItemDecoration(getActivity(), R.drawable.favorites_list_item_divider_night);
        } else {
            decoration = new DividerItemDecoration(getActivity(), R.drawable.favorites_list_item_divider);
        }
        recyclerView.addItemDecoration(decoration);
    }

    /**
     * Swaps the drawable inside the existing decoration and invalidates decorations, so dividers
     * redraw without rebuilding the list.
     */
    private void updateDecoration() {
        if (NightModeConfig.getInstance().getNightMode()) {
            decoration.updateDivider(getActivity(), R.drawable.favorites_list_item_divider_night);
        } else {
            decoration.updateDivider(getActivity(), R.drawable.favorites_list_item_divider);
        }
        recyclerView.invalidateItemDecorations();
    }

    @Override
    public void setPresenter(FavoritesListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isAlive() {
        // Lets the presenter check that the fragment is still attached before it calls back into
        // views.
        return isAdded();
    }

    /**
     * Until the first load finishes, this forwards the status to the view model and, on the list
     * page, swaps the loading and content views. After that, a start signal only calls toastAllow
     * to stamp the time, so a notifyNoMore arriving within 500 ms of a later load start shows no
     * toast.
     */
    @Override
    public void setLoadingIndicator(boolean active) {
        if (!mLoadingShown) {
            mVM.setLoadingStatus(active);
            if (active) {
                if (!mForSearch) {
                    mLoadingView.setVisibility(View.VISIBLE);
                    mContentView.setVisibility(View.GONE);
                }
            } else {
                if (!mForSearch) {
                    mLoadingView.setVisibility(View.GONE);
                    mContentView.setVisibility(View.VISIBLE);
                }
                mLoadingShown = true;
            }
        } else {
            if (active) {
                toastAllow();
            }
        }
    }

    @Override
    public void notifyNoMore() {
        if (toastAllow()) {
            // The no-more prompt is throttled by toastAllow and never appears in search mode.
            CustomizedToastUtil.showPrompt("已经加载所有的收藏", true);
        }
    }

    @Override
    public void errorDetected(int code) {
        // The view model gets the first chance to handle the code; only when it returns false does
        // a non-zero code show the error view and zero hide it.
        if (mVM.errorOccured(code)) {
//            错误已经处理
        } else {
            if (code != 0) {
                mErrorView.setVisibility(View.VISIBLE);
            } else {
                mErrorView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The adapter and mFavoritesList each get their own copy of the input, then the host and view
     * model receive the count. An empty result also turns edit mode off in both the presenter and
     * the host, and on the search page the long-press tip is shown only when nothing matches.
     */
    @Override
    public void showFavorites(List<Favorite> favorites) {
        if (mHost == null) {
            return;
        }
        ArrayList<Favorite> favoriteArrayList = new ArrayList<>();
        favoriteArrayList.addAll(favorites);
        mFavoritesList.clear();
        mFavoritesList.addAll(favorites);
        mAdapter.replaceData(favoriteArrayList);
        mHost.showCount(favoriteArrayList.size());
        mVM.setFavoritesCount(favorites.size());
        if (mForSearch) {
            if (!favorites.isEmpty()) {
                mLongClickTipView.setVisibility(View.GONE);
            } else {
                mLongClickTipView.setVisibility(View.VISIBLE);
            }
        }
        if (favorites.isEmpty()) {
            if (!mForSearch) {
                mEmptyView.setVisibility(View.VISIBLE);
                mDataView.setVisibility(View.GONE);
            }
            mPresenter.setEditMode(false);
            mHost.onEditStatusChanged(false);
        } else {
            if (!mForSearch) {
                mEmptyView.setVisibility(View.GONE);
                mDataView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Opens the tag editor with request code 1 and passes the selected tags only when there are
     * any; the result comes back in onActivityResult.
     */
    @Override
    public void editTags(List<Tag> currentSelectedTags) {
        Intent intent = new Intent(getContext(), TagsEditActivity.class);
        if (currentSelectedTags != null && !currentSelectedTags.isEmpty()) {
            intent.putParcelableArrayListExtra("current_tag_list", new ArrayList<Tag>(currentSelectedTags));
        }
        startActivityForResult(intent, 1);
    }

    /**
     * For request 1 with RESULT_OK, edit mode is switched off first, even when nothing changed.
     * The selected favorites are then taken from the adapter. With one selection, both added and
     * removed tags are applied and each kind is reported separately. With several selections, only
     * additions are applied and the removed list is not used.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                mPresenter.setEditMode(false);
                List<? extends Tag> addedTags = data.getParcelableArrayListExtra("f_a_t_l");
                List<? extends Tag> removedTags = data.getParcelableArrayListExtra("f_r_t_l");
                boolean noNeedToAdd = (addedTags == null || addedTags.isEmpty());
                boolean noNeedToRemove = (removedTags == null || removedTags.isEmpty());
                if (noNeedToAdd && noNeedToRemove) {
                    return;
                }
                List<Tag> tagsToAdd = new ArrayList<>();
                List<Tag> tagsToRemove;
                if (!noNeedToAdd) {
                    tagsToAdd.addAll(addedTags);
                }
                List<Favorite> favoritesToBeUpdated = new ArrayList<>();
                for (Favorite favorite : getShowingFavorites()) {
                    if (favorite.isSelected()) {
                        Favorite copyFavorite = new Favorite();
                        copyFavorite.mFavoriteId = favorite.mFavoriteId;
                        copyFavorite.mUserId = favorite.mUserId;
                        copyFavorite.mSourceDocId = favorite.mSourceDocId;
                        favoritesToBeUpdated.add(favorite);
                    }
                }
                if (favoritesToBeUpdated.isEmpty()) {
                    return;
                }
                if (favoritesToBeUpdated.size() == 1) {
                    tagsToRemove = new ArrayList<>();
                    if (!noNeedToRemove) {
                        tagsToRemove.addAll(removedTags);
                    }
                    mPresenter.updateTagForFavorite(favoritesToBeUpdated.get(0), tagsToAdd, tagsToRemove);
                    ContentValues values = new ContentValues();
                    String added_tag = "";
                    if (!tagsToAdd.isEmpty()) {
                        added_tag = tagsToAdd.get(0).mTitle;
                        // Titles are joined with ";" after the first one, so tags a, b and c give
                        // "a;b;c".
                        for (int i = 0; i < tagsToAdd.size() - 1; i++) {
                            added_tag += ";";
                            added_tag += tagsToAdd.get(i + 1).mTitle;
                        }
                        values.put("doc_id", favoritesToBeUpdated.get(0).mSourceDocId);
                        values.put("tag", added_tag);
                        YdReportHelper.reportActionWithAllParamsCommit(2201, 80, null, null, values);
                    }
                    String remove_tag = "";
                    values.clear();
                    if (!tagsToRemove.isEmpty()) {
                        remove_tag = tagsToRemove.get(0).mTitle;
                        // Same ";" joining as for added tags; values was cleared just before, so
                        // this report carries only the removal data.
                        for (int i = 0; i < tagsToRemove.size() - 1; i++) {
                            remove_tag += ";";
                            remove_tag += tagsToRemove.get(i + 1).mTitle;
                        }
                        values.put("doc_id", favoritesToBeUpdated.get(0).mSourceDocId);
                        values.put("tag", remove_tag);
                        YdReportHelper.reportActionWithAllParamsCommit(2202, 80, null, null, values);
                    }
                } else if (!tagsToAdd.isEmpty()) {
                    mPresenter.addTagsForFavorites(favoritesToBeUpdated, tagsToAdd);
                    ContentValues values = new ContentValues();
                    String added_tag = "";
                    added_tag = tagsToAdd.get(0).mTitle;
                    for (int i = 0; i < tagsToAdd.size() - 1; i++) {
                        added_tag += ";";
                        added_tag += tagsToAdd.get(i + 1).mTitle;
                    }
                    String doc_id = favoritesToBeUpdated.get(0).mSourceDocId;
                    // Doc ids are joined with ";" in selection order, in the same way as the tag
                    // titles, so one report covers every selected favorite.
                    for (int i = 0; i < favoritesToBeUpdated.size() - 1; i++) {
                        doc_id += ";";
                        doc_id += favoritesToBeUpdated.get(i + 1).mSourceDocId;
                    }
                    values.put("doc_id", doc_id);
                    values.put("tag", added_tag);
                    YdReportHelper.reportActionWithAllParamsCommit(2201, 80, null, null, values);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing if the adapter, its list or the input is missing or empty. Otherwise, for each
     * given favorite it calls notifyItemChanged on every adapter row whose mFavoriteId matches
     * ignoring case, so those rows rebind from their current data.
     */
    @Override
    public void reload(List<Favorite> unchangedFavoriteList) {
        if (mAdapter == null || mAdapter.getFavoritesList() == null || unchangedFavoriteList == null || unchangedFavoriteList.isEmpty()) {
            return;
        }
        for (Favorite favorite : unchangedFavoriteList) {
            for (int i = 0; i < mAdapter.getFavoritesList().size(); i++) {
                if (mAdapter.getFavoritesList().get(i).mFavoriteId.equalsIgnoreCase(favorite.mFavoriteId)) {
                    mAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Passes the tag title and id plus the presenter's own mFavoriteList (the cast requires
     * FavoritesListPresenter), and stores the title in a static on ActivityUtils. The launch goes
     * through the activity rather than this fragment, and the report's page value depends on the
     * mode.
     */
    @Override
    public void clickTag(String tagTitle, String tagId) {
        Intent intent = new Intent(getContext(), FavoritesByGroupActivity.class);
        intent.putExtra("tag_t", tagTitle);
        intent.putExtra("tag_i", tagId);
        intent.putExtra("tag_fl", ((FavoritesListPresenter) mPresenter).mFavoriteList);
        ActivityUtils.lastTagTitle = tagTitle;
        getActivity().startActivityForResult(intent, 1);
        ContentValues values = new ContentValues();
        values.put("tag", tagTitle);
        new Report.Builder(2203)
                .page(mForSearch ? 81 : 10)
                .extraParams(values)
                .submit();
    }

    /**
     * Entering batch edit clears every row's selection and disables the edit and remove buttons
     * with their disabled icons until onItemCheck enables them. The bottom bar is visible only
     * while editing, and the search entry is not clickable then. Any exception thrown part-way,
     * for example from views absent in the search layout, is logged and the remaining steps are
     * skipped.
     */
    @Override
    public void showBatchEdit(boolean isBatchEdit) {
        try {
            if (isBatchEdit) {
                List<Favorite> favoriteList = getShowingFavorites();
                if (favoriteList != null) {
                    for (Favorite favorite : favoriteList) {
                        favorite.setSelected(false);
                    }
                }
                mEditTextView.setEnabled(false);
                mRemoveTextView.setEnabled(false);
                Drawable edit = ContextCompat.getDrawable(getContext(), R.drawable.item_read_favorites_edit_disable);
                Drawable remove = ContextCompat.getDrawable(getContext(), R.drawable.item_read_favorites_remove_disable);
                mEditTextView.setCompoundDrawablesWithIntrinsicBounds(edit, null, null, null);
                mRemoveTextView.setCompoundDrawablesWithIntrinsicBounds(remove, null, null, null);
            }
            if (mOperationView != null) {
                if (isBatchEdit) {
                    mOperationView.setVisibility(View.VISIBLE);
                } else {
                    mOperationView.setVisibility(View.GONE);
                }
            }
            mAdapter.notifyDataSetChanged();
            if (mHost != null) {
                mHost.onEditStatusChanged(isBatchEdit);
            }
            mSearchView.setClickable(!isBatchEdit);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }

    }

    /**
     * Returns null until onViewCreated has created the adapter, so callers have to handle null.
     */
    @Override
    public List<Favorite> getShowingFavorites() {
        if (mAdapter != null) {
            return mAdapter.getFavoritesList();
        } else {
            return null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that does not implement Host leaves the no-op host in place.
        if (context instanceof Host) {
            mHost = (Host) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mHost = mDummy;
    }

    /**
     * On the search page the tags become chips. On the list page, receiving tags is what opens
     * SearchFavoritesActivity, together with the current favorites.
     */
    @Override
    public void showTags(List<Tag> tagList) {
        if (mForSearch) {
            showTagsInSearchPage(tagList);
        } else {
            startSearchActivityWithData(mFavoritesList, tagList);
        }
    }

    /**
     * The input is stored in the view model and applied to the adapter filter. The tag section
     * shows only for empty input, and the empty-result view is chosen from the view model after
     * the filter is applied.
     */
    public void userInputFilter(String userInput) {
        mVM.setUserInputString(userInput);
        mAdapter.setFilter(userInput);
        if (TextUtils.isEmpty(userInput)) {
            mMyTagsLabelView.setVisibility(View.VISIBLE);
            mTagsContainerView.setVisibility(View.VISIBLE);
        } else {
            mMyTagsLabelView.setVisibility(View.GONE);
            mTagsContainerView.setVisibility(View.GONE);
        }
        if (mVM.isSearchResultEmpty()) {
            mSearchResultEmptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            mSearchResultEmptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Category 1 to 4 map to VIDEO, XIMA_FM, GALLERY and JOKE; any other value, including 0, keeps
     * NEWS. The activity receives only favorites of that type from the last shown list, or an
     * empty list if none were loaded.
     */
    @Override
    public void clickCategory(int category) {
        Intent intent = new Intent(getActivity(), FavoritesByGroupActivity.class);
        intent.putExtra("category", category);

        ArrayList<Favorite> categoryArrayList = new ArrayList<>();
        if (mFavoritesList != null && !mFavoritesList.isEmpty()) {
            Favorite.FavoriteType specType = Favorite.FavoriteType.NEWS;
            switch (category) {
                case 1:
                    specType = Favorite.FavoriteType.VIDEO;
                    break;
                case 2:
                    specType = Favorite.FavoriteType.XIMA_FM;
                    break;
                case 3:
                    specType = Favorite.FavoriteType.GALLERY;
                    break;
                case 4:
                    specType = Favorite.FavoriteType.JOKE;
                    break;
                default:
                    // do nothing
                    break;
            }
            for (Favorite favorite : mFavoritesList) {
                if (favorite.mType == specType) {
                    categoryArrayList.add(favorite);
                }
            }
        }

        intent.putExtra("favoritelist", categoryArrayList);
        intent.putExtra("v_b_c_f_s", false);
        getActivity().startActivity(intent);
    }

    /**
     * Tag titles and ids are sent as two parallel string lists, so index i in both refers to the
     * same tag.
     */
    private void startSearchActivityWithData(ArrayList<Favorite> favoritesArrayList, List<Tag> tagsArrayList) {
        Intent intent = new Intent(getContext(), SearchFavoritesActivity.class);
        ArrayList<String> ta = new ArrayList<>();
        ArrayList<String> ta_i = new ArrayList<>();
        if(tagsArrayList != null && !tagsArrayList.isEmpty()) {
            for(Tag t : tagsArrayList) {
                ta.add(t.mTitle);
                ta_i.add(t.mID);
            }
        }

        intent.putExtra("favoritelist", favoritesArrayList);
        intent.putStringArrayListExtra("t_t_l", ta);
        intent.putStringArrayListExtra("t_i_l", ta_i);
        startActivity(intent);
        YdReportHelper.reportSimpleAction(1401, 10);
        ReportProxy.logEvent(getContext(), "searchInFavorite");
    }

    /**
     * Chips are rebuilt only for a non-empty list; a null or empty list leaves the previous chips
     * in place. Each chip stores its Tag under R.id.yd_tag, which both the click handler and
     * onTagRemoved read back.
     */
    private void showTagsInSearchPage(List<Tag> tagsList) {
        if (tagsList != null && !tagsList.isEmpty()) {
            mTagsContainerView.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (int i = 0; i < tagsList.size(); i++) {
                // Inflating with a null parent means each chip's layout comes only from these
                // params when it is added to the container.
                TagsFlowLayout.LayoutParams lp = new TagsFlowLayout.LayoutParams(33, 33, true);
                YdCheckedTextView checkedTextView = (YdCheckedTextView) inflater.inflate(R.layout.item_edit_tag, null);

                Tag tag = tagsList.get(i);
                checkedTextView.setText(tag.mTitle);
                checkedTextView.setTag(R.id.yd_tag, tag);
                checkedTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tag tag = (Tag) v.getTag(R.id.yd_tag);
                        clickTag(tag.mTitle, tag.mID);

                    }
                });
                mTagsContainerView.addView(checkedTextView, lp);
            }
        }
    }

    /**
     * Only positive totals reach the host, so a count of zero or less leaves the host's previous
     * total as it was.
     */
    @Override
    public void showTotalCount(int count) {
        if (count > 0) {
            mHost.showTotalCount(count);
        }
    }

    /**
     * Search page only: hides the first chip whose Tag id matches ignoring case. INVISIBLE keeps
     * the chip's space, so the other chips do not move.
     */
    @Override
    public void onTagRemoved(Tag tagDeleted) {
        if (mForSearch) {
            int count = mTagsContainerView.getChildCount();
            for (int i = 0; i < count; i++) {
                View v = mTagsContainerView.getChildAt(i);
                Tag t = (Tag) v.getTag(R.id.yd_tag);
                if (t != null && tagDeleted.mID.equalsIgnoreCase(t.mID)) {
                    v.setVisibility(View.INVISIBLE);
                    return;
                }
            }
        }
    }

    /**
     * The edit and remove buttons are enabled as soon as any shown favorite is selected. Enabled
     * icons are tinted with the skin's secondary colour, and disabled ones use the plain disabled
     * drawables.
     */
    @Override
    public void onItemCheck() {
        List<Favorite> list = getShowingFavorites();
        boolean enable = false;
        if (list != null && !list.isEmpty()) {
            for (Favorite favorite : list) {
                if (favorite != null && favorite.isSelected()) {
                    enable = true;
                    break;
                }
            }
        }
        mEditTextView.setEnabled(enable);
        mRemoveTextView.setEnabled(enable);
        if (enable) {
            Drawable edit = ColorUtil.tintDrawable(R.drawable.item_read_favorites_edit_enable, SkinLoaderProvider.getInstance().getSecondaryColor());
            Drawable remove = ColorUtil.tintDrawable(R.drawable.item_read_favorites_remove_enable, SkinLoaderProvider.getInstance().getSecondaryColor());
            mEditTextView.setCompoundDrawablesWithIntrinsicBounds(edit, null, null, null);
            mRemoveTextView.setCompoundDrawablesWithIntrinsicBounds(remove, null, null, null);
        } else {
            Drawable edit = ContextCompat.getDrawable(getContext(), R.drawable.item_read_favorites_edit_disable);
            Drawable remove = ContextCompat.getDrawable(getContext(), R.drawable.item_read_favorites_remove_disable);
            mEditTextView.setCompoundDrawablesWithIntrinsicBounds(edit, null, null, null);
            mRemoveTextView.setCompoundDrawablesWithIntrinsicBounds(remove, null, null, null);
        }
    }

    /**
     * Does nothing in search mode, where the login views are never looked up.
     */
    @Override
    public void configLoginTip(boolean needed) {
        if (!mForSearch) {
            if (needed) {
                mOperationLoginView.setVisibility(View.VISIBLE);
                mEmptyLoginView.setVisibility(View.VISIBLE);
            } else {
                mOperationLoginView.setVisibility(View.GONE);
                mEmptyLoginView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Implemented by the host activity: showCount gets the number of favorites shown,
     * showTotalCount only positive totals, and onEditStatusChanged is called on batch-edit changes
     * and when the list becomes empty.
     */
    public interface Host {
        void showCount(int count);

        void showTotalCount(int count);

        void onEditStatusChanged(boolean isEditMode);
    }
}
