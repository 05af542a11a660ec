/*
 * Lets the user edit which tags are selected and returns the tags to add and to remove. onCreate
 * copies the incoming selected tags into mOriginSelectedTagsList and passes them to a newly
 * created TagsEditFragment. It then wires a presenter over a DataSupplier for the active account
 * and a TagsListVM. The right toolbar button compares the fragment's final tags with that original
 * snapshot and finishes with RESULT_OK and two lists. Back finishes with RESULT_CANCELED.
 */
package com.wellatro.news.favorite.perspectives.tagsEdit;

import com.jalrelia.wellatro.R;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.favorite.content.Tag;
import com.wellatro.news.favorite.data.DataSupplier;
import com.wellatro.news.favorite.data.dao.LocalDataSource;
import com.wellatro.news.favorite.data.server.ServerDataSource;
import com.wellatro.news.favorite.utils.ActivityUtils;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class TagsEditActivity extends HipuBaseAppCompatActivity implements TagsEditFragment.Host {

    private TagsEditPresenter mPresenter;
    private TagsEditFragment mTagsEditFragment;
    private TagsListVM mTagsListVM;
    public static final String FINAL_ADD_TAGS_LIST = "f_a_t_l";
    public static final String FINAL_RM_TAGS_LIST = "f_r_t_l";
    public static final String CURRENT_SELECTED_TAG_LIST = "current_tag_list";
    public static final int REQUEST_FOR_TAG = 1;
    /**
     * The selection as it was when the screen opened; the diff in onRightButtonClicked treats
     * these tags as already selected.
     */
    private final ArrayList<Tag> mOriginSelectedTagsList = new ArrayList<>();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558496);
        setToolbarTitleText("编辑标签");
        setToolbarRightButtonText("完成");
        setToolbarRightButtonTextColor(ResourceUtil.getColor(2131101141));

        if (getIntent().getExtras() != null) {
            ArrayList<Tag> selectedTagsList = getIntent().getExtras().getParcelableArrayList(CURRENT_SELECTED_TAG_LIST);
            if (selectedTagsList != null) {
                for (Tag tag : selectedTagsList) {
                    // Each incoming tag is copied with its id, title and selected flag, and marked
                    // not new, so the diff treats it as an existing tag.
                    Tag newTag = new Tag(tag.mID, tag.mTitle);
                    newTag.mSelected = tag.mSelected;
                    newTag.mIsNew = false;
                    mOriginSelectedTagsList.add(newTag);
                }
            }
        }

        mTagsEditFragment = (TagsEditFragment)getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (mTagsEditFragment == null) {
            mTagsEditFragment = new TagsEditFragment();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    mTagsEditFragment, R.id.contentFrame);

            // Arguments are set only for a newly created fragment with a non-empty selection; a
            // fragment restored by the FragmentManager keeps the arguments it already has.
            if (mOriginSelectedTagsList != null) {
                if (!mOriginSelectedTagsList.isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("selected", mOriginSelectedTagsList);
                    mTagsEditFragment.setArguments(bundle);
                }
            }
        }

        HipuAccount acc = GlobalDataCache.getInstance().getActiveAccount();

        LocalDataSource localDataSource = new LocalDataSource(acc.userid);
        ServerDataSource serverDataSource = ServerDataSource.getInstance();
        DataSupplier dataSupplier = DataSupplier.getInstance(localDataSource, serverDataSource);

        // Both the presenter and the view model are built on every onCreate, including when the
        // fragment was restored.
        mPresenter = new TagsEditPresenter(dataSupplier, mTagsEditFragment);

        mTagsListVM = new TagsListVM(getApplicationContext(), mTagsEditFragment);
        mTagsEditFragment.setViewModel(mTagsListVM);
    }

    @Override
    public void onRightButtonClicked(View v) {
        super.onRightButtonClicked(v);

        // preProcess runs before mTags is read, so the diff uses the list as it stands after that
        // step.
        mTagsEditFragment.preProcess();

        List<Tag> tagsList = mTagsEditFragment.mTags;

        ArrayList<Tag> finalAddTagsList = new ArrayList<>();
        ArrayList<Tag> finalRmTagsList = new ArrayList<>();

        // Selected tags that are new or not in the original list are added; unselected tags that
        // were in the original list are removed. Example: original {a,b}; a selected, b
        // unselected, new c selected, existing d selected gives add [c,d] and remove [b].
        for (Tag tag : tagsList) {
            if (tag.mSelected) {
                if (tag.mIsNew) {
                    finalAddTagsList.add(tag);
                } else {
                    boolean found = false;
                    for (Tag originTag : mOriginSelectedTagsList) {
                        if (originTag.mID.equalsIgnoreCase(tag.mID)) {
                            found = true;
                            break;
                        }
                    }
                    if (found) {
                        //was selected before, nothing to add
                    } else {
                        finalAddTagsList.add(tag);
                    }
                }
            } else {
                // A new tag that was never selected needs no change, since it was never attached.
                if (tag.mIsNew) {
                    //just do nothing, not selected
                } else {
                    // Ids match case-insensitively, and the break stops after the first match, so
                    // each tag is removed at most once.
                    for (Tag originTag: mOriginSelectedTagsList) {
                        if (originTag.mID.equalsIgnoreCase(tag.mID)) {
                            finalRmTagsList.add(tag);
                            break;
                        }
                    }
                }
            }
        }

        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(FINAL_ADD_TAGS_LIST, finalAddTagsList);
        intent.putParcelableArrayListExtra(FINAL_RM_TAGS_LIST, finalRmTagsList);
        // Both lists are always put in the result, even when they are empty.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBack(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The canceled result is set before the superclass finishes the activity, so the caller
        // sees RESULT_CANCELED and no tag lists.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
        overridePendingTransition(0, 2130772098);
    }

    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public int getPageEnumId() {
        return 80;
    }
}
