/*
 * Base for screens that own an optional popup: subclasses supply the context, activity and layout,
 * and the PopupHelper is created lazily by switchMode. While no helper exists, the query methods
 * return -1 or false and the other methods do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class PopupHost {

    public PopupHelper popupHelper;

    /**
     * 设置Popup启用
     */
    public void setPopupEnabled(boolean enabled) {
        if (null != popupHelper) {
            popupHelper.setEnabled(enabled);
        }
    }

    /**
     * 隐藏Popup
     */
    public void hidePopup() {
        if (null != popupHelper) {
            popupHelper.dismiss();
        }
    }

    /**
     * 获取Popup状态
     *
     * @see PopupMode#STATE_DEFAULT
     * @see PopupMode#STATE_SHOWN
     * @see PopupMode#STATE_LOCKED
     * @see PopupMode#STATE_HIDEN
     */
    public int getPopupState() {
        if (popupHelper != null) {
            return popupHelper.getState();
        }
        // -1 lies outside the PopupMode states 0 to 3 and marks that no helper exists.
        return -1;
    }

    /**
     * 是否展示
     */
    public boolean isPopupDisplayed() {
        if (null != popupHelper) {
            return popupHelper.isShown();
        }
        return false;
    }

    /**
     * 是否加载popup
     */
    public boolean isPopupAttached() {
        if (null != popupHelper) {
            return popupHelper.isAttached();
        }
        return false;
    }

    public void setMode(final int mode) {
        switchMode(mode);
    }

    public final void switchMode(int newMode) {
        // The first switch creates and attaches the helper; if PopupHelper.create gives null, the
        // whole call does nothing.
        if (null == popupHelper) {
            popupHelper = PopupHelper.create(this);
            if (null == popupHelper) {
                return;
            } else {
                popupHelper.attach(null);
            }
        }
        popupHelper.switchTo(newMode);
        // After switching to STATE_DEFAULT the reference is dropped, so state queries return -1 or
        // false until the next switchMode builds a new helper.
        if (newMode == PopupMode.STATE_DEFAULT) {
            popupHelper = null;
        }
    }


    public void releasePopup() {
        if (null != popupHelper) {
            popupHelper.release();
        }
    }

    public abstract Context getContext();

    public abstract Activity getActivity();

    public abstract int getLayoutId();

    public static class PopupMode {
        public static int STATE_DEFAULT = 0;
        public static int STATE_SHOWN = 1;
        public static int STATE_LOCKED = 2;
        public static int STATE_HIDEN = 3;
    }
}
