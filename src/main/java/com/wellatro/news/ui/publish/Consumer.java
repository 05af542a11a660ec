/*
 * Callback that receives a possibly null value, paired with Producer.
 */
package com.wellatro.news.ui.publish;

import androidx.annotation.Nullable;

public interface Consumer<T> {

    void consumer(@Nullable T t);

}
