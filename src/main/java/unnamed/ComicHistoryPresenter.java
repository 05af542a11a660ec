/*
 * Passes selection and edit-mode questions about comic reading-history items to an
 * EditModeController. It also opens an album's detail screen through ComicNavigation, using the
 * stored Context.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.comic.bean.ComicReadingHistory;

public class ComicHistoryPresenter {
    public Context context;
    public EditModeController<ComicReadingHistory> editModeController;

    public ComicHistoryPresenter(Context context, EditModeController<ComicReadingHistory> editModeController) {
        this.context = context;
        this.editModeController = editModeController;
    }

    /**
     * The item and flag go straight to the controller, which owns all selection state; this
     * presenter keeps none of its own.
     */
    public void select(ComicReadingHistory data, boolean select) {
        editModeController.updateSelectedList(data, select);
    }

    public boolean isEditMode() {
        return editModeController.isInEditMode();
    }

    public boolean isSelected(ComicReadingHistory history) {
        return editModeController.isItemSelected(history);
    }

    public void openAlbumDetail(String docId, String category, int position) {
        ComicNavigation.openAlbumDetailByDocid(context, docId, category, true, position, false);
    }
}
