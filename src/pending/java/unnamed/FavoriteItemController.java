/*
 * Relays user actions on the favorites list between a FavoriteView and a FavoriteContract
 * presenter. The view must be a Fragment, because its context and activity come from casting it.
 * Long clicks open a menu for tag editing or deletion, tag chips are bound for editable lists, and
 * tab and search actions are forwarded with logging. Both delete paths go through a confirmation
 * dialog before the presenter deletes. Selection state lives on the Favorite objects from
 * view.getShowingFavorites, which the edit and delete actions scan.
 */
package unnamed;

import com.wellatro.nightmode.preference.NightModeConfig;

import com.jalrelia.wellatro.R;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.favorite.content.Favorite;
import com.wellatro.news.favorite.perspectives.favoritesList.FavoritesListFragment;
import com.wellatro.news.favorite.utils.TagsFlowLayout;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.widgets.dialog.LocationSwitchSimpleDialog;
import com.wellatro.nightmode.widget.YdCheckedTextView;

import java.util.ArrayList;
import java.util.List;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.replugin.export.LoginCallback;
import com.wellatro.news.data.LoginRequest;
import com.wellatro.news.util.TimeUtil;

public class FavoriteItemController {

    private final FavoriteContract presenter;

    private final FavoriteView view;

    public FavoriteItemController(FavoriteContract presenter, FavoriteView view) {
        this.presenter = presenter;
        this.view = view;
    }

    /**
     * 显示收藏的popup menu
     */
    private void showMenuForFavorite(Favorite favorite) {
        // In edit mode no menu appears, since clicks then toggle selection (see onFavoriteClick).
        if (presenter.isInEditMode()) {
            //在编辑状态下不显示menu
            return;
        }
        final String[] items = new String[]{"编辑标签", "删除收藏"};
        Context context = ((Fragment) view).getContext();
        AlertDialog dialog = new AlertDialog.Builder(context).setItems(items, (dialog1, which) -> {
            switch (which) {
                case 0:
                    // Clears every other selection so the tag editor applies to this favorite
                    // alone.
                    for (Favorite show : view.getShowingFavorites()) {
                        show.setSelected(false);
                    }
                    favorite.setSelected(true);
                    presenter.editTags(favorite.mTagsList);
                    break;
                case 1:
                    // The left button only closes the dialog; the right one deletes just this
                    // favorite.
                    showCancelConfirmDialog(context, new LocationSwitchSimpleDialog.ButtonClickListener() {
                        @Override
                        public void onBtnLeftClick(Dialog dialog) {
                        }

                        @Override
                        public void onBtnRightClick(Dialog dialog) {
                            List<Favorite> delete = new ArrayList<>();
                            delete.add(favorite);
                            presenter.deleteFavorites(delete);
                        }
                    });
                    break;
            }
        }).create();
        ListView listView = dialog.getListView();
        // Styles the menu list with a colored two-pixel divider, no fading edge and a transparent
        // overscroll footer.
        listView.setDivider(new ColorDrawable(0xff888888));
        listView.setDividerHeight(2);
        listView.setFadingEdgeLength(0);
        listView.setFooterDividersEnabled(false);
        listView.setOverscrollFooter(new ColorDrawable(0x0));
        dialog.show();
    }

    private static void showCancelConfirmDialog(Context context, LocationSwitchSimpleDialog.ButtonClickListener listener) {
        new LocationSwitchSimpleDialog.Builder()
                .setTitleAndMessage("确认取消收藏？", "取消收藏后的内容将无法恢复")
                .setLeftText("取消").setRightText("确认")
                .setListener(listener)
                .build(context).show();
    }

    public static Drawable getDivider() {
        return ImageResources.getErrorPlaceholder();
    }

