/*
 * Turns a card type name into an interactive flag: 1 for an exact match with the fixed label,
 * otherwise 0, including for null.
 */
package unnamed;

import android.text.TextUtils;

public class InteractiveFlag {
    public int interactive;

    public static InteractiveFlag parse(String cardTypeName) {
        InteractiveFlag interactiveFlag = new InteractiveFlag();
        interactiveFlag.interactive = TextUtils.equals(cardTypeName, "互动") ? 1 : 0;
        return interactiveFlag;
    }
}
