package com.wellatro.share2;

import androidx.annotation.Nullable;

import com.wellatro.share2.sharedata.IShareData;

import java.io.Serializable;

/**
 * Supplies the share data for each target. Adapters travel in fragment arguments, so they are
 * serializable.
 */
public interface IShareDataAdapter extends Serializable {
    @Nullable
    IShareData getShareData(@Nullable YdSocialMedia media);
}
