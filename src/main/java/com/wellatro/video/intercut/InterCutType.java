package com.wellatro.video.intercut;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Where an inserted video plays: -3 not set, -2 at the end, -1 at the start, 1 at a given time.
 */
@IntDef({-3, -2, -1, 1})
@Retention(RetentionPolicy.SOURCE)
public @interface InterCutType {
}
