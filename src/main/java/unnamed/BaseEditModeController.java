/*
 * Keeps the edit-mode flags and the selected items for an editable list, and reports selection
 * changes to a ManageViewListener. Both selection updates end in onSelectedListUpdate, which tells
 * the listener whether anything can be deleted. Changing edit mode empties the selection.
 * setComicManageView must have supplied a listener before any selection update, because
 * onSelectedListUpdate calls it directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 通用Controller所需要维护的所有功能
 * 存储所有操作的用户选中数据
 */
public abstract class BaseEditModeController<T> implements EditModeController<T> {

    private boolean isEditMode; //确认是否是编辑状态
    private boolean isEditModeEnabled = true;
    public List<T> mSelectedList = new ArrayList<>();//选中的数据list。
    public EditModeController.ManageViewListener mManageView;

    /**
     * 是否可编辑
     */
    @Override
    public boolean isEditModeEnabled() {
        return isEditModeEnabled;
    }

    /**
     * 当前是否处于编辑模式
     */
    @Override
    public boolean isInEditMode() {
        return isEditMode;
    }

    /**
     * data 是否处于选中状态
     */
    @Override
    public boolean isItemSelected(T data) {
        // Matches by equals, not by identity.
        return mSelectedList.contains(data);
    }

    /**
     * 更新操作,以及向外返回当前的选中状态
     */
    @Override
    public void updateSelectedList(T data, boolean selected) {
        // Null data is ignored, and the listener is not notified.
        if (data == null) {
            return;
        }
        if (selected) {
            // The add is skipped when an equal item is already selected, so this path never adds a
            // duplicate.
            if (!isItemSelected(data)) {
                mSelectedList.add(data);
            }
        } else {
            // Removes only the first equal element.
            mSelectedList.remove(data);
        }
        onSelectedListUpdate();
    }

    public void updateSelectedList(List<? extends T> model, boolean selected) {
        if (model == null || model.isEmpty()) {
            return;
        }
        if (selected) {
            // Entries already in the model are removed first, so addAll does not duplicate them;
            // they are then re-added at the end. Example: selected [a, b] and model [b, c] give
            // [a, b, c].
            Iterator<T> mdIterator = mSelectedList.iterator();
            while (mdIterator.hasNext()) {
                T md = mdIterator.next();
                if (model.contains(md)) {
                    mdIterator.remove();
                }
            }
            mSelectedList.addAll(model);
        } else {
            mSelectedList.removeAll(model);
        }
        onSelectedListUpdate();
    }

    public void onSelectedListUpdate() {
        // Deletable exactly when at least one item is selected.
        mManageView.setIsDeletable(!mSelectedList.isEmpty());
    }

    /**
     * 主动设置是否可编辑
     */
    public void requestEditModeEnabled(boolean enabled) {
        // The flag is stored even without a listener; the listener is told only when one is set.
        isEditModeEnabled = enabled;
        if (mManageView != null) {
            mManageView.setEditModeEnabled(this, enabled);
        }
    }

    @Override
    public void setComicManageView(EditModeController.ManageViewListener listener) {
        this.mManageView = listener;
    }

    @Override
    public void setInEditMode(boolean editMode) {
        // The selection is cleared only on an actual change, so repeated calls with the same value
        // keep it.
        if (isEditMode != editMode) {
            isEditMode = editMode;
            mSelectedList.clear();
        }
    }
}
