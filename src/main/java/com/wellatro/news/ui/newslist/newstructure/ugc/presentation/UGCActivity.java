/*
 * Shows the user's own joke cards in a list, with an edit mode for picking and deleting several of
 * them. onCreate builds a Channel from the launching intent, gets the presenter and adapter
 * injected, and registers the presenter as a lifecycle observer. It then hands itself to the
 * presenter as the view. The presenter drives the screen through the view callbacks below. The
 * activity keeps its own list of the shown cards. showUGCList refills that list, showCancel and
 * showEdit flip the edit and selection flags on it, and getLocalListState reads it to decide
 * whether the delete dialog may open. Scrolling near the end of the list asks the presenter for
 * another page.
 */
package com.wellatro.news.ui.newslist.newstructure.ugc.presentation;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.ui.newslist.data.UgcJokeCard;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.news.ui.newslist.newstructure.ugc.inject.UGCModule;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.widget.YdLinearLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UGCActivity extends HipuBaseAppCompatActivity implements UGCView {
    @Inject
    public UGCPresenter mUGCPresenter;
    @Inject
    public UGCAdapter ugcAdapter;
    private RecyclerView mPullToRefreshRecyclerView;
    private YdLinearLayout mLinearLayout;
    private List<UgcJokeCard> mJokeCardList;
    private LinearLayout mLinearLayoutEmptyView;
    private TextView mEmptyTip;
    private ImageView mImageViewButtomButton;
    private TextView mTextViewButtonText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The channel id and source id come from intent extras; getStringExtra returns null for an
        // extra that is absent, so either id may be null.
        Channel channel = new Channel();
        Intent intent = getIntent();
        channel.id = intent.getStringExtra("channelid");
        channel.fromId = intent.getStringExtra("from_id");
        // Injection fills mUGCPresenter and ugcAdapter, so it has to come before any line below
        // that uses them.
        UGCModule module = new UGCModule(this, channel);
        RefreshComponentManager.getInstance().plusUGCComponent(module).inject(this);
        // The presenter is passed to the Lifecycle as an observer, so it receives this activity's
        // lifecycle events from here on.
        getLifecycle().addObserver(mUGCPresenter);
        super.onCreate(savedInstanceState);
        setContentView(2131558508);

        // The view is set before initView and create run on the presenter.
        // mPullToRefreshRecyclerView is assigned only in initView, so initView must have run
        // before the adapter is attached below.
        mUGCPresenter.setView(this);
        mUGCPresenter.initView();
        mUGCPresenter.create();
        // The list is created before the first load, so showUGCList can clear and refill it;
        // getLocalListState also copes with it being null.
        mJokeCardList = new ArrayList<>();
        mPullToRefreshRecyclerView.setAdapter(ugcAdapter);
        mUGCPresenter.loadUGCLists();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the screen comes back to the foreground, not just on first creation.
        mUGCPresenter.updateData();

    }


    @Override
    public void initView() {
        mPullToRefreshRecyclerView = findViewById(2131367177);
        mPullToRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // mExtListener is a field initializer, so it is already non-null when onCreate reaches
        // this line.
        mPullToRefreshRecyclerView.setOnScrollListener(mExtListener);
        mLinearLayout = findViewById(2131362311);
        // mLinearLayout is the bottom delete bar. It is visible only in edit mode (showCancel
        // shows it, showEdit hides it).
        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only ask for confirmation when at least one card is selected
                if (getLocalListState()) {
                    SimpleDialog.SimpleDialogBuilder builder = new SimpleDialog.SimpleDialogBuilder().setMessage(UGCActivity.this.getResources().getString(2131886937));
                    // The left button confirms and starts the delete through the presenter. The
                    // right button only closes the dialog.
                    builder.setLeftBtnStr(UGCActivity.this.getResources().getString(2131887430)).setRightBtnStr(UGCActivity.this.getResources().getString(2131887429)).setSimpleListener(new SimpleDialog.SimpleListener() {
                        @Override
                        public void onBtnLeftClick(Dialog dialog) {
                            mUGCPresenter.deleteUGCLists();
                            dialog.dismiss();
                        }

                        @Override
                        public void onBtnRightClick(Dialog dialog) {
                            dialog.dismiss();

                        }
                    }).createDialog(UGCActivity.this).show();

                }

            }
        });


        mLinearLayoutEmptyView = findViewById(2131367175);
        mEmptyTip = findViewById(2131366520);
        mImageViewButtomButton = findViewById(2131363086);
        mTextViewButtonText = findViewById(2131363089);

        setToolbarTitleText(getString(2131888223));
    }

    @Override
    public void showError(String error) {
        // The list is hidden and the empty view is reused to show the error text.
        mEmptyTip.setText(error);
        mLinearLayoutEmptyView.setVisibility(View.VISIBLE);
        mPullToRefreshRecyclerView.setVisibility(View.GONE);

    }

    @Override
    public void showNono() {
        // Clearing the right toolbar text removes the edit toggle when there is nothing to edit.
        setToolbarRightButtonText("");
        mEmptyTip.setText(ResourceUtil.getString(2131888221));
        mLinearLayoutEmptyView.setVisibility(View.VISIBLE);
        mPullToRefreshRecyclerView.setVisibility(View.GONE);

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showCancel() {
        // Enters edit mode. Every card becomes editable and starts unselected.
        // notifyDataSetChanged rebinds all rows, because every item's flags changed.
        setToolbarRightButtonText(getString(2131886316));
        mLinearLayout.setVisibility(View.VISIBLE);
        for (JokeCard data : mJokeCardList) {
            data.setEditAble(true);
            data.setSelected(false);
        }
        ugcAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEdit() {
        // Leaves edit mode and clears every selection, so a later edit session starts with nothing
        // selected.
        setToolbarRightButtonText(getString(2131888222));
        mLinearLayout.setVisibility(View.GONE);
        for (JokeCard data : mJokeCardList) {
            data.setEditAble(false);
            data.setSelected(false);

        }
        ugcAdapter.notifyDataSetChanged();

    }

    @Override
    public void showUGCList(List<UgcJokeCard> result) {
        // Only the card references are copied into mJokeCardList. The same objects in result also
        // go to the adapter, so flags set through mJokeCardList apply to the cards the adapter
        // holds.
        mJokeCardList.clear();
        mJokeCardList.addAll(result);
        ugcAdapter.setUgcJokeList(result);
        // An empty result hides the list, shows the empty view and removes the toolbar toggle. A
        // non-empty result does the reverse.
        if (!result.isEmpty()) {
            setToolbarRightButtonText(getString(2131887079));
            mLinearLayoutEmptyView.setVisibility(View.GONE);
            mPullToRefreshRecyclerView.setVisibility(View.VISIBLE);
        } else {
            setToolbarRightButtonText("");
            mLinearLayoutEmptyView.setVisibility(View.VISIBLE);
            mPullToRefreshRecyclerView.setVisibility(View.GONE);

        }

    }

    @Override
    public void onBackPressed() {
        // In edit mode, back only leaves edit mode; it finishes the screen only when not editing.
        if (mUGCPresenter.isEditMode()) {
            mUGCPresenter.switchMode();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public boolean getLocalListState() {
        // The result is true only if some card is both editable and selected. For example, with
        // three cards in edit mode and one ticked it returns true. With none ticked, or outside
        // edit mode, it returns false. A null or empty list also gives false.
        if (mJokeCardList == null || mJokeCardList.isEmpty()) {
            return false;
        } else {
            for (JokeCard data : mJokeCardList) {
                if (data.isEditAble() && data.isSelected()) {
                    return true;
                }
            }
        }
        return false;

    }

    @Override
    public void showButtomCanDelete() {
        // The delete icon is tinted with the skin's secondary color and the label uses its primary
        // color. showButtomCannotDelete greys both out.
        mImageViewButtomButton.setImageDrawable(getDeleteDrawable());
        mTextViewButtonText.setTextColor(SkinLoaderProvider.getInstance().getPrimaryColor());
    }

    public Drawable getDeleteDrawable() {
        return ColorUtil.tintDrawable(2131231609, SkinLoaderProvider.getInstance().getSecondaryColor());
    }

    @Override
    public void showButtomCannotDelete() {
        mImageViewButtomButton.setImageDrawable(getResources().getDrawable(2131232434));
        mTextViewButtonText.setTextColor(Color.parseColor("#999999"));
    }

    @Override
    public List<UgcJokeCard> getJokeCardList() {
        // Returns the live list, not a copy, so changes made by a caller change this activity's
        // state.
        return mJokeCardList;
    }

    @Override
    public void onUGCDeleteSuccess() {
        // After a delete succeeds, the presenter is asked to switch mode. After a failure the mode
        // is left as it is.
        CustomizedToastUtil.showPrompt(getString(2131886548),false);
        mUGCPresenter.switchMode();
    }

    @Override
    public void onUGCDeleteFail() {
        CustomizedToastUtil.showPrompt(getString(2131886547),false);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBack(View view) {
        // The toolbar back action finishes at once and skips the edit-mode check done in
        // onBackPressed.
        finish();
    }

    @Override
    public void onRightButtonClicked(View view) {
        mUGCPresenter.switchMode();

    }

    @Override
    public void onDestroy() {
        // Detaching the adapter triggers its onDetachedFromRecyclerView, which releases the
        // multi-picture holders before the activity is destroyed.
        mPullToRefreshRecyclerView.setAdapter(null);
        super.onDestroy();
    }

    private final RecyclerView.OnScrollListener mExtListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            RecyclerView.LayoutManager layoutManager = mPullToRefreshRecyclerView.getLayoutManager();
            int visibleItemCount = layoutManager.getChildCount();
            int allItemCount = layoutManager.getItemCount();
            // This stays 0 for a layout manager that is not a LinearLayoutManager, so the
            // firstVisiblePosition > 2 test then never passes.
            int firstVisiblePosition = 0;

            if (layoutManager instanceof LinearLayoutManager) {
                firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            }
            // Load the next page when the list is scrolled close to its end
            if ((visibleItemCount + firstVisiblePosition) > allItemCount - 2 && firstVisiblePosition > 2 && visibleItemCount < 30) {
                // Example: 20 items, first visible at 15 and 4 on screen gives 4 + 15 = 19 > 18,
                // 15 > 2 and 4 < 30, so this line is reached. The presenter still decides through
                // isNeedLoadMore whether to load.
                if (mUGCPresenter.isNeedLoadMore()) {
                    mUGCPresenter.loadMoreUGCList();
                }
            }
        }
    };
}
