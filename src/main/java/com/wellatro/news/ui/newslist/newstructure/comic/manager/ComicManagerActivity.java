/*
 * Runs the comic management screen: a toolbar, a paged content area and an edit bar with
 * select-all and delete buttons. onCreate looks up the views and then adds a manage-mode
 * ComicViewPagerFragment. When setCurrentFragment receives a favorites or reading-history
 * fragment, it binds that fragment's presenter and registers the activity as the presenter's view.
 * Edit mode is kept in step on both sides: the activity shows or hides the edit bar and tells the
 * presenter, and the presenter reports back through setIsDeletable, setIsSelectAll and
 * setEditModeEnabled. Back presses leave edit mode before they close the screen.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.manager;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.wellatro.customwidgets.imagetextview.TextWithImageView;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.common.ComicUtils;
import com.wellatro.news.ui.newslist.newstructure.comic.common.ComicViewPagerFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoriteFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryFragment;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdTextView;

public class ComicManagerActivity extends HipuBaseAppCompatActivity implements IComicManagePresenter.IView, View.OnClickListener {
    public ComicViewPagerFragment contentFragment;
    public TextWithImageView deleteBtn;
    public TextWithImageView selectAllBtn;
    public YdTextView editBtn;
    public ConstraintLayout editContainer;
    private Toolbar mToolbar;
    private IComicManagePresenter<?> comicManagePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comic_manage);
        // Views are looked up before the content fragment is added, because setIsInEditMode and
        // setCurrentFragment dereference editBtn, editContainer and the buttons.
        initEditFragment();
        initContentFragment();
        ComicUtils.umengReport(this, "ComicManager");
    }

    private void initContentFragment() {
        contentFragment = ComicViewPagerFragment.createManagePage();
        // commitAllowingStateLoss lets the add go ahead even after the activity state has been
        // saved, accepting that the transaction may not be restored.
        getSupportFragmentManager().beginTransaction().add(R.id.manage_content_container, contentFragment).commitAllowingStateLoss();
    }

    private void initEditFragment() {
        mToolbar = findViewById(R.id.top_tool_bar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBack(view);
            }
        });
        deleteBtn = findViewById(R.id.delete_btn);
        deleteBtn.setOnClickListener(this);
        selectAllBtn = findViewById(R.id.select_all_btn);
        selectAllBtn.setOnClickListener(this);
        editBtn = findViewById(R.id.edit_btn);
        editContainer = findViewById(R.id.edit_content_container);
        // No presenter is bound yet, so this call only sets up the UI: the edit bar is hidden and
        // the edit button is wired to enter edit mode.
        setIsInEditMode(false);
    }

    /**
     * Edit mode is turned off before the presenter is swapped, so the outgoing presenter is told
     * to leave edit mode. For any fragment type other than the two checked, the previously bound
     * presenter stays in place.
     */
    public void setCurrentFragment(Fragment sweetFragment) {
        setIsInEditMode(false);
        if (sweetFragment instanceof ComicFavoriteFragment) {
            ComicFavoriteFragment fragment = (ComicFavoriteFragment) sweetFragment;
            comicManagePresenter = fragment.getManagePresenter();
        } else if (sweetFragment instanceof ComicReadingHistoryFragment) {
            ComicReadingHistoryFragment fragment = (ComicReadingHistoryFragment) sweetFragment;
            comicManagePresenter = fragment.getManagePresenter();
        }
        if (comicManagePresenter != null) {
            comicManagePresenter.setComicManageView(this);
            // The edit button takes its enabled state from the newly bound presenter.
            editBtn.setEnabled(comicManagePresenter.isEditModeEnabled());
        }
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, ComicManagerActivity.class));
    }

    @Override
    public void setEditModeEnabled(IComicManagePresenter<?> presenter,boolean enabled) {
        // The identity check ignores calls from any presenter other than the current one, so a
        // page that is not shown cannot toggle the edit button.
        if (comicManagePresenter == presenter) {
            editBtn.setEnabled(enabled);
            // Disabling edit mode while it is active also drops out of it.
            if ( !enabled) {
                setIsInEditMode(false);
            }
        }
    }

    @Override
    public void setIsDeletable(boolean isDeletable) {
        if (isDeletable) {
            deleteBtn.setImageResource(NightModeConfig.getInstance().getNightMode() ? R.drawable.delete_wide_button_night : R.drawable.delete_wide_button);
            deleteBtn.setClickable(true);
            deleteBtn.getTextView().setEnabled(true);
        } else {
            deleteBtn.setImageResource(NightModeConfig.getInstance().getNightMode() ? R.drawable.delete_wide_button_gray_night : R.drawable.delete_wide_button_gray);
            deleteBtn.setClickable(false);
            deleteBtn.getTextView().setEnabled(false);
        }
    }

    @Override
    public void setIsSelectAll(boolean isSelectAll) {
        if (isSelectAll) {
            selectAllBtn.setImageResource(NightModeConfig.getInstance().getNightMode() ? R.drawable.select_all_button_night : R.drawable.select_all_button);
            selectAllBtn.setSelected(true);
        } else {
            selectAllBtn.setImageResource(NightModeConfig.getInstance().getNightMode() ? R.drawable.select_all_button_gray_night : R.drawable.select_all_button_gray);
            selectAllBtn.setSelected(false);
        }

    }

    /**
     * The edit button gets a new listener on every call, so one button alternates between "edit"
     * and "end". Entering edit mode starts with delete disabled; the base presenter clears its
     * selection whenever the mode changes.
     */
    public void setIsInEditMode(boolean isInEditMode) {
        if (isInEditMode) {
            editContainer.setVisibility(View.VISIBLE);
            editBtn.setText(R.string.end);
            if (comicManagePresenter != null) {
                comicManagePresenter.setInEditMode(true);
            }
            editBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setIsInEditMode(false);
                }
            });
            setIsDeletable(false);
        } else {
            // Select-all is reset on exit, so the next entry into edit mode starts with the button
            // unselected.
            setIsSelectAll(false);
            editContainer.setVisibility(View.GONE);
            editBtn.setText(R.string.edit);
            if (comicManagePresenter != null) {
                comicManagePresenter.setInEditMode(false);
            }
            editBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setIsInEditMode(true);
                }
            });
        }
    }

    @Override
    public void onBack(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // While the bound presenter is in edit mode, Back only leaves edit mode and the activity
        // stays open.
        if (comicManagePresenter != null && comicManagePresenter.isInEditMode()) {
            setIsInEditMode(false);

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_btn:
                if (comicManagePresenter != null) {
                    // Delete is only clickable once setIsDeletable(true) has been called, which
                    // the presenter does when its selection is not empty.
                    comicManagePresenter.delete();
                }
                break;
            case R.id.select_all_btn:
                // The button state is toggled first and then read back. For example, an unselected
                // button becomes selected here, so the check below calls selectAll(); a second tap
                // flips it back and calls deselectAll().
                setIsSelectAll(!selectAllBtn.isSelected());
                if (!selectAllBtn.isSelected()) {
                    if (comicManagePresenter != null) {
                        comicManagePresenter.deselectAll();
                    }
                } else {
                    if (comicManagePresenter != null) {
                        comicManagePresenter.selectAll();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return R.layout.top_tool_bar_for_comic;
    }

    @Override
    public boolean allowSwipeEdge() {
        return true;
    }
}
