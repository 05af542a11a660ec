/*
 * Turns user actions on the favorites list into presenter calls and view updates. It holds the
 * FavoritesListContract presenter and view, and casts the view to a Fragment whenever it needs a
 * Context or an Activity. Item clicks either toggle selection in edit mode or open the favorite.
 * Long presses offer tag editing or deletion, and bulk edit and delete act on whichever showing
 * favorites are selected. Every deletion goes through the same confirmation dialog first. Category
 * buttons and search also send report events alongside their action.
 */
package com.wellatro.news.favorite.perspectives.favoritesList;

import com.jalrelia.wellatro.R;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.favorite.content.Favorite;
import com.wellatro.news.favorite.utils.ActivityUtils;
import com.wellatro.news.favorite.utils.TagsFlowLayout;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.guide.JVerifyLaunchLoginRequest;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.OnLoginStateListener;
import com.wellatro.news.ui.widgets.dialog.LocationSwitchSimpleDialog;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdCheckedTextView;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import java.util.ArrayList;
import java.util.List;

public class ActionHandler {
    public final FavoritesListContract.Presenter mPresenter;
    public final FavoritesListContract.View mView;

    public boolean isEditMode() {
        return mPresenter.isEditMode();
    }

    public ActionHandler(FavoritesListContract.Presenter presenter, FavoritesListContract.View view) {
        mPresenter = presenter;
        mView = view;
    }

    /**
     * In edit mode a click only flips the item's selection flag and asks the view to refresh its
     * checks. Otherwise the favorite is opened by ActivityUtils, with viewType passed through
     * unchanged.
     */
    public void favoriteClicked(Favorite clicked, int viewType) {
        if (mPresenter.isEditMode()) {
            clicked.setSelected(!clicked.isSelected());
            mView.onItemCheck();
        } else {
            ActivityUtils.clickFavoriteProcess(clicked, ((Fragment) mView).getActivity(), viewType);
        }
    }

