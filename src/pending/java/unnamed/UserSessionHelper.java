/*
 * Null-safe session lookups. No session for the context means not logged in and a null user id.
 * Otherwise the login state comes from the static UserSession.isLoggedIn().
 */
package unnamed;

import android.content.Context;

public class UserSessionHelper {
    public static boolean isLoggedIn(Context context) {
        UserSession session = UserSession.getSession(context);
        return session == null ? false : UserSession.isLoggedIn();
    }

    public static String getUserId(Context context) {
        UserSession session = UserSession.getSession(context);
        return session == null ? null : session.getUserId();
    }
}
