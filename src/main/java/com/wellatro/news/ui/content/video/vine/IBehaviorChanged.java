/*
 * Callback pair through which a bottom sheet reports its state changes and slide-offset changes.
 */
package com.wellatro.news.ui.content.video.vine;

import android.view.View;

public interface IBehaviorChanged {
    void changedState(View bottomSheet, int newState);

    void changedOffset(View bottomSheet, float slideOffset);

}
