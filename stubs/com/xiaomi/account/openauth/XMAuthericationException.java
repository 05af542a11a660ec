// Stand-in for the Xiaomi account open-auth SDK (not served by any registry): sign-in is not available.
package com.xiaomi.account.openauth;

public class XMAuthericationException extends Exception {
    public XMAuthericationException(String message) {
        super(message);
    }
}
