package unnamed;

import cz.msebera.android.httpclient.annotation.Obsolete;

/**
 * Cookie that also takes the comment URL, port and discard attributes.
 */
public interface ExtendedSetCookie extends MutableClientCookie {

    /**
     * Sets the comment URL.
     */
    @Obsolete
    void setCommentURL(final String commentURL);

    /**
     * Sets the Port attribute.
     */
    @Obsolete
    void setPorts(int[] ports);
    
    /**
     * Sets the Discard attribute.
     */
    @Obsolete
    void setDiscard(boolean discard);

}