    /**
     * When the presenter says tags are not shown, the long press only shows a prompt. Returning
     * true consumes the long press in both cases, so no ordinary click follows it.
     */
    public static void setLongPressed(View view, final Favorite favorite, final ActionHandler actionHandler) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!actionHandler.mPresenter.isTagNeedShown()) {
                    CustomizedToastUtil.showPrompt("此处不能编辑收藏~", true);
                } else {
                    favoriteLongPressed(favorite, actionHandler);
                }
                return true;
            }
        });
    }

    /**
     * Ignored while editing. Otherwise it shows a two-item menu where index 0 edits tags and index
     * 1 deletes after confirmation.
     */
    public static void favoriteLongPressed(final Favorite favorite, final ActionHandler actionHandler) {
        if (actionHandler.mPresenter.isEditMode()) {
            return;
        }
        final String[] mList = new String[]{"编辑标签", "删除收藏"};
        final Context mContext = ((Fragment)actionHandler.mView).getContext();
        AlertDialog ad = new AlertDialog.Builder(mContext).setItems(mList, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0: {
                        // Clears every showing item's selection first, so the long-pressed
                        // favorite is the only selected one when tag editing starts.
                        for (Favorite favorite : actionHandler.mView.getShowingFavorites()) {
                            favorite.setSelected(false);
                        }
                        favorite.setSelected(true);
                        actionHandler.mPresenter.editTags(favorite.mTagsList);
                    }
                    break;
                    case 1: {
                        // The left button does nothing; only the right, confirming button deletes.
                        confirmBeforeDeleteFavorite(mContext, new LocationSwitchSimpleDialog.SimpleListener() {
                            @Override
                            public void onBtnLeftClick(Dialog dialog) {
                            }

                            @Override
                            public void onBtnRightClick(Dialog dialog) {
                                // deleteFavorites takes a list, so the single favorite is wrapped
                                // in one.
                                List<Favorite> favorites = new ArrayList<>();
                                favorites.add(favorite);
                                actionHandler.mPresenter.deleteFavorites(favorites);
                            }
                        });
                    }
                    break;

                    default:
                        break;
                }
            }
        }).create();

        // The list is styled between create() and show(): gray dividers 2 pixels high, no fading
        // edge, no footer divider and a transparent overscroll footer.
        ListView lv = ad.getListView();
        lv.setDivider(new ColorDrawable(Color.GRAY));
        lv.setDividerHeight(2);
        lv.setFadingEdgeLength(0);
        lv.setFooterDividersEnabled(false);
        lv.setOverscrollFooter(new ColorDrawable(Color.TRANSPARENT));

        ad.show();
    }

    /**
     * Counts selected showing favorites but stops at two, since only none, one or several matter.
     * lastSelected holds the first selected item found. For example, with three selected the loop
     * breaks at the second, count is 2, and editTags gets null; with exactly one selected it gets
     * that item's tags.
     */
    public void editSelected() {
        FavoritesListContract.View view = mView;
        if (view == null) {
            return;
        }
        int count = 0;
        Favorite lastSelected = null;
        for (Favorite favoriteVM : view.getShowingFavorites()) {
            if (favoriteVM.isSelected()) {
                count++;
                if (count == 1) {
                    lastSelected = favoriteVM;
                } else if (count == 2) {
                    break;
                }
            }
        }

        if (count == 0) {
            CustomizedToastUtil.showPrompt("请先选择收藏", false);

        } else {
            mPresenter.editTags(count == 1 ? lastSelected.mTagsList : null);
        }
    }

    public void clickSearch() {
        // Returns early when TimeUtil.isFastClick(500) reports a repeated click.
        if (TimeUtil.isFastClick(500)) {
            return;
        }
        // Search first asks the presenter for the tags, then sends report 1401 on page 10 and a
        // searchInFavorite event.
        mPresenter.loadTags();
        YdReportHelper.reportSimpleAction(1401, 10);
        ReportProxy.logEvent((((Fragment) mView).getContext()), "searchInFavorite");
    }

    public void clickRetry() {
        // Acts only when the view is a FavoritesListFragment: it passes error code 0 to the view,
        // then restarts the presenter.
        if (mView instanceof FavoritesListFragment) {
            mView.errorDetected(0);
            mPresenter.start();
        }
    }

    /**
     * Collects every selected showing favorite. An empty selection shows a prompt; otherwise
     * deletion waits for the confirmation dialog.
     */
    public void removeSelected(FavoritesListFragment fragmentContext) {

        FavoritesListContract.View view = mView;
        if (view == null) {
            return;
        }
        // 要删除的favorite
        List<Favorite> result = new ArrayList<>();
        List<Favorite> toBeDeleted = result;
        List<Favorite> showingFavorites = view.getShowingFavorites();
        for (Favorite favoriteVM : showingFavorites) {
            if (favoriteVM.isSelected()) {
                toBeDeleted.add(favoriteVM);
            }
        }
        if (toBeDeleted.isEmpty()) {
            CustomizedToastUtil.showPrompt("请先选择收藏", false);

        } else {
            confirmBeforeDeleteFavorite(fragmentContext.getContext(), new LocationSwitchSimpleDialog.SimpleListener() {
                @Override
                public void onBtnLeftClick(Dialog dialog) {
                }

                @Override
                public void onBtnRightClick(Dialog dialog) {
                    // Deletion is requested before reporting. The list was checked to be
                    // non-empty, so get(0) below always has an item.
                    mPresenter.deleteFavorites(toBeDeleted);
                    ContentValues cv = new ContentValues();
                    // Joins the source doc ids with semicolons; the pre-increment moves i forward
                    // before each read. For ids a, b, c, i goes 0→1→2 and the result is "a;b;c".
                    String delectedDoc = toBeDeleted.get(0).mSourceDocId;
                    int i = 0;
                    while (i < toBeDeleted.size() - 1) {
                        delectedDoc = delectedDoc + ";" + toBeDeleted.get(++i).mSourceDocId;
                    }
                    cv.put("doc_id", delectedDoc);
                    YdReportHelper.reportActionWithAllParamsCommit(22, 10, null, null, cv);
                }
            });
        }
    }

    public static Drawable getFavouriteSelectedDrawable() {
        return ImageUtil.getIconSelectDrawable();
    }

    /**
     * Shared confirmation for every deletion here. The listener's right button is the confirm
     * action and its left button cancels.
     */
    public static void confirmBeforeDeleteFavorite(Context context, LocationSwitchSimpleDialog.SimpleListener listener) {
        LocationSwitchSimpleDialog.LocationSwitchSimpleDialogBuilder builder = new LocationSwitchSimpleDialog.LocationSwitchSimpleDialogBuilder();
        builder.setMessage("确认取消收藏？", "取消收藏后的内容将无法恢复")
                .setLeftBtnStr("取消")
                .setRightBtnStr("确认")
                .setSimpleListener(listener)
                .createDialog(context).show();
    }

    /**
     * Report 803 on page 10 is sent on every call, but the login flow opens only when the active
     * account is a guest.
     */
    public void login(final FavoritesListVM viewModel) {
        // Handle login status
        final HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();

        new Report.Builder(803).page(10).submit();
        final OnLoginStateListener listener = new OnLoginStateListener() {
            @Override
            public void onLoginSuccess(Intent data) {
                // After a successful login the presenter learns of the new user. The login tip is
                // then refreshed from viewModel when one was given, and loading starts again.
                mPresenter.onUserChanged();
                if (viewModel != null) {
                    mView.configLoginTip(viewModel.isLoginTipNeeded());
                }
                mPresenter.start();
            }

            @Override
            public void onLoginCancel() {
            }
        };

        FragmentActivity context = ((Fragment) mView).getActivity();
        if (account.isGuestAccount()) {
            JVerifyLaunchLoginRequest request =
                    new JVerifyLaunchLoginRequest.Builder(context, NormalLoginPosition.LOGIN_CARD_FAVOURITE)
                            .loginStateListener(listener)
                            .usingMobileLogin(false)
                            .build();
            ApiServiceManager.get(AccountApiService.class).authAndLoginWithJiGuang(request);
        }
    }


    public void showFavoriteTags(TagsFlowLayout tagsFlowLayout, Favorite favorite) {
        buildFavoriteTags(tagsFlowLayout, favorite);
    }

    /**
     * Rebuilds the tag chips from scratch: it removes the old views, then inflates one checked
     * text view for each tag. Nothing is drawn when the presenter says tags are hidden.
     */
    public final void buildFavoriteTags(TagsFlowLayout favoriteTagLayout, Favorite favorite) {
        if (!isTagsNeedShown()) {
            return;
        }
        favoriteTagLayout.removeAllViews();

        final Context context = ((Fragment) mView).getActivity();
        LayoutInflater mInflater = LayoutInflater.from(context);


        // The chip text color follows the night mode setting read once per build.
        boolean isDayMode = !NightModeConfig.getInstance().getNightMode();
        Resources res = context.getResources();
        int selectedTextColor = res.getColor(R.color.hipu_base_green);
        int unselectedTextColor = res.getColor(R.color.c4);
        int unselectedTextColorNight = res.getColor(R.color.c4_night);

        TagsFlowLayout.LayoutParams l = null;
        int width = 33;
        int height = width;
        LayoutInflater inflater = mInflater;
        for (int i = 0; i < favorite.mTagsList.size(); i++) {
            l = new TagsFlowLayout.LayoutParams(width, height, false);
            CheckedTextView checkedTextView = (YdCheckedTextView) inflater.inflate(R.layout.one_tag_layout, null);
            String mText = favorite.mTagsList.get(i).mTitle;
            String id = favorite.mTagsList.get(i).mID;
            // Tags with a null title are skipped, so the layout can hold fewer views than
            // mTagsList.
            if (mText != null) {
                checkedTextView.setText(mText);
                // Title and id are stored on the view itself, so the click listener reads them
                // back from whichever chip was tapped and passes them to clickTag.
                checkedTextView.setTag(R.id.tag_text, mText);
                checkedTextView.setTag(R.id.tag_id, id);

                if (isDayMode) {
                    checkedTextView.setTextColor(unselectedTextColor);
                } else {
                    checkedTextView.setTextColor(unselectedTextColorNight);
                }

                checkedTextView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        String text = (String) v.getTag(R.id.tag_text);
                        String id = (String) v.getTag(R.id.tag_id);
                        mView.clickTag(text, id);
                    }
                });

                favoriteTagLayout.addView(checkedTextView, l);
            }

        }

    }

    /**
     * Category numbers match the click methods below: 0 article, 1 video, 2 audio, 3 gallery, 4
     * joke.
     */
    public final void listFavoritesByCategory(int category) {
        mView.clickCategory(category);
    }

    public void clickArticle() {
        listFavoritesByCategory(0);
        YdReportHelper.reportFavoritesTypeClick("news");
    }

    public void clickVideo() {
        listFavoritesByCategory(1);
        YdReportHelper.reportFavoritesTypeClick("video");
    }

    public void clickAudio() {
        listFavoritesByCategory(2);
        YdReportHelper.reportFavoritesTypeClick("audio");
    }

    public void clickGallery() {
        listFavoritesByCategory(3);
        YdReportHelper.reportFavoritesTypeClick("picture_gallery");
    }

    public void clickJoke() {
        listFavoritesByCategory(4);
        YdReportHelper.reportFavoritesTypeClick("joke");
    }

    public boolean isTagsNeedShown() {
        return mPresenter.isTagNeedShown();
    }
}
