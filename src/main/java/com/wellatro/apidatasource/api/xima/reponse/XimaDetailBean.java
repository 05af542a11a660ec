package com.wellatro.apidatasource.api.xima.reponse;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.wellatro.apidatasource.api.BaseBean;

/**
 * The detail of one audio album.
 */
@Keep
public class XimaDetailBean extends BaseBean {

    @SerializedName("result")
    private AlbumBean albumBean;

    public AlbumBean getAlbumBean() {
        return albumBean;
    }
}
