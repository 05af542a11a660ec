package com.wellatro.apidatasource.api.xima.reponse;

import androidx.annotation.Keep;

import com.wellatro.apidatasource.api.BaseBean;

import java.util.List;

/**
 * A page of audio albums.
 */
@Keep
public class XimaAlbumListBean extends BaseBean {

    private Result result;

    public Result getResult() {
        return result;
    }

    @Keep
    public static class Result {
        private List<AlbumBean> albums;

        public List<AlbumBean> getAlbums() {
            return albums;
        }
    }
}
