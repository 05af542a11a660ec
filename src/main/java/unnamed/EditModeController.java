/*
 * Contract between a list view model that supports selection and deletion and the manage view that
 * mirrors its state. The view model reports deletable, select-all and enabled changes through
 * ManageViewListener.
 */
package unnamed;

public interface EditModeController<T> {
    void setInEditMode(boolean isInEditMode);

    boolean isInEditMode();

    boolean isEditModeEnabled();

    void setComicManageView(ManageViewListener manageViewListener);

    void updateSelectedList(T item, boolean selected);

    void deselectAll();

    void selectAll();

    void delete();

    boolean isItemSelected(T item);

    public interface ManageViewListener {
        void setIsDeletable(boolean isDeletable);

        void setIsSelectAll(boolean isSelectAll);

        void setEditModeEnabled(EditModeController<?> viewModel, boolean isEnabled);
    }
}
