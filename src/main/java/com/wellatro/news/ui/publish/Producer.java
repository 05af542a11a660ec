/*
 * Supplier of a possibly null value, paired with Consumer in Util.exec.
 */
package com.wellatro.news.ui.publish;

import androidx.annotation.Nullable;

public interface Producer<V> {

    @Nullable
    V produce();
}
