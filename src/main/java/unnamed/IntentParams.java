/*
 * Carries page and channel context between screens by copying seven fields into and out of Intent
 * extras under fixed string keys.
 */
package unnamed;

import android.content.Intent;

/**
 * util to pass params between page
 */
public final class IntentParams {
    public int page;
    public int card;
    public String channelFromId;
    public String channelId;
    public String cardName;
    /**
     * Both times default to -1, the same value readFromIntent uses when the extra is missing.
     */
    public long startTime = -1;
    public long runTime = -1;

    /**
     * A null intent leaves every field unchanged; otherwise missing int extras become 0, missing
     * strings null and missing times -1.
     */
    public void readFromIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        page = intent.getIntExtra("page", 0);
        card = intent.getIntExtra("card", 0);
        channelFromId = intent.getStringExtra("channelFromId");
        channelId = intent.getStringExtra("channelId");
        cardName = intent.getStringExtra("cardName");
        startTime = intent.getLongExtra("startTime", -1);
        runTime = intent.getLongExtra("runTime", -1);
    }

    /**
     * Uses the same keys as readFromIntent, so a write followed by a read restores every field; a
     * null intent is ignored.
     */
    public void writeToIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        intent.putExtra("page", page);
        intent.putExtra("card", card);
        intent.putExtra("channelFromId", channelFromId);
        intent.putExtra("channelId", channelId);
        intent.putExtra("cardName", cardName);
        intent.putExtra("startTime", startTime);
        intent.putExtra("runTime", runTime);
    }
}