    public static void bindLongClick(View view, Favorite item, FavoriteItemController controller) {
        view.setOnLongClickListener(v -> {
            // Lists that can't be edited show a prompt instead of the menu; returning true
            // consumes the long click either way, so no ordinary click follows it.
            if (!controller.canEdit()) {
                CustomizedToastUtil.showPrompt("此处不能编辑收藏~", true);
            } else {
                controller.showMenuForFavorite(item);
            }
            return true;
        });
    }

    private void bindTags(TagsFlowLayout layout, Favorite item) {
        // When the list isn't editable the layout is left as it was, without clearing old tags.
        if (!canEdit()) {
            return;
        }

        layout.removeAllViews();
        Context context = ((Fragment) view).getActivity();
        LayoutInflater mInflater = LayoutInflater.from(context);

        boolean isNightMode = NightModeConfig.getInstance().getNightMode();
        int nightTextColor = context.getResources().getColor(R.color.c_tags_text_night);
        int textColor = context.getResources().getColor(R.color.c_tags_text);
        int textSelectedColor = context.getResources().getColor(R.color.c_tags_text_seleted);

        // Each tag becomes an inflated YdCheckedTextView with fixed 33 by 33 flow params, and tags
        // with a null title are skipped. Name and id are stored as view tags so the click handler
        // reads them back from whichever view was clicked.
        for (int p = 0; p < item.mTagsList.size(); p++) {
            TagsFlowLayout.FlowLayoutParams mlp = new TagsFlowLayout.FlowLayoutParams(33, 33, false);
            YdCheckedTextView tagsView = (YdCheckedTextView) mInflater.inflate(R.layout.tags_text, null);
            final String tagName = item.mTagsList.get(p).mTitle;
            final String tagId = item.mTagsList.get(p).mID;
            if (tagName == null) continue;

            tagsView.setText(tagName);
            tagsView.setTag(R.id.tag_name, tagName);
            tagsView.setTag(R.id.tag_id, tagId);
            // Night mode uses the selected-text color; day mode uses the normal tag color.
            if (isNightMode) {
                tagsView.setTextColor(textSelectedColor);
            } else {
                tagsView.setTextColor(textColor);
            }
            tagsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tagName = (String) v.getTag(R.id.tag_name);
                    String tagId = (String) v.getTag(R.id.tag_id);
                    view.clickTag(tagName, tagId);
                }
            });
            layout.addView(tagsView, mlp);
        }
    }

    public void updateTags(TagsFlowLayout tagsFlowLayout, Favorite item) {
        bindTags(tagsFlowLayout, item);
    }

    public void selectNewsTab() {
        // Tabs map to category indices 0 news, 1 video, 2 audio, 3 picture gallery and 4 joke,
        // each logged under its name.
        clickCategory(0);
        EventLogger.logCategoryClick("news");
    }

    public void selectVideoTab() {
        clickCategory(1);
        EventLogger.logCategoryClick("video");
    }

    public void selectAudioTab() {
        clickCategory(2);
        EventLogger.logCategoryClick("audio");
    }

    public void selectPictureTab() {
        clickCategory(3);
        EventLogger.logCategoryClick("picture_gallery");
    }

    public void selectJokeTab() {
        clickCategory(4);
        EventLogger.logCategoryClick("joke");
    }

    public void openSearch() {
        // Repeated taps reported by TimeUtil.isFastClick(500L) are ignored, so tags aren't
        // reloaded and logged for each one.
        if (TimeUtil.isFastClick(500L)) {
            return;
        }
        presenter.loadTags();
        EventLogger.logClick(1401, 10);
        ReportProxy.logEvent(((Fragment) view).getContext(), "searchInFavorite");
    }

    /**
     * 编辑选中收藏的标签，选中多条时不带入已有标签
     */
    public void editSelectedTags() {
        if (view == null) {
            return;
        }
        Favorite favorite = null;
        // Counts selected items only up to two. One selection passes its tags to the editor; two
        // or more pass null so no existing tags are carried over. E.g. items 3 and 7 selected give
        // count 2 and editTags(null).
        int count = 0;
        for (Favorite item : view.getShowingFavorites()) {
            if (!item.isSelected()) {
                continue;
            }
            ++count;
            if (count == 1) {
                favorite = item;
            }
            if (count == 2) {
                break;
            }
        }
        if (favorite == null) {
            CustomizedToastUtil.showPrompt("请先选择收藏", false);
            return;
        }
        presenter.editTags(count == 1 ? favorite.mTagsList : null);
    }

    public void onFavoriteClick(Favorite item, int position) {
        // In edit mode a click toggles selection and notifies the view; otherwise it opens the
        // favorite at its list position.
        if (presenter.isInEditMode()) {
            item.setSelected(!item.isSelected());
            view.onItemCheck();
        } else {
            FavoriteLauncher.openFavorite(item, ((Fragment) view).getActivity(), position);
        }
    }

    public boolean isEditing() {
        return presenter.isInEditMode();
    }

    public boolean canEdit() {
        return presenter.isEditable();
    }

    public void loginAndSync(FavoriteEmptyStateListener emptyStateListener) {
        // The action is reported on every call, but login starts only for guest accounts; for
        // other accounts nothing reloads.
        HipuAccount hipuAccount = DataCacheManager.getInstance().getAccount();
        new UserActionReporter.Builder(803).setPageId(10).report();
        LoginCallback loginCallback = new LoginCallback() {
            @Override
            public void onSuccess(Intent data) {
                // After login the presenter is told first, the login tip is refreshed when a
                // listener is given, and start then reloads the list.
                presenter.onLoginSuccess();
                if (emptyStateListener != null) {
                    view.configLoginTip(emptyStateListener.getLoginTipConfig());
                }
                presenter.start();
            }

            @Override
            public void onFailure() {
            }
        };

        FragmentActivity activity = ((Fragment) view).getActivity();
        if (hipuAccount.isGuest()) {
            LoginRequest request = new LoginRequest.LoginRequestBuilder(activity, NormalLoginPosition.LOGIN_CARD_FAVOURITE).setCallback(loginCallback)
                    .setCancelable(false)
                    .build();
            ServiceLocator.getService(AccountManager.class).setAccountCallback(request);
        }
    }

    private void clickCategory(int index) {
        view.clickCategory(index);
    }

    public void retryLoad() {
        // Retries only when the view is a FavoritesListFragment, calling errorDetected(0) before
        // restarting the presenter.
        if (view instanceof FavoritesListFragment) {
            view.errorDetected(0);
            presenter.start();
        }
    }

    /**
     * 删除选中的收藏并上报doc_id
     */
    public void reportSelectedToDoc(FavoritesListFragment fragment) {
        if (view == null) {
            return;
        }
        final List<Favorite> favorites = view.getShowingFavorites();
        // Collects the selected favorites; with none, only a prompt appears.
        final List<Favorite> selected = new ArrayList<>();
        for (Favorite favorite : favorites) {
            if (favorite.isSelected()) {
                selected.add(favorite);
            }
        }
        if (selected.isEmpty()) {
            CustomizedToastUtil.showPrompt("请先选择收藏", false);
        } else {
            showCancelConfirmDialog(fragment.getContext(), new LocationSwitchSimpleDialog.ButtonClickListener() {
                @Override
                public void onBtnLeftClick(Dialog dialog) {
                }

                @Override
                public void onBtnRightClick(Dialog dialog) {
                    // Joins the source doc ids with semicolons for the report, e.g. ids a, b, c
                    // give "a;b;c". The list is non-empty here, because this branch runs only
                    // after the empty check.
                    presenter.deleteFavorites(selected);
                    ContentValues values = new ContentValues();
                    String docId = selected.get(0).mSourceDocId;
                    for (int i = 0; i < selected.size() - 1; i++) {
                        docId = docId + ";" + selected.get(i + 1).mSourceDocId;
                    }
                    values.put("doc_id", docId);
                    EventLogger.reportCardEventWithAction(22, 10, null, null, values);
                }
            });
        }
    }
}
