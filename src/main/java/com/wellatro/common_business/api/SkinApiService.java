/*
 * Exposes the app's primary colour as a packed ARGB int.
 */
package com.wellatro.common_business.api;

import androidx.annotation.ColorInt;

import com.wellatro.beehive.api.ApiService;

public interface SkinApiService extends ApiService {

    @ColorInt
    int getPrimaryColor();
}
