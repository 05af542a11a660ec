/*
 * Gson model for a dislike result that lists deleted entries, each with a source doc id, a uid and
 * an integer like value.
 */
package com.wellatro.apidatasource.api.doc.reponse;

import androidx.annotation.Keep;

import com.wellatro.apidatasource.api.BaseBean;

import java.util.ArrayList;

@Keep
public class DislikeNewsBean extends BaseBean {

    public ArrayList<DeletedItem> deleted;

    @Keep
    public static class DeletedItem {
        public String source_docid;
        public String uid;
        public int like;
    }
}
