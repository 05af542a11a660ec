/*
 * Shows the favorites under one tag or one content category. onCreate reads either a tag id and
 * title or a category number from the Intent and sets the toolbar title. It then adds a
 * FavoritesListFragment if the frame has none, and wires that fragment to a FavoritesListPresenter
 * and a FavoritesListVM. The presenter normally reads through the local-plus-server DataSupplier.
 * A category page opened with VIEW_BY_CATEGORY_FROM_SERVER false instead uses an in-memory source
 * that serves the list passed in the Intent. Tag pages offer a delete button that removes the tag
 * after confirmation and closes the page.
 */
package com.wellatro.news.favorite.perspectives.favoritesList;

import com.jalrelia.wellatro.R;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.favorite.content.Favorite;
import com.wellatro.news.favorite.content.Tag;
import com.wellatro.news.favorite.data.DataSource;
import com.wellatro.news.favorite.data.DataSupplier;
import com.wellatro.news.favorite.data.dao.LocalDataSource;
import com.wellatro.news.favorite.data.server.ServerDataSource;
import com.wellatro.news.favorite.utils.ActivityUtils;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.widgets.dialog.LocationSwitchSimpleDialog;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class FavoritesByGroupActivity extends HipuBaseAppCompatActivity
        implements FavoritesListFragment.Host {
    public static final String TAG_ID = "tag_i";
    public static final String TAG_TITLE = "tag_t";
    public static final String TAG_FAVORITES_LIST = "tag_fl";
    public static final String REMOVED_TAG_TITLE = "removed_Title";
    public static final String REMOVED_TAG_ID = "removed_Id";
    public static final int REQUEST_FOR_TAG = 1;
    /**
     * Absent means true, which selects the DataSupplier path.
     */
    public static final String VIEW_BY_CATEGORY_FROM_SERVER = "v_b_c_f_s";
    public static final String CATEGORY = "category";

    private String mTitle;
    private String mTagId;
    /**
     * Set only on tag pages; whether it is empty later decides if the right button does anything.
     */
    private String mTagTitle;
    /**
     * Stays -1 on tag pages, and that value selects the DataSupplier path below.
     */
    private int mCategory = -1;
    private FavoritesListVM mVM;
    private FavoritesListPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_favorites_list_by_group);

        Intent intent = getIntent();
        mTagId = intent.getStringExtra(TAG_ID);
        boolean viewByCategoryFromServer = intent.getBooleanExtra(VIEW_BY_CATEGORY_FROM_SERVER, true);

        // The list is read only when it comes from the caller, and stays null otherwise even if
        // the extra exists. Its key is the literal "favoritelist", not one of the constants above.
        @SuppressWarnings("unchecked")
        final List<Favorite> favoritesListFromOutside = viewByCategoryFromServer? null: (ArrayList<Favorite>) intent.getSerializableExtra("favoritelist");

        // A missing or empty tag id means a category page. The category number picks the title and
        // a category tag id, and any other value, including the -1 default, falls back to
        // articles.
        if (TextUtils.isEmpty(mTagId)) {
            mCategory = intent.getIntExtra(CATEGORY, -1);
            switch (mCategory) {
                case 0: {
                    mTitle = "文章";
                    mTagId = "NEWS";
                }
                break;
                case 1: {
                    mTitle = "视频";
                    mTagId = "VIDEO";
                }
                break;
                case 2: {
                    mTitle = "音频";
                    mTagId = "AUDIO";
                }
                break;
                case 3: {
                    mTitle = "图集";
                    mTagId = "PICTURE";
                }
                break;
                case 4: {
                    mTitle = "段子";
                    mTagId = "JOKE";
                }
                break;
                default: {
                    mTitle = "文章";
                    mTagId = "NEWS";
                }
                break;
            }
            setToolbarRightButtonText(null);
        } else {
            mTagTitle = intent.getStringExtra(TAG_TITLE);
            mTitle = mTagTitle;
            setToolbarRightButtonText("删除");
        }

        // Titles longer than 8 characters are cut to their first 8, followed by "...". A
        // 10-character title, for example, keeps 8 characters plus the dots.
        if (mTitle.length() > 8) {
            setToolbarTitleText(mTitle.substring(0, 8) + "...");
        } else {
            setToolbarTitleText(mTitle);
        }

        FavoritesListFragment fragment = (FavoritesListFragment)
                this.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // A fragment restored by the fragment manager is reused, but it still gets a fresh
        // presenter and view model below.
        if (fragment == null) {
            fragment = FavoritesListFragment.newInstance();
            ActivityUtils.addFragmentToActivity(this.getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        // Only category pages can use the list from the Intent; tag pages always use DataSupplier
        // with the signed-in user's id.
        if (mCategory != -1) {
            if (viewByCategoryFromServer) {
                mPresenter = new FavoritesListPresenter(DataSupplier.getInstance(
                        new LocalDataSource(account.userid), new ServerDataSource()),
                        fragment, mTagId);
            } else {
                // getFavorites ignores its paging arguments and tag id and returns the whole
                // passed list, or an empty one, with 0 as the first argument. Newer favorites are
                // still fetched from ServerDataSource. The write and tag methods do nothing, and
                // getCount returns null.
                DataSource dataSource = new DataSource() {
                    @Override
                    public void getFavorites(int numberWanted, int count, String tagId, FavoritesLoadCallback callback) {
                        if (favoritesListFromOutside != null) {
                            callback.onFavoritesLoaded(0, favoritesListFromOutside);
                        } else {
                            callback.onFavoritesLoaded(0, new ArrayList<Favorite>());
                        }
                    }

                    @Override
                    public void getFavoritesLaterThan(long lastModified, FavoritesLoadCallback callback) {
                        (new ServerDataSource()).getFavoritesLaterThan(lastModified, callback);
                    }

                    @Override
                    public void deleteFavorites(List<Favorite> favorites, FavoritesOperationCallback callback) {
                    }

                    @Override
                    public void updateFavorite(Favorite favorite, List<Tag> tagsToAdd, List<Tag> tagsToRemove, TagOperationCallback callback) {
                    }

                    @Override
                    public void clearTag(List<Favorite> favoritesListUnderTag, Tag tagNeedToBeCleared, TagOperationCallback callback) {
                    }

                    @Override
                    public void addTagsForFavorites(List<Favorite> selectedFavorites, List<Tag> tagsToAdd, TagOperationCallback callback) {
                    }

                    @Override
                    public void getTags(TagsReadCallback callback) {
                    }

                    @Override
                    public Single<Integer> getCount() {
                        return null;
                    }

                    @Override
                    public void resetUser(long uid) {

                    }
                };
                mPresenter = new FavoritesListPresenter(dataSource,
                        fragment, mTagId);
            }


        } else {
            mPresenter = new FavoritesListPresenter(DataSupplier.getInstance(
                    new LocalDataSource(account.userid), new ServerDataSource()),
                    fragment, mTagId);
        }

        // The view model is built from the application context and the presenter, then attached to
        // the fragment.
        mVM = new FavoritesListVM(getApplicationContext(), mPresenter);
        fragment.setViewModel(mVM);
    }

    @Override
    public void onRightButtonClicked(View v) {
        super.onRightButtonClicked(v);
        // Category pages never set mTagTitle, so their right button only runs the base handling.
        if (TextUtils.isEmpty(mTagTitle)) {
            return;
        } else {
            LocationSwitchSimpleDialog.LocationSwitchSimpleDialogBuilder builder = new LocationSwitchSimpleDialog.LocationSwitchSimpleDialogBuilder();
            builder.setMessage("确认删除此标签？", "删除标签后收藏内容仍将保留")
                    .setLeftBtnStr("取消")
                    .setRightBtnStr("确认")
                    .setSimpleListener(new LocationSwitchSimpleDialog.SimpleListener() {
                        @Override
                        public void onBtnLeftClick(Dialog dialog) {
                        }

                        @Override
                        public void onBtnRightClick(Dialog dialog) {
                            onTagRemoved(mTagId);
                        }
                    })
                    .createDialog(this).show();
        }
    }

    @Override
    public void onBack(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.right_slide_out);
    }

    @Override
    public int getPageEnumId() {
        return 10;
    }

    @Override
    public void onEditStatusChanged(boolean isEditing) {
    }

    /**
     * A count of 0 shows the title cut to 8 characters without dots. A positive count appends the
     * total, so "视频" with 12 gives "视频(共12条)".
     */
    @Override
    public void showCount(int favoriteCount) {
        if (favoriteCount == 0) {
            if (mTitle.length() > 8) {
                setToolbarTitleText(mTitle.substring(0, 8));
            } else {
                setToolbarTitleText(mTitle);
            }
        } else {
            if (mTitle.length() > 8) {
                setToolbarTitleText(mTitle.substring(0, 8) + "...(共" + String.valueOf(favoriteCount) + "条)");
            } else {
                setToolbarTitleText(mTitle + "(共" + String.valueOf(favoriteCount) + "条)");
            }
        }
    }

    @Override
    public void showTotalCount(int totalCount) {
    }

    /**
     * Builds a Tag from the page title and the given id, asks the presenter to remove it, then
     * finishes in the same call.
     */
    public void onTagRemoved(String removedTagId){
        Tag removedTag = new Tag(mTitle);
        removedTag.mID = removedTagId;
        mPresenter.removeTag(removedTag);
        finish();
    }
}
