/*
 * Builds a popup view for a parsed document and shows it. createDialog chooses between two popup
 * kinds from overlay permission and device type, attaches the parser as listener and sets its
 * progress; showDialog calls it and shows the result.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public class PopupDialogLauncher {

    public static PopupView createDialog(Context context, DocInfoParser docInfoParser) {
        PopupView popupView;
        // A FakePushToast is used when overlay permission is both granted and recorded in the
        // store, or on the restricted device types; only the remaining devices get a
        // SystemPopupView.
        if (OverlayPermissionUtil.hasOverlayPermission(context) &&
                FwndDataStore.getInstance().isOverlayPermission()) {
            popupView = new FakePushToast();
        } else {
            if (DeviceTypeUtil.isRestrictedDevice() ||
                    (DeviceTypeUtil.isLegacyRestrictedDevice() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) ||
                    DeviceTypeUtil.isCustomRomDevice()) {
                popupView = new FakePushToast();
            } else {
                popupView = new SystemPopupView();
            }
        }
        popupView.setListener(docInfoParser);
        popupView.setProgress(6);
        return popupView;
    }

    /**
     * A new view is built on every call, and show runs only when that view does not report itself
     * as already showing.
     */
    public static void showDialog(Context context, DocInfoParser docInfoParser) {
        PopupView popupView = createDialog(context, docInfoParser);
        if (!popupView.isShowing()) {
            popupView.show(context);
        }
    }
}
