/*
 * Hosts the Migu favorites or history screen: a toolbar with a manage/cancel toggle, a bottom bar
 * with select-all and delete, and a pager fragment holding the lists. The launch helpers put the
 * page-type ordinal and a start position into the intent, and onCreate forwards these extras to
 * MiguViewPagerFragment and picks the title. Edit-mode changes go through setIsInEditMode, which
 * also informs the registered presenter. The presenter calls back setIsSelectAll, setIsDeletable
 * and setEditModeEnabled as the selection changes.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellatro.customwidgets.imagetextview.TextWithImageView;
import com.wellatro.news.R;
import com.wellatro.news.ui.newslist.newstructure.channelpage.BaseRefreshPageActivity;

import com.wellatro.news.util.LogUtils;
import com.wellatro.nightmode.preference.NightModeConfig;

public class MiguManagerActivity extends BaseRefreshPageActivity implements View.OnClickListener {
    public static final String PAGE_TYPE = "page_type";
    public enum PageType {
        FAVORITE_PAGE,
        HISTORY_PAGE;
        public static final PageType[] values = values();
    }

    private Bundle mBundle;
    private Toolbar mToolbar;
    private TextView mTitleView;
    private TextView mEditOrCancel;
    private TextWithImageView deleteBtn;
    private TextWithImageView selectAllBtn;
    private ConstraintLayout editContainer;

    /**
     * Stays null until a presenter registers, so every call on it is guarded.
     */
    private EditablePresenter mPresenter;

    /**
     * Casts to EditablePresenter; a ClassCastException is thrown if the object does not implement
     * it.
     */
    public void setPresenter(Object presenter) {
        setPresenter((EditablePresenter) presenter);
    }

    public void setPresenter(EditablePresenter presenter) {
        mPresenter = presenter;
    }

    private void initView() {
        mToolbar = findViewById(R.id.toolbar);
        mTitleView = findViewById(R.id.title);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mEditOrCancel = findViewById(R.id.edit_or_cancel);
        deleteBtn = findViewById(R.id.delete_btn);
        deleteBtn.setOnClickListener(this);
        selectAllBtn = findViewById(R.id.selector_all_btn);
        selectAllBtn.setOnClickListener(this);
        editContainer = findViewById(R.id.edit_container);
        // Runs before any presenter is registered, so only the views are reset here: the bar is
        // hidden and the button reads manage.
        setIsInEditMode(false);
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return R.layout.fragment_migu_classify_toolbar;
    }

    @Override
    public void onBackPressed() {
        // The bottom bar's visibility doubles as the edit-mode flag. Back first leaves edit mode,
        // and only a second back closes the screen.
        if (editContainer.getVisibility() == View.VISIBLE) {
            setIsInEditMode(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Only restyles the select-all button, picking the icon that matches night mode. Its selected
     * state is what onClick reads to decide the next toggle.
     */
    public void setIsSelectAll(boolean isSelectAll) {
        if (isSelectAll) {
            selectAllBtn.setImageResource(NightModeConfig.getInstance().getNightMode() ? R.drawable.info_select_circle_on_night : R.drawable.info_select_circle_on);
            selectAllBtn.setSelected(true);
        } else {
            selectAllBtn.setImageResource(NightModeConfig.getInstance().getNightMode() ? R.drawable.info_select_circle_off_night : R.drawable.info_select_circle_off);
            selectAllBtn.setSelected(false);
        }
    }
    /**
     * When not deletable, the button is made unclickable, which stops delete presses while nothing
     * is selected.
     */
    public void setIsDeletable(boolean isDeletable) {
        if (isDeletable) {
            deleteBtn.setImageResource(R.drawable.svg_delete_red_color);
            deleteBtn.setClickable(true);
            deleteBtn.getTextView().setEnabled(true);
        } else {
            deleteBtn.setImageResource(NightModeConfig.getInstance().getNightMode() ? R.drawable.svg_delete_grey_color_night : R.drawable.svg_delete_grey_color);
            deleteBtn.setClickable(false);
            deleteBtn.getTextView().setEnabled(false);
        }
    }

    /**
     * Each call swaps in a new listener for the manage/cancel text, so the same view toggles
     * between entering and leaving edit mode.
     */
    public void setIsInEditMode(boolean isInEditMode) {
        if (isInEditMode) {
            editContainer.setVisibility(View.VISIBLE);
            mEditOrCancel.setText(R.string.delete_status);
            if (mPresenter != null) {
                mPresenter.setInEditMode(true);
            }
            mEditOrCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setIsInEditMode(false);
                }
            });
            // Nothing is selected on entry, so delete starts disabled.
            setIsDeletable(false);
        } else {
            // Resets the select-all icon; the presenter clears its own selection in
            // setInEditMode(false).
            setIsSelectAll(false);
            editContainer.setVisibility(View.GONE);
            mEditOrCancel.setText(R.string.manage);
            if (mPresenter != null) {
                mPresenter.setInEditMode(false);
            }
            mEditOrCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setIsInEditMode(true);
                }
            });
        }
    }

    public void setEditModeEnabled(boolean enabled) {
        mEditOrCancel.setEnabled(enabled);
    }

    public static void launchToMyFavoritePage(Context context) {
        launchToMyFavoritePage(context, 0);
    }

    /**
     * The page type is stored as the enum ordinal, with FAVORITE_PAGE being 0. The "position" key
     * matches MiguViewPagerFragment.POSITION and chooses the first tab shown.
     */
    public static void launchToMyFavoritePage(Context context, int position) {
        Intent intent = new Intent(context, MiguManagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(PAGE_TYPE, PageType.FAVORITE_PAGE.ordinal());
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void launchToMyHistoryPage(Context context) {
        launchToMyHistoryPage(context, 0);
    }

    public static void launchToMyHistoryPage(Context context, int position) {
        Intent intent = new Intent(context, MiguManagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(PAGE_TYPE, PageType.HISTORY_PAGE.ordinal());
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete_btn:
                if (mPresenter != null) {
                    mPresenter.delete();
                }
                break;
            case R.id.selector_all_btn:
                // Flips the button first, then passes the new state to the presenter, which
                // rebuilds the selection and updates the delete button.
                setIsSelectAll(!selectAllBtn.isSelected());
                if (!selectAllBtn.isSelected()) {
                    if (mPresenter != null) {
                        mPresenter.setIsSelectAll(false);
                    }
                } else {
                    if (mPresenter != null) {
                        mPresenter.setIsSelectAll(true);
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_migu_tv_category);
        initView();
        mBundle = getIntent().getExtras();
        // Without extras, the screen shows only the toolbar and no pager.
        if (mBundle == null) {
            return;
        }
        try {
            MiguViewPagerFragment fragment = MiguViewPagerFragment.newInstance(mBundle);
            getSupportFragmentManager().beginTransaction().add(R.id.feed_fragment, fragment).commitAllowingStateLoss();
            // A missing PAGE_TYPE reads as 0, the favorite ordinal, so the favorite title is used.
            if (mBundle.getInt(PAGE_TYPE) == PageType.FAVORITE_PAGE.ordinal()) {
                mTitleView.setText("我的收藏");
            } else if (mBundle.getInt(PAGE_TYPE) == PageType.HISTORY_PAGE.ordinal()) {
                mTitleView.setText("历史记录");
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }
}
