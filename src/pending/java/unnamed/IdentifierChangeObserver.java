/*
 * Watches a content source and, on each change, passes its stored identifier id and identifier to
 * a client callback.
 */
package unnamed;

import android.database.ContentObserver;
import android.util.Log;

public class IdentifierChangeObserver extends ContentObserver {
    public IdentifierClient mIdentifierIdClient;
    public int mIdentifierId;
    public String mIdentifier;

    public IdentifierChangeObserver(IdentifierClient client, int identifierId, String identifier) {
        // With no Handler, onChange runs on the binder thread that reports the change.
        super(null);
        this.mIdentifierIdClient = client;
        this.mIdentifierId = identifierId;
        this.mIdentifier = identifier;
    }

    @Override
    public void onChange(boolean selfChanged) {
        // selfChanged is ignored; every change forwards the construction-time values, and a null
        // client only logs an error.
        if (mIdentifierIdClient != null) {
            this.mIdentifierIdClient.onIdentifierChanged(mIdentifierId, mIdentifier);
        } else {
            Log.e("VMS_SDK_Observer", "mIdentifierIdClient is null");
        }
    }
}
