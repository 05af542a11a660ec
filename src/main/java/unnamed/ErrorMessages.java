/*
 * Turns numeric response codes into user-facing strings from app resources. getMessage handles a
 * few specific codes and hands every other code to getCodeMessage, which covers codes 700 to 704
 * and a fallback.
 */
package unnamed;

import com.wellatro.news.util.ResourceUtil;

public class ErrorMessages {

    public static String getMessage(int responseCode) {
        switch (responseCode) {
            case 161:
                return ResourceUtil.getString(2131886456);
            case 164:
                return ResourceUtil.getString(2131886454);
            case 25:
                // Code 25 maps to an empty message rather than to a resource string.
                return "";
            case 33:
                return ResourceUtil.getString(2131887633);
            case 168:
                return ResourceUtil.getString(2131886467);
            default:
                return getCodeMessage(responseCode);
        }
    }

    public static String getDefaultMessage() {
        return ResourceUtil.getString(2131886478);
    }

    public static String getCodeMessage(int responseCode) {
        // Fallback resource used for any code outside 700 to 704.
        int resId = 2131887713;
        switch (responseCode) {
            case 700:
                resId = 2131887714;
                break;
            case 701:
                resId = 2131887234;
                break;
            case 702:
                resId = 2131888171;
                break;
            case 703:
                resId = 2131886607;
                break;
            case 704:
                resId = 2131887232;
                break;
        }
        return ResourceUtil.getString(resId);
    }

    public static String getNetworkMessage() {
        return ResourceUtil.getString(2131887229);
    }
}
